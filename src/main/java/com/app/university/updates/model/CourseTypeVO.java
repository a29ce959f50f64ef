/*
 * Plain field holder for a course type code, its name and a local id.
 */
package com.app.university.updates.model;

public class CourseTypeVO {
    public String localid;
    public String course_type_code;
    public String course_type_name;
}
