package com.app.university.updates.locaDB;

import com.app.university.updates.model.UserSemisterVO;
import com.app.university.updates.model.UserSubjectVO;
import java.util.List;

/**
 * Builds fixed sample semesters of subject rows, with marks already filled in, for the calculator.
 * The class has no fields, so repeated calls share no state. The only method shown is private, so
 * these rows are produced only through calls inside this class.
 */
public class CalculatorTestDataManager {

    /**
     * Appends rows to list and never clears it or checks what is already there. Calling this twice
     * for the same semester adds a second full set of identical subjects. Each row is tagged with
     * the semId argument, not with anything read from sem, so nothing checks that the two describe
     * the same semester.
     */
    private void addBTechR13JNTUHRMarks(String cgpa_formula_id, String semId, UserSemisterVO sem, List<UserSubjectVO> list) {
        UserSubjectVO vo;
        // A switch on a String throws NullPointerException when the value is null, so
        // cgpa_formula_id must be non-null. The same applies to sem and to sem.sem_name below.
        switch (cgpa_formula_id) {
            // "05" is the only formula id handled. Any other id falls through both switches and
            // leaves list unchanged.
            case "05":
                // The semester names are matched exactly. Only "1-1", "1-2", "2-2", "3-1", "3-2",
                // "4-1" and "4-2" add rows. Any other name, including "2-1", adds nothing.
                switch (sem.sem_name) {
                    // 1-1 has six 3-credit theory subjects and three 2-credit labs. That gives 6*3
                    // + 3*2 = 24 credits.
                    case "1-1":
                        // A fresh object is created before every add. Reusing one instance would
                        // put the same reference into list several times, and the last assignments
                        // would overwrite every earlier entry.
                        vo = new UserSubjectVO();
                        // Every numeric field is stored as a decimal string, so anything reading
                        // these rows must parse them back into numbers.
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        // This name uses an en dash, while "Mathematics - I" below uses a plain
                        // hyphen. Exact string comparison treats the two dash characters as
                        // different, so edits must keep each name's character as it is.
                        vo.sub_name = "English – I";
                        // Theory rows here score 25 internal plus 50 external, which is 75 out of
                        // a maximum of 100.
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Mathematics - I";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Engineering Chemistry";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Engineering Mechanics";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Computer Programming";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Environmental Studies";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        // Lab rows use a smaller maximum of 75. They score 20 + 30 = 50 of 75 and
                        // carry 2 credits instead of 3.
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(2);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(75);
                        vo.sub_name = "Engineering Chemistry Laboratory";
                        vo.sub_internal_marks = "20";
                        vo.sub_external_marks = "30";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(2);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(75);
                        vo.sub_name = "English - Communication Skills Lab - I";
                        vo.sub_internal_marks = "20";
                        vo.sub_external_marks = "30";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(2);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(75);
                        vo.sub_name = "C Programming Lab";
                        vo.sub_internal_marks = "20";
                        vo.sub_external_marks = "30";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        // Each semester case returns as soon as its rows are added. This keeps one
                        // call from adding subjects belonging to another semester.
                        return;
                    // 1-2 adds a single row, repeating the 1-1 English subject under this semId.
                    // It contributes 3 credits and 75 of 100 marks.
                    case "1-2":
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        // This must stay byte-for-byte equal to the 1-1 name, en dash included,
                        // for the two rows to have the same name.
                        vo.sub_name = "English – I";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        return;
                    // 2-2 is the only semester whose rows set sub_is_exceptionable to 1, and whose
                    // marks differ from row to row. It has six 4-credit subjects and two 2-credit
                    // labs, which gives 6*4 + 2*2 = 28 credits.
                    case "2-2":
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(4);
                        // Every row in 2-2 sets this flag to 1. In every other semester it stays
                        // 0.
                        vo.sub_is_exceptionable = String.valueOf(1);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Sub 1";
                        // Internal 21 plus external 63 gives 84 of 100 for Sub 1. The other 2-2
                        // theory rows total 77, 79, 86, 77 and 74.
                        vo.sub_internal_marks = "21";
                        vo.sub_external_marks = "63";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(4);
                        vo.sub_is_exceptionable = String.valueOf(1);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Sub 2";
                        vo.sub_internal_marks = "22";
                        vo.sub_external_marks = "55";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(4);
                        vo.sub_is_exceptionable = String.valueOf(1);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Sub 3";
                        vo.sub_internal_marks = "23";
                        vo.sub_external_marks = "56";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(4);
                        vo.sub_is_exceptionable = String.valueOf(1);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Sub 4";
                        vo.sub_internal_marks = "15";
                        vo.sub_external_marks = "71";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(4);
                        vo.sub_is_exceptionable = String.valueOf(1);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Sub 5";
                        vo.sub_internal_marks = "16";
                        vo.sub_external_marks = "61";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(4);
                        vo.sub_is_exceptionable = String.valueOf(1);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Sub 6";
                        vo.sub_internal_marks = "19";
                        vo.sub_external_marks = "55";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        // The 2-2 labs keep the 75 maximum and 2 credits used by labs in the other
                        // semesters.
                        vo.sub_credits = String.valueOf(2);
                        vo.sub_is_exceptionable = String.valueOf(1);
                        vo.sub_max_marks = String.valueOf(75);
                        vo.sub_name = "Lab 1";
                        // 22 + 45 = 67 of 75 here. Lab 2 below scores 22 + 41 = 63 of 75.
                        vo.sub_internal_marks = "22";
                        vo.sub_external_marks = "45";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(2);
                        vo.sub_is_exceptionable = String.valueOf(1);
                        vo.sub_max_marks = String.valueOf(75);
                        vo.sub_name = "Lab 2";
                        vo.sub_internal_marks = "22";
                        vo.sub_external_marks = "41";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        return;
                    // 3-1 has five 3-credit theory subjects, three 2-credit labs and a 2-credit
                    // seminar. That gives 5*3 + 3*2 + 2 = 23 credits.
                    case "3-1":
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Compiler Design";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Data Communication";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Principles of Programming Languages";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Database Management Systems";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Operating Systems";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(2);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(75);
                        vo.sub_name = "Compiler Design Lab";
                        vo.sub_internal_marks = "20";
                        vo.sub_external_marks = "30";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(2);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(75);
                        vo.sub_name = "Operating System & Linux Programming Lab";
                        vo.sub_internal_marks = "20";
                        vo.sub_external_marks = "30";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(2);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(75);
                        vo.sub_name = "Database Management Systems Lab";
                        vo.sub_internal_marks = "20";
                        vo.sub_external_marks = "30";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(2);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        // The seminar is the only row with a maximum of 50. Its external mark is
                        // "0", so its total comes from the internal mark alone: 30 + 0 = 30 of 50.
                        vo.sub_max_marks = String.valueOf(50);
                        vo.sub_name = "Seminar";
                        vo.sub_internal_marks = "30";
                        vo.sub_external_marks = "0";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        return;
                    // 3-2 has five 3-credit theory subjects and four 2-credit rows with the lab
                    // maximum of 75, including the IPR row. That gives 5*3 + 4*2 = 23 credits.
                    case "3-2":
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Computer Networks";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Data Ware housing and Mining";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Design and Analysis of Algorithms";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Software Engineering";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Web Technologies";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(2);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(75);
                        vo.sub_name = "Computer Networks Lab";
                        vo.sub_internal_marks = "20";
                        vo.sub_external_marks = "30";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(2);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(75);
                        vo.sub_name = "Software Engineering Lab";
                        vo.sub_internal_marks = "20";
                        vo.sub_external_marks = "30";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(2);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(75);
                        vo.sub_name = "Web Technologies Lab";
                        vo.sub_internal_marks = "20";
                        vo.sub_external_marks = "30";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(2);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(75);
                        vo.sub_name = "IPR and patents";
                        vo.sub_internal_marks = "20";
                        vo.sub_external_marks = "30";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        return;
                    // 4-1 has five 3-credit theory subjects and four 2-credit labs. That gives 5*3
                    // + 4*2 = 23 credits.
                    case "4-1":
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Cryptography and Network Security";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "UML & Design Patterns";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Mobile Computing";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        // The elective names mix spacing around the en dash: "Elective –I" here,
                        // and "Elective – II" below. They are stored exactly as written.
                        vo.sub_name = "Elective –I";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Elective – II";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(2);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(75);
                        vo.sub_name = "UML & Design Patterns Lab";
                        vo.sub_internal_marks = "20";
                        vo.sub_external_marks = "30";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(2);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(75);
                        vo.sub_name = "Mobile Application Development Lab";
                        vo.sub_internal_marks = "20";
                        vo.sub_external_marks = "30";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(2);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(75);
                        vo.sub_name = "Software Testing Lab";
                        vo.sub_internal_marks = "20";
                        vo.sub_external_marks = "30";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(2);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(75);
                        vo.sub_name = "Hadoop & BigData Lab";
                        vo.sub_internal_marks = "20";
                        vo.sub_external_marks = "30";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        return;
                    // 4-2 has four 3-credit theory subjects plus the project row. That gives 4*3 +
                    // 9 = 21 credits.
                    case "4-2":
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Elective – III";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Elective – IV";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Distributed Systems";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "Management Science";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        // The project is the heaviest row in the data. It carries 9 credits and a
                        // maximum of 200, and scores 40 + 100 = 140 of 200, the same 70% share as
                        // the 75-of-100 theory rows.
                        vo.sub_credits = String.valueOf(9);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(200);
                        vo.sub_name = "Project";
                        vo.sub_internal_marks = "40";
                        vo.sub_external_marks = "100";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        return;
                    // An unmatched semester name ends here with no rows added and no error, so the
                    // caller's list is left unchanged.
                    default:
                }
        }
    }
}
