/*
 * Drives WebActivity under Robolectric with the URL and title extras a caller sends, then checks
 * what its WebView was asked to load. It also checks that back steps through pages followed inside
 * the view, and that with no active network the activity toasts and finishes. The open and loaded
 * helpers hold the shared steps: open builds the intent and the activity, and loaded reads the
 * shadow WebView's last loaded URL.
 */
package com.app.university.updates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * The application context, used to build the intents and to reach the connectivity service
     * whose shadow the offline test changes.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void showsThePageUnderItsTitle() {
        WebActivity web = open("http://www.campusnews.example/news/n1", "Exam news");
        assertTrue(TestSupport.texts(web).contains("Exam news"));
        assertEquals("http://www.campusnews.example/news/n1", loaded(web));
    }

    @Test
    public void pdfsGoThroughTheViewer() {
        WebActivity web = open("http://www.campusnews.example/files/notice.PDF", "Notice");
        // The extension is upper case here, so this case checks that an upper-case PDF still goes
        // through the embedded viewer; the page URL is appended as is after url=, without
        // encoding.
        assertEquals("http://drive.google.com/viewerng/viewer?embedded=true&url=http://www.campusnews.example/files/notice.PDF", loaded(web));
    }

    @Test
    public void backReturnsFromAFollowedLinkToThePage() {
        WebActivity web = open("http://www.campusnews.example/news/n1", "Exam news");
        WebView view = web.findViewById(R.id.webView1);
        // The shadow WebView keeps no history of its own, so each page is pushed as an entry and
        // its load callbacks are fired by hand before idling the main looper.
        shadowOf(view).pushEntryToHistory("http://www.campusnews.example/news/n1");
        shadowOf(view).performSuccessfulPageLoadClientCallbacks();
        TestSupport.idle();
        // Calls the activity's own client as a tapped link would; the override's return value is
        // not checked, only the history entry pushed after it.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://www.campusnews.example/news/n2");
        shadowOf(view).pushEntryToHistory("http://www.campusnews.example/news/n2");
        shadowOf(view).performSuccessfulPageLoadClientCallbacks();
        TestSupport.idle();
        // With n2 on top of the history, back must step the WebView to n1 rather than finish the
        // activity.
        web.onBackPressed();
        assertFalse(web.isFinishing());
        assertEquals("http://www.campusnews.example/news/n1", view.getUrl());
    }

    @Test
    public void offlineItSaysSoAndCloses() {
        // A null active network is how the shadow reports being offline; it is set before open so
        // the check made while the activity is created already sees it.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WebActivity web = open("http://www.campusnews.example/news/n1", "Exam news");
        assertTrue(web.isFinishing());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the viewer as a caller would, with the two extras it reads. */
    private WebActivity open(String url, String title) {
        Intent intent = new Intent(context, WebActivity.class)
                .putExtra(WebActivity.INTENT_KEY_URL, url).putExtra(WebActivity.INTENT_KEY_AB_TITLE, title);
        // setup runs create, start and resume, so anything the activity does while starting has
        // already happened when this returns.
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static String loaded(WebActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl();
    }
}
