// Stands in for Audience Network's NativeBannerAd (audience-network-sdk 5.x): it never loads, so it has no
// advertiser, call to action or other text. Loading reports no fill to the listener in the load config.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd implements Ad {
    public NativeBannerAd(Context context, String placementId) { }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() { return new NativeAdLoadConfigBuilder(); }

    public void loadAd(NativeLoadAdConfig config) { AudienceNetworkAds.postNoFill(this, config.listener); }

    public boolean isAdInvalidated() { return false; }

    public String getAdvertiserName() { return null; }

    public String getAdCallToAction() { return null; }

    public boolean hasCallToAction() { return false; }

    public String getAdSocialContext() { return null; }

    public String getSponsoredTranslation() { return null; }

    public void registerViewForInteraction(View view, MediaView iconView, List<View> clickableViews) { }

    public void unregisterView() { }

    @Override
    public void destroy() { }

    public static final class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        NativeAdLoadConfigBuilder() { }

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() { return new NativeLoadAdConfig(listener); }
    }

    public static final class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) { this.listener = listener; }
    }
}
