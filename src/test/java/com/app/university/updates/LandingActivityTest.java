/*
 * Robolectric tests of the dashboard as reached from the splash screen. They read the banner pager
 * filled from BANNERS, click each tile and menu item, and check the intent Robolectric records in
 * place of a real launch. fromSplash stores a finished selection for one university before
 * routing, and that region id decides which tiles are shown. The lifecycle tests check that banner
 * pages stop changing after destroy, and that the exit dialog's negative button leaves the
 * activity running.
 */
package com.app.university.updates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.university.updates.controller.RegionsNCoursesActivity;
import com.app.university.updates.controller.calculator.RegionsNCoursesActivityForPC;
import com.app.university.updates.controller.calendar.AcademicCalenderActivity;
import com.app.university.updates.controller.notifications.NotificationDetailA;
import com.app.university.updates.controller.notifications.NotificationListA;
import com.app.university.updates.controller.procedures.ProceduresActivity;
import com.app.university.updates.controller.regulations.AcademicRegulationsActivity;
import com.app.university.updates.controller.results.ResultsListVC;
import com.app.university.updates.controller.syllabus.SyllabusRegulationsActivity;
import com.app.university.updates.controller.timetables.TimeTablesListActivity;
import com.app.university.updates.model.NotificationVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {

    /** Six banners, b6 the newest; remote config shows the 5 latest. */
    private static final String BANNERS = "{'banner_notifications': {"
            + "'b1': {'title': 'Oldest notice', 'modifiedTime': {'_seconds': 1717000000}},"
            + "'b2': {'title': 'Hall tickets released', 'modifiedTime': {'_seconds': 1717100000}},"
            + "'b3': {'title': 'Fee last date', 'modifiedTime': {'_seconds': 1717200000}},"
            + "'b4': {'title': 'Exams postponed', 'modifiedTime': {'_seconds': 1717300000}},"
            + "'b5': {'title': 'Holiday on Friday', 'modifiedTime': {'_seconds': 1717400000}},"
            + "'b6': {'title': 'Results are out', 'modifiedTime': {'_seconds': 1717500000}}}}";

    /**
     * startServers must run before firestore, or its default Firestore path would replace BANNERS.
     */
    @Before
    public void setUp() {
        TestSupport.startServers();
        TestSupport.firestore(BANNERS);
    }

    @Test
    public void showsTheLatestBannersAndEachTileOpensItsScreen() {
        // Region 1 gets the full dashboard, so all eight feature tiles exist.
        LandingActivity dashboard = fromSplash("1");
        ViewPager banner = dashboard.findViewById(R.id.bannerViewPager);
        // Child 0 is the first page, holding b6, the banner with the largest modifiedTime.
        banner.getChildAt(0).performClick();
        Intent detail = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(NotificationDetailA.class.getName(), detail.getComponent().getClassName());
        assertEquals("Results are out", ((NotificationVO) detail.getParcelableExtra("INTENT_KEY_NOTIFICATION")).title);
        // Titles run in descending modifiedTime. b1, the oldest of the six, is the one left out of
        // the five.
        assertEquals(Arrays.asList("Results are out", "Holiday on Friday", "Exams postponed", "Fee last date", "Hall tickets released"),
                bannerTitles(banner));
        // One dot per banner page shown, so 5 dots, not 6.
        assertEquals(5, ((LinearLayout) dashboard.findViewById(R.id.bannerDotsLayout)).getChildCount());

        // Labels must equal the tile text exactly, because tile compares whole strings.
        Object[][] tiles = {
                {"Notifications", NotificationListA.class}, {"Academic Calendar", AcademicCalenderActivity.class},
                {"Percentage Calculator", RegionsNCoursesActivityForPC.class}, {"Results", ResultsListVC.class},
                {"Syllabus", SyllabusRegulationsActivity.class}, {"Time Tables", TimeTablesListActivity.class},
                {"Academic Regulations", AcademicRegulationsActivity.class}, {"Procedures", ProceduresActivity.class}};
        for (Object[] tile : tiles) {
            tile(dashboard, (String) tile[0]).performClick();
            // getNextStartedActivity also removes the intent, so each check sees only this tile's
            // start.
            Intent next = shadowOf(dashboard).getNextStartedActivity();
            @SuppressWarnings("unchecked") Class<? extends Activity> screen = (Class<? extends Activity>) tile[1];
            // The started intent is built into its target activity. A screen that finishes at once
            // on that intent fails its check.
            assertFalse(tile[0] + " opens", Robolectric.buildActivity(screen, next).setup().get().isFinishing());
        }
        // The Rate App tile leads to the same store address as the menu item checked below.
        tile(dashboard, "Rate App").performClick();
        assertEquals("market://details?id=com.app.university.updates", shadowOf(dashboard).getNextStartedActivity().getDataString());
    }

    @Test
    public void universitiesOtherThanTheFirstThreeGetTheShortDashboard() {
        // Region 7 is outside the first three, so Percentage Calculator and Results are hidden.
        // texts gathers only shown views, so hidden tiles are absent from the list.
        List<String> texts = TestSupport.texts(fromSplash("7"));
        assertTrue(texts.containsAll(Arrays.asList("Notifications", "Academic Calendar", "Syllabus", "Time Tables",
                "Academic Regulations", "Procedures", "Rate App")));
        assertFalse(texts.contains("Percentage Calculator"));
        assertFalse(texts.contains("Results"));
    }

    @Test
    public void menuOpensSettingsAboutShareRateAndAsksBeforeExit() {
        LandingActivity dashboard = fromSplash("1");
        // Settings opens course selection with the same PC_NOTIFICATIONS action that the first run
        // uses.
        shadowOf(dashboard).clickMenuItem(R.id.action_settings);
        Intent settings = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(RegionsNCoursesActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("PC_NOTIFICATIONS", settings.getAction());

        shadowOf(dashboard).clickMenuItem(R.id.menu_about);
        // The About screen is built from its started intent so the text it shows can be read.
        About about = Robolectric.buildActivity(About.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        assertTrue(TestSupport.texts(about).contains("App Version : 1.0.34"));

        shadowOf(dashboard).clickMenuItem(R.id.menu_tellafriend);
        // Sharing goes through a chooser, so the ACTION_SEND intent sits in the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(dashboard).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("University Updates"));

        shadowOf(dashboard).clickMenuItem(R.id.menu_rate_this);
        assertEquals("market://details?id=com.app.university.updates", shadowOf(dashboard).getNextStartedActivity().getDataString());

        shadowOf(dashboard).clickMenuItem(R.id.menu_exit);
        // Exit shows a confirmation dialog instead of finishing at once.
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure will you exit? ", shadowOf(exit).getMessage().toString());
        // The positive button finishes the dashboard; idle first runs any work the click posted.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void aClosedDashboardStopsSwipingItsBanners() throws InterruptedException {
        // Built directly rather than through the splash, since only the banner pager matters here.
        TestSupport.selectionDone(TestSupport.university("1", "University 1", "1", "B.Tech"));
        ActivityController<LandingActivity> controller = Robolectric.buildActivity(LandingActivity.class).setup();
        TestSupport.idle();
        ViewPager banner = controller.get().findViewById(R.id.bannerViewPager);
        controller.pause().stop().destroy();
        TestSupport.idle();
        // The page is read only after destroy has been drained. It must not change after 800 ms of
        // real time and another idle, so nothing keeps advancing the pager.
        int page = banner.getCurrentItem();
        Thread.sleep(800);
        TestSupport.idle();
        assertEquals(page, banner.getCurrentItem());
    }

    @Test
    public void rateAppInTheExitDialogWithoutAStoreKeepsTheAppRunning() {
        LandingActivity dashboard = fromSplash("1");
        // checkActivities(true) makes startActivity throw when no installed activity matches, as
        // on a device without a store.
        shadowOf(dashboard.getApplication()).checkActivities(true);
        shadowOf(dashboard).clickMenuItem(R.id.menu_exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(dashboard.isFinishing());
    }

    /** The dashboard as the launcher opens it once courses of the given university are selected. */
    private static LandingActivity fromSplash(String regionId) {
        // Course arguments pair id with name, here id 1 and B.Tech. selectionDone sets the flags
        // that route the splash to the dashboard.
        TestSupport.selectionDone(TestSupport.university(regionId, "University " + regionId, "1", "B.Tech"));
        return TestSupport.fromSplash(LandingActivity.class);
    }

    /** The titles of the banner pages, swiping through them in order. */
    private static List<String> bannerTitles(ViewPager banner) {
        // ViewPager keeps neighbouring pages as children, so one title is read at several
        // positions. The LinkedHashSet drops repeats and keeps first-seen order.
        Set<String> titles = new LinkedHashSet<>();
        for (int page = 0; page < banner.getAdapter().getCount(); page++) {
            // Switching without animation makes the pager lay out the page and its neighbours at
            // once.
            banner.setCurrentItem(page, false);
            for (int i = 0; i < banner.getChildCount(); i++) {
                titles.add(((TextView) banner.getChildAt(i).findViewById(R.id.tv_notif_title)).getText().toString());
            }
        }
        return new ArrayList<>(titles);
    }

    private static View tile(Activity dashboard, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches substrings and ignores case, so a label could find other views
        // too. The exact comparison below picks the right one.
        dashboard.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(label)) {
                return view;
            }
        }
        // Naming the label makes a missing tile obvious in the failure.
        throw new AssertionError("no tile " + label);
    }
}
