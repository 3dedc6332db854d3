// Stand-in for Google Play services (the served SDK needs the Play services host program, which this machine lacks): names an API a GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Api {

    public Api() {
    }
}
