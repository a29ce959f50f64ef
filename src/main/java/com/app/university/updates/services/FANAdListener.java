/*
 * Shows a Facebook Audience Network banner when its ad loads and hides it when loading fails,
 * logging a readable reason for the error code. AdLoader attaches it when it falls back from a
 * failed AdMob load.
 */
package com.app.university.updates.services;

import android.view.View;

import com.app.university.updates.utils.Logger;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

public class FANAdListener implements AdListener {

    private AdView mAdView;

    public FANAdListener(AdView adView) {
        mAdView = adView;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        // A null view is tolerated here and in onAdLoaded; then only the log is written.
        if (mAdView != null) {
            mAdView.setVisibility(View.GONE);
        }

        // Codes not listed below leave the reason empty, so the log reads "FAN Banner onError()".
        String errorReason = "";
        switch (adError.getErrorCode()) {
            case AdError.NETWORK_ERROR_CODE:
                errorReason = "Network Error";
                break;
            case AdError.NO_FILL_ERROR_CODE:
                errorReason = "No Fill";
                break;
            case AdError.SERVER_ERROR_CODE:
                errorReason = "Server Error";
                break;
            case AdError.INTERNAL_ERROR_CODE:
                errorReason = "Internal error";
                break;
            case AdError.LOAD_TOO_FREQUENTLY_ERROR_CODE:
                errorReason = "Load Too Frequently";
                break;
            case 1012:
                errorReason = "Unsupported SDK Version for New Apps";
                break;
            case 1203:
                errorReason = "Not An App Admin, Developer or Tester";
                break;
            case 1011:
                errorReason = "Display Format Mismatch";
                break;
        }
        Logger.e(String.format("FAN Banner onError(%s)", errorReason));
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // Makes the view visible again even if an earlier error had hidden it.
        if (mAdView != null) {
            mAdView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
