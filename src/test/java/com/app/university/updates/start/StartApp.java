package com.app.university.updates.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ExpandableListView;

import com.app.university.updates.R;
import com.app.university.updates.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The README's start command: starts the app from the manifest's launcher activity, with the stand-in
 * servers on their sample data, and walks a new user's first run. Each screen reached is printed (its
 * visible texts) and saved as a PNG under target/screens/. Not part of the test run (see pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private int shown;

    @Test
    public void firstRun() throws Exception {
        TestSupport.startServers();
        Context context = RuntimeEnvironment.getApplication();
        // a device has an id, and its user allows the storage access the selection screen asks for
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5tart4pp1d");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launch);
        show(splash);

        // the splash screen routes 3 seconds after it shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestSupport.idle();
        Activity selection = start(shadowOf(splash).getNextStartedActivity());
        ExpandableListView list = selection.findViewById(R.id.degreesncorsesexplistv);
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        list.expandGroup(0);
        TestSupport.idle();
        show(selection);

        // tick the first course and press Done: the app registers the device, then opens the dashboard
        int row = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, 0);
        shadowOf(selection).clickMenuItem(R.id.btn_done);
        Intent[] next = new Intent[1];
        TestSupport.waitUntil(() -> (next[0] = shadowOf(selection).getNextStartedActivity()) != null);
        Activity dashboard = start(next[0]);
        TestSupport.waitUntil(() -> dashboard.findViewById(R.id.bannerView).getVisibility() == View.VISIBLE);
        show(dashboard);
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void show(Activity activity) throws IOException {
        TestSupport.idle();
        String name = String.format("%02d-%s", ++shown, activity.getClass().getSimpleName());
        System.out.println("== Screen " + name);
        for (String text : TestSupport.texts(activity)) {
            System.out.println("   " + text);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (screenshot " + png + ")");
    }
}
