/*
 * Restarts the location tracking service after any broadcast it receives. It does so only once the
 * IS_DATA_FETCHED flag in the stored user data is true and LocationService.isInstanceCreated()
 * returns false.
 */
package com.branetix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.branetix.service.LocationService;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;

public class RestartService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Utils.appendLog("received broadcast");
        StoreUserData storeUserData1 = new StoreUserData(context);

        if (storeUserData1.getBoolean("IS_DATA_FETCHED")) {
            // From API 26, background apps may not start services freely, so the service is
            // started as a foreground service, which must then call startForeground promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!LocationService.isInstanceCreated()) {
                    Intent intent2 = new Intent(context, LocationService.class);
                    context.startForegroundService(intent2);
                }
            } else {
                if (!LocationService.isInstanceCreated()) {
                    Intent intent2 = new Intent(context, LocationService.class);
                    context.startService(intent2);
                }
            }
        }
    }
}
