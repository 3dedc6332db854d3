// Stand-in for Google Play services maps (the served SDK needs the Play services host program, which this machine lacks): marker icons from the app's drawables (not drawn).
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
