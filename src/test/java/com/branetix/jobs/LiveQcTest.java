/*
 * Exercises live QC calls end to end against the test server: video and audio calls to the help
 * desk, and video calls between this phone and a second technician in both directions. The other
 * side never runs the app. The test plays it by posting straight to the server API as OTHER_PHONE
 * through post and answerAsOtherPhone, and by marking its streams published in
 * PublisherWebRTCClient, recording each in otherSide so the @After hook can unpublish them.
 * Incoming calls arrive as server pushes that push hands to the messaging service, which starts
 * the ringing service that ring then runs. Outcomes are read back from the server's qc_sessions,
 * qc_requests and pushes lists.
 */
package com.branetix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.branetix.AppTestBase;
import com.branetix.R;
import com.branetix.fcm.MyFirebaseMessagingService;
import com.branetix.live_qc.HeadsUpNotificationActionReceiver;
import com.branetix.live_qc.HeadsUpNotificationService;
import com.branetix.live_qc.QCReceiver;
import com.branetix.main.LiveQcActivityWEBRTC;
import com.branetix.main.MainActivity;
import com.branetix.main.MobileToMobileLiveQcActivityWEBRTC;
import com.branetix.service.LogFileUploadService;
import com.branetix.utils.Utils;
import com.branetix.wertc.service.PublisherWebRTCClient;
import com.branetix.wertc.service.SubscriberWebRTCClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/** Live QC calls to the help desk and between technicians. */
public class LiveQcTest extends AppTestBase {

    /** The phone of the second technician (Priya Raman, id 2), activated on the server. */
    private static final String OTHER_PHONE = "PHONE-OF-TECH-2";

    /** The streams the other side of a call published in this test. */
    private final List<String> otherSide = new ArrayList<>();

    /**
     * Every test places or receives a call, and calls need both permissions.
     */
    @Before
    public void grantCameraAndMicrophone() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * The published flags are set through a static method, so without this they would carry over
     * into the next test.
     */
    @After
    public void unpublishOtherSide() {
        for (String stream : otherSide) {
            PublisherWebRTCClient.setPublished(stream, false);
        }
    }

    @Test
    public void callsTheHelpDeskByVideoWhenItAnswersAndByAudioWhenNobodyAnswers() {
        MainActivity main = activate();
        // An empty tech_id means activation has not finished loading the dashboard yet.
        waitUntil("the dashboard", () -> prefs().getString("tech_id").length() > 0);

        LiveQcActivityWEBRTC video = callHelpDesk(main, R.id.videoCall);
        JsonObject session = last("qc_sessions");
        // Until the other side publishes, the subscriber shows no status text.
        assertEquals("", subscribeStatus(video));
        publishAsOtherSide(session.get("subscriber").getAsString());
        assertEquals("Connected", subscribeStatus(video));
        assertEquals("started", session.get("status").getAsString());
        // The session row records the call type: isAudio 0 for the video button here, 1 for the
        // audio button below.
        assertEquals("0", session.get("isAudio").getAsString());
        assertEquals("31", session.get("user_id").getAsString());
        hangUp(video);
        assertEquals("stopped", last("qc_sessions").get("status").getAsString());

        LiveQcActivityWEBRTC audio = callHelpDesk(main, R.id.audioCall);
        // The audio call shows the logo view.
        assertEquals(View.VISIBLE, audio.findViewById(R.id.logo).getVisibility());
        assertEquals("1", last("qc_sessions").get("isAudio").getAsString());
        // Nobody publishes this time; advancing the main looper's clock by 61 seconds runs the
        // app's unanswered-call handling, which shows the alert, closes the screen and stops the
        // session.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Helpdesk is not available", dismissAlert());
        assertTrue(audio.isFinishing());
        assertEquals("stopped", last("qc_sessions").get("status").getAsString());
    }

    @Test
    public void aHelpDeskCallEndsOnTheRejectForItsJobAfterOneForAnotherJob() {
        MainActivity main = activate();
        waitUntil("the dashboard", () -> prefs().getString("tech_id").length() > 0);
        LiveQcActivityWEBRTC call = callHelpDesk(main, R.id.videoCall);
        // The call screen's jobId extra is the id a reject broadcast must carry to end this call.
        String jobId = call.getIntent().getStringExtra("jobId");
        // jobId plus "9" shares the call's id as a prefix yet differs from it; the test expects
        // the alert only after the second broadcast, which carries the exact id.
        app().sendBroadcast(new Intent("com.reject.liveqc").setPackage(app().getPackageName()).putExtra("shift_request_id", jobId + "9"));
        app().sendBroadcast(new Intent("com.reject.liveqc").setPackage(app().getPackageName()).putExtra("shift_request_id", jobId));
        assertEquals("Helpdesk is not available", dismissAlert());
        assertTrue(call.isFinishing());
        assertEquals("stopped", last("qc_sessions").get("status").getAsString());
    }

    @Test
    public void callsAFieldEngineerWhoAcceptsThenEndsTheCall() throws IOException {
        MobileToMobileLiveQcActivityWEBRTC call = callFieldEngineer();
        JsonObject request = last("qc_requests");
        // Placing the call pushes a new_qc_request message to the other phone.
        assertEquals("new_qc_request", lastPushTo(OTHER_PHONE).get("MessageType").getAsString());

        // The other phone accepts through the API, as its own app would.
        assertEquals("true", answerAsOtherPhone("accept_qc_request", request).get("result").getAsString());
        // Moving the clock 61 seconds forward lets the app's poll of the request's status run; the
        // server marks a polled request with status_checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitUntil("the status poll", () -> last("qc_requests").has("status_checked"));
        assertEquals("", subscribeStatus(call));
        publishAsOtherSide(request.get("subscriber").getAsString());
        // The subscriber connects only once the other phone publishes its stream.
        assertEquals("Connected", subscribeStatus(call));

        call.findViewById(R.id.stopLiveQC).performClick();
        assertEquals("Live session end successfully", dismissAlert());
        assertTrue(call.isFinishing());
        // Ending the call leaves the request at status 3 and sends the other phone an alert push.
        assertEquals("3", last("qc_requests").get("status").getAsString());
        assertEquals("alert", lastPushTo(OTHER_PHONE).get("MessageType").getAsString());
    }

    @Test
    public void incomingCallRingsAndIsReceived() throws IOException {
        activateWithOtherTechnicianOnline();
        JsonObject request = callThisPhoneFromOtherPhone();
        // The push started the ringing service; ring runs it and returns its heads-up
        // notification.
        Notification ringing = ring();
        assertEquals("Priya Raman is calling you for a live QC", ringing.extras.getString(Notification.EXTRA_TITLE));
        // While the call rings, a time-out alarm aimed at QCReceiver is scheduled.
        Intent timeOut = notNull("the time-out alarm", rejectCallAlarm());
        assertEquals(QCReceiver.class.getName(), timeOut.getComponent().getClassName());

        // actions[0] is the answer action; its saved intent is handed to the action receiver
        // directly.
        new HeadsUpNotificationActionReceiver().onReceive(app(), shadowOf(ringing.actions[0].actionIntent).getSavedIntent());
        MobileToMobileLiveQcActivityWEBRTC call = next(MobileToMobileLiveQcActivityWEBRTC.class);
        TextView status = call.findViewById(R.id.tvSubscribeStatus);
        waitUntil("the call to connect", () -> "Connected".contentEquals(status.getText()));
        // Answering sets the request to status 1 and cancels the time-out alarm.
        assertEquals("1", status(request));
        assertEquals(View.VISIBLE, call.findViewById(R.id.liveQC).getVisibility());
        assertEquals(null, rejectCallAlarm());

        // a short pause (screen off) ends the media; on resume the call publishes again
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(call);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(call);
        // After the resume, this phone's stream, named by the request's subscriber field, plays
        // again for the other side.
        assertTrue(otherSideSees(request.get("subscriber").getAsString()));
        // Resuming does not send the accept a second time.
        assertEquals(1, server.requests("accept_qc_request"));
    }

    @Test
    public void aSecondRingStopsAndReleasesTheFirstRingtone() throws IOException {
        activateWithOtherTechnicianOnline();
        // The shadow media player plays only sources with registered media info, so the default
        // ringtone's URI is registered before the ring starts.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
                new ShadowMediaPlayer.MediaInfo());
        callThisPhoneFromOtherPhone();
        Intent start = startedService(HeadsUpNotificationService.class);
        ServiceController<HeadsUpNotificationService> ringing = Robolectric.buildService(HeadsUpNotificationService.class, start)
                .create().startCommand(0, 1);
        // The service keeps its player in a private field, read here by reflection.
        MediaPlayer first = ReflectionHelpers.getField(ringing.get(), "player");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());

        // A second start command with the same intent is a second ring for the running service.
        ringing.withIntent(start).startCommand(0, 2);
        // END is the shadow's state after release, so the first player has been stopped and
        // released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    public void incomingCallIsRejectedOnCancelAfterItsTimeOutAndWhileBusy() throws IOException {
        activateWithOtherTechnicianOnline();
        JsonObject cancelled = callThisPhoneFromOtherPhone();
        // actions[1] is the reject action; handling it starts the call screen, which is then built
        // from the next started activity.
        new HeadsUpNotificationActionReceiver().onReceive(app(), shadowOf(ring().actions[1].actionIntent).getSavedIntent());
        ActivityController<MobileToMobileLiveQcActivityWEBRTC> screen = Robolectric.buildActivity(
                MobileToMobileLiveQcActivityWEBRTC.class, shadowOf(app()).getNextStartedActivity()).setup();
        // The screen sends the rejection and finishes itself.
        waitUntil("the rejection", () -> screen.get().isFinishing());
        // A rejected request gets status 2, and the caller gets an alert push.
        assertEquals("2", status(cancelled));
        assertEquals("alert", lastPushTo(OTHER_PHONE).get("MessageType").getAsString());
        // The finished screen is taken through to destroy before the next call starts.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));   // nothing left to reject

        // unanswered: a call while its screen is open is rejected without ringing; the ring
        // time-out stops the ringing and closes the open screen
        JsonObject unanswered = callThisPhoneFromOtherPhone();
        Notification ringing = ring();
        // Opens the call screen from the notification's full-screen intent without answering, so
        // the accept button still shows.
        MobileToMobileLiveQcActivityWEBRTC open = launch(MobileToMobileLiveQcActivityWEBRTC.class,
                shadowOf(ringing.fullScreenIntent).getSavedIntent());
        assertEquals(View.VISIBLE, open.findViewById(R.id.accept).getVisibility());
        // A third call arrives while that screen is open.
        JsonObject busy = callThisPhoneFromOtherPhone();
        waitUntil("the busy rejection", () -> "2".equals(status(busy)));
        // The pending alarm belongs to the unanswered call, not the busy one, as its inserted_id
        // shows.
        Intent timeOut = rejectCallAlarm();
        assertEquals(unanswered.get("inserted_id").getAsString(), timeOut.getStringExtra("inserted_id"));
        // The alarm's intent is delivered to QCReceiver directly; it stops the ringing service and
        // finishes the open screen.
        new QCReceiver().onReceive(app(), timeOut);
        idle();
        assertEquals(HeadsUpNotificationService.class.getName(),
                shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        assertTrue(open.isFinishing());
        assertEquals(2, server.requests("reject_qc_request"));   // the cancel and the busy call
    }

    @Test
    public void remoteHangUpEndsTheRunningCall() throws IOException {
        MobileToMobileLiveQcActivityWEBRTC call = callFieldEngineer();
        JsonObject request = last("qc_requests");
        answerAsOtherPhone("accept_qc_request", request);
        publishAsOtherSide(request.get("subscriber").getAsString());
        // The other phone ends the call through the API, which queues a push to this device.
        answerAsOtherPhone("complete_app_to_app_qc", request);

        // USER_IMEI holds this device's id, so the call-ending push is the last one sent to it.
        push(lastPushTo(prefs().getString("USER_IMEI")));
        assertEquals("Live session end successfully", dismissAlert());
        assertTrue(call.isFinishing());
        assertEquals("3", last("qc_requests").get("status").getAsString());
    }

    @Test
    public void aRejectedCallEndsAsNotAvailable() throws IOException {
        MobileToMobileLiveQcActivityWEBRTC call = callFieldEngineer();
        // The other phone rejects instead of answering.
        answerAsOtherPhone("reject_qc_request", last("qc_requests"));

        push(lastPushTo(prefs().getString("USER_IMEI")));
        assertEquals("Field Engineer is not available", dismissAlert());
        assertTrue(call.isFinishing());
        assertEquals("2", last("qc_requests").get("status").getAsString());
        // Waits for the app's end-of-call request, then idles so any repeat would be counted too;
        // exactly one is expected.
        waitUntil("the call's end", () -> server.requests("complete_mob_live_qc") > 0);
        idle();
        assertEquals(1, server.requests("complete_mob_live_qc"));
    }

    @Test
    public void theCallLogIsUploadedWhenTheCallScreenCloses() {
        MainActivity main = activate();
        waitUntil("the dashboard", () -> prefs().getString("tech_id").length() > 0);
        // Builds the screen from its own controller, so it can be taken through pause, stop and
        // destroy.
        openHelpDeskCall(main, R.id.videoCall);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        ActivityController<LiveQcActivityWEBRTC> screen = Robolectric.buildActivity(LiveQcActivityWEBRTC.class, intent).setup();
        TextView status = screen.get().findViewById(R.id.tvPublisherStatus);
        waitUntil("the session to start", () -> "Connected".contentEquals(status.getText()));
        publishAsOtherSide(last("qc_sessions").get("subscriber").getAsString());
        hangUp(screen.get());
        // Destroying the call screen starts the log upload service.
        screen.pause().stop().destroy();

        Intent upload = startedService(LogFileUploadService.class);
        // The service is run by hand; its foreground notification announces the upload.
        LogFileUploadService service = Robolectric.buildService(LogFileUploadService.class, upload).create().startCommand(0, 1).get();
        assertEquals("Uploading the live QC call logs",
                shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT));
        waitUntil("the log upload", () -> serverState().has("live_qc_logs"));
        JsonObject log = last("live_qc_logs");
        // The uploaded log carries Utils.LOG_FILE's name and the lines the call wrote.
        assertEquals(Utils.LOG_FILE, log.get("file_name").getAsString());
        assertTrue(log.get("content").getAsString().contains("LiveSession Help Desk Activity started"));
        // Once uploaded, the local log file is deleted.
        waitUntil("the uploaded log to be removed", () -> !new File(app().getFilesDir(), Utils.LOG_FILE).exists());
    }

    /** Dashboard call button, "Help desk", the one online web user's video or audio button. */
    private LiveQcActivityWEBRTC callHelpDesk(MainActivity main, int button) {
        // Returns once the publisher status shows Connected, meaning this phone's own stream is
        // up; the subscriber side is left to each test.
        openHelpDeskCall(main, button);
        LiveQcActivityWEBRTC call = next(LiveQcActivityWEBRTC.class);
        TextView status = call.findViewById(R.id.tvPublisherStatus);
        waitUntil("the session to start", () -> "Connected".contentEquals(status.getText()));
        return call;
    }

    private void openHelpDeskCall(MainActivity main, int button) {
        // The call button's dialog offers the help desk and field engineer choices.
        main.findViewById(R.id.btn_neptune_calling).performClick();
        dialog().findViewById(R.id.btnHelpDesk).performClick();
        // The web user list is fetched from the server and shown in a newer dialog, so the wait
        // keeps checking the latest dialog until it is showing with the list.
        waitUntil("the online web users", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.technician_list) != null);
        View row = row(ShadowDialog.getLatestDialog(), 0);
        // The first row must be the help desk user the server lists as online.
        assertEquals("Olivia Grant (Help desk)", ((TextView) row.findViewById(R.id.memberName)).getText().toString());
        row.findViewById(button).performClick();
    }

    /** Dashboard call button, "Field Eng", video call to the other technician. */
    private MobileToMobileLiveQcActivityWEBRTC callFieldEngineer() {
        // Field Eng lists only online technicians, so activation goes through
        // activateWithOtherTechnicianOnline.
        MainActivity main = activateWithOtherTechnicianOnline();
        main.findViewById(R.id.btn_neptune_calling).performClick();
        dialog().findViewById(R.id.btnFieldEng).performClick();
        // Here the wait needs only the latest dialog to hold the technician list.
        waitUntil("the online technicians", () -> ShadowDialog.getLatestDialog().findViewById(R.id.technician_list) != null);
        View row = row(ShadowDialog.getLatestDialog(), 0);
        assertEquals("Priya Raman", ((TextView) row.findViewById(R.id.memberName)).getText().toString());
        row.findViewById(R.id.videoCall).performClick();
        MobileToMobileLiveQcActivityWEBRTC call = next(MobileToMobileLiveQcActivityWEBRTC.class);
        TextView status = call.findViewById(R.id.tvPublisherStatus);
        waitUntil("the call to start", () -> "Connected".contentEquals(status.getText()));
        // A request that has just been placed has status 0 on the server.
        assertEquals("0", last("qc_requests").get("status").getAsString());
        return call;
    }

    private MainActivity activateWithOtherTechnicianOnline() {
        // The second technician's device is made active and linked to technician 2 under the
        // server's lock and before activation, so the online list the app fetches includes them.
        synchronized (server) {
            JsonObject device = new JsonObject();
            device.addProperty("imei", OTHER_PHONE);
            device.addProperty("tech_id", "2");
            device.addProperty("state", "active");
            device.addProperty("token_id", "token-of-tech-2");
            server.state().getAsJsonObject("devices").add(OTHER_PHONE, device);
            server.state().getAsJsonArray("technicians").get(1).getAsJsonObject().addProperty("imei", OTHER_PHONE);
        }
        MainActivity main = activate();
        waitUntil("the dashboard", () -> prefs().getString("tech_id").length() > 0);
        return main;
    }

    /** The other technician calls this phone from the dashboard; its push is delivered here. */
    private JsonObject callThisPhoneFromOtherPhone() throws IOException {
        // Posts as OTHER_PHONE, asking for this phone's technician by its tech_id, as a video call
        // (isAudio 0).
        JsonObject sent = post("send_qc_request", "imei", OTHER_PHONE, "shift_request_id", "2",
                "requested_tech", prefs().getString("tech_id"), "isAudio", "0", "without_order", "1");
        // The caller publishes its stream at once, so answering can connect right away.
        publishAsOtherSide(sent.get("publisher").getAsString());
        // The server's push to this device is delivered the way the platform would deliver it.
        push(lastPushTo(prefs().getString("USER_IMEI")));
        return sent;
    }

    /** The other side of the call (the help desk or the other phone) publishes its stream. */
    private void publishAsOtherSide(String stream) {
        // Recorded first, so the @After hook unpublishes the stream even if a later step fails.
        otherSide.add(stream);
        PublisherWebRTCClient.setPublished(stream, true);
        // Idles the main looper so the app reacts to the newly published stream.
        idle();
    }

    /** Whether the other side of the call, playing this stream, gets it now. */
    private boolean otherSideSees(String stream) {
        List<String> statuses = new ArrayList<>();
        // A separate subscriber built with null arguments, used only to try playing the stream.
        SubscriberWebRTCClient player = new SubscriberWebRTCClient(null, null);
        player.init(null, stream);
        player.start(new SubscriberWebRTCClient.OnRequestCallback() {
            @Override
            public void onSubscriberError(String error) {
            }

            @Override
            public void onSubscriberStatus(String message) {
                statuses.add(message);
            }

            @Override
            public void onMetaDataMessage(String message, int subscriberID) {
            }
        }, true);
        // Idles so the play attempt reports its statuses, then stops the player;
        // "NetStream.Play.Start" among them means the stream played.
        idle();
        player.stop();
        return statuses.contains("NetStream.Play.Start");
    }

    private static String subscribeStatus(Activity call) {
        return ((TextView) call.findViewById(R.id.tvSubscribeStatus)).getText().toString();
    }

    /** Starts the ringing service the push asked for; its notification. */
    private Notification ring() {
        // Builds the service from the latest start the app asked for and runs one start command;
        // the notification it put in the foreground is the ring.
        Intent start = startedService(HeadsUpNotificationService.class);
        HeadsUpNotificationService service = Robolectric.buildService(HeadsUpNotificationService.class, start)
                .create().startCommand(0, 1).get();
        return shadowOf(service).getLastForegroundNotification();
    }

    /** The last start of this service the app asked for (other services start too). */
    private Intent startedService(Class<?> type) {
        // Drains every started-service intent queued on the shadow application and keeps the last
        // one for this class, so a later call sees only starts made after this one; notNull fails
        // when none matches.
        Intent found = null;
        for (Intent started = shadowOf(app()).getNextStartedService(); started != null;
             started = shadowOf(app()).getNextStartedService()) {
            if (type.getName().equals(started.getComponent().getClassName())) {
                found = started;
            }
        }
        return notNull(type.getSimpleName() + " started", found);
    }

    /** The intent of the scheduled "reject_call" alarm, or null. */
    private Intent rejectCallAlarm() {
        // Scans the scheduled alarms and returns the first whose action is reject_call; an alarm
        // without a PendingIntent counts as an intent with no action.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = alarm.operation == null ? new Intent() : shadowOf(alarm.operation).getSavedIntent();
            if ("reject_call".equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    private JsonObject answerAsOtherPhone(String endpoint, JsonObject request) throws IOException {
        // Sends the request's shift_request_id, id and without_order back with the other phone's
        // imei, as its accept, reject or complete call would.
        return post(endpoint, "imei", OTHER_PHONE, "shift_request_id", request.get("shift_request_id").getAsString(),
                "inserted_id", request.get("id").getAsString(), "without_order", request.get("without_order").getAsString());
    }

    private JsonObject post(String endpoint, String... fields) throws IOException {
        // fields alternate names and values: ("imei", OTHER_PHONE, "tech_id", "2") gives the form
        // fields imei and tech_id.
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        // The URL is the server's base URL, then index.php/api_v11/, the endpoint and a closing
        // slash.
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(server.baseUrl() + "index.php/api_v11/" + endpoint + "/").post(form.build()).build();
        // Try-with-resources closes the response after its body has been parsed as a JSON object.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The message of the last push the server sent to this device. */
    private JsonObject lastPushTo(String imei) {
        // Keeps overwriting the match, so the last push to that imei wins.
        JsonObject found = null;
        for (JsonElement e : serverState().getAsJsonArray("pushes")) {
            if (imei.equals(e.getAsJsonObject().get("imei").getAsString())) {
                found = e.getAsJsonObject();
            }
        }
        // The push stores its message as a JSON string, parsed again here into an object.
        return JsonParser.parseString(found.get("message").getAsString()).getAsJsonObject();
    }

    /** Hands a push message to the app's messaging service, as the platform does. */
    private void push(JsonObject message) {
        // Uses the action the platform delivers pushes with; resolveService checks that the
        // manifest routes it to MyFirebaseMessagingService before the service is run by hand with
        // the same intent.
        Intent delivery = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app().getPackageName())
                .putExtra("from", "server").putExtra("message", message.toString());
        ResolveInfo service = app().getPackageManager().resolveService(delivery, 0);
        assertEquals(MyFirebaseMessagingService.class.getName(), service.serviceInfo.name);
        Robolectric.buildService(MyFirebaseMessagingService.class, delivery).create().startCommand(0, 1);
        idle();
    }

    private String status(JsonObject sentRequest) {
        // The server answers a send with inserted_id, which is the request's id in qc_requests.
        return byId("qc_requests", sentRequest.get("inserted_id").getAsString()).get("status").getAsString();
    }

    private JsonObject byId(String list, String id) {
        for (JsonElement e : serverState().getAsJsonArray(list)) {
            // Returns the first entry with that id, or null when none has it.
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private void hangUp(LiveQcActivityWEBRTC call) {
        call.findViewById(R.id.stopLiveQC).performClick();
        assertEquals("Live session end successfully", dismissAlert());
        assertTrue(call.isFinishing());
    }

    /** A row of the dialog's list, laid out as the screen would. */
    private static View row(Dialog dialog, int position) {
        RecyclerView list = dialog.findViewById(R.id.technician_list);
        // Measures the list at exactly 1080 by 1920 and lays it out; without a layout pass the
        // RecyclerView has no child rows to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    private JsonObject last(String list) {
        // Walks to the final element, the newest entry in the list.
        JsonElement last = null;
        for (JsonElement e : serverState().getAsJsonArray(list)) {
            last = e;
        }
        return last.getAsJsonObject();
    }
}
