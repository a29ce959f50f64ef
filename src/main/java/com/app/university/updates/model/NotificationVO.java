/*
 * Holds one notification with its text, identifiers, attached image and file names, target courses
 * and universities, a modification time and an int type, and makes it parcelable. writeToParcel
 * and the Parcel constructor must stay in step: seven strings, the time as a long, four string
 * lists, then the type. UniversityVO-style typed lists are not used here; all four lists are plain
 * string lists.
 */
package com.app.university.updates.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class NotificationVO implements Parcelable {
    public String localId;
    public String serverId;
    public String title;
    public String description;
    public String universityId;
    public String courseId;
    public String readmore;
    public Date modifiedTime;
    public ArrayList<String> images;
    public ArrayList<String> files;
    public ArrayList<String> courses;
    public ArrayList<String> university;
    public int type;

    public NotificationVO() {

    }
    protected NotificationVO(Parcel in) {
        localId = in.readString();
        serverId = in.readString();
        title = in.readString();
        description = in.readString();
        universityId = in.readString();
        courseId = in.readString();
        readmore = in.readString();
        // Reads back the millisecond time and turns -1 into null. For example, 1000 becomes a Date
        // one second after the epoch, while a Date whose getTime() was exactly -1 would also come
        // back as null.
        long tmpModifiedTime = in.readLong();
        modifiedTime = tmpModifiedTime == -1 ? null : new Date(tmpModifiedTime);
        // createStringArrayList returns null for a list that was written as null, so any of these
        // four lists may be null after unparcelling.
        images = in.createStringArrayList();
        files = in.createStringArrayList();
        courses = in.createStringArrayList();
        university = in.createStringArrayList();
        type = in.readInt();
    }

    public static final Creator<NotificationVO> CREATOR = new Creator<NotificationVO>() {
        @Override
        public NotificationVO createFromParcel(Parcel in) {
            return new NotificationVO(in);
        }

        @Override
        public NotificationVO[] newArray(int size) {
            return new NotificationVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localId);
        dest.writeString(serverId);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(universityId);
        dest.writeString(courseId);
        dest.writeString(readmore);
        // -1 marks a missing modification time
        dest.writeLong(modifiedTime != null ? modifiedTime.getTime() : -1);
        dest.writeStringList(images);
        dest.writeStringList(files);
        dest.writeStringList(courses);
        dest.writeStringList(university);
        dest.writeInt(type);
    }
}
