/*
 * Plain field holder for a course code, its name and a local id.
 */
package com.app.university.updates.model;

public class CourseCodeVO {
    public String ccodelocalId;
    public String coursecode;
    public String coursename;
}
