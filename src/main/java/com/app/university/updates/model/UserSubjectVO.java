/*
 * Holds one subject's marks and result strings and carries them across Parcel boundaries, together
 * with a flattened copy of its semester. writeToParcel writes the subject's fields, then the
 * semester's scalar fields, then selected fields of the semester's UserVO and its PCRegulationVO.
 * readFromParcel reads them back in that order into newly built objects. The semester's subject
 * list is not part of this layout, so writing a subject that sits inside a semester's list never
 * writes that list again.
 */
package com.app.university.updates.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserSubjectVO implements Parcelable{

		public String subject_id;
		public String sub_name;
		public String sub_credits;
		public String sub_internal_marks;
		public String sub_external_marks;
		public String sub_total_marks;
		public String sub_max_marks;
		public String sub_credits_secured;
	    public String sub_results;
	    public String sub_is_exceptionable;
	    public String sub_is_leaved;
	    public String sub_sem_id;
		public UserSemisterVO semisterVO;

		public UserSubjectVO(){}


	public UserSubjectVO(Parcel in) {
			readFromParcel(in);
	}

	/**
	 * Must mirror writeToParcel exactly. The semester block uses the same order as
	 * UserSemisterVO's own layout (sem_id before pc_sem_id, credits before result), but it is
	 * coded separately here. A change to either layout must therefore be made in both places.
	 */
	private void readFromParcel(Parcel in){

		subject_id = in.readString();
		sub_name = in.readString();
		sub_credits = in.readString();
		sub_internal_marks = in.readString();
		sub_external_marks = in.readString();
		sub_total_marks = in.readString();
		sub_max_marks = in.readString();
		sub_credits_secured = in.readString();
		sub_results = in.readString();
		sub_is_exceptionable = in.readString();
		sub_is_leaved = in.readString();
		sub_sem_id = in.readString();
		// The rebuilt semester gets no subjectsArr, so that field stays null on a semester
		// obtained from a parcelled subject.
		semisterVO = new UserSemisterVO();
		semisterVO.sem_id = in.readString();
		semisterVO.pc_sem_id = in.readString();
		semisterVO.sem_name = in.readString();
		semisterVO.sem_total_marks_secured = in.readString();
		semisterVO.sem_percentage = in.readString();
		semisterVO.sem_total_credits = in.readString();
		semisterVO.sem_result = in.readString();
		semisterVO.sem_uid = in.readString();
		semisterVO.sem_max_marks = in.readString();
		semisterVO.sem_max_credits = in.readString();
		// Each subject read from a parcel gets its own UserVO and PCRegulationVO copies. Subjects
		// rebuilt from one semester's list therefore share no owner objects with that semester or
		// with each other.
		semisterVO.userVO = new UserVO();
		semisterVO.userVO.uid = in.readString();
		semisterVO.userVO.user_regulation = in.readString();
		semisterVO.userVO.user_branch = in.readString();
		semisterVO.userVO.regulations = in.readString();
		semisterVO.userVO.user_name = in.readString();
		semisterVO.userVO.user_ht_no = in.readString();
		semisterVO.userVO.user_sem_total_marks = in.readString();
		semisterVO.userVO.user_sem_total_percentage = in.readString();
		semisterVO.userVO.user_sem_total_credits = in.readString();
		semisterVO.userVO.user_sem_total_result = in.readString();
		semisterVO.userVO.user_sem_max_marks = in.readString();
		semisterVO.userVO.user_sem_max_credits = in.readString();
		semisterVO.userVO.user_percentage_calculated = in.readString();
		// All six regulation fields are carried here, matching the layout UserSemisterVO uses.
		semisterVO.userVO.regulationVO = new PCRegulationVO();
		semisterVO.userVO.regulationVO.reg_id = in.readString();
		semisterVO.userVO.regulationVO.reg_name = in.readString();
		semisterVO.userVO.regulationVO.reg_semisters = in.readString();
		semisterVO.userVO.regulationVO.course_id = in.readString();
		semisterVO.userVO.regulationVO.reg_total_credits = in.readString();
		semisterVO.userVO.regulationVO.reg_max_credits = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(subject_id);
		parcel.writeString(sub_name);
		parcel.writeString(sub_credits);
		parcel.writeString(sub_internal_marks);
		parcel.writeString(sub_external_marks);
		parcel.writeString(sub_total_marks);
		parcel.writeString(sub_max_marks);
		parcel.writeString(sub_credits_secured);
		parcel.writeString(sub_results);
		parcel.writeString(sub_is_exceptionable);
		parcel.writeString(sub_is_leaved);
		parcel.writeString(sub_sem_id);
		// Written in the order readFromParcel reads them. Inserting or dropping one write shifts
		// every later string into the wrong field on the reading side.
		parcel.writeString(semisterVO.sem_id);
		parcel.writeString(semisterVO.pc_sem_id);
		parcel.writeString(semisterVO.sem_name);
		parcel.writeString(semisterVO.sem_total_marks_secured);
		parcel.writeString(semisterVO.sem_percentage);
		parcel.writeString(semisterVO.sem_total_credits);
		parcel.writeString(semisterVO.sem_result);
		parcel.writeString(semisterVO.sem_uid);
		parcel.writeString(semisterVO.sem_max_marks);
		parcel.writeString(semisterVO.sem_max_credits);
		parcel.writeString(semisterVO.userVO.uid);
		parcel.writeString(semisterVO.userVO.user_regulation);
		parcel.writeString(semisterVO.userVO.user_branch);
		parcel.writeString(semisterVO.userVO.regulations);
		parcel.writeString(semisterVO.userVO.user_name);
		parcel.writeString(semisterVO.userVO.user_ht_no);
		parcel.writeString(semisterVO.userVO.user_sem_total_marks);
		parcel.writeString(semisterVO.userVO.user_sem_total_percentage);
		parcel.writeString(semisterVO.userVO.user_sem_total_credits);
		parcel.writeString(semisterVO.userVO.user_sem_total_result);
		parcel.writeString(semisterVO.userVO.user_sem_max_marks);
		parcel.writeString(semisterVO.userVO.user_sem_max_credits);
		parcel.writeString(semisterVO.userVO.user_percentage_calculated);
		parcel.writeString(semisterVO.userVO.regulationVO.reg_id);
		parcel.writeString(semisterVO.userVO.regulationVO.reg_name);
		parcel.writeString(semisterVO.userVO.regulationVO.reg_semisters);
		parcel.writeString(semisterVO.userVO.regulationVO.course_id);
		parcel.writeString(semisterVO.userVO.regulationVO.reg_total_credits);
		parcel.writeString(semisterVO.userVO.regulationVO.reg_max_credits);
	}
	/**
	 * When UserSemisterVO reads its subject list, Parcel.readList finds this CREATOR and uses it
	 * to rebuild each UserSubjectVO element.
	 */
	public static final Creator<UserSubjectVO> CREATOR = new Creator<UserSubjectVO>() {
		@Override
		public UserSubjectVO createFromParcel(Parcel in) {
			return new UserSubjectVO(in);
		}

		@Override
		public UserSubjectVO[] newArray(int size) {
			return new UserSubjectVO[size];
		}
	};

	}
