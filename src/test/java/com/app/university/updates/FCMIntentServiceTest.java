/*
 * Robolectric tests of the push-message service. Each test feeds FCMIntentService a message as
 * intent extras through receive and drains the main looper. It then inspects the notifications the
 * shadow NotificationManager recorded, or the preferences and database rows the service changed.
 * Before every test, setUp writes NOTIFICATIONS as the Firestore data, so messages naming n7 or n8
 * resolve and any other id finds nothing. The last test also checks token storage and the
 * registration service's local broadcast.
 */
package com.app.university.updates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.university.updates.controller.notifications.NotificationDetailA;
import com.app.university.updates.locaDB.DBUtil;
import com.app.university.updates.model.NotificationVO;
import com.app.university.updates.utils.CommonUtilities;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class FCMIntentServiceTest {

    /**
     * Single quotes become double quotes when TestSupport writes this out, so it reads as JSON. n7
     * has no images and n8 has one, and both list course 1.
     */
    private static final String NOTIFICATIONS = "{'notifications': {"
            + "'n7': {'title': 'Semester exams rescheduled', 'description': '<p>One week later.</p>', 'images': [],"
            + "  'modifiedTime': {'_seconds': 1717400000}, 'courses': ['1']},"
            + "'n8': {'title': 'Convocation photos', 'images': ['http://www.campusnews.example/images/notice.png'],"
            + "  'modifiedTime': {'_seconds': 1717500000}, 'courses': ['1']}}}";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The application's notification manager, whose shadow lists every notification posted during
     * the test.
     */
    private final NotificationManager tray = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void setUp() {
        TestSupport.startServers();
        // Overrides the default Firestore file that startServers sets, so the order matters:
        // reversed, the sample data would be used instead of NOTIFICATIONS.
        TestSupport.firestore(NOTIFICATIONS);
    }

    @Test
    public void aMessageWithAnIdPostsThatNotificationOpeningItsDetail() {
        // n7 exists in the data, so the service can look it up. The tray title is the app name and
        // the text is the notice's title.
        receive("from", "/topics/uu_c1", "id", "n7");
        Notification posted = onlyNotification();
        assertEquals("University Updates", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Semester exams rescheduled", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The PendingIntent's saved intent shows what a tap would start, without starting it.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(NotificationDetailA.class.getName(), opens.getComponent().getClassName());
        // FROM marks the service as the opener, and the parcelled NotificationVO carries the
        // looked-up notice's server id.
        assertEquals("FCMIntentService", opens.getStringExtra("FROM"));
        assertEquals("n7", ((NotificationVO) opens.getParcelableExtra("INTENT_KEY_NOTIFICATION")).serverId);
    }

    @Test
    public void theFirstImageOfTheNotificationIsShownInTheTray() {
        // n8 carries an image URL. The image is fetched off the main thread, which is why the test
        // waits below instead of relying on receive's single idle.
        receive("from", "/topics/uu_c1", "id", "n8", "gcm.notification.title", "New", "gcm.notification.body", "Photos");
        TestSupport.waitUntil(() -> !shadowOf(tray).getAllNotifications().isEmpty());
        // EXTRA_PICTURE is filled by the big-picture style, so its presence shows the image was
        // attached.
        assertNotNull(onlyNotification().extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void titleAndBodyMessagesOpenTheAppAndOthersAreDropped() {
        // The four messages are console keys, plain data keys, a title with no body, and a sender
        // outside the uu_ topics. Only the first two may reach the tray.
        receive("from", "/topics/uu_all", "gcm.notification.title", "Hello", "gcm.notification.body", "Exams start soon");
        receive("from", "/topics/uu_all", "title", "Data title", "body", "Data body");
        receive("from", "/topics/uu_all", "title", "No body");
        receive("from", "another-sender", "title", "Not ours", "body", "Ignored");
        // A TreeSet makes the comparison independent of posting order.
        Set<String> shown = new TreeSet<>();
        for (Notification notification : shadowOf(tray).getAllNotifications()) {
            // These messages have no id to look up, so each shown notification opens SplashScreen
            // instead of the detail screen.
            assertEquals(SplashScreen.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
            shown.add(notification.extras.getString(Notification.EXTRA_TITLE) + ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        assertEquals(new TreeSet<>(Arrays.asList("Hello: Exams start soon", "Data title: Data body")), shown);
    }

    @Test
    public void anIdWithoutItsNotificationIsDroppedAndATitleWithoutBodyIsShown() {
        // n9 is not in the data, so the lookup finds nothing and nothing is posted.
        receive("from", "/topics/uu_c1", "id", "n9");
        assertTrue(shadowOf(tray).getAllNotifications().isEmpty());
        // Unlike the data-key title without a body above, a console title alone is enough to post.
        receive("from", "/topics/uu_all", "gcm.notification.title", "Timetable out");
        assertEquals("Timetable out", onlyNotification().extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void forceSelectionResetsTheSavedSelection() {
        // Stores one university with a single course whose name is null, and sets the flag by
        // hand. This is the state that force_selection must undo.
        TestSupport.select(TestSupport.university("1", "Hill University", "1", null));
        CommonUtilities.putBoolvalueFromSharedPref(context, "is_user_selected_courses", true);

        // force_selection rides along with a title and body, so one message both resets the
        // selection and notifies.
        receive("from", "/topics/uu_all", "force_selection", "true",
                "gcm.notification.title", "Choose again", "gcm.notification.body", "Courses have changed");
        // Both the preference flag and the stored university rows must be cleared.
        assertFalse(CommonUtilities.getBoolvalueFromSharedPref(context, "is_user_selected_courses"));
        assertTrue(DBUtil.getInstance(context).getUserSelectedUnivAndCourse().isEmpty());
        assertEquals("Choose again", onlyNotification().extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aNewTokenIsRegisteredAndTheRegistrationServiceAnnouncesCompletion() {
        // Started with the NEW_TOKEN action and a token extra, the service stores the token where
        // getGCMRegId reads registration_id.
        Robolectric.buildService(FCMIntentService.class,
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-42")).create().startCommand(0, 1);
        assertEquals("token-42", CommonUtilities.getGCMRegId(context, "registration_id"));

        List<Intent> heard = new ArrayList<>();
        // The receiver is registered before the registration service runs, because local
        // broadcasts are not kept for later receivers.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter("gcm_registrationComplete"));
        // handleIntent runs on the test thread. LocalBroadcastManager posts delivery to the main
        // looper, so the idle below is what lets the receiver hear it.
        Robolectric.buildIntentService(FCMRegistrationIntentService.class, new Intent()).create().handleIntent();
        TestSupport.idle();
        // Exactly one: a second broadcast would mean completion was announced twice.
        assertEquals(1, heard.size());
    }

    /** Delivers a push message as FCM does: the message's keys as extras of the service's start. */
    private void receive(String... keysAndValues) {
        Bundle message = new Bundle();
        // Arguments alternate key and value, so an odd count throws ArrayIndexOutOfBoundsException
        // at i + 1.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            message.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Every value goes in as a string, so force_selection arrives as the text true.
        Robolectric.buildService(FCMIntentService.class, new Intent().putExtras(message)).create().startCommand(0, 1);
        // Drains only work posted to the main looper; work on other threads is not waited for.
        TestSupport.idle();
    }

    private Notification onlyNotification() {
        List<Notification> posted = shadowOf(tray).getAllNotifications();
        // Fails on zero or several notifications, so each caller also checks that nothing extra
        // was posted.
        assertEquals(1, posted.size());
        return posted.get(0);
    }
}
