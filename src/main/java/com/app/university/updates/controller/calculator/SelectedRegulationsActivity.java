/*
 * Android screen that lists saved regulations and, on a tap, opens the percentage summary for that
 * regulation or first collects the user's details. The list comes from an intent extra, or is
 * rebuilt by matching a comma-separated shared preference against the regulations held in a local
 * calculator database. On submit the dialog stores one user and one row per semester, and removes
 * the user again if any semester row fails. Leaving while online goes through an interstitial:
 * AdMob first, with Audience Network loaded only when AdMob fails to load. The close callbacks of
 * both ads close the database and return to the landing screen.
 */
package com.app.university.updates.controller.calculator;

import android.app.Dialog;
import android.content.Intent;
import android.database.SQLException;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.university.updates.AppController;
import com.app.university.updates.LandingActivity;
import com.app.university.updates.R;
import com.app.university.updates.adapter.SelectedRegulationsAdapter;
import com.app.university.updates.locaDB.JNTU_CalculatorDB;
import com.app.university.updates.model.CourseVO;
import com.app.university.updates.model.PCRegulationVO;
import com.app.university.updates.model.PCSemisterVO;
import com.app.university.updates.model.UniversityVO;
import com.app.university.updates.model.UserSemisterVO;
import com.app.university.updates.model.UserVO;
import com.app.university.updates.services.AdLoader;
import com.app.university.updates.services.FANNativeAdListener;
import com.app.university.updates.utils.CommonUtilities;
import com.app.university.updates.utils.Logger;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One instance serves as the click listener for the dialog buttons and as the text watcher for all
 * three dialog fields, so those callbacks read the activity's current dialog fields.
 */
public class SelectedRegulationsActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher {

    /**
     * Region → course → regulation tree read from the database; it is set only on the landing path
     * and only when the query returns a non-empty list.
     */
    ArrayList<UniversityVO> regionsArr;
    /**
     * Backing list for the adapter; it comes from the intent on the regulations-list path and is
     * built from the saved preference on the landing path.
     */
    ArrayList<PCRegulationVO> regulationsSelectedList;
    SelectedRegulationsAdapter listAdapter;

    private ListView selecteditemslistview;
    /**
     * Replaced each time a regulation without a user is tapped; onClick and
     * checkvalidationsofUserInfo always act on the most recently shown dialog and its fields.
     */
    private Dialog dialog;
    /**
     * Set on every item click; onClick and insertUserSemisters read it later, so it must stay the
     * regulation whose dialog is open.
     */
    private PCRegulationVO selectedRegulation;
    private EditText et_ht_number, et_username, et_user_branch;
    /**
     * Simple class name of the launching activity, taken from the "FROM" extra; it picks where the
     * list comes from.
     */
    private String fromActivity;
    JNTU_CalculatorDB calDB;
    private com.google.android.gms.ads.AdView mAdView;
    private com.facebook.ads.AdView fanAdView;
    private com.google.android.gms.ads.InterstitialAd interstitialAd; // google InterstitialAd
    private InterstitialAd fanInterstitialAd; // fan interstitial
    /**
     * Minimum milliseconds between interstitial displays, from remote config; loadInterstitial
     * compares it with the time stored under "pref_check_interstitial".
     */
    private long fullScreenAdTimeLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_selected_regulations);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setSupportActionBar(toolbar);
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle("Selected Regulations");
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.Pacific_Blue_dark));
        }


        // Must be read before loadInterstitial is called below, because that method compares
        // against it.
        fullScreenAdTimeLimit = AppController.getInstance().getFirebaseRemoteConfig().getLong("full_screen_ad_time");

        // A single try wraps the whole setup, so an exception at any step skips every later step,
        // including binding the list. The Error thrown for a failed createDataBase is not an
        // Exception, so this catch does not handle it and it leaves onCreate.
        try {
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.interstitials_ad_unit_id));
            fanInterstitialAd = new InterstitialAd(this, getString(R.string.fan_interstitials_ad_unit_id));
            // Closing the AdMob ad closes the database and returns to the landing screen with
            // CLEAR_TOP. A failed AdMob load starts the Audience Network load, so that ad is only
            // ever requested after an AdMob failure.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    if (calDB != null) {
                        calDB.close();
                    }

                    startActivity(new Intent(getApplicationContext(),
                            LandingActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Logger.e("onAdFailedToLoad--> " + loadAdError.getMessage());

                    // fall back to the FAN interstitial
                    fanInterstitialAd.loadAd(
                            fanInterstitialAd.buildLoadAdConfig()
                                    .withAdListener(fanInterstitialAdListener)
                                    .build());
                }

                @Override
                public void onAdLoaded() {
                    Logger.e("onAdLoaded--> ");
                }

            });
            // May skip the request when an interstitial was shown within fullScreenAdTimeLimit;
            // showInterstitial then finds nothing loaded and navigates directly.
            loadInterstitial();

            // for Admob
            mAdView = findViewById(R.id.adView);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            mAdView.loadAd(adRequest);

            // for Facebook Audience network ad
            if (AppController.getInstance().getFirebaseRemoteConfig().getBoolean("is_fan_banner_ad")) {
                fanAdView = new com.facebook.ads.AdView(this, getString(R.string.fan_ad_unit_id), AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = findViewById(R.id.fan_banner_container);
                adContainer.addView(fanAdView);
            } else {
                NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fan_native_ad_unit_id));
                nativeBannerAd.loadAd(
                        nativeBannerAd.buildLoadAdConfig()
                                .withAdListener(new FANNativeAdListener(SelectedRegulationsActivity.this, nativeBannerAd))
                                .build());
            }

            mAdView.setAdListener(new AdLoader(SelectedRegulationsActivity.this, mAdView, fanAdView));

            getfindViews();

            // Assumes the launcher always supplies extras with "FROM"; the value decides between
            // the two list sources below.
            fromActivity = getIntent().getExtras().getString("FROM");

            // The database must be created and opened here, before the landing branch queries it
            // and before the adapter and item clicks receive it.
            calDB = new JNTU_CalculatorDB(this);
            try {
                calDB.createDataBase();
            } catch (Exception e) {
                throw new Error("Unable to create database");
            }
            try {
                calDB.openDataBase();
            } catch (SQLException sqle) {
                throw sqle;
            }

            // If "FROM" matches neither name, regulationsSelectedList stays null and is handed to
            // the adapter as null.
            if (fromActivity.equals(RegulationsListActivity.class.getSimpleName())) {
                regulationsSelectedList = getIntent().getParcelableArrayListExtra("regulations");
            } else if (fromActivity.equals(LandingActivity.class.getSimpleName())) {

                regulationsSelectedList = new ArrayList<PCRegulationVO>();

                Toast toast;
                // A missing preference means no regulations were saved; the list is then left
                // empty and a toast says so.
                if (CommonUtilities.getStringvalueFromSharedPref(getApplicationContext(), "SelectedRegulation") != null) {

                    ArrayList<UniversityVO> regionsList = calDB.getAllRegionsCoursesAndRegulations();
                    if (regionsList != null && !regionsList.isEmpty()) {
                        regionsArr = regionsList;
                    } else {
                        toast = Toast.makeText(getApplicationContext(), "No Records found", Toast.LENGTH_SHORT);
                        toast.show();
                    }

                    // Rechecks the same key as the outer condition, so this branch always runs
                    // when the outer one does.
                    if (CommonUtilities.getStringvalueFromSharedPref(getApplicationContext(), "SelectedRegulation") != null) {

                        String separator = ",";
                        String savedRegulations = CommonUtilities.getStringvalueFromSharedPref(getApplicationContext(), "SelectedRegulation");


                        // For example, "a,b" yields ["a","b"]; each piece is compared with
                        // regulation ids as written, without trimming spaces.
                        String[] selectedRegulations = savedRegulations.split(separator);


                        // Output order follows the saved order. Matching ignores case. A saved id
                        // that appears twice, or a regulation id found under several courses, adds
                        // an entry for each match. When regionsArr is null, nothing is added and
                        // the list stays empty.
                        for (String selectedReg : selectedRegulations) {
                            if (regionsArr != null) {

                                for (UniversityVO region : regionsArr) {
                                    ArrayList<CourseVO> coursesArr = region.coursesArr;

                                    for (CourseVO course : coursesArr) {
                                        for (PCRegulationVO regulation : course.regulations_arr) {
                                            if (selectedReg.equalsIgnoreCase(regulation.reg_id)) {
                                                regulationsSelectedList.add(regulation);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    toast = Toast.makeText(getApplicationContext(), "No Regulations Saved", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }

            // The adapter receives the same database handle used by this activity.
            listAdapter = new SelectedRegulationsAdapter(this, regulationsSelectedList, calDB);
            selecteditemslistview.setAdapter(listAdapter);

            selecteditemslistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Stored in the field so the dialog's submit handler knows which regulation it
                    // belongs to.
                    selectedRegulation = (PCRegulationVO) adapterView.getItemAtPosition(position);

                    // Users are looked up by regulation id, so at most one stored user per
                    // regulation decides whether the dialog is needed.
                    boolean isUserExists = calDB.isUserExists(selectedRegulation.reg_id);

                    if (isUserExists) {
                        startActivity(new Intent(getApplicationContext(), PercenatgeSummaryActivity.class).putExtra("regulation", selectedRegulation));
                    } else {
                        dialog = new Dialog(SelectedRegulationsActivity.this);
                        dialog.setContentView(R.layout.layout_custom_dialog);
                        dialog.setTitle("User Info...");

                        et_ht_number = (EditText) dialog.findViewById(R.id.et_user_hallticket);
                        et_username = (EditText) dialog.findViewById(R.id.et_user_name);
                        et_user_branch = (EditText) dialog.findViewById(R.id.et_user_branch);

                        // Edits in any of the three fields clear the hall-ticket, name and branch
                        // errors.
                        et_user_branch.addTextChangedListener(SelectedRegulationsActivity.this);
                        et_ht_number.addTextChangedListener(SelectedRegulationsActivity.this);
                        et_username.addTextChangedListener(SelectedRegulationsActivity.this);

                        Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
                        Button btnSubmit = (Button) dialog.findViewById(R.id.btn_submit);

                        btnCancel.setOnClickListener(SelectedRegulationsActivity.this);
                        btnSubmit.setOnClickListener(SelectedRegulationsActivity.this);

                        dialog.show();
                        // The layout is set after show() so the dialog window fills the screen
                        // width and wraps its height.
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialised with the instance, so it already exists when AdMob's onAdFailedToLoad uses it.
     * Dismissal mirrors AdMob's onAdClosed. Errors are only logged, and since showInterstitial
     * shows only a loaded ad, a failed load means navigation happens there instead.
     */
    private InterstitialAdListener fanInterstitialAdListener = new InterstitialAdListener() {

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            // Interstitial ad displayed callback
            Logger.e("Interstitial ad displayed.");
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            // Interstitial dismissed callback
            Logger.e("Interstitial ad dismissed.");

            // Closed before leaving, because finish() follows and the landing screen does not use
            // this handle.
            if (calDB != null) {
                calDB.close();
            }

            startActivity(new Intent(getApplicationContext(),
                    LandingActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // Ad error callback
            Logger.e("Interstitial ad failed to load: " + adError.getErrorMessage());
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Interstitial ad is loaded and ready to be displayed
            Logger.e("Interstitial ad is loaded and ready to be displayed!");
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Ad clicked callback
            Logger.e("Interstitial ad clicked!");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Ad impression logged callback
            Logger.e("Interstitial ad impression logged!");
        }
    };

    /**
     * Must run before the adapter is set, since setAdapter needs the list view.
     */
    private void getfindViews() {

        selecteditemslistview = (ListView) findViewById(R.id.lv_selected_regulations);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.percentage_selected_regulations, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up button, or an item with id 0, goes through onBackPressed and returns false. Any
        // other item opens RegionsNCoursesActivityForPC with FROM set to this class's name, then
        // falls through to the default handling.
        if (item.getItemId() == android.R.id.home || item.getItemId() == 0) {
            onBackPressed();
            return false;
        } else {
            startActivity(new Intent(getApplicationContext(), RegionsNCoursesActivityForPC.class).putExtra("FROM", SelectedRegulationsActivity.class.getSimpleName()));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // When online, navigation is left entirely to showInterstitial and the default back
        // handling is not called. The database is closed later by the ad callbacks or onDestroy.
        if (CommonUtilities.isConnectingToInternet(getApplicationContext())) {
            showInterstitial();
        } else {
            // close database connection
            if (calDB != null)
                calDB.close();

            super.onBackPressed();
        }
    }

    public void loadInterstitial() {
        // Time of the last displayed interstitial, written by showInterstitial only when an ad is
        // actually shown.
        long llastTimeDisplayed = CommonUtilities.getLongValueFromSharedPref(SelectedRegulationsActivity.this, "pref_check_interstitial");
        long now = System.currentTimeMillis();

        // Example: with a limit of 60000 ms and an ad shown 30000 ms ago, 30000 < 60000, so no
        // request is made.
        if ((now - llastTimeDisplayed) < fullScreenAdTimeLimit) {
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * AdMob is preferred when both ads are loaded. When an ad is shown, the timestamp is saved and
     * navigation waits for that ad's close callback. With no loaded ad, or offline, the screen
     * goes straight to the landing activity and the database is left for onDestroy to close.
     */
    public void showInterstitial() {

        if (CommonUtilities.isConnectingToInternet(getApplicationContext())) {
            if (interstitialAd.isLoaded() || fanInterstitialAd.isAdLoaded()) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    fanInterstitialAd.show();
                }

                CommonUtilities.putLongValueFromSharedPref(this, "pref_check_interstitial", System.currentTimeMillis());
            } else {
                startActivity(new Intent(getApplicationContext(), LandingActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        } else {
            startActivity(new Intent(getApplicationContext(), LandingActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        }
    }


    @Override
    public void onClick(View view) {

        // Cancel only closes the dialog. Submit proceeds only when validation passes, and
        // otherwise leaves the field errors visible.
        switch (view.getId()) {
            case R.id.btn_cancel:
                dialog.cancel();
                break;

            case R.id.btn_submit:

                if (checkvalidationsofUserInfo()) {
                    UserVO user = new UserVO();

                    user.user_branch = et_user_branch.getText().toString();
                    // Upper-cased with the English locale, so the stored hall ticket does not
                    // depend on the device language.
                    user.user_ht_no = et_ht_number.getText().toString().toUpperCase(Locale.ENGLISH);
                    user.user_name = et_username.getText().toString();
                    user.user_regulation = selectedRegulation.reg_id;
                    user.user_sem_max_credits = selectedRegulation.reg_max_credits;

                    // Rechecked at submit time; if a user already exists for this regulation,
                    // nothing is inserted and the summary opens.
                    if (!calDB.isUserExists(user.user_regulation)) {
                        boolean userInserted = calDB.insertNewUser(user);
                        if (userInserted) {
                            // The stored user is read back, and its uid is what
                            // insertUserSemisters writes into every semester row.
                            UserVO savedUser = calDB.getUserByRegulationId(selectedRegulation.reg_id);
                            if (savedUser != null) {
                                boolean success = insertUserSemisters(savedUser);
                                if (success) {
                                    startActivity(new Intent(getApplicationContext(), PercenatgeSummaryActivity.class).putExtra("regulation", selectedRegulation));
                                } else {
                                    // Every failure path returns before the dismiss below, so the
                                    // dialog stays open for another try. This path shows no toast;
                                    // the user and the semesters stored so far are removed first.
                                    calDB.deleteUserById(calDB.getUserByRegulationId(selectedRegulation.reg_id));
                                    return;
                                }
                            } else {
                                // Reached when the user was inserted but cannot be read back; the
                                // inserted user row is not removed on this path.
                                Toast.makeText(getApplicationContext(), "failed to save User Semisters", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Failed to save user info.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        startActivity(new Intent(getApplicationContext(), PercenatgeSummaryActivity.class).putExtra("regulation", selectedRegulation));
                    }
                    // Only reached after a successful save or when the user already existed; every
                    // failure branch returns earlier.
                    dialog.dismiss();
                }
                break;
        }
    }

    /**
     * Inserts one user-semester row per semester of selectedRegulation and stops at the first
     * failed insert. Rows inserted before a failure remain stored until onClick removes them with
     * the user. Success means the stored count for the user equals the semester count. For
     * example, with 8 semesters and a failure on the 6th, the count is 5 and the result is false.
     * With no semesters, 0 equals 0 and the result is true.
     */
    private Boolean insertUserSemisters(UserVO selecteduser) {
        ArrayList<PCSemisterVO> semisters = selectedRegulation.semistersArray;
        for (PCSemisterVO pcSemisterVO : semisters) {
            UserSemisterVO uSemVo = new UserSemisterVO();
            uSemVo.sem_name = pcSemisterVO.semister;
            uSemVo.pc_sem_id = pcSemisterVO.sem_id;
            uSemVo.sem_uid = selecteduser.uid;
            // The loop stops at the first false result, so later semesters are never attempted.
            boolean inserted = calDB.insertNewUserSemister(uSemVo);
            if (!inserted) {
                Logger.e(getClass().getName(), "insertNewUserSemister() insertion failed");
                break;
            }
        }

        if (calDB.getExistedUserSemistersCountByUserId(selecteduser.uid) == semisters.size()) {
            return true;
        }
        return false;
    }

    /**
     * Fields are checked in the order name, branch, hall ticket, and only the first failing field
     * gets an error. The hall ticket must be exactly 10 characters, so 9 or 11 fails. Before any
     * dialog has been shown the fields are null, and the result is false with no errors set.
     */
    private Boolean checkvalidationsofUserInfo() {
        Boolean result = false;

        if (et_ht_number != null && et_username != null && et_user_branch != null) {
            if (et_username.length() > 0) {
                if (et_user_branch.length() > 0) {
                    if (et_ht_number.length() == 10) {
                        result = true;
                    } else {
                        et_ht_number.setError("Invalid HallTicket Number");
                    }
                } else {
                    et_user_branch.setError("Please Enter your Branch");
                }
            } else {
                et_username.setError("Please Enter your Name");
            }
        }
        return result;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Every edit clears all three errors at once. The listeners are added only after the
        // fields are assigned, so they are never null here.
        et_ht_number.setError(null);
        et_username.setError(null);
        et_user_branch.setError(null);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }


    @Override
    public void onPause() {
        // The AdMob banner is paused and resumed with the activity so it does not refresh while
        // the screen is hidden.
        mAdView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAdView.resume();
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    protected void onDestroy() {

        // Releases the banners and the Audience Network interstitial, and closes the database. The
        // handle may already have been closed by the back or ad-dismiss paths before this close
        // runs.
        mAdView.destroy();

        if (fanAdView != null) {
            fanAdView.destroy();
        }

        // fan interstitial ad
        if (fanInterstitialAd != null) {
            fanInterstitialAd.destroy();
        }

        // close database connection
        if (calDB != null)
            calDB.close();

        super.onDestroy();
    }
}
