/*
 * Serves as the process-wide Application object, reached through a static instance assigned in
 * onCreate. It lazily builds one Volley request queue and image loader, and it tags requests so
 * they can be cancelled by tag. Start-up configures Firestore, the ad network helper and Remote
 * Config, and Remote Config flags then drive an optional Play Store update dialog. The remaining
 * helpers send selection, view and custom events and user properties through Firebase Analytics.
 */
package com.app.university.updates;

import androidx.multidex.MultiDex;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.javiersantos.appupdater.objects.Update;

import com.app.university.updates.model.CourseVO;
import com.app.university.updates.utils.AudienceNetworkInitializeHelper;
import com.app.university.updates.utils.Logger;
import com.app.university.updates.utils.LruBitmapCache;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/**
 * Maintains the lifecycle of the Application object in the form of a singleton Container.
 */
public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();

    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * Holds the running Application and is assigned in onCreate, so getInstance returns null to
     * any caller that runs earlier.
     */
    private static AppController mInstance;

    /**
     * Singleton way of creating instance
     * @return instance of AppController
     */
    public static synchronized AppController getInstance(){
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Requests added without a tag get TAG, so cancelPendingRequests(TAG) cancels them
        // together with any request explicitly tagged TAG.
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before onCreate, so that classes in secondary dex files
        // can be loaded on devices without native multidex support.
        MultiDex.install(this);
    }

    /**
     * Cancels all pending requests by the specified TAG, it is important
     * to specify a TAG so that the pending/ongoing requests can be cancelled.
     *
     * @param tag
     */
    public void cancelPendingRequests(Object tag) {
        // Before the first request the queue does not exist yet, so there is nothing to cancel and
        // the call does nothing.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    public void checkAppUpdate(Context backgroundContext){
        // Needs onCreate to have assigned mFirebaseRemoteConfig; the flag comes from activated
        // fetched values, otherwise from the in-app defaults.
        if(mFirebaseRemoteConfig.getBoolean("check_app_android_update")) {
            try {
                AppUpdater appUpdateChecker = new AppUpdater(backgroundContext);
                appUpdateChecker.setUpdateFrom(UpdateFrom.GOOGLE_PLAY);
                appUpdateChecker.setDisplay(Display.DIALOG);
                appUpdateChecker.setButtonDoNotShowAgain(null);
                appUpdateChecker.setButtonDismiss(null);
                // Cancelable is the inverse of force_app_android_update, so a forced update gives
                // a dialog that back presses or outside touches do not close.
                appUpdateChecker.setCancelable(!mFirebaseRemoteConfig.getBoolean("force_app_android_update"));
                // The library counts start() calls and shows the dialog only on every tenth one.
                appUpdateChecker.showEvery(10);
                appUpdateChecker.start();
                // A second checker with a listener only writes the fetched version, code, notes
                // and URL to the log; no UI comes from it.
                AppUpdaterUtils updaterForRemind = new AppUpdaterUtils(this);
                updaterForRemind.withListener(new AppUpdaterUtils.UpdateListener() {
                    @Override
                    public void onFailed(AppUpdaterError error) {
                        Logger.d("AppUpdater Error", "Something went wrong");
                    }

                    @Override
                    public void onSuccess(Update update, Boolean isUpdateAvailable) {
                        Logger.d("Latest Version", update.getLatestVersion());
                        Logger.d("Latest Version Code", "" + update.getLatestVersionCode());
                        Logger.d("Release notes", update.getReleaseNotes());
                        Logger.d("URL", "" + update.getUrlToDownload());
                        Logger.d("Is update available?", Boolean.toString(isUpdateAvailable));
                    }
                });
                updaterForRemind.start();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Tracking can be done in multiple ways
     * @return an object(Firebase) responsible for tracking
     */
    synchronized public FirebaseAnalytics getFireBaseAnalyticsTracker() {
        // Each call fetches the shared instance again and reapplies the settings; the timeout is
        // in milliseconds, so 1,000,000 ms is about 16.7 minutes of inactivity before a new
        // session starts.
        FirebaseAnalytics googleAnalyticsPosterFireBase = FirebaseAnalytics.getInstance(this);
        googleAnalyticsPosterFireBase.setAnalyticsCollectionEnabled(true);
        googleAnalyticsPosterFireBase.setSessionTimeoutDuration(1000000);

        return googleAnalyticsPosterFireBase;
    }

    public FirebaseRemoteConfig getFirebaseRemoteConfig(){
        return mFirebaseRemoteConfig;
    }

    public ImageLoader getImageLoader() {
        // Called for its side effect, which makes sure mRequestQueue exists before it is handed to
        // the ImageLoader; the loader then shares that queue with an LruBitmapCache.
        getRequestQueue();
        if (mImageLoader == null)
            mImageLoader = new ImageLoader(mRequestQueue, new LruBitmapCache());
        return mImageLoader;
    }

    public RequestQueue getRequestQueue() {
        // The queue is created on first use from the application context, so it outlives any
        // activity, and later calls return the same instance.
        if (mRequestQueue == null)
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        return mRequestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();
        // Firestore settings must be applied before any other Firestore use, which is why this
        // comes first in onCreate.
        FirebaseFirestore.getInstance().setFirestoreSettings(settings);

        mInstance = this;

        AudienceNetworkInitializeHelper.initialize(this);

        //Firebase Remote config setting
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Fetched values are cached for at least 3600 seconds, one hour, before a new fetch goes
        // to the server.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // set in-app defaults
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        new Logger().isLoggerEnabled();
    }


    public void trackCourseEvent(CourseVO courseVO){
        // Logs SELECT_CONTENT with the course id, the course name and the content type "Course",
        // then sets the SUBSCRIBED_COURSE user property to the topic, replacing any earlier value.
        FirebaseAnalytics mFireBaseAnalyticsTracker = getFireBaseAnalyticsTracker();
        Bundle properties = new Bundle();
        properties.putString(FirebaseAnalytics.Param.ITEM_ID, courseVO.courseId);
        properties.putString(FirebaseAnalytics.Param.ITEM_NAME, courseVO.courseName);
        properties.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Course");
        mFireBaseAnalyticsTracker.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, properties);
        mFireBaseAnalyticsTracker.setUserProperty("SUBSCRIBED_COURSE",courseVO.topic);
    }

    /**
     * The action string becomes the event name itself; for example, trackEvent("Menu", "share",
     * "home") logs event "share" with ITEM_CATEGORY "Menu" and VALUE "home".
     */
    public void trackEvent(String category, String action, String label) {
        FirebaseAnalytics mFireBaseAnalyticsTracker = getFireBaseAnalyticsTracker();
        Bundle properties = new Bundle();
        properties.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        properties.putString(FirebaseAnalytics.Param.VALUE, label);
        mFireBaseAnalyticsTracker.logEvent(action, properties);
    }

    public void trackScreenView(final String screenName) {
        FirebaseAnalytics mFireBaseAnalyticsTracker = getFireBaseAnalyticsTracker();
        // Records the screen as a user property rather than as an event, so only the most recently
        // passed screen name is kept for the user.
        mFireBaseAnalyticsTracker.setUserProperty("SCREEN_VISITED",screenName);
    }

    public void viewEvent(String img_url, String img_name){
        FirebaseAnalytics mFireBaseAnalyticsTracker = getFireBaseAnalyticsTracker();
        Bundle properties = new Bundle();
        properties.putString(FirebaseAnalytics.Param.ITEM_ID, img_url);
        properties.putString(FirebaseAnalytics.Param.ITEM_NAME, img_name);
        mFireBaseAnalyticsTracker.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, properties);
    }
}
