/*
 * Runs the incoming-call alert as a foreground service. onStartCommand copies the caller's extras
 * into three pending intents: a full-screen one that opens the WebRTC call screen, and Receive and
 * Cancel broadcasts to HeadsUpNotificationActionReceiver. It then creates the channel, starts the
 * looping ringtone and posts the notification with startForeground. The service runs until
 * HeadsUpNotificationActionReceiver or QCReceiver stops it, and onDestroy then stops and releases
 * the ringtone player. playTone and onDestroy share the player field, so only one ringtone plays
 * at a time.
 */
package com.branetix.live_qc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.branetix.R;
import com.branetix.main.MobileToMobileLiveQcActivityWEBRTC;
import com.branetix.utils.Utils;

import java.util.Objects;

public class HeadsUpNotificationService extends Service {
    private static String TAG = "HeadsUpNotification";
    /**
     * Shared by createChannel and the builder, so the notification posts to the channel registered
     * there.
     */
    private String CHANNEL_ID = "VoipChannel";
    private String CHANNEL_NAME = "Voip Channel";

    private MediaPlayer player = null;
    private Handler requestHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: ");

        Utils.showNotificationForService(this, "Live QC call");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand: ");
        Bundle data = null;

        // Extras are taken only when present. Under START_STICKY the system can restart the
        // service with a null intent, which leaves data null.
        if (intent != null && intent.getExtras() != null) {
            data = intent.getExtras();
        }

        try {
            Intent onActionIntent = new Intent(HeadsUpNotificationService.this, MobileToMobileLiveQcActivityWEBRTC.class);
            onActionIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            Bundle newData = new Bundle(data);

            onActionIntent.putExtras(newData);
            // Request codes 1202, 1200 and 1201, together with the distinct actions, keep the
            // three PendingIntents separate. FLAG_UPDATE_CURRENT makes a later call replace the
            // extras of an existing one, so the buttons carry the latest call's data.
            PendingIntent openAppNotificationIntent = PendingIntent.getActivity(HeadsUpNotificationService.this, 1202, onActionIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Intent onReceiveCallIntent = new Intent(HeadsUpNotificationService.this, HeadsUpNotificationActionReceiver.class);
            onReceiveCallIntent.putExtra("CALL_RESPONSE_ACTION_KEY", "CALL_RECEIVE_ACTION");
            onReceiveCallIntent.putExtras(data);
            onReceiveCallIntent.setAction("RECEIVE_CALL");


            Intent onDiscardIntent = new Intent(HeadsUpNotificationService.this, HeadsUpNotificationActionReceiver.class);
            onDiscardIntent.putExtra("CALL_RESPONSE_ACTION_KEY", "CALL_CANCEL_ACTION");
            onDiscardIntent.putExtras(data);
            onDiscardIntent.setAction("CANCEL_CALL");


            PendingIntent callReceivePendingIntent = PendingIntent.getBroadcast(HeadsUpNotificationService.this, 1200, onReceiveCallIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent discardCallPendingIntent = PendingIntent.getBroadcast(HeadsUpNotificationService.this, 1201, onDiscardIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder notificationBuilder = null;

            // The channel is created before the builder posts to CHANNEL_ID.
            createChannel();

            // The tone and notification content come only from a call with extras. The title is
            // the Description extra, and the app name is the body text.
            if (data != null) {
                playTone();
                notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setContentText(getString(R.string.app_name))
                        .setContentTitle(newData.getString("Description"))
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setCategory(NotificationCompat.CATEGORY_CALL)
                        .addAction(R.drawable.accepted, "Receive Call", callReceivePendingIntent)
                        .addAction(R.drawable.rejected, "Cancel call", discardCallPendingIntent)
                        .setAutoCancel(true).setFullScreenIntent(openAppNotificationIntent, true);


            }

            notificationBuilder.setSound(null);


            // Notification id 120 is fixed, so each new call replaces the previous call's
            // notification instead of adding another.
            startForeground(120, notificationBuilder != null ? notificationBuilder.build() : null);
            Utils.appendLog("HeadsUpNotificationService - Foreground Notification", "LiveQC");

        } catch (Exception e) {
            e.printStackTrace();
        }


        requestHandler = new Handler();
        return START_STICKY;
    }

    public void createChannel() {
        //If Build version is Oreo then create channel

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            notificationChannel.setDescription("Call Notifications");
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // Vibration pattern values are milliseconds that alternate between waiting and
            // vibrating, starting with a 300 ms wait.
            notificationChannel.setVibrationPattern(new long[]{300, 300, 300, 100, 300, 100, 300, 100, 500});
            NotificationManager notificationManager = Objects.requireNonNull(getSystemService(NotificationManager.class));

            // Registering a channel id that already exists keeps its original importance, so
            // running this on every start leaves the first settings in place.
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utils.appendLog("HeadsUpNotificationService - onDestroy", "LiveQC");

        requestHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Raises the ring stream to maximum, then loops the default ringtone until onDestroy, or the
     * next call's playTone, stops and releases the player.
     */
    private void playTone() {
        try {
            // Any earlier player is stopped and released first, so a second call does not leave
            // two ringtones looping.
            if (player != null) {
                player.stop();
                player.release();
            }
            AudioManager alram = (AudioManager) HeadsUpNotificationService.this.getSystemService(HeadsUpNotificationService.this.AUDIO_SERVICE);
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            alram.setStreamVolume(AudioManager.STREAM_RING, alram.getStreamMaxVolume(AudioManager.STREAM_RING), AudioManager.FLAG_PLAY_SOUND);
            // MediaPlayer.create returns null when the ringtone cannot be opened. The next call
            // then throws, the catch below handles it, and no tone plays.
            player = MediaPlayer.create(HeadsUpNotificationService.this, alarmSound);
            player.setLooping(true);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
