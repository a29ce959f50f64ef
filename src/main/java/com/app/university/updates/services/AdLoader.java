/*
 * Listens for AdMob load events on either a banner AdView or a NativeExpressAdView, making the
 * view visible when an ad loads and hiding it when loading fails. On failure it logs a readable
 * reason for the error code. If a Facebook Audience Network banner was supplied, it then loads
 * that banner with a FANAdListener, which shows or hides it in turn. Only the banner constructor
 * initializes the Mobile Ads SDK and accepts a fallback view.
 */
package com.app.university.updates.services;

import android.content.Context;
import android.view.View;

import com.app.university.updates.utils.Logger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;

public class AdLoader extends AdListener {

    public static final String TEST_DEVICE = "YOUR_TEST_DEVICE_ID";
    private AdView mAdView;
    private NativeExpressAdView nativeExpressAdView;
    private com.facebook.ads.AdView fanAdView;

    private Context context;

    /**
     * Either view may be null: with no FAN view, a failure only hides the AdMob banner.
     */
    public AdLoader(Context context, AdView adView, com.facebook.ads.AdView fanAdView) {
        this.mAdView = adView;
        this.fanAdView = fanAdView;
        this.context = context;

        MobileAds.initialize(context);
    }

    /**
     * Leaves the context and the FAN view null and doesn't initialize the SDK, so a failure on
     * this path only hides the native view.
     */
    public AdLoader(Context context, NativeExpressAdView adView) {
        this.nativeExpressAdView = adView;
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);

        // Each constructor sets only one of the two AdMob views, so the else branch only matters
        // for the native constructor.
        if (mAdView != null) {
            mAdView.setVisibility(View.GONE);
        } else if (nativeExpressAdView != null) {
            nativeExpressAdView.setVisibility(View.GONE);
        }

        // Codes other than the four listed leave the reason empty, so the log reads "AdMob
        // onAdFailedToLoad()".
        String errorReason = "";
        switch (loadAdError.getCode()) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason = "No fill";
                break;
        }
        Logger.e(String.format("AdMob onAdFailedToLoad(%s)", errorReason));

        // fall back to a Facebook Audience Network banner
        if (fanAdView != null) {
            // The FAN load starts only after the AdMob view has already been hidden above, and its
            // visibility is then handled by FANAdListener.
            fanAdView.loadAd(fanAdView.buildLoadAdConfig().withAdListener(new FANAdListener(fanAdView)).build());
        }
    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdLoaded() {

        if (mAdView != null) {
            mAdView.setVisibility(View.VISIBLE);
        } else if (nativeExpressAdView != null) {
            nativeExpressAdView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdOpened() {

    }
}
