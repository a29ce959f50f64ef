package com.app.university.updates;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.app.university.updates.controller.RegionsNCoursesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Before
    public void setUp() {
        TestSupport.startServers();
    }

    @Test
    public void firstRunGoesToTheUniversityAndCourseSelection() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(launcherClass(launch), launch).setup().get();
        TestSupport.idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(RegionsNCoursesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PC_NOTIFICATIONS", next.getAction());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass(Intent launch) {
        try {
            return (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
