/*
 * Carries a procedure's ids, title, description and time added, and makes it parcelable. The
 * Parcel constructor delegates to readFromParcel, which reads the four strings and the timestamp
 * text in the order writeToParcel wrote them.
 */
package com.app.university.updates.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.sql.Timestamp;

public class ProcedureVO implements Parcelable{
    public String p_id;
    public String u_id;
    public String title;
    public String description;
    public Timestamp added_date;
    public ProcedureVO() {}

    public ProcedureVO(Parcel in){
        readFromParcel(in);
    }

    private void readFromParcel(Parcel in) {
        this.p_id = in.readString();
        this.u_id = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        // Expects the text in the Timestamp.toString() form written below. A null or malformed
        // string makes valueOf throw IllegalArgumentException out of the constructor.
        this.added_date = Timestamp.valueOf(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.p_id);
        parcel.writeString(this.u_id);
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        // added_date must be non-null here, since toString is called on it directly.
        parcel.writeString(this.added_date.toString());
    }

    public static final Creator<ProcedureVO> CREATOR = new Creator<ProcedureVO>() {
        @Override
        public ProcedureVO createFromParcel(Parcel in) {
            return new ProcedureVO(in);
        }

        @Override
        public ProcedureVO[] newArray(int size) {
            return new ProcedureVO[size];
        }
    };
}
