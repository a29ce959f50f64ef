// Stands in for AdMob's banner AdView (play-services-ads 19.x), inflated from layouts; it shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends BaseAdView {
    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }
}
