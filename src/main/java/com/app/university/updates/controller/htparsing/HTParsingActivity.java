/*
 * Takes a 10-character hall ticket number, cuts it into fixed positions and checks each slice
 * against lookup tables in a local SQLite database opened through JNTU_HT_Parsing. It then shows
 * the matched names, or an error on the input field. The region picked in the spinner feeds the
 * regulation and branch lookups, so parsing is refused while the "Select" entry is shown.
 * validateHTNumber runs the checks in a fixed order, and each check stores its matches in
 * htparseInfo for later checks and for setAllinfo. Banner and interstitial ads load in onCreate,
 * and pressing back shows the interstitial, when it is loaded and the device is online, before
 * returning to LandingActivity.
 */
package com.app.university.updates.controller.htparsing;

import android.content.Intent;
import android.database.SQLException;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.university.updates.AppController;
import com.app.university.updates.LandingActivity;
import com.app.university.updates.R;
import com.app.university.updates.locaDB.JNTU_HT_Parsing;
import com.app.university.updates.model.BranchCodeVO;
import com.app.university.updates.model.CourseCodeVO;
import com.app.university.updates.model.CourseTypeVO;
import com.app.university.updates.model.RegulationVO;
import com.app.university.updates.services.AdLoader;
import com.app.university.updates.services.FANNativeAdListener;
import com.app.university.updates.utils.CommonUtilities;
import com.app.university.updates.utils.Constants;
import com.app.university.updates.utils.Logger;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.HashMap;

public class HTParsingActivity extends AppCompatActivity implements
        TextWatcher, AdapterView.OnItemSelectedListener {
    /**
     * Only assigned when the remote config flag "is_fan_banner_ad" is true; otherwise it stays
     * null, which is why onDestroy checks it and AdLoader may receive null.
     */
    private AdView fanAdView;
    /**
     * Created and loaded in onCreate; its onAdClosed callback is what finally navigates back to
     * LandingActivity after the ad is shown.
     */
    private InterstitialAd interstitialAd;

    /**
     * Hallticket String
     */
    private EditText hallticket;

    /**
     * Parse Button
     */
    private Button parse_btn;

    /**
     * HashMap to store all parsed values
     */
    private HashMap<String, String> htparseInfo = new HashMap<String, String>();

    /**
     * SQLite Database
     */
    private JNTU_HT_Parsing localDB;

    /**
     * Parse Keys
     */
    private static final String KEY_REGULATION = "regulation";
    /**
     * Keys into htparseInfo: the type lookup writes KEY_TYPE_OF_COURSE_CODE, which the regulation
     * lookup reads, and the course lookup writes KEY_COURSE_CODE, which the branch lookup reads.
     * Entries are only overwritten on a successful lookup and are never removed.
     */
    private static final String KEY_TYPE_OF_COURSE_CODE = "typeofcoursecode";
    private static final String KEY_TYPE_OF_COURSE_NAME = "typeofcoursename";
    private static final String KEY_COURSE_CODE = "coursecode";
    private static final String KEY_COURSE_NAME = "coursename";
    private static final String KEY_BRANCH_CODE = "branchcode";
    private static final String KEY_BRANCH_NAME = "branchname";
    private static final String KEY_COLLEGE_CODE = "collegecode";
    private static final String KEY_YEAR_OF_JOINING = "yearofjoining";

    /**
     * TextView for displaying parsed Hallticket Details
     */
    private TextView tv_year_of_admission;
    /**
     * tv_selected_regions only ever gets the fixed "Region : " label; the other views are filled
     * by setAllinfo and blanked by clearAllInfo.
     */
    private TextView tv_course_code;
    private TextView tv_student_sno;
    private TextView tv_type_of_course;
    private TextView tv_college_code;
    private TextView tv_branch_code;
    private TextView tv_selected_regions;
    private TextView tv_regulation;

    /**
     * Variable to store split values of Hallticket
     */
    private String year_of_admission;
    /**
     * Slices of the number by position: chars 0-1 year (prefixed with "20"), 2-3 college, 4 course
     * type, 5 course, 6-7 branch, 8-9 serial. For example "15AB1A0501" gives 2015, AB, 1, A, 05,
     * 01.
     */
    private String course_code;
    private String branch_code;
    private String student_sno;
    private String type_of_course;
    private String college_code;

    /**
     * Regions Spinner
     */
    private Spinner regionsSpinner;
    /**
     * Holds the spinner position (1, 2 or 3) as a string, read back from shared preferences. It
     * stays null until a real region is picked, and choosing position 0 leaves the previous value
     * in place.
     */
    private String selected_regionid;
    private com.google.android.gms.ads.AdView mAdView;

    /**
     * Clear the Parsing Textviews
     */
    private void clearAllInfo() {
        // Blanks only the displayed results and the error; htparseInfo and the slice fields keep
        // their last values.
        tv_year_of_admission.setText("");
        tv_college_code.setText("");
        tv_type_of_course.setText("");
        tv_course_code.setText("");
        tv_branch_code.setText("");
        tv_student_sno.setText("");
        tv_regulation.setText("");
        hallticket.setError(null);

    }

    /**
     * Finds textviews and set textwatcher
     */
    private void getFindViews() {
        // The activity is its own TextWatcher: each edit clears old results, and reaching 10
        // characters hides the keyboard.
        hallticket = (EditText) findViewById(R.id.et_ht_num);
        hallticket.addTextChangedListener(this);
        parse_btn = (Button) findViewById(R.id.btn_parse);

        tv_year_of_admission = (TextView) findViewById(R.id.tv_admition_year);
        tv_college_code = (TextView) findViewById(R.id.tv_college_code);
        tv_type_of_course = (TextView) findViewById(R.id.tv_type_of_course);
        tv_course_code = (TextView) findViewById(R.id.tv_course_code);
        tv_branch_code = (TextView) findViewById(R.id.tv_branch_code);
        tv_student_sno = (TextView) findViewById(R.id.tv_student_sno);

        tv_selected_regions = (TextView) findViewById(R.id.tv_selected_regions);
        tv_regulation = (TextView) findViewById(R.id.tv_regulation);

        regionsSpinner = (Spinner) findViewById(R.id.spinner_selected_regions);
        // The activity also handles spinner selection; any change there resets the entered number
        // and the results.
        regionsSpinner.setOnItemSelectedListener(this);

    }

    /**
     * Sets all Hallticket Parsed Values into textfields
     */
    private void setAllinfo() {
        // All map keys read here have been filled by the four lookups before validateHTNumber
        // calls this, and the serial comes from the student_sno field, not the map. Exceptions are
        // only printed, so any views set before the failure keep their new text.
        try {
            tv_regulation.setText("Regulation : "
                    + htparseInfo.get(KEY_REGULATION));
            tv_year_of_admission.setText("Year Of Admission : "
                    + htparseInfo.get(KEY_YEAR_OF_JOINING));
            tv_college_code.setText("College Code : "
                    + htparseInfo.get(KEY_COLLEGE_CODE));
            tv_type_of_course.setText("Type Of Course : "
                    + htparseInfo.get(KEY_TYPE_OF_COURSE_NAME));
            tv_course_code.setText("Course Name : "
                    + htparseInfo.get(KEY_COURSE_NAME));
            tv_branch_code.setText("Branch Name : "
                    + htparseInfo.get(KEY_BRANCH_NAME));
            tv_student_sno.setText("Student SNo : " + student_sno);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows invalid Hallticket MSG
     */
    private void showInvalidHTErrorMsg() {
        // The error stays until the text changes or a region is picked, because both paths go
        // through clearAllInfo.
        hallticket.setError("Please Enter Valid HallTicket Number");
    }

    /**
     * Validates Branch code with RegionId, Course Code and Branch Code
     */
    private boolean validateBranchCode(String branchcode) {
        // Must run after validateCourseCode, since the query uses the course code that method
        // stored, together with the selected region id. On a match the database's branch code and
        // name replace any earlier ones.
        BranchCodeVO branchCodeVO = new BranchCodeVO();
        branchCodeVO.branchcode = branchcode;
        branchCodeVO.coursecode = htparseInfo.get(KEY_COURSE_CODE);
        branchCodeVO.regionid = selected_regionid;

        BranchCodeVO matchedBranch = localDB
                .getBranchVObyRegionId_brcode_coursecode(branchCodeVO);
        if (matchedBranch == null) {
            return false;
        } else {
            htparseInfo.put(KEY_BRANCH_CODE, matchedBranch.branchcode);
            htparseInfo.put(KEY_BRANCH_NAME, matchedBranch.bname);
            return true;
        }

    }

    /**
     * Validates course code
     */
    private Boolean validateCourseCode(String courseCode) {
        // courseCode is the single uppercased character at position 5; a match stores the
        // database's code and name.
        CourseCodeVO codeVO = localDB.getCourseCodeVObyCourseCode(courseCode);

        if (codeVO == null) {
            return false;
        } else {
            htparseInfo.put(KEY_COURSE_CODE, codeVO.coursecode);
            htparseInfo.put(KEY_COURSE_NAME, codeVO.coursename);

            return true;
        }
    }

    /**
     * Validates Entire Hallticket Number by Selecting required values
     */
    private void validateHTNumber() {
        // Any length other than exactly 10 skips every lookup and falls through to the error
        // message at the end.
        if (hallticket.getText().length() == 10) {
            // Returns silently, with no error shown, only when all four table checks report empty;
            // if just some are empty, parsing goes on and the lookups fail normally.
            if (localDB.isRegulationTableEmpty() && localDB.isBranchCodesEmpty()
                    && localDB.isCourseCodesEmpty()
                    && localDB.isCourseTypesEmpty()) {
                Logger.e("HT Parsing :", "Some table is empty");
                return;
            }
            // Position 4 is the course type; uppercasing lets a lowercase letter match the stored
            // id.
            type_of_course = ""
                    + (hallticket.getText().charAt(4));
            type_of_course = type_of_course.toUpperCase();
            if (validateTypeofCourse(type_of_course)) {
                // The first two characters get a "20" prefix, so "15" becomes "2015"; the year is
                // checked together with the type found just before.
                year_of_admission = "20"
                        + hallticket.getText().subSequence(0, 2).toString();
                year_of_admission = year_of_admission.toUpperCase();
                if (validateyearofAdmission(year_of_admission)) {
                    // Position 5 is read only after the regulation check passes, and that check
                    // reads the same character on its own.
                    course_code = ""
                            + (hallticket.getText().charAt(5));
                    course_code = course_code.toUpperCase();
                    if (validateCourseCode(course_code)) {
                        // subSequence end indexes are exclusive, so 6 to 8 takes two characters,
                        // the branch code.
                        branch_code = hallticket.getText().subSequence(6, 8)
                                .toString();
                        branch_code = branch_code.toUpperCase();
                        if (validateBranchCode(branch_code)) {
                            // The serial (positions 8-9) and college code (positions 2-3) are
                            // copied as typed, with no database check.
                            student_sno = hallticket.getText()
                                    .subSequence(8, 10).toString();
                            student_sno = student_sno.toUpperCase();

                            college_code = hallticket.getText()
                                    .subSequence(2, 4).toString();
                            college_code = college_code.toUpperCase();
                            htparseInfo.put(KEY_COLLEGE_CODE, college_code);
                            // Results appear only when all four lookups succeed; the return skips
                            // the error below.
                            setAllinfo();
                            return;
                        }
                    }
                }
            }
        }

        // Reached on wrong length or on the first failed lookup; values stored by earlier
        // successful checks stay in htparseInfo and the fields.
        showInvalidHTErrorMsg();

    }

    /**
     * Validates Type of course
     */
    private Boolean validateTypeofCourse(String coursetypeId) {
        // coursetypeId is one uppercased character; a match stores the type code, which the
        // regulation query then uses as its entry type, and the type name for display.
        CourseTypeVO courseTypeVOObj = localDB
                .getCourseTypeVObytypeId(coursetypeId);
        if (courseTypeVOObj == null) {
            return false;
        } else {
            htparseInfo.put(KEY_TYPE_OF_COURSE_CODE,
                    courseTypeVOObj.course_type_code);
            htparseInfo.put(KEY_TYPE_OF_COURSE_NAME,
                    courseTypeVOObj.course_type_name);
            return true;
        }

    }

    /**
     * Validates year of admission
     */
    private Boolean validateyearofAdmission(String year) {
        // The query combines year, entry type, region and course character, so the same year can
        // map to different regulations per region or course type.
        RegulationVO regulationVO = new RegulationVO();
        regulationVO.year = year;
        regulationVO.entrytype = htparseInfo.get(KEY_TYPE_OF_COURSE_CODE);
        regulationVO.regionid = selected_regionid;
        // Reads position 5 straight from the text because validateCourseCode has not yet run and
        // course_code may still hold a previous number's value.
        regulationVO.course_code = String
                .valueOf(hallticket.getText().charAt(5)).toUpperCase();

        RegulationVO matchedRegulation = localDB
                .getRegulationVObyRegionId_Year_coursetypeid_Course_code(regulationVO);
        if (matchedRegulation == null) {
            return false;
        } else {
            // The stored year is the database row's value, and setAllinfo shows it as the year of
            // admission.
            htparseInfo.put(KEY_REGULATION, matchedRegulation.regulation);
            htparseInfo.put(KEY_YEAR_OF_JOINING, matchedRegulation.year);
            return true;
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires on every edit, including the programmatic setText("") in onItemSelected, so
        // results never stay shown for a number that has since changed.
        clearAllInfo();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    /**
     * Loads Interstitial Ad
     */
    public void loadInterstitial() {
        // Called once from onCreate; nothing here loads a new ad after one has been shown or
        // failed.
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE");
        AdRequest adRequest = builder.build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // When online, showInterstitial decides whether to show the ad or leave at once; offline
        // it returns to LandingActivity directly, clearing activities above it.
        if (CommonUtilities.isConnectingToInternet(getApplicationContext())) {
            showInterstitial();
        } else {
            startActivity(new Intent(getApplicationContext(),
                    LandingActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hallticketparsing);

        // Loading starts at creation so the ad has time to be ready by the time back is pressed.
        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitials_ad_unit_id));

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdClosed() {
                // Leaving after the ad is closed completes the back navigation that
                // showInterstitial began.
                startActivity(new Intent(getApplicationContext(),
                        LandingActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });

        loadInterstitial();


        mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);

        // Create an ad request.
        AdRequest.Builder builder = new AdRequest.Builder();
        // This banner request carries no test device, unlike the interstitial request.
        AdRequest adRequest = builder.build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);

        // The remote config flag picks either a FAN banner placed in fan_banner_container or a FAN
        // native banner handled by FANNativeAdListener.
        if(AppController.getInstance().getFirebaseRemoteConfig().getBoolean("is_fan_banner_ad")) {
            fanAdView = new AdView(this,
                    getString(R.string.fan_ad_unit_id),
                    AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.fan_banner_container);

            adContainer.addView(fanAdView);
        } else {
            NativeBannerAd nativeBannerAd = new NativeBannerAd(this,
                    getString(R.string.fan_native_ad_unit_id));
            nativeBannerAd.loadAd(nativeBannerAd
                    .buildLoadAdConfig()
                    .withAdListener(new FANNativeAdListener(this,
                            nativeBannerAd))
                    .build());
        }

        // AdLoader gets the FAN banner, which is null in the native branch, together with the
        // banner view.
        mAdView.setAdListener(new AdLoader(this, mAdView, fanAdView));

        // Must come before the adapter setup below, because it assigns regionsSpinner and the text
        // views.
        getFindViews();

        // The regions array fills the spinner; its first entry acts as "no region", both in
        // onItemSelected and in the click check.
        ArrayAdapter regionsDataAdapter = new ArrayAdapter(
                getApplicationContext(), android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.regions_for_results));
        regionsDataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        regionsSpinner.setAdapter(regionsDataAdapter);
        tv_selected_regions.setText("Region : ");

        // Create and open failures are only printed and onCreate continues, so any later database
        // error reaches the click handler's catch.
        localDB = new JNTU_HT_Parsing(getApplicationContext());
        try {
            localDB.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            localDB.openDataBase();
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }

        parse_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Comparing the shown text to "Select", ignoring case, blocks parsing until a
                    // region is chosen, since region is part of two lookups.
                    if (!regionsSpinner.getSelectedItem().toString()
                            .equalsIgnoreCase("Select")) {
                        validateHTNumber();
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Please select your Region",
                                Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Any exception thrown during parsing, including from the database, is printed
                    // and its message shown in a toast.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), e.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Releases both banners and closes the database; localDB is null-checked in case creation
        // never got this far.
        super.onDestroy();
        // Destroy the AdView.
        mAdView.destroy();

        if (fanAdView != null) {
            fanAdView.destroy();
        }

        if(localDB != null){
            localDB.close();
        }
    }

    /**
     * Spinner selection listener
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {
        // Child 0 is the view showing the selected item; it is recolored black on every selection.
        TextView selected_regionTextView = (TextView) parent.getChildAt(0);
        selected_regionTextView.setTextColor(Color.BLACK);
        // Positions 1-3 behave the same way: each saves the position as the region id and the item
        // text as the name in shared preferences, then reads the id back. For example, choosing
        // position 2 gives selected_regionid "2".
        switch (pos) {
            case 0:
                Toast.makeText(getApplicationContext(),
                        "Please select your Region", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                CommonUtilities.putStringvalueFromSharedPref(
                        getApplicationContext(), "SelectedRegionid", pos + "");
                CommonUtilities.putStringvalueFromSharedPref(
                        getApplicationContext(), "SelectedRegionname",
                        (String) parent.getItemAtPosition(pos));
                selected_regionid = CommonUtilities
                        .getStringvalueFromSharedPref(getApplicationContext(),
                                "SelectedRegionid");
                if (Constants.PRINT_LOGS)
                    Logger.i("Selected Region Id", selected_regionid + "");
                String selected_regionname = CommonUtilities
                        .getStringvalueFromSharedPref(getApplicationContext(),
                                "SelectedRegionname");
                if (Constants.PRINT_LOGS)
                    Logger.i("Selected Region name", selected_regionname + "");
                break;
            case 2:
                CommonUtilities.putStringvalueFromSharedPref(
                        getApplicationContext(), "SelectedRegionid", pos + "");
                CommonUtilities.putStringvalueFromSharedPref(
                        getApplicationContext(), "SelectedRegionname",
                        (String) parent.getItemAtPosition(pos));
                selected_regionid = CommonUtilities
                        .getStringvalueFromSharedPref(getApplicationContext(),
                                "SelectedRegionid");
                if (Constants.PRINT_LOGS)
                    Logger.i("Selected Region Id", selected_regionid + "");
                selected_regionname = CommonUtilities
                        .getStringvalueFromSharedPref(getApplicationContext(),
                                "SelectedRegionname");
                if (Constants.PRINT_LOGS)
                    Logger.i("Selected Region name", selected_regionname + "");
                break;
            case 3:
                CommonUtilities.putStringvalueFromSharedPref(
                        getApplicationContext(), "SelectedRegionid", pos + "");
                CommonUtilities.putStringvalueFromSharedPref(
                        getApplicationContext(), "SelectedRegionname",
                        (String) parent.getItemAtPosition(pos));
                selected_regionid = CommonUtilities
                        .getStringvalueFromSharedPref(getApplicationContext(),
                                "SelectedRegionid");
                if (Constants.PRINT_LOGS)
                    Logger.i("Selected Region Id", selected_regionid + "");
                selected_regionname = CommonUtilities
                        .getStringvalueFromSharedPref(getApplicationContext(),
                                "SelectedRegionname");
                if (Constants.PRINT_LOGS)
                    Logger.i("Selected Region name", selected_regionname + "");
                break;
            default:

                break;
        }
        // Clearing the number as well means a number parsed under the old region never stays on
        // screen after the region changes.
        clearAllInfo();
        hallticket.setText("");

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onPause() {
        // The banner is paused before the activity pauses and resumed after it resumes.
        mAdView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAdView.resume();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Ten characters is the only length validateHTNumber accepts, so the keyboard hides once a
        // full number is typed.
        if (s.length() == 10)
            CommonUtilities.hideSoftKeyboard(this);
    }

    /**
     * Displays Interstitial Ad
     */
    public void showInterstitial() {
        // Checks connectivity again, since it is public and can be called on its own. When the ad
        // is shown, the time is saved under "pref_check_interstitial", and navigation waits for
        // onAdClosed.
        if (CommonUtilities.isConnectingToInternet(getApplicationContext())) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();

                CommonUtilities.putLongValueFromSharedPref(this, "pref_check_interstitial", System.currentTimeMillis());
            } else {
                // If the ad is not loaded, the activity leaves at once rather than leaving the
                // user on this screen.
                startActivity(new Intent(getApplicationContext(),
                        LandingActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        } else {
            startActivity(new Intent(getApplicationContext(),
                    LandingActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        }
    }
}
