/*
 * Runs a two-way live audio/video session between this device and a remote party. On each resume,
 * once camera and microphone permission are held, it sends a start request and copies the returned
 * stream names into the shared Red5ProConfiguration. It then publishes local media and, once the
 * publisher reports it is available, subscribes to the remote stream. A looping ringtone plays
 * until the subscriber's ICE trickle completes, which sets isSubscribed. The stop button, the back
 * key, a one-minute no-subscriber timer and a matching reject broadcast each send the stop
 * request; its reply shows an auto-closing alert that finishes the screen. onPause releases both
 * clients and the player, and onDestroy restores audio, dumps logcat to the cache and starts the
 * log upload service.
 */
package com.branetix.main;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.branetix.R;
import com.branetix.controls.CTextView;
import com.branetix.live_qc.PublishTestListener;
import com.branetix.live_qc.TestContent;
import com.branetix.service.LogFileUploadService;
import com.branetix.utils.LogTag;
import com.branetix.utils.RetrofitHelper;
import com.branetix.utils.StayWoke;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;
import com.branetix.utils.WakeUp;
import com.branetix.wertc.model.Red5ProConfiguration;
import com.branetix.wertc.service.PublisherWebRTCClient;
import com.branetix.wertc.service.SubscriberWebRTCClient;
import com.branetix.wertc.ui.twoway.TwoWayFragment;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.webrtc.SurfaceViewRenderer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener, but onClick only reacts to the stop button registered in
 * onCreate.
 */
public class LiveQcActivityWEBRTC extends AppCompatActivity implements View.OnClickListener {

    /**
     * Uses the runtime class name, so a subclass logs under its own name rather than this one.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Shared singleton whose publishName and subscribeName are overwritten from a successful start
     * reply before publish() and startSubscriber() read them.
     */
    protected Red5ProConfiguration configuration;
    /**
     * Null whenever no publish is running; shutdown() and the "Unavailable" retry both null it,
     * and the touch handler checks for null before swapping cameras.
     */
    protected PublisherWebRTCClient mPublisher;
    protected SubscriberWebRTCClient mSubscriber;
    protected SurfaceViewRenderer mPublisherView;
    protected SurfaceViewRenderer mSubscriberView;
    protected PublishTestListener publishTestListener;

    TextView tvPublisherStatus;
    TextView tvSubscribeStatus;
    AudioManager audioManager;
    private CTextView labelSubscriberName;
    private CTextView labelPublisherName;

    private Handler requestHandler;
    private Activity activity;
    private String qcType;
    private String jobId;
    private String assetId;
    /**
     * Set only after a successful start reply; a later reply whose result is not "true" clears it
     * and shows the server's msg.
     */
    private boolean liveQcStarted = false;
    /**
     * True when the call_type extra is 0 or missing, selecting a video publish; otherwise the
     * publish is audio-only and the start request reports "1".
     */
    private boolean canPublishVideo = false;
    /**
     * Set by every stop path except the back key's onKeyDown; together with !isSubscribed it picks
     * the "Helpdesk is not available" message in the stop reply.
     */
    private boolean isCompleteFromWeb = false;
    /**
     * Becomes true only when the subscriber reports NetConnection.ICE.TrickleCompleted; the
     * timeout runnable and the stop reply read it.
     */
    private boolean isSubscribed = false;
    private String subscriberName, publisherName;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the stop request directly and returns false instead of handing the key to the
        // superclass; unlike the other stop paths, it leaves isCompleteFromWeb unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            callStartQCapi(false);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetching the singleton at construction makes configuration non-null before any lifecycle
     * callback uses it.
     */
    public LiveQcActivityWEBRTC() {
        configuration = Red5ProConfiguration.getInstance();
    }

    private String lastPublisherStatus = "";

    private long lastPublisherTiming = 0;

    /**
     * Defaults remain if the start reply lacks these keys; inserted_id comes from the start reply
     * and is sent back by the stop call only when withoutOrder is "1".
     */
    private String publisher = "webandroid", subscriber = "android", inserted_id = "";
    /**
     * "1", compared case-insensitively, selects the without-order variant of both the start and
     * stop requests.
     */
    private String withoutOrder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogTag.d("LiveQcActivity");
        Utils.appendLog("LiveSession Help Desk Activity started");
        LogTag.d("LiveQcActivity livqc webrtc");
        setContentView(R.layout.activity_live_qc_webrtc);
        // Keeps the display awake and fullscreen for the whole call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);

        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Communication mode with the speakerphone off routes audio to the earpiece until the user
        // taps the speaker icon; onDestroy switches back to normal mode.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(false);

        mPublisherView = (SurfaceViewRenderer) findViewById(R.id.publisherView);
        mSubscriberView = (SurfaceViewRenderer) findViewById(R.id.subscriberView);

        tvPublisherStatus = findViewById(R.id.tvPublisherStatus);
        tvSubscribeStatus = findViewById(R.id.tvSubscribeStatus);

        labelSubscriberName = findViewById(R.id.labelSubscriber);
        labelPublisherName = findViewById(R.id.labelPublisher);

        // Read here but not used by the logic shown.
        isCallFromWeb = getIntent().getBooleanExtra("callFromWeb", false);
        subscriberName = getIntent().getStringExtra("subscriberName");
        publisherName = getIntent().getStringExtra("publisherName");
        withoutOrder = getIntent().getStringExtra("withoutOrder");
        storeUserData = new StoreUserData(this);
        labelPublisherName.setText(publisherName);

        img_speaker_on = findViewById(R.id.img_speaker_on);
        img_speaker_off = findViewById(R.id.img_speaker_off);

        // Both speaker icons stay hidden until publish() reveals the "off" icon.
        img_speaker_on.setVisibility(View.INVISIBLE);
        img_speaker_off.setVisibility(View.INVISIBLE);

        // The visible icon shows the current route; tapping "on" goes back to the earpiece and
        // swaps which icon is shown, and the communication mode is reapplied each time.
        img_speaker_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_speaker_on.setVisibility(View.INVISIBLE);
                img_speaker_off.setVisibility(View.VISIBLE);
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }
        });
        // Tapping "off" turns the speakerphone on and shows the "on" icon.
        img_speaker_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_speaker_on.setVisibility(View.VISIBLE);
                img_speaker_off.setVisibility(View.INVISIBLE);
                audioManager.setSpeakerphoneOn(true);
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }
        });

        // Kept so the anonymous callbacks below can pass the activity to alerts, progress dialogs
        // and the WebRTC clients.
        activity = this;

        ((MainApplication) getApplication()).startLiveQC();

        WakeUp.init(this);
        StayWoke.init(getApplication(), MobileToMobileLiveQcActivity.class);

        findViewById(R.id.liveQC).setVisibility(View.VISIBLE);
        findViewById(R.id.requestScreen).setVisibility(View.GONE);
        findViewById(R.id.swipeCamera).setVisibility(View.GONE);

        jobId = getIntent().getStringExtra("jobId");
        qcType = getIntent().getStringExtra("option");
        userId = getIntent().getStringExtra("user_id");
        // getIntExtra falls back to 0, so a missing call_type means a video call.
        canPublishVideo = getIntent().getIntExtra("call_type", 0) == 0;

        // Loads test properties from a raw resource; the start reply later overwrites stream1 and
        // stream2 with the stream names it returns.
        TestContent.LoadTests(getResources().openRawResource(R.raw.live_qc));

        Log.i("canPublishVideo", "-" + canPublishVideo);

        // The camera-swap control forwards every touch to onPublishTouch, which acts only on
        // finger lift.
        findViewById(R.id.swipeCamera).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onPublishTouch(event);
            }
        });

        findViewById(R.id.stopLiveQC).setOnClickListener(this);

        // End the session if nobody has subscribed within the waiting time
        requestHandler = new Handler();
        // After WaitingTime, a session with no subscriber is flagged and stopped by simulating a
        // stop-button click (onClick → stopPublish → stop request). onDestroy cancels the pending
        // runnable so it cannot fire after the screen is gone.
        requestHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("robin", "run: " + ((TextView) findViewById(R.id.tvSubscribeStatus)).getText());
                if (!isSubscribed) {
                    isCompleteFromWeb = true;
                    findViewById(R.id.stopLiveQC).performClick();
                } else {
                    Utils.appendLog("Already subscribed isSubscribed: " + isSubscribed);
                }
            }
        }, WaitingTime);
        // Registered as not exported, so only broadcasts from this app reach it; onDestroy
        // unregisters the same instance.
        registerReceiver(liveQCBroadcast, new IntentFilter("com.reject.liveqc"),
                Context.RECEIVER_NOT_EXPORTED);

        labelSubscriberName.setText(subscriberName);
    }

    private String userId = "";

    private boolean isCallFromWeb = false;

    /**
     * Initialised at construction, before onCreate schedules the timeout: 60 × 1000 = 60000 ms,
     * one minute.
     */
    private long WaitingTime = 60 * 1000;

    @Override
    protected void onResume() {
        super.onResume();

        // Below Android M nothing is started here. On M and above, each resume with both
        // permissions sends a new start request, so coming back after onPause's shutdown begins a
        // fresh session.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (Utils.hasPermission(android.Manifest.permission.CAMERA, LiveQcActivityWEBRTC.this)
                    && Utils.hasPermission(android.Manifest.permission.RECORD_AUDIO, LiveQcActivityWEBRTC.this)) {
                callStartQCapi(true);
            } else {
                String[] PERMISSIONS_STORAGE = {
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.RECORD_AUDIO
                };
                // Request code 333; after the permission dialog closes the activity resumes, and
                // this check runs again.
                requestPermissions(PERMISSIONS_STORAGE, 333);
            }
        }
    }

    /**
     * Created with the activity so that registerReceiver and unregisterReceiver get the same
     * object.
     */
    private RejectLiveQCBroadcast liveQCBroadcast = new RejectLiveQCBroadcast();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the speakerphone and communication-mode changes made in onCreate and by the
        // speaker icons.
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_NORMAL);

        if (requestHandler != null) {
            requestHandler.removeCallbacksAndMessages(null);
        }
        Log.e("developer", "onDestroy");
        // Must match the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(liveQCBroadcast);
        ((MainApplication) getApplication()).closeLiveQC();

        // Dump logcat into the cache so it can be uploaded
        try {
            // Groups dumps by day, e.g. 5 March gives the cache subfolder Futurity_LOGS/05_03.
            String dateStr = "Futurity_LOGS" + "/" + new SimpleDateFormat("dd_MM", Locale.getDefault()).format(new Date());
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());

            File folderName = new File(getCacheDir() + "/" + dateStr);
            if (!folderName.exists()) {
                folderName.mkdirs();
            }
            File file = new File(folderName, "HelpDesk_logcat.txt");
            // createNewFile leaves an existing file in place. logcat -d writes the current buffer
            // to the file given by -f and exits; exec does not wait for it to finish.
            file.createNewFile();
            String cmd = "logcat -d -f " + file.getAbsolutePath();
            Runtime.getRuntime().exec(cmd);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            Utils.appendLog("Memory Releasing");
            // These calls only ask the VM to run finalizers and collect garbage; it may ignore
            // them.
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
            Utils.appendLog("Memory Released");
        } catch (Exception e) {
            e.printStackTrace();
            Utils.appendLog("Memory Releasing " + e);
        }

        // From Android O a background start needs startForegroundService; isInstanceCreated keeps
        // a second instance from being requested while one exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!LogFileUploadService.isInstanceCreated()) {
                startForegroundService(new Intent(this, LogFileUploadService.class));
            }
        } else {
            if (!LogFileUploadService.isInstanceCreated()) {
                startService(new Intent(this, LogFileUploadService.class));
            }
        }
    }


    /**
     * Each call releases any previous ringtone, starts a new looping one and creates a new
     * publisher client. The ringtone stops when the subscriber connects, on insufficient
     * bandwidth, on a successful stop reply, or in shutdown().
     */
    protected void publish() {
        Utils.appendLog("LiveSession publish() called");
        boolean audioOnlyBroadcast = true;
        try {
            if (player != null) {
                player.stop();
                player.release();
            }
            // MediaPlayer.create returns null if the resource cannot be prepared; the resulting
            // exception is caught and publishing goes on without a ringtone.
            player = MediaPlayer.create(this, R.raw.professional_ring);
            player.setLooping(true);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (canPublishVideo) {
            findViewById(R.id.logo).setVisibility(View.GONE);
            findViewById(R.id.swipeCamera).setVisibility(View.VISIBLE);

            img_speaker_on.setVisibility(View.INVISIBLE);
            img_speaker_off.setVisibility(View.VISIBLE);

            // audioOnlyBroadcast stays true for voice calls, so the client is told not to publish
            // video.
            audioOnlyBroadcast = false;
        } else {
            findViewById(R.id.logo).setVisibility(View.VISIBLE);
            findViewById(R.id.swipeCamera).setVisibility(View.GONE);

            img_speaker_on.setVisibility(View.INVISIBLE);
            img_speaker_off.setVisibility(View.VISIBLE);
        }
        Log.d("TAG", "audioOnlyBroadcast: " + audioOnlyBroadcast);
        mPublisher = new PublisherWebRTCClient(activity, mPublisherView);
        mPublisher.init(configuration, configuration.publishName, audioOnlyBroadcast);
        mPublisher.setNotifier(new TwoWayFragment.OnNotification() {
            @Override
            public void ShowMessage(String notificataion) {
                Utils.appendLog("[Publisher showMessage]" + notificataion);
                showToast(notificataion);
            }
        });
        mPublisher.start(new PublisherWebRTCClient.OnRequestCallback() {
            @Override
            public void onPublisherError(String error) {
                Utils.appendLog("[Publisher Error]" + error);
                // On "Unavailable" the client is stopped, dropped and publish() runs again, which
                // restarts the ringtone and builds a new client; this repeats for each such error.
                // Other errors are only logged.
                if (error.equalsIgnoreCase("Unavailable")) {
                    if (mPublisher != null) {
                        mPublisher.stop();
                        mPublisher = null;
                        publish();
                    }
                }
                Log.e(TAG, error);
            }

            @Override
            public void onPublisherStatus(String status) {
                Utils.appendLog("[Publisher:" + configuration.publishName + "] Status - " + status);
                // Connect.Success is ignored. Publish.IsAvailable marks the publisher connected
                // and starts subscribing; InsufficientBW stops the ringtone and shows a toast. Any
                // other status is only logged.
                if (!status.equals("NetConnection.Connect.Success")) {

                    if (status.equals("NetStream.Publish.IsAvailable")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvPublisherStatus.setText("Connected");
                                tvPublisherStatus.setTextColor(getResources().getColor(R.color.colorPrimary));

                            }
                        });
                        startSubscriber();
                    } else if (status.equals("NetConnection.Publish.InsufficientBW")) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (player != null) {
                                    player.stop();
                                    player.release();
                                    player = null;
                                }
                                Toast.makeText(activity,
                                        "Insufficient Bandwidth", Toast.LENGTH_SHORT)
                                        .show();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Stops any existing subscriber before replacing it, so a repeated IsAvailable status does not
     * leave two subscribers running.
     */
    protected void startSubscriber() {
        if (mSubscriber != null) {
            mSubscriber.stop();
        }
        mSubscriber = new SubscriberWebRTCClient(activity, mSubscriberView);
        mSubscriber.init(configuration, configuration.subscribeName);
        mSubscriber.start(new SubscriberWebRTCClient.OnRequestCallback() {
            @Override
            public void onSubscriberError(String error) {
                Utils.appendLog("[Subscriber Error] " + error);
                Log.e(TAG, error);
            }

            @Override
            public void onSubscriberStatus(String status) {
                Utils.appendLog("[Subscriber:" + configuration.subscribeName + "?" + mSubscriber.getSubscriberId() + "] Status - " + status);
                // ICE trickle completion is treated as the remote side joining. isSubscribed is
                // set before the UI update is posted, so the timeout check and the stop reply
                // already see it.
                if (status.equals("NetConnection.ICE.TrickleCompleted")) {
                    isSubscribed = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvSubscribeStatus.setText("Connected");
                            tvSubscribeStatus.setTextColor(getResources().getColor(R.color.colorPrimary));

                            if (player != null) {
                                player.stop();
                                player.release();
                                player = null;
                            }
                        }
                    });

                }
            }

            @Override
            public void onMetaDataMessage(String metaData, int cursor) {
                // Metadata messages and their cursor are only logged.
                Utils.appendLog("[Subscriber:" + configuration.subscribeName + "?" + mSubscriber.getSubscriberId() + "] MetaData - " + metaData);

            }
        }, true);
    }

    private MediaPlayer player = null;

    /**
     * Stops the subscriber, then the publisher, then the ringtone, nulling each so later null
     * checks skip them. It sends no stop request, so the server session is not ended here.
     */
    protected void shutdown() {

        if (mSubscriber != null) {
            mSubscriber.stop();
            mSubscriber = null;
        }
        if (mPublisher != null) {
            mPublisher.stop();
            mPublisher = null;
        }

        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }

    }

    /**
     * Posts to the UI thread so publisher notifications can call it from any thread; it uses the
     * application context.
     */
    protected void showToast(String message) {
        final CharSequence text = message;
        final Context context = getApplicationContext();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }


    /**
     * Shows both streams as disconnected, keeps the listener, then sends the stop request; the
     * media itself is released by shutdown() when the activity pauses.
     */
    public void stopPublish(PublishTestListener listener) {
        Utils.appendLog("LiveSession stopPublish() called ");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvPublisherStatus.setText("Disconnected");
                tvPublisherStatus.setTextColor(getResources().getColor(R.color.yellow));
            }
        });

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvSubscribeStatus.setText("Disconnected");
                tvSubscribeStatus.setTextColor(getResources().getColor(R.color.yellow));
            }
        });

        try {
            publishTestListener = listener;
        } catch (Exception e) {
            e.printStackTrace();
            Utils.appendLog("LiveSession " + e);
        }
        callStartQCapi(false);
    }

    /**
     * true sends the start request and false the stop request. When offline it shows an alert and
     * returns without sending, leaving the stop button as it was. Start reports the media type as
     * "0" for video or "1" for audio only, and both calls pass the withoutOrder flag.
     */
    private void callStartQCapi(final boolean isStartQC) {

        if (!Utils.isOnline(activity)) {
            Utils.showAlert(activity, "Please check your internet connection and try again later.");
            return;
        }
        try {
            Utils.showProgress(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RetrofitHelper retrofitHelper = new RetrofitHelper();
        StoreUserData userData = new StoreUserData(activity);


        Call<ResponseBody> call;
        Log.d("append", "start_live_qc job_id:" + jobId);

        if (isStartQC) {
            if (withoutOrder.equalsIgnoreCase("1")) {
                call = retrofitHelper.api().start_live_qc(userData.getString("USER_IMEI"), jobId, qcType, userId, canPublishVideo ? "0" : "1", "1");
            } else {
                call = retrofitHelper.api().start_live_qc(userData.getString("USER_IMEI"), jobId, qcType, userId, canPublishVideo ? "0" : "1", "0");
            }
        } else {
            if (withoutOrder.equalsIgnoreCase("1")) {
                call = retrofitHelper.api().stop_live_qc(userData.getString("USER_IMEI"), jobId, "1", inserted_id);
            } else {
                call = retrofitHelper.api().stop_live_qc(userData.getString("USER_IMEI"), jobId, "0", "");
            }
            // Disables the stop button while the stop request is in flight; only a reply whose
            // result is "true" enables it again.
            findViewById(R.id.stopLiveQC).setEnabled(false);

        }

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    Utils.dismissProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.d(TAG, "onResponse: " + response.code());

                Utils.appendLog("LiveSession start/stop Api response Code=" + response.code());
                // A non-200 code dismisses the progress dialog and shows the code in an alert that
                // leaves the screen open.
                if (response.code() == 200) {

                    try {
                        String responce = response.body().string();

                        Utils.appendLog("LiveSession start/stop Api response =" + responce);

                        JSONObject jObj = new JSONObject(responce);

                        String result = jObj.getString("result");
                        Log.d(TAG, "onResponse: " + responce);
                        if (result.equals("true")) {
                            findViewById(R.id.stopLiveQC).setEnabled(true);
                            String msg = jObj.getString("msg");
                            if (isStartQC) {

                                // Missing inserted_id becomes "", which is what a later
                                // without-order stop call sends.
                                inserted_id = jObj.optString("inserted_id", "");

                                // Stream names change only when the reply includes them; otherwise
                                // configuration keeps its previous names.
                                if (jObj.has("publisher")) {
                                    publisher = jObj.getString("publisher");
                                    TestContent.SetPropertyString("stream1", publisher);
                                    configuration.publishName = publisher;
                                }


                                if (jObj.has("subscriber")) {
                                    subscriber = jObj.getString("subscriber");
                                    TestContent.SetPropertyString("stream2", subscriber);
                                    configuration.subscribeName = subscriber;
                                }

                                Log.d(getClass().getSimpleName(), "onResponse: qc response msg " + msg);
                            }

                            if (!isStartQC) {
                                if (player != null) {
                                    player.stop();
                                    player.release();
                                    player = null;
                                }

                                // Chooses the closing message. If the timeout fires with nobody
                                // subscribed, isCompleteFromWeb is true and isSubscribed false,
                                // giving "Helpdesk is not available". Pressing stop after the
                                // remote side connected gives "Live session end successfully".
                                // Either alert finishes the activity when dismissed.
                                if (isCompleteFromWeb && !isSubscribed) {
                                    Utils.AlertAutoClose(activity, "Helpdesk is not available", new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            finish();
                                        }
                                    });
                                } else {
                                    Utils.AlertAutoClose(activity, "Live session end successfully", new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            finish();
                                        }
                                    });
                                }

                            } else {
                                // Only a successful start reply reaches here; it marks the session
                                // started and begins publishing.
                                if (isStartQC) {
                                    liveQcStarted = true;
                                    publish();
                                }
                            }
                        } else {
                            // A reply whose result is not "true" always ends in a closing alert.
                            // After a successful start, msg is required: if it is missing, the
                            // JSONException is caught below and no alert appears. Otherwise "Error
                            // Occurred" is used when msg is absent.
                            if (liveQcStarted) {
                                liveQcStarted = false;
                                Utils.AlertAutoClose(activity, jObj.getString("msg"), new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        finish();
                                    }
                                });
                            } else {
                                String msg = "Error Occurred";
                                if (jObj.has("msg")) {
                                    msg = jObj.getString("msg");
                                }
                                Utils.AlertAutoClose(activity, msg, new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        finish();
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        // Body-reading and JSON errors are only printed; the progress dialog has
                        // already been dismissed and the screen stays open.
                        e.printStackTrace();
                    }
                } else {

                    Utils.showAlert(activity, "ResponseCode:" + response.code());
                }
            }

            @Override
            public void onFailure(final Call<ResponseBody> call, final Throwable t) {
                t.printStackTrace();
                try {
                    Utils.dismissProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String mMessage = "";

                // Maps failures to user messages. For example, an UnknownHostException gets the
                // same text as a connect failure, and any other Exception shows its own message. A
                // Throwable that is not an Exception leaves the message empty.
                if (t instanceof NetworkErrorException || t instanceof SocketTimeoutException || t instanceof ConnectException) {
                    mMessage = "Please check your internet connection and try later";

                } else if (t instanceof ParseException) {
                    mMessage = "Parsing error! Please try again after some time!!";
                } else if (t instanceof TimeoutException || t instanceof SSLException || t instanceof SocketException) {
                    mMessage = "Connection TimeOut! Please check your internet connection.";
                } else if (t instanceof UnknownHostException) {
                    mMessage = "Please check your internet connection and try later";
                } else if (t instanceof Exception) {
                    mMessage = t.getMessage();
                }

                Log.d(getClass().getSimpleName(), "onFailure: ==" + mMessage);

                // Shows the alert only if the activity is still alive; dismissing it finishes the
                // screen.
                if (activity != null && !activity.isFinishing()) {
                    Utils.showAlert(activity, mMessage, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                }
            }
        });
    }

    private boolean onPublishTouch(MotionEvent event) {
        // Acts only on finger lift and posts the swap to the main looper. It returns true for
        // every event, because a view that does not consume ACTION_DOWN receives no ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable swapCameraTask = new Runnable() {
                @Override
                public void run() {
                    if (mPublisher != null) {
                        mPublisher.swapCamera();
                    }
                }
            };
            mainHandler.post(swapCameraTask);
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen releases both clients and the ringtone; onResume starts a new session
        // if permissions still hold.
        shutdown();
    }

    @Override
    public void onClick(View v) {
        // Flags the stop as user-initiated before stopping, which matters when nobody has
        // subscribed yet.
        if (v.getId() == R.id.stopLiveQC) {
            isCompleteFromWeb = true;
            stopPublish(publishTestListener);
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass runs first, then the same flagging and stop as the stop button.
        super.onBackPressed();
        Log.e("developer", "onBackPressed");
        isCompleteFromWeb = true;
        stopPublish(publishTestListener);
    }

    ImageView img_speaker_on, img_speaker_off;
    StoreUserData storeUserData;

    /**
     * isreceiver lets only the first reject for this job through during the activity's life.
     * isCompleteFromWeb is set even when the shift_request_id does not match jobId.
     */
    public class RejectLiveQCBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("append", "onReceive1: " + intent.getAction());
            Utils.appendLog("onReceive: " + intent.getAction());
            // The action comparison ignores case; other actions are only logged.
            if ("com.reject.liveqc".equalsIgnoreCase(intent.getAction())) {
                if (isreceiver) {
                    Log.d("append", "onReceive2: " + intent.getAction());
                    String mShiftRequestID = intent.getStringExtra("shift_request_id");
                    intent.getStringExtra("sender_name");
                    Utils.appendLog("Reject Live QC Shift Request ID: " + mShiftRequestID + ", jobId: " + jobId);
                    isCompleteFromWeb = true;
                    // A null or non-matching shift_request_id sends no stop and keeps the receiver
                    // armed. A match, compared case-insensitively, disarms it, and both branches
                    // stop the session through stopPublish.
                    if (mShiftRequestID != null && mShiftRequestID.equalsIgnoreCase(jobId)) {
                        isreceiver = false;

                        if (isSubscribed) {
                            stopPublish(publishTestListener);
                        } else {
                            stopPublish(publishTestListener);
                        }
                    }
                }
            }
        }
    }

    boolean isreceiver = true;

}
