/*
 * Shows one order line item passed in the launching intent: its product, address and delivery
 * method, a map marker for its store, and the photos already stored locally for it. The user adds
 * photos from the camera or the gallery, and each result becomes a row in linAttach that holds the
 * image URI text and a description field. Save checks that every row has a description, then
 * uploads all rows in one multipart request. On a "true" result the returned paths and
 * descriptions are added to the image lists and saved as DBOLIPics records, and the rows are
 * cleared. imgPath carries the camera target from showFileChooser to onActivityResult and is kept
 * across recreation in the saved state bundle.
 */
package com.branetix.main;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.activeandroid.query.Select;
import com.branetix.Adapter.OpenImage;
import com.branetix.R;
import com.branetix.database.DBOLIPics;
import com.branetix.database.DBOrderLineItems;
import com.branetix.databinding.ActivityOliDetailsBinding;
import com.branetix.fragment.WorkaroundMapFragment;
import com.branetix.pojo.UploadOliImage;
import com.branetix.utils.RetrofitHelper;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;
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

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class OliDetailsActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {

    private Activity activity;
    private LinearLayoutManager layoutManager;
    private DBOrderLineItems items;
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Path of the file the camera app is asked to write to. getFilePath sets it before the capture
     * intent starts, and onActivityResult reads it back.
     */
    private String imgPath;
    /**
     * Request codes passed to startActivityForResult. showFileChooser also uses them to pick which
     * intent to build, and onActivityResult uses them to tell the results apart.
     */
    private int CAMERA = 1;
    private int GALLERY = 2;
    /**
     * URI of the image from the latest result. When it is null, onActivityResult adds no row.
     */
    private Uri filepath1;
    /**
     * Maps a file to a MediaStore image URI. If a row with the same DATA path exists, its _ID is
     * appended to the external images base, so _ID 42 gives .../images/media/42. Otherwise, if the
     * file exists, a new row is inserted and the URI returned by insert is used. A missing file
     * yields null.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }
    /**
     * Parallel lists: descList entry i describes imageList entry i, and both are handed to
     * OpenImage together.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    private ArrayList<String> descList = new ArrayList<>();
    private OpenImage adapter;
    private StoreUserData storeUserData;

    private ActivityOliDetailsBinding binding;
    private GoogleMap mMap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_oli_details);
        activity = this;
        // Restores the pending camera path, so a capture that returns after the activity was
        // recreated still finds its file.
        if (savedInstanceState != null) {
            imgPath = savedInstanceState.getString("imgPath");
        }
        items = (DBOrderLineItems) getIntent().getSerializableExtra("item");
        storeUserData = new StoreUserData(this);
        // The add-photo and Save listeners are attached only inside this block, so an upload can
        // only start when an item was passed.
        if (items != null) {
            binding.tvProductName.setText(items.product_name);
            binding.tvClientAddress.setText(items.store_address);
            binding.tvDeliveryMethod.setText(items.oli_delivery_method);
            binding.addPic.setOnClickListener(this);
            binding.btnSave.setOnClickListener(this);
            // Save stays hidden until onActivityResult adds the first attachment row.
            binding.btnSave.setVisibility(View.GONE);
            // Loads the stored photos for this line item. A null image or description becomes the
            // text "null" through the + "" concatenation.
            List<DBOLIPics> list = new Select().from(DBOLIPics.class).where("oli_id = ?", items.oli_id).execute();
            for (int i = 0; i < list.size(); i++) {
                imageList.add(list.get(i).image + "");
                descList.add(list.get(i).img_desc + "");
            }
            // The adapter is built only when at least one stored photo exists. Otherwise the files
            // label keeps its layout visibility.
            if (imageList != null && imageList.size() > 0) {
                adapter = new OpenImage(imageList, descList, binding.recyclerView, activity);
                binding.labelFiles.setVisibility(View.VISIBLE);
            }
        }
        binding.layoutToolbar.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getMapAsync calls onMapReady once the map is ready. The touch listener stops the
        // enclosing scroll view from taking the map's drag gestures.
        WorkaroundMapFragment mapFragment = ((WorkaroundMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map));
        ((WorkaroundMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map)).getMapAsync(this);
        mapFragment.setListener(new WorkaroundMapFragment.OnTouchListener() {
            @Override
            public void onTouch() {
                binding.scrollView.requestDisallowInterceptTouchEvent(true);
            }
        });
    }



    /**
     * Serves three views. The add-photo button opens a source dialog, a row's remove icon deletes
     * that row after confirmation, and Save checks the rows before uploading.
     */
    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.addPic) {
            final CharSequence[] options = {"Take Photo", "Choose From Gallery", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(OliDetailsActivity.this);
            builder.setTitle("Select Option");
            builder.setCancelable(false);
            builder.setItems(options, new DialogInterface.OnClickListener() {
                @Override
                public void onClick
                        (DialogInterface dialog, int item) {
                    if (options[item].equals("Take Photo")) {
                        // Without camera permission, both camera and storage write are requested
                        // under code 111. The dialog closes either way.
                        if (Utils.hasPermission(Manifest.permission.CAMERA, activity)) {
                            showFileChooser(CAMERA);
                        } else {
                            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
                        }
                        dialog.dismiss();
                    }
                    if (options[item].equals("Choose From Gallery")) {
                        // Gallery access needs read storage. Request code 222 is answered in
                        // onRequestPermissionsResult, which opens the gallery once the permission
                        // is granted.
                        if (Utils.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, activity))
                            showFileChooser(GALLERY);
                        else {
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                        }
                        dialog.dismiss();
                    } else if (options[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }else if(v.getId() == R.id.imgremoveFile){
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, int which) {
                    // The icon's tag holds its whole row layout, set in onActivityResult, so
                    // removing the tagged view removes the row.
                    View rowView = (View) v.getTag();
                    if (rowView != null) {
                        binding.linAttach
                                .removeView(rowView);
                        binding.linAttach.invalidate();
                    }
                    // Save is hidden again once the last row is removed.
                    int count = binding.linAttach.getChildCount();
                    if (count == 0) {
                        binding.btnSave.setVisibility(View.GONE);
                    }
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            final AlertDialog alertDialog = builder.create();
            alertDialog.setTitle(getString(R.string.confirm_delete));
            alertDialog.setMessage(getString(R.string.confirm_delete_attachment));
            alertDialog.show();
        } else if (v.getId() == R.id.btn_save) {
            // Every row must have a non-blank description before anything is sent. The first empty
            // description stops the save with an alert.
            if (binding.linAttach.getChildCount() <= 0) {
                Utils.showAlert(activity,"No photo to upload.");
                return;
            }
            for (int i = 0; i < binding.linAttach.getChildCount(); i++) {
                EditText et = binding.linAttach.getChildAt(i).findViewById(R.id.edtDesc);
                if (TextUtils.isEmpty(et.getText().toString().trim())) {
                    Utils.showAlert(activity,getString(R.string.alert_empty_desc));
                    return;
                }
            }
            callUploadImages();
        }
    }

    /**
     * Starts a chooser for the camera or the gallery. The select value doubles as the request
     * code, so onActivityResult can tell which one returned.
     */
    private void showFileChooser(int select) {
        Intent intent = new Intent();
        if (select == CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri;
            // The capture target is a timestamped file under Futurity/Image on external storage.
            // getFilePath records its path in imgPath, and FileProvider turns it into a content
            // URI under the package name plus ".provider".
            File capturedFile = new File(Environment.getExternalStorageDirectory(), "/Futurity/Image");
            capturedFile = getFilePath(capturedFile);
            uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", capturedFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else if (select == GALLERY) {
            intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        }
        startActivityForResult(Intent.createChooser(intent,
                "Select file"), select);

    }

    /**
     * Only code 222 and its first grant result are checked. When the permission is granted, the
     * gallery picker opens right away.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 222 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showFileChooser(GALLERY);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera path so that it survives a recreation while the camera app is in front.
        outState.putString("imgPath", imgPath);
    }

    /**
     * Turns a camera or gallery result into one attachment row in linAttach. A camera result maps
     * imgPath to a MediaStore URI, and a gallery result uses the returned data URI.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result, including a cancelled pick, keeps Save shown only while rows are
        // listed.
        if (resultCode == RESULT_OK) {
            Uri selectedUri = data != null ? data.getData() : null;
            // Save is shown early and then re-evaluated below if no image URI is obtained.
            binding.btnSave.setVisibility(View.VISIBLE);
            Uri imageUri = null;
            Uri uri;
            RelativeLayout mainLayout = null;
            if (requestCode == CAMERA) {
                // Cleared first, so a failed capture cannot reuse the URI of an earlier result.
                filepath1 = null;
                try {
                    Log.d("TAG", "onActivityResult: "+imgPath);
                    imageUri = getImageContentUri(activity, new File(imgPath));
                    if (imageUri == null) {
                        Utils.showAlert(this,"Unable to Capture Image");
                    }
                    filepath1 = imageUri;
                    Log.d(TAG,filepath1+"=========");
                    uri = imageUri;
                } catch (Exception e) {
                    // If imgPath is null, new File throws a NullPointerException, which shows the
                    // alert. filepath1 is then still null, so the check below adds no row.
                    uri = selectedUri;
                    if (e instanceof NullPointerException) {
                        Utils.showAlert(this,"Unable to Capture Image");
                    }
                }
            } else if (requestCode == GALLERY) {
                filepath1 = data.getData();
                uri = selectedUri;
            } else {
                uri = selectedUri;
            }
            // Without a URI no row is added, and Save stays visible only while earlier rows
            // remain.
            if (filepath1 == null) {
                binding.btnSave.setVisibility(binding.linAttach.getChildCount() > 0 ? View.VISIBLE : View.GONE);
                return;
            }
            // The size is only logged here and plays no part in the upload.
            Log.d("octopus", "onActivityResult: " + uri + ";;" + getFileSize(uri));
            mainLayout = (RelativeLayout) View.inflate(this, R.layout.custom_attach_file, null);
            View imgremoveFile = mainLayout.findViewById(R.id.imgremoveFile);
            TextView txtFilePath = (TextView) mainLayout.findViewById(R.id.txtFilePath);
            // The row's text holds the URI string, which callUploadImages parses back to locate
            // the file.
            txtFilePath.setText(filepath1.toString());
            // The tag is imageUri, which is set only on the camera path and is null for gallery
            // picks.
            txtFilePath.setTag(imageUri);
            // The remove icon carries its own row, which onClick removes after confirmation.
            imgremoveFile.setTag(mainLayout);
            imgremoveFile.setOnClickListener(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 10, 0, 0);
            binding.linAttach.addView(mainLayout, lp);
            // Posted so the scroll runs after the new row has been laid out.
            binding.scrollView.post(new Runnable() {
                @Override
                public void run() {
                    binding.scrollView.scrollTo(0 , binding.scrollView.getBottom());
                }
            });
            Log.d("octopus", "onActivityResult: getChildCount= " + binding.linAttach.getChildCount());
        } else {
            binding.btnSave.setVisibility(binding.linAttach.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Creates the folder if it is missing, then names the file with the pattern yyyyMMdd'T'HHmmss
     * plus .jpg, so two captures in the same second get the same name. It also stores the path in
     * imgPath as a side effect.
     */
    private File getFilePath(File folder) {
        if (!folder.exists()) {
            folder.mkdirs();
        }
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd'T'HHmmss");
        String timeStamp = sdf.format(new Date());
        File file = new File(folder.getPath(), timeStamp + ".jpg");
        imgPath = file.getPath();
        return file;
    }


    /**
     * Returns the OpenableColumns.SIZE value from the URI's first row as an int. Every exception
     * is caught, so a failed query, missing column or null cursor yields 0. When the resolver
     * returns no cursor, the URI path is tried as a local file through a FileProvider URI.
     */
    public int getFileSize(Uri uri) {
        Cursor returnCursor = null;
        int sizeIndex = 0;
        try {
            returnCursor = getContentResolver().
                    query(uri, null, null, null, null);
            if (returnCursor == null) {
                Log.d("TAG", "getFileSize: " + uri);
                File file = new File(uri.getPath());
                Uri contentUri;
                if (file.exists()) {
                    contentUri = FileProvider.getUriForFile(this, "com.calltek_neptune.provider", file);
                    returnCursor = getContentResolver().
                            query(contentUri, null, null, null, null);
                } else {
                    Log.d(TAG, "File does not exists");
                }
            }
            int columnIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
            returnCursor.moveToFirst();
            sizeIndex = returnCursor.getInt(columnIndex);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (returnCursor != null) {
                returnCursor.close();
            }
        }
        return sizeIndex;
    }

    /**
     * Places a store marker from the item's coordinates when both are present, non-empty and not
     * the text "null". Otherwise the store address is geocoded, and its point is used if one is
     * found. Parse errors are caught, so the map still shows without a marker.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.d(TAG, "onMapReady========");
        mMap = googleMap;
        mMap.getUiSettings().setMapToolbarEnabled(false);
        try {
            int resId = R.drawable.store_green;
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(resId);
            if (items.store_latitude != null && items.store_longitude != null
                    && !items.store_latitude.isEmpty() && !items.store_longitude.isEmpty()
                    && !items.store_latitude.equalsIgnoreCase("null")
                    && !items.store_longitude.equalsIgnoreCase("null")) {
                createMarker(Double.parseDouble(items.store_latitude), Double.parseDouble(items.store_longitude), items.store_name, items.store_address, icon);
            } else {
                LatLng latlng = Utils.getLocationFromAddress(activity, items.store_address);
                if (latlng != null) {
                    Log.d(TAG, "client location from address " + latlng.latitude + "," + latlng.longitude);
                    createMarker(latlng.latitude, latlng.longitude, items.store_name, items.store_address, icon);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The zoom to level 18 uses only the stored coordinates. If they cannot be parsed, the
        // exception is caught and the camera stays where it is.
        mMap.setOnMapLoadedCallback(new com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                try {
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(items.store_latitude), Double.parseDouble(items.store_longitude)), 18.0f));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
    /**
     * Anchor 0.5, 0.5 centres the icon on the point. The store name and address appear in the
     * marker's info window.
     */
    protected Marker createMarker(double latitude, double longitude, String title, String snippet, BitmapDescriptor markerIcon) {
        return mMap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .anchor(0.5f, 0.5f)
                .title(title)
                .snippet(snippet)
                .icon(markerIcon));
    }
    /**
     * Builds one multipart request. IMEI, line item id and shift request id go in as text parts.
     * Then each row i gives a userfile[] file part and an oli_img_description[] part at the same
     * index, so the two arrays stay paired by position.
     */
    private void callUploadImages(){
        if (!Utils.isOnline(activity)){
            Utils.internetAlert(activity);
            return;
        }
        RequestBody requestImei = RequestBody.create(MediaType.parse("text/plain"), storeUserData.getString("USER_IMEI"));
        RequestBody requestOliId = RequestBody.create(MediaType.parse("text/plain"), items.oli_id);
        RequestBody requestShiftRequestId = RequestBody.create(MediaType.parse("text/plain"), items.shift_request_id);
        // Both arrays are sized by the row count, and the loop below fills every slot.
        MultipartBody.Part[] files_upload = new MultipartBody.Part[binding.linAttach.getChildCount()];
        MultipartBody.Part[] imgdescription = new MultipartBody.Part[binding.linAttach.getChildCount()];
        RequestBody requestFile;
        String filepath,desc;
        try {
            for (int i = 0; i < binding.linAttach.getChildCount(); i++) {
                TextView txtFilePath = binding.linAttach.getChildAt(i).findViewById(R.id.txtFilePath);
                filepath=txtFilePath.getText().toString();
                // Utils.getPath resolves the row's URI string to a filesystem path. A missing file
                // stops the whole upload with an alert.
                File file = new File(Utils.getPath(activity, Uri.parse(filepath)));
                Log.d("File", "addWorkOrderNotes: " + filepath + " path:" + file.getPath() + "  tag=>filepath " + filepath);
                if (!file.exists()) {
                    Utils.showAlert(activity,"Error fetching file");
                    return;
                }
                EditText et = binding.linAttach.getChildAt(i).findViewById(R.id.edtDesc);
                 desc = et.getText().toString().trim();
                // The media type of each file part comes from the content resolver's type for the
                // row's URI.
                requestFile = RequestBody.create(MediaType.parse(this.getContentResolver().getType(Uri.parse(filepath))), file);
                files_upload[i] = MultipartBody.Part.createFormData("userfile[]", file.getName(), requestFile);
                imgdescription[i] = MultipartBody.Part.createFormData("oli_img_description[]",desc);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            String exceptionAsString = sw.toString();
            System.err.println(exceptionAsString);
            Log.d("ACtivity", "addWorkOrderNotes: " + sw);
            Utils.showAlert(activity,"Error fetching file");
            return;
        }
        // Progress is shown only once every part is built, and both callbacks dismiss it.
        Utils.showProgress(activity);
        RetrofitHelper helper=new RetrofitHelper();
        helper.callApi(helper.api().upload_oli_images(requestImei,requestOliId, requestShiftRequestId, imgdescription, files_upload), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                if (response.code() == 200) {
                    try {
                        String  output = response.body().string();
                        Log.i(TAG, "onSuccess: " + output);
                        StringReader reader = new StringReader(output);
                        GsonBuilder gsonb = new GsonBuilder();
                        gsonb.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT,
                                Modifier.STATIC);
                        gsonb.serializeNulls();
                        Gson gson = gsonb.create();
                        UploadOliImage fields = gson.fromJson(reader, UploadOliImage.class);
                        // Only a result of "true" clears the rows. Each returned path and
                        // description at the same index is then appended to the lists and saved as
                        // a DBOLIPics record, so onCreate loads it next time.
                        if (fields.getResult().equalsIgnoreCase("true")) {
                            binding.linAttach.removeAllViews();
                            Toast.makeText(activity, "Image uploaded successfully", Toast.LENGTH_SHORT).show();
                            imageList.addAll(fields.getOliFullPathArray());
                            descList.addAll(fields.getOliDisArray());
                            binding.labelFiles.setVisibility(View.VISIBLE);
                            for (int i = 0; i < fields.getOliFullPathArray().size(); i++) {
                                DBOLIPics dbolipics = new DBOLIPics();
                                dbolipics.oli_id = items.oli_id;
                                dbolipics.image = fields.getOliFullPathArray().get(i);
                                dbolipics.img_desc = fields.getOliDisArray().get(i);
                                dbolipics.save();

                            }
                            // A new OpenImage over the grown lists shows the photos just added.
                            adapter = new OpenImage(imageList, descList, binding.recyclerView, activity);
                        }else {
                            // On any other result, the response's file_name field is shown as the
                            // alert text.
                            Utils.showAlert(activity,fields.file_name);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-200 response goes to Utils.serverError with its status code.
                    Utils.serverError(activity,response.code());
                }
            }
            @Override
            public void onError(int error, String errorBody) {
                Utils.dismissProgress();
                Utils.showAlert(activity,"Unable to upload images. Please try again.");
            }
        });
    }

}
