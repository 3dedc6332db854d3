package com.branetix.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.activeandroid.query.Select;
import com.branetix.Checklist.GetChecklistPojo;
import com.branetix.R;
import com.branetix.database.DBTicketMaster;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Static helpers shared by the screens, receivers and services.
 *
 * Date strings: the server sends and receives UTC "yyyy-MM-dd HH:mm:ss" (SERVER_FORMAT). Job,
 * medication and task times are turned into device-local time by getLocalDate before they are
 * stored, and getDate parses those stored local strings back.
 */
public class Utils {
    private static final String TAG = "Futurity";

    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Offer start/end times ("staff_sdate"/"staff_edate") come in this format, in UTC.
     */
    private static final String OFFER_FORMAT = "dd.MM.yyyy HH:mm";

    /**
     * The log file appendLog writes to, in the app's files directory.
     */
    public static final String LOG_FILE = "log.txt";

    /**
     * Application context for appendLog, set by every new StoreUserData. Until the first one
     * exists, appendLog writes to logcat only.
     */
    static Context appContext;

    private static Dialog progressDialog;

    public static void appendLog(String text) {
        appendLog(text, TAG);
    }

    /**
     * Writes the line to logcat under tag, and appends it with a local time stamp and the tag to
     * LOG_FILE (live QC lines use the tag "LiveQC").
     */
    public static void appendLog(String text, String tag) {
        Log.d(tag, "" + text);
        if (appContext == null) {
            return;
        }
        try {
            FileWriter writer = new FileWriter(new File(appContext.getFilesDir(), LOG_FILE), true);
            writer.append(getCurrentDate()).append(" ").append(tag).append(": ").append("" + text).append("\n");
            writer.close();
        } catch (Exception e) {
            Log.e(TAG, "appendLog: " + e);
        }
    }

    public static void showAlert(Context context, String message) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * Not cancelable, so the listener runs whenever the alert goes away (OK is the only way out).
     */
    public static void showAlert(Activity activity, String message, DialogInterface.OnClickListener listener) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, listener)
                .show();
    }

    /**
     * The listener runs however the alert is closed (OK, back or outside touch).
     */
    public static void showAlert(Activity activity, String message, DialogInterface.OnDismissListener listener) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .setOnDismissListener(listener)
                .show();
    }

    /**
     * Shows the message and closes it by itself after 2 seconds; the listener runs on either
     * kind of close.
     */
    public static void AlertAutoClose(Activity activity, String message, DialogInterface.OnDismissListener listener) {
        if (activity.isFinishing()) {
            return;
        }
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .setOnDismissListener(listener)
                .show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        // The activity's window is already gone.
                        e.printStackTrace();
                    }
                }
            }
        }, 2000);
    }

    /**
     * One progress dialog for the whole app: a new call replaces the one still showing.
     */
    public static void showProgress(Activity activity) {
        dismissProgress();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        progressDialog = new ApplicationHelper().showProgressDialog(activity, false);
        progressDialog.show();
    }

    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The activity's window is already gone.
                e.printStackTrace();
            }
        }
        progressDialog = null;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void internetAlert(Activity activity) {
        showAlert(activity, "Please check your internet connection and try again.");
    }

    public static void serverError(Activity activity, int code) {
        showAlert(activity, "Server error (" + code + "). Please try again later.");
    }

    public static boolean hasPermission(String permission, Activity activity) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when the text is empty or only white space.
     */
    public static boolean isEmpty(TextView textView) {
        return textView.getText().toString().trim().isEmpty();
    }

    public static boolean isValidEmail(TextView textView) {
        return Patterns.EMAIL_ADDRESS.matcher(textView.getText().toString().trim()).matches();
    }

    public static void hideKB(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Parses a stored local SERVER_FORMAT time, or an offer time (OFFER_FORMAT, UTC). Returns null
     * for null or any other text.
     */
    public static Date getDate(String value) {
        if (value == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(SERVER_FORMAT).parse(value.trim());
        } catch (ParseException e) {
            // Not a stored time; try the offer format below.
        }
        try {
            SimpleDateFormat offer = new SimpleDateFormat(OFFER_FORMAT);
            offer.setTimeZone(TimeZone.getTimeZone("UTC"));
            return offer.parse(value.trim());
        } catch (ParseException e) {
            appendLog("getDate: cannot parse " + value);
            return null;
        }
    }

    /**
     * Server (UTC) time to device-local time in SERVER_FORMAT.
     */
    public static String getLocalDate(String utcDate) {
        return getLocalDate(utcDate, SERVER_FORMAT);
    }

    /**
     * Server (UTC) SERVER_FORMAT time to device-local time in format. Text that does not parse is
     * returned unchanged.
     */
    public static String getLocalDate(String utcDate, String format) {
        if (utcDate == null) {
            return null;
        }
        try {
            SimpleDateFormat utc = new SimpleDateFormat(SERVER_FORMAT);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = utc.parse(utcDate.trim());
            return new SimpleDateFormat(format).format(date);
        } catch (ParseException e) {
            return utcDate;
        }
    }

    /**
     * Re-formats value from inFormat to outFormat (no time zone change). Returns "" when value
     * does not parse.
     */
    public static String ConvertDate(String inFormat, String value, String outFormat) {
        try {
            Date date = new SimpleDateFormat(inFormat).parse(value);
            return new SimpleDateFormat(outFormat).format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Now, device-local, in SERVER_FORMAT.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat(SERVER_FORMAT).format(new Date());
    }

    /**
     * Now, in UTC and SERVER_FORMAT: the form the server takes for times recorded offline
     * (clock in/out, notes, tasks), and that getLocalDate turns back into local time.
     */
    public static String getCurrentOfflineDate() {
        SimpleDateFormat utc = new SimpleDateFormat(SERVER_FORMAT);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utc.format(new Date());
    }

    /**
     * File path behind uri. file:// gives its path; a content uri gives the file the provider or
     * MediaStore names when it is readable, else a copy of the content in the cache directory.
     * Returns null when nothing can be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String[] split = docId.split(":");
            if (docId.startsWith("raw:")) {
                path = docId.substring(4);
            } else if ("com.android.externalstorage.documents".equals(uri.getAuthority()) && split.length > 1
                    && "primary".equalsIgnoreCase(split[0])) {
                path = Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length > 1) {
                Uri contentUri = MediaStore.Files.getContentUri("external");
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                path = getDataColumn(context, ContentUris.withAppendedId(contentUri, Long.parseLong(split[1])));
            }
        } else {
            path = getDataColumn(context, uri);
        }
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String getDataColumn(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getDataColumn: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Copies the content to the cache directory under the last part of its display name, so the
     * copy stays in that directory. A later file with the same name overwrites the copy.
     */
    private static String copyToCache(Context context, Uri uri) {
        String name = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            Log.e(TAG, "copyToCache: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment() == null ? "file_" + System.currentTimeMillis() : new File(uri.getLastPathSegment()).getName();
        }
        File file = new File(context.getCacheDir(), new File(name).getName());
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.close();
            in.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, "copyToCache: " + e);
            return null;
        }
    }

    /**
     * Size in bytes of the file or content behind uri; 0 when it is unknown.
     */
    public static long getFileSize(Context context, Uri uri) {
        if (uri == null) {
            return 0;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return new File(uri.getPath()).length();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            Log.e(TAG, "getFileSize: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * Geocodes the address; null when it is empty, not found, or the geocoder fails.
     */
    public static LatLng getLocationFromAddress(Context context, String address) {
        if (address == null || address.trim().isEmpty()) {
            return null;
        }
        try {
            List<Address> list = new Geocoder(context).getFromLocationName(address, 1);
            if (list == null || list.isEmpty()) {
                return null;
            }
            return new LatLng(list.get(0).getLatitude(), list.get(0).getLongitude());
        } catch (Exception e) {
            appendLog("getLocationFromAddress: " + e);
            return null;
        }
    }

    /**
     * Fetches the checklist tickets of a work order in the background and caches them in
     * DBTicketMaster (job_id = orderId), the same rows CheckListTypeActivity shows offline.
     */
    public static void getTickets(Context context, final String orderId) {
        StoreUserData userData = new StoreUserData(context);
        RetrofitHelper retrofitHelper = new RetrofitHelper(RetrofitHelper.GREEN_URL);
        retrofitHelper.callApi(retrofitHelper.green_api().getWorkOrderCheckList("json", userData.getString("tech_id"),
                userData.getString("green_tech_id"), orderId), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.code() != 200) {
                        appendLog("getTickets " + orderId + ": response code " + response.code());
                        return;
                    }
                    GetChecklistPojo pojo = new Gson().fromJson(response.body().string(), GetChecklistPojo.class);
                    if (pojo == null || pojo.getError() != 0 || pojo.getData() == null) {
                        return;
                    }
                    for (GetChecklistPojo.Datum item : pojo.getData()) {
                        DBTicketMaster ticketMaster = new Select().from(DBTicketMaster.class).where("job_id= ? AND ticket_id=?", orderId, item.getTicketId()).executeSingle();
                        if (ticketMaster == null)
                            ticketMaster = new DBTicketMaster();
                        ticketMaster.job_id = orderId;
                        ticketMaster.ticket_id = item.getTicketId();
                        ticketMaster.checklist_type = item.getChecklistType();
                        ticketMaster.due_date = item.getDueDate();
                        ticketMaster.save();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String error) {
                appendLog("getTickets " + orderId + ": " + error);
            }
        });
    }

    /**
     * Checklist status code to its label: 0 "Not Complete", 1 "Complete", 2 "N/A". Any other code
     * reads as "Not Complete".
     */
    public static String getCheckListStatus(int status) {
        switch (status) {
            case 1:
                return "Complete";
            case 2:
                return "N/A";
            default:
                return "Not Complete";
        }
    }

    /**
     * Label to status code, the reverse of getCheckListStatus(int); an unknown label gives 0.
     */
    public static int getCheckListStatus(String status) {
        if ("Complete".equalsIgnoreCase(status)) {
            return 1;
        }
        if ("N/A".equalsIgnoreCase(status)) {
            return 2;
        }
        return 0;
    }

    /**
     * API on the main server, as new RetrofitHelper().api().
     */
    public static API callApi() {
        return new RetrofitHelper().api();
    }

    /**
     * Puts the service in the foreground with a plain notification saying text on the "Futurity"
     * channel. Id 120 is the one HeadsUpNotificationService later uses for its call notification,
     * which then replaces this one.
     */
    public static void showNotificationForService(Service service, String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Futurity", "Futurity", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, "Futurity")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(service.getString(R.string.app_name))
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        service.startForeground(120, builder.build());
    }
}
