// Stand-in for Google Play services location (the served SDK needs the Play services host program, which this machine lacks): receives the fused provider's fixes.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
