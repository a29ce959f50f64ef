// Stands in for Audience Network's NativeAdLayout (audience-network-sdk 5.x): the container a native banner is
// inflated into, declared in layouts. A plain FrameLayout.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
