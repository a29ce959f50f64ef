/*
 * Tests the screen that tags notifications with universities and courses: it shows notifications
 * in a banner pager above an expandable university list, and Done writes the ticked course and
 * university ids into the Firestore document of the notification on the current page. The first
 * test follows those tags through to NotificationListA, which then lists the notification for a
 * user who chose that course. The other two check that Done stays silent when there is nothing to
 * tag, and that a failed read or write is reported.
 */
package com.app.university.updates.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ExpandableListView;

import androidx.viewpager.widget.ViewPager;

import com.app.university.updates.R;
import com.app.university.updates.TestSupport;
import com.app.university.updates.controller.notifications.NotificationListA;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UniversitiesCoursesActivityTest {

    /**
     * A fragment without outer braces, so each test wraps it into its own document, alone or with
     * notifications.
     */
    private static final String UNIVERSITIES = "'universities': {"
            + "'1': {'regionId': '1', 'regName': 'Hill University', 'coursesArr': ["
            + "  {'courseId': '1', 'courseName': 'B.Tech', 'regionId': '1'}, {'courseId': '2', 'courseName': 'M.Tech', 'regionId': '1'}]},"
            + "'2': {'regionId': '2', 'regName': 'River University', 'coursesArr': ["
            + "  {'courseId': '38', 'courseName': 'B.Pharmacy', 'regionId': '2'}, {'courseId': '39', 'courseName': 'MBA', 'regionId': '2'}]}}";

    @Test
    public void doneTagsTheShownNotificationWithTheTickedCourses() {
        TestSupport.startServers();
        // n1 is tagged with course 1 of university 1 and n2 has empty tag lists; n1 is expected on
        // the first page.
        TestSupport.firestore("{" + UNIVERSITIES + ","
                + "'notifications': {"
                + "'n1': {'title': 'Exams rescheduled', 'modifiedTime': {'_seconds': 1717416000}, 'courses': ['1'], 'university': ['1']},"
                + "'n2': {'title': 'Holiday on Friday', 'modifiedTime': {'_seconds': 1717329600}, 'courses': [], 'university': []}}}");
        UniversitiesCoursesActivity admin = Robolectric.buildActivity(UniversitiesCoursesActivity.class).setup().get();
        TestSupport.idle();
        // Both notification pages are laid out, each with its title and a date formatted from
        // modifiedTime seconds, followed by the two collapsed universities.
        assertEquals(Arrays.asList("Universities & Courses", "Done", "Exams rescheduled", "Jun 3, 2024", "Holiday on Friday", "Jun 2, 2024",
                "Hill University", "River University"), TestSupport.texts(admin));

        // With nothing ticked, Done gives the same select-a-course prompt as the registration
        // screen.
        shadowOf(admin).clickMenuItem(R.id.btn_done);
        assertEquals("Please Select Course and Press Done", ShadowToast.getTextOfLatestToast());

        ((ViewPager) admin.findViewById(R.id.bannerViewPager)).setCurrentItem(1);
        ExpandableListView universities = admin.findViewById(R.id.degreesncorsesexplistv);
        // Row 1 is River University; clicking it expands it, adding its two courses after it.
        universities.performItemClick(universities.getChildAt(1), 1, 0);
        TestSupport.idle();
        List<String> texts = TestSupport.texts(admin);
        assertEquals(Arrays.asList("River University", "B.Pharmacy", "MBA"), texts.subList(texts.size() - 3, texts.size()));
        // The click ticks one River University course; only course 38 and university 2 end up
        // stored below.
        universities.performItemClick(universities.getChildAt(3), 3, 0);
        shadowOf(admin).clickMenuItem(R.id.btn_done);
        TestSupport.idle();
        // With the pager on page 1 the write goes to n2, whose empty lists are now replaced by the
        // ticked ids.
        assertEquals("Updated successfully", ShadowToast.getTextOfLatestToast());
        // Reads the document back through the Firestore client to see what Done stored.
        Map<String, Object> stored = FirebaseFirestore.getInstance().collection("notifications").document("n2")
                .get().getResult().getData();
        assertEquals(Arrays.asList("38"), stored.get("courses"));
        assertEquals(Arrays.asList("2"), stored.get("university"));

        // A user who selected only B.Pharmacy sees n2, now tagged with course 38, and not n1,
        // which is tagged for course 1.
        TestSupport.select(TestSupport.university("2", "River University", "38", "B.Pharmacy"));
        NotificationListA list = Robolectric.buildActivity(NotificationListA.class).setup().get();
        TestSupport.idle();
        assertEquals(Arrays.asList("Notifications", "Search", "Holiday on Friday", "Jun 2, 2024"), TestSupport.texts(list));
    }

    @Test
    public void doneWithoutUniversitiesOrNotificationsDoesNothing() {
        TestSupport.startServers();
        // Pointing firestore.data at a missing file leaves the screen with no universities and no
        // notifications.
        System.setProperty("firestore.data", "no-such-file.json");
        UniversitiesCoursesActivity admin = Robolectric.buildActivity(UniversitiesCoursesActivity.class).setup().get();
        TestSupport.idle();
        // Done with nothing loaded must return without a toast.
        shadowOf(admin).clickMenuItem(R.id.btn_done);

        TestSupport.firestore("{" + UNIVERSITIES + "}");
        admin = Robolectric.buildActivity(UniversitiesCoursesActivity.class).setup().get();
        TestSupport.idle();
        ExpandableListView universities = admin.findViewById(R.id.degreesncorsesexplistv);
        // Now universities exist but there are no notifications: after expanding Hill University,
        // Done still gives no toast at all, not even the select-a-course prompt the first test
        // gets.
        universities.performItemClick(universities.getChildAt(0), 0, 0);
        shadowOf(admin).clickMenuItem(R.id.btn_done);
        TestSupport.idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedReadOrWriteSaysTheUpdateFailed() {
        TestSupport.startServers();
        // n1 has no courses or university fields; the string also closes the outer document.
        String notification = "'notifications': {'n1': {'title': 'Exams rescheduled', 'modifiedTime': {'_seconds': 1717416000}}}}";
        TestSupport.firestore("{" + UNIVERSITIES + "," + notification);
        UniversitiesCoursesActivity admin = Robolectric.buildActivity(UniversitiesCoursesActivity.class).setup().get();
        TestSupport.idle();
        ExpandableListView universities = admin.findViewById(R.id.degreesncorsesexplistv);
        universities.performItemClick(universities.getChildAt(0), 0, 0);

        // Swapping the data to a missing file after the screen has loaded makes the lookup at Done
        // fail.
        System.setProperty("firestore.data", "no-such-file.json");
        shadowOf(admin).clickMenuItem(R.id.btn_done);
        TestSupport.idle();
        assertEquals("Update failed", ShadowToast.getTextOfLatestToast());

        // Clears the first toast so the assertion below can only pass on a new one.
        ShadowToast.reset();
        // The data now holds only n2, so updating the n1 shown on the screen fails.
        TestSupport.firestore("{" + notification.replace("'n1'", "'n2'"));
        shadowOf(admin).clickMenuItem(R.id.btn_done);
        TestSupport.idle();
        assertEquals("Update failed", ShadowToast.getTextOfLatestToast());
    }
}
