/*
 * Runs the home dashboard: it loads the landing screen, then keeps a local ActiveAndroid store of
 * jobs, clients, medications, tasks and lookup categories in step with the server. On each resume,
 * a device with a stored IMEI either asks the server for dashboard flags or, when offline, counts
 * clients with future jobs from local rows. With a stored first name, the dashboard call goes on
 * to an incremental sync keyed by LAST_SYNC_DATE. The sync button instead runs a full resync that
 * first empties the tables. Both sync paths upsert rows, queue reminder alarms and download note
 * images, then hand pending alarms to setAlarmsForReceiver. The call button lists online users and
 * starts a live call screen.
 */
package com.branetix.fragment;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.branetix.Adapter.MemberAdapter;
import com.branetix.Global;
import com.branetix.R;
import com.branetix.controls.CTextView;
import com.branetix.database.DBAlarms;
import com.branetix.database.DBCheckListData;
import com.branetix.database.DBCheckListDataPending;
import com.branetix.database.DBCheckListMaster;
import com.branetix.database.DBClientJobs;
import com.branetix.database.DBClients;
import com.branetix.database.DBHoldCat;
import com.branetix.database.DBLocationTrack;
import com.branetix.database.DBMedication;
import com.branetix.database.DBNotes;
import com.branetix.database.DBNotesCat;
import com.branetix.database.DBNotification;
import com.branetix.database.DBOLICancelCat;
import com.branetix.database.DBOLIPics;
import com.branetix.database.DBOLIStatus;
import com.branetix.database.DBOrderLineItems;
import com.branetix.database.DBRejectCat;
import com.branetix.database.DBSMS;
import com.branetix.database.DBSubNotesCat;
import com.branetix.database.DBTask;
import com.branetix.database.DBTaskRejectCat;
import com.branetix.database.DBUploadClockStatus;
import com.branetix.database.DBUploadMedication;
import com.branetix.database.DBWOPhotos;
import com.branetix.database.DBWorkOrderStatus;
import com.branetix.databinding.DialogHelpDeskListBinding;
import com.branetix.databinding.DialogTechnicianListBinding;
import com.branetix.databinding.FragmentHomeBinding;
import com.branetix.main.LiveQcActivityWEBRTC;
import com.branetix.main.MainActivity;
import com.branetix.main.MobileToMobileLiveQcActivityWEBRTC;
import com.branetix.main.SplashActivity;
import com.branetix.pojo.Data;
import com.branetix.pojo.MemberHelper;
import com.branetix.receiver.AlarmReceiver;
import com.branetix.receiver.MyReceiver;
import com.branetix.receiver.NotificationReceiver;
import com.branetix.service.LocationService;
import com.branetix.utils.RetrofitHelper;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Modifier;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Every clickable view in the layout registers this fragment as its listener, and onClick tells
 * them apart by comparing view identity against the binding fields.
 */
public class FragmentHome extends Fragment implements View.OnClickListener {
    /**
     * Taken from the runtime class, so a subclass would log under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Assigned in onCreateView; every later method writes to its views, so none of them may run
     * before the view exists.
     */
    FragmentHomeBinding binding;
    /**
     * Key-value store that holds the IMEI, sync timestamp, clock-in state and server flags. It is
     * created in onCreateView and created again inside the dashboard callback before the flags are
     * written.
     */
    StoreUserData storeUserData;
    /**
     * Host activity captured in onCreateView. It serves as the Context for database-free work,
     * dialogs, alarms and services, and onClick casts it to MainActivity.
     */
    Activity activity;
    public final String CHANNEL_ID = "001";

    private static final String default_notification_channel_id = "default" ;

    /**
     * Written only by synchronizeData's notes loop. getOfflineData declares a local variable of
     * the same name instead.
     */
    DBNotes notes;
    /**
     * Set by dateFormatter to the shifted time formatted as 12-hour "hh:mm:ss".
     */
    private String newDate;
    /**
     * Set by dateFormatter and returned from it. When a parse fails, dateFormatter returns
     * whatever this held before, which is null until the first successful parse.
     */
    Date resultDate;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after a
     * configuration change or process restart.
     */
    public FragmentHome() {
    }

    /**
     * Inflates the bound layout, wires seven views to onClick and shows the version label. Nothing
     * here touches the network or the database; that work starts in onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        activity = getActivity();
        storeUserData = new StoreUserData(activity);

        binding.llJobOffers.setOnClickListener(this);
        binding.llJobAccepted.setOnClickListener(this);
        // The version label joins a string resource with a fixed literal, so the label must be
        // edited here when the app version changes.
        binding.txtVersion.setText(getString(R.string.str_version) + " 1.4");

        binding.btnNeptuneCalling.setOnClickListener(this);
        binding.btnAccepted.setOnClickListener(this);
        binding.btnOffers.setOnClickListener(this);
        binding.btnLiveMap.setOnClickListener(this);
        binding.btnSync.setOnClickListener(this);

        return binding.getRoot();
    }

    /**
     * Resume is the refresh point for the dashboard: it gates on registration, shows either server
     * or local counts, and kicks the alarm receivers on every return to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        // An empty stored IMEI means the device has not been set up. The splash screen is started
        // and the method returns, so no counts or alarm broadcasts happen for an unregistered
        // device.
        if (storeUserData.getString("USER_IMEI").isEmpty()) {
            startActivity(new Intent(activity, SplashActivity.class));
            return;
        }

        // This full job query only feeds the log line below and does not affect what is shown.
        List<DBClientJobs> dbAllJobs11 = new Select().from(DBClientJobs.class).execute();
        Log.i("TAG", "onResume:All "+dbAllJobs11.size());
        ((CTextView) activity.findViewById(R.id.tv_title)).setText(R.string.title_dashboard);

        // Online, the counts and flags come from dashboardDetails, which is asynchronous. Offline,
        // the device time zone and the job count are computed locally from stored rows.
        if (Utils.isOnline(activity))
            dashboardDetails();
        else {
            long offsetInMillis = TimeZone.getDefault().getRawOffset();
            TimeZone tz = Calendar.getInstance().getTimeZone();

            // The raw offset plus the DST saving gives the zone's current offset in milliseconds.
            // For example, a raw offset of -18000000 in daylight time adds 3600000, giving
            // -14400000.
            int offset = tz.getRawOffset();
            if (tz.inDaylightTime(new java.util.Date()))
                offset = offset + tz.getDSTSavings();

            // Integer division truncates toward zero, so Math.abs gives the magnitudes. For
            // -12600000 ms: hours are -3 and the minutes are (-210 % 60) = -30, which formats as
            // "03:30" with "-" in front. For +19800000 ms the result is "+05:30".
            String offsetHourMinute = String.format("%02d:%02d",
                    Math.abs(offset / 3600000),
                    Math.abs((offset / 60000) % 60));

            // Format the time zone offset string
            String offsetString = (offset >= 0 ? "+" : "-") + offsetHourMinute;
            System.out.println(offsetString);

            // Offline, the web time zone label shows only its caption, because the server value is
            // available only from the dashboard response.
            binding.currenttimezone.setText(getString(R.string.str_device_timezone) + offsetString);
            binding.timezone.setText(R.string.str_web_timezone);
            List<DBClientJobs> dbAllJobs = new Select().from(DBClientJobs.class).execute();
            List<DBClientJobs> dbClientJobs = new ArrayList<>();

            Log.i("TAG", "onResume:All "+dbAllJobs.size());
            List<String> clients = new ArrayList<>();
            // Counts distinct clients that still have a job ending after now. For jobs of client 7
            // ending tomorrow and in two hours and a job of client 9 that ended yesterday, the
            // count is 1. The contains check is a linear scan, so the cost grows with the square
            // of the job count.
            for (DBClientJobs dbClientJob : dbAllJobs) {
                Date c = Utils.getDate(dbClientJob.todatetime);
                long todate = c.getTime();
                long t = System.currentTimeMillis();
                if (todate > t) {
                    dbClientJobs.add(dbClientJob);
                    if (!clients.contains(dbClientJob.client_id))
                        clients.add(dbClientJob.client_id);
                }
            }
            // The field shows the client count, not a job count.
            binding.txtJobCompleted.setText("" + clients.size());
        }

        // A one-shot alarm at the current time targets MyReceiver with request code 106.
        // FLAG_UPDATE_CURRENT reuses any existing PendingIntent with that code, so repeated
        // resumes replace it rather than stacking alarms.
        long timeInMillis = System.currentTimeMillis();

        AlarmManager alarmMgr = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(getActivity(), MyReceiver.class);
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(getActivity(), 106, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager manager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        // AlarmManager.RTC does not wake a sleeping device, so delivery may wait until the device
        // wakes.
        manager.set(AlarmManager.RTC, timeInMillis, alarmPendingIntent);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            getActivity().startService(alarmIntent);
        }
        // An explicit broadcast to AlarmReceiver goes out on every resume of a registered device,
        // whether the app is online or offline.
        Intent alarmIntentService = new Intent(activity, AlarmReceiver.class);
        activity.sendBroadcast(alarmIntentService);
    }

    @Override
    public void onPause() {
        super.onPause();

        super.onPause();
    }

    /**
     * Fetches server-side dashboard values, applies a reactivation reset if the server asks for
     * one, and chains into getOfflineData when a user name is stored. The progress indicator shown
     * here is dismissed as soon as any response or error arrives.
     */
    private void dashboardDetails() {
        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        // Sends the stored IMEI and a fixed app version label. The same label is sent by both sync
        // calls and must be kept in step with them.
        Call<ResponseBody> call = retrofitHelper.api().dashboard_details(storeUserData.getString("USER_IMEI"), "1.4(5)");

        retrofitHelper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(@NonNull Response<ResponseBody> response) {
                // Dismissed first because getOfflineData, called at the end of this callback,
                // shows its own progress indicator.
                Utils.dismissProgress();
                try {
                    // Any status other than 200 is reported through Utils.serverError, and nothing
                    // else in the callback runs, including the offline sync.
                    if (response.code() != 200) {
                        Utils.serverError(activity, response.code());
                        return;
                    }

                    // The response body stream can be read only once, so the text is kept in res
                    // for the JSON parse.
                    String res = response.body().string();
                    Log.i("TAG", "onSuccess: " + res);
                    JSONObject jsonObject = new JSONObject(res);

                    // Both keys are read with throwing getters. If either is missing, the
                    // JSONException is caught at the end, and neither the flags nor the sync are
                    // processed.
                    String result = jsonObject.getString("result");
                    boolean reactivation = jsonObject.getBoolean("reactivation");
                    // Reactivation wipes local state. Alarms are read before the tables are
                    // cleared because their stored URIs are needed below to rebuild the matching
                    // PendingIntents.
                    if(reactivation){
                        // This list is the only copy of the alarm URIs that survives the DBAlarms
                        // delete a few lines later.
                        List<DBAlarms> reactivationAlarms = new Select().from(DBAlarms.class).execute();
                        // Stored preferences are cleared before the tables, so later reads of the
                        // IMEI or user name in this callback see cleared values.
                        storeUserData.clearData(activity);
                        new Delete().from(DBClientJobs.class).execute();
                        new Delete().from(DBWorkOrderStatus.class).execute();
                        new Delete().from(DBOLIStatus.class).execute();
                        new Delete().from(DBClients.class).execute();
                        new Delete().from(DBLocationTrack.class).execute();
                        new Delete().from(DBMedication.class).execute();
                        new Delete().from(DBNotes.class).execute();
                        new Delete().from(DBNotesCat.class).execute();
                        new Delete().from(DBHoldCat.class).execute();
                        new Delete().from(DBOLICancelCat.class).execute();
                        new Delete().from(DBNotification.class).execute();
                        new Delete().from(DBRejectCat.class).execute();
                        new Delete().from(DBSubNotesCat.class).execute();
                        new Delete().from(DBUploadClockStatus.class).execute();
                        new Delete().from(DBUploadMedication.class).execute();
                        new Delete().from(DBTask.class).execute();
                        new Delete().from(DBAlarms.class).execute();
                        new Delete().from(DBSMS.class).execute();
                        new Delete().from(DBOrderLineItems.class).execute();
                        new Delete().from(DBOLIPics.class).execute();
                        new Delete().from(DBWOPhotos.class).execute();
                        Utils.appendLog("deleted database for reactivation.");

                        // PendingIntents match by action, data, component and categories, not by
                        // extras. Rebuilding each intent with the "caregiver" action and the
                        // stored URI finds the alarm registered earlier, so cancel removes it
                        // without re-adding its extras.
                        AlarmManager mgr = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
                        Intent intent = new Intent(activity, NotificationReceiver.class);
                        // This service PendingIntent has request code 0 and no flags. It is
                        // cancelled first, before the per-alarm loop.
                        PendingIntent pi = PendingIntent.getService(activity, 0, intent, 0);
                        try{
                            mgr.cancel(pi);
                            // One cancel is made per stored alarm. Failures are caught and logged
                            // as a group, so one bad URI stops the remaining cancels but not the
                            // restart below.
                            for (DBAlarms alarm : reactivationAlarms) {
                                Intent alarmIntent = new Intent(activity, NotificationReceiver.class);
                                alarmIntent.setAction("caregiver");
                                alarmIntent.setData(Uri.parse(alarm.alarm_uri));
                                mgr.cancel(PendingIntent.getBroadcast(activity, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }
                            Utils.appendLog("cancelled all alarms.");
                        } catch (Exception e) {
                            Utils.appendLog("AlarmManager update was not canceled. " + e.toString());
                        }

                        // The clear-task flags drop the current back stack so the splash screen
                        // starts a fresh task. startActivity does not return early, so the result
                        // handling below still runs on the same response.
                        startActivity(new Intent(activity,SplashActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                    // A "false" result shows the server message and skips the flags and time zone
                    // labels. The first-name check below still runs either way.
                    if (result.equals("false")) {
                        Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                    } else {
                        // Each server flag that equals "1" (any case) maps to 1 and anything else
                        // maps to 0. The value goes into a static Global field for the current
                        // process and into preferences for later launches.
                        if (jsonObject.getString("hide_customerfeedback_form").equalsIgnoreCase("1")) {
                            Global.hideFeedbackForm = 1;

                        } else {
                            Global.hideFeedbackForm = 0;
                        }

                        if (jsonObject.getString("hide_signature").equalsIgnoreCase("1")) {
                            Global.hideSignature = 1;
                        } else {
                            Global.hideSignature = 0;
                        }
                        if (jsonObject.getString("hide_status_cancel").equalsIgnoreCase("1")) {
                            Log.d("Job status to hide::", "1");
                            Global.jobStatusHide = 1;

                        } else {
                            Log.d("Job status to hide::", "0");
                            Global.jobStatusHide = 0;

                        }
                        // A fresh store instance is made before the flags are written. The
                        // preference keys, including the "hideJobStutus" spelling, must match
                        // whatever code reads them.
                        storeUserData = new StoreUserData(activity);
                        // Readers of these three keys get the values from the last successful
                        // dashboard call, even when offline.
                        storeUserData.setInt("hideJobStutus", Global.jobStatusHide);
                        storeUserData.setInt("hidefeedbackform", Global.hideFeedbackForm);
                        storeUserData.setInt("hideSignature", Global.hideSignature);
                        binding.txtJobInprogress.setText(jsonObject.getString("job_pending"));
                        // The asset id is stored as "tech_id". The call screens later send it as
                        // the jobId extra, and sendQCRequest sends it to the server.
                        String assets_id = jsonObject.getString("assets_id");

                        storeUserData.setString("tech_id", assets_id);

                        // optString with an empty default lets this key be missing, unlike the
                        // getString calls around it, which throw.
                        String green_tech_id = jsonObject.optString("green_tech_id", "");

                        storeUserData.setString("green_tech_id", green_tech_id);

                        // Uses the same offset arithmetic as the offline branch, so both labels
                        // render the same format, and also logs the value with the green tech id.
                        long offsetInMillis = TimeZone.getDefault().getRawOffset();


                        TimeZone tz = Calendar.getInstance().getTimeZone();

                        int offset = tz.getRawOffset();

                        if (tz.inDaylightTime(new java.util.Date()))
                            offset = offset + tz.getDSTSavings();

                        String offsetHourMinute = String.format("%02d:%02d",
                                Math.abs(offset / 3600000),
                                Math.abs((offset / 60000) % 60));

                        // Format the time zone offset string
                        String offsetString = (offset >= 0 ? "+" : "-") + offsetHourMinute;
                        System.out.println(offsetString);
                        binding.currenttimezone.setText(getString(R.string.str_device_timezone) + offsetString);
                        Utils.appendLog("Device timezone : "+offsetString+" GreenTechId:"+storeUserData.getString("green_tech_id"));
                        // The server time zone string is shown as it arrives, with no parsing.
                        binding.timezone.setText(getString(R.string.str_web_timezone) + jsonObject.getString("timezone"));

                    }

                    // The incremental sync runs only when a first name is stored with at least one
                    // character, including after a "false" result.
                    if (storeUserData.getString("USER_FIRST_NAME").length() > 0) {
                        getOfflineData();
                    }

                } catch (IOException | NullPointerException | JsonSyntaxException | JSONException e) {
                    e.printStackTrace();
                }
            }

            // A transport failure only hides the progress indicator. No sync follows and the
            // labels keep their previous text.
            @Override
            public void onError(int errorCode, String message) {
                Utils.dismissProgress();
            }
        });
    }

    /**
     * Incremental sync: sends the last sync timestamp together with every locally stored client
     * and job id, then applies the returned changes. Its callback ends by starting the location
     * service once and refilling pending alarms.
     */
    private void getOfflineData() {
        Utils.showProgress(activity);

        Log.i("TAG", "getOfflineData: " + storeUserData.getString("LAST_SYNC_DATE"));

        List<DBClients> dbClients = new Select().from(DBClients.class).execute();
        List<DBClientJobs> dbClientJobs = new Select().from(DBClientJobs.class).execute();

        // Ids are joined with a trailing comma and trimmed below. Clients 3 and 5 become "3,5",
        // and an empty table leaves "".
        String client_id = "";
        for (DBClients dbClient : dbClients)
            client_id += dbClient.client_id + ",";

        String job_id = "";
        for (DBClientJobs dbClientJob : dbClientJobs)
            job_id += dbClientJob.job_id + ",";

        // The trim runs only when something was appended, so an empty list stays an empty string
        // instead of failing on substring.
        if (job_id.length() > 0) {
            job_id = job_id.substring(0, job_id.length() - 1);
        }
        if (client_id.length() > 0) {
            client_id = client_id.substring(0, client_id.length() - 1);
        }

        Log.i("TAG", "getOfflineData: " + client_id + "---" + job_id);

        RetrofitHelper retrofitHelper = new RetrofitHelper();
        // Parameters in order: IMEI, last sync timestamp, client id list, job id list, version
        // label, SDK level as text, and a fixed "false" flag.
        Call<ResponseBody> call = retrofitHelper.api().get_offline_data(storeUserData.getString("USER_IMEI"), storeUserData.getString("LAST_SYNC_DATE"), client_id, job_id, "1.4(5)", "" + Build.VERSION.SDK_INT, "false");
        Utils.appendLog("getOfflineData{imei=" + storeUserData.getString("USER_IMEI") + ",last_sync=" + storeUserData.getString("LAST_SYNC_DATE") + ", client_id=" + client_id + ", job_id=" + job_id);
        retrofitHelper.callApi(call, new RetrofitHelper.ConnectionCallBack() {

            @Override
            public void onSuccess(@NonNull Response<ResponseBody> response) {
                try {

                    // Returning from inside the try skips everything after the catch, including
                    // the first-fetch location start and setAlarmsForReceiver.
                    if (response.code() != 200) {
                        Utils.dismissProgress();
                        Utils.serverError(activity, response.code());
                        return;
                    }

                    // Logs the request and response times from the raw OkHttp response for timing
                    // diagnosis.
                    Log.d(TAG, "receive response: " + response.raw().receivedResponseAtMillis() + " send= " + response.raw().sentRequestAtMillis());
                    String responseString = response.body().string();

                    Log.d(TAG, "getofflinedata = > " + responseString);
                    Utils.appendLog(TAG + " getofflinedata = > " + responseString);

                    // Fields marked final, transient or static are left out of Gson mapping, so
                    // only the plain instance fields of Data are filled from the JSON.
                    StringReader stringReader = new StringReader(responseString);
                    final GsonBuilder builder = new GsonBuilder();
                    builder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
                    builder.serializeNulls();
                    final Gson gson = builder.create();
                    Data data = gson.fromJson(stringReader, Data.class);
                    // The new sync timestamp is stored before any row is written. If a later step
                    // throws, the next incremental sync still starts from this timestamp.
                    storeUserData.setString("LAST_SYNC_DATE", data.offlineData.current_utc);

                    // Each job is matched to a local row by job_id. A missing row becomes a new
                    // unsaved object, and an existing row whose incoming status is "0" has its
                    // pickup status reset.
                    for (Data.JobsPOJO jobData : data.offlineData.lstJobs) {
                        DBClientJobs dbClientJob = new Select().from(DBClientJobs.class).where("job_id = ?", jobData.id).executeSingle();

                        // A new DBClientJobs has a null job_id until it is filled below. The next
                        // checks use that null to tell new rows from existing ones.
                        if (dbClientJob == null) {
                            //insert
                            dbClientJob = new DBClientJobs();
                        } else {
                            //update
                            if (jobData.order_status_id.equals("0")) {
                                dbClientJob.oli_pickup_status = 0;
                            }
                        }


                        // Only for a job already stored: if its status is no longer "2" and it is
                        // the job the user is clocked into, a clock-out is recorded locally first.
                        if (dbClientJob.job_id != null) {
                            if (!jobData.order_status_id.equals("2")) {
                                if (storeUserData.getBoolean("IS_CLOCKED_IN") && storeUserData.getString("CLOCKIN_JOB_ID").equals(dbClientJob.job_id)) {
                                    doClockOut();
                                }
                            }

                        }
                        Log.d(TAG, "JOB order status" + jobData.order_status_id);
                        Utils.appendLog(TAG + "JOB order status" + jobData.order_status_id);

                        // Statuses "4", "6", "8" and "9" with a non-null operation_status remove
                        // the job. Every other combination upserts it. A job that arrives in a
                        // removal status and was never stored is not saved.
                        if (jobData.operation_status != null && (jobData.order_status_id.equals("4") || jobData.order_status_id.equals("6") || jobData.order_status_id.equals("8") || jobData.order_status_id.equals("9"))) {

                            if (dbClientJob.job_id != null) {
                                // Removal cascades: the job row, then its alarms by job_id, then
                                // the client if no job of that client remains. The deleted object
                                // still holds job_id, so the alarm query can use it.
                                dbClientJob.delete();

                                // deleting all alarms that has been deleted by job
                                List<DBAlarms> dbAlarms = new Select().from(DBAlarms.class)
                                        .where("job_id = ?", dbClientJob.job_id).execute();

                                if (dbAlarms != null && dbAlarms.size() > 0) {
                                    for (DBAlarms dbAlarm : dbAlarms) {
                                        dbAlarm.delete();
                                    }
                                }

                                // the client is removed only when none of its jobs remain
                                List<DBClientJobs> dbAllJobs = new Select().from(DBClientJobs.class).where("client_id = ?", jobData.client_id).execute();
                                if (dbAllJobs == null || dbAllJobs.size() == 0) {
                                    DBClients dbClients = new Select().from(DBClients.class).where("client_id = ?", jobData.client_id).executeSingle();
                                    if (dbClients != null) {
                                        dbClients.delete();
                                    }
                                }

                            }
                        } else {
                            // Every field is overwritten from the payload. Start and end times go
                            // through Utils.getLocalDate, and has_oli is reset to false until line
                            // items prove otherwise.
                            dbClientJob.job_id = jobData.id;
                            dbClientJob.client_id = jobData.client_id;
                            dbClientJob.fromdatetime = Utils.getLocalDate(jobData.fromdatetime);
                            dbClientJob.todatetime = Utils.getLocalDate(jobData.todatetime);
                            dbClientJob.client_names = jobData.client_names;
                            dbClientJob.order_type = jobData.order_type;
                            dbClientJob.order_id = jobData.order_id;
                            dbClientJob.note_priority = jobData.Priority;
                            dbClientJob.client_contact_no2 = jobData.mphone;
                            dbClientJob.is_ot_done = false;
                            dbClientJob.order_status_id = jobData.order_status_id;
                            dbClientJob.contact_dispatch = jobData.contact_dispatch;
                            dbClientJob.contact_supervisor = jobData.contact_supervisor;
                            dbClientJob.has_oli = false;
                            // Tickets are requested with the order id before the job row is saved
                            // and requested again after the save below.
                            Utils.getTickets(activity, dbClientJob.order_id);

                            // Line items without an id are skipped. Existing ones are matched by
                            // oli_id and reassigned to this job, so an item that moves between
                            // jobs is updated in place.
                            ArrayList<Data.OrderLineItemPojo> listItems = jobData.order_line_items;
                            if (!(listItems == null || listItems.size() <= 0)) {
                                dbClientJob.has_oli = true;
                                for (int j = 0; j < listItems.size(); j++) {
                                    Data.OrderLineItemPojo entity = listItems.get(j);
                                    Log.d(TAG, "OLI ListItem: " + entity.toString());
                                    if (entity.id != null) {
                                        DBOrderLineItems dbOLI = new Select().from(DBOrderLineItems.class).where("oli_id = ?", entity.id).executeSingle();
                                        if (dbOLI == null) {
                                            dbOLI = new DBOrderLineItems();
                                        }
                                        dbOLI.job_id = jobData.id;
                                        dbOLI.oli_id = entity.id;
                                        dbOLI.shift_request_id = entity.shift_request_id;
                                        dbOLI.product_name = entity.order_line_Item;
                                        dbOLI.store_name = entity.store_name;
                                        dbOLI.store_address = entity.store_address;
                                        dbOLI.pick_up_status = entity.Items_pickup_status;
                                        dbOLI.na_status = entity.Items_NA_status;
                                        dbOLI.store_latitude = entity.store_latitude;
                                        dbOLI.store_longitude = entity.store_longitude;
                                        dbOLI.oli_status = entity.oli_status;
                                        dbOLI.oli_exception_text = entity.oli_exception_text;
                                        dbOLI.oli_delivery_method = entity.oli_delivery_method;
                                        dbOLI.save();
                                        Log.d("TAG", "onSuccess: orderline items: " + dbOLI.toString());

                                    }
                                }
                            }

                            // Saved after the line items so that has_oli reflects whether any
                            // items arrived.
                            dbClientJob.save();
                            Utils.getTickets(activity, dbClientJob.order_id);

                        }
                    }


                    // Work order statuses are upserted by status id. Integer.parseInt on priority
                    // throws for non-numeric text, and the catch below then abandons every later
                    // section of this sync.
                    for (Data.WorkOrderPOJO entity : data.offlineData.lstWorkOrderStatus) {
                        DBWorkOrderStatus dbWorkOrderStatus = new Select().from(DBWorkOrderStatus.class).where("order_id = ?", entity.work_order_status_id).executeSingle();

                        if (dbWorkOrderStatus == null) {
                            //insert
                            dbWorkOrderStatus = new DBWorkOrderStatus();

                        }
                        dbWorkOrderStatus.order_id = entity.work_order_status_id;
                        dbWorkOrderStatus.operation_status = entity.operation_status;
                        dbWorkOrderStatus.status_name = entity.status_name;
                        dbWorkOrderStatus.operation_status = entity.operation_status;
                        dbWorkOrderStatus.priority = Integer.parseInt(entity.priority);
                        dbWorkOrderStatus.save();
                    }

                    // Line item status lookups are upserted by status id with three copied fields.
                    for (Data.OLIPOJO entity : data.offlineData.lstOLIStatus) {
                        DBOLIStatus dbOLIStatus = new Select().from(DBOLIStatus.class).where("status_id = ?", entity.order_line_status_id).executeSingle();

                        if (dbOLIStatus == null) {
                            //insert
                            dbOLIStatus = new DBOLIStatus();
                        }
                        dbOLIStatus.status_id = entity.order_line_status_id;
                        dbOLIStatus.operation_status = entity.operation_status;
                        dbOLIStatus.status_name = entity.status_name;
                        dbOLIStatus.save();
                    }

                    // Note categories are upserted by category id.
                    for (Data.NotesCatPOJO entity : data.offlineData.lstNotesCat) {
                        DBNotesCat dbNotesCat = new Select().from(DBNotesCat.class).where("cat_id = ?", entity.id).executeSingle();

                        if (dbNotesCat == null) {
                            //insert
                            dbNotesCat = new DBNotesCat();
                        }
                        dbNotesCat.cat_id = entity.id;
                        dbNotesCat.company_id = entity.company_id;
                        dbNotesCat.notes_category = entity.notes_category;
                        dbNotesCat.operation_status = entity.operation_status;
                        dbNotesCat.save();
                    }

                    // Sub-categories keep their parent id in main_cat_id and are upserted by their
                    // own id.
                    for (Data.NotesSubCatPOJO entity : data.offlineData.lstNotesSubCat) {
                        DBSubNotesCat dbSubNotesCat = new Select().from(DBSubNotesCat.class).where("sub_cat_id = ?", entity.id).executeSingle();

                        if (dbSubNotesCat == null) {
                            //insert
                            dbSubNotesCat = new DBSubNotesCat();
                        }
                        dbSubNotesCat.sub_cat_id = entity.id;
                        dbSubNotesCat.company_id = entity.company_id;
                        dbSubNotesCat.sub_category_name = entity.sub_category_name;
                        dbSubNotesCat.operation_status = entity.operation_status;
                        dbSubNotesCat.severity = entity.severity;
                        dbSubNotesCat.main_cat_id = entity.main_cat_id;
                        dbSubNotesCat.save();
                    }


                    // Cancel reasons are upserted by id. When reason_title is null, the loop
                    // continues before save, so a new category is not inserted and a stored one
                    // keeps its old values.
                    for (Data.CancelCatagories entity : data.offlineData.cancel_reason_categories) {
                        DBHoldCat dbHoldCat = new Select().from(DBHoldCat.class).where("cat_id = ?", entity.id).executeSingle();

                        if (dbHoldCat == null) {
                            //insert
                            dbHoldCat = new DBHoldCat();
                        }
                        dbHoldCat.cat_id = entity.id;
                        dbHoldCat.company_id = entity.company_id;
                        dbHoldCat.add_uid = entity.add_uid;
                        dbHoldCat.operation_status = entity.operation_status;
                        dbHoldCat.del_uid = entity.del_uid;
                        if (entity.reason_title == null) {
                            continue;
                        }
                        dbHoldCat.reason_title = entity.reason_title;
                        dbHoldCat.save();
                    }

                    // Line item cancel reasons follow the same rule: a null title skips the save
                    // entirely.
                    for (Data.OLICancelCatagories entity : data.offlineData.tbl_oli_cancelled_categories) {
                        DBOLICancelCat dbOLICancelCat = new Select().from(DBOLICancelCat.class).where("cat_id = ?", entity.id).executeSingle();

                        if (dbOLICancelCat == null) {
                            //insert
                            dbOLICancelCat = new DBOLICancelCat();
                        }
                        dbOLICancelCat.cat_id = entity.id;
                        dbOLICancelCat.company_id = entity.company_id;
                        dbOLICancelCat.add_uid = entity.add_uid;
                        dbOLICancelCat.operation_status = entity.operation_status;
                        dbOLICancelCat.del_uid = entity.del_uid;
                        if (entity.reason_title == null) {
                            continue;
                        }
                        dbOLICancelCat.reason_title = entity.reason_title;
                        dbOLICancelCat.save();
                    }

                    // Clients are upserted by id. When no address text is supplied, one is derived
                    // by reverse geocoding the client's coordinates.
                    for (Data.ClientsPojo clientData : data.offlineData.lstClients) {
                        DBClients dbClients = new Select().from(DBClients.class).where("client_id = ?", clientData.id).executeSingle();

                        if (dbClients == null) {
                            //insert
                            dbClients = new DBClients();
                        }
                        dbClients.client_id = clientData.id;
                        dbClients.emergency_name = clientData.emergency_name;
                        dbClients.emergency_phone = clientData.emergency_phone;
                        dbClients.contact_no = clientData.contact_no;
                        dbClients.emergency_address = clientData.emergency_address;
                        dbClients.emergency_relationship = clientData.emergency_relationship;
                        dbClients.medication_notes = clientData.medication_notes;
                        dbClients.allergies = clientData.allergies;
                        dbClients.client_type = clientData.client_type;
                        dbClients.tsr_group_members = clientData.tsr_group_members;
                        dbClients.special_notes = clientData.special_notes;

                        dbClients.client_latitude = clientData.client_latitude;
                        dbClients.client_longitude = clientData.client_longitude;

                        if (clientData.address != null && clientData.address.length() > 0) {
                            dbClients.address = clientData.address;
                        } else {
                            // Double.parseDouble throws on null or non-numeric coordinates, which
                            // ends this sync at the outer catch. getAddress may return null, which
                            // is stored as is.
                            dbClients.address = getAddress(Double.parseDouble(clientData.client_latitude), Double.parseDouble(clientData.client_longitude));
                        }

                        dbClients.client_name = clientData.client_name;
                        dbClients.save();
                    }

                    // The future-job client count is computed again after jobs and clients were
                    // updated, using the same rule as in onResume.
                    List<DBClientJobs> dbAllJobs = new Select().from(DBClientJobs.class).execute();
                    List<DBClientJobs> dbClientJobs = new ArrayList<>();
                    List<String> clients = new ArrayList<>();
                    for (DBClientJobs dbClientJob : dbAllJobs) {
                        Date c = Utils.getDate(dbClientJob.todatetime);
                        long todate = c.getTime();
                        long t = System.currentTimeMillis();
                        if (todate > t) {
                            dbClientJobs.add(dbClientJob);
                            if (!clients.contains(dbClientJob.client_id))
                                clients.add(dbClientJob.client_id);
                        }
                    }
                    binding.txtJobCompleted.setText("" + clients.size());

                    // Notes are upserted by note id. entity.path must not be null, because its
                    // length is read before anything else checks it.
                    for (Data.NotesPOJO entity : data.offlineData.lstNotes) {
                        DBNotes notes = new Select().from(DBNotes.class).where("notes_id = ?", entity.id).executeSingle();

                        if (notes == null) {
                            //insert
                            notes = new DBNotes();
                        }
                        notes.notes_id = entity.id;
                        notes.notes = entity.notes;
                        notes.assets_name = entity.assets_name;
                        notes.client_id = entity.client_id;
                        notes.note_category = entity.note_category;
                        notes.path = entity.path;
                        if (entity.path.length() > 0) {
                            Log.i("TAG", "notes image" + entity.path);
                        }

                        notes.severity = entity.severity;
                        notes.note_priority = entity.priority;
                        notes.staff_id = entity.staff_id;
                        notes.sub_category_id = entity.sub_category_id;
                        notes.add_date = entity.add_date;

                        Utils.appendLog("Notes stored fetch from API: " + notes.toString());
                        notes.save();
                    }

                    // Reject categories are upserted by id.
                    for (Data.RejectCatPOJO entity : data.offlineData.lstRejectCat) {
                        DBRejectCat dbRejectCat = new Select().from(DBRejectCat.class).where("cat_id = ?", entity.id).executeSingle();
                        if (dbRejectCat == null) {
                            dbRejectCat = new DBRejectCat();
                        }
                        dbRejectCat.cat_id = entity.id;
                        dbRejectCat.company_id = entity.company_id;
                        dbRejectCat.operation_status = entity.operation_status;
                        dbRejectCat.reject_category = entity.reject_category;
                        dbRejectCat.save();
                    }

                    // Task reject categories use a separate table with the same four fields.
                    for (Data.TaskRejectCatPOJO entity : data.offlineData.lstTaskRejectCat) {
                        DBTaskRejectCat dbTaskRejectCat = new Select().from(DBTaskRejectCat.class).where("cat_id = ?", entity.id).executeSingle();
                        if (dbTaskRejectCat == null) {
                            dbTaskRejectCat = new DBTaskRejectCat();
                        }
                        dbTaskRejectCat.cat_id = entity.id;
                        dbTaskRejectCat.company_id = entity.company_id;
                        dbTaskRejectCat.operation_status = entity.operation_status;
                        dbTaskRejectCat.reject_category = entity.reject_category;
                        dbTaskRejectCat.save();
                    }

                    // Medications are matched on both medication id and job id. Operation status
                    // "3" deletes a stored match; otherwise the row is created or updated and its
                    // reminders are queued.
                    for (Data.MedicationPOJO entity : data.offlineData.lstMedications) {
                        Log.i("TAG", "onSuccess: " + entity);
                        DBMedication dbMedication = new Select().from(DBMedication.class).where("medication_id = ?", entity.id).where("job_id = ?", entity.job_id).executeSingle();

                        if (dbMedication != null && entity.operation_status != null && entity.operation_status.equals("3")) {
                            dbMedication.delete();
                        } else {
                            //create
                            if (dbMedication == null) {
                                //insert
                                dbMedication = new DBMedication();
                            }
                            dbMedication.medication_id = entity.id;
                            dbMedication.job_id = entity.job_id;
                            // Status passes through "0", then "1" when actual_time has text, then
                            // "2" when a reject category exists. The medication_status mapping
                            // below overwrites all of these, so only that string decides the final
                            // value.
                            dbMedication.status = "0";
                            dbMedication.added_by = entity.added_by;
                            if (entity.actual_time.length() > 0) {
                                dbMedication.status = "1";
                            }

                            dbMedication.daily_maximum = entity.daily_maximum;
                            dbMedication.medication_purpose = entity.medication_purpose;
                            dbMedication.medication_side_effect = entity.medication_side_effect;
                            dbMedication.medication_type_name = entity.medication_type_name;
                            dbMedication.medicationtime = Utils.getLocalDate(entity.medicationtime);
                            dbMedication.medicine_Description = entity.medicine_Description;
                            dbMedication.medicine_name = entity.medicine_name;
                            dbMedication.patient_instruction = entity.patient_instruction;
                            dbMedication.photo = entity.photo;
                            dbMedication.quantity = entity.quantity;
                            dbMedication.reject_medicine_category_id = entity.reject_medicine_category_id;
                            if (entity.reject_medicine_category_id.length() > 0) {
                                dbMedication.status = "2";
                            }
                            // "Not Given" gives "0", "Given" gives "1", and any other text gives
                            // "2". For example, a status of "Refused" is stored as "2".
                            String status = "1";
                            if (entity.medication_status.equals("Not Given")) {
                                status = "0";
                            } else if (!entity.medication_status.equals("Given")) {
                                status = "2";
                            }
                            dbMedication.status = status;
                            dbMedication.reject_medicine_text = entity.reject_medicine_text;
                            dbMedication.save();
                            Log.i("TAG", "onSuccess: " + dbMedication.status);
                            Log.i("TAG", "onSuccess:medication_id " + dbMedication.medication_id);

                            //save alerts
                            Date date = Utils.getDate(dbMedication.medicationtime);

                            for (String minutes : data.offlineData.medicationAlerts) {

                                Intent intent = new Intent(activity, NotificationReceiver.class);
                                intent.putExtra("type", "medication");
                                intent.putExtra("date", Integer.parseInt(minutes));
                                intent.putExtra("medicationId", dbMedication.medication_id);
                                intent.setAction("caregiver");

                                DBNotification dbNotification = new DBNotification();
                                // The minus sign is swapped for an underscore to build the key.
                                // Medication 42 with offset "-15" gives "medId_42__15", which is
                                // also the data URI that makes each reminder's PendingIntent
                                // distinct.
                                dbNotification.uri = "medId_" + dbMedication.medication_id + "_" + minutes.replace("-", "_");
                                Log.i("TAG", "onSuccess: " + dbNotification.uri);
                                dbNotification.save();

                                intent.setData(Uri.parse("custom://" + dbNotification.uri));

                                // Offset minutes times 60000 is computed in int arithmetic, which
                                // holds for offsets up to about 35791 minutes either way. An
                                // offset of -15 moves the time back 900000 ms.
                                Date d = new Date(date.getTime() + (Integer.parseInt(minutes) * 60000));
                                Log.i("TAG", "onSuccess: " + d);
                                // The job row is fetched for each alert to get its end time. If
                                // the job is not stored, the next line throws and the outer catch
                                // ends the sync.
                                DBClientJobs dbClientJob = new Select().from(DBClientJobs.class).where("job_id = ?", dbMedication.job_id).executeSingle();
                                // A reminder is kept only if it falls before the job ends and
                                // after now. It is stored with is_set "false" so
                                // setAlarmsForReceiver can register it later.
                                if (Utils.getDate(dbClientJob.todatetime).getTime() > d.getTime()) {
                                    if (d.getTime() > System.currentTimeMillis()) {
                                        DBAlarms dbAlarms = new DBAlarms();
                                        dbAlarms.type = "medication";
                                        dbAlarms.medicationId = dbMedication.medication_id;
                                        dbAlarms.date = Integer.parseInt(minutes);
                                        dbAlarms.alarm_time = d.getTime();
                                        dbAlarms.alarm_uri = "custom://" + "medId_" + dbMedication.medication_id + "_" + minutes.replace("-", "_");
                                        dbAlarms.is_set = "false";
                                        dbAlarms.save();
                                        setAlarm(intent, d);
                                        Utils.appendLog("alarm saved = " + dbAlarms.toString());
                                    } else {
                                        Utils.appendLog("date- received - " + d.toString());
                                        Utils.appendLog(new Date().toString());
                                        Utils.appendLog("less than current so skipped" + dbMedication.medication_id);
                                    }
                                } else {
                                    Utils.appendLog("if job time is more then only we set notification");
                                    Utils.appendLog("condition false: " + Utils.getDate(dbClientJob.todatetime).toString() + " > " + d.toString());
                                }
                            }
                        }
                    }

                    // Tasks are matched by task id. Operation status "3" deletes a stored task and
                    // moves on to the next one without queuing reminders.
                    for (Data.TaskPOJO entity : data.offlineData.lstTasks) {
                        Log.i("TAG", "onSuccess: " + entity);
                        DBTask dbTask = new Select().from(DBTask.class).where("task_id = ?", entity.id).executeSingle();

                        if (dbTask != null && entity.operation_status != null && entity.operation_status.equals("3")) {
                            dbTask.delete();
                            continue;
                        } else {
                            //create
                            if (dbTask == null) {
                                //insert
                                dbTask = new DBTask();
                            }
                            dbTask.cat_id = entity.cat_id;
                            dbTask.subcat_id = entity.subcat_id;
                            dbTask.cat_name = entity.cat_name;
                            dbTask.sub_cat_name = entity.sub_cat_name;
                            dbTask.task_id = entity.id;
                            dbTask.task_status = entity.task_status;
                            dbTask.task_title = entity.task_title;
                            dbTask.client_id = entity.client_id;
                            dbTask.duration = entity.duration;
                            dbTask.notes = entity.notes;
                            dbTask.hr_dr_address = entity.h_dr_address;

                            dbTask.datetime = Utils.getLocalDate(entity.datetime);
                            // The stored status comes from dynamic_task_status and overwrites the
                            // value set a few lines above: "Scheduled" is 0, "Completed" is 1,
                            // anything else is 2.
                            dbTask.task_status = entity.dynamic_task_status.equals("Scheduled") ? 0 : entity.dynamic_task_status.equals("Completed") ? 1 : 2;
                            dbTask.job_id = entity.job_id;

                            dbTask.save();
                        }

                        // Task reminders use the task time. Unlike medication reminders, there is
                        // no check against the job's end time.
                        Date date = Utils.getDate(dbTask.datetime);

                        //save alerts
                        for (String minutes : data.offlineData.task_alerts) {

                            Intent intent = new Intent(activity, NotificationReceiver.class);
                            intent.putExtra("type", "task");
                            intent.putExtra("date", Integer.parseInt(minutes));
                            intent.putExtra("taskId", dbTask.task_id);
                            intent.setAction("caregiver");

                            DBNotification dbNotification = new DBNotification();
                            dbNotification.uri = "taskId_" + dbTask.task_id + "_" + minutes.replace("-", "_");
                            Log.i("TAG", "onSuccess: " + dbNotification.uri);
                            dbNotification.save();
                            intent.setData(Uri.parse("custom://" + dbNotification.uri));

                            // The same offset arithmetic as for medications. With offset "-30", a
                            // task at 10:00 gets a reminder at 09:30.
                            Date d = new Date(date.getTime() + (Integer.parseInt(minutes) * 60000));
                            Log.i("TAG", "onSuccess: " + d);
                            if (d.getTime() > System.currentTimeMillis()) {

                                DBAlarms dbAlarms = new DBAlarms();
                                dbAlarms.type = "task";
                                dbAlarms.taskId = dbTask.task_id;
                                dbAlarms.date = Integer.parseInt(minutes);
                                dbAlarms.alarm_time = d.getTime();
                                dbAlarms.alarm_uri = "custom://" + "taskId_" + dbTask.task_id + "_" + minutes.replace("-", "_");
                                dbAlarms.is_set = "false";
                                // ActiveAndroid's save returns the row id, which is logged with
                                // the task id.
                                long alarm = dbAlarms.save();
                                Utils.appendLog("Task alarm saved ==> " + dbTask.task_id + " db=>" + alarm);
                                setAlarm(intent, d);
                            } else {
                                Utils.appendLog("date- received - " + d.toString());
                                Utils.appendLog(new Date().toString());
                                Utils.appendLog("less than current so skipped" + dbTask.task_id);
                            }

                        }
                    }


                    Log.i("TAG", "onSuccess: reached here");

                    // Notes whose client no longer exists locally are deleted. Any other note with
                    // a non-empty path has its image queued for download.
                    List<DBNotes> notesImgList = new Select().from(DBNotes.class).execute();
                    Log.i("TAG", "note.size: " + notesImgList.size());
                    for (int i = 0; i < notesImgList.size(); i++) {
                        Log.i("TAG", "onSuccess: " + notesImgList.get(i).path);
                        DBClients dbClients = new Select().from(DBClients.class).where("client_id = ?", notesImgList.get(i).client_id).executeSingle();

                        // This also removes notes left behind when a client was deleted during the
                        // job removal cascade above.
                        if (dbClients == null) {
                            notesImgList.get(i).delete();
                        } else if (notesImgList.get(i).path != null && notesImgList.get(i).path.length() > 0) {
                            try {
                                downloadMedia(notesImgList.get(i));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Log.i("TAG", "onSuccess: " + notesImgList.get(i).path);
                        }
                    }
                    Log.i("TAG", "onSuccess: 111");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs after the try and catch, so the progress indicator is dismissed and alarms
                // are refilled even if a section threw part way through.
                Utils.dismissProgress();
                if (!storeUserData.getBoolean("IS_DATA_FETCHED")) {
                    storeUserData.setBoolean("IS_DATA_FETCHED", true);
                    // The first successful fetch sets IS_DATA_FETCHED once. The location service
                    // is started only if no instance exists yet.
                    if (!LocationService.isInstanceCreated())
                        activity.startService(new Intent(activity, LocationService.class));
                }
                // Pending reminder rows queued above are registered with AlarmManager, within the
                // cap.
                setAlarmsForReceiver();
            }


            @Override
            public void onError(int errorCode, String message) {
                Utils.dismissProgress();
            }
        });
    }

    /**
     * Keeps at most 200 reminders registered at once. It counts rows already marked set, then
     * registers the earliest unset rows until the total reaches 200.
     */
    private void setAlarmsForReceiver() {
        Log.i("TAG", "in home: alarm receiver");
        // is_set is stored as the text "true" or "false", so the queries compare strings.
        List<DBAlarms> dbAlarmsSetCmpl = new Select().from(DBAlarms.class).where("is_set = ?", "true").execute();
        int count = 0;
        if (dbAlarmsSetCmpl != null) {
            count = dbAlarmsSetCmpl.size();
        }
        count = (dbAlarmsSetCmpl != null) ? dbAlarmsSetCmpl.size() : 0;
        String size = "null";

        List<DBAlarms> allAlarms = new Select().from(DBAlarms.class).execute();
        if (allAlarms != null) {
            size = "" + allAlarms.size();
        }
        Utils.appendLog("Condition check total = " + size + " --- " + count + "<" + "200");

        // For example, with 150 rows already set, the limit is 50, and the 50 unset rows with the
        // smallest alarm_time are registered. At 200 or more, nothing is added and the skip is
        // logged.
        if (count < 200) {
            List<DBAlarms> dbAlarms = new Select().from(DBAlarms.class)
                    .where("is_set = ?", "false").orderBy("alarm_time ASC").limit(200 - count).execute();

            for (DBAlarms alarm : dbAlarms) {
                Intent intent = new Intent(activity, NotificationReceiver.class);
                intent.putExtra("type", alarm.type);
                intent.putExtra("date", alarm.date);
                Utils.appendLog("Alarm Start==================");
                Utils.appendLog("type => " + alarm.type);
                Utils.appendLog("date => " + alarm.date);
                // Only "task" and "medication" add an id extra. A row of any other type is still
                // scheduled, just without one.
                switch (alarm.type) {
                    case "task":
                        Utils.appendLog("taskId => " + alarm.taskId);
                        intent.putExtra("taskId", alarm.taskId);
                        break;
                    case "medication":
                        Utils.appendLog("medicationId => " + alarm.medicationId);
                        intent.putExtra("medicationId", alarm.medicationId);
                }
                intent.setAction("caregiver");
                intent.setData(Uri.parse(alarm.alarm_uri));
                // The row is marked set and saved before scheduling, so its id exists and is added
                // as the alarmId extra.
                alarm.is_set = "true";
                alarm.save();
                Log.i("TAG", "onReceive: +alarmId => " + alarm.getId());
                Utils.appendLog("alarmId => " + alarm.getId());
                intent.putExtra("alarmId", alarm.getId());
                // Uses the millisecond overload, passing the stored alarm time.
                setAlarm(intent, alarm.alarm_time);
            }
        } else {
            Utils.appendLog("condition = false = > " + count + "<" + "200");
        }
    }

    void setAlarm(Intent intent, Date writtenTime) {

    }

    /**
     * Registers one wake-up alarm for the given time. The intent's data URI keeps different
     * reminders apart, because request code 0 is shared.
     */
    void setAlarm(Intent intent, long writtenTime) {
        // A time up to 5 seconds in the past is still accepted. AlarmManager delivers past times
        // immediately, so a reminder computed a moment ago still fires.
        if (writtenTime > System.currentTimeMillis() - 5000) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Log.i("TAG", "setAlarm: " + format.format(new Date(writtenTime)));
            Utils.appendLog("set Alarm on " + format.format(new Date(writtenTime)));

            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            // FLAG_UPDATE_CURRENT with the same action, URI and component replaces the earlier
            // alarm and its extras, so registering a URI twice leaves one alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // RTC_WAKEUP wakes the device at the wall-clock time.
            alarmManager.set(AlarmManager.RTC_WAKEUP, writtenTime, pendingIntent);
        }
    }

    /**
     * Dispatches by identity: the list buttons and their rows share targets. The navigation
     * branches require the host activity to be MainActivity.
     */
    @Override
    public void onClick(View view) {
        Log.i("TAG", "onClick: " + view.getId());
        if (view == binding.btnAccepted || view == binding.llJobAccepted) {
            ((MainActivity) activity).changeFragment(new FragmentJobList(), getResources().getString(R.string.head_accepted_work_order), null, false);
        } else if (view == binding.btnOffers || view == binding.llJobOffers) {
            ((MainActivity) activity).changeFragment(new FragmentOffersList(), getResources().getString(R.string.head_offered_work_orders), null, false);
        } else if (view == binding.btnLiveMap) {
            ((MainActivity) activity).changeFragment(new FragmentMap(), "Live Map", null, false);
        } else if (view == binding.btnNeptuneCalling) {
            // The call option dialog has three buttons. Each dismisses the dialog before acting,
            // so the member list dialog that follows does not stack on top of it.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View liveQCLayout = LayoutInflater.from(activity).inflate(R.layout.live_qc_option_dialobox, null);
            builder.setView(liveQCLayout);
            final Dialog dialog = builder.create();
            View btnCancel = liveQCLayout.findViewById(R.id.btnCancel);
            btnCancel.setOnClickListener(view1 -> {
                dialog.dismiss();
            });
            View btnHelpDesk = liveQCLayout.findViewById(R.id.btnHelpDesk);
            // The help desk button lists online web users, and their calls open
            // LiveQcActivityWEBRTC directly.
            btnHelpDesk.setOnClickListener(view12 -> {
                dialog.dismiss();
                getOnlineWebUsers();


            });
            View btnFieldEng = liveQCLayout.findViewById(R.id.btnFieldEng);
            // The field engineer button lists online technicians, and their calls go through
            // sendQCRequest first.
            btnFieldEng.setOnClickListener(view13 -> {
                dialog.dismiss();
                getOnlineMembers();

            });
            dialog.show();
        } else if (view == binding.btnSync) {
            // A full resync wipes local data, so it asks for confirmation and needs a connection.
            if (Utils.isOnline(activity)) {
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.confirmation)
                        .setMessage(R.string.confirmation_synchronization)
                        .setPositiveButton(R.string.str_yes, (dialogInterface, i) -> synchronizeData())
                        .setNegativeButton(R.string.str_no, (dialogInterface, i) -> dialogInterface.dismiss())
                        .create().show();
            } else {
                Utils.internetAlert(activity);
            }
        }

    }

    /**
     * Full resync: requests everything by sending empty sync, client and job parameters, clears
     * most tables when the server returns a timestamp, then reloads them. The reload mostly
     * follows the getOfflineData rules, with the differences noted below.
     */
    private void synchronizeData() {
        // Checked again because the confirmation dialog may stay open while the connection drops.
        if (Utils.isOnline(activity)) {
            Utils.showProgress(activity);
            Log.i("TAG", "getOfflineData: " + storeUserData.getString("LAST_SYNC_DATE"));

            RetrofitHelper retrofitHelper = new RetrofitHelper();
            // Empty timestamp and id lists ask the server for the full data set rather than a
            // delta.
            Call<ResponseBody> call = retrofitHelper.api().get_offline_data(storeUserData.getString("USER_IMEI"), "", "", "", "1.4(5)", "" + Build.VERSION.SDK_INT, "false");
            Utils.appendLog("getOfflineData{imei=" + storeUserData.getString("USER_IMEI") + ",last_sync=, client_id=, job_id=");
            retrofitHelper.callApi(call, new RetrofitHelper.ConnectionCallBack() {

                @Override
                public void onSuccess(@NonNull Response<ResponseBody> response) {
                    try {
                        if (response.code() != 200) {
                            Utils.dismissProgress();
                            Utils.serverError(activity, response.code());
                            return;
                        }

                        Log.d(TAG, "receive response: " + response.raw().receivedResponseAtMillis() + " send= " + response.raw().sentRequestAtMillis());
                        String responseString = response.body().string();

                        Log.d(TAG, "getofflinedata = > " + responseString);
                        Utils.appendLog(TAG + " getofflinedata = > " + responseString);

                        StringReader stringReader = new StringReader(responseString);
                        final GsonBuilder builder = new GsonBuilder();
                        builder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
                        builder.serializeNulls();
                        final Gson gson = builder.create();
                        Data data = gson.fromJson(stringReader, Data.class);
                        storeUserData.setString("LAST_SYNC_DATE", data.offlineData.current_utc);
                        // The wipe happens only when current_utc has text, so an empty timestamp
                        // merges into the existing rows. A null timestamp throws here, skipping
                        // the rest of the reload.
                        if (!data.offlineData.current_utc.isEmpty()) {
                            new Delete().from(DBClientJobs.class).execute();
                            new Delete().from(DBWorkOrderStatus.class).execute();
                            new Delete().from(DBOLIStatus.class).execute();
                            new Delete().from(DBClients.class).execute();
                            new Delete().from(DBLocationTrack.class).execute();
                            new Delete().from(DBMedication.class).execute();
                            new Delete().from(DBNotes.class).execute();
                            new Delete().from(DBNotesCat.class).execute();
                            new Delete().from(DBHoldCat.class).execute();
                            new Delete().from(DBOLICancelCat.class).execute();
                            new Delete().from(DBNotification.class).execute();
                            new Delete().from(DBRejectCat.class).execute();
                            new Delete().from(DBSubNotesCat.class).execute();
                            new Delete().from(DBUploadClockStatus.class).execute();
                            new Delete().from(DBUploadMedication.class).execute();
                            new Delete().from(DBTask.class).execute();
                            new Delete().from(DBAlarms.class).execute();
                            new Delete().from(DBSMS.class).execute();
                            new Delete().from(DBOrderLineItems.class).execute();
                            new Delete().from(DBOLIPics.class).execute();
                            new Delete().from(DBWOPhotos.class).execute();
                            // The three checklist tables are cleared here but not in the
                            // reactivation reset.
                            new Delete().from(DBCheckListData.class).execute();
                            new Delete().from(DBCheckListDataPending.class).execute();
                            new Delete().from(DBCheckListMaster.class).execute();

                            Utils.appendLog("deleted database for Synchronize.");
                        }
                        List<DBClientJobs> dbAllJobs11 = new Select().from(DBClientJobs.class).execute();
                        List<DBClientJobs> dbClientJobs11 = new ArrayList<>();
                        Log.i("TAG", "onsync:All " + dbAllJobs11.size());

                        List<String> clients11 = new ArrayList<>();
                        for (DBClientJobs dbClientJob : dbAllJobs11) {
                            Date c = Utils.getDate(dbClientJob.todatetime);
                            long todate = c.getTime();
                            long t = System.currentTimeMillis();

                        }

                        // The job loop has the same matching, clock-out and removal rules as
                        // getOfflineData. After the wipe above every job is new, so the clock-out
                        // and removal branches apply only when no wipe happened.
                        for (Data.JobsPOJO jobData : data.offlineData.lstJobs) {
                            DBClientJobs dbClientJob = new Select().from(DBClientJobs.class).where("job_id = ?", jobData.id).executeSingle();
                            if (dbClientJob == null) {
                                //insert
                                dbClientJob = new DBClientJobs();
                            } else {
                                //update
                                if (jobData.order_status_id.equals("0")) {
                                    dbClientJob.oli_pickup_status = 0;
                                }
                            }


                            if (dbClientJob.job_id != null) {
                                if (!jobData.order_status_id.equals("2")) {
                                    if (storeUserData.getBoolean("IS_CLOCKED_IN") && storeUserData.getString("CLOCKIN_JOB_ID").equals(dbClientJob.job_id)) {
                                        doClockOut();
                                    }
                                }

                            }
                            Log.d(TAG, "JOB order status" + jobData.order_status_id);
                            Utils.appendLog(TAG + "JOB order status" + jobData.order_status_id);

                            if (jobData.operation_status != null && (jobData.order_status_id.equals("4") || jobData.order_status_id.equals("6") || jobData.order_status_id.equals("8") || jobData.order_status_id.equals("9"))) {

                                if (dbClientJob.job_id != null) {
                                    dbClientJob.delete();

                                    // deleting all alarms that has been deleted by job
                                    List<DBAlarms> dbAlarms = new Select().from(DBAlarms.class)
                                            .where("job_id = ?", dbClientJob.job_id).execute();

                                    if (dbAlarms != null && dbAlarms.size() > 0) {
                                        for (DBAlarms dbAlarm : dbAlarms) {
                                            dbAlarm.delete();
                                        }
                                    }

                                    // the client is removed only when none of its jobs remain
                                    List<DBClientJobs> dbAllJobs = new Select().from(DBClientJobs.class).where("client_id = ?", jobData.client_id).execute();
                                    if (dbAllJobs == null || dbAllJobs.size() == 0) {
                                        DBClients dbClients = new Select().from(DBClients.class).where("client_id = ?", jobData.client_id).executeSingle();
                                        if (dbClients != null) {
                                            dbClients.delete();
                                        }
                                    }

                                }
                            } else {

                                dbClientJob.job_id = jobData.id;
                                dbClientJob.client_id = jobData.client_id;
                                dbClientJob.fromdatetime = Utils.getLocalDate(jobData.fromdatetime);
                                dbClientJob.todatetime = Utils.getLocalDate(jobData.todatetime);
                                dbClientJob.client_names = jobData.client_names;
                                dbClientJob.order_type = jobData.order_type;
                                dbClientJob.order_id = jobData.order_id;
                                dbClientJob.note_priority = jobData.Priority;
                                dbClientJob.client_contact_no2 = jobData.mphone;
                                dbClientJob.is_ot_done = false;
                                dbClientJob.order_status_id = jobData.order_status_id;
                                dbClientJob.contact_dispatch = jobData.contact_dispatch;
                                dbClientJob.contact_supervisor = jobData.contact_supervisor;
                                dbClientJob.has_oli = false;

                                Utils.getTickets(getContext(), dbClientJob.order_id);
                                ArrayList<Data.OrderLineItemPojo> listItems = jobData.order_line_items;
                                if (listItems != null && listItems.size() > 0) {
                                    dbClientJob.has_oli = true;
                                    for (int j = 0; j < listItems.size(); j++) {
                                        Data.OrderLineItemPojo entity = listItems.get(j);
                                        Log.d(TAG, "OLI ListItem: " + entity.toString());
                                        if (entity.id != null) {
                                            DBOrderLineItems dbOLI = new Select().from(DBOrderLineItems.class).where("oli_id = ?", entity.id).executeSingle();
                                            if (dbOLI == null) {
                                                dbOLI = new DBOrderLineItems();
                                            }
                                            dbOLI.job_id = jobData.id;
                                            dbOLI.oli_id = entity.id;
                                            dbOLI.shift_request_id = entity.shift_request_id;
                                            dbOLI.product_name = entity.order_line_Item;
                                            dbOLI.store_name = entity.store_name;
                                            dbOLI.store_address = entity.store_address;
                                            dbOLI.oli_status = entity.oli_status;
                                            // A line item with status "0" has its pickup and NA
                                            // flags forced to "0". A null oli_status throws here,
                                            // which ends the reload at the catch.
                                            if (dbOLI.oli_status.equalsIgnoreCase("0")) {
                                                dbOLI.pick_up_status = "0";
                                                dbOLI.na_status = "0";
                                            } else {
                                                dbOLI.pick_up_status = entity.Items_pickup_status;
                                                dbOLI.na_status = entity.Items_NA_status;
                                            }

                                            dbOLI.store_latitude = entity.store_latitude;
                                            dbOLI.store_longitude = entity.store_longitude;

                                            dbOLI.oli_exception_text = entity.oli_exception_text;
                                            dbOLI.oli_delivery_method = entity.oli_delivery_method;

                                            dbOLI.save();
                                            Log.d("TAG", "onSuccess: orderline items: " + dbOLI.toString());

                                        }
                                    }

                                }

                                // After each job is saved, its stored alarms are deleted below, so
                                // reminders for this job come only from the medication and task
                                // loops that follow.
                                dbClientJob.save();


                                List<DBAlarms> dbAlarms = new Select().from(DBAlarms.class)
                                        .where("job_id = ?", dbClientJob.job_id).execute();

                                if (dbAlarms != null && dbAlarms.size() > 0) {
                                    for (DBAlarms dbAlarm : dbAlarms) {
                                        dbAlarm.delete();
                                    }
                                }

                                Date date = Utils.getDate(dbClientJob.fromdatetime);
                                final Date date2 = Utils.getDate(dbClientJob.todatetime);

                                Log.i("TAG", "onSuccess: " + date2);
                                if (date2.getDate() == System.currentTimeMillis()) {
                                    Calendar now = Calendar.getInstance();
                                    Log.d("DATE BEFORE==", "IN");

                                }

                                long timeOne = date2.getTime();
                                long timeTwo = System.currentTimeMillis();

                                // A job whose end time has passed is only logged; it stays stored.
                                if (timeOne <= timeTwo) {
                                    Utils.appendLog("less than 5 sec gap" + dbClientJob.job_id);
                                }
                            }
                        }


                        for (Data.WorkOrderPOJO entity : data.offlineData.lstWorkOrderStatus) {
                            DBWorkOrderStatus dbWorkOrderStatus = new Select().from(DBWorkOrderStatus.class).where("order_id = ?", entity.work_order_status_id).executeSingle();

                            if (dbWorkOrderStatus == null) {
                                //insert
                                dbWorkOrderStatus = new DBWorkOrderStatus();

                            }
                            dbWorkOrderStatus.order_id = entity.work_order_status_id;
                            dbWorkOrderStatus.operation_status = entity.operation_status;
                            dbWorkOrderStatus.status_name = entity.status_name;
                            dbWorkOrderStatus.operation_status = entity.operation_status;
                            dbWorkOrderStatus.priority = Integer.parseInt(entity.priority);
                            dbWorkOrderStatus.save();
                        }

                        for (Data.OLIPOJO entity : data.offlineData.lstOLIStatus) {
                            DBOLIStatus dbOLIStatus = new Select().from(DBOLIStatus.class).where("status_id = ?", entity.order_line_status_id).executeSingle();

                            if (dbOLIStatus == null) {
                                //insert
                                dbOLIStatus = new DBOLIStatus();
                            }
                            dbOLIStatus.status_id = entity.order_line_status_id;
                            dbOLIStatus.operation_status = entity.operation_status;
                            dbOLIStatus.status_name = entity.status_name;
                            dbOLIStatus.save();
                        }

                        for (Data.NotesCatPOJO entity : data.offlineData.lstNotesCat) {
                            DBNotesCat dbNotesCat = new Select().from(DBNotesCat.class).where("cat_id = ?", entity.id).executeSingle();

                            if (dbNotesCat == null) {
                                //insert
                                dbNotesCat = new DBNotesCat();
                            }
                            dbNotesCat.cat_id = entity.id;
                            dbNotesCat.company_id = entity.company_id;
                            dbNotesCat.notes_category = entity.notes_category;
                            dbNotesCat.operation_status = entity.operation_status;
                            dbNotesCat.save();
                        }

                        for (Data.NotesSubCatPOJO entity : data.offlineData.lstNotesSubCat) {
                            DBSubNotesCat dbSubNotesCat = new Select().from(DBSubNotesCat.class).where("sub_cat_id = ?", entity.id).executeSingle();

                            if (dbSubNotesCat == null) {
                                //insert
                                dbSubNotesCat = new DBSubNotesCat();
                            }
                            dbSubNotesCat.sub_cat_id = entity.id;
                            dbSubNotesCat.company_id = entity.company_id;
                            dbSubNotesCat.sub_category_name = entity.sub_category_name;
                            dbSubNotesCat.operation_status = entity.operation_status;
                            dbSubNotesCat.severity = entity.severity;
                            dbSubNotesCat.main_cat_id = entity.main_cat_id;
                            dbSubNotesCat.save();
                        }


                        // Unlike the incremental sync, cancel reasons with a null title are saved
                        // here, storing a null title.
                        for (Data.CancelCatagories entity : data.offlineData.cancel_reason_categories) {
                            DBHoldCat dbHoldCat = new Select().from(DBHoldCat.class).where("cat_id = ?", entity.id).executeSingle();

                            if (dbHoldCat == null) {
                                //insert
                                dbHoldCat = new DBHoldCat();
                            }
                            dbHoldCat.cat_id = entity.id;
                            dbHoldCat.company_id = entity.company_id;
                            dbHoldCat.add_uid = entity.add_uid;
                            dbHoldCat.operation_status = entity.operation_status;
                            dbHoldCat.del_uid = entity.del_uid;
                            dbHoldCat.reason_title = entity.reason_title;
                            dbHoldCat.save();
                        }

                        for (Data.OLICancelCatagories entity : data.offlineData.tbl_oli_cancelled_categories) {
                            DBOLICancelCat dbOLICancelCat = new Select().from(DBOLICancelCat.class).where("cat_id = ?", entity.id).executeSingle();

                            if (dbOLICancelCat == null) {
                                //insert
                                dbOLICancelCat = new DBOLICancelCat();
                            }
                            dbOLICancelCat.cat_id = entity.id;
                            dbOLICancelCat.company_id = entity.company_id;
                            dbOLICancelCat.add_uid = entity.add_uid;
                            dbOLICancelCat.operation_status = entity.operation_status;
                            dbOLICancelCat.del_uid = entity.del_uid;
                            dbOLICancelCat.reason_title = entity.reason_title;
                            dbOLICancelCat.save();
                        }

                        // Clients are upserted and geocoded with the same rules and failure
                        // behaviour as in getOfflineData.
                        for (Data.ClientsPojo clientData : data.offlineData.lstClients) {
                            DBClients dbClients = new Select().from(DBClients.class).where("client_id = ?", clientData.id).executeSingle();

                            if (dbClients == null) {
                                //insert
                                dbClients = new DBClients();
                            }
                            dbClients.client_id = clientData.id;
                            dbClients.emergency_name = clientData.emergency_name;
                            dbClients.emergency_phone = clientData.emergency_phone;
                            dbClients.contact_no = clientData.contact_no;
                            dbClients.emergency_address = clientData.emergency_address;
                            dbClients.emergency_relationship = clientData.emergency_relationship;
                            dbClients.medication_notes = clientData.medication_notes;
                            dbClients.allergies = clientData.allergies;
                            dbClients.client_type = clientData.client_type;
                            dbClients.tsr_group_members = clientData.tsr_group_members;
                            dbClients.special_notes = clientData.special_notes;

                            dbClients.client_latitude = clientData.client_latitude;
                            dbClients.client_longitude = clientData.client_longitude;
                            if (clientData.address != null && clientData.address.length() > 0) {
                                dbClients.address = clientData.address;
                            } else {
                                dbClients.address = getAddress(Double.parseDouble(clientData.client_latitude), Double.parseDouble(clientData.client_longitude));
                            }
                            dbClients.client_name = clientData.client_name;

                            dbClients.save();

                        }

                        // The future-job client count is refreshed after the reload, with the same
                        // rule as on resume.
                        List<DBClientJobs> dbAllJobs = new Select().from(DBClientJobs.class).execute();
                        List<DBClientJobs> dbClientJobs = new ArrayList<>();
                        List<String> clients = new ArrayList<>();
                        for (DBClientJobs dbClientJob : dbAllJobs) {
                            Date c = Utils.getDate(dbClientJob.todatetime);
                            long todate = c.getTime();
                            long t = System.currentTimeMillis();
                            if (todate > t) {
                                dbClientJobs.add(dbClientJob);
                                if (!clients.contains(dbClientJob.client_id))
                                    clients.add(dbClientJob.client_id);
                            }
                        }
                        binding.txtJobCompleted.setText("" + clients.size());

                        // Uses the notes field rather than a local variable, so it holds the last
                        // processed note after the loop.
                        for (Data.NotesPOJO entity : data.offlineData.lstNotes) {
                            notes = new Select().from(DBNotes.class).where("notes_id = ?", entity.id).executeSingle();

                            if (notes == null) {
                                //insert
                                notes = new DBNotes();
                            }
                            notes.notes_id = entity.id;
                            notes.notes = entity.notes;
                            notes.assets_name = entity.assets_name;
                            notes.client_id = entity.client_id;
                            notes.note_category = entity.note_category;
                            notes.path = entity.path;
                            if (entity.path.length() > 0) {
                                Log.i("TAG", "notes image" + entity.path);
                            }

                            notes.severity = entity.severity;
                            notes.note_priority = entity.priority;
                            notes.staff_id = entity.staff_id;
                            notes.sub_category_id = entity.sub_category_id;
                            notes.add_date = entity.add_date;

                            Utils.appendLog("Notes stored fetch from API: " + notes.toString());
                            notes.save();
                        }

                        for (Data.RejectCatPOJO entity : data.offlineData.lstRejectCat) {
                            DBRejectCat dbRejectCat = new Select().from(DBRejectCat.class).where("cat_id = ?", entity.id).executeSingle();
                            if (dbRejectCat == null) {
                                dbRejectCat = new DBRejectCat();
                            }
                            dbRejectCat.cat_id = entity.id;
                            dbRejectCat.company_id = entity.company_id;
                            dbRejectCat.operation_status = entity.operation_status;
                            dbRejectCat.reject_category = entity.reject_category;
                            dbRejectCat.save();
                        }

                        for (Data.TaskRejectCatPOJO entity : data.offlineData.lstTaskRejectCat) {
                            DBTaskRejectCat dbTaskRejectCat = new Select().from(DBTaskRejectCat.class).where("cat_id = ?", entity.id).executeSingle();
                            if (dbTaskRejectCat == null) {
                                dbTaskRejectCat = new DBTaskRejectCat();
                            }
                            dbTaskRejectCat.cat_id = entity.id;
                            dbTaskRejectCat.company_id = entity.company_id;
                            dbTaskRejectCat.operation_status = entity.operation_status;
                            dbTaskRejectCat.reject_category = entity.reject_category;
                            dbTaskRejectCat.save();
                        }

                        for (Data.MedicationPOJO entity : data.offlineData.lstMedications) {
                            Log.i("TAG", "onSuccess: " + entity);
                            DBMedication dbMedication = new Select().from(DBMedication.class).where("medication_id = ?", entity.id).where("job_id = ?", entity.job_id).executeSingle();

                            // Medication deletion, status mapping and reminder rules match
                            // getOfflineData exactly.
                            if (dbMedication != null && entity.operation_status != null && entity.operation_status.equals("3")) {
                                dbMedication.delete();
                            } else {
                                //create
                                if (dbMedication == null) {
                                    //insert
                                    dbMedication = new DBMedication();
                                }
                                dbMedication.medication_id = entity.id;
                                dbMedication.job_id = entity.job_id;
                                dbMedication.status = "0";
                                dbMedication.added_by = entity.added_by;
                                if (entity.actual_time.length() > 0) {
                                    dbMedication.status = "1";
                                }

                                dbMedication.daily_maximum = entity.daily_maximum;
                                dbMedication.medication_purpose = entity.medication_purpose;
                                dbMedication.medication_side_effect = entity.medication_side_effect;
                                dbMedication.medication_type_name = entity.medication_type_name;
                                dbMedication.medicationtime = Utils.getLocalDate(entity.medicationtime);
                                dbMedication.medicine_Description = entity.medicine_Description;
                                dbMedication.medicine_name = entity.medicine_name;
                                dbMedication.patient_instruction = entity.patient_instruction;
                                dbMedication.photo = entity.photo;
                                dbMedication.quantity = entity.quantity;
                                dbMedication.reject_medicine_category_id = entity.reject_medicine_category_id;
                                if (entity.reject_medicine_category_id.length() > 0) {
                                    dbMedication.status = "2";
                                }
                                String status = "1";
                                if (entity.medication_status.equals("Not Given")) {
                                    status = "0";
                                } else if (!entity.medication_status.equals("Given")) {
                                    status = "2";
                                }

                                dbMedication.status = status;
                                dbMedication.reject_medicine_text = entity.reject_medicine_text;
                                dbMedication.save();
                                Log.i("TAG", "onSuccess: " + dbMedication.status);
                                Log.i("TAG", "onSuccess:medication_id " + dbMedication.medication_id);

                                //save alerts
                                Date date = Utils.getDate(dbMedication.medicationtime);

                                // Reminders are rebuilt for each alert offset, with the same
                                // job-end and current-time checks as in the incremental sync.
                                for (String minutes : data.offlineData.medicationAlerts) {

                                    Intent intent = new Intent(activity, NotificationReceiver.class);
                                    intent.putExtra("type", "medication");
                                    intent.putExtra("date", Integer.parseInt(minutes));
                                    intent.putExtra("medicationId", dbMedication.medication_id);
                                    intent.setAction("caregiver");

                                    DBNotification dbNotification = new DBNotification();
                                    dbNotification.uri = "medId_" + dbMedication.medication_id + "_" + minutes.replace("-", "_");
                                    Log.i("TAG", "onSuccess: " + dbNotification.uri);
                                    dbNotification.save();

                                    intent.setData(Uri.parse("custom://" + dbNotification.uri));

                                    Date d = new Date(date.getTime() + (Integer.parseInt(minutes) * 60000));
                                    Log.i("TAG", "onSuccess: " + d);
                                    DBClientJobs dbClientJob = new Select().from(DBClientJobs.class).where("job_id = ?", dbMedication.job_id).executeSingle();
                                    if (Utils.getDate(dbClientJob.todatetime).getTime() > d.getTime()) {
                                        if (d.getTime() > System.currentTimeMillis()) {
                                            DBAlarms dbAlarms = new DBAlarms();
                                            dbAlarms.type = "medication";
                                            dbAlarms.medicationId = dbMedication.medication_id;
                                            dbAlarms.date = Integer.parseInt(minutes);
                                            dbAlarms.alarm_time = d.getTime();
                                            dbAlarms.alarm_uri = "custom://" + "medId_" + dbMedication.medication_id + "_" + minutes.replace("-", "_");
                                            dbAlarms.is_set = "false";
                                            dbAlarms.save();
                                            setAlarm(intent, d);
                                            Utils.appendLog("alarm saved = " + dbAlarms.toString());
                                        } else {
                                            Utils.appendLog("date- received - " + d.toString());
                                            Utils.appendLog(new Date().toString());
                                            Utils.appendLog("less than current so skipped" + dbMedication.medication_id);
                                        }
                                    } else {
                                        Utils.appendLog("if job time is more then only we set notification");
                                        Utils.appendLog("condition false: " + Utils.getDate(dbClientJob.todatetime).toString() + " > " + d.toString());
                                    }
                                }
                            }
                        }

                        // Unlike the incremental loop, a deleted task does not continue. Its
                        // reminders are still computed from the deleted object's time and saved as
                        // alarms.
                        for (Data.TaskPOJO entity : data.offlineData.lstTasks) {
                            Log.i("TAG", "onSuccess: " + entity);
                            DBTask dbTask = new Select().from(DBTask.class).where("task_id = ?", entity.id).executeSingle();

                            if (dbTask != null && entity.operation_status != null && entity.operation_status.equals("3")) {
                                dbTask.delete();
                            } else {
                                //create
                                if (dbTask == null) {
                                    //insert
                                    dbTask = new DBTask();
                                }
                                dbTask.cat_id = entity.cat_id;
                                dbTask.subcat_id = entity.subcat_id;
                                dbTask.cat_name = entity.cat_name;
                                dbTask.sub_cat_name = entity.sub_cat_name;
                                dbTask.task_id = entity.id;
                                dbTask.task_status = entity.task_status;
                                dbTask.task_title = entity.task_title;
                                dbTask.client_id = entity.client_id;
                                dbTask.duration = entity.duration;
                                dbTask.notes = entity.notes;
                                dbTask.hr_dr_address = entity.h_dr_address;

                                dbTask.datetime = Utils.getLocalDate(entity.datetime);
                                // Scheduled is 0, Completed is 1 and anything else is 2, replacing
                                // the raw task_status set above.
                                dbTask.task_status = entity.dynamic_task_status.equals("Scheduled") ? 0 : entity.dynamic_task_status.equals("Completed") ? 1 : 2;
                                dbTask.job_id = entity.job_id;

                                dbTask.save();
                            }

                            Date date = Utils.getDate(dbTask.datetime);

                            //save alerts
                            for (String minutes : data.offlineData.task_alerts) {

                                Intent intent = new Intent(activity, NotificationReceiver.class);
                                intent.putExtra("type", "task");
                                intent.putExtra("date", Integer.parseInt(minutes));
                                intent.putExtra("taskId", dbTask.task_id);
                                intent.setAction("caregiver");

                                DBNotification dbNotification = new DBNotification();
                                dbNotification.uri = "taskId_" + dbTask.task_id + "_" + minutes.replace("-", "_");
                                Log.i("TAG", "onSuccess: " + dbNotification.uri);
                                dbNotification.save();
                                intent.setData(Uri.parse("custom://" + dbNotification.uri));

                                Date d = new Date(date.getTime() + (Integer.parseInt(minutes) * 60000));
                                Log.i("TAG", "onSuccess: " + d);
                                if (d.getTime() > System.currentTimeMillis()) {

                                    DBAlarms dbAlarms = new DBAlarms();
                                    dbAlarms.type = "task";
                                    dbAlarms.taskId = dbTask.task_id;
                                    dbAlarms.date = Integer.parseInt(minutes);
                                    dbAlarms.alarm_time = d.getTime();
                                    dbAlarms.alarm_uri = "custom://" + "taskId_" + dbTask.task_id + "_" + minutes.replace("-", "_");
                                    dbAlarms.is_set = "false";
                                    long alarm = dbAlarms.save();
                                    Utils.appendLog("Task alarm saved ==> " + dbTask.task_id + " db=>" + alarm);
                                    setAlarm(intent, d);
                                } else {
                                    Utils.appendLog("date- received - " + d.toString());
                                    Utils.appendLog(new Date().toString());
                                    Utils.appendLog("less than current so skipped" + dbTask.task_id);
                                }

                            }
                        }


                        Log.i("TAG", "onSuccess: reached here");

                        // The note cleanup and image downloads match the incremental path.
                        List<DBNotes> notesImgList = new Select().from(DBNotes.class).execute();
                        Log.i("TAG", "note.size: " + notesImgList.size());
                        for (int i = 0; i < notesImgList.size(); i++) {
                            Log.i("TAG", "onSuccess: " + notesImgList.get(i).path);
                            DBClients dbClients = new Select().from(DBClients.class).where("client_id = ?", notesImgList.get(i).client_id).executeSingle();

                            if (dbClients == null) {
                                notesImgList.get(i).delete();
                            } else if (notesImgList.get(i).path != null && notesImgList.get(i).path.length() > 0) {
                                try {
                                    downloadMedia(notesImgList.get(i));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Log.i("TAG", "onSuccess: " + notesImgList.get(i).path);
                            }
                        }
                        Log.i("TAG", "onSuccess: 111");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // As in getOfflineData, this tail runs even after a caught exception, but not
                    // after the non-200 return.
                    Utils.dismissProgress();
                    if (!storeUserData.getBoolean("IS_DATA_FETCHED")) {
                        storeUserData.setBoolean("IS_DATA_FETCHED", true);
                        if (!LocationService.isInstanceCreated())
                            activity.startService(new Intent(activity, LocationService.class));
                    }
                    setAlarmsForReceiver();
                }


                @Override
                public void onError(int errorCode, String message) {
                    Utils.dismissProgress();
                }
            });
        } else {
            Utils.internetAlert(activity);
        }
    }

    /**
     * Queues a hidden background download of a note's image into the app's external pictures
     * folder, recording the local path on the note. It downloads only when the file is not already
     * there.
     */
    private void downloadMedia(DBNotes dbNotes) {
        Log.i("TAG", "downloadMedia: " + dbNotes.path);
        //Downloading started
        DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // The stored path must be a full URL that DownloadManager accepts. A malformed value makes
        // the Request constructor throw, which the caller catches.
        Uri Download_Uri = Uri.parse(dbNotes.path);
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
        // Wi-Fi and mobile data are both allowed, but roaming is not, so a download on a roaming
        // network waits.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle(activity.getResources().getString(R.string.app_name));
        request.setDescription(getString(R.string.downloading_image));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        // The file name is everything after the last slash. A path ending in "/notes/n1.jpg" gives
        // "n1.jpg", and a path with no slash is used whole.
        String fileName = dbNotes.path.substring(dbNotes.path.lastIndexOf('/') + 1);

        dbNotes.file_path = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + getActivity().getResources().getString(R.string.app_name) + "/notes/" + fileName;

        File file = new File(dbNotes.file_path);
        request.setDestinationUri(Uri.fromFile(file));
        // If the file already exists, the note is neither saved nor downloaded, so its file_path
        // change stays in memory only.
        if (!file.exists()) {
            dbNotes.save();
            downloadManager.enqueue(request);
        }
    }

    /**
     * Reverse-geocodes coordinates to one display line from the first Geocoder match. It returns
     * null when there is no match or the lookup fails.
     */
    private String getAddress(double lat, double lng) {
        try {
            Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
            // Only one result is requested. Geocoder performs a blocking network lookup, and this
            // runs on the calling thread.
            List<Address> list = geocoder.getFromLocation(lat, lng, 1);
            if (list.size() > 0) {

                String subLocality = list.get(0).getSubLocality();
                String address = list.get(0).getAddressLine(0);
                String city = list.get(0).getLocality();
                String state = list.get(0).getAdminArea();
                String country = list.get(0).getCountryName();
                String postalCode = list.get(0).getPostalCode();
                // Starts from the address line, or an empty string, then appends sub-locality,
                // city, state, postal code and country with ", " before each part. With no address
                // line and only a city and country, the result begins with ", ".
                if (address == null || address.length() <= 0)
                    address = "";
                if (subLocality != null && subLocality.length() > 0)
                    address += ", " + subLocality;
                if (city != null && city.length() > 0)
                    address += ", " + city;
                if (state != null && state.length() > 0)
                    address += ", " + state;
                if (postalCode != null && postalCode.length() > 0)
                    address += ", " + postalCode;
                if (country != null && country.length() > 0)
                    address += ", " + country;

                Log.d("Address", lat + "," + lng + " -- " + address);
                return address;
            }
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            Utils.internetAlert(activity);
        }
        return null;
    }

    /**
     * Closes the open clock record for the current job from the last stored location, then clears
     * the clocked-in state in preferences. Both sync paths call it when a clocked-in job leaves
     * status "2".
     */
    private void doClockOut() {

        // The open record is the one for CURRENT_JOB_ID with no out latitude yet. The caller
        // checks CLOCKIN_JOB_ID, so both keys must point at the same job for a match.
        DBUploadClockStatus dbUploadClockStatus = new Select().from(DBUploadClockStatus.class).where("job_id = ?", storeUserData.getString("CURRENT_JOB_ID")).where("out_lat is null").executeSingle();

        List<DBUploadClockStatus> dbUploadClockStatuses = new Select().from(DBUploadClockStatus.class).execute();
        for (DBUploadClockStatus statu : dbUploadClockStatuses) {
            Utils.appendLog("in for: " + statu.toString());
        }
        // Without an open record, only a log line is written, and the clocked-in preferences stay
        // unchanged.
        if (dbUploadClockStatus != null) {
            Utils.appendLog("nnot null===> " + dbUploadClockStatus.toString());
            dbUploadClockStatus.out_lat = String.valueOf(storeUserData.getDouble("CURRENT_LATITUTE"));
            dbUploadClockStatus.out_long = String.valueOf(storeUserData.getDouble("CURRENT_LONGITUDE"));
            dbUploadClockStatus.out_address = storeUserData.getString("CURRENT_ADDRESS");
            // The out time comes from Utils.getCurrentOfflineDate, and coordinates from the last
            // values stored under the CURRENT_* keys.
            dbUploadClockStatus.call_out_datetime = Utils.getCurrentOfflineDate();

            // A record with no in-location takes the out-location, so both ends have coordinates.
            if (dbUploadClockStatus.in_lat == null) {
                dbUploadClockStatus.in_lat = dbUploadClockStatus.out_lat;
                dbUploadClockStatus.in_long = dbUploadClockStatus.out_long;
            }
            if (dbUploadClockStatus.in_address == null) {
                dbUploadClockStatus.in_address = dbUploadClockStatus.out_address;
            }
            dbUploadClockStatus.save();
            Utils.appendLog("clock out==> " + dbUploadClockStatus.toString());

            // The clocked-in flag and both job id keys are cleared only after the record is saved.
            storeUserData.setBoolean("IS_CLOCKED_IN", false);
            storeUserData.setString("CURRENT_JOB_ID", "");
            storeUserData.setString("CLOCKIN_JOB_ID", "");

            // From here on, null fields and the literal text "null" become empty strings on this
            // object.
            dbUploadClockStatus.clockInOut_id = dbUploadClockStatus.clockInOut_id == null ? "" : dbUploadClockStatus.clockInOut_id;
            dbUploadClockStatus.in_lat = dbUploadClockStatus.in_lat == null || dbUploadClockStatus.in_lat.equals("null") ? "" : dbUploadClockStatus.in_lat;
            dbUploadClockStatus.in_long = dbUploadClockStatus.in_long == null || dbUploadClockStatus.in_long.equals("null") ? "" : dbUploadClockStatus.in_long;
            dbUploadClockStatus.in_address = dbUploadClockStatus.in_address == null ? "" : dbUploadClockStatus.in_address;
            dbUploadClockStatus.call_in_datetime = dbUploadClockStatus.call_in_datetime == null ? "" : dbUploadClockStatus.call_in_datetime;
            dbUploadClockStatus.out_lat = dbUploadClockStatus.out_lat == null || dbUploadClockStatus.out_lat.equals("null") ? "" : dbUploadClockStatus.out_lat;
            dbUploadClockStatus.out_long = dbUploadClockStatus.out_long == null || dbUploadClockStatus.out_long.equals("null") ? "" : dbUploadClockStatus.out_long;
            dbUploadClockStatus.out_address = dbUploadClockStatus.out_address == null ? "" : dbUploadClockStatus.out_address;
            dbUploadClockStatus.call_out_datetime = dbUploadClockStatus.call_out_datetime == null ? "" : dbUploadClockStatus.call_out_datetime;

        } else {
            Utils.appendLog(TAG + " onClick clockout: dbUploadClockStatus is null Job id=" + storeUserData.getString("CURRENT_JOB_ID"));
            Log.i("TAG", "onClick clockout: dbUploadClockStatus is null");
        }
    }

    /**
     * Fetches online web users and shows them in a searchable list. Choosing one opens
     * LiveQcActivityWEBRTC with the tech id, both names and a video or audio call type.
     */
    private void getOnlineWebUsers() {
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }
        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        // Sends the IMEI and an empty second parameter.
        Call<ResponseBody> call = retrofitHelper.api().get_online_web_users(storeUserData.getString("USER_IMEI"), "");
        retrofitHelper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(@NonNull Response<ResponseBody> response) {
                Utils.dismissProgress();
                if (response.code() != 200) {
                    Utils.serverError(activity, response.code());
                    return;
                }
                try {
                    String responseStr = response.body().string();
                    Utils.appendLog("getOnlineWebUsers = > " + responseStr);
                    JSONObject jsonObject = new JSONObject(responseStr);
                    // A "result" other than "true" shows the no-user alert. A missing key throws
                    // and is only logged, so nothing is shown.
                    if (jsonObject.getString("result").equalsIgnoreCase("true")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("online_web_users_list");
                        ArrayList<MemberHelper> onlineMemberList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject memberJson = jsonArray.getJSONObject(i);
                            MemberHelper helper = new MemberHelper();
                            helper.id = memberJson.getString("user_id");
                            helper.name = memberJson.getString("user_name");
                            onlineMemberList.add(helper);
                        }
                        // String.compareTo orders by UTF-16 code, so uppercase names come before
                        // lowercase: "Zoe" sorts before "adam".
                        Collections.sort(onlineMemberList, new Comparator<MemberHelper>() {
                            @Override
                            public int compare(MemberHelper memberHelper, MemberHelper t1) {
                                return memberHelper.name.compareTo(t1.name);
                            }
                        });
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        DialogHelpDeskListBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_help_desk_list, null, false);
                        builder.setView(dialogBinding.getRoot());
                        dialogBinding.technicianList.setLayoutManager(new LinearLayoutManager(activity));
                        MemberAdapter memberAdapter = new MemberAdapter(activity, onlineMemberList);
                        dialogBinding.technicianList.setAdapter(memberAdapter);
                        dialogBinding.edTechnicianName.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            // Filters the full fetched list on each edit by a case-insensitive
                            // substring match. Empty text matches everyone, which restores the
                            // full list.
                            @Override
                            public void afterTextChanged(Editable editable) {
                                ArrayList<MemberHelper> list = new ArrayList<>();
                                for (MemberHelper memberHelper : onlineMemberList) {
                                    if (memberHelper.name.toLowerCase().contains(editable.toString().toLowerCase())) {
                                        list.add(memberHelper);
                                    }
                                }
                                memberAdapter.updateList(list);
                            }
                        });
                        Dialog dialog = builder.create();
                        dialog.show();
                        // The click listener is attached after the dialog is shown. Both choices
                        // close the dialog before starting the call screen.
                        memberAdapter.setOnMemberClickListener(new MemberAdapter.OnMemberClickListener() {
                            @Override
                            public void onVideoClicked(String id, String name) {
                                dialog.dismiss();

                                Intent intent = new Intent(getContext(), LiveQcActivityWEBRTC.class);
                                intent.putExtra("jobId",
                                        new StoreUserData(activity).getString("tech_id"));
                                intent.putExtra("option", "1");
                                intent.putExtra("user_id", id);
                                // call_type 0 marks video and 1 marks audio, as the two handlers
                                // show. "option" "1" and "withoutOrder" "1" are sent for every
                                // help desk call.
                                intent.putExtra("call_type", 0);
                                intent.putExtra("subscriberName", name);
                                intent.putExtra("withoutOrder", "1");
                                intent.putExtra("publisherName", getPublisherName());
                                startActivity(intent);
                            }

                            @Override
                            public void onAudioClicked(String id, String name) {
                                dialog.dismiss();
                                Intent intent = new Intent(getContext(), LiveQcActivityWEBRTC.class);
                                intent.putExtra("jobId",
                                        new StoreUserData(activity).getString("tech_id"));
                                intent.putExtra("option", "1");
                                intent.putExtra("user_id", id);
                                intent.putExtra("call_type", 1);
                                intent.putExtra("subscriberName", name);
                                intent.putExtra("withoutOrder", "1");
                                intent.putExtra("publisherName", getPublisherName());
                                startActivity(intent);
                            }
                        });

                    } else {
                        Utils.showAlert(activity, "Sorry, There is no online user");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                Utils.dismissProgress();
            }
        });
    }

    /**
     * Fetches online technicians and shows them in a searchable list. Choosing one sends a call
     * request through sendQCRequest instead of opening a screen directly.
     */
    private void getOnlineMembers() {
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }
        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        // Sends only the stored IMEI.
        Call<ResponseBody> call = retrofitHelper.api().getOnlineMembers(storeUserData.getString("USER_IMEI"));
        retrofitHelper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(@NonNull Response<ResponseBody> response) {
                Utils.dismissProgress();
                if (response.code() != 200) {
                    Utils.serverError(activity, response.code());
                    return;
                }
                try {
                    String responseStr = response.body().string();
                    Utils.appendLog("getOnlineMembers = > " + responseStr);
                    JSONObject jsonObject = new JSONObject(responseStr);
                    if (jsonObject.getString("result").equalsIgnoreCase("true")) {
                        // Each technician gives "id" and "assets_name", unlike the web user list's
                        // "user_id" and "user_name" keys.
                        JSONArray jsonArray = jsonObject.getJSONArray("online_tech_list");
                        ArrayList<MemberHelper> onlineMemberList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject memberJson = jsonArray.getJSONObject(i);
                            MemberHelper helper = new MemberHelper();
                            helper.id = memberJson.getString("id");
                            helper.name = memberJson.getString("assets_name");
                            onlineMemberList.add(helper);
                        }
                        Collections.sort(onlineMemberList, new Comparator<MemberHelper>() {
                            @Override
                            public int compare(MemberHelper memberHelper, MemberHelper t1) {
                                return memberHelper.name.compareTo(t1.name);
                            }
                        });
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        DialogTechnicianListBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_technician_list, null, false);
                        builder.setView(dialogBinding.getRoot());
                        dialogBinding.technicianList.setLayoutManager(new LinearLayoutManager(activity));
                        MemberAdapter memberAdapter = new MemberAdapter(activity, onlineMemberList);
                        dialogBinding.technicianList.setAdapter(memberAdapter);
                        dialogBinding.edTechnicianName.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                ArrayList<MemberHelper> list = new ArrayList<>();
                                for (MemberHelper memberHelper : onlineMemberList) {
                                    if (memberHelper.name.toLowerCase().contains(editable.toString().toLowerCase())) {
                                        list.add(memberHelper);
                                    }
                                }
                                memberAdapter.updateList(list);
                            }
                        });
                        Dialog dialog = builder.create();
                        dialog.show();
                        // Audio sends request type 1 and video sends 0, both with withoutOrder
                        // "1".
                        memberAdapter.setOnMemberClickListener(new MemberAdapter.OnMemberClickListener() {
                            @Override
                            public void onAudioClicked(String id, String name) {
                                dialog.dismiss();
                                sendQCRequest(id, 1, name, "1");
                            }

                            @Override
                            public void onVideoClicked(String id, String name) {
                                Log.d("MEMBER ID IS===", id);
                                dialog.dismiss();
                                sendQCRequest(id, 0, name, "1");
                            }
                        });

                    } else {
                        Utils.showAlert(activity, "Sorry, There is no online user");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                Utils.dismissProgress();
            }
        });
    }

    /**
     * Joins the stored first and last names with one space. A missing last name leaves a trailing
     * space.
     */
    public String getPublisherName() {
        StoreUserData storeData = new StoreUserData(activity);
        return storeData.getString("USER_FIRST_NAME") + " " + storeData.getString("USER_LAST_NAME");
    }


    /**
     * Asks the server to set up a technician-to-technician call and, if it answers with both
     * session fields, opens the mobile call screen. Otherwise it shows a retry alert.
     */
    private void sendQCRequest(String user_id, int qc_type, String subscriberName, String withoutOrder) {
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }
        Log.d("NAME OF PUBLISHER===", subscriberName);
        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        // The server receives the IMEI, the tech id from the dashboard call, the callee id, the
        // call type as text and the withoutOrder flag.
        Call<ResponseBody> call = retrofitHelper.api().send_qc_request(storeUserData.getString("USER_IMEI"),
                storeUserData.getString("tech_id"), user_id, qc_type + "", withoutOrder);
        retrofitHelper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(@NonNull Response<ResponseBody> response) {
                Utils.dismissProgress();
                if (response.code() != 200) {
                    Utils.serverError(activity, response.code());
                    return;
                }
                try {
                    String responseStr = response.body().string();
                    Utils.appendLog("send_qc_request = > " + responseStr);
                    Log.d("SEND QC====", responseStr);
                    JSONObject jsonObject = new JSONObject(responseStr);
                    // Both "publisher" and "subscriber" must be present. "inserted_id" is read
                    // with getString, so if it is missing the exception is logged and no screen
                    // opens.
                    if (jsonObject.has("publisher") &&
                            jsonObject.has("subscriber")
                    ) {
                        startActivity(new Intent(activity, MobileToMobileLiveQcActivityWEBRTC.class)
                                .putExtra("publisher", jsonObject.getString("publisher"))
                                .putExtra("publisherName", getPublisherName())
                                .putExtra("memberId", user_id)
                                .putExtra("call_type", qc_type)
                                .putExtra("jobId", storeUserData.getString("tech_id"))
                                .putExtra("subscriberName", subscriberName)
                                .putExtra("withoutOrder", withoutOrder)
                                .putExtra("inserted_id", jsonObject.getString("inserted_id"))
                                .putExtra("subscriber", jsonObject.getString("subscriber"))
                        );
                    } else {
                        Utils.showAlert(activity, "Please try again or contact to administrator");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                Utils.dismissProgress();
            }
        });
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device zone and returns that instant in epoch ms minus
     * 15 * 60 * 1000 = 900000. A parse failure is thrown to the caller.
     */
    public long fiveMinutesAgo(String cDate) throws ParseException {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = dateFormat.parse(cDate);
        return date.getTime() - (15 * 60 * 1000);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss", subtracts 15 minutes and returns "dd/MM/yyyy HH:mm" in a fixed
     * named zone. It returns null when parsing fails.
     */
    public static String getTimeBefore15minutes(String cDate) {
        SimpleDateFormat uiFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            // The calendar's zone does not affect parsing, because setTime takes an instant
            // already parsed in the device zone.
            Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("Asia/Calcutta"));
            // For a device in the same zone as the output, "... 10:20:00" becomes "... 10:05". An
            // input of 00:10:00 crosses to the previous day at 23:55.
            calendar.setTime(uiFormat.parse(cDate));
            calendar.add(Calendar.MINUTE, -15);
            // Only the output formatter is given the fixed zone, so on other devices the printed
            // clock time shifts by the zone difference.
            uiFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            uiFormat.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
            return uiFormat.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses an ISO-style UTC-looking timestamp, moves it back 15 minutes, and stores the result
     * both as a Date and as 12-hour text in the fields.
     */
    private Date dateFormatter(String cDate) {

        try {
            // The quoted 'Z' is matched as a literal character, so the time is read in the device
            // zone, not as UTC.
            SimpleDateFormat uiFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            // "hh" is the 12-hour clock and no AM/PM marker is included, so 14:15:00 formats as
            // "02:15:00".
            SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mm:ss");

            Date d = uiFormat.parse(cDate);

            Calendar c = Calendar.getInstance();
            c.setTime(d);
            // Fifteen minutes are subtracted by calendar arithmetic, so 00:05 rolls back to 23:50
            // on the previous day.
            c.add(Calendar.MINUTE, -15);
            Date date = c.getTime();
            resultDate = date;
            newDate = parseFormat.format(c.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns the field, not a local variable, so a failed parse returns the previous
        // successful result, or null if none succeeded yet.
        return resultDate;
    }
}
