/*
 * Shows one image or PDF named by the launching intent's url_key extra, with a title, an optional
 * read-more link, a share action and banner ads. onCreate reads the extras and picks the PDF or
 * image path from the URL. When the screen was opened from the splash screen or a notification, it
 * also prepares a Google interstitial, with a Facebook interstitial as fallback. Leaving through
 * the back key or the toolbar home button runs onBackPressed, which may show that interstitial;
 * the ad's close callback, or showInterstitial directly, then opens LandingActivity and finishes.
 * The shared preference pref_check_interstitial records when an interstitial last showed, and
 * later loads are spaced from it by a remote-config interval.
 */
package com.app.university.updates.thirdparty;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.common.io.ByteStreams;

import com.app.university.updates.AppController;
import com.app.university.updates.FCMIntentService;
import com.app.university.updates.LandingActivity;
import com.app.university.updates.R;
import com.app.university.updates.SplashScreen;
import com.app.university.updates.services.AdLoader;
import com.app.university.updates.services.FANNativeAdListener;
import com.app.university.updates.utils.CommonUtilities;
import com.app.university.updates.utils.Logger;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeBannerAd;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

public class ImageFullScreenActivity extends AppCompatActivity {
    /**
     * Both come from intent extras in onCreate. title fills the header and the share text;
     * readMore drives the read-more button and is added to the share text when not empty.
     */
    private String title, readMore;
    private InterstitialAd fanInterstitialAd;
    /**
     * The launching intent, kept so onBackPressed can check its FROM extra later.
     */
    private Intent intent;
    private AdView fanAdView;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * Minimum gap in milliseconds, counted from the last shown interstitial, before another one is
     * requested; read from remote config in onCreate.
     */
    private long fullScreenAdTimeLimit;

    ImageView imageView;
    PDFView pdfView;
    private com.google.android.gms.ads.AdView mAdView;

    /**
     * Callbacks for the fallback Facebook interstitial; only dismissal changes the screen, the
     * others just log.
     */
    private InterstitialAdListener fanInterstitialAdListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {
            // Interstitial ad displayed callback
            Logger.e("Interstitial ad displayed.");
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            // Interstitial dismissed callback
            Logger.e("Interstitial ad dismissed.");
            // After the ad is dismissed, open LandingActivity with CLEAR_TOP, which closes any
            // activities stacked above an existing LandingActivity in the task, then end this
            // screen.
            startActivity(new Intent(getApplicationContext(), LandingActivity.class).
                    setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // Ad error callback
            Logger.e("Interstitial ad failed to load: " + adError.getErrorMessage());
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Interstitial ad is loaded and ready to be displayed
            Logger.e("Interstitial ad is loaded and ready to be displayed!");
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Ad clicked callback
            Logger.e("Interstitial ad clicked!");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Ad impression logged callback
            Logger.e("Interstitial ad impression logged!");
        }
    };

    /**
     * Builds both interstitials. The Google one is primary, and the Facebook one is loaded only
     * from the Google failure callback. Whether the Google request goes out at all is decided by
     * loadInterstitial. Any exception is printed and swallowed.
     */
    private void loadFullscreenAd() {
        try {
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(ImageFullScreenActivity.this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.interstitials_ad_unit_id));
            fanInterstitialAd = new InterstitialAd(this, getString(R.string.fan_interstitials_ad_unit_id));
            interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    // Closing the Google ad leaves for LandingActivity, the same path the Facebook
                    // dismissal takes.
                    startActivity(new Intent(getApplicationContext(), LandingActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Logger.e("onAdFailedToLoad--> " + loadAdError.getMessage());
                    // Fallback: the Facebook interstitial is requested only when the Google one
                    // could not load.
                    fanInterstitialAd.loadAd(fanInterstitialAd.buildLoadAdConfig().withAdListener(fanInterstitialAdListener).build());
                }
            });
            loadInterstitial();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the Google interstitial only when at least fullScreenAdTimeLimit ms have passed
     * since showInterstitial last stored a show time. Example: a limit of 60000 with the last show
     * 30000 ms ago gives diff 30000, which is below the limit. Nothing loads, so a later
     * showInterstitial finds no loaded ad and goes straight to LandingActivity.
     */
    private void loadInterstitial() {
        try {
            long previousTime =
                    CommonUtilities.getLongValueFromSharedPref(ImageFullScreenActivity.this,
                            "pref_check_interstitial");
            long diff = System.currentTimeMillis() - previousTime;
            if (diff < fullScreenAdTimeLimit) {
                return;
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With a connection and an interstitial prepared, showInterstitial decides where to go.
     * Otherwise a screen opened from the splash goes to LandingActivity, passing FROM along, and
     * any other screen uses the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        try {
            if (CommonUtilities.isConnectingToInternet(getApplicationContext())) {
                // interstitialAd is non-null only when onCreate called loadFullscreenAd, that is,
                // for splash or notification launches.
                if (interstitialAd != null) {
                    showInterstitial();
                } else {
                    // This reads the field intent; the local Intent declared inside the branch
                    // shadows it only from the next line on.
                    if (intent.hasExtra("FROM")
                            && Objects.equals(intent.getStringExtra("FROM"),
                            SplashScreen.class.getSimpleName())) {
                        Intent intent = new Intent(getApplicationContext(), LandingActivity.class);
                        intent.putExtra("FROM", SplashScreen.class.getSimpleName());
                        startActivity(intent);
                        finish();
                    } else {
                        super.onBackPressed();
                    }
                }
            } else {
                // Offline, skip any ad and make the same splash-versus-default choice as above.
                if (intent.hasExtra("FROM")
                        && Objects.equals(intent.getStringExtra("FROM"),
                        SplashScreen.class.getSimpleName())) {
                    Intent intent = new Intent(getApplicationContext(), LandingActivity.class);
                    intent.putExtra("FROM", SplashScreen.class.getSimpleName());
                    startActivity(intent);
                    finish();
                } else {
                    super.onBackPressed();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_full_screen);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Shows the up arrow; pressing it is routed to onBackPressed in onOptionsItemSelected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // On Lollipop and later the window draws the status bar background, tinted with the
        // Pacific_Blue_dark colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ImageFullScreenActivity.this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.Pacific_Blue_dark));
        }

        // Must be read before loadFullscreenAd below, because loadInterstitial compares against
        // it.
        fullScreenAdTimeLimit =
                AppController.getInstance().getFirebaseRemoteConfig().getLong("full_screen_ad_time");

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // A marquee TextView replaces the default title so long titles scroll on one line.
        // setSelected(true) starts the marquee, and a repeat limit of -1 means it repeats without
        // limit.
        TextView headerTitle = new TextView(ImageFullScreenActivity.this);
        headerTitle.setTextColor(Color.WHITE);
        headerTitle.setSingleLine(true);
        headerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        headerTitle.setSelected(true);
        headerTitle.setMarqueeRepeatLimit(-1);
        headerTitle.setHorizontallyScrolling(true);
        headerTitle.setTextSize(18.0F);
        headerTitle.setGravity(Gravity.CENTER);
        getSupportActionBar().setCustomView(headerTitle);

        intent = getIntent();
        title = intent.getStringExtra("title");
        readMore = intent.getStringExtra("readmore");
        // The title is parsed as HTML, so markup and entities in the extra are rendered rather
        // than shown raw.
        headerTitle.setText(Html.fromHtml(title));

        final String url = intent.getStringExtra("url_key");

        // Without a URL there is nothing to show, so the activity ends here. mAdView is still null
        // at this point, which is why onDestroy checks it.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        String callingActivityName = intent.getStringExtra("FROM");

        // Splash launches get an interstitial ready for when the user leaves.
        if (callingActivityName != null && callingActivityName.equals(SplashScreen.class.getSimpleName())) {
            loadFullscreenAd();
        }

        // && binds tighter than ||, so this fires when FROM is FCMIntentService's simple name, or
        // for the NotificationDetail action whatever FROM holds.
        if (callingActivityName != null && callingActivityName.equals(FCMIntentService.class.getSimpleName())
                || intent.getAction() != null && intent.getAction().equals("NotificationDetail")) {
            loadFullscreenAd();
        }

        Button button = (Button) findViewById(R.id.tv_read_more);
        // Hidden when readMore is null or empty, so the click handler below runs only with a
        // non-empty link.
        button.setVisibility(TextUtils.isEmpty(readMore) ? View.GONE : View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);

                String input = readMore;
                if (!(input.startsWith("http://") || input.startsWith("https://"))) {
                    input = "http://" + input;
                }
                Uri uri = Uri.parse(input);

                intent.setData(uri);
                // Start the activity only if something can handle it
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });
        imageView = (ImageView) findViewById(R.id.imageView);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);

        // Instantiate an AdView view
        if (AppController.getInstance().getFirebaseRemoteConfig().
                getBoolean("is_fan_banner_ad")) {
            // Remote config chooses the bottom ad. True adds a height-50 Facebook banner into
            // fan_banner_container; false loads a native banner handled by FANNativeAdListener and
            // leaves fanAdView null.
            fanAdView = new AdView(this, getString(R.string.fan_ad_unit_id), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.fan_banner_container);
            adContainer.addView(fanAdView);
        } else {
            NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fan_native_ad_unit_id));
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new FANNativeAdListener(this, nativeBannerAd)).build());
        }

        // The Google banner listener also receives fanAdView, which is null whenever the
        // native-banner branch ran.
        mAdView.setAdListener(new AdLoader(ImageFullScreenActivity.this, mAdView, fanAdView));

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // A plain substring test: any URL containing .pdf anywhere, query string included, takes
        // the PDF path, and the other view is hidden.
        final boolean isPdf = url.contains(".pdf");
        pdfView.setVisibility(isPdf ? View.VISIBLE : View.GONE);
        imageView.setVisibility(!isPdf ? View.VISIBLE : View.GONE);

        if (isPdf) {
            // PDFs are downloaded as bytes off the main thread and rendered in onPostExecute.
            new RetrieveFeedTask().execute(url);
        } else {
            // Images go through Picasso only for a well-formed URL. Both callbacks stop the
            // progress loader, so it is dismissed whether the load succeeds or fails.
            if (URLUtil.isValidUrl(url)) {
                CommonUtilities.starProgressLoader(this, "", getResources().getString(R.string.pd_please_wait));
                Picasso.get().load(url).into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        CommonUtilities.stopProgressLoader();
                    }

                    @Override
                    public void onError(Exception e) {
                        CommonUtilities.stopProgressLoader();
                    }
                });
            } else {
                CommonUtilities.showToast(ImageFullScreenActivity.this, "Invalid image path!!!!");
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.notification_detail, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Each ad object is null-checked because onCreate can finish early, and the branch not
        // taken never creates its ad.
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (fanAdView != null) {
            fanAdView.destroy();
        }
        if (fanInterstitialAd != null) {
            fanInterstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow goes through onBackPressed, so it gets the same interstitial
            // and landing-screen handling as the back key.
            onBackPressed();
            return true;
        }

        if (item.getItemId() == R.id.btn_share) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            // The share text is the title, then the read-more link or an empty string, then fixed
            // app download lines.
            share.putExtra(Intent.EXTRA_TEXT, title + ". \tDetails\t@\t" + (TextUtils.isEmpty(readMore) ? "" : readMore) + "\n" +
                    " \n" + "Android App @ http://android.appsite.example \n \n IOS App @ http://ios.appsite.example");
            share.setType("text/plain");
            //if an app is available to handle this intent then we can start the intent.
            if (share.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(share, "Share by"));
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        // The Google banner is paused before the superclass pause and resumed after the superclass
        // resume, so it is active only while the activity is.
        mAdView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAdView.resume();
    }

    /**
     * Shows a loaded interstitial, preferring the Google one, and records the show time that
     * loadInterstitial checks against. With no loaded ad, or when offline, it opens
     * LandingActivity itself and finishes.
     */
    public void showInterstitial() {
        try {
            if (CommonUtilities.isConnectingToInternet(getApplicationContext())) {
                if (interstitialAd.isLoaded() || fanInterstitialAd.isAdLoaded()) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        fanInterstitialAd.show();
                    }
                    // Stored only when an ad is actually shown, so the gap counts from the last
                    // display, not the last request.
                    CommonUtilities.putLongValueFromSharedPref(ImageFullScreenActivity.this,
                            "pref_check_interstitial", System.currentTimeMillis());
                    // the ad's close callback moves on to the landing screen
                    return;
                } else {
                    startActivity(new Intent(getApplicationContext(), LandingActivity.class).
                            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            } else {
                startActivity(new Intent(getApplicationContext(), LandingActivity.class).
                        setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
            // Reached only on the two no-ad paths; the shown-ad path returns above and leaves
            // finishing to the ad's close callback.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads the PDF at the given URL string into memory. The result, or null on any exception,
     * goes to onPostExecute on the UI thread.
     */
    private class RetrieveFeedTask extends AsyncTask<Object, Void, byte[]> {
        @Override
        protected byte[] doInBackground(Object... params) {
            try {
                // params[0] must be the URL String passed to execute in onCreate.
                URL url = new URL((String) params[0]);
                HttpURLConnection connection =
                        (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();

                // try-with-resources closes the stream, and finally disconnects even when reading
                // throws; the outer catch then turns the failure into null.
                try (InputStream in = connection.getInputStream()) {
                    return ByteStreams.toByteArray(in);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the UI thread before the download starts, and stopped at the end of
            // onPostExecute.
            CommonUtilities.starProgressLoader(ImageFullScreenActivity.this, "",
                    ImageFullScreenActivity.this.getResources().getString(R.string.pd_please_wait));
        }

        @Override
        protected void onPostExecute(byte[] response) {
            // Runs on the UI thread with the downloaded bytes, or null if the download failed, which
            // is also told to the user.
            if (response == null) {
                CommonUtilities.showToast(ImageFullScreenActivity.this, getString(R.string.oops_something_went_wrong));
            }
            // The bytes go to the PDF viewer with annotation rendering, a draggable scroll handle
            // and a page spacing of 10, and load starts the rendering.
            PDFView.Configurator pdfConfig = pdfView.fromBytes(response);
            pdfConfig.enableAnnotationRendering(true);
            pdfConfig.scrollHandle(new DefaultScrollHandle(ImageFullScreenActivity.this));
            pdfConfig.spacing(10);
            pdfConfig.load();
            // The loader started in onPreExecute is dismissed once loading has been requested.
            CommonUtilities.stopProgressLoader();
        }
    }
}
