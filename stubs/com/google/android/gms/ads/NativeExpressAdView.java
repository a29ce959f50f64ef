// Stands in for AdMob's NativeExpressAdView (play-services-ads 19.x), inflated from list-row layouts; it shows
// nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class NativeExpressAdView extends BaseAdView {
    public NativeExpressAdView(Context context, AttributeSet attrs) { super(context, attrs); }
}
