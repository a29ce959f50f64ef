/*
 * Exercises the university and course selection screen end to end, with data served from the
 * Firestore fixture set through TestSupport.firestore and the API reply set through
 * TestSupport.api, both prepared in setUp. Tests tap rows of the expandable list and press the
 * Done menu item, then check the next started activity, the latest toast, the messaging topics
 * recorded in preferences and the selection saved through DBUtil. Other tests cover a refused
 * registration, changing the selection from the dashboard's settings, and the Retry path after a
 * server error. The last test checks that ConnectionManager keeps two replies in flight apart by
 * request key.
 */
package com.app.university.updates.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.app.university.updates.LandingActivity;
import com.app.university.updates.R;
import com.app.university.updates.TestSupport;
import com.app.university.updates.locaDB.DBUtil;
import com.app.university.updates.model.UniversityVO;
import com.app.university.updates.services.ConnectionManager;
import com.app.university.updates.services.ConnectionNotifier;
import com.app.university.updates.services.ConnectionResponse;
import com.google.firebase.StandInContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class RegionsNCoursesActivityTest {

    /**
     * Firestore fixture in the single-quoted JSON form TestSupport takes. Key '2' comes first
     * here, yet the screen is expected to list Hill University first. Course 99 (Diploma) exists
     * here but not in API, and registering it is expected to be refused with "unknown course 99".
     */
    private static final String UNIVERSITIES = "{'universities': {"
            + "'2': {'regionId': '2', 'regName': 'River University', 'topic': 'uu_r2', 'coursesArr': ["
            + "  {'courseId': '38', 'courseName': 'B.Pharmacy', 'regionId': '2', 'topic': 'uu_c38'}]},"
            + "'1': {'regionId': '1', 'regName': 'Hill University', 'topic': 'uu_r1', 'coursesArr': ["
            + "  {'courseId': '1', 'courseName': 'B.Tech', 'regionId': '1', 'topic': 'uu_c1'},"
            + "  {'courseId': '2', 'courseName': 'M.Tech', 'regionId': '1', 'topic': 'uu_c2'},"
            + "  {'courseId': '99', 'courseName': 'Diploma', 'regionId': '1', 'topic': 'uu_c99'}]}}}";
    /**
     * Reply for the registration API and for the list loaded on Retry. Course 2 is named Other
     * Courses here but M.Tech in the Firestore data, and Diploma is absent; the retry test tells
     * the two sources apart by exactly these names.
     */
    private static final String API = "{'regions': ["
            + "  {'rid': '1', 'rname': 'Hill University', 'uni_channel_name': 'uu_r1'},"
            + "  {'rid': '2', 'rname': 'River University', 'uni_channel_name': 'uu_r2'}],"
            + "'courses': [{'cid': '2', 'cname': 'Other Courses', 'u_id': '1', 'course_channel': 'uu_c2'},"
            + "  {'cid': '1', 'cname': 'B.Tech', 'u_id': '1', 'course_channel': 'uu_c1'},"
            + "  {'cid': '38', 'cname': 'B.Pharmacy', 'u_id': '2', 'course_channel': 'uu_c38'}]}";

    private final Context context = RuntimeEnvironment.getApplication();
    /** A new device for each test: the API stand-in remembers registered devices. */
    private final String deviceId = "device-" + System.nanoTime();

    @Before
    public void setUp() {
        // Each test gets fresh servers and fixtures before any screen is built, so loads made
        // while a screen is created read this test's data.
        TestSupport.startServers();
        TestSupport.firestore(UNIVERSITIES);
        TestSupport.api(API);
        // Written into secure settings before any screen is built, so whatever the screen reads
        // for the device id is this test's fresh value.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        // the storage permissions the screen asks for, as allowed by the user
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void tickedCoursesAreRegisteredSubscribedAndSaved() {
        Activity screen = TestSupport.fromSplash(RegionsNCoursesActivity.class);
        List<String> shown = TestSupport.texts(screen);
        // Starting the sublist at Hill University skips the texts above the list; what follows
        // must be exactly the two collapsed universities, with no course rows yet.
        assertEquals(Arrays.asList("Hill University", "River University"), shown.subList(shown.indexOf("Hill University"), shown.size()));
        tap(screen, "Hill University");
        tap(screen, "B.Tech");
        // done presses Done and waits for the next started activity, so registration has finished
        // before the assertions below run.
        Intent landing = done(screen);

        assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals("Registered successfully (1 course)", ShadowToast.getTextOfLatestToast());
        // Topics come back sorted: the all-users topic plus the ticked course's and its
        // university's topics, and none for the unticked M.Tech or Diploma.
        assertEquals(Arrays.asList("uu_all", "uu_c1", "uu_r1"), topics());
        List<UniversityVO> saved = DBUtil.getInstance(context).getUserSelectedUnivAndCourse();
        assertEquals("Hill University", saved.get(0).regName);
        assertEquals("B.Tech", saved.get(0).coursesArr.get(0).courseName);
    }

    @Test
    public void nothingTickedOrARefusedRegistrationStaysWithTheMessage() {
        Activity screen = TestSupport.fromSplash(RegionsNCoursesActivity.class);
        // With nothing ticked, Done gives its prompt at once; nothing has to be awaited before the
        // toast is read.
        shadowOf(screen).clickMenuItem(R.id.btn_done);
        assertEquals("Please Select Course and Press Done", ShadowToast.getTextOfLatestToast());

        tap(screen, "Hill University");
        tap(screen, "Diploma");
        shadowOf(screen).clickMenuItem(R.id.btn_done);
        // The refusal arrives off the main thread, so the test polls for the toast instead of
        // idling once.
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("Registration failed"));
        assertEquals("Registration failed: unknown course 99", ShadowToast.getTextOfLatestToast());
        // A refused registration must neither move on to the dashboard nor leave a saved selection
        // behind.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(DBUtil.getInstance(context).getUserSelectedUnivAndCourse().isEmpty());
    }

    @Test
    public void settingsFromTheDashboardChangeTheSavedSelection() {
        Activity first = TestSupport.fromSplash(RegionsNCoursesActivity.class);
        tap(first, "Hill University");
        tap(first, "B.Tech");
        // The intent done returns is the one the selection screen started, so the dashboard is
        // built just as the app would open it.
        LandingActivity dashboard = Robolectric.buildActivity(LandingActivity.class, done(first)).setup().get();
        shadowOf(dashboard).clickMenuItem(R.id.action_settings);
        Intent settings = shadowOf(dashboard).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(RegionsNCoursesActivity.class, settings).setup().get();
        // Idling lets the saved selection be applied to the rebuilt list before the tick is
        // checked below.
        TestSupport.idle();

        tap(screen, "Hill University");
        assertTrue(((CheckedTextView) row(screen, "B.Tech")).isChecked());
        // Tapping B.Tech again unticks it, so only B.Pharmacy is ticked at Done, which the
        // one-course toast and the topics confirm.
        tap(screen, "B.Tech");
        tap(screen, "River University");
        tap(screen, "B.Pharmacy");
        assertEquals(LandingActivity.class.getName(), done(screen).getComponent().getClassName());
        // Opened from settings, the toast says the courses were updated, and the earlier topics
        // uu_c1 and uu_r1 are gone from the subscribed set.
        assertEquals("Your courses are updated (1 course)", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("uu_all", "uu_c38", "uu_r2"), topics());
        assertEquals("River University", DBUtil.getInstance(context).getUserSelectedUnivAndCourse().get(0).regName);
    }

    @Test
    public void aFailedRegistrationOffersRetryWhichLoadsTheListFromTheServer() {
        Activity screen = TestSupport.fromSplash(RegionsNCoursesActivity.class);
        tap(screen, "Hill University");
        tap(screen, "B.Tech");
        // Malformed JSON from the API turns the registration into a server error, which brings up
        // the Retry control.
        TestSupport.api("{ not json");
        shadowOf(screen).clickMenuItem(R.id.btn_done);
        TestSupport.waitUntil(() -> TestSupport.texts(screen).contains("Retry"));
        assertTrue(TestSupport.texts(screen).contains("Server error"));

        // Valid data is restored before Retry is pressed, so the reload succeeds.
        TestSupport.api(API);
        ExpandableListView list = screen.findViewById(R.id.degreesncorsesexplistv);
        // Holds the adapter built from the Firestore data so the wait below can tell when Retry
        // has installed a new one.
        ExpandableListAdapter fromFirestore = list.getExpandableListAdapter();
        screen.findViewById(R.id.btn_retry).performClick();
        TestSupport.waitUntil(() -> list.getExpandableListAdapter() != fromFirestore);
        assertTrue(!TestSupport.texts(screen).contains("Retry"));
        tap(screen, "Hill University");
        List<String> texts = TestSupport.texts(screen);
        // After Retry the course names are the API's (Other Courses in place of M.Tech) and
        // Diploma is gone, which shows the list now comes from the server.
        assertEquals(Arrays.asList("B.Tech", "Other Courses", "River University"), texts.subList(texts.indexOf("Hill University") + 1, texts.size()));
    }

    @Test
    public void twoRequestsInFlightAnswerEachUnderItsOwnKey() {
        Map<String, String> replies = new HashMap<>();
        // The manager is bound to a bare activity; the notifier records each success under the
        // reply's reqKey and any failure under "failure".
        ConnectionManager manager = new ConnectionManager(Robolectric.buildActivity(Activity.class).setup().get(), new ConnectionNotifier() {
            @Override
            public void onSuccessResponse(Object res) {
                replies.put(((ConnectionResponse) res).reqKey, ((ConnectionResponse) res).response);
            }

            @Override
            public void onFailureResponse(String msg) {
                replies.put("failure", msg);
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("gcmregistrationid", "token-1");
        params.put("courses", "1");
        params.put("DeviceId", deviceId);
        // Both calls are issued before any waiting, so the two requests are in flight together:
        // registration under key 101, the list under 100.
        manager.serviceApiwithParams(101, "https://www.campus-news.example/services/v1/userRegistration.php", params, false);
        manager.serviceApiWithoutParams(100, "https://www.campus-news.example/services/v1/getAllRegionsAndCourses.php");
        TestSupport.waitUntil(() -> replies.size() == 2);
        // The reply text is passed as the assertion message, so a mixed-up reply is shown when the
        // check fails.
        assertTrue(replies.get("101"), replies.get("101").contains("Registered successfully (1 course)"));
        assertTrue(replies.get("100"), replies.get("100").contains("Hill University"));
    }

    /** Taps the list row (university or course) showing the text. */
    private static void tap(Activity screen, String text) {
        ExpandableListView list = screen.findViewById(R.id.degreesncorsesexplistv);
        View row = row(screen, text);
        // getPositionForView maps the laid-out row to its flat list position, and
        // getItemIdAtPosition gives the id that performItemClick passes on for a group or a child
        // row.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        TestSupport.idle();
    }

    /** The row's text view, after laying the list out again (expanding adds rows). */
    private static TextView row(Activity screen, String text) {
        ExpandableListView list = screen.findViewById(R.id.degreesncorsesexplistv);
        // A fixed 480 by 800 measure and layout makes the list create views for its current rows,
        // including children an expand has just added; without it findViewsWithText can miss them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // findViewsWithText matches by contained text, ignoring case, so exact equality picks
            // the row whose whole label is the text.
            if (((TextView) view).getText().toString().equals(text)) {
                return (TextView) view;
            }
        }
        // The error lists every text on the screen, to show which rows were there.
        throw new AssertionError("no row " + text + " in " + TestSupport.texts(screen));
    }

    private static Intent done(Activity screen) {
        shadowOf(screen).clickMenuItem(R.id.btn_done);
        // Registration finishes off the main thread, so this polls until an activity has been
        // started; peek leaves the intent queued for the get below.
        TestSupport.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    private static List<String> topics() {
        // Reads the subscribed topics back from the messaging_topics preference, empty when none;
        // the TreeSet sorts them so tests compare fixed lists.
        Set<String> topics = StandInContext.prefs().getStringSet("messaging_topics", Collections.<String>emptySet());
        return new ArrayList<>(new TreeSet<>(topics));
    }
}
