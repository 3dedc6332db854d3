// Stand-in for Google Play services location (the served SDK needs the Play services host program, which this machine lacks): how often fixes are wanted; the stand-in always takes both GPS and network fixes, at the interval asked for.
package com.google.android.gms.location;

public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval = 60 * 60 * 1000;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    /** The platform providers are asked at the interval, so a faster limit changes nothing. */
    public LocationRequest setFastestInterval(long millis) {
        return this;
    }
}
