/*
 * Robolectric tests for the academic regulations screens. One screen lists courses that expand
 * into their regulations. A regulation opens a file list whose taps download PDFs into external
 * files storage and open them through a content URI. setUp starts the servers, points api.files at
 * the stub files, mounts storage, serves the API template and selects Hill University with B.Tech;
 * tearDown clears the system properties that tests set. The helpers chain: openFromDashboard opens
 * the screen, expandCourse waits until a course shows the expected number of regulations, and
 * openRegulation builds the started file screen and waits for its texts or an alert.
 */
package com.app.university.updates.controller.regulations;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.university.updates.R;
import com.app.university.updates.TestSupport;
import com.app.university.updates.locaDB.DBUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AcademicRegulationsTest {

    /**
     * A String.format template: the first slot fills the regulations array and the second fills
     * regulationFiles. Empty strings give empty arrays.
     */
    private static final String API = "{'regions':[{'rid':'1','rname':'Hill University'}],"
            + "'courses':[{'cid':'1','cname':'B.Tech','u_id':'1'}],'regulations':[%s],'regulationFiles':[%s]}";
    /**
     * Two regulations of course 1: R18 with id 3 and R22 with id 4.
     */
    private static final String REGULATIONS = "{'id':'3','u_id':'1','c_id':'1','title':'R18'},{'id':'4','u_id':'1','c_id':'1','title':'R22'}";
    /**
     * One file that belongs to regulation id 4 (R22) through r_id.
     */
    private static final String RULES = "{'id':'7','r_id':'4','title':'R22 Rules','file':'r22_btech.pdf','added_date':'2024-06-10 11:00:00'}";

    @Before
    public void setUp() {
        TestSupport.startServers();
        System.setProperty("api.files", "stubs/data/files");
        TestSupport.mountStorage();
        TestSupport.api(String.format(API, REGULATIONS, RULES));
        TestSupport.select(TestSupport.university("1", "Hill University", "1", "B.Tech"));
    }

    @After
    public void tearDown() {
        System.clearProperty("api.files");
        // api.cut is cleared here as well, so a test that fails before clearing it cannot cut the
        // downloads of later tests.
        System.clearProperty("api.cut");
    }

    @Test
    public void courseShowsItsRegulationsWhoseFilesOpenAsDownloadedPdfs() throws Exception {
        AcademicRegulationsActivity regulations = openFromDashboard();
        // Course row 0 is expanded and must show both regulations.
        expandCourse(regulations, 2);
        List<String> texts = TestSupport.texts(regulations);
        // After a download, R22 is listed before R18.
        assertEquals(Arrays.asList("B.Tech", "R22", "R18"), texts.subList(texts.indexOf("B.Tech"), texts.size()));

        // Row 1 is the first regulation under the expanded course row, so here it is R22.
        AcademicRegulationTitlesActivity files = openRegulation(regulations, 1);
        assertEquals(Arrays.asList("R22", "R22 Rules"), TestSupport.texts(files));
        TestSupport.tap(files.findViewById(R.id.recyclerview), 0);
        Intent view = TestSupport.waitForStarted(files);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file provider path is academicregulations/university/course/regulation/file, with
        // the space in the university name encoded as %20.
        assertEquals("content://com.app.university.updates.fileprovider/files/academicregulations/Hill%20University/B.Tech/R22/r22_btech.pdf",
                view.getData().toString());
        File pdf = new File(files.getExternalFilesDir(null), "academicregulations/Hill University/B.Tech/R22/r22_btech.pdf");
        // The stored file must match the stub file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/files/r22_btech.pdf").toPath()), Files.readAllBytes(pdf.toPath()));
    }

    @Test
    public void storedRegulationsAndFilesServeOffline() {
        // The file is opened once online so it is stored before the server empties and the network
        // drops.
        AcademicRegulationTitlesActivity files = openRegulation(expandCourse(openFromDashboard(), 2), 1);
        TestSupport.tap(files.findViewById(R.id.recyclerview), 0);
        TestSupport.waitForStarted(files);
        // The server now returns no regulations or files, so anything shown next must come from
        // storage.
        TestSupport.api(String.format(API, "", ""));
        TestSupport.goOffline();

        // stored regulations come back in the server's order, not sorted by title
        AcademicRegulationsActivity regulations = expandCourse(openFromDashboard(), 2);
        List<String> texts = TestSupport.texts(regulations);
        // R22 is now at row 2 because the stored order puts R18 first.
        assertEquals(Arrays.asList("B.Tech", "R18", "R22"), texts.subList(texts.indexOf("B.Tech"), texts.size()));
        files = openRegulation(regulations, 2);
        assertEquals(Arrays.asList("R22", "R22 Rules"), TestSupport.texts(files));
        TestSupport.tap(files.findViewById(R.id.recyclerview), 0);
        // The stored PDF opens offline under the same path.
        assertTrue(TestSupport.waitForStarted(files).getData().toString().endsWith("/B.Tech/R22/r22_btech.pdf"));
    }

    @Test
    public void refreshIconAndPullToRefreshDownloadAgain() throws Exception {
        AcademicRegulationsActivity regulations = expandCourse(openFromDashboard(), 2);
        ExpandableListView list = regulations.findViewById(android.R.id.list);
        AcademicRegulationTitlesActivity files = openRegulation(regulations, 1);
        TestSupport.tap(files.findViewById(R.id.recyclerview), 0);
        TestSupport.waitForStarted(files);
        File pdf = new File(files.getExternalFilesDir(null), "academicregulations/Hill University/B.Tech/R22/r22_btech.pdf");
        // The file is renamed on the server, with a new title and file name.
        TestSupport.api(String.format(API, REGULATIONS,
                RULES.replace("R22 Rules", "R22 Structure").replace("r22_btech.pdf", "r22_btech_structure.pdf")));

        TestSupport.pullToRefresh(files.findViewById(R.id.swipe_refresh_layout));
        TestSupport.waitUntil(() -> TestSupport.texts(files).equals(Arrays.asList("R22", "R22 Structure")));
        // After the pull shows the new file, the old downloaded PDF is deleted, not kept beside
        // it.
        assertFalse(pdf.exists());

        // R18 is renamed R16 to check the refresh icon on the course row.
        TestSupport.api(String.format(API, REGULATIONS.replace("R18", "R16"), RULES));
        list.getChildAt(0).findViewById(R.id.imgv_refresh).performClick();
        TestSupport.waitUntil(() -> TestSupport.texts(regulations).contains("R16"));
        List<String> texts = TestSupport.texts(regulations);
        // The refresh keeps R22 first and shows R16 in place of R18.
        assertEquals(Arrays.asList("B.Tech", "R22", "R16"), texts.subList(texts.indexOf("B.Tech"), texts.size()));
    }

    @Test
    public void fileWhoseDownloadBreaksOffFailsAndDownloadsWholeOnTheNextTap() throws Exception {
        AcademicRegulationTitlesActivity files = openRegulation(expandCourse(openFromDashboard(), 2), 1);
        // Naming the file in api.cut makes the stub break off its download.
        System.setProperty("api.cut", "r22_btech.pdf");
        TestSupport.tap(files.findViewById(R.id.recyclerview), 0);
        TestSupport.waitUntil(() -> TestSupport.shownAlert() != null);
        // A broken-off download reports that the file could not be read.
        assertEquals("Failed to Read File!!", TestSupport.shownAlert());

        System.clearProperty("api.cut");
        TestSupport.tap(files.findViewById(R.id.recyclerview), 0);
        TestSupport.waitForStarted(files);
        File pdf = new File(files.getExternalFilesDir(null), "academicregulations/Hill University/B.Tech/R22/r22_btech.pdf");
        // With the cut lifted, the next tap downloads the whole file, so a partial file is not
        // treated as already stored.
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/files/r22_btech.pdf").toPath()), Files.readAllBytes(pdf.toPath()));
    }

    @Test
    public void regulationWithoutFilesShowsTheServerMessage() {
        // The regulation has no files, so the file screen must show the server's message and no
        // rows.
        TestSupport.api(String.format(API, REGULATIONS, ""));
        AcademicRegulationTitlesActivity files = openRegulation(expandCourse(openFromDashboard(), 2), 1);
        TestSupport.waitUntil(() -> TestSupport.shownAlert() != null);
        assertEquals("No files found for this regulation", TestSupport.shownAlert());
        assertEquals(0, ((RecyclerView) files.findViewById(R.id.recyclerview)).getChildCount());
    }

    @Test
    public void regulationsArrivingAfterAnotherCourseIsOpenedStayWithTheirCourse() {
        // Adds M.Tech (cid 2) to the course list and gives it regulation R20, while B.Tech keeps
        // R18. No files are served.
        TestSupport.api(String.format(API.replace("}],'regulations'", "},{'cid':'2','cname':'M.Tech','u_id':'1'}],'regulations'"),
                "{'id':'3','u_id':'1','c_id':'1','title':'R18'},{'id':'8','u_id':'1','c_id':'2','title':'R20'}", ""));
        // Clears the selection from setUp so the one below gives exactly these two courses.
        DBUtil.getInstance(RuntimeEnvironment.getApplication()).deleteSelectedRegionsAndCourses();
        TestSupport.select(TestSupport.university("1", "Hill University", "1", "B.Tech", "2", "M.Tech"));
        AcademicRegulationsActivity regulations = openFromDashboard();
        ExpandableListView list = regulations.findViewById(android.R.id.list);
        // M.Tech is opened first, so its single regulation is read and stored.
        list.performItemClick(list.getChildAt(1), 1, 1);
        TestSupport.waitUntil(() -> list.getExpandableListAdapter().getChildrenCount(1) == 1);
        TestSupport.idle();

        // B.Tech is not stored yet: its request goes out, and M.Tech (stored) is opened again before the reply
        list.performItemClick(list.getChildAt(0), 0, 0);
        list.performItemClick(list.getChildAt(1), 1, 1);
        // Waits until the progress dialog of B.Tech's request has closed, which means its reply
        // has been handled.
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        List<String> texts = TestSupport.texts(regulations);
        // R18 from B.Tech's late reply is not listed, and R20 is the only regulation shown under
        // M.Tech.
        assertEquals(Arrays.asList("B.Tech", "M.Tech", "R20"), texts.subList(texts.indexOf("B.Tech"), texts.size()));
    }

    @Test
    public void pageBroadcastWithoutTheUniversityLeavesTheCoursesWorking() {
        // a region id of its own: screens left open by earlier tests listen for region 1
        TestSupport.api(String.format(API, REGULATIONS, RULES).replace("'rid':'1'", "'rid':'61'").replace("'u_id':'1'", "'u_id':'61'"));
        DBUtil.getInstance(RuntimeEnvironment.getApplication()).deleteSelectedRegionsAndCourses();
        TestSupport.select(TestSupport.university("61", "Hill University", "1", "B.Tech"));
        AcademicRegulationsActivity regulations = openFromDashboard();
        // The broadcast's action is the region id, and it carries no university data.
        LocalBroadcastManager.getInstance(regulations).sendBroadcast(new Intent("61"));
        TestSupport.idle();
        // The course must still expand with its two regulations, which is this test's only check.
        expandCourse(regulations, 2);
    }

    private static AcademicRegulationsActivity openFromDashboard() {
        return TestSupport.fromDashboard(R.id.img_land_acc_regulations, AcademicRegulationsActivity.class);
    }

    private static AcademicRegulationsActivity expandCourse(AcademicRegulationsActivity activity, int regulations) {
        ExpandableListView list = activity.findViewById(android.R.id.list);
        // Group row 0 is the first course.
        list.performItemClick(list.getChildAt(0), 0, 0);
        TestSupport.waitUntil(() -> list.getExpandableListAdapter().getChildrenCount(0) == regulations);
        // Idles so the expanded rows are laid out before callers read children by index.
        TestSupport.idle();
        return activity;
    }

    /** Taps the regulation in the given row (R22 is the first one listed after a download) and opens its screen. */
    private static AcademicRegulationTitlesActivity openRegulation(AcademicRegulationsActivity activity, int row) {
        ExpandableListView list = activity.findViewById(android.R.id.list);
        // The row counts the visible flat list, where row 0 is the course, so a row of 1 or more
        // picks a regulation.
        list.performItemClick(list.getChildAt(row), row, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        AcademicRegulationTitlesActivity files = Robolectric.buildActivity(AcademicRegulationTitlesActivity.class, next).setup().get();
        // Returns as soon as the screen shows texts or an alert, so tests of an empty regulation
        // do not wait for rows that never come.
        TestSupport.waitUntil(() -> !TestSupport.texts(files).isEmpty() || TestSupport.shownAlert() != null);
        return files;
    }
}
