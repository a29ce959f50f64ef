package com.app.university.updates.locaDB;

import com.app.university.updates.model.UserSemisterVO;
import com.app.university.updates.model.UserSubjectVO;
import java.util.List;

/**
 * Holds fixed subject rows for the branch codes "01" and "05" and the semester names "2-1" to
 * "4-2". Every value is a literal, so repeated calls give rows with identical contents apart from
 * sub_sem_id, each time as new objects.
 */
public class CalculatorTestDataManager {

    private static CalculatorTestDataManager dataManager;

    /**
     * Only code inside this class can create an instance. addBTechR13JNTUALMarks is private as
     * well, so it can be reached only from this class.
     */
    private CalculatorTestDataManager() {

    }

    // Adds the subject rows of the given branch code and semester to the list.
    private void addBTechR13JNTUALMarks(String branch, String semesterId,UserSemisterVO semister, List<UserSubjectVO> subjects){

        // branch must not be null, since equals is called on it and null throws
        // NullPointerException before the list is touched. The match is exact text, so "1" or "
        // 01" matches neither code, and the method returns with the list unchanged. semister is
        // read only inside a matching branch, so a null semister goes unnoticed for any other
        // branch code.
        if (branch.equals("01")) {

            // Every case label in this switch shares one block scope, so a local declared under
            // "2-1" is still in scope under "2-2". A second declaration with the same name would
            // not compile, which is why each semester uses its own suffix (20x, 22x, 23x, 24x,
            // 25x, 26x). The switch for branch "05" further down is a separate block, so it reuses
            // exactly the same names. Switching on a String compares with equals, so "2-1" must
            // match exactly and case-sensitively. A null sem_name throws NullPointerException
            // here, before any row is added.
            switch (semister.sem_name){

                // Totals for this case: six theory rows at 3 credits plus two labs at 2 give 18 +
                // 4 = 22 credits. Max marks are 6 × 100 + 2 × 75 = 750. Internal plus external
                // marks are 6 × 75 + 2 × 50 = 550, about 73.3 % of the maximum. Eight rows are
                // appended in this order: theory, then labs.
                case "2-1":

                    // --- SUBJECT: Sub – I --- "3" , "0", "100"
                    UserSubjectVO vo_S201 = new UserSubjectVO();
                    // All numeric fields are stored as decimal text. String.valueOf(3) gives "3",
                    // the same form as the string literals used for the mark fields, so every row
                    // carries one number format. Arithmetic on any of them needs a parse first.
                    vo_S201.sub_credits = String.valueOf(3);
                    // sub_is_exceptionable and sub_is_leaved are "0" on every row this method
                    // adds, in both branches and all semesters.
                    vo_S201.sub_is_exceptionable = String.valueOf(0);
                    // sub_max_marks is set on its own and is not derived from the two mark fields.
                    // In no row do internal plus external marks reach it: 75 of 100, 50 of 75, 30
                    // of 60, 15 of 30, 30 of 50 and 140 of 200. Any total built from these rows
                    // therefore stays below its maximum.
                    vo_S201.sub_max_marks = String.valueOf(100);
                    // The dash in "Sub – I" is an en dash, not the ASCII hyphen in "Sub - II".
                    // "Sub III" onward have no separator at all. Any exact comparison against
                    // these names has to use the same characters, in both branches.
                    vo_S201.sub_name = "Sub – I";
                    // Marks for a theory row: 25 internal plus 50 external = 75 of the 100
                    // maximum. Every theory row in both branches carries these same two values.
                    vo_S201.sub_internal_marks = "25";
                    vo_S201.sub_external_marks = "50";
                    vo_S201.sub_is_leaved = "0";
                    // semesterId is copied into every row exactly as given. It is never compared
                    // with semister.sem_name, and only sem_name picks the case. A mismatched pair
                    // gives one semester's subjects tagged with another semester's id.
                    vo_S201.sub_sem_id = semesterId;
                    // Rows are only appended. The list is never cleared and never checked for an
                    // existing row, so calling twice for the same branch and semester adds every
                    // subject twice. The list must support add, since an unmodifiable List throws
                    // UnsupportedOperationException. If add fails partway through, the rows
                    // already appended stay in the list.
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
                    // Marks for a lab row: 20 internal plus 30 external = 50 of the 75 maximum,
                    // about 66.7 %. Every lab row in both branches uses these values.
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

                // Each break ends one semester's block. Without this one, "2-1" would fall into
                // the "2-2" case and stop only at the next break, appending 8 + 8 = 16 rows. The
                // same holds for every break below.
                break;
                // Same eight rows and numbers as "2-1": 22 credits, 750 max marks, 550 internal
                // plus external. Only the variable suffixes differ, as the shared switch scope
                // requires.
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

                // Ten rows: the eight of "2-1" plus C.Viva and Audit Co. Credits are 22 + 1 + 0 =
                // 23. Max marks are 750 + 60 + 30 = 840. Internal plus external marks are 550 + 30
                // + 15 = 595, about 70.8 %.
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
                    // Internal marks only: 30 + 0 = 30 of the 60 maximum. External is the text
                    // "0", not a blank, so both mark fields parse as numbers.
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
                    // Audit Co carries 0 credits. It adds 30 to the semester's max-marks sum and
                    // 15 to its internal marks, but nothing to the credit sum. A credit-weighted
                    // sum gets 0 from this row, whatever its marks.
                    vo_AC231.sub_internal_marks = "15";
                    vo_AC231.sub_external_marks = "0";
                    vo_AC231.sub_is_leaved = "0";
                    vo_AC231.sub_sem_id = semesterId;
                    subjects.add(vo_AC231);

                break;

                // Same ten rows and totals as "3-1": 23 credits, 840 max marks, 595 internal plus
                // external.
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

                // Same eight rows as "2-1", without C.Viva or Audit Co: 22 credits, 750 max marks,
                // 550 internal plus external.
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

                // Six rows, with only three theory subjects. Credits are 3 × 3 + 2 + 2 + 10 = 23.
                // Max marks are 300 + 50 + 50 + 200 = 600. Internal plus external marks are 225 +
                // 30 + 30 + 140 = 425, about 70.8 %.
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
                    // Seminar is marked internally only: 30 + 0 = 30 of the 50 maximum. Survey
                    // Camp below uses the same numbers.
                    vo_SE261.sub_internal_marks = "30";
                    vo_SE261.sub_external_marks = "0";
                    vo_SE261.sub_is_leaved = "0";
                    vo_SE261.sub_sem_id = semesterId;
                    subjects.add(vo_SE261);

                    // --- SUBJECT: Survey Camp --- "2" , "0", "50"
                    UserSubjectVO vo_SC261 = new UserSubjectVO();
                    // Survey Camp exists only in "4-2" of this branch. Branch "05" has no such row
                    // in any semester.
                    vo_SC261.sub_credits = String.valueOf(2);
                    vo_SC261.sub_is_exceptionable = String.valueOf(0);
                    vo_SC261.sub_max_marks = String.valueOf(50);
                    vo_SC261.sub_name = "Survey Camp";
                    vo_SC261.sub_internal_marks = "30";
                    vo_SC261.sub_external_marks = "0";
                    vo_SC261.sub_is_leaved = "0";
                    vo_SC261.sub_sem_id = semesterId;
                    subjects.add(vo_SC261);

                    // --- SUBJECT: Project --- "10" , "0", "200"
                    UserSubjectVO vo_P261 = new UserSubjectVO();
                    // Project is the only row with a maximum of 200. 40 internal plus 100 external
                    // = 140, which is 70 %.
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

                // Any other sem_name lands here and adds nothing, including "1-1" and "1-2", which
                // have no case in either branch. No exception is raised and the method returns
                // void, so the only sign of a miss is an unchanged list size.
                default:
                break;
            }

        } else if (branch.equals("05")) {

            // This switch mirrors the one for "01" except in three places. "2-1" and "2-2" also
            // add Audit Co. "4-2" has no Survey Camp. Project in "4-2" carries 12 credits instead
            // of 10. An edit meant for both branches has to be made in both switches.
            switch (semister.sem_name){

                // Nine rows: the eight of branch "01" "2-1" plus Audit Co. Credits stay at 22 + 0
                // = 22. Max marks are 750 + 30 = 780. Internal plus external marks are 550 + 15 =
                // 565, about 72.4 %.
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
                    vo_AC201.sub_credits = String.valueOf(0);
                    vo_AC201.sub_is_exceptionable = String.valueOf(0);
                    vo_AC201.sub_max_marks = String.valueOf(30);
                    vo_AC201.sub_name = "Audit Co";
                    vo_AC201.sub_internal_marks = "15";
                    vo_AC201.sub_external_marks = "0";
                    vo_AC201.sub_is_leaved = "0";
                    vo_AC201.sub_sem_id = semesterId;
                    subjects.add(vo_AC201);

                // As with every break here, removing it lets "2-1" fall into "2-2" and receive
                // those nine rows as well, 18 in all.
                break;
                // Same nine rows and totals as "2-1" of this branch: 22 credits, 780 max marks,
                // 565 internal plus external.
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

                // Identical in content to "3-1" of branch "01": ten rows, 23 credits, 840 max
                // marks, 595 internal plus external.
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

                // Identical in content to "3-2" of branch "01" and to "3-1" above: 23 credits, 840
                // max marks, 595 internal plus external.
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

                // Identical in content to "4-1" of branch "01": eight rows, 22 credits, 750 max
                // marks, 550 internal plus external.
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

                // Five rows. Credits are 3 × 3 + 2 + 12 = 23, the same as "4-2" of branch "01"
                // even without Survey Camp, because Project here carries 2 more credits. Max marks
                // are 300 + 50 + 200 = 550. Internal plus external marks are 225 + 30 + 140 = 395,
                // about 71.8 %.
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
                    // Same internal-only split as the Seminar row of branch "01": 30 of the 50
                    // maximum, 2 credits.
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

                // As in branch "01", any other sem_name, including "1-1" and "1-2", adds nothing
                // and raises nothing.
                default:
                break;
            }

        }

    }

}
