/*
 * Starts Audience Network SDK initialisation only when the SDK is not already initialised, and
 * logs its success flag and message through Logger when it reports back.
 */
package com.app.university.updates.utils;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Initialises the Audience Network SDK once per process and logs the outcome.
 */
public class AudienceNetworkInitializeHelper implements AudienceNetworkAds.InitListener {

    private static final String TAG = AudienceNetworkInitializeHelper.class.getSimpleName();

    public static void initialize(Context context) {
        // Once isInitialized reports true, further calls do nothing.
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.buildInitSettings(context)
                    .withInitListener(new AudienceNetworkInitializeHelper())
                    .initialize();
        }
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        // Shown only while Logger is enabled.
        Logger.d(TAG, "Audience Network initialized: " + result.isSuccess() + " " + result.getMessage());
    }
}
