/*
 * Drives the hall-ticket result screen through Robolectric. setUp serves one exam result with one
 * hall ticket holding one subject, then launches the screen with a ResultVO passed as the EXAMVO
 * extra. Each test types a number through submit, which sets the text, clicks submit and idles the
 * main looper. It then checks the rendered web page, the field error or the toast.
 */
package com.app.university.updates.controller.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.app.university.updates.R;
import com.app.university.updates.TestSupport;
import com.app.university.updates.model.ResultVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class JntuResultVCTest {

    private JntuResultVC screen;

    @Before
    public void setUp() {
        TestSupport.startServers();
        // The served ticket 22A91A0501 has internal 27 and external 48 in its one subject. The
        // second test relies on 22A91A0599 not being in this list.
        TestSupport.api("{'apiKey': 'YOUR_API_KEY', 'results': [{'r_id': '1', 'u_id': '1', 'title': 'B.Tech II Year Results',"
                + " 'link1': 'http://results.campusnews.example/r1', 'link2': '', 'link3': '', 'added_date': '2025-01-20 18:00:00'}],"
                + " 'hallTickets': [{'pageId': '1', 'number': '22A91A0501', 'name': 'Asha Rao', 'subjects': ["
                + " {'name': 'Data Structures', 'internal': 27, 'external': 48, 'credits': 3}]}]}");
        ResultVO exam = new ResultVO();
        exam.r_id = "1";
        exam.u_id = "1";
        exam.title = "B.Tech II Year Results";
        exam.link1 = "http://results.campusnews.example/r1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JntuResultVC.class).putExtra("EXAMVO", exam);
        // setup() takes the activity through create, start and resume, so the exam title is
        // already on screen when each test begins.
        screen = Robolectric.buildActivity(JntuResultVC.class, intent).setup().get();
    }

    @Test
    public void aHallTicketNumberShowsItsResult() {
        assertTrue(TestSupport.texts(screen).contains("B.Tech II Year Results"));
        submit("22A91A0501");
        WebView result = screen.findViewById(R.id.webView_result);
        // The page is loaded only after the click's work completes, so the test polls until the
        // web view's shadow records a loadDataWithBaseURL call.
        TestSupport.waitUntil(() -> shadowOf(result).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(result).getLastLoadDataWithBaseURL();
        assertTrue(page.data.contains("22A91A0501 - Asha Rao"));
        assertTrue(page.data.contains("Result: PASS"));
        // The web view reports the page loaded.
        shadowOf(result).getWebViewClient().onPageFinished(result, null);
        assertEquals(View.VISIBLE, result.getVisibility());
    }

    @Test
    public void emptyOrUnknownNumbersGetAMessage() {
        EditText number = screen.findViewById(R.id.et_result_hallticket);
        // An empty number is rejected on the field itself, through setError.
        submit("");
        assertEquals("Invalid HallTicket Number", String.valueOf(number.getError()));

        submit("22A91A0599");
        TestSupport.waitUntil(() -> "No result found for hall ticket 22A91A0599".equals(ShadowToast.getTextOfLatestToast()));
        // After an unknown number the result view must stay invisible.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.webView_result).getVisibility());
    }

    private void submit(String hallTicket) {
        ((EditText) screen.findViewById(R.id.et_result_hallticket)).setText(hallTicket);
        screen.findViewById(R.id.btn_submit).performClick();
        // Idling runs the click's queued main-thread work before the caller asserts.
        TestSupport.idle();
    }
}
