// Stands in for AdMob's MobileAds (play-services-ads 19.x): there is no SDK to start.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() { }

    public static void initialize(Context context) { }
}
