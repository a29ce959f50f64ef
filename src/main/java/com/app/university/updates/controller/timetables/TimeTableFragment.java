/*
 * Shows one region's courses as an expandable list inside TimeTablesListActivity; opening a course
 * lists its time tables, and tapping one asks the activity to download that file. A group click
 * stores the course in mCourseVO and then toggles the group. The expand callback that follows
 * reads that course's time tables from DBUtil, newest first. When none are stored, it has the
 * activity fetch them and report back through onSuccessResponse, which saves each row to the
 * database and to the course. A local broadcast whose action is the region id redraws the list,
 * and swipe-to-refresh wipes the region's stored files and rows so the next expansion fetches
 * again.
 */
package com.app.university.updates.controller.timetables;

import androidx.core.view.MenuItemCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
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

import com.app.university.updates.AppController;
import com.app.university.updates.R;
import com.app.university.updates.adapter.TimeTablesListAdapter;
import com.app.university.updates.controller.RegionsNCoursesActivity;
import com.app.university.updates.controller.notifications.NotificationListA;
import com.app.university.updates.locaDB.DBUtil;
import com.app.university.updates.model.CourseVO;
import com.app.university.updates.model.TimeTableVO;
import com.app.university.updates.model.UniversityVO;
import com.app.university.updates.services.ConnectionNotifier;
import com.app.university.updates.services.ConnectionResponse;
import com.app.university.updates.utils.CommonUtilities;
import com.app.university.updates.utils.Logger;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Must be hosted by TimeTablesListActivity and given a Bundle holding a "SelectedUniversity"
 * parcelable. newInstance sets no arguments, so the caller supplies them before onCreate runs, or
 * onCreate fails reading the region id.
 */
public class TimeTableFragment extends Fragment implements ConnectionNotifier,
        ExpandableListView.OnGroupClickListener, ExpandableListView.OnGroupCollapseListener,
        ExpandableListView.OnGroupExpandListener, ExpandableListView.OnChildClickListener, SwipeRefreshLayout.OnRefreshListener {

        String TAG = TimeTableFragment.class.getSimpleName();
        private ExpandableListView mTimeTablesLV;
        private TimeTablesListAdapter mTimeTablesListAdapter;
        private TimeTablesListActivity timeTablesListActivity;
        private UniversityVO universityVO;
        private DBUtil mDbUtil;
        /**
         * Course of the group clicked most recently; onGroupExpand, onChildClick and onRefresh all
         * act on it rather than on the position they receive.
         */
        private CourseVO mCourseVO;
        /**
         * The course whose time tables the pending "107" request fetches; its response is stored
         * under this course, whichever course was clicked since.
         */
        CourseVO mRequestCourseVO;
        /**
         * Group expanded last, or -1 before any group has been expanded; it lets onGroupExpand
         * keep at most one group open.
         */
        private int lastExpandedPosition = -1;
        private SwipeRefreshLayout mSwipeRefreshLayout;

        /**
         * Builds the adapter on the first call and reuses it afterwards, so every later call only
         * pushes the current course list into the same adapter.
         */
        private void setAdapterToListView() {
                if (mTimeTablesListAdapter == null) {
                        mTimeTablesListAdapter = new TimeTablesListAdapter(universityVO.coursesArr, timeTablesListActivity, this);
                        mTimeTablesLV.setAdapter(mTimeTablesListAdapter);
                } else {
                        mTimeTablesListAdapter.notifyData(universityVO.coursesArr);
                }

        }


        public TimeTableFragment() {

        }

        public static TimeTableFragment newInstance() {
                return new TimeTableFragment();
        }

        /**
         * Toggles the group itself and consumes the click, so the list does not toggle it a second
         * time.
         */
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v,
                                    final int groupPosition, long id) {
                // Must run before expandGroup, because expandGroup invokes onGroupExpand, which
                // reads mCourseVO to decide which course to load.
                mCourseVO = universityVO.coursesArr.get(groupPosition);
                Logger.i(TAG, "onGroupClick() ");
                if (parent.isGroupExpanded(groupPosition)) {
                        parent.collapseGroup(groupPosition);
                } else {
                        parent.expandGroup(groupPosition);
                }
                return true;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
                super.onViewCreated(view, savedInstanceState);
                Logger.i(TAG, "onViewCreated()");
                // The inflated layout must contain an ExpandableListView with the platform list
                // id, or the listener calls below fail.
                mTimeTablesLV = (ExpandableListView) view.findViewById(android.R.id.list);
                mTimeTablesLV.setOnGroupClickListener(this);
                mTimeTablesLV.setOnGroupCollapseListener(this);
                mTimeTablesLV.setOnGroupExpandListener(this);
                mTimeTablesLV.setOnChildClickListener(this);

                mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
                // Set the color scheme of the SwipeRefreshLayout
                mSwipeRefreshLayout.setColorSchemeResources(
                        R.color.Picton_Blue_light,
                        R.color.tab_indicator);
                mSwipeRefreshLayout.setOnRefreshListener(this);

                // Only the fragment for the region the activity shows fills its list now; the
                // others wait for their region's broadcast.
                if (universityVO != null && timeTablesListActivity.universityVO != null
                        && universityVO.regionId.equals(timeTablesListActivity.universityVO.regionId))
                        setAdapterToListView();
        }

        @Override
        public void onGroupCollapse(int groupPosition) {
                Logger.i(TAG, "onGroupCollapse() ");
                // Locates the group's on-screen row by shifting the group index by the first
                // visible position. For example, group 5 with position 3 first visible packs group
                // 2 and takes that flat position as the child index. A group that is off screen
                // yields null and nothing is hidden.
                View view = mTimeTablesLV.getChildAt(mTimeTablesLV.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition - mTimeTablesLV.getFirstVisiblePosition())));
                if (view != null) {
                        Object tag = view.getTag();
                        if (tag instanceof TimeTablesListAdapter.GroupVH) {
                                TimeTablesListAdapter.GroupVH groupVH = (TimeTablesListAdapter.GroupVH) tag;
                                if (groupVH.refresh != null)
                                        groupVH.refresh.setVisibility(View.GONE);
                                if (groupVH.overflow != null)
                                        groupVH.overflow.setVisibility(View.GONE);
                        }
                }
        }

        @Override
        public void onGroupExpand(int groupPosition) {
                Logger.i(TAG, "onGroupExpand() ");
                // Collapsing the previously open group fires onGroupCollapse for it, which hides
                // that row's refresh and overflow controls.
                if (lastExpandedPosition != -1
                        && groupPosition != lastExpandedPosition) {
                        mTimeTablesLV.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;

                // Matches stored rows by the clicked course's id and orders them by added_date,
                // newest first.
                final String SELECTION = "course_id = '" + mCourseVO.courseId + "'";
                String orderBy = "added_date DESC";
                Cursor cursor = mDbUtil.queryTimeTable(null, SELECTION, null, orderBy);
                // A null cursor and an empty cursor both fall through to the remote fetch.
                if (cursor != null && cursor.moveToFirst()) {
                        // Replaces any list the course already held, so after a database load the
                        // course holds exactly the stored rows.
                        mCourseVO.timeTabalesArrayList = new ArrayList<>();
                        do {
                                TimeTableVO timeTableVO = new TimeTableVO();
                                timeTableVO.id = cursor.getString(cursor.getColumnIndex("id"));
                                timeTableVO.course = cursor.getString(cursor.getColumnIndex("course"));
                                timeTableVO.exam_type = cursor.getString(cursor.getColumnIndex("exam_type"));
                                timeTableVO.file = cursor.getString(cursor.getColumnIndex("file"));
                                timeTableVO.title = cursor.getString(cursor.getColumnIndex("title"));
                                // added_date must be stored in the JDBC timestamp form (yyyy-mm-dd
                                // hh:mm:ss with optional fraction); any other text makes
                                // Timestamp.valueOf throw IllegalArgumentException.
                                timeTableVO.added_date = Timestamp.valueOf(cursor.getString(cursor.getColumnIndex("added_date")));
                                mCourseVO.timeTabalesArrayList.add(timeTableVO);
                        } while (cursor.moveToNext());
                        setAdapterToListView();
                } else {
                        // Passes this fragment as the notifier, so the result arrives in
                        // onSuccessResponse or onFailureResponse.
                        timeTablesListActivity.downloadTimeTablesFromFirebase(universityVO, mCourseVO, this);
                }
                // Runs on both branches, so the cursor is released whether or not rows were found.
                if (cursor != null)
                        cursor.close();

                mTimeTablesLV.setSelectedGroup(groupPosition);
                // Same row lookup as in onGroupCollapse; if the row is not on screen, its controls
                // keep their previous visibility.
                View view = mTimeTablesLV.getChildAt(mTimeTablesLV.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition - mTimeTablesLV.getFirstVisiblePosition())));

                if (view != null) {
                        Object tag = view.getTag();
                        if (tag instanceof TimeTablesListAdapter.GroupVH) {
                                TimeTablesListAdapter.GroupVH groupVH = (TimeTablesListAdapter.GroupVH) tag;
                                if (groupVH.refresh != null)
                                        groupVH.refresh.setVisibility(View.VISIBLE);
                                // && binds tighter than ||, so the overflow shows for region 1
                                // with course 1, for course 2 in any region, and for region 2 with
                                // courses 38 or 39.
                                if (mCourseVO.regionId.equals("1") && mCourseVO.courseId.equals("1") || mCourseVO.courseId.equals("2")
                                        || (mCourseVO.regionId.equals("2") && (mCourseVO.courseId.equals("38") || mCourseVO.courseId.equals("39")))) {
                                        groupVH.overflow.setVisibility(View.VISIBLE);
                                } else {
                                        groupVH.overflow.setVisibility(View.GONE);
                                }

                        }
                }
        }

        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                TimeTableVO timeTableVO = null;
                // Prefers the adapter's own time table list. The child position indexes whichever
                // list is chosen.
                ArrayList<TimeTableVO> timeTableVOs = ((TimeTablesListAdapter) parent.getExpandableListAdapter()).getTimeTableVOs();
                if (timeTableVOs == null) {
                        // Falls back to the clicked course's list only when it holds rows;
                        // otherwise no download starts.
                        if (mCourseVO != null && mCourseVO.timeTabalesArrayList != null && !mCourseVO.timeTabalesArrayList.isEmpty()) {
                                timeTableVOs = mCourseVO.timeTabalesArrayList;
                                timeTableVO = timeTableVOs.get(childPosition);
                        }
                } else {
                        timeTableVO = timeTableVOs.get(childPosition);
                }
                if (timeTableVO != null) {
                        // Uses the name of the course last clicked, not the group passed in,
                        // together with the region name and the row's file and id.
                        timeTablesListActivity.new FileDownloadTask(timeTablesListActivity).execute(timeTableVO.file,
                                universityVO.regName, mCourseVO.courseName, timeTableVO.id);
                }
                return true;
        }

        /**
         * Registered in onCreate with the region id as its only action and unregistered in
         * onDestroy.
         */
        private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                        // universityVO is overwritten by the extra, when there is one, before any
                        // check, so it changes even when the action or region does not match. The
                        // adapter is only refreshed when the action equals the new region id and
                        // that region is the one the activity currently shows.
                        if (intent.hasExtra("SelectedUniversity"))
                                universityVO = intent.getParcelableExtra("SelectedUniversity");

                        if (intent.getAction().equals(universityVO.regionId) && universityVO.regionId.equals(timeTablesListActivity.universityVO.regionId)) {
                                Logger.e(TAG, "onReceive() ACTION_VIEW");
                                // The position extra, defaulting to 0, is only logged.
                                int position = intent.getIntExtra("position", 0);
                                Logger.d(TAG, "On Page Changed: " + position);
                                Logger.d(TAG, "Selected University : " + universityVO.regName);
                                AppController.getInstance().trackScreenView(universityVO.regName + " Time Tables Tab");
                                setAdapterToListView();
                        }
                }
        };

        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Makes the framework call onCreateOptionsMenu for this fragment.
                this.setHasOptionsMenu(true);
                Logger.i(TAG, "onCreate()");
                // Without an attached activity, nothing here is set, and later callbacks would
                // find the activity, region and database null.
                if (getActivity() != null) {
                        timeTablesListActivity = (TimeTablesListActivity) getActivity();
                        universityVO = getArguments().getParcelable("SelectedUniversity");
                        // Register to receive messages.
                        // We are registering an observer (mMessageReceiver) to receive Intents
                        mDbUtil = DBUtil.getInstance(getActivity());
                        // The filter's action is the region id, so only broadcasts sent with that
                        // id as their action reach this fragment.
                        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter(universityVO.regionId));
                }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
                super.onCreateView(inflater, container, savedInstanceState);
                Logger.i(TAG, "onCreateView()");
                return inflater.inflate(R.layout.fragment_timetableslist, container, false);
        }

        @Override
        public void onSuccessResponse(Object object) {
                try {
                        if (object instanceof ConnectionResponse) {
                                ConnectionResponse connectionResponse = (ConnectionResponse) object;
                                Logger.i(TAG, connectionResponse.response);
                                // Only responses with request key "107" are handled; any other key
                                // just stops the loader below.
                                if (connectionResponse.reqKey.equals("107")) {
                                        // The course the request was made for, not the one clicked last.
                                        CourseVO mCourseVO = mRequestCourseVO;
                                        // A body that is not a JSON object shows a generic toast
                                        // and changes no data.
                                        if(CommonUtilities.isJSONObject(connectionResponse.response)) {
                                                JSONObject jsonObject = new JSONObject(connectionResponse.response);
                                                int success = jsonObject.optInt("success");
                                                // success is 0 when the key is missing, which lands
                                                // in the success == 0 branch.
                                                if (success == 1) {
                                                        // Parsing json object response
                                                        // response will be a JSON object
                                                        JSONArray resultArr = jsonObject.optJSONArray("time_tables");
                                                        // Appends to an existing list rather than replacing
                                                        // it; onRefresh clears it to null first, so a fetch
                                                        // after a refresh starts empty.
                                                        if (mCourseVO.timeTabalesArrayList == null)
                                                                mCourseVO.timeTabalesArrayList = new ArrayList<>();


                                                        for (int i = 0; i < resultArr.length(); i++) {
                                                                jsonObject = resultArr.optJSONObject(i);
                                                                TimeTableVO tableVO = new TimeTableVO();
                                                                tableVO.id = jsonObject.optString("id");
                                                                tableVO.u_id = jsonObject.optString("u_id");
                                                                tableVO.title = jsonObject.optString("title");
                                                                tableVO.course = jsonObject.optString("course");
                                                                tableVO.exam_type = jsonObject.optString("exam_type");
                                                                tableVO.file = jsonObject.optString("file");
                                                                tableVO.university_name = jsonObject.optString("university_name");
                                                                // A malformed or missing date throws here, and the
                                                                // catch below ends the loop; rows already inserted
                                                                // stay in the database and in the course.
                                                                tableVO.added_date = Timestamp.valueOf(jsonObject.optString("added_date"));

                                                                // Stores each row under the course id, so the next
                                                                // expansion of this course reads it locally instead
                                                                // of fetching.
                                                                mDbUtil.insertTimeTable(tableVO, mCourseVO.courseId);
                                                                mCourseVO.timeTabalesArrayList.add(tableVO);
                                                        }
                                                        setAdapterToListView();

                                                } else if (success == 0) {
                                                        // optString returns an empty string rather than null
                                                        // for a missing key, so the branch taken depends on
                                                        // whether the course already has time tables.
                                                        if (jsonObject.optString("message") != null
                                                                && mCourseVO.timeTabalesArrayList.isEmpty()) {
                                                                // Closes the course's group, found by its index in
                                                                // the region's course list, so an empty group does
                                                                // not stay open.
                                                                mTimeTablesLV.collapseGroup(universityVO.coursesArr.indexOf(mCourseVO));
                                                                if (getActivity() != null && !getActivity().isFinishing())
                                                                        CommonUtilities.showAlertDialog(getActivity(), "", jsonObject.optString("message"));
                                                        } else if (!mCourseVO.timeTabalesArrayList.isEmpty())
                                                                setAdapterToListView();
                                                }
                                        }else{
                                                Toast.makeText(getActivity(), "Opps! Something went wrong!", Toast.LENGTH_SHORT).show();
                                        }

                                }
                        }
                } catch (Exception e) {
                        // Any parse or database error is only logged, and execution still reaches
                        // the loader stop below.
                        e.printStackTrace();
                }
                // Runs after every response, handled or not, so the progress loader never stays up
                // after a success callback.
                CommonUtilities.stopProgressLoader();
        }

        @Override
        public void onFailureResponse(String errorMsg) {
                // Stops both the loader and the pull-to-refresh spinner before reporting the
                // error. A null message ends the failure silently.
                CommonUtilities.stopProgressLoader();
                if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                }
                if (errorMsg != null)
                        CommonUtilities.showToast(getActivity(), errorMsg);
        }

        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
                // Inflates the notification_list menu through the host activity's inflater. That
                // menu must contain action_search with a SearchView action view.
                getActivity().getMenuInflater().inflate(R.menu.notification_list, menu);
                Logger.i(TAG, "onCreateOptionsMenu()");
                super.onCreateOptionsMenu(menu, inflater);
                SearchManager searchManager =
                        (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
                MenuItem searchItem = menu.findItem(R.id.action_search);
                SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
                // Links the search box to the search configuration declared for the host
                // activity's component.
                searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
                // Returns true for the two items handled here and passes every other item to the
                // superclass.
                if (item.getItemId() == android.R.id.home) {
                        getActivity().finish();
                } else if (item.getItemId() == R.id.action_settings) {
                        // Opens the regions-and-courses screen with a FROM extra naming
                        // NotificationListA and the action "PC_NOTIFICATIONS".
                        Intent intent = new Intent(getActivity(), RegionsNCoursesActivity.class);
                        intent.putExtra("FROM", NotificationListA.class.getSimpleName())
                                .setAction("PC_NOTIFICATIONS");
                        startActivity(intent);
                } else {
                        return super.onOptionsItemSelected(item);
                }
                return true;
        }

        @Override
        public void onDestroy() {
                // Unregister since the fragment is being destroyed.
                if (mMessageReceiver != null && getActivity() != null) {
                        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
                        // Clearing the field means a second onDestroy will not try to unregister
                        // again.
                        mMessageReceiver = null;
                }
                super.onDestroy();
        }

        @Override
        public void onRefresh() {
                Logger.i(TAG, "onRefresh()");
                // Offline, nothing is deleted; the spinner stops and a connection-error toast
                // appears.
                if (CommonUtilities.isConnectingToInternet(getActivity())) {
                        if (CommonUtilities.isExternalStorageWritable() && universityVO != null) {
                                // Deletes by u_id equal to the region id, so stored rows for every
                                // course of this region go, not just the open one.
                                String selection = "u_id = '" + universityVO.regionId + "'";
                                try {
                                        // The files are kept under the app's external files
                                        // directory in timetables/<region name>/; if that
                                        // directory is unavailable, the resulting exception is
                                        // caught and the spinner is still stopped below.
                                        String baseDir = getActivity().getExternalFilesDir(null).getAbsolutePath();
                                        baseDir = baseDir + "/timetables/" + universityVO.regName + "/";
                                        CommonUtilities.deleteDir(new File(baseDir));
                                        mDbUtil.deleteTimeTable(selection, null);
                                        mSwipeRefreshLayout.setRefreshing(false);
                                        // Clearing the open course's list and collapsing it means
                                        // that expanding it again finds no stored rows and fetches
                                        // afresh.
                                        if (mCourseVO != null) {
                                                mCourseVO.timeTabalesArrayList = null;
                                                mTimeTablesLV.collapseGroup(universityVO.coursesArr.indexOf(mCourseVO));
                                        }
                                } catch (Exception e) {
                                        e.printStackTrace();
                                }
                        }
                        // Also stops the spinner when storage is not writable or no region is set,
                        // cases in which the inner block is skipped.
                        mSwipeRefreshLayout.setRefreshing(false);
                } else {
                        if (mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                        }
                        CommonUtilities.showToast(getActivity(), getResources().getString(R.string.internet_connection_error_title));
                }
        }

        /**
         * Shows only the rows whose exam_type is exactly "Mid Exam". The course's list and the
         * adapter must both exist before this is called.
         */
        public void onMidSelected(CourseVO mCourseVO) {
                ArrayList<TimeTableVO> temp = new ArrayList<>();
                for (TimeTableVO timeTableVO : mCourseVO.timeTabalesArrayList) {
                        if (timeTableVO.exam_type.equals("Mid Exam"))
                                temp.add(timeTableVO);
                }
                // With no matching row, the adapter keeps what it already shows.
                if (!temp.isEmpty())
                        mTimeTablesListAdapter.notifyTimeTable(mCourseVO, temp);
        }
}
