/*
 * Shows one notification in detail: a scrolling title in the action bar, an HTML description in a
 * WebView, a horizontal image strip, a files button and a read-more button. onCreate sets up the
 * banner ads, then either renders a NotificationVO passed in the intent or fetches one from the
 * Firestore "notifications" collection by id. Both paths end in loadNotificationDetail, which
 * stores the object in mNotificationVO for the buttons, the files dialog and sharing.
 * Interstitials are requested only for certain launch routes and are throttled by a remote-config
 * interval. Leaving through back, or after an interstitial closes, goes to LandingActivity.
 */
package com.app.university.updates.controller.notifications;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.university.updates.AppController;
import com.app.university.updates.FCMIntentService;
import com.app.university.updates.LandingActivity;
import com.app.university.updates.R;
import com.app.university.updates.SplashScreen;
import com.app.university.updates.adapter.NDImagesAdapter;
import com.app.university.updates.model.NotificationVO;
import com.app.university.updates.services.AdLoader;
import com.app.university.updates.services.FANNativeAdListener;
import com.app.university.updates.thirdparty.ImageFullScreenActivity;
import com.app.university.updates.utils.CommonUtilities;
import com.app.university.updates.utils.Logger;
import com.app.university.updates.utils.RecyclerItemClickListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

public class NotificationDetailA extends AppCompatActivity implements View.OnClickListener {

	private static final String TAG = "NotificationDetailA";
	public static final String UA_FILE_PATH = "/uniupdates/";
	public static final String UA_FOLDER_PATH = "/uniupdates";
	public static final String UA_FILE_NAME_PDF_EXTENSION = ".pdf";

	private com.google.android.gms.ads.AdView mAdView;
	private WebView ndescription;
	private TextView tv_title;
	private Button mFiles, readmoreURL;
	private com.google.android.gms.ads.InterstitialAd interstitialAd;
	/**
	 * Assigned only in loadNotificationDetail, so it stays null until a notification has been
	 * rendered; onClick and the share action check for that.
	 */
	private NotificationVO mNotificationVO;
	private InterstitialAd fanInterstitialAd;
	/**
	 * Created only when the remote-config banner flag is on, otherwise null; it is still handed to
	 * AdLoader and checked for null in onDestroy.
	 */
	private AdView fanAdView;
	/**
	 * Minimum gap in milliseconds between interstitial impressions, read from remote config in
	 * onCreate and compared in loadInterstitial.
	 */
	private long fullScreenAdTimeLimit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_details);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		try {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				getWindow().setStatusBarColor(getResources().getColor(R.color.Pacific_Blue_dark));
			}

			mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);

			// The remote-config flag chooses between a FAN banner placed in fan_banner_container
			// and a FAN native banner handled by FANNativeAdListener. The Google banner below is
			// requested in both cases, with AdLoader as its listener.
			if (AppController.getInstance().getFirebaseRemoteConfig().getBoolean("is_fan_banner_ad")) {
				fanAdView = new AdView(this, getString(R.string.fan_ad_unit_id), AdSize.BANNER_HEIGHT_50);
				// Find the Ad Container
				LinearLayout adContainer = (LinearLayout) findViewById(R.id.fan_banner_container);
				// Add the ad view to your activity layout
				adContainer.addView(fanAdView);
			} else {
				// Request an ad
				NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fan_native_ad_unit_id));
				nativeBannerAd.loadAd(
						nativeBannerAd.buildLoadAdConfig().withAdListener(new FANNativeAdListener(this, nativeBannerAd)).build());
			}
			mAdView.setAdListener(new AdLoader(this, mAdView, fanAdView));
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);

			// With no extras there is nothing to show, so the title view, the WebView and the
			// button listeners are never set up and only the banners remain.
			if (getIntent().getExtras() == null) {
				return;
			}

			// Read before any loadFullscreenAd call below, because loadInterstitial compares
			// elapsed time against this limit.
			fullScreenAdTimeLimit = AppController.getInstance().getFirebaseRemoteConfig().getLong("full_screen_ad_time");

			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setDisplayShowCustomEnabled(true);

			// The title goes in a custom TextView so long titles can scroll. setSelected(true) is
			// what starts the marquee, and a repeat limit of -1 keeps it scrolling indefinitely.
			tv_title = new TextView(this);
			tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			tv_title.setSingleLine(true);
			tv_title.setSelected(true);
			tv_title.setMarqueeRepeatLimit(-1);
			tv_title.setHorizontallyScrolling(true);
			tv_title.setGravity(Gravity.CENTER);
			tv_title.setTextColor(Color.WHITE);
			tv_title.setTextSize(18);

			getSupportActionBar().setCustomView(tv_title);

			ndescription = (WebView) findViewById(R.id.tv_nd_desc);
			readmoreURL = (Button) findViewById(R.id.tv_read_more);
			readmoreURL.setOnClickListener(this);
			mFiles = (Button) findViewById(R.id.tv_files);
			mFiles.setOnClickListener(this);

			Intent intent = getIntent();
			// A parcelled notification is used as is; the id, u_id and c_id extras are only a
			// fallback for fetching it from Firestore.
			NotificationVO notificationVO = intent.getParcelableExtra("INTENT_KEY_NOTIFICATION");
			String docId = intent.getExtras().getString("id");
			String uId = intent.getExtras().getString("u_id");
			String cId = intent.getExtras().getString("c_id");
			String from = intent.getStringExtra("FROM");

			// Launches from the splash screen request an interstitial here. The chain below does
			// the same for push launches and for the "NotificationDetail" action, where every
			// extra is also logged and the ids are read again.
			if (!TextUtils.isEmpty(from) && from.equals(SplashScreen.class.getSimpleName())) {
				loadFullscreenAd();
			}
			if (!TextUtils.isEmpty(from) && from.equals(FCMIntentService.class.getSimpleName())) {
				loadFullscreenAd();
			} else if (intent.getAction() != null && intent.getAction().equals("NotificationDetail")) {
				loadFullscreenAd();

				Set<String> keys = getIntent().getExtras().keySet();
				for (String key : keys) {
					Logger.d(TAG, "Key: " + key + " Value: " + getIntent().getExtras().get(key));
				}
				docId = intent.getExtras().getString("id");
				uId = intent.getExtras().getString("u_id");
				cId = intent.getExtras().getString("c_id");
			}

			if (notificationVO != null) {
				loadNotificationDetail(notificationVO);
			} else {
				downloadNotification(docId, uId, cId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.notification_detail, menu);
		return true;
	}

	/**
	 * Does nothing for an empty docId, so no loader is shown in that case. Otherwise it shows a
	 * loader, fetches the document, maps it to NotificationVO, sets serverId from the document id,
	 * and renders it through loadNotificationDetail.
	 */
	private void downloadNotification(final String docId, final String uId, final String cId) {
		if (!TextUtils.isEmpty(docId)) {
			FirebaseFirestore mDatabase = FirebaseFirestore.getInstance();
			CommonUtilities.starProgressLoader(NotificationDetailA.this, "", "Loading...");

			mDatabase.collection("notifications").document(docId).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
				@Override
				public void onComplete(Task<DocumentSnapshot> task) {
					if (task.isSuccessful()) {
						DocumentSnapshot document = task.getResult();
						if (document != null) {
							NotificationVO notificationVO = document.toObject(NotificationVO.class);
							// For a document that does not exist, toObject returns null, so
							// nothing is rendered, although the loader is still stopped.
							if (notificationVO != null) {
								notificationVO.serverId = document.getId();
								// Both ids must be non-empty to replace the stored ones. For
								// example, a u_id with an empty c_id leaves both values from the
								// document unchanged.
								if (!TextUtils.isEmpty(uId) && !TextUtils.isEmpty(cId)) {
									notificationVO.universityId = uId;
									notificationVO.courseId = cId;
								}
								Logger.d(TAG, document.getId() + " => " + document.getData());
								loadNotificationDetail(notificationVO);
							}
						}
					} else {
						// A failure with a message is shown in a dialog, but only while the
						// activity is not finishing, so no dialog is attached to a closing window;
						// without a message, a generic toast is shown.
						if (!TextUtils.isEmpty(task.getException().getMessage())) {
							if (!isFinishing()) {
								CommonUtilities.showAlertDialog(NotificationDetailA.this, "", task.getException().getMessage());
							}
						} else {
							Toast.makeText(getApplicationContext(), "Opps! Something went wrong!", Toast.LENGTH_SHORT).show();
						}
						Logger.d(TAG, Objects.requireNonNull(task.getException()).getLocalizedMessage());
					}
					// Runs after both success and failure, so the loader started above is always
					// dismissed once the task completes.
					CommonUtilities.stopProgressLoader();
				}
			});
		}
	}

	/**
	 * Dialog that lists the files of the notification passed in its arguments under the same key
	 * the activity uses, and opens the one picked.
	 */
	public static class SelectFileDailog extends DialogFragment {

		@Override
		public void onDismiss(DialogInterface dialog) {
			super.onDismiss(dialog);
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {

			final NotificationVO mNotificationVO = getArguments().getParcelable("INTENT_KEY_NOTIFICATION");

			// Labels are positional rather than file names. With three files the list reads File 1
			// to File 3, and picking "File 2" opens files.get(1).
			ArrayList<String> fileList = new ArrayList<>();
			if (mNotificationVO != null && mNotificationVO.files != null) {
				for (int i = 0; i < mNotificationVO.files.size(); i++) {
					fileList.add("File " + (i + 1));
				}
			}

			CharSequence[] files = fileList.toArray(new CharSequence[fileList.size()]);

			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle("Choose a file");
			// The positive button is labelled Cancel and only dismisses the dialog.
			builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// positive button logic
					dialog.dismiss();
				}
			});
			builder.setItems(files, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					final String url = mNotificationVO.files.get(which);
					// URLs with the storage prefix open in ImageFullScreenActivity with the title
					// and read-more link; any other URL goes to whatever app handles ACTION_VIEW.
					// If nothing resolves, the tap does nothing.
					if (url.startsWith("https://firebasestorage.googleapis.com/v0/b/" + "sample-project.example")) {
						Intent intent = new Intent(getContext(), ImageFullScreenActivity.class).putExtra("url_key", url)
								.putExtra("title", mNotificationVO.title).putExtra("readmore", mNotificationVO.readmore);
						if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
							startActivity(intent);
						}
					} else {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
							startActivity(intent);
						}
					}
				}
			});
			return builder.create();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_read_more:
				if (mNotificationVO != null && !TextUtils.isEmpty(mNotificationVO.readmore)) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					String readmore = mNotificationVO.readmore;
					if (!readmore.startsWith("http://") && !readmore.startsWith("https://")) {
						readmore = "http://" + readmore;
					}
					intent.setData(Uri.parse(readmore));
					if (intent.resolveActivity(getPackageManager()) != null) {
						startActivity(intent);
					}
				} else {
					CommonUtilities.showToast(getApplicationContext(), getString(R.string.oops_something_went_wrong));
				}
				break;

			case R.id.tv_files:
				// Any earlier dialog with the same tag is removed in the same transaction, so only
				// one file chooser is ever showing. The transaction goes on the back stack so that
				// popping it removes the dialog.
				if (mNotificationVO != null) {
					FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
					Fragment prev = getSupportFragmentManager().findFragmentByTag("selectfiledailog");
					if (prev != null) {
						ft.remove(prev);
					}
					ft.addToBackStack(null);
					// Create and show the dialog.
					SelectFileDailog selectFileDailog = new SelectFileDailog();
					Bundle args = new Bundle();
					args.putParcelable("INTENT_KEY_NOTIFICATION", mNotificationVO);
					selectFileDailog.setArguments(args);
					selectFileDailog.show(ft, "selectfiledailog");
				} else {
					Toast.makeText(getApplicationContext(), "Oops! Something went wrong. Please try again!!", Toast.LENGTH_LONG).show();
				}
				break;

		}
	}

	/**
	 * Does nothing for null. Otherwise it saves the object, sets the title, description, images,
	 * files and read-more views in that order, and prints any exception, which can leave part of
	 * the screen filled. It relies on the views created in onCreate.
	 */
	private void loadNotificationDetail(final NotificationVO notificationVO) {
		try {
			if (notificationVO != null) {
				mNotificationVO = notificationVO;
				if (notificationVO.title != null) {
					// Titles are parsed as HTML, so markup in them is rendered instead of shown as
					// raw tags.
					tv_title.setText(Html.fromHtml(notificationVO.title));
				}
				if (notificationVO.description != null) {
					// The description fragment is wrapped in a full HTML document with a UTF-8
					// meta tag, matching the charset given to loadData.
					String htmlString = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" + "<html>" + "<head>"
							+ "<meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" />" + "<head>" + "<body>"
							+ notificationVO.description + "</body>" + "</html>";
					ndescription.getSettings().setDomStorageEnabled(true);
					ndescription.getSettings().setLoadWithOverviewMode(true);
					ndescription.getSettings().setAppCachePath("/data/data/" + getPackageName() + "/cache");
					ndescription.getSettings().setAllowFileAccess(false);
					ndescription.getSettings().setAppCacheEnabled(true);
					ndescription.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
					ndescription.loadData(htmlString, "text/html; charset=utf-8", "UTF-8");
					// Every link tap is handled by the app, and both branches return true, so the
					// WebView itself never navigates away. Links on the image host's http or https
					// prefix open in ImageFullScreenActivity; all others are sent to an external
					// app.
					ndescription.setWebViewClient(new WebViewClient() {
						@Override
						public boolean shouldOverrideUrlLoading(WebView view, String url) {
							Intent intent;
							if (url.startsWith("http://i.imgur.com/") || url.startsWith("https://i.imgur.com/")) {
								intent = new Intent(NotificationDetailA.this, ImageFullScreenActivity.class).putExtra("url_key", url)
										.putExtra("title", notificationVO.title).putExtra("readmore", notificationVO.readmore);
							} else {
								intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							}
							if (intent.resolveActivity(getPackageManager()) != null) {
								startActivity(intent);
								return true;
							}
							return true;
						}
					});
					// The loader is started on every progress update and stopped once progress
					// reaches 100.
					ndescription.setWebChromeClient(new WebChromeClient() {
						@Override
						public void onProgressChanged(WebView view, int progress) {
							CommonUtilities.starProgressLoader(NotificationDetailA.this, "", getResources().getString(R.string.loading));
							if (progress == 100) {
								CommonUtilities.stopProgressLoader();
							}
						}
					});
				}

				RecyclerView rv_nd_images = (RecyclerView) findViewById(R.id.rv_nd_images);
				ArrayList<String> images = notificationVO.images;
				// Images appear in a horizontal strip, and tapping position n opens images.get(n)
				// full screen with the title and read-more link.
				if (images != null && !images.isEmpty()) {
					rv_nd_images.setVisibility(View.VISIBLE);
					rv_nd_images.setHasFixedSize(true);
					rv_nd_images.setItemAnimator(new DefaultItemAnimator());
					LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
					rv_nd_images.setLayoutManager(linearLayoutManager);
					NDImagesAdapter ndImagesAdapter = new NDImagesAdapter(this, notificationVO.images);
					rv_nd_images.setAdapter(ndImagesAdapter);
					rv_nd_images.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
						@Override
						public void onItemClick(View view, int position) {
							Intent intent = new Intent(NotificationDetailA.this, ImageFullScreenActivity.class);
							intent.putExtra("url_key", notificationVO.images.get(position)).putExtra("readmore", notificationVO.readmore);
							intent.putExtra("title", notificationVO.title);
							startActivity(intent);
						}
					}));
				} else {
					rv_nd_images.setVisibility(View.GONE);
				}
				if (notificationVO.files != null && !notificationVO.files.isEmpty()) {
					// The label shows the count, for example two files give "FILES (2) ".
					mFiles.setText("FILES (" + notificationVO.files.size() + ") ");
					mFiles.setVisibility(View.VISIBLE);
					// A single file of type 2 or 3 without description is opened directly
					if (TextUtils.isEmpty(notificationVO.description) && (notificationVO.type == 2 || notificationVO.type == 3) && notificationVO.files.size() == 1) {
						String url = notificationVO.files.get(0);
						Intent intent;
						// In this case the FROM extra is passed along as well, together with the
						// title and read-more link.
						if (url.startsWith("https://firebasestorage.googleapis.com/v0/b/" + "sample-project.example")) {
							intent = new Intent(NotificationDetailA.this, ImageFullScreenActivity.class).putExtra("url_key", url)
									.putExtra("FROM", getIntent().getStringExtra("FROM")).putExtra("title", notificationVO.title)
									.putExtra("readmore", notificationVO.readmore);
						} else {
							intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						}
						// Once the file opens, this screen is left: a loaded interstitial is shown
						// if there is one, otherwise the activity finishes.
						if (intent.resolveActivity(getPackageManager()) != null) {
							startActivity(intent);
							if (interstitialAd != null && interstitialAd.isLoaded()) {
								showInterstitial();
							} else {
								finish();
							}
						}
					}
				} else {
					mFiles.setVisibility(View.GONE);
				}
				// The read-more button is shown only when there is a link to open.
				if (!TextUtils.isEmpty(notificationVO.readmore)) {
					readmoreURL.setVisibility(View.VISIBLE);
				} else {
					readmoreURL.setVisibility(View.GONE);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent == null || intent.getExtras() == null) {
			return;
		}
		Logger.e(intent.getExtras().toString());

		String docId = intent.getStringExtra("id");
		String uId = intent.getStringExtra("u_id");
		String cId = intent.getStringExtra("c_id");
		NotificationVO notificationVO = intent.getParcelableExtra("INTENT_KEY_NOTIFICATION");
		if (notificationVO != null) {
			loadFullscreenAd();
			loadNotificationDetail(notificationVO);
		} else if (!TextUtils.isEmpty(docId)) {
			loadFullscreenAd();
			downloadNotification(docId, uId, cId);
		}
	}

	@Override
	public void onBackPressed() {
		try {
			if (CommonUtilities.isConnectingToInternet(getApplicationContext()) && interstitialAd != null) {
				showInterstitial();
			} else {
				if (getIntent().hasExtra("FROM") && Objects.requireNonNull(getIntent().getStringExtra("FROM"))
						.equals(SplashScreen.class.getSimpleName())) {
					Intent intent = new Intent(getApplicationContext(), LandingActivity.class);
					intent.putExtra("FROM", SplashScreen.class.getSimpleName());
					startActivity(intent);
					finish();
				} else {
					super.onBackPressed();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only dismissal acts: like the Google ad's onAdClosed, it opens LandingActivity with
	 * CLEAR_TOP and finishes. The other callbacks only log.
	 */
	private InterstitialAdListener fanInterstitialAdListener = new InterstitialAdListener() {
		@Override
		public void onInterstitialDisplayed(Ad ad) {
			// Interstitial displayed callback
			Logger.e("Interstitial ad displayed.");
		}

		@Override
		public void onInterstitialDismissed(Ad ad) {
			// Interstitial dismissed callback
			Logger.e("Interstitial ad dismissed.");
			startActivity(new Intent(getApplicationContext(), LandingActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			finish();
		}

		@Override
		public void onError(Ad ad, AdError adError) {
			// Ad error callback
			Logger.e("Interstitial ad failed to load: " + adError.getErrorMessage());
		}

		@Override
		public void onAdLoaded(Ad ad) {
			// Interstitial ad is loaded and ready to be displayed
			Logger.e("Interstitial ad is loaded and ready to be displayed!");
		}

		@Override
		public void onAdClicked(Ad ad) {
			// Ad clicked callback
			Logger.e("Interstitial ad clicked!");
		}

		@Override
		public void onLoggingImpression(Ad ad) {
			// Ad impression logged callback
			Logger.e("Interstitial ad impression logged!");
		}

	};

	/**
	 * Each call creates new Google and FAN interstitials that replace earlier ones. The Google ad
	 * is requested first through loadInterstitial, and the FAN ad loads only when that request
	 * fails.
	 */
	private void loadFullscreenAd() {
		try {
			interstitialAd = new com.google.android.gms.ads.InterstitialAd(NotificationDetailA.this);
			interstitialAd.setAdUnitId(getResources().getString(R.string.interstitials_ad_unit_id));

			// Request an ad
			fanInterstitialAd = new InterstitialAd(this, getString(R.string.fan_interstitials_ad_unit_id));

			interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
				@Override
				public void onAdClosed() {
					startActivity(new Intent(getApplicationContext(), LandingActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
					finish();
				}

				@Override
				public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
					super.onAdFailedToLoad(loadAdError);
					Logger.e("onAdFailedToLoad--> " + loadAdError.getMessage());
					// Fallback: the FAN interstitial is loaded only after the Google ad fails, so
					// showInterstitial can use whichever one is ready.
					fanInterstitialAd.loadAd(fanInterstitialAd.buildLoadAdConfig().withAdListener(fanInterstitialAdListener).build());
				}

				@Override
				public void onAdLoaded() {

				}
			});
			loadInterstitial();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadInterstitial() {
		try {
			// Throttles requests using the last impression time saved by showInterstitial. With a
			// 600000 ms limit and an ad shown 240000 ms ago, the difference is below the limit, so
			// no request is made and isLoaded stays false.
			long fullScreenAdImpressionTime = CommonUtilities.getLongValueFromSharedPref(this, "pref_check_interstitial");
			long diffMillis = System.currentTimeMillis() - fullScreenAdImpressionTime;

			if (diffMillis < fullScreenAdTimeLimit) {
				return;
			}

			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Expects loadFullscreenAd to have created both ad objects, which is why callers check
	 * interstitialAd first. The Google ad is preferred over the FAN ad. The impression time is
	 * saved only when an ad is shown, and the activity then stays until the ad's close callback.
	 * Otherwise it goes to LandingActivity and finishes.
	 */
	public void showInterstitial() {
		try {
			if (CommonUtilities.isConnectingToInternet(getApplicationContext())) {
				if (interstitialAd.isLoaded() || fanInterstitialAd.isAdLoaded()) {
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();
					} else {
						fanInterstitialAd.show();
					}
					CommonUtilities.putLongValueFromSharedPref(this, "pref_check_interstitial", System.currentTimeMillis());
					return;
				} else {
					startActivity(new Intent(getApplicationContext(), LandingActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}
			} else {
				startActivity(new Intent(getApplicationContext(), LandingActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			}
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The up arrow runs the same path as back, so the interstitial and landing logic apply
			// to it too.
			onBackPressed();
			return true;
		} else if (item.getItemId() == R.id.btn_share) {

			// Nothing can be shared before a notification is loaded.
			if (mNotificationVO == null) {
				return true;
			}
			// The shared text is the title, the read-more link and the store links, sent as plain
			// text through a chooser.
			String shareBody = mNotificationVO.title + ". \tDetails\t@\t" + mNotificationVO.readmore + "\n" + " \nAndroid App @ http://www"
					+ ".android.sample-app" + ".example \n \n IOS App @ http://www.ios.sample-app.example";
			Intent sharingIntent = new Intent();
			sharingIntent.setAction(Intent.ACTION_SEND);
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			sharingIntent.setType("text/plain");
			if (sharingIntent.resolveActivity(getPackageManager()) != null) {
				startActivity(Intent.createChooser(sharingIntent, "Share by"));
			}
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The Google banner follows the activity lifecycle; mAdView is looked up at the start of
		// onCreate, before the early return.
		mAdView.resume();
	}

	@Override
	protected void onPause() {
		mAdView.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mAdView.destroy();
		// The FAN banner and interstitial exist only if created earlier, so each is released only
		// when it is non-null.
		if (fanAdView != null) {
			fanAdView.destroy();
		}
		if (fanInterstitialAd != null) {
			fanInterstitialAd.destroy();
		}
		super.onDestroy();
	}

}
