/*
 * Plain record of integer ids, a total credits count and a marks string.
 */
package com.app.university.updates.model;

public class PCRSConditionVO {
    public int rsc_id;
    public int semister_id;
    public int regulation_id;
    public int total_credits;
    public String marks_credits;
}
