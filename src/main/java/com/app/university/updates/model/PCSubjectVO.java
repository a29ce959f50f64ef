/*
 * Holds one subject's credit, exception marker and internal, external and total pass and maximum
 * marks, all kept as strings.
 */
package com.app.university.updates.model;

public class PCSubjectVO {
    public String subject_credit;
    public String subject_is_exception;
    public String subject_internal_max_marks;
    public String subject_internal_pass_Marks;
    public String subject_external_pass_Marks;
    public String subject_external_max_marks;
    public String subject_total_pass_Marks;
}
