// Stands in for AdMob's InterstitialAd (play-services-ads 19.x): it never loads, so isLoaded() stays false,
// show() has nothing to show, and loadAd reports no fill to the listener.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) { }

    public void setAdUnitId(String adUnitId) { }

    public void setAdListener(AdListener listener) { adListener = listener; }

    public void loadAd(AdRequest request) { AdListener.postNoFill(() -> adListener); }

    public boolean isLoaded() { return false; }

    public void show() { }
}
