/*
 * Checks the time tables screen. It lists the selected universities' courses in expandable lists
 * and, under a tapped course, the time tables from both Firestore and the API server. setUp serves
 * one Firestore mid-exam table and one server semester table for B.Tech of university 1, with
 * files from stubs/data/files. tap clicks a shown row with exact text through its
 * ExpandableListView. assertPdf taps a table, waits for the view intent and compares the saved
 * file with the served one. The tests cover reading back from the local table, the sort menu, an
 * empty course, both kinds of refresh, a cut-off download, the second university's tab and
 * overlapping loads.
 */
package com.app.university.updates.controller.timetables;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.university.updates.LandingActivity;
import com.app.university.updates.R;
import com.app.university.updates.TestSupport;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TimeTablesTest {

    private static final String MID = "B.Tech mid exams (Firestore)";
    private static final String SEM = "B.Tech semester exams (server)";
    private static final String REVISED = "B.Tech semester exams (revised)";
    /**
     * The Firestore table lists course 1, the same course as the server's table, so both show
     * under B.Tech.
     */
    private static final String FIRESTORE = "{'time_tables': {'t1': {'title': '" + MID + "', 'exam_type': 'Mid Exam',"
            + " 'file': 'tt_btech_3_mid.pdf', 'courses': ['1'], 'added_date': {'_seconds': 1716800000}}}}";

    @Before
    public void setUp() {
        TestSupport.startServers();
        TestSupport.mountStorage();
        // The server's downloadable files come from this folder, and assertPdf compares against
        // the same folder.
        System.setProperty("api.files", new File("stubs/data/files").getAbsolutePath());
        TestSupport.firestore(FIRESTORE);
        serveSemester(SEM, "tt_btech_2_1.pdf");
        TestSupport.select(TestSupport.university("1", "Hill University", "1", "B.Tech"));
    }

    @After
    public void tearDown() {
        System.clearProperty("api.files");
        System.clearProperty("api.cut");
    }

    @Test
    public void eachTimeTableOpensItsOwnPdfAlsoWhenReadBackFromTheLocalTable() throws Exception {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        landing.findViewById(R.id.img_land_time_tables).performClick();
        // The dashboard's intent is reused for both visits, so the second screen opens with the
        // same extras.
        Intent open = shadowOf(landing).getNextStartedActivity();

        TimeTablesListActivity screen = Robolectric.buildActivity(TimeTablesListActivity.class, open).setup().get();
        tap(screen, "B.Tech");
        TestSupport.waitUntil(() -> TestSupport.texts(screen).contains(SEM));
        assertTrue(TestSupport.texts(screen).contains(MID));
        assertPdf(screen, SEM, "tt_btech_2_1.pdf");
        assertPdf(screen, MID, "tt_btech_3_mid.pdf");

        // A later visit reads the time tables back from the local table.
        TimeTablesListActivity again = Robolectric.buildActivity(TimeTablesListActivity.class, open).setup().get();
        tap(again, "B.Tech");
        Uri sem = assertPdf(again, SEM, "tt_btech_2_1.pdf");
        Uri mid = assertPdf(again, MID, "tt_btech_3_mid.pdf");
        // Different URIs show that each table kept its own file after being read back.
        assertNotEquals(sem, mid);
    }

    @Test
    public void theSortMenuKeepsOnlyTheChosenExamType() {
        TimeTablesListActivity screen = Robolectric.buildActivity(TimeTablesListActivity.class).setup().get();
        tap(screen, "B.Tech");
        TestSupport.waitUntil(() -> TestSupport.texts(screen).contains(SEM));

        // The overflow icon opens a pop-up menu, and pick then chooses an item in it.
        screen.findViewById(R.id.imgv_overflow).performClick();
        pick(screen.getString(R.string.sort_mid));
        assertTrue(TestSupport.texts(screen).contains(MID));
        // Choosing mid exams hides the semester table instead of only reordering the list.
        assertFalse(TestSupport.texts(screen).contains(SEM));

        screen.findViewById(R.id.imgv_overflow).performClick();
        pick(screen.getString(R.string.sort_sem));
        assertTrue(TestSupport.texts(screen).contains(SEM));
        assertFalse(TestSupport.texts(screen).contains(MID));
    }

    @Test
    public void aCourseWithoutTimeTablesShowsTheServersMessage() {
        // No time tables anywhere: the server's message shows and the course folds up again.
        TestSupport.firestore("{}");
        // The reply holds the course but no timeTables entry at all.
        TestSupport.api("{'regions': [{'rid': '1', 'rname': 'Hill University'}],"
                + " 'courses': [{'cid': '1', 'cname': 'B.Tech', 'u_id': '1'}]}");
        TimeTablesListActivity none = Robolectric.buildActivity(TimeTablesListActivity.class).setup().get();
        tap(none, "B.Tech");
        TestSupport.waitUntil(() -> "No time tables found for this course".equals(TestSupport.dialogMessage()));
        // The course group is collapsed again after the message.
        assertFalse(((ExpandableListView) none.findViewById(android.R.id.list)).isGroupExpanded(0));
    }

    @Test
    public void refreshingFetchesTheCoursesTimeTablesAndFilesAnew() throws Exception {
        TimeTablesListActivity screen = Robolectric.buildActivity(TimeTablesListActivity.class).setup().get();
        tap(screen, "B.Tech");
        TestSupport.waitUntil(() -> TestSupport.texts(screen).contains(SEM));
        assertPdf(screen, SEM, "tt_btech_2_1.pdf");

        // The server's semester time table changed: the course's refresh icon fetches it and its file anew.
        serveSemester(REVISED, "tt_bpharm_1.pdf");
        // The revised table points at another file. The byte check below therefore proves the file
        // was fetched anew and not reused from storage.
        screen.findViewById(R.id.imgv_refresh).performClick();
        TestSupport.waitUntil(() -> TestSupport.texts(screen).contains(REVISED));
        assertFalse(TestSupport.texts(screen).contains(SEM));
        assertPdf(screen, REVISED, "tt_bpharm_1.pdf");

        // Pull-to-refresh forgets the university's time tables: the course folds up and fetches again.
        serveSemester(SEM, "tt_btech_2_1.pdf");
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_refresh_layout);
        TestSupport.pullToRefresh(swipe);
        // The refresh completes at once: the spinner is off and the course is collapsed before
        // tapping it loads again.
        assertFalse(swipe.isRefreshing());
        assertFalse(((ExpandableListView) screen.findViewById(android.R.id.list)).isGroupExpanded(0));
        tap(screen, "B.Tech");
        TestSupport.waitUntil(() -> TestSupport.texts(screen).contains(SEM));
        assertPdf(screen, SEM, "tt_btech_2_1.pdf");
    }

    @Test
    public void aTimeTableCutOffMidDownloadFailsAndIsFetchedWholeNextTime() throws Exception {
        TimeTablesListActivity screen = Robolectric.buildActivity(TimeTablesListActivity.class).setup().get();
        tap(screen, "B.Tech");
        TestSupport.waitUntil(() -> TestSupport.texts(screen).contains(SEM));
        // api.cut names the file whose download the server breaks off part way.
        System.setProperty("api.cut", "tt_btech_2_1.pdf");
        tap(screen, SEM);
        TestSupport.waitUntil(() -> TestSupport.shownAlert() != null);
        assertEquals("Failed to Read File!!", TestSupport.shownAlert());

        System.clearProperty("api.cut");
        // With the cut lifted, assertPdf taps the table again and must get the whole file.
        assertPdf(screen, SEM, "tt_btech_2_1.pdf");
    }

    @Test
    public void theOtherUniversitysTabShowsItsOwnCoursesAndTimeTables() {
        // This selection adds university 2 with course 38, which belongs on the second tab, not
        // the first.
        TestSupport.select(TestSupport.university("2", "River University", "38", "B.Pharmacy"));
        TestSupport.firestore("{}");
        TestSupport.api("{'regions': [{'rid': '2', 'rname': 'River University'}],"
                + " 'courses': [{'cid': '38', 'cname': 'B.Pharmacy', 'u_id': '2'}],"
                + " 'timeTables': [{'id': '4', 'c_id': '38', 'title': 'B.Pharmacy I Year Exams', 'exam_type': 'End/Final Exam',"
                + " 'file': 'tt_sb_btech_1.pdf', 'added_date': '2024-11-05 12:00:00'}]}");
        TimeTablesListActivity screen = Robolectric.buildActivity(TimeTablesListActivity.class).setup().get();
        // The first tab shows only university 1's courses.
        assertFalse(TestSupport.texts(screen).contains("B.Pharmacy"));

        ((TabLayout) screen.findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        // Idling lets the tab switch show the second university's list before the tap.
        TestSupport.idle();
        tap(screen, "B.Pharmacy");
        TestSupport.waitUntil(() -> TestSupport.texts(screen).contains("B.Pharmacy I Year Exams"));
    }

    @Test
    public void aCourseOpenedWhileAnotherLoadsKeepsOnlyItsOwnTimeTables() {
        TestSupport.select(TestSupport.university("2", "River University", "38", "B.Pharmacy", "39", "M.Pharmacy"));
        TestSupport.api("{'regions': [{'rid': '2', 'rname': 'River University'}],"
                + " 'courses': [{'cid': '38', 'cname': 'B.Pharmacy', 'u_id': '2'}, {'cid': '39', 'cname': 'M.Pharmacy', 'u_id': '2'}],"
                + " 'timeTables': [{'id': '4', 'c_id': '38', 'title': 'B.Pharmacy exams', 'exam_type': 'End/Final Exam',"
                + " 'file': 'tt_bpharm_1.pdf', 'added_date': '2024-11-05 12:00:00'}, {'id': '6', 'c_id': '39',"
                + " 'title': 'M.Pharmacy exams', 'exam_type': 'End/Final Exam', 'file': 'tt_bpharm_1.pdf', 'added_date': '2024-11-06 12:00:00'}]}");
        TimeTablesListActivity screen = Robolectric.buildActivity(TimeTablesListActivity.class).setup().get();
        ((TabLayout) screen.findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        // M.Pharmacy is opened first so its time tables are stored before the overlapping taps.
        tap(screen, "M.Pharmacy");
        TestSupport.waitUntil(() -> TestSupport.texts(screen).contains("M.Pharmacy exams"));

        // B.Pharmacy's time tables are still on their way when M.Pharmacy, already stored, is opened again.
        tap(screen, "B.Pharmacy");
        // M.Pharmacy is tapped again while B.Pharmacy's request is still running.
        tap(screen, "M.Pharmacy");
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // B.Pharmacy's late reply must not be placed under M.Pharmacy.
        assertFalse(TestSupport.texts(screen).contains("B.Pharmacy exams"));
        tap(screen, "B.Pharmacy");
        // B.Pharmacy's tables were kept for its own course, so expanding it shows them after tap's
        // idle alone.
        assertTrue(TestSupport.texts(screen).contains("B.Pharmacy exams"));
    }

    @Test
    public void aFailedFirestoreQueryStopsTheLoaderWithAMessage() {
        // A missing data file makes the Firestore query fail when the course is tapped.
        System.setProperty("firestore.data", "stubs/data/missing.json");
        TimeTablesListActivity screen = Robolectric.buildActivity(TimeTablesListActivity.class).setup().get();
        tap(screen, "B.Tech");
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Opps! Something went wrong!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Serves one End/Final Exam table with id 1 under course 1. Tests call it again to change that
     * table's title and file.
     */
    private static void serveSemester(String title, String file) {
        TestSupport.api("{'regions': [{'rid': '1', 'rname': 'Hill University'}],"
                + " 'courses': [{'cid': '1', 'cname': 'B.Tech', 'u_id': '1'}],"
                + " 'timeTables': [{'id': '1', 'c_id': '1', 'title': '" + title + "', 'exam_type': 'End/Final Exam',"
                + " 'file': '" + file + "', 'added_date': '2024-10-15 12:00:00'}]}");
    }

    /** Taps the time table titled {@code title} and checks that the PDF opened holds the served file. */
    private static Uri assertPdf(TimeTablesListActivity screen, String title, String served) throws Exception {
        tap(screen, title);
        Intent view = TestSupport.waitForStarted(screen);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The intent must carry the PDF type explicitly, not only a URI.
        assertEquals("application/pdf", view.getType());
        // The shared URI names the file kept under the app's files: it must hold what the server sent.
        File opened = new File(screen.getExternalFilesDir(null), "timetables/Hill University/B.Tech/"
                + view.getData().getLastPathSegment());
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/files", served).toPath()),
                Files.readAllBytes(opened.toPath()));
        // Returning the URI lets a caller compare the files of two tables.
        return view.getData();
    }

    /** Taps the list row showing {@code text}, as a finger on the screen would. */
    private static void tap(Activity screen, String text) {
        // Idling first lets pending list updates settle, so the row can be found.
        TestSupport.idle();
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // FIND_VIEWS_WITH_TEXT also returns partial matches and hidden views, so only a shown
            // view with the exact text is tapped.
            if (view.isShown() && text.equals(((TextView) view).getText().toString())) {
                View row = view;
                // Climbs from the matched TextView to the list's direct child, because
                // getPositionForView needs a row, not a view nested inside it.
                while (!(row.getParent() instanceof ExpandableListView)) {
                    row = (View) row.getParent();
                }
                ExpandableListView list = (ExpandableListView) row.getParent();
                int position = list.getPositionForView(row);
                // ExpandableListView.performItemClick with the flat position expands or collapses
                // a group row, or clicks a child row, as a touch would.
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                TestSupport.idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Picks the item titled {@code title} in the pop-up menu now showing. */
    private static void pick(String title) {
        TestSupport.idle();
        // The menu is read from the latest pop-up window that Robolectric recorded for the
        // application.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = listIn(popup.getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are matched by their string form against the menu title.
            if (title.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                items.performItemClick(items.getChildAt(i), i, items.getAdapter().getItemId(i));
                TestSupport.idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /**
     * Searches the pop-up's view tree depth first for the first ListView. It returns null when
     * there is none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView list = listIn(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
