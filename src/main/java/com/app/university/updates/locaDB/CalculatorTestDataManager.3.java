package com.app.university.updates.locaDB;

import com.app.university.updates.model.UserSemisterVO;
import com.app.university.updates.model.UserSubjectVO;
import java.util.List;

/**
 * Builds fixed sample subject records and holds no state, so the same inputs always yield the same
 * records.
 */
public class CalculatorTestDataManager {

    // Fills the list with test subject records for a B.Tech R13 JNTUH semester, chosen by code and semester name.
    private void addBTechR13JNTUHLMarks(String code,String sub_sem_id, UserSemisterVO vo, List<UserSubjectVO> list) {

        // Only code "05" is handled; any other code leaves the list unchanged. A null code throws
        // NullPointerException, as a Java switch on a String does.
        switch (code){

            case "05":
                // vo.sem_name must not be null for the same reason; semesters other than "2-2" add
                // nothing.
                switch (vo.sem_name){

                    case "1-1":
                        UserSubjectVO vo1=new UserSubjectVO();
                        break;

                    // Appends nine records in order, without clearing the caller's list: six
                    // theory subjects, two labs and "GS", all tied to the given sub_sem_id.
                    // Credits total 6 × 4 + 3 × 2 = 30.
                    case "2-2":
                        UserSubjectVO vo2=new UserSubjectVO();
                        // Every field is stored as a String, so numbers go through String.valueOf
                        // and readers must parse them back.
                        vo2.sub_credits=String.valueOf(4);
                        vo2.sub_is_exceptionable =String.valueOf(1);
                        // Theory subjects are marked out of 100 and carry 4 credits; here internal
                        // 24 plus external 45 gives 69 of 100.
                        vo2.sub_max_marks=String.valueOf(100);
                        vo2.sub_name="Sub 1";
                        vo2.sub_internal_marks =String.valueOf(24);
                        vo2.sub_external_marks=String.valueOf(45);
                        // Every record here has sub_is_leaved "0" and sub_is_exceptionable "1".
                        vo2.sub_is_leaved=String.valueOf(0);
                        vo2.sub_sem_id=sub_sem_id;
                        list.add(vo2);

                        UserSubjectVO vo3=new UserSubjectVO();
                        vo3.sub_credits=String.valueOf(4);
                        vo3.sub_is_exceptionable =String.valueOf(1);
                        vo3.sub_max_marks=String.valueOf(100);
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
                        vo7.sub_name="Sub 6";
                        vo7.sub_internal_marks =String.valueOf(18);
                        vo7.sub_external_marks=String.valueOf(35);
                        vo7.sub_is_leaved=String.valueOf(0);
                        vo7.sub_sem_id=sub_sem_id;
                        list.add(vo7);

                        UserSubjectVO vo8=new UserSubjectVO();
                        // Labs and "GS" carry 2 credits and a maximum of 75; Lab 1 totals 19 + 41
                        // = 60 of 75.
                        vo8.sub_credits=String.valueOf(2);
                        vo8.sub_is_exceptionable =String.valueOf(1);
                        vo8.sub_max_marks=String.valueOf(75);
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
                        vo10.sub_name="GS";
                        vo10.sub_internal_marks =String.valueOf(20);
                        vo10.sub_external_marks=String.valueOf(49);
                        vo10.sub_is_leaved=String.valueOf(0);
                        vo10.sub_sem_id=sub_sem_id;
                        list.add(vo10);

                        break;

                }
                break;
        }

    }
}
