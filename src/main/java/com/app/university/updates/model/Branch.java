/*
 * Plain record pairing a branch and its year-semester with a file and the time added.
 */
package com.app.university.updates.model;

import java.sql.Timestamp;

public class Branch {
    public String id;
    public String branch;
    public String year_sem;
    public String file;
    public Timestamp added_date;
}
