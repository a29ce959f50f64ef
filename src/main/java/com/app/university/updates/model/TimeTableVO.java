/*
 * Carries a timetable entry's ids, title, exam type, year-semester, university name, course, file
 * and time added, and makes it parcelable. CourseVO rebuilds its timetable list through the
 * CREATOR here, so this class's parcel layout is part of CourseVO's. The Parcel constructor hands
 * off to readFromParcel, which reads eight strings and then the timestamp text in writeToParcel's
 * order.
 */
package com.app.university.updates.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.sql.Timestamp;

public class TimeTableVO implements Parcelable{
    public String id;
    public String u_id;
    public String title;
    public String exam_type;
    public String year_sem;
    public String university_name;
    public String course;
    public String file;
    public Timestamp added_date;
    public TimeTableVO() {}

    public TimeTableVO(Parcel in){
        readFromParcel(in);
    }

    private void readFromParcel(Parcel in) {
        this.id = in.readString();
        this.u_id = in.readString();
        this.title = in.readString();
        this.exam_type = in.readString();
        this.year_sem = in.readString();
        this.university_name = in.readString();
        this.course = in.readString();
        this.file = in.readString();
        // The timestamp text comes from Timestamp.toString() below. A null or malformed string
        // makes valueOf throw IllegalArgumentException, which also aborts the enclosing CourseVO
        // read.
        this.added_date = Timestamp.valueOf(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.u_id);
        parcel.writeString(this.title);
        parcel.writeString(this.exam_type);
        parcel.writeString(this.year_sem);
        parcel.writeString(this.university_name);
        parcel.writeString(this.course);
        parcel.writeString(this.file);
        // added_date must be non-null here because toString is called on it directly.
        parcel.writeString(this.added_date.toString());
    }

    public static final Creator<TimeTableVO> CREATOR = new Creator<TimeTableVO>() {
        @Override
        public TimeTableVO createFromParcel(Parcel in) {
            return new TimeTableVO(in);
        }

        @Override
        public TimeTableVO[] newArray(int size) {
            return new TimeTableVO[size];
        }
    };
}
