/*
 * Lets the user pick courses from an expandable list of regions and their courses, then passes the
 * chosen courses to the regulations list. onCreate sets up the toolbar, ads and list listeners,
 * loads regions from the local calculator database, and pre-marks courses whose regulation IDs
 * were saved earlier. Selection state lives on the course and region objects in regionsArray:
 * child clicks toggle it and the Done menu item collects it. The lifecycle methods forward resume,
 * pause and destroy to the ad views.
 */
package com.app.university.updates.controller.calculator;

import android.content.Intent;
import android.database.SQLException;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.university.updates.AppController;
import com.app.university.updates.R;
import com.app.university.updates.adapter.RegionsNCoursesAdapter;
import com.app.university.updates.locaDB.JNTU_CalculatorDB;
import com.app.university.updates.model.CourseVO;
import com.app.university.updates.model.PCRegulationVO;
import com.app.university.updates.model.UniversityVO;
import com.app.university.updates.services.AdLoader;
import com.app.university.updates.services.FANNativeAdListener;
import com.app.university.updates.utils.CommonUtilities;
import com.app.university.updates.utils.Logger;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

public class RegionsNCoursesActivityForPC extends AppCompatActivity implements ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener, ExpandableListView.OnGroupCollapseListener, ExpandableListView.OnGroupExpandListener {

    /**
     * Loaded once in onCreate and shared with the click and menu handlers. It stays null if the
     * database returns null.
     */
    private ArrayList<UniversityVO> regionsArray;
    private RegionsNCoursesAdapter mRegionsNCoursesAdapter;
    private ExpandableListView mRegionsNCoursesLV;
    private com.google.android.gms.ads.AdView mAdView;
    /**
     * Created only when remote config chooses the banner path, so it may be null.
     */
    private AdView fanAdView;

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition,
                                int childPosition, long id) {
        // Group and child positions are used directly as indexes into regionsArray and into each
        // region's course list.
        CourseVO coursesVO = regionsArray.get(groupPosition).coursesArr.get(childPosition);

        if (coursesVO != null) {

            // Turns the packed child position into a flat list index, then subtracts the first
            // visible position to get the index among on-screen rows. For example, flat position 7
            // with row 3 first on screen gives child 4. getChildAt gives null for an off-screen
            // row, and then nothing changes, not even the flag.
            View mView = parent.getChildAt(parent.getFlatListPosition(ExpandableListView.getPackedPositionForChild(groupPosition, childPosition)) - parent.getFirstVisiblePosition());
            if (mView != null) {
                RegionsNCoursesAdapter.ChildVH childVH = (RegionsNCoursesAdapter.ChildVH) mView.getTag();
                if (childVH != null && childVH.mtv_childName != null) {
                    // The flag and the checkbox icon are changed together, so the stored selection
                    // and the visible check mark stay in step.
                    if (coursesVO.isSelected()) {
                        coursesVO.setSelected(!coursesVO.isSelected());
                        childVH.mtv_childName.setCheckMarkDrawable(R.drawable.ic_action_toggle_check_box_outline_blank);
                    } else {
                        coursesVO.setSelected(!coursesVO.isSelected());
                        childVH.mtv_childName.setCheckMarkDrawable(R.drawable.ic_action_toggle_check_box);
                    }

                }
            }
        }
        // Returning true marks the click as handled.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regions_ncourses);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setTitle(R.string.title_activity_regions_ncourses);
            }

        }

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // let the window draw the system bar backgrounds
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            getWindow().setStatusBarColor(getResources().getColor(R.color.Pacific_Blue_dark));
        }

        mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);

        // Fan Initialize ad container
        boolean isFanBannerAd = AppController.getInstance().getFirebaseRemoteConfig().getBoolean("is_fan_banner_ad");
        // The remote config flag chooses between a banner placed in the container and a native
        // banner ad loaded with its own listener.
        if (isFanBannerAd) {
            fanAdView = new AdView(this, getString(R.string.fan_ad_unit_id), AdSize.BANNER_HEIGHT_50);
            // Add the ad view to the activity layout
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.fan_banner_container);
            adContainer.addView(fanAdView);
        } else {
            // Instantiate a NativeBannerAd object.
            NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fan_native_ad_unit_id));
            // Load the native banner ad.
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new FANNativeAdListener(this, nativeBannerAd)).build());
        }
        // AdMob Initialize ad container
        mAdView.setAdListener(new AdLoader(this, mAdView, fanAdView));
        // The AdMob banner is always loaded. Its listener receives fanAdView, which is null on the
        // native path.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //initialize
        mRegionsNCoursesLV = (ExpandableListView) findViewById(R.id.degreesncorsesexplistv);
        mRegionsNCoursesLV.setOnChildClickListener(this);
        mRegionsNCoursesLV.setOnGroupClickListener(this);
        mRegionsNCoursesLV.setOnGroupCollapseListener(this);
        mRegionsNCoursesLV.setOnGroupExpandListener(this);

        // Delete JNTU Calculator DB once on Android P and later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !CommonUtilities.getBoolvalueFromSharedPref(getApplicationContext(), "pc_db_deleted")) {
            // Only Deletes Actual JNTU Calculator data;
            StringBuffer currentDBPath = new StringBuffer(getFilesDir().getParent() + "/databases/");
            currentDBPath.append("jntu_percentage_calculator");
            // This runs only on Android P and later, and only while the pc_db_deleted preference
            // is false.
            boolean isBatu_calculatorDbDeleted = deleteDatabase(currentDBPath.toString());
            Logger.i("RNCFC", "deleteDatabase-->> " + isBatu_calculatorDbDeleted);
            // The stored flag is the delete result, so a delete that returns false leaves it false
            // and the delete is tried again on the next launch.
            CommonUtilities.putBoolvalueFromSharedPref(getApplicationContext(), "pc_db_deleted", isBatu_calculatorDbDeleted);
        }

        // The helper is created, its database ensured, then opened. Any exception while creating
        // is rethrown as an Error, and an SQLException from opening is thrown on.
        JNTU_CalculatorDB myDbHelper = new JNTU_CalculatorDB(this);

        try {
            myDbHelper.createDataBase();

        } catch (Exception ioe) {

            throw new Error("Unable to create database");
        }

        try {

            myDbHelper.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;

        }

        // The database is closed right after this read on both the empty path and the normal path,
        // because everything after it works on the loaded objects.
        regionsArray = myDbHelper.getAllRegionsCoursesAndRegulations();

        // On a null or empty result the database is closed and the method returns before the
        // adapter is set, so the list stays empty.
        if (regionsArray == null || regionsArray.isEmpty()) {
            myDbHelper.close();
            Toast.makeText(getApplicationContext(), "No Regions Saved", Toast.LENGTH_SHORT).show();
            return;
        }
        myDbHelper.close();

        // The saved preference is a comma-separated list of regulation IDs. A course offering any
        // of them is marked selected, along with its region. For example, "3,7" selects every
        // course that has a regulation whose reg_id is "3" or "7".
        if (CommonUtilities.getStringvalueFromSharedPref(getApplicationContext(), "SelectedRegulation") != null) {
            String regulationsArr[] = CommonUtilities.getStringvalueFromSharedPref(getApplicationContext(), "SelectedRegulation").split(",");

            for (String regID : regulationsArr) {
                for (UniversityVO universityVO : regionsArray) {
                    for (CourseVO coursesVO : universityVO.coursesArr) {
                        for (PCRegulationVO regulationVO : coursesVO.regulations_arr) {
                            if (regulationVO.reg_id.equals(regID)) {
                                universityVO.setSelected(true);
                                coursesVO.setSelected(true);
                            }
                        }
                    }
                }
            }
        }

        // The adapter receives the same list whose objects carry the selection flags set above.
        mRegionsNCoursesAdapter = new RegionsNCoursesAdapter(this, regionsArray);
        mRegionsNCoursesLV.setAdapter(mRegionsNCoursesAdapter);
        mRegionsNCoursesAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.regions_ncourses, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.btn_done:

                // This is null when the database returned nothing, so Done falls back to default
                // handling.
                if (regionsArray == null) {
                    return super.onOptionsItemSelected(item);
                }

                ArrayList<CourseVO> selectedCourse_Arr = new ArrayList<CourseVO>();

                // Collects selected courses from every region; the region flags are not consulted.
                for (UniversityVO universityVO : regionsArray) {
                    for (CourseVO coursesVO : universityVO.coursesArr) {
                        if (coursesVO.isSelected()) {
                            selectedCourse_Arr.add(coursesVO);
                        }
                    }
                }
                if (selectedCourse_Arr.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Select Regulation and Press Done", Toast.LENGTH_SHORT).show();
                } else {
                    // The chosen courses go in the "courses" extra, with "FROM" naming this class.
                    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the target in the
                    // task and finishes the activities above it.
                    startActivity(new Intent(getApplicationContext(),
                            RegulationsListActivity.class).putParcelableArrayListExtra("courses", selectedCourse_Arr).putExtra("FROM", RegionsNCoursesActivityForPC.class.getSimpleName())
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }

                return true;

            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ad views follow the activity lifecycle: resume runs after super, and pause runs before
        // super.
        mAdView.resume();
    }

    @Override
    protected void onPause() {
        mAdView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mAdView.destroy();
        // fanAdView exists only on the banner path, hence the null check.
        if (fanAdView != null) {
            fanAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition,
                                long id) {
        // Only the first three groups expand or collapse; any later group shows a toast instead.
        // Returning true consumes the click, so the list does not also toggle the group by itself.
        if (groupPosition == 0 || groupPosition == 1 || groupPosition == 2) {
            if (parent.isGroupExpanded(groupPosition)) {
                parent.collapseGroup(groupPosition);
            } else {
                parent.expandGroup(groupPosition);
            }
        } else {
            Toast.makeText(getApplicationContext(), "Coming soon..", Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
        // Finds the on-screen group row the same way onChildClick finds child rows. When the row
        // is off screen or its tag is not a GroupVH, the arrow is left as it is.
        View mView = mRegionsNCoursesLV.getChildAt(mRegionsNCoursesLV.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition)) - mRegionsNCoursesLV.getFirstVisiblePosition());
        if (mView != null && mView.getTag() != null && mView.getTag() instanceof RegionsNCoursesAdapter.GroupVH) {
            RegionsNCoursesAdapter.GroupVH groupVH = (RegionsNCoursesAdapter.GroupVH) mView.getTag();
            if (groupVH != null && groupVH.arrow != null) {
                groupVH.arrow.setImageResource(R.drawable.ic_action_expand);
            }
        }
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        View mView = mRegionsNCoursesLV.getChildAt(mRegionsNCoursesLV.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition)) - mRegionsNCoursesLV.getFirstVisiblePosition());
        if (mView != null && mView.getTag() != null && mView.getTag() instanceof RegionsNCoursesAdapter.GroupVH) {
            RegionsNCoursesAdapter.GroupVH groupVH = (RegionsNCoursesAdapter.GroupVH) mView.getTag();
            if (groupVH != null && groupVH.arrow != null) {
                // An expanded group shows the collapse icon, the reverse of onGroupCollapse.
                groupVH.arrow.setImageResource(R.drawable.ic_action_collapse);
            }
        }
    }

}
