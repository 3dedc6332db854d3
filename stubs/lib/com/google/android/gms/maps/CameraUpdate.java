// Stand-in for Google Play services maps (the served SDK needs the Play services host program, which this machine lacks): a camera move, either to a target at a zoom level or to fit bounds.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    /** Set for a move to a point (with zoom), else null. */
    public final LatLng target;
    public final float zoom;
    /** Set for a move that fits bounds (with padding in pixels), else null. */
    public final LatLngBounds bounds;
    public final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
