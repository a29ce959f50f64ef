/*
 * Pairs a max marks value with subject exceptions; the list starts empty rather than null.
 */
package com.app.university.updates.model;

import java.util.ArrayList;

public class PCMaxMarksCreditsVO {
    public String max_Marks;
    public ArrayList<PCSubjectVO> subject_credit_exceptionArray = new ArrayList<PCSubjectVO>();
}
