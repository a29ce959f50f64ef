/*
 * Robolectric tests that drive the notification list screen against Firestore fixture data and
 * check its rows, course and university tabs, paging, refresh, offline reads and menu. Each test
 * sets the data with TestSupport.firestore and the chosen universities and courses with
 * TestSupport.select, then builds the activity and calls TestSupport.idle so queued work ends
 * before any assertion. Assertions read the on-screen texts in view order through
 * TestSupport.texts. The numbered and entries helpers build single-quoted JSON fixtures. The
 * scroll and drag helpers feed real touch events to the RecyclerView, so the list moves as it
 * would under a finger instead of jumping to a position.
 */
package com.app.university.updates.controller.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.university.updates.R;
import com.app.university.updates.TestSupport;
import com.app.university.updates.controller.RegionsNCoursesActivity;
import com.app.university.updates.model.NotificationVO;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationListTest {

    /**
     * Four notifications, each newer than the next by 86400 seconds. Course 1 holds n1 and n2,
     * course 2 holds n2 and n3, and course 38 holds n4, so each course tab can be checked for its
     * own subset.
     */
    private static final String THREE = "{'notifications': {"
            + "'n1': {'title': 'Exams rescheduled', 'modifiedTime': {'_seconds': 1717416000}, 'courses': ['1']},"
            + "'n2': {'title': 'Fee notice', 'modifiedTime': {'_seconds': 1717329600}, 'courses': ['1', '2']},"
            + "'n3': {'title': 'M.Tech admissions', 'modifiedTime': {'_seconds': 1717243200}, 'courses': ['2']},"
            + "'n4': {'title': 'Pharmacy labs', 'modifiedTime': {'_seconds': 1717156800}, 'courses': ['38']}}}";

    @Before
    public void setUp() {
        // Runs before every test, so the stub servers are up before any fixture is set or any
        // activity is built.
        TestSupport.startServers();
    }

    @Test
    public void tileOpensTheCourseNotificationsNewestFirst() {
        TestSupport.firestore(THREE);
        TestSupport.select(TestSupport.university("1", "Hill University", "1", "B.Tech", "2", "M.Tech"));
        // The screen is reached through the dashboard tile, not built directly, so the intent the
        // tile starts is also under test.
        NotificationListA list = TestSupport.fromDashboard(R.id.img_land_notifications, NotificationListA.class);
        TestSupport.idle();

        // After the header and the two course tabs, only course 1's notifications appear, newest
        // first. n3 and n4 belong to other courses and must be absent.
        assertEquals(Arrays.asList("Notifications", "Search", "B.Tech", "M.Tech",
                "Exams rescheduled", "Jun 3, 2024", "Fee notice", "Jun 2, 2024"), TestSupport.texts(list));

        RecyclerView rows = list.findViewById(R.id.notificationslv);
        // Child 1 is the second row, "Fee notice", so the started detail intent must carry n2.
        TestSupport.tap(rows, rows.getChildAt(1));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(NotificationDetailA.class.getName(), detail.getComponent().getClassName());
        assertEquals("n2", ((NotificationVO) detail.getParcelableExtra("INTENT_KEY_NOTIFICATION")).serverId);
    }

    @Test
    public void universityAndCourseTabsShowTheirOwnNotifications() {
        TestSupport.firestore(THREE);
        TestSupport.select(TestSupport.university("1", "Hill University", "1", "B.Tech", "2", "M.Tech"),
                TestSupport.university("2", "River University", "38", "B.Pharmacy"));
        NotificationListA list = Robolectric.buildActivity(NotificationListA.class).setup().get();
        TestSupport.idle();

        TabLayout courses = list.findViewById(R.id.course_tabs);
        // Tab 1 is M.Tech (course 2), so n1 drops out and n2 and n3 are shown in its place.
        courses.getTabAt(1).select();
        TestSupport.idle();
        assertEquals(Arrays.asList("Notifications", "Search", "Hill University", "River University", "B.Tech", "M.Tech",
                "Fee notice", "Jun 2, 2024", "M.Tech admissions", "Jun 1, 2024"), TestSupport.texts(list));

        // the pager keeps the first university's page beside the second one
        ((TabLayout) list.findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        TestSupport.idle();
        // The texts now end with n4, course 38's only entry, after the first university's rows
        // that stay in the view tree.
        assertEquals(Arrays.asList("Notifications", "Search", "Hill University", "River University", "B.Tech", "M.Tech",
                "Fee notice", "Jun 2, 2024", "M.Tech admissions", "Jun 1, 2024",
                "Pharmacy labs", "May 31, 2024"), TestSupport.texts(list));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAlsoAfterARefresh() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Thirty notifications, N01 to N30, with N01 the newest.
        TestSupport.firestore(numbered(1, 30));
        TestSupport.select(TestSupport.university("1", "Hill University", "1", "B.Tech"));
        NotificationListA list = Robolectric.buildActivity(NotificationListA.class).setup().get();
        TestSupport.idle();
        RecyclerView rows = list.findViewById(R.id.notificationslv);
        // The first page holds 25 rows, so five notifications are left for the next page.
        assertEquals(25, rows.getAdapter().getItemCount());

        scroll(rows, 1);
        // Reaching the end must append the remaining five in order. lastRows gives the last two
        // title and date pairs.
        assertEquals(Arrays.asList("N29", "Jun 3, 2024", "N30", "Jun 3, 2024"), lastRows(list));

        // The server now also holds N00, which is newer than N01, for 31 entries in all.
        TestSupport.firestore(numbered(0, 30));
        TestSupport.pullToRefresh(list.findViewById(R.id.swipe_refresh_layout));
        scroll(rows, -1);
        // N00 at the top shows that the refresh reloaded from the first page.
        assertTrue(TestSupport.texts(list).contains("N00"));
        scroll(rows, 1);
        // Paging must still work after the refresh: 31 entries are 25 on the first page plus 6 on
        // the second, and the list must again end at N30.
        assertEquals(Arrays.asList("N29", "Jun 3, 2024", "N30", "Jun 3, 2024"), lastRows(list));
    }

    @Test
    public void aCourseChosenWhileThePreviousOnePagesShowsItsOwnPages() {
        // Both courses hold 31 entries with the same times. Titles start with N for course 1 and M
        // for course 2, so any mix-up shows in the texts.
        TestSupport.firestore("{'notifications': {" + entries("1", "N", 0, 30) + "," + entries("2", "M", 0, 30) + "}}");
        TestSupport.select(TestSupport.university("1", "Hill University", "1", "B.Tech", "2", "M.Tech"));
        NotificationListA list = Robolectric.buildActivity(NotificationListA.class).setup().get();
        TestSupport.idle();
        RecyclerView rows = list.findViewById(R.id.notificationslv);

        // swipes to the end of B.Tech's first page and taps M.Tech before B.Tech's next page arrives
        for (int i = 0; i < 50 && rows.canScrollVertically(1); i++) {
            // Unlike scroll, these drags do not idle between moves, so B.Tech's next-page load is
            // still pending when the M.Tech tab is selected.
            drag(rows, rows.getHeight() * 0.9f, rows.getHeight() * 0.1f);
        }
        ((TabLayout) list.findViewById(R.id.course_tabs)).getTabAt(1).select();
        TestSupport.idle();
        // M.Tech shows its own first page of 25 rows, and B.Tech's late page is not appended to
        // it.
        assertEquals(25, rows.getAdapter().getItemCount());
        scroll(rows, 1);
        // M.Tech's own second page must follow, ending with M29 and M30.
        assertEquals(Arrays.asList("M29", "Jun 3, 2024", "M30", "Jun 3, 2024"), lastRows(list));
    }

    @Test
    public void aPullOnAUniversityWithoutACourseEnds() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestSupport.firestore(THREE);
        // The university is selected with no course, so there is no course to read for.
        TestSupport.select(TestSupport.university("1", "Hill University"));
        NotificationListA list = Robolectric.buildActivity(NotificationListA.class).setup().get();
        TestSupport.idle();
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipe_refresh_layout);
        TestSupport.pullToRefresh(swipe);
        // The pull must end: the spinner stops and no dialog is left showing.
        assertFalse(swipe.isRefreshing());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineTheListShowsWhatThisDeviceReadBefore() {
        TestSupport.firestore(THREE);
        TestSupport.select(TestSupport.university("1", "Hill University", "1", "B.Tech"));
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored later in the test.
        NetworkInfo online = network.getActiveNetworkInfo();

        // With no active network before any read, nothing is stored on the device yet, so the
        // screen shows only its header and a toast.
        shadowOf(network).setActiveNetworkInfo(null);
        NotificationListA fresh = Robolectric.buildActivity(NotificationListA.class).setup().get();
        TestSupport.idle();
        assertEquals("No records found!!", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Notifications", "Search"), TestSupport.texts(fresh));

        shadowOf(network).setActiveNetworkInfo(online);
        // This online build reads course 1's notifications and leaves them stored for the next
        // offline build.
        Robolectric.buildActivity(NotificationListA.class).setup();
        TestSupport.idle();

        shadowOf(network).setActiveNetworkInfo(null);
        NotificationListA offline = Robolectric.buildActivity(NotificationListA.class).setup().get();
        TestSupport.idle();
        // Offline, the stored rows come back in the same order as when they were read online.
        assertEquals(Arrays.asList("Notifications", "Search", "Exams rescheduled", "Jun 3, 2024", "Fee notice", "Jun 2, 2024"),
                TestSupport.texts(offline));
        TestSupport.pullToRefresh(offline.findViewById(R.id.swipe_refresh_layout));
        // A pull while offline reports the missing network and stops the spinner, without reading.
        assertEquals("No network connection found", ShadowToast.getTextOfLatestToast());
        assertFalse(((SwipeRefreshLayout) offline.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
    }

    @Test
    public void anEmptyCourseOrAFailedReadIsReported() {
        // An empty notifications map must produce the no-records toast.
        TestSupport.firestore("{'notifications': {}}");
        TestSupport.select(TestSupport.university("1", "Hill University", "1", "B.Tech"));
        Robolectric.buildActivity(NotificationListA.class).setup();
        TestSupport.idle();
        assertEquals("No records found!!", ShadowToast.getTextOfLatestToast());

        // Points the Firestore stub at a data file that cannot be read. The failed read must show
        // an alert dialog, not a toast.
        System.setProperty("firestore.data", "missing-firestore.json");
        Robolectric.buildActivity(NotificationListA.class).setup();
        TestSupport.idle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
    }

    @Test
    public void settingsMenuOpensTheCourseSelection() {
        TestSupport.firestore(THREE);
        TestSupport.select(TestSupport.university("1", "Hill University", "1", "B.Tech"));
        NotificationListA list = Robolectric.buildActivity(NotificationListA.class).setup().get();
        TestSupport.idle();
        // The settings item starts the course selection with action PC_NOTIFICATIONS and a FROM
        // extra that names this screen.
        shadowOf(list).clickMenuItem(R.id.action_settings);
        Intent settings = shadowOf(list).getNextStartedActivity();
        assertEquals(RegionsNCoursesActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("PC_NOTIFICATIONS", settings.getAction());
        assertEquals("NotificationListA", settings.getStringExtra("FROM"));
    }

    /** Notifications "Nfrom".."Nto" of course 1, each a minute older than the one before. */
    private static String numbered(int from, int to) {
        StringBuilder json = new StringBuilder("{'notifications': {");
        // Both bounds are inclusive, so numbered(1, 30) gives 30 entries.
        for (int i = from; i <= to; i++) {
            // For example, i = 5 gives key 'n05', title 'N05' and 300 seconds less than i = 0. The
            // comma is left out after the last entry so the map stays valid.
            json.append(String.format("'n%02d': {'title': 'N%02d', 'modifiedTime': {'_seconds': %d}, 'courses': ['1']}%s",
                    i, i, 1717416000 - i * 60, i < to ? "," : ""));
        }
        return json + "}}";
    }

    /** The entries of notifications "<prefix>from".."<prefix>to" of the course, each a minute older than the one before. */
    private static String entries(String course, String prefix, int from, int to) {
        // No enclosing braces are added, so the caller can join two calls with a comma inside one
        // notifications map. The prefix also keeps the keys of the two courses from clashing.
        StringBuilder json = new StringBuilder();
        for (int i = from; i <= to; i++) {
            // For example, entries("2", "M", 0, 30) gives keys M00 to M30, all in course 2, with
            // the same times numbered gives to the same index.
            json.append(String.format("'%s%02d': {'title': '%s%02d', 'modifiedTime': {'_seconds': %d}, 'courses': ['%s']}%s",
                    prefix, i, prefix, i, 1717416000 - i * 60, course, i < to ? "," : ""));
        }
        return json.toString();
    }

    private static List<String> lastRows(NotificationListA list) {
        List<String> texts = TestSupport.texts(list);
        // The last four texts are the final two rows' title and date. With fewer than four texts,
        // subList throws IndexOutOfBoundsException.
        return texts.subList(texts.size() - 4, texts.size());
    }

    /** Drags the list up (1) or down (-1) until it cannot move further that way. */
    private static void scroll(RecyclerView rv, int direction) {
        // The loop is capped at 50 drags, so a list that keeps reporting it can scroll still ends.
        // It idles after each drag so any page load the drag starts completes before the next
        // drag.
        for (int i = 0; i < 50 && rv.canScrollVertically(direction); i++) {
            // With direction 1, the finger moves from 90% to 10% of the height, pushing the
            // content up toward the end; with direction -1, it moves the other way.
            drag(rv, rv.getHeight() * (direction > 0 ? 0.9f : 0.1f), rv.getHeight() * (direction > 0 ? 0.1f : 0.9f));
            TestSupport.idle();
        }
    }

    private static void drag(View v, float fromY, float toY) {
        // All events share one down time, so the view treats them as a single gesture.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, (fromY + toY) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, toY, 0));
        // The up comes about two seconds after the last move at the same y, so the release
        // velocity is near zero and the list does not fling beyond the dragged distance.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, toY, 0));
    }
}
