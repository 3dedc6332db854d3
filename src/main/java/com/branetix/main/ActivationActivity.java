/*
 * Registers the device with the server by activation code, then loads the technician's profile
 * before opening the main screen. On start it asks the server to regenerate a code for the stored
 * device id. At the same time it requests a Firebase messaging token. Pressing activate sends the
 * device id, the token, the platform and the typed code; if no token is stored yet, the request
 * waits for the token callback, which re-enters verifyCode through the isVerifyCode flag. A
 * successful activation stores the returned display settings, and once its message is dismissed
 * getAssetsDetails wipes the local tables, stores the profile and replaces the task with
 * MainActivity.
 */
package com.branetix.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.activeandroid.query.Delete;
import com.branetix.Global;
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
import com.branetix.database.DBUploadClockStatus;
import com.branetix.database.DBUploadMedication;
import com.branetix.database.DBWOPhotos;
import com.branetix.database.DBWorkOrderStatus;
import com.branetix.databinding.ActivityActivationBinding;
import com.branetix.utils.RetrofitHelper;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ActivationActivity extends AppCompatActivity {
    /**
     * Log prefix taken from the runtime class name, here "ActivationActivity".
     */
    private final String TAG = getClass().getSimpleName();
    ActivityActivationBinding binding;
    Activity activity;
    StoreUserData storeUserData;
    /**
     * True while a verify attempt is waiting for an FCM token. The token callback checks it to
     * retry verifyCode, or to end the attempt when the token request fails.
     */
    boolean isVerifyCode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activation);
        activity = this;
        storeUserData = new StoreUserData(this);

        Utils.appendLog("ActivationActivity onCreate()");
        binding.txtVersion.setText(getString(R.string.str_version) + " 1.4");
        // The regenerate request starts before the button listeners are set. Its reply is only
        // logged, so nothing on this screen depends on it.
        generateCode();

        // Firebase is initialized before generateFirebaseToken runs at the end of onCreate, since
        // FirebaseMessaging.getInstance works on the default Firebase app.
        FirebaseApp.initializeApp(this);

        binding.btnActivate.setAllCaps(true);
        binding.btnExit.setAllCaps(true);
        binding.btnActivate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.appendLog(TAG + " Activation btn clicked");
                // An empty field only shows an alert; no request is sent.
                if (Utils.isEmpty(binding.edActivationCode)) {
                    Utils.appendLog(TAG + " Please enter activation code.");
                    Utils.showAlert(activity, "Please enter activation code.");
                } else {
                    verifyCode();
                }
            }
        });
        binding.layoutToolbar.btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.btnExit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Fetching the token here means that USER_FCM is usually already stored when the user
        // presses activate, so verifyCode can send at once.
        generateFirebaseToken();
    }
    /**
     * Requests the current FCM token asynchronously and saves it as USER_FCM. It is called from
     * onCreate, and from verifyCode when no token is stored. The success path calls verifyCode
     * again only when isVerifyCode shows an attempt is waiting.
     */
    public  void generateFirebaseToken(){
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // A failed task is logged by the failure listener. A pending verify attempt
                        // is ended here so the user can try again.
                        if (!task.isSuccessful()) {
                            if (isVerifyCode) {
                                isVerifyCode = false;
                                Utils.dismissProgress();
                            }
                            return;
                        }

                        String token = task.getResult();
                        storeUserData.setString("USER_FCM", token);

                        // Suppose the user presses activate before any token exists. verifyCode
                        // sets isVerifyCode, calls generateFirebaseToken and returns. When the
                        // token arrives it is stored, and verifyCode runs again, now finds
                        // USER_FCM non-empty and sends the request.
                        if(isVerifyCode){
                            verifyCode();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Asks the server to regenerate the activation code for the stored device id. Success and
     * error both only dismiss the progress dialog and log; the body is not parsed and nothing on
     * screen changes. When offline, only the internet alert is shown.
     */
    private void generateCode() {
        if (!Utils.isOnline(activity)) {
            Utils.appendLog(TAG + " gen code Internet off");
            Utils.internetAlert(activity);
        } else {
            Utils.showProgress(activity);
            RetrofitHelper rh = new RetrofitHelper();
            Utils.appendLog(TAG + "generate code: " + storeUserData.getString("USER_IMEI"));
            Log.d("Activation code url==", rh.api().toString());
            rh.callApi(rh.api().regenerate_code(storeUserData.getString("USER_IMEI")), new RetrofitHelper.ConnectionCallBack() {
                @Override
                public void onSuccess(Response<ResponseBody> response) {
                    Utils.dismissProgress();
                    try {
                        String str = response.body().string();
                        Utils.appendLog(TAG + " generate code resp: " + str);
                        Log.i("TAG", "onSuccess: " + str);
                    } catch (IOException | NullPointerException | JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    Utils.dismissProgress();
                    Utils.appendLog(TAG + " generate code resp: " + msg);
                }
            });
        }
    }

    /**
     * Sends the activation request, or defers it until a token exists. When offline only the
     * internet alert shows, and isVerifyCode is left unchanged.
     */
    private void verifyCode() {
        Utils.appendLog(TAG + " verify activation code");
        if (!Utils.isOnline(activity)) {
            Utils.appendLog(TAG + " Internet off");
            Utils.internetAlert(activity);
        } else {
            // Set before the token check so the token callback knows a verify attempt is pending.
            isVerifyCode = true;
            Utils.showProgress(activity);
            RetrofitHelper rh = new RetrofitHelper();

            // With no stored token the progress dialog stays up and the method returns.
            // generateFirebaseToken later calls back here on success, or clears the flag and
            // dismisses the dialog on failure.
            if (storeUserData.getString("USER_FCM").isEmpty()) {
                Log.d("TAG", "verifyCode: Token is empty");
                generateFirebaseToken();
                return;
            }
            // Cleared before sending, so a token callback that arrives later, such as the one
            // started in onCreate, does not fire a second activation request.
            isVerifyCode = false;

            Utils.appendLog(TAG + " activation_code params: " + storeUserData.getString("USER_IMEI") + "  " + storeUserData.getString("USER_FCM")
                    + "  android  " + binding.edActivationCode.getText().toString());
            rh.callApi(rh.api().activation_code(storeUserData.getString("USER_IMEI"), storeUserData.getString("USER_FCM"),
                    "android", binding.edActivationCode.getText().toString()), new RetrofitHelper.ConnectionCallBack() {
                @Override
                public void onSuccess(Response<ResponseBody> response) {
                    Utils.dismissProgress();
                    try {
                        String str = response.body().string();
                        Log.d("TAG", "onSuccess: " + str);
                        Utils.appendLog(TAG + " resp: " + str);
                        JSONObject jobj = new JSONObject(str);
                        // Any other result shows the server message and leaves the user on this
                        // screen to try again.
                        if (jobj.getBoolean("result")) {
                            // Each hide flag is 1 only when its string equals "1" ignoring case;
                            // "0", "true" or any other text gives 0. A missing key throws a
                            // JSONException that is only printed, and values set before it stay in
                            // place.
                            if (jobj.getString("hide_customerfeedback_form").equalsIgnoreCase("1")) {
                                Global.hideFeedbackForm = 1;
                            } else {
                                Global.hideFeedbackForm = 0;
                            }
                            if (jobj.getString("hide_signature").equalsIgnoreCase("1")) {
                                Global.hideSignature = 1;
                            } else {
                                Global.hideSignature = 0;
                            }

                            if (jobj.getString("hide_status_cancel").equalsIgnoreCase("1")) {
                                Log.d("Job status to hide::", "1");
                                Global.jobStatusHide = 1;
                            } else {
                                Log.d("Job status to hide::", "0");
                                Global.jobStatusHide = 0;
                            }

                            storeUserData = new StoreUserData(activity);
                            // The flags are also saved through StoreUserData, so they are not held
                            // only in the Global statics.
                            storeUserData.setInt("hideJobStutus", Global.jobStatusHide);
                            storeUserData.setInt("hidefeedbackform", Global.hideFeedbackForm);
                            storeUserData.setInt("hideSignature", Global.hideSignature);
                            storeUserData.setInt("ASSET_TYPE_ID",
                                    jobj.getInt("assets_type_id"));
                            storeUserData.setString("SUPERVISOR_NUMBER",
                                    jobj.getString("superwiser_number"));
                            // Air status is reset to "0" and IS_DATA_FETCHED to false for the
                            // newly activated device.
                            storeUserData.setString("AIR_STATUS", "0");
                            storeUserData.setBoolean("IS_DATA_FETCHED", false);
                            storeUserData.setString("SMS_NUMBER", jobj.getString("off_air_number"));

                            // The profile is loaded only after the user dismisses this message, so
                            // the activation and profile requests never overlap.
                            Utils.showAlert(activity, jobj.getString("msg"), new DialogInterface.OnDismissListener() {

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    getAssetsDetails();
                                }
                            });
                        } else {
                            Utils.showAlert(activity, jobj.getString("msg"));
                        }
                    } catch (IOException | NullPointerException | JsonSyntaxException | JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    // Only the progress dialog is dismissed and no message is shown. isVerifyCode
                    // was already cleared, so pressing activate again starts a fresh attempt.
                    Utils.appendLog(TAG + " verifyCode error: " + msg);
                    Utils.dismissProgress();
                }
            });
        }
    }

    /**
     * Loads the technician profile for the device id and, on success, clears all local data before
     * storing it. It is reached only from the dismissal of the activation message.
     */
    private void getAssetsDetails() {
        if (!Utils.isOnline(activity)) {
            Utils.appendLog(TAG + " get asset Internet off");
            Utils.internetAlert(activity);
        } else {
            Utils.showProgress(activity);
            RetrofitHelper rh = new RetrofitHelper();
            Utils.appendLog(TAG + " get_assets_details " + storeUserData.getString("USER_IMEI"));
            rh.callApi(rh.api().get_assets_details(storeUserData.getString("USER_IMEI")), new RetrofitHelper.ConnectionCallBack() {
                @Override
                public void onSuccess(Response<ResponseBody> response) {
                    Utils.dismissProgress();
                    try {
                        String str = response.body().string();
                        Log.i("TAG", "onSuccess: " + str);
                        Utils.appendLog(TAG + " get_assets_details response " + str);
                        JSONObject jobj = new JSONObject(str);
                        if (jobj.getBoolean("result")) {
                            // A Delete without a where clause removes every row of its table, and
                            // these 24 tables are emptied before the profile fields are read. A
                            // missing profile field then throws after the wipe; the exception is
                            // only printed and MainActivity is not opened.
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

                            // The empty last sync date goes with the emptied tables, and IS_ACTIVE
                            // true marks the device as activated.
                            storeUserData.setString("LAST_SYNC_DATE", "");
                            storeUserData.setBoolean("IS_ACTIVE", true);

                            storeUserData.setString("USER_FIRST_NAME", jobj.getString("first_name"));
                            storeUserData.setString("USER_LAST_NAME", jobj.getString("last_name"));
                            storeUserData.setString("USER_COMPANY_CODE", jobj.getString("company_name"));
                            storeUserData.setString("USER_EMAIL", jobj.getString("email_id"));
                            storeUserData.setString("USER_MOBILE", jobj.getString("sim_number"));
                            storeUserData.setString("USER_COUNTRY_CODE", jobj.getString("country_code"));
                            storeUserData.setString("TECH_PROFILE", jobj.getString("assets_image_path"));

                            // The map display is switched on and the network mode set to 0 for the
                            // new session.
                            storeUserData.setBoolean("SHOW_MAP", true);
                            storeUserData.setInt("NETWORK_MODE", 0);

                            // NEW_TASK with CLEAR_TASK removes this screen and anything below it,
                            // so going back from MainActivity does not return to activation.
                            startActivity(new Intent(activity, MainActivity.class).addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else {
                            // On a false result only a short toast shows, and the local tables are
                            // untouched.
                            Toast.makeText(activity, jobj.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException | NullPointerException | JsonSyntaxException | JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    // Errors only dismiss the progress dialog; nothing is shown and the user stays
                    // on this screen.
                    Utils.dismissProgress();
                }
            });
        }
    }
}
