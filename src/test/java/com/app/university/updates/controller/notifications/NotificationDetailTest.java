/*
 * Robolectric tests of the notification detail screen, fed by a stub Firestore with two
 * notifications for the selected course. A detail screen is reached by tapping a list row, by an
 * "id" extra, or by the "NotificationDetail" action of a tray notification. The tests check the
 * title, the HTML description, the image and file lists, and the intents started by taps and by
 * sharing. A notification with one file and nothing else opens that file at once and closes.
 */
package com.app.university.updates.controller.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.university.updates.R;
import com.app.university.updates.TestSupport;
import com.app.university.updates.thirdparty.ImageFullScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationDetailTest {

    private static final String IMAGE = "http://www.campusnews.example/images/gallery/notice.png";
    private static final String STORED_PDF =
            "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/files%2Fnotice.pdf?alt=media";
    /**
     * n1 fills every field. n2 has one file and no description, images or readmore, which triggers
     * the direct-open path.
     */
    private static final String DATA = "{'notifications': {"
            + "'n1': {'title': 'Exams rescheduled', 'description': '<p>The exams start a week later.</p>',"
            + " 'readmore': 'www.campusnews.example/news/n1', 'type': 1, 'modifiedTime': {'_seconds': 1717416000},"
            + " 'images': ['" + IMAGE + "'], 'files': ['" + STORED_PDF + "'], 'courses': ['1'], 'university': ['1']},"
            + "'n2': {'title': 'Fee notice', 'description': '', 'readmore': '', 'type': 2,"
            + " 'modifiedTime': {'_seconds': 1717329600}, 'images': [], 'files': ['" + STORED_PDF + "'], 'courses': ['1']}}}";

    @Before
    public void setUp() {
        TestSupport.startServers();
        TestSupport.startPicasso();
        TestSupport.firestore(DATA);
        TestSupport.select(TestSupport.university("1", "Hill University", "1", "B.Tech"));
    }

    @Test
    public void aTappedRowShowsItsNotification() {
        NotificationListA list = Robolectric.buildActivity(NotificationListA.class).setup().get();
        TestSupport.idle();
        RecyclerView rows = list.findViewById(R.id.notificationslv);
        // The test expects n1, the one with the larger modifiedTime, in the first row.
        TestSupport.tap(rows, rows.getChildAt(0));
        NotificationDetailA detail = Robolectric.buildActivity(NotificationDetailA.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TestSupport.idle();

        List<String> texts = TestSupport.texts(detail);
        assertEquals("Exams rescheduled", texts.get(0));
        // The files label holds the file count and ends with a space.
        assertTrue(texts.containsAll(Arrays.asList("FILES (1) ", "Read More")));
        WebView description = detail.findViewById(R.id.tv_nd_desc);
        // The description is HTML loaded into a WebView, so it is checked through the last loaded
        // data rather than through the screen's texts.
        assertTrue(shadowOf(description).getLastLoadData().data.contains("<p>The exams start a week later.</p>"));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_nd_images)).getChildCount());
    }

    @Test
    public void imagesFilesReadMoreAndShareOpenTheirTargets() throws Exception {
        // Lets the implicit browser and share intents resolve under Robolectric.
        TestSupport.installBrowserAndShare();
        NotificationDetailA detail = Robolectric.buildActivity(NotificationDetailA.class,
                new Intent().putExtra("id", "n1")).setup().get();
        TestSupport.idle();

        RecyclerView images = detail.findViewById(R.id.rv_nd_images);
        TestSupport.tap(images, images.getChildAt(0));
        Intent image = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageFullScreenActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(IMAGE, image.getStringExtra("url_key"));

        detail.findViewById(R.id.tv_files).performClick();
        TestSupport.idle();
        AlertDialog files = ShadowAlertDialog.getLatestAlertDialog();
        // Files are listed by position as "File 1", "File 2" and so on, not by URL. Picking one
        // opens the same full-screen viewer as an image does.
        assertEquals("File 1", shadowOf(files).getItems()[0].toString());
        shadowOf(files).clickOnItem(0);
        Intent file = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageFullScreenActivity.class.getName(), file.getComponent().getClassName());
        assertEquals(STORED_PDF, file.getStringExtra("url_key"));

        detail.findViewById(R.id.tv_read_more).performClick();
        assertEquals("http://www.campusnews.example/news/n1", shadowOf(detail).getNextStartedActivity().getDataString());

        shadowOf(detail).clickMenuItem(R.id.btn_share);
        // Sharing starts a chooser, so the actual send intent is read from its EXTRA_INTENT.
        Intent shared = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Exams rescheduled. \tDetails\t@\twww.campusnews.example/news/n1"));
    }

    @Test
    public void aSingleFileWithoutDescriptionOpensAtOnce() {
        NotificationDetailA detail = Robolectric.buildActivity(NotificationDetailA.class,
                new Intent().putExtra("id", "n2")).setup().get();
        TestSupport.idle();
        assertEquals(STORED_PDF, shadowOf(detail).getNextStartedActivity().getStringExtra("url_key"));
        // With one file and no other content, the screen hands off to the viewer and finishes
        // itself.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aTrayNotificationsClickActionOpensTheNotification() {
        Intent action = new Intent("NotificationDetail").putExtra("id", "n2").putExtra("u_id", "1").putExtra("c_id", "1");
        // The action must resolve through the manifest to NotificationDetailA, which is how a tray
        // notification reaches this screen.
        String target = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(action, 0).activityInfo.name;
        assertEquals(NotificationDetailA.class.getName(), target);
        NotificationDetailA clicked = Robolectric.buildActivity(NotificationDetailA.class, action).setup().get();
        TestSupport.idle();
        assertEquals("Fee notice", TestSupport.texts(clicked).get(0));
    }
}
