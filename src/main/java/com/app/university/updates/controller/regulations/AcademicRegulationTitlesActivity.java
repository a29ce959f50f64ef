package com.app.university.updates.controller.regulations;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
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
import com.app.university.updates.adapter.RegulationTitlesAdapter;
import com.app.university.updates.locaDB.DBUtil;
import com.app.university.updates.model.AcRegulationTitle;
import com.app.university.updates.services.AdLoader;
import com.app.university.updates.services.ConnectionManager;
import com.app.university.updates.services.ConnectionNotifier;
import com.app.university.updates.services.ConnectionResponse;
import com.app.university.updates.services.FANNativeAdListener;
import com.app.university.updates.utils.CommonUtilities;
import com.app.university.updates.utils.Constants;
import com.app.university.updates.utils.Logger;
import com.app.university.updates.utils.RecyclerItemClickListener;
import com.app.university.updates.utils.VerticalSpaceItemDecoration;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;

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

import org.json.JSONArray;
import org.json.JSONObject;

public class AcademicRegulationTitlesActivity extends AppCompatActivity implements ConnectionNotifier
        , SwipeRefreshLayout.OnRefreshListener{

    static String TAG = AcademicRegulationTitlesActivity.class.getSimpleName();
    public static final String ACADEMIC_REGULATIONS_FILE_NAME_PDF_EXTENSION = ".pdf";
    public static final String ACADEMIC_REGULATIONS_FILE_PATH = "/academicregulations/";
    public static final String ACADEMIC_REGULATIONS_FOLDER_PATH = "/academicregulations";

    private RegulationTitlesAdapter mRegulationTitlesAdapter;
    private ArrayList<AcRegulationTitle> regulationTitles;
    private RecyclerView mRecyclerView;
    private DBUtil mDbUtil;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private AdView fanAdView;

    private String u_id, c_id, r_id, mRegulationName, mUniversityName, mCourseName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_academic_regulation_titles);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mDbUtil = DBUtil.getInstance(this);

        // Show the Up button in the action bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.
                    FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(CommonUtilities.getColor(this,
                    R.color.Pacific_Blue_dark));
        }

        com.google.android.gms.ads.AdView adView = findViewById(R.id.adView);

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

        adView.setAdListener(new AdLoader(this, adView, fanAdView));

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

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
        if (TextUtils.isEmpty(c_id) || TextUtils.isEmpty(u_id) || TextUtils.isEmpty(r_id)) {
            finish();
        }
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);

        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(18f);

        actionBar.setCustomView(textView);
        textView.setText(mRegulationName);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(
                (int) getResources().getDimension(R.dimen.list_divider_1)));

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position >= 0 && regulationTitles != null && position < regulationTitles.size()) {
                    AcRegulationTitle regulationTitle = regulationTitles.get(position);
                    if (regulationTitle.file != null) {
                        new FileDownloadTask(view.getContext()).execute(regulationTitle.file, mUniversityName, mCourseName, mRegulationName);
                    }
                }
            }
        }));
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.Picton_Blue_light,
                R.color.tab_indicator);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        regulationTitles = mDbUtil.getFilesOfRegulation(r_id);
        if (regulationTitles != null && !regulationTitles.isEmpty()) {
            setAdapterToListView(regulationTitles);
        } else {
            downloadRegulations();
        }
    }


    class FileDownloadTask extends AsyncTask<String, Void, String> {
        String streamId, universityName, courseName, regulationName;
        Context mContext;

        public FileDownloadTask(Context context) {
            mContext = context;
        }

        @Override
        protected String doInBackground(String... sUrl) {
            streamId = sUrl[0];
            universityName = sUrl[1];
            courseName = sUrl[2];
            regulationName = sUrl[3];
            String sResponse = "FAIL";
            if (streamId != null) {
                if (CommonUtilities.isExternalStorageWritable()) {
                    sResponse = downloadRegulationFile(mContext, universityName, courseName, streamId, regulationName);
                } else {
                    sResponse = "FAIL";
                }
            }
            if (sResponse.equals("FAIL")) {
                Logger.e("FileDownloadTask Failed Error:");
            }
            return sResponse;
        }

        @Override
        protected void onPostExecute(String response) {
            CommonUtilities.stopProgressLoader();
            if (!response.equals("SUCCESS")) {
                CommonUtilities.showAlertDialog(mContext, "", "Failed to Read File!!");
            } else if (response.equals("SUCCESS")) {
                if (mContext != null && mContext.getExternalFilesDir(null) != null) {
                    if (CommonUtilities.isExternalStorageWritable()) {
                        String fileFolderPath = mContext.getExternalFilesDir(null).getAbsolutePath() +
                                ACADEMIC_REGULATIONS_FILE_PATH + universityName + "/" + courseName +
                                "/" + regulationName + "/";
                        streamId = streamId.replace(ACADEMIC_REGULATIONS_FILE_NAME_PDF_EXTENSION, "");
                        CommonUtilities.openPdfFile(new File(fileFolderPath + streamId + ACADEMIC_REGULATIONS_FILE_NAME_PDF_EXTENSION), mContext);
                    }
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            CommonUtilities.starProgressLoader(mContext, getResources().getString(
                    R.string.pd_please_wait), getResources().getString(
                    R.string.pd_downloading_file));
        }
    }

    public static String downloadRegulationFile(Context mContext,
                                                String universityName,
                                                String courseName,
                                                String streamId,
                                                String regulationName) {
        String sResult = "FAIL";
        if (streamId == null || streamId.isEmpty()) {
            return sResult;
        }
        String streamURL = Constants.BASE_REGULATION_FILE_URL + streamId;
        streamId = streamId.replace(ACADEMIC_REGULATIONS_FILE_NAME_PDF_EXTENSION, "");
        if (CommonUtilities.isExternalStorageWritable()) {
            if (mContext != null && mContext.getExternalFilesDir(null) != null) {
                String fileFolderPath = mContext.getExternalFilesDir(null).getAbsolutePath() +
                        ACADEMIC_REGULATIONS_FILE_PATH + universityName + "/" + courseName + "/" +
                        regulationName + "/";
                HttpURLConnection conn = null;
                InputStream in = null;
                OutputStream out = null;
                File docFile = new File(fileFolderPath + streamId + ACADEMIC_REGULATIONS_FILE_NAME_PDF_EXTENSION);
                File regulationsRoot = new File(
                        mContext.getExternalFilesDir(null).getAbsolutePath() + ACADEMIC_REGULATIONS_FOLDER_PATH);
                if (!isInsideFolder(regulationsRoot, docFile)) {
                    Logger.e(TAG, "Invalid regulation file path-->" + streamId);
                    return sResult;
                }
                if (docFile.exists()) {
                    return "SUCCESS";
                }
                Logger.e(TAG, "streamURL to download-->" + streamURL);
                try {
                    URL url = new URL(streamURL);
                    conn = (HttpURLConnection) url.openConnection();
                    setURLConnectionParams(conn);
                    conn.connect();
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        Logger.e("downloadAcademicCalendarFile", "downloadAcademicCalendarFile " +
                                "Exception-->" + conn.getResponseCode() + " " + conn.getResponseMessage());
                        return sResult;
                    }
                    int fileLength = conn.getContentLength();
                    File mFile = new File(
                            mContext.getExternalFilesDir(null).getAbsolutePath() + ACADEMIC_REGULATIONS_FOLDER_PATH);
                    if (!mFile.exists()) {
                        //Create folder
                        mFile.mkdir();
                    }
                    //University Directory
                    File univFolder = new File(mFile.getPath() + "/" + universityName);
                    if (!univFolder.exists()) {
                        //Create folder
                        univFolder.mkdir();
                    }
                    //Course Directory
                    File courseFolder = new File(univFolder.getPath() + "/" + courseName);
                    if (!courseFolder.exists()) {
                        //Create folder
                        courseFolder.mkdir();
                    }
                    //Regulation Directory
                    File regulationFolder = new File(courseFolder.getPath() + "/" + regulationName);
                    if (!regulationFolder.exists()) {
                        //Create folder
                        regulationFolder.mkdir();
                    }
                    // Download the file
                    in = conn.getInputStream();
                    // Content length is unknown (-1) or zero for some responses
                    byte[] buffer = new byte[fileLength > 0 ? fileLength : 8192];
                    // open the output stream to write file
                    out = new FileOutputStream(docFile);
                    int length;
                    while ((length = in.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                    }
                    sResult = "SUCCESS";
                } catch (Exception e) {
                    docFile.delete();
                    sResult = e.toString();
                } finally {
                    try {
                        if (out != null) {
                            out.close();
                        }
                        if (in != null) {
                            in.close();
                        }
                    } catch (IOException ignored) {
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }
        return sResult;
    }

    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private static void setURLConnectionParams(HttpURLConnection mConn) {
        mConn.setReadTimeout(7000);
        mConn.setConnectTimeout(7000);
        mConn.setDoInput(true);
    }

    private void downloadRegulations() {
        Map<Object, Object> params = new HashMap<Object, Object>();
        // request parameters
        params.put("c_id", c_id);
        params.put("u_id", u_id);
        params.put("r_id", r_id);

        String REQ_CANCEL_KEY = "110";
        ConnectionManager mCm = new ConnectionManager(this, this);
        mCm.cancelRequest(REQ_CANCEL_KEY);
        mCm.serviceApiwithParams(110, "http://www.regulations-host.example/services/v1/getRegulations.php", params, true);
    }

    private void setAdapterToListView(ArrayList<AcRegulationTitle> regulationTitles) {
        if (mRegulationTitlesAdapter == null) {
            mRegulationTitlesAdapter = new RegulationTitlesAdapter(regulationTitles, this);
            mRecyclerView.setAdapter(mRegulationTitlesAdapter);
        } else {
            mRegulationTitlesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailureResponse(String sResponse) {
        CommonUtilities.stopProgressLoader();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (sResponse != null) {
            CommonUtilities.showToast(getApplicationContext(), sResponse);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        Logger.i(TAG, "onRefresh()");
        if (CommonUtilities.isConnectingToInternet(this)) {
            if (CommonUtilities.isExternalStorageWritable()) {
                String filePath = getExternalFilesDir(null).getAbsolutePath() + ACADEMIC_REGULATIONS_FILE_PATH + mUniversityName + "/" + mCourseName +
                        "/" + mRegulationName + "/";
                File file = new File(filePath);

                CommonUtilities.deleteDir(file);
                String whereClause = "regulationid = \'" + r_id + "\'";
                mDbUtil.deleteAcademicRegulationFiles(whereClause, null);
                mSwipeRefreshLayout.setRefreshing(false);

                regulationTitles.clear();
                setAdapterToListView(regulationTitles);

                downloadRegulations();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } else {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            CommonUtilities.showToast(getApplicationContext(), getResources().getString(R.string.internet_connection_error_title));
        }
    }

    @Override
    public void onSuccessResponse(Object mConnectionResponse) {
        try {
            if (mConnectionResponse instanceof ConnectionResponse) {
                ConnectionResponse mConResponse = (ConnectionResponse) mConnectionResponse;
                JSONObject mJsonObject;
                Logger.i(TAG, mConResponse.response);
                if (mConResponse.reqKey.equals("110")) {
                    if (CommonUtilities.isJSONObject(mConResponse.response)) {
                        mJsonObject = new JSONObject(mConResponse.response);
                        int success = mJsonObject.optInt("success");
                        if (success == 1) {
                            JSONArray jsonArray = mJsonObject.optJSONArray("regulations");
                            AcRegulationTitle regulationTitle;
                            JSONObject mRegulation;
                            if (regulationTitles == null) {
                                regulationTitles = new ArrayList<>();
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                mRegulation = jsonArray.optJSONObject(i);
                                regulationTitle = new AcRegulationTitle();
                                regulationTitle.id = mRegulation.optString("id");
                                regulationTitle.title = mRegulation.optString("title");
                                regulationTitle.file = mRegulation.optString("file");
                                regulationTitle.added_date = Timestamp.valueOf(mRegulation.optString("added_date"));
                                mDbUtil.insertAcademicRegulationFile(regulationTitle, r_id);
                                regulationTitles.add(regulationTitle);
                            }
                            setAdapterToListView(regulationTitles);
                        } else if (success == 0 && mJsonObject.optString("message") != null) {
                            CommonUtilities.showAlertDialog(this, "", mJsonObject.optString("message"));
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Opps! Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        CommonUtilities.stopProgressLoader();
    }
}
