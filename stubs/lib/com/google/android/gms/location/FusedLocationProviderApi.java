// Stand-in for Google Play services location (the served SDK needs the Play services host program, which this machine lacks): hands on the platform LocationManager's GPS and network fixes, as the app's LocationService receives them.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class FusedLocationProviderApi {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

    FusedLocationProviderApi() {
    }

    private static LocationManager manager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newer of the providers' last fixes, or null when neither has one. */
    public Location getLastLocation(GoogleApiClient client) {
        Location last = null;
        for (String provider : PROVIDERS) {
            try {
                Location location = manager(client).getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no location permission, or no such provider
            }
        }
        return last;
    }

    /** Fixes reach the listener on the main thread. */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        removeLocationUpdates(client, listener);
        android.location.LocationListener platform = listener::onLocationChanged;
        listeners.put(listener, platform);
        for (String provider : PROVIDERS) {
            try {
                manager(client).requestLocationUpdates(provider, request.interval, 0, platform, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                // no location permission, or no such provider
            }
        }
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener platform = listeners.remove(listener);
        if (platform != null) {
            manager(client).removeUpdates(platform);
        }
    }
}
