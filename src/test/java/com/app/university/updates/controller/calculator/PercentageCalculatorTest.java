/*
 * Covers the percentage calculator: choosing a course and regulation, registering a user by hall
 * ticket, entering subjects per semester, and the summary that totals them, along with its graph,
 * help, user info and delete menu items. Helpers build each screen from the intent the previous
 * one started, so screens are reached in the order the app chains them. Several tests skip the
 * forms and write subjects straight into the calculator database through JNTU_CalculatorDB, then
 * open the summary to check pass rules, credit limits, the leaving of exemptable subjects and
 * degree class bands. register comes first in those tests: it stores the selected regulation and
 * creates the user the database helpers look up.
 */
package com.app.university.updates.controller.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.university.updates.LandingActivity;
import com.app.university.updates.R;
import com.app.university.updates.TestSupport;
import com.app.university.updates.locaDB.DBUtil;
import com.app.university.updates.locaDB.JNTU_CalculatorDB;
import com.app.university.updates.model.CourseVO;
import com.app.university.updates.model.PCRegulationVO;
import com.app.university.updates.model.UniversityVO;
import com.app.university.updates.model.UserSemisterVO;
import com.app.university.updates.model.UserSubjectVO;
import com.app.university.updates.model.UserVO;
import com.app.university.updates.utils.CommonUtilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PercentageCalculatorTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void calculatesASemesterFromTheDashboardTileAndKeepsTheChoice() {
        TestSupport.startServers();
        UniversityVO university = new UniversityVO();
        university.regionId = "1";
        university.regName = "JNTU Hyderabad";
        CourseVO course = new CourseVO();
        course.courseId = "3";
        course.courseName = "B.Tech";
        course.setSelected(true);
        university.coursesArr = new ArrayList<>(Collections.singletonList(course));
        // Saves a selected B.Tech course for the user, which the calculator's course screen starts
        // from.
        DBUtil.getInstance(context).insertSelectedRegionsAndCourses(new ArrayList<>(Collections.singletonList(university)));

        // With no calculator user yet, the dashboard tile opens the course screen.
        Activity courses = start(RegionsNCoursesActivityForPC.class, tapCalculatorTile());
        ExpandableListView groups = courses.findViewById(R.id.degreesncorsesexplistv);
        // Row 0 is the university, whose tap expands it; row 1 is then its course.
        tapRow(groups, 0);
        tapRow(groups, 1);
        Activity regulations = next(courses, R.id.btn_done, RegulationsListActivity.class);
        // Each regulation is listed with its course and university.
        assertTrue(TestSupport.texts(regulations).contains("R13-B.Tech(JNTU Hyderabad)"));
        tapRow(regulations.findViewById(R.id.lv_regulations), 0);
        Activity selected = next(regulations, R.id.btn_done, SelectedRegulationsActivity.class);
        assertTrue(TestSupport.texts(selected).contains("1) JNTU-HYD : B.Tech - R13"));

        // A nine-character hall ticket is rejected with an error on the field, and no screen is
        // started.
        Dialog dialog = userDialog(selected, "13011A050");
        assertEquals("Invalid HallTicket Number", ((EditText) dialog.findViewById(R.id.et_user_hallticket)).getError());
        assertNull(shadowOf(selected).getNextStartedActivity());
        ((EditText) dialog.findViewById(R.id.et_user_hallticket)).setText("13011a0501");
        dialog.findViewById(R.id.btn_submit).performClick();
        Intent summaryIntent = shadowOf(selected).getNextStartedActivity();
        Activity summary = summary(summaryIntent);
        // A four-year course gives eight semester rows, 1-1 to 4-2, after the name and hall
        // ticket.
        assertTrue(TestSupport.texts(summary).containsAll(Arrays.asList("Name: Ravi", "Hall Ticket No: 13011A0501",
                "1-1", "1-2", "2-1", "2-2", "3-1", "3-2", "4-1", "4-2")));

        Activity semester = semester(summary, 1);
        add(semester, 0, 0, "Maths", "20", "50");
        add(semester, 0, 0, "Physics", "20", "10");
        // Columns are name, internal, external, total, max, credits, credits secured and result;
        // Physics is row 2 because row 0 is the title. With 10 external marks it fails and secures
        // no credits.
        assertEquals(Arrays.asList("Physics", "20", "10", "30", "100", "3", "0", "Fail"), row(semester, 2));
        ((ViewGroup) semester.findViewById(R.id.pc_root_layout)).getChildAt(2).performClick();
        ((EditText) semester.findViewById(R.id.et_subject_external_marks)).setText("40");
        // Tapping a row loads it into the form, so this add updates Physics instead of adding a
        // new row: 20 + 40 = 60 passes and secures its 3 credits.
        semester.findViewById(R.id.img_sub_add).performClick();
        assertEquals(Arrays.asList("Physics", "20", "40", "60", "100", "3", "3", "Pass"), row(semester, 2));
        ((ViewGroup) semester.findViewById(R.id.pc_root_layout)).getChildAt(1).performClick();
        // Row 1 is Maths; selecting it and deleting removes it, as checked below.
        semester.findViewById(R.id.img_sub_delete).performClick();
        add(semester, 0, 0, "Chemistry", "22", "60");
        assertFalse(TestSupport.texts(semester).contains("Maths"));
        // Semester 1-1 becomes Physics 60 + Chemistry 82 = 142 of 200, which is 71.0 % over 6
        // credits.
        summary = back(semester, summary, summaryIntent, "142");
        assertEquals(Arrays.asList("1-1", "142.0", "200", "71.0", "6", "Fail"), row(summary, 1));
        // Row 9 is the total after the eight semesters; only 1-1 has subjects, so it matches that
        // row.
        assertEquals(Arrays.asList("Total", "142", "200", "71.0", "6", "Fail"), row(summary, 9));
        assertEquals("Your degree not yet completed", text(summary, R.id.tv_sem_message));

        shadowOf(summary).clickMenuItem(R.id.menu_view_graph);
        Activity graph = start(BarGraphActivity.class, shadowOf(summary).getNextStartedActivity());
        View chart = ((ViewGroup) graph.findViewById(android.R.id.content)).getChildAt(0);
        // The chart's content description names a bar for each semester with marks and one for the
        // total, in whole percent.
        assertEquals("Percentage Bar Chart: 1-1 71, Total 71", chart.getContentDescription());
        shadowOf(summary).clickMenuItem(R.id.menu_help);
        Activity help = start(CalculatorHelpActivity.class, shadowOf(summary).getNextStartedActivity());
        assertTrue(text(help, R.id.textView1).startsWith("How to use the percentage calculator"));
        shadowOf(summary).clickMenuItem(R.id.menu_user_info);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_user_name)).setText("Ravi Kumar");
        dialog.findViewById(R.id.btn_submit).performClick();
        assertEquals("Name: Ravi Kumar", text(summary, R.id.tv_user_name));
        shadowOf(summary).clickMenuItem(R.id.menu_delete_calculator);
        // Confirming the delete dialog removes the user and closes the summary.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(summary.isFinishing());

        // The next start from the dashboard goes straight to the kept regulations, whose user is gone.
        selected = start(SelectedRegulationsActivity.class, tapCalculatorTile());
        assertTrue(TestSupport.texts(selected).contains("1) JNTU-HYD : B.Tech - R13"));
        ShadowDialog.reset();
        // The regulation is still selected but has no user, so tapping it opens the user dialog
        // again.
        tapRow(selected.findViewById(R.id.lv_selected_regulations), 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void marksDecidePassOrFailByTheOptionsPassMarks() {
        // Semester row 7 is 4-1 under regulation 21.
        Activity semester = semester(summary(register("21", "13011A0501")), 7);
        add(semester, 0, 0, "Low external", "25", "20");
        add(semester, 0, 0, "Low total", "5", "30");
        add(semester, 0, 0, "Just passed", "14", "26");
        // 26 internal marks are over the 100-mark option's limit while 25 above was accepted, so
        // the field shows an error and no row is added; the rows checked below skip it.
        add(semester, 0, 0, "Too many internals", "26", "30");
        assertEquals("Enter valid Internal marks", ((EditText) semester.findViewById(R.id.et_subject_internal_marks)).getError());
        // The 50-mark option is internal only: its external field is hidden and counts 0.
        add(semester, 2, 0, "Seminar", "24", null);
        add(semester, 2, 0, "Viva", "25", null);
        // Low external fails on its external marks despite a total of 45; Low total fails at 35
        // though its external 30 is above the 26 of Just passed, which passes at exactly 40.
        assertEquals(Arrays.asList("Low external", "25", "20", "45", "100", "3", "0", "Fail"), row(semester, 1));
        assertEquals(Arrays.asList("Low total", "5", "30", "35", "100", "3", "0", "Fail"), row(semester, 2));
        assertEquals(Arrays.asList("Just passed", "14", "26", "40", "100", "3", "3", "Pass"), row(semester, 3));
        // With the 50-mark option the first credit choice is 2 credits; 24 fails and 25 passes,
        // and the hidden external counts 0.
        assertEquals(Arrays.asList("Seminar", "24", "0", "24", "50", "2", "0", "Fail"), row(semester, 4));
        assertEquals(Arrays.asList("Viva", "25", "0", "25", "50", "2", "2", "Pass"), row(semester, 5));
    }

    @Test
    public void gradeSubjectsAddNoMarksAndTheBranchSetsTheCreditLimit() {
        // Regulation 23, 2-2, branch 05: the semester allows 22 - 1 = 21 credits.
        Intent summaryIntent = register("23", "13481A0501");
        Activity summary = summary(summaryIntent);
        Activity semester = semester(summary, 4);
        // Eight subjects of 75 marks and 3 credits each make 24 credits, over the limit of 21.
        for (int i = 1; i <= 8; i++) {
            add(semester, 0, 0, "Subject " + i, "25", "50");
        }
        // Under regulation 23 the third marks option is graded: no marks are entered, and credit
        // position 0 gives grade A, a pass with 0 credits.
        add(semester, 2, 0, "Seminar", null, null);
        // Credit position 3 of the graded option gives grade D, which fails.
        add(semester, 2, 3, "Sports", null, null);
        assertEquals(Arrays.asList("Seminar", "-", "A", "A", "GRADE", "0", "0", "Pass"), row(semester, 9));
        assertEquals(Arrays.asList("Sports", "-", "D", "D", "GRADE", "0", "0", "Fail"), row(semester, 10));
        semester.onBackPressed();
        // Back refuses to leave while the credits are over the limit, toasting instead of
        // finishing.
        assertEquals("Credits Limit exceded. Choose correct credits", ShadowToast.getTextOfLatestToast());
        assertFalse(semester.isFinishing());
        ((ViewGroup) semester.findViewById(R.id.pc_root_layout)).getChildAt(8).performClick();
        // Row 8 is Subject 8; deleting it leaves 7 × 3 = 21 credits, so back now finishes. The
        // summary shows 7 × 75 = 525 of 700, 75.0 %, with the graded subjects adding nothing.
        semester.findViewById(R.id.img_sub_delete).performClick();
        summary = back(semester, summary, summaryIntent, "525.0");
        assertEquals(Arrays.asList("2-2", "525.0", "700", "75.0", "21", "Pass"), row(summary, 4));
    }

    @Test
    public void zeroCreditCoursesStayOutOfThePercentage() {
        Intent summaryIntent = register("28", "14215A0501");
        Activity summary = summary(summaryIntent);
        // Under regulation 28 the first semester row is 2-1 and the total is row 7, so six
        // semesters are listed.
        Activity semester = semester(summary, 1);
        // Here the 50-mark option at credit position 0 is a zero-credit course.
        add(semester, 2, 0, "Audit course", "20", null);
        add(semester, 0, 0, "Maths", "25", "50");
        add(semester, 1, 0, "Lab", "20", "40");
        summary = back(semester, summary, summaryIntent, "155.0");
        // The semester row counts the audit course's marks (155 of 205), but its percentage is
        // Maths 75 + Lab 60 = 135 of 175, 77.14 %, as in the total row, which leaves the audit
        // course out altogether.
        assertEquals(Arrays.asList("2-1", "155.0", "205", "77.14", "5", "Fail"), row(summary, 1));
        assertEquals(Arrays.asList("Total", "135", "175", "77.14", "5", "Fail"), row(summary, 7));
    }

    @Test
    public void exemptableSubjectsAreLeftWithinTheSpareCredits() {
        // Regulation 21 needs 192 of its 200 credits: 8 credits of exemptable subjects may be left.
        Intent summaryIntent = register("21", "13011A0501");
        // Fifty passed 4-credit subjects make 200 credits, all at 70 except one at 50 and one at
        // 55.
        int[] marks = new int[50];
        Arrays.fill(marks, 70);
        marks[10] = 50;
        marks[20] = 55;
        seed("21", "4", "1", marks);
        Activity summary = summary(summaryIntent);
        // Leaving the two lowest exemptable subjects gives 48 × 70 = 3360 of 4800, 70.0 % over 192
        // credits.
        assertEquals(Arrays.asList("Total", "3360", "4800", "70.0", "192", "Pass"), row(summary, 9));
        assertEquals("Successfully completed your degree In First Class with Distintion", text(summary, R.id.tv_sem_message));
        assertEquals(Arrays.asList("50", "55"), leftSubjects("21"));

        // A failed exemptable subject is left too; the spare credits then leave the lowest passed one.
        failSubjects("21", "50");
        summary = summary(summaryIntent);
        assertEquals(Arrays.asList("Total", "3360", "4800", "70.0", "192", "Pass"), row(summary, 9));
        // The failed subject, now stored at 30, is left first, then 55 as the lowest passed one,
        // so the totals stay the same.
        assertEquals(Arrays.asList("30", "55"), leftSubjects("21"));
    }

    @Test
    public void degreeClassFollowsTheUniversitysBands() {
        // 69.5 % is a distinction at Hyderabad (half-point bands), a C grade at Kakinada and a first
        // class at Anantapur.
        String[][] cases = {
                {"22", "4", "38", "First Class with Distintion"},
                {"23", "3", "60", "C Grade"},
                {"27", "4", "50", "First Class"}};
        for (String[] c : cases) {
            Intent summaryIntent = register(c[0], "14011A0501");
            int[] marks = new int[Integer.parseInt(c[2])];
            for (int i = 0; i < marks.length; i++) {
                // Marks alternate 69 and 70, and every count is even, so the average is exactly
                // 69.5.
                marks[i] = 69 + i % 2;
            }
            // Exemptable is 0, so no subject is left and all of them count.
            seed(c[0], c[1], "0", marks);
            Activity summary = summary(summaryIntent);
            assertEquals("69.5", text(summary, R.id.tv_sems_percenatge_of_lvf));
            assertEquals("Pass", text(summary, R.id.tv_sems_results_of_lvf));
            assertEquals("Successfully completed your degree In " + c[3], text(summary, R.id.tv_sem_message));
        }
    }

    /**
     * Which calculator screen the tile opens depends on whether a user exists; the returned intent
     * shows which one.
     */
    private Intent tapCalculatorTile() {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        landing.findViewById(R.id.img_land_per_cal).performClick();
        return shadowOf(landing).getNextStartedActivity();
    }

    /** Adds the user for a regulation through the selected-regulations dialog; returns the summary intent. */
    private Intent register(String regulationId, String hallTicket) {
        // Stores the regulation as selected, so the selected-regulations screen lists it in row 0.
        CommonUtilities.putStringvalueFromSharedPref(context, "SelectedRegulation", regulationId);
        Activity selected = start(SelectedRegulationsActivity.class,
                new Intent(context, SelectedRegulationsActivity.class).putExtra("FROM", "LandingActivity"));
        Dialog dialog = userDialog(selected, hallTicket);
        // A valid ticket closes the dialog and starts the summary, whose intent is returned for
        // reloading later.
        assertFalse(dialog.isShowing());
        return shadowOf(selected).getNextStartedActivity();
    }

    private static Dialog userDialog(Activity selected, String hallTicket) {
        // Row 0 is the selected regulation; tapping it opens the user dialog.
        tapRow(selected.findViewById(R.id.lv_selected_regulations), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_user_name)).setText("Ravi");
        ((EditText) dialog.findViewById(R.id.et_user_branch)).setText("CSE");
        ((EditText) dialog.findViewById(R.id.et_user_hallticket)).setText(hallTicket);
        dialog.findViewById(R.id.btn_submit).performClick();
        return dialog;
    }

    /** Stores passed subjects of the given credits and marks (out of 100) over the user's semesters. */
    private void seed(String regulationId, String credits, String exemptable, int[] marks) {
        JNTU_CalculatorDB db = db();
        // Needs the user that register created for this regulation.
        List<UserSemisterVO> semisters = db.getUserByRegulationId(regulationId).semistersArray;
        for (int i = 0; i < marks.length; i++) {
            UserSubjectVO subject = new UserSubjectVO();
            subject.sub_name = "Subject " + i;
            subject.sub_credits = credits;
            subject.sub_credits_secured = credits;
            subject.sub_max_marks = "100";
            subject.sub_internal_marks = "20";
            // Internal is fixed at 20 and external is the rest, so each mark is taken as at least
            // 20.
            subject.sub_external_marks = String.valueOf(marks[i] - 20);
            subject.sub_total_marks = String.valueOf(marks[i]);
            subject.sub_results = "1";
            subject.sub_is_exceptionable = exemptable;
            subject.sub_is_leaved = "0";
            // Subjects go round the semesters in turn: subject i lands in semester i modulo the
            // semester count.
            subject.sub_sem_id = semisters.get(i % semisters.size()).sem_id;
            db.insertNewUserSubject(subject);
        }
        db.close();
    }

    private List<String> leftSubjects(String regulationId) {
        JNTU_CalculatorDB db = db();
        List<String> left = new ArrayList<>();
        for (UserSemisterVO semister : db.getUserByRegulationId(regulationId).semistersArray) {
            for (UserSubjectVO subject : semister.subjectsArr) {
                // A value of "1" marks a subject as left; the totals are strings, sorted as text,
                // which gives numeric order for two-digit totals.
                if (subject.sub_is_leaved.equals("1")) {
                    left.add(subject.sub_total_marks);
                }
            }
        }
        db.close();
        Collections.sort(left);
        return left;
    }

    /** Stores every subject of the regulation's user that has the given total as failed, with 30 marks. */
    private void failSubjects(String regulationId, String totalMarks) {
        JNTU_CalculatorDB db = db();
        for (UserSemisterVO semister : db.getUserByRegulationId(regulationId).semistersArray) {
            for (UserSubjectVO subject : semister.subjectsArr) {
                if (subject.sub_total_marks.equals(totalMarks)) {
                    // Stored as failed with 30 marks and no credits secured, so it no longer has
                    // the total it was found by.
                    subject.sub_total_marks = "30";
                    subject.sub_results = "0";
                    subject.sub_credits_secured = "0";
                    db.updateUserSubjectBySubId(subject);
                }
            }
        }
        db.close();
    }

    private JNTU_CalculatorDB db() {
        JNTU_CalculatorDB db = new JNTU_CalculatorDB(context);
        // Prepares the database file and then opens it; every caller closes it when done.
        db.createDataBase();
        db.openDataBase();
        return db;
    }

    private static Activity summary(Intent intent) {
        Activity summary = start(PercenatgeSummaryActivity.class, intent);
        // The summary loads in the background; the Total row appears once loading is done.
        TestSupport.waitUntil(() -> TestSupport.texts(summary).contains("Total"));
        return summary;
    }

    /** Taps the semester row (1 = the first semester) and opens the subjects screen it starts. */
    private static Activity semester(Activity summary, int row) {
        ((ViewGroup) summary.findViewById(R.id.pc_semisters_root_layout)).getChildAt(row).performClick();
        // The semester row starts the subjects screen, which is built from that intent.
        return start(PercentageCalculatorActivity.class, shadowOf(summary).getNextStartedActivity());
    }

    /** Leaves the subjects screen and hands its result back to the summary, which reloads. */
    private static Activity back(Activity semester, Activity summary, Intent summaryIntent, String shown) {
        semester.onBackPressed();
        assertTrue(semester.isFinishing());
        // The summary started the subjects screen for a result; that intent and the subjects
        // screen's result code and data are passed back by hand, since these two activities were
        // built separately.
        Intent started = shadowOf(summary).peekNextStartedActivityForResult().intent;
        shadowOf(summary).receiveResult(started, shadowOf(semester).getResultCode(), shadowOf(semester).getResultIntent());
        // Waits for the new total to appear, as the reload also runs in the background.
        TestSupport.waitUntil(() -> TestSupport.texts(summary).contains(shown) && TestSupport.texts(summary).contains("Total"));
        return summary;
    }

    /**
     * maxMarks and credits are spinner positions, not values; what each position means depends on
     * the regulation. A null mark leaves its field empty.
     */
    private static void add(Activity semester, int maxMarks, int credits, String name, String internal, String external) {
        ((Spinner) semester.findViewById(R.id.spinner_subject_marks)).setSelection(maxMarks);
        // The credit choices depend on the marks option, so the marks selection is applied and
        // idled before the credits are chosen.
        TestSupport.idle();
        ((Spinner) semester.findViewById(R.id.spinner_subject_credits)).setSelection(credits);
        TestSupport.idle();
        ((EditText) semester.findViewById(R.id.et_subject_name)).setText(name);
        ((EditText) semester.findViewById(R.id.et_subject_internal_marks)).setText(internal);
        ((EditText) semester.findViewById(R.id.et_subject_external_marks)).setText(external);
        semester.findViewById(R.id.img_sub_add).performClick();
        TestSupport.idle();
    }

    /** The texts of one row of the screen's table (0 = the title row). */
    private static List<String> row(Activity activity, int index) {
        // The summary and the subjects screen keep their tables under different root ids.
        int root = activity instanceof PercenatgeSummaryActivity ? R.id.pc_semisters_root_layout : R.id.pc_root_layout;
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(root)).getChildAt(index);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            texts.add(((TextView) row.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tapRow(AdapterView<?> list, int position) {
        // Takes the child view at the position, which matches the item only while no row is
        // scrolled off above.
        list.performItemClick(list.getChildAt(position), position, 0);
        TestSupport.idle();
    }

    private static Activity next(Activity activity, int menuItem, Class<? extends Activity> expected) {
        shadowOf(activity).clickMenuItem(menuItem);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    private static Activity start(Class<? extends Activity> type, Intent intent) {
        // Checks the intent targets the expected screen before building it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        TestSupport.idle();
        return activity;
    }

    @Test
    public void anUpgradeMergesTheBundledMaxCredits() {
        // Opening and closing once makes sure the database file exists before it is edited
        // directly.
        db().close();
        SQLiteDatabase file = SQLiteDatabase.openDatabase(context.getDatabasePath("jntu_percentage_calculator").getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
        // Clears max credits so only the upgrade can restore them.
        file.execSQL("UPDATE regulations SET max_credits = 0");
        file.close();
        // A stored version of 2 makes the next open run the upgrade, which is expected to bring
        // regulation 21's max credits back to 200.
        CommonUtilities.putIntvalueFromSharedPref(context, "version", 2);
        JNTU_CalculatorDB db = db();
        PCRegulationVO regulation = db.getAllRegionsCoursesAndRegulations().get(0).coursesArr.get(0).regulations_arr.get(0);
        db.close();
        assertEquals("21", regulation.reg_id);
        assertEquals("200", regulation.reg_max_credits);
    }

    @Test
    public void userInfoDialogShowsTheGivenUserAndTakesKeys() {
        register("21", "13011A0501");
        JNTU_CalculatorDB db = db();
        UserVO user = db.getUserByRegulationId("21");
        db.close();
        Bundle args = new Bundle();
        // The fragment takes the user and its regulation from these argument keys.
        args.putParcelable("user", user);
        args.putParcelable("regulation", user.regulationVO);
        UserInfoHost host = Robolectric.buildActivity(UserInfoHost.class).setup().get();
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(args);
        fragment.show(host.getSupportFragmentManager(), "user_info");
        TestSupport.idle();
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        EditText name = dialog.findViewById(R.id.et_user_name);
        assertEquals("Ravi", name.getText().toString());
        name.requestFocus();
        name.setSelection(name.length());
        // The keys go through the dialog to the focused name field, with the cursor at its end, so
        // an s is appended; the positive button then hands the edited user to the host.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_S));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Ravis", host.user.user_name);
    }

    @Test
    public void subjectRowsKeepTheirCreditsAndAnUnboundRowSaysClickDisabled() {
        Activity semester = semester(summary(register("21", "13011A0501")), 1);
        ViewGroup rows = semester.findViewById(R.id.pc_root_layout);
        PCSubjectRowLayout title = (PCSubjectRowLayout) rows.getChildAt(0);
        // The title row has no subject bound, so clicking it only toasts.
        title.onClick(title);
        assertEquals("Click Disabled", ShadowToast.getTextOfLatestToast());

        // The 4-credit option of the 100-mark group, tapped while the 75-mark group is chosen.
        add(semester, 0, 1, "Maths", "20", "50");
        ((Spinner) semester.findViewById(R.id.spinner_subject_marks)).setSelection(1);
        TestSupport.idle();
        rows.getChildAt(1).performClick();
        TestSupport.idle();
        ((EditText) semester.findViewById(R.id.et_subject_external_marks)).setText("55");
        semester.findViewById(R.id.img_sub_add).performClick();
        // Saved as 20 + 55 = 75 of 100 with 4 credits, not under the 75-mark option.
        assertEquals(Arrays.asList("Maths", "20", "55", "75", "100", "4", "4", "Pass"), row(semester, 1));
    }

    @Test
    public void exemptableSubjectsAreLeftByMarksValueAndOnceEach() {
        // A total of 100 is higher than 50 and 55, so those two are still the ones left.
        Intent summaryIntent = register("21", "13011A0501");
        int[] marks = new int[50];
        Arrays.fill(marks, 70);
        marks[10] = 50;
        marks[20] = 55;
        marks[30] = 100;
        seed("21", "4", "1", marks);
        summary(summaryIntent);
        assertEquals(Arrays.asList("50", "55"), leftSubjects("21"));

        // 12 spare credits: the failed 4-credit subject is left, then 50 and 55 once each.
        JNTU_CalculatorDB db = db();
        // Lowering the required credits to 188 leaves 12 spare credits, three 4-credit subjects.
        db.getWritableDatabase().execSQL("UPDATE regulations SET total_credits = 188 WHERE regulation_id = 21");
        db.close();
        failSubjects("21", "100");
        Activity summary = summary(summaryIntent);
        assertEquals(Arrays.asList("30", "50", "55"), leftSubjects("21"));
        // After leaving 30, 50 and 55, the other 47 subjects at 70 give 3290 of 4700, 70.0 % over
        // 188 credits.
        assertEquals(Arrays.asList("Total", "3290", "4700", "70.0", "188", "Pass"), row(summary, 9));
    }

    /**
     * Minimal host for the user info dialog; it keeps the last user the fragment hands back so the
     * test can read it.
     */
    public static class UserInfoHost extends AppCompatActivity implements UserInfoFragment.UpdateUserInfoInteractor {
        UserVO user;

        @Override
        public void setUserInfotoViewfields(UserVO userVOfrompop) {
            user = userVOfrompop;
        }
    }
}
