// Not a Firebase class: the one helper the Firebase stand-ins here share. The real SDK learns the application from
// its own init provider, which is not merged into this app; the stand-ins ask the framework for the running
// Application instead, and keep their small on-device state in one SharedPreferences file, PREFS:
// "iid_token" (FirebaseInstanceId), "messaging_topics" (FirebaseMessaging), "firestore_cache" (FirebaseFirestore).
package com.google.firebase;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class StandInContext {
    public static final String PREFS = "firebase_stand_ins";

    private StandInContext() { }

    /** The running Application (ActivityThread.currentApplication(), on Android and under Robolectric alike). */
    public static Application application() {
        Object app;
        try {
            app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot reach the running Application", e);
        }
        if (app == null) throw new IllegalStateException("No Application is running in this process");
        return (Application) app;
    }

    public static SharedPreferences prefs() {
        return application().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
