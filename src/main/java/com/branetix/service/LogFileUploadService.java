package com.branetix.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.branetix.utils.RetrofitHelper;
import com.branetix.utils.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Started by the live QC screens when a call ends. Uploads, one file per upload_live_qc_logs
 * request (part "userfile"), the app log that Utils.appendLog writes and the logcat dumps of
 * today's Futurity_LOGS folder in the cache dir. A file the server took (HTTP 200) is deleted, so
 * the next call sends only newer lines. The service stops itself after the last file.
 */
public class LogFileUploadService extends Service {
    private static final String TAG = "LogFileUploadService";
    private static LogFileUploadService instance = null;

    private List<File> files;
    private int position = 0;

    public static boolean isInstanceCreated() {
        return instance != null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The screens use startForegroundService from Android O on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Utils.showNotificationForService(this, "Uploading the live QC call logs");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start while the files are still going up does not start them again.
        if (files == null) {
            files = getLogFiles();
            uploadNext();
        }
        return START_NOT_STICKY;
    }

    /**
     * The appendLog file, then the *_logcat.txt dumps of today's dd_MM folder; empty files are left
     * out.
     */
    private List<File> getLogFiles() {
        List<File> list = new ArrayList<>();
        addIfNotEmpty(list, new File(getFilesDir(), Utils.LOG_FILE));
        String dateStr = new SimpleDateFormat("dd_MM", Locale.getDefault()).format(new Date());
        File[] dumps = new File(getCacheDir(), "Futurity_LOGS/" + dateStr).listFiles();
        if (dumps != null) {
            for (File file : dumps) {
                addIfNotEmpty(list, file);
            }
        }
        return list;
    }

    private void addIfNotEmpty(List<File> list, File file) {
        if (file.isFile() && file.length() > 0) {
            list.add(file);
        }
    }

    private void uploadNext() {
        if (position >= files.size()) {
            stopSelf();
            return;
        }
        final File file = files.get(position++);
        RequestBody reqFile = RequestBody.create(MediaType.parse("text/plain"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("userfile", file.getName(), reqFile);
        new RetrofitHelper().api().uploadFile(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d(TAG, "onResponse: " + file.getName() + " " + response.code());
                if (response.code() == 200) {
                    file.delete();
                }
                uploadNext();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "onFailure: " + file.getName(), t);
                uploadNext();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
