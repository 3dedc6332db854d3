/*
 * Lets a user write text notes or attach a photo for the client named in the launching intent, and
 * lists that client's notes. Each note is saved locally through ActiveAndroid as a DBNotes row
 * flagged for later upload. onCreate preselects the first category and, through
 * refreshSubCategory, its first sub-category; both catId and subCatId must be non-empty before
 * sending or attaching. A photo goes from a chooser dialog to onActivityResult, which copies it
 * into the cache directory (CreateFile), shrinks camera shots (compressImage), checks a 2 MB limit
 * and saves the row (UploadFile). The static file_path carries the image path between these steps,
 * and NotesAdapter shows the image in place of the text for rows that have one.
 */
package com.branetix.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.bumptech.glide.Glide;
import com.branetix.R;
import com.branetix.controls.CTextView;
import com.branetix.database.DBClients;
import com.branetix.database.DBNotes;
import com.branetix.database.DBNotesCat;
import com.branetix.database.DBSubNotesCat;
import com.branetix.databinding.ActivityNotesBinding;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotesActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These request codes double as the item indexes of the CAMERA/GALLERY list, so they must stay
     * in step with the order of image_edit_selection.
     */
    private static final int PICK_FROM_CAMERA = 0;
    private static final int PICK_FROM_FILE = 1;
    private final CharSequence[] image_edit_selection = new CharSequence[]{"CAMERA", "GALLERY"};
    ActivityNotesBinding binding;
    Activity activity;
    List<DBNotesCat> notesCat;
    List<DBSubNotesCat> notesSubCat;
    List<DBNotes> notes;
    /**
     * Being static, the path outlives this activity instance within the process. It is set when
     * the camera is launched and replaced at each step of onActivityResult.
     */
    static String file_path = "";
    List<DBNotes> notesdATA;
    /**
     * An empty catId or subCatId means nothing is selected, and the send and attach checks test
     * exactly that. taskId stays "" unless a non-empty "taskIds" extra is supplied.
     */
    String catId = "", subCatId = "", time = "",taskId ="";
    /**
     * Starts at 0 (PICK_FROM_CAMERA) and is never reset. Pressing OK without choosing an item
     * therefore reuses the last choice, or the camera on first use.
     */
    private static int SELECT_IMAGE_FROM;
    StoreUserData storeUserData;
    private NotesAdapter notesAdapter;
    /**
     * Holds the FileProvider URI handed to the camera, or the URI returned by the gallery;
     * onActivityResult reads it to copy the image.
     */
    private Uri mImageCaptureUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notes);
        activity = this;
        notesCat = new Select().from(DBNotesCat.class).execute();
        // The first adapter shows every note for the client; refreshNotes later swaps in a new
        // adapter rather than updating this list.
        notesdATA = new Select().from(DBNotes.class).where("client_id = ?", getIntent().getStringExtra("clientId")).execute();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setHasFixedSize(true);
        storeUserData = new StoreUserData(activity);
        notesAdapter = new NotesAdapter(notesdATA);
        binding.recyclerView.setAdapter(notesAdapter);
        Log.i("TAG", "onCreate: " + notesCat.size());
        // With no categories, catId stays "" and the send and attach buttons only show an alert.
        if (notesCat != null && notesCat.size() > 0) {
            catId = notesCat.get(0).cat_id;
            binding.btnCat.setText(notesCat.get(0).notes_category);
            refreshSubCategory();
        }
        try {
            // The extra replaces taskId only when present and non-empty; every note saved later
            // carries this value.
            if (getIntent().getStringExtra("taskIds") != null && !getIntent().getStringExtra("taskIds").equals("")){
                taskId = getIntent().getStringExtra("taskIds");
                Log.i("TAG", "onCreate: "+taskId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        binding.btnCat.setOnClickListener(this);
        binding.btnSubCat.setOnClickListener(this);
        binding.btnSend.setOnClickListener(this);
        binding.btnAttachment.setOnClickListener(this);

        // mkdir creates only the last level, under the external storage root.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        if (!file.exists()) {
            file.mkdir();
        }
    }

    /**
     * Selects the first sub-category of catId and reloads the notes. With none, subCatId and its
     * button text are cleared.
     */
    void refreshSubCategory() {

        notesSubCat = new Select().from(DBSubNotesCat.class)
                .where("main_cat_id = ?", catId)
                .execute();

        if (notesSubCat != null && notesSubCat.size() > 0) {
            subCatId = notesSubCat.get(0).sub_cat_id;
            binding.btnSubCat.setText(notesSubCat.get(0).sub_category_name);
            refreshNotes();
        } else {
            subCatId = "";
            binding.btnSubCat.setText("Sub Category");
        }
    }

    /**
     * Reloads the notes by client_id only, so the chosen category and sub-category do not filter
     * the list. It installs a fresh adapter and scrolls to the last position.
     */
    void refreshNotes() {

        notes = new Select().from(DBNotes.class).where("client_id = ?", getIntent().getStringExtra("clientId")).execute();
        if (notes == null) {
            Log.i("TAG", "refreshNotes: notes not found.");
            notes = new ArrayList<>();
        }

        binding.recyclerView.setAdapter(new NotesAdapter(notes));
        binding.recyclerView.scrollToPosition(notes.size() - 1);
    }

    private File getFilePath() throws IOException {
        // The prefix is the current time in yyyyMMdd_HHmmss form plus "_". createTempFile adds a
        // unique part before ".jpg", so two photos in the same second do not collide.
        String imageFileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        // The app's own Pictures directory on external storage; the camera app writes the
        // full-size photo into a file here.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        return image;

    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnCat) {

            PopupMenu popup = new PopupMenu(activity, v);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    binding.btnCat.setText(item.getTitle());
                    // The menu item id is the list index set in the loop below, so it maps
                    // straight back into notesCat. Changing category resets the sub-category to
                    // the new category's first one.
                    catId = notesCat.get(item.getItemId()).cat_id;
                    refreshSubCategory();
                    return true;
                }
            });
            // Each item uses its list position as both id and order, which the click listener
            // relies on.
            int i = 0;
            for (DBNotesCat pojo : notesCat) {
                popup.getMenu().add(1, i, i, pojo.notes_category);

                i++;
            }

            popup.show();
        } else if (v == binding.btnSubCat) {

            PopupMenu popup = new PopupMenu(activity, v);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem item) {

                    Log.i("TAG", "onMenuItemClick: " + item.getItemId());
                    Log.i("TAG", "onMenuItemClick: " + item.getTitle());
                    binding.btnSubCat.setText(item.getTitle());
                    // The id indexes notesSubCat as it stood when the popup was built;
                    // refreshSubCategory replaces that list when the category changes.
                    subCatId = notesSubCat.get(item.getItemId()).sub_cat_id;
                    refreshNotes();
                    return true;
                }
            });
            // Without a sub-category list the popup is never shown.
            if (notesSubCat == null) {
                return;
            }
            int i = 0;
            for (DBSubNotesCat pojo : notesSubCat) {
                popup.getMenu().add(1, i, i, pojo.sub_category_name);

                i++;
            }

            popup.show();
        } else if (v == binding.btnAttachment) {

            // Attaching needs the same category and sub-category as a text note, since the image
            // row stores both ids.
            if (catId.isEmpty()) {
                Utils.showAlert(activity, "Please select category.");
                return;
            }
            if (subCatId.isEmpty()) {
                Utils.showAlert(activity, "Please select sub category.");
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            builder.setTitle("Please Select");

            // -1 preselects nothing. A tap only records the index in SELECT_IMAGE_FROM; nothing
            // happens until OK is pressed.
            builder.setSingleChoiceItems(image_edit_selection, -1, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    SELECT_IMAGE_FROM = item;
                }

            });

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    // 0 opens the camera and 1 the gallery; any other value does nothing.
                    switch (SELECT_IMAGE_FROM) {
                        case PICK_FROM_CAMERA:

                            // The request is made when the camera permission is missing; with
                            // it granted, the camera intent is started.
                            if (!Utils.hasPermission(Manifest.permission.CAMERA, activity)) {
                                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
                                return;
                            }

                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                            // Cleared first so that, if creating the temp file fails, a stale path
                            // from an earlier photo is not reused.
                            file_path = "";

                            try {
                                File file = getFilePath();
                                file_path = file.getAbsolutePath();
                                // The camera writes the full-size photo to this content URI.
                                Uri mImageCaptureUri = FileProvider.getUriForFile(
                                        activity, activity.getApplicationContext().getPackageName() + ".provider",file);
                                // Assign result object
                                NotesActivity.this.mImageCaptureUri = mImageCaptureUri;

                                intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
                                // The photo comes back through onActivityResult under
                                // PICK_FROM_CAMERA; file_path and mImageCaptureUri must already be
                                // set at this point.
                                startActivityForResult(Intent.createChooser(intent, "Take Picture"), PICK_FROM_CAMERA);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            break;
                        case PICK_FROM_FILE:
                            // The picked image's URI is returned in the result intent's data.
                            Intent intent1 = new Intent(Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent1.setType("image/*");
                            startActivityForResult(Intent.createChooser(intent1, "Select File"), PICK_FROM_FILE);
                            break;
                    }

                }
            });
            builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        } else if (v == binding.btnSend) {
            // Checks run in order (category, sub-category, then non-empty text), and the first
            // failure alerts and returns.
            if (catId.isEmpty()) {
                Utils.showAlert(activity, "Please select category.");
                return;
            }
            if (subCatId.isEmpty()) {
                Utils.showAlert(activity, "Please select sub category.");
                return;
            }
            if (Utils.isEmpty(binding.edMessage)) {
                Utils.showAlert(activity, "Please enter notes.");
                return;
            }

            try {
                DBNotes pojo = new DBNotes();
                pojo.add_date = Utils.getCurrentOfflineDate();
                pojo.client_id = getIntent().getStringExtra("clientId");
                pojo.job_id = getIntent().getStringExtra("jobId");
                pojo.note_priority = getIntent().getStringExtra("priority");
                pojo.note_category = catId;
                pojo.assets_name =  storeUserData.getString("USER_FIRST_NAME") + " " + storeUserData.getString("USER_LAST_NAME");
                pojo.sub_category_id = subCatId;
                pojo.notes = binding.edMessage.getText().toString();
                // Severity comes from the chosen sub-category, with a null severity defaulting to
                // "1". If the sub-category row is not found, severity is left unset.
                DBSubNotesCat notesCat = new Select().from(DBSubNotesCat.class).where("sub_cat_id  = ?",subCatId).executeSingle();
                if (notesCat != null){
                    if (notesCat.severity == null){
                        pojo.severity = "1";
                    }else {
                        pojo.severity = notesCat.severity;
                    }
                }
                // The row is saved locally either way. needToUpload marks it for sending, and the
                // connectivity check below only changes the message.
                pojo.needToUpload = true;
                pojo.task_id = taskId;
                pojo.save();

                // The list is reloaded before the input is cleared, so the new note appears at
                // once.
                refreshNotes();

                Utils.appendLog("Notes store DB : "+pojo.toString());

                Utils.hideKB(activity, binding.edMessage);
                binding.edMessage.setText("");
                if (!Utils.isOnline(activity)) {
                    Utils.showAlert(activity,"You don't have internet connection so note will uploaded automatically when internet connection is available");

                }else {
                    Utils.showAlert(activity,"Your remarks have been sent");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


        } else if (v == binding.layoutToolbar.btnBack) {
            finish();
        }
    }

    /**
     * Copies the content behind uri into the cache directory, named after the last segment of the
     * path that Utils.getPath resolves. It returns the copy's absolute path. A null from getPath
     * returns null without copying, and a null descriptor returns the resolved path unchanged. A
     * copy with the same name overwrites the earlier one.
     */
    private String CreateFile(Uri uri) throws IOException {
        String filePath = Utils.getPath(activity, uri);
        if (filePath != null) {

            ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r", null);

            if (parcelFileDescriptor != null) {

                FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                FileChannel src = inputStream.getChannel();

                File file = new File(getCacheDir(), new File(filePath).getName());
                FileOutputStream outputStream = new FileOutputStream(file);
                FileChannel dst = outputStream.getChannel();
                // Copies the whole source, src.size() bytes, starting at position 0 of the new
                // file.
                dst.transferFrom(src, 0, src.size());
                outputStream.close();
                inputStream.close();
                parcelFileDescriptor.close();


                filePath = file.getAbsolutePath();
                Log.d("TAG", "onActivityResult: " + file.getPath());

            }
        }

        return filePath;
    }

    /**
     * Shrinks the image at file_path to fit 612x816 while keeping its aspect ratio, applies the
     * EXIF rotation and writes a quality-70 JPEG under a new cache name. It returns that new path
     * and leaves file_path unchanged.
     */
    public String compressImage() {
        Bitmap scaledBitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();

//      by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
//      you try the use the bitmap here, you will get null.
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(file_path, options);

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

//      max Height and width values of the compressed image is taken as 816x612

        float maxHeight = 816.0f;
        float maxWidth = 612.0f;
        // 0.75 is 612/816. A narrower image is fitted by height, a wider one by width, and one of
        // exactly 0.75 is set to 612x816 directly.
        float imgRatio = (float) actualWidth / actualHeight;

//      width and height values are set maintaining the aspect ratio of the image

        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            // For example, 4000x3000 gives a ratio of 1.33, so height = 612/4000*3000 = 459 and
            // width = 612. A 3000x4000 image has a ratio of exactly 0.75 and becomes 612x816.
            if (imgRatio < 0.75f) {
                actualWidth = (int) ((maxHeight / actualHeight) * actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > 0.75f) {
                actualHeight = (int) ((maxWidth / actualWidth) * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;

            }
        }

//      setting inSampleSize value allows to load a scaled down version of the original image

        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);

//      inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false;

//      this options allow android to claim the bitmap memory if it runs low on memory
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        try {
//          load the bitmap from its path
            bmp = BitmapFactory.decodeFile(file_path, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();

        }
        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }

        // After the sampled decode, outWidth and outHeight hold the decoded bitmap's size, so
        // these ratios stretch that bitmap to exactly the target size. For example, a
        // 600-pixel-wide decode with a 612 target gives ratioX = 1.02.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // The bitmap is drawn with its centre on the target's centre, and the matrix scales about
        // that same point, so the result fills the canvas.
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

//      check the rotation of the image and display it properly
        ExifInterface exif;
        try {
            exif = new ExifInterface(file_path);

            // EXIF values 6, 3 and 8 mean the picture must be turned 90, 180 and 270 degrees. Any
            // other value, including the default 0, leaves the identity matrix.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 3) {
                matrix.postRotate(180);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 8) {
                matrix.postRotate(270);
                Log.d("EXIF", "Exif: " + orientation);
            }
            // A 90 or 270 degree rotation swaps the dimensions; for example, 612x816 becomes
            // 816x612.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                    scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileOutputStream out;
        // Each call gives a fresh name, so earlier compressed files are not overwritten.
        String filename = getFilename();
        try {
            out = new FileOutputStream(filename);

//          write the compressed bitmap at the destination specified by filename.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return filename;

    }

    /**
     * Builds cacheDir/<app_name>/image_<current millis>.jpg, creating the folder and its parents
     * if needed; the file itself is created later by the caller's stream.
     */
    public String getFilename() {
        File file = new File(getCacheDir(), getString(R.string.app_name));
        if (!file.exists()) {
            file.mkdirs();
        }
        String uriSting = (file.getAbsolutePath() + "/" + "image_" + System.currentTimeMillis() + ".jpg");
        return uriSting;

    }

    /**
     * When the resolver gives no cursor, the URI's own path is returned; otherwise the DATA column
     * of the first row is read.
     */
    private String getRealPathFromURI(String contentURI) {
        Uri contentUri = Uri.parse(contentURI);
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(index);
        }
    }

    /**
     * Starts from the smaller of the two rounded size ratios (named halfHeight/halfWidth), then
     * raises the divisor until the sampled pixel count is at most twice the requested count. For
     * example, 3000x4000 against 612x816 gives ratios of 4.90, both rounding to 5; 12,000,000/25 =
     * 480,000, which is below the cap of 998,784, so the result is 5.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
//         Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image already within the request starts at 1; the loop below can still raise it.
        if (height > reqHeight || width > reqWidth) {


            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);


            inSampleSize = Math.min(halfHeight, halfWidth);
        }

        final float totalPixels = width * height;


        final float totalReqPixelsCap = reqWidth * reqHeight * 2;


        // Sampling by n divides the pixel count by n squared, so each step shrinks the estimate
        // quickly.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results go further, so a cancelled capture or pick saves no note.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case PICK_FROM_CAMERA:
                Log.d("TAG", "onActivityResult:1 " + file_path);
                try {
                    // The photo is first copied from the FileProvider URI into the cache, and
                    // compressImage then reads that copy. file_path ends as the compressed file's
                    // path. If the copy throws, compression is skipped and file_path keeps the
                    // temp-file path set at launch.
                    file_path = CreateFile(mImageCaptureUri);
                    file_path = compressImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long bytes = Utils.getFileSize(this, Uri.fromFile(new File(file_path)));
                // The limit is 2,097,152 bytes and only larger files are refused; 3,145,728 bytes,
                // for example, is reported as 3.00 MB.
                if (bytes > 1024 * 1024 * 2) {
                    Log.d("octopus", "onActivityResult: size > 2 MB");
                    Utils.showAlert(this, String.format("The file you are trying to upload is %.2f MB and exceeds the 2 MB attachment limit", (float) (bytes / (1024.0 * 1024.0))));
                } else {
                    Log.d("TAG", "onActivityResult:2 " + file_path);
                    UploadFile();
                    refreshNotes();
                }
                break;

            case PICK_FROM_FILE:
                try {
                    // Gallery images are copied into the cache but not compressed, so their size
                    // is checked on the copy as picked.
                    mImageCaptureUri = data.getData();
                    file_path = CreateFile(mImageCaptureUri);
                    Log.i("TAG", "onActivityResult: " + file_path);
                    // A missing path is turned into an IOException so the catch clears file_path,
                    // and UploadFile then shows the attachment-issue alert.
                    if (file_path == null) {
                        throw new IOException("No path for picked file");
                    }
                    bytes = Utils.getFileSize(this, Uri.fromFile(new File(file_path)));
                    if (bytes > 1024 * 1024 * 2) {
                        Utils.showAlert(this, String.format("The file you are trying to upload is %.2f MB and exceeds the 2 MB attachment limit", (float) (bytes / (1024.0 * 1024.0))));
                        // An oversized pick returns here, before any row is saved.
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    file_path = "";
                }
                UploadFile();
                refreshNotes();
                break;
        }
    }

    /**
     * Saves an image note for the current file_path with the selected category, sub-category and
     * task. The notes text is left unset and severity is copied from the sub-category as it is,
     * with no "1" default. A blank path saves nothing and alerts instead.
     */
    private void UploadFile() {
        Utils.appendLog("NoteActivity -> UploadFile()"+file_path);
        if (file_path.trim().length() > 0) {
            DBNotes pojo = new DBNotes();
            pojo.add_date = Utils.getCurrentOfflineDate();
            pojo.client_id = getIntent().getStringExtra("clientId");
            pojo.job_id = getIntent().getStringExtra("jobId");
            pojo.note_priority = getIntent().getStringExtra("priority");
            pojo.note_category = catId;
            pojo.sub_category_id = subCatId;
            pojo.file_path = file_path;
            pojo.assets_name = storeUserData.getString("USER_FIRST_NAME") + " " + storeUserData.getString("USER_LAST_NAME");
            DBSubNotesCat notesCat = new Select().from(DBSubNotesCat.class).where("sub_cat_id  = ?",subCatId).executeSingle();
            if (notesCat != null){
                pojo.severity = notesCat.severity;
            }
            // As with text notes, the row is stored locally and marked for upload whatever the
            // connectivity; only the alert text differs.
            pojo.needToUpload = true;
            pojo.task_id = taskId;
            pojo.save();
            Log.d("TAG", "UploadFile: " + pojo.toString());
            Utils.appendLog("Notes ==> "+pojo.toString());
            if (!Utils.isOnline(activity)) {
                Utils.showAlert(activity,"You don't have internet connection so note will uploaded automatically when internet connection is available");

            }else {
                Utils.showAlert(activity,"Your remarks have been sent");
            }

        } else
            Utils.showAlert(activity, "Issue in file attachment so please try again");
    }





    /**
     * Keeps the list reference it is given. refreshNotes replaces the whole adapter instead of
     * notifying this one.
     */
    class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.MyViewHolder> {

        private List<DBNotes> list;

        public NotesAdapter(List<DBNotes> horizontalList) {
            this.list = horizontalList;
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_notes, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            DBNotes pojo = list.get(position);

            // Looks up the client row by client_id on every bind, to show its name.
            DBClients clients = new Select().from(DBClients.class).where("client_id = ?",pojo.client_id).executeSingle();

            holder.tvNotes.setText(Html.fromHtml("<b>Note: </b>" + pojo.notes));
            holder.tvAssetName.setText(Html.fromHtml("<b>Field Engineer Name: </b>" + pojo.assets_name));
            holder.tvClientName.setText(Html.fromHtml("<b>Client Name: </b>" + clients.client_name));
            holder.tvAddDate.setText(Html.fromHtml(getString(R.string.str_bold_date_time) + Utils.getLocalDate(pojo.add_date, "MMM dd, HH:mm:ss")));
            holder.tvCategory.setVisibility(View.GONE);
            holder.tvSubCategory.setVisibility(View.GONE);
            // A null priority is shown as "-"; this sets the field on the loaded object without
            // saving it.
            if (pojo.note_priority == null){
                pojo.note_priority = "-";
            }
            holder.tvSeverity.setText(Html.fromHtml("<b>Priority: </b>" + pojo.note_priority));
            holder.tvNotes.setText(Html.fromHtml("<b>Note: </b>" + pojo.notes));
            Log.i("TAG", "onBindViewHolder:pojo.path " + pojo.path);
            // Image rows load the local file with Glide and hide the text; other rows do the
            // reverse. Both branches set both visibilities because holders are recycled between
            // rows.
            if (pojo.file_path != null) {
                Glide.with(activity).load(Uri.fromFile(new File(pojo.file_path))).into(holder.image);
                holder.image.setVisibility(View.VISIBLE);
                holder.tvNotes.setVisibility(View.GONE);
            } else {
                holder.image.setVisibility(View.GONE);
                holder.tvNotes.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        /**
         * Looks up the row_notes views once per holder so binding only fills them in.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            CTextView tvAssetName,tvNotes,tvAddDate,tvSeverity,tvClientName,tvCategory,tvSubCategory;
            ImageView image;

            public MyViewHolder(View view) {
                super(view);
                tvAssetName = view.findViewById(R.id.tv_asset_name);
                tvClientName = view.findViewById(R.id.tv_client_name);
                tvNotes = view.findViewById(R.id.tv_notes);
                tvAddDate = view.findViewById(R.id.tv_date_time);
                tvSeverity = view.findViewById(R.id.tv_severity);
                tvCategory = view.findViewById(R.id.tv_category);
                tvSubCategory = view.findViewById(R.id.tv_sub_category);
                image = view.findViewById(R.id.image);
            }
        }


    }
}
