// Stands in for AdMob's AdListener (play-services-ads 19.x): every callback is a no-op for the app to
// override. A failed load reports both onAdFailedToLoad(int) (the older overload) and
// onAdFailedToLoad(LoadAdError), so a listener that overrides either one hears of it.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public abstract class AdListener {
    public void onAdClosed() { }

    /** The older overload, still reported for listeners written against it. */
    public void onAdFailedToLoad(int errorCode) { }

    public void onAdFailedToLoad(LoadAdError error) { }

    public void onAdLeftApplication() { }

    public void onAdLoaded() { }

    public void onAdOpened() { }

    /** What every load ends in here: no fill, reported on the main looper to whichever listener is set then. */
    static void postNoFill(final Supplier<AdListener> current) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = current.get();
            if (listener == null) return;
            LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill");
            listener.onAdFailedToLoad(error.getCode());
            listener.onAdFailedToLoad(error);
        });
    }
}
