/*
 * Describes a regulation of a course with its semesters and a selection flag, and makes it
 * parcelable. Semesters travel through PCSemisterVO's own parcel code via writeTypedList. The
 * Boolean flag is written last with writeValue, so the reader's order must match. CourseVO
 * rebuilds its regulations_arr list through the CREATOR here.
 */
package com.app.university.updates.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PCRegulationVO
        implements Parcelable {

    public String reg_id;
    public String reg_name;
    public String reg_semisters;
    public String course_id;
    public String reg_total_credits;
    public String reg_max_credits;
    public String active;
    public String priority;

    /**
     * A Boolean object rather than a primitive, so it can be null if set that way; it starts as
     * false.
     */
    private Boolean isSelected = false;

    public ArrayList<PCSemisterVO> semistersArray;


    public PCRegulationVO() {

    }

    protected PCRegulationVO(Parcel in) {
        reg_id = in.readString();
        reg_name = in.readString();
        reg_semisters = in.readString();
        course_id = in.readString();
        reg_total_credits = in.readString();
        reg_max_credits = in.readString();
        active = in.readString();
        priority = in.readString();
        semistersArray = in.createTypedArrayList(PCSemisterVO.CREATOR);
        // readValue restores the written Boolean, including a null, using the class loader that
        // loaded Boolean.
        isSelected = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public Boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reg_id);
        dest.writeString(reg_name);
        dest.writeString(reg_semisters);
        dest.writeString(course_id);
        dest.writeString(reg_total_credits);
        dest.writeString(reg_max_credits);
        dest.writeString(active);
        dest.writeString(priority);
        dest.writeTypedList(semistersArray);
        // writeValue records the type along with the value, which lets a null flag round-trip as
        // null.
        dest.writeValue(isSelected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PCRegulationVO> CREATOR = new Creator<PCRegulationVO>() {
        @Override
        public PCRegulationVO createFromParcel(Parcel in) {
            return new PCRegulationVO(in);
        }

        @Override
        public PCRegulationVO[] newArray(int size) {
            return new PCRegulationVO[size];
        }
    };
}
