/*
 * Runs the home dashboard: a grid of tiles that each open a section, a carousel of recent banner
 * notifications read from Firestore, banner ads and interstitial ads. onCreate reads timing and
 * count values from Remote Config, picks one of two layouts from the user's saved university
 * selections, sets up the ads, wires the tiles and starts the Firestore query. That query's
 * callback builds the carousel pages, the dot indicators and the auto-swipe timer. A tile tap
 * builds an Intent and passes it to showInterstitial, which either starts it at once or shows an
 * interstitial and keeps the Intent in navIntent until the ad's close callback starts it. The
 * Google interstitial is tried first; when it fails to load, the Facebook interstitial is loaded
 * instead, and both close callbacks share the same reload-then-navigate steps.
 */
package com.app.university.updates;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.app.university.updates.adapter.pager.BannerPagerAdapter;
import com.app.university.updates.controller.RegionsNCoursesActivity;
import com.app.university.updates.controller.calculator.RegionsNCoursesActivityForPC;
import com.app.university.updates.controller.calculator.SelectedRegulationsActivity;
import com.app.university.updates.controller.calendar.AcademicCalenderActivity;
import com.app.university.updates.controller.notifications.NotificationDetailA;
import com.app.university.updates.controller.notifications.NotificationListA;
import com.app.university.updates.controller.procedures.ProceduresActivity;
import com.app.university.updates.controller.regulations.AcademicRegulationsActivity;
import com.app.university.updates.controller.results.ResultsListVC;
import com.app.university.updates.controller.syllabus.SyllabusRegulationsActivity;
import com.app.university.updates.controller.timetables.TimeTablesListActivity;
import com.app.university.updates.locaDB.DBUtil;
import com.app.university.updates.model.NotificationVO;
import com.app.university.updates.model.UniversityVO;
import com.app.university.updates.services.AdLoader;
import com.app.university.updates.services.FANNativeAdListener;
import com.app.university.updates.thirdparty.autofittextview.AutofitTextView;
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
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Handles tile taps itself: getFindViews registers this activity as the click listener of every
 * tile present in the chosen layout.
 */
public class LandingActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = LandingActivity.class.getSimpleName();
    /**
     * First choice in showInterstitial; requests go through loadInterstitial, so they obey the
     * cooldown.
     */
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    private AdView fanAdView;
    /**
     * Fallback interstitial, loaded only from the Google ad's onAdFailedToLoad and reporting to
     * fanInterstitialAdListener.
     */
    private InterstitialAd fanInterstitialAd;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * All three are set from Remote Config in onCreate. fullScreenAdTimeLimit is compared with a
     * millisecond difference, bannerTime is the Timer period in milliseconds, and pageCount caps
     * the Firestore query; the initial 0 is overwritten before any use.
     */
    private long bannerTime, fullScreenAdTimeLimit, pageCount = 0;
    /**
     * Number of carousel pages from the last query result; it bounds the dot loop and sets the
     * wrap point in AutoSwipeBanner, and stays 0 until the query completes.
     */
    private int numberOfBannerImage = 0;
    private LinearLayout mBannerDotsLayout;
    /**
     * One dot per page, index-aligned with pager positions; null until the query callback creates
     * it, which changeDotBG checks.
     */
    private View[] mBannerDotViews;
    private ViewPager mBannerViewPager;
    private BannerPagerAdapter mBannerPagerAdapter;
    private ArrayList<NotificationVO> notificationVOArrayList;
    private View bannerNotificationsView;
    /**
     * True when any saved selection has region id "1", "2" or "3"; it only chooses which layout is
     * inflated.
     */
    private boolean mShowall;
    /**
     * Created only in AutoSwipeBanner and cancelled in onDestroy, which ends the timer's own
     * background thread.
     */
    private Timer bannerTimer;
    /**
     * Loaded from the local DB in onCreate; a null list also stops the banner query from running.
     */
    ArrayList<UniversityVO> userSelectedUnivAndCourse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppController.getInstance().checkAppUpdate(this);

        // Remote Config values are read before any ad or query starts, because loadInterstitial
        // and the banner query use them.
        mFirebaseRemoteConfig = AppController.getInstance().getFirebaseRemoteConfig();
        fullScreenAdTimeLimit  = mFirebaseRemoteConfig.getLong("full_screen_ad_landing_time");
        bannerTime = mFirebaseRemoteConfig.getLong("banner_notification_time");
        pageCount  = mFirebaseRemoteConfig.getLong("banner_notifications_count");
        userSelectedUnivAndCourse = DBUtil.getInstance(getApplicationContext()).getUserSelectedUnivAndCourse();
        // Any match sets the flag and later entries cannot clear it; with an empty list the flag
        // stays false and activity_landing is used.
        for (UniversityVO universityVO : userSelectedUnivAndCourse) {
            if (universityVO.regionId.equals("1") || universityVO.regionId.equals("2") || universityVO.regionId.equals("3")) {
                mShowall = true;
            }
        }
        // The layout must be set before every findViewById below; the two layouts can hold
        // different tiles, which is why getFindViews checks each for null.
        setContentView(mShowall? R.layout.activity_landing_all:R.layout.activity_landing);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                // Shows the launcher icon in the slot where the up arrow would be.
                supportActionBar.setHomeAsUpIndicator(R.drawable.ic_launcher);
            }
        }

        // setStatusBarColor exists only from Lollipop, and the flag is needed for the window to
        // paint the status bar itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.Pacific_Blue_dark));
        }
        // Prepare the Interstitial Ad
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitials_ad_unit_id_land));

        fanInterstitialAd = new InterstitialAd(this, getString(R.string.fan_interstitials_ad_unit_id_land));

        // Set the AdListener
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // navIntent is non-null only after showInterstitial displayed an ad. The reload
                // runs first, but the timestamp written at show time usually makes it a no-op:
                // with a 60000 ms limit and an ad closed 10000 ms after showing, 10000 < 60000 so
                // no request goes out.
                if (navIntent != null) {
                    loadInterstitial();
                    startActivity(navIntent);
                }

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A Google load failure triggers the Facebook request, so showInterstitial still
                // has a second source to show.
                super.onAdFailedToLoad(loadAdError);
                Logger.e("onAdFailedToLoad--> " + loadAdError.getMessage());
                fanInterstitialAd.loadAd(fanInterstitialAd.buildLoadAdConfig().withAdListener(fanInterstitialAdListener).build());
            }

            @Override
            public void onAdLoaded() {
                Logger.e("onAdLoaded--> ");
            }
        });
        // First request; skipped when an interstitial was shown less than fullScreenAdTimeLimit ms
        // ago.
        loadInterstitial();

        mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // The Google banner loads in both branches below.
        mAdView.loadAd(adRequestBuilder.build());

        // Remote Config chooses between a Facebook banner added to fan_banner_container and a
        // native banner ad; in the native case fanAdView stays null and AdLoader receives null.
        if(AppController.getInstance().getFirebaseRemoteConfig().getBoolean("is_fan_banner_ad")){
            fanAdView = new AdView(this, getString(R.string.fan_ad_unit_id), AdSize.BANNER_HEIGHT_50);
            LinearLayout container = (LinearLayout) findViewById(R.id.fan_banner_container);
            container.addView(fanAdView);
        }else {
            final NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fan_native_ad_unit_id));
            nativeBannerAd.loadAd(
                    nativeBannerAd.buildLoadAdConfig()
                            .withAdListener(new FANNativeAdListener(this, nativeBannerAd))
                            .build());
        }
        // Set after the branch above so AdLoader gets the final fanAdView value.
        mAdView.setAdListener(new AdLoader(this, mAdView, fanAdView));
        getFindViews();
        mBannerViewPager = (ViewPager) findViewById(R.id.bannerViewPager);
        mBannerDotsLayout = (LinearLayout) findViewById(R.id.bannerDotsLayout);
        bannerNotificationsView = findViewById(R.id.bannerView);
        // Only page selection matters here: it moves the highlighted dot.
        mBannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                changeDotBG(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Started last, after the pager, dot layout and banner view are found, because its
        // callback uses all three.
        getLatestNotificationsListFromServer(false);
    }

    /**
     * Gives the dot at position the selected shape and every other dot the deselected one, e.g.
     * with 3 pages and position 1, dot 1 is selected and dots 0 and 2 are not. Returns early
     * before the first query result, while the array is still null.
     */
    private void changeDotBG(int position) {
        if (mBannerDotViews == null) {
            return;
        }
        if (mBannerDotViews.length > 0)
            for (int i = 0; i < numberOfBannerImage; i++)
                if (mBannerDotViews[i] != null)
                    mBannerDotViews[i].setBackground(getResources().getDrawable(position == i ? R.drawable.shape_selected_dot : R.drawable.shape_deselected_dot));
    }

    /**
     * Shows a dialog that back presses and outside taps cannot dismiss. Yes finishes this
     * activity, Rate App opens this package's store listing through a market URI and catches
     * ActivityNotFoundException when no app handles that scheme, and NO just closes the dialog.
     */
    private void closeApp() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure will you exit? ")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        finish();
                    }
                })
                .setNegativeButton("Rate App", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNeutralButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    // Initiate request for a new Interstitial
    public void loadInterstitial() {
        // The stored value is the time showInterstitial last displayed an ad. Example: limit
        // 60000, last shown at 1000000, now 1040000 gives 40000 < 60000, so no request; from
        // 1060000 on a request is made.
        long lastAdDismissedTime = CommonUtilities.getLongValueFromSharedPref(this, "pref_check_interstitial_landing");
        if (System.currentTimeMillis() - lastAdDismissedTime < fullScreenAdTimeLimit) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Set only when an ad is actually shown, and read by both interstitial close callbacks to
     * finish the delayed navigation.
     */
    private Intent navIntent;

    // Display the Interstitial
    public void showInterstitial(Intent navIntent) {
        // Needs connectivity and at least one loaded ad; otherwise navigation is not delayed at
        // all.
        if (CommonUtilities.isConnectingToInternet(getApplicationContext()) && (interstitialAd.isLoaded() || fanInterstitialAd.isAdLoaded())) {
            // If Ads are loaded, show Interstitial
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                fanInterstitialAd.show();
            }
            // This timestamp drives the cooldown check in loadInterstitial.
            CommonUtilities.putLongValueFromSharedPref(this, "pref_check_interstitial_landing", System.currentTimeMillis());
            // Kept for the close callback, which is the only place that starts this Intent once an
            // ad is on screen.
            this.navIntent = navIntent;
        } else {
            // If Interstitial Ads are not loaded, continue to the selected page.
            startActivity(navIntent);
        }
    }

    /**
     * Assigned in onCreate; onPause, onResume and onDestroy pass the activity lifecycle on to it.
     */
    private com.google.android.gms.ads.AdView mAdView;

    @Override
    public void onPause() {
        mAdView.pause();
        super.onPause();
    }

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
        try {
            // The whole block sits in one try: an exception in any step skips the remaining steps,
            // but super.onDestroy still runs. Cancelling bannerTimer stops further auto-swipe
            // posts.
            mAdView.destroy();
            if (fanAdView != null) {
                fanAdView.destroy();
            }
            if (fanInterstitialAd != null) {
                fanInterstitialAd.destroy();
            }
            if (bannerTimer != null) {
                bannerTimer.cancel();
            }
            CommonUtilities.trimCache(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.landing_menu, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled case logs an analytics event labelled with the item's string and returns
        // true; any other id returns false so the framework can handle it.
        switch (item.getItemId()) {
            case R.id.action_settings: {
                AppController.getInstance().trackEvent(
                        "DashBoard",
                        "OptionsMenu",
                        getResources().getString(R.string.action_settings));
                // Opens the region and course chooser, tagged with this flow's FROM value and the
                // PC_NOTIFICATIONS action.
                Intent intent = new Intent(getApplicationContext(), RegionsNCoursesActivity.class).putExtra("FROM",
                        NotificationListA.class.getSimpleName()).setAction("PC_NOTIFICATIONS");
                startActivity(intent);
                break;
            }
            case R.id.menu_about: {
                AppController.getInstance().trackEvent(
                        "DashBoard",
                        "OptionsMenu",
                        getResources().getString(R.string.about_label));
                startActivity(new Intent(getApplicationContext(), About.class));
                break;
            }

            case R.id.menu_tellafriend: {
                AppController.getInstance().trackEvent(
                        "DashBoard",
                        "OptionsMenu",
                        getResources().getString(R.string.tellafriend));
                CommonUtilities.tellAFreind(this);
                break;
            }

            case R.id.menu_rate_this: {
                AppController.getInstance().trackEvent(
                        "DashBoard",
                        "OptionsMenu",
                        getResources().getString(R.string.ratethisapp));
                CommonUtilities.rateThisApp(this);
                break;
            }

            case R.id.menu_exit: {
                AppController.getInstance().trackEvent(
                        "DashBoard",
                        "OptionsMenu",
                        getResources().getString(R.string.menu_exit));
                // Only shows the confirmation dialog; the activity finishes when Yes is chosen.
                closeApp();
                break;
            }
            default:
                return false;
        }
        return true;
    }

    /**
     * Set in getFindViews; any of them can be null when the chosen layout lacks that id.
     */
    AutofitTextView percantage_cal, academic_cal, jntu_results, notifications,
            img_land_syllabus, img_land_time_tables, img_land_acc_regulations, img_land_procedures, ratemyapp;

    /**
     * findViewById returns null for an id missing from the inflated layout, so each tile is wired
     * only if present. Passing null to setTransformationMethod clears any text transformation,
     * such as all-caps, so labels show as written.
     */
    private void getFindViews() {

        notifications = (AutofitTextView) findViewById(R.id.img_land_notifications);
        if (notifications != null) {
            notifications.setTransformationMethod(null);
            notifications.setOnClickListener(this);
        }

        percantage_cal = (AutofitTextView) findViewById(R.id.img_land_per_cal);
        if (percantage_cal != null) {
            percantage_cal.setTransformationMethod(null);
            percantage_cal.setOnClickListener(this);
        }

        academic_cal = (AutofitTextView) findViewById(R.id.img_land_acdmic_cal);
        if (academic_cal != null) {
            academic_cal.setTransformationMethod(null);
            academic_cal.setOnClickListener(this);
        }

        jntu_results = (AutofitTextView) findViewById(R.id.img_land_jntu_results);
        if (jntu_results != null) {
            jntu_results.setTransformationMethod(null);
            jntu_results.setOnClickListener(this);
        }

        ratemyapp = (AutofitTextView) findViewById(R.id.img_land_rate_app);
        if (ratemyapp != null) {
            ratemyapp.setTransformationMethod(null);
            ratemyapp.setOnClickListener(this);
        }

        img_land_syllabus = (AutofitTextView) findViewById(R.id.img_land_syllabus);
        if (img_land_syllabus != null) {
            img_land_syllabus.setTransformationMethod(null);
            img_land_syllabus.setOnClickListener(this);
        }

        img_land_time_tables = (AutofitTextView) findViewById(R.id.img_land_time_tables);
        if (img_land_time_tables != null) {
            img_land_time_tables.setTransformationMethod(null);
            img_land_time_tables.setOnClickListener(this);
        }

        img_land_acc_regulations = (AutofitTextView) findViewById(R.id.img_land_acc_regulations);
        if (img_land_acc_regulations != null) {
            img_land_acc_regulations.setTransformationMethod(null);
            img_land_acc_regulations.setOnClickListener(this);
        }

        img_land_procedures = (AutofitTextView) findViewById(R.id.img_land_procedures);
        if (img_land_procedures != null) {
            img_land_procedures.setTransformationMethod(null);
            img_land_procedures.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        // Stays null only on paths that return before reaching showInterstitial.
        Intent intent = null;
        try {
            switch (v.getId()) {
                case R.id.img_land_notifications: {
                    AppController.getInstance().trackEvent("DashBoard", "Click",
                            getResources().getString(R.string.notifications));
                    intent = new Intent(getApplicationContext(), NotificationListA.class).putExtra("FROM",
                            LandingActivity.class.getSimpleName());
                    break;
                }
                case R.id.img_land_per_cal: {
                    AppController.getInstance().trackEvent("DashBoard", "Click",
                            getResources().getString(R.string.percentage_calculator_btn));

                    // A saved regulation skips straight to its screen; otherwise the user starts
                    // at region and course selection. Both targets get CLEAR_TOP and the
                    // PC_CALCULATOR action.
                    if (CommonUtilities.getStringvalueFromSharedPref(getApplicationContext(),
                            "SelectedRegulation") != null) {
                        intent = new Intent(getApplicationContext(), SelectedRegulationsActivity.class)
                                .putExtra("FROM",
                                        LandingActivity.class.getSimpleName()).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .setAction("PC_CALCULATOR");
                    } else {
                        intent = new Intent(getApplicationContext(), RegionsNCoursesActivityForPC.class)
                                .putExtra("FROM",
                                        LandingActivity.class.getSimpleName()).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .setAction("PC_CALCULATOR");
                    }
                    break;
                }
                case R.id.img_land_acdmic_cal: {
                    AppController.getInstance().trackEvent("DashBoard", "Click",
                            getResources().getString(R.string.title_activity_academic_calendar));
                    intent = new Intent(this, AcademicCalenderActivity.class);
                    break;
                }
                case R.id.img_land_jntu_results: {
                    AppController.getInstance().trackEvent("DashBoard", "Click",
                            getResources().getString(R.string.jntu_results_btn));
                    intent = new Intent(this, ResultsListVC.class);
                    break;
                }
                case R.id.img_land_rate_app: {
                    AppController.getInstance().trackEvent("DashBoard", "Click",
                            getResources().getString(R.string.ratemyapp));
                    // Opens the store listing directly and returns, so this tile never waits for
                    // an interstitial.
                    String appPackageName = getApplicationContext().getPackageName();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + appPackageName)));
                    return;
                }
                case R.id.img_land_syllabus: {
                    AppController.getInstance().trackEvent("DashBoard", "Click",
                            getResources().getString(R.string.title_activity_syllabus));
                    intent = new Intent(this, SyllabusRegulationsActivity.class);
                    break;
                }
                case R.id.img_land_time_tables: {
                    AppController.getInstance().trackEvent("DashBoard", "Click",
                            getResources().getString(R.string.time_tables));
                    intent = new Intent(this, TimeTablesListActivity.class);
                    break;
                }
                case R.id.img_land_acc_regulations: {
                    AppController.getInstance().trackEvent("DashBoard", "Click",
                            getResources().getString(R.string.title_activity_academic_regulations));
                    intent = new Intent(this, AcademicRegulationsActivity.class);
                    break;
                }
                case R.id.img_land_procedures: {
                    AppController.getInstance().trackEvent("DashBoard", "Click",
                            getResources().getString(R.string.procedures));
                    intent = new Intent(this, ProceduresActivity.class);
                    break;
                }
                // Unknown ids return here, so showInterstitial is never given a null Intent.
                default:
                    return;
            }
            // Every tile except rate-app goes through the interstitial gate.
            showInterstitial(intent);
        } catch (final Exception e) {
            // An exception from any step is printed and the tap has no further effect.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Runs only when the selection list is non-null. The list is created before the request and
     * filled later by the completion callback, which runs on the main thread. Results come newest
     * first by modifiedTime, at most pageCount documents.
     */
    private void getLatestNotificationsListFromServer(boolean isLatest) {
        Logger.i(TAG, "getNotificationsListFromServer() ");
        if (userSelectedUnivAndCourse != null) {
            Logger.i(TAG, "getNotificationsListFromServer() Index : " + 0);
            notificationVOArrayList = new ArrayList<>();
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            CollectionReference collectionReference = db.collection("banner_notifications");
            Query query = collectionReference.orderBy("modifiedTime", Query.Direction.DESCENDING).limit(pageCount);
            query.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        // A document that fails to map is logged and skipped, so the page count
                        // can be lower than the number of documents returned.
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            try {
                                NotificationVO notificationVO = document.toObject(NotificationVO.class);
                                // The Firestore document id becomes serverId.
                                notificationVO.serverId = document.getId();
                                notificationVOArrayList.add(notificationVO);
                                Logger.d(TAG, document.getId() + " => " + document.getData());
                            } catch (Exception e) {
                                Logger.e(TAG, document.getId() + " => " + document.getData());
                                e.printStackTrace();
                            }
                        }
                        numberOfBannerImage = notificationVOArrayList.size();
                        // With no results the banner view keeps the visibility set in the layout.
                        if (!notificationVOArrayList.isEmpty()) {
                            bannerNotificationsView.setVisibility(View.VISIBLE);
                        }
                        // The dot array, adapter and dots are all built from this one result, so
                        // dot i matches page i; e.g. 3 documents give pages 0 to 2 and 3 dots.
                        mBannerDotViews = new View[numberOfBannerImage];
                        mBannerPagerAdapter = new BannerPagerAdapter(LandingActivity.this, notificationVOArrayList);
                        mBannerViewPager.setAdapter(mBannerPagerAdapter);
                        for (int i = 0; i < numberOfBannerImage; i++) {
                            View dot = new View(LandingActivity.this);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.height = getResources().getDimensionPixelSize(R.dimen.standard_6);
                            params.width = getResources().getDimensionPixelSize(R.dimen.standard_6);
                            params.setMargins(getResources().getDimensionPixelSize(R.dimen.standard_2), 0, 0, 0);
                            dot.setLayoutParams(params);
                            dot.setBackground(getResources().getDrawable(R.drawable.shape_deselected_dot));
                            // Dots are appended to the layout without clearing it first.
                            mBannerDotsLayout.addView(dot);
                            mBannerDotViews[i] = dot;
                        }
                        // The callback can arrive after the activity is destroyed; onDestroy has
                        // then already run, so a timer started now would never be cancelled.
                        if (!isDestroyed()) {
                            AutoSwipeBanner();
                        }
                    } else {
                        // requireNonNull throws if a failed task carries no exception.
                        Logger.d(TAG, Objects.requireNonNull(task.getException()).getLocalizedMessage());
                    }
                }
            });
        }
    }

    /**
     * new Handler() binds to the calling thread's looper, here the main thread where the Firestore
     * callback runs, so Update touches the ViewPager on the UI thread while the Timer fires on its
     * own thread. Each tick advances one page and wraps from last to first: with 3 pages, 0 to 1
     * to 2 to 0.
     */
    public void AutoSwipeBanner() {
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                int currentPage = mBannerViewPager.getCurrentItem();
                // Setting -1 makes the +1 below land on page 0.
                if (currentPage == numberOfBannerImage - 1) {
                    currentPage = -1;
                }
                mBannerViewPager.setCurrentItem(currentPage + 1, true);
            }
        };
        // The first swipe comes after 500 ms, then every bannerTime ms. Timer.schedule throws
        // IllegalArgumentException unless the period is positive, so the remote value must be
        // above zero. The timer is cancelled in onDestroy.
        (bannerTimer = new Timer()).schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 500, bannerTime);
    }

    private int getNotificationIcon() {
        // From Lollipop on, the small icon is ic_notify; earlier versions use the launcher icon.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_notify : R.drawable.ic_launcher;
    }

    /**
     * Builds and posts a local notification from a fixed NotificationVO whose tap opens
     * NotificationDetailA. On Android O and later a channel must exist before posting, so one is
     * created and the builder is tied to its id.
     */
    private void testNotification() {
        NotificationVO vo = new NotificationVO();
        vo.title = "As a part of go-green initiative we will not be sending the invoice to you with the shipment. You will receive a soft copy of a invoice as a part of the delivery confirmation email within 24 hours of the delivery completion.";
        vo.serverId = "100";
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "ID";
            CharSequence name = "Name";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            notificationManager.createNotificationChannel(mChannel);
            builder = new NotificationCompat.Builder(getApplicationContext(), mChannel.getId());
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
        }
        Intent detailIntent = new Intent(getApplicationContext(), NotificationDetailA.class);
        // Marks the origin with the FCMIntentService name and passes the whole NotificationVO as
        // an extra.
        detailIntent.putExtra("FROM", FCMIntentService.class.getSimpleName());
        detailIntent.putExtra("INTENT_KEY_NOTIFICATION", vo);
        // The request code comes from serverId's hash, keeping PendingIntents for different ids
        // apart; FLAG_UPDATE_CURRENT replaces the extras of an existing matching one.
        PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), vo.serverId.hashCode(), detailIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setSmallIcon(getNotificationIcon());
        builder.setContentTitle(getString(R.string.app_name));
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(vo.title);
        builder.setStyle(bigTextStyle);
        builder.setAutoCancel(true);
        builder.setColor(getResources().getColor(R.color.Pacific_Blue_dark));
        builder.setContentText(vo.title);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setContentIntent(pIntent);
        // The notification id is serverId parsed as an int, so "100" gives 100; a non-numeric
        // serverId would throw NumberFormatException.
        notificationManager.notify(Integer.parseInt(vo.serverId), builder.build());
    }

    /**
     * A field initializer, so the listener already exists when onAdFailedToLoad first uses it.
     */
    private InterstitialAdListener fanInterstitialAdListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {
            Logger.e("Interstitial ad displayed.");
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            Logger.e("Interstitial ad dismissed.");
            // Mirrors the Google onAdClosed: reload subject to the cooldown, then continue to the
            // tile the user tapped.
            if (navIntent != null) {
                loadInterstitial();
                startActivity(navIntent);
            }
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // Only logged; with neither ad loaded, showInterstitial then starts the tapped screen
            // directly.
            Logger.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
        }

        @Override
        public void onAdLoaded(Ad ad) {
            Logger.e(TAG, "Interstitial ad is loaded and ready to be displayed!");
        }

        @Override
        public void onAdClicked(Ad ad) {
            Logger.e(TAG, "Interstitial ad clicked!");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            Logger.e(TAG, "Interstitial ad impression logged!");
        }
    };
}
