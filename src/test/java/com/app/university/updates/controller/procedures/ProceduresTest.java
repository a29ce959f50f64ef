/*
 * Robolectric tests of the procedures list and detail screens against a stub API whose JSON each
 * test sets through TestSupport.api. setUp starts the servers and selects Hill University with
 * B.Tech before every test. serve builds a payload of numbered procedures for university 1 with a
 * given page size. Because loading is asynchronous, tests poll with TestSupport.waitUntil for a
 * row count or a text before asserting. Ad rows live in the same adapter as procedures, so the
 * positions and counts read through rows, title and row include them.
 */
package com.app.university.updates.controller.procedures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.university.updates.R;
import com.app.university.updates.TestSupport;
import com.google.android.material.tabs.TabLayout;
import com.google.android.gms.ads.NativeExpressAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ProceduresTest {

    @Before
    public void setUp() {
        TestSupport.startServers();
        // Selection happens after startServers, so every test starts with Hill University's B.Tech
        // chosen.
        TestSupport.select(TestSupport.university("1", "Hill University", "1", "B.Tech"));
    }

    @Test
    public void aTappedProcedureOpensItsTitleAndDescription() {
        // Two procedures fit on one page of 10, so no paging happens in this test.
        serve(10, 2);
        ProceduresActivity screen = TestSupport.fromDashboard(R.id.img_land_procedures, ProceduresActivity.class);
        TestSupport.waitUntil(() -> TestSupport.texts(screen).contains("Procedure 2"));
        assertTrue(TestSupport.texts(screen).contains("Procedure 1"));

        // tap searches only rows that are on screen, so Procedure 1 must already be laid out.
        tap(screen, "Procedure 1");
        Intent detail = shadowOf(screen).getNextStartedActivity();
        // Robolectric only records the started intent, so the detail screen is built from it here.
        ProcedureDetailActivity shown = Robolectric.buildActivity(ProcedureDetailActivity.class, detail).setup().get();
        assertTrue(TestSupport.texts(shown).contains("Procedure 1"));
        WebView description = shown.findViewById(R.id.wv_procedure_desc);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(description).getLastLoadDataWithBaseURL();
        // The description is loaded into the WebView as HTML data, so the test checks the recorded
        // data string, not rendered text.
        assertTrue(page.data.contains("How to do step 1."));
    }

    @Test
    public void adRowsFollowTheRemoteConfigAndAreLeftOutOffline() {
        // Nine procedures are enough to pass the eighth and so get one ad row.
        serve(10, 9);
        ProceduresActivity screen = Robolectric.buildActivity(ProceduresActivity.class).setup().get();
        // Ten rows are the nine procedures plus one ad row.
        TestSupport.waitUntil(() -> rows(screen) == 10);
        // native_ad_per is 8: one ad row follows the eighth procedure.
        RecyclerView list = screen.findViewById(R.id.notificationslv);
        assertTrue(row(list, 8) instanceof NativeExpressAdView);
        assertEquals("Procedure 8", title(list, 7));
        // Procedure 9 moves to position 9 because the ad takes position 8.
        assertEquals("Procedure 9", title(list, 9));

        offline();
        ProceduresActivity again = Robolectric.buildActivity(ProceduresActivity.class).setup().get();
        // Offline, the stored nine procedures come back with no ad row, so Procedure 9 sits at
        // position 8.
        TestSupport.waitUntil(() -> rows(again) == 9);
        assertEquals("Procedure 9", title(again.findViewById(R.id.notificationslv), 8));

        SwipeRefreshLayout swipe = again.findViewById(R.id.swipe_refresh_layout);
        TestSupport.pullToRefresh(swipe);
        assertFalse(swipe.isRefreshing());
        assertEquals("No network connection found", ShadowToast.getTextOfLatestToast());
        // The pull while offline stops the spinner, shows the no-network toast and leaves the nine
        // rows as they were.
        assertEquals(9, rows(again));
    }

    @Test
    public void pullToRefreshReplacesTheStoredProceduresWithTheServers() {
        serve(10, 2);
        ProceduresActivity screen = Robolectric.buildActivity(ProceduresActivity.class).setup().get();
        TestSupport.waitUntil(() -> TestSupport.texts(screen).contains("Procedure 2"));

        // The server now holds one different procedure, so a refresh that merged rather than
        // replaced would still show Procedure 2.
        TestSupport.api("{'pageSize': 10, 'regions': [{'rid': '1', 'rname': 'Hill University'}], 'procedures': ["
                + "{'p_id': '7', 'u_id': '1', 'title': 'New procedure', 'description': 'New steps.',"
                + " 'added_date': '2024-09-01 10:00:00'}]}");
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_refresh_layout);
        TestSupport.pullToRefresh(swipe);
        TestSupport.waitUntil(() -> TestSupport.texts(screen).contains("New procedure"));
        assertFalse(TestSupport.texts(screen).contains("Procedure 2"));
        // The spinner must stop once the new list is shown.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    @Config(qualifiers = "h240dp")
    public void scrollingToTheEndLoadsTheNextPageUntilTheServerHasNoMore() {
        // The h240dp qualifier makes the screen short, so the rows overflow and scrolling to the
        // end is a real scroll. Twelve procedures in pages of 10 give two pages.
        serve(10, 12);
        ProceduresActivity screen = Robolectric.buildActivity(ProceduresActivity.class).setup().get();
        // The first page gives 11 rows: 10 procedures plus the ad after the eighth.
        TestSupport.waitUntil(() -> rows(screen) == 11);

        // The next page starts after the tenth procedure: the ad row is not counted.
        TestSupport.scrollToEnd(screen.findViewById(R.id.notificationslv));
        // The second page adds Procedure 11 and 12, for 13 rows.
        TestSupport.waitUntil(() -> rows(screen) == 13);
        RecyclerView list = screen.findViewById(R.id.notificationslv);
        // The list stays where it was scrolled to: the next page is added below.
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        // Procedure 11 is at position 11 because the ad sits ahead of it at position 8.
        assertEquals("Procedure 11", title(list, 11));
        assertEquals("Procedure 12", title(list, 12));

        TestSupport.scrollToEnd(screen.findViewById(R.id.notificationslv));
        // A second scroll to the end finds no more procedures on the server and shows a dialog
        // saying so.
        TestSupport.waitUntil(() -> "No more procedures".equals(TestSupport.dialogMessage()));
        // No rows are added after the server reports it has no more.
        assertEquals(13, rows(screen));
    }

    @Test
    public void theOtherUniversitysTabShowsItsOwnProcedures() {
        // Together with setUp's selection, this gives a second university tab, which the test
        // selects at index 1.
        TestSupport.select(TestSupport.university("2", "River University", "38", "B.Pharmacy"));
        TestSupport.api("{'regions': [{'rid': '1', 'rname': 'Hill University'}, {'rid': '2', 'rname': 'River University'}],"
                + " 'procedures': [{'p_id': '1', 'u_id': '1', 'title': 'Procedure 1', 'description': 'Steps.',"
                + " 'added_date': '2024-01-05 10:00:00'}, {'p_id': '8', 'u_id': '2', 'title': 'Bonafide certificate',"
                + " 'description': 'Ask your college office.', 'added_date': '2024-04-10 10:00:00'}]}");
        ProceduresActivity screen = Robolectric.buildActivity(ProceduresActivity.class).setup().get();
        TestSupport.waitUntil(() -> TestSupport.texts(screen).contains("Procedure 1"));
        // The first tab shows only u_id 1, so River University's procedure must be absent.
        assertFalse(TestSupport.texts(screen).contains("Bonafide certificate"));

        ((TabLayout) screen.findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        TestSupport.waitUntil(() -> TestSupport.texts(screen).contains("Bonafide certificate"));
    }

    /** The server holds {@code count} procedures of university 1, newest first, {@code pageSize} a page. */
    private static void serve(int pageSize, int count) {
        StringBuilder procedures = new StringBuilder();
        // For example, i = 3 gives p_id '3', title 'Procedure 3' and a day of 28 - 3, so higher
        // numbers are older and Procedure 1 is the newest. Only counts below 28 keep the day
        // positive.
        for (int i = 1; i <= count; i++) {
            procedures.append(i == 1 ? "" : ", ").append("{'p_id': '").append(i).append("', 'u_id': '1', 'title': 'Procedure ")
                    .append(i).append("', 'description': 'How to do step ").append(i).append(".', 'added_date': '2024-09-")
                    .append(28 - i).append(" 10:00:00'}");
        }
        TestSupport.api("{'pageSize': " + pageSize + ", 'regions': [{'rid': '1', 'rname': 'Hill University'}],"
                + " 'procedures': [" + procedures + "]}");
    }

    private static int rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.notificationslv);
        // Returns -1 before an adapter is attached, so waitUntil predicates can poll right after
        // setup without throwing.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String title(RecyclerView list, int position) {
        TextView title = row(list, position).findViewById(R.id.tv_notif_title);
        return title.getText().toString();
    }

    /** The row at {@code position}, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling, then idling, lets the layout bind a holder for the position. Otherwise
        // findViewHolderForAdapterPosition can return null and the next line throws.
        list.scrollToPosition(position);
        TestSupport.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger taps the row showing {@code text}. */
    private static void tap(Activity screen, String text) {
        RecyclerView list = screen.findViewById(R.id.notificationslv);
        // Only attached children are searched, so a row that is off screen is not found and the
        // method throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                TestSupport.tap(list, list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, the app sees no connection until a test sets one again.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }
}
