/*
 * Shows a student's stored marks for one regulation as a header row, one tappable row per semester
 * and a totals footer. It also lets the user edit profile details, open the graph or help screens,
 * or delete the record. onCreate opens the local database and starts a background query, and
 * onSuccessResponse receives the UserVO and builds the rows. Building the footer recomputes the
 * overall totals: it resets and then re-decides which exemptable subjects are left out, and saves
 * the totals before they are shown. Editing a semester returns through onActivityResult, which
 * clears the rows and queries again. currUserVO, currRegulationVO and jntu_pc_DB are shared by all
 * these steps.
 */
package com.app.university.updates.controller.calculator;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.university.updates.R;
import com.app.university.updates.locaDB.JNTU_CalculatorDB;
import com.app.university.updates.model.CourseVO;
import com.app.university.updates.model.PCRegulationVO;
import com.app.university.updates.model.UserSemisterVO;
import com.app.university.updates.model.UserSubjectVO;
import com.app.university.updates.model.UserVO;
import com.app.university.updates.services.QueryAsyncTask;
import com.app.university.updates.services.ServiceNotifier;
import com.app.university.updates.services.ServiceResponse;
import com.app.university.updates.utils.Constants;
import com.app.university.updates.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * Listens to clicks on the user-info dialog buttons and to text edits in that dialog's fields. It
 * also receives background query results, as the ServiceNotifier passed to QueryAsyncTask.
 */
public class PercenatgeSummaryActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher,ServiceNotifier
{

    /**
     * Request code used when selectedSemister opens the semester editor; onActivityResult reloads
     * only for a result that carries this code together with RESULT_OK.
     */
    private final int REQUEST_CODE = 100;

    /**
     * Taken from the "regulation" intent extra in onCreate, then replaced by the loaded user's
     * regulationVO once the query succeeds. The title, submit and message code read course_id,
     * reg_id and reg_max_credits from it.
     */
    private PCRegulationVO currRegulationVO;
    /**
     * Stays null until a "getcurrentuserSuccess" response with respcode 1 delivers a user.
     * showUserInfoDialog returns early while it is null, and it is reassigned after a successful
     * profile update.
     */
    private UserVO currUserVO;

    /**
     * Receives the header, the semester rows and the footer in that order; onActivityResult
     * empties it before a reload so the rows are not added twice.
     */
    private LinearLayout pc_semisters_root_layout;

    /**
     * Bound in getfindViews, right after setContentView; setdatatofooterView checks tv_message for
     * null before writing the degree message into it.
     */
    private TextView tv_user_name,tv_user_branch,tv_user_hallticket_number,tv_message;

    /**
     * Footer views, bound by getfindViewsofFooterView only when the footer is inflated, so
     * setdatatofooterView must run after that call.
     */
    private TextView tv_total_marks_secured_lvf,tv_total_percentage_of_lvf,tv_total_credits_secured,tv_total_result,tv_total_max_marks;
   
    /**
     * Rebound by getfindViewsofSemisterItem to each newly inflated row, so they always point at
     * the latest row. setdatatoSemItemView must be called right after that binding so that it
     * fills the right row.
     */
    private TextView sem_title,sem_total_marks,sem_max_marks,sem_total_percentage,sem_total_credits,sem_total_result;

    /**
     * Belong to the user-info dialog and are null until showUserInfoDialog first runs;
     * onTextChanged and checkvalidationsofUserInfo read them.
     */
    private EditText et_ht_number,et_username;

    private EditText et_user_branch;

    /**
     * A new Dialog is created on each showUserInfoDialog call; the button handlers cancel or
     * dismiss whichever one is current.
     */
    private Dialog dialog;

    /**
     * Created and opened in onCreate only when the regulation extra is present, and closed in
     * onDestroy when it is not null.
     */
    JNTU_CalculatorDB jntu_pc_DB;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Any Exception during setup is printed, and the screen stays only partly set up. The
        // Error thrown when the database cannot be created is not an Exception, so this catch does
        // not stop it.
        try
        {
            setContentView(R.layout.activity_semisters);
            Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
            // Without the regulation extra only a toast is shown: no views are bound, no database
            // is opened and no query starts.
            if(getIntent().getParcelableExtra("regulation")!=null)
            {
                currRegulationVO=getIntent().getParcelableExtra("regulation");                
                // Views are bound before anything writes to them; getfindViews needs the layout
                // set just above.
                getfindViews();
                setListenerstoViews();
                // createDataBase runs before openDataBase, so the database exists when it is
                // opened.
                jntu_pc_DB=new JNTU_CalculatorDB(this);
                try
                {
                    jntu_pc_DB.createDataBase();
                }
                catch (Exception e)
                {
                    throw new Error("Unable to create database");
                }
                try
                {
                    jntu_pc_DB.openDataBase();
                }
                catch (SQLException sqle)
                {
                    // android.database.SQLException is unchecked, so rethrowing it hands it to the
                    // outer catch. That catch prints it, and the rest of the setup, including the
                    // query, is skipped.
                    throw sqle;
                }
                // The toolbar becomes the action bar; the title and subtitle are set only when
                // getSupportActionBar returns one.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
                {
                    setSupportActionBar(toolbar);
                    ActionBar ab=getSupportActionBar();
                    if(ab!=null)
                    {
                        ab.setDisplayHomeAsUpEnabled(true);                     
                        // The title is the region name followed by the course name. Both are
                        // looked up through the regulation's course_id and that course's regionId.
                        CourseVO course_info=jntu_pc_DB.getCourseById(currRegulationVO.course_id);
                        ab.setTitle(String.format("%s %s",jntu_pc_DB.getRegionById(course_info.regionId).regName,course_info.courseName));
                        // "%%" in String.format emits a literal percent sign, so a reg_name of "A"
                        // gives the subtitle "(A) % Calculator".
                        ab.setSubtitle(String.format("(%s) %% Calculator",currRegulationVO.reg_name));
                    }
                }
                // The system-bar-background flag is needed for setStatusBarColor to take effect,
                // and that call exists only from Lollipop on.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
                {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    getWindow().setStatusBarColor(getResources().getColor(R.color.Pacific_Blue_dark));
                }
                // Loads the user for this regulation's reg_id through a background task. This
                // activity is passed as the ServiceNotifier, and onSuccessResponse builds the
                // screen from the answer.
                QueryAsyncTask query=new QueryAsyncTask(this);
                query.execute("getCurrentUser",currRegulationVO.reg_id,this);
            }
            else
            {
                Toast.makeText(getApplicationContext(),"regulation is null ",Toast.LENGTH_SHORT).show();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        getMenuInflater().inflate(R.menu.menu_calender_summary, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handled items return true; any other id returns false, so the framework keeps looking
        // for a handler.
        switch (item.getItemId())
        {
            case R.id.menu_user_info:
                {
                    showUserInfoDialog();
                    return true;
                }
            case R.id.menu_view_graph:
                {
                    // The graph screen receives currUserVO under the extra key "semister".
                    startActivity(new Intent(getApplicationContext(), BarGraphActivity.class).putExtra("semister",currUserVO));
                    return true;
                }
            case R.id.menu_help:
                {
                    showHelpScreen();
                    return true;
                }
            case android.R.id.home:
                {
                    onBackPressed();
                    return true;
                }
            case R.id.menu_delete_calculator:
                {
                    // Deletion goes through a confirmation dialog before anything is removed.
                    deleteCurrentUserCalculator(currUserVO);
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data)
    {
        super.onActivityResult(requestCode,resultCode,data);
        if(requestCode==REQUEST_CODE)
        {
            if(resultCode==RESULT_OK)
            {
                // The old header, rows and footer are removed first; otherwise the reload in
                // onSuccessResponse would append a second set below them.
                if(pc_semisters_root_layout.getChildCount()>0)
                {
                    pc_semisters_root_layout.removeAllViews();
                }
                QueryAsyncTask query=new QueryAsyncTask(this);
                // The editor returns a value in the "RESULT" extra, and that value is used as the
                // query argument in place of the reg_id sent in onCreate.
                query.execute("getCurrentUser",data.getStringExtra("RESULT"),this);
            }
        }
    }

    @Override
    public void onSuccessResponse(Object response)
    {

        try
        {
            // A response that is not a ServiceResponse, or that has a null respKey, throws here
            // and is only printed by the catch below.
            ServiceResponse resp=(ServiceResponse)response;
            if(Constants.PRINT_LOGS)
            {
                Logger.i("Response Key",resp.respKey);
            }
            if(Constants.PRINT_LOGS)
            {
                Logger.i("response Value",String.valueOf(resp.respValue));
            }
            // Only the "getcurrentuserSuccess" key is acted on: respcode 1 carries the user, and
            // respcode 0 carries just a message to show.
            if(resp.respKey.equals("getcurrentuserSuccess"))
            {
                if(resp.respcode.intValue()==1)
                {
                    currUserVO=(UserVO)resp.respValue;
                    if(currUserVO!=null)
                    {
                        // The regulation is taken from the loaded user, so later totals, messages
                        // and profile updates use the regulation the user was stored under.
                        currRegulationVO=currUserVO.regulationVO;
                        setUserInfotoViewfields(currUserVO);
                        ArrayList<UserSemisterVO> semistersArray=currUserVO.semistersArray;
                        // With no semesters nothing is added, not even the header or the footer,
                        // so no totals are computed or saved.
                        if(semistersArray!=null && !semistersArray.isEmpty())
                        {
                            addSemisterstoRootLayout(pc_semisters_root_layout,semistersArray);    
                        }
                    }
                    else
                    {
                        if(resp.respmessage!=null)
                        {
                            Toast.makeText(getApplicationContext(), resp.respmessage, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                else if(resp.respcode.intValue()==0)
                {
                    if(resp.respmessage!=null)
                    {
                        Toast.makeText(getApplicationContext(), resp.respmessage, Toast.LENGTH_SHORT).show();
                    }
                }
            }
            else if(resp.respKey.equals("getCurrentUser"))
            {
               
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void setListenerstoViews()
    {


    }

    /**
     * Any failure of the background query is shown as a toast with the exception's message.
     */
    @Override
    public void onFailureResponse(Exception e)
    {
        Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
    }

    /**
     * Rows keep a reference to this activity in pcSummaryActivity. This opens the semester editor
     * with the semester, hall ticket and regulation id, and the editor's result comes back through
     * onActivityResult under REQUEST_CODE. currUserVO must be set, which holds whenever rows
     * exist, because rows are added only after a user is loaded.
     */
    public void selectedSemister(UserSemisterVO semisterVO)
    {
        startActivityForResult(new Intent(this,PercentageCalculatorActivity.class).putExtra("semister",semisterVO).putExtra("HTNO",currUserVO.user_ht_no).putExtra("USER_REGULATION",currUserVO.user_regulation), REQUEST_CODE);
    }

    /**
     * Binds the profile header views and the message view from activity_semisters;
     * R.id.tv_user_course feeds the branch line.
     */
    private void getfindViews()
    {
        pc_semisters_root_layout=(LinearLayout)findViewById(R.id.pc_semisters_root_layout);
        tv_user_name=(TextView)findViewById(R.id.tv_user_name);
        tv_user_branch=(TextView)findViewById(R.id.tv_user_course);
        tv_user_hallticket_number=(TextView)findViewById(R.id.tv_user_ht_no);
        tv_message=(TextView)findViewById(R.id.tv_sem_message);
    }

    /**
     * Each line is a black label set with setText followed by the gray value added with append.
     * Because setText replaces any earlier text, calling this again after an update does not
     * duplicate lines.
     */
    private void setUserInfotoViewfields(UserVO user_obj)
    {
        SpannableString ss=new SpannableString("Name: ");
        ss.setSpan(new ForegroundColorSpan(Color.BLACK),0,ss.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_user_name.setText(ss);
        ss=new SpannableString(user_obj.user_name);
        ss.setSpan(new ForegroundColorSpan(Color.GRAY),0,ss.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_user_name.append(ss);

        ss=new SpannableString("Branch: ");
        ss.setSpan(new ForegroundColorSpan(Color.BLACK),0,ss.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_user_branch.setText(ss);
        ss=new SpannableString(user_obj.user_branch);
        ss.setSpan(new ForegroundColorSpan(Color.GRAY),0,ss.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_user_branch.append(ss);

        ss=new SpannableString("Hall Ticket No: ");
        ss.setSpan(new ForegroundColorSpan(Color.BLACK),0,ss.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_user_hallticket_number.setText(ss);
        ss=new SpannableString(user_obj.user_ht_no);
        ss.setSpan(new ForegroundColorSpan(Color.GRAY),0,ss.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_user_hallticket_number.append(ss);
    }


    @Override
    public void afterTextChanged(Editable s)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Any edit in any of the three fields clears the hall ticket, name and branch errors.
        et_ht_number.setError(null);
        et_username.setError(null);
        et_user_branch.setError(null);
    }

    private void showHelpScreen()
    {
        startActivity(new Intent(this,CalculatorHelpActivity.class));
    }

    /**
     * Does nothing until a user is loaded. The fields are filled before the watchers are attached,
     * so the initial setText calls do not fire onTextChanged. The watchers are attached to each
     * new dialog's own fields.
     */
    private void showUserInfoDialog()
    {
        if(currUserVO==null)
        {
            return;
        }
        dialog=new Dialog(this);
        dialog.setContentView(R.layout.layout_custom_dialog);
        dialog.setTitle("Update User Info...");

        et_ht_number=(EditText)dialog.findViewById(R.id.et_user_hallticket);
        et_username=(EditText)dialog.findViewById(R.id.et_user_name);
        et_user_branch=(EditText)dialog.findViewById(R.id.et_user_branch);
        
        et_ht_number.setText(currUserVO.user_ht_no);
        et_username.setText(currUserVO.user_name);
        et_user_branch.setText(currUserVO.user_branch);

        et_user_branch.addTextChangedListener(this);
        et_ht_number.addTextChangedListener(this);
        et_username.addTextChangedListener(this);

        Button btn_cancel=(Button)dialog.findViewById(R.id.btn_cancel);
        Button btn_submit=(Button)dialog.findViewById(R.id.btn_submit);

        btn_cancel.setOnClickListener(this);
        // Both buttons route to onClick, which tells them apart by view id.
        btn_submit.setOnClickListener(this);

        dialog.show();	
        // The window is stretched to the full screen width, with its height wrapping the content;
        // this is applied after show().
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v)
    {
        // Cancel closes the dialog without saving. Submit saves only when validation passes and a
        // user exists for the regulation; on any failure the dialog stays open so the user can
        // retry.
        switch (v.getId())
        {
		case R.id.btn_cancel :
			{
                dialog.cancel();
				break;
			}
		case R.id.btn_submit:
			{
                if(checkvalidationsofUserInfo())
                {
                    UserVO user_vo=new UserVO();
                    user_vo.user_branch=et_user_branch.getText().toString();
                    // Uppercasing with Locale.ENGLISH keeps the result independent of the device
                    // language; a Turkish locale, for instance, would turn "i" into a dotted
                    // capital İ.
                    user_vo.user_ht_no=et_ht_number.getText().toString().toUpperCase(Locale.ENGLISH);
                    user_vo.user_name=et_username.getText().toString();
                    // The new UserVO carries only the edited fields plus the regulation id and the
                    // max credits taken from currRegulationVO.
                    user_vo.user_regulation=currRegulationVO.reg_id;

                    user_vo.user_sem_max_credits=currRegulationVO.reg_max_credits;

                    // The regulation id is checked with isUserExists before updating; if no user
                    // is reported, a toast says so and the dialog stays open.
                    if(jntu_pc_DB.isUserExists(user_vo.user_regulation))
                    {
                        boolean user_updated=jntu_pc_DB.updateUserBranch_Ht_no_NameByRegulationId(user_vo);
                        if(user_updated)
                        {
                            Toast.makeText(getApplicationContext(),"Successfully updated user info.",Toast.LENGTH_SHORT).show();
                            
                            // The user is read back from the database rather than built from the
                            // form, so currUserVO and the header show what was actually stored.
                            UserVO current_user=jntu_pc_DB.getUserByRegulationId(currRegulationVO.reg_id);
                            currUserVO=current_user;
                            setUserInfotoViewfields(current_user);
                            dialog.dismiss();
                        }
                        else
                        {
                            Toast.makeText(getApplicationContext(),"Failed to update user info.",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        Toast.makeText(getApplicationContext(),"No Users found.",Toast.LENGTH_SHORT).show(); 
                    }
                }

				break;
			}
		}
    }

    /**
     * Checks the name, then the branch, then the hall ticket, and marks only the first failing
     * field. For example, a filled name, an empty branch and a 10-character ticket set just the
     * branch error. The hall ticket must be exactly 10 characters long. If any field is still
     * null, because the dialog was never shown, it returns false without setting errors.
     */
    private Boolean checkvalidationsofUserInfo()
    {
        if(et_ht_number!=null && et_username!=null && et_user_branch!=null)
        {
            if(et_username.length()>0)
            {
                if(et_user_branch.length()>0)
                {
                    if(et_ht_number.length()==10)
                    {
                        return true;
                    }
                    else
                    {
                        et_ht_number.setError("Invalid HallTicket Number");
                    }
                }
                else
                {
                    et_user_branch.setError("Please Enter your Branch");
                }
            }
            else
            {
                et_username.setError("Please Enter your Name");
            }
        }
        return false;
    }

    @Override
    protected void onDestroy()
    {
        // Closes the database before the activity is torn down; jntu_pc_DB is null when onCreate
        // returned early, which is why it is checked.
        if(jntu_pc_DB!=null)
        {
            jntu_pc_DB.close();
        }
        super.onDestroy();
    }

    /**
     * Fills the footer from the user's stored total fields; each null field is written as an empty
     * string rather than left as it was.
     */
    private void setdatatofooterView(UserVO user)
    {

        String total_marks=user.user_sem_total_marks;
        if(total_marks!=null)
        {
            tv_total_marks_secured_lvf.setText(total_marks);    
        }
        else
        {
            tv_total_marks_secured_lvf.setText("");  
        }
        String percentage=user.user_sem_total_percentage;
        if(percentage!=null)
        {
            // Keeps the first five characters without rounding: "72.456" shows as "72.45", while
            // "75.0" is shown unchanged.
            if(percentage.length()>=5)
            {
                tv_total_percentage_of_lvf.setText(user.user_sem_total_percentage.substring(0,5));  
            }
            else
            {
                tv_total_percentage_of_lvf.setText(user.user_sem_total_percentage); 
            }
        }
        else
        {
            tv_total_percentage_of_lvf.setText("");  
        }
        String total_credits=user.user_sem_total_credits;
        if(total_credits!=null)
        {
            tv_total_credits_secured.setText(total_credits);
        }
        else
        {
            tv_total_credits_secured.setText("");    
        }
        String max_marks=user.user_sem_max_marks;   
        if(max_marks!=null)
        {
            tv_total_max_marks.setText(max_marks);
        }
        else
        {
            tv_total_max_marks.setText("");  
        }
        String result=user.user_sem_total_result;
        if(result!=null)
        {
            // "1" shows Pass in green and "0" shows Fail in red. Any other number leaves the
            // view's earlier text and colour, and non-numeric text throws NumberFormatException.
            if(Integer.parseInt(result)==1)
            {
                tv_total_result.setText("Pass");
                tv_total_result.setTextColor(Color.rgb(38,166,91));
            }
            else if(Integer.parseInt(user.user_sem_total_result)==0)
            {
                tv_total_result.setText("Fail");
                tv_total_result.setTextColor(Color.RED);
            }
        }
        else
        {
            tv_total_result.setText(""); 
        }

        // The degree message is set only for result "1", where a class or grade is chosen by
        // percentage band, or result "0", where the degree is not completed; a null result clears
        // it.
        if(tv_message!=null)
        {
            if(user.user_sem_total_result!=null)
            {
                if(Integer.parseInt(user.user_sem_total_result)==1)
                {
                    
                    CourseVO course=jntu_pc_DB.getCourseById(currRegulationVO.course_id);

                    // The band table depends on the numeric regionId of the course's region,
                    // reached through the regulation's course_id. A region id other than 1, 2 or 3
                    // sets no message.
                    switch(Integer.parseInt(jntu_pc_DB.getRegionById(course.regionId).regionId))
                    {
                        case 1:
                        {
                            // Bands include their lower bound and exclude their upper one, so 49.5
                            // lands in Second Class, not Pass Class. The ifs are independent, but
                            // the ranges do not overlap, so at most one message is set. A value
                            // below 39.5, or 100 and above, matches none, and the old text stays.
                            if((Float.parseFloat(user.user_sem_total_percentage)>=39.5) && (Float.parseFloat(user.user_sem_total_percentage)<49.5))
                            {
                                tv_message.setText("Successfully completed your degree In Pass Class");
                                tv_message.setTextColor(Color.rgb(38,166,91));
                            }
                            if((Float.parseFloat(user.user_sem_total_percentage)>=49.5) && (Float.parseFloat(user.user_sem_total_percentage)<59.5))
                            {
                                tv_message.setText("Successfully completed your degree In Second Class");
                                tv_message.setTextColor(Color.rgb(38,166,91));
                            }
                            if((Float.parseFloat(user.user_sem_total_percentage)>=59.5) && (Float.parseFloat(user.user_sem_total_percentage)<69.5))
                            {
                                tv_message.setText("Successfully completed your degree In First Class");
                                tv_message.setTextColor(Color.rgb(38,166,91));
                            }
                            if((Float.parseFloat(user.user_sem_total_percentage)>=69.5) && (Float.parseFloat(user.user_sem_total_percentage)<100))
                            {
                                tv_message.setText("Successfully completed your degree In First Class with Distintion");
                                tv_message.setTextColor(Color.rgb(38,166,91));
                            }
                        }
                            break;
                        case 2:
                        {
                            // Ten-point bands from 40 to 100 each set one grade letter: 80 gives A
                            // Grade, and 79.99 gives B Grade.
                            if((Float.parseFloat(user.user_sem_total_percentage)>=40) && (Float.parseFloat(user.user_sem_total_percentage)<50))
                            {
                                tv_message.setText("Successfully completed your degree In E Grade");
                                tv_message.setTextColor(Color.rgb(38,166,91));
                            }
                            if((Float.parseFloat(user.user_sem_total_percentage)>=50) && (Float.parseFloat(user.user_sem_total_percentage)<60))
                            {
                                tv_message.setText("Successfully completed your degree In D Grade");
                                tv_message.setTextColor(Color.rgb(38,166,91));
                            }
                            if((Float.parseFloat(user.user_sem_total_percentage)>=60) && (Float.parseFloat(user.user_sem_total_percentage)<70))
                            {
                                tv_message.setText("Successfully completed your degree In C Grade");
                                tv_message.setTextColor(Color.rgb(38,166,91));
                            }
                            if((Float.parseFloat(user.user_sem_total_percentage)>=70) && (Float.parseFloat(user.user_sem_total_percentage)<80))
                            {
                                tv_message.setText("Successfully completed your degree In B Grade");
                                tv_message.setTextColor(Color.rgb(38,166,91));
                            }
                            if((Float.parseFloat(user.user_sem_total_percentage)>=80) && (Float.parseFloat(user.user_sem_total_percentage)<90))
                            {
                                tv_message.setText("Successfully completed your degree In A Grade");
                                tv_message.setTextColor(Color.rgb(38,166,91));
                            }
                            if((Float.parseFloat(user.user_sem_total_percentage)>=90) && (Float.parseFloat(user.user_sem_total_percentage)<100))
                            {
                                tv_message.setText("Successfully completed your degree In O Grade");
                                tv_message.setTextColor(Color.rgb(38,166,91));
                            }
                            
                        }
                            break;
                        case 3:
                        {
                            // Uses the same class names as region 1 but with whole-number bounds,
                            // so 59.5 is Second Class here but First Class in region 1.
                            if((Float.parseFloat(user.user_sem_total_percentage)>=40) && (Float.parseFloat(user.user_sem_total_percentage)<50))
                            {
                                tv_message.setText("Successfully completed your degree In Pass Class");
                                tv_message.setTextColor(Color.rgb(38,166,91));
                            }
                            if((Float.parseFloat(user.user_sem_total_percentage)>=50) && (Float.parseFloat(user.user_sem_total_percentage)<60))
                            {
                                tv_message.setText("Successfully completed your degree In Second Class");
                                tv_message.setTextColor(Color.rgb(38,166,91));
                            }
                            if((Float.parseFloat(user.user_sem_total_percentage)>=60) && (Float.parseFloat(user.user_sem_total_percentage)<70))
                            {
                                tv_message.setText("Successfully completed your degree In First Class");
                                tv_message.setTextColor(Color.rgb(38,166,91));
                            }
                            if((Float.parseFloat(user.user_sem_total_percentage)>=70) && (Float.parseFloat(user.user_sem_total_percentage)<100))
                            {
                                tv_message.setText("Successfully completed your degree In First Class with Distintion");
                                tv_message.setTextColor(Color.rgb(38,166,91));
                            }
                            
                        }
                            break;
                        
                    }
                    
                }     
                else if(Integer.parseInt(user.user_sem_total_result)==0)
                {
                    // Result "0" comes from the credit rules in calculateUserTotalPercentage, so
                    // no class is shown.
                    tv_message.setText("Your degree not yet completed");
                    tv_message.setTextColor(Color.RED);
                }  
            }
            else
            {
                tv_message.setText("");
            }

        }

    }
    
    /**
     * Binds the footer text views from the just-inflated footer view rather than from the
     * activity, because the footer is added at runtime.
     */
    private void getfindViewsofFooterView(View view)
    {
        tv_total_marks_secured_lvf=(TextView)view.findViewById(R.id.tv_sems_marsks_secured_of_lvf);
        tv_total_percentage_of_lvf=(TextView)view.findViewById(R.id.tv_sems_percenatge_of_lvf);
        tv_total_credits_secured=(TextView)view.findViewById(R.id.tv_sems_credits_of_lvf);
        tv_total_result=(TextView)view.findViewById(R.id.tv_sems_results_of_lvf);
        tv_total_max_marks=(TextView)view.findViewById(R.id.tv_sems_max_marsks_of_lvf);            
    }

    /**
     * The percentage argument is only a fallback, used when no marks were secured. Otherwise it is
     * recomputed as secured times 100 over max; for example, 1450 of 2000 gives 72.5. A positive
     * secured total with a zero max gives Infinity, because the division is done in double.
     */
    private UserVO updateUserVO(UserVO user,Integer user_secured_marks,float percentage,Integer user_secured_credits,Integer user_max_marks,Integer user_result)
    {
        if(user_secured_marks>0)
        {
            percentage=(float)((user_secured_marks*100.0)/user_max_marks);
        }

        user.user_sem_total_marks=String.valueOf(user_secured_marks);
        // Rounds to two decimals: 72.456 becomes 7245.6, which rounds to 7246 and is stored as
        // "72.46". All totals are stored as strings, for the views and the database.
        double two_decimalPoint_percentage=Math.round((double)percentage*100.0);
        two_decimalPoint_percentage=two_decimalPoint_percentage/100.0;
        user.user_sem_total_percentage=String.valueOf(two_decimalPoint_percentage);
        user.user_sem_total_credits=String.valueOf(user_secured_credits);
        user.user_sem_max_marks=String.valueOf(user_max_marks);
        user.user_sem_total_result=String.valueOf(user_result);

        if(Constants.PRINT_LOGS)
        {
            Logger.i(getClass().getSimpleName(),"**** start user marks info******");
            Logger.i(getClass().getSimpleName(),"user_secured_credits : "+user_secured_credits);

            Logger.i(getClass().getSimpleName(),"user_secured_marks : "+user_secured_marks);
            Logger.i(getClass().getSimpleName(),"user_max_marks : "+user_max_marks);


            Logger.i(getClass().getSimpleName(),"user_sem_total_result : "+user_result);

            Logger.i(getClass().getSimpleName(),"**** end user marks info******");
        }
        return user;
    }


    /**
     * Adds the header, then one row per semester, then the footer. The footer step also recomputes
     * and saves the overall totals, and this order keeps the footer last.
     */
    private void addSemisterstoRootLayout(LinearLayout rootLayout, ArrayList<UserSemisterVO> list)
    {
        addHeaderToRootlayout(rootLayout);
        if(!list.isEmpty())
        {
            for(UserSemisterVO semisterVO:list)                          
            {
                // Each row is inflated without a parent and added to rootLayout below. It is given
                // its semester and this activity, and it is set as its own click listener.
                PCSemisterRowLayout lv=(PCSemisterRowLayout)getLayoutInflater().inflate(R.layout.layout_sems_list_row_item,null);
                lv.isClickable=true;
                lv.semisterVO=semisterVO;
                lv.pcSummaryActivity=this;
                lv.setOnClickListener(lv);
                // Binding must happen before filling, because setdatatoSemItemView writes to the
                // sem_* fields bound here.
                getfindViewsofSemisterItem(lv);
                setdatatoSemItemView(semisterVO);
                rootLayout.addView(lv);

            }
        }
        else
        {
            // Reached only for an empty list. onSuccessResponse never passes one, but if it did,
            // the header and the footer would still be added.
            Toast.makeText(getApplicationContext(),"Empty Semisters",Toast.LENGTH_SHORT).show();
        }
        // currUserVO is passed as the user whose totals are recomputed, so the object the activity
        // holds is the one that gets updated.
        addFooterToRootLayout(rootLayout,list,currUserVO);
    }

    /**
     * Looks up the six value views inside the given row, overwriting the fields bound for the
     * previous row.
     */
    private void getfindViewsofSemisterItem(PCSemisterRowLayout layout)
    {
        sem_title=(TextView)layout.findViewById(R.id.tv_sem_title_of_lv_item);
        sem_total_marks=(TextView)layout.findViewById(R.id.tv_sem_marsks_secured_of_lv_item);
        sem_max_marks=(TextView)layout.findViewById(R.id.tv_sem_max_marsks_of_lv_item);
        sem_total_percentage=(TextView)layout.findViewById(R.id.tv_sem_percenatge_of_lv_item);
        sem_total_credits=(TextView)layout.findViewById(R.id.tv_sem_credits_of_lv_item);
        sem_total_result=(TextView)layout.findViewById(R.id.tv_sem_results_of_lv_item);
    }

    /**
     * Collects every subject with sub_results "0" across all semesters, in list order, whether or
     * not it is exemptable or already left.
     */
    private ArrayList<UserSubjectVO> getfailedSubjectsArray(ArrayList<UserSemisterVO> usersemistersarry)
    {
        ArrayList<UserSubjectVO> failed_subjects=new ArrayList<>();
        for(UserSemisterVO usersem:usersemistersarry)
        {
            for(UserSubjectVO ussub:usersem.subjectsArr)
            {
                // sub_results must hold an integer string; null or non-numeric text throws.
                if(Integer.parseInt(ussub.sub_results)==0)
                {
                    failed_subjects.add(ussub);
                }
            }
        }
        return failed_subjects;
    }

    // Marks passed exemptable subjects of an all-clear student as leaved, lowest marks first, until the spare credits are used up.
    private ArrayList<UserSubjectVO> leaveSubjectsofAllClearStudent(int leave_credits_secured,ArrayList<UserSemisterVO> usersemistersarry,UserVO user)
    {

        // leave_credits_secured is the spare credit count, secured minus the regulation's required
        // total. Each subject left here uses up its sub_credits from it, is written to the
        // database with sub_is_leaved "1", and is returned so the caller can subtract its marks
        // and credits.
        Logger.i("Leave Credits",""+leave_credits_secured);
        ArrayList<UserSubjectVO>  exceptionable_subjects=new ArrayList<>();
        ArrayList<UserSubjectVO> leaved_subjects=new ArrayList<>();
        Integer counter=0;
        ArrayList<Integer> exceptionableCredits=new ArrayList<>();
        // Characters 5 to 7 of the hall ticket are split into a letter and a remainder and logged;
        // the ticket must have at least 8 characters, or substring throws.
        String course=user.user_ht_no.substring(5, 8);
        Logger.i("course",""+user.courses);
        Logger.i("branchCourse",""+course);
        String branchLetter;
        if(!TextUtils.isEmpty(course))
        {
            branchLetter=course.substring(0,1);
            course=course.substring(1);
            Logger.i("branchCourse","course "+branchLetter+" branch "+course);
        }
        // Regulation "13" uses two passes: first one subject that is not 2 credits, then 2-credit
        // subjects only. Candidates are exemptable, passed subjects not yet left whose
        // sub_credits_secured is not 6.
        if(user.user_regulation.equalsIgnoreCase("13"))
        {
            for(UserSemisterVO usersem:usersemistersarry)
            {
                for(UserSubjectVO ussub:usersem.subjectsArr)
                {
					if(Integer.parseInt(ussub.sub_is_exceptionable) == 1 
							&& Integer.parseInt(ussub.sub_results)==1
							&& Integer.parseInt(ussub.sub_is_leaved)==0)
					{
						if(Integer.parseInt(ussub.sub_credits_secured)!=6)
						{
							exceptionable_subjects.add(ussub);
							// exceptionableCredits is empty when the first candidate is added, so
							// it always gets an entry. Collections.min and max below therefore
							// never see an empty list.
							if (!exceptionableCredits.contains(Integer.parseInt(ussub.sub_credits_secured)))
                            {
                                exceptionableCredits.add(Integer.parseInt(ussub.sub_credits));
                            }
						}
					}
                }
            }
            if(!exceptionable_subjects.isEmpty())
            {
                // sub_total_marks is a String, so it is compared as a number: "45" sorts before
                // "100", and the lowest marks come first.
                Collections.sort(exceptionable_subjects, new Comparator<UserSubjectVO>()
                {
                    @Override
                    public int compare(UserSubjectVO ussub1, UserSubjectVO ussub2)
                    {
                        return Integer.compare(Integer.parseInt(ussub1.sub_total_marks), Integer.parseInt(ussub2.sub_total_marks));
                    }
                });

                // Sorting and then reversing leaves the list in descending order; min and max
                // below read the same values whatever the order.
                Collections.sort(exceptionableCredits);
                Collections.reverse(exceptionableCredits);
                Integer minCredit=Collections.min(exceptionableCredits);
                Logger.e("min Credit",""+minCredit);
                Integer maxCredit=Collections.max(exceptionableCredits);
                Logger.e("max Credit",""+maxCredit);

                // The first pass runs only when the spare credits reach the largest value in
                // exceptionableCredits; counter is always 0 here. Example: spare 6, candidates in
                // marks order A (2 credits) then B (4 credits), max 4. A is skipped for being 2
                // credits, B is left, and spare drops to 2. With spare 3 and max 4, nothing is
                // left at all, because the second pass needs counter to be set.
                if(leave_credits_secured>=maxCredit && counter==0)
                {
                    counter++;
                    UserSubjectVO removeObj=null;
                    leaveSubLoop:for (UserSubjectVO ussub : exceptionable_subjects)
                    {
                        if(Integer.parseInt(ussub.sub_is_leaved)==0)
                        {
                            // Scanning from the lowest marks, the first subject that fits and is
                            // not 2 credits is taken, and the labelled break then ends the scan.
                            if (leave_credits_secured >= Integer.parseInt(ussub.sub_credits) && Integer.parseInt(ussub.sub_credits)!=2)
                            {
                                leave_credits_secured -= Integer.parseInt(ussub.sub_credits);
                                ussub.sub_is_leaved = "1";
                                // If the database update returns null, the subject stays out of
                                // the returned list, but its credits are already deducted and it
                                // is still removed from the candidates.
                                UserSubjectVO leaved_sub = jntu_pc_DB.updateUserSubjectBySubId(ussub);
                                if (leaved_sub != null)
                                {
                                    print_leaved_subjectInfo(leaved_sub);
                                    leaved_subjects.add(leaved_sub);
                                    removeObj = ussub;
                                    break leaveSubLoop;
                                }
                                else
                                {
                                    removeObj = ussub;
                                }
                            }
                        }
                    }
                    if(removeObj!=null)
                        exceptionable_subjects.remove(removeObj);
                }
                // Continuing the example: spare 2 and min 2, so A (2 credits) is left and spare
                // becomes 0. Each round leaves at most one subject and restarts from the lowest
                // marks. Rounds repeat while spare covers the smallest credit value and the last
                // round removed something.
                if(counter!=0)
                {
                    // second pass: only 2 credit subjects
                    UserSubjectVO removeObj=null;
                    do
                    {
                        removeObj=null;
                        leaveSubLoop:for(UserSubjectVO ussub:exceptionable_subjects)
                        {
                            if(Integer.parseInt(ussub.sub_is_leaved)==0)
                            {
                                if(leave_credits_secured >= Integer.parseInt(ussub.sub_credits) && Integer.parseInt(ussub.sub_credits)==2)
                                {
                                    leave_credits_secured-=Integer.parseInt(ussub.sub_credits);
                                    ussub.sub_is_leaved="1";
                                    UserSubjectVO leaved_sub=jntu_pc_DB.updateUserSubjectBySubId(ussub);
                                    if(leaved_sub!=null)
                                    {
                                        print_leaved_subjectInfo(leaved_sub);
                                        leaved_subjects.add(leaved_sub);
                                        removeObj = ussub;
                                        break leaveSubLoop;
                                    }
                                    else
                                    {
                                        removeObj = ussub;
                                    }
                                }
                            }
                        }
                        if(removeObj!=null)
                            exceptionable_subjects.remove(removeObj);
                    } while(leave_credits_secured>=minCredit && removeObj!=null);
                }
            }

        }
        else if(user.user_regulation.equalsIgnoreCase("21") || user.user_regulation.equalsIgnoreCase("22") || user.user_regulation.equalsIgnoreCase("25")|| user.user_regulation.equalsIgnoreCase("26"))
        {
            // Regulations "21", "22", "25" and "26" take every exemptable, passed, not-left
            // subject regardless of its credits, and fill the spare credits in a single repeated
            // scan with no 2-credit rule.
            for(UserSemisterVO usersem:usersemistersarry)
            {
                for(UserSubjectVO ussub:usersem.subjectsArr)
                {
					if(Integer.parseInt(ussub.sub_is_exceptionable) == 1
							&& Integer.parseInt(ussub.sub_results)==1
							&& Integer.parseInt(ussub.sub_is_leaved)==0)
					{
						exceptionable_subjects.add(ussub);
						if (!exceptionableCredits.contains(Integer.parseInt(ussub.sub_credits_secured)))
                        {
                            exceptionableCredits.add(Integer.parseInt(ussub.sub_credits));
                        }
					}
                }
            }
            if(!exceptionable_subjects.isEmpty())
            {
                Collections.sort(exceptionable_subjects, new Comparator<UserSubjectVO>()
                {
                    @Override
                    public int compare(UserSubjectVO ussub1, UserSubjectVO ussub2)
                    {
                        return Integer.compare(Integer.parseInt(ussub1.sub_total_marks), Integer.parseInt(ussub2.sub_total_marks));
                    }
                });

                Collections.sort(exceptionableCredits);
                Collections.reverse(exceptionableCredits);
                Integer minCredit=Collections.min(exceptionableCredits);
                Logger.e("min Credit",""+minCredit);
                Integer maxCredit=Collections.max(exceptionableCredits);
                Logger.e("max Credit",""+maxCredit);

                // Each round leaves the lowest-marks subject whose credits fit. The extra isEmpty
                // check keeps the loop going after the last candidate is removed, but the next
                // round finds nothing, so removeObj stays null and the loop ends. Example: spare 5
                // with candidates of 3, 2 and 4 credits in marks order leaves the 3 and then the
                // 2.
                UserSubjectVO removeObj=null;
                do
                {
                    removeObj=null;
                    leaveSubLoop:for(UserSubjectVO ussub:exceptionable_subjects)
                    {
                        if(Integer.parseInt(ussub.sub_is_leaved)==0)
                        {
                            if(leave_credits_secured >= Integer.parseInt(ussub.sub_credits))
                            {
                                leave_credits_secured-=Integer.parseInt(ussub.sub_credits);
                                ussub.sub_is_leaved="1";
                                UserSubjectVO leaved_sub=jntu_pc_DB.updateUserSubjectBySubId(ussub);
                                if(leaved_sub!=null)
                                {
                                    print_leaved_subjectInfo(leaved_sub);
                                    leaved_subjects.add(leaved_sub);
                                    removeObj = ussub;
                                    break leaveSubLoop;
                                }
                                else
                                {
                                    removeObj = ussub;
                                }
                            }
                        }
                    }
                    if(removeObj!=null)
                        exceptionable_subjects.remove(removeObj);
                } while((leave_credits_secured>=minCredit || exceptionable_subjects.isEmpty()) && removeObj!=null);
            }

        }
        else
        {
            // Other regulations filter candidates as "13" does, dropping those whose
            // sub_credits_secured is 6, but fill the spare credits with one repeated scan and no
            // 2-credit rule.
            for(UserSemisterVO usersem:usersemistersarry)
            {
                for(UserSubjectVO ussub:usersem.subjectsArr)
                {
					if(Integer.parseInt(ussub.sub_is_exceptionable) == 1
							&& Integer.parseInt(ussub.sub_results)==1
							&& Integer.parseInt(ussub.sub_is_leaved)==0)
					{
						if(Integer.parseInt(ussub.sub_credits_secured)!=6)
						{
							exceptionable_subjects.add(ussub);
							if (!exceptionableCredits.contains(Integer.parseInt(ussub.sub_credits_secured)))
                            {
                                exceptionableCredits.add(Integer.parseInt(ussub.sub_credits));
                            }
						}
					}
                }
            }
            if(!exceptionable_subjects.isEmpty())
            {
                Collections.sort(exceptionable_subjects, new Comparator<UserSubjectVO>()
                {
                    @Override
                    public int compare(UserSubjectVO ussub1, UserSubjectVO ussub2)
                    {
                        return Integer.compare(Integer.parseInt(ussub1.sub_total_marks), Integer.parseInt(ussub2.sub_total_marks));
                    }
                });

                Collections.sort(exceptionableCredits);
                Collections.reverse(exceptionableCredits);
                Integer minCredit=Collections.min(exceptionableCredits);
                Logger.e("min Credit",""+minCredit);
                Integer maxCredit=Collections.max(exceptionableCredits);
                Logger.e("max Credit",""+maxCredit);

                // Each round leaves at most one subject, lowest marks first. Rounds stop when
                // spare falls below the smallest credit value or when a round finds nothing that
                // fits.
                UserSubjectVO removeObj=null;
                do
                {
                    removeObj=null;
                    leaveSubLoop:for(UserSubjectVO ussub:exceptionable_subjects)
                    {
                        if(Integer.parseInt(ussub.sub_is_leaved)==0)
                        {
                            if(leave_credits_secured >= Integer.parseInt(ussub.sub_credits))
                            {
                                leave_credits_secured-=Integer.parseInt(ussub.sub_credits);
                                ussub.sub_is_leaved="1";
                                UserSubjectVO leaved_sub=jntu_pc_DB.updateUserSubjectBySubId(ussub);
                                if(leaved_sub!=null)
                                {
                                    print_leaved_subjectInfo(leaved_sub);
                                    leaved_subjects.add(leaved_sub);
                                    removeObj=ussub;
                                    break leaveSubLoop;
                                }
                                else
                                {
                                    removeObj=ussub;
                                }
                            }
                        }
                    }
                    if(removeObj!=null)
                        exceptionable_subjects.remove(removeObj);
                } while(leave_credits_secured>=minCredit && removeObj!=null);
            }

        }
        return leaved_subjects;
    }

    // Leaves failed exemptable subjects and then passed ones, lowest marks first, within the spare credits of a student who has not cleared everything.
    private ArrayList<UserSubjectVO> leaveSubjectsOfFailedStudent(int leave_credits_secured,ArrayList<UserSemisterVO> usersemistersarry,int unsecuredCredits,UserVO user)
    {
        // Called when the student has secured the required total but not every credit.
        // leave_credits_secured is the surplus of secured over required, and unsecuredCredits is
        // the gap up to the maximum. Failed exemptable subjects draw on the gap and passed ones on
        // the surplus, and all left subjects are written to the database and returned together.
        Logger.i("Leave Credits",""+leave_credits_secured);
        Logger.i("Failed Subject Credits",""+unsecuredCredits);
        ArrayList<UserSubjectVO>  exceptionable_subjects=new ArrayList<>();
        ArrayList<UserSubjectVO> leaved_subjects=new ArrayList<>();
        ArrayList<Integer> exceptionableCredits=new ArrayList<>();
        Integer counter=0;

        String course=user.user_ht_no.substring(5, 8);
        Logger.i("course",""+user.courses);
        Logger.i("branchCourse",""+course);
        String branchLetter;
        if(!TextUtils.isEmpty(course))
        {
            branchLetter=course.substring(0,1);
            course=course.substring(1);

            Logger.i("branchCourse","course "+branchLetter+" branch "+course);
        }

        // Regulation "13": the scan below both gathers passed candidates and leaves failed
        // exemptable subjects on the spot.
        if(user.user_regulation.equalsIgnoreCase("13"))
        {

            for(UserSemisterVO usersem:usersemistersarry)
            {
                for(UserSubjectVO ussub:usersem.subjectsArr)
                {
					if(Integer.parseInt(ussub.sub_is_exceptionable) == 1
							&& Integer.parseInt(ussub.sub_results)==1
							&& Integer.parseInt(ussub.sub_is_leaved)==0)
					{
						exceptionable_subjects.add(ussub);
						// Both the check and the added value use sub_credits here, so each
						// distinct credit size is recorded once. The first candidate always adds a
						// value, so Collections.min and max below always see one.
						if (!exceptionableCredits.contains(Integer.parseInt(ussub.sub_credits)))
                        {
                            exceptionableCredits.add(Integer.parseInt(ussub.sub_credits));
                        }
					}
					// Failed exemptable subjects are left during the scan as long as their credits
					// fit in unsecuredCredits, the credits not secured. Leaving them does not touch
					// leave_credits_secured, because their credits were never counted as secured.
					// Example: with 4 unsecured credits, failed subjects of 3 and 1 credits are
					// both left.
					if(Integer.parseInt(ussub.sub_is_exceptionable) == 1
							&& Integer.parseInt(ussub.sub_results)==0
							&& Integer.parseInt(ussub.sub_is_leaved)==0
							&& unsecuredCredits >= Integer.parseInt(ussub.sub_credits))
					{
						unsecuredCredits-=Integer.parseInt(ussub.sub_credits);
						ussub.sub_is_leaved="1";
						UserSubjectVO leaved_sub=jntu_pc_DB.updateUserSubjectBySubId(ussub);
						if(leaved_sub!=null)
                        {
                            print_leaved_subjectInfo(leaved_sub);
                            leaved_subjects.add(leaved_sub);
                        }
					}
                }
            }
            if(!exceptionable_subjects.isEmpty())
            {
                Collections.sort(exceptionable_subjects, new Comparator<UserSubjectVO>()
                {
                    @Override
                    public int compare(UserSubjectVO ussub1, UserSubjectVO ussub2)
                    {
                        return Integer.compare(Integer.parseInt(ussub1.sub_total_marks), Integer.parseInt(ussub2.sub_total_marks));
                    }
                });
                Collections.sort(exceptionableCredits);
                Collections.reverse(exceptionableCredits);
                Integer minCredit=Collections.min(exceptionableCredits);

                Logger.e("min Credit",""+minCredit);
                Integer maxCredit=Collections.max(exceptionableCredits);
                Logger.e("max Credit",""+maxCredit);

                // The first pass runs once, when spare reaches the largest candidate credit value
                // and is not exactly 5. For example, spare 6 with max 4 runs it, while spare 5
                // skips it and goes straight to the repeated scan below.
                if(leave_credits_secured>=maxCredit && counter==0 && leave_credits_secured!=5)
                {
                    counter++;
                    UserSubjectVO removeObj=null;
                    leaveSubLoop:for (UserSubjectVO ussub : exceptionable_subjects)
                    {
                        if(Integer.parseInt(ussub.sub_is_leaved)==0)
                        {
                            // This inner check applies when a 4-credit subject is already among
                            // those left, which at this point can only be a failed one left during
                            // the scan. In that case the current lowest-marks candidate is taken
                            // whenever it fits, even at 2 credits. Otherwise only a candidate that
                            // fits and is not 2 credits is taken.
                            for(int i=0;i<leaved_subjects.size();i++)
                            {
                                if(leaved_subjects.get(i).sub_credits.equalsIgnoreCase("4"))
                                {
                                    if (leave_credits_secured >= Integer.parseInt(ussub.sub_credits))
                                    {
                                        leave_credits_secured -= Integer.parseInt(ussub.sub_credits);
                                        ussub.sub_is_leaved = "1";
                                        UserSubjectVO leaved_sub = jntu_pc_DB.updateUserSubjectBySubId(ussub);
                                        if (leaved_sub != null)
                                        {
                                            print_leaved_subjectInfo(leaved_sub);
                                            leaved_subjects.add(leaved_sub);
                                            removeObj = ussub;
                                            break leaveSubLoop;
                                        }
                                        else
                                        {
                                            removeObj = ussub;
                                        }
                                    }
                                }
                            }
                            if (leave_credits_secured >= Integer.parseInt(ussub.sub_credits) && Integer.parseInt(ussub.sub_credits)!=2)
                            {
                                leave_credits_secured -= Integer.parseInt(ussub.sub_credits);
                                ussub.sub_is_leaved = "1";
                                UserSubjectVO leaved_sub = jntu_pc_DB.updateUserSubjectBySubId(ussub);
                                if (leaved_sub != null)
                                {
                                    print_leaved_subjectInfo(leaved_sub);
                                    leaved_subjects.add(leaved_sub);
                                    removeObj = ussub;
                                    break leaveSubLoop;
                                }
                                else
                                {
                                    removeObj = ussub;
                                }
                            }


                        }
                    }
                    if(removeObj!=null)
                        exceptionable_subjects.remove(removeObj);
                }
                // This branch and the else below run the same repeated scan. After the optional
                // first pass, the remaining spare is always spent on the lowest-marks candidates
                // that fit, one per round, until spare drops below the smallest credit value or
                // nothing fits.
                if(counter!=0 || leave_credits_secured==5)
                {
                    UserSubjectVO removeObj=null;
                    do
                    {
                        removeObj=null;
                        leaveSubLoop:for(UserSubjectVO ussub:exceptionable_subjects)
                        {
                            if(Integer.parseInt(ussub.sub_is_leaved)==0)
                            {
                                if(leave_credits_secured >= Integer.parseInt(ussub.sub_credits))
                                {
                                    leave_credits_secured-=Integer.parseInt(ussub.sub_credits);
                                    ussub.sub_is_leaved="1";
                                    UserSubjectVO leaved_sub=jntu_pc_DB.updateUserSubjectBySubId(ussub);
                                    if(leaved_sub!=null)
                                    {
                                        print_leaved_subjectInfo(leaved_sub);
                                        leaved_subjects.add(leaved_sub);
                                        removeObj=ussub;
                                        break leaveSubLoop;
                                    }
                                    else
                                    {
                                        removeObj=ussub;
                                    }
                                }
                            }
                        }
                        if(removeObj!=null)
                            exceptionable_subjects.remove(removeObj);
                    } while(leave_credits_secured>=minCredit && removeObj!=null);
                }
                else
                {
                    // Reached when the first pass was skipped because spare was below the largest
                    // credit value. Example: spare 3 with candidates of 2 and 4 credits leaves the
                    // 2-credit subject; spare 1 is then below min 2, and the loop ends.
                    UserSubjectVO removeObj=null;
                    do
                    {
                        removeObj=null;
                        leaveSubLoop:for(UserSubjectVO ussub:exceptionable_subjects)
                        {
                            if(Integer.parseInt(ussub.sub_is_leaved)==0)
                            {
                                if(leave_credits_secured >= Integer.parseInt(ussub.sub_credits))
                                {
                                    leave_credits_secured-=Integer.parseInt(ussub.sub_credits);
                                    ussub.sub_is_leaved="1";
                                    UserSubjectVO leaved_sub=jntu_pc_DB.updateUserSubjectBySubId(ussub);
                                    if(leaved_sub!=null)
                                    {
                                        print_leaved_subjectInfo(leaved_sub);
                                        leaved_subjects.add(leaved_sub);
                                        removeObj=ussub;
                                        break leaveSubLoop;
                                    }
                                    else
                                    {
                                        removeObj=ussub;
                                    }
                                }
                            }
                        }
                        if(removeObj!=null)
                            exceptionable_subjects.remove(removeObj);
                    } while(leave_credits_secured>=minCredit && removeObj!=null);
                }
            }



        }
        else if(user.user_regulation.equalsIgnoreCase("21") || user.user_regulation.equalsIgnoreCase("22") || user.user_regulation.equalsIgnoreCase("25")|| user.user_regulation.equalsIgnoreCase("26"))
        {
            // Same handling as "13": failed exemptable subjects are left while their credits fit
            // in unsecuredCredits, which is reduced each time.
            for(UserSemisterVO usersem:usersemistersarry)
            {
                for(UserSubjectVO ussub:usersem.subjectsArr)
                {

                    if(Integer.parseInt(ussub.sub_is_exceptionable) == 1
                            && Integer.parseInt(ussub.sub_results)==1
                            && Integer.parseInt(ussub.sub_is_leaved)==0)
                    {
                        exceptionable_subjects.add(ussub);
                        if (!exceptionableCredits.contains(Integer.parseInt(ussub.sub_credits)))
                        {
                            exceptionableCredits.add(Integer.parseInt(ussub.sub_credits));
                        }
                    }
                    if(Integer.parseInt(ussub.sub_is_exceptionable) == 1
                            && Integer.parseInt(ussub.sub_results)==0
                            && Integer.parseInt(ussub.sub_is_leaved)==0)
                    {
                        if(unsecuredCredits>=Integer.parseInt(ussub.sub_credits))
                        {
                            unsecuredCredits-=Integer.parseInt(ussub.sub_credits);
                            ussub.sub_is_leaved="1";
                            UserSubjectVO leaved_sub=jntu_pc_DB.updateUserSubjectBySubId(ussub);
                            if(leaved_sub!=null)
                            {
                                print_leaved_subjectInfo(leaved_sub);
                                leaved_subjects.add(leaved_sub);
                            }
                        }
                    }

                }
            }
            if(!exceptionable_subjects.isEmpty())
            {
                Collections.sort(exceptionable_subjects, new Comparator<UserSubjectVO>()
                {
                    @Override
                    public int compare(UserSubjectVO ussub1, UserSubjectVO ussub2)
                    {
                        return Integer.compare(Integer.parseInt(ussub1.sub_total_marks), Integer.parseInt(ussub2.sub_total_marks));
                    }
                });
                Collections.sort(exceptionableCredits);
                Collections.reverse(exceptionableCredits);
                Integer minCredit=Collections.min(exceptionableCredits);
                Logger.e("min Credit",""+minCredit);
                Integer maxCredit=Collections.max(exceptionableCredits);
                Logger.e("max Credit",""+maxCredit);

                // Same first pass as regulation "13", including the check for an already-left
                // 4-credit subject and the exception for a spare of exactly 5.
                if(leave_credits_secured>=maxCredit && counter==0 && leave_credits_secured!=5)
                {
                    counter++;
                    UserSubjectVO removeObj=null;
                    leaveSubLoop:for (UserSubjectVO ussub : exceptionable_subjects)
                    {
                        if(Integer.parseInt(ussub.sub_is_leaved)==0)
                        {
                            for(int i=0;i<leaved_subjects.size();i++)
                            {
                                if(leaved_subjects.get(i).sub_credits.equalsIgnoreCase("4"))
                                {
                                    if (leave_credits_secured >= Integer.parseInt(ussub.sub_credits))
                                    {
                                        leave_credits_secured -= Integer.parseInt(ussub.sub_credits);
                                        ussub.sub_is_leaved = "1";
                                        UserSubjectVO leaved_sub = jntu_pc_DB.updateUserSubjectBySubId(ussub);
                                        if (leaved_sub != null)
                                        {
                                            print_leaved_subjectInfo(leaved_sub);
                                            leaved_subjects.add(leaved_sub);
                                            removeObj = ussub;
                                            break leaveSubLoop;
                                        }
                                        else
                                        {
                                            removeObj = ussub;
                                        }
                                    }
                                }
                            }
                            if (leave_credits_secured >= Integer.parseInt(ussub.sub_credits) && Integer.parseInt(ussub.sub_credits)!=2)
                            {
                                leave_credits_secured -= Integer.parseInt(ussub.sub_credits);
                                ussub.sub_is_leaved = "1";
                                UserSubjectVO leaved_sub = jntu_pc_DB.updateUserSubjectBySubId(ussub);
                                if (leaved_sub != null)
                                {
                                    print_leaved_subjectInfo(leaved_sub);
                                    leaved_subjects.add(leaved_sub);
                                    removeObj = ussub;
                                    break leaveSubLoop;
                                }
                                else
                                {
                                    removeObj = ussub;
                                }
                            }
                        }
                    }
                    if(removeObj!=null)
                        exceptionable_subjects.remove(removeObj);
                }
                if(counter!=0 || leave_credits_secured==5)
                {
                    UserSubjectVO removeObj=null;
                    do
                    {
                        removeObj=null;
                        leaveSubLoop:for(UserSubjectVO ussub:exceptionable_subjects)
                        {
                            if(Integer.parseInt(ussub.sub_is_leaved)==0)
                            {
                                if(leave_credits_secured >= Integer.parseInt(ussub.sub_credits))
                                {
                                    leave_credits_secured-=Integer.parseInt(ussub.sub_credits);
                                    ussub.sub_is_leaved="1";
                                    UserSubjectVO leaved_sub=jntu_pc_DB.updateUserSubjectBySubId(ussub);
                                    if(leaved_sub!=null)
                                    {
                                        print_leaved_subjectInfo(leaved_sub);
                                        leaved_subjects.add(leaved_sub);
                                        removeObj=ussub;
                                        break leaveSubLoop;
                                    }
                                    else
                                    {
                                        removeObj=ussub;
                                    }
                                }
                            }
                        }
                        if(removeObj!=null)
                            exceptionable_subjects.remove(removeObj);
                    } while(leave_credits_secured>=minCredit && removeObj!=null);
                }
                else
                {
                    // Unlike the "13" branch, this loop's condition also holds once the candidate
                    // list is empty, but the round after that finds nothing and ends the loop.
                    UserSubjectVO removeObj=null;
                    do
                    {
                        removeObj=null;
                        leaveSubLoop:for(UserSubjectVO ussub:exceptionable_subjects)
                        {
                            if(Integer.parseInt(ussub.sub_is_leaved)==0)
                            {
                                if(leave_credits_secured >= Integer.parseInt(ussub.sub_credits))
                                {
                                    leave_credits_secured-=Integer.parseInt(ussub.sub_credits);
                                    ussub.sub_is_leaved="1";
                                    UserSubjectVO leaved_sub=jntu_pc_DB.updateUserSubjectBySubId(ussub);
                                    if(leaved_sub!=null)
                                    {
                                        print_leaved_subjectInfo(leaved_sub);
                                        leaved_subjects.add(leaved_sub);
                                        removeObj=ussub;
                                        break leaveSubLoop;
                                    }
                                    else
                                    {
                                        removeObj=ussub;
                                    }
                                }
                            }
                        }
                        if(removeObj!=null)
                            exceptionable_subjects.remove(removeObj);
                    } while((leave_credits_secured>=minCredit || exceptionable_subjects.isEmpty()) && removeObj!=null);

                }
            }

        }
        else
        {
            // Other regulations skip the first pass: passed candidates are left by one repeated
            // lowest-marks scan, while failed ones are left only on the exact credit match
            // described below.
            for(UserSemisterVO usersem:usersemistersarry)
            {
                for(UserSubjectVO ussub:usersem.subjectsArr)
                {
                    if(Integer.parseInt(ussub.sub_is_exceptionable) == 1
                            && Integer.parseInt(ussub.sub_results)==1
                            && Integer.parseInt(ussub.sub_is_leaved)==0)
                    {
                        exceptionable_subjects.add(ussub);
                        if (!exceptionableCredits.contains(Integer.parseInt(ussub.sub_credits)))
                        {
                            exceptionableCredits.add(Integer.parseInt(ussub.sub_credits));
                        }
                    }
                    if(Integer.parseInt(ussub.sub_is_exceptionable) == 1
                            && Integer.parseInt(ussub.sub_results)==0
                            && Integer.parseInt(ussub.sub_is_leaved)==0)
                    {
                        // Here a failed exemptable subject is left only if its credits equal
                        // unsecuredCredits exactly. unsecuredCredits is not reduced, so every failed
                        // subject of that exact size is left.
                        if(unsecuredCredits==Integer.parseInt(ussub.sub_credits))
                        {
                            ussub.sub_is_leaved="1";
                            UserSubjectVO leaved_sub=jntu_pc_DB.updateUserSubjectBySubId(ussub);
                            if(leaved_sub!=null)
                            {
                                print_leaved_subjectInfo(leaved_sub);
                                leaved_subjects.add(leaved_sub);
                            }
                        }
                    }
                }
            }
            if(!exceptionable_subjects.isEmpty())
            {
                Collections.sort(exceptionable_subjects, new Comparator<UserSubjectVO>()
                {
                    @Override
                    public int compare(UserSubjectVO ussub1, UserSubjectVO ussub2)
                    {
                        return Integer.compare(Integer.parseInt(ussub1.sub_total_marks), Integer.parseInt(ussub2.sub_total_marks));
                    }
                });
                Collections.sort(exceptionableCredits);
                Collections.reverse(exceptionableCredits);
                Integer minCredit=Collections.min(exceptionableCredits);

                Logger.e("min Credit",""+minCredit);
                Integer maxCredit=Collections.max(exceptionableCredits);
                Logger.e("max Credit",""+maxCredit);

                // Each round leaves at most one subject and logs its name once it is removed from
                // the candidates. Example: spare 4 with candidates of 4 and then 3 credits in
                // marks order leaves the 4-credit subject and stops at spare 0.
                UserSubjectVO removeObj=null;
                do
                {
                    removeObj=null;
                    leaveSubLoop:for(UserSubjectVO ussub:exceptionable_subjects)
                    {
                        if(Integer.parseInt(ussub.sub_is_leaved)==0)
                        {
                            if(leave_credits_secured >= Integer.parseInt(ussub.sub_credits))
                            {
                                leave_credits_secured-=Integer.parseInt(ussub.sub_credits);
                                ussub.sub_is_leaved="1";
                                UserSubjectVO leaved_sub=jntu_pc_DB.updateUserSubjectBySubId(ussub);
                                if(leaved_sub!=null)
                                {
                                    print_leaved_subjectInfo(leaved_sub);
                                    leaved_subjects.add(leaved_sub);
                                    removeObj=ussub;
                                    break leaveSubLoop;
                                }
                                else
                                {
                                    removeObj=ussub;
                                }
                            }
                        }
                    }
                    if(removeObj!=null)
                    {
                        exceptionable_subjects.remove(removeObj);
                        Logger.e("Subject Removed",removeObj.sub_name);
                    }
                } while(leave_credits_secured>=minCredit && removeObj!=null);
            }


        }

        return leaved_subjects;
    }


    /**
     * Logging only. With PRINT_LOGS on, it reads semisterVO.userVO.regulationVO from the subject,
     * so those links must be set on the object the database returns.
     */
    private void print_leaved_subjectInfo(UserSubjectVO user_leaved_subject_vo)
    {
        if(Constants.PRINT_LOGS)
        {
            Logger.i(getClass().getSimpleName(),"**** start leaved Subject info******");
            Logger.i(getClass().getSimpleName(),"sub_credits : "+user_leaved_subject_vo.sub_credits);
            Logger.i(getClass().getSimpleName(),"sub_credits_secured : "+user_leaved_subject_vo.sub_credits_secured);
            Logger.i(getClass().getSimpleName(),"sub_external_marks : "+user_leaved_subject_vo.sub_external_marks);
            Logger.i(getClass().getSimpleName(),"sub_internal_marks : "+user_leaved_subject_vo.sub_internal_marks);
            Logger.i(getClass().getSimpleName(),"sub_is_exceptionable : "+user_leaved_subject_vo.sub_is_exceptionable);
            Logger.i(getClass().getSimpleName(),"sub_is_leaved : "+user_leaved_subject_vo.sub_is_leaved);
            Logger.i(getClass().getSimpleName(),"sub_max_marks : "+user_leaved_subject_vo.sub_max_marks);
            Logger.i(getClass().getSimpleName(),"sub_name : "+user_leaved_subject_vo.sub_name);
            Logger.i(getClass().getSimpleName(),"sub_results : "+user_leaved_subject_vo.sub_results);
            Logger.i(getClass().getSimpleName(),"sub_total_marks : "+user_leaved_subject_vo.sub_total_marks);


            Logger.i(getClass().getSimpleName(),"sem_name : "+user_leaved_subject_vo.semisterVO.sem_name);
            Logger.i(getClass().getSimpleName(),"reg_name : "+user_leaved_subject_vo.semisterVO.userVO.regulationVO.reg_name);
            Logger.i(getClass().getSimpleName(),"user_ht_no : "+user_leaved_subject_vo.semisterVO.userVO.user_ht_no);

            Logger.i(getClass().getSimpleName(),"**** end leaved subject info******");
        }
    }

    /**
     * Follows the footer's rules: null values show empty text, and the percentage is cut to five
     * characters without rounding. "0" shows Fail in red and "1" shows Pass in green; any other
     * value leaves the layout's own text.
     */
    private void setdatatoSemItemView(UserSemisterVO semisterVO)
    {
        if(semisterVO!=null)
        {
            String sem_title_txt=semisterVO.sem_name;
            if(sem_title_txt!=null)
            {
                sem_title.setText(sem_title_txt);
            }
            else
            {
                sem_title.setText("");
            }

            String sem_total_marks_txt=semisterVO.sem_total_marks_secured;
            if(sem_total_marks_txt!=null)
            {
                sem_total_marks.setText(sem_total_marks_txt);    
            }
            else
            {
                sem_total_marks.setText("");  
            }

            String sem_max_marks_txt=semisterVO.sem_max_marks;
            if(sem_max_marks_txt!=null)
            {
                sem_max_marks.setText(sem_max_marks_txt);    
            }
            else
            {
                sem_max_marks.setText("");  
            }

            String sem_percentage_txt=semisterVO.sem_percentage;
            if(sem_percentage_txt!=null)
            {
                if(sem_percentage_txt.length()>=5)
                {
                    sem_total_percentage.setText(semisterVO.sem_percentage.substring(0,5));  
                }
                else
                {
                    sem_total_percentage.setText(semisterVO.sem_percentage); 
                }
            }
            else
            {
                sem_total_percentage.setText("");  
            }

            String sem_total_credits=semisterVO.sem_total_credits;
            if(sem_total_credits!=null)
            {
                this.sem_total_credits.setText(sem_total_credits);
            }
            else
            {
                this.sem_total_credits.setText("");    
            }

            String sem_result=semisterVO.sem_result;
            if(sem_result!=null)
            {
                if(Integer.parseInt(sem_result)==0)
                {
                    sem_total_result.setText("Fail");
                    sem_total_result.setTextColor(Color.RED);
                }
                else if(Integer.parseInt(semisterVO.sem_result)==1)
                {
                    sem_total_result.setText("Pass");
                    sem_total_result.setTextColor(Color.rgb(38,166,91));
                }

            }
            else
            {
                sem_total_result.setText("");  
            }
        }
    }

    /**
     * The header uses the same row class but is marked not clickable, and it is given no semester.
     */
    private void addHeaderToRootlayout(LinearLayout rootLayout)
    {
        PCSemisterRowLayout lv_header=(PCSemisterRowLayout)getLayoutInflater().inflate(R.layout.layout_semisters_lv_header,null);
        lv_header.isClickable=false;
        rootLayout.addView(lv_header);
    }

    /**
     * Nothing is added when the list or the user is null. The totals are saved to the database
     * before the footer is inflated, and if saving fails, no footer appears and a toast reports
     * it.
     */
    private void addFooterToRootLayout(LinearLayout rootLayout, ArrayList<UserSemisterVO> list, UserVO current_user)
    {
        if(list!=null && current_user!=null)
        {
            UserVO user=calculateUserTotalPercentage(list,current_user);
            if(user!=null)
            {
                // The recomputed totals, including the result and percentage strings, are written
                // through updateUserMarksByRegulationId, so the stored record matches what the
                // footer shows.
                boolean marks_updated=jntu_pc_DB.updateUserMarksByRegulationId(user);
                if(marks_updated)
                {
                    PCSemisterRowLayout lvfooter=(PCSemisterRowLayout)getLayoutInflater().inflate(R.layout.layout_semisters_lv_footer,null);
                    lvfooter.isClickable=false;
                    rootLayout.addView(lvfooter);
                    // invalidate asks the container to redraw with the new footer.
                    rootLayout.invalidate();
                    getfindViewsofFooterView(lvfooter);
                    setdatatofooterView(user);  
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"filed to update user Info",Toast.LENGTH_SHORT).show();
                }

            }
            else
            {
                Logger.e(getClass().getSimpleName(),"Null UserVO");
            }
        }
    }

    /**
     * Recomputes the whole degree result from every semester. It clears earlier leave flags, sums
     * marks and credits, applies the regulation's credit rules, and leaves exemptable subjects
     * where spare credits allow. The totals are then written into the user through updateUserVO,
     * although some paths return the user without updating them.
     */
    private UserVO calculateUserTotalPercentage(ArrayList<UserSemisterVO> list,UserVO user)
    {

        // An empty list clears every total field instead, so the footer shows blanks and blanks
        // are saved.
        if(!list.isEmpty())
        {
            Integer user_max_marks,user_secured_credits,user_max_credits;
            // The chained assignment starts all four counters at 0.
            Integer user_secured_marks=user_secured_credits=user_max_marks=user_max_credits=0;
            Integer resultFlag=1; //1:-pass  0:-fail
            UserSubjectVO remove_exc_sub=null;//the subject left out of the totals


            for(UserSemisterVO semister:list)
            {
                for(UserSubjectVO sub:semister.subjectsArr)
                {
                    remove_exc_sub=null;
                    // Each subject's leave flag is reset to "0" in the database before summing, so
                    // no earlier leave decision carries over and the leave methods decide afresh.
                    // The loop then continues with the object returned by the update.
                    sub.sub_is_leaved="0";
                    sub=jntu_pc_DB.updateUserSubjectLeavedBySubId(sub);
                    // A max-marks value of "GRADE" marks a graded subject: only its secured
                    // credits count, and it adds nothing to marks, max marks or max credits.
                    if(sub.sub_max_marks.equals("GRADE"))
                    {
                        // graded subjects only add their secured credits
                        if(sub.sub_is_leaved!=null && Integer.parseInt(sub.sub_is_leaved)==0)
                        {
                            user_secured_credits=user_secured_credits+Integer.parseInt(sub.sub_credits_secured);
                        }
                    }
                    else
                    {
                        if(sub.sub_is_leaved!=null && Integer.parseInt(sub.sub_is_leaved)==0)
                        {
                            //2-2 semester of regulations 21/22/25/26: gender sensitization subject
                            if(semister.sem_name.equals("2-2") && (user.user_regulation.equalsIgnoreCase("21") || user.user_regulation.equalsIgnoreCase("22") || user.user_regulation.equalsIgnoreCase("25")|| user.user_regulation.equalsIgnoreCase("26")))
                            {
                                // The subject is dropped only when the 2-2 semester holds exactly
                                // nine subjects and it is named "GS" or "Gender Sensitization".
                                // remove_exc_sub is checked right after this, so that subject alone
                                // is left out of the totals.
                                if(semister.subjectsArr.size()==9 && (sub.sub_name.equalsIgnoreCase("GS") || sub.sub_name.equalsIgnoreCase("Gender Sensitization")))
                                {
                                    remove_exc_sub=sub;
                                }
                            }
                            //semesters 2-1 to 3-2 of regulations 27/28: zero credit subject
                            else if((semister.sem_name.equals("2-1") ||  semister.sem_name.equals("2-2") || semister.sem_name.equals("3-1") || semister.sem_name.equals("3-2")) && (user.user_regulation.equalsIgnoreCase("27") || user.user_regulation.equalsIgnoreCase("28")) && sub.sub_credits.equalsIgnoreCase("0"))
                            {
                                remove_exc_sub=sub;
                            }
                            // A subject picked for exclusion above adds nothing to any total.
                            // Every other non-graded subject adds each of its non-null values; for
                            // example, 75 of 100 marks with 3 credits, 3 of them secured, adds 3
                            // secured credits, 75 marks, 100 max marks and 3 max credits.
                            if(remove_exc_sub==null)
                            {
                                if(sub.sub_credits_secured!=null)
                                {
                                    user_secured_credits=user_secured_credits+Integer.parseInt(sub.sub_credits_secured);
                                }
                                if(sub.sub_total_marks!=null)
                                {
                                    user_secured_marks=user_secured_marks+Integer.parseInt(sub.sub_total_marks);

                                }
                                if(sub.sub_max_marks!=null)
                                {
                                    user_max_marks=user_max_marks+Integer.parseInt(sub.sub_max_marks);
                                }
                                if(sub.sub_credits!=null)
                                {
                                    user_max_credits=user_max_credits+Integer.parseInt(sub.sub_credits);
                                }
                            }
                        }
                    }

                }
            }
            if(Constants.PRINT_LOGS)
            {
                Logger.i(getClass().getSimpleName(),"**** start user marks info******");

                Logger.i(getClass().getSimpleName(),"user_secured_credits : "+user_secured_credits);
                Logger.i(getClass().getSimpleName(),"user_max_credits : "+user_max_credits);

                Logger.i(getClass().getSimpleName(),"user_secured_marks : "+user_secured_marks);
                Logger.i(getClass().getSimpleName(),"user_max_marks : "+user_max_marks);

                Logger.i(getClass().getSimpleName(),"**** end user marks info******");
            }

            // This branch handles regulations whose required total differs from the maximum;
            // there, spare credits can be used to leave subjects out.
            if(Integer.parseInt(user.regulationVO.reg_total_credits)!=Integer.parseInt(user.regulationVO.reg_max_credits))
            {
                // The credits of all counted non-graded subjects must add up exactly to
                // reg_max_credits; otherwise the result is fail.
                if(user_max_credits==Integer.parseInt(user.regulationVO.reg_max_credits))
                {
                    // Securing at least the required total passes; fewer credits fall to the fail
                    // at the matching else.
                    if(user_secured_credits>=Integer.parseInt(user.regulationVO.reg_total_credits))
                    {
                        if(Constants.PRINT_LOGS)
                        {
                            Logger.i(getClass().getSimpleName(),"**** user secured pass credits******");
                        }
                        resultFlag=1;//pass

                        // With every credit secured, the spare, secured minus required, goes to
                        // leaveSubjectsofAllClearStudent. Example: 8 required out of a maximum of
                        // 10, with all 10 secured, gives 2 spare credits.
                        if(user_secured_credits==Integer.parseInt(user.regulationVO.reg_max_credits))
                        {
                            //user All Cleared so we check maximum credits leave condition
                            int leaving_credits=user_secured_credits-Integer.parseInt(user.regulationVO.reg_total_credits);
                            if(Constants.PRINT_LOGS)
                            {
                                Logger.i(getClass().getSimpleName(),"user All clear :: user secured credits: "+user_secured_credits+"regulation max credits: "+user.regulationVO.reg_max_credits);
                            }

                            ArrayList<UserSubjectVO> leavedSubjects=leaveSubjectsofAllClearStudent(leaving_credits,list,user);
                            if(!leavedSubjects.isEmpty())
                            {
                                if(Constants.PRINT_LOGS)
                                {
                                    Logger.i(getClass().getSimpleName(),"****substact marks credits of leaved subjects from above calculated marks******");
                                }
                                // Left subjects are taken out of the totals. A passed one loses
                                // its sub_credits from the secured credits, and each one loses its
                                // marks and max marks, which changes the percentage computed in
                                // updateUserVO.
                                for(UserSubjectVO deleteSubject:leavedSubjects)
                                {
                                    if(Integer.parseInt(deleteSubject.sub_results)==1)
                                    {
                                        user_secured_credits=user_secured_credits-Integer.parseInt(deleteSubject.sub_credits);
                                    }
                                    user_secured_marks=user_secured_marks-Integer.parseInt(deleteSubject.sub_total_marks);
                                    user_max_marks=user_max_marks-Integer.parseInt(deleteSubject.sub_max_marks);
                                }
                            }
                            else
                            {
                                // When no subject could be left, the user is returned before
                                // updateUserVO, so its total fields keep whatever they held
                                // before.
                                return user;
                            }
                        }
                        else if(user_secured_credits < Integer.parseInt(user.regulationVO.reg_max_credits))
                        {
                            // Spare credits are secured minus required, and unsecuredCredits is the
                            // credits not secured. Example: max 180, total 172 and secured 176
                            // give 4 spare and 4 unsecured.
                            int leave_credits_secured=user_secured_credits-Integer.parseInt(user.regulationVO.reg_total_credits);
                            int unsecuredCredits=Integer.parseInt(user.regulationVO.reg_max_credits)-user_secured_credits; //this variable for failed subject Credits
                            if(Constants.PRINT_LOGS)
                            {
                                Logger.i(getClass().getSimpleName(),"user failed or leaved subjects :: user secured credits: "+user_secured_credits+"regulation max credits: "+user.regulationVO.reg_max_credits);
                                Logger.i(getClass().getSimpleName(),"leaveCredits : "+leave_credits_secured);
                                Logger.i(getClass().getSimpleName(),"failedSubCredits : "+unsecuredCredits);
                            }
                            // exceptionableCredits holds the credit values of exemptable
                            // subjects not yet left. failedSubjects holds failed
                            // subjects that cannot be exempted.
                            ArrayList<Integer> exceptionableCredits=new ArrayList<>();
                            ArrayList<UserSubjectVO> failedSubjects=new ArrayList<>();
                            // Each exemptable subject not yet left contributes credit values,
                            // while each non-exemptable failed subject is collected separately.
                            for(UserSemisterVO usersem:list)
                            {
                                for(UserSubjectVO ussub:usersem.subjectsArr)
                                {
                                    if((Integer.parseInt(ussub.sub_is_exceptionable) == 1)  && (Integer.parseInt(ussub.sub_is_leaved)==0))
                                    {
                                        if(!exceptionableCredits.contains(Integer.parseInt(ussub.sub_credits_secured)))
                                        {
                                            exceptionableCredits.add(Integer.parseInt(ussub.sub_credits));
                                        }
                                    }
                                    else if((Integer.parseInt(ussub.sub_is_exceptionable) == 0) && Integer.parseInt(ussub.sub_results)==0)
                                    {
                                        failedSubjects.add(ussub);
                                    }
                                }
                            }

                            ArrayList<UserSubjectVO> leaved_subjects=null;
                            // a failed non-exemptable subject means the degree is not complete
                            if(!failedSubjects.isEmpty())
                            {
                                resultFlag=0;//fail
                                if(Constants.PRINT_LOGS)
                                {
                                    for(UserSubjectVO failed:failedSubjects)
                                    {
                                        Logger.i(getClass().getSimpleName()+"Failed Subject : ",failed.sub_name);
                                    }
                                }
                            }
                            else
                            {
                                // Collections.min requires exceptionableCredits to hold at least
                                // one value.
                                if(leave_credits_secured>=Collections.min(exceptionableCredits))
                                {
                                    // The spare credits reach the smallest exemptable credit
                                    // value, so the leave method runs with both the spare and the
                                    // unsecured credits.
                                    leaved_subjects=leaveSubjectsOfFailedStudent(leave_credits_secured,list,unsecuredCredits,user);
                                    if(!leaved_subjects.isEmpty())
                                    {
                                        if(Constants.PRINT_LOGS)
                                        {
                                            Logger.i(getClass().getSimpleName(),"****substact marks credits of leaved subjects from above calculated marks******");
                                        }
                                        // A passed left subject loses sub_credits_secured from the
                                        // secured total. A failed one, whose credits were never
                                        // secured, loses only its marks and max marks; for
                                        // example, 30 of 100 removes 30 and 100.
                                        for(UserSubjectVO deleteSubject:leaved_subjects)
                                        {
                                            if(Integer.parseInt(deleteSubject.sub_results)==1)
                                            {
                                                user_secured_credits=user_secured_credits-Integer.parseInt(deleteSubject.sub_credits_secured);
                                            }
                                            user_secured_marks=user_secured_marks-Integer.parseInt(deleteSubject.sub_total_marks);
                                            user_max_marks=user_max_marks-Integer.parseInt(deleteSubject.sub_max_marks);
                                        }
                                    }
                                    else
                                    {
                                        if(Constants.PRINT_LOGS)
                                        {
                                            Logger.i(getClass().getSimpleName(),"****leaved subjects array is zero******");
                                        }
                                        // No subject could be left, so the totals are not written
                                        // and the user keeps its earlier values.
                                        return user;
                                    }
                                }
                                else
                                {
                                    if(Constants.PRINT_LOGS)
                                    {
                                        Logger.i(getClass().getSimpleName(),"****leaving credits less than minimum credits******");
                                    }
                                    //leave all failed subjects and drop them from the totals
                                    ArrayList<UserSubjectVO> failed_subjects=getfailedSubjectsArray(list);
                                    // The spare is too small to leave any exemptable subject, so
                                    // every failed subject is left instead. Its marks, max marks
                                    // and secured credits are subtracted and its flag is saved.
                                    // The result then passes only if the secured credits still
                                    // reach the required total.
                                    for(UserSubjectVO deleteSubject:failed_subjects)
                                    {
                                        if(Integer.parseInt(deleteSubject.sub_results)==0)
                                        {
                                            user_secured_credits=user_secured_credits-Integer.parseInt(deleteSubject.sub_credits_secured);
                                            user_secured_marks=user_secured_marks-Integer.parseInt(deleteSubject.sub_total_marks);
                                            user_max_marks=user_max_marks-Integer.parseInt(deleteSubject.sub_max_marks);

                                            deleteSubject.sub_is_leaved="1";

                                            jntu_pc_DB.updateUserSubjectLeavedBySubId(deleteSubject);
                                        }
                                    }
                                    if(user_secured_credits>=Integer.parseInt(currUserVO.regulationVO.reg_total_credits))
                                    {
                                        resultFlag=1;//pass
                                    }
                                    else
                                    {
                                        resultFlag=0;//fail
                                    }
                                }
                            }

                        }
                        else
                        {
                            // Secured credits are above the regulation maximum here. The user is
                            // returned unchanged unless they equal the required total, in which
                            // case the totals are written with a pass.
                            if(user_secured_credits!=Integer.parseInt(user.regulationVO.reg_total_credits))
                            {
                                return user;
                            }
                            if(Constants.PRINT_LOGS)
                            {
                                Logger.i(getClass().getSimpleName(),"****no subjects leaved******");
                            }
                        }
                    }
                    else
                    {
                        // Fewer credits were secured than the regulation requires.
                        resultFlag=0;//fail
                    }
                }
                else
                {
                    // The counted maximum credits do not match the regulation maximum.
                    resultFlag=0;//fail
                }
            }
            else
            {
                // When the required total equals the maximum, every credit must be secured to
                // pass, and no subject is left. For example, with required and maximum both 10,
                // securing 9 gives a fail.
                if(Integer.parseInt(user.regulationVO.reg_total_credits)==Integer.parseInt(user.regulationVO.reg_max_credits))
                {
                    if(Constants.PRINT_LOGS)
                    {
                        Logger.i(getClass().getSimpleName(),"****user should secure max credits "+"******");
                    }
                    if(user_secured_credits==Integer.parseInt(user.regulationVO.reg_total_credits))
                    {
                        resultFlag=1;//pass
                    }
                    else
                    {
                        resultFlag=0;//fail
                    }
                }
                else
                {
                    return user;
                }
            }


            // 0.0f is only the fallback percentage for zero secured marks; updateUserVO computes
            // the real percentage from the adjusted marks.
            user=updateUserVO(user,user_secured_marks,0.0f,user_secured_credits,user_max_marks,resultFlag);
            return user;
        }
        else
        {
            user.user_sem_total_result=null;
            user.user_sem_total_marks=null;
            user.user_sem_total_percentage=null;
            user.user_sem_total_credits=null;
            user.user_sem_max_credits=null;
            user.user_sem_max_marks=null;
            if(Constants.PRINT_LOGS)
            {
                Logger.i(getClass().getSimpleName(),"Semister list empty in calculateUserTotalPercentage() method");
            }
            return user;                
        }
    }

    
    // Rounds a percentage string to five characters using its sixth digit.
    private String claculatePercentage(String totalPercentage)
    {
        // Strings of up to five characters are returned unchanged. Longer ones are cut to five
        // characters and rounded up when the sixth character is 5 or more. The shape assumed is
        // two digits, a point and two digits, as in "72.456".
        if(totalPercentage.length()>5)
        {
            StringBuilder str=new StringBuilder(totalPercentage.substring(0, 5));
            // A sixth digit from 5 to 8 and a sixth digit of 9 go through separate branches with
            // the same steps, while a digit below 5 just truncates. A non-digit in any position
            // that is read throws NumberFormatException.
            if(Integer.parseInt(totalPercentage.substring(5,6))>=5 && Integer.parseInt(totalPercentage.substring(5,6)) < 9)
            {
                // Example: "72.456" raises the last digit from 5 to 6 and returns "72.46".
                if(Integer.parseInt(totalPercentage.substring(4,5)) < 9)
                {
                    str.setCharAt(4,String.valueOf(Integer.parseInt(totalPercentage.substring(4,5)) +1).charAt(0));
                    System.out.print(System.currentTimeMillis()+" : "+str+"\n");
                    return str.toString();
                }
                else if(Integer.parseInt(totalPercentage.substring(4,5))==9)
                {
                    // A 9 in the last place carries into position 3, so "72.495" becomes "72.50".
                    if(Integer.parseInt(totalPercentage.substring(3,4)) < 9)
                    {
                        str.setCharAt(3,String.valueOf(Integer.parseInt(totalPercentage.substring(3,4)) +1).charAt(0));
                        str.setCharAt(4,'0');
                        System.out.print(System.currentTimeMillis()+" : "+str+"\n");
                        return str.toString();
                    }
                    else if(Integer.parseInt(totalPercentage.substring(3,4))==9)
                    {
                        // Position 2 is taken to be the decimal point and is skipped by the carry,
                        // so "72.995" becomes "73.00".
                        if(Integer.parseInt(totalPercentage.substring(1,2)) < 9)
                        {
                            str.setCharAt(1,String.valueOf(Integer.parseInt(totalPercentage.substring(1,2)) +1).charAt(0));
                            str.setCharAt(3,'0');
                            str.setCharAt(4,'0');
                            System.out.print(System.currentTimeMillis()+" : "+str+"\n");
                            return str.toString();
                        }
                        else if(Integer.parseInt(totalPercentage.substring(1,2))==9)
                        {
                            if(Integer.parseInt(totalPercentage.substring(0,1)) < 9)
                            {
                                str.setCharAt(0,String.valueOf(Integer.parseInt(totalPercentage.substring(0,1)) +1).charAt(0));
                                str.setCharAt(1,'0');
                                str.setCharAt(3,'0');
                                str.setCharAt(4,'0');
                                System.out.print(System.currentTimeMillis()+" : "+str+"\n");
                                return str.toString();
                            }
                            else if(Integer.parseInt(totalPercentage.substring(0,1))==9)
                            {
                                str.setCharAt(0,String.valueOf(Integer.parseInt(totalPercentage.substring(0,1)) +1).charAt(0));
                                str.setCharAt(1,'0');
                                str.setCharAt(3,'0');
                                str.setCharAt(4,'0');
                                System.out.print(System.currentTimeMillis()+" : "+str+"\n");
                                return str.toString();
                            }
                        }
                    }
                }
            }
            else if(Integer.parseInt(totalPercentage.substring(5,6))>=9)
            {
                // The same carry chain runs for a sixth digit of 9, so "72.459" becomes "72.46".
                if(Integer.parseInt(totalPercentage.substring(4,5)) < 9)
                {
                    str.setCharAt(4,String.valueOf(Integer.parseInt(totalPercentage.substring(4,5)) +1).charAt(0));
                    System.out.print(System.currentTimeMillis()+" : "+str+"\n");
                    return str.toString();
                }
                else if(Integer.parseInt(totalPercentage.substring(4,5))==9)
                {
                    if(Integer.parseInt(totalPercentage.substring(3,4)) < 9)
                    {
                        str.setCharAt(3,String.valueOf(Integer.parseInt(totalPercentage.substring(3,4)) +1).charAt(0));
                        str.setCharAt(4,'0');
                        System.out.print(System.currentTimeMillis()+" : "+str+"\n");
                        return str.toString();
                    }
                    else if(Integer.parseInt(totalPercentage.substring(3,4))==9)
                    {
                        if(Integer.parseInt(totalPercentage.substring(1,2)) < 9)
                        {
                            str.setCharAt(1,String.valueOf(Integer.parseInt(totalPercentage.substring(1,2)) +1).charAt(0));
                            str.setCharAt(3,'0');
                            str.setCharAt(4,'0');
                            System.out.print(System.currentTimeMillis()+" : "+str+"\n");
                            return str.toString();
                        }
                        else if(Integer.parseInt(totalPercentage.substring(1,2))==9)
                        {
                            if(Integer.parseInt(totalPercentage.substring(0,1)) < 9)
                            {
                                str.setCharAt(0,String.valueOf(Integer.parseInt(totalPercentage.substring(0,1)) +1).charAt(0));
                                str.setCharAt(1,'0');
                                str.setCharAt(3,'0');
                                str.setCharAt(4,'0');
                                System.out.print(System.currentTimeMillis()+" : "+str+"\n");
                                return str.toString();
                            }
                            else if(Integer.parseInt(totalPercentage.substring(0,1))==9)
                            {
                                str.setCharAt(0,String.valueOf(Integer.parseInt(totalPercentage.substring(0,1)) +1).charAt(0));
                                str.setCharAt(1,'0');
                                str.setCharAt(3,'0');
                                str.setCharAt(4,'0');
                                System.out.print(System.currentTimeMillis()+" : "+str+"\n");
                                return str.toString();
                            }
                        }
                    }
                }
            }
            else
            {
                // A sixth digit below 5 only truncates, so "72.454" becomes "72.45".
                System.out.print(str+"\n");
                return str.toString();
            }
            return null;
        }
        return totalPercentage;
    }

    
    /**
     * The dialog cannot be dismissed by the back key or an outside tap, so only Yes or NO closes
     * it. Yes deletes the user and, on success, closes this screen; with a null user, Yes does
     * nothing.
     */
    private void deleteCurrentUserCalculator(final UserVO user_vo)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure will you Delete Calculator? ")
			.setCancelable(false)
			.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

                        if(user_vo!=null)
                        {
                            // deleteUserById reports success as a boolean; on failure a toast is
                            // shown and the screen stays open.
                            if(jntu_pc_DB.deleteUserById(user_vo))
                            {
                                Toast.makeText(getApplicationContext(),"Sucessfully deleted",Toast.LENGTH_SHORT).show();
                                finish();

                            }
                            else
                            {
                                Toast.makeText(getApplicationContext(),"Failed to delete calculator",Toast.LENGTH_SHORT).show();
                            }
                        }
					}
				})
			.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					// NO closes the dialog without touching the database.
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
    }




}
