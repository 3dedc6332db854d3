/*
 * Collects one checklist item's response (an attachment, a comment and a status) and either sends
 * it to the server or stores it locally when the device is offline. onCreate reads the item and
 * job id from the launching intent and shows or hides each input section from the item's flags.
 * The current attachment path is kept in filepath1, which the camera, gallery, photo editor and
 * file picker callbacks all write and submit reads. Images go from capture or gallery into the
 * editor, then are copied into the cache, size-checked and compressed; documents arrive through
 * the file picker's onFilesChosen. After a successful send or a local save, the activity either
 * finishes with RESULT_OK or clears the form for another entry, depending on which submit button
 * was pressed.
 */
package com.branetix.Checklist;

import android.Manifest;
import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.branetix.R;
import com.branetix.database.DBCheckListData;
import com.branetix.database.DBCheckListDataPending;
import com.branetix.utils.AppPreferences;
import com.branetix.utils.RetrofitHelper;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;
import com.kbeanie.multipicker.api.FilePicker;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.channels.FileChannel;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeoutException;

import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.assets.filter.basic.FilterPackBasic;
import ly.img.android.pesdk.assets.font.basic.FontPackBasic;
import ly.img.android.pesdk.assets.frame.basic.FramePackBasic;
import ly.img.android.pesdk.assets.overlay.basic.OverlayPackBasic;
import ly.img.android.pesdk.assets.sticker.emoticons.StickerPackEmoticons;
import ly.img.android.pesdk.assets.sticker.shapes.StickerPackShapes;
import ly.img.android.pesdk.backend.model.EditorSDKResult;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.activity.EditorBuilder;
import ly.img.android.pesdk.ui.model.state.UiConfigFilter;
import ly.img.android.pesdk.ui.model.state.UiConfigFrame;
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay;
import ly.img.android.pesdk.ui.model.state.UiConfigSticker;
import ly.img.android.pesdk.ui.model.state.UiConfigText;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCommentActivity extends AppCompatActivity implements View.OnClickListener, FilePickerCallback
{
    private Activity activity;
    /**
     * Size cap in bytes for the edited image: 1024 * 1024 * 30 = 31,457,280. onActivityResult
     * compares the cache copy against it before compression, so a 31,457,281-byte copy is
     * rejected.
     */
    private static final long MiB = 1024L * 1024L * 30L;
    /**
     * Request codes that onActivityResult matches on. DOC is also reused as a permission request
     * code in opendocument and browseDocuments.
     */
    private static int CAMERA = 1, GALLERY = 2, DOC = 3, PESDK_RESULT = 15;
    /**
     * Rebuilt by getFilePicker for every document pick. It has to survive until the result
     * returns, because onActivityResult hands request 7555 results to it through submit.
     */
    private FilePicker filePicker;

    private TextView txtCheckList,txtStatus,txtDoc;
    private EditText edtComment;
    private ImageView img_doc_delete;
    private View layAttachment, layComment, layStatus;
    private ImageView imgPreview;
    RelativeLayout ly_document;
    /**
     * Checklist item from the "checklist" extra. onCreate dereferences it and its show-field flags
     * without a null check, so callers must always supply it.
     */
    private ChecklistItemPojo.Result datum;
    /**
     * filepath1 holds the current attachment path, and an empty string means no attachment. submit
     * rejects an empty value while the attachment section is on screen.
     */
    private String jobId = "", filepath1 = "";
    /**
     * Content URI given to the camera as EXTRA_OUTPUT. The CAMERA result is read back from here
     * because the camera writes the photo to this URI.
     */
    private Uri imgPath;
    /**
     * Set by the two submit buttons before submit runs. When the success dialog is dismissed, true
     * resets the form and false finishes the activity.
     */
    private boolean isSubmitAnother = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checklist_details);

        Intent intent = getIntent();
        // checklist.
        datum = (ChecklistItemPojo.Result) intent.getSerializableExtra("checklist");
        // job Id.
        jobId = intent.getStringExtra("jobId");

        txtCheckList = findViewById(R.id.txtCheckList);
        txtStatus = findViewById(R.id.txtStatus);
        edtComment = findViewById(R.id.edtComment);
        layComment = findViewById(R.id.layComment);
        layStatus = findViewById(R.id.layStatus);
        imgPreview = findViewById(R.id.imgPreview);
        layAttachment = findViewById(R.id.layAttachment);
        ly_document=findViewById(R.id.ly_document);
        img_doc_delete=findViewById(R.id.img_doc_delete);
        txtDoc=findViewById(R.id.txtDoc);

        this.activity = this;

        // The status label is derived from the stored status code through
        // Utils.getCheckListStatus. submit later passes the displayed text back through the same
        // helper to get the value it sends.
        txtCheckList.setText(datum.getChecklist());
        txtStatus.setText(Utils.getCheckListStatus(datum.getChecklistStatus()));
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.backarrow).setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
        findViewById(R.id.btnSubmitAnother).setOnClickListener(this);
        findViewById(R.id.btnReTake).setOnClickListener(this);
        txtStatus.setOnClickListener(this);

        // Removing a chosen document clears filepath1 and brings back the attachment chooser.
        // While that chooser is visible again, submit again requires an attachment.
        img_doc_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ly_document.setVisibility(View.GONE);
                layAttachment.setVisibility(View.VISIBLE);
                filepath1="";
                imgPreview.setImageResource(R.mipmap.ic_launcher);

            }
        });

        // The show-field flags are compared as the strings "1" and "0". For example, attachment
        // "0" with comment "1" hides the attachment section and the Submit Another button, shows
        // the comment box, and relabels Submit with str_submit.
        findViewById(R.id.btnSubmitAnother).setVisibility(View.GONE);
        if (datum.getShowAttachmentField().equals("1"))
        {
            layAttachment.setVisibility(View.VISIBLE);
            findViewById(R.id.btnSubmitAnother).setVisibility(View.VISIBLE);
        } else
        {
            layAttachment.setVisibility(View.GONE);
        }

        if (datum.getShowCommentField().equals("1"))
        {
            layComment.setVisibility(View.VISIBLE);
            if (datum.getShowAttachmentField().equals("0"))
                ((Button) findViewById(R.id.btnSubmit)).setText(R.string.str_submit);
        } else
        {
            layComment.setVisibility(View.GONE);
        }

        // The status section follows its own flag. When it is hidden, submit still sends whatever
        // status text txtStatus holds.
        if (datum.getShowStatusField().equals("1"))
        {
            layStatus.setVisibility(View.VISIBLE);
        } else
        {
            layStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a new empty .jpg in the app's external pictures directory. The name starts with a
     * "yyyyMMdd_HHmmss" timestamp plus "_", and File.createTempFile adds a unique part so repeated
     * captures within the same second do not collide.
     */
    private File getFilePath() throws IOException
    {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp + "_"; // prefix.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * Only the CAMERA permission is checked. If it is missing, camera and storage permissions are
     * requested with code 111 and this call does not start the camera.
     */
    private void openCamera()
    {
        if (!Utils.hasPermission(Manifest.permission.CAMERA, activity))
        {
            String[] permissionArray = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            requestPermissions(permissionArray, 111);
        } else
        {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The previous attachment is dropped as soon as capture starts. If the user then
            // cancels, onActivityResult ignores the non-OK result and the attachment stays empty.
            filepath1 = "";
            try
            {
                File photoFile = getFilePath(); // Create the File where the photo
                // FileProvider requires the authority, here the package name plus ".provider", to
                // match a provider declared for the app.
                imgPath = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgPath);
                startActivityForResult(Intent.createChooser(takePictureIntent, "Take Picture"), CAMERA);
            } catch (IOException e)
            {
                // If the temp file cannot be created, nothing is launched and the error is only
                // printed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Access is gated on WRITE_EXTERNAL_STORAGE. The picked image URI comes back under GALLERY and
     * goes straight to the photo editor.
     */
    private void openGallery()
    {
        if (Utils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity))
        {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), GALLERY);

        } else
        {
            String[] permissionArray = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            requestPermissions(permissionArray, 111);
        }
    }

    /**
     * Opens a PDF picker whose result comes back under DOC. onActivityResult then expects the path
     * in a "filepath" string extra.
     */
    private void opendocument()
    {

        if (Utils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity))
        {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf");
            startActivityForResult(intent, DOC);

        } else
        {
            String[] permissionArray = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            requestPermissions(permissionArray, DOC);
        }
    }

    /**
     * Same DOC result handling as opendocument, but the picker is restricted to openable content
     * and shown through a chooser.
     */
    private void browseDocuments()
    {
        if (Utils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity))
        {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf|application/vnd.ms-excel");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), DOC);
        } else
        {
            String[] permissionArray = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            requestPermissions(permissionArray, DOC);
        }
    }


    private void browseDocuments2() {
        filePicker = getFilePicker();
        filePicker.setMimeType("application/*");
        filePicker.pickFile();
    }

    /**
     * Registers this activity as the callback, so picker results and errors arrive in
     * onFilesChosen and onError. The cache location comes from the saved preference.
     */
    private FilePicker getFilePicker() {
        filePicker = new FilePicker(this);
        filePicker.setFilePickerCallback(this);
        filePicker.setCacheLocation(getSavedCacheLocation(this));
        return filePicker;
    }

    /**
     * Maps the saved preference to the picker's cache location value: 2 gives 300, 3 gives 400,
     * and any other value gives 200.
     */
    public static int getSavedCacheLocation(Context context) {
        int cacheLocation = new AppPreferences(context).getCacheLocation();
        switch (cacheLocation) {

            case 2:
                return 300;
            case 3:
                return 400;
            default:
                return 200;
        }
    }

    @Override
    public void onFilesChosen(List<ChosenFile> list) {
        for (ChosenFile chosenFile : list)
        {
            Log.d("ContentValues", "onFilesChosen: " + chosenFile.getOriginalPath());
            Log.d("ContentValues", "onFilesChosen: " + chosenFile.getDisplayName());

            // The extension is the text after the last '.' in the original path, so "report.PDF"
            // yields "PDF", which passes the case-insensitive check. A path with no '.' gives
            // lastIndexOf -1, so the whole path becomes the extension and the file is rejected.
            String extension = (chosenFile.getOriginalPath().substring(chosenFile.getOriginalPath().lastIndexOf(".") + 1));
           Log.i("onActivityResult", "-" + extension);

                if (extension.equalsIgnoreCase("pdf") || extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx") || extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx"))
                {//if document is supported then upload directly
                    try
                    {
                        // Hiding layAttachment also switches off submit's attachment check for
                        // this path, since that check only runs while the section is shown.
                        ly_document.setVisibility(View.VISIBLE);
                        layAttachment.setVisibility(View.GONE);
                        String txtfilepath = chosenFile.getOriginalPath();
                        Log.i("txtfilepath", txtfilepath + "");

                        filepath1 = txtfilepath;
                        Log.d("TAG", "onActivityResult: " + filepath1);
                        txtDoc.setText(chosenFile.getDisplayName());
                    } catch (Exception e) {
                        // Only a NullPointerException is logged here; any other exception is
                        // swallowed silently.
                        if (e instanceof NullPointerException) {
                            Log.e("eee", e.getMessage());
                            Log.e("eee", e.toString());

                        }
                    }
                }
                else
                {//if not supported then show error
                    try
                    {
                        // One alert is shown for each rejected file.
                        new AlertDialog.Builder(activity).setMessage("Unsupported document. Please Choose correct file. It allows only pdf,xls,doc")
                                .setPositiveButton(activity.getResources().getString(R.string.ok), null)
                                .create().show();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }

        }

    }

    @Override
    public void onError(String s) {

        // Picker errors are shown to the user as a long toast with the picker's own message text.
        Toast.makeText(AddCommentActivity.this, s, Toast.LENGTH_LONG).show();


    }

    /**
     * The dialog cannot be cancelled by tapping outside it, so the user has to pick an item.
     */
    private void imageSelectionOption()
    {
        // Get string from Resources.
        String option_camera = getString(R.string.option_camera);
        String gallery = getString(R.string.gallery);
        String document = getString(R.string.document);
        String cancel = getString(R.string.option_cancel);
        final CharSequence[] options = {option_camera, gallery, document, cancel};

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select Option");
        builder.setCancelable(false);
        builder.setItems(options, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int item)
            {
                // Items are recognised by comparing the tapped label with resource strings, not by
                // index. This relies on the camera, gallery and document labels being different
                // from each other.
                if (options[item].equals(getString(R.string.option_camera)))
                {
                    openCamera();
                    dialog.dismiss();
                } else if (options[item].equals(getString(R.string.gallery)))
                {
                    openGallery();
                    dialog.dismiss();
                } else if (options[item].equals(getString(R.string.document)))
                {
                    browseDocuments2();
                    dialog.dismiss();
                } else if (options[item].equals(getString(R.string.cancel)))
                {
                    dialog.dismiss();
                }
            }
        }).create().show();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Re-take opens the same source chooser for images and documents.
            case R.id.btnReTake:
                imageSelectionOption();
                break;
            case R.id.btnSubmit:
                // isSubmitAnother must be set before submit, because the dialog shown after a
                // successful send reads it when dismissed.
                isSubmitAnother = false;
                submit();
                break;

            case R.id.btnSubmitAnother:
                isSubmitAnother = true;
                submit();
                break;

            case R.id.backarrow:
                // Going back reports RESULT_CANCELED and sends nothing.
                setResult(RESULT_CANCELED);
                finish();
                break;

            // The chosen label is written straight into txtStatus, and submit derives the status
            // value it sends from this text.
            case R.id.txtStatus:
                final String[] options = {"Not Complete", "Complete", "N/A"};
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(activity);
                builderSingle.setItems(options, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        txtStatus.setText(options[which]);
                    }
                });
                builderSingle.create().show();
                break;
        }
    }

    private void submit()
    {
        /**
         * if attachment field is shown, then try take image.
         * if comment field is shown, then get comment.
         * comment field shown and empty. alert for empty comment.
         */

        if (layAttachment.isShown())
        {
            // isShown is true only when the view and all its ancestors are visible, so a hidden
            // attachment section skips this check.
            if (filepath1.isEmpty())
            {
                Utils.showAlert(activity, getString(R.string.empty_checklist_image));
                return;
            }
        }

        if (layComment.isShown())
        {
            // The comment is trimmed before both the empty check and sending, so "  ok " is sent
            // as "ok" and a comment of only spaces is rejected.
            if (edtComment.getText().toString().trim().isEmpty())
            {
                Utils.showAlert(activity, getString(R.string.empty_checklist_comment));
                return;
            }
        }

        // Both paths receive the same three values. The status goes through
        // Utils.getCheckListStatus, and the "" + prefix turns its result into a String.
        if (Utils.isOnline(activity))
        {
            submitChecklist(filepath1, "" + Utils.getCheckListStatus(txtStatus.getText().toString().trim()), edtComment.getText().toString().trim());
        }
        else
        {
            saveDataforOffline(filepath1, "" + Utils.getCheckListStatus(txtStatus.getText().toString().trim()), edtComment.getText().toString().trim());
        }
    }

    /**
     * Both rows are written before the dialog appears, so the data is stored locally even if the
     * user never dismisses it.
     */
    public void saveDataforOffline(String attachment_location, String checkListStatus, String comment)
    {
        // The pending row carries ticket_id = jobId. The DBCheckListData copy below gets every
        // field.
        DBCheckListDataPending dbCheckList = new DBCheckListDataPending();
        dbCheckList.attachment_location = attachment_location;
        dbCheckList.checklist_id = datum.getChecklistId();
        dbCheckList.checkListStatus = checkListStatus;
        dbCheckList.comment = comment;
        dbCheckList.ticket_id = jobId;
        dbCheckList.label = "";
        dbCheckList.save();

        DBCheckListData dbCheckListData = new DBCheckListData();
        dbCheckListData.label = "";
        dbCheckListData.comment = dbCheckList.comment;
        dbCheckListData.attachment_location = dbCheckList.attachment_location;
        dbCheckListData.checklist_id = dbCheckList.checklist_id;
        dbCheckListData.ticket_id = dbCheckList.ticket_id;
        dbCheckListData.checkListStatus = dbCheckList.checkListStatus;
        dbCheckListData.save();

        // The dismiss listener runs on any dismissal, including the Ok button.
        new AlertDialog.Builder(activity).setMessage("Data store locally once internet is available its uploaded on server.")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                        dialogInterface.dismiss();
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialogInterface)
            {
                // The reset clears the attachment, the comment and the preview and shows the
                // chooser again, but leaves txtStatus as it was for the next entry.
                if (isSubmitAnother)
                {
                    filepath1 = "";
                    edtComment.setText("");
                    imgPreview.setImageResource(R.mipmap.ic_launcher);
                    ly_document.setVisibility(View.GONE);
                    layAttachment.setVisibility(View.VISIBLE);

                } else
                {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }).create().show();
    }

    /**
     * If filepath Not Empty, submit comment with image.
     * otherwise submit comment without image.
     *
     * @param filePath
     * @param checkListStatus
     * @param comment
     */
    public void submitChecklist(String filePath, String checkListStatus, String comment)
    {
        String attachment_name = "";
        String attachment = "";
        StoreUserData data = new StoreUserData(activity);
        if (!filePath.isEmpty())
        {
            File file = new File(filePath);
            try
            {
                InputStream inputStream = new FileInputStream(file.getAbsolutePath());
                int read = 0;
                byte[] bytes = new byte[8192];
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                try
                {
                    // A read error inside the loop is only printed, and whatever bytes were read
                    // before it are still sent.
                    while ((read = inputStream.read(bytes)) != -1)
                    {
                        bos.write(bytes, 0, read);
                    }
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
                inputStream.close();
                bos.close();


                // convert in 's:<size>:"<bytes>";' format.
                String attachBytes = "s:" + bos.size() + ":\"";
                ByteArrayOutputStream byteAtt = new ByteArrayOutputStream();
                byteAtt.write(attachBytes.getBytes());
                byteAtt.write(bos.toByteArray());
                byteAtt.write("\";".getBytes());
                byteAtt.close();
                // Base64.DEFAULT inserts line breaks into the encoded text.
                attachment = Base64.encodeToString(byteAtt.toByteArray(), Base64.DEFAULT); //Base 64 encoded string
            } catch (Exception e1)
            {
                // If any step above throws, the user is alerted and nothing is sent.
                e1.printStackTrace();
                Utils.showAlert(activity, "Unable to read attachment");
                return;
            }
            // Only the file name is sent, not the directory.
            attachment_name = file.getName();
        }

        Log.d("attachment", attachment);
        Utils.showProgress(activity);
        // Both technician ids are read from stored user data on every submit.
        final String techId = data.getString("tech_id");

        Call<ResponseBody> checklist_call;
        // The attachment overload is used only when both the name and the encoded content are
        // non-empty; otherwise the call carries just the comment, status, checklist id and job id.
        if (!attachment_name.isEmpty() && !attachment.isEmpty())
        {
            checklist_call = new RetrofitHelper(RetrofitHelper.GREEN_URL).green_api().put_checklist_attachment( "json", techId,data.getString
                    ("green_tech_id"), attachment_name, attachment, comment, checkListStatus, datum.getChecklistId(), jobId);

        }
        else
        {
            checklist_call = new RetrofitHelper(RetrofitHelper.GREEN_URL).green_api().put_checklist_attachment( "json", techId,data.getString
                    ("green_tech_id"), comment, checkListStatus, datum.getChecklistId(), jobId);
        }


        // enqueue does not block. Retrofit delivers these callbacks on the Android main thread,
        // which lets them update views and show dialogs directly.
        checklist_call.enqueue(new Callback<ResponseBody>()
        {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                Utils.dismissProgress();
                try
                {
                    // Any HTTP code other than 200 shows only the numeric code, for example "500",
                    // and the form stays as it is.
                    if (response.code() != 200)
                    {
                        Utils.showAlert(activity, response.code() + "");
                        return;
                    }

                    // If the body is not JSON or has no "error" key, an exception is thrown and
                    // the catch below shows the generic failure message.
                    String strResponse = response.body().string();
                    Log.d("TAG", "onResponse: " + strResponse);
                    JSONObject jsonObject = new JSONObject(strResponse);

                    // "error" == 0 means success. On any other value, an alert shows "data" when it
                    // is a string, or a general message otherwise. The progress indicator is already
                    // dismissed in every case.
                    if (jsonObject.getInt("error") == 0)
                    {
                        new AlertDialog.Builder(activity).setMessage(jsonObject.getString("message"))
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i)
                                    {
                                        dialogInterface.dismiss();
                                    }
                                }).setOnDismissListener(new DialogInterface.OnDismissListener()
                        {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface)
                            {
                                // This is the same reset or finish step as in saveDataforOffline,
                                // so both paths behave alike for the user.
                                if (isSubmitAnother)
                                {
                                    filepath1 = "";
                                    edtComment.setText("");
                                    imgPreview.setImageResource(R.mipmap.ic_launcher);
                                    ly_document.setVisibility(View.GONE);
                                    layAttachment.setVisibility(View.VISIBLE);


                                }
                                else
                                {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }
                        }).create().show();
                    } else if (jsonObject.opt("data") instanceof String)
                    {
                        Utils.showAlert(activity, jsonObject.getString("data"));
                    } else
                    {
                        Utils.showAlert(activity, "Unable to submit checklist. Please try again.");
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                    Utils.showAlert(activity, "Unable to submit checklist. Please try again.");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t)
            {
                Utils.dismissProgress();
                String description = null;
                // Known network failures get fixed messages, and any other Exception shows its own
                // message. A Throwable that is not an Exception leaves description null.
                if (t instanceof NetworkErrorException || t instanceof SocketTimeoutException || t instanceof ConnectException)
                {
                    description = "Please check your internet connection and try later";
                } else if (t instanceof ParseException)
                {
                    description = "Parsing error! Please try again after some time!!";
                } else if (t instanceof TimeoutException)
                {
                    description = "Connection TimeOut! Please check your internet connection.";
                } else if (t instanceof UnknownHostException)
                {
                    description = "Please check your internet connection and try later";
                } else if (t instanceof Exception)
                {
                    description = t.getMessage();
                }
                Utils.showAlert(activity, description);
            }
        });
    }

    /**
     * Builds the editor configuration with the basic filter, font, frame and overlay packs and two
     * sticker categories, emoticons and shapes.
     */
    private SettingsList createPesdkSettingsList()
    {
        PhotoEditorSettingsList settingsList = new PhotoEditorSettingsList();

        settingsList.getSettingsModel(UiConfigFilter.class)
                .setFilterList(FilterPackBasic.getFilterPack());

        settingsList.getSettingsModel(UiConfigText.class)
                .setFontList(FontPackBasic.getFontPack());

        settingsList.getSettingsModel(UiConfigFrame.class)
                .setFrameList(FramePackBasic.getFramePack());

        settingsList.getSettingsModel(UiConfigOverlay.class)
                .setOverlayList(OverlayPackBasic.getOverlayPack());

        settingsList.getSettingsModel(UiConfigSticker.class)
                .setStickerLists(
                        StickerPackEmoticons.getStickerCategory(),
                        StickerPackShapes.getStickerCategory()
                );

        return settingsList;
    }


    /**
     * The edited image is saved to the DCIM gallery folder, and the result comes back under
     * PESDK_RESULT, where it is copied, checked and compressed.
     */
    private void openEditor(Uri input)
    {
        SettingsList settingsList = createPesdkSettingsList();

        // Set input image
        settingsList.getSettingsModel(LoadSettings.class).setSource(input);

        settingsList.getSettingsModel(PhotoEditorSaveSettings.class)
                .setOutputToGallery(Environment.DIRECTORY_DCIM);

        // Open the editor.
        new EditorBuilder(this)
                .setSettingsList(settingsList)
                .startActivityForResult(this, PESDK_RESULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so cancelling a picker or the editor leaves
        // filepath1 unchanged.
        if (resultCode == RESULT_OK)
        {
            Uri selectedImageURI = null;
            if (data != null && data.getData() != null)
            {
                selectedImageURI = data.getData();
            }

            if (requestCode == CAMERA)
            {
                try {
                    // The photo is read from imgPath, the URI prepared in openCamera, rather than
                    // from the returned intent.
                    openEditor(imgPath);
                    Log.d("TAG", "onActivityResult: " + imgPath);

                } catch (Exception e) {
                    if (e instanceof NullPointerException) {
                        Utils.showAlert(AddCommentActivity.this, "Unable to Capture Image");
                    }
                }
            }

            else if (requestCode == GALLERY)
            {
                try
                {
                    // A missing intent or URI throws a NullPointerException here, which is turned
                    // into an alert.
                    openEditor(data.getData());
                    Log.d("TAG", "onActivityResult: " + selectedImageURI);

                } catch (Exception e)
                {
                    if (e instanceof NullPointerException) {
                        Utils.showAlert(AddCommentActivity.this, "Unable to Select Image");
                    }
                }
            }

            else if (requestCode == PESDK_RESULT) {
                // Editor has saved an Image.
                EditorSDKResult result = new EditorSDKResult(data);

                Log.i("PESDK", "Source image is located here " + result.getSourceUri());
                Log.i("PESDK", "Result image is located here " + result.getResultUri());

                try
                {
                    // Copy the result image into the cache directory and get its path.
                    filepath1 = CreateFile(result.getResultUri());
                    // A null return from CreateFile means the result URI could not be resolved to
                    // a path.
                    if (filepath1 == null)
                    {
                        filepath1 = "";
                        Utils.showAlert(AddCommentActivity.this, "Unable to Select Image");
                        return;
                    }
                    // The size is checked on the uncompressed cache copy. An oversized image
                    // clears the attachment and resets the preview.
                    if (new File(filepath1).length() > MiB)
                    {
                        Log.d("File", "onActivityResult: size > 20 MB");
                        filepath1 = "";
                        imgPreview.setImageResource(R.mipmap.ic_launcher);
                        showFileSizeLimitDialog();
                        return;

                    }
                    // The output format follows the extension after the last '.', dot included:
                    // ".png" gives PNG, ".jpg" or ".jpeg" gives JPEG, and anything else falls back
                    // to WEBP.
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.WEBP;
                    String extension = filepath1.substring(filepath1.lastIndexOf("."));
                    if (extension.toLowerCase().equals(".png"))
                    {
                        compressFormat = Bitmap.CompressFormat.PNG;
                    }
                    else if (extension.toLowerCase().equals(".jpg") || extension.toLowerCase().equals(".jpeg"))
                    {
                        compressFormat = Bitmap.CompressFormat.JPEG;
                    }
                    // Compressed copies are written to the "compressed" folder in the app cache.
                    final File outDir = new File(activity.getCacheDir(), "compressed");

                    // Compress the image.
                    Compressor compressor = new Compressor(activity)
                            .setCompressFormat(compressFormat)
                            .setDestinationDirectoryPath(outDir.getPath());

                    // filepath1 is switched to the compressed file, which is the file
                    // submitChecklist reads. If compression throws, filepath1 keeps the
                    // uncompressed cache copy.
                    filepath1 = compressor.compressToFile(new File(filepath1)).getPath();
                    Glide.with(activity).load(new File(filepath1)).asBitmap().into(imgPreview);
                    Log.i("filepath1",filepath1);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            else if (requestCode == DOC)
            {
                try {


                    // The views are switched before the "filepath" extra is read, so a failure
                    // below still leaves the document row visible.
                    ly_document.setVisibility(View.VISIBLE);
                    layAttachment.setVisibility(View.GONE);
                    String txtfilepath = data.getStringExtra("filepath");
                    Log.i("txtfilepath",txtfilepath+"");

                    filepath1 = txtfilepath;
                    Log.d("TAG", "onActivityResult: " + filepath1);
                    File fi=new File(filepath1);
                    String fileName =fi.getName();
                    txtDoc.setText(fileName);

                } catch (Exception e) {
                    if (e instanceof NullPointerException) {
                        Log.e("eee", e.getMessage());
                        Log.e("eee", e.toString());

                    }
                }
            }

            else if (requestCode == (7555) && resultCode == Activity.RESULT_OK)
            {
                // Results with this request code are passed to the file picker, which then reports
                // to onFilesChosen or onError.
                filePicker.submit(data);
            }
        }
    }


    /**
     * Queries the MediaStore DATA column for the URI and returns the first row's value, or null
     * when the query returns no rows.
     */
    public String getRealPathFromURI(Uri contentUri)
    {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        String path = null;
        if (cursor.moveToFirst())
        {
            int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            path = cursor.getString(idx);
        }
        cursor.close();
        return path;
    }

    /**
     * Shown when an edited image exceeds MiB. Dismissing it leaves the attachment empty.
     */
    private void showFileSizeLimitDialog()
    {
        new AlertDialog.Builder(activity).setTitle(R.string.app_name).setMessage(R.string.string_attchment_limit)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Copies the content behind the URI into the app cache and returns the copy's path. It returns
     * the resolved path itself when no descriptor opens, and null when Utils.getPath cannot
     * resolve the URI.
     */
    private String CreateFile(Uri uri) throws IOException
    {
        // Get the absolute path of the uri object.
        String absolutePath = Utils.getPath(AddCommentActivity.this, uri);
        if (absolutePath != null)
        {
            // Open a file descriptor of the file pointed to by that uri.
            ParcelFileDescriptor parcelFileDescriptor = activity.getContentResolver().openFileDescriptor(uri, "r", null);

            if (parcelFileDescriptor != null)
            {
                // The data is read through the content resolver's file descriptor, and the
                // resolved path is used only to name the copy.
                InputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                FileChannel src = ((FileInputStream) inputStream).getChannel();
                // Create a new file in the cache directory with the same name as the original.
                File dst = new File(activity.getCacheDir(), new File(absolutePath).getName());
                FileChannel dest = new FileOutputStream(dst).getChannel();
                try
                {
                    // transfer file.
                    dest.transferFrom(src, 0, src.size());
                } finally
                {
                    // Closing the input stream also closes its channel src. The descriptor is
                    // closed last, and all three are closed even if the transfer throws.
                    dest.close();
                    inputStream.close();
                    parcelFileDescriptor.close();
                }
                absolutePath = dst.getAbsolutePath();
                Log.d("TAG", "onActivityResult: " + dst.getPath());
                return absolutePath;

            }
            return absolutePath;
        }
        return null;
    }


}
