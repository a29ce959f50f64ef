/*
 * Shows the events of one calendar title and places ads around that screen. onCreate reads a title
 * and title id from the launching intent, loads that title's events through DBUtil, and builds one
 * row per event inside calendarRootLayout. A Google banner is always requested, and a
 * second-network banner or native banner is chosen by a remote-config flag. A Google interstitial
 * is requested only when enough time has passed since the last one shown; if it fails to load, a
 * com.facebook.ads interstitial is tried instead. Leaving through back or the toolbar home button
 * shows whichever interstitial is ready, and closing that ad returns to LandingActivity.
 */
package com.app.university.updates.controller.calendar;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.university.updates.AppController;
import com.app.university.updates.LandingActivity;
import com.app.university.updates.R;
import com.app.university.updates.locaDB.DBUtil;
import com.app.university.updates.model.CalenderEventVO;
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;

public class CalenderEventsActivity extends AppCompatActivity {

    /**
     * Container that receives the generated event list; it is assigned inside onCreate's try
     * block, just before createcalendars uses it.
     */
    LinearLayout calendarRootLayout;

    //banner ad
    private com.google.android.gms.ads.AdView mAdView;
    private AdView fanAdView;

    //interstitial ad
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    private InterstitialAd fanInterstitialAd;
    /**
     * Minimum gap in milliseconds between interstitial loads, read from the remote-config key
     * full_screen_ad_time and compared in loadInterstitial.
     */
    private long fullScreenAdTimeLimit;
    /**
     * Listener for the fallback interstitial, attached only when the Google interstitial fails to
     * load.
     */
    private InterstitialAdListener fanInterstitialAdListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {

            Logger.e("Interstitial ad displayed.");
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            Logger.e("Interstitial ad dismissed.");
            startActivity(new Intent(getApplicationContext(), LandingActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        }

        @Override
        public void onError(Ad ad, AdError adError) {

            Logger.e("Interstitial ad failed to load: " + adError.getErrorMessage());
        }

        @Override
        public void onAdLoaded(Ad ad) {
            Logger.e("Interstitial ad is loaded and ready to be displayed!");
        }

        @Override
        public void onAdClicked(Ad ad) {
            Logger.e("Interstitial ad clicked!");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            Logger.e("Interstitial ad impression logged!");
        }
    };

    /**
     * Wraps every event row in one new vertical layout, so the root holds a single child per
     * build.
     */
    private void createcalendar(ArrayList<CalenderEventVO> eventsOfTitle) {
        LinearLayout main = new LinearLayout(this.getApplicationContext());
        main.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        main.setOrientation(LinearLayout.VERTICAL);
        createevent(main, eventsOfTitle);
        calendarRootLayout.addView(main);
    }

    /**
     * Clears any earlier rows first, so calling this again replaces the list rather than appending
     * a second copy.
     */
    private void createcalendars(ArrayList<CalenderEventVO> eventsOfTitle) {
        if (calendarRootLayout.getChildCount() > 0) {
            calendarRootLayout.removeAllViews();
        }
        createcalendar(eventsOfTitle);
    }

    /**
     * Adds one inflated calendar_events_row per event, in list order; an empty list adds nothing
     * and leaves main empty.
     */
    private void createevent(LinearLayout main, ArrayList<CalenderEventVO> eventsOfTitle) {
        for (int j = 0; j < eventsOfTitle.size(); j++) {
            // Inflated without a parent, and only attached by the addView call at the end of each
            // pass.
            LinearLayout child = (LinearLayout) getLayoutInflater().inflate(R.layout.calendar_events_row, null);

            TextView tvname = child.findViewById(R.id.tv_event_name);
            TextView tvfrom = child.findViewById(R.id.tv_event_from);
            TextView tvto = child.findViewById(R.id.tv_event_to);
            // A null field skips setText, so that TextView keeps whatever text the row layout
            // declares.
            if (eventsOfTitle.get(j).event_name != null) {
                tvname.setText(eventsOfTitle.get(j).event_name);
            }
            if (eventsOfTitle.get(j).from_date != null) {
                tvfrom.setText(eventsOfTitle.get(j).from_date);
            }
            if (eventsOfTitle.get(j).to_date != null) {
                tvto.setText(eventsOfTitle.get(j).to_date);
            }
            main.addView(child);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        // The title and title id both come from this intent's extras.
        Intent i = getIntent();
        if (i.getExtras() == null) {
            finish();
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = CalenderEventsActivity.this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.Pacific_Blue_dark));
        }

        FirebaseRemoteConfig mFirebaseRemoteConfig = AppController.getInstance().getFirebaseRemoteConfig();
        // If the key is unset, the limit is whatever getLong returns for it, and loadInterstitial
        // compares against that value.
        fullScreenAdTimeLimit = mFirebaseRemoteConfig.getLong("full_screen_ad_time");

        // add back arrow to toolbar
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);

        // Custom title view that replaces the hidden default title.
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(18);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // Marquee scrolling only runs while the TextView is selected, so a long title scrolls
        // instead of staying clipped.
        textView.setSelected(true);

        actionBar.setCustomView(textView);

        textView.setText(i.getStringExtra("INTENT_KEY_CALENDAR_TITLE"));

        String titleId = i.getStringExtra("INTENT_KEY_CALENDAR_TITLEID");
        DBUtil dbUtil = DBUtil.getInstance(this);
        // Events are looked up by the title id extra, not by the displayed title text.
        ArrayList<CalenderEventVO> eventsOfTitle = dbUtil.getEventsOfTitle(titleId);

        mAdView = findViewById(R.id.adView);
        LinearLayout fanAdContainer;
        NativeBannerAd fanNativeAd;
        // When the flag is true, a second-network banner view is placed in fan_banner_container.
        // When it is false, a native banner is loaded instead and fanAdView stays null.
        boolean isFanBannerAd = mFirebaseRemoteConfig.getBoolean("is_fan_banner_ad");
        if (isFanBannerAd) {
            fanAdView = new AdView(this, getString(R.string.fan_ad_unit_id), AdSize.BANNER_HEIGHT_50);
            fanAdContainer = findViewById(R.id.fan_banner_container);
            fanAdContainer.addView(fanAdView);
        } else {
            fanNativeAd = new NativeBannerAd(this, getString(R.string.fan_native_ad_unit_id));
            fanNativeAd.loadAd(
                    fanNativeAd.buildLoadAdConfig()
                            .withAdListener(new FANNativeAdListener(this, fanNativeAd))
                            .build());
        }
        // AdLoader receives the Google banner and fanAdView, which may be null on the
        // native-banner path.
        mAdView.setAdListener(new AdLoader(this, mAdView, fanAdView));
        mAdView.loadAd(new AdRequest.Builder().build());

        //interstitial ad
        try {
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.interstitials_ad_unit_id));
            fanInterstitialAd = new InterstitialAd(this, getString(R.string.fan_interstitials_ad_unit_id));

            // Closing the Google interstitial finishes this screen and brings LandingActivity
            // forward with CLEAR_TOP.
            interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(getApplicationContext(), LandingActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    Logger.e("onAdFailedToLoad--> " + errorCode.getMessage());
                    fanInterstitialAd.loadAd(
                            fanInterstitialAd.buildLoadAdConfig()
                                    .withAdListener(fanInterstitialAdListener)
                                    .build());
                }

                @Override
                public void onAdLoaded() {
                }
            });

            // Requests the Google interstitial ahead of time so that it can already be ready when
            // the user presses back.
            loadInterstitial();
            calendarRootLayout = (LinearLayout) findViewById(R.id.calendar_root_layout);

            // Built inside the try block, so an exception thrown earlier in the block means no
            // event rows are added.
            createcalendars(eventsOfTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadInterstitial() {
        long prefCheckInterstitial = CommonUtilities.getLongValueFromSharedPref(this, "pref_check_interstitial");
        long currentTime = System.currentTimeMillis();
        // Time since the last interstitial was shown, as saved by showInterstitial. For example, a
        // limit of 60000 with the last ad shown 30000 ms ago gives 30000, so no ad is requested.
        long timeTrace = (currentTime - prefCheckInterstitial);

        // When nothing is requested, neither network ends up loaded, and showInterstitial goes
        // straight to LandingActivity.
        if (timeTrace >= fullScreenAdTimeLimit) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Runs on back and home. Every branch ends by leaving this screen, either at once or after an
     * ad closes.
     */
    public void showInterstitial() {
        if (CommonUtilities.isConnectingToInternet(getApplicationContext())) {
            // The Google ad is preferred whenever it is loaded; the fallback is shown only when
            // the Google ad is not loaded.
            if (interstitialAd.isLoaded() || fanInterstitialAd.isAdLoaded()) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    fanInterstitialAd.show();
                }
                // Saves the show time that loadInterstitial reads back on later screens to space
                // out ads.
                CommonUtilities.putLongValueFromSharedPref(this, "pref_check_interstitial", System.currentTimeMillis());
            } else {
                // With no ad ready, the screen leaves at once, without waiting for a close
                // callback.
                startActivity(new Intent(getApplicationContext(), LandingActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        } else {
            // With no connection, no ad is shown and no show time is saved.
            startActivity(new Intent(getApplicationContext(), LandingActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        }
    }

    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        // Pauses the Google banner before the activity itself pauses.
        mAdView.pause();

        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();

        mAdView.resume();
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        mAdView.destroy();

        // Both second-network objects are optional, so each is destroyed only if it was created.
        if (fanAdView != null) {
            fanAdView.destroy();
        }

        if (fanInterstitialAd != null) {
            fanInterstitialAd.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behavior; finishing the activity is left to showInterstitial
        // or the ad close callbacks.
        showInterstitial();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through the same ad-then-leave path as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
