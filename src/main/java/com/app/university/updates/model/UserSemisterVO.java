/*
 * Holds one semester's result strings for a user and carries them across Android Parcel
 * boundaries. writeToParcel writes the semester's own fields, then selected fields of its UserVO
 * and that user's PCRegulationVO, then the subject list. readFromParcel reads the same values back
 * in the same order into newly built UserVO and PCRegulationVO objects.
 */
package com.app.university.updates.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UserSemisterVO implements Parcelable{

	public String pc_sem_id;
	public String sem_id;
	public String sem_name;
	public String sem_total_marks_secured;
	public String sem_percentage;
    public String sem_result;
    public String sem_total_credits;
	public String sem_uid;
    public String sem_max_marks;
    public String sem_max_credits;

	public UserVO userVO;
	public ArrayList<UserSubjectVO> subjectsArr;

	public UserSemisterVO() {
	}

	/**
	 * CREATOR calls this constructor, which expects data laid out by writeToParcel starting at the
	 * current read position.
	 */
	public UserSemisterVO(Parcel in) {
		readFromParcel(in);


	}

	/**
	 * Reads are positional, so each one must match the write at the same index in writeToParcel.
	 * sem_id comes before pc_sem_id and sem_total_credits before sem_result, which differs from
	 * the field declaration order. Swapping two reads puts values in the wrong fields without any
	 * error.
	 */
	private void readFromParcel(Parcel in){
		sem_id = in.readString();
		pc_sem_id = in.readString();
		sem_name = in.readString();
		sem_total_marks_secured = in.readString();
		sem_percentage = in.readString();
		sem_total_credits = in.readString();
		sem_result = in.readString();
		sem_uid = in.readString();
		sem_max_marks = in.readString();
		sem_max_credits = in.readString();
		// The rebuilt user has only the written fields set. Its semistersArray and contact fields
		// stay null.
		userVO = new UserVO();
		userVO.uid = in.readString();
		userVO.user_regulation = in.readString();
		userVO.user_branch = in.readString();
		userVO.regulations = in.readString();
		userVO.user_name = in.readString();
		userVO.user_ht_no = in.readString();
		userVO.user_sem_total_marks = in.readString();
		userVO.user_sem_total_percentage = in.readString();
		userVO.user_sem_total_credits = in.readString();
		userVO.user_sem_total_result = in.readString();
		userVO.user_sem_max_marks = in.readString();
		userVO.user_sem_max_credits = in.readString();
		userVO.user_percentage_calculated = in.readString();
		userVO.regulationVO = new PCRegulationVO();
		userVO.regulationVO.reg_id = in.readString();
		userVO.regulationVO.reg_name = in.readString();
		userVO.regulationVO.reg_semisters = in.readString();
		userVO.regulationVO.course_id = in.readString();
		userVO.regulationVO.reg_total_credits = in.readString();
		userVO.regulationVO.reg_max_credits = in.readString();
		subjectsArr = new ArrayList<>();
		// The class loader lets the Parcel resolve element classes such as UserSubjectVO while the
		// list is read.
		in.readList(subjectsArr, getClass().getClassLoader());

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(sem_id);
		parcel.writeString(pc_sem_id);
		parcel.writeString(sem_name);
		parcel.writeString(sem_total_marks_secured);
		parcel.writeString(sem_percentage);
		parcel.writeString(sem_total_credits);
		parcel.writeString(sem_result);
		parcel.writeString(sem_uid);
		parcel.writeString(sem_max_marks);
		parcel.writeString(sem_max_credits);
		parcel.writeString(userVO.uid);
		parcel.writeString(userVO.user_regulation);
		parcel.writeString(userVO.user_branch);
		parcel.writeString(userVO.regulations);
		parcel.writeString(userVO.user_name);
		parcel.writeString(userVO.user_ht_no);
		parcel.writeString(userVO.user_sem_total_marks);
		parcel.writeString(userVO.user_sem_total_percentage);
		parcel.writeString(userVO.user_sem_total_credits);
		parcel.writeString(userVO.user_sem_total_result);
		parcel.writeString(userVO.user_sem_max_marks);
		parcel.writeString(userVO.user_sem_max_credits);
		parcel.writeString(userVO.user_percentage_calculated);
		parcel.writeString(userVO.regulationVO.reg_id);
		parcel.writeString(userVO.regulationVO.reg_name);
		parcel.writeString(userVO.regulationVO.reg_semisters);
		parcel.writeString(userVO.regulationVO.course_id);
		parcel.writeString(userVO.regulationVO.reg_total_credits);
		parcel.writeString(userVO.regulationVO.reg_max_credits);
		// Each subject is written through its own writeToParcel, which reads fields through its
		// semisterVO, so every element needs that reference set.
		parcel.writeList(subjectsArr);
	}

	public static final Creator<UserSemisterVO> CREATOR = new Creator<UserSemisterVO>() {
		@Override
		public UserSemisterVO createFromParcel(Parcel in) {
			return new UserSemisterVO(in);
		}

		@Override
		public UserSemisterVO[] newArray(int size) {
			return new UserSemisterVO[size];
		}
	};

}
