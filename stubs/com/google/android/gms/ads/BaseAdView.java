// Stands in for AdMob's BaseAdView (play-services-ads 19.x), the common part of AdView and NativeExpressAdView:
// an empty view that never fills. loadAd reports no fill to the listener set at the time the report runs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private AdListener adListener;

    BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) { adListener = listener; }

    public void loadAd(AdRequest request) { AdListener.postNoFill(() -> adListener); }

    public void pause() { }

    public void resume() { }

    public void destroy() { adListener = null; }
}
