/*
 * Runs the app's background receivers and services under Robolectric against the fake server that
 * the base class holds. Tests sync first, either through activate and a wait or through
 * activateAndSync, except the restart test, which checks the receiver before any sync. They then
 * call receivers' onReceive directly, or drive services through Robolectric controllers and direct
 * calls. They check the server's JSON state, the ActiveAndroid tables, the preferences and the
 * shadowed notifications, alarms and started services. The locationService field is set when a
 * test starts the service, and the @After method destroys it, so each test must store its
 * controller there.
 */
package com.branetix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.branetix.R;
import com.branetix.database.DBAlarms;
import com.branetix.database.DBClientJobs;
import com.branetix.database.DBClients;
import com.branetix.database.DBNotes;
import com.branetix.database.DBTask;
import com.branetix.database.DBUploadClockStatus;
import com.branetix.database.DBUploadTask;
import com.branetix.fcm.MyFirebaseMessagingService;
import com.branetix.live_qc.HeadsUpNotificationService;
import com.branetix.main.AcceptedJobDetailActivity;
import com.branetix.main.DynamicTaskActivity;
import com.branetix.main.MainActivity;
import com.branetix.receiver.AlarmReceiver;
import com.branetix.receiver.ConnectionReceiver;
import com.branetix.receiver.NotificationReceiver;
import com.branetix.receiver.RestartService;
import com.branetix.service.LocationService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The background receivers and services. Broadcasts the app sends to its own receivers
 * are handed to them as the system would (Robolectric records them only).
 */
public class BackgroundTest extends JobTestBase {

    /**
     * Controller of the running LocationService, assigned by startLocationService or by the
     * restart test; it stays null in tests that never start the service.
     */
    private ServiceController<LocationService> locationService;

    /**
     * Ends the service's lifecycle after each test that started it, so it does not outlive its
     * test.
     */
    @After
    public void stopLocationService() {
        if (locationService != null) {
            locationService.destroy();
        }
    }

    @Test
    public void workStoredOfflineIsUploadedOnceWhenTheConnectionComesBack() throws Exception {
        // The sync must have filled DBTask before anything is queued, so that task "401" exists
        // locally when its pending status is uploaded.
        activate();
        waitUntil("sync", () -> new Select().from(DBTask.class).execute().size() > 0);
        // A small file in the cache directory that serves as the photo attached to the second
        // note; only its name is checked, later on the server.
        File photo = new File(app().getCacheDir(), "bruise.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        // Two pending notes for job "501": one text only and one file only; the server is expected
        // to keep them in this order.
        note("Client was asleep at arrival.", null);
        note(null, photo.getPath());
        DBUploadTask task = new DBUploadTask();
        task.task_id = "401";
        task.status = 1;
        task.date = "2030-01-01 10:00:00";
        task.save();
        // A queued clock record for job "501" whose in, last and out coordinates are all the same
        // point.
        DBUploadClockStatus clock = new DBUploadClockStatus();
        clock.job_id = "501";
        clock.client_id = "201";
        clock.call_in_datetime = "2030-01-01 09:00:00";
        clock.call_out_datetime = "2030-01-01 11:00:00";
        clock.in_lat = clock.last_lat = clock.out_lat = "39.7817";
        clock.in_long = clock.last_long = clock.out_long = "-89.6501";
        clock.save();

        // The first broadcast runs with no active network, and the second runs with the original
        // network restored, so the test name's "once" covers a first attempt that cannot reach the
        // server.
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        new ConnectionReceiver().onReceive(app(), uploadIntent());
        shadowOf(cm).setActiveNetworkInfo(network);
        new ConnectionReceiver().onReceive(app(), uploadIntent());

        // The clock queue emptying marks the upload as finished; the other queues are checked only
        // after this point.
        waitUntil("the upload", () -> new Select().from(DBUploadClockStatus.class).execute().isEmpty());
        JsonObject state = serverState();
        List<JsonObject> notes = rows(state, "client_notes", "job_id", "501");
        assertEquals(2, notes.size());
        assertEquals("Client was asleep at arrival.", notes.get(0).get("notes").getAsString());
        // The server stores the uploaded file under a name that ends in "_bruise.jpg", so only the
        // suffix is compared.
        assertTrue(notes.get(1).get("path").getAsString().endsWith("_bruise.jpg"));
        assertEquals("Completed", byId(state, "tasks", "401").get("dynamic_task_status").getAsString());
        assertEquals(1, rows(state, "clock_records", "job_id", "501").size());
        assertEquals("2030-01-01 11:00:00", rows(state, "clock_records", "job_id", "501").get(0).get("call_out_datetime").getAsString());
        // Both local queues must be drained: no DBUploadTask rows remain, and no note is still
        // flagged needToUpload.
        assertEquals(0, new Select().from(DBUploadTask.class).execute().size());
        assertEquals(0, new Select().from(DBNotes.class).where("needToUpload = ?", true).execute().size());

        // A third broadcast with nothing pending must send nothing new: still two notes and a
        // single file under the "userfile" field.
        new ConnectionReceiver().onReceive(app(), uploadIntent());
        idle();
        assertEquals(2, rows(serverState(), "client_notes", "job_id", "501").size());
        assertEquals(1, rows(serverState(), "files", "field", "userfile").size());
    }

    @Test
    public void aJobTakenAwayLeavesItsClientWhileTheClientHasOtherJobs() {
        activate();
        // Job "504" being stored locally shows that the first sync has completed before the server
        // state is edited.
        waitUntil("sync", () -> new Select().from(DBClientJobs.class).where("job_id = ?", "504").executeSingle() != null);
        // Reassigns job "501" on the fake server, under the server's monitor, so the next sync no
        // longer returns it for this technician.
        synchronized (server) {
            byId(server.state(), "jobs", "501").addProperty("tech_id", "2");
        }
        // Clearing the recorded broadcasts ensures that the AlarmReceiver broadcast awaited below
        // comes from this sync, which that broadcast marks as finished.
        shadowOf(app()).clearBroadcastIntents();
        new ConnectionReceiver().onReceive(app(), uploadIntent());
        waitUntil("the sync's end", () -> shadowOf(app()).getBroadcastIntents().stream().anyMatch(i -> i.getComponent() != null
                && AlarmReceiver.class.getName().equals(i.getComponent().getClassName())));
        // The job row is gone, but client "201" must remain because it still has other jobs.
        assertNull(new Select().from(DBClientJobs.class).where("job_id = ?", "501").executeSingle());
        assertNotNull(new Select().from(DBClients.class).where("client_id = ?", "201").executeSingle());
    }

    @Test
    public void locationServiceUploadsPositionsAndClocksInAndOutAtTheClient() {
        // Changed on the server before the first sync, so that the synced job "501" carries
        // order_status_id "2".
        synchronized (server) {
            byId(server.state(), "jobs", "501").addProperty("order_status_id", "2");
        }
        // Location permissions are granted before the service is started, since it reads GPS
        // fixes.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AcceptedJobDetailActivity detail = openJob(activateAndSync(), "WO-1001");
        startLocationService();
        assertEquals("Tracking your location for your work orders",
                shadowOf(locationService.get()).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT));
        // Baseline count of sync requests; the end of the test expects exactly three more.
        int syncs = server.requests("get_offline_data_new");

        // A fix away from the client: the position is stored in preferences (39.8000 reads back as
        // "39.8"), and no clock-in happens yet.
        move(39.8000, -89.6000, 1);
        assertEquals("39.8", prefs().getString("CURRENT_LATITUTE"));
        assertFalse(prefs().getBoolean("IS_CLOCKED_IN"));
        // The service's broadcast to ConnectionReceiver is delivered by hand, which uploads the
        // position under the device's IMEI preference.
        deliver(ConnectionReceiver.class);
        String imei = prefs().getString("USER_IMEI");
        waitUntil("the first position", () -> positions(imei).size() == 1);
        assertEquals("39.8", positions(imei).get(0).get("latitude").getAsString());

        // These coordinates match the client of job "501", so the fix clocks in and records "501"
        // as the clocked-in job.
        move(39.7817, -89.6501, 2);   // at the client of WO-1001
        assertTrue(prefs().getBoolean("IS_CLOCKED_IN"));
        assertEquals("501", prefs().getString("CLOCKIN_JOB_ID"));
        deliver(ConnectionReceiver.class);
        // After the clock-in upload, the local row stays but holds the clockInOut_id the server
        // returned.
        waitUntil("the clock in upload", () -> new Select().from(DBUploadClockStatus.class)
                .where("clockInOut_id is not null").execute().size() == 1);

        // Completes task "401" from the task screen while clocked in; locally, task_status becomes
        // 1.
        detail.findViewById(R.id.btn_tasks).performClick();
        DynamicTaskActivity tasks = next(DynamicTaskActivity.class);
        RecyclerView list = tasks.findViewById(R.id.recyclerView);
        rowWith(list, "Check blood pressure").findViewById(R.id.btn_complete).performClick();
        assertEquals(1, ((DBTask) new Select().from(DBTask.class).where("task_id = ?", "401").executeSingle()).task_status);

        // Moving away clocks out, and the following upload clears the clock queue.
        move(39.8000, -89.6000, 3);   // leaving
        assertFalse(prefs().getBoolean("IS_CLOCKED_IN"));
        deliver(ConnectionReceiver.class);
        waitUntil("the clock out upload", () -> new Select().from(DBUploadClockStatus.class).execute().isEmpty());
        JsonObject state = serverState();
        // Three positions in total, one per move, and a single clock record whose in_lat comes
        // from the arrival fix and whose out_lat comes from the leaving fix.
        assertEquals(3, positions(imei).size());
        assertEquals(1, rows(state, "clock_records", "job_id", "501").size());
        JsonObject record = rows(state, "clock_records", "job_id", "501").get(0);
        assertEquals("39.7817", record.get("in_lat").getAsString());
        assertEquals("39.8", record.get("out_lat").getAsString());
        assertEquals("Completed", byId(state, "tasks", "401").get("dynamic_task_status").getAsString());
        // Each of the three uploads triggers one sync. Waiting, then idling and checking for
        // equality, shows that no extra sync was made.
        waitUntil("the syncs", () -> server.requests("get_offline_data_new") >= syncs + 3);
        idle();
        assertEquals(syncs + 3, server.requests("get_offline_data_new"));   // one per upload request
    }

    @Test
    public void restartServiceStartsTheLocationServiceAfterASyncWhenItIsNotRunning() {
        // Before any sync, the receiver starts no service.
        new RestartService().onReceive(app(), new Intent());
        assertNull(shadowOf(app()).getNextStartedService());   // nothing synced yet

        activate();
        // IS_DATA_FETCHED marks the completed sync. Started services are then cleared so that only
        // the receiver's request is seen below.
        waitUntil("sync", () -> prefs().getBoolean("IS_DATA_FETCHED"));
        shadowOf(app()).clearStartedServices();
        // The manifest must resolve BOOT_COMPLETED to RestartService as its first receiver, so a
        // reboot reaches this code.
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);   // the system's, after a restart
        assertEquals(RestartService.class.getName(),
                app().getPackageManager().queryBroadcastReceivers(boot, 0).get(0).activityInfo.name);
        new RestartService().onReceive(app(), boot);
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());

        // Actually creating and starting the service makes isInstanceCreated true, and a later
        // broadcast then must start nothing.
        locationService = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        assertTrue(LocationService.isInstanceCreated());
        new RestartService().onReceive(app(), new Intent());
        assertNull(shadowOf(app()).getNextStartedService());
    }

    @Test
    public void remindersAreScheduledAndADueOneNotifiesAndOpensTheMainScreen() {
        activate();
        // The is_set column is compared to the string "true"; at least one reminder must have been
        // scheduled.
        waitUntil("the reminders", () -> new Select().from(DBAlarms.class).where("is_set = ?", "true").execute().size() > 0);
        List<DBAlarms> alarms = new Select().from(DBAlarms.class).execute();
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = new ArrayList<>();
        // Only alarms whose PendingIntent targets NotificationReceiver count; other scheduled
        // alarms are filtered out.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (NotificationReceiver.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                scheduled.add(alarm);
            }
        }
        // Each DBAlarms row must have exactly one matching scheduled alarm.
        assertEquals(alarms.size(), scheduled.size());
        Intent due = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // The due-time reminder of medication "301" has the "date" extra 0. The default -99
            // keeps an intent without that extra from matching.
            if ("301".equals(intent.getStringExtra("medicationId")) && intent.getIntExtra("date", -99) == 0) {
                due = intent;
            }
        }
        assertNotNull("the medication's due-time reminder", due);

        // Fires the due reminder the way the alarm would.
        new NotificationReceiver().onReceive(app(), due);

        // The notification text joins the medicine's name and its id, and tapping it opens
        // MainActivity.
        Notification shown = notification("Please give medicine Rx#(Metformin 500 mg)301");
        assertEquals(MainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // The fired reminder's row is removed, leaving one row fewer.
        assertEquals(alarms.size() - 1, new Select().from(DBAlarms.class).execute().size());
    }

    @Test
    public void pushMessagesNotifyEndCallsRingAndDeactivate() {
        activate();
        waitUntil("sync", () -> new Select().from(DBClientJobs.class).execute().size() > 0);
        // Builds and creates the messaging service so that onMessageReceived can be called
        // directly.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        // A "general" message posts a notification. The last of its saved intents opens
        // MainActivity on the offered work orders list.
        service.onMessageReceived(push("{\"MessageType\":\"general\",\"message\":\"A new work order is offered to you.\",\"isAudio\":\"0\",\"sender_name\":\"Office\"}"));
        Notification offer = notification("A new work order is offered to you.");
        Intent[] opens = shadowOf(offer.contentIntent).getSavedIntents();
        MainActivity main = launch(MainActivity.class, opens[opens.length - 1]);
        assertEquals(main.getString(R.string.head_offered_work_orders), ((TextView) main.findViewById(R.id.tv_title)).getText().toString());

        // An "alert" message is sent as a broadcast with the "com.reject.liveqc" action, carrying
        // shift_request_id. Clearing first makes it the first recorded broadcast.
        shadowOf(app()).clearBroadcastIntents();
        service.onMessageReceived(push("{\"MessageType\":\"alert\",\"message\":\"Call ended\",\"isAudio\":\"0\",\"sender_name\":\"Priya Raman\",\"shift_request_id\":\"501\"}"));
        Intent alert = shadowOf(app()).getBroadcastIntents().get(0);
        assertEquals("com.reject.liveqc", alert.getAction());
        assertEquals("501", alert.getStringExtra("shift_request_id"));

        // A "new_qc_request" message starts HeadsUpNotificationService for the shift request,
        // instead of posting a notification.
        shadowOf(app()).clearStartedServices();
        service.onMessageReceived(push("{\"MessageType\":\"new_qc_request\",\"message\":\"Priya Raman is calling you for a live QC\",\"isAudio\":\"0\",\"sender_name\":\"Priya Raman\",\"shift_request_id\":\"501\",\"inserted_id\":\"7\"}"));
        Intent ringing = shadowOf(app()).getNextStartedService();
        assertEquals(HeadsUpNotificationService.class.getName(), ringing.getComponent().getClassName());
        assertEquals("501", ringing.getStringExtra("shift_request_id"));

        // A "reactivation" message clears the active flag and the stored first name.
        service.onMessageReceived(push("{\"MessageType\":\"reactivation\",\"message\":\"\",\"isAudio\":\"0\",\"sender_name\":\"Office\"}"));
        assertFalse(prefs().getBoolean("IS_ACTIVE"));
        assertEquals("", prefs().getString("USER_FIRST_NAME"));

        // With no technician name stored, messages are ignored.
        int notifications = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size();
        // After the reactivation above, a "general" message adds no notification, so the count
        // stays the same.
        service.onMessageReceived(push("{\"MessageType\":\"general\",\"message\":\"Ignored\",\"isAudio\":\"0\",\"sender_name\":\"Office\"}"));
        assertEquals(notifications, shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
    }

    // ------------------------------------------------------------------ helpers

    private static RemoteMessage push(String message) {
        // Wraps the JSON payload under the "message" data key, which is where the messaging
        // service reads it from.
        return new RemoteMessage("server", Collections.singletonMap("message", message));
    }

    /**
     * Extras that ask ConnectionReceiver for a data upload only, without a location upload.
     */
    private static Intent uploadIntent() {
        return new Intent().putExtra("locationUpload", false).putExtra("dataUpload", true);
    }

    /**
     * Queues a note for job "501" and client "201". Either the text or the file path may be null,
     * and needToUpload marks it for the next upload.
     */
    private static void note(String text, String filePath) {
        DBNotes note = new DBNotes();
        note.job_id = "501";
        note.client_id = "201";
        note.note_category = "1";
        note.sub_category_id = "1";
        note.severity = "1";
        note.notes = text;
        note.file_path = filePath;
        note.add_date = "2030-01-01 10:30:00";
        note.needToUpload = true;
        note.save();
    }

    /** Starts the location service the app asked for after its first sync, as the system does. */
    private void startLocationService() {
        // Drains the recorded started services in order. Intents for other services are consumed
        // and dropped, and the test fails if none is a LocationService.
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            if (LocationService.class.getName().equals(intent.getComponent().getClassName())) {
                locationService = Robolectric.buildService(LocationService.class, intent).create().startCommand(0, 1);
                return;
            }
        }
        fail("the app did not start the location service");
    }

    /** A GPS fix; minutes spaces the fixes further apart than the service's update interval. */
    private void move(double latitude, double longitude, int minutes) {
        // Both clocks are moved forward. For example, minutes 2 adds 120,000 ms to the fix time
        // and 120,000,000,000 ns to its elapsed time, so successive fixes are not treated as too
        // close together.
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis() + minutes * 60_000L);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() + minutes * 60_000_000_000L);
        // The simulated fix is given to the shadowed LocationManager, and idle then lets the
        // service handle it.
        shadowOf(manager).simulateLocation(location);
        idle();
    }

    /** Hands the broadcasts sent to this manifest receiver to it, as the system does. */
    private void deliver(Class<? extends BroadcastReceiver> type) {
        // Copies, then clears, the recorded broadcasts, so the next call sees only new ones.
        // Broadcasts for other receivers are discarded as well.
        List<Intent> sent = new ArrayList<>(shadowOf(app()).getBroadcastIntents());
        shadowOf(app()).clearBroadcastIntents();
        boolean any = false;
        for (Intent intent : sent) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                try {
                    // A fresh receiver per intent, created through the public no-argument
                    // constructor, as the system would create a manifest receiver.
                    type.newInstance().onReceive(app(), intent);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
                any = true;
            }
        }
        // Fails if no broadcast was addressed to the receiver.
        assertTrue("a broadcast to " + type.getSimpleName(), any);
    }

    /** The notification showing this text. */
    private Notification notification(String text) {
        // Matches the notification's EXTRA_TEXT exactly. String.valueOf turns a missing text into
        // "null" rather than throwing.
        for (Notification n : shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                return n;
            }
        }
        throw new AssertionError("no notification says " + text);
    }

    /** The positions the server holds from this device. */
    private List<JsonObject> positions(String imei) {
        // Before the first upload the server may have no "locations" list, which gives an empty
        // result instead of an error.
        JsonObject state = serverState();
        return state.has("locations") ? rows(state, "locations", "imei", imei) : Collections.emptyList();
    }

    /**
     * Collects every entry of the list whose key is present and whose value, read as a string,
     * equals the given one; entries without the key are skipped.
     */
    private static List<JsonObject> rows(JsonObject state, String listKey, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray(listKey)) {
            if (e.getAsJsonObject().has(key) && value.equals(e.getAsJsonObject().get(key).getAsString())) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /**
     * Returns the first entry with this "id". It throws an AssertionError naming the list and the
     * id when there is none.
     */
    private static JsonObject byId(JsonObject state, String listKey, String id) {
        for (JsonElement e : state.getAsJsonArray(listKey)) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(listKey + " " + id);
    }
}
