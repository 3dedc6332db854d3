// Stand-in for Google Play services maps (the served SDK needs the Play services host program, which this machine lacks): a marker icon; nothing is drawn, so it holds nothing.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
