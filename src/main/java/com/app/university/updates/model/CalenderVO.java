/*
 * Groups calendar events under one calendar with a title, image and file, and makes the whole
 * group parcelable. The event list is written with writeTypedList and rebuilt with
 * CalenderEventVO.CREATOR, so each event goes through that class's own parcel code.
 */
package com.app.university.updates.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CalenderVO implements Parcelable {
    public String id;
    public String title;
    public String image;
    public String file;
    public ArrayList<CalenderEventVO> calenderEventVOList;
   public CalenderVO(){

    }
    protected CalenderVO(Parcel in) {
        id = in.readString();
        title = in.readString();
        image = in.readString();
        file = in.readString();
        // createTypedArrayList returns null when a null list was written, so calenderEventVOList
        // may be null after unparcelling.
        calenderEventVOList = in.createTypedArrayList(CalenderEventVO.CREATOR);
    }

    public static final Creator<CalenderVO> CREATOR = new Creator<CalenderVO>() {
        @Override
        public CalenderVO createFromParcel(Parcel in) {
            return new CalenderVO(in);
        }

        @Override
        public CalenderVO[] newArray(int size) {
            return new CalenderVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(file);
        dest.writeTypedList(calenderEventVOList);
    }
}
