package com.app.university.updates;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.university.updates.locaDB.DBUtil;
import com.app.university.updates.model.CourseVO;
import com.app.university.updates.model.UniversityVO;
import com.app.university.updates.utils.CommonUtilities;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/**
 * Shared test helpers: the stand-in servers, the main looper, the device's state (selection, storage, network,
 * installed apps), what a screen shows and what a finger does on it.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stand-in API server (once per JVM) and points the Firestore stand-in at the sample data. */
    public static void startServers() {
        ApiServer.start();
        System.setProperty("firestore.data", "stubs/data/firestore.json");
        System.setProperty("api.data", "stubs/data/api.json");
    }

    /** Points the Firestore stand-in at a file holding the given JSON. */
    public static void firestore(String json) {
        System.setProperty("firestore.data", write("firestore", json).getPath());
    }

    /** Points the API stand-in at a file holding the given JSON. */
    public static void api(String json) {
        System.setProperty("api.data", write("api", json).getPath());
    }

    private static File write(String name, String json) {
        try {
            File file = File.createTempFile(name, ".json");
            file.deleteOnExit();
            Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
            return file;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits with the clock running, as on a device: Picasso hands a fetched image to the view after a short delay. */
    public static void waitWhileTimePasses(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Runs the main looper until the activity has started another one, and returns that one's intent. */
    public static Intent waitForStarted(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A university with its chosen courses (id, name, id, name ...), as the course selection stores it. */
    public static UniversityVO university(String regionId, String name, String... courses) {
        UniversityVO university = new UniversityVO();
        university.regionId = regionId;
        university.regName = name;
        university.coursesArr = new ArrayList<>();
        for (int i = 0; i < courses.length; i += 2) {
            CourseVO course = new CourseVO();
            course.courseId = courses[i];
            course.courseName = courses[i + 1];
            course.setSelected(true);
            university.coursesArr.add(course);
        }
        return university;
    }

    /** Stores the universities as this device's chosen ones, as the course selection does. */
    public static void select(UniversityVO... universities) {
        DBUtil.getInstance(RuntimeEnvironment.getApplication())
                .insertSelectedRegionsAndCourses(new ArrayList<>(Arrays.asList(universities)));
    }

    /** The state a finished course selection leaves behind: the universities stored, the selection and update check done. */
    public static void selectionDone(UniversityVO... universities) {
        select(universities);
        Context context = RuntimeEnvironment.getApplication();
        CommonUtilities.putBoolvalueFromSharedPref(context, "is_user_selected_courses", true);
        CommonUtilities.putBoolvalueFromSharedPref(context, "pref_check_app_update", true);
    }

    /**
     * Mounts the external storage, as on a device (Robolectric starts with it removed), and empties FileProvider's
     * static map of roots: each test has a new files folder, which a root kept from an earlier test would not contain.
     */
    public static void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Marks the active network disconnected, as when the phone loses its connection. */
    public static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
    }

    /** A browser for web links and an app that takes shared text, as a device has. */
    public static void installBrowserAndShare() {
        ShadowPackageManager apps = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        apps.addActivityIfNotPresent(browser);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("http");
        view.addDataScheme("https");
        apps.addIntentFilterForActivity(browser, view);
        ComponentName messenger = new ComponentName("com.example.messenger", "com.example.messenger.Share");
        apps.addActivityIfNotPresent(messenger);
        IntentFilter send = IntentFilter.create(Intent.ACTION_SEND, "text/plain");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        apps.addIntentFilterForActivity(messenger, send);
    }

    /** Creates Picasso's provider, which a device starts with the app (the library's manifest entry); Robolectric creates providers on first use. */
    public static void startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.app.university.updates.com.squareup.picasso");
    }

    /** Starts the app from the launcher, lets the splash screen's 3 s pass and opens the screen it routes to. */
    public static <T extends Activity> T fromSplash(Class<T> next) {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        T screen = Robolectric.buildActivity(next, shadowOf(splash).getNextStartedActivity()).setup().get();
        idle();
        return screen;
    }

    /** Opens the dashboard, taps its tile and opens the screen the tile starts. */
    public static <T extends Activity> T fromDashboard(int tile, Class<T> screen) {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        landing.findViewById(tile).performClick();
        return Robolectric.buildActivity(screen, shadowOf(landing).getNextStartedActivity()).setup().get();
    }

    /** Taps a row of the list as a finger does (down and up on its middle). */
    public static void tap(RecyclerView list, View row) {
        long now = SystemClock.uptimeMillis();
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Taps the list's row at the adapter position (laid out on screen). */
    public static void tap(RecyclerView list, int position) {
        tap(list, list.getLayoutManager().findViewByPosition(position));
    }

    /** Scrolls the list to its top, then flings it far down: the end of the list shows and the next page loads. */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(0);
        idle();
        list.scrollBy(0, 10000);
        idle();
    }

    /** What the swipe layout does when the user pulls the list down and lets go: spinner on, then its listener. */
    public static void pullToRefresh(SwipeRefreshLayout swipe) {
        swipe.setRefreshing(true);
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /** The message of the dialog shown last (null without a dialog or message). */
    public static String dialogMessage() {
        TextView message = ShadowDialog.getLatestDialog() == null ? null
                : ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The message of the alert dialog on screen (the progress loader is not one), or null. */
    public static String shownAlert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || dialog instanceof ProgressDialog || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
    }

    /** The texts of every shown TextView (buttons included) under the activity's window. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
