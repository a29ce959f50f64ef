/*
 * Checks the results list screen, which merges results read from Firestore with pages of results
 * from the API server. setUp serves one Firestore result and selects university 1 with its B.Tech
 * course. It also calls installBrowserAndShare before any link is tapped. serve builds the
 * server's page size and result list. rows counts adapter items, and titles reads each non-ad
 * row's title from the laid-out list, so tests compare what is drawn rather than the data. The
 * tests cover ordering, opening links, paging with pull-to-refresh, an empty reply, a reused row
 * and a failed Firestore query.
 */
package com.app.university.updates.controller.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.university.updates.R;
import com.app.university.updates.TestSupport;
import com.app.university.updates.adapter.ResultsListAdapter;
import com.app.university.updates.model.ResultVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    /**
     * Its single result belongs to university 1 and has two non-empty links. Tapping its title
     * therefore shows link buttons instead of opening a page.
     */
    private static final String FIRESTORE = "{'results': {'f1': {'university': ['1'], 'title': 'Firestore results Feb 2025',"
            + " 'link1': 'http://results.campusnews.example/f1', 'link2': 'http://results.campusnews.example/f1b',"
            + " 'link3': '', 'added_date': {'_seconds': 1739000000}}}}";

    @Before
    public void setUp() {
        TestSupport.startServers();
        TestSupport.firestore(FIRESTORE);
        TestSupport.select(TestSupport.university("1", "Hill University", "1", "B.Tech"));
        TestSupport.installBrowserAndShare();
    }

    @Test
    public void resultsShowNewestFirstAndTheirLinksOpenInTheBrowser() {
        // Two server results plus the Firestore one give three rows. That is fewer than the eight
        // before the first ad row, so no ad row appears.
        serve(10, 2);
        ResultsListVC screen = TestSupport.fromDashboard(R.id.img_land_jntu_results, ResultsListVC.class);
        TestSupport.waitUntil(() -> rows(screen) == 3);
        // The Firestore result comes first because serve dates every server result earlier. The
        // server results keep their newest-first order.
        assertEquals(List.of("Firestore results Feb 2025", "Results 1", "Results 2"), titles(screen));

        // One link: the title opens it.
        textView(screen, "Results 2").performClick();
        assertEquals("http://results.campusnews.example/r2", shadowOf(screen).getNextStartedActivity().getDataString());

        // Several links: the title shows their buttons, and each button opens its own link.
        textView(screen, "Firestore results Feb 2025").performClick();
        // A title with several links starts no activity; it only reveals the link buttons.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(TestSupport.texts(screen).contains(screen.getString(R.string.link_2)));
        textView(screen, screen.getString(R.string.link_2)).performClick();
        assertEquals("http://results.campusnews.example/f1b", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    @Config(qualifiers = "h240dp")
    public void pagingAndRefreshListEachResultOnce() {
        serve(10, 12);
        ResultsListVC screen = Robolectric.buildActivity(ResultsListVC.class).setup().get();
        // The Firestore result, ten results and an ad row after the eighth
        TestSupport.waitUntil(() -> rows(screen) == 12);
        TestSupport.scrollToEnd(screen.findViewById(R.id.notificationslv));
        // The second page adds results 11 and 12, so 12 + 2 = 14 rows.
        TestSupport.waitUntil(() -> rows(screen) == 14);
        List<String> all = List.of("Firestore results Feb 2025", "Results 1", "Results 2", "Results 3", "Results 4",
                "Results 5", "Results 6", "Results 7", "Results 8", "Results 9", "Results 10", "Results 11", "Results 12");
        assertEquals(all, titles(screen));

        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_refresh_layout);
        TestSupport.pullToRefresh(swipe);
        // After the refresh the list falls back to the first page's 12 rows instead of growing.
        // The same 13 titles after paging again show that no result is listed twice.
        TestSupport.waitUntil(() -> rows(screen) == 12);
        TestSupport.scrollToEnd(screen.findViewById(R.id.notificationslv));
        TestSupport.waitUntil(() -> rows(screen) == 14);
        assertEquals(all, titles(screen));
    }

    @Test
    public void noResultsAnywhereShowTheServersMessage() {
        // An empty Firestore document and zero server results leave nothing to list. The server's
        // "No more results" message then shows in a dialog.
        TestSupport.firestore("{}");
        serve(10, 0);
        Robolectric.buildActivity(ResultsListVC.class).setup();
        TestSupport.waitUntil(() -> "No more results".equals(TestSupport.dialogMessage()));
    }

    @Test
    public void aRowReusedForAResultWithoutLinksShowsNoButtons() {
        serve(10, 2);
        ResultsListVC screen = Robolectric.buildActivity(ResultsListVC.class).setup().get();
        ResultVO withLinks = new ResultVO();
        withLinks.title = "Results 1";
        withLinks.link1 = "http://results.campusnews.example/r1";
        withLinks.link2 = "http://results.campusnews.example/r1b";
        ResultVO withoutLinks = new ResultVO();
        withoutLinks.title = "Results 2";
        // One view holder is bound first to a result with two links and then to one with none, as
        // a RecyclerView does when it reuses a row.
        ResultsListAdapter adapter = new ResultsListAdapter(new ArrayList<>(List.of(withLinks, withoutLinks)), screen);
        ResultsListAdapter.ViewHolder row = (ResultsListAdapter.ViewHolder) adapter.onCreateViewHolder(
                screen.findViewById(R.id.notificationslv), 1);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);

        // Clicking the title after the second bind must not reveal buttons left over from the
        // first result.
        row.titleTextView.performClick();
        assertEquals(View.GONE, row.link1Button.getVisibility());
        assertEquals(View.GONE, row.link2Button.getVisibility());
    }

    @Test
    public void aFailedFirestoreQueryStopsTheLoaderWithAMessage() {
        serve(10, 2);
        // Pointing the Firestore data at a missing file makes the query fail. The loader dialog
        // must close and the error toast must show.
        System.setProperty("firestore.data", "stubs/data/missing.json");
        Robolectric.buildActivity(ResultsListVC.class).setup();
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Opps! Something went wrong!", ShadowToast.getTextOfLatestToast());
    }

    /** The server holds {@code count} results of university 1, older than the Firestore one, newest first. */
    private static void serve(int pageSize, int count) {
        StringBuilder results = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            // Only the entries after the first are preceded by a comma, which keeps the JSON array
            // valid.
            results.append(i == 1 ? "" : ", ").append("{'r_id': '").append(i).append("', 'u_id': '1', 'title': 'Results ")
                    .append(i).append("', 'link1': 'http://results.campusnews.example/r").append(i)
                    .append("', 'link2': '', 'link3': '', 'added_date': '2024-09-").append(28 - i).append(" 18:00:00'}");
        }
        TestSupport.api("{'pageSize': " + pageSize + ", 'regions': [{'rid': '1', 'rname': 'Hill University'}],"
                + " 'results': [" + results + "]}");
    }

    private static int rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.notificationslv);
        // -1 stands for "no adapter yet", so waitUntil keeps polling until the screen has attached
        // one.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The titles of all rows but the ad rows, each scrolled into view and read from the screen. */
    private static List<String> titles(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.notificationslv);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and idled so its view holder is laid out before it is
            // looked up. Without this, only the rows already on screen would be found.
            list.scrollToPosition(i);
            TestSupport.idle();
            // an ad row without an ad has no height and is not laid out
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // Rows without a tv_title view, such as an empty ad row, are skipped.
            TextView title = row == null ? null : row.itemView.findViewById(R.id.tv_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private static TextView textView(Activity screen, String text) {
        List<android.view.View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText((ArrayList<android.view.View>) found, text,
                android.view.View.FIND_VIEWS_WITH_TEXT);
        for (android.view.View view : found) {
            // FIND_VIEWS_WITH_TEXT also returns partial matches and hidden views. Only a shown
            // view whose whole text equals the target counts.
            if (view.isShown() && text.equals(((TextView) view).getText().toString())) {
                return (TextView) view;
            }
        }
        // A missing text fails the test with a clear assertion instead of a null pointer later on.
        throw new AssertionError("nothing shows " + text);
    }
}
