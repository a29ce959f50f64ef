package com.app.university.updates.controller.syllabus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.university.updates.LandingActivity;
import com.app.university.updates.R;
import com.app.university.updates.TestSupport;
import com.app.university.updates.adapter.SyllabusBranchesAdapter;
import com.app.university.updates.locaDB.DBUtil;
import com.app.university.updates.model.CourseVO;
import com.app.university.updates.model.UniversityVO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class SyllabusTest {

    private static final String API = "{'regions':[{'rid':'1','rname':'Hill University'}],"
            + "'courses':[{'cid':'1','cname':'B.Tech','u_id':'1'}],"
            + "'syllabus':[{'id':'5','u_id':'1','c_id':'1','title':'R22'}],'branches':[%s]}";

    @Before
    public void setUp() throws Exception {
        TestSupport.startServers();
        System.setProperty("api.files", "stubs/data/files");
        // a device has its external storage mounted; Robolectric starts with it removed
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FileProvider keeps the roots of the first test's files folder; each test has a new one
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        UniversityVO university = new UniversityVO();
        university.regionId = "1";
        university.regName = "Hill University";
        CourseVO course = new CourseVO();
        course.courseId = "1";
        course.courseName = "B.Tech";
        course.setSelected(true);
        university.coursesArr = new ArrayList<>(Arrays.asList(course));
        DBUtil.getInstance(RuntimeEnvironment.getApplication()).insertSelectedRegionsAndCourses(new ArrayList<>(Arrays.asList(university)));
    }

    @After
    public void tearDown() {
        System.clearProperty("api.files");
    }

    @Test
    public void regulationListsItsBranchFilesByYearAndOpensTheTappedPdf() throws Exception {
        TestSupport.api(String.format(API, "{'id':'1','r_id':'5','branch':'CSE','year_sem':'II Year','file':'r22_cse_2.pdf','added_date':'2024-06-21 10:00:00'},"
                + "{'id':'2','r_id':'5','branch':'CSE','year_sem':'I Year','file':'r22_cse_1.pdf','added_date':'2024-06-20 10:00:00'},"
                + "{'id':'3','r_id':'5','branch':'ECE','year_sem':'I Year','file':'r22_ece_1.pdf','added_date':'2024-06-20 10:01:00'}"));
        SyllabusFilesActivity files = openRegulation();
        RecyclerView list = files.findViewById(R.id.recyclerview);
        TestSupport.waitUntil(() -> list.getChildCount() == 3);
        assertEquals(Arrays.asList("I Year", "ECE", "CSE", "II Year", "CSE"), TestSupport.texts(files));
        assertEquals("I Year", field(list, 0, R.id.tv_list_item_year_sem));
        assertEquals("ECE", field(list, 0, R.id.tv_list_item_branch));
        assertEquals("CSE", field(list, 1, R.id.tv_list_item_branch));

        tap(list, 1);
        TestSupport.waitUntil(() -> shadowOf(files).peekNextStartedActivity() != null);
        Intent view = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://com.app.university.updates.fileprovider/files/syllabus/Hill%20University/B.Tech/R22/r22_cse_1.pdf",
                view.getData().toString());
        File pdf = new File(files.getExternalFilesDir(null), "syllabus/Hill University/B.Tech/R22/r22_cse_1.pdf");
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/files/r22_cse_1.pdf").toPath()), Files.readAllBytes(pdf.toPath()));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageWithoutSkippingRowsForTheAdRows() {
        TestSupport.api(String.format(API, branches(12)));
        SyllabusFilesActivity files = openRegulation();
        RecyclerView list = files.findViewById(R.id.recyclerview);
        // the server's page holds 10 rows; remote config puts an ad row after every 8th
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        TestSupport.idle();
        list.scrollBy(0, 10000);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 13);
        assertEquals(names(12), branchNames(list));

        TestSupport.idle();
        list.scrollBy(0, 10000);
        TestSupport.waitUntil(() -> shownAlert() != null);
        assertEquals("No more syllabus files", shownAlert());
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void storedBranchesServeOfflineWithoutTheAdRows() {
        TestSupport.api(String.format(API, branches(10)));
        SyllabusFilesActivity files = openRegulation();
        RecyclerView list = files.findViewById(R.id.recyclerview);
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        TestSupport.api(String.format(API, ""));
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.DISCONNECTED);

        SyllabusFilesActivity again = Robolectric.buildActivity(SyllabusFilesActivity.class, files.getIntent()).setup().get();
        RecyclerView stored = again.findViewById(R.id.recyclerview);
        TestSupport.idle();
        assertEquals(10, stored.getAdapter().getItemCount());
        assertEquals(names(10), branchNames(stored));
        assertEquals("I Year", field(stored, 0, R.id.tv_list_item_year_sem));
    }

    private static SyllabusFilesActivity openRegulation() {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        landing.findViewById(R.id.img_land_syllabus).performClick();
        SyllabusRegulationsActivity regulations = Robolectric.buildActivity(SyllabusRegulationsActivity.class,
                shadowOf(landing).getNextStartedActivity()).setup().get();
        ExpandableListView list = regulations.findViewById(android.R.id.list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        TestSupport.waitUntil(() -> list.getExpandableListAdapter().getChildrenCount(0) == 1);
        TestSupport.idle();
        List<String> texts = TestSupport.texts(regulations);
        assertEquals(Arrays.asList("B.Tech", "R22"), texts.subList(texts.indexOf("B.Tech"), texts.size()));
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
            if (!TextUtils.isEmpty(adapter.getItem(i).file)) {
                names.add(adapter.getItem(i).branch);
            }
        }
        return names;
    }

    private static String field(RecyclerView list, int position, int id) {
        TextView text = list.getLayoutManager().findViewByPosition(position).findViewById(id);
        return text.isShown() ? text.getText().toString() : null;
    }

    private static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The message of the alert dialog on screen (the progress loader is not one). */
    private static String shownAlert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || dialog instanceof ProgressDialog || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
    }
}
