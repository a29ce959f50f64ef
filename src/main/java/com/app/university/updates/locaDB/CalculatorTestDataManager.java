/*
 * Builds lists of UserSubjectVO rows whose credits, maximum marks and internal and external marks
 * are written into the code as decimal strings. getSubjectsData cuts a two-character branch code
 * out of the user name and creates an empty ArrayList. It then hands that list, with the
 * semester's sem_id and sem_name, to at most one private builder chosen by passYear. Each builder
 * matches the branch code and then sem_name, appends that pair's rows in a fixed order and stamps
 * every row with sem_id. Unmatched values leave the list empty. The class keeps no data besides
 * its one shared instance, so one call never affects another.
 */
package com.app.university.updates.locaDB;

import android.text.TextUtils;

import com.app.university.updates.model.UserSemisterVO;
import com.app.university.updates.model.UserSubjectVO;
import com.app.university.updates.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed sample subject rows for the percentage calculator, with marks already filled in. Nothing
 * in the app calls it. getSubjectsData picks the rows by calculator regulation id ("21", "22",
 * "23", "27", "28"), by the branch in hall-ticket characters 6-7 and by the semester name, and
 * builds fresh UserSubjectVO objects on every call.
 */
public class CalculatorTestDataManager {

    /**
     * The single shared instance. It is created lazily by getInstance and reused by every caller
     * after that.
     */
    private static CalculatorTestDataManager dataManager;

    /**
     * Private, so getInstance is the only way to get an instance. There is nothing to set up
     * because the class has no instance fields.
     */
    private CalculatorTestDataManager() {

    }

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static CalculatorTestDataManager getInstance() {
        // The field is null only before the first call. After that the test fails and the stored
        // object is returned unchanged.
        if (dataManager == null) {
            dataManager = new CalculatorTestDataManager();
        }
        return dataManager;
    }

    /**
     * Returns a list created during this call, filled with rows that are also new, so a caller may
     * change it without affecting later results. passYear picks the builder, userName gives the
     * branch code from fixed character positions, and userSemisterVO gives both the id stamped on
     * each row and the semester name that selects the rows. The result is empty when passYear, the
     * branch code or the semester name has no matching case.
     */
    public List<UserSubjectVO> getSubjectsData(String passYear, String
            userName, UserSemisterVO userSemisterVO) {
        // userSemisterVO must not be null: reading sem_id throws NullPointerException before
        // anything else runs. The builder stores this id in the sub_sem_id of every row it adds.
        String sem_id = userSemisterVO.sem_id;
        // Takes the characters at indices 5, 6 and 7. userName therefore needs at least 8
        // characters, or substring throws StringIndexOutOfBoundsException, and a null userName
        // throws NullPointerException. For example, "12345A0599" gives "A05".
        String branchCourse = userName.substring(5, 8);
        Logger.i("branchCourse", "" + branchCourse);
        // The first two characters, "12" for "12345A0599". The value goes to the log as the year.
        String batch = userName.substring(0, 2);
        Logger.e("year: " + batch);
        String querySemester = userName.substring(4, 5);

        // Starts as null, but the block below always replaces it. substring(5, 8) returns exactly
        // three characters or throws, so branchCourse is never empty here.
        String branchId = null;

        if (!TextUtils.isEmpty(branchCourse)) {
            // The first character is taken as the course letter and the other two as the branch
            // code, so "A05" splits into "A" and "05". The builders only ever compare the
            // two-character code.
            String course = branchCourse.substring(0, 1);
            branchId = branchCourse.substring(1);

            Logger.i("branchCourse", "course " + course + " branch " + branchId);
        }

        // A fresh list for this call. The chosen builder appends to it, and it is returned even
        // when nothing was added.
        List<UserSubjectVO> list = new ArrayList<>();
        // A null passYear throws NullPointerException, as any switch on a String does. A value
        // other than the five cases below reaches no builder, and the empty list is returned.
        switch (passYear) {
            case "21":
                // "21" covers branch "05" only, with named subjects for the semesters "1-1",
                // "1-2", "2-2", "3-1", "3-2", "4-1" and "4-2".
                addBTechR13JNTUHRMarks(branchId, sem_id, userSemisterVO, list);
                // Without this break control would fall into the next case, and a second builder
                // would append its rows to the same list.
                break;
            case "22":
                // "22" has data only for branch "05" and semester "2-2", with marks that vary from
                // subject to subject.
                addBTechR13JNTUHLMarks(branchId, sem_id, userSemisterVO, list);
                break;
            case "23":
                // "23" covers branch "05" for "1-1", "1-2", "3-1", "3-2", "4-1" and "4-2", with
                // the same titles and marks as "21" but no "2-2".
                addBTechR13JNTUKRMarks(branchId, sem_id, userSemisterVO, list);
                break;
            case "27":
                // "27" covers branches "01" and "05", with a first-year case named "1" and the
                // semesters "2-1" to "4-2".
                addBTechR13JNTUARMarks(branchId, sem_id, userSemisterVO, list);
                break;
            case "28":
                // "28" covers branches "01" and "05" for the semesters "2-1" to "4-2" only.
                addBTechR13JNTUALMarks(branchId, sem_id, userSemisterVO, list);
                break;
        }
        // The caller gets the only reference to this list; nothing in the class keeps hold of it.
        return list;
    }

    // Adds the subject rows of the given branch code and semester to the list.
    private void addBTechR13JNTUALMarks(String branch, String semesterId,UserSemisterVO semister, List<UserSubjectVO> subjects){

        // equals is called on branch itself, so branch must not be null. Only the exact texts "01"
        // and "05" select rows; any other code leaves the list as it was.
        if (branch.equals("01")) {

            // sem_name chooses the rows, and a null name throws NullPointerException. First-year
            // names such as "1-1" reach default, so this builder has rows for second year onward
            // only.
            switch (semister.sem_name){

                // Eight rows: six theory subjects of 3 credits and two laboratories of 2, for 6 ×
                // 3 + 2 × 2 = 22 credits. Each theory row totals 25 + 50 = 75 of 100 and each
                // laboratory 20 + 30 = 50 of 75. The semester sums to 6 × 75 + 2 × 50 = 550 of 6 ×
                // 100 + 2 × 75 = 750, about 73.3 percent as a plain ratio.
                case "2-1":

                    // --- SUBJECT: Sub – I --- "3" , "0", "100"
                    UserSubjectVO vo_S201 = new UserSubjectVO();
                    // String.valueOf on an int gives its decimal text, so sub_credits becomes "3".
                    // Every number in these rows is stored as a String.
                    vo_S201.sub_credits = String.valueOf(3);
                    vo_S201.sub_is_exceptionable = String.valueOf(0);
                    vo_S201.sub_max_marks = String.valueOf(100);
                    vo_S201.sub_name = "Sub – I";
                    vo_S201.sub_internal_marks = "25";
                    vo_S201.sub_external_marks = "50";
                    vo_S201.sub_is_leaved = "0";
                    vo_S201.sub_sem_id = semesterId;
                    // Each subject is its own object, added once. Adding one object twice and
                    // changing it in between would leave both list entries showing the later
                    // values.
                    subjects.add(vo_S201);

                    // --- SUBJECT: Sub - II --- "3" , "0", "100"
                    UserSubjectVO vo_S202 = new UserSubjectVO();
                    vo_S202.sub_credits = String.valueOf(3);
                    vo_S202.sub_is_exceptionable = String.valueOf(0);
                    vo_S202.sub_max_marks = String.valueOf(100);
                    vo_S202.sub_name = "Sub - II";
                    vo_S202.sub_internal_marks = "25";
                    vo_S202.sub_external_marks = "50";
                    vo_S202.sub_is_leaved = "0";
                    vo_S202.sub_sem_id = semesterId;
                    subjects.add(vo_S202);

                    // --- SUBJECT: Sub III --- "3" , "0", "100"
                    UserSubjectVO vo_S203 = new UserSubjectVO();
                    vo_S203.sub_credits = String.valueOf(3);
                    vo_S203.sub_is_exceptionable = String.valueOf(0);
                    vo_S203.sub_max_marks = String.valueOf(100);
                    vo_S203.sub_name = "Sub III";
                    vo_S203.sub_internal_marks = "25";
                    vo_S203.sub_external_marks = "50";
                    vo_S203.sub_is_leaved = "0";
                    vo_S203.sub_sem_id = semesterId;
                    subjects.add(vo_S203);

                    // --- SUBJECT: Sub IV --- "3" , "0", "100"
                    UserSubjectVO vo_S204 = new UserSubjectVO();
                    vo_S204.sub_credits = String.valueOf(3);
                    vo_S204.sub_is_exceptionable = String.valueOf(0);
                    vo_S204.sub_max_marks = String.valueOf(100);
                    vo_S204.sub_name = "Sub IV";
                    vo_S204.sub_internal_marks = "25";
                    vo_S204.sub_external_marks = "50";
                    vo_S204.sub_is_leaved = "0";
                    vo_S204.sub_sem_id = semesterId;
                    subjects.add(vo_S204);

                    // --- SUBJECT: Sub V --- "3" , "0", "100"
                    UserSubjectVO vo_S205 = new UserSubjectVO();
                    vo_S205.sub_credits = String.valueOf(3);
                    vo_S205.sub_is_exceptionable = String.valueOf(0);
                    vo_S205.sub_max_marks = String.valueOf(100);
                    vo_S205.sub_name = "Sub V";
                    vo_S205.sub_internal_marks = "25";
                    vo_S205.sub_external_marks = "50";
                    vo_S205.sub_is_leaved = "0";
                    vo_S205.sub_sem_id = semesterId;
                    subjects.add(vo_S205);

                    // --- SUBJECT: Sub VI --- "3" , "0", "100"
                    UserSubjectVO vo_S206 = new UserSubjectVO();
                    vo_S206.sub_credits = String.valueOf(3);
                    vo_S206.sub_is_exceptionable = String.valueOf(0);
                    vo_S206.sub_max_marks = String.valueOf(100);
                    vo_S206.sub_name = "Sub VI";
                    vo_S206.sub_internal_marks = "25";
                    vo_S206.sub_external_marks = "50";
                    vo_S206.sub_is_leaved = "0";
                    vo_S206.sub_sem_id = semesterId;
                    subjects.add(vo_S206);

                    // --- SUBJECT: Laboratory I --- "2" , "0", "75"
                    UserSubjectVO vo_LI201 = new UserSubjectVO();
                    vo_LI201.sub_credits = String.valueOf(2);
                    vo_LI201.sub_is_exceptionable = String.valueOf(0);
                    vo_LI201.sub_max_marks = String.valueOf(75);
                    vo_LI201.sub_name = "Laboratory I";
                    vo_LI201.sub_internal_marks = "20";
                    vo_LI201.sub_external_marks = "30";
                    vo_LI201.sub_is_leaved = "0";
                    vo_LI201.sub_sem_id = semesterId;
                    subjects.add(vo_LI201);

                    // --- SUBJECT: Laboratory II --- "2" , "0", "75"
                    UserSubjectVO vo_LI202 = new UserSubjectVO();
                    vo_LI202.sub_credits = String.valueOf(2);
                    vo_LI202.sub_is_exceptionable = String.valueOf(0);
                    vo_LI202.sub_max_marks = String.valueOf(75);
                    vo_LI202.sub_name = "Laboratory II";
                    vo_LI202.sub_internal_marks = "20";
                    vo_LI202.sub_external_marks = "30";
                    vo_LI202.sub_is_leaved = "0";
                    vo_LI202.sub_sem_id = semesterId;
                    subjects.add(vo_LI202);

                // Ends the "2-1" rows. Without it control would fall into "2-2", and eight more
                // rows would be appended to the same list.
                break;
                // The same eight rows as "2-1": 22 credits and 550 of 750 marks. Every case of one
                // switch shares a single scope, which is why each case declares its own variable
                // names (vo_S221 here, vo_S201 above); reusing a name inside the same switch would
                // not compile.
                case "2-2":

                    // --- SUBJECT: Sub – I --- "3" , "0", "100"
                    UserSubjectVO vo_S221 = new UserSubjectVO();
                    vo_S221.sub_credits = String.valueOf(3);
                    vo_S221.sub_is_exceptionable = String.valueOf(0);
                    vo_S221.sub_max_marks = String.valueOf(100);
                    vo_S221.sub_name = "Sub – I";
                    vo_S221.sub_internal_marks = "25";
                    vo_S221.sub_external_marks = "50";
                    vo_S221.sub_is_leaved = "0";
                    vo_S221.sub_sem_id = semesterId;
                    subjects.add(vo_S221);

                    // --- SUBJECT: Sub - II --- "3" , "0", "100"
                    UserSubjectVO vo_S222 = new UserSubjectVO();
                    vo_S222.sub_credits = String.valueOf(3);
                    vo_S222.sub_is_exceptionable = String.valueOf(0);
                    vo_S222.sub_max_marks = String.valueOf(100);
                    vo_S222.sub_name = "Sub - II";
                    vo_S222.sub_internal_marks = "25";
                    vo_S222.sub_external_marks = "50";
                    vo_S222.sub_is_leaved = "0";
                    vo_S222.sub_sem_id = semesterId;
                    subjects.add(vo_S222);

                    // --- SUBJECT: Sub III --- "3" , "0", "100"
                    UserSubjectVO vo_S223 = new UserSubjectVO();
                    vo_S223.sub_credits = String.valueOf(3);
                    vo_S223.sub_is_exceptionable = String.valueOf(0);
                    vo_S223.sub_max_marks = String.valueOf(100);
                    vo_S223.sub_name = "Sub III";
                    vo_S223.sub_internal_marks = "25";
                    vo_S223.sub_external_marks = "50";
                    vo_S223.sub_is_leaved = "0";
                    vo_S223.sub_sem_id = semesterId;
                    subjects.add(vo_S223);

                    // --- SUBJECT: Sub IV --- "3" , "0", "100"
                    UserSubjectVO vo_S224 = new UserSubjectVO();
                    vo_S224.sub_credits = String.valueOf(3);
                    vo_S224.sub_is_exceptionable = String.valueOf(0);
                    vo_S224.sub_max_marks = String.valueOf(100);
                    vo_S224.sub_name = "Sub IV";
                    vo_S224.sub_internal_marks = "25";
                    vo_S224.sub_external_marks = "50";
                    vo_S224.sub_is_leaved = "0";
                    vo_S224.sub_sem_id = semesterId;
                    subjects.add(vo_S224);

                    // --- SUBJECT: Sub V --- "3" , "0", "100"
                    UserSubjectVO vo_S225 = new UserSubjectVO();
                    vo_S225.sub_credits = String.valueOf(3);
                    vo_S225.sub_is_exceptionable = String.valueOf(0);
                    vo_S225.sub_max_marks = String.valueOf(100);
                    vo_S225.sub_name = "Sub V";
                    vo_S225.sub_internal_marks = "25";
                    vo_S225.sub_external_marks = "50";
                    vo_S225.sub_is_leaved = "0";
                    vo_S225.sub_sem_id = semesterId;
                    subjects.add(vo_S225);

                    // --- SUBJECT: Sub VI --- "3" , "0", "100"
                    UserSubjectVO vo_S226 = new UserSubjectVO();
                    vo_S226.sub_credits = String.valueOf(3);
                    vo_S226.sub_is_exceptionable = String.valueOf(0);
                    vo_S226.sub_max_marks = String.valueOf(100);
                    vo_S226.sub_name = "Sub VI";
                    vo_S226.sub_internal_marks = "25";
                    vo_S226.sub_external_marks = "50";
                    vo_S226.sub_is_leaved = "0";
                    vo_S226.sub_sem_id = semesterId;
                    subjects.add(vo_S226);

                    // --- SUBJECT: Laboratory I --- "2" , "0", "75"
                    UserSubjectVO vo_LI221 = new UserSubjectVO();
                    vo_LI221.sub_credits = String.valueOf(2);
                    vo_LI221.sub_is_exceptionable = String.valueOf(0);
                    vo_LI221.sub_max_marks = String.valueOf(75);
                    vo_LI221.sub_name = "Laboratory I";
                    vo_LI221.sub_internal_marks = "20";
                    vo_LI221.sub_external_marks = "30";
                    vo_LI221.sub_is_leaved = "0";
                    vo_LI221.sub_sem_id = semesterId;
                    subjects.add(vo_LI221);

                    // --- SUBJECT: Laboratory II --- "2" , "0", "75"
                    UserSubjectVO vo_LI222 = new UserSubjectVO();
                    vo_LI222.sub_credits = String.valueOf(2);
                    vo_LI222.sub_is_exceptionable = String.valueOf(0);
                    vo_LI222.sub_max_marks = String.valueOf(75);
                    vo_LI222.sub_name = "Laboratory II";
                    vo_LI222.sub_internal_marks = "20";
                    vo_LI222.sub_external_marks = "30";
                    vo_LI222.sub_is_leaved = "0";
                    vo_LI222.sub_sem_id = semesterId;
                    subjects.add(vo_LI222);

                break;

                // Ten rows: the eight second-year rows, then C.Viva and Audit Co. Credits are 22 +
                // 1 + 0 = 23. Marks are 550 + 30 + 15 = 595 of 750 + 60 + 30 = 840, about 70.8
                // percent.
                case "3-1":

                    // --- SUBJECT: Sub – I --- "3" , "0", "100"
                    UserSubjectVO vo_S231 = new UserSubjectVO();
                    vo_S231.sub_credits = String.valueOf(3);
                    vo_S231.sub_is_exceptionable = String.valueOf(0);
                    vo_S231.sub_max_marks = String.valueOf(100);
                    vo_S231.sub_name = "Sub – I";
                    vo_S231.sub_internal_marks = "25";
                    vo_S231.sub_external_marks = "50";
                    vo_S231.sub_is_leaved = "0";
                    vo_S231.sub_sem_id = semesterId;
                    subjects.add(vo_S231);

                    // --- SUBJECT: Sub - II --- "3" , "0", "100"
                    UserSubjectVO vo_S232 = new UserSubjectVO();
                    vo_S232.sub_credits = String.valueOf(3);
                    vo_S232.sub_is_exceptionable = String.valueOf(0);
                    vo_S232.sub_max_marks = String.valueOf(100);
                    vo_S232.sub_name = "Sub - II";
                    vo_S232.sub_internal_marks = "25";
                    vo_S232.sub_external_marks = "50";
                    vo_S232.sub_is_leaved = "0";
                    vo_S232.sub_sem_id = semesterId;
                    subjects.add(vo_S232);

                    // --- SUBJECT: Sub III --- "3" , "0", "100"
                    UserSubjectVO vo_S233 = new UserSubjectVO();
                    vo_S233.sub_credits = String.valueOf(3);
                    vo_S233.sub_is_exceptionable = String.valueOf(0);
                    vo_S233.sub_max_marks = String.valueOf(100);
                    vo_S233.sub_name = "Sub III";
                    vo_S233.sub_internal_marks = "25";
                    vo_S233.sub_external_marks = "50";
                    vo_S233.sub_is_leaved = "0";
                    vo_S233.sub_sem_id = semesterId;
                    subjects.add(vo_S233);

                    // --- SUBJECT: Sub IV --- "3" , "0", "100"
                    UserSubjectVO vo_S234 = new UserSubjectVO();
                    vo_S234.sub_credits = String.valueOf(3);
                    vo_S234.sub_is_exceptionable = String.valueOf(0);
                    vo_S234.sub_max_marks = String.valueOf(100);
                    vo_S234.sub_name = "Sub IV";
                    vo_S234.sub_internal_marks = "25";
                    vo_S234.sub_external_marks = "50";
                    vo_S234.sub_is_leaved = "0";
                    vo_S234.sub_sem_id = semesterId;
                    subjects.add(vo_S234);

                    // --- SUBJECT: Sub V --- "3" , "0", "100"
                    UserSubjectVO vo_S235 = new UserSubjectVO();
                    vo_S235.sub_credits = String.valueOf(3);
                    vo_S235.sub_is_exceptionable = String.valueOf(0);
                    vo_S235.sub_max_marks = String.valueOf(100);
                    vo_S235.sub_name = "Sub V";
                    vo_S235.sub_internal_marks = "25";
                    vo_S235.sub_external_marks = "50";
                    vo_S235.sub_is_leaved = "0";
                    vo_S235.sub_sem_id = semesterId;
                    subjects.add(vo_S235);

                    // --- SUBJECT: Sub VI --- "3" , "0", "100"
                    UserSubjectVO vo_S236 = new UserSubjectVO();
                    vo_S236.sub_credits = String.valueOf(3);
                    vo_S236.sub_is_exceptionable = String.valueOf(0);
                    vo_S236.sub_max_marks = String.valueOf(100);
                    vo_S236.sub_name = "Sub VI";
                    vo_S236.sub_internal_marks = "25";
                    vo_S236.sub_external_marks = "50";
                    vo_S236.sub_is_leaved = "0";
                    vo_S236.sub_sem_id = semesterId;
                    subjects.add(vo_S236);

                    // --- SUBJECT: Laboratory I --- "2" , "0", "75"
                    UserSubjectVO vo_LI231 = new UserSubjectVO();
                    vo_LI231.sub_credits = String.valueOf(2);
                    vo_LI231.sub_is_exceptionable = String.valueOf(0);
                    vo_LI231.sub_max_marks = String.valueOf(75);
                    vo_LI231.sub_name = "Laboratory I";
                    vo_LI231.sub_internal_marks = "20";
                    vo_LI231.sub_external_marks = "30";
                    vo_LI231.sub_is_leaved = "0";
                    vo_LI231.sub_sem_id = semesterId;
                    subjects.add(vo_LI231);

                    // --- SUBJECT: Laboratory II --- "2" , "0", "75"
                    UserSubjectVO vo_LI232 = new UserSubjectVO();
                    vo_LI232.sub_credits = String.valueOf(2);
                    vo_LI232.sub_is_exceptionable = String.valueOf(0);
                    vo_LI232.sub_max_marks = String.valueOf(75);
                    vo_LI232.sub_name = "Laboratory II";
                    vo_LI232.sub_internal_marks = "20";
                    vo_LI232.sub_external_marks = "30";
                    vo_LI232.sub_is_leaved = "0";
                    vo_LI232.sub_sem_id = semesterId;
                    subjects.add(vo_LI232);

                    // --- SUBJECT: C.Viva --- "1" , "0", "60"
                    UserSubjectVO vo_CV231 = new UserSubjectVO();
                    vo_CV231.sub_credits = String.valueOf(1);
                    vo_CV231.sub_is_exceptionable = String.valueOf(0);
                    vo_CV231.sub_max_marks = String.valueOf(60);
                    vo_CV231.sub_name = "C.Viva";
                    vo_CV231.sub_internal_marks = "30";
                    // C.Viva keeps all of its marks in the internal field. With an external mark
                    // of "0" it totals 30 of 60.
                    vo_CV231.sub_external_marks = "0";
                    vo_CV231.sub_is_leaved = "0";
                    vo_CV231.sub_sem_id = semesterId;
                    subjects.add(vo_CV231);

                    // --- SUBJECT: Audit Co --- "0" , "0", "30"
                    UserSubjectVO vo_AC231 = new UserSubjectVO();
                    // With 0 credits this row adds nothing to the semester's 23 credits, though it
                    // still has marks, 15 of 30.
                    vo_AC231.sub_credits = String.valueOf(0);
                    vo_AC231.sub_is_exceptionable = String.valueOf(0);
                    vo_AC231.sub_max_marks = String.valueOf(30);
                    vo_AC231.sub_name = "Audit Co";
                    vo_AC231.sub_internal_marks = "15";
                    vo_AC231.sub_external_marks = "0";
                    vo_AC231.sub_is_leaved = "0";
                    vo_AC231.sub_sem_id = semesterId;
                    subjects.add(vo_AC231);

                break;

                // The same ten rows as "3-1": 23 credits and 595 of 840 marks.
                case "3-2":

                    // --- SUBJECT: Sub – I --- "3" , "0", "100"
                    UserSubjectVO vo_S241 = new UserSubjectVO();
                    vo_S241.sub_credits = String.valueOf(3);
                    vo_S241.sub_is_exceptionable = String.valueOf(0);
                    vo_S241.sub_max_marks = String.valueOf(100);
                    vo_S241.sub_name = "Sub – I";
                    vo_S241.sub_internal_marks = "25";
                    vo_S241.sub_external_marks = "50";
                    vo_S241.sub_is_leaved = "0";
                    vo_S241.sub_sem_id = semesterId;
                    subjects.add(vo_S241);

                    // --- SUBJECT: Sub - II --- "3" , "0", "100"
                    UserSubjectVO vo_S242 = new UserSubjectVO();
                    vo_S242.sub_credits = String.valueOf(3);
                    vo_S242.sub_is_exceptionable = String.valueOf(0);
                    vo_S242.sub_max_marks = String.valueOf(100);
                    vo_S242.sub_name = "Sub - II";
                    vo_S242.sub_internal_marks = "25";
                    vo_S242.sub_external_marks = "50";
                    vo_S242.sub_is_leaved = "0";
                    vo_S242.sub_sem_id = semesterId;
                    subjects.add(vo_S242);

                    // --- SUBJECT: Sub III --- "3" , "0", "100"
                    UserSubjectVO vo_S243 = new UserSubjectVO();
                    vo_S243.sub_credits = String.valueOf(3);
                    vo_S243.sub_is_exceptionable = String.valueOf(0);
                    vo_S243.sub_max_marks = String.valueOf(100);
                    vo_S243.sub_name = "Sub III";
                    vo_S243.sub_internal_marks = "25";
                    vo_S243.sub_external_marks = "50";
                    vo_S243.sub_is_leaved = "0";
                    vo_S243.sub_sem_id = semesterId;
                    subjects.add(vo_S243);

                    // --- SUBJECT: Sub IV --- "3" , "0", "100"
                    UserSubjectVO vo_S244 = new UserSubjectVO();
                    vo_S244.sub_credits = String.valueOf(3);
                    vo_S244.sub_is_exceptionable = String.valueOf(0);
                    vo_S244.sub_max_marks = String.valueOf(100);
                    vo_S244.sub_name = "Sub IV";
                    vo_S244.sub_internal_marks = "25";
                    vo_S244.sub_external_marks = "50";
                    vo_S244.sub_is_leaved = "0";
                    vo_S244.sub_sem_id = semesterId;
                    subjects.add(vo_S244);

                    // --- SUBJECT: Sub V --- "3" , "0", "100"
                    UserSubjectVO vo_S245 = new UserSubjectVO();
                    vo_S245.sub_credits = String.valueOf(3);
                    vo_S245.sub_is_exceptionable = String.valueOf(0);
                    vo_S245.sub_max_marks = String.valueOf(100);
                    vo_S245.sub_name = "Sub V";
                    vo_S245.sub_internal_marks = "25";
                    vo_S245.sub_external_marks = "50";
                    vo_S245.sub_is_leaved = "0";
                    vo_S245.sub_sem_id = semesterId;
                    subjects.add(vo_S245);

                    // --- SUBJECT: Sub VI --- "3" , "0", "100"
                    UserSubjectVO vo_S246 = new UserSubjectVO();
                    vo_S246.sub_credits = String.valueOf(3);
                    vo_S246.sub_is_exceptionable = String.valueOf(0);
                    vo_S246.sub_max_marks = String.valueOf(100);
                    vo_S246.sub_name = "Sub VI";
                    vo_S246.sub_internal_marks = "25";
                    vo_S246.sub_external_marks = "50";
                    vo_S246.sub_is_leaved = "0";
                    vo_S246.sub_sem_id = semesterId;
                    subjects.add(vo_S246);

                    // --- SUBJECT: Laboratory I --- "2" , "0", "75"
                    UserSubjectVO vo_LI241 = new UserSubjectVO();
                    vo_LI241.sub_credits = String.valueOf(2);
                    vo_LI241.sub_is_exceptionable = String.valueOf(0);
                    vo_LI241.sub_max_marks = String.valueOf(75);
                    vo_LI241.sub_name = "Laboratory I";
                    vo_LI241.sub_internal_marks = "20";
                    vo_LI241.sub_external_marks = "30";
                    vo_LI241.sub_is_leaved = "0";
                    vo_LI241.sub_sem_id = semesterId;
                    subjects.add(vo_LI241);

                    // --- SUBJECT: Laboratory II --- "2" , "0", "75"
                    UserSubjectVO vo_LI242 = new UserSubjectVO();
                    vo_LI242.sub_credits = String.valueOf(2);
                    vo_LI242.sub_is_exceptionable = String.valueOf(0);
                    vo_LI242.sub_max_marks = String.valueOf(75);
                    vo_LI242.sub_name = "Laboratory II";
                    vo_LI242.sub_internal_marks = "20";
                    vo_LI242.sub_external_marks = "30";
                    vo_LI242.sub_is_leaved = "0";
                    vo_LI242.sub_sem_id = semesterId;
                    subjects.add(vo_LI242);

                    // --- SUBJECT: C.Viva --- "1" , "0", "60"
                    UserSubjectVO vo_CV241 = new UserSubjectVO();
                    vo_CV241.sub_credits = String.valueOf(1);
                    vo_CV241.sub_is_exceptionable = String.valueOf(0);
                    vo_CV241.sub_max_marks = String.valueOf(60);
                    vo_CV241.sub_name = "C.Viva";
                    vo_CV241.sub_internal_marks = "30";
                    vo_CV241.sub_external_marks = "0";
                    vo_CV241.sub_is_leaved = "0";
                    vo_CV241.sub_sem_id = semesterId;
                    subjects.add(vo_CV241);

                    // --- SUBJECT: Audit Co --- "0" , "0", "30"
                    UserSubjectVO vo_AC241 = new UserSubjectVO();
                    vo_AC241.sub_credits = String.valueOf(0);
                    vo_AC241.sub_is_exceptionable = String.valueOf(0);
                    vo_AC241.sub_max_marks = String.valueOf(30);
                    vo_AC241.sub_name = "Audit Co";
                    vo_AC241.sub_internal_marks = "15";
                    vo_AC241.sub_external_marks = "0";
                    vo_AC241.sub_is_leaved = "0";
                    vo_AC241.sub_sem_id = semesterId;
                    subjects.add(vo_AC241);

                break;

                // The eight second-year rows again, without C.Viva or Audit Co: 22 credits, 550 of
                // 750.
                case "4-1":

                    // --- SUBJECT: Sub – I --- "3" , "0", "100"
                    UserSubjectVO vo_S251 = new UserSubjectVO();
                    vo_S251.sub_credits = String.valueOf(3);
                    vo_S251.sub_is_exceptionable = String.valueOf(0);
                    vo_S251.sub_max_marks = String.valueOf(100);
                    vo_S251.sub_name = "Sub – I";
                    vo_S251.sub_internal_marks = "25";
                    vo_S251.sub_external_marks = "50";
                    vo_S251.sub_is_leaved = "0";
                    vo_S251.sub_sem_id = semesterId;
                    subjects.add(vo_S251);

                    // --- SUBJECT: Sub - II --- "3" , "0", "100"
                    UserSubjectVO vo_S252 = new UserSubjectVO();
                    vo_S252.sub_credits = String.valueOf(3);
                    vo_S252.sub_is_exceptionable = String.valueOf(0);
                    vo_S252.sub_max_marks = String.valueOf(100);
                    vo_S252.sub_name = "Sub - II";
                    vo_S252.sub_internal_marks = "25";
                    vo_S252.sub_external_marks = "50";
                    vo_S252.sub_is_leaved = "0";
                    vo_S252.sub_sem_id = semesterId;
                    subjects.add(vo_S252);

                    // --- SUBJECT: Sub III --- "3" , "0", "100"
                    UserSubjectVO vo_S253 = new UserSubjectVO();
                    vo_S253.sub_credits = String.valueOf(3);
                    vo_S253.sub_is_exceptionable = String.valueOf(0);
                    vo_S253.sub_max_marks = String.valueOf(100);
                    vo_S253.sub_name = "Sub III";
                    vo_S253.sub_internal_marks = "25";
                    vo_S253.sub_external_marks = "50";
                    vo_S253.sub_is_leaved = "0";
                    vo_S253.sub_sem_id = semesterId;
                    subjects.add(vo_S253);

                    // --- SUBJECT: Sub IV --- "3" , "0", "100"
                    UserSubjectVO vo_S254 = new UserSubjectVO();
                    vo_S254.sub_credits = String.valueOf(3);
                    vo_S254.sub_is_exceptionable = String.valueOf(0);
                    vo_S254.sub_max_marks = String.valueOf(100);
                    vo_S254.sub_name = "Sub IV";
                    vo_S254.sub_internal_marks = "25";
                    vo_S254.sub_external_marks = "50";
                    vo_S254.sub_is_leaved = "0";
                    vo_S254.sub_sem_id = semesterId;
                    subjects.add(vo_S254);

                    // --- SUBJECT: Sub V --- "3" , "0", "100"
                    UserSubjectVO vo_S255 = new UserSubjectVO();
                    vo_S255.sub_credits = String.valueOf(3);
                    vo_S255.sub_is_exceptionable = String.valueOf(0);
                    vo_S255.sub_max_marks = String.valueOf(100);
                    vo_S255.sub_name = "Sub V";
                    vo_S255.sub_internal_marks = "25";
                    vo_S255.sub_external_marks = "50";
                    vo_S255.sub_is_leaved = "0";
                    vo_S255.sub_sem_id = semesterId;
                    subjects.add(vo_S255);

                    // --- SUBJECT: Sub VI --- "3" , "0", "100"
                    UserSubjectVO vo_S256 = new UserSubjectVO();
                    vo_S256.sub_credits = String.valueOf(3);
                    vo_S256.sub_is_exceptionable = String.valueOf(0);
                    vo_S256.sub_max_marks = String.valueOf(100);
                    vo_S256.sub_name = "Sub VI";
                    vo_S256.sub_internal_marks = "25";
                    vo_S256.sub_external_marks = "50";
                    vo_S256.sub_is_leaved = "0";
                    vo_S256.sub_sem_id = semesterId;
                    subjects.add(vo_S256);

                    // --- SUBJECT: Laboratory I --- "2" , "0", "75"
                    UserSubjectVO vo_LI251 = new UserSubjectVO();
                    vo_LI251.sub_credits = String.valueOf(2);
                    vo_LI251.sub_is_exceptionable = String.valueOf(0);
                    vo_LI251.sub_max_marks = String.valueOf(75);
                    vo_LI251.sub_name = "Laboratory I";
                    vo_LI251.sub_internal_marks = "20";
                    vo_LI251.sub_external_marks = "30";
                    vo_LI251.sub_is_leaved = "0";
                    vo_LI251.sub_sem_id = semesterId;
                    subjects.add(vo_LI251);

                    // --- SUBJECT: Laboratory II --- "2" , "0", "75"
                    UserSubjectVO vo_LI252 = new UserSubjectVO();
                    vo_LI252.sub_credits = String.valueOf(2);
                    vo_LI252.sub_is_exceptionable = String.valueOf(0);
                    vo_LI252.sub_max_marks = String.valueOf(75);
                    vo_LI252.sub_name = "Laboratory II";
                    vo_LI252.sub_internal_marks = "20";
                    vo_LI252.sub_external_marks = "30";
                    vo_LI252.sub_is_leaved = "0";
                    vo_LI252.sub_sem_id = semesterId;
                    subjects.add(vo_LI252);

                break;

                // Six final-year rows: three theory subjects, Seminar, Survey Camp and Project.
                // Credits are 3 × 3 + 2 + 2 + 10 = 23. Marks are 3 × 75 + 30 + 30 + 140 = 425 of 3
                // × 100 + 50 + 50 + 200 = 600, about 70.8 percent.
                case "4-2":

                    // --- SUBJECT: Sub – I --- "3" , "0", "100"
                    UserSubjectVO vo_S261 = new UserSubjectVO();
                    vo_S261.sub_credits = String.valueOf(3);
                    vo_S261.sub_is_exceptionable = String.valueOf(0);
                    vo_S261.sub_max_marks = String.valueOf(100);
                    vo_S261.sub_name = "Sub – I";
                    vo_S261.sub_internal_marks = "25";
                    vo_S261.sub_external_marks = "50";
                    vo_S261.sub_is_leaved = "0";
                    vo_S261.sub_sem_id = semesterId;
                    subjects.add(vo_S261);

                    // --- SUBJECT: Sub - II --- "3" , "0", "100"
                    UserSubjectVO vo_S262 = new UserSubjectVO();
                    vo_S262.sub_credits = String.valueOf(3);
                    vo_S262.sub_is_exceptionable = String.valueOf(0);
                    vo_S262.sub_max_marks = String.valueOf(100);
                    vo_S262.sub_name = "Sub - II";
                    vo_S262.sub_internal_marks = "25";
                    vo_S262.sub_external_marks = "50";
                    vo_S262.sub_is_leaved = "0";
                    vo_S262.sub_sem_id = semesterId;
                    subjects.add(vo_S262);

                    // --- SUBJECT: Sub III --- "3" , "0", "100"
                    UserSubjectVO vo_S263 = new UserSubjectVO();
                    vo_S263.sub_credits = String.valueOf(3);
                    vo_S263.sub_is_exceptionable = String.valueOf(0);
                    vo_S263.sub_max_marks = String.valueOf(100);
                    vo_S263.sub_name = "Sub III";
                    vo_S263.sub_internal_marks = "25";
                    vo_S263.sub_external_marks = "50";
                    vo_S263.sub_is_leaved = "0";
                    vo_S263.sub_sem_id = semesterId;
                    subjects.add(vo_S263);

                    // --- SUBJECT: Seminar --- "2" , "0", "50"
                    UserSubjectVO vo_SE261 = new UserSubjectVO();
                    vo_SE261.sub_credits = String.valueOf(2);
                    vo_SE261.sub_is_exceptionable = String.valueOf(0);
                    vo_SE261.sub_max_marks = String.valueOf(50);
                    vo_SE261.sub_name = "Seminar";
                    // Seminar has only an internal mark, 30 of 50.
                    vo_SE261.sub_internal_marks = "30";
                    vo_SE261.sub_external_marks = "0";
                    vo_SE261.sub_is_leaved = "0";
                    vo_SE261.sub_sem_id = semesterId;
                    subjects.add(vo_SE261);

                    // --- SUBJECT: Survey Camp --- "2" , "0", "50"
                    UserSubjectVO vo_SC261 = new UserSubjectVO();
                    vo_SC261.sub_credits = String.valueOf(2);
                    vo_SC261.sub_is_exceptionable = String.valueOf(0);
                    vo_SC261.sub_max_marks = String.valueOf(50);
                    vo_SC261.sub_name = "Survey Camp";
                    // Here Survey Camp's 30 is an internal mark with external "0". The "27"
                    // builder stores the same 30 as the external mark instead.
                    vo_SC261.sub_internal_marks = "30";
                    vo_SC261.sub_external_marks = "0";
                    vo_SC261.sub_is_leaved = "0";
                    vo_SC261.sub_sem_id = semesterId;
                    subjects.add(vo_SC261);

                    // --- SUBJECT: Project --- "10" , "0", "200"
                    UserSubjectVO vo_P261 = new UserSubjectVO();
                    // Project carries 10 of the semester's 23 credits. Its 40 + 100 = 140 of 200
                    // is the largest mark total among these six rows.
                    vo_P261.sub_credits = String.valueOf(10);
                    vo_P261.sub_is_exceptionable = String.valueOf(0);
                    vo_P261.sub_max_marks = String.valueOf(200);
                    vo_P261.sub_name = "Project";
                    vo_P261.sub_internal_marks = "40";
                    vo_P261.sub_external_marks = "100";
                    vo_P261.sub_is_leaved = "0";
                    vo_P261.sub_sem_id = semesterId;
                    subjects.add(vo_P261);

                break;

                // Any other semester name, including every first-year name, adds no rows.
                default:
                break;
            }

        } else if (branch.equals("05")) {

            // Branch "05" repeats the "01" rows except in three places: both second-year semesters
            // gain an Audit Co row, and the final year drops Survey Camp and raises Project to 12
            // credits. These variable names can match the "01" switch because that switch sits in
            // the other branch of the if.
            switch (semister.sem_name){

                // Nine rows: the eight of branch "01" plus Audit Co. Credits stay 22 because Audit
                // Co has 0. Marks become 550 + 15 = 565 of 750 + 30 = 780, about 72.4 percent.
                case "2-1":

                    new UserSubjectVO();

                    // --- SUBJECT: Sub – I --- "3" , "0", "100"
                    UserSubjectVO vo_S201 = new UserSubjectVO();
                    vo_S201.sub_credits = String.valueOf(3);
                    vo_S201.sub_is_exceptionable = String.valueOf(0);
                    vo_S201.sub_max_marks = String.valueOf(100);
                    vo_S201.sub_name = "Sub – I";
                    vo_S201.sub_internal_marks = "25";
                    vo_S201.sub_external_marks = "50";
                    vo_S201.sub_is_leaved = "0";
                    vo_S201.sub_sem_id = semesterId;
                    subjects.add(vo_S201);

                    // --- SUBJECT: Sub - II --- "3" , "0", "100"
                    UserSubjectVO vo_S202 = new UserSubjectVO();
                    vo_S202.sub_credits = String.valueOf(3);
                    vo_S202.sub_is_exceptionable = String.valueOf(0);
                    vo_S202.sub_max_marks = String.valueOf(100);
                    vo_S202.sub_name = "Sub - II";
                    vo_S202.sub_internal_marks = "25";
                    vo_S202.sub_external_marks = "50";
                    vo_S202.sub_is_leaved = "0";
                    vo_S202.sub_sem_id = semesterId;
                    subjects.add(vo_S202);

                    // --- SUBJECT: Sub III --- "3" , "0", "100"
                    UserSubjectVO vo_S203 = new UserSubjectVO();
                    vo_S203.sub_credits = String.valueOf(3);
                    vo_S203.sub_is_exceptionable = String.valueOf(0);
                    vo_S203.sub_max_marks = String.valueOf(100);
                    vo_S203.sub_name = "Sub III";
                    vo_S203.sub_internal_marks = "25";
                    vo_S203.sub_external_marks = "50";
                    vo_S203.sub_is_leaved = "0";
                    vo_S203.sub_sem_id = semesterId;
                    subjects.add(vo_S203);

                    // --- SUBJECT: Sub IV --- "3" , "0", "100"
                    UserSubjectVO vo_S204 = new UserSubjectVO();
                    vo_S204.sub_credits = String.valueOf(3);
                    vo_S204.sub_is_exceptionable = String.valueOf(0);
                    vo_S204.sub_max_marks = String.valueOf(100);
                    vo_S204.sub_name = "Sub IV";
                    vo_S204.sub_internal_marks = "25";
                    vo_S204.sub_external_marks = "50";
                    vo_S204.sub_is_leaved = "0";
                    vo_S204.sub_sem_id = semesterId;
                    subjects.add(vo_S204);

                    // --- SUBJECT: Sub V --- "3" , "0", "100"
                    UserSubjectVO vo_S205 = new UserSubjectVO();
                    vo_S205.sub_credits = String.valueOf(3);
                    vo_S205.sub_is_exceptionable = String.valueOf(0);
                    vo_S205.sub_max_marks = String.valueOf(100);
                    vo_S205.sub_name = "Sub V";
                    vo_S205.sub_internal_marks = "25";
                    vo_S205.sub_external_marks = "50";
                    vo_S205.sub_is_leaved = "0";
                    vo_S205.sub_sem_id = semesterId;
                    subjects.add(vo_S205);

                    // --- SUBJECT: Sub VI --- "3" , "0", "100"
                    UserSubjectVO vo_S206 = new UserSubjectVO();
                    vo_S206.sub_credits = String.valueOf(3);
                    vo_S206.sub_is_exceptionable = String.valueOf(0);
                    vo_S206.sub_max_marks = String.valueOf(100);
                    vo_S206.sub_name = "Sub VI";
                    vo_S206.sub_internal_marks = "25";
                    vo_S206.sub_external_marks = "50";
                    vo_S206.sub_is_leaved = "0";
                    vo_S206.sub_sem_id = semesterId;
                    subjects.add(vo_S206);

                    // --- SUBJECT: Laboratory I --- "2" , "0", "75"
                    UserSubjectVO vo_LI201 = new UserSubjectVO();
                    vo_LI201.sub_credits = String.valueOf(2);
                    vo_LI201.sub_is_exceptionable = String.valueOf(0);
                    vo_LI201.sub_max_marks = String.valueOf(75);
                    vo_LI201.sub_name = "Laboratory I";
                    vo_LI201.sub_internal_marks = "20";
                    vo_LI201.sub_external_marks = "30";
                    vo_LI201.sub_is_leaved = "0";
                    vo_LI201.sub_sem_id = semesterId;
                    subjects.add(vo_LI201);

                    // --- SUBJECT: Laboratory II --- "2" , "0", "75"
                    UserSubjectVO vo_LI202 = new UserSubjectVO();
                    vo_LI202.sub_credits = String.valueOf(2);
                    vo_LI202.sub_is_exceptionable = String.valueOf(0);
                    vo_LI202.sub_max_marks = String.valueOf(75);
                    vo_LI202.sub_name = "Laboratory II";
                    vo_LI202.sub_internal_marks = "20";
                    vo_LI202.sub_external_marks = "30";
                    vo_LI202.sub_is_leaved = "0";
                    vo_LI202.sub_sem_id = semesterId;
                    subjects.add(vo_LI202);

                    // --- SUBJECT: Audit Co --- "0" , "0", "30"
                    UserSubjectVO vo_AC201 = new UserSubjectVO();
                    // Zero credits again, so the 22-credit total is unchanged while 15 of 30 is
                    // added to the marks.
                    vo_AC201.sub_credits = String.valueOf(0);
                    vo_AC201.sub_is_exceptionable = String.valueOf(0);
                    vo_AC201.sub_max_marks = String.valueOf(30);
                    vo_AC201.sub_name = "Audit Co";
                    vo_AC201.sub_internal_marks = "15";
                    vo_AC201.sub_external_marks = "0";
                    vo_AC201.sub_is_leaved = "0";
                    vo_AC201.sub_sem_id = semesterId;
                    subjects.add(vo_AC201);

                // Without this break the "2-2" rows would follow, doubling the semester to
                // eighteen rows.
                break;
                // The same nine rows as this branch's "2-1": 22 credits, 565 of 780.
                case "2-2":

                    // --- SUBJECT: Sub – I --- "3" , "0", "100"
                    UserSubjectVO vo_S221 = new UserSubjectVO();
                    vo_S221.sub_credits = String.valueOf(3);
                    vo_S221.sub_is_exceptionable = String.valueOf(0);
                    vo_S221.sub_max_marks = String.valueOf(100);
                    vo_S221.sub_name = "Sub – I";
                    vo_S221.sub_internal_marks = "25";
                    vo_S221.sub_external_marks = "50";
                    vo_S221.sub_is_leaved = "0";
                    vo_S221.sub_sem_id = semesterId;
                    subjects.add(vo_S221);

                    // --- SUBJECT: Sub - II --- "3" , "0", "100"
                    UserSubjectVO vo_S222 = new UserSubjectVO();
                    vo_S222.sub_credits = String.valueOf(3);
                    vo_S222.sub_is_exceptionable = String.valueOf(0);
                    vo_S222.sub_max_marks = String.valueOf(100);
                    vo_S222.sub_name = "Sub - II";
                    vo_S222.sub_internal_marks = "25";
                    vo_S222.sub_external_marks = "50";
                    vo_S222.sub_is_leaved = "0";
                    vo_S222.sub_sem_id = semesterId;
                    subjects.add(vo_S222);

                    // --- SUBJECT: Sub III --- "3" , "0", "100"
                    UserSubjectVO vo_S223 = new UserSubjectVO();
                    vo_S223.sub_credits = String.valueOf(3);
                    vo_S223.sub_is_exceptionable = String.valueOf(0);
                    vo_S223.sub_max_marks = String.valueOf(100);
                    vo_S223.sub_name = "Sub III";
                    vo_S223.sub_internal_marks = "25";
                    vo_S223.sub_external_marks = "50";
                    vo_S223.sub_is_leaved = "0";
                    vo_S223.sub_sem_id = semesterId;
                    subjects.add(vo_S223);

                    // --- SUBJECT: Sub IV --- "3" , "0", "100"
                    UserSubjectVO vo_S224 = new UserSubjectVO();
                    vo_S224.sub_credits = String.valueOf(3);
                    vo_S224.sub_is_exceptionable = String.valueOf(0);
                    vo_S224.sub_max_marks = String.valueOf(100);
                    vo_S224.sub_name = "Sub IV";
                    vo_S224.sub_internal_marks = "25";
                    vo_S224.sub_external_marks = "50";
                    vo_S224.sub_is_leaved = "0";
                    vo_S224.sub_sem_id = semesterId;
                    subjects.add(vo_S224);

                    // --- SUBJECT: Sub V --- "3" , "0", "100"
                    UserSubjectVO vo_S225 = new UserSubjectVO();
                    vo_S225.sub_credits = String.valueOf(3);
                    vo_S225.sub_is_exceptionable = String.valueOf(0);
                    vo_S225.sub_max_marks = String.valueOf(100);
                    vo_S225.sub_name = "Sub V";
                    vo_S225.sub_internal_marks = "25";
                    vo_S225.sub_external_marks = "50";
                    vo_S225.sub_is_leaved = "0";
                    vo_S225.sub_sem_id = semesterId;
                    subjects.add(vo_S225);

                    // --- SUBJECT: Sub VI --- "3" , "0", "100"
                    UserSubjectVO vo_S226 = new UserSubjectVO();
                    vo_S226.sub_credits = String.valueOf(3);
                    vo_S226.sub_is_exceptionable = String.valueOf(0);
                    vo_S226.sub_max_marks = String.valueOf(100);
                    vo_S226.sub_name = "Sub VI";
                    vo_S226.sub_internal_marks = "25";
                    vo_S226.sub_external_marks = "50";
                    vo_S226.sub_is_leaved = "0";
                    vo_S226.sub_sem_id = semesterId;
                    subjects.add(vo_S226);

                    // --- SUBJECT: Laboratory I --- "2" , "0", "75"
                    UserSubjectVO vo_LI221 = new UserSubjectVO();
                    vo_LI221.sub_credits = String.valueOf(2);
                    vo_LI221.sub_is_exceptionable = String.valueOf(0);
                    vo_LI221.sub_max_marks = String.valueOf(75);
                    vo_LI221.sub_name = "Laboratory I";
                    vo_LI221.sub_internal_marks = "20";
                    vo_LI221.sub_external_marks = "30";
                    vo_LI221.sub_is_leaved = "0";
                    vo_LI221.sub_sem_id = semesterId;
                    subjects.add(vo_LI221);

                    // --- SUBJECT: Laboratory II --- "2" , "0", "75"
                    UserSubjectVO vo_LI222 = new UserSubjectVO();
                    vo_LI222.sub_credits = String.valueOf(2);
                    vo_LI222.sub_is_exceptionable = String.valueOf(0);
                    vo_LI222.sub_max_marks = String.valueOf(75);
                    vo_LI222.sub_name = "Laboratory II";
                    vo_LI222.sub_internal_marks = "20";
                    vo_LI222.sub_external_marks = "30";
                    vo_LI222.sub_is_leaved = "0";
                    vo_LI222.sub_sem_id = semesterId;
                    subjects.add(vo_LI222);

                    // --- SUBJECT: Audit Co --- "0" , "0", "30"
                    UserSubjectVO vo_AC221 = new UserSubjectVO();
                    vo_AC221.sub_credits = String.valueOf(0);
                    vo_AC221.sub_is_exceptionable = String.valueOf(0);
                    vo_AC221.sub_max_marks = String.valueOf(30);
                    vo_AC221.sub_name = "Audit Co";
                    vo_AC221.sub_internal_marks = "15";
                    vo_AC221.sub_external_marks = "0";
                    vo_AC221.sub_is_leaved = "0";
                    vo_AC221.sub_sem_id = semesterId;
                    subjects.add(vo_AC221);

                break;

                // Ten rows, the same as branch "01" in "3-1": 23 credits, 595 of 840.
                case "3-1":

                    // --- SUBJECT: Sub – I --- "3" , "0", "100"
                    UserSubjectVO vo_S231 = new UserSubjectVO();
                    vo_S231.sub_credits = String.valueOf(3);
                    vo_S231.sub_is_exceptionable = String.valueOf(0);
                    vo_S231.sub_max_marks = String.valueOf(100);
                    vo_S231.sub_name = "Sub – I";
                    vo_S231.sub_internal_marks = "25";
                    vo_S231.sub_external_marks = "50";
                    vo_S231.sub_is_leaved = "0";
                    vo_S231.sub_sem_id = semesterId;
                    subjects.add(vo_S231);

                    // --- SUBJECT: Sub - II --- "3" , "0", "100"
                    UserSubjectVO vo_S232 = new UserSubjectVO();
                    vo_S232.sub_credits = String.valueOf(3);
                    vo_S232.sub_is_exceptionable = String.valueOf(0);
                    vo_S232.sub_max_marks = String.valueOf(100);
                    vo_S232.sub_name = "Sub - II";
                    vo_S232.sub_internal_marks = "25";
                    vo_S232.sub_external_marks = "50";
                    vo_S232.sub_is_leaved = "0";
                    vo_S232.sub_sem_id = semesterId;
                    subjects.add(vo_S232);

                    // --- SUBJECT: Sub III --- "3" , "0", "100"
                    UserSubjectVO vo_S233 = new UserSubjectVO();
                    vo_S233.sub_credits = String.valueOf(3);
                    vo_S233.sub_is_exceptionable = String.valueOf(0);
                    vo_S233.sub_max_marks = String.valueOf(100);
                    vo_S233.sub_name = "Sub III";
                    vo_S233.sub_internal_marks = "25";
                    vo_S233.sub_external_marks = "50";
                    vo_S233.sub_is_leaved = "0";
                    vo_S233.sub_sem_id = semesterId;
                    subjects.add(vo_S233);

                    // --- SUBJECT: Sub IV --- "3" , "0", "100"
                    UserSubjectVO vo_S234 = new UserSubjectVO();
                    vo_S234.sub_credits = String.valueOf(3);
                    vo_S234.sub_is_exceptionable = String.valueOf(0);
                    vo_S234.sub_max_marks = String.valueOf(100);
                    vo_S234.sub_name = "Sub IV";
                    vo_S234.sub_internal_marks = "25";
                    vo_S234.sub_external_marks = "50";
                    vo_S234.sub_is_leaved = "0";
                    vo_S234.sub_sem_id = semesterId;
                    subjects.add(vo_S234);

                    // --- SUBJECT: Sub V --- "3" , "0", "100"
                    UserSubjectVO vo_S235 = new UserSubjectVO();
                    vo_S235.sub_credits = String.valueOf(3);
                    vo_S235.sub_is_exceptionable = String.valueOf(0);
                    vo_S235.sub_max_marks = String.valueOf(100);
                    vo_S235.sub_name = "Sub V";
                    vo_S235.sub_internal_marks = "25";
                    vo_S235.sub_external_marks = "50";
                    vo_S235.sub_is_leaved = "0";
                    vo_S235.sub_sem_id = semesterId;
                    subjects.add(vo_S235);

                    // --- SUBJECT: Sub VI --- "3" , "0", "100"
                    UserSubjectVO vo_S236 = new UserSubjectVO();
                    vo_S236.sub_credits = String.valueOf(3);
                    vo_S236.sub_is_exceptionable = String.valueOf(0);
                    vo_S236.sub_max_marks = String.valueOf(100);
                    vo_S236.sub_name = "Sub VI";
                    vo_S236.sub_internal_marks = "25";
                    vo_S236.sub_external_marks = "50";
                    vo_S236.sub_is_leaved = "0";
                    vo_S236.sub_sem_id = semesterId;
                    subjects.add(vo_S236);

                    // --- SUBJECT: Laboratory I --- "2" , "0", "75"
                    UserSubjectVO vo_LI231 = new UserSubjectVO();
                    vo_LI231.sub_credits = String.valueOf(2);
                    vo_LI231.sub_is_exceptionable = String.valueOf(0);
                    vo_LI231.sub_max_marks = String.valueOf(75);
                    vo_LI231.sub_name = "Laboratory I";
                    vo_LI231.sub_internal_marks = "20";
                    vo_LI231.sub_external_marks = "30";
                    vo_LI231.sub_is_leaved = "0";
                    vo_LI231.sub_sem_id = semesterId;
                    subjects.add(vo_LI231);

                    // --- SUBJECT: Laboratory II --- "2" , "0", "75"
                    UserSubjectVO vo_LI232 = new UserSubjectVO();
                    vo_LI232.sub_credits = String.valueOf(2);
                    vo_LI232.sub_is_exceptionable = String.valueOf(0);
                    vo_LI232.sub_max_marks = String.valueOf(75);
                    vo_LI232.sub_name = "Laboratory II";
                    vo_LI232.sub_internal_marks = "20";
                    vo_LI232.sub_external_marks = "30";
                    vo_LI232.sub_is_leaved = "0";
                    vo_LI232.sub_sem_id = semesterId;
                    subjects.add(vo_LI232);

                    // --- SUBJECT: C.Viva --- "1" , "0", "60"
                    UserSubjectVO vo_CV231 = new UserSubjectVO();
                    // C.Viva's 1 credit is what lifts the semester from 22 to 23 credits.
                    vo_CV231.sub_credits = String.valueOf(1);
                    vo_CV231.sub_is_exceptionable = String.valueOf(0);
                    vo_CV231.sub_max_marks = String.valueOf(60);
                    vo_CV231.sub_name = "C.Viva";
                    vo_CV231.sub_internal_marks = "30";
                    vo_CV231.sub_external_marks = "0";
                    vo_CV231.sub_is_leaved = "0";
                    vo_CV231.sub_sem_id = semesterId;
                    subjects.add(vo_CV231);

                    // --- SUBJECT: Audit Co --- "0" , "0", "30"
                    UserSubjectVO vo_AC231 = new UserSubjectVO();
                    vo_AC231.sub_credits = String.valueOf(0);
                    vo_AC231.sub_is_exceptionable = String.valueOf(0);
                    vo_AC231.sub_max_marks = String.valueOf(30);
                    vo_AC231.sub_name = "Audit Co";
                    vo_AC231.sub_internal_marks = "15";
                    vo_AC231.sub_external_marks = "0";
                    vo_AC231.sub_is_leaved = "0";
                    vo_AC231.sub_sem_id = semesterId;
                    subjects.add(vo_AC231);

                break;

                // The same ten rows again: 23 credits, 595 of 840.
                case "3-2":

                    // --- SUBJECT: Sub – I --- "3" , "0", "100"
                    UserSubjectVO vo_S241 = new UserSubjectVO();
                    vo_S241.sub_credits = String.valueOf(3);
                    vo_S241.sub_is_exceptionable = String.valueOf(0);
                    vo_S241.sub_max_marks = String.valueOf(100);
                    vo_S241.sub_name = "Sub – I";
                    vo_S241.sub_internal_marks = "25";
                    vo_S241.sub_external_marks = "50";
                    vo_S241.sub_is_leaved = "0";
                    vo_S241.sub_sem_id = semesterId;
                    subjects.add(vo_S241);

                    // --- SUBJECT: Sub - II --- "3" , "0", "100"
                    UserSubjectVO vo_S242 = new UserSubjectVO();
                    vo_S242.sub_credits = String.valueOf(3);
                    vo_S242.sub_is_exceptionable = String.valueOf(0);
                    vo_S242.sub_max_marks = String.valueOf(100);
                    vo_S242.sub_name = "Sub - II";
                    vo_S242.sub_internal_marks = "25";
                    vo_S242.sub_external_marks = "50";
                    vo_S242.sub_is_leaved = "0";
                    vo_S242.sub_sem_id = semesterId;
                    subjects.add(vo_S242);

                    // --- SUBJECT: Sub III --- "3" , "0", "100"
                    UserSubjectVO vo_S243 = new UserSubjectVO();
                    vo_S243.sub_credits = String.valueOf(3);
                    vo_S243.sub_is_exceptionable = String.valueOf(0);
                    vo_S243.sub_max_marks = String.valueOf(100);
                    vo_S243.sub_name = "Sub III";
                    vo_S243.sub_internal_marks = "25";
                    vo_S243.sub_external_marks = "50";
                    vo_S243.sub_is_leaved = "0";
                    vo_S243.sub_sem_id = semesterId;
                    subjects.add(vo_S243);

                    // --- SUBJECT: Sub IV --- "3" , "0", "100"
                    UserSubjectVO vo_S244 = new UserSubjectVO();
                    vo_S244.sub_credits = String.valueOf(3);
                    vo_S244.sub_is_exceptionable = String.valueOf(0);
                    vo_S244.sub_max_marks = String.valueOf(100);
                    vo_S244.sub_name = "Sub IV";
                    vo_S244.sub_internal_marks = "25";
                    vo_S244.sub_external_marks = "50";
                    vo_S244.sub_is_leaved = "0";
                    vo_S244.sub_sem_id = semesterId;
                    subjects.add(vo_S244);

                    // --- SUBJECT: Sub V --- "3" , "0", "100"
                    UserSubjectVO vo_S245 = new UserSubjectVO();
                    vo_S245.sub_credits = String.valueOf(3);
                    vo_S245.sub_is_exceptionable = String.valueOf(0);
                    vo_S245.sub_max_marks = String.valueOf(100);
                    vo_S245.sub_name = "Sub V";
                    vo_S245.sub_internal_marks = "25";
                    vo_S245.sub_external_marks = "50";
                    vo_S245.sub_is_leaved = "0";
                    vo_S245.sub_sem_id = semesterId;
                    subjects.add(vo_S245);

                    // --- SUBJECT: Sub VI --- "3" , "0", "100"
                    UserSubjectVO vo_S246 = new UserSubjectVO();
                    vo_S246.sub_credits = String.valueOf(3);
                    vo_S246.sub_is_exceptionable = String.valueOf(0);
                    vo_S246.sub_max_marks = String.valueOf(100);
                    vo_S246.sub_name = "Sub VI";
                    vo_S246.sub_internal_marks = "25";
                    vo_S246.sub_external_marks = "50";
                    vo_S246.sub_is_leaved = "0";
                    vo_S246.sub_sem_id = semesterId;
                    subjects.add(vo_S246);

                    // --- SUBJECT: Laboratory I --- "2" , "0", "75"
                    UserSubjectVO vo_LI241 = new UserSubjectVO();
                    vo_LI241.sub_credits = String.valueOf(2);
                    vo_LI241.sub_is_exceptionable = String.valueOf(0);
                    vo_LI241.sub_max_marks = String.valueOf(75);
                    vo_LI241.sub_name = "Laboratory I";
                    vo_LI241.sub_internal_marks = "20";
                    vo_LI241.sub_external_marks = "30";
                    vo_LI241.sub_is_leaved = "0";
                    vo_LI241.sub_sem_id = semesterId;
                    subjects.add(vo_LI241);

                    // --- SUBJECT: Laboratory II --- "2" , "0", "75"
                    UserSubjectVO vo_LI242 = new UserSubjectVO();
                    vo_LI242.sub_credits = String.valueOf(2);
                    vo_LI242.sub_is_exceptionable = String.valueOf(0);
                    vo_LI242.sub_max_marks = String.valueOf(75);
                    vo_LI242.sub_name = "Laboratory II";
                    vo_LI242.sub_internal_marks = "20";
                    vo_LI242.sub_external_marks = "30";
                    vo_LI242.sub_is_leaved = "0";
                    vo_LI242.sub_sem_id = semesterId;
                    subjects.add(vo_LI242);

                    // --- SUBJECT: C.Viva --- "1" , "0", "60"
                    UserSubjectVO vo_CV241 = new UserSubjectVO();
                    vo_CV241.sub_credits = String.valueOf(1);
                    vo_CV241.sub_is_exceptionable = String.valueOf(0);
                    vo_CV241.sub_max_marks = String.valueOf(60);
                    vo_CV241.sub_name = "C.Viva";
                    vo_CV241.sub_internal_marks = "30";
                    vo_CV241.sub_external_marks = "0";
                    vo_CV241.sub_is_leaved = "0";
                    vo_CV241.sub_sem_id = semesterId;
                    subjects.add(vo_CV241);

                    // --- SUBJECT: Audit Co --- "0" , "0", "30"
                    UserSubjectVO vo_AC241 = new UserSubjectVO();
                    vo_AC241.sub_credits = String.valueOf(0);
                    vo_AC241.sub_is_exceptionable = String.valueOf(0);
                    vo_AC241.sub_max_marks = String.valueOf(30);
                    vo_AC241.sub_name = "Audit Co";
                    vo_AC241.sub_internal_marks = "15";
                    vo_AC241.sub_external_marks = "0";
                    vo_AC241.sub_is_leaved = "0";
                    vo_AC241.sub_sem_id = semesterId;
                    subjects.add(vo_AC241);

                break;

                // Eight rows with no Audit Co, unlike this branch's second year: 22 credits, 550
                // of 750.
                case "4-1":

                    // --- SUBJECT: Sub – I --- "3" , "0", "100"
                    UserSubjectVO vo_S251 = new UserSubjectVO();
                    vo_S251.sub_credits = String.valueOf(3);
                    vo_S251.sub_is_exceptionable = String.valueOf(0);
                    vo_S251.sub_max_marks = String.valueOf(100);
                    vo_S251.sub_name = "Sub – I";
                    vo_S251.sub_internal_marks = "25";
                    vo_S251.sub_external_marks = "50";
                    vo_S251.sub_is_leaved = "0";
                    vo_S251.sub_sem_id = semesterId;
                    subjects.add(vo_S251);

                    // --- SUBJECT: Sub - II --- "3" , "0", "100"
                    UserSubjectVO vo_S252 = new UserSubjectVO();
                    vo_S252.sub_credits = String.valueOf(3);
                    vo_S252.sub_is_exceptionable = String.valueOf(0);
                    vo_S252.sub_max_marks = String.valueOf(100);
                    vo_S252.sub_name = "Sub - II";
                    vo_S252.sub_internal_marks = "25";
                    vo_S252.sub_external_marks = "50";
                    vo_S252.sub_is_leaved = "0";
                    vo_S252.sub_sem_id = semesterId;
                    subjects.add(vo_S252);

                    // --- SUBJECT: Sub III --- "3" , "0", "100"
                    UserSubjectVO vo_S253 = new UserSubjectVO();
                    vo_S253.sub_credits = String.valueOf(3);
                    vo_S253.sub_is_exceptionable = String.valueOf(0);
                    vo_S253.sub_max_marks = String.valueOf(100);
                    vo_S253.sub_name = "Sub III";
                    vo_S253.sub_internal_marks = "25";
                    vo_S253.sub_external_marks = "50";
                    vo_S253.sub_is_leaved = "0";
                    vo_S253.sub_sem_id = semesterId;
                    subjects.add(vo_S253);

                    // --- SUBJECT: Sub IV --- "3" , "0", "100"
                    UserSubjectVO vo_S254 = new UserSubjectVO();
                    vo_S254.sub_credits = String.valueOf(3);
                    vo_S254.sub_is_exceptionable = String.valueOf(0);
                    vo_S254.sub_max_marks = String.valueOf(100);
                    vo_S254.sub_name = "Sub IV";
                    vo_S254.sub_internal_marks = "25";
                    vo_S254.sub_external_marks = "50";
                    vo_S254.sub_is_leaved = "0";
                    vo_S254.sub_sem_id = semesterId;
                    subjects.add(vo_S254);

                    // --- SUBJECT: Sub V --- "3" , "0", "100"
                    UserSubjectVO vo_S255 = new UserSubjectVO();
                    vo_S255.sub_credits = String.valueOf(3);
                    vo_S255.sub_is_exceptionable = String.valueOf(0);
                    vo_S255.sub_max_marks = String.valueOf(100);
                    vo_S255.sub_name = "Sub V";
                    vo_S255.sub_internal_marks = "25";
                    vo_S255.sub_external_marks = "50";
                    vo_S255.sub_is_leaved = "0";
                    vo_S255.sub_sem_id = semesterId;
                    subjects.add(vo_S255);

                    // --- SUBJECT: Sub VI --- "3" , "0", "100"
                    UserSubjectVO vo_S256 = new UserSubjectVO();
                    vo_S256.sub_credits = String.valueOf(3);
                    vo_S256.sub_is_exceptionable = String.valueOf(0);
                    vo_S256.sub_max_marks = String.valueOf(100);
                    vo_S256.sub_name = "Sub VI";
                    vo_S256.sub_internal_marks = "25";
                    vo_S256.sub_external_marks = "50";
                    vo_S256.sub_is_leaved = "0";
                    vo_S256.sub_sem_id = semesterId;
                    subjects.add(vo_S256);

                    // --- SUBJECT: Laboratory I --- "2" , "0", "75"
                    UserSubjectVO vo_LI251 = new UserSubjectVO();
                    vo_LI251.sub_credits = String.valueOf(2);
                    vo_LI251.sub_is_exceptionable = String.valueOf(0);
                    vo_LI251.sub_max_marks = String.valueOf(75);
                    vo_LI251.sub_name = "Laboratory I";
                    vo_LI251.sub_internal_marks = "20";
                    vo_LI251.sub_external_marks = "30";
                    vo_LI251.sub_is_leaved = "0";
                    vo_LI251.sub_sem_id = semesterId;
                    subjects.add(vo_LI251);

                    // --- SUBJECT: Laboratory II --- "2" , "0", "75"
                    UserSubjectVO vo_LI252 = new UserSubjectVO();
                    vo_LI252.sub_credits = String.valueOf(2);
                    vo_LI252.sub_is_exceptionable = String.valueOf(0);
                    vo_LI252.sub_max_marks = String.valueOf(75);
                    vo_LI252.sub_name = "Laboratory II";
                    vo_LI252.sub_internal_marks = "20";
                    vo_LI252.sub_external_marks = "30";
                    vo_LI252.sub_is_leaved = "0";
                    vo_LI252.sub_sem_id = semesterId;
                    subjects.add(vo_LI252);

                break;

                // Five rows, with no Survey Camp in this branch. Credits are 3 × 3 + 2 + 12 = 23.
                // Marks are 3 × 75 + 30 + 140 = 395 of 300 + 50 + 200 = 550, about 71.8 percent.
                case "4-2":

                    // --- SUBJECT: Sub – I --- "3" , "0", "100"
                    UserSubjectVO vo_S261 = new UserSubjectVO();
                    vo_S261.sub_credits = String.valueOf(3);
                    vo_S261.sub_is_exceptionable = String.valueOf(0);
                    vo_S261.sub_max_marks = String.valueOf(100);
                    vo_S261.sub_name = "Sub – I";
                    vo_S261.sub_internal_marks = "25";
                    vo_S261.sub_external_marks = "50";
                    vo_S261.sub_is_leaved = "0";
                    vo_S261.sub_sem_id = semesterId;
                    subjects.add(vo_S261);

                    // --- SUBJECT: Sub - II --- "3" , "0", "100"
                    UserSubjectVO vo_S262 = new UserSubjectVO();
                    vo_S262.sub_credits = String.valueOf(3);
                    vo_S262.sub_is_exceptionable = String.valueOf(0);
                    vo_S262.sub_max_marks = String.valueOf(100);
                    vo_S262.sub_name = "Sub - II";
                    vo_S262.sub_internal_marks = "25";
                    vo_S262.sub_external_marks = "50";
                    vo_S262.sub_is_leaved = "0";
                    vo_S262.sub_sem_id = semesterId;
                    subjects.add(vo_S262);

                    // --- SUBJECT: Sub III --- "3" , "0", "100"
                    UserSubjectVO vo_S263 = new UserSubjectVO();
                    vo_S263.sub_credits = String.valueOf(3);
                    vo_S263.sub_is_exceptionable = String.valueOf(0);
                    vo_S263.sub_max_marks = String.valueOf(100);
                    vo_S263.sub_name = "Sub III";
                    vo_S263.sub_internal_marks = "25";
                    vo_S263.sub_external_marks = "50";
                    vo_S263.sub_is_leaved = "0";
                    vo_S263.sub_sem_id = semesterId;
                    subjects.add(vo_S263);

                    // --- SUBJECT: Seminar --- "2" , "0", "50"
                    UserSubjectVO vo_SE261 = new UserSubjectVO();
                    vo_SE261.sub_credits = String.valueOf(2);
                    vo_SE261.sub_is_exceptionable = String.valueOf(0);
                    vo_SE261.sub_max_marks = String.valueOf(50);
                    vo_SE261.sub_name = "Seminar";
                    vo_SE261.sub_internal_marks = "30";
                    vo_SE261.sub_external_marks = "0";
                    vo_SE261.sub_is_leaved = "0";
                    vo_SE261.sub_sem_id = semesterId;
                    subjects.add(vo_SE261);

                    // --- SUBJECT: Project --- "12" , "0", "200"
                    UserSubjectVO vo_P261 = new UserSubjectVO();
                    // 12 credits here against 10 for branch "01". The two extra credits make up
                    // for the Survey Camp row this branch does not have.
                    vo_P261.sub_credits = String.valueOf(12);
                    vo_P261.sub_is_exceptionable = String.valueOf(0);
                    vo_P261.sub_max_marks = String.valueOf(200);
                    vo_P261.sub_name = "Project";
                    vo_P261.sub_internal_marks = "40";
                    vo_P261.sub_external_marks = "100";
                    vo_P261.sub_is_leaved = "0";
                    vo_P261.sub_sem_id = semesterId;
                    subjects.add(vo_P261);

                break;

                // Unlisted semester names, the first-year ones included, add nothing for this
                // branch either.
                default:
                break;
            }

        }

    }

	/**
	 * Appends the fixed subject rows for one branch and one semester name to subjects, and stamps
	 * each row with sem_id. The list is only added to, never cleared. A second call with the same
	 * arguments and list therefore leaves every row in it twice. The list must accept add: an
	 * unmodifiable list throws UnsupportedOperationException on the first append. The rows of the
	 * two branches differ only in their "4-2" case.
	 */
	private void addBTechR13JNTUARMarks(String branch, String sem_id, UserSemisterVO semester, List<UserSubjectVO> subjects) {
		// equals is called on branch itself, so a null branch throws NullPointerException before
		// anything is added. Matching is exact text, so "1" or " 01" is not "01". Any branch other
		// than "01" or "05" falls past both branches and leaves subjects unchanged.
		if (branch.equals("01")) {
			// A null sem_name throws NullPointerException here. This builder's first-year case is
			// named "1" rather than "1-1" or "1-2". The switch has no default, so names without a
			// case simply leave the list unchanged.
			switch (semester.sem_name) {
				// Eleven rows: seven theory subjects and four laboratories. Theory credits are 3 +
				// 3 + 3 + 5 + 5 + 5 + 5 = 29 and laboratory credits 4 × 4 = 16, 45 in all. Marks
				// are 7 × 75 + 4 × 50 = 725 of 7 × 100 + 4 × 75 = 1000, exactly 72.5 percent.
				case "1":
					UserSubjectVO subject1 = new UserSubjectVO();
					// String.valueOf with a String argument returns that same text, so this stores
					// "3" exactly as the literal alone would.
					subject1.sub_credits = String.valueOf("3");
					// sub_is_exceptionable and sub_is_leaved are "0" on every row this method
					// creates, for both branches and all semesters.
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
					// From Sub IV to Sub VII the credits rise to 5, while the maximum mark stays
					// 100 and the marks stay 25 and 50.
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
					// The laboratories in this semester carry 4 credits each, twice the 2 used by
					// every later semester in this builder.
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
					// Ends the first-year rows. Falling through would append the nine "2-1" rows
					// to the same list.
					break;
				// Nine rows: six theory subjects at 3 credits, two laboratories at 2 and Audit Co
				// at 0, for 22 credits. Marks are 6 × 75 + 2 × 50 + 15 = 565 of 600 + 150 + 30 =
				// 780.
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
					// Audit Co keeps sub_credits "0", so it leaves the 22-credit total unchanged
					// while adding 15 of 30 to the marks.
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
				// The same nine rows as "2-1": 22 credits, 565 of 780. The variable names differ,
				// as the shared switch scope requires, but every stored value matches.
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
				// Ten rows: the six theory subjects and two laboratories, then C.Viva at 1 credit
				// and Audit Co at 0, for 23 credits. Marks are 450 + 100 + 30 + 15 = 595 of 600 +
				// 150 + 60 + 30 = 840.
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
					// C.Viva stores its 30 as the internal mark and "0" as the external, 30 of 60
					// in all.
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
				// Ten rows with the same values as "3-1": 23 credits, 595 of 840.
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
				// Eight rows with neither C.Viva nor Audit Co: 22 credits, 550 of 750.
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
				// Six rows for branch "01": three theory subjects, Seminar, Survey Camp and Project,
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
					// Survey Camp has internal "0" and external "30", 30 of 50. The "28" builder
					// keeps the same 30 in the internal field.
					subject17_4.sub_internal_marks = "0";
					subject17_4.sub_external_marks = "30";
					subject17_4.sub_is_leaved = "0";
					subject17_4.sub_sem_id = sem_id;
					subjects.add(subject17_4);

					// With Project, the semester's marks reach 3 × 75 + 30 + 30 + 140 = 425 of 300
					// + 50 + 50 + 200 = 600.
					UserSubjectVO subject17_5 = new UserSubjectVO();
					// String.valueOf(10) takes an int, unlike the string arguments around it, but
					// still yields the text "10".
					subject17_5.sub_credits = String.valueOf(10);
					subject17_5.sub_is_exceptionable = String.valueOf("0");
					subject17_5.sub_max_marks = String.valueOf("200");
					subject17_5.sub_name = "Project";
					subject17_5.sub_internal_marks = "40";
					subject17_5.sub_external_marks = "100";
					subject17_5.sub_is_leaved = "0";
					subject17_5.sub_sem_id = sem_id;
					subjects.add(subject17_5);
					break;
			}
		} else if (branch.equals("05")) {
			switch (semester.sem_name) {
				// Eleven rows, the same as the "01" first semester: 45 credits and 725 of 1000
				// marks. These variable names repeat those of the "01" switch without clashing
				// because that switch is in the other branch of the if.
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
				// Nine rows with Audit Co: 22 credits, 565 of 780.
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
				// The same nine rows as this branch's "2-1": 22 credits, 565 of 780.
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
				// Ten rows with C.Viva and Audit Co: 23 credits, 595 of 840.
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
				// The same ten rows as "3-1": 23 credits, 595 of 840.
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
				// Eight rows: 22 credits, 550 of 750.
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
				// Five rows, with no Survey Camp. Marks total 3 × 75 + 30 + 140 = 395 of 300 + 50
				// + 200 = 550.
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
					// The int argument yields the text "12", the same way the string arguments
					// elsewhere yield their own text.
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

    // Fills the list with test subject records for a B.Tech R13 JNTUH semester, chosen by branch and semester name.
    private void addBTechR13JNTUHLMarks(String branch,String sub_sem_id, UserSemisterVO semester, List<UserSubjectVO> list) {

        // Only branch "05" is handled; any other branch leaves the list unchanged. A null branch throws
        // NullPointerException, as a Java switch on a String does.
        switch (branch){

            // The nine rows under "2-2" below are the only data this builder holds.
            case "05":
                // semester.sem_name must not be null for the same reason; semesters other than "2-2" add
                // nothing.
                switch (semester.sem_name){

                    case "1-1":
                        UserSubjectVO vo1=new UserSubjectVO();
                        break;

                    // Nine rows, each with sub_is_exceptionable "1" and marks that vary by subject
                    // rather than a fixed 25 and 50. Credits are 6 × 4 + 3 × 2 = 30. The theory
                    // totals 69, 56, 67, 70, 67 and 53 sum to 382 of 600, and the three 75-mark
                    // rows give 60 + 67 + 69 = 196 of 225. The semester totals 578 of 825, about
                    // 70.1 percent.
                    case "2-2":
                        UserSubjectVO vo2=new UserSubjectVO();
                        // Every field here goes through String.valueOf(int), the marks included,
                        // so the stored values are the decimal texts of those ints.
                        vo2.sub_credits=String.valueOf(4);
                        vo2.sub_is_exceptionable =String.valueOf(1);
                        vo2.sub_max_marks=String.valueOf(100);
                        // Sub 1 totals 24 + 45 = 69 of 100.
                        vo2.sub_name="Sub 1";
                        vo2.sub_internal_marks =String.valueOf(24);
                        vo2.sub_external_marks=String.valueOf(45);
                        vo2.sub_is_leaved=String.valueOf(0);
                        vo2.sub_sem_id=sub_sem_id;
                        list.add(vo2);

                        UserSubjectVO vo3=new UserSubjectVO();
                        vo3.sub_credits=String.valueOf(4);
                        vo3.sub_is_exceptionable =String.valueOf(1);
                        vo3.sub_max_marks=String.valueOf(100);
                        // Sub 2 totals 20 + 36 = 56 of 100.
                        vo3.sub_name="Sub 2";
                        vo3.sub_internal_marks =String.valueOf(20);
                        vo3.sub_external_marks=String.valueOf(36);
                        vo3.sub_is_leaved=String.valueOf(0);
                        vo3.sub_sem_id=sub_sem_id;
                        list.add(vo3);

                        UserSubjectVO vo4=new UserSubjectVO();
                        vo4.sub_credits=String.valueOf(4);
                        vo4.sub_is_exceptionable =String.valueOf(1);
                        vo4.sub_max_marks=String.valueOf(100);
                        // Sub 3 totals 18 + 49 = 67 of 100.
                        vo4.sub_name="Sub 3";
                        vo4.sub_internal_marks =String.valueOf(18);
                        vo4.sub_external_marks=String.valueOf(49);
                        vo4.sub_is_leaved=String.valueOf(0);
                        vo4.sub_sem_id=sub_sem_id;
                        list.add(vo4);

                        UserSubjectVO vo5=new UserSubjectVO();
                        vo5.sub_credits=String.valueOf(4);
                        vo5.sub_is_exceptionable =String.valueOf(1);
                        vo5.sub_max_marks=String.valueOf(100);
                        // Sub 4 totals 19 + 51 = 70 of 100, the highest of the six theory rows.
                        vo5.sub_name="Sub 4";
                        vo5.sub_internal_marks =String.valueOf(19);
                        vo5.sub_external_marks=String.valueOf(51);
                        vo5.sub_is_leaved=String.valueOf(0);
                        vo5.sub_sem_id=sub_sem_id;
                        list.add(vo5);

                        UserSubjectVO vo6=new UserSubjectVO();
                        vo6.sub_credits=String.valueOf(4);
                        vo6.sub_is_exceptionable =String.valueOf(1);
                        vo6.sub_max_marks=String.valueOf(100);
                        // Sub 5 totals 22 + 45 = 67 of 100.
                        vo6.sub_name="Sub 5";
                        vo6.sub_internal_marks =String.valueOf(22);
                        vo6.sub_external_marks=String.valueOf(45);
                        vo6.sub_is_leaved=String.valueOf(0);
                        vo6.sub_sem_id=sub_sem_id;
                        list.add(vo6);

                        UserSubjectVO vo7=new UserSubjectVO();
                        vo7.sub_credits=String.valueOf(4);
                        vo7.sub_is_exceptionable =String.valueOf(1);
                        vo7.sub_max_marks=String.valueOf(100);
                        // Sub 6 totals 18 + 35 = 53 of 100, the lowest of the theory rows.
                        vo7.sub_name="Sub 6";
                        vo7.sub_internal_marks =String.valueOf(18);
                        vo7.sub_external_marks=String.valueOf(35);
                        vo7.sub_is_leaved=String.valueOf(0);
                        vo7.sub_sem_id=sub_sem_id;
                        list.add(vo7);

                        UserSubjectVO vo8=new UserSubjectVO();
                        vo8.sub_credits=String.valueOf(2);
                        vo8.sub_is_exceptionable =String.valueOf(1);
                        vo8.sub_max_marks=String.valueOf(75);
                        // Lab 1 totals 19 + 41 = 60 of 75.
                        vo8.sub_name="Lab 1";
                        vo8.sub_internal_marks =String.valueOf(19);
                        vo8.sub_external_marks=String.valueOf(41);
                        vo8.sub_is_leaved=String.valueOf(0);
                        vo8.sub_sem_id=sub_sem_id;
                        list.add(vo8);

                        UserSubjectVO vo9=new UserSubjectVO();
                        vo9.sub_credits=String.valueOf(2);
                        vo9.sub_is_exceptionable =String.valueOf(1);
                        vo9.sub_max_marks=String.valueOf(75);
                        // Lab 2 totals 22 + 45 = 67 of 75.
                        vo9.sub_name="Lab 2";
                        vo9.sub_internal_marks =String.valueOf(22);
                        vo9.sub_external_marks=String.valueOf(45);
                        vo9.sub_is_leaved=String.valueOf(0);
                        vo9.sub_sem_id=sub_sem_id;
                        list.add(vo9);

                        UserSubjectVO vo10=new UserSubjectVO();
                        vo10.sub_credits=String.valueOf(2);
                        vo10.sub_is_exceptionable =String.valueOf(1);
                        vo10.sub_max_marks=String.valueOf(75);
                        // GS is stored like the laboratories, with 2 credits and a maximum of 75,
                        // and totals 20 + 49 = 69.
                        vo10.sub_name="GS";
                        vo10.sub_internal_marks =String.valueOf(20);
                        vo10.sub_external_marks=String.valueOf(49);
                        vo10.sub_is_leaved=String.valueOf(0);
                        vo10.sub_sem_id=sub_sem_id;
                        list.add(vo10);

                        // Leaves the inner switch. The outer break that follows then ends the
                        // method.
                        break;

                }
                break;
        }

    }

    /**
     * Appends rows for branch "05" only, under seven semester names, with named subjects and each
     * row stamped with semId. Every matched case ends in return, so the method stops straight
     * after that semester's last add.
     */
    private void addBTechR13JNTUHRMarks(String branch, String semId, UserSemisterVO sem, List<UserSubjectVO> list) {
        // One variable serves every row. Each row starts with a new UserSubjectVO, so later field
        // writes never change a row already in the list.
        UserSubjectVO vo;
        // A switch on a String throws NullPointerException when the value is null, so
        // branch must be non-null. The same applies to sem and to sem.sem_name below.
        switch (branch) {
            // "05" is the only branch handled. Any other branch falls through both switches and
            // leaves list unchanged.
            case "05":
                switch (sem.sem_name) {
                    // Nine rows: six theory subjects at 3 credits and three laboratories at 2, for
                    // 24 credits. Marks are 6 × 75 + 3 × 50 = 600 of 6 × 100 + 3 × 75 = 825, about
                    // 72.7 percent.
                    case "1-1":
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "English – I";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        // A new object before the next subject. Writing into the previous one
                        // instead would make both list entries read "Mathematics - I".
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
                        // Returning ends the method. A break would reach the end of both switches,
                        // which has the same effect now but would also run any code later placed
                        // after them.
                        return;
                    // A single row, English – I, with 3 credits and 75 of 100.
                    case "1-2":
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(3);
                        vo.sub_is_exceptionable = String.valueOf(0);
                        vo.sub_max_marks = String.valueOf(100);
                        vo.sub_name = "English – I";
                        vo.sub_internal_marks = "25";
                        vo.sub_external_marks = "50";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        return;
                    // Eight rows, each with sub_is_exceptionable "1". Credits are 6 × 4 + 2 × 2 =
                    // 28. The theory totals 84, 77, 79, 86, 77 and 74 sum to 477 of 600, and the
                    // two laboratories give 67 + 63 = 130 of 150. The semester totals 607 of 750,
                    // about 80.9 percent.
                    case "2-2":
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(4);
                        vo.sub_is_exceptionable = String.valueOf(1);
                        vo.sub_max_marks = String.valueOf(100);
                        // Sub 1 totals 21 + 63 = 84 of 100.
                        vo.sub_name = "Sub 1";
                        vo.sub_internal_marks = "21";
                        vo.sub_external_marks = "63";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(4);
                        vo.sub_is_exceptionable = String.valueOf(1);
                        vo.sub_max_marks = String.valueOf(100);
                        // Sub 2 totals 22 + 55 = 77 of 100.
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
                        // Sub 3 totals 23 + 56 = 79 of 100.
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
                        // Sub 4 has the lowest internal mark in this semester, 15, but the highest
                        // external, 71, for 86 of 100.
                        vo.sub_internal_marks = "15";
                        vo.sub_external_marks = "71";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(4);
                        vo.sub_is_exceptionable = String.valueOf(1);
                        vo.sub_max_marks = String.valueOf(100);
                        // Sub 5 totals 16 + 61 = 77 of 100.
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
                        // Sub 6 totals 19 + 55 = 74 of 100.
                        vo.sub_name = "Sub 6";
                        vo.sub_internal_marks = "19";
                        vo.sub_external_marks = "55";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(2);
                        vo.sub_is_exceptionable = String.valueOf(1);
                        vo.sub_max_marks = String.valueOf(75);
                        // Lab 1 totals 22 + 45 = 67 of 75.
                        vo.sub_name = "Lab 1";
                        vo.sub_internal_marks = "22";
                        vo.sub_external_marks = "45";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        vo = new UserSubjectVO();
                        vo.sub_credits = String.valueOf(2);
                        vo.sub_is_exceptionable = String.valueOf(1);
                        vo.sub_max_marks = String.valueOf(75);
                        // Lab 2 totals 22 + 41 = 63 of 75.
                        vo.sub_name = "Lab 2";
                        vo.sub_internal_marks = "22";
                        vo.sub_external_marks = "41";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        return;
                    // Nine rows: five theory subjects at 3 credits, three laboratories at 2 and
                    // Seminar at 2, for 15 + 6 + 2 = 23 credits. Marks are 5 × 75 + 3 × 50 + 30 =
                    // 555 of 500 + 225 + 50 = 775.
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
                        vo.sub_max_marks = String.valueOf(50);
                        vo.sub_name = "Seminar";
                        // Seminar has only an internal mark, 30 of 50.
                        vo.sub_internal_marks = "30";
                        vo.sub_external_marks = "0";
                        vo.sub_is_leaved = "0";
                        vo.sub_sem_id = semId;
                        list.add(vo);
                        return;
                    // Nine rows: five theory subjects at 3 credits and four 2-credit rows with a
                    // maximum of 75, IPR and patents among them, for 23 credits. Marks are 5 × 75
                    // + 4 × 50 = 575 of 500 + 300 = 800.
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
                    // Nine rows: five theory subjects and four laboratories, 15 + 8 = 23 credits,
                    // 575 of 800.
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
                    // Five rows: four theory subjects at 3 credits and Project at 9, for 21
                    // credits. Marks are 4 × 75 + 140 = 440 of 400 + 200 = 600, about 73.3
                    // percent.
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
                        // Project is worth 9 credits in this builder, against 10 or 12 in the "27"
                        // and "28" builders.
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
                    // Any other semester name, "2-1" for one, adds nothing, and the method ends.
                    default:
                }
        }
    }

    // Fills the list with the subject rows for one B.Tech R13 JNTUKR semester, chosen by the semester name.
    // The last subject of each semester is finished and added after the switch.
    private void addBTechR13JNTUKRMarks(String branch, String sub_sem_id, UserSemisterVO userSemisterVO, List<UserSubjectVO> userSubjectVOS){
        // Only "05" has data. Any other branch adds nothing, and the method ends without error.
        switch (branch){
            // This is the only case, and the switch has no default, so any other code goes
            // straight to the end.
            case "05":
                // Declared without a value. Every case that breaks assigns it, and default
                // returns, which is what allows the steps after the switch to use it.
                UserSubjectVO subjectVO;
                // A switch on a String throws NullPointerException when sem_name is null. The
                // outer switch does the same when branch is null. Semester names not
                // listed below reach default and leave the list unchanged.
                switch (userSemisterVO.sem_name){
                    // Nine rows with the same titles and values as the "21" builder's "1-1": 24
                    // credits, 600 of 825 marks.
                    case "1-1":
                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "English – I";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        // Rows before the last are finished and added inside the case. A fresh
                        // object is then created, so the row just added is not overwritten.
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "Mathematics - I";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "Engineering Chemistry";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "Engineering Mechanics";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "Computer Programming";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "Environmental Studies";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(2);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(75);
                        subjectVO.sub_name = "Engineering Chemistry Laboratory";
                        subjectVO.sub_internal_marks = "20";
                        subjectVO.sub_external_marks = "30";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(2);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(75);
                        subjectVO.sub_name = "English - Communication Skills Lab - I";
                        subjectVO.sub_internal_marks = "20";
                        subjectVO.sub_external_marks = "30";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        // This last row gets no sub_is_leaved or sub_sem_id here and is not added
                        // yet. The break hands it to the steps after the switch, which set both
                        // fields and add it.
                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(2);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(75);
                        subjectVO.sub_name = "C Programming Lab";
                        subjectVO.sub_internal_marks = "20";
                        subjectVO.sub_external_marks = "30";

                        // Jumps to the steps after the switch, which finish and add C Programming
                        // Lab.
                        break;
                    // A single row, English – I. It is set and added in full here, so the case
                    // returns. A break would run the steps after the switch and add the same
                    // object a second time.
                    case "1-2":

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "English – I";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);
                        return;
                    // Nine rows: 23 credits, 555 of 775, as in the "21" builder. Seminar is the
                    // row left to the steps after the switch.
                    case "3-1":
                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "Compiler Design";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "Data Communication";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "Principles of Programming Languages";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "Database Management Systems";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "Operating Systems";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(2);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(75);
                        subjectVO.sub_name = "Compiler Design Lab";
                        subjectVO.sub_internal_marks = "20";
                        subjectVO.sub_external_marks = "30";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(2);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(75);
                        subjectVO.sub_name = "Operating System & Linux Programming Lab";
                        subjectVO.sub_internal_marks = "20";
                        subjectVO.sub_external_marks = "30";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(2);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(75);
                        subjectVO.sub_name = "Database Management Systems Lab";
                        subjectVO.sub_internal_marks = "20";
                        subjectVO.sub_external_marks = "30";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(2);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(50);
                        subjectVO.sub_name = "Seminar";
                        subjectVO.sub_internal_marks = "30";
                        subjectVO.sub_external_marks = "0";
                        // Seminar still lacks sub_is_leaved and sub_sem_id. The break passes it on
                        // to be completed and added.
                        break;
                    // Nine rows: 23 credits, 575 of 800. IPR and patents is completed after the
                    // switch.
                    case "3-2":
                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "Computer Networks";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "Data Ware housing and Mining";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "Design and Analysis of Algorithms";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "Software Engineering";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "Web Technologies";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(2);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(75);
                        subjectVO.sub_name = "Computer Networks Lab";
                        subjectVO.sub_internal_marks = "20";
                        subjectVO.sub_external_marks = "30";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(2);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(75);
                        subjectVO.sub_name = "Software Engineering Lab";
                        subjectVO.sub_internal_marks = "20";
                        subjectVO.sub_external_marks = "30";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(2);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(75);
                        subjectVO.sub_name = "Web Technologies Lab";
                        subjectVO.sub_internal_marks = "20";
                        subjectVO.sub_external_marks = "30";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(2);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(75);
                        subjectVO.sub_name = "IPR and patents";
                        subjectVO.sub_internal_marks = "20";
                        subjectVO.sub_external_marks = "30";
                        // IPR and patents is added only by the steps after the switch, as this
                        // semester's ninth row.
                        break;
                    // Nine rows: 23 credits, 575 of 800. Hadoop & BigData Lab is completed after
                    // the switch.
                    case "4-1":
                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "Cryptography and Network Security";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "UML & Design Patterns";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "Mobile Computing";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "Elective –I";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "Elective – II";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(2);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(75);
                        subjectVO.sub_name = "UML & Design Patterns Lab";
                        subjectVO.sub_internal_marks = "20";
                        subjectVO.sub_external_marks = "30";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(2);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(75);
                        subjectVO.sub_name = "Mobile Application Development Lab";
                        subjectVO.sub_internal_marks = "20";
                        subjectVO.sub_external_marks = "30";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(2);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(75);
                        subjectVO.sub_name = "Software Testing Lab";
                        subjectVO.sub_internal_marks = "20";
                        subjectVO.sub_external_marks = "30";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(2);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(75);
                        subjectVO.sub_name = "Hadoop & BigData Lab";
                        subjectVO.sub_internal_marks = "20";
                        subjectVO.sub_external_marks = "30";
                        // Hadoop & BigData Lab goes on to the shared steps that set its flag and
                        // id and add it.
                        break;
                    // Five rows: 21 credits, 440 of 600. Project is completed after the switch.
                    case "4-2":
                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "Elective – III";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "Elective – IV";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "Distributed Systems";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "Management Science";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
                        userSubjectVOS.add(subjectVO);

                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(9);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(200);
                        subjectVO.sub_name = "Project";
                        subjectVO.sub_internal_marks = "40";
                        subjectVO.sub_external_marks = "100";
                        // Project, with 9 credits and 140 of 200, is added as the fifth row by the
                        // steps after the switch.
                        break;
                    // Names without a case, "2-1" and "2-2" among them, return here with no rows
                    // added. The return is also needed to compile: without it subjectVO would not
                    // be definitely assigned when the steps below read it.
                    default:
                        return;
                }
                // Completes the row the case left open: its leaved flag becomes "0" and its
                // semester id becomes the caller's, then it is added as that semester's last row.
                // Only cases that break reach this point, so each of them must leave a new object
                // in subjectVO that has not yet been added.
                subjectVO.sub_is_leaved = "0";
                subjectVO.sub_sem_id = sub_sem_id;
                userSubjectVOS.add(subjectVO);
                break;
        }
    }
}
