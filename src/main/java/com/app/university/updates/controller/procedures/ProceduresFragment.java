/*
 * Shows a scrollable, paged list of procedures for one region and keeps it in step with a local
 * database and a remote service. The local table is the single source for the list. A server page
 * is parsed in onSuccessResponse, written into the table together with empty-title ad placeholder
 * rows, and then read back through a CursorLoader, whose cursor is handed to the adapter. Loading
 * starts in onViewCreated, on a local broadcast, on a swipe refresh, on the retry button and when
 * scrolling reaches the end. Each of these goes through refreshTab, getProceduresListFromServer or
 * getProceduresListFromLocalDB. onCreate must run before onViewCreated, because it sets the
 * region, database helper and activity reference that later steps read.
 */
package com.app.university.updates.controller.procedures;

import androidx.core.view.MenuItemCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.university.updates.AppController;
import com.app.university.updates.R;
import com.app.university.updates.adapter.ProceduresListAdapter;
import com.app.university.updates.controller.RegionsNCoursesActivity;
import com.app.university.updates.controller.notifications.NotificationListA;
import com.app.university.updates.locaDB.AppDBHelper;
import com.app.university.updates.locaDB.DBUtil;
import com.app.university.updates.model.ProcedureVO;
import com.app.university.updates.model.UniversityVO;
import com.app.university.updates.services.ConnectionManager;
import com.app.university.updates.services.ConnectionNotifier;
import com.app.university.updates.services.ConnectionResponse;
import com.app.university.updates.utils.CommonUtilities;
import com.app.university.updates.utils.Constants;
import com.app.university.updates.utils.Logger;
import com.app.university.updates.utils.RecyclerItemClickListener;
import com.app.university.updates.utils.VerticalSpaceItemDecoration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.sql.Timestamp;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the network callback (ConnectionNotifier), the cursor loader callback, the retry button
 * listener and the swipe refresh listener for the same list.
 */
public class ProceduresFragment extends Fragment implements ConnectionNotifier,
        LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Loader id used for search restarts, and as the fallback id in getProceduresListFromLocalDB
     * when no region is set.
     */
    private final int REQ_FOR_PROCEDURES = 100;
    private final int REQ_FOR_SEARCH_PROCEDURES = 101;

    public static final String ACTION_PAGE_SELECTED = "onPageSelected";
    public static final String ACTION_SEARCH = "search_procedures";

    String TAG = ProceduresFragment.class.getSimpleName();

    LinearLayoutManager linearLayoutManager;

    private DBUtil mDbUtil;
    private UniversityVO universityVO;
    /**
     * Pagination guard. The scroll listener clears it before asking for the next page, so fast
     * scrolling sends one request and not many. Every response with key "106" sets it back to
     * true, and a server status of 0 clears it for good.
     */
    boolean isMoreProcedures = true;

    private RecyclerView mProceduresLV;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ProceduresListAdapter mProceduresListAdapter;
    private ProceduresActivity proceduresActivity;
    private LoaderManager loaderManager;

    /**
     * Firebase remote config
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * Variables to manage the Last visible items of ListView.
     */
    int visibleItemCount;
    int totalItemCount;
    /**
     * Filled on each downward scroll from the layout manager and compared in onScrolled to decide
     * when the end of the list is reached.
     */
    int pastVisiblesItems;

    /**
     * ContentObserver
     */
    private ProcedureContentObserver mProcedureContentObserver;
    /**
     * Created on the thread that builds the fragment; the content observer posts its onChange
     * calls through this handler, so they run on that thread's looper.
     */
    Handler handler = new Handler();

    /**
     * Broadcast reception
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        // Handles both the region broadcast, which loads this region's list, and the search
        // broadcast, which restarts the loader with the query.
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.hasExtra("SelectedUniversity"))
                universityVO = intent.getParcelableExtra("SelectedUniversity");

            // The receiver is registered with the region id as its only action, so a broadcast
            // addressed to this fragment carries that id as its action. Note that the field is
            // overwritten with the extra, when there is one, before the check.
            if (intent.getAction().equals(universityVO.regionId)) {

                // Only the fragment whose region matches the region currently held by the activity
                // reacts. The same check guards the initial load and the server request.
                if (universityVO != null && proceduresActivity.universityVO != null) {
                    if (universityVO.regionId.equals(proceduresActivity.universityVO.regionId)) {

                        Logger.e(TAG, "onReceive() ACTION_VIEW");
                        Logger.d(TAG, "Selected University : " + universityVO.regName);
                        AppController.getInstance().trackScreenView(universityVO.regName + " Procedures Tab");

                        // Goes to the server only when nothing is stored for the region and a
                        // connection exists. Otherwise it shows what is stored, which can be empty
                        // offline, and onLoadFinished then shows a toast.
                        if (!mDbUtil.isProceduresAvailableForUniversity(universityVO.regionId)
                                && CommonUtilities.isConnectingToInternet(getActivity())) {
                            refreshTab(true);
                        } else {
                            getProceduresListFromLocalDB();
                        }
                    }
                }

            } else if (intent.getAction().equals(ACTION_SEARCH)) {

                Logger.e(TAG, "onReceive() ACTION_SEARCH");
                String mQuery = intent.getStringExtra("search");
                Logger.d(TAG, "Search for: " + mQuery);

                // The loader manager comes from the activity, so the loader lives in the
                // activity's scope and uses the fixed id REQ_FOR_PROCEDURES instead of a region
                // id.
                loaderManager = getActivity().getSupportLoaderManager();

                if (getActivity() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("query", mQuery);
                    loaderManager.restartLoader(REQ_FOR_PROCEDURES, bundle, ProceduresFragment.this);
                }
            }
        }
    };/*BroadcastReceiver*/

    /**
     * Creates a new instance of this class
     * @return ProceduresFragment
     */
    public static ProceduresFragment newInstance() {
        // The returned fragment carries no arguments. onCreate reads "SelectedUniversity" from
        // getArguments(), so the caller must set that bundle before the fragment is created.
        return new ProceduresFragment();
    }

    /**
     * Default constructor.
     */
    public ProceduresFragment() {
    }/*Constructor*/


    /**
     * Gets the procedures list from the local database.
     */
    private void getProceduresListFromLocalDB() {
        Logger.i(TAG, "getProceduresListFromLocalDB() ");

        /*
          Initialize the loader manager and start fetching the cursor.
         */
        Bundle bundle = new Bundle();
        Logger.e(universityVO.regionId);
        // The loader id is the numeric region id, so each region has its own loader in the shared
        // activity loader manager; for example, region "12" uses loader 12. A region id that is
        // not an integer throws NumberFormatException here.
        int uid = (universityVO != null) ? Integer.parseInt(universityVO.regionId) : REQ_FOR_PROCEDURES;
        bundle.putString("u_id", universityVO.regionId);

        // The first call creates the loader. Later calls restart it so that the table is queried
        // again after rows were inserted or deleted.
        if (loaderManager == null) {
            Logger.e("loaderManager is null");
            loaderManager = getActivity().getSupportLoaderManager();

            if (getActivity() != null) {
                Logger.e("Initializing loader....");
                loaderManager.initLoader(uid, bundle, ProceduresFragment.this);
            }
        } else {
            Logger.e("restart loader....");
            loaderManager.restartLoader(uid, bundle, ProceduresFragment.this);
        }
    }
    /**
     * Prepares the request parameters and throws request to get the procedures from server
     */
    private void getProceduresListFromServer(boolean isProgress) {
        Logger.i(TAG, "getProceduresListFromServer() ");
        // Requests are sent only for the region the activity currently shows, so background
        // fragments do not fetch.
        if (universityVO != null && proceduresActivity.universityVO != null) {
            if (universityVO.regionId.equals(proceduresActivity.universityVO.regionId)) {

                HashMap<String, String> hashMap = new HashMap<>();

                /**
                 * calculate the current index of procedure that is stored in database locally
                 * It helps to ask server to provide next set of procedures for a region. This in turn with manage the
                 * amount of data that are stored in local DB.
                 */
                String index = "0";
                // This is the pagination offset. During a swipe refresh the offset is 0, because
                // the region's rows are being replaced. Otherwise it counts the procedures shown,
                // not the ad placeholder rows (no title) between them. For example, 20 procedures
                // plus 4 ad rows sends "20".
                if (!mSwipeRefreshLayout.isRefreshing() && mProceduresListAdapter != null) {
                    int count = 0;
                    Cursor cursor = mProceduresListAdapter.getCursor();
                    for (int i = 0; cursor != null && cursor.moveToPosition(i); i++) {
                        if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("title")))) {
                            count++;
                        }
                    }
                    index = "" + count;
                }

                hashMap.put("index", index);
                Logger.i(TAG, "getProceduresListFromServer() Index : " + hashMap.get("index").toString());
                hashMap.put("u_id", universityVO.regionId);

                ConnectionManager connectionManager = new ConnectionManager(getActivity(), this);
                // Cancels any earlier request under key "106" before sending a new one. That key
                // is also the one onSuccessResponse checks before it handles a reply.
                connectionManager.cancelRequest("106");
                connectionManager.serviceApiwithParams(106, "http://api.example/services/v1/getProcedures.php", hashMap, isProgress);
            }
        }
    }

    /**
     * Refresh Tab
     */
    private void refreshTab(boolean isProgress) {
        Logger.i(TAG, "refreshTab() ");
        // delete all procedures of the region from database
        String whereClause = "u_id= " + universityVO.regionId;
        // Clearing the rows first makes the next server page start from index 0 and replace the
        // list instead of adding to it.
        int deletedRows = mDbUtil.deleteProcedure(whereClause, null);
        Logger.i(TAG, "delete " + whereClause + " ---->" + deletedRows);

        // get the updated procedures list from server
        getProceduresListFromServer(isProgress);
    }

    @Override
    public void onClick(View view) {
        // Only the retry button is handled; it reloads the region from the server with a progress
        // dialog.
        switch (view.getId()) {
            case R.id.btn_retry:
                refreshTab(true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Logger.i(TAG, "onCreate()");

        // Get the value from the arguments
        universityVO = getArguments().getParcelable("SelectedUniversity");

        // Initialize the Database Helper instance.
        mDbUtil = DBUtil.getInstance(getActivity());

        // Get the procedure activity
        proceduresActivity = (ProceduresActivity) getActivity();

        // Get the content observer instance and start listening to the changes.
        mProcedureContentObserver = new ProcedureContentObserver(handler);

        // Get the remote config
        mFirebaseRemoteConfig = AppController.getInstance().getFirebaseRemoteConfig();

        // Register ContentObserver to catch changes in notification table
        getActivity().getContentResolver().registerContentObserver(AppDBHelper.CONTENT_URI_TABLE_NOTIFICATIONS, true, mProcedureContentObserver);

        // The filter's only action is the region id, so this receiver only gets local broadcasts
        // whose action equals that id. For example, region "12" receives intents with action "12".
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter(universityVO.regionId));
    }/*onCreate*/

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        Logger.i(TAG, "onCreateLoader()");

        /**
         * Read the cursor for a particular university ID.
         *
         * If the network is not available , it fetches only non AD entities.
         */
        Uri CONTENT_URI = AppDBHelper.CONTENT_URI_TABLE_PROCEDURES;

        // The region id comes from the loader bundle and is quoted as a string, for example "u_id
        // = '12'". Newest rows come first.
        String where = "u_id = '" + bundle.getString("u_id") + "'";
        String sortOrder = "added_date DESC";
        // Offline, ad placeholder rows are left out because ads cannot load. In SQL, "title != ''"
        // also excludes NULL titles, since a comparison with NULL is never true.
        if (!CommonUtilities.isConnectingToInternet(getActivity()))
            where = where + " AND title != ''";

        return new CursorLoader(getActivity(), CONTENT_URI, null, where, null, sortOrder);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates through the activity's inflater, so the search and settings items used by
        // onOptionsItemSelected come from this menu resource.
        getActivity().getMenuInflater().inflate(R.menu.notification_list, menu);

        Logger.i(TAG, "onCreateOptionsMenu()");

        // Appends the items to the menu
        super.onCreateOptionsMenu(menu, inflater);

        // Getting the instance of SearchManager
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        // Getting SearchView from Menu
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));

        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

    }/*onCreateOptionsMenu*/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Logger.i(TAG, "onCreateView()");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_results, container, false);
    }

    @Override
    public void onDestroy() {
        // The receiver is set to null after it is unregistered, so a second onDestroy call does
        // not unregister it again. Both unregistrations are skipped when the fragment is no longer
        // attached to an activity.
        if (mMessageReceiver != null) {
            if (getActivity() != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
                mMessageReceiver = null;
            }
        }
        if(mProcedureContentObserver != null){
            if(getActivity() != null){
                getActivity().getContentResolver().unregisterContentObserver(mProcedureContentObserver);
            }
        }
        super.onDestroy();
    }/*onDestroy*/

    @Override
    public void onFailureResponse(String errorMsg) {
        CommonUtilities.stopProgressLoader();
        // Stops both progress indicators whichever one started the request: the dialog for normal
        // loads, the swipe spinner for refreshes.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);

        if (errorMsg != null)
            CommonUtilities.showToast(getActivity(), errorMsg);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        Logger.i(TAG, "onLoadFinished() ");

        if (cursor != null) {
            Logger.i(TAG, "onLoadFinished() mCursor Count -->" + cursor.getCount());

            // A zero count can mean an empty region or, offline, a region that holds only ad rows.
            if (cursor.getCount() == 0) {
                // Alerting the user about no procedures
                CommonUtilities.showToast(getActivity(), "No Records found!!");
            }
        }

        // The adapter is set once per list view; later loads only change its cursor, so the list
        // keeps its scroll position when the next page arrives.
        if (mProceduresLV.getAdapter() == null) {
            // The adapter is built once, with the first cursor. The changeCursor call below then
            // runs on every load, including the first.
            mProceduresListAdapter = new ProceduresListAdapter(getActivity(), cursor);
            mProceduresLV.setAdapter(mProceduresListAdapter);
        }
        mProceduresListAdapter.changeCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The loader is releasing its cursor, so the adapter drops its reference to it.
        Logger.i(TAG, "onLoaderReset() ");
        // Set the cursor adapter to null
        mProceduresListAdapter.swapCursor(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up button closes the hosting activity instead of popping the fragment.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
            return true;
        } else if (item.getItemId() == R.id.action_settings) {
            // Opens the region and course screen and tags the intent with the notification list's
            // class name and the "PC_NOTIFICATIONS" action.
            startActivity(new Intent(getActivity(), RegionsNCoursesActivity.class)
                    .putExtra("FROM", NotificationListA.class.getSimpleName())
                    .setAction("PC_NOTIFICATIONS"));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }/*onOptionsItemSelected*/

    @Override
    public void onRefresh() {
        Logger.i(TAG, "onRefresh()");
        // refreshTab is called without a progress dialog because the swipe spinner is already
        // showing.
        if (CommonUtilities.isConnectingToInternet(getActivity())) {
            refreshTab(false);
        } else {
            if (mSwipeRefreshLayout.isRefreshing())
                mSwipeRefreshLayout.setRefreshing(false);

            CommonUtilities.showToast(getActivity(), "No network connection found");
        }
    }

    /**
     * Handles only replies whose key is "106". The swipe spinner and progress dialog are stopped
     * at the end whatever the result, even after an exception.
     */
    @Override
    public void onSuccessResponse(Object response) {
        /**
         * Frequency with which the ad to be shown within the list .
         */
        long AD_PERIODICITY = mFirebaseRemoteConfig.getLong("native_ad_per");

        try {
            if (response instanceof ConnectionResponse) {
                ConnectionResponse connectionResponse = (ConnectionResponse) response;
                Logger.i(TAG, connectionResponse.response);

                // The swipe spinner is still running during a refresh, so this branch can tell a
                // refresh reply from a page reply.
                if (connectionResponse.reqKey.equals("106")) {
                    // 1. If the list is being refreshed, clear the local storage.
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        // delete all procedures of the region from database
                        String whereClause = "u_id= " + universityVO.regionId;
                        // Removes the region's rows a second time right before the new rows go in,
                        // so the refreshed list holds only this reply's rows and any added later.
                        int deletedRows = mDbUtil.deleteProcedure(whereClause, null);
                        Logger.i(TAG, "delete " + whereClause + " ---->" + deletedRows);
                    }

                    // 2. Reset the pagination flag.
                    isMoreProcedures = true;

                    // 3. Validate the response to be JSONObject
                    if (CommonUtilities.isJSONObject(connectionResponse.response)) {
                        JSONObject jsonObject = new JSONObject(connectionResponse.response);
                        // A missing or non-numeric "success" reads as 0 and falls into the
                        // no-more-data branch.
                        int status = jsonObject.optInt("success");
                        if (status == 1) {

                            JSONArray proceduresArray = jsonObject.optJSONArray("procedures");

                            // A reply without a "procedures" array gives null here, and the
                            // NullPointerException is caught by the handler below, so nothing is
                            // inserted.
                            int length = proceduresArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject jsonObject1 = proceduresArray.optJSONObject(i);
                                ProcedureVO procedureVO = new ProcedureVO();
                                procedureVO.p_id = jsonObject1.optString("p_id");
                                procedureVO.u_id = jsonObject1.optString("u_id");
                                procedureVO.title = jsonObject1.optString("title");
                                procedureVO.description = jsonObject1.optString("description");
                                // Timestamp.valueOf needs the form "yyyy-mm-dd hh:mm:ss[.fff]".
                                // Any other form throws IllegalArgumentException, which the outer
                                // catch takes. Items already inserted stay, and the loader is not
                                // restarted.
                                procedureVO.added_date = Timestamp.valueOf(jsonObject1.optString("added_date"));
                                // Inserting into local DB
                                mDbUtil.insertProcedure(procedureVO);

                                /*
                                    logic for Ad .
                                 */
                                if ((i + 1) % AD_PERIODICITY == 0) {
                                    // After every AD_PERIODICITY-th item of this reply, an extra
                                    // row is added with no title and the same region and date as
                                    // that item, so it sorts next to it. With a value of 5 and 12
                                    // items, rows follow items 5 and 10. A value of 0 throws
                                    // ArithmeticException on the first item, after that item is
                                    // inserted.
                                    ProcedureVO pvo = new ProcedureVO();
                                    pvo.u_id = procedureVO.u_id;
                                    pvo.added_date = procedureVO.added_date;
                                    Logger.e(mDbUtil.insertProcedure(pvo).toString());
                                }

                            }
                            // Reloads the list from the table, which now holds both the new
                            // procedures and the ad rows.
                            getProceduresListFromLocalDB();
                        } else if (status == 0) {
                            // Status 0 means the server has no further page. Pagination stays off
                            // until a later reply sets the flag back to true.
                            isMoreProcedures = false;
                            String message = jsonObject.optString("message");
                            if (message != null && getActivity() != null && !getActivity().isFinishing()) {
                                CommonUtilities.showAlertDialog(getActivity(), "", jsonObject.optString("message"));
                            }
                        }

                    } else {
                        // The body was not a JSON object, so the pagination flag stays true but
                        // nothing is inserted.
                        Toast.makeText(getActivity(), "Opps! Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);

        CommonUtilities.stopProgressLoader();
    }// onSuccessResponse

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.i(TAG, "onViewCreated()");

        // The list view id comes from a layout shared with the notification list.
        mProceduresLV = (RecyclerView) view.findViewById(R.id.notificationslv);
        mProceduresLV.addItemDecoration(new VerticalSpaceItemDecoration((int) getResources().getDimension(
                R.dimen.list_divider_1)));
        // Fixed size tells the RecyclerView that item changes do not resize the list itself, which
        // saves layout passes when the cursor changes.
        mProceduresLV.setHasFixedSize(true);
        mProceduresLV.setItemAnimator(new DefaultItemAnimator());

        // use a linear layout manager
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mProceduresLV.setLayoutManager(linearLayoutManager);
        mProceduresLV.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The record currently referred by the cursor
                        final Cursor cursor = mProceduresListAdapter.getCursor();

                        // Move the cursor to that record and open its details
                        if (cursor.moveToPosition(position)) {
                            // Ad placeholder rows have no title, so tapping them does nothing;
                            // only real procedures open the detail screen.
                            String title = cursor.getString(cursor.getColumnIndex("title"));
                            if (!TextUtils.isEmpty(title)) {
                                ProcedureVO procedureVO = new ProcedureVO();
                                procedureVO.p_id = cursor.getString(
                                        cursor.getColumnIndex("p_id"));
                                procedureVO.title = cursor.getString(cursor.getColumnIndex("title"));
                                procedureVO.description = cursor.getString(
                                        cursor.getColumnIndex("description"));

                                procedureVO.u_id = cursor.getString(
                                        cursor.getColumnIndex("u_id"));

                                // The stored date string must be in Timestamp format, or valueOf
                                // throws on tap.
                                procedureVO.added_date = Timestamp.valueOf(cursor.getString(
                                        cursor.getColumnIndex("added_date")));

                                Intent intent = new Intent(getActivity(), ProcedureDetailActivity.class);
                                intent.putExtra(Constants.INTENT_KEY_PROCEDURE, procedureVO);
                                startActivity(intent);

                            }
                        }
                    }
                }
        ));

        mProceduresLV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The hide or show decision made in onScrolled takes effect only when the scroll
                // state changes, for example when a fling starts or ends, not on every scroll
                // step.
                ActionBar actionBar = proceduresActivity.getSupportActionBar();
                if (actionBar != null) {
                    if (proceduresActivity.hideToolBar) {
                        actionBar.hide();
                    } else {
                        actionBar.show();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The thresholds differ: a downward step of more than 20 pixels hides the toolbar,
                // while an upward step of more than 5 shows it again, so small jitters do not make
                // it flicker.
                if (dy > 20) {
                    proceduresActivity.hideToolBar = true;
                } else if (dy < -5) {
                    proceduresActivity.hideToolBar = false;
                }

                if (dy > 0) //check for scroll down
                {
                    // Example: 6 children shown, first visible position 14 and 20 items in total
                    // gives 6 + 14 ≥ 20, which counts as the end and asks for the next page.
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (isMoreProcedures) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before the request so that more scroll events do not send
                            // duplicate requests while this one is in flight.
                            isMoreProcedures = false;
                            Logger.v("...", "Last Item Wow !");
                            //Do pagination.. i.e. fetch new data
                            getProceduresListFromServer(true);
                        }
                    }
                }
            }
        });

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.Picton_Blue_light, R.color.tab_indicator);
        // A pull to refresh calls onRefresh on this fragment.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        Logger.e(TAG, "" + mSwipeRefreshLayout);

        // Initial load, using the same rule as the region broadcast: fetch only when nothing is
        // stored and a connection exists, otherwise read the table. It runs here because the
        // server request reads the swipe layout, which is only set up just above.
        if (universityVO != null && proceduresActivity.universityVO != null) {
            if (universityVO.regionId.equals(proceduresActivity.universityVO.regionId)) {
                if (!mDbUtil.isProceduresAvailableForUniversity(universityVO.regionId)
                        && CommonUtilities.isConnectingToInternet(getActivity())) {
                    refreshTab(true);
                } else {
                    getProceduresListFromLocalDB();
                }
            }
        }
    }/*onViewCreated*/

    /**
     * ContentObserver to listen any database changes in notification table. If
     * find out any changes then refresh the list to show latest data.
     */
    class ProcedureContentObserver extends ContentObserver {
        public ProcedureContentObserver(Handler handler) {
            super(handler);
        }

        /**
         * Queries the procedures table on the handler's thread whenever the observed notifications
         * URI changes, and gives the new cursor to the adapter. It uses the same filter and sort
         * order as onCreateLoader.
         */
        @Override
        public void onChange(boolean selfChange) {

            String where = "u_id = '" + universityVO.regionId + "'";
            String sortOrder = "added_date DESC";

            // Uses the same offline rule as the loader, so ad rows are hidden whenever there is no
            // connection.
            if (!CommonUtilities.isConnectingToInternet(getActivity()))
                where = where + " AND title != ''";

            Cursor cursor = getActivity().getContentResolver().query(AppDBHelper.CONTENT_URI_TABLE_PROCEDURES, null,
                    where, null, sortOrder);
            if (mProceduresListAdapter != null) {
                // Nothing is shown if the adapter has not been built yet; the first loader result
                // creates it.
                mProceduresListAdapter.changeCursor(cursor);
                mProceduresListAdapter.notifyDataSetChanged();
            }
        }
    }
}
