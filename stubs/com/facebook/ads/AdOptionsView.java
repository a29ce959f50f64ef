// Stands in for Audience Network's AdOptionsView (audience-network-sdk 5.x): the ad-choices badge of a native
// ad. It shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeBannerAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
