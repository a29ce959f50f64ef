/*
 * Lists one university's courses as an expandable list, where each course's children are its
 * regulations, loaded from the local database or from a web service. A group click records the
 * course in mCourseVO before the list expands it. onGroupExpand then reads cached rows for that
 * course, or calls downloadRegulations on a miss. Replies with key "111" come back to
 * onSuccessResponse, which parses, sorts and stores the regulations and redraws the list through
 * the shared adapter. Pull-to-refresh and the per-course refresh delete stored files and rows so
 * fresh data is fetched. A local broadcast named after the region id rebinds the list, and work
 * only goes ahead while this fragment's region id equals the host activity's.
 */
package com.app.university.updates.controller.syllabus;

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
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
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
import com.app.university.updates.utils.Constants;
import com.app.university.updates.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SyllabusRegulationsFragment extends Fragment implements ConnectionNotifier, ExpandableListView.OnGroupClickListener,
		ExpandableListView.OnGroupCollapseListener, ExpandableListView.OnGroupExpandListener, ExpandableListView.OnChildClickListener,
		SwipeRefreshLayout.OnRefreshListener, CalenderTitlesAdapter.AdapterListener {

	String TAG = SyllabusRegulationsFragment.class.getSimpleName();
	private UniversityVO universityVO;

	private CalenderTitlesAdapter mCalenderTitlesAdapter;

	public static final String ACTION_SEARCH = "search_notifications";

	boolean isMoreNotifications = true;

	public static SyllabusRegulationsFragment newInstance() {
		return new SyllabusRegulationsFragment();
	}

	private SyllabusRegulationsActivity syllabusRegulationsActivity;

	private DBUtil mDbUtil;

	private SwipeRefreshLayout mSwipeRefreshLayout;

	/**
	 * Course of the last clicked group. onGroupClick sets it before expanding, so onGroupExpand
	 * and onChildClick both act on the group the user touched.
	 */
	private CourseVO mCourseVO;

	// the course of the regulations request in flight, whose reply is stored under it
	private CourseVO mDownloadCourseVO;

	private ExpandableListView mExpandableListView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		Logger.i(TAG, "onCreate()");
		// The cast needs the host to be a SyllabusRegulationsActivity; its universityVO is
		// compared with this fragment's own in several guards below.
		syllabusRegulationsActivity = (SyllabusRegulationsActivity) getActivity();
		// The arguments must carry a "SelectedUniversity" parcelable, since its regionId is read
		// on the next line.
		universityVO = getArguments().getParcelable("SelectedUniversity");

		mDbUtil = DBUtil.getInstance(getActivity());
		// The filter's only action is the region id, so the receiver gets only broadcasts whose
		// action equals this university's region id.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
				new IntentFilter(universityVO.regionId));

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		getActivity().getMenuInflater().inflate(R.menu.notification_list, menu);
		Logger.i(TAG, "onCreateOptionsMenu()");
		super.onCreateOptionsMenu(menu, inflater);
		SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
		SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));

		// Ties the search view to the searchable configuration of the host activity, so submitted
		// queries go to that activity.
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		Logger.i(TAG, "onCreateView()");
		return inflater.inflate(R.layout.fragment_academiccalendar, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger.i(TAG, "onViewCreated()");
		mExpandableListView = (ExpandableListView) view.findViewById(android.R.id.list);
		mExpandableListView.setOnGroupClickListener(this);
		mExpandableListView.setOnGroupCollapseListener(this);
		mExpandableListView.setOnGroupExpandListener(this);
		mExpandableListView.setOnChildClickListener(this);

		mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.Picton_Blue_light, R.color.tab_indicator);
		mSwipeRefreshLayout.setOnRefreshListener(this);

		// Binds the list only when this fragment's university is the one the activity has
		// selected; otherwise binding waits for the broadcast handled by mMessageReceiver.
		if (universityVO != null && syllabusRegulationsActivity.universityVO != null
				&& universityVO.regionId.equals(syllabusRegulationsActivity.universityVO.regionId)) {
			setAdapterToListView();
		}
	}

	@Override
	public void onDestroy() {
		// Nulling the receiver after unregistering means a second onDestroy pass does not try to
		// unregister it again.
		if (mMessageReceiver != null && getActivity() != null) {
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
			mMessageReceiver = null;
		}
		super.onDestroy();
	}

	@Override
	public void onFailureResponse(String failureErrorMsg) {
		// Clears both the progress loader and any swipe spinner so a failed request never leaves
		// the screen busy; a null message just shows no toast.
		CommonUtilities.stopProgressLoader();
		if (mSwipeRefreshLayout.isRefreshing()) {
			mSwipeRefreshLayout.setRefreshing(false);
		}

		if (failureErrorMsg != null) {
			CommonUtilities.showToast(getActivity(), failureErrorMsg);
		}
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

		// The course is recorded before toggling because expandGroup fires onGroupExpand
		// synchronously, and that reads mCourseVO. Returning true stops the list's own toggle, so
		// each click toggles only once.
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
		// Turns the group position into a visible child index. For example, group 5 with first
		// visible position 2 gives packed group 3, whose flat position picks the row view. Only
		// rows tagged with a TimeTablesListAdapter.GroupVH get their icons hidden.
		long packedPosition = ExpandableListView
				.getPackedPositionForGroup(groupPosition - mExpandableListView.getFirstVisiblePosition());
		int groupFlatPosition = mExpandableListView.getFlatListPosition(packedPosition);
		View groupView = mExpandableListView.getChildAt(groupFlatPosition);
		if (groupView != null) {
			Object tag = groupView.getTag();
			if (tag instanceof TimeTablesListAdapter.GroupVH) {
				TimeTablesListAdapter.GroupVH groupVH = (TimeTablesListAdapter.GroupVH) tag;
				if (groupVH.refresh != null)
					groupVH.refresh.setVisibility(View.GONE);
				if (groupVH.overflow != null) {
					groupVH.overflow.setVisibility(View.GONE);
				}
			}
		}
	}

	private int lastExpandedPosition = -1;

	@Override
	public void onGroupExpand(int groupPosition) {
		Logger.i(TAG, "onGroupExpand() ");
		// Keeps at most one group open: expanding group 4 while 2 is open collapses 2, which fires
		// onGroupCollapse for it, and then records 4.
		if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
			mExpandableListView.collapseGroup(lastExpandedPosition);
		}
		lastExpandedPosition = groupPosition;

		// Use the cached regulations of the course, or download them when none are stored
		String selection = "cid = " + DatabaseUtils.sqlEscapeString(String.valueOf(mCourseVO.courseId));
		Cursor cursor = mDbUtil.querySyllabusRegulations(null, selection, null, null);
		if (cursor != null && cursor.moveToFirst()) {
			// The list is rebuilt from the rows on every expand, mapping columns cid, servertid,
			// uid and title onto the regulation fields.
			mCourseVO.regulations = new ArrayList<>();
			do {
				Regulation regulation = new Regulation();
				regulation.c_id = cursor.getString(cursor.getColumnIndex("cid"));
				regulation.id = cursor.getString(cursor.getColumnIndex("servertid"));
				regulation.u_id = cursor.getString(cursor.getColumnIndex("uid"));
				regulation.title = cursor.getString(cursor.getColumnIndex("title"));
				mCourseVO.regulations.add(regulation);
			} while (cursor.moveToNext());
			setAdapterToListView();
		} else {
			// A null or empty cursor means nothing is cached, so the regulations are fetched and
			// the reply fills this course later.
			downloadRegulations(universityVO, mCourseVO);
		}

		if (cursor != null) {
			cursor.close();
		}

		// Scrolls the expanded group into view, then shows its refresh icon and hides its
		// overflow, the opposite of what onGroupCollapse does to the refresh icon.
		mExpandableListView.setSelectedGroup(groupPosition);
		long packedPosition = ExpandableListView
				.getPackedPositionForGroup(groupPosition - mExpandableListView.getFirstVisiblePosition());
		int groupFlatPosition = mExpandableListView.getFlatListPosition(packedPosition);
		View groupView = mExpandableListView.getChildAt(groupFlatPosition);
		if (groupView != null) {
			Object tag = groupView.getTag();
			if (tag instanceof TimeTablesListAdapter.GroupVH) {
				TimeTablesListAdapter.GroupVH groupVH = (TimeTablesListAdapter.GroupVH) tag;
				if (groupVH.refresh != null) {
					groupVH.refresh.setVisibility(View.VISIBLE);
				}
				if (groupVH.overflow != null) {
					groupVH.overflow.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Sends the regulations request only when this fragment's university is the activity's
	 * selected one. The guard checks the field, while the body uses the universityVO parameter;
	 * the shown callers pass the field itself.
	 */
	private void downloadRegulations(UniversityVO universityVO, CourseVO course) {
		if (this.universityVO != null && syllabusRegulationsActivity.universityVO != null
				&& this.universityVO.regionId.equals(syllabusRegulationsActivity.universityVO.regionId)) {
			HashMap<Object, Object> map = new HashMap<>();
			String course_id = null;
			if (course != null) {
				course_id = course.courseId;
			} else {
				// With no course, all course ids are joined by commas and the last comma is cut
				// off: ids 3 and 5 give "3,5,", then "3,5". An empty course list would make the
				// substring end -1 and throw.
				StringBuilder courseIds = new StringBuilder();
				for (CourseVO courseVO : universityVO.coursesArr) {
					courseIds.append(courseVO.courseId).append(",");
				}
				course_id = courseIds.substring(0, courseIds.length() - 1);
				Logger.i(TAG, "selectedCourseId : " + course_id);
			}

			map.put("c_id", course_id);
			map.put("u_id", universityVO.regionId);
			// Remembers which course the request is for, so onSuccessResponse attaches the reply
			// to it even if mCourseVO changes meanwhile.
			mDownloadCourseVO = course;

			ConnectionManager connectionManager = new ConnectionManager(getActivity(), this);
			connectionManager.cancelRequest("111");
			// Request key 111 matches the "111" key that onSuccessResponse checks before parsing.
			connectionManager.serviceApiwithParams(111, "http://www.campus-news.example/services/v1/getSyllabus.php", map, true);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Home closes the host activity; settings opens RegionsNCoursesActivity with a FROM extra
		// and the PC_NOTIFICATIONS action.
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

		// When offline, the spinner is stopped and nothing is deleted, so cached data stays
		// usable.
		if (!CommonUtilities.isConnectingToInternet(getActivity())) {
			if (mSwipeRefreshLayout.isRefreshing()) {
				mSwipeRefreshLayout.setRefreshing(false);
			}
			CommonUtilities.showToast(getActivity(), getResources().getString(R.string.internet_connection_error_title));
			return;
		}
		if (CommonUtilities.isExternalStorageWritable()) {
			// Deletes the whole university's syllabus folder and its database rows, but downloads
			// nothing. The open course's list is cleared and its group collapsed, so the next
			// expand finds no rows and downloads again.
			File file = new File(
					getActivity().getExternalFilesDir(null).getAbsolutePath() + SyllabusFilesActivity.SYLLABUS_FILE_PATH + universityVO.regName + "/");
			CommonUtilities.deleteDir(file);
			String selection = "uid = " + DatabaseUtils.sqlEscapeString(String.valueOf(universityVO.regionId));
			mDbUtil.deleteSyllabusRegulationsAndBranches(selection);
			mSwipeRefreshLayout.setRefreshing(false);

			if (mCourseVO != null) {
				mCourseVO.regulations = null;
				mExpandableListView.collapseGroup(universityVO.coursesArr.indexOf(mCourseVO));
			}
		} else {
			// When external storage is not writable, the refresh only stops the spinner and keeps
			// all cached files and rows.
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}

	@Override
	public void onRefreshClicked(CourseVO courseVO) {

		// Ignores clicks once the fragment is detached or when no course is given, because the
		// steps below need the activity and the course.
		if (!isAdded()) {
			return;
		}

		if (courseVO == null) {
			return;
		}

		if (!CommonUtilities.isConnectingToInternet(getActivity())) {
			CommonUtilities.showToast(getActivity(), getResources().getString(R.string.internet_connection_error_title));
			return;
		}

		if (CommonUtilities.isExternalStorageWritable()) {
			// Unlike onRefresh, this clears only one course: its folder under the university name,
			// and its rows by cid. The list is emptied in place and redrawn with no children, then
			// the course is downloaded at once.
			String selection = "cid = " + DatabaseUtils.sqlEscapeString(String.valueOf(courseVO.courseId));
			File file = new File(
					getActivity().getExternalFilesDir(null).getAbsolutePath() + SyllabusFilesActivity.SYLLABUS_FILE_PATH + universityVO.regName + "/" + courseVO.courseName + "/");
			CommonUtilities.deleteDir(file);
			mDbUtil.deleteSyllabusRegulationsAndBranches(selection);

			if (courseVO.regulations != null) {
				courseVO.regulations.clear();
			}
			setAdapterToListView();
			downloadRegulations(universityVO, courseVO);
		}
	}

	@Override
	public void onSuccessResponse(Object result) {
		try {
			if (result instanceof ConnectionResponse) {
				ConnectionResponse response = (ConnectionResponse) result;
				Logger.i(TAG, response.response);

				// Only replies to the regulations request are handled here; for other keys only
				// the spinner and loader are cleared at the end.
				if (response.reqKey.equals("111")) {
					isMoreNotifications = true;

					if (CommonUtilities.isJSONObject(response.response)) {
						JSONObject jo = new JSONObject(response.response);
						int success = jo.optInt("success");
						if (success == 1) {
							JSONArray jsonArray = jo.optJSONArray(Constants.TAG_SYLLABUS);
							// A reply without the syllabus array makes jsonArray null. The loop
							// then throws, and the catch below shows the error toast.
							mDownloadCourseVO.regulations = new ArrayList<>();
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject jsonObject = jsonArray.optJSONObject(i);
								Regulation regulation = new Regulation();
								regulation.id = jsonObject.optString("id");
								regulation.title = jsonObject.optString("title");
								// Each regulation is stamped with the requesting course and region
								// ids, so the rows inserted below can be found by cid and uid
								// queries.
								regulation.c_id = mDownloadCourseVO.courseId;
								regulation.u_id = universityVO.regionId;

								mDownloadCourseVO.regulations.add(regulation);
							}

							// Sort by title in descending order
							Collections.sort(mDownloadCourseVO.regulations, new Comparator<Regulation>() {
								@Override
								public int compare(Regulation regulation1, Regulation regulation2) {
									return regulation2.title.compareTo(regulation1.title);
								}
							});


							for (Regulation regulation : mDownloadCourseVO.regulations) {
								mDbUtil.insertSyllabusRegulation(regulation, mDownloadCourseVO.courseId, universityVO.regionId);
							}

							setAdapterToListView();

						} else if (success == 0) {
							isMoreNotifications = false;
							if (jo.optString("message") != null) {
								// A success value of 0 collapses the requested course's group and
								// shows the service message, when the activity is still running.
								mExpandableListView.collapseGroup(universityVO.coursesArr.indexOf(mDownloadCourseVO));
								if (getActivity() != null && !getActivity().isFinishing()) {
									CommonUtilities.showAlertDialog(getActivity(), "", jo.optString("message"));
								}
							}
						}
					} else {
						Toast.makeText(getActivity(), "Opps! Something went wrong!", Toast.LENGTH_SHORT).show();
					}

				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(syllabusRegulationsActivity, "Opps! Something went wrong!", Toast.LENGTH_SHORT).show();
		}
		// Runs after the catch too, so the spinner and loader stop on every reply, including ones
		// that failed to parse.
		if (mSwipeRefreshLayout.isRefreshing()) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
		CommonUtilities.stopProgressLoader();

	}

	private void setAdapterToListView() {
		// The adapter is built once over the university's course list; later calls hand it the
		// same list to redraw changed regulations.
		if (mCalenderTitlesAdapter == null) {
			mCalenderTitlesAdapter = new CalenderTitlesAdapter(universityVO.coursesArr, getActivity(), this);
			mExpandableListView.setAdapter(mCalenderTitlesAdapter);
		} else {
			mCalenderTitlesAdapter.notifyData(universityVO.coursesArr);
		}
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// Uses mCourseVO rather than groupPosition, which relies on the clicked child belonging to
		// the last clicked group. A regulation with an empty id opens nothing, and true is
		// returned in every case.
		if (mCourseVO != null && mCourseVO.regulations != null) {
			Regulation regulation = mCourseVO.regulations.get(childPosition);
			if (regulation != null) {
				String regulationId = regulation.id;
				String regulationTitle = regulation.title;

				String uId = regulation.u_id;
				String cId = regulation.c_id;
				if (!TextUtils.isEmpty(regulationId)) {

					Intent intent = new Intent(getActivity(), SyllabusFilesActivity.class);
					intent.putExtra("INTENT_KEY_REGULATION_TITLE", regulationTitle);
					intent.putExtra("INTENT_KEY_REGULATION_ID", regulationId);
					intent.putExtra("INTENT_KEY_UNIVERSITY_ID", uId);
					intent.putExtra("INTENT_KEY_COURSE_ID", cId);
					intent.putExtra("INTENT_KEY_UNIVERSITY_TITLE", universityVO.regName);
					intent.putExtra("INTENT_KEY_COURSE_TITLE", mCourseVO.courseName);
					startActivity(intent);
				}

			}
		}

		return true;
	}


	/**
	 * A "SelectedUniversity" extra replaces the current university before the checks. The list is
	 * rebound and a screen view tracked only when the action equals the region id and that region
	 * is also the activity's. The search branch just logs the query.
	 */
	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.hasExtra("SelectedUniversity"))
				universityVO = intent.getParcelableExtra("SelectedUniversity");

			if (intent.getAction().equals(universityVO.regionId)) {

				if (universityVO == null || syllabusRegulationsActivity.universityVO == null || !universityVO.regionId.equals(syllabusRegulationsActivity.universityVO.regionId)) {
					return;
				}

				Logger.e(TAG, "onReceive() ACTION_VIEW");

				int position = intent.getIntExtra("position", 0);
				Logger.d(TAG, "On Page Changed: " + position);
				Logger.d(TAG, "Selected University : " + universityVO.regName);

				AppController.getInstance().trackScreenView(universityVO.regName + " Syllabus Tab");

				setAdapterToListView();
			} else if (intent.getAction().equals(ACTION_SEARCH)) {
				Logger.e(TAG, "onReceive() ACTION_SEARCH");
				String query = intent.getStringExtra("search");
				Logger.d(TAG, "Search for: " + query);
			}
		}
	};

}
