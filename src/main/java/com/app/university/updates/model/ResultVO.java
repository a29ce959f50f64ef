/*
 * Carries a result entry's ids, title, three link strings and time added, and makes it parcelable.
 * The Parcel constructor hands off to readFromParcel. It reads six strings and then the timestamp
 * text in the same order writeToParcel wrote them.
 */
package com.app.university.updates.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.sql.Timestamp;

public class ResultVO implements Parcelable{
    public String r_id;
    public String u_id;
    public String title;
    public String link1;
    public String link2;
    public String link3;
    public Timestamp added_date;
    public ResultVO() {}

    public ResultVO(Parcel in){
        readFromParcel(in);
    }

    private void readFromParcel(Parcel in) {
        this.r_id = in.readString();
        this.u_id = in.readString();
        this.title = in.readString();
        this.link1 = in.readString();
        this.link2 = in.readString();
        this.link3 = in.readString();
        // Parses the text written by Timestamp.toString(). A null or malformed string makes
        // valueOf throw IllegalArgumentException out of the constructor.
        this.added_date = Timestamp.valueOf(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.r_id);
        parcel.writeString(this.u_id);
        parcel.writeString(this.title);
        parcel.writeString(this.link1);
        parcel.writeString(this.link2);
        parcel.writeString(this.link3);
        // Requires added_date to be set, since toString is called on it directly.
        parcel.writeString(this.added_date.toString());
    }

    public static final Creator<ResultVO> CREATOR = new Creator<ResultVO>() {
        @Override
        public ResultVO createFromParcel(Parcel in) {
            return new ResultVO(in);
        }

        @Override
        public ResultVO[] newArray(int size) {
            return new ResultVO[size];
        }
    };
}
