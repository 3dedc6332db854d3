/*
 * Pushes locally queued records to the server and pulls fresh offline data back whenever a
 * broadcast arrives while the device is online, with two boolean extras choosing the work.
 * Location rows and one pending checklist go out on their own asynchronous calls, while the data
 * path runs as a strict chain: queued note images upload one at a time, then createJSON collects
 * tasks, medications, clock records and notes into one payload for uploadData, and a successful
 * upload or an empty payload can end in getOfflineData. getOfflineData prunes stale jobs and
 * clients, requests changes since LAST_SYNC_DATE, upserts each returned list and stores reminder
 * rows before advancing that date. The image chain shares the notes list and the positionUpload
 * index between callbacks, and every step reads the context and StoreUserData that onReceive
 * stores first.
 */
package com.branetix.receiver;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.bumptech.glide.Glide;
import com.branetix.R;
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
import com.branetix.database.DBUploadTask;
import com.branetix.database.DBWOPhotos;
import com.branetix.database.DBWorkOrderStatus;
import com.branetix.main.SplashActivity;
import com.branetix.pojo.Data;
import com.branetix.utils.RetrofitHelper;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its fields carry state from onReceive into the network callbacks that fire later, which reach
 * them through this instance.
 */
public class ConnectionReceiver extends BroadcastReceiver {
    /**
     * Simple class name, used as a prefix in some log lines and sync log entries.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Created fresh in each onReceive; read for the IMEI, LAST_SYNC_DATE, clock-in state and
     * technician ids, and written with LAST_UPLOAD, LAST_LOCATION_UPLOAD and LAST_SYNC_DATE.
     */
    StoreUserData storeUserData;
    /**
     * Receiver context saved in onReceive and used later by callbacks for toasts, alarm
     * cancelling, downloads, geocoding, broadcasts and starting activities.
     */
    Context context;
    /**
     * Index into notes of the image currently uploading; fillAddress resets it to 0 and each
     * upload callback advances it by one before starting the next, so it also picks which row a
     * callback updates.
     */
    int positionUpload = 0;
    /**
     * Note rows with a local image and no server path, loaded by fillAddress; the image upload
     * chain walks it by positionUpload.
     */
    List<DBNotes> notes;
    /**
     * Notes walked by downloadImages and the DownloadImage chain, indexed by position.
     */
    List<DBNotes> dbNotes;
    /**
     * Index into dbNotes for the DownloadImage chain; onPostExecute advances it and puts it back
     * to 0 after the last entry.
     */
    int position = 0;
    public final String CHANNEL_ID = "001";
    private static final String default_notification_channel_id = "default";


    /**
     * Stores context and a new StoreUserData before anything else, since every method below reads
     * them. With both extras true the calls are getLocationData, checkForPendingCheckList, then
     * fillAddress, and getOfflineData is left to the end of the upload chain; with only
     * locationUpload, getOfflineData runs directly; with only dataUpload, only the upload chain
     * starts. Each call returns before its network work finishes.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        storeUserData = new StoreUserData(context);
        // Offline broadcasts only log; queued location, checklist and data rows stay in their
        // tables until a later online broadcast.
        if (Utils.isOnline(context)) {
            // internet connected
            Log.i("TAG", "onReceive: Connected");
            // These three uploads start independently and each finishes asynchronously. With
            // dataUpload too, the sync runs once, at the end of the data upload chain.
            if (intent.getBooleanExtra("locationUpload", false)) {
                getLocationData();
                if (!intent.getBooleanExtra("dataUpload", false)) {
                    getOfflineData();
                }
                // The checklist upload is tied to the locationUpload extra, so a broadcast with
                // only dataUpload never sends pending checklists.
                checkForPendingCheckList(context);
            }
            if (intent.getBooleanExtra("dataUpload", false)) {
                // Starts the image, data-upload and sync chain; its first step runs synchronously,
                // the rest in network callbacks.
                fillAddress();
            }
        } else {
            // internet disconnected
            Log.i("TAG", "onReceive: Disconnected");
        }
    }

    /**
     * Sends at most one pending checklist row per call, the first one the query returns, so a
     * backlog of three rows needs three qualifying broadcasts. The row is deleted only after a 200
     * reply whose JSON has error 0; every other outcome leaves it in place for the next try.
     */
    public void checkForPendingCheckList(Context context) {
        Log.d("TAG", "checkForPendingCheckList: ");
        DBCheckListDataPending dataPending = new Select().from(DBCheckListDataPending.class).limit(1).executeSingle();
        if (dataPending != null) {
            StoreUserData data = new StoreUserData(context);

            // An empty attachment_location means no file, which leads to the upload variant that
            // carries no filename or content.
            String attachmentLocation = dataPending.attachment_location;
            String sFilename = "";
            String endoderString = "";

            if (!attachmentLocation.isEmpty()) {

                File file = new File(attachmentLocation);
                try {
                    // Reads the whole attachment into memory in 8192-byte chunks, so the file size
                    // sets the memory used for the encoded copy as well.
                    InputStream inputStream = new FileInputStream(file.getAbsolutePath());

                    byte[] buffer = new byte[8192];
                    int bytesRead;
                    ByteArrayOutputStream output = new ByteArrayOutputStream();

                    try {
                        // read returns -1 at end of file; an IOException mid-read is only logged,
                        // and the bytes gathered so far are still wrapped and sent.
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            output.write(buffer, 0, bytesRead);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();

                    }


                    inputStream.close();
                    output.close();
                    // Wraps the raw bytes as s:<byte count>:"<bytes>"; for example a 3-byte file
                    // becomes s:3:" followed by the three bytes and then ";. The count is
                    // output.size(), the byte length, not a character count.
                    String x = "s:" + output.size() + ":\"";
                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    byteStream.write(x.getBytes());
                    byteStream.write(output.toByteArray());
                    byteStream.write("\";".getBytes());
                    byteStream.close();
                    // Base64.DEFAULT breaks the encoded text into lines, so the server receives
                    // line breaks inside the value.
                    endoderString = Base64.encodeToString(byteStream.toByteArray(), Base64.DEFAULT);

                } catch (Exception e) {
                    // If opening or reading the file fails, endoderString stays empty while
                    // sFilename is still set below, so the call without an attachment is used.
                    e.printStackTrace();
                }
                sFilename = file.getName();
            }

            // tech_id and green_tech_id both come from stored user data and go into either call
            // variant.
            String tech_id = data.getString("tech_id");
            Call<ResponseBody> call;
            // The attachment variant needs both a file name and encoded content; otherwise only
            // comment, status, checklist id and ticket id are sent.
            if (!sFilename.isEmpty() && !endoderString.isEmpty()) {
                call = new RetrofitHelper(RetrofitHelper.GREEN_URL)
                        .green_api().put_checklist_attachment("json", tech_id,
                                data.getString("green_tech_id"), sFilename, endoderString, dataPending.comment,
                                dataPending.checkListStatus, dataPending.checklist_id, dataPending.ticket_id);
            } else {
                call = new RetrofitHelper(RetrofitHelper.GREEN_URL)
                        .green_api().put_checklist_attachment("json", tech_id,
                                data.getString("green_tech_id"), dataPending.comment,
                                dataPending.checkListStatus, dataPending.checklist_id, dataPending.ticket_id);
            }

            Utils.appendLog("Uploading Checklist - " + dataPending);

            // dataPending is captured by the callback, so deleting it there removes the same row
            // that was read here.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A non-200 code logs and returns, keeping the row.
                        if (response.code() != 200) {
                            Utils.appendLog("Checklist Upload: " + dataPending + " response Code: " + response.code());
                            return;
                        }
                        String res = response.body().string();
                        Utils.appendLog("Checklist Upload: " + dataPending + " res: " + res);
                        // A reply without an error key throws JSONException inside the try, which
                        // is only logged, so the row stays queued.
                        if (new JSONObject(res).getInt("error") == 0) {
                            dataPending.delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network failures only log; the row is not touched and is picked again on a
                    // later call.
                    Utils.appendLog("Checklist Upload: " + dataPending + " error: " + t);
                }
            });

        }
    }

    /**
     * Drains up to 25 location rows per call into one "$"-joined message; for messages "a" and "b"
     * the loop builds "a$b$" and the trim yields "a$b". Each row is deleted as it is read, before
     * the upload result is known. An empty table instead records the current date as
     * LAST_LOCATION_UPLOAD and sends nothing.
     */
    void getLocationData() {
        List<DBLocationTrack> all = new Select().from(DBLocationTrack.class).limit(25).execute();
        if (all.size() > 0) {
            String msg = "";
            for (DBLocationTrack track : all) {
                msg += track.message + "$";
                track.delete();
            }
            // Drops the trailing "$"; a single empty message leaves "$" of length 1, which is kept
            // as is.
            if (msg.length() > 1) {
                msg = msg.substring(0, msg.length() - 1);
            }
            // The response to this call is only logged by sendDataOnPortUrl.
            sendDataOnPortUrl(msg);
        } else {
            storeUserData.setString("LAST_LOCATION_UPLOAD", Utils.getCurrentDate());
        }
    }

    /**
     * Resets positionUpload, then selects notes that have a local file_path, no server path yet
     * and needToUpload set. With at least one match the image chain starts at index 0 and reaches
     * createJSON from its callbacks; with none createJSON runs at once.
     */
    private void fillAddress() {
        positionUpload = 0;
        notes = new Select().from(DBNotes.class).where("file_path is not null and path is null and needToUpload = ? ", true).execute();
        if (notes != null && notes.size() > 0) {
            uploadImages(positionUpload);
        } else {
            createJSON();
        }
    }

    /**
     * Starts one upload for notes[position]; an index past the end does nothing. The next index is
     * started only from that upload's callback, which keeps uploads strictly one at a time.
     */
    void uploadImages(int position) {
        Utils.appendLog("uploading images");

        if (position < notes.size()) {
            try {
                uploadImage(notes.get(position).file_path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Moves to the next queued image, or to createJSON after the last one.
     */
    private void uploadNext() {
        // Advances first, then compares: with two queued notes, finishing index 1 makes
        // positionUpload 2, and since 2 is not below size 2, createJSON runs.
        positionUpload++;
        if (notes.size() > positionUpload) {
            uploadImages(positionUpload);
        } else {
            createJSON();
        }
    }

    /**
     * Posts the file as multipart field userfile with type image/jpeg through Utils.callApi(). The
     * callback updates notes[positionUpload], not a row found by filePath, so it relies on this
     * upload being the only one running. Handled outcomes move on to the next image, while parse
     * errors and exceptions raised while building the request stop the chain before createJSON.
     */
    public void uploadImage(String filePath) {
        Log.i("TAG", "uploadImage: API");
        Utils.appendLog("uploadImage() " + filePath);
        try {
            // The request body only references the file; a missing file shows up when the request
            // is written, as a FileNotFoundException in onFailure.
            RequestBody filedata = okhttp3.RequestBody.create(MediaType.parse("image/jpeg"), new File(filePath));
            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part file = MultipartBody.Part.createFormData("userfile", new File(filePath).getName(), filedata);
            Utils.callApi().upload_file(file).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A missing body, as on an error status, logs the code and moves on; the
                        // row keeps its null path and is selected again by the next fillAddress.
                        if (response.body() == null) {
                            Utils.appendLog(filePath + " uploadImage() response code " + response.code());
                            uploadNext();
                            return;
                        }
                        String res = response.body().string();
                        Log.i("API_Response", res);
                        Utils.appendLog(filePath + "API_Response -> " + res);
                        Log.d("Append", "onResponse: " + res);
                        JSONObject jsonObject = new JSONObject(res);
                        // When result is true, file_name is cut to start at its last "/":
                        // "uploads/notes/abc.jpg" becomes "/abc.jpg". With no "/" lastIndexOf
                        // gives -1, substring throws, and the whole name is kept.
                        if (jsonObject.getBoolean("result")) {
                            String fileName = jsonObject.getString("file_name");
                            try {
                                fileName = fileName.substring(fileName.lastIndexOf("/"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Saving the path removes the row from the fillAddress query on the
                            // next run and gives createJSON a path to send for it.
                            notes.get(positionUpload).path = fileName;
                            notes.get(positionUpload).save();
                            // Same step as uploadNext, written inline.
                            positionUpload++;
                            if (notes.size() > positionUpload) {
                                uploadImages(positionUpload);
                            } else {
                                createJSON();
                            }
                        } else {
                            // A false result skips this image; its row stays queued with a null
                            // path.
                            Log.i("TAG", "onResponse:failed to upload file ");
                            positionUpload++;
                            if (notes.size() > positionUpload) {
                                uploadImages(positionUpload);
                            } else {
                                createJSON();
                            }
                        }
                    } catch (IOException | JSONException e) {
                        // A body that is not JSON or lacks result ends here without calling
                        // uploadNext or createJSON, so the data upload waits for a later
                        // broadcast.
                        e.printStackTrace();
                        Utils.appendLog(filePath + "uploadImage() 1" + e.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.appendLog(filePath + "uploadImage() 1" + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    Log.i("TAG", "onFailure: " + t.getMessage());
                    // A missing local file deletes the note row at positionUpload, so it never
                    // re-enters the queue; uploadNext then moves past that entry in the in-memory
                    // list.
                    if (t instanceof FileNotFoundException) {
                        Utils.appendLog("onFailure() file not found" + t.toString() + "\n" + notes.get(0).toString());
                        notes.get(positionUpload).delete();
                    } else {
                        Utils.appendLog(filePath + " onFailure()" + t.getMessage());
                    }
                    // Any failure still advances the chain, so one bad image does not hold back
                    // the data upload.
                    uploadNext();
                }
            });
        } catch (Exception e) {
            // Exceptions while building or enqueuing the request end here; the chain is not
            // advanced.
            e.printStackTrace();
            if (e instanceof FileNotFoundException) {
                Utils.appendLog(filePath + "uploadImage() file not found" + e.toString() + "\n" + notes.get(0).toString());
                notes.get(positionUpload).delete();
            }
            Utils.appendLog(filePath + "uploadImage()" + e.toString());
        }
    }

    /**
     * Sends a file the same way as uploadImage, but stores the server file_name on
     * notes[positionUpload] and never advances a chain, so notes must already be loaded and
     * positionUpload must point at the intended row.
     */
    public void uploadSignature(String filePath) {
        Log.i("TAG", "uploadImage: API");
        Utils.appendLog("uploadImage()" + filePath);
        try {
            RequestBody filedata = okhttp3.RequestBody.create(MediaType.parse("image/jpeg"), new File(filePath));
            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part file = MultipartBody.Part.createFormData("userfile", new File(filePath).getName(), filedata);
            Utils.callApi().upload_file(file).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String res = response.body().string();
                        Log.i("API_Response", res);
                        Utils.appendLog(filePath + "API_Response -> " + res);
                        Log.d("Append", "onResponse: " + res);
                        JSONObject jsonObject = new JSONObject(res);
                        // A true result stores the name exactly as returned, with no trimming to
                        // the last "/".
                        if (jsonObject.getBoolean("result")) {
                            String fileName = jsonObject.getString("file_name");
                            notes.get(positionUpload).path = fileName;
                            notes.get(positionUpload).save();
                        } else {
                            Log.i("TAG", "onResponse:failed to upload file ");
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        Utils.appendLog(filePath + "uploadImage() 1" + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    Log.i("TAG", "onFailure: " + t.getMessage());
                    if (t instanceof FileNotFoundException) {
                        Utils.appendLog("onFailure() file not found" + t.toString() + "\n" + notes.get(0).toString());
                        notes.get(positionUpload).delete();
                    } else {
                        Utils.appendLog(filePath + "onFailure()" + t.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof FileNotFoundException) {
                Utils.appendLog(filePath + "uploadImage() file not found" + e.toString() + "\n" + notes.get(0).toString());
                notes.get(positionUpload).delete();
            }
            Utils.appendLog(filePath + "uploadImage()" + e.toString());
        }
    }

    /**
     * Collects four arrays from the upload tables and wraps them with the stored IMEI under imei,
     * medicines, notes, clockInOutData and tasks. If all four are empty it prunes clients that
     * have no jobs, records LAST_UPLOAD and may start the download sync; otherwise it hands the
     * JSON string to uploadData. A JSONException anywhere skips both the upload and the sync for
     * this run.
     */
    void createJSON() {
        JSONArray arrMedicine, arrNotes, arrClock, arrTasks;
        JSONObject object = new JSONObject();
        try {
            arrMedicine = new JSONArray();
            arrNotes = new JSONArray();
            arrClock = new JSONArray();
            arrTasks = new JSONArray();
            // Every queued task row is sent; the rows are deleted only after uploadData gets a
            // reply with a true result.
            List<DBUploadTask> dbUploadTaskList = new Select().from(DBUploadTask.class).execute();
            if (dbUploadTaskList != null && dbUploadTaskList.size() > 0) {
                for (DBUploadTask uploadTask : dbUploadTaskList) {
                    JSONObject object1 = new JSONObject();
                    object1.put("task_id", uploadTask.task_id);
                    object1.put("task_status", uploadTask.status);
                    object1.put("task_update_time", uploadTask.date);
                    arrTasks.put(object1);
                }
            }
            List<DBUploadMedication> dbUploadMedicationList = new Select().from(DBUploadMedication.class).execute();
            if (dbUploadMedicationList != null && dbUploadMedicationList.size() > 0) {
                for (DBUploadMedication uploadMedication : dbUploadMedicationList) {
                    JSONObject object1 = new JSONObject();
                    object1.put("job_id", uploadMedication.job_id);
                    object1.put("medicine_id", uploadMedication.medicine_id);
                    object1.put("actual_time", uploadMedication.date);
                    // Maps stored status codes: "0" to "not given", "1" to "given", and any other
                    // value to "reject".
                    object1.put("status", (uploadMedication.status.equals("0")) ? "not given" : (uploadMedication.status.equals("1")) ? "given" : "reject");
                    object1.put("reject_medicine_category_id", uploadMedication.reject_catgy_id);
                    object1.put("reject_medicine_text", uploadMedication.reject_text);
                    arrMedicine.put(object1);
                }
            }
            // Only clock rows with non-null in_lat and in_long are read, so the check below can
            // only meet empty text or the literal text "null".
            List<DBUploadClockStatus> dbUploadClockStatusList = new Select().from(DBUploadClockStatus.class).where("in_lat is not null").where("in_long is not null").execute();
            if (dbUploadClockStatusList != null && dbUploadClockStatusList.size() > 0) {
                for (DBUploadClockStatus clockStatus : dbUploadClockStatusList) {
                    JSONObject object1 = new JSONObject();
                    try {
                        // local_db_id carries this row's local id so the server reply can refer
                        // back to it.
                        object1.put("local_db_id", clockStatus.getId());
                        object1.put("job_id", clockStatus.job_id);
                        object1.put("client_id", clockStatus.client_id);
                        object1.put("clockInOut_id", clockStatus.clockInOut_id);
                        object1.put("call_in_datetime", clockStatus.call_in_datetime);
                        object1.put("call_out_datetime", clockStatus.call_out_datetime);
                        // When the in coordinates are empty or the text "null", the out address
                        // and coordinates are sent in the in fields as well.
                        if (clockStatus.in_lat == null || clockStatus.in_lat.length() == 0 || clockStatus.in_lat.equals("null")) {
                            Log.i("TAG", "createJSON: out");
                            object1.put("in_address", clockStatus.out_address);
                            object1.put("in_lat", clockStatus.out_lat);
                            object1.put("in_long", clockStatus.out_long);
                        } else {
                            Log.i("TAG", "createJSON: in");
                            object1.put("in_address", clockStatus.in_address);
                            object1.put("in_lat", clockStatus.in_lat);
                            object1.put("in_long", clockStatus.in_long);
                        }
                        object1.put("out_address", clockStatus.out_address);
                        object1.put("out_lat", clockStatus.out_lat);
                        object1.put("out_long", clockStatus.out_long);
                        // For a clocked-out row, adds the straight-line distance in meters from
                        // the last tracked point to the clock-out point. Example: stored distance
                        // 1200 and a 300 m last leg sends 1500. The sum lives only in this object,
                        // which is not saved here.
                        if (clockStatus.out_lat != null && clockStatus.out_lat.length() > 0 && !clockStatus.out_lat.equals("null")) {
                            Location locationA = new Location("from");
                            locationA.setLatitude(Double.parseDouble(clockStatus.last_lat));
                            locationA.setLongitude(Double.parseDouble(clockStatus.last_long));
                            Location locationB = new Location("to");
                            locationB.setLatitude(Double.parseDouble(clockStatus.out_lat));
                            locationB.setLongitude(Double.parseDouble(clockStatus.out_long));
                            float distance_to_last_point = locationB.distanceTo(locationA);
                            clockStatus.distance += distance_to_last_point;
                        }
                    } catch (Exception e) {
                        // A parse failure, such as a null last_lat, lands here; fields put before
                        // the failure stay in object1 and distance is sent without the last leg.
                        e.printStackTrace();
                        Utils.appendLog(e.getMessage());
                    }
                    // Put outside the try, so distance is always present even when the try stopped
                    // early.
                    object1.put("distance", clockStatus.distance);
                    arrClock.put(object1);
                }
            }

            // Every note still flagged needToUpload, including those whose image upload did not
            // succeed.
            List<DBNotes> dbNotes = new Select().from(DBNotes.class).where("needToUpload = ?", true).execute();
            if (dbNotes != null && dbNotes.size() > 0) {
                for (DBNotes notes : dbNotes) {
                    Log.d("append", "createJSON: " + notes.toString());
                    // Notes with neither text nor server path are left out; their needToUpload
                    // flag is not cleared, so they are considered again on every run.
                    if (notes.notes == null && notes.path == null) {
                        continue;
                    }
                    Utils.appendLog("Notes upload : " + notes.toString());
                    JSONObject object1 = new JSONObject();
                    // The server answers with a notes object keyed by these local ids, which
                    // uploadData uses to mark each note as sent.
                    object1.put("local_db_id", notes.getId());
                    object1.put("job_id", notes.job_id);
                    object1.put("note_category", notes.note_category);
                    object1.put("sub_category_id", notes.sub_category_id);
                    object1.put("severity", notes.severity);
                    object1.put("notes", notes.notes);
                    object1.put("path", notes.path);
                    object1.put("client_id", notes.client_id);
                    object1.put("add_date", notes.add_date);
                    object1.put("task_id", notes.task_id);
                    arrNotes.put(object1);
                }
            }
            Log.i("TAG", "arrMedicine: " + arrMedicine.toString());
            Log.i("TAG", "arrNotes: " + arrNotes.toString());
            Log.i("TAG", "arrClock: " + arrClock.toString());
            Log.i("TAG", "arrTask: " + arrTasks.toString());
            object.put("imei", storeUserData.getString("USER_IMEI"));
            object.put("medicines", arrMedicine);
            object.put("notes", arrNotes);
            object.put("clockInOutData", arrClock);
            object.put("tasks", arrTasks);
            // An all-empty payload is not posted; the run goes straight to pruning and the
            // download sync.
            if (arrClock.length() == 0 && arrMedicine.length() == 0 && arrNotes.length() == 0 && arrTasks.length() == 0) {
                Log.i("TAG", "createJSON: no offline data found");
                // Removes every client with no job row, together with its tasks, the same pruning
                // getOfflineData does before its request.
                List<DBClients> dbClients = new Select().from(DBClients.class).execute();
                for (DBClients client : dbClients) {
                    List<DBClientJobs> clientJob = new Select().from(DBClientJobs.class).where("client_id = ?", client.client_id).execute();
                    if (clientJob == null || clientJob.isEmpty()) {
                        new Delete().from(DBTask.class).where("client_id = ?", client.client_id).execute();
                        client.delete();
                    }
                }
                storeUserData.setString("LAST_UPLOAD", Utils.getCurrentDate());
                // The download sync only runs while a non-empty first name is stored.
                if (storeUserData.getString("USER_FIRST_NAME").length() > 0) {
                    getOfflineData();
                }
            } else {
                Log.i("TG", "createJSON: data upload");
                uploadData(object.toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses text in yyyy-MM-dd HH:mm:ss with the device's default zone, subtracts 15 minutes, and
     * formats as dd/MM/yyyy HH:mm in a fixed zone named in the code. A time of 10:20:00 gives
     * 10:05 when the device already uses that zone, and is shifted by the zone difference
     * otherwise. Unparseable input returns null.
     */
    public static String getTimeBefore15minutes(String date) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {

            Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("Asia/Calcutta"));
            calendar.setTime(simpleDateFormat.parse(date));
            calendar.add(Calendar.MINUTE, -15);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
            return dateFormat.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts the JSON payload with a fixed version string through RetrofitHelper.callApi. On a 200
     * reply a reactivation flag wipes local data, and a true result marks notes as sent, settles
     * clock rows, clears the queued medication and task rows, records LAST_UPLOAD and may start
     * getOfflineData. A false result shows the server msg; other codes and onError leave every
     * queued row for the next run.
     */
    private void uploadData(String uploadData) {
        final RetrofitHelper helper = new RetrofitHelper();
        Utils.appendLog("uploaded data==> " + uploadData);
        helper.callApi(helper.api().upload_data(uploadData, "1.4(5)"), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String res = response.body().string();
                        Log.i("TAG", "onSuccess: " + res);
                        JSONObject object = new JSONObject(res);
                        Utils.appendLog("received response " + res);
                        if (object.has("reactivation")) {
                            if (object.getBoolean("reactivation")) {
                                // Alarm rows are read before their table is cleared, because their
                                // URIs are needed below to rebuild matching PendingIntents for
                                // cancelling.
                                List<DBAlarms> reactivationAlarms = new Select().from(DBAlarms.class).execute();
                                // Clears stored user data before the tables listed below are
                                // emptied.
                                storeUserData.clearData(context);
                                new Delete().from(DBClientJobs.class).execute();
                                new Delete().from(DBWorkOrderStatus.class).execute();
                                new Delete().from(DBOLIStatus.class).execute();
                                new Delete().from(DBClients.class).execute();
                                new Delete().from(DBLocationTrack.class).execute();
                                new Delete().from(DBMedication.class).execute();
                                new Delete().from(DBNotes.class).execute();
                                new Delete().from(DBNotesCat.class).execute();
                                new Delete().from(DBNotification.class).execute();
                                new Delete().from(DBRejectCat.class).execute();
                                new Delete().from(DBSubNotesCat.class).execute();
                                new Delete().from(DBHoldCat.class).execute();
                                new Delete().from(DBOLICancelCat.class).execute();
                                new Delete().from(DBUploadClockStatus.class).execute();
                                new Delete().from(DBUploadMedication.class).execute();
                                new Delete().from(DBTask.class).execute();
                                new Delete().from(DBAlarms.class).execute();
                                new Delete().from(DBSMS.class).execute();
                                new Delete().from(DBOrderLineItems.class).execute();
                                new Delete().from(DBOLIPics.class).execute();
                                new Delete().from(DBWOPhotos.class).execute();
                                new Delete().from(DBCheckListMaster.class).execute();
                                new Delete().from(DBCheckListData.class).execute();
                                new Delete().from(DBCheckListDataPending.class).execute();
                                Utils.appendLog("deleted database for reactivation.");
                                AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                                Intent in = new Intent(context, NotificationReceiver.class);
                                // AlarmManager.cancel matches by Intent equality on action, data,
                                // type, component and categories, ignoring extras, so the first
                                // cancel targets the bare NotificationReceiver intent and the loop
                                // rebuilds each reminder intent with action caregiver and the
                                // saved custom URI, as getOfflineData sets them.
                                PendingIntent pi = PendingIntent.getBroadcast(context, 0, in, 0);
                                try {
                                    alarm.cancel(pi);
                                    for (DBAlarms dbAlarm : reactivationAlarms) {
                                        Intent alarmIntent = new Intent(context, NotificationReceiver.class);
                                        alarmIntent.setAction("caregiver");
                                        alarmIntent.setData(Uri.parse(dbAlarm.alarm_uri));
                                        alarm.cancel(PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                                    }
                                    Utils.appendLog("cancelled all alarms.");
                                } catch (Exception e) {
                                    // A failure while cancelling is logged and the reactivation
                                    // continues.
                                    Utils.appendLog("AlarmManager update was not canceled. " + e.toString());
                                }
                                Utils.appendLog("deleted data due to reactivation in upload data");
                                // getMyMemoryState fills in this process's importance; the splash
                                // screen is started only if the app is in the foreground or
                                // visible, and NEW_TASK is needed because the context is not an
                                // Activity.
                                ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
                                ActivityManager.getMyMemoryState(myProcess);
                                if (myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                                    context.startActivity(new Intent(context, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                }
                            }
                        }
                        // Read even after a reactivation; a missing result key throws
                        // JSONException, caught below, and skips all the cleanup.
                        if (object.getBoolean("result")) {

                            try {
                                // Maps each local note id to the server notes_id and clears
                                // needToUpload, so the note leaves later payloads. A reply without
                                // notes throws JSONException here, which is caught so the clock
                                // handling still runs.
                                JSONObject jsonObject = object.getJSONObject("notes");
                                Iterator<String> iterator = jsonObject.keys();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    DBNotes note = new Select().from(DBNotes.class).where("id = ?", key).executeSingle();
                                    note.notes_id = jsonObject.getString(key);
                                    note.needToUpload = false;
                                    Utils.appendLog("Update Notes after data upload " + note);
                                    note.save();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                // A non-empty clock_id is given to the open clock row, the one
                                // with out_lat null, and every row whose clockInOut_id differs is
                                // deleted; in SQLite "is not" also matches rows with a null id.
                                // With no open row or an empty id, all clock rows go. SMS rows are
                                // cleared in every branch once clock_id is present.
                                String clockId = object.getString("clock_id");
                                if (clockId.length() > 0) {
                                    DBUploadClockStatus dbUploadClockStatus = new Select().from(DBUploadClockStatus.class).where("out_lat is null").executeSingle();
                                    if (dbUploadClockStatus != null) {
                                        dbUploadClockStatus.clockInOut_id = clockId;
                                        dbUploadClockStatus.save();
                                        Utils.appendLog("got clockid to save ==> " + dbUploadClockStatus.toString());
                                        new Delete().from(DBUploadClockStatus.class).where("clockInOut_id is not ?", dbUploadClockStatus.clockInOut_id).execute();
                                        new Delete().from(DBSMS.class).execute();
                                    } else {
                                        Utils.appendLog("deleted all clock data got clock = null");
                                        new Delete().from(DBUploadClockStatus.class).execute();
                                        new Delete().from(DBSMS.class).execute();
                                    }
                                } else {
                                    Utils.appendLog("deleted all clock data got clockid.length ==0");
                                    new Delete().from(DBUploadClockStatus.class).execute();
                                    new Delete().from(DBSMS.class).execute();
                                }

                            } catch (JSONException e) {
                                // A reply without clock_id lands here and leaves clock and SMS
                                // rows untouched.
                                e.printStackTrace();
                            }
                            List<DBClientJobs> checkClock = new Select().from(DBClientJobs.class).execute();
                            for (DBClientJobs job : checkClock) {
                            }
                            // Queued medications and tasks are cleared only here, after a true
                            // result.
                            new Delete().from(DBUploadMedication.class).execute();
                            new Delete().from(DBUploadTask.class).execute();
                            storeUserData.setString("LAST_UPLOAD", Utils.getCurrentDate());
                            if (storeUserData.getString("USER_FIRST_NAME").length() > 0) {
                                getOfflineData();
                            }
                        } else {
                            // A false result shows the server message and keeps every queued row.
                            Toast.makeText(context, object.getString("msg"), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Log.i("TAG", "onSuccess:response code not 200 failed to upload data");
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * First prunes clients with no jobs, and jobs with status "3" or "5" whose visibleTime has
     * passed, then requests changes since LAST_SYNC_DATE with the remaining ids. On a 200 reply it
     * parses the body into Data and upserts jobs, line items, status lists, categories, clients,
     * notes, medications and tasks in that order, creating reminder rows, then downloads note
     * images, stores the new sync date and notifies AlarmReceiver. Any exception stops the
     * remaining steps.
     */
    private void getOfflineData() {
        Log.i("TAG", "getOfflineData: " + storeUserData.getString("LAST_SYNC_DATE"));

        // Jobs are read before clients are pruned; the job loop below walks this list.
        List<DBClientJobs> jobs = new Select().from(DBClientJobs.class).execute();

        List<DBClients> clients = new Select().from(DBClients.class).execute();

        for (DBClients client : clients) {
            List<DBClientJobs> clientJob = new Select().from(DBClientJobs.class).where("client_id = ?", client.client_id).execute();
            if (clientJob == null || clientJob.isEmpty()) {
                Utils.appendLog("deleted client = " + client.client_id);
                new Delete().from(DBTask.class).where("client_id = ?", client.client_id).execute();
                client.delete();
            }
        }

        for (DBClientJobs job : jobs) {
            if (job.order_status_id.equalsIgnoreCase("3") || job.order_status_id.equalsIgnoreCase("5")) {
                // visibleTime is compared in milliseconds with the clock; such a job is deleted
                // together with the client row it names.
                if (job.visibleTime <= System.currentTimeMillis()) {
                    DBClients dbClient = new Select().from(DBClients.class).where("client_id = ?", job.client_id).executeSingle();
                    if (dbClient != null) dbClient.delete();
                    job.delete();
                    Utils.appendLog("job.visibleTime <= System.currentTimeMillis() job deleted");
                }
            }
        }

        // Joins ids with commas and drops the trailing one: clients 4 and 9 give "4,9", and no
        // rows give an empty string.
        String strClients = "", strJobs = "";
        List<DBClients> dbClients = new Select().from(DBClients.class).execute();
        List<DBClientJobs> dbJobs = new Select().from(DBClientJobs.class).execute();
        for (DBClients client : dbClients) {
            strClients += client.client_id + ",";
        }
        for (DBClientJobs job : dbJobs) {
            strJobs += job.job_id + ",";
        }
        if (strJobs.length() > 0) {
            strJobs = strJobs.substring(0, strJobs.length() - 1);
        }
        if (strClients.length() > 0) {
            strClients = strClients.substring(0, strClients.length() - 1);
        }
        Log.i("TAG", "getOfflineData: " + strClients + "---" + strJobs);
        RetrofitHelper helper = new RetrofitHelper();
        // Sends IMEI, LAST_SYNC_DATE, the two id lists, a fixed version string, the SDK level as
        // text and "true".
        helper.callApi(helper.api().get_offline_data(storeUserData.getString("USER_IMEI"), storeUserData.getString("LAST_SYNC_DATE"), strClients, strJobs, "1.4(5)", Build.VERSION.SDK_INT + "", "true"), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String res = response.body().string();
                        Log.i("TAG", "onSuccess: " + res);
                        Utils.appendLog(TAG +" offline data - "+res);
                        StringReader stringReader = new StringReader(res);
                        // Gson skips final, transient and static fields of Data. A malformed body
                        // throws and is caught at the end, before LAST_SYNC_DATE changes.
                        Data data = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).serializeNulls().create().fromJson(stringReader, Data.class);

                         /* Insert Into Job Table*/
                        for (Data.JobsPOJO jobsPOJO : data.offlineData.lstJobs) {
                            // Upserts by job_id; an existing job whose new status is "0" also has
                            // oli_pickup_status reset to 0.
                            DBClientJobs job_data = new Select().from(DBClientJobs.class).where("job_id = ?", jobsPOJO.id).executeSingle();
                            if (job_data == null) {
                                job_data = new DBClientJobs();
                            }else if(jobsPOJO.order_status_id.equals("0")){
                                job_data.oli_pickup_status = 0;
                            }

                            // A new row has a null job_id, so only a stored job can trigger this:
                            // if it is the clocked-in job and its new status is not "2", it is
                            // clocked out before being updated.
                            if (job_data.job_id != null && !jobsPOJO.order_status_id.equals("2") && storeUserData.getBoolean("IS_CLOCKED_IN") && storeUserData.getString("CLOCKIN_JOB_ID").equals(job_data.job_id)) {
                                doClockOut();
                            }

                            Log.d(TAG, "JOB order status" + jobsPOJO.order_status_id);
                            Utils.appendLog(TAG + "JOB order status" + jobsPOJO.order_status_id);
                            // Statuses 4, 6, 8 and 9 with an operation_status remove a stored job,
                            // its alarms, and its client once no job of that client remains; a job
                            // not yet stored is simply not saved.
                            if (jobsPOJO.operation_status != null && (jobsPOJO.order_status_id.equals("4") || jobsPOJO.order_status_id.equals("6") || jobsPOJO.order_status_id.equals("8") || jobsPOJO.order_status_id.equals("9"))) {
                                if (job_data.job_id != null) {
                                    job_data.delete();
                                    // After delete() the object keeps its fields in memory, so
                                    // job_id still selects its alarms.
                                    List<DBAlarms> alarms = new Select().from(DBAlarms.class).where("job_id = ?", job_data.job_id).execute();
                                    if (alarms != null && alarms.size() > 0)
                                        for (DBAlarms alarm : alarms) {
                                            alarm.delete();
                                        }
                                    List<DBClientJobs> dbJobs = new Select().from(DBClientJobs.class).where("client_id = ?", jobsPOJO.client_id).execute();
                                    if (dbJobs == null || dbJobs.size() == 0) {
                                        DBClients client = new Select().from(DBClients.class).where("client_id = ?", jobsPOJO.client_id).executeSingle();
                                        if (client != null) client.delete();
                                    }
                                }

                            } else {
                                // Times pass through Utils.getLocalDate before storage, and
                                // is_ot_done is reset to false on every sync.
                                job_data.job_id = jobsPOJO.id;
                                job_data.client_id = jobsPOJO.client_id;
                                job_data.fromdatetime = Utils.getLocalDate(jobsPOJO.fromdatetime);
                                job_data.todatetime = Utils.getLocalDate(jobsPOJO.todatetime);
                                job_data.client_names = jobsPOJO.client_names;
                                job_data.order_id = jobsPOJO.order_id;
                                job_data.note_priority = jobsPOJO.Priority;
                                job_data.order_type = jobsPOJO.order_type;
                                job_data.client_contact_no2 = jobsPOJO.mphone;
                                job_data.is_ot_done = false;
                                job_data.order_status_id = jobsPOJO.order_status_id;
                                job_data.contact_dispatch = jobsPOJO.contact_dispatch;
                                job_data.contact_supervisor = jobsPOJO.contact_supervisor;

                                // Called for every kept job, before its line items are stored.
                                Utils.getTickets(context, job_data.job_id);

                                ArrayList<Data.OrderLineItemPojo> listItemsAll = jobsPOJO.order_line_items;

                                //Insert into OLI Items
                                if (listItemsAll != null && listItemsAll.size() > 0) {
                                    // Each line item with an id is upserted by oli_id; items
                                    // without an id are skipped. has_oli is only ever set to true
                                    // here, so a stored job keeps its old value when the list
                                    // comes back empty.
                                    job_data.has_oli = true;
                                    for (int listItemsAllIndex = 0; listItemsAllIndex < listItemsAll.size(); listItemsAllIndex++) {
                                        Data.OrderLineItemPojo listItem = listItemsAll.get(listItemsAllIndex);
                                        Log.d(TAG, "OLI ListItem: " + listItem.toString());
                                        if (listItem.id != null) {
                                            DBOrderLineItems items = new Select().from(DBOrderLineItems.class).where("oli_id = ?", listItem.id).executeSingle();
                                            if (items == null) {
                                                items = new DBOrderLineItems();
                                            }
                                            items.job_id = jobsPOJO.id;
                                            items.oli_id = listItem.id;
                                            items.shift_request_id = listItem.shift_request_id;
                                            items.product_name = listItem.order_line_Item;
                                            items.store_name = listItem.store_name;
                                            items.store_address = listItem.store_address;
                                            items.oli_status = listItem.oli_status;
                                            // Status "0" resets the pickup and NA statuses to "0";
                                            // any other status takes the server's values.
                                            if(items.oli_status.equalsIgnoreCase("0")) {
                                                items.pick_up_status = "0";
                                                items.na_status = "0";
                                            }else {
                                                items.pick_up_status = listItem.Items_pickup_status;
                                                items.na_status = listItem.Items_NA_status;
                                            }
                                            items.store_latitude = listItem.store_latitude;
                                            items.store_longitude = listItem.store_longitude;
                                            items.oli_exception_text = listItem.oli_exception_text;
                                            items.oli_delivery_method = listItem.oli_delivery_method;
                                            items.save();

                                            Log.d("TAG","onSuccess: orderline items: "+items.toString());

                                        }
                                    }
                                } //got order line items

                                // Saved after the line items, so the job row and has_oli are
                                // written together.
                                job_data.save(); // Finally inserting job_data in DB

                                // Removes all alarm rows kept under this job's id on each update.
                                List<DBAlarms> alarms = new Select().from(DBAlarms.class).where("job_id = ?", job_data.job_id).execute();
                                if (alarms != null && alarms.size() > 0)
                                    for (DBAlarms alarm : alarms) {
                                        alarm.delete();
                                    }

                                if (Utils.getDate(job_data.fromdatetime).getTime() <= System.currentTimeMillis()) {
                                    Utils.appendLog("less than 5 sec gap" + job_data.job_id);
                                }
                            }
                        }

                        /*WorkOrderStatus*/
                        for (Data.WorkOrderPOJO pojo : data.offlineData.lstWorkOrderStatus) {
                            // Work order statuses upsert by order_id; a priority that is not an
                            // integer throws and stops the rest of the sync.
                            DBWorkOrderStatus status = new Select().from(DBWorkOrderStatus.class).where("order_id = ?", pojo.work_order_status_id).executeSingle();
                            if (status == null) {
                                status = new DBWorkOrderStatus();
                            }
                            status.order_id = pojo.work_order_status_id;
                            status.operation_status = pojo.operation_status;
                            status.status_name = pojo.status_name;
                            status.operation_status = pojo.operation_status;
                            status.priority = Integer.parseInt(pojo.priority);
                            status.save();
                        }
              /*OrderLineStatus*/
                        for (Data.OLIPOJO pojo : data.offlineData.lstOLIStatus) {
                            // Line item statuses upsert by status_id, with the same
                            // create-if-missing pattern that every list below follows.
                            DBOLIStatus status = new Select().from(DBOLIStatus.class).where("status_id = ?", pojo.order_line_status_id).executeSingle();
                            if (status == null) {
                                status = new DBOLIStatus();
                            }
                            status.status_id = pojo.order_line_status_id;
                            status.operation_status = pojo.operation_status;
                            status.status_name = pojo.status_name;
                            status.save();
                        }
               /*NotesCat*/
                        for (Data.NotesCatPOJO pojo : data.offlineData.lstNotesCat) {
                            DBNotesCat notesCat = new Select().from(DBNotesCat.class).where("cat_id = ?", pojo.id).executeSingle();
                            if (notesCat == null) {
                                notesCat = new DBNotesCat();
                            }
                            notesCat.cat_id = pojo.id;
                            notesCat.company_id = pojo.company_id;
                            notesCat.notes_category = pojo.notes_category;
                            notesCat.operation_status = pojo.operation_status;
                            notesCat.save();
                        }
              /*NoteSubCat*/
                        for (Data.NotesSubCatPOJO pojo : data.offlineData.lstNotesSubCat) {
                            DBSubNotesCat subNotesCat = new Select().from(DBSubNotesCat.class).where("sub_cat_id = ?", pojo.id).executeSingle();
                            if (subNotesCat == null) {
                                subNotesCat = new DBSubNotesCat();
                            }
                            subNotesCat.sub_cat_id = pojo.id;
                            subNotesCat.company_id = pojo.company_id;
                            subNotesCat.sub_category_name = pojo.sub_category_name;
                            subNotesCat.operation_status = pojo.operation_status;
                            subNotesCat.severity = pojo.severity;
                            subNotesCat.main_cat_id = pojo.main_cat_id;
                            subNotesCat.save();
                        }
               /*Client Table*/
                        for (Data.ClientsPojo clientsPojo : data.offlineData.lstClients) {
                            // Clients upsert by client_id.
                            DBClients client = new Select().from(DBClients.class).where("client_id = ?", clientsPojo.id).executeSingle();
                            if (client == null) {
                                client = new DBClients();
                            }
                            client.client_id = clientsPojo.id;
                            client.emergency_name = clientsPojo.emergency_name;
                            client.emergency_phone = clientsPojo.emergency_phone;
                            client.contact_no = clientsPojo.contact_no;
                            client.emergency_address = clientsPojo.emergency_address;
                            client.emergency_relationship = clientsPojo.emergency_relationship;
                            client.medication_notes = clientsPojo.medication_notes;
                            client.allergies = clientsPojo.allergies;
                            client.client_type = clientsPojo.client_type;
                            client.tsr_group_members = clientsPojo.tsr_group_members;
                            client.special_notes = clientsPojo.special_notes;
                            client.client_latitude = clientsPojo.client_latitude;
                            client.client_longitude = clientsPojo.client_longitude;
                            // Without an address from the server, the address is looked up from
                            // the coordinates; getAddress may return null, and blank coordinates
                            // throw in parseDouble, ending the sync.
                            if (clientsPojo.address != null && clientsPojo.address.length() > 0) {
                                client.address = clientsPojo.address;
                            } else {
                                client.address = getAddress(Double.parseDouble(clientsPojo.client_latitude), Double.parseDouble(clientsPojo.client_longitude));
                            }
                            client.client_name = clientsPojo.client_name;
                            client.save();
                        }

                        List<DBClientJobs> dbClients_Jobs = new Select().from(DBClientJobs.class).execute();
                        List<DBClientJobs> list_activeJobs = new ArrayList<>();
                        List<String> clients = new ArrayList<>();
                        for (DBClientJobs job_data : dbClients_Jobs) {
                            if (Utils.getDate(job_data.todatetime).getTime() > System.currentTimeMillis()) {
                                list_activeJobs.add(job_data);
                                if (!clients.contains(job_data.client_id)) {
                                    clients.add(job_data.client_id);
                                }
                            }
                        }

                        /*Note Table*/
                        for (Data.NotesPOJO notesPOJO : data.offlineData.lstNotes) {
                            // Server notes upsert by notes_id; a new row gets only the fields set
                            // here.
                            DBNotes notes = new Select().from(DBNotes.class).where("notes_id = ?", notesPOJO.id).executeSingle();
                            if (notes == null) {
                                notes = new DBNotes();
                            }
                            notes.notes_id = notesPOJO.id;
                            notes.notes = notesPOJO.notes;
                            notes.assets_name = notesPOJO.assets_name;
                            notes.client_id = notesPOJO.client_id;
                            notes.note_category = notesPOJO.note_category;
                            notes.path = notesPOJO.path;
                            if(notesPOJO.path.length()>0){
                                Log.i("TAG", "notes image" + notesPOJO.path);
                            }
                            notes.severity = notesPOJO.severity;
                            notes.note_priority = notesPOJO.priority;
                            notes.staff_id = notesPOJO.staff_id;
                            notes.sub_category_id = notesPOJO.sub_category_id;
                            notes.add_date = notesPOJO.add_date;
                            Utils.appendLog("Notes stored fetch from API: " + notes.toString());
                            notes.save();
                        }


                        // Reject categories, task reject categories and both cancel category lists
                        // all upsert by cat_id and copy each field from the reply.
                        for (Data.RejectCatPOJO rejectCatPOJO : data.offlineData.lstRejectCat) {
                            DBRejectCat rejectCat = new Select().from(DBRejectCat.class).where("cat_id = ?", rejectCatPOJO.id).executeSingle();
                            if (rejectCat == null) {
                                rejectCat = new DBRejectCat();
                            }
                            rejectCat.cat_id = rejectCatPOJO.id;
                            rejectCat.company_id = rejectCatPOJO.company_id;
                            rejectCat.operation_status = rejectCatPOJO.operation_status;
                            rejectCat.reject_category = rejectCatPOJO.reject_category;
                            rejectCat.save();
                        }
                        for (Data.TaskRejectCatPOJO taskRejectCat : data.offlineData.lstTaskRejectCat) {
                            DBTaskRejectCat rejectCat = new Select().from(DBTaskRejectCat.class).where("cat_id = ?", taskRejectCat.id).executeSingle();
                            if (rejectCat == null) {
                                rejectCat = new DBTaskRejectCat();
                            }
                            rejectCat.cat_id = taskRejectCat.id;
                            rejectCat.company_id = taskRejectCat.company_id;
                            rejectCat.operation_status = taskRejectCat.operation_status;
                            rejectCat.reject_category = taskRejectCat.reject_category;
                            rejectCat.save();
                        }
                        for (Data.CancelCatagories cat : data.offlineData.cancel_reason_categories) {
                            DBHoldCat cancelCat = new Select().from(DBHoldCat.class).where("cat_id = ?", cat.id).executeSingle();
                            if (cancelCat == null) {
                                cancelCat = new DBHoldCat();
                            }
                            cancelCat.cat_id = cat.id;
                            cancelCat.company_id = cat.company_id;
                            cancelCat.add_uid = cat.add_uid;
                            cancelCat.operation_status = cat.operation_status;
                            cancelCat.del_uid = cat.del_uid;
                            cancelCat.reason_title = cat.reason_title;
                            cancelCat.save();
                        }

                        for (Data.OLICancelCatagories cat : data.offlineData.tbl_oli_cancelled_categories) {
                            DBOLICancelCat cancelCat = new Select().from(DBOLICancelCat.class).where("cat_id = ?", cat.id).executeSingle();
                            if (cancelCat == null) {
                                cancelCat = new DBOLICancelCat();
                            }
                            cancelCat.cat_id = cat.id;
                            cancelCat.company_id = cat.company_id;
                            cancelCat.add_uid = cat.add_uid;
                            cancelCat.operation_status = cat.operation_status;
                            cancelCat.del_uid = cat.del_uid;
                            cancelCat.reason_title = cat.reason_title;
                            cancelCat.save();
                        }

                        for (Data.MedicationPOJO medicationPOJO : data.offlineData.lstMedications) {
                            Log.i("TAG", "onSuccess: " + medicationPOJO);
                            // Medications are keyed by the pair of medication_id and job_id.
                            // Operation status "3" deletes a stored row; a "3" for a row not
                            // stored locally goes to the else branch and is saved like any other.
                            DBMedication medication = new Select().from(DBMedication.class).where("medication_id = ?", medicationPOJO.id).where("job_id = ?", medicationPOJO.job_id).executeSingle();
                            if (medication != null && medicationPOJO.operation_status!=null && medicationPOJO.operation_status.equals("3")) {
                                medication.delete();
                            } else {
                                if (medication == null) {
                                    medication = new DBMedication();
                                }
                                medication.medication_id = medicationPOJO.id;
                                medication.job_id = medicationPOJO.job_id;
                                medication.status = "0";
                                medication.added_by = medicationPOJO.added_by;
                                if (medicationPOJO.actual_time.length() > 0) {
                                    medication.status = "1";
                                }
                                medication.daily_maximum = medicationPOJO.daily_maximum;
                                medication.medication_purpose = medicationPOJO.medication_purpose;
                                medication.medication_side_effect = medicationPOJO.medication_side_effect;
                                medication.medication_type_name = medicationPOJO.medication_type_name;
                                medication.medicationtime = Utils.getLocalDate(medicationPOJO.medicationtime);
                                medication.medicine_Description = medicationPOJO.medicine_Description;
                                medication.medicine_name = medicationPOJO.medicine_name;
                                medication.patient_instruction = medicationPOJO.patient_instruction;
                                medication.photo = medicationPOJO.photo;
                                medication.quantity = medicationPOJO.quantity;
                                medication.reject_medicine_category_id = medicationPOJO.reject_medicine_category_id;
                                if (medicationPOJO.reject_medicine_category_id.length() > 0) {
                                    medication.status = "2";
                                }
                                // "Not Given" gives "0", "Given" gives "1", and any other text
                                // gives "2"; this assignment decides the saved status.
                                medication.status = (medicationPOJO.medication_status.equals("Not Given")) ? "0" : (medicationPOJO.medication_status.equals("Given")) ? "1" : "2";
                                medication.reject_medicine_text = medicationPOJO.reject_medicine_text;
                                medication.save();
                                Log.i("TAG", "onSuccess: " + medication.status);
                                Log.i("TAG", "onSuccess:medication_id " + medication.medication_id);

                             /* Alarm Set*/
                                Date date = Utils.getDate(medication.medicationtime);
                                // One reminder per configured offset in minutes. For medication 12
                                // and offset "-15" the notification uri is medId_12__15 and the
                                // reminder time is 15 minutes before the medication time. The
                                // custom data URI gives each reminder its own intent identity.
                                for (String min : data.offlineData.medicationAlerts) {
                                    Intent intent = new Intent(context, NotificationReceiver.class);
                                    intent.putExtra("type", "medication");
                                    intent.putExtra("date", Integer.parseInt(min));
                                    intent.putExtra("medicationId", medication.medication_id);
                                    intent.setAction("caregiver");
                                    DBNotification notification = new DBNotification();
                                    notification.uri = "medId_" + medication.medication_id + "_" + min.replace("-", "_");
                                    Log.i("TAG", "onSuccess: " + notification.uri);
                                    // The notification row is saved before the job check, so it
                                    // exists even when the job is missing and no alarm row is
                                    // made.
                                    notification.save();
                                    intent.setData(Uri.parse("custom://" + notification.uri));
                                    // The offset is multiplied in int arithmetic, so offsets
                                    // beyond about 35,791 minutes either way overflow before the
                                    // addition.
                                    Date datetime = new Date(Utils.getDate(medication.medicationtime).getTime() + Integer.parseInt(min) * 60 * 1000);
                                    Log.i("TAG", "onSuccess: " + datetime);
                                    DBClientJobs client = new Select().from(DBClientJobs.class).where("job_id = ?", medication.job_id).executeSingle();
                                    if (client == null) {
                                        continue;
                                    }
                                    // An alarm row is stored only when the reminder falls before
                                    // the job's end and still lies in the future; otherwise only a
                                    // log line is written.
                                    if (Utils.getDate(client.todatetime).getTime() > datetime.getTime()) {
                                        if (datetime.getTime() > System.currentTimeMillis()) {
                                            DBAlarms alarm = new DBAlarms();
                                            alarm.type = "medication";
                                            alarm.medicationId = medication.medication_id;
                                            alarm.date = Integer.parseInt(min);
                                            alarm.alarm_time = datetime.getTime();
                                            alarm.alarm_uri = "custom://" + "medId_" + medication.medication_id + "_" + min.replace("-", "_");
                                            // Stored as the text "false".
                                            alarm.is_set = "false";
                                            alarm.save();
                                            setAlarm(intent, datetime);
                                            Utils.appendLog("alarm saved = " + alarm.toString());
                                        } else {
                                            Utils.appendLog("date- received - " + datetime.toString());
                                            Utils.appendLog(new Date().toString());
                                            Utils.appendLog("less than 5 sec gap" + medication.medication_id);
                                        }
                                    } else {
                                        Utils.appendLog("if job time is more then only we set notification");
                                        Utils.appendLog("condition false: " + Utils.getDate(client.todatetime) + " > " + datetime.toString());
                                    }


                                }
                            }
                        }

                         /*Task*/
                        for (Data.TaskPOJO task : data.offlineData.lstTasks) {
                            Log.i("TAG", "onSuccess: " + task);
                            // Tasks upsert by task_id; operation status "3" deletes a stored task
                            // and skips its reminders.
                            DBTask dbTask = new Select().from(DBTask.class).where("task_id = ?", task.id).executeSingle();
                            if (dbTask != null && task.operation_status!=null && task.operation_status.equals("3")) {
                                dbTask.delete();
                                continue;
                            } else {
                                if (dbTask == null) {
                                    dbTask = new DBTask();
                                }
                                dbTask.cat_id = task.cat_id;
                                dbTask.subcat_id = task.subcat_id;
                                dbTask.cat_name = task.cat_name;
                                dbTask.sub_cat_name = task.sub_cat_name;
                                dbTask.task_id = task.id;
                                dbTask.task_status = task.task_status;
                                dbTask.task_title = task.task_title;
                                dbTask.client_id = task.client_id;
                                dbTask.duration = task.duration;
                                dbTask.notes = task.notes;
                                dbTask.hr_dr_address = task.h_dr_address;
                                dbTask.datetime = Utils.getLocalDate(task.datetime);
                                // Overrides the task_status copied above: "Scheduled" gives 0,
                                // "Completed" gives 1, anything else 2.
                                dbTask.task_status = (task.dynamic_task_status.equals("Scheduled")) ? 0 : (task.dynamic_task_status.equals("Completed")) ? 1 : 2;
                                dbTask.job_id = task.job_id;
                                dbTask.save();
                            }
                            // Reminders are built from dbTask as held in memory. A task deleted
                            // just above skips this loop.
                            Date date = Utils.getDate(dbTask.datetime);
                            // Same reminder scheme as for medications, keyed taskId_<id>_<offset>,
                            // but without a job end check: any reminder time in the future gets an
                            // alarm row.
                            for (String min : data.offlineData.task_alerts) {
                                Intent intent = new Intent(context, NotificationReceiver.class);
                                intent.putExtra("type", "task");
                                intent.putExtra("date", Integer.parseInt(min));
                                intent.putExtra("taskId", dbTask.task_id);
                                intent.setAction("caregiver");
                                DBNotification notification = new DBNotification();
                                notification.uri = "taskId_" + dbTask.task_id + "_" + min.replace("-", "_");
                                Log.i("TAG", "onSuccess: " + notification.uri);
                                notification.save();
                                intent.setData(Uri.parse("custom://" + notification.uri));
                                Date datetime = new Date(Utils.getDate(dbTask.datetime).getTime() + Integer.parseInt(min) * 60 * 1000);
                                Log.i("TAG", "onSuccess: " + datetime);
                                if (datetime.getTime() > System.currentTimeMillis()) {
                                    DBAlarms alarm = new DBAlarms();
                                    alarm.type = "task";
                                    alarm.taskId = dbTask.task_id;
                                    alarm.date = Integer.parseInt(min);
                                    alarm.alarm_time = datetime.getTime();
                                    alarm.alarm_uri = "custom://" + "taskId_" + dbTask.task_id + "_" + min.replace("-", "_");
                                    alarm.is_set = "false";
                                    Utils.appendLog("Task alarm saved ==> " + dbTask.task_id + " db=>" + alarm.save());
                                    setAlarm(intent, datetime);
                                } else {
                                    Utils.appendLog("less than 5 sec gap taskid " + dbTask.task_id);
                                }
                            }
                        }
                        Log.i("TAG", "onSuccess: reached here");
                        // Notes whose client no longer exists are deleted; those with a server
                        // path are handed to downloadMedia, which skips files already present.
                        List<DBNotes> notes = new Select().from(DBNotes.class).execute();
                        Log.i("TAG", "note.size: " + notes.size());
                        for (int i = 0; i < notes.size(); i++) {
                            Log.i("TAG", "onSuccess: " + notes.get(i).path);
                            DBClients client = new Select().from(DBClients.class).where("client_id = ?", notes.get(i).client_id).executeSingle();
                            if (client == null) {
                                notes.get(i).delete();
                            } else if (notes.get(i).path != null && notes.get(i).path.length() > 0) {
                                try {
                                    downloadMedia( notes.get(i));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Log.i("TAG", "onSuccess: " + notes.get(i).path);
                            }
                        }

                        // LAST_SYNC_DATE is stored only after every row above is written, so a
                        // failed sync asks again from the previous date.
                        storeUserData.setString("LAST_SYNC_DATE", data.offlineData.current_utc);

                        // AlarmReceiver is notified once per completed sync, after the new alarm
                        // rows exist.
                        Intent intent1 = new Intent(context, AlarmReceiver.class);
                        context.sendBroadcast(intent1);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Errors only log; LAST_SYNC_DATE stays, so the next sync asks from the same date.
                Log.d(TAG,"getoffline data error: "+msg+" code: " +code);
            }
        });
    }
    
    /**
     * Uses note.path as the download URL and saves to <external cache>/<app name>/notes/<last path
     * segment>; "a/b/abc.jpg" is stored as abc.jpg. The target path is saved on the note and the
     * download enqueued only when that file does not exist yet; otherwise the new file_path stays
     * in memory only.
     */
    private void downloadMedia(DBNotes notes){
        Log.i("TAG", "downloadMedia: " + notes.path);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(notes.path);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Wi-Fi or mobile data, but not while roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle(context.getResources().getString(R.string.app_name));
        request.setDescription("Downloading Image...");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        String filename = notes.path.substring(notes.path.lastIndexOf('/') + 1);
        notes.file_path = context.getExternalCacheDir().getAbsolutePath() + "/" + context.getResources().getString(R.string.app_name) + "/notes/" + filename;
        File file = new File(notes.file_path);
        request.setDestinationUri(Uri.fromFile(file));
        if(!file.exists()) {
            notes.save();
            downloadManager.enqueue(request);
        }
    }

    /**
     * Runs one DownloadImage for dbNotes[position]; the chain continues from onPostExecute.
     */
    void downloadImages(int position) {
        new DownloadImage(dbNotes.get(position)).execute();
    }

    /**
     * Fetches one note's image in the background and stores it as JPEG; onPostExecute starts the
     * next, so the downloads run one after another.
     */
    class DownloadImage extends AsyncTask<String,Void,String> {
        DBNotes notes;
        public DownloadImage(DBNotes notes) {
            this.notes = notes;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // get() blocks the background thread until Glide has decoded the bitmap from a
                // fixed base address joined with the note's path.
                Bitmap bitmap = Glide.with(context)
                        .load("https://app.example/media/special_photos/" + notes.path)
                        .asBitmap()
                        .into(-1, -1)
                        .get();
                storeImageFile(notes,bitmap);
            } catch (InterruptedException | ExecutionException e) {
                // A failed load is logged; onPostExecute still advances to the next note.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the main thread after each download; past the last entry, position goes back
            // to 0 for the next chain.
            position++;
            if (dbNotes.size() > position) downloadImages(position);
            else position = 0;
        }
    }

    /**
     * Writes the bitmap at JPEG quality 100 to <external cache>/notes/note_<notes_id>.jpg,
     * replacing any earlier file, then saves that absolute path on the note. A null bitmap writes
     * nothing; an IOException leaves file_path unchanged.
     */
    void storeImageFile(DBNotes notes,Bitmap bitmap) {
        if (bitmap != null) {
            try {
                String path = context.getExternalCacheDir().getAbsolutePath() + "/notes/";
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir.getPath(), "note_" + notes.notes_id + ".jpg");
                if (!file.exists()) {
                    file.createNewFile();
                }
                OutputStream fOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
                Log.d("file saved:", file.getPath());
                fOutputStream.flush();
                fOutputStream.close();
                notes.file_path = file.getAbsolutePath();
                notes.save();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes the open clock row of the job in CURRENT_JOB_ID, the one with out_lat null, using the
     * last stored position, address and an offline timestamp, saves it, then clears the clock-in
     * keys. With no open row it only logs, and the clock-in keys stay as they were.
     */
    private void doClockOut() {
        DBUploadClockStatus dbUploadClockStatus = new Select().from(DBUploadClockStatus.class).where("job_id = ?", storeUserData.getString("CURRENT_JOB_ID")).where("out_lat is null").executeSingle();
        List<DBUploadClockStatus> dbUploadClockStatusLists = new Select().from(DBUploadClockStatus.class).execute();
        // Logs every clock row to the sync log before the update.
        for (DBUploadClockStatus clockStatus : dbUploadClockStatusLists) {
            Utils.appendLog("in for: " + clockStatus.toString());
        }
        if (dbUploadClockStatus != null) {
            Utils.appendLog("nnot null===> " + dbUploadClockStatus.toString());
            dbUploadClockStatus.out_lat = String.valueOf(storeUserData.getDouble("CURRENT_LATITUTE"));
            dbUploadClockStatus.out_long = String.valueOf(storeUserData.getDouble("CURRENT_LONGITUDE"));
            dbUploadClockStatus.out_address = storeUserData.getString("CURRENT_ADDRESS");
            dbUploadClockStatus.call_out_datetime = Utils.getCurrentOfflineDate();
            // A row clocked in without coordinates or address takes the clock-out values for both.
            if (dbUploadClockStatus.in_lat == null) {
                dbUploadClockStatus.in_lat = dbUploadClockStatus.out_lat;
                dbUploadClockStatus.in_long = dbUploadClockStatus.out_long;
            }
            if (dbUploadClockStatus.in_address == null) {
                dbUploadClockStatus.in_address = dbUploadClockStatus.out_address;
            }
            dbUploadClockStatus.save();
            Utils.appendLog("clock out==> " + dbUploadClockStatus.toString());

            // The keys are cleared after the save, so the stored clock-in state ends only once the
            // row holds the clock-out.
            storeUserData.setBoolean("IS_CLOCKED_IN", false);
            storeUserData.setString("CURRENT_JOB_ID", "");
            storeUserData.setString("CLOCKIN_JOB_ID", "");
            if (dbUploadClockStatus.clockInOut_id == null) {
                dbUploadClockStatus.clockInOut_id = "";
            }
            if (dbUploadClockStatus.in_lat == null || dbUploadClockStatus.in_lat.equals("null")) {
                dbUploadClockStatus.in_lat = "";
            }
            if (dbUploadClockStatus.in_long == null || dbUploadClockStatus.in_long.equals("null")) {
                dbUploadClockStatus.in_long = "";
            }
            if (dbUploadClockStatus.in_address == null) {
                dbUploadClockStatus.in_address = "";
            }
            if (dbUploadClockStatus.call_in_datetime == null) {
                dbUploadClockStatus.call_in_datetime = "";
            }
            if (dbUploadClockStatus.out_lat == null || dbUploadClockStatus.out_lat.equals("null")) {
                dbUploadClockStatus.out_lat = "";
            }
            if (dbUploadClockStatus.out_long == null || dbUploadClockStatus.out_long.equals("null")) {
                dbUploadClockStatus.out_long = "";
            }
            if (dbUploadClockStatus.out_address == null) {
                dbUploadClockStatus.out_address = "";
            }
            if (dbUploadClockStatus.call_out_datetime == null) {
                dbUploadClockStatus.call_out_datetime = "";
            }
        } else {
            Utils.appendLog("onClick clockout: dbUploadClockStatus is null" + getClass().getName());
            Log.i("TAG", "onClick clockout: dbUploadClockStatus is null");
        }
    }

    void setAlarm(Intent alarmIntent, Date date) {
    }

    // Uploads queued location messages
    private void sendDataOnPortUrl(String message) {
        // Blank or whitespace-only messages send nothing. The rows behind a message were already
        // deleted by getLocationData, and the response here is only logged.
        if (message.trim().length() == 0) return;
        else
            new RetrofitHelper().api().upload_location(message).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A missing body throws NullPointerException, which is only logged.
                        String res = new String(response.body().bytes());
                        Utils.appendLog("Tracking API: " + message + " response:" + res);
                        Log.d("TAG", "onResponse: " + res);
                    } catch (NullPointerException | IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });

    }

    /**
     * Reverse-geocodes to the first result and joins the non-empty parts in the order address
     * line, sub-locality, locality, admin area, postal code and country with ", ": address line
     * "12 Main St" and locality "Springfield" give "12 Main St, Springfield". An empty address
     * line makes the result start with ", ". Returns null on no result, IOException or
     * NullPointerException; Geocoder.getFromLocation is synchronous, so the caller waits on it.
     */
    private String getAddress(double latitude, double longitude) {
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses.size() > 0) {
                String sub_area = addresses.get(0).getSubLocality();
                String area = addresses.get(0).getAddressLine(0);
                String city = addresses.get(0).getLocality();
                String state = addresses.get(0).getAdminArea();
                String country = addresses.get(0).getCountryName();
                String postalCode = addresses.get(0).getPostalCode();
                String currentAddress = "";
                if (area != null && area.length() > 0) currentAddress += area;
                if (sub_area != null && sub_area.length() > 0) currentAddress += ", " + sub_area;
                if (city != null && city.length() > 0) currentAddress += ", " + city;
                if (state != null && state.length() > 0) currentAddress += ", " + state;
                if (postalCode != null && postalCode.length() > 0) currentAddress += ", " + postalCode;
                if (country != null && country.length() > 0) currentAddress += ", " + country;
                Log.d("Address", latitude + "," + longitude + " -- " + currentAddress);
                return currentAddress;
            }
        }catch (IOException | NullPointerException e){
            e.printStackTrace();
        }
        return null;
    }
}
