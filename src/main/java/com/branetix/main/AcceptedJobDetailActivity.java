/*
 * Shows and drives one accepted work order. onCreate loads the job and its client from the local
 * ActiveAndroid tables using the "jobId" extra and fills the bound layout. The map callback adds
 * client and store markers and collects the order line items that openMap later routes to. Status
 * changes go to the server through callUpdateOrderStatus; closing and cancelling first pass
 * through check_oli_open, which opens the cancel dialog or the feedback and signature screens
 * whose results return in onActivityResult. Clock-in state is shared through StoreUserData keys
 * and DBUploadClockStatus rows. Photo upload, live QC calls and job rejection each run their own
 * request-and-dialog chain.
 */
package com.branetix.main;

import android.Manifest;
import android.accounts.NetworkErrorException;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.branetix.Adapter.MemberAdapter;
import com.branetix.Adapter.OpenImage;
import com.branetix.Checklist.CheckListTypeActivity;
import com.branetix.Global;
import com.branetix.R;
import com.branetix.controls.CButton;
import com.branetix.controls.CEditText;
import com.branetix.controls.CTextView;
import com.branetix.database.DBClientJobs;
import com.branetix.database.DBClients;
import com.branetix.database.DBHoldCat;
import com.branetix.database.DBMedication;
import com.branetix.database.DBOLICancelCat;
import com.branetix.database.DBOrderLineItems;
import com.branetix.database.DBSMS;
import com.branetix.database.DBTask;
import com.branetix.database.DBUploadClockStatus;
import com.branetix.database.DBWOPhotos;
import com.branetix.database.DBWorkOrderStatus;
import com.branetix.databinding.ActivityAcceptedJobDetailBinding;
import com.branetix.databinding.DialogHelpDeskListBinding;
import com.branetix.databinding.DialogTechnicianListBinding;
import com.branetix.fragment.WorkaroundMapFragment;
import com.branetix.pojo.MemberHelper;
import com.branetix.pojo.RejectJob;
import com.branetix.pojo.UploadWoImage;
import com.branetix.utils.LogTag;
import com.branetix.utils.RetrofitHelper;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Modifier;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AcceptedJobDetailActivity extends AppCompatActivity
        implements View.OnClickListener, OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private final String TAG = getClass().getSimpleName();
    /**
     * Status ids that are sent to the server and compared with job.order_status_id, read as
     * jobstatus() maps them: 1 En Route, 2 On Site, 3 Closed, 5 Cancelled. SIGN is only the
     * request code used to launch the feedback and signature screens and to recognise their
     * results.
     */
    private final int ENROUTE = 1, ONSITE = 2, CANCELLED = 5, CLOSE = 3, SIGN = 111;
    /**
     * Read from the launching intent in onCreate; local queries and server calls key on this value
     * or on job.job_id, which the onCreate lookup selects by the same id.
     */
    public String jobId;
    DBClients client;
    DBClientJobs job;
    StoreUserData storeUserData;
    String mins;
    AlertDialog alertDialog;
    Activity activity;
    RejectJob rejectJob;
    ActivityAcceptedJobDetailBinding binding;
    /**
     * Reason category picked in RejectDialog's popup menu and sent by rejectJob; it stays -1 until
     * a menu item is chosen, and the dialog refuses OK while its reason button is empty.
     */
    int catId = -1;
    /**
     * Request codes that showFileChooser passes to startActivityForResult and that
     * onActivityResult matches to decide between the camera and gallery branches.
     */
    private int CAMERA = 1, GALLERY = 2;
    /**
     * Set by getFilePath just before the camera intent starts, and read back in onActivityResult
     * to find the captured file; it is the only link between launching the camera and handling its
     * result.
     */
    private String imgPath;
    /**
     * Uri of the latest captured or picked image. Its string form becomes the attachment row's
     * visible path text, which callUploadImages later parses back into a Uri to locate the file.
     */
    private Uri filepath1;
    /**
     * Current status as a number. It is seeded from job.order_status_id in onCreate and onResume,
     * replaced by the matching row's priority when the status dialog opens, and set to the
     * confirmed status id after a successful update; the status dialog uses it to refuse backward
     * moves.
     */
    private int selectedPos = -1;
    /**
     * Open line item count from the latest check_oli_open reply; being static it is shared by
     * every instance of this activity.
     */
    private static int noOfOpenOLI;
    /**
     * Filled in onMapReady with this job's order line items. openMap reads it for store
     * destinations, so it stays empty until the map has reported ready.
     */
    private ArrayList<DBOrderLineItems> lst = new ArrayList<>();
    /**
     * Null when Play services are unavailable; onStart and onStop both check for that before using
     * it.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Kept so onStop can remove exactly the listener that onConnected registered.
     */
    private LocationListener locationListener;

    /**
     * Parallel lists: index i in both describes the same photo. onCreate fills them from
     * DBWOPhotos and callUploadImages appends the server's paths and descriptions in the same
     * order.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    private ArrayList<String> descList = new ArrayList<>();
    private OpenImage adapter;
    /**
     * Registered in onResume for "custom_event_auto_clock_out" and removed in onPause. It reads
     * IS_CLOCKED_IN at the moment of delivery and only relabels the clock button.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (storeUserData.getBoolean("IS_CLOCKED_IN")) {
                binding.btnClockIn.setText("Clock Out");
            } else {
                binding.btnClockIn.setText("Clock In");
            }
        }
    };

    /**
     * Signature file path returned by the signature or feedback screen with RESULT_OK; it is
     * stored on the job and handed to uploadImage.
     */
    private String signaturePath;
    /**
     * One receiver instance serves the three location and auto clock-in actions registered in
     * onResume, so the single unregister call in onPause removes all three.
     */
    private LocationInOutReceiver locationInOutReceiver = new LocationInOutReceiver();
    /**
     * Registered in onCreate and removed in onDestroy, so it stays active while the activity is
     * paused.
     */
    private CustomerFeedbackReceiver customerFeedbackReceiver = new CustomerFeedbackReceiver();


    /**
     * Loads the job and client, binds them and wires the listeners. Steps after the try block use
     * job and client without null checks, which is why a failed lookup returns early before
     * reaching them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogTag.d("AcceptedJobDetailActivity");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_accepted_job_detail);
        activity = this;
        storeUserData = new StoreUserData(this);
        Intent i = getIntent();
        jobId = i.getStringExtra("jobId");
        // Without Play services no location client is built, so mLastLocation stays null and
        // openMap reports that no current location was found.
        if (isGooglePlayServicesAvailable()) {
            buildGoogleApiClient();
        }


        LocalBroadcastManager.getInstance(activity).registerReceiver(customerFeedbackReceiver, new IntentFilter("com.gold.customer_feedback"));

        // All these views route to this activity's onClick, which tells them apart by view
        // identity or by view id.
        binding.btnClockIn.setOnClickListener(this);
        binding.btnJobStatus.setOnClickListener(this);
        binding.btnOrderLineItems.setOnClickListener(this);
        binding.tvClientNumber.setOnClickListener(this);
        binding.tvClientName.setOnClickListener(this);
        binding.ivCall2.setOnClickListener(this);

        binding.ivCallContactDisp.setOnClickListener(this);
        binding.ivCallContactSupervisor.setOnClickListener(this);
        binding.btnOliStatus.setOnClickListener(this);
        binding.tvContactDisp.setOnClickListener(this);
        binding.tvContactSupervisor.setOnClickListener(this);
        binding.ivAdd.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.layoutLiveQc.setOnClickListener(this);
        binding.btnCheckList.setOnClickListener(this);
        binding.layoutToolbar.tvTitle.setText(R.string.work_order_details);
        Utils.appendLog(" Job Detail jobId : " + jobId);
        // A failure in this block, such as a missing job or client row or a status that is not a
        // number, ends onCreate early, leaving the map, the date fields and the later listeners
        // unset.
        try {
            job = new Select().from(DBClientJobs.class).where("job_id = ?", jobId).executeSingle();
            client = new Select().from(DBClients.class).where("client_id = ?", job.client_id).executeSingle();
            // Integer.parseInt throws on a status that is not numeric; that exception also lands
            // in the catch below.
            selectedPos = Integer.parseInt(job.order_status_id);
            // The status line is prefixed with the bold label resource; a stored status of "2",
            // for example, shows On Site.
            binding.tvWostatus.setText(Html.fromHtml(getString(R.string.str_status) + jobstatus(job.order_status_id)));
            // The binding tags both contact rows with the client's number, so it runs before
            // the dispatch and supervisor numbers are set as their tags.
            binding.setClient(client);
            binding.setJob(job);
            binding.executePendingBindings();
            // Each contact row is shown only when its number is non-empty; the number is also
            // copied into both the text and icon tags, which the call branches of onClick read.
            if (job.contact_dispatch != null && !job.contact_dispatch.isEmpty()) {
                binding.relContactDis.setVisibility(View.VISIBLE);
                binding.tvContactDisp.setText(job.contact_dispatch);
                binding.tvContactDisp.setTag(job.contact_dispatch);
                binding.ivCallContactDisp.setTag(job.contact_dispatch);
            } else {
                binding.relContactDis.setVisibility(View.GONE);
            }
            if (job.contact_supervisor != null && !job.contact_supervisor.isEmpty()) {
                binding.relContactSup.setVisibility(View.VISIBLE);
                binding.tvContactSupervisor.setText(job.contact_supervisor);
                binding.tvContactSupervisor.setTag(job.contact_supervisor);
                binding.ivCallContactSupervisor.setTag(job.contact_supervisor);
            } else {
                binding.relContactSup.setVisibility(View.GONE);
            }

            // Jobs without line items keep the button visible but unclickable and greyed out,
            // together with its label.
            if (!job.has_oli) {
                binding.btnOrderLineItems.setClickable(false);
                binding.btnOrderLineItems.setColorFilter(getResources().getColor(R.color.grey));
                binding.labelOli.setTextColor(getResources().getColor(R.color.grey));
            } else {
                binding.btnOrderLineItems.setClickable(true);
            }

            // A number that is empty after trimming, for example "   ", hides the first call row
            // and its icon.
            if (client.contact_no.trim().isEmpty() || client.contact_no.length() < 0) {
                binding.call1.setVisibility(View.GONE);
                binding.ivCall.setVisibility(View.GONE);
            } else {
                binding.call1.setVisibility(View.VISIBLE);
                binding.ivCall.setVisibility(View.VISIBLE);

            }

            // Same visibility rule for the job's second contact number; a null value would throw
            // here and reach the catch.
            if (job.client_contact_no2.trim().isEmpty() || job.client_contact_no2.length() < 0) {
                binding.call2.setVisibility(View.GONE);
                binding.ivCall2.setVisibility(View.GONE);
            } else {
                binding.call2.setVisibility(View.VISIBLE);
                binding.ivCall2.setVisibility(View.VISIBLE);
            }

            // Photos already saved for this job are loaded into the parallel lists; the "" +
            // concatenation turns a null image or description into the text "null".
            List<DBWOPhotos> listFiles = new Select().from(DBWOPhotos.class).where("job_id = ?", jobId).execute();
            for (int j = 0; j < listFiles.size(); j++) {
                imageList.add("" + listFiles.get(j).image);
                descList.add("" + listFiles.get(j).img_desc);
            }
            // The photo adapter and the files label are set up only when at least one stored photo
            // exists; callUploadImages creates the adapter later otherwise.
            if (imageList != null && imageList.size() > 0) {
                adapter = new OpenImage(imageList, descList, binding.recyclerView, activity);
                binding.labelFiles.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.i("TAG", "onCreate: returned due to exception");
            return;
        }
        // When a clock-in is active anywhere, the button is enabled only if this job is the one
        // stored under CLOCKIN_JOB_ID.
        if (storeUserData.getBoolean("IS_CLOCKED_IN")) {
            DBUploadClockStatus dbUploadClockStatus = new Select().from(DBUploadClockStatus.class).where("job_id = ?", jobId).where("out_lat is null and in_lat is not null").executeSingle();
            binding.btnClockIn.setEnabled(jobId.equals(storeUserData.getString("CLOCKIN_JOB_ID")));
            binding.btnClockIn.setText("Clock out");
        }
        // getMapAsync leads to onMapReady, which places the markers and fills lst for openMap.
        WorkaroundMapFragment mapFragment = (WorkaroundMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        ((WorkaroundMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).setListener(new WorkaroundMapFragment.OnTouchListener() {
            @Override
            public void onTouch() {
                binding.scrollView.requestDisallowInterceptTouchEvent(true);
            }
        });

        // This label is replaced by the client_name version set after the listener wiring below.
        binding.tvClientName.setText(Html.fromHtml(getString(R.string.str_bold_client_name)) + job.client_names);
        // Direction button: refused for closed (3) and cancelled (5) jobs, asks the user to enable
        // GPS first, and for jobs with line items lets the user route to the client or to the
        // stores.
        binding.btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (job.order_status_id.equalsIgnoreCase("3")) {
                    Utils.showAlert(activity, "Job is already closed ");
                    return;
                } else if (job.order_status_id.equalsIgnoreCase("5")) {
                    Utils.showAlert(activity, "Job is already cancelled ");
                    return;
                }
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // Only the GPS provider is checked; with it off, the settings prompt is shown and
                // no map is opened.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    showSettingsAlert();
                } else {
                    AlertDialog.Builder builderSingle = new AlertDialog.Builder(activity);
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line);
                    // The dialog row position picks the destination: position 0 routes to the
                    // client and position 1 to every store in lst.
                    if (job.has_oli) {
                        arrayAdapter.add("Client location");
                        arrayAdapter.add("Store location");
                        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        openMap("http://maps.google.com/maps?", false);
                                        break;
                                    case 1:
                                        openMap("http://maps.google.com/maps?", true);
                                        break;
                                }
                            }
                        });
                        builderSingle.show();
                    } else {
                        openMap("http://maps.google.com/maps?", false);
                    }

                    // Re-renders the start date field each time directions are requested, using
                    // the same formatter as onCreate.
                    dateFormatter(binding.tvDate, job.fromdatetime, getString(R.string.str_bold_start_date_time));
                }
            }
        });


        Log.d("CLIENT NAME==", job.client_names);
        Log.d("CLIENT NAME SECOND", client.client_name);
        binding.tvClientName.setText(Html.fromHtml("<b>Client Name : </b>" + client.client_name));
        // The group member line is hidden when job.client_names is null or empty.
        if (job.client_names == null || job.client_names.length() <= 0) {
            binding.tvClientMember.setVisibility(View.GONE);
        } else {
            binding.tvClientMember.setVisibility(View.VISIBLE);
            binding.tvClientMember.setText(Html.fromHtml("<b>Group Member: </b>" + job.client_names));
        }
        binding.tvJobId.setText(Html.fromHtml("<b>Job ID: </b>#" + job.job_id));
        binding.tvOrderId.setText(Html.fromHtml("<b>Order ID : </b>#" + job.order_id));
        binding.tvOrderType.setText(job.order_type);
        binding.tvClientNumber2.setText(job.client_contact_no2);

        binding.btnNotes.setOnClickListener(this);

        binding.ivRejectJob.setOnClickListener(this);
        binding.ivCall.setOnClickListener(this);
        binding.btnTasks.setOnClickListener(this);
        binding.layoutToolbar.btnBack.setOnClickListener(this);

        // The clock button is hidden here, after the clock-state branch above has already set its
        // text and enabled state.
        binding.btnClockIn.setVisibility(View.GONE);

        // The map panel appears only when the SHOW_MAP setting is on and the device is online when
        // the screen is created.
        if (storeUserData.getBoolean("SHOW_MAP") && Utils.isOnline(activity))
            binding.llMap.setVisibility(View.VISIBLE);
        else
            binding.llMap.setVisibility(View.GONE);

        SimpleDateFormat format;

        Log.d("FROM DATE==", job.fromdatetime);
        Log.d("TO DATE==", job.todatetime);

        // Both timestamps are parsed with Utils.getDate; the visible date fields are filled by
        // dateFormatter at the end of onCreate.
        Date date = Utils.getDate(job.fromdatetime);
        Date date1 = Utils.getDate(job.todatetime);

        if (date.getDate() != date1.getDate()) {
            format = new SimpleDateFormat("EEEE,  MMM dd");
            SimpleDateFormat format1 = new SimpleDateFormat("MMM dd");
            String fromD = format.format(date) + " ";
            String toD = format1.format(date1);
        } else {
            format = new SimpleDateFormat("EEEE, MMM dd");
            String fromD = format.format(date) + " ";
        }

        format = new SimpleDateFormat("HH:mm");
        String fromTime = format.format(date);
        String toTime = format.format(date1);

        // The start and end fields show the job times parsed as yyyy-MM-dd HH:mm:ss and
        // reformatted by dateFormatter behind their bold labels.
        dateFormatter(binding.tvDate, job.fromdatetime, getString(R.string.str_bold_start_date_time));
        dateFormatter(binding.tvDate1, job.todatetime, getString(R.string.str_bold_end_date_time));
    }

    /**
     * Turns a status id string into its label. Any value outside "0" to "5" keeps the default "Not
     * Started", and a null argument throws because equalsIgnoreCase is called on it.
     */
    public String jobstatus(String job_status) {

        String status = "Not Started";

        if (job_status.equalsIgnoreCase("0"))
            status = "Not Started";
        else if (job_status.equalsIgnoreCase("1"))
            status = "En Route";
        else if (job_status.equalsIgnoreCase("2"))
            status = "On Site";
        else if (job_status.equalsIgnoreCase("3"))
            status = "Closed";
        else if (job_status.equalsIgnoreCase("4"))
            status = "Hold";
        else if (job_status.equalsIgnoreCase("5"))
            status = "Cancelled";

        return status;
    }

    /**
     * Cancel dialog: hold categories fill the first spinner and, when isOliReq is true and
     * line-item cancel categories exist, a second spinner appears. OK requires a note and then
     * sends status CANCELLED with the chosen category ids.
     */
    private void showCancelDialog(boolean isOliReq) {
        Utils.appendLog("showCancelDialog" + isOliReq);
        final List<DBHoldCat> holdCatList = new ArrayList<>();
        holdCatList.clear();
        holdCatList.addAll(new Select().from(DBHoldCat.class).execute());

        // The label array is built in the same order as holdCatList, so a spinner position indexes
        // the list directly when OK is pressed.
        String[] arr = new String[holdCatList.size()];
        try {
            for (int i = 0; i < holdCatList.size(); i++) {
                DBHoldCat dbHoldCat = holdCatList.get(i);
                Utils.appendLog(dbHoldCat.toString());
                if (dbHoldCat != null) {
                    arr[i] = dbHoldCat.reason_title;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayAdapter adapter = new ArrayAdapter<>(activity, R.layout.spinner_item, arr);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.custom_order_status, null);
        builder.setView(view);
        final Spinner spinner = view.findViewById(R.id.spinner_order_status);
        CTextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText("Job Status: Cancelled");
        spinner.setAdapter(adapter);


        //OLI reason
        view.findViewById(R.id.layOliReasonCode).setVisibility(View.GONE);
        // The line-item reason spinner is filled only in the branch below; otherwise its row stays
        // hidden.
        final Spinner oliSpinner = view.findViewById(R.id.spinner_oli_status);

        List<DBOLICancelCat> dboliCancelCatList = new ArrayList<>();
        dboliCancelCatList.clear();
        dboliCancelCatList.addAll(new Select().from(DBOLICancelCat.class).execute());


        // The second spinner is filled and shown only when open line items exist and the local
        // cancel category table has rows.
        if (isOliReq && dboliCancelCatList.size() != 0) {
            String[] oliArr = new String[dboliCancelCatList.size()];
            try {
                for (int i = 0; i < dboliCancelCatList.size(); i++) {
                    DBOLICancelCat DBOLICancelCat = dboliCancelCatList.get(i);
                    Utils.appendLog(DBOLICancelCat.toString());
                    if (DBOLICancelCat != null) {
                        oliArr[i] = DBOLICancelCat.reason_title;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ArrayAdapter adapterOli = new ArrayAdapter<>(activity, R.layout.spinner_item, oliArr);
            view.findViewById(R.id.layOliReasonCode).setVisibility(View.VISIBLE);
            oliSpinner.setAdapter(adapterOli);
        }


        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // The note field and OK button are looked up after show(), on the view that was passed to
        // setView.
        final CEditText editText = (CEditText) view.findViewById(R.id.edtNote);
        View okBtn = view.findViewById(R.id.btnOk);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String et = editText.getText().toString().trim();
                Utils.appendLog("OK Press with CancelSelection");
                // An empty note stops the action with an alert and leaves the dialog open.
                if (Utils.isEmpty(editText)) {
                    Utils.showAlert(activity, getString(R.string.alert_empty_note));
                    return;
                }
                // The selected spinner positions map straight to the category lists because both
                // label arrays were built in list order.
                Log.d("TAG", "onClick:Note for hold: " + et + "   hold id= " + holdCatList.get(spinner.getSelectedItemPosition()).cat_id);
                alertDialog.dismiss();

                // With open line items the line-item cancel category id is sent too; otherwise an
                // empty string goes in its place.
                if (isOliReq) {
                    callUpdateOrderStatus(CANCELLED, et, holdCatList.get(spinner.getSelectedItemPosition()).cat_id, dboliCancelCatList.get(oliSpinner.getSelectedItemPosition()).cat_id, "");
                } else {
                    callUpdateOrderStatus(CANCELLED, et, holdCatList.get(spinner.getSelectedItemPosition()).cat_id, "", "");
                }
            }
        });
    }

    /**
     * Builds a Google Maps URL of the form saddr=lat,lng&daddr=lat,lng and opens it only in the
     * Maps app. For example, a current fix of 10.5,20.25 and a client stored at "11","21" gives
     * "...maps?saddr=10.5,20.25&daddr=11,21". Store mode appends one daddr per line item.
     */
    private void openMap(String uri, boolean storeLocation) {
        // Current Loc
        if (mLastLocation == null) {
            Utils.showAlert(this, "Current location not found");
            return;
        }

        // The start point is the latest fused location from onConnected or its listener.
        String sourceUrl = uri + "saddr=" + mLastLocation.getLatitude() +
                "," + mLastLocation.getLongitude();
        try {
            if (storeLocation) {
                // Each store adds a destination. When coordinates are null or the text "null", the
                // store address is geocoded instead, and a store whose address cannot be resolved
                // is left out.
                for (int i = 0; i < lst.size(); i++) {
                    DBOrderLineItems aa = lst.get(i);

                    if (aa.store_longitude == null || aa.store_latitude == null || aa.store_latitude.equalsIgnoreCase("null") || aa.store_longitude.equalsIgnoreCase("null")) {
                        LatLng destination = Utils.getLocationFromAddress(activity, aa.store_address);
                        if (destination != null) {
                            sourceUrl += "&daddr=" + destination.latitude + "," + destination.longitude;
                        }
                    } else {
                        // A store is skipped when both its latitude and longitude strings already
                        // appear in the URL, which drops stores sharing coordinates with an
                        // earlier destination.
                        if (!sourceUrl.contains(aa.store_latitude) && !sourceUrl.contains(aa.store_longitude)) {
                            sourceUrl += "&daddr=" + aa.store_latitude + "," + aa.store_longitude;
                        }
                    }
                }
            } else {

                // The client destination uses stored coordinates when present, otherwise the
                // geocoded address; if geocoding fails the URL carries only saddr.
                if (client.client_latitude == null || client.client_longitude == null || client.client_longitude.equalsIgnoreCase("null") || client.client_latitude.equalsIgnoreCase("null")) {
                    LatLng destination = Utils.getLocationFromAddress(activity, client.address);
                    if (destination != null) {
                        sourceUrl += "&daddr=" + destination.latitude + "," + destination.longitude;
                    }
                } else {
                    sourceUrl += "&daddr=" + client.client_latitude + "," + client.client_longitude;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, sourceUrl);
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse(sourceUrl));
        // Pinning the Maps package means resolveActivity returns null when that app is missing,
        // which leads to the install toast instead of a crash.
        intent.setPackage("com.google.android.apps.maps");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(activity, "Google Maps application not found, Please install from Play store", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Add-time picker where list position n means (n + 1) * 10 minutes, so the first row is 10 and
     * the third is 30. Submit passes the current mins to addOt.
     */
    public void showOTDialog(Activity activity, Button editText, ArrayList<String> ots) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        ArrayAdapter<String> ad = new ArrayAdapter<>(activity, R.layout.single_selection_ot, ots);
        // Reset to "10" because the first row is preselected; without a tap, Submit sends 10.
        mins = "10";

        // The click handler updates the title through the alertDialog field, which is assigned
        // when the builder is created below, before any click can occur.
        builder.setSingleChoiceItems(ad, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int i = (which + 1) * 10;
                alertDialog.setTitle("Job Add Time: " + i + " minutes");
                mins = "" + i;
            }
        });
        builder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int i = (position + 1) * 10;
                mins = "" + i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Submit sends the minutes; Cancel only closes the dialog.
        builder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                addOt(mins + "");
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog = builder.setTitle("Job Add Time: 10 Minutes").create();
        alertDialog.show();
    }

    /**
     * Single click handler for the screen's buttons and for attachment remove icons. Branches are
     * tested by id or by view identity, and every matched branch returns after handling its view.
     */
    @Override
    public void onClick(final View v) {

        if (v.getId() == R.id.btn_checkList) {
            // With no green_tech_id stored, the alert's button leaves the screen through
            // onBackPressed instead of opening the checklist.
            if (storeUserData.getString("green_tech_id").isEmpty()) {
                Utils.showAlert(this, "There is no checklist available for this work order.", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onBackPressed();
                    }
                });
                return;
            }
            // Global.flagFromOffer is reset before the checklist screen starts, and the job's
            // order_id, not job_id, is passed as its "jobId" extra.
            Global.flagFromOffer = 0;
            startActivity(new Intent(activity, CheckListTypeActivity.class).putExtra("jobId", job.order_id));
            return;
        }

        // Live QC is refused for closed or cancelled jobs and when offline; the option dialog then
        // leads to the help desk list or the field engineer list.
        if (v.getId() == R.id.layout_live_qc) {
            if (job.order_status_id.equalsIgnoreCase("3")) {
                Utils.showAlert(activity, "Job is already closed ");
                return;
            } else if (job.order_status_id.equalsIgnoreCase("5")) {
                Utils.showAlert(activity, "Job is already cancelled ");
                return;
            }
            if (!Utils.isOnline(activity)) {
                Utils.showAlert(activity, "Please check your internet connection and try again later.");
                return;
            }
            androidx.appcompat.app.AlertDialog.Builder adb = new androidx.appcompat.app.AlertDialog.Builder(activity);
            LayoutInflater adbInflater = LayoutInflater.from(activity);
            View dialogView = adbInflater.inflate(R.layout.live_qc_option_dialobox, null);
            adb.setView(dialogView);
            final Dialog dialog = adb.create();
            dialogView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialogView.findViewById(R.id.btnHelpDesk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    getOnlineWebUsers();
                }
            });
            dialogView.findViewById(R.id.btnFieldEng).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    getOnlineMembers();
                }
            });
            dialog.show();
            return;
        }


        // Status picker: refused for closed or cancelled jobs, otherwise lists the locally stored
        // work order statuses and asks for confirmation before calling the server.
        if (v == binding.btnJobStatus) {
            if (job.order_status_id.equalsIgnoreCase("3")) {
                Utils.showAlert(activity, "Job is already closed ");
                return;
            } else if (job.order_status_id.equalsIgnoreCase("5")) {
                Utils.showAlert(activity, "Job is already cancelled ");
                return;
            }
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            final List<DBWorkOrderStatus> workOrderStatuses = new ArrayList<>();
            workOrderStatuses.clear();

            // The status rows come from the local DBWorkOrderStatus table in query order, so list
            // positions and array positions stay aligned.
            workOrderStatuses.addAll(new Select().from(DBWorkOrderStatus.class).execute());
            // When Global.jobStatusHide is 1, the fifth row (index 4) is removed before the labels
            // are built, so the labels match the shortened list.
            if (Global.jobStatusHide == 1) {
                workOrderStatuses.remove(4);
            }

            final String[] array = new String[workOrderStatuses.size()];
            int index = 0;
            for (int i = 0; i < workOrderStatuses.size(); i++) {
                array[i] = workOrderStatuses.get(i).status_name;
                Log.d("Array item==", array[i]);

                // The row whose order_id equals the job's current status becomes the preselected
                // item, and selectedPos is replaced by that row's priority.
                if (job.order_status_id.equalsIgnoreCase(workOrderStatuses.get(i).order_id)) {
                    selectedPos = workOrderStatuses.get(i).priority;
                    index = i;
                }
            }

            // One-element arrays let the anonymous listeners below update the selection and
            // priority while still being final.
            final int[] tempChk = {index};
            final int[] priority = {selectedPos};
            // Selecting a row only records its position and priority; nothing is sent until OK is
            // pressed.
            builder.setSingleChoiceItems(array, tempChk[0], new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which != -1) {
                        if (tempChk[0] != which) {
                            tempChk[0] = which;
                            priority[0] = workOrderStatuses.get(which).priority;
                        }
                    }
                }
            });

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {

                    // Nothing happens unless the chosen row's priority differs from selectedPos. A
                    // lower priority is refused unless selectedPos is 4 or 5: moving from 3 to 2
                    // shows the reverse-direction alert, while from 4 any lower row is allowed.
                    if (selectedPos > -1 && workOrderStatuses.get(tempChk[0]).priority != selectedPos) {
                        if (workOrderStatuses.get(tempChk[0]).priority < selectedPos && selectedPos != 4 && selectedPos != 5) {
                            dialog.dismiss();
                            Utils.showAlert(activity, getString(R.string.validation_reverse_dir));
                            return;
                        }
                        // The confirmation text uses the chosen row's label, for example "Do you
                        // want to change status to On Site?".
                        String text = array[tempChk[0]];
                        Utils.appendLog("Order status selection: " + text + " position: " + tempChk[0] + " Job id=" + jobId);

                        String mesg = "Do you want to change status to " + text + "?";
                        Utils.showAlert(activity, mesg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                // The row's order_id is the status id sent to the server; it must
                                // be numeric or parseInt throws here.
                                int tmp = Integer.parseInt(workOrderStatuses.get(tempChk[0]).order_id);
                                if (!Utils.isOnline(activity)) {
                                    d.dismiss();
                                    Utils.internetAlert(activity);
                                    return;
                                }
                                // Cancel goes through check_oli_open so the dialog knows whether
                                // open line items need their own reason.
                                if (tmp == 5) {
                                    check_oli_open(tmp);
                                    return;
                                }
                                if (tmp == 2) { //On Site
                                    callUpdateOrderStatus(tmp, "", "", "", "");
                                    return;
                                }

                                if (tmp == 1) { //En Route
                                    callUpdateOrderStatus(tmp, "", "", "", "");
                                    return;
                                }
                                // Close first checks line items marked picked up or not applicable
                                // with oli_status "0" before asking the server for the open count.
                                if (tmp == 3) {
                                    List<DBOrderLineItems> listNA = new ArrayList<>();
                                    listNA.clear();

                                    // The query binds four values in order: jobId, "1" for
                                    // pick_up_status, "1" for na_status and "0" for oli_status.
                                    listNA = new Select().from(DBOrderLineItems.class)
                                            .where("job_id= ? and (pick_up_status = ? OR na_status = ?) and oli_status = ? ", jobId, "1", "1", "0")
                                            .execute();

                                    if (job.has_oli) {
                                        // If all pickup are not checked
                                        if (listNA != null && job.oli_pickup_status != 1) {
                                            Utils.showAlert(activity, getResources().getString(R.string.validate_pickup_na_checked));
                                            return;
                                        }
                                        // Any matching rows also stop the close; the alert begins
                                        // with their count, so two rows show "2" followed by the
                                        // message text.
                                        if (listNA != null && listNA.size() > 0) {
                                            String listProductName = "";
                                            for (DBOrderLineItems pojo : listNA) {
                                                listProductName += pojo.product_name + "\n";
                                            }
                                            if (listProductName.endsWith(",")) {
                                                listProductName.substring(0, listProductName.lastIndexOf(","));
                                            }
                                            String message = getResources().getString(R.string.validate_pickup_na_checked);
                                            Utils.showAlert(activity, listNA.size() + message);
                                            return;
                                        }
                                    }

                                    // Passing these checks, the close continues in check_oli_open
                                    // with status 3.
                                    if (job != null) {
                                        check_oli_open(tmp);
                                    }
                                    return;
                                }
                                // Statuses other than 1, 2, 3 and 5, for example 0 or 4, are sent
                                // directly without extra checks.
                                callUpdateOrderStatus(tmp, "", "", "", "");
                            }
                        });
                    }
                    // The picker closes on OK whether or not a change was requested; the
                    // confirmation alert, when shown, is a separate dialog.
                    dialog.dismiss();
                }
            });
            builder.show();
            return;
        }

        if (v == binding.btnOliStatus) {
            if (job.order_status_id.equalsIgnoreCase("3")) {
                Utils.showAlert(activity, "Job is already closed ");
                return;
            } else if (job.order_status_id.equalsIgnoreCase("5")) {
                Utils.showAlert(activity, "Job is already cancelled ");
                return;
            }
            startActivity(new Intent(activity, OliStatusActivity.class).putExtra("jobId", job.job_id));
            return;
        }

        // Attachment source chooser. When the needed permission is missing, only the permission
        // request is made and no camera or gallery opens on that tap.
        if (v == binding.ivAdd) {
            final CharSequence[] options = {"Take Photo", "Choose From Gallery", "Cancel"};
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle("Select Option");
            builder.setCancelable(false);
            builder.setItems(options, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // Camera capture requests both CAMERA and WRITE_EXTERNAL_STORAGE, because the
                    // photo is written to a file on external storage.
                    if (options[item].equals("Take Photo")) {
                        if (!Utils.hasPermission(Manifest.permission.CAMERA, activity)) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
                        } else {
                            showFileChooser(CAMERA);
                        }
                        dialog.dismiss();
                    }
                    // This is a separate if, not an else-if, so after the camera branch the label
                    // is compared again; the texts differ, so only one action runs per tap.
                    if (options[item].equals("Choose From Gallery")) {
                        if (!Utils.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, activity)) {
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                        } else {
                            showFileChooser(GALLERY);
                        }
                        dialog.dismiss();
                    } else if (options[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }
            });
            builder.create().show();
            return;
        }

        // Notes are blocked for closed or cancelled jobs; a null or "null" note priority is sent
        // as "-".
        if (v == binding.btnNotes) {
            if (job.order_status_id.equalsIgnoreCase("3")) {
                Utils.showAlert(activity, "Job is already closed ");
                return;
            } else if (job.order_status_id.equalsIgnoreCase("5")) {
                Utils.showAlert(activity, "Job is already cancelled ");
                return;
            }
            if (job.note_priority == null) {
                job.note_priority = "-";
            }
            if (job.note_priority.equals("null"))
                job.note_priority = "-";
            startActivity(new Intent(activity, NotesActivity.class)
                    .putExtra("clientId", client.client_id + "")
                    .putExtra("priority", job.note_priority + "")
                    .putExtra("jobId", job.job_id + ""));
            return;
        }
        if (v == binding.btnOrderLineItems) {
            if (job.order_status_id.equalsIgnoreCase("3")) {
                Utils.showAlert(activity, "Job is already closed ");
                return;
            } else if (job.order_status_id.equalsIgnoreCase("5")) {
                Utils.showAlert(activity, "Job is already cancelled ");
                return;
            }
            Intent intent = new Intent(activity, ActivityOrderLineItems.class);
            intent.putExtra("jobId", jobId);
            startActivity(intent);
            return;
        }
        if (v == binding.layoutToolbar.btnBack) {
            finish();
            return;
        }

        // Rejection needs a connection because rejectCat first downloads the reason categories.
        if (v == binding.ivRejectJob) {
            if (Utils.isOnline(activity))
                rejectCat();
            else
                Utils.internetAlert(activity);

            return;
        }
        // Task screen receives the job id as text and the client id as given.
        if (v == binding.btnTasks) {
            startActivity(new Intent(activity, DynamicTaskActivity.class)
                    .putExtra("jobId", job.job_id + "").putExtra("clientId", client.client_id));
            return;
        }

        // Clock in and out both require the GPS provider to be on; checkGPS shows its own prompt
        // when it is off.
        if (v == binding.btnClockIn) {
            Log.i("TAG", "onClick: btnclock");
            Utils.appendLog("btnClockIn clicked ");
            if (!checkGPS()) {
                Utils.appendLog("return from checkGPS() ");
                return;
            }

            // Clocking out acts on the job stored under CURRENT_JOB_ID, which may differ from the
            // job on this screen.
            if (storeUserData.getBoolean("IS_CLOCKED_IN")) {
                Utils.appendLog("do clock out");
                Log.i("TAG", "CURRENT_JOB_ID =>" + storeUserData.getString("CURRENT_JOB_ID"));
                doClockOut();
            } else {
                Log.i("TAG", "onClick: clockin");
                Utils.appendLog("doing clock in");

                // A null or empty stored list is normalised to "" before the membership test
                // below.
                String jobsIds = storeUserData.getString("ONCE_CLOCKED_IN_IDS");
                if (jobsIds == null || jobsIds.isEmpty())
                    jobsIds = "";
                // The id list grows as a comma-prefixed string. For example, "" becomes ",42",
                // then ",42,57". An id counts as recorded only between commas.
                if (!(jobsIds + ",").contains("," + jobId + ","))
                    storeUserData.setString("ONCE_CLOCKED_IN_IDS", jobsIds + "," + jobId);

                // All stored jobs are scanned, but only the one whose id matches this screen's
                // jobId is clocked in.
                List<DBClientJobs> clientJobs = new Select().from(DBClientJobs.class).execute();
                if (clientJobs != null && clientJobs.size() > 0) {
                    for (DBClientJobs j : clientJobs) {
                        SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            Log.i("TAG", "onClick:fromdatetime " + j.fromdatetime);
                            Log.i("TAG", "onClick:todatetime " + j.todatetime);

                            // Both dates must parse before the id check, so a job whose dates fail
                            // to parse is skipped by the ParseException catch, even the matching
                            // one.
                            Date timeFrom = timestampFormat.parse(j.fromdatetime);
                            Date timeTo = timestampFormat.parse(j.todatetime);
                            Date current = new Date(System.currentTimeMillis());
                            current.getTime();
                            if (j.job_id.equalsIgnoreCase(jobId)) {
                                storeUserData.setBoolean("IS_CLOCKED_IN", true);
                                storeUserData.setString("CURRENT_JOB_ID", j.job_id);
                                storeUserData.setString("CLOCKIN_JOB_ID", j.job_id);
                                // The new clock row stores the in time and the last stored address
                                // and coordinates; its out fields stay null, which later marks it
                                // as the open row for doClockOut.
                                DBUploadClockStatus dbUploadClockStatus = new DBUploadClockStatus();
                                dbUploadClockStatus.job_id = j.job_id;
                                dbUploadClockStatus.client_id = j.client_id;
                                dbUploadClockStatus.call_in_datetime = Utils.getCurrentOfflineDate();
                                dbUploadClockStatus.in_address = storeUserData.getString("CURRENT_ADDRESS");
                                dbUploadClockStatus.in_lat = String.valueOf(storeUserData.getDouble("CURRENT_LATITUTE"));
                                dbUploadClockStatus.in_long = String.valueOf(storeUserData.getDouble("CURRENT_LONGITUDE"));
                                dbUploadClockStatus.save();
                                Utils.appendLog("clock in -> " + dbUploadClockStatus.toString());

                                binding.btnClockIn.setText("Clock Out");

                                if (dbUploadClockStatus.clockInOut_id == null)
                                    dbUploadClockStatus.clockInOut_id = "";

                                if (dbUploadClockStatus.in_lat == null || dbUploadClockStatus.in_lat.equals("null"))
                                    dbUploadClockStatus.in_lat = "";

                                if (dbUploadClockStatus.in_long == null || dbUploadClockStatus.in_long.equals("null"))
                                    dbUploadClockStatus.in_long = "";

                                if (dbUploadClockStatus.in_address == null)
                                    dbUploadClockStatus.in_address = "";

                                if (dbUploadClockStatus.call_in_datetime == null)
                                    dbUploadClockStatus.call_in_datetime = "";

                                if (dbUploadClockStatus.out_lat == null || dbUploadClockStatus.out_lat.equals("null"))
                                    dbUploadClockStatus.out_lat = "";

                                if (dbUploadClockStatus.out_long == null || dbUploadClockStatus.out_long.equals("null"))
                                    dbUploadClockStatus.out_long = "";
                                if (dbUploadClockStatus.out_address == null)
                                    dbUploadClockStatus.out_address = "";
                                if (dbUploadClockStatus.call_out_datetime == null)
                                    dbUploadClockStatus.call_out_datetime = "";

                                // For asset types other than 4, the clock-in position is compared
                                // with the client's stored coordinates.
                                if (storeUserData.getInt("ASSET_TYPE_ID") != 4) {
                                    DBClients client = new Select().from(DBClients.class).where("client_id = ?", j.client_id).executeSingle();
                                    if (client == null) {
                                        Log.i("TAG", "onClick: client not found");
                                    } else {
                                        try {
                                            // Client coordinates that are null or not numeric
                                            // throw here; the catch then skips the distance check.
                                            double cLat = Double.parseDouble(client.client_latitude);
                                            double cLon = Double.parseDouble(client.client_longitude);
                                            Location c = new Location("c");
                                            c.setLatitude(storeUserData.getDouble("CURRENT_LATITUTE"));
                                            c.setLongitude(storeUserData.getDouble("CURRENT_LONGITUDE"));

                                            Location d = new Location("a");
                                            d.setLatitude(cLat);
                                            d.setLongitude(cLon);
                                            // Location.distanceTo returns metres. A first clock-in
                                            // more than 1000 m away sends the supervisor an SMS
                                            // and shows the late alert; at 1500 m both happen, at
                                            // 800 m neither.
                                            if (!j.is_clocked_in && c.distanceTo(d) > 1000) {
                                                SmsManager smsManager = SmsManager.getDefault();
                                                smsManager.sendTextMessage(storeUserData.getString("SUPERVISOR_NUMBER"), null, storeUserData.getString("USER_FIRST_NAME") + " " + storeUserData.getString("USER_LAST_NAME") + " clock in to " + client.client_name + " but no gps found.", null, null);
                                                Utils.showAlert(activity, "Clocked in successfully. However, it is marked late as your current location is out of client address.");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                // Marking the job as clocked in makes later clock-ins to it skip
                                // the distance warning.
                                j.is_clocked_in = true;
                                j.save();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }


                }
            }
            return;
        }

        // The number dialed is the tag on the call icon. Without CALL_PHONE on API 23 and above,
        // only the permission request is made and no dial screen opens on this tap.
        if (v == binding.ivCall || v == binding.tvClientNumber) {
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
            if (binding.ivCall.getTag() != null && binding.ivCall.getTag().toString().length() > 0) {

                phoneIntent.setData(Uri.parse("tel:" + binding.ivCall.getTag().toString()));
                // ACTION_DIAL only opens the dialer with the number filled in; the permission
                // check still returns before that on newer devices.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                        return;
                    }
                }
                startActivity(phoneIntent);
            } else {
                Utils.showAlert(activity, "Unable to place call.");
                binding.tvClientMember.setVisibility(View.GONE);
            }
            return;
        }

        // Second number: dials the tag on the second call icon under the same permission rule;
        // with no tag the number text is hidden.
        if (v == binding.ivCall2 || v == binding.tvClientNumber2) {
            Intent phoneIntent2 = new Intent(Intent.ACTION_DIAL);
            if (binding.ivCall2.getTag() != null && binding.ivCall2.getTag().toString().length() > 0) {
                phoneIntent2.setData(Uri.parse("tel:" + binding.ivCall2.getTag().toString()));
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                        return;
                    }
                }
                startActivity(phoneIntent2);
            } else {
                Utils.showAlert(activity, "Unable to place call.");
                binding.tvClientNumber2.setVisibility(View.GONE);
            }
            return;
        }

        // Dispatch contact: the tag set in onCreate supplies the number.
        if (v == binding.ivCallContactDisp || v == binding.tvContactDisp) {
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
            if (binding.tvContactDisp.getTag() != null && binding.tvContactDisp.getTag().toString().length() > 0) {

                phoneIntent.setData(Uri.parse("tel:" + binding.tvContactDisp.getTag().toString()));
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                        return;
                    }
                }
                startActivity(phoneIntent);
            } else {
                Utils.showAlert(activity, "Unable to place call.");
            }
            return;
        }

        // Supervisor contact: same dial and permission steps, reading the supervisor text view's
        // tag.
        if (v == binding.ivCallContactSupervisor || v == binding.tvContactSupervisor) {
            Intent i = new Intent(Intent.ACTION_DIAL);
            if (binding.tvContactSupervisor.getTag() != null && binding.tvContactSupervisor.getTag().toString().length() > 0) {
                i.setData(Uri.parse("tel:" + binding.tvContactSupervisor.getTag().toString()));
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                        return;
                    }
                }
                startActivity(i);
            } else {
                Utils.showAlert(activity, "Unable to place call.");
            }
            return;
        }

        // Remove icon of an attachment row; its tag is the row layout, set when onActivityResult
        // added it.
        if (v.getId() == R.id.imgremoveFile) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only after Yes is the row removed; when none remain the upload button is
                    // hidden.
                    View w = (View) v.getTag();
                    if (w != null) {
                        binding.linAttach.removeView(w);
                        binding.linAttach.invalidate();
                    }
                    if (binding.linAttach.getChildCount() == 0)
                        binding.btnSave.setVisibility(View.GONE);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            androidx.appcompat.app.AlertDialog alert11 = builder.create();
            alert11.setTitle(getString(R.string.confirm_delete));
            alert11.setMessage(getString(R.string.confirm_delete_attachment));
            alert11.show();
            // This count is logged as soon as the confirm dialog opens, before the user answers.
            Log.d(TAG, "lin attach child count " + binding.linAttach.getChildCount());
            return;
        }

        // Upload requires a non-empty description in every attachment row; the first empty one
        // stops the upload with an alert.
        if (v == binding.btnSave) {
            if (binding.linAttach.getChildCount() > 0) {
                for (int i = 0; i < binding.linAttach.getChildCount(); i++) {
                    View view = binding.linAttach.getChildAt(i);
                    EditText editText = view.findViewById(R.id.edtDesc);
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        Utils.showAlert(activity, getString(R.string.alert_empty_desc));
                        return;
                    }
                }
                callUploadImages();
            } else
                Utils.showAlert(activity, "No photo to upload.");
            return;
        }
    }

    /**
     * Closes the open clock row, the one with null out_lat, for the job stored under
     * CURRENT_JOB_ID. It fills the out fields from the stored location, copies them into missing
     * in fields, saves the row and clears the three clock keys. When no open row exists it only
     * logs, and the clock keys stay set.
     */
    private void doClockOut() {
        DBUploadClockStatus dbUploadClockStatus = new Select().from(DBUploadClockStatus.class).where("job_id = ?", storeUserData.getString("CURRENT_JOB_ID")).where("out_lat is null").executeSingle();
        // Every stored clock row is written to the app log.
        Iterator it = new Select().from(DBUploadClockStatus.class).execute().iterator();
        while (it.hasNext()) {
            Utils.appendLog("in for: " + ((DBUploadClockStatus) it.next()).toString());
        }
        if (dbUploadClockStatus != null) {
            Utils.appendLog("nnot null===> " + dbUploadClockStatus.toString());

            dbUploadClockStatus.out_lat = String.valueOf(storeUserData.getDouble("CURRENT_LATITUTE"));
            dbUploadClockStatus.out_long = String.valueOf(storeUserData.getDouble("CURRENT_LONGITUDE"));
            dbUploadClockStatus.out_address = storeUserData.getString("CURRENT_ADDRESS");
            dbUploadClockStatus.call_out_datetime = Utils.getCurrentOfflineDate();
            // A row without an in position takes the out position, so both ends carry the same
            // coordinates.
            if (dbUploadClockStatus.in_lat == null) {
                dbUploadClockStatus.in_lat = dbUploadClockStatus.out_lat;
                dbUploadClockStatus.in_long = dbUploadClockStatus.out_long;
            }
            if (dbUploadClockStatus.in_address == null) {
                dbUploadClockStatus.in_address = dbUploadClockStatus.out_address;
            }
            dbUploadClockStatus.save();
            Utils.appendLog("clock out==> " + dbUploadClockStatus.toString());

            // The button text and stored flags change only after the row has been saved.
            binding.btnClockIn.setText("Clock In");
            storeUserData.setBoolean("IS_CLOCKED_IN", false);
            storeUserData.setString("CURRENT_JOB_ID", "");
            storeUserData.setString("CLOCKIN_JOB_ID", "");


            if (dbUploadClockStatus.clockInOut_id == null)
                dbUploadClockStatus.clockInOut_id = "";

            if (dbUploadClockStatus.in_lat == null || dbUploadClockStatus.in_lat.equals("null"))
                dbUploadClockStatus.in_lat = "";

            if (dbUploadClockStatus.in_long == null || dbUploadClockStatus.in_long.equals("null"))
                dbUploadClockStatus.in_long = "";

            if (dbUploadClockStatus.in_address == null)
                dbUploadClockStatus.in_address = "";

            if (dbUploadClockStatus.call_in_datetime == null)
                dbUploadClockStatus.call_in_datetime = "";

            if (dbUploadClockStatus.out_lat == null || dbUploadClockStatus.out_lat.equals("null"))
                dbUploadClockStatus.out_lat = "";

            if (dbUploadClockStatus.out_long == null || dbUploadClockStatus.out_long.equals("null"))
                dbUploadClockStatus.out_long = "";
            if (dbUploadClockStatus.out_address == null)
                dbUploadClockStatus.out_address = "";
            if (dbUploadClockStatus.call_out_datetime == null)
                dbUploadClockStatus.call_out_datetime = "";
        } else {
            // With no open row, a second lookup ignoring out_lat is made only for logging.
            Utils.appendLog(TAG + " else onClick clockout: dbUploadClockStatus is null" + getClass().getName() + "|" + storeUserData.getString("CURRENT_JOB_ID"));
            DBUploadClockStatus dbUploadClockStatus2 = new Select().from(DBUploadClockStatus.class).where("job_id = ?", storeUserData.getString("CURRENT_JOB_ID")).executeSingle();
            Utils.appendLog(TAG + " else onClick clockout: " + dbUploadClockStatus2 + " Job id=" + jobId + " order id = " + job.order_id);
            Log.i("TAG", "onClick clockout: dbUploadClockStatus is null for Job id=" + jobId + " order id = " + job.order_id);
        }
    }


    /**
     * Uploads the signature file as form field "userfile" through Utils.callApi and, when the
     * reply's result is true, closes the job with the returned file name as its signature. Any
     * failure shows an alert that the work order cannot be closed.
     */
    public void uploadImage(final String image) {

        Log.i(TAG, "uploadImage: API");
        Utils.appendLog("uploadImage()" + image);
        try {
            String path = image;
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/jpeg"), new File(path));
            MultipartBody.Part body = MultipartBody.Part.createFormData("userfile", new File(path).getName(), reqFile);

            // The upload runs asynchronously; the close request is sent only from the success path
            // of this callback.
            final retrofit2.Call<ResponseBody> call = Utils.callApi().upload_file(body);
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A null body makes this throw, which the catch turns into the
                        // upload-failed alert.
                        String s = response.body().string();
                        Log.i("API_Response", s);
                        Utils.appendLog(image + "API_Response -> " + s);
                        JSONObject jsonObject = new JSONObject(s);
                        boolean result = jsonObject.getBoolean("result");
                        if (!result) {
                            Log.i(TAG, "onResponse:failed to upload file ");
                            Utils.showAlert(activity, "Can not close work order as signature uploading failed.");
                        } else {
                            // Only the part after the last slash is kept: "a/b/sig.jpg" becomes
                            // "sig.jpg". A name with no slash makes substring(-1) throw, the inner
                            // catch only logs, and the close is not sent.
                            String name = jsonObject.getString("file_name");
                            try {
                                int start = name.lastIndexOf("/");
                                name = name.substring(start).replace("/", "");
                                Log.d(getClass().getSimpleName(), "onResponse: Signature file name = " + name);
                                job.signature = name;
                                job.save();
                                callUpdateOrderStatus(CLOSE, "", "", "", name);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        Utils.appendLog(image + "uploadImage() 1" + e.getMessage());
                        Utils.showAlert(activity, "Can not close work order as signature uploading failed." + e.toString());
                    } catch (Exception e) {

                        e.printStackTrace();
                        Utils.appendLog(image + "uploadImage() 1" + e.getMessage());
                        Utils.showAlert(activity, "Can not close work order as signature uploading failed." + e.toString());

                    }
                }

                // The failure message is chosen by exception type, checked in order: network and
                // connect errors first, then parse, timeout and SSL or socket errors, unknown
                // host, and any other exception with its own message.
                @Override
                public void onFailure(retrofit2.Call<ResponseBody> call, Throwable e) {
                    e.printStackTrace();
                    Log.i("TAG", "onFailure: " + e.getMessage());
                    String error = "Can not close work order as signature uploading failed,  ";
                    if (e instanceof NetworkErrorException || e instanceof SocketTimeoutException || e instanceof ConnectException) {
                        error = "Can not close work order as signature uploading failed,  " + "please check your internet connection and try later";
                    } else if (e instanceof ParseException)
                        error = "Can not close work order as signature uploading failed,  " + "parsing error! Please try again after some time!!";
                    else if (e instanceof TimeoutException || e instanceof SSLException || e instanceof SocketException) {
                        error = "Can not close work order as signature uploading failed,  " + "connection TimeOut! Please check your internet connection.";
                    } else if (e instanceof UnknownHostException) {
                        error = "Can not close work order as signature uploading failed,  " + "please check your internet connection and try later";
                    } else if (e instanceof Exception) {
                        error = "Can not close work order as signature uploading failed,  " + e.getMessage();
                    }
                    Log.d(getClass().getSimpleName(), "onFailure: ==" + error);
                    // The alert is skipped once the activity is finishing, since a dialog cannot
                    // be shown on it.
                    if (!(activity == null || activity.isFinishing())) {
                        Utils.showAlert(activity, error);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Utils.appendLog(image + "uploadSignature()" + e.toString());
        }

    }

    /**
     * Sends a status change with note, reason ids and signature; for CLOSE it also sends the
     * feedback values that onActivityResult stored. On a true result it updates the job, refreshes
     * the status label when the alert is dismissed, and finishes the screen for close or cancel.
     */
    private void callUpdateOrderStatus(final int tempChk, String note, String reason_id, String oliReason_id, String signature) {
        Log.d("TEMP CHECK IS==", "" + tempChk);
        // Offline calls stop here with the internet alert and no request is sent.
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }
        Utils.showProgress(activity);
        RetrofitHelper helper = new RetrofitHelper();
        HashMap<String, String> params = new HashMap<>();
        params.put("imei", storeUserData.getString("USER_IMEI"));
        params.put("order_status_id", tempChk + "");
        params.put("job_id", jobId);
        params.put("note", note);
        params.put("reason_id", reason_id);
        params.put("oli_reason_id", oliReason_id);
        params.put("signature", signature);
        // Only closing (3) sends the feedback values, read from the keys onActivityResult filled
        // from the feedback screen.
        if (tempChk == 3) {
            params.put("photos", storeUserData.getString("photos"));
            params.put("service_rating", storeUserData.getString("service_rating"));
            params.put("staff_friendliness_rating", storeUserData.getString("friendliness_rating"));
            params.put("on_time_rating", storeUserData.getString("on_time_rating"));
            params.put("overall_experience_rating", storeUserData.getString("experience_rating"));
            params.put("improve_our_service", storeUserData.getString("improve_services"));
        }
        Log.d(TAG, "callUpdateOrderStatus: " + params);
        retrofit2.Call<ResponseBody> call = helper.api().order_status_update(params);
        Utils.appendLog("callUpdateOrderStatus " + tempChk + ", note:" + note + ", reasonId: " + reason_id + " , OLIReasonId: " + oliReason_id + " params:" + params.toString() + " request: " + call.request().toString());
        helper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                // A non-200 reply dismisses the progress dialog and shows the server error;
                // selectedPos and the job are left unchanged.
                if (response.code() != 200) {
                    Utils.dismissProgress();
                    Utils.serverError(activity, response.code());
                    return;
                }
                // selectedPos takes the requested status as soon as a 200 reply arrives, before
                // the result field is read.
                selectedPos = tempChk;
                try {
                    String responseAsString = response.body().string();
                    Utils.appendLog("callUpdateOrderStatus = > " + responseAsString);
                    StringReader reader = new StringReader(responseAsString);
                    Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT, Modifier.STATIC, Modifier.FINAL).serializeNulls().create();
                    JSONObject jsonObject = new JSONObject(responseAsString);

                    String message = jsonObject.getString("msg");
                    // result compares as text, so "true" in any letter case counts as success.
                    if (jsonObject.getString("result").equalsIgnoreCase("true")) {
                        Utils.showAlert(activity, message, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Log.i("selectedPosselectedPos", selectedPos + "");

                                binding.tvWostatus.setText(Html.fromHtml(getString(R.string.str_status) + jobstatus(String.valueOf(selectedPos))));
                                if (tempChk == 3 || tempChk == 5) {
                                    finish();
                                }
                            }
                        });
                        // The saved status is stored as text, for example 2 becomes "2".
                        job.order_status_id = selectedPos + "";
                        job.save();
                        // Arriving on site stamps the client's geo_time with the current
                        // milliseconds.
                        if (tempChk == ONSITE) {
                            client.geo_time = System.currentTimeMillis();
                            client.save();
                        }

                        // Any status other than On Site clocks out, but only when the active
                        // clock-in belongs to this job.
                        if (tempChk != 2) {
                            if (storeUserData.getBoolean("IS_CLOCKED_IN") && storeUserData.getString("CLOCKIN_JOB_ID").equals(job.job_id))
                                doClockOut();

                            if (tempChk == CLOSE || tempChk == CANCELLED) {
                                job.order_status_id = tempChk + "";
                                // visibleTime is set 30000 ms, that is 30 seconds, after now.
                                job.visibleTime = System.currentTimeMillis() + 30000;
                                job.save();
                                Log.d(TAG, "onSuccess: " + job);
                                Utils.appendLog("Job status closed or cancelled " + job);
                            }
                        }
                    } else {
                        Utils.showAlert(activity, message);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                Utils.dismissProgress();
            }

            @Override
            public void onError(int errorCode, String message) {
                Utils.dismissProgress();
            }
        });
    }

    /**
     * Asks the server how many line items are still open, then continues the close or cancel flow
     * with that count.
     */
    private void check_oli_open(final int id) {
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }
        Utils.showProgress(activity);
        RetrofitHelper helper = new RetrofitHelper();
        Call<ResponseBody> call = helper.api().check_oli_open(storeUserData.getString("USER_IMEI"), jobId);
        Utils.appendLog("Order status selection: " + id + " check_oli_open" + jobId);
        helper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                if (response.code() != 200) {
                    Utils.serverError(activity, response.code());
                    return;
                }
                try {
                    String responseStr = response.body().string();
                    Utils.appendLog("check_oli_open = > " + responseStr);

                    JSONObject jObj = new JSONObject(responseStr);
                    // Without total_open_oli in the reply, the server's msg is shown and no
                    // further step runs.
                    if (jObj.has("total_open_oli")) {
                        noOfOpenOLI = jObj.getInt("total_open_oli");
                        // Closing needs zero open items. The hidefeedbackform and hideSignature
                        // settings then choose the next step, and each launched screen uses the
                        // SIGN request code so onActivityResult finishes the close.
                        if (id == CLOSE) {
                            if (noOfOpenOLI <= 0) {
                                File sdCard = new ContextWrapper(getApplicationContext()).getDir("imageDir", Context.MODE_PRIVATE);
                                String signatureForm = storeUserData.getString("key_signature_form");
                                String feedbackForm = storeUserData.getString("key_signature_form");

                                Log.d("job status==", storeUserData.getString("key_signature_form"));
                                Log.d("signature form==", signatureForm);
                                Log.d("feedback form ==", feedbackForm);

                                int hideStatus = storeUserData.getInt("hideJobStutus");
                                int hideFeedback = storeUserData.getInt("hidefeedbackform");
                                int hideSign = storeUserData.getInt("hideSignature");

                                Log.d(" PREF JOB STATUS", hideStatus + "");
                                Log.d(" PREF HIDE FEEDBACK", hideFeedback + "");
                                Log.d("PREF HIDE SIGNATURE", hideSign + "");

                                // Both screens hidden (1 and 1) closes immediately without
                                // feedback or signature.
                                if (hideFeedback == 1 && hideSign == 1) {
                                    Log.d("IF FEED 1 and SIGN 1=", "FIRST");
                                    callUpdateOrderStatus(CLOSE, "", "", "", "");
                                } else if (hideFeedback == 0 && hideSign == 1) {
                                    Intent i = new Intent(activity, CustomerFeedbackActivity.class);
                                    i.putExtra("name", client.client_name);
                                    i.putExtra("jobId", jobId);
                                    startActivityForResult(i, SIGN);
                                } else if (hideFeedback == 1 && hideSign == 0) {
                                    Intent i = new Intent(activity, SignatureActivity.class);
                                    i.putExtra("name", client.client_name);
                                    i.putExtra("jobId", jobId);
                                    startActivityForResult(i, SIGN);
                                } else if (hideFeedback == 0 && hideSign == 0) {
                                    Intent i = new Intent(activity, CustomerFeedbackActivity.class);
                                    i.putExtra("name", client.client_name);
                                    i.putExtra("jobId", jobId);
                                    startActivityForResult(i, SIGN);
                                }

                            } else {
                                // Open line items block closing with the pickup alert.
                                String message = getResources().getString(R.string.validate_pickup_na_checked);
                                Utils.showAlert(activity, message);
                            }
                        } else if (id == CANCELLED) {
                            if (noOfOpenOLI > 0) {
                                showCancelDialog(true);
                            } else {
                                showCancelDialog(false);
                            }
                        }
                    } else {
                        String message = jObj.getString("msg");
                        Utils.showAlert(activity, message);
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
     * Loads online field engineers, shows them in a searchable list sorted by name and starts a QC
     * request with the chosen member; the audio icon sends 1 and the video icon sends 0.
     */
    private void getOnlineMembers() {
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }
        Utils.showProgress(activity);
        RetrofitHelper helper = new RetrofitHelper();

        Call<ResponseBody> call = helper.api().getOnlineMembers(storeUserData.getString("USER_IMEI"));
        helper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                if (response.code() != 200) {
                    Utils.serverError(activity, response.code());
                    return;
                }
                try {
                    String responseStr = response.body().string();
                    Utils.appendLog("getOnlineMembers = > " + responseStr);
                    JSONObject jObj = new JSONObject(responseStr);
                    if (jObj.getString("result").equalsIgnoreCase("true")) {
                        JSONArray arr = jObj.getJSONArray("online_tech_list");

                        ArrayList<MemberHelper> members = new ArrayList<>();
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            MemberHelper memberHelper = new MemberHelper();
                            memberHelper.id = obj.getString("id");
                            memberHelper.name = obj.getString("assets_name");
                            members.add(memberHelper);
                        }


                        // Sorting uses String.compareTo, so upper-case names come before
                        // lower-case ones.
                        Collections.sort(members, new Comparator<MemberHelper>() {
                            @Override
                            public int compare(MemberHelper lhs, MemberHelper rhs) {
                                return lhs.name.compareTo(rhs.name);
                            }
                        });

                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                        DialogTechnicianListBinding bindingg = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_technician_list, null, false);
                        builder.setView(bindingg.getRoot());
                        bindingg.technicianList.setLayoutManager(new LinearLayoutManager(activity));
                        MemberAdapter adapter = new MemberAdapter(activity, members);
                        bindingg.technicianList.setAdapter(adapter);
                        // Each change filters the full member list by case-insensitive substring,
                        // so typing "ab" keeps "Abc" and "cab".
                        bindingg.edTechnicianName.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                ArrayList<MemberHelper> filteredList = new ArrayList<>();
                                for (MemberHelper child : members) {
                                    if (child.name.toLowerCase().contains(s.toString().toLowerCase())) {
                                        filteredList.add(child);
                                    }
                                }
                                adapter.updateList(filteredList);
                            }
                        });
                        final Dialog techListDialog = builder.create();
                        techListDialog.show();

                        // Choosing a member closes the list before the request is sent.
                        adapter.setOnMemberClickListener(new MemberAdapter.OnMemberClickListener() {
                            @Override
                            public void onAudioClicked(String id, String name) {
                                techListDialog.dismiss();
                                sendQCRequest(id, 1, name);
                            }

                            @Override
                            public void onVideoClicked(String id, String name) {
                                techListDialog.dismiss();
                                sendQCRequest(id, 0, name);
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
     * Loads online help desk users for this job and opens the live QC screen directly with the
     * chosen user, passing call_type 0 for video and 1 for audio together with option "1".
     */
    private void getOnlineWebUsers() {
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }
        Utils.showProgress(activity);
        RetrofitHelper helper = new RetrofitHelper();

        Call<ResponseBody> call = helper.api().get_online_web_users(storeUserData.getString("USER_IMEI"), jobId);
        helper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                if (response.code() != 200) {
                    Utils.serverError(activity, response.code());
                    return;
                }
                try {
                    String responseStr = response.body().string();
                    Utils.appendLog("getOnlineWebUsers = > " + responseStr);
                    JSONObject jObj = new JSONObject(responseStr);
                    if (jObj.getString("result").equalsIgnoreCase("true")) {
                        JSONArray arr = jObj.getJSONArray("online_web_users_list");

                        // Entries use user_id and user_name here, where the field engineer list
                        // uses id and assets_name.
                        final ArrayList<MemberHelper> members = new ArrayList<>();
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            MemberHelper memberHelper = new MemberHelper();
                            memberHelper.id = obj.getString("user_id");
                            memberHelper.name = obj.getString("user_name");
                            members.add(memberHelper);
                        }
                        Collections.sort(members, new Comparator<MemberHelper>() {
                            @Override
                            public int compare(MemberHelper lhs, MemberHelper rhs) {
                                return lhs.name.compareTo(rhs.name);
                            }
                        });
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                        DialogHelpDeskListBinding bindingg = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_help_desk_list, null, false);
                        builder.setView(bindingg.getRoot());
                        bindingg.technicianList.setLayoutManager(new LinearLayoutManager(activity));
                        final MemberAdapter adapter = new MemberAdapter(activity, members);
                        bindingg.technicianList.setAdapter(adapter);
                        bindingg.edTechnicianName.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                ArrayList<MemberHelper> filteredList = new ArrayList<>();
                                for (MemberHelper child : members) {
                                    if (child.name.toLowerCase().contains(s.toString().toLowerCase())) {
                                        filteredList.add(child);
                                    }
                                }
                                adapter.updateList(filteredList);
                            }
                        });
                        final Dialog techListDialog = builder.create();
                        techListDialog.show();
                        // Unlike the field engineer list, no request is sent first; the live QC
                        // screen starts immediately.
                        adapter.setOnMemberClickListener(new MemberAdapter.OnMemberClickListener() {
                            @Override
                            public void onVideoClicked(String id, String name) {
                                techListDialog.dismiss();
                                Intent intent = new Intent(getApplicationContext(), LiveQcActivityWEBRTC.class);
                                intent.putExtra("jobId", job.job_id);
                                intent.putExtra("option", "1");
                                intent.putExtra("user_id", id);
                                intent.putExtra("call_type", 0);
                                intent.putExtra("subscriberName", name);
                                intent.putExtra("publisherName", getPublisherName());
                                intent.putExtra("withoutOrder", "0");
                                startActivity(intent);
                            }

                            @Override
                            public void onAudioClicked(String id, String name) {
                                techListDialog.dismiss();
                                Intent intent = new Intent(getApplicationContext(), LiveQcActivityWEBRTC.class);
                                intent.putExtra("jobId", job.job_id);
                                intent.putExtra("option", "1");
                                intent.putExtra("user_id", id);
                                intent.putExtra("call_type", 1);
                                intent.putExtra("subscriberName", name);
                                intent.putExtra("publisherName", getPublisherName());
                                intent.putExtra("withoutOrder", "0");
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
     * Publisher name is the stored first and last name joined by one space.
     */
    public String getPublisherName() {
        StoreUserData userData = new StoreUserData(activity);
        return userData.getString("USER_FIRST_NAME") + " " + userData.getString("USER_LAST_NAME");
    }

    /**
     * Asks the server to start a QC session with a field engineer and opens the mobile-to-mobile
     * screen with the publisher and subscriber values from the reply.
     */
    private void sendQCRequest(String id, int isAudioOnly, String name) {
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }
        Log.d("PARAM FOR SEND_QC_REQ", "imei==" + storeUserData.getString("USER_IMEI") + "JOB ID:" + jobId + "memberId=" + id + "isAudio=" + isAudioOnly + "withoutOrder" + "0");
        Log.d("NAME OF PUBLISHER===", name);
        Utils.showProgress(activity);
        RetrofitHelper helper = new RetrofitHelper();

        Call<ResponseBody> call = helper.api().send_qc_request(storeUserData.getString("USER_IMEI"), jobId, id, isAudioOnly + "", "0");
        helper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                if (response.code() != 200) {
                    Utils.serverError(activity, response.code());
                    return;
                }
                try {
                    String responseStr = response.body().string();
                    Utils.appendLog("send_qc_request = > " + responseStr);
                    JSONObject jObj = new JSONObject(responseStr);
                    // Both keys must be present in the reply; otherwise a retry alert is shown.
                    if (jObj.has("publisher") && jObj.has("subscriber")) {
                        startActivity(new Intent(activity, MobileToMobileLiveQcActivityWEBRTC.class)
                                .putExtra("publisherName", getPublisherName())
                                .putExtra("publisher", jObj.getString("publisher"))
                                .putExtra("memberId", id)
                                .putExtra("call_type", isAudioOnly)
                                .putExtra("jobId", jobId.trim())
                                .putExtra("subscriberName", name)
                                .putExtra("withoutOrder", "0")
                                .putExtra("inserted_id", "")
                                .putExtra("subscriber", jObj.getString("subscriber")));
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
     * Play services client connected: with both location permissions it takes the last known fix,
     * then requests high-accuracy updates every 30 s, no faster than every 5 s, which only replace
     * mLastLocation.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (Utils.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION, activity)
                && Utils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION, activity)) {
            // getLastLocation may be null until the first update arrives; openMap treats null as
            // no location.
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            LocationRequest request = LocationRequest.create();
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            request.setInterval(30000);
            request.setFastestInterval(5000);
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, request, locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    mLastLocation = location;
                }
            });
            Log.d(TAG, "onConnected: location " + mLastLocation);
        } else {
            // Without the permissions, on API 23 and above only the request is made here.
            if (Build.VERSION.SDK_INT >= 23)
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 111);
        }
    }

    /**
     * Builds the location client; onStart connects it, and onConnected starts the updates.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * A suspended connection reconnects right away.
     */
    @Override
    public void onConnectionSuspended(int i) {
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Connecting here pairs with the disconnect in onStop, so updates run only while the screen is
     * visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Updates are removed before disconnecting, because removeLocationUpdates needs a connected
     * client.
     */
    @Override
    protected void onStop() {
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected() && locationListener != null)
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, locationListener);
            mGoogleApiClient.disconnect();
        }
        super.onStop();
    }

    /**
     * Sends the chosen extra minutes for this job. A reply whose result is "false" only shows its
     * message; any other value marks the job's is_ot_done and shows the message.
     */
    private void addOt(String mins) {
        Utils.showProgress(activity);
        RetrofitHelper helper = new RetrofitHelper();
        Call<ResponseBody> call = helper.api().ot_timer_by_staff(storeUserData.getString("USER_IMEI"), job.job_id, mins);
        helper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    if (response.code() != 200) {
                        Utils.serverError(activity, response.code());
                        return;
                    }
                    String responseAsString = response.body().string();
                    Log.i("TAG", "onSuccess: " + responseAsString);
                    JSONObject jsonObject = new JSONObject(responseAsString);
                    // The result check is an exact, case-sensitive match on "false".
                    if (jsonObject.getString("result").equals("false")) {
                        Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                    } else {
                        job.is_ot_done = true;
                        job.save();
                        Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException | JSONException e) {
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
     * Rejects the job on the server. After any 200 reply it deletes the job's local rows, closes
     * the open clock row when this job holds the clock, removes clients left with no jobs and
     * finishes the screen from the alert's button.
     */
    private void rejectJob(String mesg) {
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }
        Utils.showProgress(activity);
        RetrofitHelper helper = new RetrofitHelper();
        Call<ResponseBody> call = helper.api().reject_accepted_job(storeUserData.getString("USER_IMEI"), job.job_id, mesg, catId);
        helper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    if (response.code() != 200) {
                        Utils.serverError(activity, response.code());
                        return;
                    }
                    String responseAsString = response.body().string();
                    Log.i("TAG", "onSuccess: " + responseAsString);
                    JSONObject jsonObject = new JSONObject(responseAsString);
                    // Local cleanup runs without reading the reply's result field.
                    new Delete().from(DBClientJobs.class).where("job_id = ?", job.job_id).execute();
                    new Delete().from(DBMedication.class).where("job_id = ?", job.job_id).execute();
                    // The clock-out here mirrors doClockOut but clears only IS_CLOCKED_IN and
                    // CURRENT_JOB_ID; CLOCKIN_JOB_ID keeps its value.
                    if (storeUserData.getBoolean("IS_CLOCKED_IN") && job.job_id.equals(storeUserData.getString("CURRENT_JOB_ID"))) {
                        DBUploadClockStatus dbUploadClockStatus = new Select().from(DBUploadClockStatus.class).where("job_id = ?", storeUserData.getString("CURRENT_JOB_ID")).where("out_lat is null").executeSingle();
                        if (dbUploadClockStatus != null) {
                            dbUploadClockStatus.out_lat = String.valueOf(storeUserData.getDouble("CURRENT_LATITUTE"));
                            dbUploadClockStatus.out_long = String.valueOf(storeUserData.getDouble("CURRENT_LONGITUDE"));
                            dbUploadClockStatus.out_address = storeUserData.getString("CURRENT_ADDRESS");
                            dbUploadClockStatus.call_out_datetime = Utils.getCurrentOfflineDate();
                            if (dbUploadClockStatus.in_lat == null) {
                                dbUploadClockStatus.in_lat = dbUploadClockStatus.out_lat;
                                dbUploadClockStatus.in_long = dbUploadClockStatus.out_long;
                            }
                            if (dbUploadClockStatus.in_address == null) {
                                dbUploadClockStatus.in_address = dbUploadClockStatus.out_address;
                            }
                            dbUploadClockStatus.save();
                        }
                        // The flags are cleared even when no open clock row was found.
                        storeUserData.setBoolean("IS_CLOCKED_IN", false);
                        storeUserData.setString("CURRENT_JOB_ID", "");
                        if (dbUploadClockStatus != null) {
                            if (dbUploadClockStatus.clockInOut_id == null)
                                dbUploadClockStatus.clockInOut_id = "";

                            if (dbUploadClockStatus.in_lat == null || dbUploadClockStatus.in_lat.equals("null"))
                                dbUploadClockStatus.in_lat = "";

                            if (dbUploadClockStatus.in_long == null || dbUploadClockStatus.in_long.equals("null"))
                                dbUploadClockStatus.in_long = "";

                            if (dbUploadClockStatus.in_address == null)
                                dbUploadClockStatus.in_address = "";

                            if (dbUploadClockStatus.call_in_datetime == null)
                                dbUploadClockStatus.call_in_datetime = "";

                            if (dbUploadClockStatus.out_lat == null || dbUploadClockStatus.out_lat.equals("null"))
                                dbUploadClockStatus.out_lat = "";

                            if (dbUploadClockStatus.out_long == null || dbUploadClockStatus.out_long.equals("null"))
                                dbUploadClockStatus.out_long = "";
                            if (dbUploadClockStatus.out_address == null)
                                dbUploadClockStatus.out_address = "";
                            if (dbUploadClockStatus.call_out_datetime == null)
                                dbUploadClockStatus.call_out_datetime = "";
                        }
                    }

                    // Every client without any remaining job row is deleted, not only this job's
                    // client.
                    List<DBClients> clientsList = new Select().from(DBClients.class).execute();
                    for (DBClients c : clientsList) {
                        List<DBClientJobs> l = new Select().from(DBClientJobs.class).where("client_id = ?", c.client_id).execute();
                        if (l == null || l.isEmpty())
                            c.delete();
                    }
                    new Delete().from(DBTask.class).where("job_id = ?", job.job_id).execute();
                    new Delete().from(DBMedication.class).where("job_id = ?", job.job_id).execute();
                    // The screen finishes only when the alert's button is pressed.
                    Utils.showAlert(activity, jsonObject.getString("msg"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                } catch (IOException | NullPointerException | JsonSyntaxException | JSONException e) {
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
     * Sends text by SMS to the stored SMS_NUMBER, prefixed with the id of a locally saved DBSMS
     * row and a "$", so row 17 with text "hi" sends "17$hi".
     */
    void sentSMS(String text, long sent) {
        Log.d("TAG", "sentSMS: " + text);

        Utils.appendLog("SMS sent on: " + storeUserData.getString("SMS_NUMBER") + "\nSMS Text:" + text + "\n\n\n", "sms_log");
        // An empty number or the text "null" stops with an alert, and nothing is saved or sent.
        if (storeUserData.getString("SMS_NUMBER").length() == 0 || storeUserData.getString("SMS_NUMBER").equals("null")) {
            Utils.showAlert(activity, "Please contact administrator for your twilio account details.");
            return;
        }

        try {
            // The row is saved twice: the first save returns its id and the second stores that id
            // in no.
            DBSMS dbsms = new DBSMS();
            dbsms.sms_text = text;
            dbsms.sentTime = System.currentTimeMillis();
            dbsms.no_of_try = 1;
            long noo = dbsms.save();
            dbsms.no = noo;
            dbsms.save();

            SmsManager smsManager = SmsManager.getDefault();
            // No sent or delivery intents are passed, so the toast only confirms the message was
            // handed to SmsManager.
            smsManager.sendTextMessage(storeUserData.getString("SMS_NUMBER"), null, noo + "$" + text, null, null);
            Utils.appendLog("SMS sent on: " + storeUserData.getString("SMS_NUMBER") + "\nSMS Text:" + noo + "$" + text + "\n\n\n", "sms_log");
            Toast.makeText(activity, "SMS sent", Toast.LENGTH_LONG).show();

        } catch (Exception ex) {
            Toast.makeText(activity, ex.getMessage().toString(), Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
    }

    /**
     * The map is set in onMapReady; createMarker uses it, so markers can be added only after that
     * callback.
     */
    GoogleMap mMap;
    /**
     * mLastLocation is written by onConnected and its listener and read by openMap.
     */
    private Location targetLocation, mLastLocation;

    /**
     * Adds the client marker from stored or geocoded coordinates and a store marker for each line
     * item, fills lst for openMap, and once the map has loaded fits the camera around all placed
     * points with 100 px padding.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setMapToolbarEnabled(false);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        try {
            targetLocation = new Location("");
            LatLng toLoc;
            BitmapDescriptor markerFrom = BitmapDescriptorFactory.fromResource(R.drawable.customer_blue);

            // Coordinates that are null, the text "null" or at most two characters long after
            // trimming, such as "0" or "-1", count as missing and the address is geocoded instead.
            if (client.client_latitude == null || client.client_longitude == null || client.client_longitude.equalsIgnoreCase("null") || client.client_latitude.equalsIgnoreCase("null")
                    || client.client_latitude.trim().length() <= 2 || client.client_longitude.trim().length() <= 2) {
                toLoc = Utils.getLocationFromAddress(activity, client.address);
                if (toLoc != null) {
                    Log.d(TAG, "client location from address " + toLoc.latitude + "," + toLoc.longitude);
                    client.client_latitude = toLoc.latitude + "";
                    client.client_longitude = toLoc.longitude + "";
                    client.save();
                    targetLocation.setLatitude(toLoc.latitude);
                    targetLocation.setLongitude(toLoc.longitude);
                    createMarker(toLoc.latitude, toLoc.longitude, client.client_name, client.address, markerFrom);
                    Utils.appendLog("Client Location 1: " + targetLocation);
                    builder.include(toLoc);
                }
            } else {
                toLoc = new LatLng(Double.parseDouble(client.client_latitude), Double.parseDouble(client.client_longitude));
                createMarker(toLoc.latitude, toLoc.longitude, client.client_name, client.address, markerFrom);
                targetLocation.setLatitude(Double.parseDouble(client.client_latitude));
                targetLocation.setLongitude(Double.parseDouble(client.client_longitude));
                builder.include(toLoc);
            }

            Utils.appendLog("Client Location : " + targetLocation);

            // Line items are read for this job; each one is added to lst even when its store
            // cannot be located.
            List<DBOrderLineItems> jobs = new Select().from(DBOrderLineItems.class).where("job_id = ?", jobId).execute();
            BitmapDescriptor marker = BitmapDescriptorFactory.fromResource(R.drawable.store_green);
            for (DBOrderLineItems aa : jobs) {
                if (jobs != null && jobs.size() > 0) {
                    Log.d("TAG", "onMapReady: " + "jobs: " + aa.toString());
                }
                // lst gains items here, so openMap's store routing depends on this callback having
                // run.
                lst.add(aa);

                if (aa.store_latitude == null || aa.store_longitude == null || aa.store_latitude.equalsIgnoreCase("null") || aa.store_longitude.equalsIgnoreCase("null")) {
                    toLoc = Utils.getLocationFromAddress(activity, aa.store_address);
                    if (toLoc != null) {
                        Log.d(TAG, "Store location from address " + toLoc.latitude + "," + toLoc.longitude);
                        createMarker(toLoc.latitude, toLoc.longitude, aa.store_name, aa.store_address, marker);
                        builder.include(toLoc);
                    }
                } else {
                    toLoc = new LatLng(Double.parseDouble(aa.store_latitude), Double.parseDouble(aa.store_longitude));
                    createMarker(Double.parseDouble(aa.store_latitude), Double.parseDouble(aa.store_longitude), aa.store_name, aa.store_address, marker);
                    builder.include(toLoc);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The camera waits for the map-loaded callback, because newLatLngBounds needs the map's
        // size.
        mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                try {
                    // LatLngBounds.Builder.build throws when no point was included, for example
                    // when no location resolved; the catch leaves the camera where it is.
                    mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Offers to open the location source settings when directions are requested with GPS off.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("GPS is settings");
        builder.setMessage("GPS is not enabled. Do you want to go to settings menu?");
        builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Downloads the reject reason categories into rejectJob and then opens RejectDialog, whose
     * popup menu reads rejectJob.list.
     */
    private void rejectCat() {
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }
        Utils.showProgress(activity);

        final RetrofitHelper helper = new RetrofitHelper();
        Call<ResponseBody> call = helper.api().get_reason_categorized(storeUserData.getString("USER_IMEI"));
        helper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    if (response.code() != 200) {
                        Utils.serverError(activity, response.code());
                        return;
                    }
                    String responseAsString = response.body().string();
                    Log.i("TAG", "onSuccess: " + responseAsString);
                    StringReader reader = new StringReader(responseAsString);
                    Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT, Modifier.STATIC, Modifier.FINAL).serializeNulls().create();
                    // Parsing failures are caught below and then no dialog opens.
                    rejectJob = gson.fromJson(reader, RejectJob.class);
                    new RejectDialog(activity).show();
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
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
     * Reject dialog: OK needs both a chosen category and a reason text, then calls rejectJob with
     * that text. The category button opens a popup built from rejectJob.list.
     */
    class RejectDialog extends Dialog implements View.OnClickListener {
        CButton btnOk, btnCancel, btnReason;
        CEditText edText;

        public RejectDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setTitle("Reject Job");
            setContentView(R.layout.reject_medicine_dialog);

            btnOk = findViewById(R.id.btn_ok);
            btnCancel = findViewById(R.id.btn_cancel);
            btnReason = findViewById(R.id.btn_reason);
            edText = findViewById(R.id.ed_text);

            btnOk.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            btnReason.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v == btnOk) {
                // The category check reads the button's text, which the popup sets when an item is
                // chosen.
                if (Utils.isEmpty(btnReason)) {
                    Utils.showAlert(activity, "Please select reason category.");
                } else if (Utils.isEmpty(edText)) {
                    Utils.showAlert(activity, getString(R.string.alert_empty_reason));
                } else {
                    dismiss();
                    rejectJob(edText.getText().toString());
                }
            } else if (v == btnCancel) {
                dismiss();
            } else if (v == btnReason) {
                // Popup item ids are the parsed category ids, so the clicked item's id becomes
                // catId directly.
                PopupMenu popup = new PopupMenu(activity, v);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        Log.i("TAG", "onMenuItemClick: " + item.getItemId());
                        Log.i("TAG", "onMenuItemClick: " + item.getTitle());
                        catId = item.getItemId();
                        btnReason.setText(item.getTitle());
                        return true;
                    }
                });
                int index = 0;
                for (RejectJob.ClientPOJO pojo : rejectJob.list) {
                    Log.i("TAG", "onClick: " + pojo.reason_category);
                    // Integer.parseInt requires each category id to be numeric; the index keeps
                    // the menu in list order.
                    popup.getMenu().add(Menu.FIRST, Integer.parseInt(pojo.id), index, pojo.reason_category);
                    index++;
                }
                popup.show();
            }
        }
    }

    /**
     * Receiver registered for "com.gold.customer_feedback"; it only logs the job id and signature
     * extras.
     */
    public class CustomerFeedbackReceiver extends BroadcastReceiver {
        Context context;

        @Override
        public void onReceive(final Context context, final Intent intent) {
            String jobId = intent.getStringExtra("jobId");
            String signature = intent.getStringExtra("sign");
            Log.d(TAG, "onReceive: " + jobId + ", " + signature);
        }
    }

    /**
     * Receiver for the location in, location out and auto clock-in actions registered in onResume.
     */
    public class LocationInOutReceiver extends BroadcastReceiver {
        Context context;

        @Override
        public void onReceive(final Context context, final Intent intent) {
            String jobId = intent.getStringExtra("jobId");
            // A broadcast without a job id is ignored.
            if (jobId == null || jobId.isEmpty())
                return;
            if (jobId.equals(AcceptedJobDetailActivity.this.jobId)) {

            }
        }
    }

    /**
     * Returns true when the GPS provider is on. Otherwise it shows a dialog whose OK opens the
     * location settings, and returns false so the caller stops.
     */
    boolean checkGPS() {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(getString(R.string.app_name));
            builder.setMessage("It seems GPS is not ON. Please check GPS.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override

                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });
            builder.create().show();
            Log.i("TAG", "checkGPS: false");
            return false;
        } else {
            Log.i("TAG", "checkGPS: true");
            return true;
        }
    }

    /**
     * Refreshes receivers and state each time the screen returns: closes any live QC through the
     * application, re-registers the broadcast receivers, reloads selectedPos from the job and
     * opens the splash screen when no IMEI is stored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((MainApplication) getApplication()).closeLiveQC();
        // These receivers are registered here and removed in onPause, so they deliver only while
        // the screen is in the foreground.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mMessageReceiver, new IntentFilter("custom_event_auto_clock_out"));
        LocalBroadcastManager.getInstance(activity).registerReceiver(locationInOutReceiver, new IntentFilter("com.gold.location_in"));
        LocalBroadcastManager.getInstance(activity).registerReceiver(locationInOutReceiver, new IntentFilter("com.gold.location_out"));
        LocalBroadcastManager.getInstance(activity).registerReceiver(locationInOutReceiver, new IntentFilter("com.gold.autoclockin"));
        // job is null when onCreate returned early, so the status is refreshed only for a loaded
        // job.
        if (job != null)
            selectedPos = Integer.parseInt(job.order_status_id);

        // With no stored IMEI the splash screen is started; this activity is not finished.
        if (storeUserData.getString("USER_IMEI").isEmpty()) {
            startActivity(new Intent(activity, SplashActivity.class));
        }
    }

    /**
     * Unregistering locationInOutReceiver once removes it from all three actions it was registered
     * for.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mMessageReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(locationInOutReceiver);
    }

    /**
     * Pairs with the register call in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(customerFeedbackReceiver);
    }

    /**
     * Adds a marker centred on the point with the given title, snippet and icon; mMap must already
     * be set by onMapReady.
     */
    protected Marker createMarker(double latitude, double longitude, String title, String snippet, BitmapDescriptor marker) {
        return mMap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .anchor(0.5f, 0.5f)
                .title(title)
                .snippet(snippet)
                .icon(marker));
    }

    /**
     * Any status other than SUCCESS shows Play services' own error dialog and returns false, which
     * skips building the location client.
     */
    private boolean isGooglePlayServicesAvailable() {
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(AcceptedJobDetailActivity.this);
        if (status == ConnectionResult.SUCCESS) {
            return true;
        } else {
            GooglePlayServicesUtil.getErrorDialog(status, this, 0).show();
            return false;
        }
    }

    /**
     * Camera mode writes the shot to a new file from getFilePath through a FileProvider uri whose
     * authority is the package name plus ".provider"; gallery mode picks from external images.
     * Either intent is wrapped in a chooser and the request code is the type.
     */
    private void showFileChooser(int type) {
        Intent intent = new Intent();
        if (type == CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // getFilePath also sets imgPath, which onActivityResult reads to find the captured
            // file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", getFilePath(new File(Environment.getExternalStorageDirectory(), "/Futurity/Image"))));
        } else if (type == GALLERY) {
            intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }

        startActivityForResult(Intent.createChooser(intent, "Select file"), type);
    }

    /**
     * Creates the folder if needed and returns a .jpg file named from the current time with second
     * resolution, so two captures in the same second share a name. Records the path in imgPath as
     * a side effect.
     */
    private File getFilePath(File folder) {
        if (!folder.exists()) {
            folder.mkdirs();
        }
        Calendar c = Calendar.getInstance();
        // The pattern has no separators apart from the literal T between the date and time parts.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss");
        String createdDate = simpleFormat.format(new Date());

        File createTaskFile = new File(folder.getPath(), createdDate + ".jpg");
        imgPath = createTaskFile.getPath();
        return createTaskFile;
    }

    /**
     * Handles results from the feedback, signature, camera and gallery screens. Both
     * RESULT_FIRST_USER and RESULT_OK lead to the same handling for photos; for SIGN,
     * RESULT_FIRST_USER closes the job at once with the ratings, while RESULT_OK uploads the
     * signature first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        Uri path = null;
        Uri ff1 = null;
        // RESULT_FIRST_USER for SIGN carries ratings but no signature path.
        if (resultCode == RESULT_FIRST_USER) {
            if (data != null && data.getData() != null) {
                path = data.getData();
            }
            // The ratings are saved under the keys callUpdateOrderStatus reads when closing, then
            // the close is sent with an empty signature.
            if (requestCode == SIGN) {
                Log.d("DATA IS IN SIGN==", data.toString());
                storeUserData.setString("service_rating", data.getStringExtra("service_rating"));
                storeUserData.setString("friendliness_rating", data.getStringExtra("friendliness_rating"));
                storeUserData.setString("on_time_rating", data.getStringExtra("on_time_rating"));
                storeUserData.setString("experience_rating", data.getStringExtra("experience_rating"));
                storeUserData.setString("photos", data.getStringExtra("photos"));
                storeUserData.setString("improve_services", data.getStringExtra("improve_services"));
                callUpdateOrderStatus(CLOSE, "", "", "", "");
                return;
            } else if (requestCode == CAMERA) {
                try {
                    Log.d("TAG", "onActivityResult: " + imgPath);
                    File out = new File(imgPath);
                    ff1 = OliDetailsActivity.getImageContentUri(activity, out);
                    filepath1 = ff1;
                    Log.d(TAG, filepath1 + "=========");

                } catch (Exception e) {
                    // Only a NullPointerException shows the alert; other exceptions are swallowed
                    // and filepath1 keeps its previous value.
                    if (e instanceof NullPointerException)
                        Utils.showAlert(activity, "Unable to Capture Image");
                }
            } else if (requestCode == GALLERY) {
                // The gallery result's uri is used as given.
                filepath1 = data.getData();
            }
            Log.d("octopus", "onActivityResult: " + path + ";;" + Utils.getFileSize(activity, path));

            // Each accepted image adds one attachment row showing the uri text; callUploadImages
            // later reads this text to find the file.
            RelativeLayout relativeLayout = (RelativeLayout) View.inflate(this, R.layout.custom_attach_file, null);

            View v = relativeLayout.findViewById(R.id.imgremoveFile);
            TextView tv = relativeLayout.findViewById(R.id.txtFilePath);
            tv.setText(filepath1.toString());
            tv.setTag(ff1);

            // The remove icon carries its own row as tag, so onClick can remove the right row.
            v.setTag(relativeLayout);
            v.setOnClickListener(this);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; each row gets a 10 px top margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.setMargins(0, 10, 0, 0);
            binding.linAttach.addView(relativeLayout, layoutParams);

            // Scrolling is posted so it runs after the new row has been laid out.
            binding.scrollView.post(new Runnable() {
                public void run() {
                    binding.scrollView.scrollTo(0, binding.scrollView.getBottom());
                }
            });
            Log.d("octopus", "onActivityResult: getChildCount= " + binding.linAttach.getChildCount());
            // The upload button is shown once at least one attachment exists.
            if (!binding.btnSave.isShown() || binding.btnSave.getVisibility() != View.VISIBLE)
                binding.btnSave.setVisibility(View.VISIBLE);
        }
        // For SIGN a RESULT_OK carries the signature path and ratings. The close itself only
        // happens after uploadImage succeeds.
        if (resultCode == RESULT_OK) {

            if ((data != null) && (data.getData() != null)) {
                path = data.getData();
            }

            // SIGN with RESULT_OK stores the signature path and ratings, then uploadImage sends
            // the file before any close request.
            if (requestCode==SIGN){
                Log.d("DATA IS IN SIGN==", data.toString());
                // The signature path arrives in the "sign" extra and is saved on the job before
                // uploading.
                signaturePath = data.getStringExtra("sign");
                Log.d(TAG, "====== Signature =======" + signaturePath);
                job.signature = signaturePath;
                job.save();
                storeUserData.setString("service_rating", data.getStringExtra("service_rating"));
                storeUserData.setString("friendliness_rating", data.getStringExtra("friendliness_rating"));
                storeUserData.setString("on_time_rating", data.getStringExtra("on_time_rating"));
                storeUserData.setString("experience_rating", data.getStringExtra("experience_rating"));
                storeUserData.setString("photos", data.getStringExtra("photos"));
                storeUserData.setString("improve_services", data.getStringExtra("improve_services"));
                // The upload's success callback calls callUpdateOrderStatus with the server file
                // name.
                uploadImage(signaturePath);
                return;
            }
            // Camera and gallery handling repeats the RESULT_FIRST_USER steps for RESULT_OK.
            if (requestCode == CAMERA) {
                try {
                    Log.d("TAG", "onActivityResult: " + imgPath);
                    File out = new File(imgPath);
                    ff1 = OliDetailsActivity.getImageContentUri(activity, out);
                    filepath1 = ff1;
                    Log.d(TAG, filepath1 + "=========");
                } catch (Exception e) {
                    if (e instanceof NullPointerException)
                        Utils.showAlert(activity, "Unable to Capture Image");
                }
            } else if (requestCode == GALLERY) {
                filepath1 = data.getData();
            }

            Log.d("octopus", "onActivityResult: " + path + ";;" + Utils.getFileSize(activity, path));


            RelativeLayout relativeLayout = (RelativeLayout) View.inflate(this, R.layout.custom_attach_file, null);

            View v = relativeLayout.findViewById(R.id.imgremoveFile);
            TextView tv = relativeLayout.findViewById(R.id.txtFilePath);
            tv.setText(filepath1.toString());
            tv.setTag(ff1);

            v.setTag(relativeLayout);
            v.setOnClickListener(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.setMargins(0, 10, 0, 0);
            binding.linAttach.addView(relativeLayout, layoutParams);

            binding.scrollView.post(new Runnable() {
                public void run() {
                    binding.scrollView.scrollTo(0, binding.scrollView.getBottom());
                }
            });
            Log.d("octopus", "onActivityResult: getChildCount= " + binding.linAttach.getChildCount());
            if (!binding.btnSave.isShown() || binding.btnSave.getVisibility() != View.VISIBLE)
                binding.btnSave.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uploads all attachment rows in one multipart call. On a true result it clears the rows,
     * appends the returned paths and descriptions, saves them as DBWOPhotos and rebuilds the photo
     * adapter.
     */
    private void callUploadImages() {
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }
        RequestBody mImei = RequestBody.create(MediaType.parse("text/plain"), storeUserData.getString("USER_IMEI"));
        RequestBody mJobId = RequestBody.create(MediaType.parse("text/plain"), jobId);

        // Two arrays sized to the row count pair the file part and the description part for each
        // row at the same index.
        MultipartBody.Part[] body = new MultipartBody.Part[binding.linAttach.getChildCount()];
        MultipartBody.Part[] body1 = new MultipartBody.Part[binding.linAttach.getChildCount()];
        try {
            for (int i = 0; i < binding.linAttach.getChildCount(); i++) {
                View v = binding.linAttach.getChildAt(i);

                TextView txtFilePath = v.findViewById(R.id.txtFilePath);
                String path = txtFilePath.getText().toString();
                Uri fileuri = Uri.parse(path);
                // The displayed uri text is turned back into a file path through Utils.getPath.
                File file = new File(Utils.getPath(activity, fileuri));
                Log.d("File", "addWorkOrderNotes: " + fileuri + " path:" + file.getPath() + "  tag=>filepath " + txtFilePath.getText().toString());
                // One missing file stops the whole upload, and no request is sent.
                if (!file.exists()) {
                    Utils.showAlert(activity, "Error fetching file");
                    return;
                }
                EditText edDesc = v.findViewById(R.id.edtDesc);
                String desc = edDesc.getText().toString().trim();
                // The part's media type comes from the content resolver's type for the same uri.
                RequestBody reqBody = RequestBody.create(MediaType.parse(getContentResolver().getType(Uri.parse(path))), file);
                body[i] = MultipartBody.Part.createFormData("userfile[]", file.getName(), reqBody);
                body1[i] = MultipartBody.Part.createFormData("wo_img_description[]", desc);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Writer writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            System.err.println(writer);
            Log.d("ACtivity", "addWorkOrderNotes: " + writer);
            Utils.showAlert(activity, "Error fetching file");
            return;
        }
        Utils.showProgress(activity);
        RetrofitHelper helper = new RetrofitHelper();

        retrofit2.Call<ResponseBody> call = helper.api().upload_work_order_images(mImei, mJobId, body1, body);
        helper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                if (response.code() != 200) {
                    Utils.serverError(activity, response.code());
                    return;
                }

                try {
                    String s = response.body().string();
                    Log.i(TAG, "onSuccess: " + s);
                    StringReader reader = new StringReader(s);
                    Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT, Modifier.STATIC, Modifier.FINAL).serializeNulls().create();
                    UploadWoImage image = gson.fromJson(reader, UploadWoImage.class);

                    // Result "true" in any letter case counts as success; otherwise the reply's
                    // file_name is shown as the message.
                    if (image.getResult().equalsIgnoreCase("true")) {
                        binding.linAttach.removeAllViews();
                        Toast.makeText(activity, "Image uploaded successfully", Toast.LENGTH_SHORT).show();
                        imageList.addAll(image.getWoFullPathArray());
                        descList.addAll(image.getWoDisArray());
                        binding.labelFiles.setVisibility(View.VISIBLE);

                        //save file in local db
                        for (int i = 0; i < image.getWoFullPathArray().size(); i++) {
                            // Each returned path is saved with the description at the same index,
                            // keeping the local photo table in step with the in-memory lists.
                            DBWOPhotos dbwoPhotos = new DBWOPhotos();
                            dbwoPhotos.job_id = jobId;
                            dbwoPhotos.image = image.getWoFullPathArray().get(i);
                            dbwoPhotos.img_desc = image.getWoDisArray().get(i);
                            dbwoPhotos.save();
                        }
                        // A new adapter is built over the grown lists so the newly uploaded photos
                        // appear.
                        adapter = new OpenImage(imageList, descList, binding.recyclerView, activity);
                        binding.btnSave.setVisibility(View.GONE);
                    } else {
                        Utils.showAlert(activity, image.file_name);
                    }
                } catch (IOException e) {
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
     * Uploads a signature file with entity type "1" and, when the reply's result is true, stores
     * the first returned path on the job and closes it with the given note.
     */
    public void callUploadSign(String path, final String note) {
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }
        RequestBody mImei = RequestBody.create(MediaType.parse("text/plain"), storeUserData.getString("USER_IMEI"));
        RequestBody mJobId = RequestBody.create(MediaType.parse("text/plain"), jobId);
        // Entity type, IMEI and job id travel as text/plain parts beside the file.
        RequestBody mEntityType = RequestBody.create(MediaType.parse("text/plain"), "1");

        MultipartBody.Part[] body = new MultipartBody.Part[1];

        File file = new File(path);
        if (!file.exists()) {
            Utils.showAlert(activity, "Error signature fetching file");
            return;
        }
        // A single "userfile[]" part carries the file.
        RequestBody reqBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        body[0] = MultipartBody.Part.createFormData("userfile[]", file.getName(), reqBody);

        Utils.showProgress(activity);
        RetrofitHelper helper = new RetrofitHelper();

        retrofit2.Call<ResponseBody> call = helper.api().upload_signature(mImei, mJobId, mEntityType, body);
        helper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                if (response.code() != 200) {
                    Utils.serverError(activity, response.code());
                    return;
                }

                try {
                    String s = response.body().string();
                    Log.i(TAG, "onSuccess: " + s);
                    StringReader reader = new StringReader(s);
                    Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT, Modifier.STATIC, Modifier.FINAL).serializeNulls().create();
                    UploadWoImage image = gson.fromJson(reader, UploadWoImage.class);
                    // A false result dismisses the progress dialog and does nothing further.
                    if (image.getResult().equalsIgnoreCase("true")) {
                        job.signature = image.getWoFullPathArray().get(0).toString();
                        job.save();
                        callUpdateOrderStatus(CLOSE, note, "", "", "");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                Utils.dismissProgress();
                Log.d(TAG, "Signature not uploaded ;[");
            }
        });
    }

    private void dateFormatterold(CTextView date, String input, String snippet) {
        try {
            SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-mm-dd HH:mm:ss");
            SimpleDateFormat targetFormat = new SimpleDateFormat("E, MMM dd, hh:mm a");
            Calendar cal = Calendar.getInstance();
            cal.setTime(originalFormat.parse(input));
            String formattedDate = targetFormat.format(cal.getTime());
            date.setText(Html.fromHtml(snippet + formattedDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses input as yyyy-MM-dd HH:mm:ss and shows it as "E, MMM dd, hh:mm a" after the HTML
     * snippet; a 14:05 time appears as "02:05 PM". A parse failure is only logged and the view
     * keeps its previous text.
     */
    private void dateFormatter(CTextView date, String input, String snippet) {
        try {
            Log.i("dateeee1", input + "");
            SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat targetFormat = new SimpleDateFormat("E, MMM dd, hh:mm a");
            Calendar cal = Calendar.getInstance();
            // Calendar only carries the parsed time to the formatter.
            cal.setTime(originalFormat.parse(input));
            String formattedDate = targetFormat.format(cal.getTime());
            date.setText(Html.fromHtml(snippet + formattedDate));
            Log.i("dateeee2", formattedDate + "");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

}
