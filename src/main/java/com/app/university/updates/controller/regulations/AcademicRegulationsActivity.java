package com.app.university.updates.controller.regulations;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.app.university.updates.AppController;
import com.app.university.updates.LandingActivity;
import com.app.university.updates.R;
import com.app.university.updates.adapter.pager.AcademicRegulationPagerAdapter;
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

public class AcademicRegulationsActivity extends AppCompatActivity {

    private static final String TAG = AcademicRegulationsActivity.class.getSimpleName();
    private AdView fanAdView;
    private com.google.android.gms.ads.AdView mAdView;

    protected UniversityVO universityVO;
    private ArrayList<UniversityVO> userSelectedUnivAndCourse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_academic_calender);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Show the Up button in the action bar.
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.
                    FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().
                    setStatusBarColor(getResources().getColor(R.color.Pacific_Blue_dark));
        }

        userSelectedUnivAndCourse = DBUtil.getInstance(
                getApplicationContext()).getUserSelectedUnivAndCourse();

        TabLayout tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        if (tabLayout != null) {
            for (int i = 0; i < userSelectedUnivAndCourse.size(); i++) {
                if (i == 0) {
                    universityVO = userSelectedUnivAndCourse.get(i);
                    AppController.getInstance().trackScreenView(universityVO.regName + " Academic Regulations Tab");
                }

                TabLayout.Tab tabSW = tabLayout.newTab();
                tabSW.setText(userSelectedUnivAndCourse.get(i).regName);
                tabLayout.addTab(tabSW);
            }
            final ViewPager mViewPager = (ViewPager) findViewById(R.id.viewpager);
            if (mViewPager != null) {
                // Create the adapter that will return a fragment for each selected university
                AcademicRegulationPagerAdapter mAcademicRegulationPagerAdapter = new AcademicRegulationPagerAdapter(getSupportFragmentManager(), userSelectedUnivAndCourse);
                // Set up the ViewPager with the sections adapter.
                mViewPager.setAdapter(mAcademicRegulationPagerAdapter);
                if (userSelectedUnivAndCourse.size() > 1) {
                    mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                    // Attach the tab selection listener inside the activity
                    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // Switch to view
                            mViewPager.setCurrentItem(tab.getPosition());
                            universityVO = userSelectedUnivAndCourse.get(tab.getPosition());
                            Intent intent = new Intent(universityVO.regionId);
                            // Broadcast the selected university locally
                            intent.putExtra("SelectedUniversity", universityVO);
                            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(AcademicRegulationsActivity.this).sendBroadcast(intent);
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
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(18f);
            actionBar.setCustomView(textView);
            textView.setText(R.string.title_activity_academic_regulations);
        }

        mAdView = findViewById(R.id.adView);

        if(AppController.getInstance().getFirebaseRemoteConfig().getBoolean("is_fan_banner_ad")){
            fanAdView = new AdView(this, getString(R.string.fan_ad_unit_id), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = findViewById(R.id.fan_banner_container);
            adContainer.addView(fanAdView);
        }else
        {
            NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fan_native_ad_unit_id));
            NativeAdListener nativeBannerAdListener = new FANNativeAdListener(this, nativeBannerAd);
            nativeBannerAd.loadAd(
                    nativeBannerAd.buildLoadAdConfig()
                            .withAdListener(nativeBannerAdListener)
                            .build());
        }

        mAdView.setAdListener(new AdLoader(this, mAdView, fanAdView));

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), LandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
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
        mAdView.pause();
        super.onPause();
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    protected void onDestroy() {
        mAdView.destroy();
        if (fanAdView != null) {
            fanAdView.destroy();
        }
        super.onDestroy();
    }
}
