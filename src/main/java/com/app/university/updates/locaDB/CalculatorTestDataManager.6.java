package com.app.university.updates.locaDB;

import android.text.TextUtils;

import com.app.university.updates.model.UserSemisterVO;
import com.app.university.updates.model.UserSubjectVO;
import com.app.university.updates.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class CalculatorTestDataManager {
    private static CalculatorTestDataManager dataManager;

    public static CalculatorTestDataManager getInstance() {
        if (dataManager == null) {
            dataManager = new CalculatorTestDataManager();
        }
        return dataManager;
    }

    /**
     * Builds the subject list for the given semester; passYear picks which marks helper fills it,
     * and any other passYear returns an empty list.
     */
    public List<UserSubjectVO> getSubjectsData(String passYear, String
            userName, UserSemisterVO userSemisterVO) {
        String sem_id = userSemisterVO.sem_id;
        // userName needs at least 8 characters or substring throws: characters 0-1 are the batch,
        // 4 is the semester and 5-7 the branch course.
        String branchCourse = userName.substring(5, 8);
        Logger.i("branchCourse", "" + branchCourse);
        String batch = userName.substring(0, 2);
        Logger.e("year: " + batch);
        String querySemester = userName.substring(4, 5);

        String branchId = null;

        if (!TextUtils.isEmpty(branchCourse)) {
            String course = branchCourse.substring(0, 1);
            // The first character is the course and the other two are branchId.
            branchId = branchCourse.substring(1);

            Logger.i("branchCourse", "course " + course + " branch " + branchId);
        }

        List<UserSubjectVO> list = new ArrayList<>();
        // A null passYear throws here.
        switch (passYear) {
            case "21":
                addBTechR13JNTUHRMarks(branchId, sem_id, userSemisterVO, list);
                break;
            case "22":
                addBTechR13JNTUHLMarks(branchId, sem_id, userSemisterVO, list);
                break;
            case "23":
                addBTechR13JNTUKRMarks(branchId, sem_id, userSemisterVO, list);
                break;
            case "27":
                addBTechR13JNTUARMarks(branchId, sem_id, userSemisterVO, list);
                break;
            case "28":
                addBTechR13JNTUALMarks(branchId, sem_id, userSemisterVO, list);
                break;
        }
        return list;
    }

}
