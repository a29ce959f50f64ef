/*
 * Drives ImageFullScreenActivity under Robolectric against the test servers and Picasso. One test
 * seeds a notification with one image, opens its detail screen and taps the image, then builds the
 * full-screen screen from the intent the detail fired; it checks the bitmap, the visible texts and
 * the shared text. The other test opens the screen directly on storage PDF URLs and reads the
 * PDFView's content description, which load() fills in.
 */
package com.app.university.updates.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.university.updates.R;
import com.app.university.updates.TestSupport;
import com.app.university.updates.controller.notifications.NotificationDetailA;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImageFullScreenActivityTest {

    /**
     * Storage download URL prefix; each test appends a file name and ?alt=media.
     */
    private static final String FILES = "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/files%2F";

    /**
     * Runs before every test, so activities are always built after the servers and Picasso are
     * started.
     */
    @Before
    public void setUp() {
        TestSupport.startServers();
        TestSupport.startPicasso();
    }

    @Test
    public void aTappedImageOfANotificationShowsFullScreenAndIsShared() throws Exception {
        TestSupport.firestore("{'notifications': {'n1': {'title': 'Exams rescheduled', 'description': '<p>Later.</p>',"
                + " 'readmore': 'www.campusnews.example/news/n1', 'type': 1, 'modifiedTime': {'_seconds': 1717416000},"
                + " 'images': ['http://www.campusnews.example/images/gallery/notice.png'], 'files': [], 'courses': ['1']}}}");
        TestSupport.installBrowserAndShare();
        NotificationDetailA detail = Robolectric.buildActivity(NotificationDetailA.class,
                new Intent().putExtra("id", "n1")).setup().get();
        TestSupport.idle();
        RecyclerView images = detail.findViewById(R.id.rv_nd_images);
        TestSupport.tap(images, images.getChildAt(0));

        ImageFullScreenActivity full = Robolectric.buildActivity(ImageFullScreenActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ImageView shown = full.findViewById(R.id.imageView);
        // The drawable stays null until the image download completes, so the test lets time pass
        // instead of asserting at once.
        TestSupport.waitWhileTimePasses(() -> shown.getDrawable() != null);
        assertEquals(8, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        assertEquals(Arrays.asList("Exams rescheduled", "Share", "Read More"), TestSupport.texts(full));

        shadowOf(full).clickMenuItem(R.id.btn_share);
        // Sharing goes through a chooser, so the actual share intent sits inside the chooser's
        // EXTRA_INTENT.
        Intent shared = shadowOf(full).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is the title, then ". \tDetails\t@\t", then the readmore link and a newline.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Exams rescheduled. \tDetails\t@\twww.campusnews.example/news/n1\n"));
    }

    @Test
    public void aPdfIsDownloadedIntoThePdfView() {
        PDFView pdf = open(FILES + "notice.pdf?alt=media").findViewById(R.id.pdfView);
        // The download is asynchronous, and the description stays null until load() runs.
        TestSupport.waitUntil(() -> pdf.getContentDescription() != null);
        // 551 is the byte count of the file served for notice.pdf.
        assertEquals("PDF, 551 bytes", pdf.getContentDescription());
        assertTrue(pdf.isShown());

        PDFView missing = open(FILES + "gone.pdf?alt=media").findViewById(R.id.pdfView);
        TestSupport.waitUntil(() -> missing.getContentDescription() != null);
        // The view sets "no data" when load() gets null bytes, as it does for a file the server
        // doesn't have.
        assertEquals("PDF, no data", missing.getContentDescription());
    }

    /** Opens the screen as the notification detail does for a stored file. */
    private static ImageFullScreenActivity open(String url) {
        return Robolectric.buildActivity(ImageFullScreenActivity.class, new Intent()
                .putExtra("url_key", url).putExtra("title", "Fee notice").putExtra("readmore", "")).setup().get();
    }
}
