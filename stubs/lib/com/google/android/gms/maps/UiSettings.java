// Stand-in for Google Play services maps (the served SDK needs the Play services host program, which this machine lacks): the map's settings; the stand-in draws no toolbar either way.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }
}
