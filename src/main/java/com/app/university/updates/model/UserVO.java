/*
 * Holds a user's profile strings and totals plus a list of semesters, and carries them across
 * Parcel boundaries. writeToParcel writes thirteen profile strings, then four PCRegulationVO
 * fields, then the semester list. readFromParcel reads them back in the same order into a new
 * PCRegulationVO and a new list.
 */
package com.app.university.updates.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UserVO implements  Parcelable{


	public String uid;
	public String regulations;
	public String user_name;
	public String user_ht_no;
	public String user_regulation;
	public String user_branch;
	public String user_sem_total_marks;
	public String user_sem_total_percentage;
    public String user_sem_total_credits;
    public String user_sem_total_result;
    public String user_sem_max_marks;
	public String user_sem_max_credits;

	public String user_percentage_calculated;
    /**
     * deviceId, gcnRegisterId, mobile, email, uidServer and courses are never written to the
     * parcel, so they are null on any copy rebuilt from one.
     */
    public String deviceId;
    public String gcnRegisterId;
	public String mobile;
	public String email;
    public String uidServer;
	public String courses;
   public	PCRegulationVO regulationVO ;
	public ArrayList<UserSemisterVO> semistersArray;
	public UserVO(){}

	public UserVO(Parcel in) {
		readFromParcel(in);

	}
	private void readFromParcel(Parcel in){
		uid = in.readString();
		regulations = in.readString();
		user_name = in.readString();
		user_ht_no = in.readString();
		user_regulation = in.readString();
		user_branch = in.readString();
		user_sem_total_marks = in.readString();
		user_sem_total_percentage = in.readString();
		user_sem_total_credits = in.readString();
		user_sem_total_result = in.readString();
		user_sem_max_marks = in.readString();
		user_sem_max_credits = in.readString();
		user_percentage_calculated = in.readString();
		// Only reg_id, reg_name, reg_semisters and course_id are carried here, so
		// reg_total_credits and reg_max_credits are null after reading. UserSemisterVO and
		// UserSubjectVO carry all six fields.
		regulationVO = new PCRegulationVO();
		regulationVO.reg_id = in.readString();
		regulationVO.reg_name = in.readString();
		regulationVO.reg_semisters = in.readString();
		regulationVO.course_id = in.readString();
		semistersArray = new ArrayList<>();
		// Elements are rebuilt as UserSemisterVO through its CREATOR. The class loader lets the
		// Parcel find that class.
		in.readList(semistersArray, getClass().getClassLoader());

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
			parcel.writeString(uid);
			parcel.writeString(regulations);
			parcel.writeString(user_name);
			parcel.writeString(user_ht_no);
			parcel.writeString(user_regulation);
			parcel.writeString(user_branch);
			parcel.writeString(user_sem_total_marks);
			parcel.writeString(user_sem_total_percentage);
			parcel.writeString(user_sem_total_credits);
			parcel.writeString(user_sem_total_result);
			parcel.writeString(user_sem_max_marks);
			parcel.writeString(user_sem_max_credits);
			parcel.writeString(user_percentage_calculated);
			parcel.writeString(regulationVO.reg_id);
			parcel.writeString(regulationVO.reg_name);
			parcel.writeString(regulationVO.reg_semisters);
			parcel.writeString(regulationVO.course_id);
			parcel.writeList(semistersArray);
	}

	public static final Creator<UserVO> CREATOR = new Creator<UserVO>() {
		@Override
		public UserVO createFromParcel(Parcel in) {
			return new UserVO(in);
		}

		@Override
		public UserVO[] newArray(int size) {
			return new UserVO[size];
		}
	};
}
