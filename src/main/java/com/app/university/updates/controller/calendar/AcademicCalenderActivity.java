/*
 * Shows academic calendars for the universities and courses saved in the local database, one tab
 * and one pager page each, and keeps track of which one is selected. Picking a tab moves the
 * ViewPager and sends the chosen UniversityVO as a local broadcast whose action is that
 * university's regionId. The static download helper saves a calendar PDF under the app's external
 * files folder as academiccalendar/university/course/id.pdf, reusing a file already there.
 * FileDownloadTask runs that helper off the main thread, shows a progress loader meanwhile, and
 * then opens the PDF or shows a failure alert.
 */
package com.app.university.updates.controller.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.app.university.updates.AppController;
import com.app.university.updates.LandingActivity;
import com.app.university.updates.R;
import com.app.university.updates.adapter.pager.AcademicCalendarPagerAdapter;
import com.app.university.updates.locaDB.DBUtil;
import com.app.university.updates.model.UniversityVO;
import com.app.university.updates.services.AdLoader;
import com.app.university.updates.services.FANNativeAdListener;
import com.app.university.updates.utils.CommonUtilities;
import com.app.university.updates.utils.Constants;
import com.app.university.updates.utils.Logger;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class AcademicCalenderActivity extends AppCompatActivity {

    private static final String TAG = AcademicCalenderActivity.class.getSimpleName();

    public static final String ACADEMIC_CALENDAR_FILE_PATH = "/academiccalendar/";

    public static final String ACADEMIC_CALENDAR_FOLDER_PATH = "/academiccalendar";

    public static final String ACADEMIC_CALENDAR_FILE_NAME_PDF_EXTENSION = ".pdf";

    /**
     * Starts as the first saved entry in onCreate and is replaced whenever a tab is selected; it
     * stays null if the database returns no entries.
     */
    protected UniversityVO userCurrentSelectedUniversity;
    /**
     * The order of this list sets both the tab order and the page order, so tab i and page i refer
     * to the same entry.
     */
    private ArrayList<UniversityVO> userSelectedUnivAndCourse;

    private com.google.android.gms.ads.AdView mAdView;

    private com.facebook.ads.AdView fanAdView;

    private ViewPager mViewPager;

    private void handleIntent(Intent intent) {
    }

    @Override
    public void onBackPressed() {
        // Goes back to LandingActivity with CLEAR_TOP, so activities above it in the task are
        // cleared, and then finishes this screen.
        startActivity(new Intent(getApplicationContext(), LandingActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_academic_calender);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // let the window draw the status bar background so its color applies
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.Pacific_Blue_dark));
        }

        // DBUtil is a singleton built from the application context, so it does not hold on to this
        // activity.
        DBUtil dbUtil = DBUtil.getInstance(this.getApplicationContext());
        userSelectedUnivAndCourse = dbUtil.getUserSelectedUnivAndCourse();
        TabLayout tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        if (tabLayout != null) {
            // Only the first entry (i == 0) becomes the initial selection and gets the screen-view
            // tracking call, so tracking happens once per onCreate and not once per tab.
            for (int i = 0; i < userSelectedUnivAndCourse.size(); i++) {
                UniversityVO universityVO = userSelectedUnivAndCourse.get(i);
                if (i == 0) {
                    userCurrentSelectedUniversity = universityVO;
                    AppController.getInstance().trackScreenView(universityVO.regName + " Academic Calender Tab");
                }
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(userSelectedUnivAndCourse.get(i).regName);
                tabLayout.addTab(tab);
            }

            //Find the view pager that will allow the user to swipe between fragments
            ViewPager mViewPager = (ViewPager) findViewById(R.id.viewpager);
            if (mViewPager != null) {
                // The adapter gets the same list as the tabs, which keeps page positions aligned
                // with tab positions.
                AcademicCalendarPagerAdapter calendarPagerAdapter = new AcademicCalendarPagerAdapter(getSupportFragmentManager(), userSelectedUnivAndCourse);
                mViewPager.setAdapter(calendarPagerAdapter);
                // Tabs and pager are linked both ways only when there is more than one entry. With
                // exactly one or zero entries the tab strip is hidden, because a single page needs
                // no switching.
                if (userSelectedUnivAndCourse.size() > 1) {
                    mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                    tabLayout.addOnTabSelectedListener(
                            new TabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {
                                    mViewPager.setCurrentItem(tab.getPosition());
                                    // update selected univ
                                    userCurrentSelectedUniversity = userSelectedUnivAndCourse.get(tab.getPosition());
                                    // The broadcast action is the selected university's regionId,
                                    // so only receivers registered for that action get it, with
                                    // the UniversityVO under the "SelectedUniversity" extra.
                                    Intent intent = new Intent(userCurrentSelectedUniversity.regionId);
                                    intent.putExtra("SelectedUniversity", userCurrentSelectedUniversity);
                                    LocalBroadcastManager.getInstance(AcademicCalenderActivity.this).sendBroadcast(intent);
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

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowHomeEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayShowCustomEnabled(true);
            // create custom tv on the home widget:
            TextView headerText = new TextView(this);
            headerText.setGravity(Gravity.CENTER_VERTICAL);
            headerText.setTextColor(android.graphics.Color.WHITE);
            headerText.setTextSize(18);
            ab.setCustomView(headerText);
            headerText.setText(R.string.title_activity_academic_calendar);
        }
        mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);

        // The remote config flag chooses the ad path. When it is true, a Facebook Audience Network
        // banner is added to fan_banner_container. When it is false, a native banner ad is loaded
        // instead and fanAdView stays null.
        if (AppController.getInstance().getFirebaseRemoteConfig().getBoolean("is_fan_banner_ad")) {
            fanAdView = new com.facebook.ads.AdView(this, getString(R.string.fan_ad_unit_id), AdSize.BANNER_HEIGHT_50);

            LinearLayout adContainer = (LinearLayout) findViewById(R.id.fan_banner_container);
            // Add the ad view to your activity layout
            adContainer.addView(fanAdView);
        } else {
            NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fan_native_ad_unit_id));
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new FANNativeAdListener(this, nativeBannerAd)).build());

        }

        // AdLoader is given both the AdMob view and fanAdView, and fanAdView is null whenever the
        // native banner path was taken above.
        mAdView.setAdListener(new AdLoader(this, mAdView, fanAdView));
        // load the AdMob banner
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

    }

    /**
     * Both the connect and read timeouts are 7 seconds, so a stalled server makes the download
     * throw, and that exception's text becomes the result.
     */
    public static void setURLConnectionParams(HttpURLConnection urlConnection) {
        urlConnection.setReadTimeout(7000 /* milliseconds */);
        urlConnection.setConnectTimeout(7000 /* milliseconds */);
        urlConnection.setDoInput(true);
    }

    /**
     * Downloads the calendar PDF into the app's external files folder.
     *
     * @return "SUCCESS", "FAIL" or the text of the exception that stopped the download
     */
    public static String downloadAcademicCalendarFile(Context context, String universityName, String courseName, String streamURL, String imageId) {

        // "FAIL" is returned for a null or empty URL, a non-200 response, or unwritable external
        // storage.
        String retval = "FAIL";
        if (streamURL == null || streamURL.isEmpty()) {
            return retval;
        }

        // A value without the Firebase Storage host is treated as relative and prefixed with
        // BASE_CALENDAR_FILE_URL; a full Firebase Storage URL is used as given. For example,
        // "cal.pdf" becomes BASE_CALENDAR_FILE_URL + "cal.pdf".
        if (!streamURL.contains("firebasestorage.googleapis.com")) {
            streamURL = Constants.BASE_CALENDAR_FILE_URL + streamURL;
        }
        if (CommonUtilities.isExternalStorageWritable()) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            // The target is externalFiles/academiccalendar/university/course/ plus imageId +
            // ".pdf". For example, university "U", course "C" and id "7" give
            // .../academiccalendar/U/C/7.pdf.
            String filePath = context.getExternalFilesDir(null).getAbsolutePath() + ACADEMIC_CALENDAR_FOLDER_PATH + "/" + universityName + "/" + courseName + "/";
            File file = new File(filePath + imageId + ACADEMIC_CALENDAR_FILE_NAME_PDF_EXTENSION);
            // An existing file counts as a finished download, so repeat requests skip the network
            // entirely.
            if (file.exists()) {
                return "SUCCESS";
            }


            Logger.e(TAG, "streamURL to download-->" + streamURL);
            try {
                // prepare url for connection
                URL url = new URL(streamURL);
                connection = (HttpURLConnection) url.openConnection();
                setURLConnectionParams(connection);
                //connect with network
                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error
                // report instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    // A non-200 response returns "FAIL" before any file is created, so an error
                    // page is never saved as the PDF.
                    Logger.e("downloadAcademicCalendarFile", "downloadAcademicCalendarFile Exception-->" + connection.getResponseCode()
                            + " " + connection.getResponseMessage());
                    return retval;
                }

                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // mkdir creates a single level, so the calendar, university and course folders are
                // created one after another in that order.
                String dir = context.getExternalFilesDir(null).getAbsolutePath() + ACADEMIC_CALENDAR_FOLDER_PATH;
                // create the folder for calendar
                File internalFile = new File(dir);
                if (!internalFile.exists()) {
                    internalFile.mkdir();
                }
                // create the folder for university within cal folder
                internalFile = new File(internalFile.getPath() + "/" + universityName);
                if (!internalFile.exists()) {
                    internalFile.mkdir();
                }
                // create the folder for course witn in uni folder in cal folder
                internalFile = new File(internalFile.getPath() + "/" + courseName);
                if (!internalFile.exists()) {
                    internalFile.mkdir();
                }
                // download the file
                input = connection.getInputStream();

                output = new FileOutputStream(file);

                // The buffer matches the reported length when the server gives one, and is 4096
                // bytes otherwise. A 2,000,000-byte response gets a 2,000,000-byte buffer, while a
                // response with length -1 gets 4096. The loop writes only the count read each
                // time, until read returns -1.
                byte data[] = new byte[fileLength > 0 ? fileLength : 4096];
                int count = -1;
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }
                // Returning here still runs the finally block, which closes the streams and
                // disconnects.
                return "SUCCESS";
            } catch (Exception e) {
                // The partial file is removed, or the next call would find it and report success.
                // The returned text is not "SUCCESS", so FileDownloadTask.onPostExecute shows the
                // failure alert.
                file.delete();
                // The text comes from Throwable.toString, which is the exception class name
                // followed by its message, for example "java.net.SocketTimeoutException: ...".
                retval = e.toString();
            } finally {
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
                if (connection != null) connection.disconnect();
            }
        }
        // Reached with "FAIL" when external storage is not writable, or with the exception text
        // after a failed download.
        return retval;
    }

    @Override
    protected void onDestroy() {
        // Destroy the AdView.
        mAdView.destroy();
        // fanAdView exists only when the remote config flag chose the Facebook Audience Network
        // banner.
        if (fanAdView != null) {
            fanAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // To cater the case where activity is launched in singletop mode, and already running
        // update taskStackBuilder's intent
        setIntent(intent);
        handleIntent(getIntent());
    }

    @Override
    protected void onPause() {
        mAdView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAdView.resume();
    }

    /**
     * Serves a fixed list of fragments by position. Each page title comes from the fragment's
     * "title" argument, or falls back to "Tab n"; for example, position 0 with no title gives "Tab
     * 1".
     */
    private static class PagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragments;

        public PagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
            super(fragmentManager);
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Fragment fragment = mFragments.get(position);
            Bundle args = fragment.getArguments();
            return args.getString("title", "Tab " + (position + 1));
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    /**
     * Inner class, so it can use the activity's getResources in onPreExecute. Its execute
     * parameters are, in order: the stream URL or relative path, the university name, the course
     * name and the file id.
     */
    @SuppressLint("StaticFieldLeak")
    public class FileDownloadTask extends AsyncTask<String, Void, String> {


        String streamId;
        String universityName;
        String courseName;
        String id;
        Context mContext;

        public FileDownloadTask(Context activity) {
            this.mContext = activity;
        }


        @Override
        protected String doInBackground(String... params) {
            String retval = "FAIL";
            // The university, course and id are kept in fields, because onPostExecute needs them
            // to rebuild the path of the downloaded file.
            streamId = params[0];
            universityName = params[1];
            courseName = params[2];
            id = params[3];
            // A null stream value leaves the result as "FAIL" without touching the network.
            if (streamId != null) {
                if (CommonUtilities.isExternalStorageWritable()) {
                    retval = downloadAcademicCalendarFile(mContext, universityName, courseName, streamId, id);
                } else {
                    // With no writable storage nothing can be downloaded, so the result is "FAIL"
                    // and onPostExecute shows the failure alert.
                    retval = "FAIL";
                }
            }
            // Only a plain "FAIL" is logged here; exception text returned by the download helper
            // reaches onPostExecute without being logged.
            if (retval.equals("FAIL")) {
                Logger.e("FileDownloadTask Failed Error:");
            }
            return retval;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The loader is shown on the main thread before doInBackground runs and is stopped
            // first thing in onPostExecute, whatever the result.
            CommonUtilities.starProgressLoader(mContext, getResources().getString(R.string.pd_please_wait),
                    getResources().getString(R.string.pd_downloading_file));
        }

        @Override
        protected void onPostExecute(String result) {
            CommonUtilities.stopProgressLoader();
            // Any result other than "SUCCESS", including exception text, shows the failure alert.
            if (!result.equals("SUCCESS")) {
                CommonUtilities.showAlertDialog(mContext, "", "Failed to Read File!!");
            } else if (result.equals("SUCCESS") && CommonUtilities.isExternalStorageWritable()) {
                // open the file in
                String filePath = mContext.getExternalFilesDir(null).getAbsolutePath() + ACADEMIC_CALENDAR_FOLDER_PATH + "/" + universityName + "/" + courseName + "/";
                streamId = streamId.replace(ACADEMIC_CALENDAR_FILE_NAME_PDF_EXTENSION, "");
                // The path is built the same way as in downloadAcademicCalendarFile, with id in
                // the imageId role, so it points at the file that was just written or found
                // already cached.
                File file = new File(filePath + id + ACADEMIC_CALENDAR_FILE_NAME_PDF_EXTENSION);
                CommonUtilities.openPdfFile(file, mContext);
            }
        }
    }

}
