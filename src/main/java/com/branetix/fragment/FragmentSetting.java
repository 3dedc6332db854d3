/*
 * Runs the settings screen, where a technician edits the stored profile, picks a profile photo,
 * chooses a network mode and logs out. The form is filled from StoreUserData, and saving sends
 * changes to the server before the same keys are written back locally. A photo taken with the
 * camera or picked from the gallery is copied into the cache directory, checked against a size
 * limit, compressed and previewed. Its final path is kept in filepath1; an empty value means no
 * new photo, so saving skips the image upload. Logout clears stored preferences and local tables,
 * cancels a pending alarm and restarts at the splash screen.
 */
package com.branetix.fragment;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.activeandroid.query.Delete;
import com.bumptech.glide.Glide;
import com.branetix.R;
import com.branetix.controls.CTextView;
import com.branetix.database.DBAlarms;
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
import com.branetix.database.DBUploadClockStatus;
import com.branetix.database.DBUploadMedication;
import com.branetix.database.DBWOPhotos;
import com.branetix.database.DBWorkOrderStatus;
import com.branetix.databinding.FragmentSettingBinding;
import com.branetix.main.SplashActivity;
import com.branetix.receiver.NotificationReceiver;
import com.branetix.utils.RetrofitHelper;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;
import com.google.gson.JsonSyntaxException;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;

import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.assets.filter.basic.FilterPackBasic;
import ly.img.android.pesdk.assets.font.basic.FontPackBasic;
import ly.img.android.pesdk.assets.frame.basic.FramePackBasic;
import ly.img.android.pesdk.assets.overlay.basic.OverlayPackBasic;
import ly.img.android.pesdk.assets.sticker.emoticons.StickerPackEmoticons;
import ly.img.android.pesdk.assets.sticker.shapes.StickerPackShapes;
import ly.img.android.pesdk.backend.model.EditorSDKResult;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.model.state.UiConfigFilter;
import ly.img.android.pesdk.ui.model.state.UiConfigFrame;
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay;
import ly.img.android.pesdk.ui.model.state.UiConfigSticker;
import ly.img.android.pesdk.ui.model.state.UiConfigText;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FragmentSetting extends Fragment {

    /**
     * Request codes that onActivityResult uses to tell camera, gallery and photo-editor results
     * apart; each must stay distinct.
     */
    private static int CAMERA = 1;
    private static int GALLERY = 2;
    private static int PESDK_RESULT = 15;
    /**
     * Host activity, captured in onCreateView and used as the Context for dialogs, Glide, content
     * resolution and network helpers throughout.
     */
    Activity activity;
    StoreUserData storeUserData;
    FragmentSettingBinding binding;
    /**
     * Path of the most recently processed profile image. openCamera sets it to the capture target
     * and openEditor replaces it with the compressed copy. It is reset to "" when processing
     * throws an IOException, and upload_profile reads it to decide whether an image upload is
     * needed.
     */
    private String filepath1 = "";
    /**
     * Content URI handed to the camera app for the capture; here it is only logged after the
     * result.
     */
    private Uri imgPath;
    // The maximum size allowed for selected images.
    private static final long MiB = 1024 * 1024 * 30;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding is inflated first because every following step reads or wires a view through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        activity = getActivity();
        storeUserData = new StoreUserData(activity);

        // Each field is filled from the keys that callApi writes after a successful save, so the
        // form shows the last accepted profile.
        binding.edCompanyCode.setText(storeUserData.getString("USER_COMPANY_CODE"));
        binding.edEmailAddress.setText(storeUserData.getString("USER_EMAIL"));

        binding.edFirstName.setText(storeUserData.getString("USER_FIRST_NAME"));
        binding.edLastName.setText(storeUserData.getString("USER_LAST_NAME"));
        binding.edMobileNumber.setText(storeUserData.getString("USER_MOBILE"));

        binding.cbShowMap.setChecked(storeUserData.getBoolean("SHOW_MAP"));
        // The switch starts from the stored AIR_STATUS, so a save keeps that value unless the
        // user changes it during this visit.
        binding.airSwitchCompat.setChecked("1".equals(storeUserData.getString("AIR_STATUS")));

        // SHOW_MAP is saved at once on every toggle, unlike the other fields, which are stored
        // only after the server accepts a save.
        binding.cbShowMap.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                storeUserData.setBoolean("SHOW_MAP",isChecked);
            }
        });

        // NETWORK_MODE holds the id of the menu item chosen in the popup below: 0 for cellular
        // plus Wi-Fi, 1 for Wi-Fi only. Any stored value other than 0 shows the Wi-Fi-only label.
        if (storeUserData.getInt("NETWORK_MODE") == 0) {
            binding.btnNetwork.setText(R.string.str_cellular_wifi);
        } else {
            binding.btnNetwork.setText(R.string.str_wifi_only);
        }

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and only the first failure is reported; for example, an
                // empty mobile number and a bad email together show only the mobile-number alert.
                // The online check comes last, so no request is made offline.
                if (Utils.isEmpty(binding.edMobileNumber)) {
                    Utils.showAlert(activity, "Please enter mobile number.");
                } else if (Utils.isEmpty(binding.edFirstName)) {
                    Utils.showAlert(activity, "Please enter first name.");
                } else if (Utils.isEmpty(binding.edLastName)) {
                    Utils.showAlert(activity, "Please enter last name.");
                } else if (Utils.isEmpty(binding.edCompanyCode)) {
                    Utils.showAlert(activity, "Please enter company code.");
                } else if (!Utils.isValidEmail(binding.edEmailAddress)) {
                    Utils.showAlert(activity, "Please enter valid email address.");
                } else if (!Utils.isOnline(activity)) {
                    Utils.internetAlert(activity);
                } else {
                    upload_profile();
                }
            }
        });

        binding.btnNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(activity, view);

                // The item id becomes the stored NETWORK_MODE, so the ids given to the two menu
                // entries below must match the values checked when the screen opens.
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        Log.i("TAG", "onMenuItemClick: " + item.getItemId());
                        binding.btnNetwork.setText(item.getTitle());
                        storeUserData.setInt("NETWORK_MODE", item.getItemId());

                        return true;
                    }
                });

                // Group 1 and order 1 and 2 keep cellular plus Wi-Fi above Wi-Fi only; the second
                // argument is the item id written to NETWORK_MODE.
                popup.getMenu().add(1, 0, 1, R.string.str_cellular_wifi);
                popup.getMenu().add(1, 1, 2, R.string.str_wifi_only);
                popup.show();
            }
        });


        binding.btnReTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelectionOption();
            }
        });

        binding.btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked before the confirmation dialog, and logout() checks it
                // again because the connection may drop while the dialog is open.
                if (Utils.isOnline(activity)) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                    alertDialog.setMessage(R.string.logout_confirmation_msg).setPositiveButton(getString(R.string.str_yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            logout();
                        }
                    }).setNegativeButton(getString(R.string.str_no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                } else {
                    Utils.internetAlert(activity);
                }
            }
        });


        // TECH_PROFILE holds the file name returned by the image upload and is passed to Glide as
        // is; an empty value leaves the preview unchanged.
        String files = storeUserData.getString("TECH_PROFILE");
        if (files.length() > 0) {
            Glide.with(activity).load(files).asBitmap().into(binding.imgPreview);
        }
        return binding.getRoot();
    }

    private void showFileSizeLimitDialog() {
        // Title, message and a single OK button that only dismisses; the dialog is shown when a
        // chosen or edited image exceeds the size limit.
        new AlertDialog.Builder(activity).setTitle(R.string.app_name).setMessage(R.string.string_attchment_limit).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    private void imageSelectionOption() {
        // Options are matched by their label text rather than by index, so the labels compared in
        // the click handler must match the strings used here.
        final CharSequence[] options = {getString(R.string.option_camera), getString(R.string.gallery), getString(R.string.option_cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select Option");
        // Not cancelable, so the dialog closes only through one of the listed options.
        builder.setCancelable(false);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (options[which].equals(getString(R.string.option_camera))) {
                    openCamera();
                    dialog.dismiss();
                } else if (options[which].equals(getString(R.string.gallery))) {
                    openGallery();
                    dialog.dismiss();
                } else if (options[which].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.create().show();
    }

    private File getFilePath() throws IOException {
        // The timestamp plus "_" forms the file name prefix. createTempFile adds random characters
        // and ".jpg", so two captures within the same second still get separate files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp + "_";
        File mFile = null;
        // Files go in the app-specific Pictures directory on external storage, which is the
        // location the FileProvider URI in openCamera has to cover.
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        mFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        return mFile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving filepath1 and the preview as they were.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = null;
            // The gallery returns its URI in the result Intent, while the camera with EXTRA_OUTPUT
            // may return no data. uri is therefore filled only when present.
            if (data != null && data.getData() != null) {
                uri = data.getData();
            }
            // For the camera, the image is read from the path saved in filepath1 before the
            // capture started, not from the result Intent.
            if (requestCode == CAMERA) {
                try {
                    openEditor(Uri.fromFile(new File(filepath1)));
                    Log.d("TAG", "onActivityResult: " + imgPath);
                } catch (Exception e) {
                    // Only a NullPointerException produces a message; other exceptions from
                    // processing are caught and dropped silently.
                    if (e instanceof NullPointerException) {
                        Utils.showAlert(activity, "Unable to Capture Image");
                    }
                }
            } else if (requestCode == GALLERY) {
                try {
                    // If the gallery returned no Intent, data.getData() throws a
                    // NullPointerException, which the catch below turns into the "Unable to Select
                    // Image" alert.
                    openEditor(data.getData());
                    Log.d("TAG", "onActivityResult: " + uri);
                } catch (Exception e) {
                    if (e instanceof NullPointerException) {
                        Utils.showAlert(activity, "Unable to Select Image");
                    }
                }
            } else if (requestCode == PESDK_RESULT) {
                EditorSDKResult sdkResult = new EditorSDKResult(data);
                // The source image is located here
                Log.i("PESDK", "Source image is located here " + sdkResult.getSourceUri());
                // The result image is located here
                Log.i("PESDK", "Result image is located here " + sdkResult.getResultUri());
                try {
                    // The editor's result URI goes through the same copy, size check and
                    // compression steps that openEditor performs, then is previewed with a
                    // launcher-icon placeholder.
                    filepath1 = CreateFile(sdkResult.getResultUri());
                    File file1 = new File(filepath1);
                    long imageSize = file1.length();
                    if (imageSize > MiB) {
                        Log.d("File", "onActivityResult: size > 20 MB");
                        showFileSizeLimitDialog();
                        return;
                    }
                    // The extension is taken from the last dot onward and compared in lower case.
                    // ".PNG" gives PNG, ".jpg" or ".jpeg" gives JPEG, and anything else, such as
                    // ".webp" or ".heic", is compressed as WEBP.
                    String extension = filepath1.substring(filepath1.lastIndexOf("."));
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.WEBP;
                    if (extension.toLowerCase().equals(".png"))
                        format = Bitmap.CompressFormat.PNG;
                    else if (extension.toLowerCase().equals(".jpg") || extension.toLowerCase().equals(".jpeg")) {
                        format = Bitmap.CompressFormat.JPEG;
                    }
                    // Compressed output goes to a "compressed" subfolder of the cache, so it is
                    // kept apart from the uncompressed copy that CreateFile writes to the cache
                    // root.
                    File mFile = new File(activity.getCacheDir(), "compressed");
                    filepath1 = new Compressor(activity).setCompressFormat(format).setDestinationDirectoryPath(mFile.getPath()).compressToFile(new File(filepath1)).getPath();
                    Log.d("image file path is===", filepath1);
                    if (filepath1 != "") {
                        Glide.with(activity).load(new File(filepath1)).asBitmap().fitCenter().placeholder(R.mipmap.ic_launcher).centerCrop().into(binding.imgPreview);
                    } else {
                        // When no path is available, the launcher icon is shown instead of an
                        // image.
                        Glide.with(activity).load(R.mipmap.ic_launcher).fitCenter().into(binding.imgPreview);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a photo editor configuration with the basic filter, font, frame and overlay packs and
     * the emoticon and shape sticker categories.
     */
    private SettingsList createPesdkSettingsList() {
        PhotoEditorSettingsList settingsList = new PhotoEditorSettingsList();
        settingsList.getSettingsModel(UiConfigFilter.class).setFilterList(FilterPackBasic.getFilterPack());
        settingsList.getSettingsModel(UiConfigText.class).setFontList(FontPackBasic.getFontPack());
        settingsList.getSettingsModel(UiConfigFrame.class).setFrameList(FramePackBasic.getFramePack());
        settingsList.getSettingsModel(UiConfigOverlay.class).setOverlayList(OverlayPackBasic.getOverlayPack());
        settingsList.getSettingsModel(UiConfigSticker.class).setStickerLists(StickerPackEmoticons.getStickerCategory(), StickerPackShapes.getStickerCategory());
        return settingsList;
    }

    private void openEditor(Uri uri) {
        try {
            // The URI is first copied to a readable file by CreateFile. If that yields null, new
            // File(null) throws a NullPointerException, which reaches the catch in
            // onActivityResult rather than the IOException handler here.
            File file1 = new File(CreateFile(uri));
            filepath1 = file1.getPath();
            long imageSize = file1.length();
            // Oversized images return before compression, and filepath1 still points at the
            // uncompressed cache copy.
            if (imageSize > MiB) {
                Log.d("File", "onActivityResult: size > 20 MB");
                showFileSizeLimitDialog();
                return;
            }
            String extension = filepath1.substring(filepath1.lastIndexOf("."));
            Bitmap.CompressFormat format = Bitmap.CompressFormat.WEBP;
            if (extension.toLowerCase().equals(".png"))
                format = Bitmap.CompressFormat.PNG;
            else if (extension.toLowerCase().equals(".jpg") || extension.toLowerCase().equals(".jpeg")) {
                format = Bitmap.CompressFormat.JPEG;
            }
            File mFile = new File(activity.getCacheDir(), "compressed");
            // filepath1 ends up holding the compressed file's path, which is what upload_profile
            // later sends.
            filepath1 = new Compressor(activity).setCompressFormat(format).setDestinationDirectoryPath(mFile.getPath()).compressToFile(new File(filepath1)).getPath();

            Glide.with(activity).load(new File(filepath1)).asBitmap().into(binding.imgPreview);
        } catch (IOException e) {
            e.printStackTrace();
            // Clearing the path on failure makes a later save skip the image upload instead of
            // sending a missing or partial file.
            filepath1 = "";
            Utils.showAlert(activity, "Unable to process image");
        }
    }

    // Copies the selected image into the cache directory and returns the copy's path.
    private String CreateFile(Uri uri) throws IOException {
        String file_path;
        // Utils.getPath resolves the URI to a file path. A null result skips the copy and is
        // returned as is, and a null descriptor returns the resolved path without copying.
        file_path = Utils.getPath(activity, uri);
        if (file_path != null) {
            ParcelFileDescriptor mInputPFD = activity.getContentResolver().openFileDescriptor(uri, "r", null);
            if (mInputPFD != null) {
                // Both the descriptor and the input stream are in the try-with-resources header,
                // so both close even if the copy throws.
                try (ParcelFileDescriptor pfd = mInputPFD;
                     FileInputStream fis = new FileInputStream(pfd.getFileDescriptor())) {
                    FileChannel src = fis.getChannel();
                    // The copy keeps the source file's name, so picking a file with the same name
                    // again overwrites the earlier cache copy.
                    String fileName = new File(file_path).getName();
                    File mediaFile = new File(activity.getCacheDir(), fileName);
                    try (FileOutputStream fos = new FileOutputStream(mediaFile)) {
                        FileChannel dest = fos.getChannel();
                        // transferFrom copies src.size() bytes starting at position 0 into the new
                        // file in a single channel call.
                        dest.transferFrom(src, 0, src.size());
                    }
                    file_path = mediaFile.getAbsolutePath();
                    Log.d("TAG", "onActivityResult: " + mediaFile.getPath());
                }
            }
        }
        return file_path;
    }

    private void openCamera() {
        // Only the camera permission is checked here, but both camera and storage permissions are
        // requested with code 111. This branch only asks; the capture is not started.
        if (!Utils.hasPermission("android.permission.CAMERA", activity)) {
            requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 111);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File mFile = null;
            // Cleared first so that, if creating the temp file fails, the camera result does not
            // reuse an older path.
            filepath1 = "";
            try {
                mFile = getFilePath();
                // The authority is the package name plus ".provider", which must match the
                // FileProvider declared in the manifest for getUriForFile to accept it.
                Uri photoURI = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", mFile);
                imgPath = photoURI;
                filepath1 = mFile.getAbsolutePath();
                // EXTRA_OUTPUT makes the camera app write the full image to this URI; the CAMERA
                // branch of onActivityResult reads it back through filepath1.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(Intent.createChooser(intent, "Take Picture"), CAMERA);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void openGallery() {
        // Gallery access is gated on the storage permission and, like openCamera, only requests
        // permissions when it is missing.
        if (!Utils.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE", activity)) {
            requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 111);
        } else {
            Intent intent_img = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // setType after the data URI limits the picker to images.
            intent_img.setType("image/*");
            startActivityForResult(Intent.createChooser(intent_img, "Select Picture"), GALLERY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the title in the host activity's layout, so the host must contain a tv_title view
        // of type CTextView.
        CTextView tv_title = activity.findViewById(R.id.tv_title);
        tv_title.setText("Settings");
    }

    private void callApi() {
        Utils.showProgress(activity);
        RetrofitHelper helper = new RetrofitHelper();
        // Sends the IMEI, the edited names, company code, mobile number and email, the platform
        // "android", the FCM token and the air switch as "1" or "0", in the order the API method
        // takes them.
        Call<ResponseBody> call = helper.api().firstname_insert(storeUserData.getString("USER_IMEI"), binding.edFirstName.getText().toString(), binding.edLastName.getText().toString(), binding.edCompanyCode.getText().toString(), binding.edMobileNumber.getText().toString(), binding.edEmailAddress.getText().toString(), "android", storeUserData.getString("USER_FCM"), (binding.airSwitchCompat.isChecked()?"1":"0"));
        helper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> scanner_login_response) {
                Utils.dismissProgress();
                try {
                    String resp = scanner_login_response.body().string();
                    Log.i("TAG", "onSuccess: " + resp);
                    JSONObject json = new JSONObject(resp);

                    // Local values are written only after the server reports result true, so a
                    // rejected save leaves the stored profile unchanged.
                    if (json.getBoolean("result")) {
                        storeUserData.setString("USER_COMPANY_CODE", binding.edCompanyCode.getText().toString());
                        storeUserData.setString("USER_EMAIL", binding.edEmailAddress.getText().toString());
                        storeUserData.setString("USER_FIRST_NAME", binding.edFirstName.getText().toString());
                        storeUserData.setString("USER_LAST_NAME", binding.edLastName.getText().toString());
                        storeUserData.setString("USER_MOBILE", binding.edMobileNumber.getText().toString());
                        storeUserData.setString("AIR_STATUS", (binding.airSwitchCompat.isChecked()?"1":"0"));

                        Utils.showAlert(activity, "Your account updated successfully.", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // With air enabled, an SMS_NUMBER that is empty or the text "null"
                                // triggers a second alert before going back. Either way, closing
                                // the alert leaves the screen through onBackPressed.
                                if( binding.airSwitchCompat.isChecked() && (storeUserData.getString("SMS_NUMBER").length()==0 || storeUserData.getString("SMS_NUMBER").equals("null"))) {

                                    Utils.showAlert(activity, "Please contact administrator for your twilio account details.", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            activity.onBackPressed();
                                        }
                                    });
                                }
                                else {
                                    activity.onBackPressed();
                                }
                            }
                        });

                    } else {
                        // A result of false shows the server's msg field as a toast and keeps the
                        // user on the form.
                        Toast.makeText(activity, json.getString("msg"), Toast.LENGTH_SHORT).show();
                    }

                } catch (IOException | NullPointerException | JsonSyntaxException | JSONException e) {
                    e.printStackTrace();
                    // Covers a missing body, unreadable body and malformed JSON; the progress
                    // indicator was already dismissed above.
                    Utils.showAlert(activity, "Unable to update account. Please try again.");
                }
            }

            @Override
            public void onError(int error_code, String msg) {
                Utils.dismissProgress();
            }
        });
    }

    private void upload_profile() {
        // With no processed image, only the profile fields are sent.
        if (filepath1.length() == 0) {
            callApi();
            return;
        }
        Utils.showProgress(activity);
        RetrofitHelper rh = new RetrofitHelper();
        // Multipart form with a plain-text tech_id part and a tech_image file part. The file part
        // is labelled image/jpeg whatever format the compressor produced.
        RequestBody tech_id = RequestBody.create(MediaType.parse("text/plain"), storeUserData.getString("tech_id"));

        RequestBody technician = RequestBody.create(MediaType.parse("image/jpeg"), new File(filepath1));
        MultipartBody.Part image = MultipartBody.Part.createFormData("tech_image", new File(filepath1).getName(), technician);
        Call<ResponseBody> call = rh.api().add_tech_profile(tech_id, image);
        rh.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> picresponse) {
                // Progress is dismissed here and shown again by callApi, so the image upload and
                // the profile update appear as two separate waits.
                Utils.dismissProgress();
                try {
                    String respProfile = picresponse.body().string();
                    Log.i("TAG", "onSuccess: " + respProfile);
                    JSONObject json = new JSONObject(respProfile);
                    if (json.getBoolean("result")) {
                        // The returned file_name is stored before the profile request. The new
                        // photo path is kept even if the following profile update fails.
                        String path = json.getString("file_name");
                        storeUserData.setString("TECH_PROFILE", path);
                        callApi();
                    } else {
                        Toast.makeText(activity, json.getString("msg"), Toast.LENGTH_SHORT).show();
                    }

                } catch (IOException | NullPointerException | JsonSyntaxException | JSONException e) {
                    e.printStackTrace();
                    Utils.showAlert(activity, "Unable to update account. Please try again.");
                }
            }

            @Override
            public void onError(int error_code, String msg) {
                Utils.dismissProgress();
            }
        });
    }

    private void logout() {
        // Checked again here because the connection may have changed while the confirmation dialog
        // was open.
        if (Utils.isOnline(activity)) {
            Utils.showProgress(activity);
            RetrofitHelper helper = new RetrofitHelper();
            // Sends the stored IMEI together with the constant "5" that the logout API call
            // expects.
            Call<ResponseBody> call = helper.api().logout(storeUserData.getString("USER_IMEI"), "5");
            helper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
                @Override
                public void onSuccess(Response<ResponseBody> scanner_login_response) {
                    Utils.dismissProgress();
                    try {
                        String resp = scanner_login_response.body().string();
                        Log.i("TAG", "onSuccess: " + resp);
                        JSONObject json = new JSONObject(resp);

                        if (json.getBoolean("result")) {
                            // Local cleanup runs only when the server accepts the logout; on a
                            // false result or a parse error the user stays signed in with all data
                            // kept.
                            storeUserData.clearData(activity);

                            // Each Delete removes every row of its table, so the next sign-in
                            // starts from an empty local database.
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
                            Utils.appendLog("deleted database for reactivation.");


                            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                            Intent updateServiceIntent = new Intent(activity, NotificationReceiver.class);
                            // Built with request code 0 and no flags. AlarmManager.cancel removes
                            // any alarm whose PendingIntent matches this one by action, component
                            // and request code.
                            PendingIntent pendingUpdateIntent = PendingIntent.getService(activity, 0, updateServiceIntent, 0);
                            // Cancel alarms
                            try {
                                alarmManager.cancel(pendingUpdateIntent);
                                Utils.appendLog("cancelled all alarms.");
                            } catch (Exception e) {
                                // A failure to cancel is only logged, so logout still proceeds to
                                // the splash screen.
                                Utils.appendLog("AlarmManager update was not canceled. " + e.toString());
                            }

                            // CLEAR_TASK together with NEW_TASK empties the back stack, so Back
                            // cannot return to screens from the signed-out session.
                            startActivity(new Intent(activity, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

                        } else {
                            // A refused logout shows the server's msg field as a toast and leaves
                            // the local data untouched.
                            Toast.makeText(activity, json.getString("msg"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (IOException | NullPointerException | JsonSyntaxException | JSONException e) {
                        // Parse failures are only printed; the progress indicator is already
                        // dismissed and the user stays on this screen.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int error_code, String msg) {
                    // Network errors only dismiss the progress indicator, with no message to the
                    // user.
                    Utils.dismissProgress();
                }
            });
        } else {
            Utils.internetAlert(activity);
        }
    }
}
