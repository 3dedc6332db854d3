// Stand-in for Google Play services maps (the served SDK needs the Play services host program, which this machine lacks): told when the map can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
