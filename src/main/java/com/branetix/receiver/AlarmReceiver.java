/*
 * Moves stored alarms from the database into AlarmManager in batches, keeping at most 200 rows
 * marked as set. Each broadcast counts rows with is_set "true", then takes the earliest unset rows
 * up to the remaining room. It marks each of those rows set, saves it and passes it to setAlarm.
 * setAlarm schedules a broadcast to NotificationReceiver that carries the type, the date, the
 * medication or task id and the row id. NotificationReceiver later deletes the fired rows, which
 * frees room for the next batch.
 */
package com.branetix.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.activeandroid.query.Select;
import com.branetix.database.DBAlarms;
import com.branetix.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Set at the start of onReceive so that setAlarm can reach the AlarmManager service.
     */
    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        Log.i("TAG", "onReceive: alarm receiver");

        // Check and get set alarm count
        List<DBAlarms> alarmsis = new Select()
                .from(DBAlarms.class)
                .where("is_set = ?", "true")
                .execute();

        if (alarmsis == null)
            alarmsis = new ArrayList<>();

        int setCount = alarmsis.size();
        // Cap on alarms scheduled at once; e.g. with 180 rows already set, the query below takes
        // at most 20 unset rows.
        int maxCount = 200;

        // Get all alarm count
        List<DBAlarms> all = new Select()
                .from(DBAlarms.class)
                .execute();
        // The total is used only in the log line below.
        String val = all != null ? all.size() + "" : "null";

        Utils.appendLog("Condition check total = " + val + " --- " + setCount + "<" + maxCount);
        if (setCount < maxCount) {

            List<DBAlarms> alarms = new Select()
                    .from(DBAlarms.class)
                    .where("is_set = ?", "false")
                    .orderBy("alarm_time ASC")
                    .limit(maxCount - setCount)
                    .execute();

            for (DBAlarms db : alarms) {

                Intent intent1 = new Intent(context, NotificationReceiver.class);
                intent1.putExtra("type", db.type);
                intent1.putExtra("date", db.date);

                Utils.appendLog("Alarm Start==================");
                Utils.appendLog("type => "+ db.type);
                Utils.appendLog("date => "+ db.date);

                // Types other than medication and task get no id extra.
                switch (db.type) {
                    case "medication":
                        Utils.appendLog("medicationId => "+ db.medicationId);
                        intent1.putExtra("medicationId", db.medicationId);
                        break;
                    case "task":
                        Utils.appendLog("taskId => "+ db.taskId);
                        intent1.putExtra("taskId", db.taskId);
                        break;
                }
                intent1.setAction("caregiver");
                // PendingIntents that differ only in their extras count as the same one, so each
                // row needs a distinct data URI; otherwise its alarm would replace another alarm
                // scheduled with request code 0.
                intent1.setData(Uri.parse(db.alarm_uri));
                // The row is marked set before setAlarm runs, so a row that setAlarm skips as
                // stale still counts as set.
                db.is_set = "true";
                db.save();
                Log.i("TAG", "onReceive: +alarmId => " +db.getId());
                Utils.appendLog("alarmId => "+ db.getId());
                intent1.putExtra("alarmId", db.getId());
                setAlarm(intent1, db.alarm_time);
            }
        }
        else
        {
            Utils.appendLog("condition = false = > " + setCount + "<" + maxCount);
        }
    }

    void setAlarm(Intent intent, long alarmTime){

        long triggerTime = alarmTime;
        long now = System.currentTimeMillis();

        // Schedules only times later than two seconds before now: with now at 10,000 ms, an alarm
        // at 8,500 is scheduled and fires at once, while one at 7,000 is only logged.
        if(triggerTime >  (now-(2*1000))) {

            SimpleDateFormat formatStop = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Log.i("TAG", "setAlarm: "+ formatStop.format(new Date(alarmTime)));
            Utils.appendLog("set Alarm on "+ formatStop.format(new Date(alarmTime)));

            AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            am.set(AlarmManager.RTC_WAKEUP, triggerTime, pi);
        }
        else
        {
            Utils.appendLog("from alarm Receiver less than 2 sec gap "+ intent.getStringExtra("type"));
        }
    }

}
