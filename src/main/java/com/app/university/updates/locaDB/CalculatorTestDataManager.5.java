package com.app.university.updates.locaDB;

import com.app.university.updates.model.UserSemisterVO;
import com.app.university.updates.model.UserSubjectVO;
import java.util.List;

/**
 * Builds fixed subject rows for the marks calculator. Rows are chosen by a course id and a
 * semester name.
 */
public class CalculatorTestDataManager {

    // Fills the list with the subject rows for one B.Tech R13 JNTUKR semester, chosen by the semester name.
    // The last subject of each semester is finished and added after the switch.
    private void addBTechR13JNTUKRMarks(String course_has_sub_id, String sub_sem_id, UserSemisterVO userSemisterVO, List<UserSubjectVO> userSubjectVOS){
        // Only "05" has data. Any other id adds nothing, and the method ends without error.
        switch (course_has_sub_id){
            case "05":
                // Declared without a value. Every case that reaches the code after the inner
                // switch assigns it first, and default returns, so the later use is definitely
                // assigned.
                UserSubjectVO subjectVO;
                // A switch on a String throws NullPointerException when sem_name is null. The
                // outer switch does the same when course_has_sub_id is null. Semester names not
                // listed below reach default and leave the list unchanged.
                switch (userSemisterVO.sem_name){
                    // Nine rows: six theory subjects and three labs. Each theory subject has 3
                    // credits, max 100, internal 25 and external 50. Each lab has 2 credits, max
                    // 75, internal 20 and external 30. Total credits are 6 × 3 + 3 × 2 = 24.
                    case "1-1":
                        // Each row is a new object, so reassigning subjectVO never changes a row
                        // already in the list.
                        subjectVO = new UserSubjectVO();
                        // Numbers are stored as decimal text through String.valueOf, so 3 becomes
                        // "3". sub_is_exceptionable and sub_is_leaved are "0" on every row built
                        // here.
                        subjectVO.sub_credits = String.valueOf(3);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(100);
                        subjectVO.sub_name = "English – I";
                        subjectVO.sub_internal_marks = "25";
                        subjectVO.sub_external_marks = "50";
                        subjectVO.sub_is_leaved = "0";
                        subjectVO.sub_sem_id = sub_sem_id;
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

                        // Lab rows start here. They differ from theory rows only in credits 2, max
                        // 75 and marks 20 and 30.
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

                        // Last row of 1-1, left without sub_is_leaved, sub_sem_id and the add
                        // call. The code after the switch does those steps, so this row still ends
                        // up last in the list.
                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(2);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(75);
                        subjectVO.sub_name = "C Programming Lab";
                        subjectVO.sub_internal_marks = "20";
                        subjectVO.sub_external_marks = "30";

                        break;
                    // Holds a single theory row of 3 credits, which is completed and added within
                    // the case.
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
                        // Returns rather than breaks because this row is already complete and
                        // added. Falling through to the shared tail after the switch would add the
                        // same object twice.
                        return;
                    // Nine rows: five theory subjects at 3 credits, three labs at 2 and the
                    // Seminar at 2. Total credits are 5 × 3 + 3 × 2 + 2 = 23.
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

                        // Seminar is the only row with max 50 and an external mark of "0"; its
                        // internal mark is "30". It is finished after the switch.
                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(2);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(50);
                        subjectVO.sub_name = "Seminar";
                        subjectVO.sub_internal_marks = "30";
                        subjectVO.sub_external_marks = "0";
                        // Break, not return, so the Seminar row still gets its leave flag,
                        // semester id and place in the list.
                        break;
                    // Nine rows: five theory subjects at 3 credits and four labs at 2. Total
                    // credits are 5 × 3 + 4 × 2 = 23.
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

                        // Last row of 3-2, completed and added by the code after the switch.
                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(2);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(75);
                        subjectVO.sub_name = "IPR and patents";
                        subjectVO.sub_internal_marks = "20";
                        subjectVO.sub_external_marks = "30";
                        break;
                    // Nine rows: five theory subjects at 3 credits, two of them electives, and
                    // four labs at 2. Total credits are 5 × 3 + 4 × 2 = 23.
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

                        // Last row of 4-1, completed and added by the code after the switch.
                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(2);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(75);
                        subjectVO.sub_name = "Hadoop & BigData Lab";
                        subjectVO.sub_internal_marks = "20";
                        subjectVO.sub_external_marks = "30";
                        break;
                    // Five rows: four theory subjects at 3 credits plus Project at 9. Total
                    // credits are 4 × 3 + 9 = 21.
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

                        // Project is the only row with 9 credits, max 200, internal 40 and
                        // external 100. It is finished after the switch like the other last rows.
                        subjectVO = new UserSubjectVO();
                        subjectVO.sub_credits = String.valueOf(9);
                        subjectVO.sub_is_exceptionable = String.valueOf(0);
                        subjectVO.sub_max_marks = String.valueOf(200);
                        subjectVO.sub_name = "Project";
                        subjectVO.sub_internal_marks = "40";
                        subjectVO.sub_external_marks = "100";
                        break;
                    // Returning here skips the shared tail, which needs subjectVO to hold a new
                    // row.
                    default:
                        return;
                }
                // Finishes the last subject of each case that ends with break. Inside the case
                // those rows get only credits, flags, name and marks. This sets the leave flag and
                // semester id and then adds the row. A case that has already added its own last
                // row must return instead of break, or the same object would be added a second
                // time.
                subjectVO.sub_is_leaved = "0";
                subjectVO.sub_sem_id = sub_sem_id;
                // Appends to whatever the list already holds. Nothing is cleared or checked for
                // duplicates, so calling this twice for the same semester repeats every row.
                userSubjectVOS.add(subjectVO);
                break;
        }
    }
}
