/*
 * Shows a university's courses as an expandable list whose child rows are each course's academic
 * regulations, read from the local database when cached and otherwise downloaded from a web
 * service and stored. A click on a group stores its course in mCourseVO before toggling, and
 * onGroupExpand then reads that course, so the click must come before the expansion. A download
 * reply reaches onSuccessResponse, which fills mDownloadCourseVO's list, saves each row, sorts the
 * list and rebinds the adapter. Swipe refresh and a course's refresh control delete cached files
 * and rows before reloading. A local broadcast whose action is the university's region id rebinds
 * the list when this university's page is shown.
 */
package com.app.university.updates.controller.regulations;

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

import com.app.university.updates.AppController;
import com.app.university.updates.R;
import com.app.university.updates.adapter.CalenderTitlesAdapter;
import com.app.university.updates.adapter.TimeTablesListAdapter;
import com.app.university.updates.controller.RegionsNCoursesActivity;
import com.app.university.updates.controller.notifications.NotificationListA;
import com.app.university.updates.locaDB.DBUtil;
import com.app.university.updates.model.CourseVO;
import com.app.university.updates.model.Regulation;
import com.app.university.updates.model.UniversityVO;
import com.app.university.updates.services.ConnectionManager;
import com.app.university.updates.services.ConnectionNotifier;
import com.app.university.updates.services.ConnectionResponse;
import com.app.university.updates.utils.CommonUtilities;
import com.app.university.updates.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AcademicRegulationsFragment extends Fragment implements ConnectionNotifier, ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnGroupCollapseListener, ExpandableListView.OnGroupExpandListener,
        ExpandableListView.OnChildClickListener, SwipeRefreshLayout.OnRefreshListener,
        CalenderTitlesAdapter.AdapterListener {
    /**
     * Tag passed to every Logger call in this class.
     */
    String TAG = AcademicRegulationsFragment.class.getSimpleName();
    /**
     * Broadcast action the receiver tests for search requests; the search text is only logged.
     */
    public static final String ACTION_SEARCH = "search_notifications";
    /**
     * Set to true on each reply with key "109" and set to false when the server answers success 0.
     */
    boolean isMoreNotifications = true;
    private ExpandableListView mExpandableListView;
    private UniversityVO universityVO;
    private DBUtil mDbUtil;
    private CalenderTitlesAdapter mCalenderTitlesAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Host activity, cast in onCreate; its universityVO is compared with this fragment's own to
     * decide whether this page is the current one.
     */
    private AcademicRegulationsActivity academicRegulationsActivity;

    /**
     * -1 means no group has been expanded yet; otherwise it is the only group left open.
     */
    private int lastExpandedPosition = -1;
    /**
     * Course of the group clicked last, set in onGroupClick and read by onGroupExpand,
     * onChildClick and onRefresh.
     */
    private CourseVO mCourseVO;
    /**
     * The course of the regulations request in flight, whose reply is stored under it.
     */
    private CourseVO mDownloadCourseVO;


    /**
     * Sends only when the given university has the same region id as the activity's current one,
     * so a fragment for another page sends nothing. A given course sends its own id as c_id; a
     * null course sends the ids of all courses.
     */
    private void downloadAcademicRegulations(UniversityVO universityVO, CourseVO courseVO) {
        if (universityVO != null && academicRegulationsActivity.universityVO != null &&
                universityVO.regionId.equals(academicRegulationsActivity.universityVO.regionId)) {
            HashMap<Object, Object> params = new HashMap<>();
            String mCourseId = "";
            if (courseVO != null) {
                mCourseId = courseVO.courseId;
            } else {
                // No single course given: request all courses as a comma separated list
                StringBuilder allCourses = new StringBuilder();
                for (CourseVO cVO : universityVO.coursesArr) {
                    allCourses.append(cVO.courseId);
                    allCourses.append(",");
                }
                // Drops the trailing comma, e.g. courses "3" and "7" build "3,7," and send "3,7".
                mCourseId = allCourses.substring(0, allCourses.length() - 1);
                Logger.i(TAG, "selectedCourseId : " + mCourseId);
            }
            params.put("c_id", mCourseId);
            params.put("u_id", universityVO.regionId);
            // Stored before sending because the reply carries no course, and onSuccessResponse
            // attaches the rows to this course.
            mDownloadCourseVO = courseVO;

            // Request key "109" identifies the academic regulations call
            ConnectionManager connectionManager = new ConnectionManager(getActivity(), this);
            // Cancels a pending request with the same key first, since mDownloadCourseVO now names
            // only the new course.
            connectionManager.cancelRequest("109");
            connectionManager.serviceApiwithParams(109,
                    "http://api.example/services/v1/getAcadamicRegulations.php", params, true);
        }
    }

    /**
     * Takes no arguments, yet onCreate reads "SelectedUniversity" from getArguments(), so the
     * caller must set that bundle before the fragment is attached.
     */
    public static AcademicRegulationsFragment newInstance() {
        return new AcademicRegulationsFragment();
    }

    /**
     * Builds the adapter over coursesArr on the first call and reuses it later, handing the list
     * over again through notifyData so changed regulations show.
     */
    private void setAdapterToListView() {
        if (mCalenderTitlesAdapter == null) {
            mCalenderTitlesAdapter = new CalenderTitlesAdapter(universityVO.coursesArr, academicRegulationsActivity, this);
            mExpandableListView.setAdapter(mCalenderTitlesAdapter);
        } else {
            mCalenderTitlesAdapter.notifyData(universityVO.coursesArr);
        }
    }


    /**
     * childPosition indexes the regulations of mCourseVO, the group clicked last. Rows with an
     * empty id open nothing, and the click is always consumed by returning true.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        if (mCourseVO != null) {
            ArrayList<Regulation> regulationsArr = mCourseVO.regulations;
            if (regulationsArr != null && !regulationsArr.isEmpty()) {
                Regulation regulation = mCourseVO.regulations.get(childPosition);
                if (regulation != null) {
                    String rid = regulation.id;
                    String title = regulation.title;
                    String uid = regulation.u_id;
                    String cid = regulation.c_id;
                    if (!TextUtils.isEmpty(rid)) {
                        Intent intent = new Intent(academicRegulationsActivity, AcademicRegulationTitlesActivity.class);
                        intent.putExtra("INTENT_KEY_REGULATION_TITLE", title);
                        intent.putExtra("INTENT_KEY_REGULATION_ID", rid);
                        intent.putExtra("INTENT_KEY_UNIVERSITY_ID", uid);
                        intent.putExtra("INTENT_KEY_COURSE_ID", cid);
                        intent.putExtra("INTENT_KEY_UNIVERSITY_TITLE", universityVO.regName);
                        intent.putExtra("INTENT_KEY_COURSE_TITLE", mCourseVO.courseName);

                        startActivity(intent);
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets this fragment add the search and settings items to the action bar.
        setHasOptionsMenu(true);
        Logger.i(TAG, "onCreate()");
        // Throws if the host is not an AcademicRegulationsActivity.
        academicRegulationsActivity = (AcademicRegulationsActivity) getActivity();
        universityVO = getArguments().getParcelable("SelectedUniversity");
        mDbUtil = DBUtil.getInstance(getActivity());

        // The region id serves as the broadcast action, and onReceive matches on it; the receiver
        // is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter(universityVO.regionId));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.notification_list, menu);
        Logger.i(TAG, "onCreateOptionsMenu()");
        super.onCreateOptionsMenu(menu, inflater);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = ((SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search)));
        // Wires the search view to the host activity's searchable configuration.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        Logger.i(TAG, "onCreateView()");
        // Only inflates here; the list and refresh views are looked up in onViewCreated.
        return inflater.inflate(R.layout.fragment_academiccalendar, container, false);
    }

    @Override
    public void onDestroy() {
        //Do not forget to unregister the receiver!!!
        if (mMessageReceiver != null && getActivity() != null) {
            // The field is nulled afterwards, so a later call skips unregistering a second time.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
            mMessageReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onFailureResponse(String response) {
        // Stops both the progress loader and the swipe spinner so neither stays visible after a
        // failed request, then shows any message text.
        CommonUtilities.stopProgressLoader();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (response != null) {
            CommonUtilities.showToast(academicRegulationsActivity, response);
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Stored before toggling because expandGroup fires onGroupExpand, which loads this course.
        // Returning true skips the list's default handling.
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
    public void onGroupCollapse(int groupPosition) {
        Logger.i(TAG, "onGroupCollapse() ");
        // Turns the group position into a child index of the list's visible rows to find the
        // header view, then hides its refresh and overflow controls when its tag is a
        // TimeTablesListAdapter.GroupVH.
        int index = groupPosition - mExpandableListView.getFirstVisiblePosition();
        View v = mExpandableListView.getChildAt(mExpandableListView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(index)));
        if (v != null) {
            Object tag = v.getTag();
            if (tag instanceof TimeTablesListAdapter.GroupVH) {
                TimeTablesListAdapter.GroupVH gVH = (TimeTablesListAdapter.GroupVH) tag;
                if (gVH.refresh != null) {
                    gVH.refresh.setVisibility(View.GONE);
                }
                if (gVH.overflow != null) {
                    gVH.overflow.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onGroupExpand(int groupPosition) {

        Logger.i(TAG, "onGroupExpand() ");

        // Collapsing the earlier group keeps only one open and fires onGroupCollapse for it.
        if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
            mExpandableListView.collapseGroup(lastExpandedPosition);
        }
        lastExpandedPosition = groupPosition;
        // Updating last expanded group position to current group position

        String selection = "cid = " + DatabaseUtils.sqlEscapeString(String.valueOf(mCourseVO.courseId));
        // sqlEscapeString quotes the id, so course id 7 gives the selection cid = '7'.
        Cursor cursor = mDbUtil.queryAcademicRegulations(null, selection, null, null);
        if (cursor != null && cursor.moveToFirst()) {

            // Cached rows replace the course's list; with no cached rows the download reply fills
            // the list instead.
            mCourseVO.regulations = new ArrayList<Regulation>();
            do {
                Regulation regulation = new Regulation();
                regulation.c_id  = cursor.getString(cursor.getColumnIndex("cid"));
                regulation.id  = cursor.getString(cursor.getColumnIndex("servertid"));
                regulation.u_id  = cursor.getString(cursor.getColumnIndex("uid"));
                regulation.title = cursor.getString(cursor.getColumnIndex("title"));

                mCourseVO.regulations.add(regulation);
            } while (cursor.moveToNext());
            setAdapterToListView();
        } else {
            downloadAcademicRegulations(universityVO, mCourseVO);
        }

        // Closed on both paths, including when the query returned an empty cursor.
        if (cursor != null) {
            cursor.close();
        }
        
        // Scrolls the expanded group into view, then shows its refresh control through the same
        // view lookup as onGroupCollapse.
        mExpandableListView.setSelectedGroup(groupPosition);
        int index = groupPosition - mExpandableListView.getFirstVisiblePosition();
        View v = mExpandableListView.getChildAt(mExpandableListView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(index)));
        if (v != null) {
            Object tag = v.getTag();
            if (tag instanceof TimeTablesListAdapter.GroupVH) {
                TimeTablesListAdapter.GroupVH gVH = (TimeTablesListAdapter.GroupVH) tag;
                if (gVH.refresh != null) {
                    gVH.refresh.setVisibility(View.VISIBLE);
                }
                if (gVH.overflow != null) {
                    gVH.overflow.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up button closes the host activity.
            academicRegulationsActivity.finish();
            return true;
        } else if (item.getItemId() == R.id.action_settings) {
            // Opens the region and course picker, tagged with the notification list's name and
            // action.
            startActivity(new Intent(academicRegulationsActivity, RegionsNCoursesActivity.class)
                    .putExtra("FROM", NotificationListA.class.getSimpleName())
                    .setAction("PC_NOTIFICATIONS"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        Logger.i(TAG, "onRefresh()");
        // Deletes this university's whole regulations folder and every stored row with its uid,
        // then collapses the open course and clears its list, so the next expansion finds no rows
        // and downloads again.
        if (CommonUtilities.isConnectingToInternet(getActivity())) {

            CommonUtilities.deleteDir(new File(academicRegulationsActivity.getExternalFilesDir(null).getAbsolutePath()
                    + AcademicRegulationTitlesActivity.ACADEMIC_REGULATIONS_FILE_PATH + universityVO.regName + "/"));
            String selection = "uid = " + DatabaseUtils.sqlEscapeString(String.valueOf(universityVO.regionId));
            mDbUtil.deleteAcademicRegulationsAndFiles(selection);

            // The spinner stops right away, because no request is sent here.
            mSwipeRefreshLayout.setRefreshing(false);

            if (mCourseVO != null) {
                mCourseVO.regulations = null;
                // indexOf returns the group of the open course, since mCourseVO came from
                // coursesArr.
                mExpandableListView.collapseGroup(universityVO.coursesArr.indexOf(mCourseVO));
            }
        } else {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // Without a connection nothing is deleted and only a message is shown.
            CommonUtilities.showToast(academicRegulationsActivity, getResources().getString(R.string.internet_connection_error_title));
        }
    }

    @Override
    public void onRefreshClicked(CourseVO course) {
        // Resets one course: only its folder under the university folder and the rows with its cid
        // are removed.
        if (!CommonUtilities.isConnectingToInternet(academicRegulationsActivity)) {
            CommonUtilities.showToast(academicRegulationsActivity, getResources().getString(R.string.internet_connection_error_title));
            return;
        }
        // Nothing is deleted or downloaded when external storage is not writable.
        if (CommonUtilities.isExternalStorageWritable() && academicRegulationsActivity != null
                && academicRegulationsActivity.getExternalFilesDir(null) != null) {

            String selection = "cid = " + DatabaseUtils.sqlEscapeString(String.valueOf(course.courseId));

            CommonUtilities.deleteDir(new File(academicRegulationsActivity.getExternalFilesDir(null).getAbsolutePath()
                    + AcademicRegulationTitlesActivity.ACADEMIC_REGULATIONS_FILE_PATH + universityVO.regName + "/"+course.courseName+"/"));
            mDbUtil.deleteAcademicRegulationsAndFiles(selection);

            // The course is downloaded again, also when its regulations were never loaded.
            if (course.regulations != null) {
                course.regulations.clear();
            }
            // Rebinds first so the cleared list shows at once while the download runs.
            setAdapterToListView();
            downloadAcademicRegulations(universityVO, course);
        }
    }

    @Override
    public void onSuccessResponse(Object message) {
        try {
            if (message instanceof ConnectionResponse) {
                final ConnectionResponse response = (ConnectionResponse) message;

                Logger.i(TAG, response.response);
                // Replies for other request keys are ignored.
                if (response.reqKey.equals("109")) {
                    JSONObject mJsonObj = null;
                    isMoreNotifications = true;
                    if (CommonUtilities.isJSONObject(response.response)) {
                        mJsonObj = new JSONObject(response.response);
                        // optInt gives 0 when "success" is missing, so such a reply takes the
                        // success 0 branch.
                        int success = mJsonObj.optInt("success");
                        if (success == 1) {
                            JSONArray mRecords = mJsonObj.optJSONArray("regulations");
                            // Replaces any earlier list of the course that was requested.
                            mDownloadCourseVO.regulations = new ArrayList<Regulation>();
                            // If "regulations" is missing, mRecords is null and the loop throws.
                            // The catch below shows that something went wrong.
                            for (int i = 0; i < mRecords.length(); i++) {
                                JSONObject record = mRecords.optJSONObject(i);
                                Regulation regulation = new Regulation();
                                regulation.id = record.optString("id");
                                regulation.title = record.optString("title");
                                // The course and university ids come from the request state, not
                                // from the record.
                                regulation.c_id = mDownloadCourseVO.courseId;
                                regulation.u_id = universityVO.regionId;
                                // Each row is written to the database as it is parsed, so later
                                // expansions read it from the cache.
                                mDbUtil.insertAcademicRegulation(regulation,regulation.c_id,regulation.u_id);
                                mDownloadCourseVO.regulations.add(regulation);
                            }
                            // Sorts by title in descending order, e.g. "B" comes before "A".
                            Collections.sort(mDownloadCourseVO.regulations, new Comparator<Regulation>() {
                                @Override
                                public int compare(Regulation lhs, Regulation rhs) {
                                    return rhs.title.compareTo(lhs.title);
                                }
                            });
                            setAdapterToListView();
                        } else if (success == 0) {
                            isMoreNotifications = false;
                            if (mJsonObj.optString("message") != null) {
                                // Collapses the course the server had no regulations for, then
                                // shows the server's message.
                                mExpandableListView.collapseGroup(universityVO.coursesArr.indexOf(mDownloadCourseVO));
                                // The dialog is shown only while the activity is present and not
                                // finishing.
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    CommonUtilities.showAlertDialog(getActivity(), "", mJsonObj.optString("message"));
                                }
                            }
                        }
                    } else {
                        // Shown when the reply body is not a JSON object.
                        Toast.makeText(academicRegulationsActivity, "Opps! Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(academicRegulationsActivity, "Opps! Something went wrong!", Toast.LENGTH_SHORT).show();
        }
        // Runs after every reply, including a failed parse, so the spinner and loader always stop.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        CommonUtilities.stopProgressLoader();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.i(TAG, "onViewCreated()");
        // The layout must hold an ExpandableListView with the id android.R.id.list.
        mExpandableListView = ((ExpandableListView) view.findViewById(android.R.id.list));
        mExpandableListView.setOnGroupClickListener(this);
        mExpandableListView.setOnGroupCollapseListener(this);
        mExpandableListView.setOnGroupExpandListener(this);
        mExpandableListView.setOnChildClickListener(this);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.Picton_Blue_light, R.color.tab_indicator);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Binds the list only when this fragment's university is the current one; otherwise the
        // broadcast binds it later.
        if (universityVO != null && academicRegulationsActivity.universityVO != null &&
                universityVO.regionId.equals(academicRegulationsActivity.universityVO.regionId)) {
            setAdapterToListView();
        }
    }

    /**
     * Handles broadcasts for this university's region id, sent when its page is selected, and the
     * search action.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            if (intent.hasExtra("SelectedUniversity"))
                universityVO = intent.getParcelableExtra("SelectedUniversity");
            if (intent.getAction().equals(universityVO.regionId)) {
                if (universityVO != null && academicRegulationsActivity.universityVO != null &&
                        universityVO.regionId.equals(academicRegulationsActivity.universityVO.regionId)) {
                    Logger.e(TAG, "onReceive() ACTION_VIEW");
                    // The page position is read only for logging.
                    int position = intent.getIntExtra("position", 0);
                    Logger.d(TAG, "On Page Changed: " + position);
                    Logger.d(TAG, "Selected University : " + universityVO.regName);
                    // Each time the page is shown, a screen view named after the university is
                    // recorded.
                    AppController.getInstance().trackScreenView(universityVO.regName + " Academic Regulations Tab");
                    setAdapterToListView();
                }
            } else if (intent.getAction().equals(ACTION_SEARCH)) {
                Logger.e(TAG, "onReceive() ACTION_SEARCH");
                // The search text is only logged.
                String searchStr = intent.getStringExtra("search");
                Logger.d(TAG, "Search for: " + searchStr);
            }
        }
    };

}
