// Stands in for Audience Network's AudienceNetworkAds (audience-network-sdk 5.x): initialising always succeeds,
// since there is no SDK to start. Also home of the one thing every ad here does on load: report no fill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AudienceNetworkAds {
    private static volatile boolean initialized;

    private AudienceNetworkAds() { }

    public static boolean isInitialized(Context context) { return initialized; }

    public static InitSettingsBuilder buildInitSettings(Context context) { return new InitSettingsBuilder(); }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        InitSettingsBuilder() { }

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        /** Marks the SDK initialised and tells the listener so on the main looper. */
        public void initialize() {
            initialized = true;
            final InitListener l = listener;
            if (l == null) return;
            new Handler(Looper.getMainLooper()).post(() -> l.onInitialized(new InitResult() {
                @Override
                public boolean isSuccess() { return true; }

                @Override
                public String getMessage() { return "Initialized"; }
            }));
        }
    }

    /** Reports onError(ad, AdError.NO_FILL) on the main looper: no ad is ever served here. */
    static void postNoFill(final Ad ad, final AdListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(ad, AdError.NO_FILL));
    }
}
