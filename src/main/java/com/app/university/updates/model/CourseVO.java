/*
 * Describes a course with its regulations, timetables and calendars, and makes the whole tree
 * parcelable for passing between Android components. writeToParcel writes the scalar fields, the
 * selection flag as one byte, then four typed lists. The Parcel constructor reads them back in
 * that exact order. Each list is rebuilt through its element class's CREATOR, so changing any
 * field here or any element's layout means changing both sides.
 */
package com.app.university.updates.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CourseVO implements Parcelable {

    public String courseId;
    public String courseName;
    public String regionId;
    public String active;
    public String priority;
    public String topic;
    /**
     * The selection flag is kept private behind isSelected and setSelected; it is parcelled too,
     * so a selection survives being passed through a Parcel.
     */
    private boolean selected;
    public String sort_exam_type;

    public ArrayList<PCRegulationVO> regulations_arr;

    public ArrayList<Regulation> regulations;
    public ArrayList<TimeTableVO> timeTabalesArrayList;
    public  ArrayList<CalenderVO> calenderArrayList;

    public CourseVO(){

    }

    protected CourseVO(Parcel in) {
        courseId = in.readString();
        courseName = in.readString();
        regionId = in.readString();
        active = in.readString();
        priority = in.readString();
        topic = in.readString();
        // The flag travels as a byte, 1 for true and 0 for false; any nonzero byte reads as true.
        selected = in.readByte() != 0;
        sort_exam_type = in.readString();
        // The four lists must be read in the order they were written; a list written as null comes
        // back null rather than empty.
        regulations_arr = in.createTypedArrayList(PCRegulationVO.CREATOR);
        regulations = in.createTypedArrayList(Regulation.CREATOR);
        timeTabalesArrayList = in.createTypedArrayList(TimeTableVO.CREATOR);
        calenderArrayList = in.createTypedArrayList(CalenderVO.CREATOR);
    }

    public static final Creator<CourseVO> CREATOR = new Creator<CourseVO>() {
        @Override
        public CourseVO createFromParcel(Parcel in) {
            return new CourseVO(in);
        }

        @Override
        public CourseVO[] newArray(int size) {
            return new CourseVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courseId);
        dest.writeString(courseName);
        dest.writeString(regionId);
        dest.writeString(active);
        dest.writeString(priority);
        dest.writeString(topic);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(sort_exam_type);
        dest.writeTypedList(regulations_arr);
        dest.writeTypedList(regulations);
        dest.writeTypedList(timeTabalesArrayList);
        dest.writeTypedList(calenderArrayList);
    }
}
