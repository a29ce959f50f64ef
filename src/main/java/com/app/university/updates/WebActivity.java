/*
 * Loads the URL from the "URL" extra into a WebView with zoom and JavaScript enabled, keeping
 * every link inside the view. A progress loader is shown while each page loads. An offline start
 * shows a toast and closes. Back press and toolbar Up walk the WebView history before leaving the
 * screen.
 */
package com.app.university.updates;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.university.updates.R;
import com.app.university.updates.utils.CommonUtilities;

/**
 * An activity that shows a URL in a WebView; PDF links are opened through the Google Drive viewer
 */

public class WebActivity extends AppCompatActivity {

    /**
     * The URL extra is required, since endsWith is called on it; the title extra is optional, and
     * a missing title hides the action bar.
     */
    public static final String INTENT_KEY_URL = "URL";
    public static final String INTENT_KEY_AB_TITLE = "ab_title";
    /**
     * Assigned only on the online path of onCreate, after the connectivity check.
     */
    private WebView mWebView;

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Checked before reading extras; the return stops the rest of onCreate from running after
        // finish().
        if(!CommonUtilities.isConnectingToInternet(WebActivity.this)){
            CommonUtilities.showToast(WebActivity.this,getResources().getString(R.string.internet_connection_error_msg));
            finish();
            return;
        }
        final Intent intent = getIntent();
        if (intent != null) {

            String mUrl = intent.getStringExtra(INTENT_KEY_URL);
            String mTitle = intent.getStringExtra(INTENT_KEY_AB_TITLE);

            //for actionbar
            final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    ab.setDisplayHomeAsUpEnabled(true);
                }
                if (mTitle != null) {
                    ab.setTitle(mTitle);
                } else {
                    ab.hide();
                }
            }

            mWebView = (WebView) findViewById(R.id.webView1);


            if (mWebView != null) {
                WebSettings webSettings = mWebView.getSettings();
                webSettings.setSupportZoom(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setJavaScriptEnabled(true);
                // Replaces the whole default user agent with the single word "Android".
                webSettings.setUserAgentString("Android");
            }


            // The client is set before loadUrl so that the first page also hides the view and
            // shows the loader.
            mWebView.setWebViewClient(new MyAppWebViewClient());
            // Only an exact ".pdf" or ".PDF" suffix counts; "a.Pdf" loads directly. The URL is
            // appended unencoded to the viewer query.
            if (mUrl.endsWith(".pdf") || mUrl.endsWith(".PDF")) {
                mWebView.loadUrl("http://drive.google.com/viewerng/viewer?embedded=true&url=" + mUrl);
            } else {
                mWebView.loadUrl(mUrl);
            }

        }
    }


    class MyAppWebViewClient extends WebViewClient {



        @Override
        public void onPageFinished(WebView view, String url) {
            view.setVisibility(View.VISIBLE);
            CommonUtilities.stopProgressLoader();
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The view stays hidden until onPageFinished makes it visible again, or an error
            // callback dismisses the loader.
            view.setVisibility(View.GONE);
            CommonUtilities.starProgressLoader(WebActivity.this,"","Please Wait...");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the link here keeps navigation inside this WebView.
            view.loadUrl(url); //this loads page into same webview instead of default browser app
            return true;
        }

        //web page loading fails.
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Both error callbacks can fire for any failed resource, such as an image, not only
            // the main page, and each one shows the toast.
            super.onReceivedError(view, request, error);
            CommonUtilities.stopProgressLoader();
            CommonUtilities.showToast(WebActivity.this,getResources().getString(R.string.oops_something_went_wrong));
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            CommonUtilities.stopProgressLoader();
            CommonUtilities.showToast(WebActivity.this,getResources().getString(R.string.oops_something_went_wrong));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up acts like back, so it steps through the WebView history first; the superclass call
        // still follows.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


}
