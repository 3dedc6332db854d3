package com.branetix.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.branetix.service.MyIntentService;

/**
 * This class is a Service. onReceive here is an ordinary method, not a Service callback.
 */
public class MyReceiver extends Service {

    public void onReceive(Context context, Intent intent) {
        Intent startServiceIntent = new Intent(context, MyIntentService.class);
        context.startService(startServiceIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command queues an immediate alarm that starts MyIntentService. START_STICKY asks the
        // system to recreate the service after it is killed.
        Intent intentAlarm = new Intent(this, MyIntentService.class);
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, intentAlarm, 0);

        AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis(), pendingIntent);

        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
