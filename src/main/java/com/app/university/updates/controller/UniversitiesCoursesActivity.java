/*
 * Loads every university from the Firestore "universities" collection, sorts them by regName and
 * shows each as an expandable group of its courses, while notifications load separately, newest
 * first, into a banner ViewPager. Expanding a group ticks all of its courses, collapsing clears
 * them, and tapping a course flips that one course. The Done menu item gathers the ticked course
 * ids and the region ids of their universities, then writes them to the "courses" and "university"
 * fields of the notification on the banner's current page. Both queries run asynchronously and
 * independently, so the shared lists are read only after checks that they have been filled.
 */
package com.app.university.updates.controller;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.app.university.updates.R;
import com.app.university.updates.adapter.RegionsNCoursesAdapter;
import com.app.university.updates.adapter.pager.BannerPagerAdapter;
import com.app.university.updates.model.CourseVO;
import com.app.university.updates.model.NotificationVO;
import com.app.university.updates.model.UniversityVO;
import com.app.university.updates.utils.CommonUtilities;
import com.app.university.updates.utils.Logger;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Objects;

/**
 * Activity to show all the courses Universities wise
 */
public class UniversitiesCoursesActivity extends AppCompatActivity
		implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener,
		ExpandableListView.OnGroupCollapseListener, ExpandableListView.OnGroupExpandListener {
	private static final String TAG = "RegionsNCoursesActivity";
	private ExpandableListView mRegionsNCoursesLV;
	/**
	 * One entry per university document, in regName order; it stays null until the universities
	 * query succeeds, and the adapter, the group callbacks and Done all index it by group
	 * position.
	 */
	private ArrayList<UniversityVO> regionsArray;
	private ViewPager mBannerViewPager;
	/**
	 * The Done handler takes the entry at the banner's current page, so the order of this list
	 * must match the pages of the banner adapter built from it.
	 */
	private ArrayList<NotificationVO> notificationVOArrayList;
	/**
	 * Both lists are rebuilt by getSelectedCourses on every Done press and then sent as the new
	 * field values in the Firestore update.
	 */
	ArrayList<String> selectedCourses = new ArrayList<>();
	ArrayList<String> selectedUniversities = new ArrayList<>();
	// Member variable in the Activity to store position of last expanded.
	private int mExpandedPosition = -1;

	/**
	 * pull latest notifications from the firebase server and display in banner ViewPager
	 */
	private void getLatestNotificationsListFromServer(boolean isPullToRefresh) {
		Logger.i(TAG, "getNotificationsListFromServer() ");

		HashMap<String, String> map = new HashMap<>();
		map.put("index", String.valueOf(0));
		Logger.i(TAG, "getNotificationsListFromServer() Index : " + String.valueOf(0));
		// The list is replaced before the query starts, so until results arrive Done sees an empty
		// list and returns without writing.
		notificationVOArrayList = new ArrayList<>();
		// The adapter is only set once every document has been converted, so the banner stays
		// empty while the query runs or if it fails.
		FirebaseFirestore.getInstance().collection("notifications")
				.orderBy("modifiedTime", Query.Direction.DESCENDING)
				.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
			@Override
			public void onComplete(Task<QuerySnapshot> task) {
				if (task.isSuccessful()) {
					for (QueryDocumentSnapshot document : task.getResult()) {
						// A document that cannot be converted is logged and skipped, so one bad
						// record does not drop the rest; later pages then move up by one.
						try {
							NotificationVO notification = document.toObject(NotificationVO.class);
							// The Firestore document id is kept here because Done uses it to
							// address this notification when writing the selection back.
							notification.serverId = document.getId();
							notificationVOArrayList.add(notification);
							Logger.d(TAG, document.getId() + " => " + document.getData());
						} catch (Exception e) {
							Logger.e(TAG, document.getId() + " => " + document.getData());
							e.printStackTrace();
						}

					}
					BannerPagerAdapter mBPA = new BannerPagerAdapter(UniversitiesCoursesActivity.this, notificationVOArrayList);
					mBannerViewPager.setAdapter(mBPA);
				} else {
					Logger.d(TAG, Objects.requireNonNull(task.getException()).getLocalizedMessage());
				}
			}
		});
	}

	/**
	 * get the selected course ID's and Universities ID's
	 */
	private void getSelectedCourses() {
		// Clearing first makes each call reflect only the current ticks, not those gathered on an
		// earlier Done press.
		selectedCourses.clear();
		selectedUniversities.clear();
		for (UniversityVO university : regionsArray) {
			boolean isUniversitySelected = false;
			// A university is counted once if at least one of its courses is ticked; for example,
			// ticking course A but not B of university X gives selectedCourses [A] and
			// selectedUniversities [X's regionId].
			for (CourseVO course : university.coursesArr) {
				if (course.isSelected()) {
					isUniversitySelected = true;
					selectedCourses.add(course.courseId);
				}
			}
			if (isUniversitySelected) {
				selectedUniversities.add(university.regionId);
			}

		}
		// Only a toast is shown here; the caller checks the lists again before writing anything.
		if (selectedCourses.isEmpty()) {
			Toast.makeText(getApplicationContext(), "Please Select Course and Press Done", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Select or deselect a university and all of its courses
	 *
	 * @param isSelected selection state to apply
	 * @param pos        parent index
	 */
	private void setItemsSelection(boolean isSelected, int pos) {
		// pos is a group index into regionsArray; group callbacks come only from the adapter built
		// on that list, so it is loaded by then.
		UniversityVO universityVO = regionsArray.get(pos);
		// Every course of the university gets the same state, overwriting any single ticks made by
		// tapping courses.
		for (CourseVO courseVO : universityVO.coursesArr) {
			courseVO.setSelected(isSelected);
		}
		universityVO.setSelected(isSelected);
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		//Get the child from this group(item) by child index in this group.
		UniversityVO groupObj = regionsArray.get(groupPosition);

		// childPosition indexes this university's coursesArr in the same order the adapter shows
		// the rows.
		CourseVO courseVO = groupObj.coursesArr.get(childPosition);

		if(courseVO != null)
		{
			//calculate visible child start.
			long position = ExpandableListView.getPackedPositionForChild(groupPosition, childPosition);
			// The flat position minus the first visible position gives the row's index among the
			// views currently on screen; for example, flat 12 with first visible 9 gives child
			// view 3.
			int flatPosition = parent.getFlatListPosition(position);
			int first = parent.getFirstVisiblePosition();
			int targetChild = flatPosition - first;
			//calculate visible child end.

			View targetView = parent.getChildAt(targetChild);
			// If the row is off screen getChildAt returns null, and then the course is not toggled
			// at all, since the model change only happens inside this block.
			if(targetView != null)
			{
				RegionsNCoursesAdapter.ChildVH viewHolder = (RegionsNCoursesAdapter.ChildVH)targetView.getTag();
				if(viewHolder instanceof RegionsNCoursesAdapter.ChildVH)
				{
					if(viewHolder.mtv_childName != null)
					{
						// Both branches flip the selection; the branch only picks the icon, so a
						// ticked course becomes unchecked with the outline icon and an unticked
						// one checked with the filled icon.
						if(courseVO.isSelected())
						{
							courseVO.setSelected(!courseVO.isSelected());
							viewHolder.mtv_childName.setChecked(courseVO.isSelected());
							viewHolder.mtv_childName.setCheckMarkDrawable(R.drawable.ic_action_toggle_check_box_outline_blank);
						}else
						{
							courseVO.setSelected(!courseVO.isSelected());
							viewHolder.mtv_childName.setChecked(courseVO.isSelected());
							viewHolder.mtv_childName.setCheckMarkDrawable(R.drawable.ic_action_toggle_check_box);
						}
					}
				}
			}
		}
		// Returning true marks the tap as handled so the list does no default child handling.
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_universities_courses);
		Toolbar mToolbar = findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		// setStatusBarColor exists only from Lollipop, hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.Pacific_Blue_dark));
		}
		//Set Toolbar for current activity
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		// The default title is hidden, so this TextView is set as the custom action bar view to
		// show the title in white at 18sp.
		TextView mtv_actiobar_title = new TextView(this);
		mtv_actiobar_title.setGravity(Gravity.CENTER_VERTICAL);
		mtv_actiobar_title.setTextColor(Color.WHITE);
		mtv_actiobar_title.setTextSize(18);
		getSupportActionBar().setCustomView(mtv_actiobar_title);
		mtv_actiobar_title.setText(R.string.title_activity_regions_ncourses);
		mRegionsNCoursesLV = findViewById(R.id.degreesncorsesexplistv);
		FirebaseFirestore db = FirebaseFirestore.getInstance();
		// The loader stays up until the universities query completes; stopProgressLoader runs
		// after both success and failure.
		CommonUtilities.starProgressLoader(UniversitiesCoursesActivity.this, "", "Loading...");
		db.collection("universities")
				.get()
				.addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
					@Override
					public void onComplete(Task<QuerySnapshot> task) {
						if (task.isSuccessful()) {
							regionsArray = new ArrayList<>();
							for (QueryDocumentSnapshot document : task.getResult()) {
								UniversityVO university = document.toObject(UniversityVO.class);
								regionsArray.add(university);
								Logger.d(TAG, document.getId() + " => " + document.getData());
							}
							// String.compareTo orders by character code, so names starting with
							// uppercase letters sort before lowercase ones.
							Collections.sort(regionsArray, new Comparator<UniversityVO>() {
								@Override
								public int compare(UniversityVO lhs, UniversityVO rhs) {
									return lhs.regName.compareTo(rhs.regName);
								}
							});
							RegionsNCoursesAdapter mSectionedCCListAdapter = new RegionsNCoursesAdapter(UniversitiesCoursesActivity.this, regionsArray);
							// The list shows this retry layout whenever the adapter has no groups.
							View view = getLayoutInflater().inflate(R.layout.error_retry, mRegionsNCoursesLV, false);
							mRegionsNCoursesLV.setEmptyView(view);
							mRegionsNCoursesLV.setAdapter(mSectionedCCListAdapter);
						} else {
							Logger.d(TAG, "Error getting documents: ", task.getException());
						}
						CommonUtilities.stopProgressLoader();
					}
				});
		// The listeners are attached right away, before the query returns; no group or child
		// events can arrive until the adapter is set.
		mRegionsNCoursesLV.setOnChildClickListener(this);
		mRegionsNCoursesLV.setOnGroupClickListener(this);
		mRegionsNCoursesLV.setOnGroupCollapseListener(this);
		mRegionsNCoursesLV.setOnGroupExpandListener(this);

		mBannerViewPager = findViewById(R.id.bannerViewPager);
		mBannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// Runs in parallel with the universities query, so the two callbacks may finish in either
		// order.
		getLatestNotificationsListFromServer(false);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.regions_ncourses, menu);
		return true;
	}

	//Called when a group is clicked.
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// Returning true skips the default group handling, so expanding and collapsing happen
		// here, which in turn fires onGroupExpand and onGroupCollapse.
		if (parent.isGroupExpanded(groupPosition)) {
			parent.collapseGroup(groupPosition);
		} else {
			parent.expandGroup(groupPosition);
		}
		return true;
	}

	//Called when a group is collapsed.
	@Override
	public void onGroupCollapse(int groupPosition) {
		// Collapsing a group clears every course in it, so ticks are lost whenever a group is
		// closed.
		setItemsSelection(false, groupPosition);
		//calculate the packed position.
		long position = ExpandableListView.getPackedPositionForGroup(groupPosition);

		//calculate the flat position relative to the first visible item.
		int flatPosition = mRegionsNCoursesLV.getFlatListPosition(position) - mRegionsNCoursesLV.getFirstVisiblePosition();
		View groupView = mRegionsNCoursesLV.getChildAt(flatPosition);
		if (groupView != null) {
			Object rowObject = groupView.getTag();
			if (rowObject instanceof RegionsNCoursesAdapter.GroupVH) {
				RegionsNCoursesAdapter.GroupVH holder = (RegionsNCoursesAdapter.GroupVH) rowObject;
				if (holder.arrow != null) {
					holder.arrow.setImageResource(R.drawable.ic_action_expand);
				}
			}
		}
	}

	//Called when a group is expanded.
	@Override
	public void onGroupExpand(int groupPosition) {
		mExpandedPosition = groupPosition;
		// Expanding ticks every course in the group; the user can then untick single courses by
		// tapping them.
		setItemsSelection(true, groupPosition);
		// Moves the list selection to the expanded group.
		mRegionsNCoursesLV.setSelectedGroup(groupPosition);
		//calculate the packed position.
		long position = ExpandableListView.getPackedPositionForGroup(groupPosition);

		//calculate the flat position relative to the first visible item.
		int flatPosition = mRegionsNCoursesLV.getFlatListPosition(position) - mRegionsNCoursesLV.getFirstVisiblePosition();
		View groupView = mRegionsNCoursesLV.getChildAt(flatPosition);
		if (groupView != null) {
			Object rowObject = groupView.getTag();
			if (rowObject instanceof RegionsNCoursesAdapter.GroupVH) {
				RegionsNCoursesAdapter.GroupVH holder = (RegionsNCoursesAdapter.GroupVH) rowObject;
				if (holder.arrow != null) {
					holder.arrow.setImageResource(R.drawable.ic_action_collapse);
				}
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
			case R.id.btn_done:
				// getSelectedCourses indexes regionsArray, so it is only called once the
				// universities have loaded.
				if (regionsArray != null) getSelectedCourses();
				// regionsArray stays null until the universities query has filled it, so Done does
				// nothing before the list has loaded, while no notification is there to update or
				// when no course is ticked.
				if (regionsArray == null || notificationVOArrayList == null || notificationVOArrayList.isEmpty() ||
						(selectedCourses.isEmpty() && selectedUniversities.isEmpty())) {
					return true;
				}
				// The banner's current page picks which notification receives the selection.
				NotificationVO notificationVO = notificationVOArrayList.get(mBannerViewPager.getCurrentItem());
				// serverId was set from the document id when the notifications were loaded.
				DocumentReference docRef = FirebaseFirestore.getInstance().collection("notifications").document(notificationVO.serverId);
				// Source.SERVER skips the local cache, so offline the read fails and the failure
				// listener shows "Update failed".
				docRef.get(Source.SERVER).addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
					@Override
					public void onSuccess(DocumentSnapshot document) {
						try {

							// The update goes only to the document whose id matches the stored
							// serverId.
							if (document.getId().equals(notificationVO.serverId)) {
								// These are two separate writes, one for courses and one for
								// universities. The toast is shown once both have finished.
								Tasks.whenAll(document.getReference().update("courses", selectedCourses),
										document.getReference().update("university", selectedUniversities)).addOnCompleteListener(new OnCompleteListener<Void>() {
									@Override
									public void onComplete(Task<Void> task) {
										// The combined task from Tasks.whenAll fails if either
										// write fails, though the other write may still have been
										// applied.
										Toast.makeText(getApplicationContext(), task.isSuccessful() ? "Updated successfully" : "Update failed", Toast.LENGTH_SHORT).show();
									}
								});
							}
						} catch (Exception e) {
							// Exceptions thrown while starting the writes are only printed, so no
							// toast appears in that case.
							e.printStackTrace();
						}

					}
				}).addOnFailureListener(new OnFailureListener() {
					@Override
					public void onFailure(Exception e) {
						Toast.makeText(getApplicationContext(), "Update failed", Toast.LENGTH_SHORT).show();
					}
				});

				// Done is always consumed here, whether or not a write was started.
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
