/*
 * Checks the sample subject rows that CalculatorTestDataManager's singleton gives for a semester:
 * nine rows with fixed first and last names, each tagged with the semester's id. It also checks
 * that an unknown first argument yields an empty list rather than null.
 */
package com.app.university.updates.locaDB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.university.updates.model.UserSemisterVO;
import com.app.university.updates.model.UserSubjectVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTestDataManagerTest {

    @Test
    public void givesTheSemestersSampleRowsForAKnownRegulation() {
        UserSemisterVO semester = new UserSemisterVO();
        semester.sem_id = "12";
        semester.sem_name = "2-2";
        List<UserSubjectVO> rows = CalculatorTestDataManager.getInstance().getSubjectsData("22", "14011A0501", semester);
        assertEquals(9, rows.size());
        assertEquals("Sub 1", rows.get(0).sub_name);
        assertEquals("GS", rows.get(8).sub_name);
        for (UserSubjectVO row : rows) {
            // Every row must carry the passed semester's sem_id "12", not the first argument "22".
            assertEquals("12", row.sub_sem_id);
        }
        assertTrue(CalculatorTestDataManager.getInstance().getSubjectsData("99", "14011A0501", semester).isEmpty());
    }
}
