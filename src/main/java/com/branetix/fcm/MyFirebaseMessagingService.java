/*
 * Handles incoming push messages by reading a JSON string stored under the "message" key of the
 * data payload and acting on its MessageType, but only when a first name is stored for the user. A
 * "reactivation" message clears stored user data. A "new_qc_request" either starts
 * HeadsUpNotificationService with a bundle describing the call plus a 60-second alarm that
 * broadcasts "reject_call" to QCReceiver, or, if the application reports a live QC already
 * running, reports the rejection to the server. An "alert" message is rebroadcast under
 * "com.reject.liveqc", and a "general" message becomes a system notification. The static
 * notificationId is shared by both notification builders and grows by one per post, so each
 * notification gets its own id.
 */
package com.branetix.fcm;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.branetix.Global;
import com.branetix.R;
import com.branetix.live_qc.HeadsUpNotificationService;
import com.branetix.live_qc.QCReceiver;
import com.branetix.main.MainActivity;
import com.branetix.main.MainApplication;
import com.branetix.utils.RetrofitHelper;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCMService";
    /**
     * Static, so it is shared by every instance of the service and starts at 0. It is incremented
     * after each notify call, so a new notification does not replace the previous one.
     */
    public static int notificationId;

    /**
     * Every failure in parsing or in a required key ends in one of the two catch blocks at the
     * bottom, and the whole message is dropped.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        StoreUserData storeUserData = new StoreUserData(this);
        // The token is read only so it can appear in the debug log line below.
        String fcmToken =storeUserData.getString("USER_FCM");

        Log.d(TAG, "From: " + remoteMessage.getFrom() + " token: " + fcmToken);

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Utils.appendLog("Message data payload: " + remoteMessage.getData());
            try {
                // The payload's "message" entry is itself a JSON string; malformed text throws
                // JSONException and the message is ignored.
                JSONObject jsonObject = new JSONObject(remoteMessage.getData().get("message"));
                Log.e("developer FCM", jsonObject.toString());

                // getString throws when a key is absent, so these four keys are required for every
                // message type, even ones whose branch never reads them.
                String messageType = jsonObject.getString("MessageType");
                String messageBody = jsonObject.getString("message");
                String isAudio = jsonObject.getString("isAudio");
                String senderName = jsonObject.getString("sender_name");
                // Optional keys default to "0" when absent.
                String without_order = jsonObject.optString("without_order","0");
                String inserted_id = jsonObject.optString("inserted_id","0");

                StoreUserData storeUserData1 =new StoreUserData(getApplicationContext());
                // Nothing is done unless a first name is stored, so messages received in that
                // state are silently dropped.
                if (storeUserData1.getString("USER_FIRST_NAME").length() > 0) {
                    // Matched case-sensitively here and for "alert", while "new_qc_request" and
                    // "general" ignore case.
                    if (messageType.equals("reactivation")) {
                        storeUserData1.clearData(getApplicationContext());
                    } else if (messageType.equalsIgnoreCase("new_qc_request")) {
                        Utils.appendLog("new_qc_request Notification received ");

                        //if a live QC is running then it means user is busy in live QC
                        boolean isBusy = ((MainApplication) getApplication()).isLiveQCStarted();
                        // Only a user not already in a live QC gets the ringing screen; otherwise
                        // the else branch rejects the request on the server.
                        if(!isBusy) {
                            boolean isFromWeb = false;
                            String assest_id = "";

                            String withoutOrder = jsonObject.optString("without_order","0");
                            // A call counts as from the web only when call_from_web is "1",
                            // ignoring case; in that case assest_id becomes required.
                            if (jsonObject.has("call_from_web")) {
                                if (jsonObject.getString("call_from_web").equalsIgnoreCase("1")) {
                                    isFromWeb = true;
                                    assest_id = jsonObject.getString("assest_id");
                                }
                            }

                                Intent headsUpIntent = new Intent(this, HeadsUpNotificationService.class);
                                Bundle b = new Bundle();
                                // The same bundle key carries shift_request_id for app calls and
                                // assest_id for web calls, with callFromWeb telling the receiver
                                // which one it holds.
                                b.putString("shift_request_id", !isFromWeb ? jsonObject.getString("shift_request_id") : assest_id);
                                b.putBoolean("callFromWeb", isFromWeb);
                                b.putString("Description", messageBody);
                                b.putString("SenderName", Global.SenderName);
                                b.putString("subscriberName", senderName);
                                b.putString("publisherName", getPublisherName(this));
                                // isAudio must be an integer string for this parse to succeed.
                                b.putInt("call_type", Integer.parseInt(isAudio));
                                b.putString("withoutOrder", withoutOrder);
                                b.putString("inserted_id",inserted_id);
                                headsUpIntent.putExtras(b);

                                //start pending intent for 60 secs. to render a call ringing
                                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                // The reject broadcast carries the same bundle, so the receiver
                                // gets the same ids as the ringing service.
                                Intent intent2 = new Intent(this, QCReceiver.class);

                                intent2.setAction("reject_call");
                                intent2.putExtras(b);
                                // Request code 108 with FLAG_UPDATE_CURRENT reuses one
                                // PendingIntent for every request and overwrites its extras.
                                // Setting an alarm with an equal PendingIntent replaces the
                                // earlier alarm, so only the newest call's timeout stays
                                // scheduled.
                                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 108, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
                                // Fires 60000 ms after now as wall-clock time, and is allowed to
                                // fire even while the device is idle.
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60000, pendingIntent);
                                // The same PendingIntent is handed to the ringing service under
                                // "pending_intent".
                                headsUpIntent.putExtra("pending_intent", pendingIntent);

                                // From API 26 a service started from the background must go
                                // through startForegroundService and then call startForeground
                                // itself.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    startForegroundService(headsUpIntent);
                                } else {
                                    startService(headsUpIntent);
                                }
                        }else{
                            Utils.appendLog("Call Rejected because user is busy in live QC " + jsonObject);

                            //here check if call_from_web parameter is false then use shift_request_id instead of assets_id
                            String shiftRequestId = "";
                            boolean call_from_web = false;

                            if (jsonObject.has("call_from_web")) {
                                if (jsonObject.getString("call_from_web").equalsIgnoreCase("1")) {
                                    call_from_web = true;
                                    shiftRequestId = jsonObject.getString("assest_id");
                                } else {
                                    shiftRequestId = jsonObject.getString("shift_request_id");
                                }
                            } else {
                                shiftRequestId = jsonObject.getString("shift_request_id");
                            }


                            // Web calls are rejected using only the stored IMEI, and app calls
                            // send the id plus inserted_id and without_order.
                            if(call_from_web){
                                reject_qc_request_web();
                            }else {
                                reject_qc_request(shiftRequestId,jsonObject.optString("inserted_id",""),jsonObject.optString("without_order","0"));
                            }
                        }
                    } else if (messageType.equals("alert")) {
                        if (jsonObject.has("call_from_web")
                                && jsonObject.getString("call_from_web").equalsIgnoreCase("1")) {
                            // Receivers of this broadcast tell web and app calls apart by which
                            // extra key is present.
                            sendBroadcast(new Intent("com.reject.liveqc").putExtra("assest_id",
                                    jsonObject.getString("assest_id")));
                        } else {
                            Log.e("developer", "shift_request: " + jsonObject.getString("shift_request_id"));
                            sendBroadcast(new Intent("com.reject.liveqc").putExtra("shift_request_id",
                                    jsonObject.getString("shift_request_id")));
                        }
                    } else if (messageType.equalsIgnoreCase("general")) {
                        // Reads the same key that was already required as messageBody above.
                        String message = jsonObject.getString("message");
                        sendNotification_newTask(message);
                    }
                }
            } catch (JSONException e) {
                // Exceptions are only printed, so a bad message leaves no visible trace beyond the
                // stack trace.
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Joins first and last name with a single space; for example, "Ann" and "Lee" give "Ann Lee".
     */
    public String getPublisherName(Context activity) {
        StoreUserData storeUserData = new StoreUserData(activity);
        String publisherName = storeUserData.getString("USER_FIRST_NAME");
        publisherName += " " + storeUserData.getString("USER_LAST_NAME");
        return publisherName;
    }

    /**
     * Reports the rejection of a web call. The response is only logged, and errors are ignored.
     */
    private void reject_qc_request_web() {
        RetrofitHelper helper = new RetrofitHelper();
        StoreUserData storeUserData =new StoreUserData(this);
        Call<ResponseBody> call = helper.api().reject_qc_request_web(
                storeUserData.getString("USER_IMEI")
        );
        helper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                if (response.code() == 200) {
                    try {
                        String strResponse = response.body().string();
                        Utils.appendLog("reject_qc_request_web" + " = > " + strResponse);
                        // Parsing only checks that the body is JSON; any failure is printed and
                        // otherwise ignored.
                        JSONObject jsonObject = new JSONObject(strResponse);

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
            }
        });
    }

    /**
     * The assetId argument receives the resolved shift_request_id from the busy branch of
     * onMessageReceived.
     */
    private void reject_qc_request(String assetId,String inserted_id,String without_order) {
        RetrofitHelper helper = new RetrofitHelper();
        StoreUserData storeUserData =new StoreUserData(this);
        Call<ResponseBody> call = helper.api().reject_qc_request(
                storeUserData.getString("USER_IMEI"),assetId,inserted_id,without_order
        );
        if(without_order.equals("0")){
         Call<ResponseBody> jobCall =  helper.api().reject_qc_request(
                    storeUserData.getString("USER_IMEI"),assetId);
        }
        // Only the four-argument call built first is executed.
        helper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                if (response.code() == 200) {
                    try {
                        String strResponse = response.body().string();
                        Utils.appendLog("reject_qc_request" + " = > " + strResponse);
                        JSONObject jsonObject = new JSONObject(strResponse);

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                Utils.dismissProgress();
            }
        });
    }

    /**
     * Posts a notification that opens MainActivity with noti_type "offer". FLAG_ONE_SHOT makes the
     * tap intent usable only once.
     */
    private void sendNotification(String message) {
        Utils.appendLog("Notification Received " + message);
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("noti_type", "offer");

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(),
                R.mipmap.ic_launcher);

        // This channel-less builder is used below API 26. From API 26 it is replaced by one bound
        // to the channel created below.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not change its importance or sound,
            // so repeated calls only keep the name and description current.
            NotificationChannel mNotificationChannel = new NotificationChannel("Futurity", "Futurity",
                    NotificationManager.IMPORTANCE_HIGH);
            mNotificationChannel.setDescription("Futurity");
            mNotificationChannel.enableLights(true);
            mNotificationChannel.setLightColor(android.graphics.Color.RED);
            mNotificationChannel.enableVibration(true);
            mNotificationChannel.setShowBadge(false);

            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            mNotificationChannel.setSound(notificationSound, audioAttributes);

            notificationManager.createNotificationChannel(mNotificationChannel);

            notificationBuilder = new NotificationCompat.Builder(this, "Futurity");
        }

        // The vibration pattern waits 100 ms, vibrates 500 ms, and repeats that once. From API 26
        // the channel's settings govern sound and vibration instead of these builder values.
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(icon)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setTicker(message)
                .setVibrate(new long[]{100, 500, 100, 500})
                .setSound(defaultSoundUri)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent);


        NotificationManager notificationManager2 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with the current id and then incrementing means each notification gets a
        // distinct id.
        notificationManager2.notify(notificationId, notificationBuilder.build());
        notificationId++;

    }

    /**
     * Like sendNotification, but the tap opens MainActivity on a task stack built from its
     * declared parents, so Back follows that hierarchy.
     */
    private void sendNotification_newTask(String message) {
        Utils.appendLog("Notification Received " + message);
        Intent notificationIntent = new Intent();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("noti_type", "offer");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for all of these
        // notifications, so every one opens the same latest intent.
        PendingIntent pendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(),
                R.mipmap.ic_launcher);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel mNotificationChannel = new NotificationChannel("Futurity", "Futurity",
                    NotificationManager.IMPORTANCE_HIGH);
            mNotificationChannel.setDescription("Futurity");
            mNotificationChannel.enableLights(true);
            mNotificationChannel.setLightColor(android.graphics.Color.RED);
            mNotificationChannel.enableVibration(true);
            mNotificationChannel.setShowBadge(false);

            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            mNotificationChannel.setSound(notificationSound, audioAttributes);

            notificationManager.createNotificationChannel(mNotificationChannel);

            notificationBuilder = new NotificationCompat.Builder(this, "Futurity");
        }

        // The builder settings match sendNotification; from API 26 the channel's settings govern
        // sound and vibration.
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(icon)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setTicker(message)
                .setVibrate(new long[]{100, 500, 100, 500})
                .setSound(defaultSoundUri)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager2 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The same shared counter as sendNotification is used, so ids from both methods never
        // collide while the process lives.
        notificationManager2.notify(notificationId, notificationBuilder.build());
        notificationId++;
    }
}
