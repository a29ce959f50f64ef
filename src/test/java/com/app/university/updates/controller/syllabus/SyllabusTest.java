/*
 * Checks the syllabus flow, from the dashboard's regulation list to the files screen for one
 * regulation and the PDF it opens. setUp serves files from stubs/data/files, mounts storage and
 * selects university 1 with B.Tech. API is a template whose %s is filled with branch rows of
 * regulation 5. openRegulation expands the first course, checks its one regulation R22, and starts
 * the files screen from the intent the regulations screen fired. The tests cover grouping by year,
 * downloading and re-downloading a file, paging past ad rows, offline reading of stored branches,
 * and replies that arrive for a course no longer shown. tearDown clears the two system properties
 * the tests set.
 */
package com.app.university.updates.controller.syllabus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.university.updates.R;
import com.app.university.updates.TestSupport;
import com.app.university.updates.adapter.SyllabusBranchesAdapter;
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
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class SyllabusTest {

    private static final String API = "{'regions':[{'rid':'1','rname':'Hill University'}],"
            + "'courses':[{'cid':'1','cname':'B.Tech','u_id':'1'}],"
            + "'syllabus':[{'id':'5','u_id':'1','c_id':'1','title':'R22'}],'branches':[%s]}";

    @Before
    public void setUp() {
        TestSupport.startServers();
        System.setProperty("api.files", "stubs/data/files");
        TestSupport.mountStorage();
        TestSupport.select(TestSupport.university("1", "Hill University", "1", "B.Tech"));
    }

    @After
    public void tearDown() {
        System.clearProperty("api.files");
        System.clearProperty("api.cut");
    }

    @Test
    public void regulationListsItsBranchFilesByYearAndOpensTheTappedPdf() throws Exception {
        // The expected order below puts I Year before II Year. Within I Year, ECE, added a minute
        // later, comes before CSE.
        TestSupport.api(String.format(API, "{'id':'1','r_id':'5','branch':'CSE','year_sem':'II Year','file':'r22_cse_2.pdf','added_date':'2024-06-21 10:00:00'},"
                + "{'id':'2','r_id':'5','branch':'CSE','year_sem':'I Year','file':'r22_cse_1.pdf','added_date':'2024-06-20 10:00:00'},"
                + "{'id':'3','r_id':'5','branch':'ECE','year_sem':'I Year','file':'r22_ece_1.pdf','added_date':'2024-06-20 10:01:00'}"));
        SyllabusFilesActivity files = openRegulation();
        RecyclerView list = files.findViewById(R.id.recyclerview);
        TestSupport.waitUntil(() -> list.getChildCount() == 3);
        // texts lists every shown text in screen order, so each year label appears once, ahead of
        // the branches in its group.
        assertEquals(Arrays.asList("R22", "I Year", "ECE", "CSE", "II Year", "CSE"), TestSupport.texts(files));
        // field returns a row's text only when that view is shown, so this also proves that row 0
        // shows its year label.
        assertEquals("I Year", field(list, 0, R.id.tv_list_item_year_sem));
        assertEquals("ECE", field(list, 0, R.id.tv_list_item_branch));
        assertEquals("CSE", field(list, 1, R.id.tv_list_item_branch));

        // Position 1 is the I Year CSE row, whose file is r22_cse_1.pdf.
        TestSupport.tap(list, 1);
        Intent view = TestSupport.waitForStarted(files);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is shared through the app's file provider under
        // syllabus/university/course/regulation, with the space in the university name
        // percent-encoded.
        assertEquals("content://com.app.university.updates.fileprovider/files/syllabus/Hill%20University/B.Tech/R22/r22_cse_1.pdf",
                view.getData().toString());
        File pdf = new File(files.getExternalFilesDir(null), "syllabus/Hill University/B.Tech/R22/r22_cse_1.pdf");
        // The saved copy must match the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/files/r22_cse_1.pdf").toPath()), Files.readAllBytes(pdf.toPath()));
    }

    @Test
    public void fileWhoseDownloadBreaksOffFailsAndDownloadsWholeOnTheNextTap() throws Exception {
        TestSupport.api(String.format(API, "{'id':'2','r_id':'5','branch':'CSE','year_sem':'I Year','file':'r22_cse_1.pdf','added_date':'2024-06-20 10:00:00'}"));
        SyllabusFilesActivity files = openRegulation();
        RecyclerView list = files.findViewById(R.id.recyclerview);
        TestSupport.waitUntil(() -> list.getChildCount() == 1);
        // api.cut names the file whose download the server breaks off part way. The app must
        // report this as a read failure.
        System.setProperty("api.cut", "r22_cse_1.pdf");
        TestSupport.tap(list, 0);
        TestSupport.waitUntil(() -> TestSupport.shownAlert() != null);
        assertEquals("Failed to Read File!!", TestSupport.shownAlert());

        // With the cut lifted, the next tap must yield the whole file, and the byte comparison
        // below checks this.
        System.clearProperty("api.cut");
        TestSupport.tap(list, 0);
        TestSupport.waitForStarted(files);
        File pdf = new File(files.getExternalFilesDir(null), "syllabus/Hill University/B.Tech/R22/r22_cse_1.pdf");
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/files/r22_cse_1.pdf").toPath()), Files.readAllBytes(pdf.toPath()));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageWithoutSkippingRowsForTheAdRows() {
        // Twelve branches are more than the server's page of ten.
        TestSupport.api(String.format(API, branches(12)));
        SyllabusFilesActivity files = openRegulation();
        RecyclerView list = files.findViewById(R.id.recyclerview);
        // the server's page holds 10 rows; remote config puts an ad row after every 8th
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        // Idling first lets the list finish its layout, so the scroll reaches the real end.
        TestSupport.idle();
        list.scrollBy(0, 10000);
        // The second page adds BR11 and BR12, giving 11 + 2 = 13 items. branchNames then proves
        // that each of BR1 to BR12 is present, so no branch was skipped to make room for the ad
        // row.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 13);
        assertEquals(names(12), branchNames(list));

        TestSupport.idle();
        // A further scroll finds no more pages. The server's message shows and the count stays at
        // 13.
        list.scrollBy(0, 10000);
        TestSupport.waitUntil(() -> TestSupport.shownAlert() != null);
        assertEquals("No more syllabus files", TestSupport.shownAlert());
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void storedBranchesServeOfflineWithoutTheAdRows() {
        TestSupport.api(String.format(API, branches(10)));
        SyllabusFilesActivity files = openRegulation();
        RecyclerView list = files.findViewById(R.id.recyclerview);
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        // The server now returns no branches, so whatever is listed next must come from the stored
        // copy.
        TestSupport.api(String.format(API, ""));
        TestSupport.goOffline();

        SyllabusFilesActivity again = Robolectric.buildActivity(SyllabusFilesActivity.class, files.getIntent()).setup().get();
        RecyclerView stored = again.findViewById(R.id.recyclerview);
        TestSupport.idle();
        // Ten items for ten branches: the stored list has no ad row, unlike the 11 items shown
        // online.
        assertEquals(10, stored.getAdapter().getItemCount());
        assertEquals(names(10), branchNames(stored));
        assertEquals("I Year", field(stored, 0, R.id.tv_list_item_year_sem));
    }

    @Test
    public void pageBroadcastWithoutTheUniversityLeavesTheCoursesWorking() {
        // a region id of its own: screens left open by earlier tests listen for region 1
        TestSupport.api(String.format(API, "").replace("'rid':'1'", "'rid':'62'").replace("'u_id':'1'", "'u_id':'62'"));
        // Clearing the stored regions and courses leaves region 62 as the only selection.
        DBUtil.getInstance(RuntimeEnvironment.getApplication()).deleteSelectedRegionsAndCourses();
        TestSupport.select(TestSupport.university("62", "Hill University", "1", "B.Tech"));
        SyllabusRegulationsActivity regulations = TestSupport.fromDashboard(R.id.img_land_syllabus, SyllabusRegulationsActivity.class);
        // The broadcast's action is the region id, and it carries no extras. The course below must
        // still expand and load its regulation.
        LocalBroadcastManager.getInstance(regulations).sendBroadcast(new Intent("62"));
        TestSupport.idle();
        ExpandableListView list = regulations.findViewById(android.R.id.list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        TestSupport.waitUntil(() -> list.getExpandableListAdapter().getChildrenCount(0) == 1);
    }

    @Test
    public void regulationsArrivingAfterAnotherCourseIsOpenedStayWithTheirCourse() {
        // The template gains a second course, M.Tech with id 2, and its regulation R20. The branch
        // list stays empty.
        TestSupport.api(String.format(API.replace("}],'syllabus':[", "},{'cid':'2','cname':'M.Tech','u_id':'1'}],'syllabus':[{'id':'8','u_id':'1','c_id':'2','title':'R20'},"), ""));
        DBUtil.getInstance(RuntimeEnvironment.getApplication()).deleteSelectedRegionsAndCourses();
        TestSupport.select(TestSupport.university("1", "Hill University", "1", "B.Tech", "2", "M.Tech"));
        SyllabusRegulationsActivity regulations = TestSupport.fromDashboard(R.id.img_land_syllabus, SyllabusRegulationsActivity.class);
        ExpandableListView list = regulations.findViewById(android.R.id.list);
        // Group 1 is M.Tech. Expanding it first stores its regulation, so reopening it later needs
        // no request.
        list.performItemClick(list.getChildAt(1), 1, 1);
        TestSupport.waitUntil(() -> list.getExpandableListAdapter().getChildrenCount(1) == 1);
        TestSupport.idle();

        // B.Tech is not stored yet: its request goes out, and M.Tech (stored) is opened again before the reply
        list.performItemClick(list.getChildAt(0), 0, 0);
        list.performItemClick(list.getChildAt(1), 1, 1);
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        List<String> texts = TestSupport.texts(regulations);
        // Only R20 may follow the two course rows. B.Tech's late reply must not appear under
        // M.Tech.
        assertEquals(Arrays.asList("B.Tech", "M.Tech", "R20"), texts.subList(texts.indexOf("B.Tech"), texts.size()));
    }

    private static SyllabusFilesActivity openRegulation() {
        SyllabusRegulationsActivity regulations = TestSupport.fromDashboard(R.id.img_land_syllabus, SyllabusRegulationsActivity.class);
        ExpandableListView list = regulations.findViewById(android.R.id.list);
        // Clicking group 0 expands B.Tech. Its regulation arrives asynchronously, hence the wait
        // for one child.
        list.performItemClick(list.getChildAt(0), 0, 0);
        TestSupport.waitUntil(() -> list.getExpandableListAdapter().getChildrenCount(0) == 1);
        TestSupport.idle();
        List<String> texts = TestSupport.texts(regulations);
        assertEquals(Arrays.asList("B.Tech", "R22"), texts.subList(texts.indexOf("B.Tech"), texts.size()));
        // With group 0 expanded, its first child sits at flat position 1. Clicking it starts the
        // files screen, and that intent is replayed below.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent next = shadowOf(regulations).getNextStartedActivity();
        return Robolectric.buildActivity(SyllabusFilesActivity.class, next).setup().get();
    }

    /** Branches BR1..BRn of regulation 5, even ones in I Year, odd ones in II Year, BRn the newest. */
    private static String branches(int count) {
        StringBuilder json = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            json.append(i > 1 ? "," : "").append(String.format("{'id':'%d','r_id':'5','branch':'BR%d','year_sem':'%s',"
                    + "'file':'r22_cse_1.pdf','added_date':'2024-06-%02d 10:00:00'}", i, i, i % 2 == 0 ? "I Year" : "II Year", i));
        }
        return json.toString();
    }

    private static TreeSet<String> names(int count) {
        // A sorted set ignores order and duplicates, so only the set of branch names is compared.
        TreeSet<String> names = new TreeSet<>();
        for (int i = 1; i <= count; i++) {
            names.add("BR" + i);
        }
        return names;
    }

    private static TreeSet<String> branchNames(RecyclerView list) {
        SyllabusBranchesAdapter adapter = (SyllabusBranchesAdapter) list.getAdapter();
        TreeSet<String> names = new TreeSet<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Items with an empty file are left out, so ad rows do not count as branches.
            if (!TextUtils.isEmpty(adapter.getItem(i).file)) {
                names.add(adapter.getItem(i).branch);
            }
        }
        return names;
    }

    private static String field(RecyclerView list, int position, int id) {
        // findViewByPosition returns null for a row that is not laid out, so callers pass only
        // positions that are on screen.
        TextView text = list.getLayoutManager().findViewByPosition(position).findViewById(id);
        return text.isShown() ? text.getText().toString() : null;
    }
}
