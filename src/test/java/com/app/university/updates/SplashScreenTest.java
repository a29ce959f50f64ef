/*
 * Robolectric tests of the launcher activity's routing once its splash delay ends. launch builds
 * whichever activity the package's launch intent names, optionally with push extras, advances the
 * main looper 3 s and returns it. Each test then reads the activity it started. The saved
 * selection decides between course selection and dashboard. from plus id or force_selection extras
 * divert to the notification detail or reset the selection. Two tests pause, renew or destroy the
 * activity before the delay ends.
 */
package com.app.university.updates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.app.university.updates.controller.RegionsNCoursesActivity;
import com.app.university.updates.controller.notifications.NotificationDetailA;
import com.app.university.updates.locaDB.DBUtil;
import com.app.university.updates.utils.CommonUtilities;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.startServers();
    }

    @Test
    public void firstRunGoesToTheUniversityAndCourseSelection() {
        // No selection is stored, so the first run goes to course selection.
        Activity splash = launch(null, null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(RegionsNCoursesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PC_NOTIFICATIONS", next.getAction());
        // A registration id has been saved by the time the splash routes on.
        assertFalse(CommonUtilities.getGCMRegId(context, "registration_id").isEmpty());
    }

    @Test
    public void aSavedSelectionGoesToTheDashboard() {
        TestSupport.selectionDone(TestSupport.university("1", "Hill University", "1", "B.Tech"));
        Activity splash = launch(null, null);
        assertEquals(LandingActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Null here shows the splash started exactly one screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aTappedPushMessageOpensItsNotification() {
        TestSupport.selectionDone(TestSupport.university("1", "Hill University", "1", "B.Tech"));
        // Both a topic sender and YOUR_SENDER_ID lead to the detail screen when an id extra is
        // present.
        for (String from : new String[] {"/topics/uu_c1", "YOUR_SENDER_ID"}) {
            Activity splash = launch(from, "id");
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(NotificationDetailA.class.getName(), next.getComponent().getClassName());
            // The id n1 set by launch is passed on unchanged.
            assertEquals("n1", next.getStringExtra("id"));
            // Only the detail screen starts, not the dashboard as well.
            assertNull(shadowOf(splash).getNextStartedActivity());
        }
    }

    @Test
    public void aPauseOrANewIntentBeforeTheDelayOpensTheNotificationOnce() {
        TestSupport.selectionDone(TestSupport.university("1", "Hill University", "1", "B.Tech"));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                .putExtra("from", "/topics/uu_c1").putExtra("id", "n1");
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcherClass(launch), launch).setup();
        // Pausing and resuming before the delay must not schedule a second start.
        controller.pause().resume();
        // Moves the main looper's clock 3 s ahead so the delay expires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(NotificationDetailA.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // Null proves the notification opened once despite the resume.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        controller = Robolectric.buildActivity(launcherClass(launch), launch).setup();
        // newIntent swaps the pending id n1 for n2 before the delay. Even after destroy, the
        // delayed start still happens, and it carries n2.
        controller.newIntent(new Intent().putExtra("id", "n2"));
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("n2", shadowOf(controller.get()).getNextStartedActivity().getStringExtra("id"));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void forceSelectionResetsTheSelectionAndAsksAgain() {
        TestSupport.selectionDone(TestSupport.university("1", "Hill University", "1", "B.Tech"));
        // force_selection overrides the saved selection: the splash returns to course selection
        // and clears both the stored universities and the flag.
        Activity splash = launch("/topics/uu_all", "force_selection");
        assertEquals(RegionsNCoursesActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(DBUtil.getInstance(context).getUserSelectedUnivAndCourse().isEmpty());
        assertFalse(CommonUtilities.getBoolvalueFromSharedPref(context, "is_user_selected_courses"));
    }

    @Test
    public void offlineFirstRunStaysOnTheSplash() {
        // No active network info means offline, so a first run stays put and shows a toast.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity splash = launch(null, null);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("No internet Connection", ShadowToast.getTextOfLatestToast());
    }

    /** Starts the launcher as the system does, with a push message's extras when from is given, and waits out the splash time. */
    private Activity launch(String from, String key) {
        // The launch intent names the manifest's launcher activity, and launcherClass loads it
        // instead of hard-coding a class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (from != null) {
            // key picks the extra: id gets n1, and anything else, such as force_selection, gets
            // true. key must not be null when from is given.
            launch.putExtra("from", from).putExtra(key, key.equals("id") ? "n1" : "true");
        }
        Activity splash = Robolectric.buildActivity(launcherClass(launch), launch).setup().get();
        // The clock advance lets the delay run out, and the following idle drains anything that
        // step posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestSupport.idle();
        return splash;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass(Intent launch) {
        try {
            // A missing launcher class fails the test as an AssertionError rather than a checked
            // exception.
            return (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
