package com.app.university.updates.controller.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.university.updates.LandingActivity;
import com.app.university.updates.R;
import com.app.university.updates.TestSupport;
import com.app.university.updates.locaDB.DBUtil;
import com.app.university.updates.model.CourseVO;
import com.app.university.updates.model.UniversityVO;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    private static final String FIRESTORE = "{'results': {'f1': {'university': ['1'], 'title': 'Firestore results Feb 2025',"
            + " 'link1': 'http://results.campusnews.example/f1', 'link2': 'http://results.campusnews.example/f1b',"
            + " 'link3': '', 'added_date': {'_seconds': 1739000000}}}}";

    @Before
    public void setUp() throws PackageManager.NameNotFoundException {
        TestSupport.startServers();
        TestSupport.firestore(FIRESTORE);
        select(university("1", "Hill University", "1", "B.Tech"));
        // The phone has a browser for web links.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
    }

    @Test
    public void resultsShowNewestFirstAndTheirLinksOpenInTheBrowser() {
        serve(10, 2);
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        landing.findViewById(R.id.img_land_jntu_results).performClick();
        ResultsListVC screen = Robolectric.buildActivity(ResultsListVC.class,
                shadowOf(landing).getNextStartedActivity()).setup().get();
        TestSupport.waitUntil(() -> rows(screen) == 3);
        assertEquals(List.of("Firestore results Feb 2025", "Results 1", "Results 2"), titles(screen));

        // One link: the title opens it.
        textView(screen, "Results 2").performClick();
        assertEquals("http://results.campusnews.example/r2", shadowOf(screen).getNextStartedActivity().getDataString());

        // Several links: the title shows their buttons, and each button opens its own link.
        textView(screen, "Firestore results Feb 2025").performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(TestSupport.texts(screen).contains(screen.getString(R.string.link_2)));
        textView(screen, screen.getString(R.string.link_2)).performClick();
        assertEquals("http://results.campusnews.example/f1b", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    @Config(qualifiers = "h240dp")
    public void pagingAndRefreshListEachResultOnce() {
        serve(5, 7);
        ResultsListVC screen = Robolectric.buildActivity(ResultsListVC.class).setup().get();
        TestSupport.waitUntil(() -> rows(screen) == 6);
        scrollToEnd(screen);
        TestSupport.waitUntil(() -> rows(screen) == 8);
        List<String> all = List.of("Firestore results Feb 2025", "Results 1", "Results 2", "Results 3", "Results 4",
                "Results 5", "Results 6", "Results 7");
        assertEquals(all, titles(screen));

        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_refresh_layout);
        pullToRefresh(swipe);
        TestSupport.waitUntil(() -> rows(screen) == 6);
        scrollToEnd(screen);
        TestSupport.waitUntil(() -> rows(screen) == 8);
        assertEquals(all, titles(screen));
    }

    @Test
    public void serverErrorsStillShowTheFirestoreResultsOrTheServersMessage() {
        TestSupport.api("{");
        ResultsListVC failed = Robolectric.buildActivity(ResultsListVC.class).setup().get();
        TestSupport.waitUntil(() -> rows(failed) == 1);
        assertEquals(List.of("Firestore results Feb 2025"), titles(failed));

        TestSupport.firestore("{}");
        serve(10, 0);
        ResultsListVC none = Robolectric.buildActivity(ResultsListVC.class).setup().get();
        TestSupport.waitUntil(() -> "No more results".equals(dialogMessage()));
    }

    @Test
    public void theOtherUniversitysTabShowsItsOwnResults() {
        select(university("2", "River University", "38", "B.Pharmacy"));
        TestSupport.firestore("{'results': {'f2': {'university': ['2'], 'title': 'B.Pharmacy II Year Results',"
                + " 'link1': 'http://results.campusnews.example/bph2', 'link2': '', 'link3': '',"
                + " 'added_date': {'_seconds': 1739000000}}}}");
        TestSupport.api("{'regions': [{'rid': '1', 'rname': 'Hill University'}, {'rid': '2', 'rname': 'River University'}],"
                + " 'results': [{'r_id': '8', 'u_id': '2', 'title': 'MBA I Sem Results', 'link1': 'http://results.campusnews.example/r8',"
                + " 'link2': '', 'link3': '', 'added_date': '2024-12-25 18:00:00'}]}");
        ResultsListVC screen = Robolectric.buildActivity(ResultsListVC.class).setup().get();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && "No more results".equals(dialogMessage()));
        assertFalse(TestSupport.texts(screen).contains("MBA I Sem Results"));

        ((TabLayout) screen.findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        TestSupport.waitUntil(() -> TestSupport.texts(screen).contains("MBA I Sem Results"));
        assertTrue(TestSupport.texts(screen).contains("B.Pharmacy II Year Results"));
    }

    /** The server holds {@code count} results of university 1, older than the Firestore one, newest first. */
    private static void serve(int pageSize, int count) {
        StringBuilder results = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            results.append(i == 1 ? "" : ", ").append("{'r_id': '").append(i).append("', 'u_id': '1', 'title': 'Results ")
                    .append(i).append("', 'link1': 'http://results.campusnews.example/r").append(i)
                    .append("', 'link2': '', 'link3': '', 'added_date': '2024-0").append(10 - i).append("-20 18:00:00'}");
        }
        TestSupport.api("{'pageSize': " + pageSize + ", 'regions': [{'rid': '1', 'rname': 'Hill University'}],"
                + " 'results': [" + results + "]}");
    }

    private static UniversityVO university(String id, String name, String courseId, String courseName) {
        UniversityVO university = new UniversityVO();
        university.regionId = id;
        university.regName = name;
        CourseVO course = new CourseVO();
        course.courseId = courseId;
        course.courseName = courseName;
        course.regionId = id;
        course.setSelected(true);
        university.coursesArr = new ArrayList<>();
        university.coursesArr.add(course);
        return university;
    }

    /** Stores universities as chosen by the user in the university and course selection. */
    private static void select(UniversityVO... universities) {
        ArrayList<UniversityVO> selection = new ArrayList<>();
        java.util.Collections.addAll(selection, universities);
        DBUtil.getInstance(RuntimeEnvironment.getApplication()).insertSelectedRegionsAndCourses(selection);
    }

    private static int rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.notificationslv);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The titles of all rows, each scrolled into view and read from the screen. */
    private static List<String> titles(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.notificationslv);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            TestSupport.idle();
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_title);
            titles.add(title.getText().toString());
        }
        return titles;
    }

    private static TextView textView(Activity screen, String text) {
        List<android.view.View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText((ArrayList<android.view.View>) found, text,
                android.view.View.FIND_VIEWS_WITH_TEXT);
        for (android.view.View view : found) {
            if (view.isShown() && text.equals(((TextView) view).getText().toString())) {
                return (TextView) view;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    private static void scrollToEnd(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.notificationslv);
        list.scrollToPosition(0);
        TestSupport.idle();
        list.scrollBy(0, 10000);
        TestSupport.idle();
    }

    /** The message of the dialog shown last. */
    private static String dialogMessage() {
        TextView message = ShadowDialog.getLatestDialog() == null ? null
                : ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** What the layout does when the user pulls the list down: spinner on, then the listener. */
    private static void pullToRefresh(SwipeRefreshLayout swipe) {
        swipe.setRefreshing(true);
        try {
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        TestSupport.idle();
    }
}
