/*
 * Collects customer feedback for a job: four star ratings, a free-text note and up to ten photos
 * taken with the camera or picked from the gallery. Each chosen image is copied into the app
 * cache, and its local path is kept in a horizontal RecyclerView adapter. On save, any photos are
 * uploaded together in one multipart request, and the file names the server returns are joined
 * into a comma-separated "photos" string. The stored hideSignature flag then decides the next
 * step: either open SignatureActivity and relay its OK result, or return all values directly to
 * the caller with result code 1.
 */
package com.branetix.main;

import android.Manifest;
import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.branetix.Adapter.CustomerFeedAdapter;
import com.branetix.R;
import com.branetix.databinding.ActivityCustomerFeedbackBinding;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerFeedbackActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Size limit in bytes: 5 * 1024 * 1024 = 5,242,880. Each captured or picked image is checked
     * against it before it is added to the list.
     */
    private static final long MiB= 5 * 1024 * 1024;
    private ActivityCustomerFeedbackBinding binding;
    private Activity activity;
    private CustomerFeedAdapter adapter;
    /**
     * Request codes that showFileChooser passes to startActivityForResult and that
     * onActivityResult matches; they must stay distinct from each other and from 999, which is
     * used for the signature screen.
     */
    private int CAMERA = 1, GALLERY = 2;
    /**
     * Absolute path of the file the camera is asked to write to. It is set before the camera
     * launches and read back in onActivityResult, because the camera branch does not use the
     * result intent's data.
     */
    private String imgPath = "";
    /**
     * MAX_PHOTO_COUNT blocks the photo picker once the list is full; MIN_PHOTO_COUNT is compared
     * with the item count on save.
     */
    private final int MAX_PHOTO_COUNT = 10, MIN_PHOTO_COUNT = 0;
    private Uri filepath1;
    /**
     * Server-returned file names, each followed by a comma; the trailing comma is stripped just
     * before the string is put into an intent.
     */
    private String photos = "";
    private int index = 0;
    private final int CLOSE = 3;
    StoreUserData storeUserData;
    /**
     * These flags are static, so they are shared by every instance; they are reloaded from
     * StoreUserData on each save, before the upload callback reads hideSignature.
     */
    private static int isJobStatus;
    private static int hideFeedbackForm;
    private static int hideSignature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The binding must exist before initToolbar and initRecyclerView attach listeners, and the
        // adapter created in initRecyclerView must exist before onClick can count items.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_feedback);
        storeUserData=new StoreUserData(activity);
        initToolbar();
        initRecyclerView();
    }
    private void initToolbar() {
        binding.layoutToolbar.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Both buttons are routed to this activity's onClick, which tells them apart by view id.
        binding.btnSelectPhoto.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSelectPhoto:
                // An equality test is enough here because each picker result adds at most one
                // item, and this button is the only way to start a picker.
                if((adapter.getItemCount()== MAX_PHOTO_COUNT)){
                    Utils.showAlert(activity, "You can upload up to 10 photos");
                }else {
                    final CharSequence[] options = {"Take Photo", "Select Photo", "Cancel"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Select Option");
                    // The dialog cannot be dismissed by tapping outside, so the user has to choose
                    // one of the three options, including Cancel.
                    builder.setCancelable(false);
                    builder.setItems(options, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int item) {
                            // Options are matched by their label text, so renaming an entry in the
                            // array also needs the matching branch changed.
                            if (options[item].equals("Take Photo")) {
                                // The permission request is made when the camera permission is
                                // missing; holding it goes straight to the camera.
                                if (!Utils.hasPermission(Manifest.permission.CAMERA, activity)) {
                                    // Camera and write-storage permissions are requested together
                                    // under code 111; the chooser opens here only when the camera
                                    // permission is already held.
                                    CustomerFeedbackActivity.this.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
                                } else {
                                    showFileChooser(CAMERA);
                                }
                                dialog.dismiss();
                            } else if (options[item].equals("Select Photo")) {
                                // The gallery needs read-storage permission; without it, a request
                                // is made under code 222 instead of opening the chooser.
                                if (Utils.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, activity)) {
                                    showFileChooser(GALLERY);
                                } else {
                                    CustomerFeedbackActivity.this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                                }
                                dialog.dismiss();
                            } else if (options[item].equals("Cancel")) {
                                dialog.dismiss();
                            }
                        }
                    }).create().show();
                }
                break;

            case R.id.save_button:
                if ((adapter.getItemCount() < MIN_PHOTO_COUNT)){
                    Utils.showAlert(activity, "Please select minimum 0 photo to proceed");
                } else {
                    // Resets the accumulated names so that a repeated save, for example after a
                    // failed upload, does not append to an earlier attempt's list.
                    index = 0;photos = "";

                    // The flags are read at save time, so the latest stored values decide the
                    // route taken below.
                    isJobStatus = storeUserData.getInt("hideJobStutus");
                    hideFeedbackForm = storeUserData.getInt("hidefeedbackform");
                    hideSignature = storeUserData.getInt("hideSignature");
                    if(adapter.getItemCount() > 0){
                        //Upload Image first before open signature screen.
                        uploadImage();
                    }else if(adapter.getItemCount() == 0){
                        // A hideSignature value of 0 sends the user to the signature screen; any
                        // other value returns the feedback directly to the caller.
                        if (hideSignature == 0){
                            moveNextScreen();
                        } else {
                            // Copying the launching intent keeps its original extras in the result
                            // next to the feedback values; result code 1 is used here instead of
                            // RESULT_OK.
                            Intent intent = new Intent(getIntent());
                            Log.d("TAG", "moveNextScreen: "+photos);
                            // With no photos, the string is still empty, so there is nothing to
                            // strip and an empty "photos" extra is sent.
                            if (photos.endsWith(",")){
                                photos = photos.substring(0,photos.length()-1);
                            }
                            intent.putExtra("service_rating", binding.ratingService.getRating() + "");
                            intent.putExtra("friendliness_rating", binding.ratingFriendliness.getRating() + "");
                            intent.putExtra("on_time_rating", binding.ratingOnTime.getRating() + "");
                            intent.putExtra("experience_rating", binding.ratingOverallExperience.getRating() + "");
                            intent.putExtra("photos", photos);
                            intent.putExtra("name", getIntent().getStringExtra("name"));
                            intent.putExtra("jobId", getIntent().getStringExtra("jobId"));
                            intent.putExtra("improve_services", binding.edtImproveServices.getText().toString().trim());
                            setResult(1, intent);
                            finish();
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Ratings are floats turned into strings, so 4.5 stars becomes "4.5". Trailing-comma stripping
     * turns "a.jpg,b.jpg," into "a.jpg,b.jpg". The screen is started with code 999 so that
     * onActivityResult can pass its result back.
     */
    private void moveNextScreen(){
        Log.d("TAG", "moveNextScreen: "+photos);
        if (photos.endsWith(",")){
            photos = photos.substring(0,photos.length()-1);
        }
        Intent intent = new Intent(activity, SignatureActivity.class);
        intent.putExtra("service_rating", binding.ratingService.getRating() + "");
        intent.putExtra("friendliness_rating", binding.ratingFriendliness.getRating() + "");
        intent.putExtra("on_time_rating", binding.ratingOnTime.getRating() + "");
        intent.putExtra("experience_rating", binding.ratingOverallExperience.getRating() + "");
        intent.putExtra("photos", photos);
        intent.putExtra("name", getIntent().getStringExtra("name"));
        intent.putExtra("jobId", getIntent().getStringExtra("jobId"));
        intent.putExtra("improve_services", binding.edtImproveServices.getText().toString().trim());
        startActivityForResult(intent, 999);
    }

    /**
     * Shows a progress dialog, then builds one multipart request: the stored USER_IMEI and the
     * intent's jobId go as text/plain parts, and each listed image goes as an image/jpeg part. The
     * request runs asynchronously, and the progress dialog is dismissed on each exit path.
     */
    public void uploadImage() {
        Utils.showProgress(activity);
        try {
            StoreUserData userData = new StoreUserData(activity);
            RequestBody userIMEI = RequestBody.create(MediaType.parse("text/plain"), userData.getString("USER_IMEI"));
            RequestBody jobId = RequestBody.create(MediaType.parse("text/plain"), getIntent().getStringExtra("jobId"));
            MultipartBody.Part[] file = null;
            int imageCount = adapter.getItemCount();
            file = new MultipartBody.Part[imageCount];
            Utils.appendLog("Customer Feedback uploadImage() "+imageCount);
            for (int i = 0; i < imageCount; i++) {
                String path = adapter.getItem(i);
                File sourceFile = new File(path);
                // A missing file stops the whole upload before any request is sent, so no partial
                // set of images is uploaded from here.
                if (!sourceFile.exists()) {
                    Utils.dismissProgress();
                    Utils.showAlert(activity, "Error fetching file");
                    return;
                }
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), sourceFile);
                // Every image part uses the same field name ending in [], so the server receives
                // them as one array.
                file[i] = MultipartBody.Part.createFormData("userfile[]", sourceFile.getName(), requestFile);
            }

            // Retrofit's enqueue returns at once; on Android its callbacks run on the main thread,
            // which lets them update views and show dialogs.
            Call<ResponseBody> request = Utils.callApi().upload_file(userIMEI, jobId, file);

            request.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    JSONObject mainObj;
                    try {
                        Utils.dismissProgress();
                        // Retrofit gives a null body for non-2xx responses, so a server error ends
                        // in the generic catch below and shows the failure alert.
                        String strResp = response.body().string();
                        Log.i("API_Response", strResp);
                        Utils.appendLog(" Customer Feedback API_Response -> "+ strResp);
                        mainObj = new JSONObject(strResp);
                        // When "result" is false, an alert is shown and the user stays on this
                        // screen with the photo list intact, so they can save again.
                        boolean status = mainObj.getBoolean("result");
                        if (status) {
                            JSONArray array = mainObj.getJSONArray("wo_qc_file_name_array");
                            try {
                                for (int i = 0; i < array.length(); i++) {
                                    // Each returned name gets a comma after it: ["x.jpg","y.jpg"]
                                    // becomes "x.jpg,y.jpg,", and the last comma is removed before
                                    // sending.
                                    photos = photos + array.get(i) + ",";
                                }
                                // Same routing as the no-photo branch of onClick, now with the
                                // uploaded file names included.
                                if (hideSignature == 0) {
                                    moveNextScreen();
                                } else {
                                    Intent intent = new Intent(getIntent());
                                    Log.d("TAG", "moveNextScreen: "+photos);
                                    if (photos.endsWith(",")){
                                        photos = photos.substring(0,photos.length()-1);
                                    }
                                    intent.putExtra("service_rating", binding.ratingService.getRating() + "");
                                    intent.putExtra("friendliness_rating", binding.ratingFriendliness.getRating() + "");
                                    intent.putExtra("on_time_rating", binding.ratingOnTime.getRating() + "");
                                    intent.putExtra("experience_rating", binding.ratingOverallExperience.getRating() + "");
                                    intent.putExtra("photos", photos);
                                    intent.putExtra("name", getIntent().getStringExtra("name"));
                                    intent.putExtra("jobId", getIntent().getStringExtra("jobId"));
                                    intent.putExtra("improve_services", binding.edtImproveServices.getText().toString().trim());
                                    setResult(1, intent);
                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Utils.showAlert(activity, "Can not close work order as image uploading failed.");
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        Utils.appendLog("uploadImage() 1" + e.getMessage());
                        Utils.showAlert(activity, "Can not close work order as image uploading failed." + e.toString());
                    }catch (Exception ex){
                        ex.printStackTrace();
                        Utils.appendLog("uploadImage() 2" + ex.getMessage());
                        Utils.showAlert(activity, "Can not close work order as image uploading failed." + ex.toString());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Utils.dismissProgress();
                    t.printStackTrace();
                    Log.i("TAG", "onFailure: "+t.getMessage());
                    String errorMessage = "Can not close work order as image uploading failed, ";
                    // Order matters here: ConnectException is a subclass of SocketException, so it
                    // is checked first and gets the internet message instead of the timeout
                    // message. A Throwable that is not an Exception gets only the prefix.
                    if (t instanceof NetworkErrorException
                            || t instanceof SocketTimeoutException
                            || t instanceof ConnectException) {
                        errorMessage += "please check your internet connection and try later";
                    } else if (t instanceof ParseException) {
                        errorMessage += "parsing error! Please try again after some time!!";
                    } else if (t instanceof TimeoutException
                            || t instanceof SSLException
                            || t instanceof SocketException) {
                        errorMessage += "connection TimeOut! Please check your internet connection.";
                    } else if (t instanceof UnknownHostException) {
                        errorMessage += "please check your internet connection and try later";
                    } else if (t instanceof Exception) {
                        errorMessage += t.getMessage();
                    }
                    Log.d(this.getClass().getSimpleName(), "onFailure: ==" + errorMessage);
                    // The alert is shown only while the activity is still alive, because a dialog
                    // cannot be attached to a finishing window.
                    if (activity != null && !activity.isFinishing()) {
                        Utils.showAlert(activity, errorMessage);
                    }
                }
            });
        } catch (Exception ex) {
            // Failures while building the request are only logged here; no alert is shown.
            Utils.dismissProgress();
            ex.printStackTrace();
            Utils.appendLog("uploadImage()" + ex.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, camera or signature screen leaves the photo list unchanged.
        if (resultCode == RESULT_OK) {
            // The signature screen's OK result and its data are passed straight through to this
            // screen's caller as RESULT_OK.
            if (requestCode == 999) {
                setResult(Activity.RESULT_OK, data);
                finish();
            } else {
                Uri selectedMediaUri = null;
                if (data != null && data.getData() != null) {
                    selectedMediaUri = data.getData();
                }
                String realPath = "";
                // The camera branch ignores the result data and copies the file written to imgPath
                // into the cache through CreateFile.
                if (requestCode == CAMERA ) {
                    try {
                        Log.d("Futurity", "onActivityResult: "+imgPath);
                        realPath = CreateFile(Uri.fromFile(new File(imgPath)));
                        if (Utils.getFileSize(this, Uri.fromFile(new File(realPath))) > MiB) {
                            Log.d("Futurity", "onActivityResult: size > 5 MB");
                            showFileSizeLimitDialog();
                            return;
                        }
                        Log.d("Futurity", realPath + "=========");
                    } catch (Exception ex) {
                        // If CreateFile returns null, new File(null) throws a
                        // NullPointerException; that case is reported as a failed capture.
                        if (ex instanceof NullPointerException) {
                            Utils.showAlert(this, "Unable to Capture Image");
                            return;
                        }
                        Utils.showAlert(this, "Error fetching file");
                        return;
                    }
                } else if (requestCode == GALLERY) {
                    try {
                        filepath1 = data.getData();
                        realPath = CreateFile(filepath1);
                        // Null means Utils.getPath could not resolve a path for the chosen URI.
                        if (realPath == null) {
                            Utils.showAlert(this, "Error fetching file");
                            return;
                        }
                        if (Utils.getFileSize(this, Uri.fromFile(new File(realPath))) > MiB) {
                            Log.d("Futurity", "onActivityResult: size > 5 MB");
                            showFileSizeLimitDialog();
                            return;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Utils.showAlert(this, "Error fetching file");
                        return;
                    }
                }
                Utils.appendLog("selected Image: () "+  realPath);
                // The adapter stores the cache path, which uploadImage later opens with new
                // File(path).
                adapter.addItem(realPath);
                checkPhotoCount();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The list is hidden when it is empty and shown otherwise; callers run this after each add or
     * remove.
     */
    private void checkPhotoCount(){
        if (adapter.getItemCount() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up the SIZE column through the content resolver. When the plain query returns no
     * cursor and the file exists, it queries again through a FileProvider URI. sizeIndex first
     * holds the column index and then the size; 0 is returned if any step throws.
     */
    public int getFileSize(Uri fileUri) {
        Cursor returnCursor = null;
        int sizeIndex = 0;
        try {
            ContentResolver cr = getContentResolver();
            returnCursor = cr.query(fileUri, null, null, null, null);
            if (returnCursor == null) {
                Log.d("Futurity", "getFileSize: " + fileUri);
                File fileDir = new File(fileUri.getPath());
                if (fileDir.exists()) { //If the file exists
                    Uri uri = FileProvider.getUriForFile(this,"com.calltek_neptune.provider", fileDir);
                    returnCursor = getContentResolver().query(uri,null, null, null, null);
                } else {
                    Log.d("Futurity", "File does not exists");
                }
            }
            sizeIndex = returnCursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
            returnCursor.moveToFirst();
            sizeIndex = returnCursor.getInt(sizeIndex);
            returnCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sizeIndex;
    }

    /**
     * Finds the MediaStore row whose DATA column equals the file's absolute path and returns a
     * content URI ending in that row's id. If there is no row but the file exists, a row is
     * inserted and its URI returned; otherwise the result is null.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Shown instead of adding the image, because onActivityResult returns right after calling
     * this.
     */
    private void showFileSizeLimitDialog() {
        new AlertDialog.Builder(CustomerFeedbackActivity.this)
                .setTitle(R.string.app_name)
                .setMessage("The file you are trying to upload exceeds the 5 MB attachment limit")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * createTempFile adds generated characters between the timestamp prefix and ".jpg", so
     * captures within the same second still get unique files in the app's own pictures directory.
     */
    private File getFilePath() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(timeStamp + "_", ".jpg", storageDir);
    }

    private void showFileChooser(int Code) {
        Intent intent = new Intent();
        if (Code == CAMERA) {
            try {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = getFilePath();
                // The camera app receives a FileProvider content URI, built from the package name
                // plus ".provider", instead of a file path. That authority has to match a
                // FileProvider the app declares.
                Uri uri = FileProvider.getUriForFile(activity,
                        activity.getApplicationContext().getPackageName() + ".provider", file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                filepath1 = uri;
                // Saved so that onActivityResult can find the captured image after the camera
                // returns.
                imgPath = file.getAbsolutePath();
            } catch (IOException e) {
                // If the temp file cannot be created, the capture intent is still launched, but
                // without EXTRA_OUTPUT.
                e.printStackTrace();
            }
        } else if (Code == GALLERY) {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
        }
        // Code is used both to pick the intent and as the request code that onActivityResult later
        // matches.
        startActivityForResult(Intent.createChooser(intent, "Select file"), Code);
    }

    /**
     * Utils.getPath is used only to get a file name. The bytes are read through a content-resolver
     * file descriptor and copied into the cache directory under that name, and the cache path is
     * returned. If no descriptor is returned, the resolved path is returned without a copy.
     */
    private String CreateFile(Uri uri) throws IOException {
        String path = null;
        path = Utils.getPath(activity, uri);
        if (path != null) {
            ParcelFileDescriptor parcelFileDescriptor = activity.getContentResolver().openFileDescriptor(uri, "r", null);
            if (parcelFileDescriptor != null) {
                File file = new File(activity.getCacheDir(), new File(path).getName());
                // Try-with-resources closes the streams and the descriptor even if the transfer
                // throws. transferFrom copies src.size() bytes starting at position 0.
                try (ParcelFileDescriptor pfd = parcelFileDescriptor;
                     FileInputStream fdsInputStream = new FileInputStream(pfd.getFileDescriptor());
                     FileOutputStream out = new FileOutputStream(file)) {
                    FileChannel src = fdsInputStream.getChannel();
                    FileChannel dst = out.getChannel();
                    dst.transferFrom(src, 0, src.size());
                }
                path = file.getAbsolutePath();
                Log.d("TAG", "onActivityResult: " + file.getPath());
            }
            return path;
        }
        return null;
    }

    /**
     * Creates the directory if needed and builds a timestamped .jpg path inside it without
     * creating the file. As a side effect, the path is stored in imgPath.
     */
    private File getFilePath(File externalFilePath) {
        File mediaFile;
        if (!externalFilePath.exists()) {
            externalFilePath.mkdirs();
        }
        final Calendar c = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss");
        String df = dateFormat.format(new Date());

        mediaFile = new File(externalFilePath.getPath(), df + ".jpg");
        imgPath = mediaFile.getPath();
        return mediaFile;
    }

    /**
     * The adapter starts empty. Removal is by path, after which the list is refreshed and hidden
     * if it is now empty. The layout scrolls horizontally.
     */
    private void initRecyclerView() {
        adapter = new CustomerFeedAdapter(activity, new ArrayList<String>());
        binding.recyclerView.setHasFixedSize(false);
        adapter.setRemovePhotoListener(new CustomerFeedAdapter.onRemovePhotoListener() {
            @Override
            public void onRemoveClicked(String name) {
                Utils.appendLog("remove Image: () "+  name);
                adapter.removeItem(name);
                adapter.notifyDataSetChanged();
                checkPhotoCount();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }
}
