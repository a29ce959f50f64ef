/*
 * Carries a semester id and its name and makes them parcelable. writeToParcel writes sem_id then
 * semister, and the Parcel constructor reads them in that same order. PCRegulationVO relies on the
 * CREATOR here to rebuild its semester list.
 */
package com.app.university.updates.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PCSemisterVO implements Parcelable {
    public PCSemisterVO() {
    }

    public String sem_id;
    public String semister;

    public PCSemisterVO(Parcel source) {
        this.sem_id = source.readString();
        this.semister = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sem_id);
        dest.writeString(semister);
    }

    public static final Creator<PCSemisterVO> CREATOR = new Creator<PCSemisterVO>() {
        @Override
        public PCSemisterVO createFromParcel(Parcel in) {
            return new PCSemisterVO(in);
        }

        @Override
        public PCSemisterVO[] newArray(int size) {
            return new PCSemisterVO[size];
        }
    };
}
