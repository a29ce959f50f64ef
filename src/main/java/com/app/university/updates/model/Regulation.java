/*
 * Holds a regulation's id, title, two ids and a list of AcRegulationTitle entries, and makes it
 * parcelable. writeToParcel writes id, title, c_id, u_id, then the list, and the Parcel
 * constructor reads them in that same order. That order differs from the field declaration order,
 * so it must be kept in sync by hand.
 */
package com.app.university.updates.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Regulation implements Parcelable {
    public String id;
    public String title;
    public String u_id;
    public String c_id;
    public ArrayList<AcRegulationTitle> regulationTitles;

    public Regulation() {

    }

    public Regulation(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.c_id = in.readString();
        this.u_id = in.readString();
        // readList appends into an existing list, so a fresh empty list is created first. This
        // class's own class loader is passed to resolve the list's element types.
        this.regulationTitles = new ArrayList<>();
        in.readList(this.regulationTitles, getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.c_id);
        dest.writeString(this.u_id);
        dest.writeList(this.regulationTitles);
    }

    public static final Creator<Regulation> CREATOR = new Creator<Regulation>() {
        @Override
        public Regulation createFromParcel(Parcel in) {
            return new Regulation(in);
        }

        @Override
        public Regulation[] newArray(int size) {
            return new Regulation[size];
        }
    };
}
