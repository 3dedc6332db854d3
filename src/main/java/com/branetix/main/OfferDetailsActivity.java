/*
 * Shows the details of one offered job and lets the user accept or reject it. callApi fetches the
 * job by the "offerId" intent extra and stores it in offer, then fills the bound views from it.
 * The map, the navigation button, the checklist button and acceptRejectJob all read that shared
 * offer. Map readiness and the detail response can arrive in either order, so onMapReady runs both
 * from the map callback and at the end of a successful load. The fused location client runs
 * between onStart and onStop and keeps mLastLocation, which is used as the start point for driving
 * directions.
 */
package com.branetix.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.branetix.Checklist.CheckListTypeActivity;
import com.branetix.Global;
import com.branetix.NotesActivity;
import com.branetix.R;
import com.branetix.controls.CTextView;
import com.branetix.databinding.ActivityOfferDetailsBinding;
import com.branetix.fragment.WorkaroundMapFragment;
import com.branetix.pojo.Offers;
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
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Modifier;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class OfferDetailsActivity extends AppCompatActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {

    private final String TAG = getClass().getSimpleName();
    Activity activity;
    GoogleMap mMap;
    StoreUserData storeUserData;
    Offers.OfferPojo offer;
    /**
     * Stays null when Play services are unavailable, so onStart and onStop check for null before
     * using it.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Set from the last known fix in onConnected and replaced by the first live update. It stays
     * null if location permission is missing or no fix has arrived.
     */
    private Location mLastLocation;
    ActivityOfferDetailsBinding binding;
    /**
     * Holds each note as a string. It is rebuilt from the "clients_notes" array on every
     * successful load and stays empty until then, so opening notes early passes an empty list.
     */
    ArrayList<String> allNames=new ArrayList<>();  //clients_notes
    private static Object[] arrayNotes;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any binding field is touched below, so this comes first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offer_details);
        activity = this;
        storeUserData = new StoreUserData(activity);
        // The client is built only when Play services report success; otherwise no location is
        // tracked and mLastLocation stays null.
        if (isGooglePlayServicesAvailable()) {
            buildGoogleApiClient();
        }

        // The request is asynchronous, so listeners set below are wired before the data arrives
        // and must cope with offer still being null.
        callApi();

        ((WorkaroundMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);

        ((WorkaroundMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).setListener(new WorkaroundMapFragment.OnTouchListener() {
            @Override
            public void onTouch() {
                // Stops the surrounding scroll view from taking touch events while the user drags
                // the map, so panning the map does not scroll the page.
                binding.scrollView.requestDisallowInterceptTouchEvent(true);
            }
        });
        // The shared onClick below handles only the two call icons and the two number labels. The
        // listeners set later on btnNotes and btnCheckList replace these registrations.
        binding.ivCall.setOnClickListener(this);
        binding.ivCall2.setOnClickListener(this);
        binding.tvClientNumber.setOnClickListener(this);
        binding.tvClientNumber2.setOnClickListener(this);
        binding.btnNotes.setOnClickListener(this);
        binding.tvNotes.setOnClickListener(this);
        binding.btnCheckList.setOnClickListener(this);

        binding.btnCheckList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.d("GREEN TECH ID==","green_tech_id");
                // An empty "green_tech_id" shows an alert, and confirming it leaves the screen
                // through onBackPressed. Otherwise the checklist opens for this order.
                if (storeUserData.getString("green_tech_id").isEmpty()) {
                    Log.d("IN GREEN TECH ID==","green_tech_id");
                    Utils.showAlert(OfferDetailsActivity.this, "There is no checklist available for this work order.", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            onBackPressed();
                        }
                    });
                } else {
                    // The flag is set globally as well as passed as an extra, so code reading
                    // Global sees that the checklist was opened from an offer.
                    Global.flagFromOffer = 1;
                    startActivity(new Intent(activity, CheckListTypeActivity.class)
                            .putExtra("jobId", offer.order_id)
                            .putExtra("flagFromOffer", Global.flagFromOffer)
                    );
                }



            }
        });

         binding.btnNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("array is==", String.valueOf(allNames));
                Intent intent = new Intent(OfferDetailsActivity.this, NotesActivity.class);
                // Passes the current list instance. If details have not loaded yet, this list is
                // empty.
                intent.putStringArrayListExtra("arrayNotes",allNames);
                startActivity(intent);

            }
        });


        binding.btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // With GPS off, only the settings prompt appears and no directions are built.
                if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    showSettingsAlert();

                } else {
                    if (offer == null) {
                        return;
                    }
                    String destinationAddress = "http://maps.google.com/maps?";
                    if (mLastLocation == null) {
                        Utils.showAlert(activity, "Current location not found");
                    } else {
                        destinationAddress = "http://maps.google.com/maps?saddr=" + mLastLocation.getLatitude() + "," + mLastLocation.getLongitude();
                    }
                    // Coordinates are used only when both are present, non-empty and not the
                    // literal text "null". Otherwise the destination is geocoded from the street
                    // address, and if that also fails no daddr is added.
                    if ( offer.client_latitude != null &&  offer.client_longitude != null && !offer.client_latitude.isEmpty() && !offer.client_longitude.isEmpty() && !offer.client_latitude.equalsIgnoreCase("null") && !offer.client_longitude.equalsIgnoreCase("null")) {
                        destinationAddress += "&daddr=" + offer.client_latitude + "," + offer.client_longitude;
                    } else {
                        LatLng latLng = Utils.getLocationFromAddress(activity, offer.address);
                        if (latLng != null)
                            destinationAddress += "&daddr=" + latLng.latitude + "," + latLng.longitude;
                    }
                    Uri gmmIntentUri = Uri.parse(destinationAddress);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    // Pinning the package means the intent resolves only to the Google Maps app,
                    // so a missing app falls through to the toast instead of a browser.
                    mapIntent.setPackage("com.google.android.apps.maps");
                    if (mapIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(mapIntent);
                    } else {
                        Toast.makeText(activity, "Google Maps application not found, Please install from Play store", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        binding.layoutToolbar.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.appendLog(TAG + " accept btn clicked");
                // Accept sends no reason; the empty string is ignored on that path.
                acceptRejectJob(true, "");
            }
        });

        binding.btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.appendLog(TAG + " reject btn clicked");
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                LayoutInflater inflater = activity.getLayoutInflater();
                int layout = R.layout.custom_reject_dialog;
                View dialogView = inflater.inflate(layout, null);
                dialogBuilder.setView(dialogView);

                final AlertDialog alertDialog = dialogBuilder.create();
                // The dialog is shown before its views are looked up. The OK button alone decides
                // whether it closes.
                alertDialog.show();

                final EditText editText = (EditText) dialogView.findViewById(R.id.edtReason);

                View btnOk = dialogView.findViewById(R.id.btnOk);

                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String reason = editText.getText().toString().trim();
                        // An empty reason keeps the dialog open and shows an alert. Only a
                        // non-empty, trimmed reason dismisses it and sends the rejection.
                        if (Utils.isEmpty(editText)) {
                            Utils.showAlert(activity, getString(R.string.alert_empty_reason));
                        } else {
                            Log.d("TAG", "onClick: Reason to reject: " + reason);
                            alertDialog.dismiss();
                            acceptRejectJob(false, reason);
                        }
                    }
                });
            }
        });

        // The stored "SHOW_MAP" flag decides whether the map section is visible. The map is still
        // loaded and centred either way.
        if(storeUserData.getBoolean("SHOW_MAP")){
            binding.llMap.setVisibility(View.VISIBLE);
        } else {
            binding.llMap.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a "+HH:MM" or "-HH:MM" offset that includes daylight saving when it is in effect now.
     * For example, 19,800,000 ms gives 5 hours and 330 % 60 = 30 minutes, so "+05:30". For
     * -12,600,000 ms, integer division gives -3 and -210 % 60 = -30, and abs turns them into
     * "-03:30".
     */
    public String getCurrentTimeZone() {
        long offsetInMillis = TimeZone.getDefault().getRawOffset();

        TimeZone timeZone = Calendar.getInstance().getTimeZone();
        int offset = timeZone.getRawOffset();
        if (timeZone.inDaylightTime(new Date())) {
            offset += timeZone.getDSTSavings();
        }

        String offsetPrefix = offset < 0 ? "-" : "+";
        // Math.abs is applied after division because Java truncates toward zero. This keeps hours
        // and minutes positive while the sign goes into the prefix alone.
        long offsetHours = Math.abs(offset / 3600000);
        long offsetMinutes = Math.abs(offset / 60000 % 60);

        return offsetPrefix + String.format("%02d:%02d", offsetHours, offsetMinutes);

    }

    /**
     * Creating google api client object
     */
    protected synchronized void buildGoogleApiClient() {
        // Only the LocationServices API is added. Connection results come back to this activity
        // through onConnected, onConnectionSuspended and onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    private void callApi() {
        Log.d(TAG, "get details api call");
        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        // Sends the stored "USER_IMEI", the offer id from the launching intent and the device
        // offset from getCurrentTimeZone, so the server can match times to the device.
        retrofitHelper.callApi(retrofitHelper.api().get_details(storeUserData.getString("USER_IMEI"), getIntent().getStringExtra("offerId"),getCurrentTimeZone()),
                new RetrofitHelper.ConnectionCallBack() {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        // The progress indicator is dismissed before parsing, so a parse failure
                        // caught below still leaves the screen usable.
                        Utils.dismissProgress();
                        try {
                            if (response.code() == 200) {
                                // The body is read once into a string because an OkHttp response
                                // body can be consumed only once. Both Gson and the JSONObject
                                // checks below parse this same string.
                                String str = response.body().string();
                                Log.i(TAG, "onSuccess: " + str);

                                StringReader reader=new StringReader(str);
                                // Final, transient and static fields of the response class are
                                // skipped during mapping.
                                Gson gson = new GsonBuilder()
                                        .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                                        .serializeNulls()

                                        .create();
                                offer   = gson.fromJson(reader, Offers.OfferPojo.class);

                                // The "result" flag is read from the raw JSON rather than from
                                // offer. A false result shows the server "msg" and closes the
                                // screen when the alert is dismissed.
                                if (new JSONObject(str).getBoolean("result")) {
                                    arrayNotes=offer.clients_notes.toArray();
                                    allNames=new ArrayList<>();

                                    JSONObject jsonObject = new JSONObject(str);
                                    JSONArray jsonArray1 = jsonObject.getJSONArray("clients_notes");
                                    for (int i = 0; i < jsonArray1.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                                        // getString turns each array element into text, so an
                                        // object element is stored as its JSON form rather than as
                                        // a field value.
                                        allNames.add(jsonArray1.getString(i));



                                    }

                                    Log.d("allnames size:", "" + allNames.size());

                                    // Labels are HTML string resources joined with the raw value
                                    // and rendered with Html.fromHtml, so a label's bold markup
                                    // shows as formatting.
                                    binding.tvClientName.setText(Html.fromHtml(getString(R.string.str_bold_client_name) + offer.client_name));

                                    if (offer.client_list.trim().length() > 0) {
                                        binding.tvClientList.setText(offer.client_list.trim());
                                        binding.tvClientList.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.tvClientList.setVisibility(View.GONE);
                                    }

                                    binding.txtClientId.setText(Html.fromHtml(getString(R.string.str_job_id) + offer.job_id));
                                    // The job id is set but hidden, so the text is available
                                    // without being shown.
                                    binding.txtClientId.setVisibility(View.GONE);

                                    binding.tvOrderId.setText(Html.fromHtml(getString(R.string.str_bold_order_id) + offer.order_id));

                                    dateFormatter(binding.tvDate, offer.staff_sdate, getString(R.string.str_bold_start_date_time));
                                    dateFormatter(binding.tvTime, offer.staff_edate, getString(R.string.str_bold_end_date_time));

                                    Date startDateOffer = Utils.getDate(offer.staff_sdate);
                                    Date endDateOffer = Utils.getDate(offer.staff_edate);
                                    if (startDateOffer.getDate() != endDateOffer.getDate()) {
                                        DateFormat dateFormatter = new SimpleDateFormat("EEEE, MMM yyyy");
                                        DateFormat dateFormatterDate = new SimpleDateFormat("dd");

                                        String startInner = dateFormatter.format(startDateOffer) + "-" + dateFormatterDate.format(startDateOffer);
                                        String endInner = dateFormatterDate.format(endDateOffer);
                                    } else {
                                        DateFormat dateFormatter1 = new SimpleDateFormat("EEEE, MMM dd yyyy");
                                        String tvShow = dateFormatter1.format(startDateOffer);
                                    }

                                    DateFormat df = new SimpleDateFormat("HH:mm");
                                    String startTime = df.format(startDateOffer);
                                    String ednTime = df.format(endDateOffer);
                                    Log.d("OFFER POJO LINE1===", String.valueOf(offer.line1));

                                    // When there is no street address, the coordinates are
                                    // reverse-geocoded. A parse failure or a null result from
                                    // getAddress goes to the catch and shows "N/A".
                                    if (offer.address != null && offer.address.length() > 0) {
                                        binding.tvClientAddress.setText(offer.address);
                                    } else {
                                        try {

                                            binding.tvClientAddress.setText( getAddress(Double.parseDouble(offer.client_latitude), Double.parseDouble(offer.client_longitude)));
                                        } catch (Exception e) {
                                            binding.tvClientAddress.setText("N/A");
                                        }
                                    }
                                    binding.tvClientNumber.setText(offer.client_contact_no);

                                    binding.tvEmergencyName.setText(Html.fromHtml(getString(R.string.phone_no) + offer.emergency_name));
                                    binding.tvEmergencyAddress.setText(Html.fromHtml(getString(R.string.str_bold_emergency_add) + offer.emergency_address));
                                    binding.tvEmergencyNumber.setText(Html.fromHtml(getString(R.string.str_bold_emergency_phone) + offer.emergency_phone));
                                    binding.tvEmergencyRelationship.setText(Html.fromHtml(getString(R.string.str_bold_emergency_phone) + offer.emergency_relationship));

                                    binding.txtSpecialNotes.setText(Html.fromHtml(getString(R.string.str_bold_special_notes)+ offer.special_notes));
                                    binding.txtAllergies.setText(Html.fromHtml(getString(R.string.str_bold_allergies)  + offer.allergies));
                                    binding.txtMedicationNotes.setText(Html.fromHtml(getString(R.string.str_bold_medication_notes) + offer.medication_notes));

                                    binding.tvOrderType.setText(Html.fromHtml(getString(R.string.str_bold_order_type) + offer.order_type));

                                    binding.tvClientNumber2.setText(offer.client_contact_no2);

                                    // The numbers are stored as view tags because the shared
                                    // onClick reads the tags, not the text, when dialing.
                                    binding.ivCall.setTag(offer.client_contact_no);
                                    binding.ivCall2.setTag(offer.client_contact_no2);

                                    // When the first number is blank, both call icons and the
                                    // first call row are hidden. The second check below can show
                                    // the second icon again.
                                    if (!offer.client_contact_no.trim().isEmpty() && offer.client_contact_no.length() >= 0) {
                                        binding.ivCall.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.ivCall.setVisibility(View.GONE);
                                        binding.ivCall2.setVisibility(View.GONE);
                                        binding.call1.setVisibility(View.GONE);

                                    }

                                    if (!offer.client_contact_no2.trim().isEmpty() && offer.client_contact_no2.length() >= 0) {
                                        binding.call2.setVisibility(View.VISIBLE);
                                        binding.ivCall2.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.call2.setVisibility(View.GONE);
                                        binding.ivCall2.setVisibility(View.GONE);
                                    }

                                    // Runs after every view is filled, so the marker is drawn once
                                    // offer exists. Any exception from here goes to the catch
                                    // below after the text fields are already set.
                                    onMapReady(mMap);

                                } else {
                                    Utils.showAlert(activity, new JSONObject(str).getString("msg"), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    });
                                }
                            } else {
                                // Any status other than 200 goes to Utils.serverError with the
                                // code, and the body is not read.
                                Utils.serverError(activity,  response.code());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int id, String msg) {
                        Utils.dismissProgress();
                    }
                });
    }

    /**
     * Joins the first reverse-geocoding result as "line, sub-locality, city, state, postcode,
     * country", skipping empty parts. For example, a line and a city with nothing else give "line,
     * city". It returns null when there is no result or when an IOException or
     * NullPointerException is caught.
     */
    private String getAddress(double latittude, double longitude) {
        String strAdd = null;
        try {
            Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(latittude, longitude, 1);
            if (addresses.size() > 0) {

                String areaName = addresses.get(0).getSubLocality();
                // The first address line leads the string without a comma. If it is missing and a
                // later part exists, the string starts with ", ".
                String locality = addresses.get(0).getAddressLine(0);
                String city = addresses.get(0).getLocality();
                String state = addresses.get(0).getAdminArea();
                String country = addresses.get(0).getCountryName();
                String zipCode = addresses.get(0).getPostalCode();

                strAdd = "";
                if (locality != null && locality.length() > 0)
                    strAdd += locality;
                if (areaName != null && areaName.length() > 0)
                    strAdd += ", " + areaName;
                if (city != null && city.length() > 0)
                    strAdd += ", " + city;
                if (state != null && state.length() > 0)
                    strAdd += ", " + state;
                if (zipCode != null && zipCode.length() > 0)
                    strAdd += ", " + zipCode;
                if (country != null && country.length() > 0)
                    strAdd += ", " + country;
                Log.d("Address", latittude + "," + longitude + " -- " + strAdd);
            }
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
        }
        return strAdd;
    }

    private void acceptRejectJob(final boolean accept, final String msg) {
        // Both guards return before the progress indicator appears, so no indicator is left open
        // when nothing is sent.
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }
        if (offer == null) {
            return;
        }
        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        // The flag picks the endpoint. Both endpoints use the stored IMEI and the job id, and only
        // the reject call carries the reason.
        retrofitHelper.callApi(accept ? retrofitHelper.api().accept_job(storeUserData.getString("USER_IMEI"), offer.job_id) : retrofitHelper.api().reject_job(storeUserData.getString("USER_IMEI"), offer.job_id, msg),
                new RetrofitHelper.ConnectionCallBack() {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        Utils.dismissProgress();
                        try {

                            if (response.code() == 200) {

                                String str = response.body().string();
                                Log.i(TAG, "onSuccess: " + str);

                                Utils.appendLog(TAG + " Job accepted:  " + str);
                                Utils.appendLog(TAG + " Job rejected:  reason : " + msg + "  resp= " + str);

                                JSONObject obj = new JSONObject(str);
                                // Whatever the server "msg" says, dismissing this alert closes the
                                // screen, because success and failure both arrive here with code
                                // 200.
                                Utils.showAlert(activity, obj.getString("msg"), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });

                            } else {
                                Utils.serverError(activity,  response.code());
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException | JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int id, String msg) {
                        Utils.dismissProgress();
                    }
                });
    }



    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.d(TAG, "onMapReady========");
        // The map is kept so that callApi can call this method again after the details load.
        mMap = googleMap;
        mMap.getUiSettings().setMapToolbarEnabled(false);

        try {

            // When the map arrives before the details, offer is still null. The
            // NullPointerException here goes to the outer catch, and the reload call from callApi
            // places the marker later.
            Log.d("LATITUDE===",String.valueOf(offer.client_latitude));
            Log.d("LONTITUDE==",String.valueOf(offer.client_longitude));

            BitmapDescriptor descriptor;
            descriptor = BitmapDescriptorFactory.fromResource(R.drawable.customer_blue);
            // Both values stay 0 when no coordinates can be found, and the camera then centres on
            // latitude 0, longitude 0.
            double targetLatitude = 0, targetLongitude = 0;
            try {
                // A missing value or the text "null" in either coordinate falls back to geocoding
                // the street address. The marker is added only if that lookup returns a point.
                if(offer.client_latitude==null ||
                        offer.client_longitude==null ||
                        offer.client_latitude.equalsIgnoreCase("null") ||
                        offer.client_longitude.equalsIgnoreCase("null")) {
                    LatLng latLng = Utils.getLocationFromAddress(activity, offer.address);
                    if (latLng != null) {
                        targetLatitude = latLng.latitude;
                        targetLongitude = latLng.longitude;
                        Log.d(TAG, "client location from address " + latLng.latitude + "," + String.valueOf(latLng.longitude));
                        createMarker(latLng.latitude, latLng.longitude, offer.client_name, offer.address, descriptor);
                    }
                } else {
                    // Non-numeric text, such as an empty string, throws NumberFormatException
                    // before the marker is added. That exception is caught below, so the camera
                    // still moves to the target.
                    if (offer.client_latitude != null && offer.client_longitude != null) {
                        targetLatitude = Double.parseDouble(offer.client_latitude);
                        targetLongitude = Double.parseDouble(offer.client_longitude);
                        createMarker(Double.parseDouble(offer.client_latitude),
                                Double.parseDouble(offer.client_longitude), offer.client_name, offer.address, descriptor);
                    }
                }

            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
            LatLng target = new LatLng(targetLatitude, targetLongitude);
            // Zoom 18 is street level, so the client's location is close-up.
            float zoomLevel = 18;
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, zoomLevel));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

        // Setting Dialog Title
        alertDialog.setTitle("GPS is settings");

        // Setting Dialog Message
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");
        // On pressing Settings button
        alertDialog.setPositiveButton("Settings",new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog,int which){
                // Opens the system location settings. This dialog does not check GPS again; the
                // next tap on the show button does.
                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel",new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which){
                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.show();

    }

    protected Marker createMarker(double latitude, double longitude, String title, String snippet, BitmapDescriptor iconResID) {
        // Anchoring at (0.5, 0.5) centres the icon on the point instead of using the default
        // bottom-centre anchor.
        return mMap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .anchor(0.5f, 0.5f)
                .title(title)
                .snippet(snippet)
                .icon(iconResID));
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Both coarse and fine permission are needed. Without them a permission request is sent on
        // API 23 and above, and the location stays null until a later connect.
        if (Utils.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION, activity) && Utils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION, activity)) {
            // The cached fix can be null, so a single live update is also requested to replace it.
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            LocationRequest request = LocationRequest.create();
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Asks for a fix about every 30 seconds and accepts one as often as every 5 seconds at
            // high accuracy.
            request.setInterval(30 * 1000);
            request.setFastestInterval(5 * 1000);
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, request, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    mLastLocation = location;
                    // The listener removes itself after the first fix, so tracking is one-shot per
                    // connection. Each onStart reconnect repeats it.
                    LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
                }
            });

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 111);
            }
        }
    }


    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects straight away after a suspension, which makes onConnected run again.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {
            // Connecting in onStart and disconnecting in onStop keeps location requests to the
            // time the screen is visible.
            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // The icon and the number label dial the same number, which is taken from the icon's tag
        // set in callApi.
        if (v == binding.ivCall || v == binding.tvClientNumber) {

            Intent intent = new Intent(Intent.ACTION_DIAL);
            // A missing or empty tag shows an alert instead of dialing.
            if (binding.ivCall.getTag() == null || binding.ivCall.getTag().toString().length() <= 0) {
                Utils.showAlert(activity, "Unable to place call.");
            } else {
                intent.setData(Uri.parse("tel:" + binding.ivCall.getTag().toString()));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Without CALL_PHONE on API 23 and above, the permission is requested and the
                    // tap ends there, so the user must tap again to dial.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                        return;
                    }
                }
                startActivity(intent);
            }
        }

        // Mirrors the first branch for the second number, using the tag on ivCall2.
        if (v == binding.ivCall2 || v == binding.tvClientNumber2) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            if (binding.ivCall2.getTag() == null || binding.ivCall2.getTag().toString().length() <= 0) {
                Utils.showAlert(activity, "Unable to place call.");
            } else {
                intent.setData(Uri.parse("tel:" + binding.ivCall2.getTag().toString()));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                        return;
                    }

                }
                startActivity(intent);

            }
        }
    }



    private boolean isGooglePlayServicesAvailable() {
        // Any status other than SUCCESS shows the Play services error dialog and returns false,
        // which skips building the location client.
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (status == ConnectionResult.SUCCESS) {
            return true;
        } else {
            GooglePlayServicesUtil.getErrorDialog(status, this, 0).show();
            return false;
        }
    }

    /**
     * Parses dateStr as "dd.MM.yyyy HH:mm" in UTC and shows it in the device time zone as "E, MMM
     * dd, hh:mm a" after the HTML prefix. For example, 14:30 UTC appears as 03:30 PM on a device
     * at UTC+1.
     */
    private void dateFormatter(CTextView textView, String dateStr, String prefix) {
        try {
            SimpleDateFormat pattern2 = new SimpleDateFormat("dd.MM.yyyy HH:mm");
            pattern2.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
            Date newDate2 = pattern2.parse(dateStr);
            String pattern = "E, MMM dd, hh:mm a";
            SimpleDateFormat sdf2 = new SimpleDateFormat(pattern);
            textView.setText(Html.fromHtml(prefix + sdf2.format(newDate2)));
        } catch (ParseException e) {
            // A value that does not match the pattern is only printed, so the view keeps its
            // earlier text.
            e.printStackTrace();
        }
    }


}
