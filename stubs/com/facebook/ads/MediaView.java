// Stands in for Audience Network's MediaView (audience-network-sdk 5.x): the native ad's icon slot, declared in
// layouts. It shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MediaView extends RelativeLayout {
    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }
}
