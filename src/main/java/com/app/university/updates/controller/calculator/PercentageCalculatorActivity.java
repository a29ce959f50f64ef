/*
 * Lets a user enter, edit and delete the subjects of one semester, judges each subject pass or
 * fail, and saves a semester summary of marks, credits and percentage. onCreate opens the local
 * database, reads the semester from the launching Intent, adjusts the semester's allowed credit
 * total for some semester, regulation and branch combinations, and parses a condition string into
 * max-marks groups that each hold credit options with pass thresholds. These groups feed two
 * linked spinners: picking a max-marks group fills the credits spinner, and picking a credit
 * option sets which mark fields the form shows. The add and delete buttons go through onClick to
 * validate, compute and write to the database, while selectedSubject loads an existing row into
 * the form for editing. onBackPressed totals all subjects, saves the summary and returns
 * RESULT_OK, or RESULT_CANCELED when nothing changed.
 */
package com.app.university.updates.controller.calculator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.university.updates.R;
import com.app.university.updates.adapter.CreditsSpinnerAdapter;
import com.app.university.updates.adapter.MaxMarksAdapter;
import com.app.university.updates.locaDB.JNTU_CalculatorDB;
import com.app.university.updates.model.PCMaxMarksCreditsVO;
import com.app.university.updates.model.PCRSConditionVO;
import com.app.university.updates.model.PCSemisterVO;
import com.app.university.updates.model.PCSubjectVO;
import com.app.university.updates.model.UserSemisterVO;
import com.app.university.updates.model.UserSubjectVO;
import com.app.university.updates.utils.Logger;

import java.util.ArrayList;

/**
 * Serves as the click listener for the add and delete images and as the shared text watcher for
 * all three form fields, so one onClick and one onTextChanged handle every field.
 */
public class PercentageCalculatorActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher {


    /**
     * Holds a title bar row at index 0 followed by one row per subject; each subject row's
     * position is the child count at the moment it is added.
     */
    private LinearLayout rootLayout;
    /**
     * Opened in onCreate and closed in onDestroy; every subject and semester read or write goes
     * through this one instance.
     */
    private JNTU_CalculatorDB jntu_pc_db;
    private ImageView img_add, img_delete;
    /**
     * These point at the text views of whichever row was last passed to
     * getFindViewsofSubjectRowItem; setdatatoSubjectRowItem writes into them, so the two must be
     * called in that order for the same row or the data lands in the wrong row.
     */
    private TextView tv_subject_name, tv_subject_internal_marks, tv_subject_external_marks, tv_subject_credits, tv_subject_credits_secured, tv_subject_total_marks_secured,
            tv_subject_max_marks, tv_subject_result;
    /**
     * Form fields for the subject being added or edited; whether the internal or external field is
     * visible decides how validateSubjectInputs and getSubjectDatafromInputs read marks.
     */
    private EditText et_subject_name, et_subject_internal_marks, et_subject_external_marks;
    private Spinner subject_credits, subject_max_marks;
    /**
     * The credit option chosen in the credits spinner; it supplies the max marks and pass marks
     * used by validation and by the pass/fail calculation.
     */
    private PCSubjectVO currentPCSubjectVO;
    /**
     * The max-marks group chosen in the max-marks spinner, set either by that spinner's listener
     * or by selectedSubject; its max_Marks decides between the GRADE path and the marks path.
     */
    private PCMaxMarksCreditsVO selectedPCMaxMarksCreditsVO;
    /**
     * subjectscount is the subject count when the screen opened; onBackPressed compares it with
     * the current count to see whether any subject was added or deleted.
     */
    private Integer subjectscount, selectedViewposition;
    /**
     * Both adapters are rebuilt as needed: marksAdapter once in onCreate, creditsAdapter whenever
     * the selected max-marks group changes.
     */
    private MaxMarksAdapter marksAdapter;
    private CreditsSpinnerAdapter creditsAdapter;
    /**
     * The semester received from the launching Intent; its subjectsArr is kept in step with the
     * rows shown and its summary fields are rewritten in onBackPressed.
     */
    private UserSemisterVO currentSemister;
    /**
     * Carries the marks_credits condition string and total_credits; onCreate adjusts
     * total_credits, and onBackPressed uses it as both the upper limit and the pass threshold for
     * credits.
     */
    private PCRSConditionVO currentSubjectRegulationAndSemistersConditionVO;
    /**
     * Both come from Intent extras; htNumber is cut into year, id and branch parts in onCreate.
     */
    private String htNumber, regulation;
    /**
     * The row being edited or deleted; onClick removes it on delete and
     * updateUserSubjectBySubjectId refreshes it on update.
     */
    private PCSubjectRowLayout selectedSubjectItemView;

    /**
     * Set when an edited subject replaces the old one in subjectsArr, so onBackPressed recomputes
     * the summary even though the subject count did not change.
     */
    boolean isSubjectUpdated = false;
    /**
     * Filled from characters of htNumber in onCreate and compared against two-character codes in
     * the credit adjustments.
     */
    String branch = null;
    /**
     * One entry per distinct max-marks value, in the order first seen in the condition string,
     * each holding every credit option listed for that value; it backs the max-marks spinner.
     */
    private ArrayList<PCMaxMarksCreditsVO> maxMarksAndCreditsArray = new ArrayList<>();
    /**
     * Non-null means the add button updates this subject instead of inserting a new one;
     * clearSubjectData sets it back to null.
     */
    private UserSubjectVO selectedsubject = null;
    /**
     * Sentinel max-marks value for letter-graded subjects; for those, the credit option's
     * subject_credit holds a letter such as A to D instead of a number.
     */
    private String GRADE = "GRADE";
    /**
     * Letters A, B and C count as a pass and D as a fail in getSubjectDatafromInputs.
     */
    private String GRADEA = "A";
    private String GRADEB = "B";
    private String GRADEC = "C";
    private String GRADED = "D";

    //index(0)-subject_max_marks;
    private int Index_of_Subject_max_marks = 0;
    // index(1)-subject_internal_max_marks
    private int Index_of_Subject_internal_max_marks = 1;
    // index(2)-subject_internal_pass_Marks
    private int Index_of_Subject_internal_pass_marks = 2;
    // index(3)-subject_external_pass_Marks
    private int Index_of_Subject_external_pass_marks = 3;
    //index(4)-subject_total_pass_Marks
    private int Index_of_Subject_total_pass_marks = 4;
    //index(5)-subject_credit
    private int Index_of_Subject_credts = 5;
    //index(6)-subject_is_exception
    private int Index_of_Subject_is_Exception = 6;


    /**
     * Closes the database before the activity's own teardown; the null check covers an onCreate
     * that failed before the database object was made.
     */
    @Override
    protected void onDestroy() {
        if (jntu_pc_db != null) {
            jntu_pc_db.close();
        }
        super.onDestroy();
    }

    /**
     * Sets up the toolbar, opens the database, loads the semester and its marks and credit
     * conditions, wires the spinners and builds one row per stored subject; most failures are
     * caught at the end and only printed, leaving a partly built screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_percentage_calculator);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar with an up arrow only on API 11 and above, and the
        // status bar colour is set only on API 21 and above, where those window calls exist.
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.HONEYCOMB) {
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);
            }
        }
        if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.Pacific_Blue_dark));
        }

        try {
            // The database must be created and opened before any lookup below, since
            // getSemisterById and the later inserts and updates all use this instance.
            jntu_pc_db = new JNTU_CalculatorDB(this);

            try {
                jntu_pc_db.createDataBase();
            } catch (Exception ioe) {
                // An Error is not caught by the catch (Exception) at the end of this method, so a
                // failed database creation propagates out of onCreate instead of being printed.
                throw new Error("Unable to create database");
            }
            try {
                // android.database.SQLException is unchecked, so the rethrown exception is caught
                // by the outer catch and the screen is left without subject rows.
                jntu_pc_db.openDataBase();
            } catch (SQLException sqle) {
                throw sqle;
            }

            rootLayout = (LinearLayout) findViewById(R.id.pc_root_layout);
            getfindViews();
            setAllListeners();

            // Everything that needs the semester, including the spinners, runs only when the
            // Intent carries it; otherwise only the null check further down runs and logs an
            // error.
            if (getIntent().getParcelableExtra("semister") != null) {
                currentSemister = getIntent().getParcelableExtra("semister");

                htNumber = getIntent().getStringExtra("HTNO");
                regulation = getIntent().getStringExtra("USER_REGULATION");
                // htNumber is split by fixed positions, so it must be at least 8 characters long;
                // a shorter one throws here and the outer catch stops setup. For "1234567890",
                // branchCourse is "678", year "12", id "5" and branch "78".
                String branchCourse = htNumber.substring(5, 8);
                Logger.i("branchCourse", "" + branchCourse);

                String year = htNumber.substring(0, 2);
                Logger.e("year: " + year);
                String id = htNumber.substring(4, 5);

                // branch drops the first character of branchCourse, so "678" gives branch "78"; if
                // branchCourse were empty branch would stay null.
                if (!TextUtils.isEmpty(branchCourse)) {
                    branch = branchCourse.substring(1);
                    Logger.i("branchCourse", "course " + branchCourse.substring(0, 1) + " " + "branch " + branch);

                }

                getSupportActionBar().setTitle("Semester : " + currentSemister.sem_name);
                // For the 2-2 semester under regulations 21, 22, 25 or 26, the listed year and id
                // pairs get a dialog asking to name the Gender Sensitization subject "GS" or by
                // its full name; onBackPressed relies on those names to leave that subject out of
                // the percentage.
                if (currentSemister.sem_name.equals("2-2")) {
                    if (regulation.equalsIgnoreCase("21") || regulation.equalsIgnoreCase("22") || regulation.equalsIgnoreCase("25") || regulation.equalsIgnoreCase("26")) {
                        if ((year.equals("14") && id.equals("1")) || (year.equals("15") && id.equals("1")) || (year.equals("16") && id.equals("1") || (year.equals("15") && id.equals("5")) || (year.equals("16") && id.equals("5"))) ||
                                ((year.equals("17") && id.equals("5")))) {
                            showGSAlert(this);
                        }
                    }
                }

                // Taken before any subject is added or deleted, so onBackPressed can detect a
                // change in count.
                subjectscount = currentSemister.subjectsArr.size();

                // The semester's stored id maps to a row in the calculator tables, whose sem_id
                // plus the user's regulation id select the marks and credits condition.
                PCSemisterVO currentPcSemisterVO = jntu_pc_db.getSemisterById(currentSemister.pc_sem_id);
                if (currentPcSemisterVO != null) {
                    currentSubjectRegulationAndSemistersConditionVO = jntu_pc_db.getMarksAndCreditsBySemisterIdAndRegulationId(String.valueOf(currentPcSemisterVO.sem_id),
                            currentSemister.userVO.regulationVO.reg_id);
                    if (currentSubjectRegulationAndSemistersConditionVO != null) {

                        // The total_credits from the database is adjusted per semester name,
                        // regulation and branch by the blocks that follow; each block adds or
                        // subtracts a fixed amount, and blocks for the same semester can apply one
                        // after another. This 2-2 block uses the year and id parts of htNumber,
                        // while the later blocks use branch.
                        if (currentSemister.sem_name.equals("2-2")) {
                            if (regulation.equalsIgnoreCase("21") || regulation.equalsIgnoreCase("22") || regulation.equalsIgnoreCase("25") || regulation.equalsIgnoreCase("26")) {
                                if ((year.equals("14") && id.equals("5")) || (year.equals("13") && id.equals("1"))) {
                                    currentSubjectRegulationAndSemistersConditionVO.total_credits = currentSubjectRegulationAndSemistersConditionVO.total_credits - 2;
                                }
                            }
                        }
                        // In the 2-2 semester under regulations 23 or 24, the listed branches lose
                        // one credit from the total while branch 01, in the next block, gains two.
                        if (currentSemister.sem_name.equals("2-2")) {
                            if (regulation.equalsIgnoreCase("23") || regulation.equalsIgnoreCase("24")) {
                                if (branch.equalsIgnoreCase("05") || branch.equalsIgnoreCase("12") || branch.equalsIgnoreCase("21")
                                        || branch.equalsIgnoreCase("24") || branch.equalsIgnoreCase("03") || branch.equalsIgnoreCase("26")) {
                                    currentSubjectRegulationAndSemistersConditionVO.total_credits = currentSubjectRegulationAndSemistersConditionVO.total_credits - 1;
                                }
                            }
                        }
                        if (currentSemister.sem_name.equals("2-2")) {
                            if (regulation.equalsIgnoreCase("23") || regulation.equalsIgnoreCase("24")) {
                                if (branch.equalsIgnoreCase("01")) {
                                    currentSubjectRegulationAndSemistersConditionVO.total_credits = currentSubjectRegulationAndSemistersConditionVO.total_credits + 2;
                                }
                            }
                        }
                        // In the 3-1 semester under regulations 23 or 24, three blocks apply: plus
                        // two for the first branch list, plus one for the second, and minus one
                        // for branch 01.
                        if (currentSemister.sem_name.equals("3-1")) {
                            if (regulation.equalsIgnoreCase("23") || regulation.equalsIgnoreCase("24")) {

                                if (branch.equalsIgnoreCase("21") || branch.equalsIgnoreCase("24") || branch.equalsIgnoreCase("02") || branch.equalsIgnoreCase("03") || branch.equalsIgnoreCase("26")) {
                                    currentSubjectRegulationAndSemistersConditionVO.total_credits = currentSubjectRegulationAndSemistersConditionVO.total_credits + 2;
                                }
                            }
                        }
                        if (currentSemister.sem_name.equals("3-1")) {
                            if (regulation.equalsIgnoreCase("23") || regulation.equalsIgnoreCase("24")) {
                                if (branch.equalsIgnoreCase("35") || branch.equalsIgnoreCase("04") || branch.equalsIgnoreCase("23") || branch.equalsIgnoreCase("10") || branch.equalsIgnoreCase("19")) {
                                    currentSubjectRegulationAndSemistersConditionVO.total_credits = currentSubjectRegulationAndSemistersConditionVO.total_credits + 1;
                                }
                            }
                        }
                        if (currentSemister.sem_name.equals("3-1")) {
                            if (regulation.equalsIgnoreCase("23") || regulation.equalsIgnoreCase("24")) {
                                if (branch.equalsIgnoreCase("01")) {
                                    currentSubjectRegulationAndSemistersConditionVO.total_credits = currentSubjectRegulationAndSemistersConditionVO.total_credits - 1;
                                }
                            }
                        }
                        // In the 3-2 semester under regulations 23 or 24, the first list of
                        // branches gains one credit and the second list loses one.
                        if (currentSemister.sem_name.equals("3-2")) {
                            if (regulation.equalsIgnoreCase("23") || regulation.equalsIgnoreCase("24")) {
                                if (branch.equalsIgnoreCase("08") || branch.equalsIgnoreCase("05") || branch.equalsIgnoreCase("12") || branch.equalsIgnoreCase("03")) {
                                    currentSubjectRegulationAndSemistersConditionVO.total_credits = currentSubjectRegulationAndSemistersConditionVO.total_credits + 1;

                                }
                            }
                        }
                        if (currentSemister.sem_name.equals("3-2")) {
                            if (regulation.equalsIgnoreCase("23") || regulation.equalsIgnoreCase("24")) {
                                if (branch.equalsIgnoreCase("17") || branch.equalsIgnoreCase("28") || branch.equalsIgnoreCase("27")) {
                                    currentSubjectRegulationAndSemistersConditionVO.total_credits = currentSubjectRegulationAndSemistersConditionVO.total_credits - 1;

                                }
                            }
                        }
                        // In the 4-1 semester under regulations 23 or 24, three separate branch
                        // lists get plus one, minus one and plus two respectively.
                        if (currentSemister.sem_name.equals("4-1")) {
                            if (regulation.equalsIgnoreCase("23") || regulation.equalsIgnoreCase("24")) {
                                if (branch.equalsIgnoreCase("05") || branch.equalsIgnoreCase("12")) {
                                    currentSubjectRegulationAndSemistersConditionVO.total_credits = currentSubjectRegulationAndSemistersConditionVO.total_credits + 1;
                                }
                            }
                        }
                        if (currentSemister.sem_name.equals("4-1")) {
                            if (regulation.equalsIgnoreCase("23") || regulation.equalsIgnoreCase("24")) {
                                if (branch.equalsIgnoreCase("02") || branch.equalsIgnoreCase("03")) {
                                    currentSubjectRegulationAndSemistersConditionVO.total_credits = currentSubjectRegulationAndSemistersConditionVO.total_credits - 1;
                                }
                            }
                        }
                        if (currentSemister.sem_name.equals("4-1")) {
                            if (regulation.equalsIgnoreCase("23") || regulation.equalsIgnoreCase("24")) {
                                if (branch.equalsIgnoreCase("28") || branch.equalsIgnoreCase("27")) {
                                    currentSubjectRegulationAndSemistersConditionVO.total_credits = currentSubjectRegulationAndSemistersConditionVO.total_credits + 2;
                                }
                            }
                        }
                        // In the 4-2 semester under regulations 23 or 24, only branch 17 is
                        // adjusted, by plus one.
                        if (currentSemister.sem_name.equals("4-2")) {
                            if (regulation.equalsIgnoreCase("23") || regulation.equalsIgnoreCase("24")) {
                                if (branch.equalsIgnoreCase("17")) {
                                    currentSubjectRegulationAndSemistersConditionVO.total_credits = currentSubjectRegulationAndSemistersConditionVO.total_credits + 1;
                                }
                            }
                        }

                        // The condition string is a comma-separated list of entries, each with
                        // seven "&"-separated fields read by the Index_of_ constants; for example
                        // "100&30&10&25&40&3&0" gives max 100, internal max 30, internal pass 10,
                        // external pass 25, total pass 40, credit 3 and exception flag 0.
                        String[] marks_credits = currentSubjectRegulationAndSemistersConditionVO.marks_credits.split(",");
                        for (String key_value : marks_credits) {
                            String[] keyandvalue = key_value.split("&");

                            // The first entry always starts a new group; every later entry is
                            // added to the group with the same max-marks text, or starts a new
                            // group when none matches.
                            if (maxMarksAndCreditsArray.isEmpty()) {
                                PCMaxMarksCreditsVO currentPCMaxMarksCreditsVO = new PCMaxMarksCreditsVO();
                                currentPCMaxMarksCreditsVO.max_Marks = keyandvalue[Index_of_Subject_max_marks];
                                PCSubjectVO newPCSubjectVO = new PCSubjectVO();
                                newPCSubjectVO.subject_credit = keyandvalue[Index_of_Subject_credts];
                                if (!currentPCMaxMarksCreditsVO.max_Marks.equals(GRADE)) {
                                    // External max marks are derived as total max minus internal
                                    // max, so in the example above 100 minus 30 gives 70; a GRADE
                                    // group has no numeric max, so its external max is set to "0"
                                    // to avoid parsing the sentinel.
                                    newPCSubjectVO.subject_external_max_marks = String.valueOf(Integer.parseInt(keyandvalue[Index_of_Subject_max_marks]) -
                                            Integer.parseInt(keyandvalue[Index_of_Subject_internal_max_marks]));
                                } else {
                                    newPCSubjectVO.subject_external_max_marks = "0";
                                }
                                newPCSubjectVO.subject_external_pass_Marks = keyandvalue[Index_of_Subject_external_pass_marks];
                                newPCSubjectVO.subject_internal_max_marks = keyandvalue[Index_of_Subject_internal_max_marks];
                                newPCSubjectVO.subject_internal_pass_Marks = keyandvalue[Index_of_Subject_internal_pass_marks];
                                newPCSubjectVO.subject_total_pass_Marks = keyandvalue[Index_of_Subject_total_pass_marks];
                                newPCSubjectVO.subject_is_exception = keyandvalue[Index_of_Subject_is_Exception];
                                currentPCMaxMarksCreditsVO.subject_credit_exceptionArray.add(newPCSubjectVO);
                                maxMarksAndCreditsArray.add(currentPCMaxMarksCreditsVO);
                            } else {
                                // A non-null result means getSameObjectFromArray has already
                                // appended this entry's credit option to the existing group, so
                                // nothing more is done here.
                                PCMaxMarksCreditsVO alreadyPCMaxMarksCreditsVO = getSameObjectFromArray(maxMarksAndCreditsArray, keyandvalue);
                                // No group matched this max-marks value, so a new group is built
                                // from the entry exactly as for the first entry.
                                if (alreadyPCMaxMarksCreditsVO == null) {
                                    PCMaxMarksCreditsVO currentPCMaxMarksCreditsVO = new PCMaxMarksCreditsVO();
                                    currentPCMaxMarksCreditsVO.max_Marks = keyandvalue[Index_of_Subject_max_marks];
                                    PCSubjectVO newPCSubjectVO = new PCSubjectVO();
                                    newPCSubjectVO.subject_credit = keyandvalue[Index_of_Subject_credts];
                                    if (!currentPCMaxMarksCreditsVO.max_Marks.equals(GRADE)) {
                                        newPCSubjectVO.subject_external_max_marks = String.valueOf(Integer.parseInt(keyandvalue[Index_of_Subject_max_marks]) -
                                                Integer.parseInt(keyandvalue[Index_of_Subject_internal_max_marks]));
                                    } else {
                                        newPCSubjectVO.subject_external_max_marks = "0";
                                    }
                                    newPCSubjectVO.subject_external_pass_Marks = keyandvalue[Index_of_Subject_external_pass_marks];
                                    newPCSubjectVO.subject_internal_max_marks = keyandvalue[Index_of_Subject_internal_max_marks];
                                    newPCSubjectVO.subject_internal_pass_Marks = keyandvalue[Index_of_Subject_internal_pass_marks];
                                    newPCSubjectVO.subject_total_pass_Marks = keyandvalue[Index_of_Subject_total_pass_marks];
                                    newPCSubjectVO.subject_is_exception = keyandvalue[Index_of_Subject_is_Exception];
                                    currentPCMaxMarksCreditsVO.subject_credit_exceptionArray.add(newPCSubjectVO);
                                    maxMarksAndCreditsArray.add(currentPCMaxMarksCreditsVO);
                                }
                            }
                        }
                        // The max-marks spinner is filled only once, after all entries have been
                        // grouped, so each distinct max-marks value appears once in it.
                        marksAdapter = new MaxMarksAdapter(this, maxMarksAndCreditsArray);

                        subject_max_marks.setAdapter(marksAdapter);
                        marksAdapter.notifyDataSetChanged();
                        // Choosing a max-marks group enables the credits spinner, shows or hides
                        // both mark fields, and attaches a fresh listener to the credits spinner.
                        subject_max_marks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // The credits spinner stays disabled, as set in getfindViews,
                                // until a max-marks group has been chosen.
                                if (position >= 0) {
                                    subject_credits.setEnabled(true);
                                    // selectedSubject may have set this group already, with its
                                    // credits adapter and the subject's credit chosen.
                                    Boolean groupChanged = selectedPCMaxMarksCreditsVO != maxMarksAndCreditsArray.get(position);
                                    selectedPCMaxMarksCreditsVO = maxMarksAndCreditsArray.get(position);
                                    // A GRADE group takes no marks, so both mark fields are
                                    // hidden; any other group shows both, and the credit listener
                                    // may then hide one of them.
                                    if (selectedPCMaxMarksCreditsVO != null) {
                                        if (selectedPCMaxMarksCreditsVO.max_Marks.equals(GRADE)) {
                                            disableInternalExternalMarksViews();
                                        } else {
                                            enableInternalExternalMarksViews();
                                        }
                                        // The credits adapter is rebuilt only when the group
                                        // actually changes, so that a credit already chosen for an
                                        // edited subject stays selected.
                                        if (groupChanged) {
                                            creditsAdapter = new CreditsSpinnerAdapter(PercentageCalculatorActivity.this, selectedPCMaxMarksCreditsVO.subject_credit_exceptionArray);
                                            subject_credits.setAdapter(creditsAdapter);
                                            creditsAdapter.notifyDataSetChanged();
                                        }
                                    }
                                    // Choosing a credit option stores it as currentPCSubjectVO,
                                    // whose pass marks drive validation and result calculation.
                                    subject_credits.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            currentPCSubjectVO = (PCSubjectVO) parent.getItemAtPosition(position);
                                            if (!selectedPCMaxMarksCreditsVO.max_Marks.equals(GRADE)) {
                                                enableInternalExternalMarksViews();
                                                // When one part carries all the group's marks, the
                                                // other field is hidden: with group max 100 and
                                                // internal max 0, external max is 100, so the
                                                // internal field is hidden; with internal max 100,
                                                // the external field is hidden instead. Both fields
                                                // are first made visible so a previous option's
                                                // hiding is undone.
                                                if (Integer.parseInt(currentPCSubjectVO.subject_external_max_marks) == Integer.parseInt(selectedPCMaxMarksCreditsVO.max_Marks)) {
                                                    et_subject_internal_marks.setVisibility(View.GONE);
                                                } else if (Integer.parseInt(currentPCSubjectVO.subject_internal_max_marks) == Integer.parseInt(selectedPCMaxMarksCreditsVO.max_Marks)) {
                                                    et_subject_external_marks.setVisibility(View.GONE);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }

                            // Hides both mark fields, used for GRADE groups; the null check guards
                            // the case where the layout lacks either field.
                            private void disableInternalExternalMarksViews() {
                                if (et_subject_internal_marks != null && et_subject_external_marks != null) {
                                    et_subject_internal_marks.setVisibility(View.GONE);
                                    et_subject_external_marks.setVisibility(View.GONE);
                                }
                            }

                            // Makes both mark fields visible again when a marks-based group or
                            // credit option is chosen.
                            private void enableInternalExternalMarksViews() {
                                if (et_subject_internal_marks != null && et_subject_external_marks != null) {
                                    et_subject_internal_marks.setVisibility(View.VISIBLE);
                                    et_subject_external_marks.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    } else {
                        Logger.e(getClass().getSimpleName(), "Null currentSubjectRegulationAndSemistersConditionVO");
                    }
                } else {
                    Logger.e(getClass().getSimpleName(), "Null PcSemisterVO");
                }
            }
            // A non-clickable title row with position -1 always goes in first, so subject rows
            // start at position 1.
            if (currentSemister != null) {
                PCSubjectRowLayout pcSubjectRowLayout = (PCSubjectRowLayout) getLayoutInflater().inflate(R.layout.layout_subjects_row_title_bar, null);
                pcSubjectRowLayout.isClickable = false;
                pcSubjectRowLayout.position = -1;
                rootLayout.addView(pcSubjectRowLayout);
                if (currentSemister.subjectsArr.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "No Subjects were Added", Toast.LENGTH_SHORT).show();
                } else {
                    // Each stored subject gets its own inflated row that is its own click listener
                    // and holds this activity and its subject, and its text is filled before it is
                    // added to rootLayout.
                    for (UserSubjectVO subjectVO : currentSemister.subjectsArr) {
                        PCSubjectRowLayout pcSubjectRowLayoutItem = (PCSubjectRowLayout) getLayoutInflater().inflate(R.layout.layout_subject_row_item, null);
                        pcSubjectRowLayoutItem.isClickable = true;
                        pcSubjectRowLayoutItem.pcActivity = this;
                        // The child count before adding is the row's index within rootLayout, so
                        // the first subject gets 1 because the title row holds 0.
                        pcSubjectRowLayoutItem.position = rootLayout.getChildCount();
                        pcSubjectRowLayoutItem.subjectVO = subjectVO;
                        pcSubjectRowLayoutItem.setOnClickListener(pcSubjectRowLayoutItem);
                        // Rebinding the shared text view fields to this row must come before
                        // setdatatoSubjectRowItem, which writes into them.
                        getFindViewsofSubjectRowItem(pcSubjectRowLayoutItem);
                        setdatatoSubjectRowItem(subjectVO);
                        rootLayout.addView(pcSubjectRowLayoutItem);
                    }
                }
            } else {
                Logger.e(getClass().getName(), "null in current semister Object");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the subject as stored by the database, or null after a toast when the insert fails,
     * so the caller adds no row.
     */
    private UserSubjectVO addNewSubject(UserSubjectVO subjectVO) {
        UserSubjectVO newSubjectVO = jntu_pc_db.insertNewUserSubject(subjectVO);
        if (newSubjectVO != null) {
            return newSubjectVO;
        } else {
            Toast.makeText(getApplicationContext(), "Failed to save Subject", Toast.LENGTH_SHORT).show();
            return newSubjectVO;
        }

    }

    /**
     * For marks-based subjects, adds internal and external marks and decides pass or fail; GRADE
     * subjects are returned unchanged because getSubjectDatafromInputs already set their result.
     * Returns null only when the total exceeds the group's max, which makes the caller skip
     * saving.
     */
    private UserSubjectVO calculaterSubjectResult(UserSubjectVO subjectVO) {
        if (!subjectVO.sub_max_marks.equals(GRADE)) {
            try {
                // For internal 20 and external 30 the total is "50"; this is the value later
                // summed into the semester's secured marks.
                subjectVO.sub_total_marks = String.valueOf(Integer.parseInt(subjectVO.sub_internal_marks) + Integer.parseInt(subjectVO.sub_external_marks));
                if (Integer.parseInt(subjectVO.sub_total_marks) > Integer.parseInt(selectedPCMaxMarksCreditsVO.max_Marks)) {
                    Toast.makeText(getApplicationContext(), "Enter valid internal and external marks", Toast.LENGTH_SHORT).show();
                    return null;
                } else {
                    // The pass rule depends on which pass mark is zero: with an internal pass mark
                    // of 0 only the external part is checked, otherwise with an external pass mark
                    // of 0 only the internal part is; the total is then checked in
                    // checkwithTotalPassMarks. If neither is zero, neither branch runs and the
                    // result fields stay as getSubjectDatafromInputs left them.
                    if (Integer.parseInt(currentPCSubjectVO.subject_internal_pass_Marks) == 0) {
                        // For example, internal pass 0, external pass 25 and external 30 passes
                        // this step and goes on to the total check; external 20 fails at once with
                        // no credits secured.
                        if (Integer.parseInt(subjectVO.sub_external_marks) >= Integer.parseInt(currentPCSubjectVO.subject_external_pass_Marks)) {
                            checkwithTotalPassMarks(subjectVO);
                        } else {
                            subjectVO.sub_credits_secured = "0";
                            subjectVO.sub_results = "0";
                            subjectVO.sub_is_leaved = "0";
                        }
                    } else if (Integer.parseInt(currentPCSubjectVO.subject_external_pass_Marks) == 0) {
                        if (Integer.parseInt(subjectVO.sub_internal_marks) >= Integer.parseInt(currentPCSubjectVO.subject_internal_pass_Marks)) {
                            checkwithTotalPassMarks(subjectVO);
                        } else {
                            subjectVO.sub_credits_secured = "0";
                            subjectVO.sub_results = "0";
                            subjectVO.sub_is_leaved = "0";
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return subjectVO;
    }

    /**
     * Passes when the total reaches the option's total pass marks, granting the full credits: with
     * total 50 and total pass 40 the subject passes and secures sub_credits, while with total 35
     * it fails and secures "0".
     */
    private void checkwithTotalPassMarks(UserSubjectVO subjectVO) {
        if (Integer.parseInt(subjectVO.sub_total_marks) >= Integer.parseInt(currentPCSubjectVO.subject_total_pass_Marks)) {
            subjectVO.sub_credits_secured = subjectVO.sub_credits;
            subjectVO.sub_results = "1";
            subjectVO.sub_is_leaved = "0";
        } else {
            subjectVO.sub_credits_secured = "0";
            subjectVO.sub_results = "0";
            subjectVO.sub_is_leaved = "0";
        }
    }

    /**
     * Resets the form to a fresh add state: empty fields, first spinner items, delete hidden and
     * no selected subject, so the next add inserts rather than updates.
     */
    private void clearSubjectData() {
        try {
            et_subject_name.setText("");
            et_subject_internal_marks.setText("");
            et_subject_external_marks.setText("");

            // Focus goes back to the name field so the user can type the next subject at once.
            if (et_subject_name.isFocusable()) {
                et_subject_name.requestFocus();
            }

            subject_credits.setSelection(0);
            subject_max_marks.setSelection(0);
            if (img_delete.getVisibility() == View.VISIBLE) {
                img_delete.setVisibility(View.GONE);
            }
            if (selectedsubject != null) {
                selectedsubject = null;
            }
            if (selectedSubjectItemView != null) {
                selectedSubjectItemView = null;
            }

            // The stored position is reset to 0 only when a row had been selected before.
            if (selectedViewposition != null) {
                selectedViewposition = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Points the shared text view fields at the views inside the given row; must precede
     * setdatatoSubjectRowItem for that row.
     */
    private void getFindViewsofSubjectRowItem(PCSubjectRowLayout pcSubjectRowLayoutItem) {
        tv_subject_name = (TextView) pcSubjectRowLayoutItem.findViewById(R.id.tv_subject_name);
        tv_subject_internal_marks = (TextView) pcSubjectRowLayoutItem.findViewById(R.id.tv_subject_internal_marks);
        tv_subject_external_marks = (TextView) pcSubjectRowLayoutItem.findViewById(R.id.tv_subject_external_marks);
        tv_subject_credits = (TextView) pcSubjectRowLayoutItem.findViewById(R.id.tv_subject_credits);
        tv_subject_credits_secured = (TextView) pcSubjectRowLayoutItem.findViewById(R.id.tv_subject_credits_secured);
        tv_subject_total_marks_secured = (TextView) pcSubjectRowLayoutItem.findViewById(R.id.tv_subject_total_marks);
        tv_subject_max_marks = (TextView) pcSubjectRowLayoutItem.findViewById(R.id.tv_subject_max_marks);
        tv_subject_result = (TextView) pcSubjectRowLayoutItem.findViewById(R.id.tv_subject_result);
    }

    /**
     * Finds the group whose max-marks text equals the entry's first field, appends a credit option
     * built from the entry to it, and returns that group; returns null when no group matches,
     * leaving the caller to create one. Matching is by exact string, so "100" and "100 " would
     * make two groups.
     */
    private PCMaxMarksCreditsVO getSameObjectFromArray(ArrayList<PCMaxMarksCreditsVO> maxMarksAndCreditsArray, String[] keyandvalue) {
        for (PCMaxMarksCreditsVO pcMaxMarksCreditsVO : maxMarksAndCreditsArray) {
            if (pcMaxMarksCreditsVO.max_Marks.equals(keyandvalue[Index_of_Subject_max_marks])) {
                pcMaxMarksCreditsVO.max_Marks = keyandvalue[Index_of_Subject_max_marks];
                PCSubjectVO newPCSubjectVO = new PCSubjectVO();
                newPCSubjectVO.subject_credit = keyandvalue[Index_of_Subject_credts];
                // The same derivation as in onCreate: external max is total max minus internal
                // max, and "0" for a GRADE group.
                if (!pcMaxMarksCreditsVO.max_Marks.equals(GRADE)) {
                    newPCSubjectVO.subject_external_max_marks = String.valueOf(Integer.parseInt(keyandvalue[Index_of_Subject_max_marks]) -
                            Integer.parseInt(keyandvalue[Index_of_Subject_internal_max_marks]));
                } else {
                    newPCSubjectVO.subject_external_max_marks = "0";
                }
                newPCSubjectVO.subject_external_pass_Marks = keyandvalue[Index_of_Subject_external_pass_marks];
                newPCSubjectVO.subject_internal_max_marks = keyandvalue[Index_of_Subject_internal_max_marks];
                newPCSubjectVO.subject_internal_pass_Marks = keyandvalue[Index_of_Subject_internal_pass_marks];
                newPCSubjectVO.subject_total_pass_Marks = keyandvalue[Index_of_Subject_total_pass_marks];
                newPCSubjectVO.subject_is_exception = keyandvalue[Index_of_Subject_is_Exception];
                pcMaxMarksCreditsVO.subject_credit_exceptionArray.add(newPCSubjectVO);
                return pcMaxMarksCreditsVO;
            }
        }
        return null;
    }

    /**
     * Builds a new subject from the two spinners and the form; for GRADE subjects it also sets the
     * result, while marks-based subjects get their result from calculaterSubjectResult afterwards.
     * It creates the object before anything can throw, so it returns a partly filled subject
     * rather than null when a step fails.
     */
    private UserSubjectVO getSubjectDatafromInputs() {
        UserSubjectVO subjectVO = null;
        try {
            subjectVO = new UserSubjectVO();
            PCSubjectVO pcSubjectVO = (PCSubjectVO) subject_credits.getSelectedItem();
            subjectVO.sub_credits = String.valueOf(pcSubjectVO.subject_credit);
            subjectVO.sub_is_exceptionable = String.valueOf(pcSubjectVO.subject_is_exception);
            PCMaxMarksCreditsVO pcMaxMarksCreditsVO = (PCMaxMarksCreditsVO) subject_max_marks.getSelectedItem();
            subjectVO.sub_max_marks = String.valueOf(pcMaxMarksCreditsVO.max_Marks);
            subjectVO.sub_name = et_subject_name.getText().toString();

            // The loop visits every group, but only a GRADE group does work for a GRADE subject
            // and only marks-based groups do work for a marks-based subject.
            for (PCMaxMarksCreditsVO maxMarksCreditsVO : maxMarksAndCreditsArray) {
                if (subjectVO.sub_max_marks.equals(GRADE)) {
                    if (maxMarksCreditsVO.max_Marks.equals(GRADE)) {
                        if (subjectVO.sub_max_marks.equals(maxMarksCreditsVO.max_Marks)) {
                            if (!maxMarksCreditsVO.subject_credit_exceptionArray.isEmpty()) {
                                for (PCSubjectVO pcSubjectVO1 : maxMarksCreditsVO.subject_credit_exceptionArray) {
                                    if (pcSubjectVO1.subject_credit.equals(subjectVO.sub_credits)) {
                                        // Letters A, B and C pass and D fails; both take secured
                                        // credits from the selected option's total pass marks
                                        // field, store the letter as total and external marks, and
                                        // show "-" for internal marks. Any other letter leaves
                                        // these fields unset.
                                        if (subjectVO.sub_credits.equals(GRADEA) || subjectVO.sub_credits.equals(GRADEB) || subjectVO.sub_credits.equals(GRADEC)) {
                                            subjectVO.sub_results = "1";
                                            subjectVO.sub_credits_secured = currentPCSubjectVO.subject_total_pass_Marks;
                                            subjectVO.sub_is_leaved = "0";
                                            subjectVO.sub_total_marks = subjectVO.sub_credits;
                                            subjectVO.sub_is_exceptionable = String.valueOf(pcSubjectVO1.subject_is_exception);
                                            subjectVO.sub_external_marks = subjectVO.sub_credits;
                                            subjectVO.sub_internal_marks = "-";
                                        } else if (subjectVO.sub_credits.equals(GRADED)) {
                                            subjectVO.sub_results = "0";
                                            subjectVO.sub_credits_secured = currentPCSubjectVO.subject_total_pass_Marks;
                                            subjectVO.sub_is_leaved = "0";
                                            subjectVO.sub_total_marks = subjectVO.sub_credits;
                                            subjectVO.sub_is_exceptionable = String.valueOf(pcSubjectVO1.subject_is_exception);
                                            subjectVO.sub_external_marks = subjectVO.sub_credits;
                                            subjectVO.sub_internal_marks = "-";
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (!maxMarksCreditsVO.max_Marks.equals(GRADE)) {
                        if (!subjectVO.sub_max_marks.equals(GRADE)) {
                            // A hidden field counts as exactly its pass mark, so the later checks
                            // in calculaterSubjectResult see that part as met; for example a
                            // hidden internal field with pass mark 0 gives internal marks "0".
                            if (et_subject_internal_marks.getVisibility() == View.VISIBLE) {
                                subjectVO.sub_internal_marks = et_subject_internal_marks.getText().toString();
                            } else if (et_subject_internal_marks.getVisibility() == View.GONE) {
                                subjectVO.sub_internal_marks = currentPCSubjectVO.subject_internal_pass_Marks;
                            }

                            if (et_subject_external_marks.getVisibility() == View.VISIBLE) {
                                subjectVO.sub_external_marks = et_subject_external_marks.getText().toString();
                            } else if (et_subject_external_marks.getVisibility() == View.GONE) {
                                subjectVO.sub_external_marks = currentPCSubjectVO.subject_external_pass_Marks;
                            }

                            // When this group's max equals the subject's, the exception flag is
                            // taken from the credit option that matches both credit and flag, and
                            // sub_is_leaved is set to "0" for display.
                            if (Integer.valueOf(subjectVO.sub_max_marks) == Integer.parseInt(maxMarksCreditsVO.max_Marks)) {
                                if (!maxMarksCreditsVO.subject_credit_exceptionArray.isEmpty()) {
                                    for (PCSubjectVO pcSubjectVO1 : maxMarksCreditsVO.subject_credit_exceptionArray) {
                                        if (Integer.parseInt(pcSubjectVO1.subject_credit) == Integer.parseInt(subjectVO.sub_credits)
                                                && Integer.parseInt(pcSubjectVO1.subject_is_exception) == Integer.parseInt(subjectVO.sub_is_exceptionable)) {
                                            subjectVO.sub_is_exceptionable = String.valueOf(pcSubjectVO1.subject_is_exception);
                                        }
                                        subjectVO.sub_is_leaved = "0";
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Links the subject to the current semester for the database write.
            subjectVO.sub_sem_id = currentSemister.sem_id;

            // When editing, the existing subject id is carried over so the database update hits
            // the stored row.
            if (selectedsubject != null) {
                subjectVO.subject_id = selectedsubject.subject_id;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subjectVO;
    }

    /**
     * Looks up the form views once; the delete button starts hidden until a subject is selected,
     * and the credits spinner starts disabled until a max-marks group is chosen.
     */
    private void getfindViews() {
        img_add = (ImageView) findViewById(R.id.img_sub_add);
        img_delete = (ImageView) findViewById(R.id.img_sub_delete);
        if (img_delete != null) {
            img_delete.setVisibility(View.GONE);
        }
        et_subject_name = (EditText) findViewById(R.id.et_subject_name);
        if (et_subject_name != null) {
            et_subject_name.requestFocus();
            // All three fields share this activity as watcher, so onTextChanged works out the
            // edited field from focus.
            et_subject_name.addTextChangedListener(this);
        }
        et_subject_external_marks = (EditText) findViewById(R.id.et_subject_external_marks);
        if (et_subject_external_marks != null) {
            et_subject_external_marks.addTextChangedListener(this);
        }
        et_subject_internal_marks = (EditText) findViewById(R.id.et_subject_internal_marks);
        if (et_subject_internal_marks != null) {
            et_subject_internal_marks.addTextChangedListener(this);
        }
        subject_credits = (Spinner) findViewById(R.id.spinner_subject_credits);
        if (subject_credits != null) {
            subject_credits.setEnabled(false);
        }
        subject_max_marks = (Spinner) findViewById(R.id.spinner_subject_marks);
    }

    /**
     * Relies on getfindViews having found both images first.
     */
    private void setAllListeners() {
        img_add.setOnClickListener(this);
        img_delete.setOnClickListener(this);
    }

    /**
     * Writes a subject into the row views last bound by getFindViewsofSubjectRowItem; null fields
     * show as empty text.
     */
    private void setdatatoSubjectRowItem(UserSubjectVO subjectVO) {
        if (subjectVO != null) {
            if (subjectVO.sub_name != null) {
                tv_subject_name.setText(subjectVO.sub_name);
            } else {
                tv_subject_name.setText("");
            }
            if (subjectVO.sub_internal_marks != null) {
                tv_subject_internal_marks.setText(subjectVO.sub_internal_marks);
            } else {
                tv_subject_internal_marks.setText("");
            }
            if (subjectVO.sub_external_marks != null) {
                tv_subject_external_marks.setText(subjectVO.sub_external_marks);
            } else {
                tv_subject_external_marks.setText("");
            }

            // A GRADE subject's credits column shows the matching letter option's external pass
            // marks field instead of the letter stored in sub_credits.
            if (subjectVO.sub_max_marks.equals(GRADE)) {
                for (PCMaxMarksCreditsVO maxMarksCreditsVO : maxMarksAndCreditsArray) {
                    if (subjectVO.sub_max_marks.equals(maxMarksCreditsVO.max_Marks)) {
                        if (!maxMarksCreditsVO.subject_credit_exceptionArray.isEmpty()) {
                            for (PCSubjectVO pcSubjectVO1 : maxMarksCreditsVO.subject_credit_exceptionArray) {
                                if (subjectVO.sub_credits != null) {
                                    if (pcSubjectVO1.subject_credit.equals(subjectVO.sub_credits)) {
                                        if (subjectVO.sub_credits.equals(GRADEA) || subjectVO.sub_credits.equals(GRADEB) || subjectVO.sub_credits.equals(GRADEC) || subjectVO.sub_credits.equals(GRADED)) {
                                            tv_subject_credits.setText(pcSubjectVO1.subject_external_pass_Marks);
                                        }
                                    }
                                } else {
                                    tv_subject_credits.setText("");
                                }
                            }
                        }
                    }
                }
            } else {
                if (subjectVO.sub_credits != null) {
                    tv_subject_credits.setText(subjectVO.sub_credits);
                } else {
                    tv_subject_credits.setText("");
                }
            }

            if (subjectVO.sub_credits_secured != null) {
                tv_subject_credits_secured.setText(subjectVO.sub_credits_secured);
            } else {
                tv_subject_credits_secured.setText("");
            }
            if (subjectVO.sub_total_marks != null) {
                // A sub_is_leaved of "1" marks the total with a trailing "*", for example "45*";
                // "0" or a missing value shows the plain total.
                if (subjectVO.sub_is_leaved != null) {
                    if (Integer.parseInt(subjectVO.sub_is_leaved) == 0) {
                        tv_subject_total_marks_secured.setText(subjectVO.sub_total_marks);
                    } else if (Integer.parseInt(subjectVO.sub_is_leaved) == 1) {
                        String marksHasLeaved = subjectVO.sub_total_marks + "*";
                        tv_subject_total_marks_secured.setText(marksHasLeaved);
                    }
                } else {
                    tv_subject_total_marks_secured.setText(subjectVO.sub_total_marks);
                }
            } else {
                tv_subject_total_marks_secured.setText("");
            }

            if (subjectVO.sub_max_marks != null) {
                tv_subject_max_marks.setText(subjectVO.sub_max_marks);
            } else {
                tv_subject_max_marks.setText("");
            }
            if (subjectVO.sub_results != null) {
                // "1" shows Pass in green and "0" shows Fail in red; any other value returns
                // early, leaving the result view as it was.
                if (subjectVO.sub_results.equalsIgnoreCase("1")) {
                    tv_subject_result.setText("Pass");
                    tv_subject_result.setTextColor(Color.rgb(38, 166, 91));

                } else if (subjectVO.sub_results.equalsIgnoreCase("0")) {
                    tv_subject_result.setText("Fail");
                    tv_subject_result.setTextColor(Color.RED);
                } else {
                    return;
                }
            } else {
                tv_subject_result.setText("");
            }
        }
    }

    /**
     * A non-cancelable dialog with a single OK button, so the user must acknowledge it before
     * going on; static so it needs only a Context.
     */
    public static void showGSAlert(Context ct) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ct);
        builder.setMessage("Enter Gender Sensitization subject name like \"GS\" or \"Gender Sensitization\".")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Updates the stored subject, then swaps the old object in subjectsArr for the returned one
     * and refreshes the selected row; must run while selectedsubject and selectedSubjectItemView
     * are still set, since the refresh clears them at the end.
     */
    private void updateUserSubjectBySubjectId(UserSubjectVO subjectVO) {
        try {
            UserSubjectVO newUpdatedSubjectVO = jntu_pc_db.updateUserSubjectBySubId(subjectVO);
            if (newUpdatedSubjectVO != null) {
                // isSubjectUpdated is set only if the old object was found and removed, which
                // tells onBackPressed to recompute.
                if (currentSemister.subjectsArr.remove(selectedsubject)) {
                    isSubjectUpdated = currentSemister.subjectsArr.add(newUpdatedSubjectVO);
                }
                updatedatatoSubjectRowItem(newUpdatedSubjectVO, selectedViewposition, selectedSubjectItemView);
            } else {
                Toast.makeText(getApplicationContext(), "failed to update Subject", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-points the row at the updated subject, rewrites its text through the shared view fields,
     * then clears the form and the selection.
     */
    private void updatedatatoSubjectRowItem(UserSubjectVO subjectVO, Integer selectedViewposition, PCSubjectRowLayout pcSubjectRowLayout) {
        pcSubjectRowLayout.subjectVO = subjectVO;
        getFindViewsofSubjectRowItem(pcSubjectRowLayout);
        setdatatoSubjectRowItem(subjectVO);
        clearSubjectData();
    }

    /**
     * Returns false and shows an error on the first missing or out-of-range input. A GRADE group
     * needs only a name; otherwise each visible mark field must lie from 0 to the selected
     * option's max for that part. The check relies on selectedPCMaxMarksCreditsVO being set, and
     * non-numeric text makes parseInt throw, which onClick catches.
     */
    private Boolean validateSubjectInputs() {
        Boolean isValid = true;
        Boolean isnotValid = false;
        // If any form view is missing, nothing can be validated and the add is refused.
        if (et_subject_external_marks != null && et_subject_internal_marks != null && et_subject_name != null && subject_credits != null && subject_max_marks != null) {
            if (selectedPCMaxMarksCreditsVO.max_Marks.equals(GRADE)) {
                if (et_subject_name.length() > 0) {
                    return isValid;
                } else {
                    et_subject_name.setError("Enter Subject Name");
                    isnotValid = false;
                    return isnotValid;
                }
            } else if (et_subject_name.length() > 0) {
                // The branches follow the visibility set by the credit listener: both fields
                // visible, only the external field shown, or only the internal field shown.
                if (et_subject_internal_marks.getVisibility() == View.VISIBLE && et_subject_external_marks.getVisibility() == View.VISIBLE) {
                    if (subject_credits.getSelectedItemPosition() >= 0) {
                        if (et_subject_internal_marks.length() > 0) {
                            // With internal max 30, entering 35 sets the "Enter valid Internal
                            // marks" error and blocks the add.
                            if (Integer.parseInt(et_subject_internal_marks.getText().toString()) >= 0 && Integer.parseInt(et_subject_internal_marks.getText().toString()) <= Integer.parseInt(currentPCSubjectVO.subject_internal_max_marks)) {
                                if (et_subject_external_marks.length() > 0) {
                                    if (Integer.parseInt(et_subject_external_marks.getText().toString()) >= 0 && Integer.parseInt(et_subject_external_marks.getText().toString()) <= Integer.parseInt(currentPCSubjectVO.subject_external_max_marks)) {
                                        return isValid;
                                    } else {
                                        isnotValid = false;
                                        et_subject_external_marks.setError("Enter valid external  Marks");
                                        return isnotValid;
                                    }
                                } else {
                                    isnotValid = false;
                                    et_subject_external_marks.setError("Enter external  Marks");
                                    return isnotValid;
                                }
                            } else {
                                isnotValid = false;
                                et_subject_internal_marks.setError("Enter valid Internal marks");
                                return isnotValid;
                            }
                        } else {
                            isnotValid = false;
                            et_subject_internal_marks.setError("Enter Internal marks");
                            return isnotValid;
                        }
                    } else {
                        isnotValid = false;
                        Toast.makeText(getApplicationContext(), "Select atleast one Credit", Toast.LENGTH_SHORT).show();
                        return isnotValid;
                    }
                } else if (et_subject_internal_marks.getVisibility() == View.GONE) {
                    if (et_subject_external_marks.length() > 0) {
                        if (Integer.parseInt(et_subject_external_marks.getText().toString()) >= 0 && Integer.parseInt(et_subject_external_marks.getText().toString()) <= Integer.parseInt(currentPCSubjectVO.subject_external_max_marks)) {
                            return isValid;
                        } else {
                            isnotValid = false;
                            et_subject_external_marks.setError("Enter valid external  Marks");
                            return isnotValid;
                        }
                    } else {
                        isnotValid = false;
                        et_subject_external_marks.setError("Enter external  Marks");
                        return isnotValid;
                    }
                } else if (et_subject_external_marks.getVisibility() == View.GONE) {
                    if (et_subject_internal_marks.length() > 0) {
                        if (Integer.parseInt(et_subject_internal_marks.getText().toString()) >= 0 && Integer.parseInt(et_subject_internal_marks.getText().toString()) <= Integer.parseInt(currentPCSubjectVO.subject_internal_max_marks)) {
                            return isValid;
                        } else {
                            isnotValid = false;
                            et_subject_internal_marks.setError("Enter valid internal  Marks");
                            return isnotValid;
                        }
                    } else {
                        isnotValid = false;
                        et_subject_internal_marks.setError("Enter internal  Marks");
                        return isnotValid;
                    }

                } else {
                    isnotValid = false;
                    Toast.makeText(getApplicationContext(), "Please Enter Marks", Toast.LENGTH_SHORT).show();
                    return isnotValid;
                }
            } else {
                et_subject_name.setError("Enter Subject Name");
                isnotValid = false;
                return isnotValid;
            }
        } else {
            return isnotValid;
        }
    }

    /**
     * When the subject count is unchanged and no subject was edited, returns RESULT_CANCELED with
     * no write. Otherwise it totals all subjects, checks credits against the adjusted
     * total_credits, saves the semester summary and returns RESULT_OK with the regulation id.
     */
    @Override
    public void onBackPressed() {

        if ((subjectscount == currentSemister.subjectsArr.size()) && !isSubjectUpdated) {
            Toast.makeText(getApplicationContext(), "No Subjects updated", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        } else if (subjectscount != currentSemister.subjectsArr.size() || isSubjectUpdated) {
            if (!currentSemister.subjectsArr.isEmpty()) {
                int total_credits_secured = 0;
                int total_max_credits = 0;
                float marks_secured = 0;
                int total_marks = 0;
                int max_marks = 0;
                float percentage = 0;
                // GRADE subjects add only their secured credits; marks-based subjects add secured
                // marks, max marks and secured credits, and are the only ones that count toward
                // the percentage.
                for (UserSubjectVO subjectVO : currentSemister.subjectsArr) {
                    if (subjectVO.sub_max_marks != null) {
                        if (subjectVO.sub_max_marks.equals(GRADE)) {
                            total_credits_secured = total_credits_secured + (Integer.parseInt(subjectVO.sub_credits_secured));
                        } else {
                            marks_secured = marks_secured + Integer.parseInt(subjectVO.sub_total_marks);
                            total_marks = total_marks + Integer.parseInt(subjectVO.sub_max_marks);
                            total_credits_secured = total_credits_secured + (Integer.parseInt(subjectVO.sub_credits_secured));
                            max_marks = max_marks + Integer.parseInt(subjectVO.sub_max_marks);
                        }
                    }
                }
                // marks of a subject excluded from the percentage
                int gradedMarksSecured = 0, grademaxMarks = 0;
                // For 2-2 under regulations 21, 22, 25 or 26, and only when there are exactly nine
                // subjects, the subject named "GS" (any case) or containing "Gender Sensitization"
                // (exact case) is left out of the percentage; if several match, the last one is
                // used.
                if (currentSemister.sem_name.equals("2-2") && (regulation.equalsIgnoreCase("21") || regulation.equalsIgnoreCase("22") || regulation.equalsIgnoreCase("25") || regulation.equalsIgnoreCase("26"))) {
                    if (currentSemister.subjectsArr.size() == 9) {
                        UserSubjectVO gradesubjectVO = null;
                        for (UserSubjectVO subjectVO : currentSemister.subjectsArr) {
                            if (subjectVO.sub_name.equalsIgnoreCase("GS") || subjectVO.sub_name.contains("Gender Sensitization")) {
                                gradesubjectVO = subjectVO;
                            }
                        }
                        if (gradesubjectVO != null) {
                            gradedMarksSecured = Integer.parseInt(gradesubjectVO.sub_total_marks);
                            grademaxMarks = Integer.parseInt(gradesubjectVO.sub_max_marks);
                        }
                    }
                } else if (currentSemister.sem_name.equals("2-1") || currentSemister.sem_name.equals("2-2") || currentSemister.sem_name.equals("3-1") || currentSemister.sem_name.equals("3-2")) {
                    // For semesters 2-1 to 3-2 under regulations 27 or 28, the last subject with
                    // zero credits is left out of the percentage instead.
                    if (regulation.equalsIgnoreCase("27") || regulation.equalsIgnoreCase("28")) {
                        UserSubjectVO gradesubjectVO = null;
                        for (UserSubjectVO subjectVO : currentSemister.subjectsArr) {
                            if (subjectVO.sub_credits.equalsIgnoreCase("0")) {
                                gradesubjectVO = subjectVO;

                            }
                        }
                        if (gradesubjectVO != null) {
                            gradedMarksSecured = Integer.parseInt(gradesubjectVO.sub_total_marks);
                            grademaxMarks = Integer.parseInt(gradesubjectVO.sub_max_marks);
                        }
                    }

                }
                // Percentage equals (secured minus excluded) times 100 divided by (max minus
                // excluded max). For secured 600 of 800 with an excluded 70 of 100, that is 530
                // times 100 divided by 700, about 75.714; when no marks were secured it stays 0.
                if (marks_secured > 0)
                    percentage = (float) ((marks_secured - gradedMarksSecured) * 100.0 / (total_marks - grademaxMarks));
                // Rounds to two decimals, so 75.714 becomes 75.71.
                percentage = (float) (Math.round(percentage * 100.0) / 100.0);

                currentSemister.sem_percentage = String.valueOf(percentage);
                // marks_secured is a float, so the stored text looks like "600.0".
                currentSemister.sem_total_marks_secured = String.valueOf(marks_secured);
                currentSemister.sem_total_credits = String.valueOf(total_credits_secured);
                currentSemister.sem_max_marks = String.valueOf(max_marks);
                // Secured credits above the adjusted total make the method return before
                // super.onBackPressed, so the screen stays open for the credits to be corrected.
                if (Integer.parseInt(currentSemister.sem_total_credits) > currentSubjectRegulationAndSemistersConditionVO.total_credits) {
                    Toast.makeText(getApplicationContext(), "Credits Limit exceded. Choose correct credits", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    total_max_credits = currentSubjectRegulationAndSemistersConditionVO.total_credits;

                    // The semester passes only when secured credits reach the adjusted total: with
                    // a total of 20, 18 gives "0" and 20 gives "1".
                    if (Integer.parseInt(currentSemister.sem_total_credits) < total_max_credits) {
                        currentSemister.sem_result = "0";
                    } else {
                        currentSemister.sem_result = "1";
                    }
                    currentSemister.sem_max_credits = String.valueOf(total_max_credits);
                }
                // A failed save also returns early and keeps the screen open, so the summary is
                // never lost silently.
                if (!jntu_pc_db.updateUserSemisterBySemId(currentSemister)) {
                    Toast.makeText(getApplicationContext(), "Subjects info updation failed", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(getApplicationContext(), "Subjects info updated", Toast.LENGTH_SHORT).show();
                    Intent i = new Intent();
                    // The caller gets the regulation id under "RESULT" along with RESULT_OK.
                    i.putExtra("RESULT", currentSemister.userVO.regulationVO.reg_id);
                    setResult(RESULT_OK, i);
                }
            } else {
                // With every subject deleted, the summary fields are cleared to null and saved, so
                // the semester shows no result.
                currentSemister.sem_result = null;
                currentSemister.sem_percentage = null;
                currentSemister.sem_total_marks_secured = null;
                currentSemister.sem_total_credits = null;
                currentSemister.sem_max_marks = null;
                currentSemister.sem_max_credits = null;
                if (!jntu_pc_db.updateUserSemisterBySemId(currentSemister)) {
                    Toast.makeText(getApplicationContext(), "Subjects info updation failed", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(getApplicationContext(), "Subjects info updated", Toast.LENGTH_SHORT).show();
                    Intent i = new Intent();
                    i.putExtra("RESULT", currentSemister.userVO.regulationVO.reg_id);
                    setResult(RESULT_OK, i);
                }
            }
        }
        // Reached when nothing changed or the save succeeded; the early returns above skip it and
        // keep the screen open.
        super.onBackPressed();
    }

    /**
     * The toolbar's up arrow runs the same path as the back key, so leaving this way also saves
     * the summary.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The add image either updates the selected subject or inserts a new one after validation; the
     * delete image removes the selected subject from the database, the list and the screen. Any
     * exception, such as a non-numeric mark, is printed and nothing more is done.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.img_sub_add:
                    if (validateSubjectInputs()) {
                        if (selectedsubject != null) {
                            //update subject
                            if (selectedsubject.subject_id != null) {
                                // An update goes ahead only when the stored subject still exists;
                                // a null from getSubjectDatafromInputs or calculaterSubjectResult
                                // stops it before the write.
                                if (jntu_pc_db.isUserSubjectExists(selectedsubject.subject_id)) {
                                    UserSubjectVO subjectVOfromInputs = getSubjectDatafromInputs();
                                    if (subjectVOfromInputs != null) {
                                        UserSubjectVO updatedSubjectVO = calculaterSubjectResult(subjectVOfromInputs);
                                        if (updatedSubjectVO != null) {
                                            updateUserSubjectBySubjectId(updatedSubjectVO);
                                        }
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "No Subject found for update", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            //insert
                            PCSubjectRowLayout pcSubjectRowLayoutItem = (PCSubjectRowLayout) getLayoutInflater().inflate(R.layout.layout_subject_row_item, null);
                            // The new row is inflated and positioned at the current child count
                            // before the subject is built, but it is added to rootLayout only
                            // after the database insert succeeds.
                            getFindViewsofSubjectRowItem(pcSubjectRowLayoutItem);
                            pcSubjectRowLayoutItem.isClickable = true;
                            pcSubjectRowLayoutItem.pcActivity = this;
                            pcSubjectRowLayoutItem.position = rootLayout.getChildCount();
                            UserSubjectVO subjectVO = getSubjectDatafromInputs();
                            if (subjectVO != null) {
                                UserSubjectVO calculatedSubjectVo = calculaterSubjectResult(subjectVO);
                                if (calculatedSubjectVo != null) {
                                    UserSubjectVO newSubjectVO = addNewSubject(calculatedSubjectVo);
                                    if (newSubjectVO != null) {
                                        // The new subject goes into subjectsArr, which raises its
                                        // size above subjectscount so onBackPressed will
                                        // recompute.
                                        currentSemister.subjectsArr.add(newSubjectVO);
                                        pcSubjectRowLayoutItem.subjectVO = newSubjectVO;
                                        pcSubjectRowLayoutItem.setOnClickListener(pcSubjectRowLayoutItem);
                                        if (pcSubjectRowLayoutItem.subjectVO != null) {
                                            // The shared view fields are rebound to the new row
                                            // just before writing, since the calls above can leave
                                            // them pointing elsewhere.
                                            getFindViewsofSubjectRowItem(pcSubjectRowLayoutItem);
                                            setdatatoSubjectRowItem(pcSubjectRowLayoutItem.subjectVO);
                                            rootLayout.addView(pcSubjectRowLayoutItem);
                                            rootLayout.invalidate();
                                            clearSubjectData();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;

                case R.id.img_sub_delete:
                    if (selectedsubject != null) {
                        Toast toast;
                        // The subject leaves subjectsArr only after the database delete succeeds;
                        // if the row view is missing, the method returns without clearing the form
                        // or showing a toast.
                        if (jntu_pc_db.deleteUserSubjectbyId(selectedsubject)) {
                            currentSemister.subjectsArr.remove(selectedsubject);
                            if (selectedSubjectItemView != null && rootLayout.getChildCount() > 0) {
                                rootLayout.removeView(selectedSubjectItemView);
                                rootLayout.invalidate();
                                clearSubjectData();
                                toast = Toast.makeText(getApplicationContext(), "Subject deleted", Toast.LENGTH_SHORT);
                            } else {
                                return;
                            }
                        } else {
                            toast = Toast.makeText(getApplicationContext(), "Subject not deleted", Toast.LENGTH_SHORT);
                        }
                        toast.show();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads a chosen subject into the form for editing: shows the delete button, stores the
     * subject, its position and its row, fills the text fields, then selects the matching
     * max-marks group and credit option. Afterwards the add button updates this subject instead of
     * inserting one.
     */
    public void selectedSubject(UserSubjectVO subjectVO, Integer position, PCSubjectRowLayout pcSubjectRowLayout) {
        try {
            img_delete.setVisibility(View.VISIBLE);
            this.selectedViewposition = position;
            this.selectedsubject = subjectVO;
            this.selectedSubjectItemView = pcSubjectRowLayout;
            if (subjectVO.sub_name != null) {
                et_subject_name.setText(subjectVO.sub_name);
            }
            if (subjectVO.sub_external_marks != null) {
                et_subject_external_marks.setText(subjectVO.sub_external_marks);
            }
            if (subjectVO.sub_internal_marks != null) {
                et_subject_internal_marks.setText(subjectVO.sub_internal_marks);
            }
            for (PCMaxMarksCreditsVO pcMaxMarksCreditsVO : maxMarksAndCreditsArray) {
                // The group is matched by max-marks text and selected in the spinner;
                // selectedPCMaxMarksCreditsVO is then read back from the spinner so it matches
                // what the spinner shows.
                if (subjectVO.sub_max_marks.equals(pcMaxMarksCreditsVO.max_Marks)) {
                    if (marksAdapter.getItemPosition(pcMaxMarksCreditsVO) != -1) {
                        subject_max_marks.setSelection(marksAdapter.getItemPosition(pcMaxMarksCreditsVO));
                    }
                    selectedPCMaxMarksCreditsVO = (PCMaxMarksCreditsVO) subject_max_marks.getSelectedItem();
                }
            }
            // The credits adapter is rebuilt for the chosen group right away rather than waiting
            // for the spinner listener.
            creditsAdapter = new CreditsSpinnerAdapter(this, selectedPCMaxMarksCreditsVO.subject_credit_exceptionArray);
            subject_credits.setAdapter(creditsAdapter);
            for (PCSubjectVO pcSubjectVO : selectedPCMaxMarksCreditsVO.subject_credit_exceptionArray) {
                // The credit option must match both the credit value and the exception flag, since
                // one group can list the same credit with different flags.
                if (subjectVO.sub_credits.equalsIgnoreCase(pcSubjectVO.subject_credit) && subjectVO.sub_is_exceptionable.equalsIgnoreCase(pcSubjectVO.subject_is_exception)) {
                    if (creditsAdapter.getItemPosition(pcSubjectVO) != -1) {
                        subject_credits.setSelection(creditsAdapter.getItemPosition(pcSubjectVO));
                    }
                    creditsAdapter.notifyDataSetChanged();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Required by TextWatcher; nothing is needed before a change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * All three fields share this watcher, so the error is cleared only on the field that has
     * focus, which is the one being typed in.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (et_subject_external_marks != null && et_subject_external_marks.hasFocus()) {
            et_subject_external_marks.setError(null);
        } else if (et_subject_internal_marks != null && et_subject_internal_marks.hasFocus()) {
            et_subject_internal_marks.setError(null);
        } else if (et_subject_name != null && et_subject_name.hasFocus()) {
            et_subject_name.setError(null);
        } else {
            return;
        }
    }

    /**
     * Required by TextWatcher; nothing is needed after a change.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }
}
