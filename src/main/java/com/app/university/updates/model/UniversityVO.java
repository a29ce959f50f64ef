/*
 * Describes an entry identified by regionId with a name, flags and its list of courses, and makes
 * the whole tree parcelable. writeToParcel writes four strings, the selection flag as a byte and
 * the course list. The Parcel constructor reads them back in that order. Each course is rebuilt by
 * CourseVO.CREATOR, which in turn rebuilds regulations, timetables and calendars.
 */
package com.app.university.updates.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UniversityVO implements Parcelable {
    public String regionId;
    public String regName;
    public String active;
    public String topic;
    private boolean selected;
    public ArrayList<CourseVO> coursesArr;

    public UniversityVO(){

    }

    protected UniversityVO(Parcel in) {
        regionId = in.readString();
        regName = in.readString();
        active = in.readString();
        topic = in.readString();
        // Any nonzero byte reads as selected; the writer only emits 1 or 0.
        selected = in.readByte() != 0;
        // A course list written as null reads back as null, not as an empty list.
        coursesArr = in.createTypedArrayList(CourseVO.CREATOR);
    }

    public static final Creator<UniversityVO> CREATOR = new Creator<UniversityVO>() {
        @Override
        public UniversityVO createFromParcel(Parcel in) {
            return new UniversityVO(in);
        }

        @Override
        public UniversityVO[] newArray(int size) {
            return new UniversityVO[size];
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
        dest.writeString(regionId);
        dest.writeString(regName);
        dest.writeString(active);
        dest.writeString(topic);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeTypedList(coursesArr);
    }
}
