/*
 * Builds a tabbed screen from the universities stored by DBUtil, with one tab and one pager page
 * for each. Before any tab is touched, onCreate records the first university as current and tracks
 * it as a screen view. Subclasses supply the pager adapter and a hook that stores the current
 * university. That hook runs for the first entry and again on each tab selection, and each
 * selection also broadcasts the chosen university locally. onCreate also sets up a custom title
 * view and one of two banner ad paths, and the lifecycle overrides then resume, pause and destroy
 * mAdView, plus fanAdView when it was created.
 */
package com.app.university.updates.controller;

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
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.university.updates.AppController;
import com.app.university.updates.LandingActivity;
import com.app.university.updates.R;
import com.app.university.updates.locaDB.DBUtil;
import com.app.university.updates.model.UniversityVO;
import com.app.university.updates.services.AdLoader;
import com.app.university.updates.services.FANNativeAdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * A screen with one tab per university the user has selected, used by procedures, exam results
 * and syllabus regulations. The tab strip is hidden when there is one university or none.
 * Subclasses give the pager adapter, the title, the screen-view label and keep the current
 * university in their own field.
 */
public abstract class UniversityTabsActivity extends AppCompatActivity {

    /**
     * String resource id given by the subclass constructor and set on the custom title view at the
     * end of onCreate.
     */
    private final int titleId;
    private final String screenLabel;
    /**
     * Read once in onCreate, and its order fixes tab order, page order and the index used by the
     * tab listener, so tab position i always maps to element i.
     */
    private ArrayList<UniversityVO> userSelectedUnivAndCourse;

    /**
     * Found in the layout in onCreate; onResume, onPause and onDestroy use it with no null check,
     * so the layout must provide it.
     */
    private com.google.android.gms.ads.AdView mAdView;
    /**
     * Passed to AdLoader together with mAdView, so that listener sees whichever FAN banner exists.
     */
    private AdView fanAdView;

    /**
     * @param titleId     string shown as the toolbar title
     * @param screenLabel tracked as "regName screenLabel Tab" for the first university
     */
    protected UniversityTabsActivity(int titleId, String screenLabel) {
        this.titleId = titleId;
        this.screenLabel = screenLabel;
    }

    /**
     * The adapter with one fragment tab per university in the list.
     */
    protected abstract PagerAdapter newPagerAdapter(ArrayList<UniversityVO> universities);

    /**
     * Stores the university of the selected tab where the fragments read it.
     */
    protected abstract void setCurrentUniversity(UniversityVO university);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared layout must contain toolbar, sliding_tabs, viewpager, adView and
        // fan_banner_container, since each is looked up below.
        setContentView(R.layout.activity_academic_calender);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Setting the toolbar as action bar is what lets getSupportActionBar return it further
        // down.
        setSupportActionBar(toolbar);
        // Status bar colouring needs API 21; older devices keep the theme's colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.Pacific_Blue_dark));
        }

        // Loaded before any tab is built, because the loop, the adapter and the tab listener all
        // index into this list.
        userSelectedUnivAndCourse = DBUtil.getInstance(getApplicationContext()).getUserSelectedUnivAndCourse();

        final TabLayout tabLayout = findViewById(R.id.sliding_tabs);
        // For an empty list the loop runs zero times, so setCurrentUniversity is never called and
        // the subclass field keeps whatever it held before.
        for (int i = 0; i < userSelectedUnivAndCourse.size(); i++) {
            // Only index 0 is made current and tracked here; later selections go through the tab
            // listener and are not tracked as screen views.
            if (i == 0) {
                UniversityVO first = userSelectedUnivAndCourse.get(i);
                setCurrentUniversity(first);
                AppController.getInstance().trackScreenView(first.regName + " " + screenLabel + " Tab");
            }
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(userSelectedUnivAndCourse.get(i).regName);
            tabLayout.addTab(tab);
        }

        final ViewPager viewPager = findViewById(R.id.viewpager);
        // The adapter gets the same list, so page i and tab i refer to the same university.
        viewPager.setAdapter(newPagerAdapter(userSelectedUnivAndCourse));
        // With one university no listeners are attached, and the single page's university is the
        // one set in the loop above.
        if (userSelectedUnivAndCourse.size() > 1) {
            // Keeps the tab indicator in step when the user swipes pages.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Taps move the pager; swipes also end up here, because the page change
                    // listener selects the matching tab.
                    viewPager.setCurrentItem(tab.getPosition());
                    UniversityVO selected = userSelectedUnivAndCourse.get(tab.getPosition());
                    // Set before the broadcast so a receiver that reads the activity's current
                    // university already sees the new one.
                    setCurrentUniversity(selected);
                    // The action is the region id, so only that university's fragment receives it.
                    Intent intent = new Intent(selected.regionId);
                    // The receiver reads the university from the "SelectedUniversity" extra.
                    intent.putExtra("SelectedUniversity", selected);
                    // A local broadcast is delivered only inside this app's process.
                    LocalBroadcastManager.getInstance(UniversityTabsActivity.this).sendBroadcast(intent);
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

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is non-null here because setSupportActionBar ran first.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // The default title is switched off and replaced by the custom TextView, so the title is
        // set on titleView instead of through setTitle.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setTextColor(Color.WHITE);
        // The one-argument setTextSize is in sp, so the title is 18sp.
        titleView.setTextSize(18);
        actionBar.setCustomView(titleView);
        titleView.setText(titleId);

        mAdView = findViewById(R.id.adView);
        // The remote flag picks a FAN banner in fan_banner_container, else a FAN native banner;
        // fanAdView stays null on the native path.
        if (AppController.getInstance().getFirebaseRemoteConfig().getBoolean("is_fan_banner_ad")) {
            // AdSize.BANNER_HEIGHT_50 fixes the banner height at 50dp.
            fanAdView = new AdView(this, getString(R.string.fan_ad_unit_id), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = findViewById(R.id.fan_banner_container);
            adContainer.addView(fanAdView);
        } else {
            NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fan_native_ad_unit_id));
            // The native banner starts loading at once, and FANNativeAdListener receives its
            // callbacks together with the ad object itself.
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new FANNativeAdListener(this, nativeBannerAd)).build());
        }
        // AdLoader gets both banners; fanAdView is null when the native path was taken.
        mAdView.setAdListener(new AdLoader(this, mAdView, fanAdView));
        // Requested after the listener is set, so the listener is in place for this request's
        // outcome.
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // Back always goes to LandingActivity, not the previous screen; FLAG_ACTIVITY_CLEAR_TOP
        // closes the activities above an existing LandingActivity in the task, and finish closes
        // this screen when it is not among them.
        startActivity(new Intent(getApplicationContext(), LandingActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAdView.resume();
    }

    @Override
    protected void onPause() {
        // Paused before super.onPause, mirroring the resume that follows super.onResume.
        mAdView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mAdView.destroy();
        // Null on the native-banner path.
        if (fanAdView != null) {
            fanAdView.destroy();
        }
        super.onDestroy();
    }
}
