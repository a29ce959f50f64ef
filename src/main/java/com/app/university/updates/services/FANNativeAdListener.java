/*
 * Renders a Facebook native banner ad into the hosting activity once the ad it was built for loads
 * and is still valid. On load, it inflates native_banner_ad_unit into the activity's
 * native_banner_ad_container and adds an AdOptionsView. It fills the title, social context,
 * sponsored label and call-to-action from the ad's metadata, then registers the title and button
 * as clickable, with the icon MediaView as the ad's icon. Errors are only logged, and the other
 * callbacks do nothing. The activity's layout must contain that container and the unit layout must
 * contain the named child views, or a findViewById result is null and inflation throws.
 */
package com.app.university.updates.services;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.university.updates.R;
import com.app.university.updates.utils.Logger;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class FANNativeAdListener implements NativeAdListener {

    private NativeBannerAd nativeBannerAd;
    private Activity context;

    public FANNativeAdListener(Activity context, NativeBannerAd nativeBannerAd) {
        this.context = context;
        this.nativeBannerAd = nativeBannerAd;
    }

    /**
     * The parameter shadows the field; onAdLoaded always passes the field itself.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = context.findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The options view is bound to both this ad and the container layout it sits in.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, nativeAdLayout);
        // Clearing first ensures the choices container holds only this options view, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the button respond to clicks; the social context and sponsored label
        // are left out of the list.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

        // Unlisted codes leave the reason empty; unlike FANAdListener, nothing is hidden here.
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
        Logger.e(String.format("FAN Native Banner onError(%s)", errorReason));
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // Compares by identity, so load callbacks for any other Ad instance are ignored.
        if (nativeBannerAd == null || nativeBannerAd != ad) {
            return;
        }

        // Skip an ad that is no longer valid
        if (nativeBannerAd.isAdInvalidated()) {
            return;
        }

        inflateAd(nativeBannerAd);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
