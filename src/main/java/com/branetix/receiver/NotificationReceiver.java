/*
 * Turns each alarm broadcast scheduled by AlarmReceiver into a status-bar reminder for a
 * medication or a task. onReceive reads the type and looks the record up. It notifies only when
 * the record exists, its status is 0 and the date extra is present, and the sign of date picks the
 * wording: 0 for due now, positive for overdue and negative for upcoming. An overdue reminder is
 * sent only while the linked job has not ended. Every path for these two types ends in
 * deleteAlarms, which removes the fired DBAlarms row and prunes stale rows. sendNotification posts
 * each reminder under the shared static notificationID, which grows by one per notification.
 */
package com.branetix.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.branetix.R;
import com.branetix.database.DBAlarms;
import com.branetix.database.DBClientJobs;
import com.branetix.database.DBMedication;
import com.branetix.database.DBTask;
import com.branetix.main.MainActivity;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;

public class NotificationReceiver extends BroadcastReceiver {

    Context context;
    StoreUserData storeUserData;


    /**
     * Static, so one count is shared by every receiver instance in the process and starts again at
     * 0 when the process restarts; it serves as both the notification id and the PendingIntent
     * request code.
     */
    public static int notificationID = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        storeUserData = new StoreUserData(context);

        String actionType = intent.getStringExtra("type");

        // Types other than medication and task fall through both branches and leave the alarm row
        // in place.
        if (actionType.equals("medication")) {

            // -99 is the fallback when the extra is missing; the check below treats it as no valid
            // offset and drops the alarm without notifying.
            int date = intent.getIntExtra("date", -99);
            String medicationId = intent.getStringExtra("medicationId");

            DBMedication db = new Select()
                    .from(DBMedication.class)
                    .where("medication_id = ?", medicationId)
                    .executeSingle();

            if (db == null) {
                deleteAlarms(intent);
                return;
            }

            // Only status "0" gets a reminder; any other status just removes the alarm.
            if (!db.status.equals("0")) {
                deleteAlarms(intent);
                return;
            }

            if (date == -99) {
                deleteAlarms(intent);
                return;
            }

            if (date == 0) {
                sendNotification("Please give medicine Rx#(" + db.medicine_name + ")" + medicationId);
            } else if (date > 0) {
                DBClientJobs jobs = new Select()
                        .from(DBClientJobs.class)
                        .where("job_id = ?", db.job_id)
                        .executeSingle();

                if (jobs != null) {
                    // The overdue reminder is sent only while the job's end time is still ahead;
                    // with no matching job nothing is sent, but the alarm is still deleted below.
                    long endTime = Utils.getDate(jobs.todatetime).getTime();
                    long now = System.currentTimeMillis();

                    if (endTime > now) {
                        sendNotification("Forgot to give medicine Rx#" + medicationId + "(" + db.medicine_name + ") before " + ("" + date).replace("-", "") + " minutes.");
                    }
                }
            } else if (date < 0) {
                // Removing "-" from the text of date prints its magnitude, e.g. -15 prints as "15
                // minutes"; the medication time is reformatted from yyyy-MM-dd HH:mm:ss to MMM dd
                // yyyy HH:mm.
                sendNotification("Give medicine Rx#" + medicationId + "(" + db.medicine_name + ") at " + Utils.ConvertDate("yyyy-MM-dd HH:mm:ss", db.medicationtime, "MMM dd yyyy HH:mm") + " after " + ("" + date).replace("-", "") + " minutes.");
            }

            deleteAlarms(intent);
        } else if (intent.getStringExtra("type").equals("task")) {
            int date = intent.getIntExtra("date", -99);

            String taskId = intent.getStringExtra("taskId");
            Utils.appendLog("task Id = >>" + taskId);

            DBTask db = new Select()
                    .from(DBTask.class)
                    .where("task_id = ?", intent.getStringExtra("taskId"))
                    .executeSingle();
            if (db == null) {
                deleteAlarms(intent);
                return;
            }
            Utils.appendLog("task = >>" + db.toString());

            // Same gate as the medication branch, but task_status is compared as a number.
            if (db.task_status != 0) {
                deleteAlarms(intent);
                return;
            }

            if (date == -99) {
                deleteAlarms(intent);
                return;
            }

            if (date == 0) {
                sendNotification("Please complete Task #" + db.task_id);
            } else if (date > 0) {
                DBClientJobs jobs = new Select()
                        .from(DBClientJobs.class)
                        .where("job_id = ?", db.job_id)
                        .executeSingle();

                if (jobs != null) {
                    long endTime = Utils.getDate(jobs.todatetime).getTime();
                    long now = System.currentTimeMillis();

                    if (endTime > now) {
                        sendNotification("Forgot to complete Task #" + db.task_id + " before " + ("" + date).replace("-", "") + " minutes.");
                    }
                }
            } else if (date < 0) {
                sendNotification("Your Task #" + db.task_id + " starting in " + ("" + date).replace("-", "") + " minutes.");
            }

            deleteAlarms(intent);
        }
    }

    /**
     * Deletes the row named by the alarmId extra, looking up -1 when that extra is absent. It then
     * deletes every row whose alarm_time is more than one minute in the past, whether or not it
     * was ever set; e.g. at now = 1,000,000 ms, rows before 940,000 are deleted.
     */
    void deleteAlarms(Intent intent) {

        long alarmId = intent.getLongExtra("alarmId", -1);

        DBAlarms db = new Select()
                .from(DBAlarms.class)
                .where("id = ?", alarmId)
                .executeSingle();

        if (db != null) {
            Utils.appendLog("alarm deleted from id = >>" + db.getId());
            db.delete();
        }

        // delete all lower old alarms

        new Delete().from(DBAlarms.class)
                .where("alarm_time < " + (System.currentTimeMillis() - (1 * 60 * 1000)))
                .execute();
    }

    private void sendNotification(String messageBody) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT with the per-notification request code gives each notification its own
        // single-use intent that reopens MainActivity; CLEAR_TOP clears any activities above an
        // existing instance.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationID, intent, PendingIntent.FLAG_ONE_SHOT);

        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_launcher);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        NotificationManager mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification needs a channel, so one is created on each call and the
        // builder is swapped for one bound to it; below API 26 the channel-free builder keeps the
        // sound and vibration set on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("Futurity", "Futurity", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Futurity");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(false);
            notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            mNotifyManager.createNotificationChannel(notificationChannel);
            notificationBuilder = new NotificationCompat.Builder(context, "Futurity");
        }
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(messageBody)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                .setAutoCancel(true)
                .setLargeIcon(icon)
                .setVibrate(new long[]{100, 500, 100, 500})
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationID, notificationBuilder.build());
        // Incremented after notify so the next reminder gets a new id and does not replace this
        // one.
        notificationID++;
    }

}
