/*
 * Runs as an IntentService, so onHandleIntent executes on a worker thread and the service stops
 * itself once its queue of intents is empty. Each handled intent ends with a local
 * "gcm_registrationComplete" broadcast, which in-process receivers can listen for to learn that
 * registration has finished.
 */
package com.app.university.updates;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.IntentService;
import android.content.Intent;

import com.app.university.updates.utils.Logger;

public class FCMRegistrationIntentService extends IntentService {

    private static final String TAG = "FCMRegistrationIntentService";

    public FCMRegistrationIntentService() {
        super("FCMRegistrationIntentService");
        Logger.d(TAG, "FCMRegService()");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        try {
            synchronized (TAG) {
            }
        } catch (Exception e) {
            Logger.d(TAG, "Failed to complete token refresh -->" +  e.getMessage());
        }

        // Notify that registration has completed.
        Intent registrationComplete = new Intent("gcm_registrationComplete");
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
