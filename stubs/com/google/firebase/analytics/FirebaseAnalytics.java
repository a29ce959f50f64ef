// Stands in for Firebase Analytics' FirebaseAnalytics: nothing is sent anywhere; events and user properties are
// written to the log (tag "FirebaseAnalytics") while collection is enabled.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;
    private volatile boolean enabled = true;

    private FirebaseAnalytics() { }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The timeout is only logged here; the real SDK ends a session after this much idle time.
     */
    public void setSessionTimeoutDuration(long milliseconds) {
        if (enabled) Log.d(TAG, "session timeout " + milliseconds + " ms");
    }

    /**
     * No event or parameter names are checked here, unlike the real SDK, which drops events with
     * invalid names.
     */
    public void logEvent(String name, Bundle params) {
        if (enabled) Log.i(TAG, "event " + name + " " + params);
    }

    public void setUserProperty(String name, String value) {
        if (enabled) Log.i(TAG, "user property " + name + " = " + value);
    }

    public static final class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String VALUE = "value";

        private Param() { }
    }

    public static final class Event {
        public static final String SELECT_CONTENT = "select_content";
        public static final String VIEW_ITEM = "view_item";

        private Event() { }
    }
}
