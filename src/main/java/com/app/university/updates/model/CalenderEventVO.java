/*
 * Carries one calendar event and lets Android pass it between components as a Parcel.
 * writeToParcel writes six strings and then the timestamp as text. The Parcel constructor reads
 * them back in the same order, so both sides must change together. CalenderVO rebuilds its event
 * list through the CREATOR here.
 */
package com.app.university.updates.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.sql.Timestamp;

public class CalenderEventVO implements Parcelable {
    public Timestamp added_date;
    public String id;
    public String event_name;
    public String image;
    public String file;
    public String from_date;
    public String to_date;

    public CalenderEventVO() {

    }

    /**
     * Rebuilds an event from a Parcel written by writeToParcel; the reads must stay in the same
     * order as the writes.
     */
    public CalenderEventVO(Parcel in) {
        this.id = in.readString();
        this.event_name = in.readString();
        this.image = in.readString();
        this.file = in.readString();
        this.from_date = in.readString();
        this.to_date = in.readString();
        // The timestamp travels as Timestamp.toString() text, which valueOf parses back. A null or
        // malformed string makes valueOf throw IllegalArgumentException, which is caught here, so
        // added_date stays null.
        try {
            this.added_date= Timestamp.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<CalenderEventVO> CREATOR = new Creator<CalenderEventVO>() {
        @Override
        public CalenderEventVO createFromParcel(Parcel source) {
            return new CalenderEventVO(source);
        }

        @Override
        public CalenderEventVO[] newArray(int size) {
            return new CalenderEventVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.event_name);
        parcel.writeString(this.image);
        parcel.writeString(this.file);
        parcel.writeString(this.from_date);
        parcel.writeString(this.to_date);
        try {
            // A null added_date is written as a null string, so the reader still finds a string in
            // this slot.
            parcel.writeString(this.added_date != null ? this.added_date.toString() : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
