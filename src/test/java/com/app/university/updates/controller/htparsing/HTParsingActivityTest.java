/*
 * Robolectric tests of the hall ticket decoder screen. Each test picks a region in the spinner,
 * types a number and presses parse, then checks either the decoded fields or the error on the
 * input. Other tests read the bundled branch-code database directly and check that raising its
 * version copies it again and records the new version in shared preferences.
 */
package com.app.university.updates.controller.htparsing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.university.updates.R;
import com.app.university.updates.TestSupport;
import com.app.university.updates.locaDB.JNTU_HT_Parsing;
import com.app.university.updates.model.BranchCodeVO;
import com.app.university.updates.utils.CommonUtilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HTParsingActivityTest {

    /**
     * JUnit builds a fresh instance for every test, so each test gets its own set-up screen and
     * input field.
     */
    private final HTParsingActivity screen = Robolectric.buildActivity(HTParsingActivity.class).setup().get();
    private final EditText hallTicket = screen.findViewById(R.id.et_ht_num);

    @Test
    public void decodesAHallTicketOfTheChosenRegion() {
        // Lowercase letters in the number are accepted and decoded the same as uppercase.
        parse(1, "13011a0501");
        assertTrue(TestSupport.texts(screen).containsAll(Arrays.asList("Regulation : R13", "Year Of Admission : 2013",
                "College Code : 01", "Type Of Course : Regular", "Course Name : B.Tech",
                "Branch Name : Computer Science and Engineering", "Student SNo : 01")));
        assertNull(hallTicket.getError());

        // A number that is too short sets the field error and clears the previous result.
        parse(1, "13011A05");
        assertEquals("Please Enter Valid HallTicket Number", hallTicket.getError());
        assertFalse(TestSupport.texts(screen).contains("Regulation : R13"));
    }

    @Test
    public void refusesNumbersUnknownForTheRegion() {
        // Position 0 of the spinner counts as no region, which is reported by toast rather than as
        // a field error.
        parse(0, "13011A0501");
        assertEquals("Please select your Region", ShadowToast.getTextOfLatestToast());
        assertNull(hallTicket.getError());

        // Lateral entry ("5") is known from 2014, not for 2013; branch 99 and course B are unknown.
        parse(1, "15015A0512");
        // A 2015 lateral-entry number still decodes to regulation R13.
        assertEquals("Regulation : R13", ((TextView) screen.findViewById(R.id.tv_regulation)).getText().toString());
        assertTrue(TestSupport.texts(screen).contains("Type Of Course : Lateral Entry"));
        for (String number : new String[] {"13015A0512", "13011A9901", "13011B0501"}) {
            parse(3, number);
            // The number is passed as the assertion message, so a failure names the one that
            // slipped through.
            assertEquals(number, "Please Enter Valid HallTicket Number", hallTicket.getError());
        }
    }

    @Test
    public void branchCodesCarryTheirCourseCodeAndRegion() {
        JNTU_HT_Parsing db = new JNTU_HT_Parsing(screen);
        db.openDataBase();
        // The first branch row read here must belong to course code "A" in region "1".
        BranchCodeVO civil = db.getAllBranchCodes().get(0);
        db.close();
        assertEquals("A", civil.coursecode);
        assertEquals("1", civil.regionid);
    }

    @Test
    public void anAppUpdateCopiesTheNewDatabaseOnceAndRecordsItsVersion() throws Exception {
        // The screen has copied version 1; the update ships version 2.
        Field version = JNTU_HT_Parsing.class.getDeclaredField("DB_VERSION");
        version.setAccessible(true);
        // The version is changed through reflection on the static field and is put back in finally
        // so later tests see version 1.
        version.setInt(null, 2);
        try {
            new JNTU_HT_Parsing(screen).createDataBase();
        } finally {
            version.setInt(null, 1);
        }
        assertEquals(2, CommonUtilities.getIntvalueFromSharedPref(screen, "ht_parse_db_version"));
    }

    private void parse(int region, String number) {
        ((Spinner) screen.findViewById(R.id.spinner_selected_regions)).setSelection(region);
        TestSupport.idle();
        hallTicket.setText(number);
        screen.findViewById(R.id.btn_parse).performClick();
    }
}
