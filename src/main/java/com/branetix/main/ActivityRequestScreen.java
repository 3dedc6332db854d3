/*
 * Shows a full-screen incoming request that can appear over the lock screen and turn the display
 * on, plays the default ringtone while visible, and sends an accept or reject call for the
 * shift_request_id passed in the intent. A delayed task presses reject after 30 seconds; a 200
 * reply to accept cancels it. On accept, the server's publisher and subscriber names are broadcast
 * inside the app with their keys swapped. The receiver registered here swaps them back, so the
 * live video screen gets the server's original pairing.
 */
package com.branetix.main;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.branetix.R;
import com.branetix.databinding.ActivityRequestScreenBinding;
import com.branetix.utils.RetrofitHelper;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class ActivityRequestScreen extends AppCompatActivity {
    private Activity activity;
    private ActivityRequestScreenBinding binding;
    private MediaPlayer player = null;
    private String jobId = "";
    private Handler handler;
    /**
     * True between onResume and onPause; the reject callback uses it to choose between showing an
     * alert and finishing at once.
     */
    private boolean isScreenOpen = false;
    /**
     * Registered in onCreate as not exported, so only broadcasts from this app reach it; it is
     * unregistered in onDestroy.
     */
    private AcceptReceiver acceptReceiver = new AcceptReceiver(); // for M to M video call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // From API 27 (O_MR1), activity methods replace the window flags used on older versions.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            KeyguardManager keyguardManager = (KeyguardManager)
                    getSystemService(KEYGUARD_SERVICE);
            keyguardManager.requestDismissKeyguard(this, null);
        } else {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_request_screen);

        findViewById(R.id.liveQC).setVisibility(View.GONE);
        findViewById(R.id.requestScreen).setVisibility(View.VISIBLE);

        binding.description.setText(Html.fromHtml(getIntent().getStringExtra("Description")));
        // Despite the field name, this is the shift request id, and both accept and reject send
        // it.
        jobId = getIntent().getStringExtra("shift_request_id");

        binding.accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                accept_qc_request();
            }
        });

        binding.reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reject_qc_request();
            }
        });
        registerReceiver(acceptReceiver , new IntentFilter("com.futurity.accept_call"), Context.RECEIVER_NOT_EXPORTED);

        // Auto-reject if the request is not answered within 30 seconds
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Goes through reject_qc_request exactly as a user tap would.
                binding.reject.performClick();
            }
        }, 30000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isScreenOpen=true;
        // A new player is created on each resume and stopped and released in onPause; create
        // returns null if the ringtone can't be loaded, hence the check.
        player=MediaPlayer.create(this, Settings.System.DEFAULT_RINGTONE_URI);
        if (player != null)
            player.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isScreenOpen=false;
        try{
            if(player!=null){
                player.stop();
                player.release();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        if( acceptReceiver != null )
            unregisterReceiver(acceptReceiver);
    }

    private class AcceptReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Started from a receiver context, so a new-task flag is needed; keys are swapped
            // back, e.g. server subscriber "A" arrives as publisher "A" and leaves as subscriber
            // "A".
            Intent mIntent = new Intent(context, MobileToMobileLiveQcActivityWEBRTC.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mIntent.putExtra("subscriber", intent.getStringExtra("publisher"));
            mIntent.putExtra("jobId", intent.getStringExtra("jobId"));
            mIntent.putExtra("publisher", intent.getStringExtra("subscriber"));
            startActivity(mIntent);
        }
    }

    private void accept_qc_request() {
        try {
            // Wrapped in try because the player may be null or already released; a failure here
            // must not stop the request.
            player.stop();
            player.release();
            player =null;
        }catch (Exception e){
            e.printStackTrace();
        }
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }
        Utils.showProgress(activity);
        RetrofitHelper helper = new RetrofitHelper();
        StoreUserData userData = new StoreUserData(activity);
        helper.callApi(helper.api().accept_qc_request(userData.getString("USER_IMEI"), jobId), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                if (response.code() == 200) {
                    try {
                        String res = response.body().string();
                        Utils.appendLog("accept_qc_request = > "+res);
                        // A 200 reply cancels the pending auto-reject so it can't fire after
                        // accepting.
                        handler.removeCallbacksAndMessages(null);
                        JSONObject obj = new JSONObject(res);
                        sendBroadcast(new Intent("com.futurity.accept_call").setPackage(getPackageName()).putExtra("publisher", obj.getString("subscriber"))
                                .putExtra("jobId", jobId)
                                .putExtra("subscriber", obj.getString("publisher")));

                        // Undoes the lock-screen and screen-on settings before finishing, so they
                        // don't carry over.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
                            setShowWhenLocked(false);
                            setTurnScreenOn(false);
                            KeyguardManager keyguardManager = (KeyguardManager)
                                    getSystemService(KEYGUARD_SERVICE);
                            keyguardManager.requestDismissKeyguard(activity, null);
                        } else {
                            Window window = getWindow();
                            window.clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
                            window.clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                            window.clearFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                        }
                        finish();
                    } catch (Exception e) {
                        // Failures are only logged, and the screen stays open.
                        e.printStackTrace();
                    }
                } else {
                    Utils.serverError(activity, response.code());
                }
            }

            @Override
            public void onError(int code, String msg) {
                Utils.dismissProgress();
            }
        });
    }

    /**
     * Finishes the screen whichever result the server returns, showing the message first only
     * while the screen is in the foreground.
     */
    private void reject_qc_request() {
        try {
            player.stop();
            player.release();
            player =null;
        }catch (Exception e){
            e.printStackTrace();
        }

        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }
        Utils.showProgress(activity);
        RetrofitHelper helper = new RetrofitHelper();
        StoreUserData userData = new StoreUserData(activity);
        helper.callApi(helper.api().reject_qc_request(userData.getString("USER_IMEI"), jobId), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                if (response.code() == 200) {
                    try {
                        String res = response.body().string();
                        Utils.appendLog("reject_qc_request = > "+res);
                        JSONObject obj = new JSONObject(res);
                        if (obj.getString("result").equalsIgnoreCase("true")) {
                            if (isScreenOpen)
                                Utils.showAlert(activity, obj.getString("msg"), new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        finish();
                                    }
                                });
                            else
                                finish();
                        } else {
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.serverError(activity, response.code());
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Errors only hide the progress, so the screen stays open with no message.
                Utils.dismissProgress();
            }
        });
    }
}
