/*
 * Robolectric tests of the academic calendar screen, each opened from the dashboard against stub
 * servers and a stub Firestore that setUp fills for university "Hill University" and course
 * "B.Tech". Expanding the single course group loads titles from both sources, Firestore first and
 * then the API. Tapping an API title with events opens CalenderEventsActivity. Tapping a title
 * with a file downloads it to academiccalendar/<university>/<course>/<id>.pdf under the external
 * files dir and opens it through a content URI. The helpers at the end share one flow: open,
 * expand until the expected child count, then read the texts from the "B.Tech" row down.
 */
package com.app.university.updates.controller.calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.app.university.updates.LandingActivity;
import com.app.university.updates.R;
import com.app.university.updates.TestSupport;
import com.app.university.updates.adapter.CalendarListAdapter;
import com.app.university.updates.adapter.CalenderTitlesAdapter;
import com.app.university.updates.model.CalenderVO;
import com.app.university.updates.model.CourseVO;
import com.app.university.updates.model.Regulation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AcademicCalendarTest {

    /**
     * Calendar entries are spliced in at %s, so passing "" gives the course an empty 'calendars'
     * array.
     */
    private static final String API = "{'regions':[{'rid':'1','rname':'Hill University'}],"
            + "'courses':[{'cid':'1','cname':'B.Tech','u_id':'1'}],'calendars':[%s]}";
    /**
     * An entry with an empty 'file' and an 'events' list, which the screen opens as an events list
     * rather than a download.
     */
    private static final String EVENTS = "{'id':'11','u_id':'1','c_id':'1','title':'Events 2025','file':'','events':["
            + "{'id':'1','event_name':'Class work','from_date':'2025-08-01','to_date':'2025-08-02','added_date':'2025-07-01 10:00:00'}]}";
    /**
     * The saved PDF is named after this 'id' (12.pdf), not after the server file name.
     */
    private static final String CALENDAR = "{'id':'12','u_id':'1','c_id':'1','title':'Calendar 2025','file':'calendar_btech_1.pdf'}";

    @Before
    public void setUp() {
        TestSupport.startServers();
        // Points file downloads at a local stub folder, whose calendar_btech_1.pdf is also the
        // byte-for-byte reference in the assertions.
        System.setProperty("api.files", "stubs/data/files");
        TestSupport.mountStorage();
        // One Firestore calendar tagged with course '1' supplies "Holidays 2025", which is listed
        // ahead of the two API titles.
        TestSupport.firestore("{'academic_calender':{'f1':{'title':'Holidays 2025','image':'','file':'calendar_bpharm.pdf',"
                + "'courses':['1'],'modifiedTime':{'_seconds':1717000000}}}}");
        TestSupport.api(String.format(API, EVENTS + "," + CALENDAR));
        // Selecting one university with one course leaves exactly one group, "B.Tech", at group
        // position 0.
        TestSupport.select(TestSupport.university("1", "Hill University", "1", "B.Tech"));
    }

    @After
    public void tearDown() {
        // Both properties are cleared so a cut-off download set in one test cannot leak into the
        // next.
        System.clearProperty("api.files");
        System.clearProperty("api.cut");
    }

    @Test
    public void courseShowsItsTitlesWhichOpenEventsOrTheDownloadedFile() throws Exception {
        AcademicCalenderActivity calendar = openFromDashboard();
        // 3 children: Holidays 2025, Events 2025, Calendar 2025. With the group row at flat
        // position 0, the children sit at positions 1 to 3.
        ExpandableListView list = expandCourse(calendar, 3);
        assertEquals(Arrays.asList("B.Tech", "Holidays 2025", "Events 2025", "Calendar 2025"), shownTitles(calendar));

        list.performItemClick(list.getChildAt(2), 2, 0);
        // The events screen is built from the captured intent, because Robolectric records started
        // activities without launching them.
        Activity events = Robolectric.buildActivity(CalenderEventsActivity.class, shadowOf(calendar).getNextStartedActivity()).setup().get();
        assertTrue(TestSupport.texts(events).containsAll(Arrays.asList("Class work", "2025-08-01", "2025-08-02")));

        list.performItemClick(list.getChildAt(3), 3, 0);
        Intent view = TestSupport.waitForStarted(calendar);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The space in the university name is percent-encoded in the URI but kept literally in the
        // file path checked below.
        assertEquals("content://com.app.university.updates.fileprovider/files/academiccalendar/Hill%20University/B.Tech/12.pdf",
                view.getData().toString());
        File pdf = new File(calendar.getExternalFilesDir(null), "academiccalendar/Hill University/B.Tech/12.pdf");
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/files/calendar_btech_1.pdf").toPath()), Files.readAllBytes(pdf.toPath()));
    }

    @Test
    public void storedTitlesEventsAndFilesServeOffline() throws Exception {
        AcademicCalenderActivity calendar = openFromDashboard();
        ExpandableListView list = expandCourse(calendar, 3);
        list.performItemClick(list.getChildAt(3), 3, 0);
        TestSupport.waitForStarted(calendar);
        // With Firestore and API emptied and the device offline, anything still shown must come
        // from what the first visit stored.
        TestSupport.firestore("{}");
        TestSupport.api(String.format(API, ""));
        TestSupport.goOffline();

        AcademicCalenderActivity again = openFromDashboard();
        list = expandCourse(again, 3);
        assertEquals(Arrays.asList("B.Tech", "Holidays 2025", "Events 2025", "Calendar 2025"), shownTitles(again));
        list.performItemClick(list.getChildAt(2), 2, 0);
        Activity events = Robolectric.buildActivity(CalenderEventsActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertTrue(TestSupport.texts(events).contains("Class work"));
        list.performItemClick(list.getChildAt(3), 3, 0);
        assertTrue(TestSupport.waitForStarted(again).getData().toString().endsWith("/academiccalendar/Hill%20University/B.Tech/12.pdf"));

        // Refreshing offline only shows the connection toast and keeps the stored PDF.
        TestSupport.pullToRefresh(again.findViewById(R.id.swipe_refresh_layout));
        assertEquals(again.getString(R.string.internet_connection_error_title), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(again.getExternalFilesDir(null), "academiccalendar/Hill University/B.Tech/12.pdf").exists());
    }

    @Test
    public void refreshIconAndPullToRefreshDownloadTheCourseAgain() throws Exception {
        AcademicCalenderActivity calendar = openFromDashboard();
        ExpandableListView list = expandCourse(calendar, 3);
        list.performItemClick(list.getChildAt(3), 3, 0);
        TestSupport.waitForStarted(calendar);
        File university = new File(calendar.getExternalFilesDir(null), "academiccalendar/Hill University");
        TestSupport.firestore("{}");
        // The API now returns a single calendar with id 13 titled "Calendar 2026", and Firestore
        // returns nothing.
        TestSupport.api(String.format(API, CALENDAR.replace("12", "13").replace("2025", "2026")));

        // The group row carries its own refresh icon, separate from pull-to-refresh.
        assertTrue(list.getChildAt(0).findViewById(R.id.imgv_refresh).isShown());
        list.getChildAt(0).findViewById(R.id.imgv_refresh).performClick();
        TestSupport.waitUntil(() -> shownTitles(calendar).contains("Calendar 2026"));
        assertEquals(Arrays.asList("B.Tech", "Calendar 2026"), shownTitles(calendar));
        // Refreshing the course drops "Holidays 2025" and deletes the stale 12.pdf, so only
        // current entries remain on disk.
        assertFalse(new File(university, "B.Tech/12.pdf").exists());

        list.performItemClick(list.getChildAt(1), 1, 0);
        TestSupport.waitForStarted(calendar);
        assertTrue(new File(university, "B.Tech/13.pdf").exists());
        TestSupport.api(String.format(API, EVENTS));
        // A pull-to-refresh collapses the group and removes the whole university folder, not just
        // the course files.
        TestSupport.pullToRefresh(calendar.findViewById(R.id.swipe_refresh_layout));
        TestSupport.idle();
        assertFalse(list.isGroupExpanded(0));
        assertFalse(university.exists());
        // Re-expanding fetches again, now finding only the events entry, so 1 child.
        expandCourse(calendar, 1);
        assertEquals(Arrays.asList("B.Tech", "Events 2025"), shownTitles(calendar));
    }

    @Test
    public void courseWithoutCalendarsShowsTheServerMessage() {
        TestSupport.firestore("{}");
        TestSupport.api(String.format(API, ""));
        AcademicCalenderActivity calendar = openFromDashboard();
        ExpandableListView list = calendar.findViewById(android.R.id.list);
        // The group is clicked directly because expandCourse would wait for children that never
        // arrive.
        list.performItemClick(list.getChildAt(0), 0, 0);
        TestSupport.waitUntil(() -> TestSupport.shownAlert() != null);
        assertEquals("No academic calendar found for this course", TestSupport.shownAlert());
        // On an empty course the server's message is shown and the group stays collapsed.
        assertFalse(list.isGroupExpanded(0));
    }

    @Test
    public void calendarCutOffMidDownloadFailsAndIsFetchedWholeNextTime() throws Exception {
        AcademicCalenderActivity calendar = openFromDashboard();
        ExpandableListView list = expandCourse(calendar, 3);
        // api.cut makes the stub server break off this file mid-transfer, which surfaces as the
        // read-failure alert.
        System.setProperty("api.cut", "calendar_btech_1.pdf");
        list.performItemClick(list.getChildAt(3), 3, 0);
        TestSupport.waitUntil(() -> TestSupport.shownAlert() != null);
        assertEquals("Failed to Read File!!", TestSupport.shownAlert());

        System.clearProperty("api.cut");
        // The second tap must fetch the file in full; the partial file from the first attempt is
        // not reused.
        list.performItemClick(list.getChildAt(3), 3, 0);
        TestSupport.waitForStarted(calendar);
        File pdf = new File(calendar.getExternalFilesDir(null), "academiccalendar/Hill University/B.Tech/12.pdf");
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/files/calendar_btech_1.pdf").toPath()), Files.readAllBytes(pdf.toPath()));
    }

    @Test
    public void toolbarArrowOnEventsReturnsToTheDashboard() {
        // Events are looked up by title id "11", which matches the EVENTS entry.
        Intent intent = new Intent().putExtra("INTENT_KEY_CALENDAR_TITLEID", "11").putExtra("INTENT_KEY_CALENDAR_TITLE", "Events 2025");
        Activity events = Robolectric.buildActivity(CalenderEventsActivity.class, intent).setup().get();
        shadowOf(events).clickMenuItem(android.R.id.home);
        assertEquals(new ComponentName(events, LandingActivity.class), shadowOf(events).getNextStartedActivity().getComponent());
    }

    @Test
    public void adaptersGiveEachRowItsEntry() {
        // A bare Activity serves only as a context for inflating adapter rows.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CalenderVO title = new CalenderVO();
        title.title = "Calendar 2025";
        TextView name = new CalendarListAdapter(activity, new ArrayList<>(Arrays.asList(title)))
                .getView(0, null, null).findViewById(R.id.tv_event_name);
        assertEquals("Calendar 2025", name.getText().toString());

        CourseVO course = TestSupport.university("1", "Hill University", "1", "B.Tech").coursesArr.get(0);
        Regulation regulation = new Regulation();
        course.regulations = new ArrayList<>(Arrays.asList(regulation));
        // The titles adapter's children are the course's regulations, so child (0, 0) is the very
        // object that was set.
        assertSame(regulation, new CalenderTitlesAdapter(new ArrayList<>(Arrays.asList(course)), activity, null).getChild(0, 0));
    }

    private static AcademicCalenderActivity openFromDashboard() {
        return TestSupport.fromDashboard(R.id.img_land_acdmic_cal, AcademicCalenderActivity.class);
    }

    /**
     * titles is the number of children the group must report before returning. The final idle lets
     * the list lay out the child rows so that getChildAt can reach them.
     */
    private static ExpandableListView expandCourse(Activity activity, int titles) {
        ExpandableListView list = activity.findViewById(android.R.id.list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        TestSupport.waitUntil(() -> list.getExpandableListAdapter().getChildrenCount(0) == titles);
        TestSupport.idle();
        return list;
    }

    private static List<String> shownTitles(Activity activity) {
        List<String> texts = TestSupport.texts(activity);
        // Keeps the texts from the course row onward, dropping the screen's earlier texts. If
        // "B.Tech" is absent, indexOf returns -1 and subList throws.
        return texts.subList(texts.indexOf("B.Tech"), texts.size());
    }
}
