/*
 * Shows regions with their courses in an expandable list so the user can tick courses, then either
 * saves the choice for the calendar screen or registers it with the server and updates push-topic
 * subscriptions. The list is first loaded from the Firestore "universities" collection in
 * onCreate; the retry button instead fetches it from a web service whose reply BackGroundTask
 * parses, and both paths sort regions by name and pre-tick courses saved earlier. The intent
 * action held in mAction decides where those saved courses come from and what the Done menu item
 * does. In notification mode getSelectedCourses fills the topic lists and selectedRegionsArray
 * that the registration reply handler later reads, so it must run before registerOrUpdateUser
 * sends the request.
 */
package com.app.university.updates.controller;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.app.university.updates.AppController;
import com.app.university.updates.LandingActivity;
import com.app.university.updates.R;
import com.app.university.updates.adapter.RegionsNCoursesAdapter;
import com.app.university.updates.controller.calendar.CalenderEventsActivity;
import com.app.university.updates.locaDB.DBUtil;
import com.app.university.updates.model.CourseVO;
import com.app.university.updates.model.UniversityVO;
import com.app.university.updates.services.AdLoader;
import com.app.university.updates.services.ConnectionManager;
import com.app.university.updates.services.ConnectionNotifier;
import com.app.university.updates.services.ConnectionResponse;
import com.app.university.updates.services.FANNativeAdListener;
import com.app.university.updates.utils.CommonUtilities;
import com.app.university.updates.utils.Logger;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.messaging.FirebaseMessaging;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for list clicks, group expand and collapse, network results,
 * permission results and the retry button, so all these callbacks work on the shared fields below.
 */
public class RegionsNCoursesActivity extends AppCompatActivity implements ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener, ConnectionNotifier, MultiplePermissionsListener,
        View.OnClickListener, ExpandableListView.OnGroupCollapseListener,ExpandableListView.OnGroupExpandListener {

    private static final String TAG = "RegionsNCoursesActivity";
    /**
     * Regions shown in the list, each carrying its courses and their selection flags; null until a
     * load succeeds, which is why Done checks it before reading selections.
     */
    private ArrayList<UniversityVO> regionsArray;
    /**
     * Comma-separated course ids from the latest Done press, or null when nothing was ticked; sent
     * as the "courses" parameter on registration.
     */
    private String selectedCourse;
    /**
     * Regions with at least one ticked course, rebuilt by each getSelectedCourses call and passed
     * whole, unticked courses included, to insertSelectedRegionsAndCourses after a successful
     * registration.
     */
    private final ArrayList<UniversityVO> selectedRegionsArray = new ArrayList<>();
    private ExpandableListView mRegionsNCoursesLV;
    /**
     * The activity is handed in as the notifier, so request results come back through
     * onSuccessResponse or onFailureResponse.
     */
    private ConnectionManager mConnectionManager;
    /**
     * Error overlay added by onFailureResponse; kept so it can be detached before a new one is
     * added or once a response succeeds.
     */
    private View emptyView;
    /**
     * Intent action read at the end of onCreate: "AC_CAL" and "PC_CALCULATOR" keep the selection
     * for the calendar, "PC_NOTIFICATIONS" registers it with the server and maps it to push
     * topics. Any other value, or none, leaves Done doing nothing.
     */
    private String mAction;

    /**
     * Comma-separated ids that were pre-ticked when the list loaded.
     */
    private String oldSelectedCourses;
    /**
     * Banner created only when the remote-config flag asks for it; it stays null otherwise, hence
     * the null check in onDestroy.
     */
    private AdView fanAdView;
    private com.google.android.gms.ads.AdView mAdView;
    /**
     * Group expanded last, or -1 before any expansion; onGroupClick collapses it before expanding
     * another region.
     */
    private int mExpandedPosition = -1;
    /**
     * Topic names to subscribe to and unsubscribe from, computed by getSelectedCourses and acted
     * on only after the server confirms registration.
     */
    private final ArrayList<String> topicsToSubscribe = new ArrayList<>();
    private final ArrayList<String> topicsToUnsubscribe = new ArrayList<>();

    /**
     * Reports whether the list already holds a region with the same regionId, by a linear scan
     * that stops at the first match; an empty list gives false.
     */
    private boolean checkAlreadyExistedRegion(UniversityVO u, ArrayList<UniversityVO> list) {
        boolean flag = false;
        for (UniversityVO p : list) {
            if (u.regionId.equals(p.regionId)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Walks every region and course to build the selection: ticked course ids are joined with
     * commas and their topics queued for subscription, and a region's own topic is subscribed when
     * any of its courses is ticked. Unticked topics are queued for unsubscription on a first
     * selection, or later only when the stored flag says the device is subscribed. For example,
     * region A with courses 3 and 7 ticked and region B with none gives "3,7,", returned as "3,7",
     * with only A added to selectedRegionsArray. With nothing ticked it shows a toast and returns
     * null.
     */
    private String getSelectedCourses() {

        // All three collections are cleared first so repeated Done presses do not pile up entries
        // from earlier selections.
        topicsToSubscribe.clear();
        topicsToUnsubscribe.clear();
        selectedRegionsArray.clear();

        StringBuilder sb = new StringBuilder();
        // Becomes true once a registration succeeds in the "101" reply handler; before that every
        // unticked topic is unsubscribed, afterwards only those recorded as subscribed.
        boolean isUserAlreadySelected = CommonUtilities.getBoolvalueFromSharedPref(getApplicationContext(), "is_user_selected_courses");
        for (UniversityVO region : regionsArray) {

            StringBuilder buffer = new StringBuilder();
            for (CourseVO course : region.coursesArr) {
                // The topic name doubles as the shared-preference key holding this device's
                // subscription state for it; concatenating with an empty string turns a null topic
                // into the text "null" rather than failing.
                String topic = course.topic + "";
                boolean subsStatus = CommonUtilities.getBoolvalueFromSharedPref(getApplicationContext(), topic);
                if (course.isSelected()) {
                    topicsToSubscribe.add(topic);
                    // Each ticked course is passed to AppController.trackCourseEvent every time
                    // this runs, so two Done presses report it twice.
                    AppController.getInstance().trackCourseEvent(course);
                    buffer.append(course.courseId).append(",");
                } else if (!isUserAlreadySelected || subsStatus) {
                    topicsToUnsubscribe.add(topic);
                }
            }
            // Each region's ids go into the overall string, while the region buffer alone decides
            // below whether the region counts as selected.
            sb.append(buffer);
            String regionTopic = region.topic + "";
            boolean regionSubsStatus = CommonUtilities.getBoolvalueFromSharedPref(getApplicationContext(), regionTopic);
            if (TextUtils.isEmpty(buffer)) {
                if (!isUserAlreadySelected || regionSubsStatus) {
                    topicsToUnsubscribe.add(regionTopic);
                }
            } else {
                selectedRegionsArray.add(region);
                topicsToSubscribe.add(regionTopic);
            }
        }
        // Every appended id ends with a comma, so dropping the final character removes the
        // trailing separator.
        if (!TextUtils.isEmpty(sb.toString().trim())) {
            return sb.toString().trim().substring(0, sb.toString().trim().length() - 1);
        } else {
            Toast.makeText(getApplicationContext(), "Please Select Course and Press Done", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /**
     * Sends the selected course ids with the device's Android ID and the stored registration id as
     * request 101; missing identifiers become empty strings and the contact and location fields
     * are sent empty. The reply is handled by the "101" branch of BackGroundTask, which applies
     * the queued topic changes only when the server reports success.
     */
    private void registerOrUpdateUser() {

        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (deviceId == null)
            deviceId = "";
        String gcm_myid = CommonUtilities.getStringvalueFromSharedPref(getApplicationContext(), "registration_id");
        if (gcm_myid == null)
            gcm_myid = "";
        HashMap<Object, Object> params = new HashMap<>();
        params.put("gcmregistrationid", gcm_myid);
        params.put("courses", selectedCourse);
        params.put("email", "");
        params.put("phone", "");
        params.put("longitude", "");
        params.put("latitude", "");
        params.put("DeviceId", deviceId);
        params.put("app_version", "1.0.34");

        mConnectionManager.serviceApiwithParams(101, "https://www.campus-news.example/services/v1/userRegistration.php", params, true);
    }

    /**
     * Toggles the tapped course and updates that row's check mark in place instead of rebuilding
     * the adapter. The row is found by converting the child to its flat list position and
     * subtracting the first visible position, since getChildAt indexes only rows on screen: flat
     * position 12 with position 9 at the top gives child 3. Returning true marks the click as
     * handled.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {

        CourseVO vo = regionsArray.get(groupPosition).coursesArr.get(childPosition);
        if (vo != null) {

            View view = parent.getChildAt
                    (parent.getFlatListPosition(ExpandableListView.getPackedPositionForChild(groupPosition, childPosition)) - parent.getFirstVisiblePosition());
            if (view != null) {
                RegionsNCoursesAdapter.ChildVH objVH = (RegionsNCoursesAdapter.ChildVH) view.getTag();
                if (objVH instanceof RegionsNCoursesAdapter.ChildVH) {
                    if (objVH.mtv_childName != null) {
                        // The flag is flipped and the icon then chosen from its old state: a
                        // course that was ticked shows the empty box, one that was not shows the
                        // filled box.
                        if (vo.isSelected()) {
                            vo.setSelected(!vo.isSelected());
                            objVH.mtv_childName.setChecked(vo.isSelected());
                            objVH.mtv_childName.setCheckMarkDrawable(R.drawable.ic_action_toggle_check_box_outline_blank);
                        } else {
                            vo.setSelected(!vo.isSelected());
                            objVH.mtv_childName.setChecked(vo.isSelected());
                            objVH.mtv_childName.setCheckMarkDrawable(R.drawable.ic_action_toggle_check_box);
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * The retry button on the error overlay repeats the region-and-course request as request 100,
     * whose reply BackGroundTask parses instead of the Firestore path used in onCreate.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_retry:
                if (mConnectionManager != null) {
                    mConnectionManager.serviceApiWithoutParams(100, "https://www.campus-news.example/services/v1/getAllRegionsAndCourses.php");
                }
                break;
        }
    }

    /**
     * Sets up the toolbar, ads and list, then starts the Firestore load; everything that needs the
     * loaded data happens in its completion callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regions_ncourses);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Coloring the status bar needs the draws-system-bar-backgrounds flag and is only
        // available from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.Pacific_Blue_dark));
        }

        // The default title is switched off and a white TextView is shown as a custom view in its
        // place.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        TextView mTitle = new TextView(this);
        mTitle.setGravity(Gravity.CENTER_VERTICAL);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(18);
        getSupportActionBar().setCustomView(mTitle);
        mTitle.setText(R.string.title_activity_regions_ncourses);

        mAdView = findViewById(R.id.adView);

        // Ads are set up only when the layout contains the main ad view.
        if (mAdView != null) {

            // A remote-config flag picks between a banner placed in the banner container and a
            // native banner ad loaded with its own listener; in the native case fanAdView stays
            // null when handed to AdLoader.
            boolean isFANBannerAdsEnabled = AppController.getInstance().getFirebaseRemoteConfig().getBoolean("is_fan_banner_ad");
            if (isFANBannerAdsEnabled) {

                fanAdView = new AdView(this, getString(R.string.fan_ad_unit_id), AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = (LinearLayout) findViewById(R.id.fan_banner_container);
                adContainer.addView(fanAdView);
            } else {
                NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fan_native_ad_unit_id));
                nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new FANNativeAdListener(this, nativeBannerAd)).build());
            }

            mAdView.setAdListener(new AdLoader(this, mAdView, fanAdView));
            AdRequest.Builder adBuilder = new AdRequest.Builder();
            AdRequest adRequest = adBuilder.build();
            mAdView.loadAd(adRequest);
        }

        mRegionsNCoursesLV = findViewById(R.id.degreesncorsesexplistv);
        mConnectionManager = new ConnectionManager(this, this);

        // The progress loader shown here is stopped at the end of the completion callback whether
        // or not the query succeeds.
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        CommonUtilities.starProgressLoader(RegionsNCoursesActivity.this, "", "Loading...");
        // A completion listener added without an executor runs on the main thread after onCreate
        // returns, so mAction, assigned at the end of onCreate, is already set when the callback
        // reads it.
        db.collection("universities").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {

            @Override
            public void onComplete(Task<QuerySnapshot> task) {

                if (task.isSuccessful()) {

                    // A fresh list replaces any earlier one; each document is mapped to a
                    // UniversityVO by its field names.
                    regionsArray = new ArrayList<>();
                    for (QueryDocumentSnapshot document : task.getResult()) {

                        UniversityVO universityVO = document.toObject(UniversityVO.class);
                        regionsArray.add(universityVO);
                        Logger.d(TAG, document.getId() + " => " + document.getData());
                    }
                    // Regions are ordered by name with String.compareTo, which is case-sensitive,
                    // so "Zeta" sorts before "alpha".
                    Collections.sort(regionsArray, new Comparator<UniversityVO>() {
                        @Override
                        public int compare(UniversityVO o1, UniversityVO o2) {
                            return o1.regName.compareTo(o2.regName);
                        }
                    });

                    // The previous selection comes from a shared-preference id string in the
                    // calendar modes, and in notification mode from the courses stored in the
                    // local database after the last registration, joined with commas and the
                    // trailing comma removed.
                    String selectedCourses = null;
                    if (!TextUtils.isEmpty(mAction)) {

                        switch (mAction) {
                            case "AC_CAL":
                            case "PC_CALCULATOR":
                                selectedCourses = CommonUtilities.getStringvalueFromSharedPref(getApplicationContext(), "user_selected_courses_for_calender");
                                break;
                            case "PC_NOTIFICATIONS":

                                DBUtil dbUtil = DBUtil.getInstance(getApplicationContext());
                                StringBuilder cousesBuilder = new StringBuilder();
                                List<UniversityVO> existingUniversityVOList = dbUtil.getUserSelectedUnivAndCourse();
                                for (UniversityVO universityVO : existingUniversityVOList) {

                                    for (CourseVO courseVO : universityVO.coursesArr) {
                                        cousesBuilder.append(courseVO.courseId).append(",");
                                    }
                                }
                                if (!TextUtils.isEmpty(cousesBuilder)) {
                                    selectedCourses = cousesBuilder.substring(0, cousesBuilder.length() - 1);
                                }
                                break;
                        }
                    }

                    // Each course whose id appears in the saved list is ticked, e.g. a saved "3,7"
                    // ticks courses 3 and 7 in whichever regions hold them. The flag is toggled
                    // rather than set, so this relies on each id appearing once in the saved list.
                    if (!TextUtils.isEmpty(selectedCourses)) {

                        oldSelectedCourses = selectedCourses;
                        for (UniversityVO region : regionsArray) {
                            for (CourseVO course : region.coursesArr) {

                                String[] courseId = selectedCourses.split(",");
                                for (String coursItrId : courseId) {
                                    if (course.courseId.equals(coursItrId)) {
                                        course.setSelected(!course.isSelected());
                                    }
                                }
                            }
                        }
                    }

                    // The error_retry layout becomes the list's empty view, shown when the adapter
                    // has no groups.
                    RegionsNCoursesAdapter regionsCoursesAdapter = new RegionsNCoursesAdapter(RegionsNCoursesActivity.this, regionsArray);
                    View errorView = getLayoutInflater().inflate(R.layout.error_retry, mRegionsNCoursesLV, false);
                    mRegionsNCoursesLV.setEmptyView(errorView);
                    mRegionsNCoursesLV.setAdapter(regionsCoursesAdapter);
                    // In notification mode storage permissions are requested once the list is
                    // shown; below Jelly Bean only write access is requested, since the read
                    // permission exists only from that level on.
                    if (mAction != null && mAction.equals("PC_NOTIFICATIONS")) {

                        MultiplePermissionsListener multiplePermissionsListener = RegionsNCoursesActivity.this;
                        DexterBuilder.MultiPermissionListener dexterBuilder;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                            dexterBuilder = Dexter.withActivity(RegionsNCoursesActivity.this).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        } else {
                            dexterBuilder = Dexter.withActivity(RegionsNCoursesActivity.this).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                        dexterBuilder.withListener(multiplePermissionsListener).onSameThread().check();
                    }
                } else {
                    // On a failed query no adapter is set and regionsArray stays null, so Done
                    // falls through to the default menu handling.
                    Logger.d(TAG, "Error getting documents: ", task.getException());
                }
                CommonUtilities.stopProgressLoader();
            }
        });

        // Listeners are attached right away; list clicks can only arrive once a load callback has
        // set the adapter.
        mRegionsNCoursesLV.setOnChildClickListener(this);
        mRegionsNCoursesLV.setOnGroupClickListener(this);
        mRegionsNCoursesLV.setOnGroupCollapseListener(this);
        mRegionsNCoursesLV.setOnGroupExpandListener(this);

        mAction = getIntent().getAction();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.regions_ncourses, menu);
        return true;
    }

    /**
     * Releases the ad views; the banner exists only when the remote-config flag created it.
     */
    @Override
    protected void onDestroy() {

        mAdView.destroy();
        if (fanAdView != null) {
            fanAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Shows a full-screen error overlay with a retry button after a failed request. Any previous
     * overlay is detached first so repeated failures do not stack overlays; the new one is added
     * with addContentView above the existing layout and its button routes to onClick. The failure
     * text replaces the layout's message only when one is given.
     */
    @Override
    public void onFailureResponse(String result) {

        CommonUtilities.stopProgressLoader();
        if (emptyView != null) {
            ViewGroup group = (ViewGroup) emptyView.getParent();
            if (group != null) {
                group.removeView(emptyView);
            }
        }
        emptyView = getLayoutInflater().inflate(R.layout.error_retry, mRegionsNCoursesLV, false);
        addContentView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button bt_retry = (Button) emptyView.findViewById(R.id.btn_retry);
        bt_retry.setOnClickListener(this);

        TextView tv_err_msg = emptyView.findViewById(R.id.tv_error_message);
        if (result != null) {
            tv_err_msg.setText(result);
        }
    }

    /**
     * Handles group taps itself, returning true, so that expanding a region first collapses the
     * one expanded last; tapping an open region just collapses it.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                long id) {

        if (parent.isGroupExpanded(groupPosition)) {
            parent.collapseGroup(groupPosition);
        } else {

            if (mExpandedPosition != -1) {
                parent.collapseGroup(mExpandedPosition);
            }

            parent.expandGroup(groupPosition);
        }
        return true;
    }

    /**
     * Swaps the collapsed group's arrow back to the expand icon when that row is on screen; the
     * on-screen index is the flat position minus the first visible position, and rows scrolled
     * away give null and are skipped.
     */
    @Override
    public void onGroupCollapse(int groupPosition) {

        int flatListPosition = mRegionsNCoursesLV.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition)) - mRegionsNCoursesLV.getFirstVisiblePosition();
        View itemView = mRegionsNCoursesLV.getChildAt(flatListPosition);
        if (itemView != null) {

            Object holder = itemView.getTag();
            if (holder instanceof RegionsNCoursesAdapter.GroupVH) {

                ImageView arrow = ((RegionsNCoursesAdapter.GroupVH) holder).arrow;
                if (arrow != null) {
                    arrow.setImageResource(R.drawable.ic_action_expand);
                }
            }
        }
    }

    /**
     * Records the group for onGroupClick, selects it so the list brings it into view, and switches
     * the visible row's arrow to the collapse icon.
     */
    @Override
    public void onGroupExpand(final int groupPosition) {

        mExpandedPosition = groupPosition;
        mRegionsNCoursesLV.setSelectedGroup(groupPosition);

        int flatListPosition = mRegionsNCoursesLV.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition)) - mRegionsNCoursesLV.getFirstVisiblePosition();
        View itemView = mRegionsNCoursesLV.getChildAt(flatListPosition);
        if (itemView != null) {

            Object holder = itemView.getTag();
            if (holder instanceof RegionsNCoursesAdapter.GroupVH) {

                ImageView arrow = ((RegionsNCoursesAdapter.GroupVH) holder).arrow;
                if (arrow != null) {
                    arrow.setImageResource(R.drawable.ic_action_collapse);
                }
            }
        }
    }

    /**
     * Done applies the selection according to mAction; before a successful load regionsArray is
     * null and the tap goes to the default handler. Calendar modes save the id string (null when
     * nothing is ticked) under the calendar preference, open the calendar events screen with
     * FLAG_ACTIVITY_CLEAR_TOP and close this one. Notification mode sends the registration only
     * when something is ticked, and the screen stays open until the reply arrives. Any other or
     * missing action does nothing but still consumes the tap.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.btn_done:
                if (regionsArray != null) {

                    if (!TextUtils.isEmpty(mAction)) {

                        // getSelectedCourses also refills the topic lists and selectedRegionsArray
                        // that the registration reply handler reads, so it runs before any request
                        // is sent.
                        selectedCourse = getSelectedCourses();
                        Intent _intent;
                        switch (mAction) {
                            case "AC_CAL":
                                CommonUtilities.putStringvalueFromSharedPref(getApplicationContext(), "user_selected_courses_for_calender", selectedCourse);
                                _intent = new Intent(getApplicationContext(), CalenderEventsActivity.class);
                                _intent.putExtra("FROM", RegionsNCoursesActivity.class.getSimpleName());
                                _intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(_intent);
                                finish();
                                break;
                            case "PC_CALCULATOR":
                                CommonUtilities.putStringvalueFromSharedPref(getApplicationContext(), "user_selected_courses_for_calender", selectedCourse);
                                _intent = new Intent(getApplicationContext(), CalenderEventsActivity.class);
                                _intent.putExtra("FROM", RegionsNCoursesActivity.class.getSimpleName());
                                _intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(_intent);
                                finish();
                                break;
                            case "PC_NOTIFICATIONS":
                                if (!TextUtils.isEmpty(selectedCourse)) {
                                    registerOrUpdateUser();
                                }
                                break;
                        }
                    }
                } else {
                    return super.onOptionsItemSelected(item);
                }
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onPause() {
        mAdView.pause();
        super.onPause();
    }

    /**
     * Continues the request without showing an explanation, so the system permission dialog
     * appears directly.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                   PermissionToken token) {
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mAdView.resume();
    }

    /**
     * Parsing happens off the main thread in BackGroundTask, while the overlay left by an earlier
     * failure is removed right away.
     */
    @Override
    public void onSuccessResponse(Object result) {
        (new BackGroundTask(result)).execute();
        if (emptyView != null) {
            ViewGroup group = (ViewGroup) emptyView.getParent();
            if (group != null) {
                group.removeView(emptyView);
            }
        }
    }

    /**
     * Parses a ConnectionResponse on a worker thread and returns a message for a toast, then acts
     * on the main thread in onPostExecute. Request 100 rebuilds regionsArray from the web reply;
     * request 101 confirms registration, applies the topic changes and stores the selection
     * locally.
     */
    class BackGroundTask extends AsyncTask<Void, Void, String> {

        /**
         * The object handed over by onSuccessResponse; only a ConnectionResponse is acted on.
         */
        Object result;

        BackGroundTask(Object obj) {
            result = obj;
        }

        /**
         * Returns null after a successful list load, the server's message after a success-0 reply
         * or a successful registration, and fixed text for a reply that is not a JSON object.
         */
        @Override
        protected String doInBackground(Void... params) {

            String message = null;
            try {

                if (result instanceof ConnectionResponse) {

                    ConnectionResponse connectionResponse = (ConnectionResponse) result;
                    Logger.i(connectionResponse.response);
                    if (connectionResponse.reqKey.equals("100")) {

                        if (CommonUtilities.isJSONObject(connectionResponse.response)) {

                            JSONObject _jObj = new JSONObject(connectionResponse.response);
                            // optInt yields 0 when "success" is missing or not a number, which
                            // leads to the server-message branch.
                            int mResponseCode = _jObj.optInt("success");
                            if (mResponseCode == 1) {

                                UniversityVO region;
                                // The new list is assigned from this worker thread; the adapter is
                                // built from it later in onPostExecute.
                                regionsArray = new ArrayList<>();
                                JSONArray regionsArr = _jObj.optJSONArray("regions");
                                // Each array item wraps its region under "region"; optString
                                // yields an empty string for absent fields.
                                for (int ir = 0; ir < regionsArr.length(); ir++) {
                                    JSONObject obj = regionsArr.optJSONObject(ir);
                                    JSONObject regionObj = obj.optJSONObject("region");
                                    String rid = regionObj.optString("rid");
                                    String rname = regionObj.optString("rname");
                                    String topic = regionObj.optString("uni_channel_name");
                                    region = new UniversityVO();
                                    region.regionId = rid;
                                    region.regName = rname;
                                    region.topic = topic;

                                    JSONArray coursesArr = regionObj.optJSONArray("courses");
                                    ArrayList<CourseVO> courses = new ArrayList<>();

                                    // "Other Courses" is held back and appended after the rest
                                    CourseVO otherCourse = null;
                                    for (int ic = 0; ic < coursesArr.length(); ic++) {
                                        JSONObject courseObj = coursesArr.optJSONObject(ic);
                                        CourseVO course = new CourseVO();
                                        String cid = courseObj.optString("cid");
                                        String cname = courseObj.optString("cname");
                                        String rId = courseObj.optString("u_id");
                                        String cTopic = courseObj.optString("course_channel");
                                        course.courseId = cid;
                                        course.courseName = cname;
                                        course.regionId = rId;
                                        course.topic = cTopic;

                                        if (cname.equals("Other Courses") || cname.equals("Other Courses")) {
                                            otherCourse = course;
                                        } else {
                                            courses.add(course);
                                        }
                                    }

                                    // Adding the held course after the loop places it last
                                    // whatever its position in the reply.
                                    if (otherCourse != null)
                                        courses.add(otherCourse);
                                    region.coursesArr = courses;
                                    regionsArray.add(region);
                                }

                                Collections.sort(regionsArray, new Comparator<UniversityVO>() {
                                    @Override
                                    public int compare(UniversityVO o1, UniversityVO o2) {
                                        return o1.regName.compareTo(o2.regName);
                                    }
                                });
                                // Same pre-ticking as the Firestore path, here splitting the saved
                                // ids read back through oldSelectedCourses.
                                String selectedCourses = null;
                                if (!TextUtils.isEmpty(mAction)) {
                                    switch (mAction) {
                                        case "AC_CAL":
                                        case "PC_CALCULATOR":
                                            selectedCourses = CommonUtilities.getStringvalueFromSharedPref(getApplicationContext(), "user_selected_courses_for_calender");
                                            break;
                                        case "PC_NOTIFICATIONS":

                                            DBUtil dbUtil = DBUtil.getInstance(getApplicationContext());
                                            StringBuilder cousesBuilder = new StringBuilder();
                                            List<UniversityVO> existingUniversityVOList = dbUtil.getUserSelectedUnivAndCourse();
                                            for (UniversityVO universityVO : existingUniversityVOList) {

                                                for (CourseVO courseVO : universityVO.coursesArr) {
                                                    cousesBuilder.append(courseVO.courseId).append(",");
                                                }
                                            }
                                            if (!TextUtils.isEmpty(cousesBuilder)) {
                                                selectedCourses = cousesBuilder.substring(0, cousesBuilder.length() - 1);
                                            }
                                            break;
                                    }
                                }

                                if (!TextUtils.isEmpty(selectedCourses)) {

                                    oldSelectedCourses = selectedCourses;
                                    for (UniversityVO region1 : regionsArray) {
                                        for (CourseVO course : region1.coursesArr) {

                                            String[] courseId = oldSelectedCourses.split(",");
                                            for (String coursItrId : courseId) {
                                                if (course.courseId.equals(coursItrId)) {
                                                    course.setSelected(!course.isSelected());
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (mResponseCode == 0) {
                                // A success code of 0 carries a server explanation that
                                // onPostExecute shows as a toast.
                                message = _jObj.getString("message");
                            }
                        } else {
                            message = "Opps! Something went wrong!";
                        }
                    } else if (connectionResponse.reqKey.equals("101")) {

                        if (CommonUtilities.isJSONObject(connectionResponse.response)) {

                            JSONObject _jObj = new JSONObject(connectionResponse.response);
                            // getInt throws when "success" is missing, and the catch below then
                            // leaves message null so no toast appears.
                            int mResponseCode = _jObj.getInt("success");
                            if (mResponseCode == 1) {

                                // The topic lists were filled by getSelectedCourses on the Done
                                // press that sent this request. Each subscribe result is recorded
                                // under the topic's preference key, true on success and false on
                                // failure, and that flag feeds the next getSelectedCourses.
                                if (!topicsToSubscribe.isEmpty()) {
                                    for (final String topic : topicsToSubscribe) {
                                        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                    @Override
                                                    public void onComplete(Task<Void> task) {
                                                        String msg = getString(R.string.msg_subscribed);
                                                        if (!task.isSuccessful()) {
                                                            CommonUtilities.putBoolvalueFromSharedPref(getApplicationContext(), topic, false);
                                                            msg = getString(R.string.msg_subscribe_failed);
                                                        } else {
                                                            CommonUtilities.putBoolvalueFromSharedPref(getApplicationContext(), topic, true);
                                                        }
                                                        Logger.d(TAG, msg + "--> " + topic);
                                                    }
                                                });
                                    }
                                }

                                // A failed unsubscribe leaves the stored flag untouched, so a
                                // topic still marked as subscribed is queued again on the next
                                // selection.
                                if (!topicsToUnsubscribe.isEmpty()) {
                                    for (final String topic : topicsToUnsubscribe) {
                                        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                    @Override
                                                    public void onComplete(Task<Void> task) {
                                                        String msg = getString(R.string.msg_unsubscribed);
                                                        if (!task.isSuccessful()) {
                                                            msg = getString(R.string.msg_unsubscribe_failed);
                                                        } else {
                                                            CommonUtilities.putBoolvalueFromSharedPref(getApplicationContext(), topic, false);
                                                        }
                                                        Logger.d(TAG, msg + "--> " + topic);
                                                    }
                                                });
                                    }
                                }

                                message = _jObj.getString("message");
                                // The stored selection is replaced wholesale, old rows deleted
                                // before the current regions are inserted; notification mode
                                // pre-ticks from these rows next time.
                                DBUtil dbUtil = DBUtil.getInstance(getApplicationContext());
                                dbUtil.deleteSelectedRegionsAndCourses();
                                dbUtil.insertSelectedRegionsAndCourses(selectedRegionsArray);

                                // From now on getSelectedCourses unsubscribes only topics recorded
                                // as subscribed.
                                CommonUtilities.putBoolvalueFromSharedPref(getApplicationContext(), "is_user_selected_courses", true);
                                CommonUtilities.putBoolvalueFromSharedPref(getApplicationContext(), "pref_check_app_update", true);
                            } else if (mResponseCode == 0) {
                                message = _jObj.getString("message");
                            }
                        } else {
                            message = "Opps! Something went wrong!";
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return message;
        }

        /**
         * Re-reads the success code from the raw reply, defaulting to -1 when it cannot be parsed,
         * and acts only on 1: request 100 installs the adapter and, in notification mode, asks for
         * storage permissions as onCreate does; request 101 starts the landing screen unless the
         * FROM extra names it, then finishes this screen.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (this.result != null && this.result instanceof ConnectionResponse) {

                ConnectionResponse connectionResponse = (ConnectionResponse) this.result;
                Logger.i(connectionResponse.response);

                int mResponseCode = -1;

                try {
                    JSONObject jsonObj = new JSONObject(connectionResponse.response);
                    mResponseCode = jsonObj.getInt("success");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (mResponseCode == 1) {

                    if (connectionResponse.reqKey.equals("100")) {
                        RegionsNCoursesAdapter regionsCoursesAdapter = new RegionsNCoursesAdapter(RegionsNCoursesActivity.this, regionsArray);
                        View errorView = getLayoutInflater().inflate(R.layout.error_retry, mRegionsNCoursesLV, false);
                        mRegionsNCoursesLV.setEmptyView(errorView);
                        mRegionsNCoursesLV.setAdapter(regionsCoursesAdapter);
                        if (mAction != null && mAction.equals("PC_NOTIFICATIONS")) {

                            MultiplePermissionsListener multiplePermissionsListener = RegionsNCoursesActivity.this;
                            DexterBuilder.MultiPermissionListener dexterBuilder;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                                dexterBuilder = Dexter.withActivity(RegionsNCoursesActivity.this).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                            } else {
                                dexterBuilder = Dexter.withActivity(RegionsNCoursesActivity.this).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }
                            dexterBuilder.withListener(multiplePermissionsListener).onSameThread().check();
                        }
                    } else if (connectionResponse.reqKey.equals("101")) {

                        if (!getIntent().getStringExtra("FROM").equals(LandingActivity.class.getSimpleName())) {
                            Intent _mHome = new Intent(getApplicationContext(), LandingActivity.class);
                            _mHome.putExtra("FROM", RegionsNCoursesActivity.class.getSimpleName());
                            _mHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(_mHome);
                        }
                        finish();
                    }
                }
            }
            // Toasts any message from doInBackground and stops the progress loader whatever the
            // outcome.
            if (!TextUtils.isEmpty(result)) {
                CommonUtilities.showToast(getApplicationContext(), result);
            }
            CommonUtilities.stopProgressLoader();
        }
    }
}
