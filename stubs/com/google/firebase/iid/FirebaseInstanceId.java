// Stands in for Firebase's FirebaseInstanceId. The token is made here, once per install: random, kept in
// StandInContext's SharedPreferences ("iid_token"). As with the real SDK, a newly made token is announced to the
// app's messaging service (the service declared for com.google.firebase.MESSAGING_EVENT), started with action
// com.google.firebase.messaging.NEW_TOKEN and extra "token", which FirebaseMessagingService turns into onNewToken.
package com.google.firebase.iid;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StandInContext;

import java.security.SecureRandom;
import java.util.List;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private FirebaseInstanceId() { }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId();
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        try {
            final String token = token();
            return Tasks.<InstanceIdResult>forResult(() -> token);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    private static synchronized String token() {
        SharedPreferences prefs = StandInContext.prefs();
        String token = prefs.getString("iid_token", null);
        if (token == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            prefs.edit().putString("iid_token", token).apply();
            announce(token);
        }
        return token;
    }

    private static void announce(String token) {
        Application app = StandInContext.application();
        Intent query = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(query, 0);
        if (services.isEmpty()) return;
        Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN")
                .setClassName(app, services.get(0).serviceInfo.name).putExtra("token", token);
        try {
            app.startService(intent);
        } catch (RuntimeException e) {
            Log.w("FirebaseInstanceId", "Could not pass the new token to " + services.get(0).serviceInfo.name, e);
        }
    }
}
