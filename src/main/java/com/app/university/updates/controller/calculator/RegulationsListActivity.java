/*
 * Shows every regulation of the courses passed in the launching intent as a toggleable list, and
 * saves the ticked regulation ids so the next visit starts with them ticked. onCreate sets up the
 * bars and ads, reads the courses, restores the earlier choice, opens the calculator database and
 * binds the adapter. A single flattened list is shared by the adapter, the item click handler and
 * the done action, so a row position maps directly to a list index. The done action stores the ids
 * as a comma-separated preference, the same one read at start-up, then opens the
 * selected-regulations screen.
 */
package com.app.university.updates.controller.calculator;

import android.content.Intent;
import android.database.SQLException;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.university.updates.AppController;
import com.app.university.updates.R;
import com.app.university.updates.adapter.RegulationsListAdapter;
import com.app.university.updates.locaDB.JNTU_CalculatorDB;
import com.app.university.updates.model.CourseVO;
import com.app.university.updates.model.PCRegulationVO;
import com.app.university.updates.services.AdLoader;
import com.app.university.updates.services.FANNativeAdListener;
import com.app.university.updates.utils.CommonUtilities;
import com.app.university.updates.utils.Logger;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;

public class RegulationsListActivity extends AppCompatActivity {

    private com.google.android.gms.ads.AdView mAdView;

    private com.facebook.ads.AdView fanAdView;
    /**
     * Filled from the intent extra "courses" in onCreate; it must be set before the previous
     * selection is restored.
     */
    ArrayList<CourseVO> coursesSelectedList;
    RegulationsListAdapter listAdapter;
    /**
     * Flattened regulations of all courses, in course order; the adapter is built on this same
     * list.
     */
    ArrayList<PCRegulationVO> regulationsSelectedList = new ArrayList<>();
    /**
     * Opened in onCreate and closed in onDestroy; stays null if onCreate fails before it is
     * created.
     */
    private JNTU_CalculatorDB calDB;

    /**
     * Marks saved regulations as selected, then flattens every regulation of every course into
     * regulationsSelectedList, selected or not. A null course list raises an exception that is
     * only logged, leaving the list empty.
     */
    private void setPreviousSelectionForPercentageCal() {
        try {

            if (CommonUtilities.getStringvalueFromSharedPref(getApplicationContext(), "SelectedRegulation") != null) {

                // A saved value "R13,R16" splits into two ids, and every regulation whose reg_id
                // matches either one, ignoring case, is ticked.
                String[] regulationIds = CommonUtilities.getStringvalueFromSharedPref(getApplicationContext(), "SelectedRegulation").split(",");

                for (String regId : regulationIds) {
                    for (CourseVO courseVO : coursesSelectedList) {
                        for (PCRegulationVO regulationVO : courseVO.regulations_arr) {
                            if (regId.equalsIgnoreCase(regulationVO.reg_id)) {
                                regulationVO.setIsSelected(true);
                            }
                        }
                    }
                }

            }


            // A regulation that appears under two courses is added twice, so it shows as two rows.
            for (CourseVO courseVO : coursesSelectedList) {
                for (PCRegulationVO regulationVO : courseVO.regulations_arr) {

                    regulationsSelectedList.add(regulationVO);
                }
            }

        } catch (Exception e) {
            Logger.e(getClass().getName(), e.getMessage());

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regulations);

        Toolbar toolbar = findViewById(R.id.toolbar);

        int currentapiVersion = android.os.Build.VERSION.SDK_INT;

        // The toolbar becomes the action bar, with the up arrow and title, only from API 11.
        if (currentapiVersion >= Build.VERSION_CODES.HONEYCOMB) {
            setSupportActionBar(toolbar);
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle(R.string.title_activity_regulations);
            }
        }
        if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            // The status bar colour takes effect only with this flag, from API 21.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.Pacific_Blue_dark));

        }

        try {
            mAdView = findViewById(R.id.adView);
            com.google.android.gms.ads.AdRequest.Builder adRequest = new com.google.android.gms.ads.AdRequest.Builder();
            mAdView.loadAd(adRequest.build());

            // The remote config flag picks a FAN banner in the layout container or a FAN native
            // banner ad instead; in the native case fanAdView stays null when it is handed to
            // AdLoader.
            if (AppController.getInstance().getFirebaseRemoteConfig().getBoolean("is_fan_banner_ad")) {
                fanAdView = new com.facebook.ads.AdView(this, getString(R.string.fan_ad_unit_id), AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = findViewById(R.id.fan_banner_container);
                adContainer.addView(fanAdView);
            } else {
                NativeBannerAd fanNativeBannerAd = new NativeBannerAd(this, getString(R.string.fan_native_ad_unit_id));
                NativeAdListener fanNativeAdListener = new FANNativeAdListener(this, fanNativeBannerAd);
                fanNativeBannerAd.loadAd(fanNativeBannerAd.buildLoadAdConfig().withAdListener(fanNativeAdListener).build());
            }

            mAdView.setAdListener(new AdLoader(this, mAdView, fanAdView));


            coursesSelectedList = getIntent().getParcelableArrayListExtra("courses");

            // Must follow reading the intent, since it walks coursesSelectedList.
            setPreviousSelectionForPercentageCal();


            calDB = new JNTU_CalculatorDB(this);
            try {
                calDB.createDataBase();
            } catch (Exception e) {

                // An Error is not caught by the outer catch (Exception), so it escapes onCreate.
                throw new Error("Unable to create database");

            }

            try {
                calDB.openDataBase();
            } catch (SQLException sqle) {

                // SQLException is caught by the outer catch. The adapter and click handling are
                // then never set up, so the toast tells the user.
                Toast.makeText(getApplicationContext(), "Unable to open database", Toast.LENGTH_SHORT).show();
                throw sqle;

            }
            listAdapter = new RegulationsListAdapter(this, regulationsSelectedList, calDB);

            ListView listView = findViewById(R.id.lv_regulations);

            if (listView != null) {
                listView.setAdapter(listAdapter);

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Flips the flag on the tapped item, which is the same object the adapter
                        // renders, then redraws the list.
                        regulationsSelectedList.get(position).setIsSelected(!regulationsSelectedList.get(position).getIsSelected());
                        listAdapter.notifyDataSetChanged();
                    }
                });
            }

        } catch (Exception e) {
            // Any other failure only prints the trace; the screen stays up without a working list.
            e.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.regions_ncourses, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // The database is closed only if onCreate got far enough to create it.
        if (calDB != null) {
            calDB.close();
        }
        mAdView.destroy();
        if (fanAdView != null) {
            fanAdView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (id == R.id.btn_done) {

            // Gathers the ticked ids with a trailing comma each, for example "R13,R16,".
            StringBuilder regIds = new StringBuilder();

            ArrayList<PCRegulationVO> selected_regulationsList = new ArrayList<>();


            for (PCRegulationVO regulationVO : regulationsSelectedList) {
                if (regulationVO.getIsSelected()) {
                    selected_regulationsList.add(regulationVO);
                    regIds.append(regulationVO.reg_id).append(",");
                }

            }

            // regIds is empty only when no regulation is ticked.
            if (TextUtils.isEmpty(regIds.toString().trim())) {
                // The screen stays open so the user can tick a regulation and press done again.
                Toast.makeText(getApplicationContext(), "Please select atleast one regulation and press done button", Toast.LENGTH_SHORT).show();
            } else {
                // Drops the final comma: "R13,R16," becomes "R13,R16", the format
                // setPreviousSelectionForPercentageCal splits.
                String selectedRegs = regIds.substring(0, regIds.length() - 1);
                //Saving selected values in share prefs
                CommonUtilities.putStringvalueFromSharedPref(getApplicationContext(), "SelectedRegulation", selectedRegs);
                // CLEAR_TOP reuses an existing SelectedRegulationsActivity in the task, and "FROM"
                // tells it which screen sent the list.
                startActivity(new Intent(getApplicationContext(), SelectedRegulationsActivity.class)
                        .putParcelableArrayListExtra("regulations", selected_regulationsList)
                        .putExtra("FROM", RegulationsListActivity.class.getSimpleName())
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();


            }
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        // The ad is paused before the activity itself pauses.
        mAdView.pause();
        super.onPause();
    }


    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        // The ad resumes only after the activity has resumed.
        mAdView.resume();
    }
}
