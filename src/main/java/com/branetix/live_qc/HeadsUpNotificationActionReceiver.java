/*
 * Handles the Receive and Cancel buttons of the incoming-call notification. When the intent
 * carries CALL_RESPONSE_ACTION_KEY, which both buttons set, it opens the WebRTC call screen in a
 * new task with every received extra. It then collapses system dialogs and stops
 * HeadsUpNotificationService, whose onDestroy ends the ringtone.
 */
package com.branetix.live_qc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.branetix.main.MobileToMobileLiveQcActivityWEBRTC;

public class HeadsUpNotificationActionReceiver extends BroadcastReceiver {
    private static String TAG = "HeadsUpNotification";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive: " + intent.getAction());
        // Intents without extras are ignored entirely: no screen opens and the ringing service
        // keeps running.
        if (intent == null || intent.getExtras() == null) return;
        final String action = intent.getStringExtra("CALL_RESPONSE_ACTION_KEY");
        intent.getBundleExtra("FCM_DATA_KEY");

        if (action != null) {
            try {
                Intent i = new Intent(context, MobileToMobileLiveQcActivityWEBRTC.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                i.putExtras(intent.getExtras());
                context.startActivity(i);

            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        //Close the notification after the click action is performed.
        Intent iclose = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.sendBroadcast(iclose);

        Intent in = new Intent(context, HeadsUpNotificationService.class);
        context.stopService(in);
    }
}
