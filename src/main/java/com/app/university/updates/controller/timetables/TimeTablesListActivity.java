/*
 * Shows the user's selected universities as tabs over a pager of timetable lists, and downloads
 * timetable PDFs into app-specific external storage. onCreate reads the selections from the local
 * database, builds one tab per entry, keeps universityVO pointing at the shown tab and broadcasts
 * each tab change. It also sets up the banner ads. A refresh from a fragment clears that course's
 * stored files and rows; downloadTimeTablesFromFirebase then queries Firestore, stores each record
 * in the database and, when the course belongs to the shown university, sends request 107 through
 * ConnectionManager with the fragment as listener. FileDownloadTask runs downloadTimeTableFile off
 * the main thread and opens the saved PDF when the result is "SUCCESS".
 */
package com.app.university.updates.controller.timetables;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.Task;

import com.app.university.updates.AppController;
import com.app.university.updates.LandingActivity;
import com.app.university.updates.R;
import com.app.university.updates.adapter.pager.TimeTablesPagerAdapter;
import com.app.university.updates.locaDB.DBUtil;
import com.app.university.updates.model.CourseVO;
import com.app.university.updates.model.TimeTableVO;
import com.app.university.updates.model.UniversityVO;
import com.app.university.updates.services.AdLoader;
import com.app.university.updates.services.ConnectionManager;
import com.app.university.updates.services.FANNativeAdListener;
import com.app.university.updates.utils.CommonUtilities;
import com.app.university.updates.utils.Constants;
import com.app.university.updates.utils.Logger;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TimeTablesListActivity extends AppCompatActivity {
    private static final String TAG = "TimeTablesListActivity";
    /**
     * University of the tab in view. It is set to the first selection in onCreate and replaced in
     * onTabSelected. onRefreshClicked and the Firestore callback read it to build folder paths and
     * to decide whether request 107 is sent.
     */
    protected UniversityVO universityVO;
    /**
     * Selections loaded once in onCreate. Tab positions index straight into this list, so tab i
     * and pager page i refer to the same entry.
     */
    private ArrayList<UniversityVO> userSelectedUnivAndCourse;
    /**
     * Files are stored as <external files dir>/timetables/<university>/<course>/<id>.pdf. The
     * slash-ended constant builds file paths and the bare one names the top folder that
     * downloadTimeTableFile creates.
     */
    public static final String TIME_TABLE_FILE_PATH = "/timetables/";
    public static final String TIME_TABLE_FOLDER_PATH = "/timetables";
    public static final String TIME_TABLE_FILE_NAME_PDF_EXTENSION = ".pdf";
    private DBUtil mDbUtil;
    private com.google.android.gms.ads.AdView mAdView;
    private AdView fanAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_tables_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The version checks only gate calls to API levels that have them; the up arrow and the
        // status bar colour are otherwise set unconditionally.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.Pacific_Blue_dark));
        }

        mDbUtil = DBUtil.getInstance(getApplicationContext());
        userSelectedUnivAndCourse = mDbUtil.getUserSelectedUnivAndCourse();

        TabLayout tabLayout = findViewById(R.id.sliding_tabs);
        if (tabLayout != null) {
            // Adds one tab per selection. Only the first entry also becomes universityVO and is
            // tracked as a screen view, matching page 0, which the pager shows first. An empty
            // list leaves universityVO null.
            for (int i = 0; i < userSelectedUnivAndCourse.size(); i++) {
                if (i == 0) {
                    universityVO = userSelectedUnivAndCourse.get(i);
                    AppController.getInstance().trackScreenView(universityVO.regName + " Time Tables Tab");
                }
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(userSelectedUnivAndCourse.get(i).regName);
                tabLayout.addTab(tab);
            }
            final ViewPager mViewPager = findViewById(R.id.viewpager);
            if (mViewPager != null) {
                TimeTablesPagerAdapter mTimeTablesPagerAdapter = new TimeTablesPagerAdapter(getSupportFragmentManager(), userSelectedUnivAndCourse);
                mViewPager.setAdapter(mTimeTablesPagerAdapter);
                // With a single selection the tab strip is hidden and no listeners are wired, so
                // universityVO stays the first entry for the life of the activity.
                if (userSelectedUnivAndCourse.size() > 1) {
                    mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // Keeps pager, universityVO and fragments in step. The broadcast
                            // action is the university's regionId, so a receiver gets the selected
                            // university only if it registered for that id.
                            mViewPager.setCurrentItem(tab.getPosition());
                            universityVO = userSelectedUnivAndCourse.get(tab.getPosition());
                            Intent intent = new Intent(universityVO.regionId);
                            intent.putExtra("SelectedUniversity", universityVO);
                            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(TimeTablesListActivity.this).sendBroadcast(intent);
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
        // Replaces the default title with a vertically centred white text view showing the time
        // tables string.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            TextView titleTextView = new TextView(this);
            titleTextView.setGravity(Gravity.CENTER_VERTICAL);
            titleTextView.setTextColor(Color.WHITE);
            titleTextView.setTextSize(18);
            actionBar.setCustomView(titleTextView);
            titleTextView.setText(R.string.time_tables);
        }
        mAdView = findViewById(R.id.adView);
        // A remote config flag picks the ad form. When true, a banner view is added to the
        // container and handed to AdLoader. Otherwise a native banner ad loads and fanAdView stays
        // null.
        if (AppController.getInstance().getFirebaseRemoteConfig().getBoolean("is_fan_banner_ad")) {
            fanAdView = new AdView(this, getString(R.string.fan_ad_unit_id), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.fan_banner_container);
            adContainer.addView(fanAdView);
        } else {
            final NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fan_native_ad_unit_id));
            nativeBannerAd.loadAd(
                    nativeBannerAd.buildLoadAdConfig()
                            .withAdListener(new FANNativeAdListener(this, nativeBannerAd))
                            .build());
        }
        // The Google banner is loaded in both cases; AdLoader receives fanAdView, which may be
        // null.
        mAdView.setAdListener(new AdLoader(this, mAdView, fanAdView));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent rather than the one that
        // first started the activity.
        setIntent(intent);
        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {

    }

    /**
     * Called with a course and the fragment that lists it. Without a connection it shows a toast
     * and stops. Otherwise it deletes the course folder under the currently shown university and
     * the course's database rows, then reloads from Firestore. If external storage is not writable
     * nothing happens and no loader is started.
     */
    public void onRefreshClicked(final CourseVO mCourseVO, final TimeTableFragment timeTableFragment) {

        if (!CommonUtilities.isConnectingToInternet(getApplicationContext())) {
            CommonUtilities.showToast(getApplicationContext(),
                    getResources().getString(R.string.internet_connection_error_title));
            return;
        }
        // For course id "12" the condition is course_id = '12'; deleteTimeTable removes the rows
        // it matches.
        String condition = "course_id = '" + mCourseVO.courseId + "'";
        if (CommonUtilities.isExternalStorageWritable() && getExternalFilesDir(null) != null) {
            String mBaseTimeTableFilePath = getExternalFilesDir(null).getAbsolutePath() + TIME_TABLE_FILE_PATH;
            String mPath = mBaseTimeTableFilePath + universityVO.regName + "/" + mCourseVO.courseName + "/";
            File mTimeTableDir = new File(mPath);
            CommonUtilities.deleteDir(mTimeTableDir);
            mDbUtil.deleteTimeTable(condition, null);
            downloadTimeTablesFromFirebase(universityVO, mCourseVO, timeTableFragment);
        }
    }

    /**
     * Starts the progress loader, then fetches documents whose courses array holds the course id,
     * newest added_date first. The fragment passed in receives the outcome, either from request
     * 107 or from onFailureResponse at the end.
     */
    public void downloadTimeTablesFromFirebase(final UniversityVO mUniversityVO, final CourseVO mCourseVO, final TimeTableFragment timeTableFragment) {

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        CommonUtilities.starProgressLoader(TimeTablesListActivity.this, "", "Loading...");
        db.collection("time_tables")
                .whereArrayContains("courses", mCourseVO.courseId)
                .orderBy("added_date", Query.Direction.DESCENDING)
                .get()
                .addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            // A fresh list on every success, so repeated refreshes do not append
                            // to earlier results.
                            mCourseVO.timeTabalesArrayList = new ArrayList<>();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                Map<String, Object> updateMap = document.getData();
                                Logger.d(TAG, document.getId() + " => " + updateMap);
                                TimeTableVO mTimeTableVO = new TimeTableVO();
                                mTimeTableVO.id = document.getId();
                                mTimeTableVO.u_id = mUniversityVO.regionId;
                                // Each document must have title, exam_type and file, and
                                // added_date must be a Firestore Timestamp; a missing field throws
                                // inside the callback.
                                mTimeTableVO.title = updateMap.get("title").toString();
                                mTimeTableVO.course = mCourseVO.courseName;
                                mTimeTableVO.exam_type = updateMap.get("exam_type").toString();
                                mTimeTableVO.file = updateMap.get("file").toString();
                                mTimeTableVO.university_name = mUniversityVO.regName;
                                // Converts the Firestore Timestamp to java.sql.Timestamp through
                                // its millisecond value.
                                mTimeTableVO.added_date = new Timestamp(((com.google.firebase.Timestamp) updateMap.get("added_date")).toDate().getTime());
                                mDbUtil.insertTimeTable(mTimeTableVO, mCourseVO.courseId);
                                mCourseVO.timeTabalesArrayList.add(mTimeTableVO);
                            }
                            // Request 107 is sent only when the fetched course's university is the
                            // one whose tab is in view; otherwise control falls through to the
                            // failure call.
                            if (userSelectedUnivAndCourse != null && mUniversityVO != null
                                    && mUniversityVO.regionId.equals(universityVO.regionId)) {
                                HashMap<Object, Object> params = new HashMap<>();
                                String selectedCourseId = "";
                                if (mCourseVO != null) {
                                    selectedCourseId = mCourseVO.courseId;
                                } else {
                                    // Joins the university's course ids. Courses 3 and 7 give
                                    // "3,7," and the substring drops the trailing comma, leaving
                                    // "3,7".
                                    StringBuilder coursesIds = new StringBuilder();
                                    for (CourseVO courseVO : mUniversityVO.coursesArr) {
                                        coursesIds.append(courseVO.courseId).append(",");
                                    }
                                    selectedCourseId = coursesIds.substring(0, coursesIds.length() - 1);
                                    Logger.i(TAG, "selectedCourseId : " + selectedCourseId);
                                }
                                params.put("c_id", selectedCourseId);
                                // The fragment is both the response listener and the holder of the
                                // requested course, which is set before the request goes out.
                                ConnectionManager connectionManager = new ConnectionManager(TimeTablesListActivity.this, timeTableFragment);
                                connectionManager.cancelRequest("107");
                                timeTableFragment.mRequestCourseVO = mCourseVO;
                                connectionManager.serviceApiwithParams(107, "http://www.timetable-service.example/services/v1/getTimeTables.php", params, true);
                                return;
                            }
                        }
                        // No request follows (the query failed or another tab is shown), so the
                        // loader stops here.
                        timeTableFragment.onFailureResponse(task.isSuccessful() ? null : Constants.ERROR_MESSAGE);
                    }
                });
    }

    /**
     * Seven-second connect and read limits. A stall beyond either throws, and
     * downloadTimeTableFile turns that into a failure result.
     */
    private static void setURLConnectionParams(HttpURLConnection urlConnection) {
        urlConnection.setReadTimeout(7000);
        urlConnection.setConnectTimeout(7000);
        urlConnection.setDoInput(true);
    }

    /**
     * Params in order are file path or URL, university name, course name and timetable id;
     * doInBackground reads all four by index. As an inner class it reaches the activity for string
     * resources.
     */
    public class FileDownloadTask extends AsyncTask<String, Void, String> {

        Context mContext;
        String universityName, timetableStreamId, courseName, id;

        public FileDownloadTask(Context context) {
            mContext = context;
        }

        @Override
        protected String doInBackground(String... params) {

            timetableStreamId = params[0];
            universityName = params[1];
            courseName = params[2];
            id = params[3];
            String response = "";
            if (timetableStreamId != null) {
                if (CommonUtilities.isExternalStorageWritable()) {
                    response = downloadTimeTableFile(mContext, universityName, courseName, timetableStreamId, id);
                } else {
                    // Without writable storage nothing can be downloaded, so it reports "FAIL".
                    response = "FAIL";
                }
            } else {
                response = "FAIL";
            }
            // Only "FAIL" is logged here; exception strings from downloadTimeTableFile pass
            // through unlogged.
            if (response.equals("FAIL")) {
                Logger.e("FileDownloadTask Failed Error:");
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            // With no context there is nothing to stop or show, so the result is dropped.
            if (mContext == null) {
                return;
            }
            CommonUtilities.stopProgressLoader();
            // Any result other than "SUCCESS", such as an exception string from
            // downloadTimeTableFile, shows the failure alert.
            if (!result.equals("SUCCESS")) {
                CommonUtilities.showAlertDialog(mContext, "", "Failed to Read File!!");
            } else if (result.equals("SUCCESS")) {
                if (mContext != null && CommonUtilities.isExternalStorageWritable()) {
                    // Rebuilds the same folder path as downloadTimeTableFile from the names saved
                    // in doInBackground, so the file opened is the one just saved or already
                    // present.
                    String pdfFolderPath = String.format("%s%s%s/%s/", mContext.getExternalFilesDir(null).getAbsolutePath(), TIME_TABLE_FILE_PATH, universityName, courseName);
                    timetableStreamId = timetableStreamId.replace(TIME_TABLE_FILE_NAME_PDF_EXTENSION, "");
                    File pdfDestFile = new File(pdfFolderPath + id + TIME_TABLE_FILE_NAME_PDF_EXTENSION);
                    CommonUtilities.openPdfFile(pdfDestFile, mContext);
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader shown here is stopped in onPostExecute, whatever the result.
            CommonUtilities.starProgressLoader(mContext, TimeTablesListActivity.this.getResources().getString(R.string.pd_please_wait),
                    TimeTablesListActivity.this.getResources().getString(R.string.pd_downloading_file));
        }
    }

    /**
     * Returns "SUCCESS", "FAIL" or an exception string. A relative path gets
     * BASE_TIMETABLE_FILE_URL prepended, while Firebase Storage links are used as given. An
     * existing file returns "SUCCESS" before any network call, so a repeat tap opens the saved
     * copy.
     */
    public static String downloadTimeTableFile(Context context, String uName, String cName, String mStreamURL, String id) {
        String response = "FAIL";
        if (mStreamURL == null || mStreamURL.isEmpty()) {
            return response;
        }
        if (!mStreamURL.contains("firebasestorage.googleapis.com")) {
            mStreamURL = Constants.BASE_TIMETABLE_FILE_URL + mStreamURL;
        }
        if (!CommonUtilities.isExternalStorageWritable() || context.getExternalFilesDir(null) == null) {
            return response;
        }
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        // With university "A", course "B" and id "x1", the file is <external files
        // dir>/timetables/A/B/x1.pdf.
        String filePath = String.format("%s%s%s/%s/", context.getExternalFilesDir(null).getAbsolutePath(), TIME_TABLE_FILE_PATH, uName, cName);
        File pdfFile = new File(filePath + id + TIME_TABLE_FILE_NAME_PDF_EXTENSION);
        if (pdfFile.exists()) return "SUCCESS";
        Logger.e(TAG, "streamURL to download-->" + mStreamURL);
        try {
            URL url = new URL(mStreamURL);
            connection = (HttpURLConnection) url.openConnection();
            setURLConnectionParams(connection);
            connection.connect();
            // Any status other than 200 returns "FAIL" before any folder or file is created.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Logger.e("downloadtimetableFile", "downloadtimetableFile Exception-->"
                        + connection.getResponseCode() + " " + connection.getResponseMessage());
                return response;
            }
            // might be -1 or 0: server did not report the length
            int fileLength = connection.getContentLength();

            // Creates the three folder levels one at a time, parent first, because each mkdir call
            // makes only one directory.
            File file = new File(context.getExternalFilesDir(null).getAbsolutePath() + TIME_TABLE_FOLDER_PATH);
            if (!file.exists()) {
                file.mkdir();
            }
            File fileUName = new File(file.getPath() + "/" + uName);
            if (!fileUName.exists()) {
                fileUName.mkdir();
            }
            File fileCName = new File(fileUName.getPath() + "/" + cName);
            if (!fileCName.exists()) {
                fileCName.mkdir();
            }
            input = connection.getInputStream();
            output = new FileOutputStream(pdfFile);

            // The buffer is the content length capped at 4096, or 4096 when the length is unknown:
            // a length of 1000 gives 1000 and 10000 gives 4096.
            byte data[] = new byte[fileLength > 0 ? Math.min(fileLength, 4096) : 4096];
            int count;
            // Copies until read returns -1, so the whole body is written even when the reported
            // length was wrong or missing.
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }
            response = "SUCCESS";
        } catch (Exception e) {
            // The message is kept as the result, which onPostExecute reports as a failure. The
            // partial file is removed so a later call does not take it as downloaded.
            response = e.toString();
            pdfFile.delete();
        } finally {
            // Streams are closed before disconnecting. A close failure is ignored and does not
            // change the response already set.
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException ignored) {
            }

            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }

    @Override
    protected void onPause() {
        // The Google banner follows the activity lifecycle: paused here, resumed in onResume and
        // destroyed in onDestroy.
        mAdView.pause();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back returns to LandingActivity with CLEAR_TOP and finishes this activity instead of
        // popping to whatever screen opened it.
        Intent intent = new Intent(getApplicationContext(), LandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAdView.resume();
    }

    @Override
    protected void onDestroy() {
        mAdView.destroy();
        // fanAdView is checked because it stays null when the native banner ad was chosen in
        // onCreate.
        if (fanAdView != null) {
            fanAdView.destroy();
        }
        super.onDestroy();
    }
}
