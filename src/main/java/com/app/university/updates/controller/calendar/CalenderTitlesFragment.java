/*
 * Shows a university's courses as expandable groups whose children are academic calendar titles.
 * Titles are read from a local database, and when none are stored they are fetched from a
 * Firestore collection, followed by a web request. A group click records the course in mCourseVO
 * before expanding it, and the expand handler then reads stored titles or calls
 * downloadCalenderFromFirebase. That method stores and lists the titles, then calls
 * downloadCalendar, whose reply reaches onSuccessResponse and is appended to the same course's
 * list. Swipe refresh and the adapter's per-course refresh delete stored files and rows so the
 * next load fetches again. A local broadcast named by the university's region id rebuilds the list
 * when this university becomes the current one.
 */
package com.app.university.updates.controller.calendar;

import androidx.core.view.MenuItemCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;

import com.app.university.updates.AppController;
import com.app.university.updates.R;
import com.app.university.updates.adapter.CalenderTitlesAdapter;
import com.app.university.updates.adapter.TimeTablesListAdapter;
import com.app.university.updates.controller.RegionsNCoursesActivity;
import com.app.university.updates.controller.notifications.NotificationListA;
import com.app.university.updates.locaDB.DBUtil;
import com.app.university.updates.model.CalenderEventVO;
import com.app.university.updates.model.CalenderVO;
import com.app.university.updates.model.CourseVO;
import com.app.university.updates.model.UniversityVO;
import com.app.university.updates.services.ConnectionManager;
import com.app.university.updates.services.ConnectionNotifier;
import com.app.university.updates.services.ConnectionResponse;
import com.app.university.updates.utils.CommonUtilities;
import com.app.university.updates.utils.Logger;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CalenderTitlesFragment extends Fragment implements
        ConnectionNotifier,
        ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnGroupCollapseListener,
        ExpandableListView.OnGroupExpandListener,
        ExpandableListView.OnChildClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        CalenderTitlesAdapter.AdapterListener {
    /**
     * Broadcast action for a search request; the receiver only reads and logs the query for it.
     */
    public static final String ACTION_SEARCH = "search_notifications";
    String TAG = CalenderTitlesFragment.class.getSimpleName();
    /**
     * Set to true whenever a calendar reply arrives and to false when the server reports success
     * 0.
     */
    boolean isMoreNotifications = true;
    private ExpandableListView mExpandableListView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private DBUtil mDbUtil;
    private CalenderTitlesAdapter mCalenderTitlesAdapter;
    private UniversityVO universityVO;
    /**
     * Position of the group opened last, or -1 before any group has been opened; onGroupExpand
     * uses it to keep only one group open.
     */
    private int lastExpandedPosition = -1;
    private AcademicCalenderActivity academicCalenderActivity;
    /**
     * Course whose titles are being shown or loaded. It is set by onGroupClick or
     * onRefreshClicked, and the web reply in onSuccessResponse is stored under it.
     */
    private CourseVO mCourseVO;
    /**
     * Registered in onCreate for an action equal to this university's region id, so each fragment
     * instance hears only broadcasts for its own university.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast may carry a new university, which then replaces the one taken from the
            // fragment arguments.
            if (intent.hasExtra("SelectedUniversity"))
                universityVO = intent.getParcelableExtra("SelectedUniversity");
            if (intent.getAction().equals(universityVO.regionId)) {
                // The list is rebuilt only when this fragment's university is the one the host
                // activity currently has selected, so background tabs do no work.
                if (universityVO != null && academicCalenderActivity.userCurrentSelectedUniversity != null && universityVO.regionId.equals(academicCalenderActivity.userCurrentSelectedUniversity.regionId)) {
                    Logger.e(TAG, "onReceive() ACTION_VIEW");
                    int position = intent.getIntExtra("position", 0);
                    Logger.d(TAG, "On Page Changed: " + position);
                    Logger.d(TAG, "Selected University : " + universityVO.regName);
                    AppController.getInstance().trackScreenView(universityVO.regName + " Academic Calender Tab");
                    setAdapterToListView();
                }
            } else if (intent.getAction().equals(ACTION_SEARCH)) {
                Logger.e(TAG, "onReceive() ACTION_SEARCH");
                String query = intent.getStringExtra("search");
                Logger.d(TAG, "Search for: " + query);
            }
        }
    };

    /**
     * Posts the course ids and region id to the calendar service, only while this university is
     * the activity's current one; the reply comes back through onSuccessResponse or
     * onFailureResponse on the given notifier.
     */
    private void downloadCalendar(UniversityVO selectedUniversityVO, CourseVO mCourseVO, CalenderTitlesFragment calenderTitlesFragment) {
        if (universityVO != null && academicCalenderActivity.userCurrentSelectedUniversity != null && universityVO.regionId.equals(academicCalenderActivity.userCurrentSelectedUniversity.regionId)) {
            HashMap<Object, Object> params = new HashMap<>();
            String selectedCourseId;
            // With a course given, only its id is sent; otherwise every course of the university
            // is sent as one comma-joined string.
            if (mCourseVO != null) {
                selectedCourseId = mCourseVO.courseId;
            } else {
                StringBuilder selectedCourseIds = new StringBuilder();
                for (CourseVO courseVO : selectedUniversityVO.coursesArr) {
                    selectedCourseIds.append(courseVO.courseId);
                    selectedCourseIds.append(",");
                }
                // Drops the trailing comma, so courses "a" and "b" give "a,b," and then "a,b".
                // This expects at least one course in the list.
                selectedCourseId = selectedCourseIds.substring(0, selectedCourseIds.length() - 1);
                Logger.i(TAG, "selectedCourseId : " + selectedCourseId);
            }
            params.put("c_id", selectedCourseId);
            params.put("u_id", selectedUniversityVO.regionId);
            String academicurl = "http://api.campus-news.example/services/v1/getAcadamicCalender.php";
            ConnectionManager mConnectionManager = new ConnectionManager(getActivity(), calenderTitlesFragment);
            // The request is tagged 108; an earlier request with that tag is cancelled first, and
            // onSuccessResponse matches replies on the same key as a string.
            mConnectionManager.cancelRequest("108");
            mConnectionManager.serviceApiwithParams(108, academicurl, params, true);
        }
    }

    /**
     * Starts the progress loader, then reads the titles of documents whose "courses" array holds
     * this course id, newest modifiedTime first; the loader is stopped by the web reply handlers
     * that follow.
     */
    private void downloadCalenderFromFirebase(UniversityVO selectedUniversityVO, CourseVO mCourseVO, CalenderTitlesFragment calenderTitlesFragment) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        CommonUtilities.starProgressLoader(getActivity(), "", "Loading...");
        db.collection("academic_calender")
                .whereArrayContains("courses", mCourseVO.courseId)
                .orderBy("modifiedTime", Query.Direction.DESCENDING)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(com.google.android.gms.tasks.Task<QuerySnapshot> task) {
                        // On success the course's list is replaced by the Firestore titles, and
                        // each one is also saved locally under the course and region ids so the
                        // next expand finds it in the database.
                        if (task.isSuccessful()) {
                            mCourseVO.calenderArrayList = new ArrayList<>();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                Map<String, Object> data = document.getData();
                                CalenderVO calenderVO = new CalenderVO();
                                calenderVO.id = document.getId();
                                calenderVO.title = (String) data.get("title");
                                calenderVO.image = (String) data.get("image");
                                calenderVO.file = (String) data.get("file");
                                Logger.d(TAG, document.getId() + " => " + data);
                                mDbUtil.insertCalender(calenderVO, mCourseVO.courseId, universityVO.regionId);
                                mCourseVO.calenderArrayList.add(calenderVO);
                            }
                        }
                        // Runs whether or not the query succeeded, so the web service is always
                        // asked for titles next and its reply is added to the same list.
                        downloadCalendar(universityVO, mCourseVO, calenderTitlesFragment);
                    }
                });
    }

    public static CalenderTitlesFragment newInstance() {
        return new CalenderTitlesFragment();
    }

    /**
     * Creates the adapter once over the university's course list and later only hands it the same
     * list again, so changes to a course's title list show up. It needs mExpandableListView from
     * onViewCreated.
     */
    private void setAdapterToListView() {
        if (mCalenderTitlesAdapter == null) {
            mCalenderTitlesAdapter = new CalenderTitlesAdapter(universityVO.coursesArr, getActivity(), this);
            mExpandableListView.setAdapter(mCalenderTitlesAdapter);
        } else {
            mCalenderTitlesAdapter.notifyData(universityVO.coursesArr);
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Child positions index into the list of the course last clicked, so this relies on
        // onGroupClick having set mCourseVO for the open group.
        if (mCourseVO != null && mCourseVO.calenderArrayList != null) {
            CalenderVO mCalenderVO = mCourseVO.calenderArrayList.get(childPosition);
            if (mCalenderVO != null) {
                String cTitleId = mCalenderVO.id;
                String cTitle = mCalenderVO.title;
                String cTitleFile = mCalenderVO.file;
                // A title with an id and no file opens its event list; a title with a file is
                // downloaded by the host activity's task, using the university and course names as
                // folder parts.
                if (!TextUtils.isEmpty(cTitleId) && TextUtils.isEmpty(cTitleFile)) {
                    Intent intent = new Intent(getActivity(), CalenderEventsActivity.class);
                    intent.putExtra("INTENT_KEY_CALENDAR_TITLEID", cTitleId);
                    intent.putExtra("INTENT_KEY_CALENDAR_TITLE", cTitle);
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(cTitleFile)) {
                    academicCalenderActivity.new FileDownloadTask(getActivity()).execute(cTitleFile, universityVO.regName, mCourseVO.courseName, cTitleId);
                }
            }
        }
        // Returning true marks the click as handled.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Logger.i(TAG, "onCreate()");
        // The host must be an AcademicCalenderActivity and the arguments must hold
        // "SelectedUniversity", since the cast, the region id and the receiver registration all
        // depend on them.
        this.academicCalenderActivity = (AcademicCalenderActivity) getActivity();
        universityVO = getArguments().getParcelable("SelectedUniversity");
        mDbUtil = DBUtil.getInstance(getActivity());
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter(universityVO.regionId));
    }

    @Override
    public void onCreateOptionsMenu(Menu optionsMenu, MenuInflater inflater) {
        // Inflates through the activity's menu inflater rather than the given one, then ties the
        // search view to the activity's searchable configuration.
        getActivity().getMenuInflater().inflate(R.menu.notification_list, optionsMenu);
        Logger.i(TAG, "onCreateOptionsMenu()");
        super.onCreateOptionsMenu(optionsMenu, inflater);
//        Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) MenuItemCompat.getActionView(optionsMenu.findItem(R.id.action_search));
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getActivity().getComponentName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Logger.i(TAG, "onCreateView()");
        return inflater.inflate(R.layout.fragment_academiccalendar, container, false);
    }

    @Override
    public void onDestroy() {
        // The receiver field is cleared after unregistering, so a second pass through here does
        // not unregister it again.
        if (mMessageReceiver != null && getActivity() != null) {
//            Unregister broadcastReceiver
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
            mMessageReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Ends the loader and the refresh spinner that a download started, and shows the message only
     * when one is given.
     */
    @Override
    public void onFailureResponse(String msg) {
        CommonUtilities.stopProgressLoader();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (msg != null) {
            CommonUtilities.showToast(getActivity(), msg);
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // The clicked course is recorded before the group is toggled, because onGroupExpand reads
        // mCourseVO as soon as expandGroup runs.
        mCourseVO = universityVO.coursesArr.get(groupPosition);
        Logger.i(TAG, "onGroupClick() ");
        if (parent.isGroupExpanded(groupPosition)) {
            parent.collapseGroup(groupPosition);
        } else {
            parent.expandGroup(groupPosition);
        }
        // Returning true stops the list's own toggling, since the toggle is done above.
        return true;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
        Logger.i(TAG, "onGroupCollapse() ");
        // Turns the group's flat position into an index among the visible rows; for example, flat
        // position 5 with first visible 3 gives child 2. getChildAt returns null when the header
        // is off screen.
        View child = mExpandableListView.getChildAt(mExpandableListView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition)) - mExpandableListView.getFirstVisiblePosition());
        if (child != null) {
            Object tag = child.getTag();
            // Only headers whose tag is this holder type have their refresh and overflow buttons
            // hidden.
            if (tag instanceof TimeTablesListAdapter.GroupVH) {
                TimeTablesListAdapter.GroupVH holder = (TimeTablesListAdapter.GroupVH) tag;
                if (holder.refresh != null) {
                    holder.refresh.setVisibility(View.GONE);
                }
                if (holder.overflow != null) {
                    holder.overflow.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        Logger.i(TAG, "onGroupExpand() ");
        // Collapsing the previously opened group keeps one group open at a time, and this also
        // fires onGroupCollapse for that group.
        if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
            mExpandableListView.collapseGroup(lastExpandedPosition);
        }
        lastExpandedPosition = groupPosition;
        // The course id is escaped as an SQL literal before it goes into the where clause.
        String where = "cid = " + DatabaseUtils.sqlEscapeString(mCourseVO.courseId);
        Cursor cursor = mDbUtil.queryCalenderTitle(null, where, null, null);
        // Stored rows rebuild the course's list from the database columns; with no rows, the
        // titles are fetched from Firestore and then the web service.
        if (cursor != null && cursor.moveToFirst()) {
            mCourseVO.calenderArrayList = new ArrayList<>();
            do {
                CalenderVO titleVO = new CalenderVO();
                titleVO.id = cursor.getString(cursor.getColumnIndex("servertid"));
                titleVO.title = cursor.getString(cursor.getColumnIndex("title"));
                titleVO.file = cursor.getString(cursor.getColumnIndex("file"));
                titleVO.image = cursor.getString(cursor.getColumnIndex("image"));
                mCourseVO.calenderArrayList.add(titleVO);
            } while (cursor.moveToNext());
            setAdapterToListView();
        } else {
            downloadCalenderFromFirebase(universityVO, mCourseVO, this);
        }
        // The cursor is closed on both paths once its rows are read.
        if (cursor != null) {
            cursor.close();
        }
        mExpandableListView.setSelectedGroup(groupPosition);
        // Same visible-row arithmetic as in onGroupCollapse; the opened header shows its refresh
        // button and hides overflow.
        View child = mExpandableListView.getChildAt(mExpandableListView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition)) - mExpandableListView.getFirstVisiblePosition());
        if (child != null) {
            Object tag = child.getTag();
            if (tag instanceof TimeTablesListAdapter.GroupVH) {
                TimeTablesListAdapter.GroupVH holder = (TimeTablesListAdapter.GroupVH) tag;
                if (holder.refresh != null) {
                    holder.refresh.setVisibility(View.VISIBLE);
                }
                if (holder.overflow != null) {
                    holder.overflow.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the host activity; settings opens the region and course picker marked as
        // coming from the notifications list.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
            return true;
        } else if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(getActivity(), RegionsNCoursesActivity.class)
                    .putExtra("FROM", NotificationListA.class.getSimpleName()).setAction("PC_NOTIFICATIONS"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        Logger.i(TAG, "onRefresh()");
        // A refresh only clears data when online and external storage is writable; in every case
        // the spinner is stopped.
        if (CommonUtilities.isConnectingToInternet(getActivity())) {
            if (isAdded() && CommonUtilities.isExternalStorageWritable()) {
//                    {univ_folder}/academiccalendar/{universityname} -> and delete universityname with all its contents
                CommonUtilities.deleteDir(new File(String.format("%s%s%s/", getActivity().getExternalFilesDir(null).getAbsolutePath(), AcademicCalenderActivity.ACADEMIC_CALENDAR_FILE_PATH, universityVO.regName)));
//                    delete events and calender events
                String where = "uid = " + DatabaseUtils.sqlEscapeString(universityVO.regionId);
                // Removes every stored title and event for this university, so any later expand
                // finds no rows and downloads again.
                mDbUtil.deleteCalenderTitlesAndEvents(where);
//                    clear the list and collapse the open course
                mSwipeRefreshLayout.setRefreshing(false);
                // The open course's list is cleared and its group collapsed, so it reloads when
                // the user opens it again.
                if (mCourseVO != null) {
                    mCourseVO.calenderArrayList = null;
                    mExpandableListView.collapseGroup(universityVO.coursesArr.indexOf(mCourseVO));
                }
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } else {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            CommonUtilities.showToast(getActivity(), getResources().getString(R.string.internet_connection_error_title));
        }
    }

    /**
     * Called by the adapter for one course. It deletes only that course's folder and stored rows,
     * then fetches again from Firestore and the web service.
     */
    @Override
    public void onRefreshClicked(CourseVO mCourseVO) {
        if (CommonUtilities.isConnectingToInternet(getActivity())) {
            if (isAdded()) {
                // External storage must be writable and the external files dir present, because
                // the folder path is built from it.
                if (CommonUtilities.isExternalStorageWritable() && getActivity().getExternalFilesDir(null) != null) {
//                    {univ_folder}/academiccalendar/{universityname}/{coursename} -> delete coursename with its contents
                    String where = "cid = " + DatabaseUtils.sqlEscapeString(mCourseVO.courseId);
                    CommonUtilities.deleteDir(new File(getActivity().getExternalFilesDir(null).getAbsolutePath() + AcademicCalenderActivity.ACADEMIC_CALENDAR_FILE_PATH + universityVO.regName + "/" + mCourseVO.courseName + "/"));
                    mDbUtil.deleteCalenderTitlesAndEvents(where);
//                    make list and download again
                    mCourseVO.calenderArrayList = null;
                    // The web reply is stored under the course held in the field, so it must be
                    // this one.
                    this.mCourseVO = mCourseVO;
                    downloadCalenderFromFirebase(universityVO, mCourseVO, this);
                }
            }
        } else {
            CommonUtilities.showToast(getActivity(), getResources().getString(R.string.internet_connection_error_title));
        }
    }

    @Override
    public void onSuccessResponse(Object responseObj) {
        try {
            // Only replies tagged 108 are handled. A parse failure is caught and printed, and the
            // spinner and loader below are stopped in every case.
            if (responseObj instanceof ConnectionResponse) {
                ConnectionResponse response = (ConnectionResponse) responseObj;
                Logger.i(TAG, response.response);
                if (response.reqKey.equals("108")) {
                    isMoreNotifications = true;
                    if (CommonUtilities.isJSONObject(response.response)) {
                        JSONObject mainjObj = new JSONObject(response.response);
                        int success = mainjObj.optInt("success");
                        if (success == 1) {
                            // Response is success so store and show the calendar titles
                            JSONArray calenderArray = mainjObj.optJSONArray("calender");
                            // The list is kept if it already exists, so web titles are added after
                            // any Firestore titles loaded just before.
                            if (mCourseVO.calenderArrayList == null) {
                                mCourseVO.calenderArrayList = new ArrayList<>();
                            }
                            for (int i = 0; i < calenderArray.length(); i++) {
                                JSONObject c = calenderArray.optJSONObject(i);
                                CalenderVO calenderVO = new CalenderVO();
                                calenderVO.id = c.optString("id");
                                calenderVO.title = c.optString("title");
                                calenderVO.image = c.optString("image");
                                calenderVO.file = c.optString("file");
                                // Events are optional per title; when present, each becomes an
                                // event object held on the title so they are stored together.
                                JSONArray calendarevents = c.optJSONArray("events");
                                if (calendarevents != null) {
                                    calenderVO.calenderEventVOList = new ArrayList<>();
                                    for (int j = 0; j < calendarevents.length(); j++) {
                                        JSONObject event = calendarevents.optJSONObject(j);
                                        CalenderEventVO calenderEventVO = new CalenderEventVO();
                                        calenderEventVO.id = event.optString("id");
                                        calenderEventVO.event_name = event.optString("event_name");
                                        calenderEventVO.image = event.optString("image");
                                        calenderEventVO.file = event.optString("file");
                                        calenderEventVO.from_date = event.optString("from_date");
                                        calenderEventVO.to_date = event.optString("to_date");
                                        // Timestamp.valueOf only accepts the form yyyy-[m]m-[d]d
                                        // hh:mm:ss[.f...]. Any other text, or none, throws, and the
                                        // event then takes the current time, so the remaining
                                        // titles are still read.
                                        try {
                                            calenderEventVO.added_date = Timestamp.valueOf(event.optString("added_date"));
                                        } catch (IllegalArgumentException e) {
                                            calenderEventVO.added_date = new Timestamp(System.currentTimeMillis());
                                        }
                                        calenderVO.calenderEventVOList.add(calenderEventVO);
                                    }
                                }
                                // Each title is saved with its events under the current course and
                                // region before being added to the visible list.
                                mDbUtil.insertCalender(calenderVO, mCourseVO.courseId, universityVO.regionId);
                                mCourseVO.calenderArrayList.add(calenderVO);
                            }
                            setAdapterToListView();
                        } else if (success == 0) {
                            isMoreNotifications = false;
                            // With no titles loaded, the open group is closed and the server
                            // message, when it sends one, is shown. If earlier titles exist they
                            // are shown instead of the message.
                            if (!TextUtils.isEmpty(mainjObj.optString("message")) && (mCourseVO.calenderArrayList == null || mCourseVO.calenderArrayList.isEmpty())) {
                                // Collapses the group by looking up the course's index in the
                                // university's course list.
                                mExpandableListView.collapseGroup(universityVO.coursesArr.indexOf(mCourseVO));
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    CommonUtilities.showAlertDialog(getActivity(), "", mainjObj.optString("message"));
                                }
                            } else if (mCourseVO.calenderArrayList != null && !mCourseVO.calenderArrayList.isEmpty()) {
                                setAdapterToListView();
                            }
                        }
                    } else {
                        // A reply that is not a JSON object only shows a generic toast.
                        Toast.makeText(getActivity(), "Opps! Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs after any outcome, including a caught exception, so the refresh spinner never stays
        // on.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // The loader is stopped only while the fragment is attached.
        if (isAdded()) {
            CommonUtilities.stopProgressLoader();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.i(TAG, "onViewCreated()");
        // The expandable list uses the platform list id from the inflated layout, and this
        // fragment handles all four of its click, expand and collapse events.
        mExpandableListView = view.findViewById(android.R.id.list);
        mExpandableListView.setOnGroupClickListener(this);
        mExpandableListView.setOnGroupCollapseListener(this);
        mExpandableListView.setOnGroupExpandListener(this);
        mExpandableListView.setOnChildClickListener(this);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.Picton_Blue_light, R.color.tab_indicator);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The adapter is filled at view creation only for the university the activity currently
        // has selected; other tabs wait for the region broadcast.
        if (universityVO != null && academicCalenderActivity.userCurrentSelectedUniversity != null && universityVO.regionId.equals(academicCalenderActivity.userCurrentSelectedUniversity.regionId)) {
            setAdapterToListView();
        }
    }
}
