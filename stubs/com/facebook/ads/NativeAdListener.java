// Stands in for Audience Network's NativeAdListener (audience-network-sdk 5.x).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
