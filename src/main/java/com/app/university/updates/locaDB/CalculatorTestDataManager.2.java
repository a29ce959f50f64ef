package com.app.university.updates.locaDB;

import com.app.university.updates.model.UserSemisterVO;
import com.app.university.updates.model.UserSubjectVO;
import java.util.List;

/**
 * Hard-coded subject rows for two keys, "01" and "05", each split by semester name. Nothing here
 * reads stored data or keeps state between calls. Every call builds fresh UserSubjectVO objects.
 */
public class CalculatorTestDataManager{

	/**
	 * Appends the fixed subject rows for one key and one semester name to subjects, and stamps
	 * each row with sem_id. The list is only added to, never cleared. A second call with the same
	 * arguments and list therefore leaves every row in it twice. The list must accept add: an
	 * unmodifiable list throws UnsupportedOperationException on the first append. The two key
	 * branches differ only in their "4-2" case.
	 */
	private void addBTechR13JNTUARMarks(String key, String sem_id, UserSemisterVO semester, List<UserSubjectVO> subjects) {
		// equals is called on key itself, so a null key throws NullPointerException before
		// anything is added. Matching is exact text, so "1" or " 01" is not "01". Any key other
		// than "01" or "05" falls past both branches and leaves subjects unchanged.
		if (key.equals("01")) {
			// A String switch on a null sem_name throws NullPointerException, and a null semester
			// fails even earlier, on the field read. There is no default case. A name outside "1",
			// "2-1", "2-2", "3-1", "3-2", "4-1" and "4-2" adds nothing, so "1-1" or "2-1 " with a
			// trailing space do not match.
			switch (semester.sem_name) {
				// Eleven rows: seven theory subjects and four laboratories. Credits add to 3 + 3 +
				// 3 + 5 + 5 + 5 + 5 + 4 + 4 + 4 + 4 = 45.
				case "1":
					// All cases of one switch share a single block scope, so a local name declared
					// in one case cannot be declared again in another. That is why each case uses
					// its own prefix: subject1, subject0, subject13 and so on. The two switches
					// are separate blocks, which lets the "05" branch reuse the same names.
					UserSubjectVO subject1 = new UserSubjectVO();
					// String.valueOf on a String returns that string's text, so sub_credits ends
					// up as "3". Every numeric field set here is text and has to be parsed by
					// whatever sums it.
					subject1.sub_credits = String.valueOf("3");
					// sub_is_exceptionable and sub_is_leaved are "0" on every row this method
					// creates, for both keys and all semesters.
					subject1.sub_is_exceptionable = String.valueOf("0");
					subject1.sub_max_marks = String.valueOf("100");
					// Names are stored exactly as written: an en dash in "Sub – I", a hyphen in
					// "Sub - II", and no separator from "Sub III" on. Anything that matches rows
					// by sub_name needs the same characters.
					subject1.sub_name = "Sub – I";
					// The filled-in marks are below the maximum: 25 + 50 = 75 of 100 for every
					// theory row. Every row in this method keeps internal plus external at or
					// below sub_max_marks.
					subject1.sub_internal_marks = "25";
					subject1.sub_external_marks = "50";
					subject1.sub_is_leaved = "0";
					// The id comes from the sem_id argument, not from the semester object, so the
					// caller decides which semester the rows belong to. Nothing here checks that
					// the two agree.
					subject1.sub_sem_id = sem_id;
					// Rows go to the end of the list in the order written, so list order matches
					// the order of the blocks in each case.
					subjects.add(subject1);

					UserSubjectVO subject2 = new UserSubjectVO();
					subject2.sub_credits = String.valueOf("3");
					subject2.sub_is_exceptionable = String.valueOf("0");
					subject2.sub_max_marks = String.valueOf("100");
					subject2.sub_name = "Sub - II";
					subject2.sub_internal_marks = "25";
					subject2.sub_external_marks = "50";
					subject2.sub_is_leaved = "0";
					subject2.sub_sem_id = sem_id;
					subjects.add(subject2);

					UserSubjectVO subject3= new UserSubjectVO();
					subject3.sub_credits = String.valueOf("3");
					subject3.sub_is_exceptionable = String.valueOf("0");
					subject3.sub_max_marks = String.valueOf("100");
					subject3.sub_name = "Sub III";
					subject3.sub_internal_marks = "25";
					subject3.sub_external_marks = "50";
					subject3.sub_is_leaved = "0";
					subject3.sub_sem_id = sem_id;
					subjects.add(subject3);

					UserSubjectVO subject4 = new UserSubjectVO();
					// From Sub IV to Sub VII the theory credit rises to 5. The first three stay at
					// 3.
					subject4.sub_credits = String.valueOf("5");
					subject4.sub_is_exceptionable = String.valueOf("0");
					subject4.sub_max_marks = String.valueOf("100");
					subject4.sub_name = "Sub IV";
					subject4.sub_internal_marks = "25";
					subject4.sub_external_marks = "50";
					subject4.sub_is_leaved = "0";
					subject4.sub_sem_id = sem_id;
					subjects.add(subject4);

					UserSubjectVO subject5 = new UserSubjectVO();
					subject5.sub_credits = String.valueOf("5");
					subject5.sub_is_exceptionable = String.valueOf("0");
					subject5.sub_max_marks = String.valueOf("100");
					subject5.sub_name = "Sub V";
					subject5.sub_internal_marks = "25";
					subject5.sub_external_marks = "50";
					subject5.sub_is_leaved = "0";
					subject5.sub_sem_id = sem_id;
					subjects.add(subject5);

					UserSubjectVO subject6 = new UserSubjectVO();
					subject6.sub_credits = String.valueOf("5");
					subject6.sub_is_exceptionable = String.valueOf("0");
					subject6.sub_max_marks = String.valueOf("100");
					subject6.sub_name = "Sub VI";
					subject6.sub_internal_marks = "25";
					subject6.sub_external_marks = "50";
					subject6.sub_is_leaved = "0";
					subject6.sub_sem_id = sem_id;
					subjects.add(subject6);

					UserSubjectVO subject7 = new UserSubjectVO();
					subject7.sub_credits = String.valueOf("5");
					subject7.sub_is_exceptionable = String.valueOf("0");
					subject7.sub_max_marks = String.valueOf("100");
					subject7.sub_name = "Sub VII";
					subject7.sub_internal_marks = "25";
					subject7.sub_external_marks = "50";
					subject7.sub_is_leaved = "0";
					subject7.sub_sem_id = sem_id;
					subjects.add(subject7);

					UserSubjectVO subject8 = new UserSubjectVO();
					// In semester "1" each laboratory carries 4 credits. From "2-1" on,
					// laboratories carry 2.
					subject8.sub_credits = String.valueOf("4");
					subject8.sub_is_exceptionable = String.valueOf("0");
					// Laboratory rows use a smaller scale: 20 + 30 = 50 of 75.
					subject8.sub_max_marks = String.valueOf("75");
					subject8.sub_name = "Laboratory I";
					subject8.sub_internal_marks = "20";
					subject8.sub_external_marks = "30";
					subject8.sub_is_leaved = "0";
					subject8.sub_sem_id = sem_id;
					subjects.add(subject8);

					UserSubjectVO subject9 = new UserSubjectVO();
					subject9.sub_credits = String.valueOf("4");
					subject9.sub_is_exceptionable = String.valueOf("0");
					subject9.sub_max_marks = String.valueOf("75");
					subject9.sub_name = "Laboratory II";
					subject9.sub_internal_marks = "20";
					subject9.sub_external_marks = "30";
					subject9.sub_is_leaved = "0";
					subject9.sub_sem_id = sem_id;
					subjects.add(subject9);

					UserSubjectVO subject10 = new UserSubjectVO();
					subject10.sub_credits = String.valueOf("4");
					subject10.sub_is_exceptionable = String.valueOf("0");
					subject10.sub_max_marks = String.valueOf("75");
					subject10.sub_name = "Laboratory III";
					subject10.sub_internal_marks = "20";
					subject10.sub_external_marks = "30";
					subject10.sub_is_leaved = "0";
					subject10.sub_sem_id = sem_id;
					subjects.add(subject10);

					UserSubjectVO subject11 = new UserSubjectVO();
					subject11.sub_credits = String.valueOf("4");
					subject11.sub_is_exceptionable = String.valueOf("0");
					subject11.sub_max_marks = String.valueOf("75");
					subject11.sub_name = "Laboratory IV";
					subject11.sub_internal_marks = "20";
					subject11.sub_external_marks = "30";
					subject11.sub_is_leaved = "0";
					subject11.sub_sem_id = sem_id;
					subjects.add(subject11);
					// Without this break, execution would run on into "2-1" and append its nine
					// rows as well. The same holds for every break that ends a case.
					break;
				// Nine rows, identical to "2-2": six 3-credit theory subjects, two 2-credit
				// laboratories and one 0-credit audit row, for 18 + 4 + 0 = 22 credits.
				case "2-1":
					// Named subject0 rather than subject1 because subject1 is already declared in
					// case "1" of the same switch.
					UserSubjectVO subject0 = new UserSubjectVO();
					subject0.sub_credits = String.valueOf("3");
					subject0.sub_is_exceptionable = String.valueOf("0");
					subject0.sub_max_marks = String.valueOf("100");
					subject0.sub_name = "Sub – I";
					subject0.sub_internal_marks = "25";
					subject0.sub_external_marks = "50";
					subject0.sub_is_leaved = "0";
					subject0.sub_sem_id = sem_id;
					subjects.add(subject0);

					UserSubjectVO subject0_1 = new UserSubjectVO();
					subject0_1.sub_credits = String.valueOf("3");
					subject0_1.sub_is_exceptionable = String.valueOf("0");
					subject0_1.sub_max_marks = String.valueOf("100");
					subject0_1.sub_name = "Sub - II";
					subject0_1.sub_internal_marks = "25";
					subject0_1.sub_external_marks = "50";
					subject0_1.sub_is_leaved = "0";
					subject0_1.sub_sem_id = sem_id;
					subjects.add(subject0_1);

					UserSubjectVO subject0_2= new UserSubjectVO();
					subject0_2.sub_credits = String.valueOf("3");
					subject0_2.sub_is_exceptionable = String.valueOf("0");
					subject0_2.sub_max_marks = String.valueOf("100");
					subject0_2.sub_name = "Sub III";
					subject0_2.sub_internal_marks = "25";
					subject0_2.sub_external_marks = "50";
					subject0_2.sub_is_leaved = "0";
					subject0_2.sub_sem_id = sem_id;
					subjects.add(subject0_2);

					UserSubjectVO subject0_3 = new UserSubjectVO();
					subject0_3.sub_credits = String.valueOf("3");
					subject0_3.sub_is_exceptionable = String.valueOf("0");
					subject0_3.sub_max_marks = String.valueOf("100");
					subject0_3.sub_name = "Sub IV";
					subject0_3.sub_internal_marks = "25";
					subject0_3.sub_external_marks = "50";
					subject0_3.sub_is_leaved = "0";
					subject0_3.sub_sem_id = sem_id;
					subjects.add(subject0_3);

					UserSubjectVO subject0_4 = new UserSubjectVO();
					subject0_4.sub_credits = String.valueOf("3");
					subject0_4.sub_is_exceptionable = String.valueOf("0");
					subject0_4.sub_max_marks = String.valueOf("100");
					subject0_4.sub_name = "Sub V";
					subject0_4.sub_internal_marks = "25";
					subject0_4.sub_external_marks = "50";
					subject0_4.sub_is_leaved = "0";
					subject0_4.sub_sem_id = sem_id;
					subjects.add(subject0_4);

					UserSubjectVO subject0_5 = new UserSubjectVO();
					subject0_5.sub_credits = String.valueOf("3");
					subject0_5.sub_is_exceptionable = String.valueOf("0");
					subject0_5.sub_max_marks = String.valueOf("100");
					subject0_5.sub_name = "Sub VI";
					subject0_5.sub_internal_marks = "25";
					subject0_5.sub_external_marks = "50";
					subject0_5.sub_is_leaved = "0";
					subject0_5.sub_sem_id = sem_id;
					subjects.add(subject0_5);

					UserSubjectVO subject0_6 = new UserSubjectVO();
					subject0_6.sub_credits = String.valueOf("2");
					subject0_6.sub_is_exceptionable = String.valueOf("0");
					subject0_6.sub_max_marks = String.valueOf("75");
					subject0_6.sub_name = "Laboratory I";
					subject0_6.sub_internal_marks = "20";
					subject0_6.sub_external_marks = "30";
					subject0_6.sub_is_leaved = "0";
					subject0_6.sub_sem_id = sem_id;
					subjects.add(subject0_6);

					UserSubjectVO subject0_7 = new UserSubjectVO();
					subject0_7.sub_credits = String.valueOf("2");
					subject0_7.sub_is_exceptionable = String.valueOf("0");
					subject0_7.sub_max_marks = String.valueOf("75");
					subject0_7.sub_name = "Laboratory II";
					subject0_7.sub_internal_marks = "20";
					subject0_7.sub_external_marks = "30";
					subject0_7.sub_is_leaved = "0";
					subject0_7.sub_sem_id = sem_id;
					subjects.add(subject0_7);

					UserSubjectVO subject0_8 = new UserSubjectVO();
					// With credits "0", a credit-weighted total gets 0 from this row whatever its
					// marks. The row still appears in the list.
					subject0_8.sub_credits = String.valueOf("0");
					subject0_8.sub_is_exceptionable = String.valueOf("0");
					// Internal mark only: 15 + 0 = 15 of 30.
					subject0_8.sub_max_marks = String.valueOf("30");
					subject0_8.sub_name = "Audit Co";
					subject0_8.sub_internal_marks = "15";
					subject0_8.sub_external_marks = "0";
					subject0_8.sub_is_leaved = "0";
					subject0_8.sub_sem_id = sem_id;
					subjects.add(subject0_8);
					break;
				// Row for row the same as "2-1". A change to one of these two tables is not
				// carried over to the other.
				case "2-2":
					UserSubjectVO subject13 = new UserSubjectVO();
					subject13.sub_credits = String.valueOf("3");
					subject13.sub_is_exceptionable = String.valueOf("0");
					subject13.sub_max_marks = String.valueOf("100");
					subject13.sub_name = "Sub – I";
					subject13.sub_internal_marks = "25";
					subject13.sub_external_marks = "50";
					subject13.sub_is_leaved = "0";
					subject13.sub_sem_id = sem_id;
					subjects.add(subject13);

					UserSubjectVO subject13_1 = new UserSubjectVO();
					subject13_1.sub_credits = String.valueOf("3");
					subject13_1.sub_is_exceptionable = String.valueOf("0");
					subject13_1.sub_max_marks = String.valueOf("100");
					subject13_1.sub_name = "Sub - II";
					subject13_1.sub_internal_marks = "25";
					subject13_1.sub_external_marks = "50";
					subject13_1.sub_is_leaved = "0";
					subject13_1.sub_sem_id = sem_id;
					subjects.add(subject13_1);

					UserSubjectVO subject13_2= new UserSubjectVO();
					subject13_2.sub_credits = String.valueOf("3");
					subject13_2.sub_is_exceptionable = String.valueOf("0");
					subject13_2.sub_max_marks = String.valueOf("100");
					subject13_2.sub_name = "Sub III";
					subject13_2.sub_internal_marks = "25";
					subject13_2.sub_external_marks = "50";
					subject13_2.sub_is_leaved = "0";
					subject13_2.sub_sem_id = sem_id;
					subjects.add(subject13_2);

					UserSubjectVO subject13_3 = new UserSubjectVO();
					subject13_3.sub_credits = String.valueOf("3");
					subject13_3.sub_is_exceptionable = String.valueOf("0");
					subject13_3.sub_max_marks = String.valueOf("100");
					subject13_3.sub_name = "Sub IV";
					subject13_3.sub_internal_marks = "25";
					subject13_3.sub_external_marks = "50";
					subject13_3.sub_is_leaved = "0";
					subject13_3.sub_sem_id = sem_id;
					subjects.add(subject13_3);

					UserSubjectVO subject13_4 = new UserSubjectVO();
					subject13_4.sub_credits = String.valueOf("3");
					subject13_4.sub_is_exceptionable = String.valueOf("0");
					subject13_4.sub_max_marks = String.valueOf("100");
					subject13_4.sub_name = "Sub V";
					subject13_4.sub_internal_marks = "25";
					subject13_4.sub_external_marks = "50";
					subject13_4.sub_is_leaved = "0";
					subject13_4.sub_sem_id = sem_id;
					subjects.add(subject13_4);

					UserSubjectVO subject13_5 = new UserSubjectVO();
					subject13_5.sub_credits = String.valueOf("3");
					subject13_5.sub_is_exceptionable = String.valueOf("0");
					subject13_5.sub_max_marks = String.valueOf("100");
					subject13_5.sub_name = "Sub VI";
					subject13_5.sub_internal_marks = "25";
					subject13_5.sub_external_marks = "50";
					subject13_5.sub_is_leaved = "0";
					subject13_5.sub_sem_id = sem_id;
					subjects.add(subject13_5);

					UserSubjectVO subject13_6 = new UserSubjectVO();
					subject13_6.sub_credits = String.valueOf("2");
					subject13_6.sub_is_exceptionable = String.valueOf("0");
					subject13_6.sub_max_marks = String.valueOf("75");
					subject13_6.sub_name = "Laboratory I";
					subject13_6.sub_internal_marks = "20";
					subject13_6.sub_external_marks = "30";
					subject13_6.sub_is_leaved = "0";
					subject13_6.sub_sem_id = sem_id;
					subjects.add(subject13_6);

					UserSubjectVO subject13_7 = new UserSubjectVO();
					subject13_7.sub_credits = String.valueOf("2");
					subject13_7.sub_is_exceptionable = String.valueOf("0");
					subject13_7.sub_max_marks = String.valueOf("75");
					subject13_7.sub_name = "Laboratory II";
					subject13_7.sub_internal_marks = "20";
					subject13_7.sub_external_marks = "30";
					subject13_7.sub_is_leaved = "0";
					subject13_7.sub_sem_id = sem_id;
					subjects.add(subject13_7);

					UserSubjectVO subject13_8 = new UserSubjectVO();
					subject13_8.sub_credits = String.valueOf("0");
					subject13_8.sub_is_exceptionable = String.valueOf("0");
					subject13_8.sub_max_marks = String.valueOf("30");
					subject13_8.sub_name = "Audit Co";
					subject13_8.sub_internal_marks = "15";
					subject13_8.sub_external_marks = "0";
					subject13_8.sub_is_leaved = "0";
					subject13_8.sub_sem_id = sem_id;
					subjects.add(subject13_8);
					break;
				// Ten rows, identical to "3-2": the "2-1" set plus a 1-credit C.Viva placed before
				// the audit row, for 18 + 4 + 1 + 0 = 23 credits.
				case "3-1":
					UserSubjectVO subject14 = new UserSubjectVO();
					subject14.sub_credits = String.valueOf("3");
					subject14.sub_is_exceptionable = String.valueOf("0");
					subject14.sub_max_marks = String.valueOf("100");
					subject14.sub_name = "Sub – I";
					subject14.sub_internal_marks = "25";
					subject14.sub_external_marks = "50";
					subject14.sub_is_leaved = "0";
					subject14.sub_sem_id = sem_id;
					subjects.add(subject14);

					UserSubjectVO subject14_1 = new UserSubjectVO();
					subject14_1.sub_credits = String.valueOf("3");
					subject14_1.sub_is_exceptionable = String.valueOf("0");
					subject14_1.sub_max_marks = String.valueOf("100");
					subject14_1.sub_name = "Sub - II";
					subject14_1.sub_internal_marks = "25";
					subject14_1.sub_external_marks = "50";
					subject14_1.sub_is_leaved = "0";
					subject14_1.sub_sem_id = sem_id;
					subjects.add(subject14_1);

					UserSubjectVO subject14_2= new UserSubjectVO();
					subject14_2.sub_credits = String.valueOf("3");
					subject14_2.sub_is_exceptionable = String.valueOf("0");
					subject14_2.sub_max_marks = String.valueOf("100");
					subject14_2.sub_name = "Sub III";
					subject14_2.sub_internal_marks = "25";
					subject14_2.sub_external_marks = "50";
					subject14_2.sub_is_leaved = "0";
					subject14_2.sub_sem_id = sem_id;
					subjects.add(subject14_2);

					UserSubjectVO subject14_3 = new UserSubjectVO();
					subject14_3.sub_credits = String.valueOf("3");
					subject14_3.sub_is_exceptionable = String.valueOf("0");
					subject14_3.sub_max_marks = String.valueOf("100");
					subject14_3.sub_name = "Sub IV";
					subject14_3.sub_internal_marks = "25";
					subject14_3.sub_external_marks = "50";
					subject14_3.sub_is_leaved = "0";
					subject14_3.sub_sem_id = sem_id;
					subjects.add(subject14_3);

					UserSubjectVO subject14_4 = new UserSubjectVO();
					subject14_4.sub_credits = String.valueOf("3");
					subject14_4.sub_is_exceptionable = String.valueOf("0");
					subject14_4.sub_max_marks = String.valueOf("100");
					subject14_4.sub_name = "Sub V";
					subject14_4.sub_internal_marks = "25";
					subject14_4.sub_external_marks = "50";
					subject14_4.sub_is_leaved = "0";
					subject14_4.sub_sem_id = sem_id;
					subjects.add(subject14_4);

					UserSubjectVO subject14_5 = new UserSubjectVO();
					subject14_5.sub_credits = String.valueOf("3");
					subject14_5.sub_is_exceptionable = String.valueOf("0");
					subject14_5.sub_max_marks = String.valueOf("100");
					subject14_5.sub_name = "Sub VI";
					subject14_5.sub_internal_marks = "25";
					subject14_5.sub_external_marks = "50";
					subject14_5.sub_is_leaved = "0";
					subject14_5.sub_sem_id = sem_id;
					subjects.add(subject14_5);

					UserSubjectVO subject14_6 = new UserSubjectVO();
					subject14_6.sub_credits = String.valueOf("2");
					subject14_6.sub_is_exceptionable = String.valueOf("0");
					subject14_6.sub_max_marks = String.valueOf("75");
					subject14_6.sub_name = "Laboratory I";
					subject14_6.sub_internal_marks = "20";
					subject14_6.sub_external_marks = "30";
					subject14_6.sub_is_leaved = "0";
					subject14_6.sub_sem_id = sem_id;
					subjects.add(subject14_6);

					UserSubjectVO subject14_7 = new UserSubjectVO();
					subject14_7.sub_credits = String.valueOf("2");
					subject14_7.sub_is_exceptionable = String.valueOf("0");
					subject14_7.sub_max_marks = String.valueOf("75");
					subject14_7.sub_name = "Laboratory II";
					subject14_7.sub_internal_marks = "20";
					subject14_7.sub_external_marks = "30";
					subject14_7.sub_is_leaved = "0";
					subject14_7.sub_sem_id = sem_id;
					subjects.add(subject14_7);

					UserSubjectVO subject14_8 = new UserSubjectVO();
					// C.Viva is the only 1-credit row. Its mark is internal only: 30 + 0 = 30 of
					// 60.
					subject14_8.sub_credits = String.valueOf("1");
					subject14_8.sub_is_exceptionable = String.valueOf("0");
					subject14_8.sub_max_marks = String.valueOf("60");
					subject14_8.sub_name = "C.Viva";
					subject14_8.sub_internal_marks = "30";
					subject14_8.sub_external_marks = "0";
					subject14_8.sub_is_leaved = "0";
					subject14_8.sub_sem_id = sem_id;
					subjects.add(subject14_8);

					UserSubjectVO subject14_9 = new UserSubjectVO();
					subject14_9.sub_credits = String.valueOf("0");
					subject14_9.sub_is_exceptionable = String.valueOf("0");
					subject14_9.sub_max_marks = String.valueOf("30");
					subject14_9.sub_name = "Audit Co";
					subject14_9.sub_internal_marks = "15";
					subject14_9.sub_external_marks = "0";
					subject14_9.sub_is_leaved = "0";
					subject14_9.sub_sem_id = sem_id;
					subjects.add(subject14_9);
					break;
				// The same ten rows and 23 credits as "3-1".
				case "3-2":
					UserSubjectVO subject15 = new UserSubjectVO();
					subject15.sub_credits = String.valueOf("3");
					subject15.sub_is_exceptionable = String.valueOf("0");
					subject15.sub_max_marks = String.valueOf("100");
					subject15.sub_name = "Sub – I";
					subject15.sub_internal_marks = "25";
					subject15.sub_external_marks = "50";
					subject15.sub_is_leaved = "0";
					subject15.sub_sem_id = sem_id;
					subjects.add(subject15);

					UserSubjectVO subject15_1 = new UserSubjectVO();
					subject15_1.sub_credits = String.valueOf("3");
					subject15_1.sub_is_exceptionable = String.valueOf("0");
					subject15_1.sub_max_marks = String.valueOf("100");
					subject15_1.sub_name = "Sub - II";
					subject15_1.sub_internal_marks = "25";
					subject15_1.sub_external_marks = "50";
					subject15_1.sub_is_leaved = "0";
					subject15_1.sub_sem_id = sem_id;
					subjects.add(subject15_1);

					UserSubjectVO subject15_2= new UserSubjectVO();
					subject15_2.sub_credits = String.valueOf("3");
					subject15_2.sub_is_exceptionable = String.valueOf("0");
					subject15_2.sub_max_marks = String.valueOf("100");
					subject15_2.sub_name = "Sub III";
					subject15_2.sub_internal_marks = "25";
					subject15_2.sub_external_marks = "50";
					subject15_2.sub_is_leaved = "0";
					subject15_2.sub_sem_id = sem_id;
					subjects.add(subject15_2);

					UserSubjectVO subject15_3 = new UserSubjectVO();
					subject15_3.sub_credits = String.valueOf("3");
					subject15_3.sub_is_exceptionable = String.valueOf("0");
					subject15_3.sub_max_marks = String.valueOf("100");
					subject15_3.sub_name = "Sub IV";
					subject15_3.sub_internal_marks = "25";
					subject15_3.sub_external_marks = "50";
					subject15_3.sub_is_leaved = "0";
					subject15_3.sub_sem_id = sem_id;
					subjects.add(subject15_3);

					UserSubjectVO subject15_4 = new UserSubjectVO();
					subject15_4.sub_credits = String.valueOf("3");
					subject15_4.sub_is_exceptionable = String.valueOf("0");
					subject15_4.sub_max_marks = String.valueOf("100");
					subject15_4.sub_name = "Sub V";
					subject15_4.sub_internal_marks = "25";
					subject15_4.sub_external_marks = "50";
					subject15_4.sub_is_leaved = "0";
					subject15_4.sub_sem_id = sem_id;
					subjects.add(subject15_4);

					UserSubjectVO subject15_5 = new UserSubjectVO();
					subject15_5.sub_credits = String.valueOf("3");
					subject15_5.sub_is_exceptionable = String.valueOf("0");
					subject15_5.sub_max_marks = String.valueOf("100");
					subject15_5.sub_name = "Sub VI";
					subject15_5.sub_internal_marks = "25";
					subject15_5.sub_external_marks = "50";
					subject15_5.sub_is_leaved = "0";
					subject15_5.sub_sem_id = sem_id;
					subjects.add(subject15_5);

					UserSubjectVO subject15_6 = new UserSubjectVO();
					subject15_6.sub_credits = String.valueOf("2");
					subject15_6.sub_is_exceptionable = String.valueOf("0");
					subject15_6.sub_max_marks = String.valueOf("75");
					subject15_6.sub_name = "Laboratory I";
					subject15_6.sub_internal_marks = "20";
					subject15_6.sub_external_marks = "30";
					subject15_6.sub_is_leaved = "0";
					subject15_6.sub_sem_id = sem_id;
					subjects.add(subject15_6);

					UserSubjectVO subject15_7 = new UserSubjectVO();
					subject15_7.sub_credits = String.valueOf("2");
					subject15_7.sub_is_exceptionable = String.valueOf("0");
					subject15_7.sub_max_marks = String.valueOf("75");
					subject15_7.sub_name = "Laboratory II";
					subject15_7.sub_internal_marks = "20";
					subject15_7.sub_external_marks = "30";
					subject15_7.sub_is_leaved = "0";
					subject15_7.sub_sem_id = sem_id;
					subjects.add(subject15_7);

					UserSubjectVO subject15_8 = new UserSubjectVO();
					subject15_8.sub_credits = String.valueOf("1");
					subject15_8.sub_is_exceptionable = String.valueOf("0");
					subject15_8.sub_max_marks = String.valueOf("60");
					subject15_8.sub_name = "C.Viva";
					subject15_8.sub_internal_marks = "30";
					subject15_8.sub_external_marks = "0";
					subject15_8.sub_is_leaved = "0";
					subject15_8.sub_sem_id = sem_id;
					subjects.add(subject15_8);

					UserSubjectVO subject15_9 = new UserSubjectVO();
					subject15_9.sub_credits = String.valueOf("0");
					subject15_9.sub_is_exceptionable = String.valueOf("0");
					subject15_9.sub_max_marks = String.valueOf("30");
					subject15_9.sub_name = "Audit Co";
					subject15_9.sub_internal_marks = "15";
					subject15_9.sub_external_marks = "0";
					subject15_9.sub_is_leaved = "0";
					subject15_9.sub_sem_id = sem_id;
					subjects.add(subject15_9);
					break;
				// Eight rows: six theory subjects and two laboratories, for 18 + 4 = 22 credits,
				// with no audit or viva row.
				case "4-1":
					UserSubjectVO subject16 = new UserSubjectVO();
					subject16.sub_credits = String.valueOf("3");
					subject16.sub_is_exceptionable = String.valueOf("0");
					subject16.sub_max_marks = String.valueOf("100");
					subject16.sub_name = "Sub – I";
					subject16.sub_internal_marks = "25";
					subject16.sub_external_marks = "50";
					subject16.sub_is_leaved = "0";
					subject16.sub_sem_id = sem_id;
					subjects.add(subject16);

					UserSubjectVO subject16_1 = new UserSubjectVO();
					subject16_1.sub_credits = String.valueOf("3");
					subject16_1.sub_is_exceptionable = String.valueOf("0");
					subject16_1.sub_max_marks = String.valueOf("100");
					subject16_1.sub_name = "Sub - II";
					subject16_1.sub_internal_marks = "25";
					subject16_1.sub_external_marks = "50";
					subject16_1.sub_is_leaved = "0";
					subject16_1.sub_sem_id = sem_id;
					subjects.add(subject16_1);

					UserSubjectVO subject16_2= new UserSubjectVO();
					subject16_2.sub_credits = String.valueOf("3");
					subject16_2.sub_is_exceptionable = String.valueOf("0");
					subject16_2.sub_max_marks = String.valueOf("100");
					subject16_2.sub_name = "Sub III";
					subject16_2.sub_internal_marks = "25";
					subject16_2.sub_external_marks = "50";
					subject16_2.sub_is_leaved = "0";
					subject16_2.sub_sem_id = sem_id;
					subjects.add(subject16_2);

					UserSubjectVO subject16_3 = new UserSubjectVO();
					subject16_3.sub_credits = String.valueOf("3");
					subject16_3.sub_is_exceptionable = String.valueOf("0");
					subject16_3.sub_max_marks = String.valueOf("100");
					subject16_3.sub_name = "Sub IV";
					subject16_3.sub_internal_marks = "25";
					subject16_3.sub_external_marks = "50";
					subject16_3.sub_is_leaved = "0";
					subject16_3.sub_sem_id = sem_id;
					subjects.add(subject16_3);

					UserSubjectVO subject16_4 = new UserSubjectVO();
					subject16_4.sub_credits = String.valueOf("3");
					subject16_4.sub_is_exceptionable = String.valueOf("0");
					subject16_4.sub_max_marks = String.valueOf("100");
					subject16_4.sub_name = "Sub V";
					subject16_4.sub_internal_marks = "25";
					subject16_4.sub_external_marks = "50";
					subject16_4.sub_is_leaved = "0";
					subject16_4.sub_sem_id = sem_id;
					subjects.add(subject16_4);

					UserSubjectVO subject16_5 = new UserSubjectVO();
					subject16_5.sub_credits = String.valueOf("3");
					subject16_5.sub_is_exceptionable = String.valueOf("0");
					subject16_5.sub_max_marks = String.valueOf("100");
					subject16_5.sub_name = "Sub VI";
					subject16_5.sub_internal_marks = "25";
					subject16_5.sub_external_marks = "50";
					subject16_5.sub_is_leaved = "0";
					subject16_5.sub_sem_id = sem_id;
					subjects.add(subject16_5);

					UserSubjectVO subject16_6 = new UserSubjectVO();
					subject16_6.sub_credits = String.valueOf("2");
					subject16_6.sub_is_exceptionable = String.valueOf("0");
					subject16_6.sub_max_marks = String.valueOf("75");
					subject16_6.sub_name = "Laboratory I";
					subject16_6.sub_internal_marks = "20";
					subject16_6.sub_external_marks = "30";
					subject16_6.sub_is_leaved = "0";
					subject16_6.sub_sem_id = sem_id;
					subjects.add(subject16_6);

					UserSubjectVO subject16_7 = new UserSubjectVO();
					subject16_7.sub_credits = String.valueOf("2");
					subject16_7.sub_is_exceptionable = String.valueOf("0");
					subject16_7.sub_max_marks = String.valueOf("75");
					subject16_7.sub_name = "Laboratory II";
					subject16_7.sub_internal_marks = "20";
					subject16_7.sub_external_marks = "30";
					subject16_7.sub_is_leaved = "0";
					subject16_7.sub_sem_id = sem_id;
					subjects.add(subject16_7);
					break;
				// Six rows for key "01": three theory subjects, Seminar, Survey Camp and Project,
				// for 3 + 3 + 3 + 2 + 2 + 10 = 23 credits. The "05" branch drops Survey Camp and
				// gives Project 12 credits, which keeps the same 23.
				case "4-2":
					UserSubjectVO subject17 = new UserSubjectVO();
					subject17.sub_credits = String.valueOf("3");
					subject17.sub_is_exceptionable = String.valueOf("0");
					subject17.sub_max_marks = String.valueOf("100");
					subject17.sub_name = "Sub – I";
					subject17.sub_internal_marks = "25";
					subject17.sub_external_marks = "50";
					subject17.sub_is_leaved = "0";
					subject17.sub_sem_id = sem_id;
					subjects.add(subject17);

					UserSubjectVO subject17_1 = new UserSubjectVO();
					subject17_1.sub_credits = String.valueOf("3");
					subject17_1.sub_is_exceptionable = String.valueOf("0");
					subject17_1.sub_max_marks = String.valueOf("100");
					subject17_1.sub_name = "Sub - II";
					subject17_1.sub_internal_marks = "25";
					subject17_1.sub_external_marks = "50";
					subject17_1.sub_is_leaved = "0";
					subject17_1.sub_sem_id = sem_id;
					subjects.add(subject17_1);

					UserSubjectVO subject17_2= new UserSubjectVO();
					subject17_2.sub_credits = String.valueOf("3");
					subject17_2.sub_is_exceptionable = String.valueOf("0");
					subject17_2.sub_max_marks = String.valueOf("100");
					subject17_2.sub_name = "Sub III";
					subject17_2.sub_internal_marks = "25";
					subject17_2.sub_external_marks = "50";
					subject17_2.sub_is_leaved = "0";
					subject17_2.sub_sem_id = sem_id;
					subjects.add(subject17_2);

					UserSubjectVO subject17_3 = new UserSubjectVO();
					subject17_3.sub_credits = String.valueOf("2");
					subject17_3.sub_is_exceptionable = String.valueOf("0");
					subject17_3.sub_max_marks = String.valueOf("50");
					// Seminar has only an internal mark: 30 + 0 = 30 of 50.
					subject17_3.sub_name = "Seminar";
					subject17_3.sub_internal_marks = "30";
					subject17_3.sub_external_marks = "0";
					subject17_3.sub_is_leaved = "0";
					subject17_3.sub_sem_id = sem_id;
					subjects.add(subject17_3);

					UserSubjectVO subject17_4 = new UserSubjectVO();
					subject17_4.sub_credits = String.valueOf("2");
					subject17_4.sub_is_exceptionable = String.valueOf("0");
					subject17_4.sub_max_marks = String.valueOf("50");
					subject17_4.sub_name = "Survey Camp";
					// Survey Camp is the only row with an internal mark of "0" and an external
					// mark set: 0 + 30 = 30 of 50.
					subject17_4.sub_internal_marks = "0";
					subject17_4.sub_external_marks = "30";
					subject17_4.sub_is_leaved = "0";
					subject17_4.sub_sem_id = sem_id;
					subjects.add(subject17_4);

					UserSubjectVO subject17_5 = new UserSubjectVO();
					// This uses the int overload of String.valueOf, so the stored text is "10",
					// the same as the literal "10" would give.
					subject17_5.sub_credits = String.valueOf(10);
					subject17_5.sub_is_exceptionable = String.valueOf("0");
					// Project has the largest scale: 40 + 100 = 140 of 200.
					subject17_5.sub_max_marks = String.valueOf("200");
					subject17_5.sub_name = "Project";
					subject17_5.sub_internal_marks = "40";
					subject17_5.sub_external_marks = "100";
					subject17_5.sub_is_leaved = "0";
					subject17_5.sub_sem_id = sem_id;
					subjects.add(subject17_5);
					// This last break does not stop any fall-through now. It only matters if
					// another case is added after "4-2".
					break;
			}
		} else if (key.equals("05")) {
			// Each table under "05" matches the "01" table row for row, except "4-2". This switch
			// is its own block, so the local names from the "01" switch can be reused.
			switch (semester.sem_name) {
				// The same eleven rows and 45 credits as case "1" under "01".
				case "1":
					UserSubjectVO subject1 = new UserSubjectVO();
					subject1.sub_credits = String.valueOf("3");
					subject1.sub_is_exceptionable = String.valueOf("0");
					subject1.sub_max_marks = String.valueOf("100");
					subject1.sub_name = "Sub – I";
					subject1.sub_internal_marks = "25";
					subject1.sub_external_marks = "50";
					subject1.sub_is_leaved = "0";
					subject1.sub_sem_id = sem_id;
					subjects.add(subject1);

					UserSubjectVO subject2 = new UserSubjectVO();
					subject2.sub_credits = String.valueOf("3");
					subject2.sub_is_exceptionable = String.valueOf("0");
					subject2.sub_max_marks = String.valueOf("100");
					subject2.sub_name = "Sub - II";
					subject2.sub_internal_marks = "25";
					subject2.sub_external_marks = "50";
					subject2.sub_is_leaved = "0";
					subject2.sub_sem_id = sem_id;
					subjects.add(subject2);

					UserSubjectVO subject3= new UserSubjectVO();
					subject3.sub_credits = String.valueOf("3");
					subject3.sub_is_exceptionable = String.valueOf("0");
					subject3.sub_max_marks = String.valueOf("100");
					subject3.sub_name = "Sub III";
					subject3.sub_internal_marks = "25";
					subject3.sub_external_marks = "50";
					subject3.sub_is_leaved = "0";
					subject3.sub_sem_id = sem_id;
					subjects.add(subject3);

					UserSubjectVO subject4 = new UserSubjectVO();
					subject4.sub_credits = String.valueOf("5");
					subject4.sub_is_exceptionable = String.valueOf("0");
					subject4.sub_max_marks = String.valueOf("100");
					subject4.sub_name = "Sub IV";
					subject4.sub_internal_marks = "25";
					subject4.sub_external_marks = "50";
					subject4.sub_is_leaved = "0";
					subject4.sub_sem_id = sem_id;
					subjects.add(subject4);

					UserSubjectVO subject5 = new UserSubjectVO();
					subject5.sub_credits = String.valueOf("5");
					subject5.sub_is_exceptionable = String.valueOf("0");
					subject5.sub_max_marks = String.valueOf("100");
					subject5.sub_name = "Sub V";
					subject5.sub_internal_marks = "25";
					subject5.sub_external_marks = "50";
					subject5.sub_is_leaved = "0";
					subject5.sub_sem_id = sem_id;
					subjects.add(subject5);

					UserSubjectVO subject6 = new UserSubjectVO();
					subject6.sub_credits = String.valueOf("5");
					subject6.sub_is_exceptionable = String.valueOf("0");
					subject6.sub_max_marks = String.valueOf("100");
					subject6.sub_name = "Sub VI";
					subject6.sub_internal_marks = "25";
					subject6.sub_external_marks = "50";
					subject6.sub_is_leaved = "0";
					subject6.sub_sem_id = sem_id;
					subjects.add(subject6);

					UserSubjectVO subject7 = new UserSubjectVO();
					subject7.sub_credits = String.valueOf("5");
					subject7.sub_is_exceptionable = String.valueOf("0");
					subject7.sub_max_marks = String.valueOf("100");
					subject7.sub_name = "Sub VII";
					subject7.sub_internal_marks = "25";
					subject7.sub_external_marks = "50";
					subject7.sub_is_leaved = "0";
					subject7.sub_sem_id = sem_id;
					subjects.add(subject7);

					UserSubjectVO subject8 = new UserSubjectVO();
					subject8.sub_credits = String.valueOf("4");
					subject8.sub_is_exceptionable = String.valueOf("0");
					subject8.sub_max_marks = String.valueOf("75");
					subject8.sub_name = "Laboratory I";
					subject8.sub_internal_marks = "20";
					subject8.sub_external_marks = "30";
					subject8.sub_is_leaved = "0";
					subject8.sub_sem_id = sem_id;
					subjects.add(subject8);

					UserSubjectVO subject9 = new UserSubjectVO();
					subject9.sub_credits = String.valueOf("4");
					subject9.sub_is_exceptionable = String.valueOf("0");
					subject9.sub_max_marks = String.valueOf("75");
					subject9.sub_name = "Laboratory II";
					subject9.sub_internal_marks = "20";
					subject9.sub_external_marks = "30";
					subject9.sub_is_leaved = "0";
					subject9.sub_sem_id = sem_id;
					subjects.add(subject9);

					UserSubjectVO subject10 = new UserSubjectVO();
					subject10.sub_credits = String.valueOf("4");
					subject10.sub_is_exceptionable = String.valueOf("0");
					subject10.sub_max_marks = String.valueOf("75");
					subject10.sub_name = "Laboratory III";
					subject10.sub_internal_marks = "20";
					subject10.sub_external_marks = "30";
					subject10.sub_is_leaved = "0";
					subject10.sub_sem_id = sem_id;
					subjects.add(subject10);

					UserSubjectVO subject11 = new UserSubjectVO();
					subject11.sub_credits = String.valueOf("4");
					subject11.sub_is_exceptionable = String.valueOf("0");
					subject11.sub_max_marks = String.valueOf("75");
					subject11.sub_name = "Laboratory IV";
					subject11.sub_internal_marks = "20";
					subject11.sub_external_marks = "30";
					subject11.sub_is_leaved = "0";
					subject11.sub_sem_id = sem_id;
					subjects.add(subject11);
					break;
				// The same nine rows and 22 credits as "2-1" under "01".
				case "2-1":
					UserSubjectVO subject0 = new UserSubjectVO();
					subject0.sub_credits = String.valueOf("3");
					subject0.sub_is_exceptionable = String.valueOf("0");
					subject0.sub_max_marks = String.valueOf("100");
					subject0.sub_name = "Sub – I";
					subject0.sub_internal_marks = "25";
					subject0.sub_external_marks = "50";
					subject0.sub_is_leaved = "0";
					subject0.sub_sem_id = sem_id;
					subjects.add(subject0);

					UserSubjectVO subject0_1 = new UserSubjectVO();
					subject0_1.sub_credits = String.valueOf("3");
					subject0_1.sub_is_exceptionable = String.valueOf("0");
					subject0_1.sub_max_marks = String.valueOf("100");
					subject0_1.sub_name = "Sub - II";
					subject0_1.sub_internal_marks = "25";
					subject0_1.sub_external_marks = "50";
					subject0_1.sub_is_leaved = "0";
					subject0_1.sub_sem_id = sem_id;
					subjects.add(subject0_1);

					UserSubjectVO subject0_2= new UserSubjectVO();
					subject0_2.sub_credits = String.valueOf("3");
					subject0_2.sub_is_exceptionable = String.valueOf("0");
					subject0_2.sub_max_marks = String.valueOf("100");
					subject0_2.sub_name = "Sub III";
					subject0_2.sub_internal_marks = "25";
					subject0_2.sub_external_marks = "50";
					subject0_2.sub_is_leaved = "0";
					subject0_2.sub_sem_id = sem_id;
					subjects.add(subject0_2);

					UserSubjectVO subject0_3 = new UserSubjectVO();
					subject0_3.sub_credits = String.valueOf("3");
					subject0_3.sub_is_exceptionable = String.valueOf("0");
					subject0_3.sub_max_marks = String.valueOf("100");
					subject0_3.sub_name = "Sub IV";
					subject0_3.sub_internal_marks = "25";
					subject0_3.sub_external_marks = "50";
					subject0_3.sub_is_leaved = "0";
					subject0_3.sub_sem_id = sem_id;
					subjects.add(subject0_3);

					UserSubjectVO subject0_4 = new UserSubjectVO();
					subject0_4.sub_credits = String.valueOf("3");
					subject0_4.sub_is_exceptionable = String.valueOf("0");
					subject0_4.sub_max_marks = String.valueOf("100");
					subject0_4.sub_name = "Sub V";
					subject0_4.sub_internal_marks = "25";
					subject0_4.sub_external_marks = "50";
					subject0_4.sub_is_leaved = "0";
					subject0_4.sub_sem_id = sem_id;
					subjects.add(subject0_4);

					UserSubjectVO subject0_5 = new UserSubjectVO();
					subject0_5.sub_credits = String.valueOf("3");
					subject0_5.sub_is_exceptionable = String.valueOf("0");
					subject0_5.sub_max_marks = String.valueOf("100");
					subject0_5.sub_name = "Sub VI";
					subject0_5.sub_internal_marks = "25";
					subject0_5.sub_external_marks = "50";
					subject0_5.sub_is_leaved = "0";
					subject0_5.sub_sem_id = sem_id;
					subjects.add(subject0_5);

					UserSubjectVO subject0_6 = new UserSubjectVO();
					subject0_6.sub_credits = String.valueOf("2");
					subject0_6.sub_is_exceptionable = String.valueOf("0");
					subject0_6.sub_max_marks = String.valueOf("75");
					subject0_6.sub_name = "Laboratory I";
					subject0_6.sub_internal_marks = "20";
					subject0_6.sub_external_marks = "30";
					subject0_6.sub_is_leaved = "0";
					subject0_6.sub_sem_id = sem_id;
					subjects.add(subject0_6);

					UserSubjectVO subject0_7 = new UserSubjectVO();
					subject0_7.sub_credits = String.valueOf("2");
					subject0_7.sub_is_exceptionable = String.valueOf("0");
					subject0_7.sub_max_marks = String.valueOf("75");
					subject0_7.sub_name = "Laboratory II";
					subject0_7.sub_internal_marks = "20";
					subject0_7.sub_external_marks = "30";
					subject0_7.sub_is_leaved = "0";
					subject0_7.sub_sem_id = sem_id;
					subjects.add(subject0_7);

					UserSubjectVO subject0_8 = new UserSubjectVO();
					subject0_8.sub_credits = String.valueOf("0");
					subject0_8.sub_is_exceptionable = String.valueOf("0");
					subject0_8.sub_max_marks = String.valueOf("30");
					subject0_8.sub_name = "Audit Co";
					subject0_8.sub_internal_marks = "15";
					subject0_8.sub_external_marks = "0";
					subject0_8.sub_is_leaved = "0";
					subject0_8.sub_sem_id = sem_id;
					subjects.add(subject0_8);
					break;
				// The same as "2-1" just above, and as "2-2" under "01".
				case "2-2":
					UserSubjectVO subject13 = new UserSubjectVO();
					subject13.sub_credits = String.valueOf("3");
					subject13.sub_is_exceptionable = String.valueOf("0");
					subject13.sub_max_marks = String.valueOf("100");
					subject13.sub_name = "Sub – I";
					subject13.sub_internal_marks = "25";
					subject13.sub_external_marks = "50";
					subject13.sub_is_leaved = "0";
					subject13.sub_sem_id = sem_id;
					subjects.add(subject13);

					UserSubjectVO subject13_1 = new UserSubjectVO();
					subject13_1.sub_credits = String.valueOf("3");
					subject13_1.sub_is_exceptionable = String.valueOf("0");
					subject13_1.sub_max_marks = String.valueOf("100");
					subject13_1.sub_name = "Sub - II";
					subject13_1.sub_internal_marks = "25";
					subject13_1.sub_external_marks = "50";
					subject13_1.sub_is_leaved = "0";
					subject13_1.sub_sem_id = sem_id;
					subjects.add(subject13_1);

					UserSubjectVO subject13_2= new UserSubjectVO();
					subject13_2.sub_credits = String.valueOf("3");
					subject13_2.sub_is_exceptionable = String.valueOf("0");
					subject13_2.sub_max_marks = String.valueOf("100");
					subject13_2.sub_name = "Sub III";
					subject13_2.sub_internal_marks = "25";
					subject13_2.sub_external_marks = "50";
					subject13_2.sub_is_leaved = "0";
					subject13_2.sub_sem_id = sem_id;
					subjects.add(subject13_2);

					UserSubjectVO subject13_3 = new UserSubjectVO();
					subject13_3.sub_credits = String.valueOf("3");
					subject13_3.sub_is_exceptionable = String.valueOf("0");
					subject13_3.sub_max_marks = String.valueOf("100");
					subject13_3.sub_name = "Sub IV";
					subject13_3.sub_internal_marks = "25";
					subject13_3.sub_external_marks = "50";
					subject13_3.sub_is_leaved = "0";
					subject13_3.sub_sem_id = sem_id;
					subjects.add(subject13_3);

					UserSubjectVO subject13_4 = new UserSubjectVO();
					subject13_4.sub_credits = String.valueOf("3");
					subject13_4.sub_is_exceptionable = String.valueOf("0");
					subject13_4.sub_max_marks = String.valueOf("100");
					subject13_4.sub_name = "Sub V";
					subject13_4.sub_internal_marks = "25";
					subject13_4.sub_external_marks = "50";
					subject13_4.sub_is_leaved = "0";
					subject13_4.sub_sem_id = sem_id;
					subjects.add(subject13_4);

					UserSubjectVO subject13_5 = new UserSubjectVO();
					subject13_5.sub_credits = String.valueOf("3");
					subject13_5.sub_is_exceptionable = String.valueOf("0");
					subject13_5.sub_max_marks = String.valueOf("100");
					subject13_5.sub_name = "Sub VI";
					subject13_5.sub_internal_marks = "25";
					subject13_5.sub_external_marks = "50";
					subject13_5.sub_is_leaved = "0";
					subject13_5.sub_sem_id = sem_id;
					subjects.add(subject13_5);

					UserSubjectVO subject13_6 = new UserSubjectVO();
					subject13_6.sub_credits = String.valueOf("2");
					subject13_6.sub_is_exceptionable = String.valueOf("0");
					subject13_6.sub_max_marks = String.valueOf("75");
					subject13_6.sub_name = "Laboratory I";
					subject13_6.sub_internal_marks = "20";
					subject13_6.sub_external_marks = "30";
					subject13_6.sub_is_leaved = "0";
					subject13_6.sub_sem_id = sem_id;
					subjects.add(subject13_6);

					UserSubjectVO subject13_7 = new UserSubjectVO();
					subject13_7.sub_credits = String.valueOf("2");
					subject13_7.sub_is_exceptionable = String.valueOf("0");
					subject13_7.sub_max_marks = String.valueOf("75");
					subject13_7.sub_name = "Laboratory II";
					subject13_7.sub_internal_marks = "20";
					subject13_7.sub_external_marks = "30";
					subject13_7.sub_is_leaved = "0";
					subject13_7.sub_sem_id = sem_id;
					subjects.add(subject13_7);

					UserSubjectVO subject13_8 = new UserSubjectVO();
					subject13_8.sub_credits = String.valueOf("0");
					subject13_8.sub_is_exceptionable = String.valueOf("0");
					subject13_8.sub_max_marks = String.valueOf("30");
					subject13_8.sub_name = "Audit Co";
					subject13_8.sub_internal_marks = "15";
					subject13_8.sub_external_marks = "0";
					subject13_8.sub_is_leaved = "0";
					subject13_8.sub_sem_id = sem_id;
					subjects.add(subject13_8);
					break;
				// The same ten rows and 23 credits as "3-1" under "01".
				case "3-1":
					UserSubjectVO subject14 = new UserSubjectVO();
					subject14.sub_credits = String.valueOf("3");
					subject14.sub_is_exceptionable = String.valueOf("0");
					subject14.sub_max_marks = String.valueOf("100");
					subject14.sub_name = "Sub – I";
					subject14.sub_internal_marks = "25";
					subject14.sub_external_marks = "50";
					subject14.sub_is_leaved = "0";
					subject14.sub_sem_id = sem_id;
					subjects.add(subject14);

					UserSubjectVO subject14_1 = new UserSubjectVO();
					subject14_1.sub_credits = String.valueOf("3");
					subject14_1.sub_is_exceptionable = String.valueOf("0");
					subject14_1.sub_max_marks = String.valueOf("100");
					subject14_1.sub_name = "Sub - II";
					subject14_1.sub_internal_marks = "25";
					subject14_1.sub_external_marks = "50";
					subject14_1.sub_is_leaved = "0";
					subject14_1.sub_sem_id = sem_id;
					subjects.add(subject14_1);

					UserSubjectVO subject14_2= new UserSubjectVO();
					subject14_2.sub_credits = String.valueOf("3");
					subject14_2.sub_is_exceptionable = String.valueOf("0");
					subject14_2.sub_max_marks = String.valueOf("100");
					subject14_2.sub_name = "Sub III";
					subject14_2.sub_internal_marks = "25";
					subject14_2.sub_external_marks = "50";
					subject14_2.sub_is_leaved = "0";
					subject14_2.sub_sem_id = sem_id;
					subjects.add(subject14_2);

					UserSubjectVO subject14_3 = new UserSubjectVO();
					subject14_3.sub_credits = String.valueOf("3");
					subject14_3.sub_is_exceptionable = String.valueOf("0");
					subject14_3.sub_max_marks = String.valueOf("100");
					subject14_3.sub_name = "Sub IV";
					subject14_3.sub_internal_marks = "25";
					subject14_3.sub_external_marks = "50";
					subject14_3.sub_is_leaved = "0";
					subject14_3.sub_sem_id = sem_id;
					subjects.add(subject14_3);

					UserSubjectVO subject14_4 = new UserSubjectVO();
					subject14_4.sub_credits = String.valueOf("3");
					subject14_4.sub_is_exceptionable = String.valueOf("0");
					subject14_4.sub_max_marks = String.valueOf("100");
					subject14_4.sub_name = "Sub V";
					subject14_4.sub_internal_marks = "25";
					subject14_4.sub_external_marks = "50";
					subject14_4.sub_is_leaved = "0";
					subject14_4.sub_sem_id = sem_id;
					subjects.add(subject14_4);

					UserSubjectVO subject14_5 = new UserSubjectVO();
					subject14_5.sub_credits = String.valueOf("3");
					subject14_5.sub_is_exceptionable = String.valueOf("0");
					subject14_5.sub_max_marks = String.valueOf("100");
					subject14_5.sub_name = "Sub VI";
					subject14_5.sub_internal_marks = "25";
					subject14_5.sub_external_marks = "50";
					subject14_5.sub_is_leaved = "0";
					subject14_5.sub_sem_id = sem_id;
					subjects.add(subject14_5);

					UserSubjectVO subject14_6 = new UserSubjectVO();
					subject14_6.sub_credits = String.valueOf("2");
					subject14_6.sub_is_exceptionable = String.valueOf("0");
					subject14_6.sub_max_marks = String.valueOf("75");
					subject14_6.sub_name = "Laboratory I";
					subject14_6.sub_internal_marks = "20";
					subject14_6.sub_external_marks = "30";
					subject14_6.sub_is_leaved = "0";
					subject14_6.sub_sem_id = sem_id;
					subjects.add(subject14_6);

					UserSubjectVO subject14_7 = new UserSubjectVO();
					subject14_7.sub_credits = String.valueOf("2");
					subject14_7.sub_is_exceptionable = String.valueOf("0");
					subject14_7.sub_max_marks = String.valueOf("75");
					subject14_7.sub_name = "Laboratory II";
					subject14_7.sub_internal_marks = "20";
					subject14_7.sub_external_marks = "30";
					subject14_7.sub_is_leaved = "0";
					subject14_7.sub_sem_id = sem_id;
					subjects.add(subject14_7);

					UserSubjectVO subject14_8 = new UserSubjectVO();
					subject14_8.sub_credits = String.valueOf("1");
					subject14_8.sub_is_exceptionable = String.valueOf("0");
					subject14_8.sub_max_marks = String.valueOf("60");
					subject14_8.sub_name = "C.Viva";
					subject14_8.sub_internal_marks = "30";
					subject14_8.sub_external_marks = "0";
					subject14_8.sub_is_leaved = "0";
					subject14_8.sub_sem_id = sem_id;
					subjects.add(subject14_8);

					UserSubjectVO subject14_9 = new UserSubjectVO();
					subject14_9.sub_credits = String.valueOf("0");
					subject14_9.sub_is_exceptionable = String.valueOf("0");
					subject14_9.sub_max_marks = String.valueOf("30");
					subject14_9.sub_name = "Audit Co";
					subject14_9.sub_internal_marks = "15";
					subject14_9.sub_external_marks = "0";
					subject14_9.sub_is_leaved = "0";
					subject14_9.sub_sem_id = sem_id;
					subjects.add(subject14_9);
					break;
				// The same as "3-1" just above.
				case "3-2":
					UserSubjectVO subject15 = new UserSubjectVO();
					subject15.sub_credits = String.valueOf("3");
					subject15.sub_is_exceptionable = String.valueOf("0");
					subject15.sub_max_marks = String.valueOf("100");
					subject15.sub_name = "Sub – I";
					subject15.sub_internal_marks = "25";
					subject15.sub_external_marks = "50";
					subject15.sub_is_leaved = "0";
					subject15.sub_sem_id = sem_id;
					subjects.add(subject15);

					UserSubjectVO subject15_1 = new UserSubjectVO();
					subject15_1.sub_credits = String.valueOf("3");
					subject15_1.sub_is_exceptionable = String.valueOf("0");
					subject15_1.sub_max_marks = String.valueOf("100");
					subject15_1.sub_name = "Sub - II";
					subject15_1.sub_internal_marks = "25";
					subject15_1.sub_external_marks = "50";
					subject15_1.sub_is_leaved = "0";
					subject15_1.sub_sem_id = sem_id;
					subjects.add(subject15_1);

					UserSubjectVO subject15_2= new UserSubjectVO();
					subject15_2.sub_credits = String.valueOf("3");
					subject15_2.sub_is_exceptionable = String.valueOf("0");
					subject15_2.sub_max_marks = String.valueOf("100");
					subject15_2.sub_name = "Sub III";
					subject15_2.sub_internal_marks = "25";
					subject15_2.sub_external_marks = "50";
					subject15_2.sub_is_leaved = "0";
					subject15_2.sub_sem_id = sem_id;
					subjects.add(subject15_2);

					UserSubjectVO subject15_3 = new UserSubjectVO();
					subject15_3.sub_credits = String.valueOf("3");
					subject15_3.sub_is_exceptionable = String.valueOf("0");
					subject15_3.sub_max_marks = String.valueOf("100");
					subject15_3.sub_name = "Sub IV";
					subject15_3.sub_internal_marks = "25";
					subject15_3.sub_external_marks = "50";
					subject15_3.sub_is_leaved = "0";
					subject15_3.sub_sem_id = sem_id;
					subjects.add(subject15_3);

					UserSubjectVO subject15_4 = new UserSubjectVO();
					subject15_4.sub_credits = String.valueOf("3");
					subject15_4.sub_is_exceptionable = String.valueOf("0");
					subject15_4.sub_max_marks = String.valueOf("100");
					subject15_4.sub_name = "Sub V";
					subject15_4.sub_internal_marks = "25";
					subject15_4.sub_external_marks = "50";
					subject15_4.sub_is_leaved = "0";
					subject15_4.sub_sem_id = sem_id;
					subjects.add(subject15_4);

					UserSubjectVO subject15_5 = new UserSubjectVO();
					subject15_5.sub_credits = String.valueOf("3");
					subject15_5.sub_is_exceptionable = String.valueOf("0");
					subject15_5.sub_max_marks = String.valueOf("100");
					subject15_5.sub_name = "Sub VI";
					subject15_5.sub_internal_marks = "25";
					subject15_5.sub_external_marks = "50";
					subject15_5.sub_is_leaved = "0";
					subject15_5.sub_sem_id = sem_id;
					subjects.add(subject15_5);

					UserSubjectVO subject15_6 = new UserSubjectVO();
					subject15_6.sub_credits = String.valueOf("2");
					subject15_6.sub_is_exceptionable = String.valueOf("0");
					subject15_6.sub_max_marks = String.valueOf("75");
					subject15_6.sub_name = "Laboratory I";
					subject15_6.sub_internal_marks = "20";
					subject15_6.sub_external_marks = "30";
					subject15_6.sub_is_leaved = "0";
					subject15_6.sub_sem_id = sem_id;
					subjects.add(subject15_6);

					UserSubjectVO subject15_7 = new UserSubjectVO();
					subject15_7.sub_credits = String.valueOf("2");
					subject15_7.sub_is_exceptionable = String.valueOf("0");
					subject15_7.sub_max_marks = String.valueOf("75");
					subject15_7.sub_name = "Laboratory II";
					subject15_7.sub_internal_marks = "20";
					subject15_7.sub_external_marks = "30";
					subject15_7.sub_is_leaved = "0";
					subject15_7.sub_sem_id = sem_id;
					subjects.add(subject15_7);

					UserSubjectVO subject15_8 = new UserSubjectVO();
					subject15_8.sub_credits = String.valueOf("1");
					subject15_8.sub_is_exceptionable = String.valueOf("0");
					subject15_8.sub_max_marks = String.valueOf("60");
					subject15_8.sub_name = "C.Viva";
					subject15_8.sub_internal_marks = "30";
					subject15_8.sub_external_marks = "0";
					subject15_8.sub_is_leaved = "0";
					subject15_8.sub_sem_id = sem_id;
					subjects.add(subject15_8);

					UserSubjectVO subject15_9 = new UserSubjectVO();
					subject15_9.sub_credits = String.valueOf("0");
					subject15_9.sub_is_exceptionable = String.valueOf("0");
					subject15_9.sub_max_marks = String.valueOf("30");
					subject15_9.sub_name = "Audit Co";
					subject15_9.sub_internal_marks = "15";
					subject15_9.sub_external_marks = "0";
					subject15_9.sub_is_leaved = "0";
					subject15_9.sub_sem_id = sem_id;
					subjects.add(subject15_9);
					break;
				// The same eight rows and 22 credits as "4-1" under "01".
				case "4-1":
					UserSubjectVO subject16 = new UserSubjectVO();
					subject16.sub_credits = String.valueOf("3");
					subject16.sub_is_exceptionable = String.valueOf("0");
					subject16.sub_max_marks = String.valueOf("100");
					subject16.sub_name = "Sub – I";
					subject16.sub_internal_marks = "25";
					subject16.sub_external_marks = "50";
					subject16.sub_is_leaved = "0";
					subject16.sub_sem_id = sem_id;
					subjects.add(subject16);

					UserSubjectVO subject16_1 = new UserSubjectVO();
					subject16_1.sub_credits = String.valueOf("3");
					subject16_1.sub_is_exceptionable = String.valueOf("0");
					subject16_1.sub_max_marks = String.valueOf("100");
					subject16_1.sub_name = "Sub - II";
					subject16_1.sub_internal_marks = "25";
					subject16_1.sub_external_marks = "50";
					subject16_1.sub_is_leaved = "0";
					subject16_1.sub_sem_id = sem_id;
					subjects.add(subject16_1);

					UserSubjectVO subject16_2= new UserSubjectVO();
					subject16_2.sub_credits = String.valueOf("3");
					subject16_2.sub_is_exceptionable = String.valueOf("0");
					subject16_2.sub_max_marks = String.valueOf("100");
					subject16_2.sub_name = "Sub III";
					subject16_2.sub_internal_marks = "25";
					subject16_2.sub_external_marks = "50";
					subject16_2.sub_is_leaved = "0";
					subject16_2.sub_sem_id = sem_id;
					subjects.add(subject16_2);

					UserSubjectVO subject16_3 = new UserSubjectVO();
					subject16_3.sub_credits = String.valueOf("3");
					subject16_3.sub_is_exceptionable = String.valueOf("0");
					subject16_3.sub_max_marks = String.valueOf("100");
					subject16_3.sub_name = "Sub IV";
					subject16_3.sub_internal_marks = "25";
					subject16_3.sub_external_marks = "50";
					subject16_3.sub_is_leaved = "0";
					subject16_3.sub_sem_id = sem_id;
					subjects.add(subject16_3);

					UserSubjectVO subject16_4 = new UserSubjectVO();
					subject16_4.sub_credits = String.valueOf("3");
					subject16_4.sub_is_exceptionable = String.valueOf("0");
					subject16_4.sub_max_marks = String.valueOf("100");
					subject16_4.sub_name = "Sub V";
					subject16_4.sub_internal_marks = "25";
					subject16_4.sub_external_marks = "50";
					subject16_4.sub_is_leaved = "0";
					subject16_4.sub_sem_id = sem_id;
					subjects.add(subject16_4);

					UserSubjectVO subject16_5 = new UserSubjectVO();
					subject16_5.sub_credits = String.valueOf("3");
					subject16_5.sub_is_exceptionable = String.valueOf("0");
					subject16_5.sub_max_marks = String.valueOf("100");
					subject16_5.sub_name = "Sub VI";
					subject16_5.sub_internal_marks = "25";
					subject16_5.sub_external_marks = "50";
					subject16_5.sub_is_leaved = "0";
					subject16_5.sub_sem_id = sem_id;
					subjects.add(subject16_5);

					UserSubjectVO subject16_6 = new UserSubjectVO();
					subject16_6.sub_credits = String.valueOf("2");
					subject16_6.sub_is_exceptionable = String.valueOf("0");
					subject16_6.sub_max_marks = String.valueOf("75");
					subject16_6.sub_name = "Laboratory I";
					subject16_6.sub_internal_marks = "20";
					subject16_6.sub_external_marks = "30";
					subject16_6.sub_is_leaved = "0";
					subject16_6.sub_sem_id = sem_id;
					subjects.add(subject16_6);

					UserSubjectVO subject16_7 = new UserSubjectVO();
					subject16_7.sub_credits = String.valueOf("2");
					subject16_7.sub_is_exceptionable = String.valueOf("0");
					subject16_7.sub_max_marks = String.valueOf("75");
					subject16_7.sub_name = "Laboratory II";
					subject16_7.sub_internal_marks = "20";
					subject16_7.sub_external_marks = "30";
					subject16_7.sub_is_leaved = "0";
					subject16_7.sub_sem_id = sem_id;
					subjects.add(subject16_7);
					break;
				// Five rows, not six: there is no Survey Camp, and Project has 2 more credits than
				// under "01". The total is 3 + 3 + 3 + 2 + 12 = 23.
				case "4-2":
					UserSubjectVO subject17 = new UserSubjectVO();
					subject17.sub_credits = String.valueOf("3");
					subject17.sub_is_exceptionable = String.valueOf("0");
					subject17.sub_max_marks = String.valueOf("100");
					subject17.sub_name = "Sub – I";
					subject17.sub_internal_marks = "25";
					subject17.sub_external_marks = "50";
					subject17.sub_is_leaved = "0";
					subject17.sub_sem_id = sem_id;
					subjects.add(subject17);

					UserSubjectVO subject17_1 = new UserSubjectVO();
					subject17_1.sub_credits = String.valueOf("3");
					subject17_1.sub_is_exceptionable = String.valueOf("0");
					subject17_1.sub_max_marks = String.valueOf("100");
					subject17_1.sub_name = "Sub - II";
					subject17_1.sub_internal_marks = "25";
					subject17_1.sub_external_marks = "50";
					subject17_1.sub_is_leaved = "0";
					subject17_1.sub_sem_id = sem_id;
					subjects.add(subject17_1);

					UserSubjectVO subject17_2= new UserSubjectVO();
					subject17_2.sub_credits = String.valueOf("3");
					subject17_2.sub_is_exceptionable = String.valueOf("0");
					subject17_2.sub_max_marks = String.valueOf("100");
					subject17_2.sub_name = "Sub III";
					subject17_2.sub_internal_marks = "25";
					subject17_2.sub_external_marks = "50";
					subject17_2.sub_is_leaved = "0";
					subject17_2.sub_sem_id = sem_id;
					subjects.add(subject17_2);

					UserSubjectVO subject17_3 = new UserSubjectVO();
					subject17_3.sub_credits = String.valueOf("2");
					subject17_3.sub_is_exceptionable = String.valueOf("0");
					subject17_3.sub_max_marks = String.valueOf("50");
					subject17_3.sub_name = "Seminar";
					subject17_3.sub_internal_marks = "30";
					subject17_3.sub_external_marks = "0";
					subject17_3.sub_is_leaved = "0";
					subject17_3.sub_sem_id = sem_id;
					subjects.add(subject17_3);

					UserSubjectVO subject17_4 = new UserSubjectVO();
					// The int overload of String.valueOf, so this is stored as "12".
					subject17_4.sub_credits = String.valueOf(12);
					subject17_4.sub_is_exceptionable = String.valueOf("0");
					subject17_4.sub_max_marks = String.valueOf("200");
					subject17_4.sub_name = "Project";
					subject17_4.sub_internal_marks = "40";
					subject17_4.sub_external_marks = "100";
					subject17_4.sub_is_leaved = "0";
					subject17_4.sub_sem_id = sem_id;
					subjects.add(subject17_4);
					break;
			}
		}
	}
}
