/*
 * Shows one university's notifications as a list, one course at a time, paged out of the Firestore
 * "notifications" collection. onCreate takes the university from the arguments and listens for a
 * local broadcast whose action is its region id; onViewCreated, or that broadcast, calls
 * loadTabsView, which picks the course (one tab per course when there are several) and starts a
 * first-page load. getNotificationsListFromServer fills notificationVOList, the list behind the
 * adapter, and installs a scroll listener that fetches each following page after lastVisible. The
 * isInProgress flag allows only one query to be pending at a time, and isLastItemReached stops
 * paging.
 */
package com.app.university.updates.controller.notifications;

import androidx.core.view.MenuItemCompat;

import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.app.university.updates.AppController;
import com.app.university.updates.R;
import com.app.university.updates.adapter.NotificationsListAdapter;
import com.app.university.updates.controller.RegionsNCoursesActivity;
import com.app.university.updates.model.CourseVO;
import com.app.university.updates.model.NotificationVO;
import com.app.university.updates.model.UniversityVO;
import com.app.university.updates.utils.CommonUtilities;
import com.app.university.updates.utils.Logger;
import com.app.university.updates.utils.RecyclerItemClickListener;
import com.app.university.updates.utils.VerticalSpaceItemDecoration;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NotificationsFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Broadcast action that the receiver checks for a search request, whose text travels in the
     * "search" extra.
     */
    public static final String ACTION_SEARCH = "search_notifications";

    private final int REQ_FOR_NOTIFICATIONS = 100;
    private final int REQ_FOR_SEARCH_NOTIFICATIONS = 101;

    String TAG = NotificationsFragment.class.getSimpleName();

    /**
     * Host activity, kept only when it is a NotificationListA. The menu, toasts, activity starts,
     * the action bar and the cached files directory all go through it.
     */
    private NotificationListA notificationListA;
    /**
     * University whose notifications are shown. It comes from the fragment arguments and is
     * replaced by every broadcast that reaches the receiver.
     */
    private UniversityVO universityVO;
    private RecyclerView mNotificationsLV;
    private TabLayout tabLayout;

    /**
     * Course whose notifications are listed. It is set by loadTabsView or by a tab selection, and
     * no query runs while it is null.
     */
    private CourseVO selectedCourse;
    /**
     * Adapter built over notificationVOList, so every change to that list is followed by
     * notifyDataSetChanged.
     */
    private NotificationsListAdapter mNotificationsListAdapter;

    /**
     * Receives broadcasts whose action is this fragment's region id. It reloads the tabs when the
     * action matches the region id of the university carried in the intent.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                // Assigned before any check, so an intent without this extra leaves universityVO
                // null and nothing else happens.
                universityVO = intent.getParcelableExtra("SelectedUniversity");

                if (universityVO != null) {
                    // The comparison uses the university carried in the intent itself. A broadcast
                    // therefore acts only when its action and its own region id agree.
                    if (intent.getAction().equals(universityVO.regionId)) {
                        Logger.e(TAG, "onReceive() ACTION_VIEW");

                        // The position is read only for logging.
                        int position = intent.getIntExtra("position", 0);
                        Logger.d(TAG, "On Page Changed: " + position);
                        Logger.d(TAG, "Selected University : " + universityVO.regName);

                        // The tracked screen name is the region name followed by " Notifications
                        // Tab".
                        AppController.getInstance().trackScreenView(universityVO.regName + " Notifications Tab");

                        // When several courses already have tabs, loadTabsView returns without
                        // loading, so repeated broadcasts do not duplicate tabs. With a single
                        // course, each broadcast clears the list and loads it again.
                        loadTabsView();
                    } else if (intent.getAction().equals(ACTION_SEARCH)) {
                        Logger.e(TAG, "onReceive() ACTION_SEARCH");

                        String query = intent.getStringExtra("search");
                        Logger.d(TAG, "Search for: " + query);

                        if (getActivity() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString(SearchManager.QUERY, query);

                        }
                    }
                }
            } catch (Exception e) {
                // Any exception is printed and swallowed here, including the one raised when the
                // intent has no action.
                e.printStackTrace();
            }
        }
    };
    /**
     * Layout manager of the list. The scroll listener reads the same manager back from the
     * RecyclerView it is given.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Page size for every query. A page with fewer rows than this marks the end of the list.
     */
    private int limit = 25;
    /**
     * Set when the user starts a touch scroll and cleared when a page is requested, so each
     * further page needs a new drag.
     */
    private boolean isScrolling = false;
    /**
     * Once set, no further pages are requested until the next first page arrives.
     */
    private boolean isLastItemReached = false;
    /**
     * Set before a query is issued and cleared first thing in its completion. While it is true,
     * getNotificationsListFromServer returns at once and the scroll listener requests nothing.
     */
    private boolean isInProgress = false;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Last document of the most recent non-empty page. The next page query starts after it. It is
     * null until the first non-empty page arrives, and again after a course tab switch.
     */
    private DocumentSnapshot lastVisible;

    /**
     * Rows shown by the adapter. The click listener indexes this same list with the adapter
     * position, so the two must stay in step.
     */
    private List<NotificationVO> notificationVOList = new ArrayList<>();

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment NotificationsFragment.
     */
    public static NotificationsFragment newInstance() {
        // onCreate reads the "SelectedUniversity" parcelable from the arguments, so callers must
        // set arguments carrying it on the returned fragment.
        return new NotificationsFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            Logger.i(TAG, "onAttach()");
            // Any other host leaves notificationListA null, and the menu, refresh and click
            // handlers all dereference it.
            if (context instanceof NotificationListA) {
                this.notificationListA = (NotificationListA) context;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // Only the retry button is handled. It reloads the first page from the server.
        switch (v.getId()) {
            case R.id.btn_retry:
                refreshTab(true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
            // fragment.
            setHasOptionsMenu(true);
            Logger.i(TAG, "onCreate()");
            Bundle bundle = getArguments();
            universityVO = bundle.getParcelable("SelectedUniversity");

            mFirebaseRemoteConfig = AppController.getInstance().getFirebaseRemoteConfig();

            // The receiver is registered only when a university is known, with a filter on its
            // region id as the action. It is unregistered in onDestroy.
            if (universityVO != null) {
                // Register to receive messages.
                LocalBroadcastManager.getInstance(getActivity())
                        .registerReceiver(mMessageReceiver, new IntentFilter(universityVO.regionId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        try {
            // The menu is inflated with the host's inflater rather than the one passed in.
            MenuInflater optionsInflater = notificationListA.getMenuInflater();
            optionsInflater.inflate(R.menu.notification_list, menu);

            Logger.i(TAG, "onCreateOptionsMenu()");
            super.onCreateOptionsMenu(menu, inflater);
            SearchManager searchManager = (SearchManager) notificationListA.getSystemService(Context.SEARCH_SERVICE);
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
            // The searchable info is that of the host activity's component, so a submitted query
            // is sent to that activity as SearchManager configures it.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(notificationListA.getComponentName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Logger.i(TAG, "onCreateView()");
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }

    @Override
    public void onDestroy() {
        try {
            // The field is set to null after unregistering, so a later pass skips this step.
            if ((mMessageReceiver != null) && (getActivity() != null)) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
                mMessageReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home closes the host activity. Settings opens the region and course picker, with the
        // caller's class name in "FROM" and the action "PC_NOTIFICATIONS".
        if (id == android.R.id.home) {
            notificationListA.finish();
            return true;
        } else if (id == R.id.action_settings) {
            startActivity(new Intent(notificationListA, RegionsNCoursesActivity.class)
                    .putExtra("FROM", NotificationListA.class.getSimpleName())
                    .setAction("PC_NOTIFICATIONS"));

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        try {
            Logger.i(TAG, "onRefresh()");

            // Pull-to-refresh needs the fragment attached and a network connection. The cached
            // directory is deleted and the server reload issued only when external storage is
            // writable; otherwise the swipe indicator is switched off.
            if (isAdded()) {
                if (CommonUtilities.isConnectingToInternet(getActivity())) {
                    if (CommonUtilities.isExternalStorageWritable()) {
                        // The cache path is the external files directory with
                        // NotificationDetailA.UA_FILE_PATH appended without a separator, so any
                        // separator has to come from that constant.
                        File filesDir = notificationListA.getExternalFilesDir(null);
                        if (filesDir != null) {
                            File uniDir = new File(String.format("%s%s", filesDir.getAbsolutePath(),
                                    NotificationDetailA.UA_FILE_PATH));
                            CommonUtilities.deleteDir(uniDir);
                        }
                        // This reloads the first page from the server. Because the swipe indicator
                        // is showing, the completion clears the list before adding the new rows.
                        getNotificationsListFromServer(false, false);
                    } else {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                } else {
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    // Offline, the existing rows stay on screen and only this toast is shown.
                    CommonUtilities.showToast(notificationListA, "No network connection found");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.i(TAG, "onViewCreated()");

        try {
            tabLayout = view.findViewById(R.id.course_tabs);
            // Selecting a tab reloads from scratch for the course stored as the tab's tag,
            // including the first tab that loadTabsView adds as selected.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    // The tag is the CourseVO attached in loadTabsView.
                    selectedCourse = (CourseVO) tab.getTag();

                    // Cleared before loading so rows and the paging cursor of the previously
                    // selected course are not kept.
                    notificationVOList.clear();
                    lastVisible = null;

                    // If another query is still pending, this call returns at once. A pending
                    // next-page completion then sees the null cursor and calls this again.
                    getNotificationsList();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // The list is set up with spacing, fixed size, a linear layout and an adapter over
            // notificationVOList.
            mNotificationsLV = (RecyclerView) view.findViewById(R.id.notificationslv);
            //add ItemDecoration
            mNotificationsLV.addItemDecoration(new VerticalSpaceItemDecoration((int) getResources().getDimension(R.dimen.list_divider_1)));

            // The RecyclerView's own size does not depend on how many rows the adapter holds.
            mNotificationsLV.setHasFixedSize(true);
            mNotificationsLV.setItemAnimator(new DefaultItemAnimator());
            // use a linear layout manager
            linearLayoutManager = new LinearLayoutManager(getActivity());
            mNotificationsLV.setLayoutManager(linearLayoutManager);
            // specify an adapter
            mNotificationsListAdapter = new NotificationsListAdapter(notificationVOList);
            mNotificationsLV.setAdapter(mNotificationsListAdapter);
            // A tap opens the detail screen for the row at that position, passing the
            // NotificationVO under "INTENT_KEY_NOTIFICATION".
            mNotificationsLV.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    NotificationVO notificationVO = notificationVOList.get(position);
                    Intent intent = new Intent(notificationListA, NotificationDetailA.class);
                    intent.putExtra("INTENT_KEY_NOTIFICATION", notificationVO);
                    startActivity(intent);
                }
            }));

            // Pull-to-refresh calls onRefresh on this fragment.
            mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
            mSwipeRefreshLayout.setColorSchemeResources(R.color.Picton_Blue_light, R.color.tab_indicator);
            mSwipeRefreshLayout.setOnRefreshListener(this);

            if (universityVO != null) {
                // The host is cast to NotificationListA here, so any other host makes this throw,
                // and the exception is caught below.
                NotificationListA mainActivity = (NotificationListA) getActivity();

                // Tabs are built at once only when the host's current university has this region
                // id. A fragment for another region waits for a broadcast with its own id.
                if (mainActivity.universityVO.regionId.equals(universityVO.regionId)) {

                    loadTabsView();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Three cases. With more than one course and no tabs yet, it adds one tab per course and
     * selects the first; for example, 3 courses give 3 tabs. With exactly one course, it hides the
     * tab bar and selects that course. Otherwise (no course list, an empty one, or tabs already
     * built) it returns without loading.
     */
    private void loadTabsView() {
        if (universityVO.coursesArr != null && universityVO.coursesArr.size() > 1 && tabLayout.getTabCount() == 0) {
            for (CourseVO courseVO : universityVO.coursesArr) {

                if (universityVO.coursesArr.indexOf(courseVO) == 0) {
                    notificationVOList.clear();
                    selectedCourse = courseVO;
                    TabLayout.Tab firstTab = tabLayout.newTab();
                    firstTab.setTag(courseVO);
                    firstTab.setText(courseVO.courseName);
                    // Adding the tab as selected runs the tab listener, which clears the list and
                    // starts the load. The getNotificationsList call at the end of this method
                    // then finds isInProgress set and returns.
                    tabLayout.addTab(firstTab, true);
                } else {

                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setTag(courseVO);
                    tab.setText(courseVO.courseName);
                    tabLayout.addTab(tab);
                }
            }
        } else if (universityVO.coursesArr != null && universityVO.coursesArr.size() == 1) {
            // With a single course there is nothing to choose, so the tab bar is hidden.
            tabLayout.setVisibility(View.GONE);

            notificationVOList.clear();
            selectedCourse = universityVO.coursesArr.get(0);
        } else {
            return;
        }

        // This starts the first page for selectedCourse, from the server or from the cache.
        getNotificationsList();
    }

    private void refreshTab(boolean hasStorage) {
        try {
            Logger.i(TAG, "refreshTab() ");

            // This asks the server for the first page. Any exception is caught so that the retry
            // button cannot crash the screen.
            getNotificationsListFromServer(hasStorage, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With a course selected and the fragment attached and online, the first page comes from the
     * server through refreshTab. Otherwise it is read from Firestore's local cache (Source.CACHE).
     */
    private void getNotificationsList() {
        if (selectedCourse != null && isAdded()
                && CommonUtilities.isConnectingToInternet(getActivity())) {
            refreshTab(true);
        } else {
            // This path is also taken when no course is selected yet, and then the call only ends
            // a pull-to-refresh.
            getNotificationsListFromServer(false, true);
        }
    }

    /**
     * Loads the first page for selectedCourse and sets up paging. Needs universityVO and
     * selectedCourse to be set, and does nothing while another query is pending. The query keeps
     * notifications whose "courses" array contains the course id, newest "modifiedTime" first, at
     * most limit rows, read from the cache or only from the server. Its completion fills
     * notificationVOList, installs the scroll listener for further pages and records the cursor.
     * On failure it shows the error instead.
     */
    private void getNotificationsListFromServer(boolean hasStorage, boolean fromCache) {
        try {
            Logger.i(TAG, "getNotificationsListFromServer() ");

            if (universityVO != null && selectedCourse != null) {

                Logger.i(TAG, "getNotificationsListFromServer() Index : " + lastVisible);
                // This check comes before the progress loader is shown, so an ignored call leaves
                // the screen as it is.
                if (isInProgress) return;

                isInProgress = true;
                FirebaseFirestore db = FirebaseFirestore.getInstance();

                // The loader is stopped at the end of the completion, whether the query succeeds
                // or fails.
                CommonUtilities.starProgressLoader(getActivity(), "", "Loading...");

                final CollectionReference reference = db.collection("notifications");
                // With Source.SERVER, Firestore fails instead of falling back to its cache when
                // offline. Source.CACHE reads only documents already held locally.
                reference.whereArrayContains("courses", selectedCourse.courseId)
                        .orderBy("modifiedTime", Query.Direction.DESCENDING)
                        .limit(limit)
                        .get(fromCache ? Source.CACHE : Source.SERVER)
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(final Task<QuerySnapshot> task) {
                                // Cleared first, so a failed load does not block later ones.
                                isInProgress = false;
                                if (task.isSuccessful()) {
                                    // Each successful first page starts paging again, even after
                                    // an earlier page set this flag.
                                    isLastItemReached = false;

                                    // The list is emptied here only during a pull-to-refresh.
                                    // Other callers clear it before loading, and rows are
                                    // otherwise appended.
                                    if (mSwipeRefreshLayout.isRefreshing())
                                        notificationVOList.clear();

                                    for (QueryDocumentSnapshot document : task.getResult()) {
                                        final NotificationVO notificationVO = document.toObject(NotificationVO.class);
                                        // The document id, region id and course id are set from
                                        // context rather than read from the document fields.
                                        notificationVO.serverId = document.getId();
                                        notificationVO.universityId = universityVO.regionId;
                                        notificationVO.courseId = selectedCourse.courseId;

                                        notificationVOList.add(notificationVO);
                                        Logger.d(TAG, document.getId() + " => ");
                                    }

                                    // A new listener is built for each first page. It keeps this
                                    // load's reference and source, so later pages come from the
                                    // same place as the first.
                                    final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
                                        @Override
                                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                            super.onScrollStateChanged(recyclerView, newState);
                                            // Only a drag started by touch arms paging. A fling
                                            // alone does not.
                                            if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                                                isScrolling = true;
                                            }

                                            // The action bar follows the hideToolBar flag that
                                            // onScrolled sets on the host.
                                            ActionBar actionBar = notificationListA.getSupportActionBar();
                                            if (actionBar != null) {
                                                if (((NotificationListA) getActivity()).hideToolBar) {
                                                    actionBar.hide();
                                                } else {
                                                    actionBar.show();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                            super.onScrolled(recyclerView, dx, dy);

                                            // A downward step of more than 20 pixels hides the
                                            // toolbar, and an upward step of more than 5 shows it.
                                            // Smaller steps leave the flag as it is.
                                            if (dy > 20) {
                                                ((NotificationListA) getActivity()).hideToolBar = true;
                                            } else if (dy < -5) {
                                                ((NotificationListA) getActivity()).hideToolBar = false;
                                            }

                                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                            int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                                            int visibleItemCount = linearLayoutManager.getChildCount();
                                            int totalItemCount = linearLayoutManager.getItemCount();

                                            // For example, firstVisibleItem 20 plus
                                            // visibleItemCount 5 equal to totalItemCount 25
                                            // requests the next page, provided a drag started, no
                                            // load is pending and the end has not been reached.
                                            if (isScrolling && !isInProgress && firstVisibleItem + visibleItemCount == totalItemCount && !isLastItemReached) {
                                                // Both flags are set before the request, so further
                                                // scroll events cannot send the same page twice.
                                                isScrolling = false;
                                                isInProgress = true;

                                                // Same filter and order as the first page,
                                                // continuing after the last document already loaded.
                                                reference.whereArrayContains("courses", selectedCourse.courseId)
                                                        .orderBy("modifiedTime", Query.Direction.DESCENDING)
                                                        .startAfter(lastVisible)
                                                        .limit(limit)
                                                        .get(fromCache ? Source.CACHE : Source.SERVER)
                                                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                                            @Override
                                                            public void onComplete(final Task<QuerySnapshot> task) {
                                                                isInProgress = false;
                                                                // A tab switch while this page was pending
                                                                // cleared the cursor, and its load was held
                                                                // back by isInProgress: the page is dropped
                                                                // and the selected course loaded now.
                                                                if (lastVisible == null) {
                                                                    // The dropped page would belong to a different
                                                                    // course, so the current course's first page is
                                                                    // loaded instead.
                                                                    getNotificationsList();
                                                                    return;
                                                                }
                                                                if (task.isSuccessful()) {

                                                                    for (QueryDocumentSnapshot document : task.getResult()) {
                                                                        final NotificationVO notificationVO = document.toObject(NotificationVO.class);
                                                                        notificationVO.serverId = document.getId();
                                                                        notificationVO.universityId = universityVO.regionId;
                                                                        notificationVO.courseId = selectedCourse.courseId;

                                                                        notificationVOList.add(notificationVO);
                                                                        Logger.d(TAG, document.getId() + " => ");
                                                                    }

                                                                    mNotificationsListAdapter.notifyDataSetChanged();
                                                                    if (!task.getResult().isEmpty()) {
                                                                        // The cursor moves only when the page has rows, so
                                                                        // an empty page keeps the previous one.
                                                                        lastVisible = task.getResult().getDocuments().get(task.getResult().size() - 1);
                                                                    }

                                                                    // For example, pages of 25 and then 12 rows: the
                                                                    // second page sets the flag and paging stops. An
                                                                    // empty page sets it too. A failed page leaves it
                                                                    // unset, so the next drag tries again.
                                                                    if (task.getResult().size() < limit) {
                                                                        isLastItemReached = true;
                                                                    }
                                                                }
                                                            }
                                                        });
                                            }
                                        }
                                    };
                                    // Removes the listener left by any earlier first page, so only
                                    // one listener pages the list.
                                    mNotificationsLV.clearOnScrollListeners();
                                    mNotificationsLV.addOnScrollListener(scrollListener);

                                    mNotificationsListAdapter.notifyDataSetChanged();
                                    // With an empty first page, lastVisible keeps its previous
                                    // value and only the toast is shown.
                                    if (!task.getResult().isEmpty()) {
                                        lastVisible = task.getResult().getDocuments().get(task.getResult().size() - 1);
                                    } else {
                                        CommonUtilities.showToast(notificationListA, "No records found!!");
                                    }
                                } else {
                                    // A failed task carries its exception. A non-empty message is
                                    // shown in a dialog, but only while the host activity exists
                                    // and is not finishing.
                                    if (!TextUtils.isEmpty(task.getException().getMessage())) {
                                        if (getActivity() != null && !getActivity().isFinishing()) {

                                            CommonUtilities.showAlertDialog(getActivity(), "",
                                                    task.getException().getMessage());
                                        }
                                    } else {
                                        Toast.makeText(notificationListA, "Opps! Something went wrong!", Toast.LENGTH_SHORT).show();
                                    }

                                    Logger.d(TAG, task.getException().getLocalizedMessage());
                                }

                                // The swipe indicator is turned off on both success and failure.
                                if (mSwipeRefreshLayout.isRefreshing()) {
                                    mSwipeRefreshLayout.setRefreshing(false);
                                }

                                CommonUtilities.stopProgressLoader();

                            }
                        });

            } else if (mSwipeRefreshLayout.isRefreshing()) {
                // Nothing to load before a course is selected, so a pull-to-refresh just ends.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            // Exceptions raised while building the query are printed and swallowed.
            e.printStackTrace();
        }
    }
}
