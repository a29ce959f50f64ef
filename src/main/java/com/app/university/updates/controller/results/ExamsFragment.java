/*
 * Shows a paged, pull-to-refresh list of exam results for one region tab inside a ResultsListVC
 * activity. Each load first queries the Firestore "results" collection for documents whose
 * university array contains the selected region, newest first. On success it calls an HTTP service
 * under request id 103 with an offset index and the region id. onSuccessResponse then appends the
 * parsed rows, plus empty ad rows, to mResultsArray and binds or refreshes the adapter. Loads
 * start when the view is created for the selected region, on a broadcast for this region with no
 * adapter yet, on pull-to-refresh, and on scrolling to the end.
 */
package com.app.university.updates.controller.results;

import androidx.core.view.MenuItemCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;

import com.app.university.updates.AppController;
import com.app.university.updates.R;
import com.app.university.updates.adapter.ResultsListAdapter;
import com.app.university.updates.controller.RegionsNCoursesActivity;
import com.app.university.updates.controller.notifications.NotificationListA;
import com.app.university.updates.model.ResultVO;
import com.app.university.updates.model.UniversityVO;
import com.app.university.updates.services.ConnectionManager;
import com.app.university.updates.services.ConnectionNotifier;
import com.app.university.updates.services.ConnectionResponse;
import com.app.university.updates.utils.CommonUtilities;
import com.app.university.updates.utils.Constants;
import com.app.university.updates.utils.DividerItemDecoration;
import com.app.university.updates.utils.Logger;
import com.app.university.updates.utils.RecyclerItemClickListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements ConnectionNotifier so the HTTP replies come back through onSuccessResponse and
 * onFailureResponse, and OnRefreshListener so the swipe gesture calls onRefresh.
 */
public class ExamsFragment extends Fragment implements ConnectionNotifier, SwipeRefreshLayout.OnRefreshListener {
   public static final String ACTION_PAGE_SELECTED = "onPageSelected";
   public static final String ACTION_SEARCH = "search_notifications";
   LinearLayoutManager linearLayoutManager;
   /**
    * Gate for scroll-triggered loading. It is cleared when a scroll load starts or when the server
    * answers success 0. It is set back to true when a 103 reply arrives or when the Firestore step
    * ends without a request.
    */
   boolean isMoreResults;
   /**
    * These three scroll metrics are refreshed in onScrolled and compared there to detect the end
    * of the list.
    */
   int pastVisiblesItems;
   String TAG;
   int totalItemCount;
   int visibleItemCount;
   private BroadcastReceiver mMessageReceiver;
   /**
    * Backing list handed to the adapter: Firestore rows first, then server rows interleaved with
    * empty ResultVO ad rows. Null means the next load rebuilds it from scratch.
    */
   private ArrayList<ResultVO> mResultsArray;
   private ResultsListAdapter mResultsListAdapter;
   private RecyclerView mResultsLV;
   private SwipeRefreshLayout mSwipeRefreshLayout;
   private ResultsListVC resultsListVC;
   private UniversityVO universityVO;
   /**
    * Number of Firestore rows at the head of mResultsArray. It is reset to 0 only when the list is
    * recreated, and it is subtracted from the row count to form the server index.
    */
   private int firebaseResultsCount = 0;

   public ExamsFragment() {
      this.TAG = ExamsFragment.class.getSimpleName();
      this.isMoreResults = true;
      // Listens for local broadcasts whose action is this tab's regionId, as registered in
      // onCreate. If the intent carries a "SelectedUniversity" extra, that value first replaces
      // universityVO.
      this.mMessageReceiver = new BroadcastReceiver() {
         public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("SelectedUniversity"))
               ExamsFragment.this.universityVO = intent.getParcelableExtra("SelectedUniversity");
            // The action is matched against universityVO.regionId after any replacement above. The
            // work inside runs only when this tab's region is the one the activity has currently
            // selected.
            if (intent.getAction().equals(ExamsFragment.this.universityVO.regionId)) {
               if (ExamsFragment.this.universityVO != null && ExamsFragment.this.resultsListVC.mUserCurrentSelectedRegion != null && ExamsFragment.this.universityVO.regionId.equals(ExamsFragment.this.resultsListVC.mUserCurrentSelectedRegion.regionId)) {
                  Logger.e(ExamsFragment.this.TAG, "onReceive() ACTION_VIEW");
                  int position = intent.getIntExtra("position", 0);
                  Logger.d(ExamsFragment.this.TAG, "On Page Changed: " + position);
                  Logger.d(ExamsFragment.this.TAG, "Selected University : " + ExamsFragment.this.universityVO.regName);
                  AppController.getInstance().trackScreenView(ExamsFragment.this.universityVO.regName + " Results Tab");
                  // The first selection with no adapter starts a network load with the loader, or
                  // does nothing when offline. Once an adapter exists, the list already held is
                  // re-bound instead.
                  if (ExamsFragment.this.mResultsListAdapter == null) {
                     if (CommonUtilities.isConnectingToInternet(ExamsFragment.this.getActivity())) {
                        ExamsFragment.this.getResultsListFromServer(true);
                        return;
                     }
                  } else {
                     ExamsFragment.this.mResultsListAdapter.notifyData(ExamsFragment.this.mResultsArray);
                  }
               }
            } else if (intent.getAction().equals(ExamsFragment.ACTION_SEARCH)) {
               Logger.e(ExamsFragment.this.TAG, "onReceive() ACTION_SEARCH");
               String searchText = intent.getStringExtra("search");
               Logger.d(ExamsFragment.this.TAG, "Search for: " + searchText);
               return;
            }

         }
      };
   }

   /**
    * Two-step load. The progress loader is started here whatever showLoader says; showLoader is
    * only forwarded to the HTTP request. The loader is stopped later in onSuccessResponse or
    * onFailureResponse.
    */
   private void getResultsListFromServer(boolean showLoader) {
      FirebaseFirestore db = FirebaseFirestore.getInstance();

      CommonUtilities.starProgressLoader(getActivity(), "", "Loading...");

      // Matches documents whose "university" array contains the selected region id, ordered by
      // added_date with the newest first.
      db.collection("results").whereArrayContains("university", resultsListVC.mUserCurrentSelectedRegion.regionId).orderBy("added_date", Query.Direction.DESCENDING)
       .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
         @Override
         public void onComplete(com.google.android.gms.tasks.Task<QuerySnapshot> task) {
            if (task.isSuccessful()) {
               // A null list, on the first load or after onRefresh, is recreated and its Firestore
               // count reset to 0, which lets the block below add the Firestore rows again.
               if(mResultsArray == null) {
                  mResultsArray = new ArrayList();
                  firebaseResultsCount = 0;
               }

               // The Firestore results head the list: they are added once, not again with each page
               if (firebaseResultsCount == 0) {
                  for (QueryDocumentSnapshot document : task.getResult()) {
                     firebaseResultsCount++;

                     ResultVO resltVO =   new ResultVO();
                     Map<String, Object> notificationMap = document.getData();
                     resltVO.r_id = document.getId();
                     // u_id takes the first entry of the document's university array. The title
                     // and link fields are read with toString, so each document must contain them.
                     resltVO.u_id = ((ArrayList<String>) notificationMap.get("university")).get(0);
                     resltVO.title = notificationMap.get("title").toString();
                     resltVO.link1 = notificationMap.get("link1").toString();
                     resltVO.link2 = notificationMap.get("link2").toString();
                     resltVO.link3 = notificationMap.get("link3").toString();
                     com.google.firebase.Timestamp timestamp = (com.google.firebase.Timestamp) (notificationMap.get("added_date"));
                     // Converts the Firestore Timestamp to a java.sql.Timestamp through epoch
                     // milliseconds, the same type parsed from the server rows.
                     resltVO.added_date = new Timestamp(timestamp.toDate().getTime());

                     mResultsArray.add(resltVO);

                     Logger.d(TAG, document.getId() + " => " + notificationMap);
                  }
               }

               Logger.i(TAG, "getResultsListFromServer() ");
               if (resultsListVC.mUserCurrentSelectedRegion != null) {
                  if (universityVO != null && universityVO.regionId.equals(resultsListVC.mUserCurrentSelectedRegion.regionId)) {

                     HashMap params = new HashMap<String, String>();

                     // A pull-to-refresh always asks for index 0; onRefresh has already nulled the
                     // list, so it starts over.
                     if (mSwipeRefreshLayout.isRefreshing()) {
                        params.put("index", "0");
                     } else {
                        if(mResultsArray != null) {
                           // the index counts the server's results only, not the ad rows (no title) between them
                           int resultsCount = 0;
                           for (ResultVO resultVO : mResultsArray) {
                              if (!TextUtils.isEmpty(resultVO.title)) {
                                 resultsCount++;
                              }
                           }
                           // Example: 3 Firestore rows, then 20 server rows with an ad row after
                           // every 10, give 25 entries of which 23 have a title. The index is 23 -
                           // 3 = 20, the offset of the next server page.
                           params.put("index", (resultsCount - firebaseResultsCount) + "");
                        } else {
                           params.put("index", "0");
                        }
                     }
                     Logger.i(TAG, "getResultsListFromServer() Index : " + params.get("index").toString());
                     Logger.i(TAG, "selectedUniversityId : " + resultsListVC.mUserCurrentSelectedRegion);
                     params.put("u_id", resultsListVC.mUserCurrentSelectedRegion.regionId);
                     ConnectionManager cm = new ConnectionManager(getActivity(), ExamsFragment.this);
                     // Calls cancelRequest for tag "103" before the page request goes out with id
                     // 103. onSuccessResponse handles a reply only when its reqKey is "103".
                     cm.cancelRequest("103");
                     cm.serviceApiwithParams(103, "http://api.results.example/services/v1/getResults.php", params, showLoader);
                     return;
                  }
               }
            }
            // No request follows (the query failed or another tab is shown): the loader stops and
            // the next scroll to the end may load again.
            isMoreResults = true;
            // A failed query shows the generic error message. A successful query whose region is
            // not the shown tab passes null, so only the loader and the refresh spinner are
            // stopped.
            onFailureResponse(task.isSuccessful() ? null : Constants.ERROR_MESSAGE);
         }
      });
   }

   public static ExamsFragment newInstance() {
      return new ExamsFragment();
   }

   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setHasOptionsMenu(true);
      Logger.i(this.TAG, "onCreate()");
      // The host activity must be a ResultsListVC, or this cast throws.
      this.resultsListVC = (ResultsListVC)this.getActivity();
      // Requires fragment arguments. The receiver is registered only when "SelectedUniversity" is
      // present, with that region id as the action filter, so each region tab hears only its own
      // broadcasts.
      if ((this.universityVO = this.getArguments().getParcelable("SelectedUniversity")) != null) {
         LocalBroadcastManager.getInstance(this.resultsListVC).registerReceiver(this.mMessageReceiver, new IntentFilter(this.universityVO.regionId));
      }

   }

   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      this.getActivity().getMenuInflater().inflate(R.menu.notification_list, menu);
      Logger.i(this.TAG, "onCreateOptionsMenu()");
      super.onCreateOptionsMenu(menu, inflater);
      // Connects the search action view to the host activity's searchable configuration.
      SearchManager searchManager = (SearchManager)this.getActivity().getSystemService(Context.SEARCH_SERVICE);
      MenuItem searchItem = menu.findItem(R.id.action_search);
      SearchView searchView = (SearchView)MenuItemCompat.getActionView(searchItem);
      searchView.setSearchableInfo(searchManager.getSearchableInfo(this.getActivity().getComponentName()));
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      super.onCreateView(inflater, container, bundle);
      Logger.i(this.TAG, "onCreateView()");
      return inflater.inflate(R.layout.fragment_results, container, false);
   }

   public void onDestroy() {
      // getActivity can be null this late in the lifecycle, so unregistering is guarded. The field
      // is then nulled so the step cannot run twice.
      if (this.mMessageReceiver != null && this.getActivity() != null) {
         LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(this.mMessageReceiver);
         this.mMessageReceiver = null;
      }

      super.onDestroy();
   }

   /**
    * Called by ConnectionManager and by the Firestore step. A null message only stops the loader
    * and the spinner, with no toast.
    */
   public void onFailureResponse(String message) {
      CommonUtilities.stopProgressLoader();
      if (this.mSwipeRefreshLayout.isRefreshing()) {
         this.mSwipeRefreshLayout.setRefreshing(false);
      }

      if (message != null) {
         CommonUtilities.showToast(this.resultsListVC, message);
      }

   }

   public boolean onOptionsItemSelected(MenuItem item) {
      boolean handled = false;
      // The home item finishes the host activity. The settings item opens RegionsNCoursesActivity
      // with a "FROM" extra and the "PC_NOTIFICATIONS" action.
      if (item.getItemId() == android.R.id.home) {
         this.resultsListVC.finish();
         handled = true;
      } else if (item.getItemId() == R.id.action_settings) {
         Intent intent = new Intent(this.resultsListVC, RegionsNCoursesActivity.class);
         intent = intent.putExtra("FROM", NotificationListA.class.getSimpleName()).setAction("PC_NOTIFICATIONS");
         this.startActivity(intent);
         handled = true;
      } else {
         handled = super.onOptionsItemSelected(item);
      }

      return handled;
   }

   public void onRefresh() {
      Logger.i(this.TAG, "onRefresh()");
      if (CommonUtilities.isConnectingToInternet(this.getActivity())) {
         // Nulling the list makes the Firestore step rebuild it and re-add the Firestore rows.
         // false keeps the HTTP request from showing its own loader over the swipe spinner.
         this.mResultsArray = null;
         this.getResultsListFromServer(false);
      } else {
         if (this.mSwipeRefreshLayout.isRefreshing()) {
            this.mSwipeRefreshLayout.setRefreshing(false);
         }

         CommonUtilities.showToast(this.resultsListVC, "No network connection found");
      }

   }

   public void onSuccessResponse(Object responseObject) {
      // Remote Config sets how many server results come between ad rows. A value of 0 or below
      // turns ad rows off.
      long adPeriodicity = AppController.getInstance().getFirebaseRemoteConfig().getLong("native_ad_per");
      try {
         if (responseObject instanceof ConnectionResponse) {
            ConnectionResponse result = (ConnectionResponse) responseObject;
            Logger.i(this.TAG, result.response);
            if (result.reqKey.equals("103")) {
               // Any 103 reply re-enables scroll paging, unless success 0 below turns it off
               // again.
               this.isMoreResults = true;
               if (CommonUtilities.isJSONObject(result.response)) {
                  JSONObject json = new JSONObject(result.response);
                  int success = json.optInt("success");
                  if (success == 1) {
                     JSONArray results = json.optJSONArray("results");
                     if (this.mResultsArray == null) {
                        this.mResultsArray = new ArrayList();
                     }

                     for (int i = 0; i < results.length(); ++i) {
                        JSONObject resultJson = results.optJSONObject(i);
                        ResultVO resltVO = new ResultVO();
                        resltVO.r_id = resultJson.optString("r_id");
                        resltVO.u_id = resultJson.optString("u_id");
                        resltVO.title = resultJson.optString("title");
                        resltVO.link1 = resultJson.optString("link1");
                        resltVO.link2 = resultJson.optString("link2");
                        resltVO.link3 = resultJson.optString("link3");
                        // Timestamp.valueOf needs the yyyy-mm-dd hh:mm:ss form. A missing or
                        // malformed date throws, the catch below swallows it, and the rest of that
                        // page is dropped while rows already added stay.
                        resltVO.added_date = Timestamp.valueOf(resultJson.optString("added_date"));
                        this.mResultsArray.add(resltVO);
                        // An empty entry after every "native_ad_per" results marks an ad slot
                        if (adPeriodicity > 0L && (i + 1) % adPeriodicity == 0L) {
                           this.mResultsArray.add(new ResultVO());
                        }
                     }

                     // The first page that parses successfully creates the adapter; later pages
                     // only notify it.
                     if (this.mResultsListAdapter != null) {
                        mResultsListAdapter.notifyData(this.mResultsArray);
                     } else {
                        this.mResultsListAdapter = new ResultsListAdapter(this.mResultsArray, this.resultsListVC);
                        this.mResultsLV.setAdapter(this.mResultsListAdapter);
                     }
                  } else if (success == 0) {
                     this.isMoreResults = false;
                     // With nothing loaded, the server's message is shown in a dialog, but only
                     // while the activity is still alive. Otherwise the list already held is
                     // re-bound.
                     if (json.optString("message") != null && this.mResultsArray.isEmpty()) {
                        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
                           CommonUtilities.showAlertDialog(this.getActivity(), "", json.optString("message"));
                        }
                     } else if (this.mResultsArray != null && !this.mResultsArray.isEmpty()) {
                        if (this.mResultsListAdapter != null) {
                           mResultsListAdapter.notifyData(this.mResultsArray);
                        } else {
                           this.mResultsListAdapter = new ResultsListAdapter(this.mResultsArray, this.resultsListVC);
                           this.mResultsLV.setAdapter(this.mResultsListAdapter);
                        }
                     }
                  }
               } else {
                  // A reply that is not a JSON object only shows the generic error toast.
                  Toast.makeText(this.resultsListVC, Constants.ERROR_MESSAGE, Toast.LENGTH_SHORT).show();
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Runs after every outcome, exceptions included, so the swipe spinner never stays on.
      if (this.mSwipeRefreshLayout.isRefreshing()) {
         this.mSwipeRefreshLayout.setRefreshing(false);
      }

      // The loader is stopped only while the fragment is still attached.
      if (this.isAdded()) {
         CommonUtilities.stopProgressLoader();
      }
   }

   public void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      Logger.i(this.TAG, "onViewCreated()");
      this.mResultsLV = (RecyclerView)view.findViewById(R.id.notificationslv);
      this.mResultsLV.addItemDecoration(new DividerItemDecoration(this.getActivity()));

      this.mResultsLV.setHasFixedSize(true);
      this.mResultsLV.setItemAnimator(new DefaultItemAnimator());
      this.linearLayoutManager = new LinearLayoutManager(this.getActivity());
      this.mResultsLV.setLayoutManager(this.linearLayoutManager);
      // The item click handler is empty, so a tap on a row does nothing here.
      this.mResultsLV.addOnItemTouchListener(new RecyclerItemClickListener(this.getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
         public void onItemClick(View itemView, int position) {
         }
      }));
      this.mResultsLV.addOnScrollListener(new RecyclerView.OnScrollListener() {
         // Applies the hideToolBar flag, which onScrolled sets, whenever the scroll state changes.
         public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            androidx.appcompat.app.ActionBar supportActionBar = ExamsFragment.this.resultsListVC.getSupportActionBar();
            if (supportActionBar != null) {
               if (ExamsFragment.this.resultsListVC.hideToolBar) {
                  supportActionBar.hide();
               } else {
                  supportActionBar.show();
               }
            }

         }

         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // A downward move of more than 20 px flags the toolbar as hidden, and an upward move
            // of more than 5 px flags it as shown. Moves in between leave the flag as it is.
            if (dy > 20) {
               ((ResultsListVC)ExamsFragment.this.getActivity()).hideToolBar = true;
            } else if (dy < -5) {
               ((ResultsListVC)ExamsFragment.this.getActivity()).hideToolBar = false;
            }

            if (dy > 0) {
               ExamsFragment.this.visibleItemCount = ExamsFragment.this.linearLayoutManager.getChildCount();
               ExamsFragment.this.totalItemCount = ExamsFragment.this.linearLayoutManager.getItemCount();
               ExamsFragment.this.pastVisiblesItems = ExamsFragment.this.linearLayoutManager.findFirstVisibleItemPosition();
               // Example: 8 visible children, first visible position 17 and 25 items in total give
               // 8 + 17 >= 25, which triggers a load. Clearing isMoreResults first stops later
               // scroll events from starting duplicate loads.
               if (ExamsFragment.this.isMoreResults && ExamsFragment.this.visibleItemCount + ExamsFragment.this.pastVisiblesItems >= ExamsFragment.this.totalItemCount) {
                  ExamsFragment.this.isMoreResults = false;
                  Logger.v("...", "Last Item Wow !");
                  ExamsFragment.this.getResultsListFromServer(true);
               }
            }

         }
      });
      this.mSwipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipe_refresh_layout);
      this.mSwipeRefreshLayout.setColorSchemeResources(R.color.Picton_Blue_light, R.color.tab_indicator);
      this.mSwipeRefreshLayout.setOnRefreshListener(this);
      Logger.e(this.TAG, this.mSwipeRefreshLayout + "");
      // Only the tab for the currently selected region loads here; the other tabs wait for their
      // broadcast.
      UniversityVO currentRegion = resultsListVC.mUserCurrentSelectedRegion;
      if (currentRegion != null && this.universityVO != null) {
         if (this.universityVO.regionId.equals(currentRegion.regionId)) {
            this.getResultsListFromServer(true);
         }
      }

   }
}
