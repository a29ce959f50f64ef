// Stands in for Audience Network's AdSize (audience-network-sdk 5.x): only the size the app asks for. The plain
// banner shows nothing, so a size carries no dimensions here.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() { }
}
