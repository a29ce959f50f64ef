/*
 * Shows a splash layout and, 3000 ms after each resume, routes the user to the next screen. The
 * handler reads the launch extras first. A notification with an id opens the notification detail
 * screen. A force_selection flag clears the saved course selection before the registration check
 * runs. doGCMStuff navigates at once when a registration id is stored; otherwise it fetches an FCM
 * token and navigates only after the server accepts it. navigateToNext refreshes remote config,
 * clears cached ad-bearing data when ad settings changed, and opens the course picker or the
 * landing screen. onCreate keeps subscribing to the "uu_all" topic until one attempt succeeds.
 */
package com.app.university.updates;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.app.university.updates.R;
import com.app.university.updates.controller.RegionsNCoursesActivity;
import com.app.university.updates.controller.notifications.NotificationDetailA;
import com.app.university.updates.locaDB.DBUtil;
import com.app.university.updates.utils.CommonUtilities;
import com.app.university.updates.utils.Logger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class SplashScreen extends Activity {

	static final String TAG = SplashScreen.class.getSimpleName();
	private static final long SPLASHTIME = 3000;
	/**
	 * Passed as the request code of the Play services error dialog shown by checkPlayServices.
	 */
	final private static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	private static final int STOPSPLASH = 0;

	/**
	 * A Handler built with no Looper binds to the looper of the thread that creates the activity,
	 * so handleMessage runs on the UI thread and may start activities directly.
	 */
	private final Handler splashHandler = new Handler() {
		/*
		 * (non-Javadoc)
		 * 
		 * @see android.os.Handler#handleMessage(android.os.Message)
		 */
		@Override
		public void handleMessage(Message msg) {
			// Only STOPSPLASH triggers routing; any other message code just reaches the
			// superclass.
			if (msg.what == STOPSPLASH) {
				Intent intent = getIntent();
				// A plain launcher start carries no extras and goes straight to the registration
				// check.
				if (intent != null && intent.getExtras() != null) {
					Bundle bundle = intent.getExtras();
					for (String key : bundle.keySet()) {
						Logger.d("Key: " + key + " Value: " + bundle.get(key));
					}
					// Only extras whose "from" equals the sender literal or starts with "/topics/"
					// count as a notification launch; any other extras fall through to doGCMStuff.
					if (intent.hasExtra("from") && (
							intent.getStringExtra("from").equals("YOUR_SENDER_ID")
									||
							intent.getStringExtra("from").startsWith("/topics/")
					)
					) {
						// A non-empty "id" opens the detail screen; u_id and c_id are forwarded
						// even when absent, as null. finish() keeps the splash off the back stack,
						// and the finishing check in navigateToNext depends on it.
						if (intent.hasExtra("id") && !TextUtils.isEmpty(intent.getStringExtra("id"))) {
							Intent msgIntent = new Intent(SplashScreen.this,
									NotificationDetailA.class);
							msgIntent.putExtra("id", intent.getStringExtra("id"));
							msgIntent.putExtra("u_id", intent.getStringExtra("u_id"));
							msgIntent.putExtra("c_id", intent.getStringExtra("c_id"));
							msgIntent.putExtra("FROM", SplashScreen.class.getSimpleName());
							startActivity(msgIntent);
							finish();
						} else {
							// The flag arrives as a String: "true" in any letter case parses to
							// true, anything else, including null, to false. Once
							// is_user_selected_courses is false, navigateToNext always opens
							// RegionsNCoursesActivity.
							if (intent.hasExtra("force_selection") && Boolean.parseBoolean(
									intent.getStringExtra("force_selection"))) {
								CommonUtilities.putBoolvalueFromSharedPref(getApplicationContext(),
										"is_user_selected_courses", false);
								CommonUtilities.putBoolvalueFromSharedPref(getApplicationContext(),
										"pref_check_app_update", false);
								DBUtil.getInstance(getApplicationContext())
										.deleteSelectedRegionsAndCourses();
							}
							doGCMStuff();
						}
					} else {
						doGCMStuff();
					}
				} else {
					doGCMStuff();
				}
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Checks that Google Play services is available. If it isn't, shows the
	 * resolution dialog when the error is resolvable, otherwise finishes.
	 */
	private boolean checkPlayServices() {
		// Returns true only on SUCCESS. A recoverable error shows the dialog and keeps the
		// activity open; an unrecoverable one shows a toast and finishes. Both return false, so no
		// token is requested.
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				GooglePlayServicesUtil.getErrorDialog(resultCode, this, PLAY_SERVICES_RESOLUTION_REQUEST)
						.show();
			} else {
				CommonUtilities.showToast(getApplicationContext(), "This device is not supported.");
				Logger.i(TAG, "This device is not supported.");
				finish();
			}
			return false;
		}
		return true;
	}

	/**
	 * An empty stored id means no registration yet, and getGCMRegId must return a non-null string
	 * because isEmpty is called on it. When offline and unregistered, only a toast is shown and
	 * the splash stays on screen.
	 */
	private void doGCMStuff() {

		String regId = CommonUtilities.getGCMRegId(getApplicationContext(), "registration_id");
		boolean isRegistered = !regId.isEmpty();

		boolean isConnected = CommonUtilities.isConnectingToInternet(getApplicationContext());

		if (!isRegistered) { // checking if already registered
			if (isConnected) {// checking connectivity

				if (checkPlayServices()) {
					getFCMToken();
				}
			} else {
				CommonUtilities.showToast(getApplicationContext(), "No internet Connection");
			}
		} else {
			Logger.e(TAG, "GCM_REG_ID-->" + regId);
			navigateToNext();
		}
	}

	/**
	 * Asynchronous: navigation happens only if the token task succeeds and
	 * sendRegistrationToServer returns exactly "SUCCESS". Any other outcome leaves the splash
	 * open.
	 */
	private void getFCMToken() {
		FirebaseInstanceId.getInstance()
				.getInstanceId()
				.addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
					@Override
					public void onComplete(Task<InstanceIdResult> task) {
						if (!task.isSuccessful()) {
							Logger.w(TAG, "getInstanceId failed " + task.getException());
							return;
						}

						// Get the Instance ID token
						String token = task.getResult().getToken();
						if (CommonUtilities.sendRegistrationToServer(token, SplashScreen.this)
								.equals("SUCCESS")) {
							navigateToNext();
						}
						String msg = String.format("InstanceID Token: %s", token);
						Logger.d(TAG, msg);
					}
				});
	}

	private void navigateToNext() {
		// The three values are read before fetch() so they can be compared with the values
		// produced by activation.
		final FirebaseRemoteConfig firebaseRemoteConfig = AppController.getInstance().getFirebaseRemoteConfig();

		final long localAdsPer = firebaseRemoteConfig.getLong("native_ad_per");
		final long localAdsPerSyllabus = firebaseRemoteConfig.getLong("native_ad_per_syllabus");
		final boolean localShowAdsInSyllabus = firebaseRemoteConfig.getBoolean("show_native_ads_in_syllabus");

		// With a 3600-second expiry, a fetch made within an hour of the last successful one can be
		// answered from the cached values.
		long cacheExpiration = 3600;  // 1 hour in seconds.
		firebaseRemoteConfig.fetch(cacheExpiration)
				.addOnCompleteListener(new OnCompleteListener<Void>() {
					@Override
					public void onComplete(Task<Void> fetchTask) {
						if (fetchTask.isSuccessful()) {
							Logger.e("Fetch Success");
							firebaseRemoteConfig.activate()
									.addOnCompleteListener(new OnCompleteListener<Boolean>() {
										@Override
										public void onComplete(Task<Boolean> activateTask) {
											if (activateTask.isSuccessful()) {
												// A changed native_ad_per drops the tables that hold
												// ad-interleaved data, so they are rebuilt with the
												// new spacing.
												if (localAdsPer != firebaseRemoteConfig.getLong("native_ad_per")) {
													DBUtil.getInstance(getApplicationContext()).deleteAdsContainedTables();
												}
												boolean remoteShowAdsInSyllabus = firebaseRemoteConfig.getBoolean("show_native_ads_in_syllabus");
												// True when the show flag flipped or the syllabus
												// spacing changed. For example, local true and
												// remote false deletes all syllabus branches, since
												// both filter arguments are null.
												if ((!localShowAdsInSyllabus && remoteShowAdsInSyllabus)
														|| (localShowAdsInSyllabus && !remoteShowAdsInSyllabus)
														|| localAdsPerSyllabus != firebaseRemoteConfig.getLong("native_ad_per_syllabus")) {
													DBUtil.getInstance(getApplicationContext()).deleteSyllabusBranches(null, null);
												}
											}
										}
									});
						} else {
							Logger.e("Fetch Failed");
						}
						// Routing runs whether or not the fetch succeeded, and it does not wait
						// for activate() to finish. If the activity was destroyed or finished
						// earlier, by back press or a notification route, it stops here.
						// isDestroyed() needs API 17.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
							return;
						}

						if (SplashScreen.this.isFinishing()) {
							return;
						}
						Intent intent;
						boolean isUserSelectedCourses;
						isUserSelectedCourses = CommonUtilities
								.getBoolvalueFromSharedPref(SplashScreen.this.getApplicationContext(),
										"is_user_selected_courses");
						boolean currAppVersionLaterThanSavedAppVersion = false;
						currAppVersionLaterThanSavedAppVersion = CommonUtilities.getBoolvalueFromSharedPref(getApplicationContext(), "pref_check_app_update");
						// Equivalent to !isUserSelectedCourses ||
						// !currAppVersionLaterThanSavedAppVersion. LandingActivity opens only when
						// both preferences are true; for example, selected=true and update=false
						// opens RegionsNCoursesActivity.
						if ((isUserSelectedCourses && !currAppVersionLaterThanSavedAppVersion) || !isUserSelectedCourses) {
							intent = new Intent(getApplicationContext(), RegionsNCoursesActivity.class);
							intent.putExtra("FROM", SplashScreen.class.getSimpleName());
							intent.setAction("PC_NOTIFICATIONS");
						} else {
							intent = new Intent(getApplicationContext(), LandingActivity.class);
							intent.putExtra("FROM", SplashScreen.class.getSimpleName());
						}
						startActivity(intent);
						finish();
					}
				});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The superclass finishes the activity; removing the message also stops a pending delayed
		// route from firing after the user leaves.
		splashHandler.removeMessages(STOPSPLASH);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash_screen);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			getWindow().setStatusBarColor(getResources().getColor(R.color.Pacific_Blue_dark));
		}

		if (!CommonUtilities.getBoolvalueFromSharedPref(getApplicationContext(), "is_subscribed_to_app_uu_free")) {
			FirebaseMessaging.getInstance().subscribeToTopic("uu_all")
					.addOnCompleteListener(new OnCompleteListener<Void>() {
						@Override
						public void onComplete(Task<Void> task) {
							CommonUtilities.putBoolvalueFromSharedPref(getApplicationContext(), "is_subscribed_to_app_uu_free", task.isSuccessful());
						}
					});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Any extras on a new intent open the detail screen directly, without the "from" and "id"
		// checks the handler applies, so the forwarded values may be null.
		if (intent != null && intent.getExtras() != null) {
			Logger.e(intent.getExtras().toString());
			Bundle bundle = intent.getExtras();
			for (String key : bundle.keySet()) {
				Logger.d("Key: " + key + " Value: " + bundle.get(key));
			}
			Intent msgIntent = new Intent(this, NotificationDetailA.class);
			msgIntent.putExtra("id", intent.getStringExtra("id"));
			msgIntent.putExtra("u_id", intent.getStringExtra("u_id"));
			msgIntent.putExtra("c_id", intent.getStringExtra("c_id"));
			msgIntent.putExtra("FROM", SplashScreen.class.getSimpleName());
			startActivity(msgIntent);
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Message msg = new Message();
		msg.what = STOPSPLASH;
		// Every resume replaces any pending message with one 3000 ms after the resume.
		splashHandler.removeMessages(STOPSPLASH);
		splashHandler.sendMessageDelayed(msg, SPLASHTIME);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// A stopped or finished splash does not route; onResume posts the message again.
		splashHandler.removeMessages(STOPSPLASH);
	}

}
