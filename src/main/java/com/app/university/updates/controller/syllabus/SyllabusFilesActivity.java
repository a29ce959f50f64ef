/*
 * Shows the syllabus branches of one regulation as a list and downloads and opens the PDF of a
 * tapped branch. onCreate reads the university, course and regulation ids and names from the
 * launching intent. It loads cached branches from the local database and calls the paged web
 * service through downloadBranches when the cache is empty or the user scrolls to the end.
 * onSuccessResponse stores each returned branch, appends it to branchList, inserts ad placeholder
 * rows and re-sorts through setAdapterToListView. A tap runs FileDownloadTask, which calls
 * downloadFile to cache the PDF under the external files folder before opening it. onRefresh wipes
 * that folder and the cached rows, then reloads.
 */
package com.app.university.updates.controller.syllabus;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.university.updates.AppController;
import com.app.university.updates.R;
import com.app.university.updates.adapter.SyllabusBranchesAdapter;
import com.app.university.updates.controller.regulations.AcademicRegulationTitlesActivity;
import com.app.university.updates.locaDB.DBUtil;
import com.app.university.updates.model.Branch;
import com.app.university.updates.services.AdLoader;
import com.app.university.updates.services.ConnectionManager;
import com.app.university.updates.services.ConnectionNotifier;
import com.app.university.updates.services.ConnectionResponse;
import com.app.university.updates.services.FANNativeAdListener;
import com.app.university.updates.utils.CommonUtilities;
import com.app.university.updates.utils.Constants;
import com.app.university.updates.utils.DividerItemDecoration;
import com.app.university.updates.utils.Logger;
import com.app.university.updates.utils.RecyclerItemClickListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements ConnectionNotifier so ConnectionManager can deliver the web service results to
 * onSuccessResponse and onFailureResponse. Implements OnRefreshListener so the swipe gesture calls
 * onRefresh.
 */
public class SyllabusFilesActivity extends AppCompatActivity implements ConnectionNotifier, SwipeRefreshLayout.OnRefreshListener {
    static String TAG = AcademicRegulationTitlesActivity.class.getSimpleName();

    public static final String SYLLABUS_FILE_PATH = "/syllabus/";
    public static final String SYLLABUS_FOLDER_PATH = "/syllabus";
    public static final String SYLLABUS_FILE_NAME_PDF_EXTENSION = ".pdf";

    private androidx.appcompat.app.ActionBar actionbar;

    private LinearLayoutManager linearLayoutManager;

    private DBUtil mDbUtil;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private SyllabusBranchesAdapter mSyllabusBranchesAdapter;
    /**
     * hideToolBar is set from scroll deltas and only applied when the scroll state changes.
     * isMoreBranches blocks further page requests from the scroll listener until a success
     * response sets it back to true.
     */
    private boolean hideToolBar = false, isMoreBranches = true;

    private int visibleItemCount;
    private int pastVisiblesItems;
    private int totalItemCount;

    /**
     * The three ids are sent as service parameters and used as the database key; the three names
     * form the download folder path and the toolbar title.
     */
    private String c_id, u_id, r_id, mRegulationName, mCourseName, mUniversityName;

    /**
     * The adapter is built on this same list object, so changes made to it in place appear after
     * notifyDataSetChanged. Rows with an empty file are ad placeholders, not server rows.
     */
    private ArrayList<Branch> branchList;

    private com.google.android.gms.ads.AdView mAdView;

    //fan banner ads
    private com.facebook.ads.AdView fanAdView;

    /**
     * Orders branches by year_sem so the list is grouped by year or semester.
     */
    public class BranchComparator implements Comparator<Branch> {
        @Override
        public int compare(Branch p1, Branch p2) {
            // When either value is empty, rows without a year_sem go first: p1 empty and p2 "2-1"
            // gives Boolean.compare(false, true) = -1. If both are empty the result is 0.
            if (TextUtils.isEmpty(p1.year_sem) || TextUtils.isEmpty(p2.year_sem)) {
                return Boolean.compare(!TextUtils.isEmpty(p1.year_sem), !TextUtils.isEmpty(p2.year_sem));
            }
            // Plain string comparison, character by character, so "1-1" sorts before "1-2".
            return p1.year_sem.compareTo(p2.year_sem);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_academic_regulation_titles);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mDbUtil = DBUtil.getInstance(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(CommonUtilities.getColor(this, R.color.Pacific_Blue_dark));
        }


        mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);

        // get the fan banner ad flag
        boolean isFanBannerAd = AppController.getInstance().getFirebaseRemoteConfig().getBoolean("is_fan_banner_ad");

        // A remote config flag chooses between a banner view added to the container and a native
        // banner ad. In the native branch fanAdView stays null when it is passed to AdLoader.
        if (isFanBannerAd) {
            // create fan ad view and set ad size
            fanAdView = new com.facebook.ads.AdView(this, getString(R.string.fan_ad_unit_id), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            // add it to ad container
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.fan_banner_container);
            adContainer.addView(fanAdView);
        } else {
            // Instantiate a NativeBannerAd object.
            final NativeBannerAd fanNativeAd = new NativeBannerAd(this, getString(R.string.fan_native_ad_unit_id));
            // load the ad.
            fanNativeAd.loadAd(
                    fanNativeAd.buildLoadAdConfig()
                            .withAdListener(new FANNativeAdListener(this, fanNativeAd))
                            .build()
            );
        }


        //setting ad listener
        mAdView.setAdListener(new AdLoader(this, mAdView, fanAdView));
        // AdLoader is given both views, so it can use the banner that was set up above.
        mAdView.loadAd(new AdRequest.Builder().build());

        Intent intent = getIntent();
        if (intent.getExtras() == null) {
            finish();
        }
        u_id = intent.getStringExtra("INTENT_KEY_UNIVERSITY_ID");
        c_id = intent.getStringExtra("INTENT_KEY_COURSE_ID");
        r_id = intent.getStringExtra("INTENT_KEY_REGULATION_ID");
        mRegulationName = intent.getStringExtra("INTENT_KEY_REGULATION_TITLE");
        mUniversityName = intent.getStringExtra("INTENT_KEY_UNIVERSITY_TITLE");
        mCourseName = intent.getStringExtra("INTENT_KEY_COURSE_TITLE");

        // All three ids are required, because each service request and database query is keyed by
        // them.
        if (TextUtils.isEmpty(c_id) || TextUtils.isEmpty(u_id) || TextUtils.isEmpty(r_id)) {
            finish();
        }

        // Hides the default title and puts a white TextView holding the regulation name in the
        // action bar.
        actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setDisplayShowTitleEnabled(false);
            actionbar.setDisplayShowCustomEnabled(true);
            TextView tv = new TextView(this);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(18);

            actionbar.setCustomView(tv);
            tv.setText(mRegulationName);
        }


        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);


        // Opens the tapped branch's file. Ad rows have no file and are ignored. The execute
        // arguments must keep this order, because doInBackground reads them by index.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                // The bounds check skips positions that are no longer valid for the current
                // branchList.
                if (position >= 0 && position < branchList.size()) {
                    Branch branch = branchList.get(position);
                    if (!TextUtils.isEmpty(branch.file)) {
                        new FileDownloadTask(view.getContext())
                                .execute(
                                        branch.file,
                                        mUniversityName,
                                        mCourseName,
                                        mRegulationName
                                );
                    }
                }
            }
        }));


        // Large downward scrolls (dy > 20) mark the toolbar for hiding and upward scrolls (dy <
        // -5) mark it for showing. Values in between keep the previous choice.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 20) {
                    hideToolBar = true;
                } else if (dy < -5) {
                    hideToolBar = false;
                }
                if (dy > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (isMoreBranches) {
                        // The request fires when the last item is on screen. Example: 8 visible
                        // children, first visible position 12 and 20 items gives 20 >= 20.
                        // isMoreBranches is cleared first so later scroll events do not send a
                        // second request.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            isMoreBranches = false;
                            Logger.v("...", "Last Item Wow !");
                            downloadBranches();
                        }
                    }
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Applies the hide or show decision only when the scroll state changes, not on
                // every scroll step.
                if (hideToolBar) {
                    actionbar.hide();
                } else {
                    actionbar.show();
                }

            }
        });

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.Picton_Blue_light, R.color.tab_indicator);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // sqlEscapeString quotes r_id, so the value goes into the SQL as a string literal.
        String whereCluse = "regulationid = " + DatabaseUtils.sqlEscapeString(String.valueOf(r_id));

        // if offline, show only offline available data.
        if (!CommonUtilities.isConnectingToInternet(this)) {
            // where clause for offline data
            whereCluse += " AND file != ''";

        }

        // load branches from local db
        branchList = mDbUtil.getBranchesOfRegulation(whereCluse);
        // An empty or missing cache triggers the first page request; otherwise the cached rows are
        // shown without a network call.
        if (branchList == null || branchList.isEmpty()) {

            //getting list from server
            downloadBranches();
        } else {

            setAdapterToListView(branchList);
        }
    }



    /**
     * getting syllabus branches from server through web service
     */
    private void downloadBranches() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("c_id", c_id);
        parameters.put("u_id", u_id);
        parameters.put("r_id", r_id);
        // the index counts the server's rows only, not the ad rows (no file) put between them
        int index = 0;
        // Example: 10 server rows with 2 ad rows between them gives index 10, so the next page
        // starts after the tenth server row.
        for (Branch branch : branchList) {
            if (!TextUtils.isEmpty(branch.file)) {
                index++;
            }
        }
        parameters.put("index", index + "");

        // Cancelling key "112" first keeps only one branch request running; onSuccessResponse
        // accepts only responses with this same key.
        ConnectionManager mConnectionManager = new ConnectionManager(this, SyllabusFilesActivity.this);
        mConnectionManager.cancelRequest("112");
        mConnectionManager.serviceApiwithParams(112, "http://www.app-service.example/services/v1/getSyllabusRegulations.php", parameters, true);
    }

    /**
     * Sorts the given list in place. The first call creates the adapter on that list; later calls
     * only notify it. This works because every caller passes this.branchList, the object the
     * adapter already holds.
     */
    private void setAdapterToListView(ArrayList<Branch> branchList) {


        //sort the branches by year/semester
        Collections.sort(branchList, new BranchComparator());
        if (mSyllabusBranchesAdapter == null) {
            mSyllabusBranchesAdapter = new SyllabusBranchesAdapter(branchList, SyllabusFilesActivity.this);
            mRecyclerView.setAdapter(mSyllabusBranchesAdapter);
        } else {
            mSyllabusBranchesAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onSuccessResponse(Object response) {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // native_ad_per_syllabus is the interval for ad rows and show_native_ads_in_syllabus turns
        // them on, both read fresh for each response.
        final long numOfItemsPerPageForNativeAds = firebaseRemoteConfig.getLong("native_ad_per_syllabus");
        final boolean showNativeAdV1 = firebaseRemoteConfig.getBoolean("show_native_ads_in_syllabus");

        try {
            if (response instanceof ConnectionResponse) {
                ConnectionResponse mConnectionResponse = (ConnectionResponse) response;
                Logger.i(TAG, mConnectionResponse.response);

                if (mConnectionResponse.reqKey.equals("112")) {
                    if (CommonUtilities.isJSONObject(mConnectionResponse.response)) {
                        JSONObject jsonObj = new JSONObject(mConnectionResponse.response);
                        int success = jsonObj.optInt("success");
                        // success 1 appends the page and allows paging again; success 0 means no
                        // more rows, so paging stays off and the server message is shown.
                        if (success == 1) {
                            isMoreBranches = true;
                            JSONArray branchArray = jsonObj.optJSONArray("branches");

                            // branchList can be null if the database lookup in onCreate returned
                            // null.
                            if (this.branchList == null) {
                                this.branchList = new ArrayList<Branch>();
                            }

                            for (int i = 0; i < branchArray.length(); i++) {
                                JSONObject itemObj = branchArray.optJSONObject(i);
                                Branch branch = new Branch();
                                branch.id = itemObj.optString("id");
                                branch.branch = itemObj.optString("branch", "").trim();
                                branch.year_sem = itemObj.optString("year_sem", "").trim();
                                branch.file = itemObj.optString("file");
                                // Timestamp.valueOf needs the "yyyy-mm-dd hh:mm:ss" form. A bad
                                // value throws into the catch below, so the rest of this response
                                // is skipped and the adapter is not refreshed.
                                branch.added_date = Timestamp.valueOf(itemObj.optString("added_date"));

                                // insert it in database
                                mDbUtil.insertSyllabusBranch(branch, r_id);
                                this.branchList.add(branch);


                                // i counts rows within this response, so with an interval of 5 an
                                // ad row follows the 5th and 10th rows (i = 4 and 9) of each page.
                                if (showNativeAdV1 && (i + 1) % numOfItemsPerPageForNativeAds == 0) {
                                    // The ad row has no id, branch or file. It copies added_date
                                    // and year_sem so the sort keeps it inside that row's year
                                    // group. It is cached too, and its empty file keeps it out of
                                    // the offline list, the page index and the click handler.
                                    Branch branchNativeAd = new Branch();
                                    branchNativeAd.added_date = branch.added_date;
                                    branchNativeAd.year_sem = branch.year_sem;
                                    Logger.e(mDbUtil.insertSyllabusBranch(branchNativeAd, r_id).toString());
                                    this.branchList.add(branchNativeAd);
                                }
                            }
                            // Re-sorts the whole list, so new rows merge into their year groups
                            // instead of staying at the end.
                            setAdapterToListView(this.branchList);

                        } else if (success == 0) {
                            isMoreBranches = false;
                            String message = jsonObj.optString("message");
                            if (message != null) {
                                CommonUtilities.showAlertDialog(
                                        this,
                                        "",
                                        jsonObj.optString("message")
                                );
                            }
                        }
                    } else {
                        // A body that is not a JSON object gets a generic toast.
                        Toast.makeText(getApplicationContext(),
                                "Opps! Something went wrong!",
                                Toast.LENGTH_SHORT).show();
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after every outcome, including exceptions, so the refresh spinner and progress
        // loader always stop.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        CommonUtilities.stopProgressLoader();
    }

    @Override
    public void onFailureResponse(String message) {
        // A failed request leaves isMoreBranches false, so scrolling does not retry; a swipe
        // refresh does.
        CommonUtilities.stopProgressLoader();

        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (message != null) {
            CommonUtilities.showToast(getApplicationContext(), message);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar home arrow acts like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Shows a loader in onPreExecute, downloads in doInBackground off the UI thread, then opens
     * the file or shows an alert in onPostExecute on the UI thread. The result is "SUCCESS",
     * "FAIL" or an exception message from downloadFile.
     */
    class FileDownloadTask extends AsyncTask<String, Void, String> {
        Context mContext;

        public FileDownloadTask(Context context) {
            this.mContext = context;
        }

        String streamId, universityName, courseName, regulationName;

        /**
         * params holds the file name, university, course and regulation, in the order used by the
         * click listener.
         */
        protected String doInBackground(String... params) {

            String result = "FAIL";
            streamId = params[0];
            universityName = params[1];
            courseName = params[2];
            regulationName = params[3];

            // Without writable external storage the result stays "FAIL", so no download is tried.
            if (streamId != null) {
                if (CommonUtilities.isExternalStorageWritable()) {
                    result = downloadFile(mContext, universityName, courseName, streamId, regulationName);
                } else {
                    result = "FAIL";
                }
            }

            if (result.equals("FAIL")) {
                Logger.e("FileDownloadTask Failed Error:");
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (mContext == null) {
                return;
            }
            CommonUtilities.stopProgressLoader();
            // Any result that is not "SUCCESS", including an exception message, shows the same
            // alert.
            if (!result.equals("SUCCESS")) {
                CommonUtilities.showAlertDialog(
                        mContext,
                        "",
                        "Failed to Read File!!"
                );
            } else if (result.equals("SUCCESS") && CommonUtilities.isExternalStorageWritable()) {

                // get the file path
                String fullPath = mContext.getExternalFilesDir(null).getAbsolutePath() + SYLLABUS_FILE_PATH + universityName + "/" + courseName + "/" + regulationName + "/";

                // remove '.pdf' extension from streamId
                streamId = streamId.replace(SYLLABUS_FILE_NAME_PDF_EXTENSION, "");

                // Stripping ".pdf" and appending it again gives the name downloadFile used:
                // "cse.pdf" and "cse" both become "cse.pdf".
                CommonUtilities.openPdfFile(new File(fullPath + streamId + SYLLABUS_FILE_NAME_PDF_EXTENSION), mContext);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            CommonUtilities.starProgressLoader(mContext,
                    getResources().getString(R.string.pd_please_wait),
                    getResources().getString(R.string.pd_downloading_file));
        }
    }

    /**
     * Returns "SUCCESS" when the PDF is already cached or downloads fully, "FAIL" for bad input,
     * no storage, a path outside the syllabus folder or a non-200 reply, and the exception's text
     * when the transfer throws.
     */
    public static String downloadFile(Context context, String universityName, String courseName, String streamId, String regulationName) {

        String result = "FAIL";
        OutputStream output = null;
        InputStream is = null;

        if (streamId == null || streamId.isEmpty())
            return result;
        HttpURLConnection conn = null;

        // The URL uses streamId as given, while reportId drops every ".pdf" in it so the saved
        // name always ends in exactly one ".pdf".
        String streamURL = Constants.BASE_SYLLABUS_FILE_URL + streamId;
        String reportId = streamId.replace(SYLLABUS_FILE_NAME_PDF_EXTENSION, "");

        if (CommonUtilities.isExternalStorageWritable()) {
            if (context.getExternalFilesDir(null) != null) {

                // folder path of the downloaded file
                String fullPath = String.format("%s%s%s/%s/%s/"
                        , context.getExternalFilesDir(null).getAbsolutePath()
                        , SYLLABUS_FILE_PATH
                        , universityName
                        , courseName
                        , regulationName
                );

                /**
                 * If reports downloaded no need to download again
                 */
                File report = new File(fullPath + reportId + SYLLABUS_FILE_NAME_PDF_EXTENSION);
                File syllabusFolder = new File(context.getExternalFilesDir(null).getAbsolutePath() + SYLLABUS_FOLDER_PATH);
                // The names come from the intent and the server, so the canonical target must stay
                // under the syllabus folder. A name with "../" that resolves outside it returns
                // "FAIL" before any network access.
                if (!isInsideFolder(syllabusFolder, report)) {
                    return result;
                }
                // A file that already exists counts as downloaded, so it is not fetched again.
                if (report.exists()) {
                    return result = "SUCCESS";
                }

                Logger.e(TAG, "streamURL to download-->" + streamURL);

                try {
                    URL urlObj = new URL(streamURL);
                    conn = (HttpURLConnection) urlObj.openConnection();
                    setURLConnectionParams(conn);
                    conn.connect();

                    // Only HTTP 200 writes a file; any other code is logged and leaves "FAIL".
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

                        // getContentLength returns -1 when the server sends no length; the buffer
                        // size below handles that.
                        int reportSize = conn.getContentLength();
                        String baseFolderPath = context.getExternalFilesDir(null).getAbsolutePath() + SYLLABUS_FOLDER_PATH;
                        File syllabusRoot = new File(baseFolderPath);
                        // mkdir creates only the last path segment, so the root, university,
                        // course and regulation folders are made one level at a time, each after
                        // its parent.
                        if (!syllabusRoot.exists()) {
                            syllabusRoot.mkdir();
                        }
                        /**
                         * checking university name folder exists or not.
                         * if not exists creating the folder and store the streams
                         */
                        File universityFolder = new File(syllabusRoot.getPath() + "/" + universityName);
                        if (!universityFolder.exists()) {
                            universityFolder.mkdir();
                        }

                        /**
                         * checking course name folder exists or not.
                         * if not exists creating the folder and store the streams
                         */
                        File courseFolder = new File(universityFolder.getPath() + "/" + courseName);
                        if (!courseFolder.exists()) {
                            courseFolder.mkdir();
                        }

                        /**
                         * checking regulation name folder exists or not.
                         * if not exists creating the folder and store the streams
                         */
                        File regulationFolder = new File(courseFolder.getPath() + "/" + regulationName);
                        if (!regulationFolder.exists()) {
                            regulationFolder.mkdir();
                        }

                        is = conn.getInputStream();
                        // Opening the stream creates the report file, which is why a failed
                        // transfer must delete it.
                        output = new FileOutputStream(report);

                        int count;
                        // fall back to a fixed buffer when the content length is unknown or zero
                        byte data[] = new byte[reportSize > 0 ? reportSize : 4096];
                        while ((count = is.read(data)) != -1) {
                            output.write(data, 0, count);
                        }
                        result = "SUCCESS";
                    } else {
                        Logger.e("downloadFile", "downloadFile Exception-->" + conn.getResponseCode() + " " + conn.getResponseMessage());
                    }
                } catch (Exception e) {
                    // Deleting the partial file stops the exists check from treating it as a
                    // finished download next time.
                    report.delete();
                    result = e.toString();
                } finally {
                    // Close errors are ignored so the connection below is still released.
                    try {
                        if (output != null) {
                            output.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException ignored) {
                    }

                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }

        return result;
    }

    /**
     * This method is used for refreshing the page, delete all the cache data from local database and storage.
     */
    @Override
    public void onRefresh() {
        Logger.i(TAG, "onRefresh()");

        // Without a connection or external storage the cache is kept, since it could not be
        // reloaded; only the spinner stops and a toast is shown.
        if (!CommonUtilities.isConnectingToInternet(this) || getExternalFilesDir(null) == null) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            CommonUtilities.showToast(
                    getApplicationContext(),
                    getResources().getString(R.string.internet_connection_error_title)
            );
            return;
        }

        // Deletes this regulation's PDF folder (only if it resolves inside the syllabus folder)
        // and its cached rows. It clears branchList in place so the adapter shows an empty list,
        // then requests page one.
        if (CommonUtilities.isExternalStorageWritable()) {
            String path = getExternalFilesDir(null).getAbsolutePath() + SyllabusFilesActivity.SYLLABUS_FILE_PATH +
                    mUniversityName + "/" + mCourseName + "/" + mRegulationName + "/";

            // deleting directory from storage
            File syllabusFolder = new File(getExternalFilesDir(null).getAbsolutePath() + SyllabusFilesActivity.SYLLABUS_FOLDER_PATH);
            File regulationDir = new File(path);
            if (isInsideFolder(syllabusFolder, regulationDir)) {
                CommonUtilities.deleteDir(regulationDir);
            }

            // creating where clause to delete branches for clicked regulation
            String whereClause = "regulationid = " + DatabaseUtils.sqlEscapeString(String.valueOf(r_id));

            // deleting branches from local DB
            mDbUtil.deleteSyllabusBranches(whereClause, null);

            // stopping swipe refresh animation
            mSwipeRefreshLayout.setRefreshing(false);

            //clearing array list
            branchList.clear();
            // setting empty list to listview
            setAdapterToListView(branchList);

            // branchList is now empty, so downloadBranches sends index 0.
            downloadBranches();
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * Canonical paths resolve ".." and symbolic links before the prefix test. The added separator
     * stops a sibling such as "syllabusX" from matching "syllabus", and the base folder itself
     * returns false. An IOException counts as outside.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    private static void setURLConnectionParams(HttpURLConnection conn) {

        // Both timeouts are 7000 ms. A timeout throws into downloadFile's catch, which deletes the
        // report file and returns the exception text.
        conn.setReadTimeout(7000);
        conn.setConnectTimeout(7000);
        conn.setDoInput(true);
    }

}
