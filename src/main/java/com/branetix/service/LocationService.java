package com.branetix.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.activeandroid.query.Select;
import com.branetix.database.DBClientJobs;
import com.branetix.database.DBClients;
import com.branetix.database.DBLocationTrack;
import com.branetix.database.DBUploadClockStatus;
import com.branetix.receiver.ConnectionReceiver;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Tracks the device with the platform LocationManager (GPS and network providers). Every fix is
 * stored in CURRENT_LATITUTE, CURRENT_LONGITUDE and CURRENT_ADDRESS, queued as a DBLocationTrack
 * message "imei,latitude,longitude,datetime" for upload_location, and added to the distance of an
 * open clock row. Within CLOCK_RADIUS of the client of an On Site job whose time window contains
 * now, the technician is clocked in; leaving that client clocks out. ConnectionReceiver is asked to
 * upload at most once per UPLOAD_INTERVAL, and right after an automatic clock in or out.
 */
public class LocationService extends Service implements LocationListener {
    private static final String TAG = "LocationService";
    /**
     * Requested spacing of fixes, in milliseconds and metres.
     */
    private static final long MIN_TIME = 30 * 1000;
    private static final float MIN_DISTANCE = 10;
    private static final long UPLOAD_INTERVAL = 60 * 1000;
    /**
     * Metres from the client's coordinates that count as being at the client.
     */
    private static final float CLOCK_RADIUS = 200;

    private static LocationService instance = null;

    private LocationManager locationManager;
    private StoreUserData storeUserData;
    private long lastUploadTime = 0;

    public static boolean isInstanceCreated() {
        return instance != null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        storeUserData = new StoreUserData(this);
        // RestartService starts this with startForegroundService from Android O on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Utils.showNotificationForService(this, "Tracking your location for your work orders");
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        requestUpdates(LocationManager.GPS_PROVIDER);
        requestUpdates(LocationManager.NETWORK_PROVIDER);
    }

    private void requestUpdates(String provider) {
        try {
            locationManager.requestLocationUpdates(provider, MIN_TIME, MIN_DISTANCE, this);
        } catch (SecurityException | IllegalArgumentException e) {
            // No location permission, or the device has no such provider.
            Utils.appendLog(TAG + " requestLocationUpdates " + provider + ": " + e.getMessage());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
        locationManager.removeUpdates(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        storeUserData.setString("CURRENT_LATITUTE", String.valueOf(latitude));
        storeUserData.setString("CURRENT_LONGITUDE", String.valueOf(longitude));
        storeUserData.setString("CURRENT_ADDRESS", getAddress(latitude, longitude));

        DBLocationTrack track = new DBLocationTrack();
        track.message = storeUserData.getString("USER_IMEI") + "," + latitude + "," + longitude + "," + Utils.getCurrentOfflineDate();
        track.save();

        if (storeUserData.getBoolean("IS_CLOCKED_IN")) {
            addDistance(location);
        }
        boolean clockChanged = checkAutoClock(location);

        long now = System.currentTimeMillis();
        if (clockChanged || now - lastUploadTime >= UPLOAD_INTERVAL) {
            lastUploadTime = now;
            Intent intent = new Intent(this, ConnectionReceiver.class);
            intent.putExtra("locationUpload", true);
            intent.putExtra("dataUpload", true);
            sendBroadcast(intent);
        }
    }

    /**
     * Adds the leg from the open clock row's last point to this fix to its distance (metres) and
     * makes this fix the last point. ConnectionReceiver adds the final leg at clock-out.
     */
    private void addDistance(Location location) {
        DBUploadClockStatus clockStatus = new Select().from(DBUploadClockStatus.class).where("job_id = ?", storeUserData.getString("CURRENT_JOB_ID")).where("out_lat is null").executeSingle();
        if (clockStatus == null) {
            return;
        }
        try {
            Location last = new Location("last");
            last.setLatitude(Double.parseDouble(clockStatus.last_lat));
            last.setLongitude(Double.parseDouble(clockStatus.last_long));
            clockStatus.distance += location.distanceTo(last);
        } catch (NullPointerException | NumberFormatException e) {
            // No last point yet: this fix becomes the first one.
        }
        clockStatus.last_lat = String.valueOf(location.getLatitude());
        clockStatus.last_long = String.valueOf(location.getLongitude());
        clockStatus.save();
    }

    /**
     * Clocked in: clocks out once the fix is farther than CLOCK_RADIUS from the job's client.
     * Not clocked in: clocks in to the first On Site ("2") job whose window contains now and whose
     * client is within CLOCK_RADIUS. Only On Site jobs count, because a sync clocks out of a job in
     * any other status. Returns whether the clock state changed.
     */
    private boolean checkAutoClock(Location location) {
        if (storeUserData.getBoolean("IS_CLOCKED_IN")) {
            String jobId = storeUserData.getString("CLOCKIN_JOB_ID");
            DBClientJobs job = new Select().from(DBClientJobs.class).where("job_id = ?", jobId).executeSingle();
            Location client = job == null ? null : getClientLocation(job.client_id);
            if (client != null && location.distanceTo(client) > CLOCK_RADIUS) {
                clockOut(jobId);
                return true;
            }
            return false;
        }

        Date now = new Date();
        List<DBClientJobs> jobs = new Select().from(DBClientJobs.class).where("order_status_id = ?", "2").execute();
        for (DBClientJobs job : jobs) {
            Date timeFrom = Utils.getDate(job.fromdatetime);
            Date timeTo = Utils.getDate(job.todatetime);
            // A job whose times do not parse is skipped.
            if (timeFrom == null || timeTo == null || now.before(timeFrom) || now.after(timeTo)) {
                continue;
            }
            Location client = getClientLocation(job.client_id);
            if (client != null && location.distanceTo(client) <= CLOCK_RADIUS) {
                clockIn(job);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when the client is unknown or its coordinates do not parse.
     */
    private Location getClientLocation(String clientId) {
        DBClients client = new Select().from(DBClients.class).where("client_id = ?", clientId).executeSingle();
        if (client == null) {
            return null;
        }
        try {
            Location location = new Location("client");
            location.setLatitude(Double.parseDouble(client.client_latitude));
            location.setLongitude(Double.parseDouble(client.client_longitude));
            return location;
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    /**
     * Records the clock-in as the job detail screen's clock-in button does.
     */
    private void clockIn(DBClientJobs job) {
        String jobsIds = storeUserData.getString("ONCE_CLOCKED_IN_IDS");
        if (!("," + jobsIds + ",").contains("," + job.job_id + ","))
            storeUserData.setString("ONCE_CLOCKED_IN_IDS", jobsIds + "," + job.job_id);

        storeUserData.setBoolean("IS_CLOCKED_IN", true);
        storeUserData.setString("CURRENT_JOB_ID", job.job_id);
        storeUserData.setString("CLOCKIN_JOB_ID", job.job_id);
        DBUploadClockStatus dbUploadClockStatus = new DBUploadClockStatus();
        dbUploadClockStatus.job_id = job.job_id;
        dbUploadClockStatus.client_id = job.client_id;
        dbUploadClockStatus.call_in_datetime = Utils.getCurrentOfflineDate();
        dbUploadClockStatus.in_address = storeUserData.getString("CURRENT_ADDRESS");
        dbUploadClockStatus.in_lat = String.valueOf(storeUserData.getDouble("CURRENT_LATITUTE"));
        dbUploadClockStatus.in_long = String.valueOf(storeUserData.getDouble("CURRENT_LONGITUDE"));
        dbUploadClockStatus.last_lat = dbUploadClockStatus.in_lat;
        dbUploadClockStatus.last_long = dbUploadClockStatus.in_long;
        dbUploadClockStatus.save();
        Utils.appendLog(TAG + " auto clock in -> " + dbUploadClockStatus.toString());

        job.is_clocked_in = true;
        job.save();

        sendLocalBroadcast("com.gold.location_in", job.job_id);
        sendLocalBroadcast("com.gold.autoclockin", job.job_id);
    }

    /**
     * Closes the open clock row of CURRENT_JOB_ID with the current position, as the job detail
     * screen's clock-out does. The clocked-in state is cleared even without an open row, so the
     * next fix does not try again.
     */
    private void clockOut(String jobId) {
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
            Utils.appendLog(TAG + " auto clock out -> " + dbUploadClockStatus.toString());
        } else {
            Utils.appendLog(TAG + " auto clock out: no open clock row for " + storeUserData.getString("CURRENT_JOB_ID"));
        }
        storeUserData.setBoolean("IS_CLOCKED_IN", false);
        storeUserData.setString("CURRENT_JOB_ID", "");
        storeUserData.setString("CLOCKIN_JOB_ID", "");

        sendLocalBroadcast("com.gold.location_out", jobId);
        sendLocalBroadcast("custom_event_auto_clock_out", jobId);
    }

    private void sendLocalBroadcast(String action, String jobId) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(action).putExtra("jobId", jobId));
    }

    /**
     * First address line of the position, or "" when the geocoder finds none.
     */
    private String getAddress(double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0 && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            Log.e(TAG, "getAddress", e);
        }
        return "";
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
