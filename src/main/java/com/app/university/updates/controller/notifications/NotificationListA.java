/*
 * Shows notifications as swipeable pages, one tab per university and course entry that the user
 * selected, read from the local database. Choosing a tab moves the ViewPager and sends a local
 * broadcast carrying the chosen UniversityVO. Swiping the pager updates the tab strip. A Google
 * banner is always requested, and a remote-config flag decides whether an Audience Network banner
 * is added to a container or a native banner is loaded instead. The ad views are paused, resumed
 * and destroyed along with the activity lifecycle, and Back returns to LandingActivity.
 */
package com.app.university.updates.controller.notifications;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.app.university.updates.AppController;
import com.app.university.updates.LandingActivity;
import com.app.university.updates.R;
import com.app.university.updates.adapter.pager.UniversitiesPagerAdapter;
import com.app.university.updates.locaDB.DBUtil;
import com.app.university.updates.model.UniversityVO;
import com.app.university.updates.services.AdLoader;
import com.app.university.updates.services.FANNativeAdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class NotificationListA extends AppCompatActivity {
    /**
     * Filled once in onCreate; its order fixes both the tab order and the pager positions, so
     * index i in the tabs, the pager and this list refer to the same entry.
     */
    private ArrayList<UniversityVO> userSelectedUnivAndCourse;
    public boolean hideToolBar = false;
    /**
     * Starts as the first entry and is replaced by the entry at the tab's position each time a tab
     * is selected.
     */
    public UniversityVO universityVO;

    //Ad
    private com.google.android.gms.ads.AdView mAdView;
    /**
     * Created only when the "is_fan_banner_ad" flag is true; otherwise it stays null, which is why
     * onDestroy checks it and why AdLoader may receive null.
     */
    private AdView fanAdView;

    @Override
    public void onBackPressed() {
        // FLAG_ACTIVITY_CLEAR_TOP means that if LandingActivity is already in the task, the
        // activities above it are dropped; finish() then removes this screen too.
        Intent intent = new Intent(getApplicationContext(), LandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        // Any exception during setup is printed and the rest of the setup is skipped, so the views
        // after the failing step stay unconfigured.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                ActionBar ab = getSupportActionBar();
                if (ab != null) {
                    ab.setDisplayHomeAsUpEnabled(true);
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(getResources().getColor(R.color.Pacific_Blue_dark));
            }
            userSelectedUnivAndCourse = DBUtil.getInstance(getApplicationContext()).getUserSelectedUnivAndCourse();

            //Tab logic
            final TabLayout tabLayout = findViewById(R.id.sliding_tabs);
            if (tabLayout != null) {
                TabLayout.Tab tab;
                // Adds one tab per entry, labelled with its regName. Only index 0 sets
                // universityVO and logs a screen view, e.g. with three entries there are three
                // tabs and one tracking call.
                for (int i = 0; i < userSelectedUnivAndCourse.size(); i++) {
                    if (i == 0) {
                        universityVO = userSelectedUnivAndCourse.get(i);
                        AppController.getInstance().trackScreenView(universityVO.regName + " " + "Notifications Tab");
                    }
                    tab = tabLayout.newTab();
                    tab.setText(userSelectedUnivAndCourse.get(i).regName);
                    tabLayout.addTab(tab);
                }

                final ViewPager viewPager = findViewById(R.id.viewpager);
                if (viewPager != null) {
                    UniversitiesPagerAdapter mSectionsPagerAdapter = new UniversitiesPagerAdapter(getSupportFragmentManager(), userSelectedUnivAndCourse);
                    viewPager.setAdapter(mSectionsPagerAdapter);
                    // The pager and the tabs are linked only when there are at least two entries;
                    // with one entry (or none) the tab strip is hidden, since there is nothing to
                    // switch between.
                    if (userSelectedUnivAndCourse.size() > 1) {
                        // Swipes select the matching tab, and the tab listener below moves the
                        // pager, so the two stay in step in both directions.
                        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                viewPager.setCurrentItem(tab.getPosition());
                                universityVO = userSelectedUnivAndCourse.get(tab.getPosition());

                                // The broadcast action is the entry's regionId, so it reaches only
                                // the receivers that registered for that region string; the entry
                                // itself travels under the "SelectedUniversity" extra.
                                Intent intent = new Intent(universityVO.regionId);
                                intent.putExtra("SelectedUniversity", universityVO);
                                LocalBroadcastManager.getInstance(NotificationListA.this).sendBroadcast(intent);
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {

                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });
                    } else {
                        tabLayout.setVisibility(View.GONE);
                    }
                }
            }

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setDisplayShowCustomEnabled(true);
                TextView view = new TextView(this);
                view.setGravity(Gravity.CENTER_VERTICAL);
                view.setTextColor(Color.WHITE);
                view.setTextSize(18);
                actionBar.setCustomView(view);
                view.setText(R.string.title_activity_notification_list);
            }

            mAdView = findViewById(R.id.adView);
            // The remote-config boolean chooses the Audience Network format: a 50dp banner view
            // placed in fan_banner_container, or a native banner whose loading is handled by
            // FANNativeAdListener.
            if (AppController.getInstance().getFirebaseRemoteConfig().getBoolean("is_fan_banner_ad")) {
                fanAdView = new AdView(this, getString(R.string.fan_ad_unit_id), AdSize.BANNER_HEIGHT_50);
                // Find the Ad Container
                LinearLayout adContainer = findViewById(R.id.fan_banner_container);

                // Add the ad view to your activity layout
                adContainer.addView(fanAdView);
            } else {
                NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fan_native_ad_unit_id));
                NativeAdListener fanAdListener = new FANNativeAdListener(this, nativeBannerAd);
                nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(fanAdListener).build());
            }
            // AdLoader gets the Google view together with fanAdView, which is null on the
            // native-banner path.
            mAdView.setAdListener(new AdLoader(this, mAdView, fanAdView));
            mAdView.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return this newer intent rather than the one that first
        // started the activity.
        setIntent(intent);
        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAdView.resume();
    }

    @Override
    protected void onPause() {
        // Pausing the ad before super.onPause stops its work while the activity is still in a
        // known state.
        mAdView.pause();
        super.onPause();
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    protected void onDestroy() {
        // Both ad views are released before super.onDestroy; fanAdView is skipped when it was
        // never created.
        mAdView.destroy();
        if (fanAdView != null) {
            fanAdView.destroy();
        }
        super.onDestroy();
    }
}
