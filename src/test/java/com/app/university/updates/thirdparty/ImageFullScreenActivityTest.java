package com.app.university.updates.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.university.updates.R;
import com.app.university.updates.TestSupport;
import com.app.university.updates.controller.notifications.NotificationDetailA;
import com.github.barteksc.pdfviewer.PDFView;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImageFullScreenActivityTest {

    private static final String FILES = "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/files%2F";

    @Before
    public void setUp() {
        TestSupport.startServers();
        // started with the app on a device (the library's manifest entry); Robolectric creates providers on first use
        Robolectric.setupContentProvider(PicassoProvider.class, "com.app.university.updates.com.squareup.picasso");
    }

    @Test
    public void aTappedImageOfANotificationShowsFullScreenAndIsShared() {
        TestSupport.firestore("{'notifications': {'n1': {'title': 'Exams rescheduled', 'description': '<p>Later.</p>',"
                + " 'readmore': 'www.campusnews.example/news/n1', 'type': 1, 'modifiedTime': {'_seconds': 1717416000},"
                + " 'images': ['http://www.campusnews.example/images/gallery/notice.png'], 'files': [], 'courses': ['1']}}}");
        installShare();
        NotificationDetailA detail = Robolectric.buildActivity(NotificationDetailA.class,
                new Intent().putExtra("id", "n1")).setup().get();
        TestSupport.idle();
        RecyclerView images = detail.findViewById(R.id.rv_nd_images);
        View image = images.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        images.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, image.getX() + 5, image.getY() + 5, 0));
        images.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, image.getX() + 5, image.getY() + 5, 0));

        ImageFullScreenActivity full = Robolectric.buildActivity(ImageFullScreenActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ImageView shown = full.findViewById(R.id.imageView);
        TestSupport.waitUntil(() -> shown.getDrawable() != null);
        assertEquals(8, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        assertEquals(Arrays.asList("Exams rescheduled", "Share", "Read More"), TestSupport.texts(full));

        shadowOf(full).clickMenuItem(R.id.btn_share);
        Intent shared = shadowOf(full).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Exams rescheduled. \tDetails\t@\twww.campusnews.example/news/n1\n"));
    }

    @Test
    public void aPdfIsDownloadedIntoThePdfView() {
        PDFView pdf = open(FILES + "notice.pdf?alt=media").findViewById(R.id.pdfView);
        TestSupport.waitUntil(() -> pdf.getContentDescription() != null);
        assertEquals("PDF, 551 bytes", pdf.getContentDescription());
        assertTrue(pdf.isShown());

        PDFView missing = open(FILES + "gone.pdf?alt=media").findViewById(R.id.pdfView);
        TestSupport.waitUntil(() -> missing.getContentDescription() != null);
        assertEquals("PDF, no data", missing.getContentDescription());
    }

    /** Opens the screen as the notification detail does for a stored file. */
    private static ImageFullScreenActivity open(String url) {
        return Robolectric.buildActivity(ImageFullScreenActivity.class, new Intent()
                .putExtra("url_key", url).putExtra("title", "Fee notice").putExtra("readmore", "")).setup().get();
    }

    /** An app that takes shared text, as a device has. */
    private static void installShare() {
        ShadowPackageManager apps = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName messenger = new ComponentName("com.example.messenger", "com.example.messenger.Share");
        apps.addActivityIfNotPresent(messenger);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            send.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        apps.addIntentFilterForActivity(messenger, send);
    }
}
