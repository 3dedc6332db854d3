/*
 * Handles the reject_call broadcast, matched case-insensitively, which ends a pending Live QC call
 * request. It collapses system dialogs and stops the ringing HeadsUpNotificationService. It then
 * broadcasts ACTION_REJECT_LIVEQC with the received extras for open call screens, and cancels
 * alarms held under request codes 109 and 108.
 */
package com.branetix.live_qc;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.branetix.utils.Utils;

public class QCReceiver extends BroadcastReceiver {
   public static final String ACTION_REJECT_LIVEQC = "com.reject.liveqc";

    public QCReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("reject_call")) {
            Utils.appendLog("QCReceiver - Reject calling request", "LiveQC");

            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            context.stopService(new Intent(context, HeadsUpNotificationService.class));
            // The alarm's extras (shift_request_id, inserted_id...) are forwarded; a web call's id,
            // which the alarm holds as shift_request_id, also goes as assest_id, the name web call
            // screens read.
            context.sendBroadcast(new Intent(ACTION_REJECT_LIVEQC).putExtras(intent.getExtras())
                    .putExtra("assest_id", intent.getStringExtra("shift_request_id")));

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);


            Intent alarmManString = new Intent(context, QCReceiver.class);
            alarmManString.setAction("reject_call");
            alarmManString.putExtras(intent.getExtras());
            // AlarmManager.cancel removes any alarm whose PendingIntent matches. Both
            // PendingIntents here are built from the received intent, with request codes 109 and
            // 108 and FLAG_UPDATE_CURRENT.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 109, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context, 108, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.cancel(pendingIntent);
            alarmManager.cancel(pendingIntent1);
            Log.d("TAG", "onReceive: Alammanager cancelled");

        }

    }

}
