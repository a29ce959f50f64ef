// Stands in for Audience Network's Ad (audience-network-sdk 5.x): what every ad the listeners hear about is.
package com.facebook.ads;

public interface Ad {
    void destroy();
}
