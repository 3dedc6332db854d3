/*
 * Runs a two-party live audio or video session between two phones over WebRTC, on one of two
 * sides. When the intent carries "memberId", this side is the caller: it rings, publishes its
 * stream at once, and polls the server through checkStatus and status_qc_request until the other
 * side answers or a 60-second wait runs out. Otherwise it is the callee: it shows accept and
 * reject buttons with a 60-second auto-reject, and it only publishes after the server confirms the
 * accept and supplies the stream names. A publisher status of "NetStream.Publish.IsAvailable"
 * starts the subscriber, and a watchdog thread restarts a publisher that stalls. The session ends
 * through the stop button, a completion endpoint, or a "com.reject.liveqc" broadcast; onPause
 * tears the media down and onDestroy releases everything and dumps the logs.
 */
package com.branetix.main;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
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
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.branetix.R;
import com.branetix.controls.CTextView;
import com.branetix.live_qc.HeadsUpNotificationService;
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
import java.util.Calendar;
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

public class MobileToMobileLiveQcActivityWEBRTC extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = "Kartik";
    /**
     * Shared singleton that both WebRTC clients read their stream names from, so publishName and
     * subscribeName must be assigned before each publish() or startSubscriber() call.
     */
    protected Red5ProConfiguration configuration = Red5ProConfiguration.getInstance();
    protected PublisherWebRTCClient mPublisher;
    protected SubscriberWebRTCClient mSubscriber;
    /**
     * Becomes true only when the subscriber reports "NetConnection.ICE.TrickleCompleted". The
     * end-of-session paths use it to choose between an auto-closing "ended" dialog and finishing
     * straight away.
     */
    protected boolean isSubscribing = false;
    protected SurfaceViewRenderer mPublisherView;
    protected SurfaceViewRenderer mSubscriberView;
    protected PublishTestListener publishTestListener;
    private Activity activity;
    private long screenOpenTime;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it hears reject and end broadcasts
     * for the whole life of the screen.
     */
    private RejectLiveQCBroadcast liveQCBroadcast = new RejectLiveQCBroadcast();
    /**
     * canPublishVideo follows the "call_type" extra: 0 means a video publish, and any other value
     * means audio only. isCallFromWeb routes accept, reject and stop to the *_web endpoints.
     */
    private boolean canPublishVideo = true, isCallFromWeb = false;
    /**
     * 60 * 1000 = 60000 ms. It serves as the callee's auto-reject delay, the caller's total wait
     * for an answer, and the delay between the caller's status polls.
     */
    private long WaitingTime = 60 * 1000;
    /**
     * Created only on the callee side. It carries the auto-reject runnable, which is cleared when
     * a 200 accept response parses and again in onDestroy.
     */
    private Handler requestHandler;
    /**
     * The caller's poll timer. checkStatus creates it lazily and clears pending posts on each
     * call, so only one poll is ever queued.
     */
    private Handler handler;
    private String memberId;
    private String subscriber, publisher;
    private String jobId, insertedId, withoutOrder;
    /**
     * Written by publish() and by the publisher status callback, and read once a second by the
     * watchdog thread. The timing marks when the latest status arrived.
     */
    private String lastPublisherStatus = "";
    private long lastPublisherTiming = 0;
    /**
     * Set by the stop button or by the first stopPublish that starts a completion call. Once it is
     * true, stopPublish only updates the labels and makes no second server call.
     */
    boolean isStopManually;
    /**
     * Only one watchdog runs at a time, because publish() interrupts the previous thread before
     * starting a new one.
     */
    private Thread publisherThread = null;
    /**
     * Watchdog loop, checked once a second. If the publisher sits in
     * "NetConnection.Connect.Success" or "NetConnection.ICE.TrickleCompleted" with no newer status
     * for 15 s, it restarts publishing on the UI thread. For example, Connect.Success at t=0 with
     * no further status gives a restart at about t=15000 ms.
     */
    private Runnable checkPublisherStatus = new Runnable() {
        @Override
        public void run() {
            // "NetStream.Publish.IsAvailable", "Unavailable", a restart or an interrupt ends this
            // loop, and any other status just keeps it polling.
            while (true) {
                Log.d(TAG, "run: " + lastPublisherTiming + " -> " + lastPublisherStatus);
                if (lastPublisherStatus.equals("NetConnection.Connect.Success")
                        || lastPublisherStatus.equals("NetConnection.ICE.TrickleCompleted")) {
                    // Each new status refreshes lastPublisherTiming, so the 15000 ms is measured
                    // from the most recent status and not from the start of the connection.
                    if (System.currentTimeMillis() - lastPublisherTiming >= 15 * 1000 && mPublisher != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again on the UI thread, because shutdown() or the error
                                // callback may have cleared mPublisher between posting and
                                // running. This check stops a restart on a torn-down session.
                                if (mPublisher != null) {
                                    mPublisher.stop();
                                    mPublisher = null;
                                    publish();
                                }
                            }
                        });
                        // The loop ends after posting the restart, since publish() starts a fresh
                        // watchdog thread of its own.
                        break;
                    }
                } else if (lastPublisherStatus.equals("NetStream.Publish.IsAvailable")) {
                    break;
                } else if (lastPublisherStatus.equals("Unavailable")) {
                    break;
                }
                // The thread's main interrupt point. An interrupt delivered while the loop is not
                // sleeping keeps the thread's interrupt flag set, so the next sleep throws at once
                // and the thread still ends.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    };
    /**
     * Looping ring tone. publish() recreates it on every call but only plays it on the caller
     * side. It is stopped and released when the subscriber connects, on insufficient bandwidth, in
     * shutdown, and on the reject and timeout paths.
     */
    private MediaPlayer player = null;
    StoreUserData storeUserData;
    private String publisherName, subscriberName;
    private CTextView labelSubscriber, labelPublisher;
    TextView tvPublisherStatus, tvSubscribeStatus;
    ImageView img_speaker_on, img_speaker_off;
    AudioManager audioManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogTag.d("LiveQcActivity");
        LogTag.d("LiveQcActivity m2m webrtc");
        Utils.appendLog("LiveSession Mobile to Mobile started");
        // Wake-up helpers are set up first, before any layout, so the screen can come up for an
        // incoming call.
        WakeUp.init(this);
        StayWoke.init(getApplication(), MobileToMobileLiveQcActivityWEBRTC.class);
        activity = this;
        setContentView(R.layout.activity_live_qc_new_webrtc);
        ((MainApplication) getApplication()).startLiveQC();
        MainApplication.setLiveQCActivity(this);
        findViewById(R.id.swipeCamera).setVisibility(View.GONE);
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Communication mode with the speakerphone off routes call audio to the earpiece by
        // default. The speaker toggle icons stay hidden until publish() shows the matching one.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(false);
        mPublisherView = (SurfaceViewRenderer) findViewById(R.id.publisherView);
        mSubscriberView = (SurfaceViewRenderer) findViewById(R.id.subscriberView);
        labelSubscriber = (CTextView) findViewById(R.id.lblSubscriber);
        labelPublisher = (CTextView) findViewById(R.id.lblPublisher);
        tvPublisherStatus = findViewById(R.id.tvPublisherStatus);
        tvSubscribeStatus = findViewById(R.id.tvSubscribeStatus);
        img_speaker_on = findViewById(R.id.img_speaker_on);
        img_speaker_off = findViewById(R.id.img_speaker_off);
        img_speaker_on.setVisibility(View.INVISIBLE);
        img_speaker_off.setVisibility(View.INVISIBLE);
        // The visible icon shows the current route: tapping "on" switches back to the earpiece and
        // shows "off", and tapping "off" does the reverse. Communication mode is set again on
        // every toggle.
        img_speaker_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_speaker_on.setVisibility(View.INVISIBLE);
                img_speaker_off.setVisibility(View.VISIBLE);
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }
        });
        img_speaker_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_speaker_on.setVisibility(View.VISIBLE);
                img_speaker_off.setVisibility(View.INVISIBLE);
                audioManager.setSpeakerphoneOn(true);
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }
        });
        labelSubscriber.setText("");
        labelPublisher.setText("");
        storeUserData = new StoreUserData(this);
        insertedId = getIntent().getStringExtra("inserted_id");
        Log.d("append", "insertedId" + insertedId);
        withoutOrder = getIntent().getStringExtra("withoutOrder");
        isCallFromWeb = getIntent().getBooleanExtra("callFromWeb", false);
        subscriberName = getIntent().getStringExtra("subscriberName");
        publisherName = getIntent().getStringExtra("publisherName");
        labelSubscriber.setText(subscriberName);
        labelPublisher.setText(publisherName);
        // Touches on the camera-swap control go to onPublishTouch. The control is hidden here and
        // only shown by publish() for video calls.
        findViewById(R.id.swipeCamera).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onPublishTouch(event);
            }
        });
        // Caller branch: the stream names come straight from the intent, the stop button is wired
        // up, and polling for the other side's answer starts with checkStatus.
        if (getIntent().hasExtra("memberId")) {
            findViewById(R.id.liveQC).setVisibility(View.VISIBLE);
            findViewById(R.id.requestScreen).setVisibility(View.GONE);
            subscriber = getIntent().getStringExtra("subscriber");
            publisher = getIntent().getStringExtra("publisher");
            findViewById(R.id.stopLiveQC).setOnClickListener(this);
            // Both ids are trimmed because they are passed verbatim into server requests and
            // compared with ids in broadcasts.
            jobId = getIntent().getStringExtra("jobId").trim();
            memberId = getIntent().getStringExtra("memberId").trim();
            canPublishVideo = getIntent().getIntExtra("call_type", 0) != 0 ? false : true;
            Utils.appendLog("LiveSession Mobile to Mobile requester");
            checkStatus();
        } else {
            // Callee branch: the request screen is shown with its HTML description, and jobId
            // comes from the "shift_request_id" extra. Publishing waits for the accept response.
            isCallFromWeb = getIntent().getBooleanExtra("callFromWeb", false);
            canPublishVideo = getIntent().getIntExtra("call_type", 0) != 0 ? false : true;
            findViewById(R.id.liveQC).setVisibility(View.GONE);
            findViewById(R.id.stopLiveQC).setVisibility(View.VISIBLE);
            findViewById(R.id.stopLiveQC).setOnClickListener(this);
            findViewById(R.id.requestScreen).setVisibility(View.VISIBLE);
            Utils.appendLog("LiveSession Mobile to Mobile acceptor");
            ((TextView) findViewById(R.id.description)).setText(Html.fromHtml(getIntent().getStringExtra("Description")));
            jobId = getIntent().getStringExtra("shift_request_id").trim();
            Log.d("SHIFT REQ. ID==", "" + jobId);
            // Accepting first cancels the pending alarm passed in the intent, closes system
            // dialogs and stops the heads-up notification service, so the incoming-call alerts end
            // before the network request.
            findViewById(R.id.accept).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PendingIntent pendingIntent = getIntent().getParcelableExtra("pending_intent");
                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    alarmManager.cancel(pendingIntent);
                    Log.d(TAG, "onClick: PendingIntent->Cancelled");
                    Intent closeDialog = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                    activity.sendBroadcast(closeDialog);
                    activity.stopService(new Intent(activity, HeadsUpNotificationService.class));
                    if (isCallFromWeb)
                        accept_qc_request_web();
                    else
                        accept_qc_request(insertedId, withoutOrder);
                }
            });
            // Reject does the same alert cleanup as accept, then calls the web or app reject
            // endpoint, and those finish the activity on a true result.
            findViewById(R.id.reject).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PendingIntent pendingIntent = getIntent().getParcelableExtra("pending_intent");
                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    alarmManager.cancel(pendingIntent);
                    Log.d(TAG, "onClick: PendingIntent->Cancelled");
                    Intent closeDialog = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                    activity.sendBroadcast(closeDialog);
                    activity.stopService(new Intent(activity, HeadsUpNotificationService.class));
                    if (isCallFromWeb)
                        reject_qc_request_web();
                    else
                        reject_qc_request(insertedId, withoutOrder);
                }
            });
            // If nobody answers within WaitingTime (60000 ms), reject is clicked automatically. A
            // successful accept response removes this callback.
            requestHandler = new Handler();
            requestHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.reject).performClick();
                }
            }, WaitingTime);
        }
        registerReceiver(liveQCBroadcast, new IntentFilter("com.reject.liveqc"));
        // A non-null action means the screen was opened from a notification action. The buttons
        // are hidden and onResume performs the matching click for the user.
        String action = getIntent().getStringExtra("CALL_RESPONSE_ACTION_KEY");
        Log.i("CALL_RESPONSE_ACTION", "=" + action);
        if (action == null) {
            findViewById(R.id.accept).setVisibility(View.VISIBLE);
            findViewById(R.id.reject).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.accept).setVisibility(View.GONE);
            findViewById(R.id.reject).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * The back key skips the superclass handler. If the stop button is showing, the stop flow runs
     * instead, so leaving the screen goes through the end-of-session server call.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (findViewById(R.id.stopLiveQC).isShown()) {
                findViewById(R.id.stopLiveQC).performClick();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All of resume's work is gated to API level M and above; on lower levels this method only
        // calls super. If camera or microphone permission is missing, it requests both and
        // returns, so nothing publishes on this pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Utils.hasPermission(android.Manifest.permission.CAMERA, this)
                    || !Utils.hasPermission(android.Manifest.permission.RECORD_AUDIO, this)) {
                this.requestPermissions(new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO}, 333);
                return;
            }
            // Caller side: the names are copied into TestContent and the shared configuration
            // before publish(), because the publisher client reads the name from the
            // configuration.
            if (getIntent().hasExtra("memberId")) {
                TestContent.SetPropertyString("stream1", publisher);
                TestContent.SetPropertyString("stream2", subscriber);
                Utils.appendLog("publish() from resume");
                configuration.publishName = publisher;
                configuration.subscribeName = subscriber;
                Log.d(TAG, "One: publish=" + configuration.publishName + " subscribe=" + configuration.subscribeName);
                publish();

            } else if (publisher != null) {
                // On the accepting side, publisher is set once the call is accepted. onPause shut
                // that session down, so resume publishes again under the accepted names.
                publish();
            } else {
                // Before the accept, resume only replays a response action. Publishing starts
                // from the accept response.
                String action = getIntent().getStringExtra("CALL_RESPONSE_ACTION_KEY");
                if (action != null) {
                    Utils.appendLog("LiveQC Performing action->" + action, "LiveQC");
                    if (action.equals("CALL_RECEIVE_ACTION")) {
                        findViewById(R.id.accept).performClick();
                    } else if (action.equals("CALL_CANCEL_ACTION")) {
                        findViewById(R.id.reject).performClick();
                    }
                }

            }
        }
    }

    /**
     * Every pause stops both clients and the ring through shutdown(), so onResume has to rebuild
     * the session from the saved stream names.
     */
    @Override
    protected void onPause() {
        super.onPause();
        this.shutdown();
    }

    @Override
    public void onBackPressed() {
        Log.e("developer", "onBackPressed");
        super.onBackPressed();
    }

    /**
     * Teardown order: release the application's session flag, reset audio to normal mode,
     * unregister the receiver and mark the streams disconnected, then cancel both timers and
     * interrupt the watchdog so no late callback restarts anything.
     */
    @Override
    protected void onDestroy() {
        ((MainApplication) getApplication()).closeLiveQC();
        Log.e("developer", "onDestroy");
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        try {
            unregisterReceiver(liveQCBroadcast);
            stopPublish(publishTestListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        if (requestHandler != null)
            requestHandler.removeCallbacksAndMessages(null);
        if (publisherThread != null)
            publisherThread.interrupt();
        try {
            // Dumps the current logcat buffer into a per-day folder under the cache dir. "logcat
            // -d" writes what is buffered and exits, and "-f" names the output file.
            String directoryName = "Futurity_LOGS/" + new SimpleDateFormat("dd_MM", Locale.getDefault()).format(new Date());
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
            File logDirectory = new File(getCacheDir().getAbsolutePath() + "/" + directoryName);
            if (!logDirectory.exists())
                logDirectory.mkdirs();
            File log = new File(logDirectory, "MobileToMobile_logcat.txt");
            log.createNewFile();
            String command = "logcat -d -f " + log.getAbsolutePath();
            Process process = Runtime.getRuntime().exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Finalization and garbage collection are requested here, and only as hints; the log lines
        // mark the attempt and record any exception.
        try {
            Utils.appendLog("Memory Releasing");
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
            Utils.appendLog("Memory Released");

        } catch (Exception e) {
            e.printStackTrace();
            Utils.appendLog("Memory Releasing " + e);
        }
        // On API level O and above a service started from here must be a foreground service, so
        // startForegroundService is used. In both branches the upload service is started only if
        // no instance exists yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!LogFileUploadService.isInstanceCreated())
                startForegroundService(new Intent(this, LogFileUploadService.class));
        } else {
            if (!LogFileUploadService.isInstanceCreated())
                startService(new Intent(this, LogFileUploadService.class));
        }
        super.onDestroy();
    }

    /**
     * Starts or restarts the publish side. It recreates the ring, resets the watchdog state,
     * switches the UI between video and audio-only, and builds a new PublisherWebRTCClient under
     * configuration.publishName. The status callback then drives the subscriber start and the UI
     * labels.
     */
    protected void publish() {
        boolean isAudioOnly;
        try {
            // Any earlier player is released first, since publish() runs again on every resume,
            // watchdog restart and "Unavailable" error.
            if (player != null)
                player.release();
            player = MediaPlayer.create(this, R.raw.professional_ring);
            player.setLooping(true);
            if (getIntent().hasExtra("memberId"))
                player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Interrupting the old watchdog keeps two threads from both restarting the same publisher.
        if (publisherThread != null) {
            publisherThread.interrupt();
            publisherThread = null;
        }
        // "Connecting" matches no case in the watchdog, so the new thread just polls until the
        // first real status arrives. Resetting the timing starts the 15-second window now.
        lastPublisherStatus = "Connecting";
        lastPublisherTiming = System.currentTimeMillis();
        publisherThread = new Thread(checkPublisherStatus);
        publisherThread.start();
        Log.d(TAG, "canPublishVideo: " + canPublishVideo);
        // The audio-only flag goes to the client's init. Video calls show the camera-swap control
        // and audio calls show the logo; both start with the speaker "off" icon, matching the
        // earpiece route set in onCreate.
        if (canPublishVideo) {
            isAudioOnly = false;
            findViewById(R.id.swipeCamera).setVisibility(View.VISIBLE);
            findViewById(R.id.logo).setVisibility(View.GONE);
            img_speaker_on.setVisibility(View.INVISIBLE);
            img_speaker_off.setVisibility(View.VISIBLE);
        } else {
            isAudioOnly = true;
            findViewById(R.id.swipeCamera).setVisibility(View.GONE);
            findViewById(R.id.logo).setVisibility(View.VISIBLE);
            img_speaker_on.setVisibility(View.INVISIBLE);
            img_speaker_off.setVisibility(View.VISIBLE);
        }
        Log.d(getClass().getSimpleName(), "WEBRTC publisher: " + publisher + ", subscriber: " + subscriber);
        Log.d(getClass().getSimpleName(), "WEBRTC publisher: " + configuration.publishName + ", subscriber: " + configuration.subscribeName);
        Log.d("TAG", "audioOnlyBroadcast: " + isAudioOnly);
        mPublisher = new PublisherWebRTCClient(activity, mPublisherView);
        mPublisher.init(configuration, configuration.publishName, isAudioOnly);
        mPublisher.setNotifier(new TwoWayFragment.OnNotification() {
            @Override
            public void ShowMessage(String message) {
                Utils.appendLog("[Publisher showMessage]" + message);
                showToast(message);
            }
        });
        mPublisher.start(new PublisherWebRTCClient.OnRequestCallback() {
            @Override
            public void onPublisherError(String error) {
                // The watchdog is interrupted first, so it cannot fire a second restart for the
                // same failure.
                Utils.appendLog("[Publisher Error]" + error);
                try {
                    publisherThread.interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only an "Unavailable" error, in any letter case, restarts publishing; other
                // errors are just logged. The null check stops a restart after shutdown() has
                // already cleared the publisher.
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
            public void onPublisherStatus(String message) {
                Utils.appendLog("[Publisher:" + configuration.publishName + "] Status - " + message);
                // These two fields are the only link to the watchdog thread: each status replaces
                // the status it checks and pushes back its 15-second deadline.
                lastPublisherStatus = message;
                lastPublisherTiming = System.currentTimeMillis();
                if (message.equals("NetConnection.Connect.Success")) {
                    // UI updates go through runOnUiThread, because these callbacks are not assumed
                    // to arrive on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvPublisherStatus.setText("Connecting");
                            tvPublisherStatus.setTextColor(getResources().getColor(R.color.yellow));
                        }
                    });
                } else if (message.equals("NetStream.Publish.IsAvailable")) {
                    // Publishing is live, so the watchdog is no longer needed. The subscriber
                    // starts only at this point, which means this side never plays the remote
                    // stream before its own stream is available.
                    try {
                        publisherThread.interrupt();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvPublisherStatus.setText("Connected");
                            tvPublisherStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
                        }
                    });
                    startSubscriber();
                } else if (message.equals("NetConnection.Publish.InsufficientBW")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (player != null) {
                                player.stop();
                                player.release();
                                player = null;
                            }
                            Toast.makeText(activity, "Insufficient Bandwidth", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Replaces any existing subscriber with a new client on configuration.subscribeName, so
     * calling it again after a publish restart does not leave two subscribers playing.
     */
    protected void startSubscriber() {
        if (mSubscriber != null)
            mSubscriber.stop();
        mSubscriber = new SubscriberWebRTCClient(activity, mSubscriberView);
        mSubscriber.init(configuration, configuration.subscribeName);
        mSubscriber.start(new SubscriberWebRTCClient.OnRequestCallback() {
            @Override
            public void onSubscriberError(String error) {
                Utils.appendLog("[Subscriber Error]" + error);
                Log.e(TAG, error);
            }

            @Override
            public void onSubscriberStatus(String message) {
                Utils.appendLog("[Subscriber:" + configuration.subscribeName + "?" + mSubscriber.getSubscriberId() + "] Status - " + message);
                // ICE trickle completion is taken as the sign that the two-way session is up:
                // isSubscribing flips to true and the ring stops.
                if (message.equals("NetConnection.ICE.TrickleCompleted")) {
                    isSubscribing = true;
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
            public void onMetaDataMessage(String message, int subscriberID) {
                Utils.appendLog("[Subscriber:" + configuration.subscribeName + "?" + mSubscriber.getSubscriberId() + "] MetaData - " + message);
            }
        }, true);
    }

    /**
     * Stops the subscriber, then the publisher, then the ring. Nulling each field lets the null
     * checks elsewhere skip work on a session that is already down, and lets publish() and
     * startSubscriber() rebuild from scratch.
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
     * Uses the application context and posts to the UI thread, so the publisher notifier can call
     * it from any thread.
     */
    protected void showToast(final String message) {
        final Context context = this.getApplicationContext();
        final CharSequence text = message;
        final int duration = Toast.LENGTH_SHORT;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, duration).show();
            }
        });
    }

    /**
     * Marks both streams as disconnected and remembers the listener. If no stop is recorded yet
     * and the stop button is visible, it records one and calls the completion endpoint that fits
     * this side. With the button hidden, it just finishes.
     */
    public void stopPublish(PublishTestListener listener) {
        Utils.appendLog("stopPublish()");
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
            Log.e("developer", "Error:stopPublish " + e.getMessage());
            Utils.appendLog("stopPublish() --> " + e);
        }
        // The isStopManually gate makes the stopPublish calls made from the completion dialogs'
        // dismiss handlers only update labels, rather than posting the completion a second time.
        if (!isStopManually) {
            if (findViewById(R.id.stopLiveQC).isShown()) {
                isStopManually = true;
                // memberId is only set in the caller branch of onCreate, so null means this is the
                // callee, which completes through the app-to-app endpoint.
                if (memberId == null) {
                    Log.d("MEMBER ID===", "= blank" + memberId);
                    complete_app_to_app_qc(insertedId, withoutOrder);
                } else {
                    Log.d("MEMBER ID===", "=" + memberId);
                    complete_mob_live_qc(insertedId, withoutOrder);
                }
            } else
                finish();
        }
    }

    /**
     * Caller's completion request with IMEI, jobId, memberId, insertedId and withoutOrder. On 200
     * it shows an auto-closing "ended" dialog if the peer had connected, and otherwise finishes at
     * once. A non-200 response shows a server error, and a transport error only dismisses the
     * progress, leaving the screen open.
     */
    private void complete_mob_live_qc(String insertedId, String withoutOrder) {
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }
        try {
            Utils.showProgress(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("IMEI===", "USER_IMEI");
        Log.d("JOBID===", "USER_IMEI");
        Log.d("MEMBER ID===", memberId);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        StoreUserData storeUserData = new StoreUserData(activity);
        Log.d("PARAM FOR COMPLETE==", "imei==" + storeUserData.getString("USER_IMEI")
                + "JOB ID:" + jobId + "memberId" + memberId + "Without order=" + withoutOrder
                + "insert id=" + insertedId);
        retrofitHelper.callApi(retrofitHelper.api().complete_mob_live_qc(storeUserData.getString("USER_IMEI"), jobId, memberId, insertedId, withoutOrder), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                try {
                    Utils.dismissProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (response.code() == 200) {
                    try {
                        // The body is read into a string once for the log, because a ResponseBody
                        // can only be consumed once.
                        Utils.appendLog("complete_mob_live_qc = > " + response.body().string());
                        if (isSubscribing) {
                            // Dismissing the dialog runs stopPublish, which only updates labels
                            // once a stop is recorded, and then onBackPressed to close the screen.
                            Utils.AlertAutoClose(activity, "Live session end successfully", new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    stopPublish(publishTestListener);
                                    onBackPressed();
                                }
                            });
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
            public void onError(int errorCode, String errorMessage) {
                try {
                    Utils.dismissProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Callee's completion request. It is the same as complete_mob_live_qc but without memberId,
     * and it has the same 200, non-200 and error handling.
     */
    private void complete_app_to_app_qc(String insertedId, String withoutOrder) {
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }
        try {
            Utils.showProgress(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("IMEI===", "USER_IMEI");
        Log.d("JOBID===", "USER_IMEI");
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        StoreUserData storeUserData = new StoreUserData(activity);
        Log.d("PARAM FOR COMPLETE==", "imei==" + storeUserData.getString("USER_IMEI") + "JOB ID:" + jobId + "Without order=" + withoutOrder + "insert id=" + insertedId);
        retrofitHelper.callApi(retrofitHelper.api().complete_app_to_app_qc(storeUserData.getString("USER_IMEI"), jobId, insertedId, withoutOrder), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                try {
                    Utils.dismissProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (response.code() == 200) {
                    try {
                        Utils.appendLog("complete_mob_live_qc = > " + response.body().string());
                        if (isSubscribing) {
                            Utils.AlertAutoClose(activity, "Live session end successfully", new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    stopPublish(publishTestListener);
                                    onBackPressed();
                                }
                            });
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
            public void onError(int errorCode, String errorMessage) {
                try {
                    Utils.dismissProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reacts to "com.reject.liveqc" only when the id in the broadcast equals jobId. Web calls
     * compare the "assest_id" extra and app calls compare "shift_request_id". A missing extra
     * throws inside the try, and the broadcast is then ignored.
     */
    public class RejectLiveQCBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Utils.appendLog("onReceive: " + intent.getAction() + "{isCallFromWeb:" + isCallFromWeb + "}");
            if (intent.getAction().equalsIgnoreCase("com.reject.liveqc")) {
                if (isCallFromWeb) {
                    try {
                        String server_assest_id = intent.getStringExtra("assest_id");
                        String sender_name = intent.getStringExtra("sender_name");
                        Utils.appendLog("Reject Live QC MobileToMobile: assest_id: " + server_assest_id + ", jobId: " + jobId);
                        if (server_assest_id.equalsIgnoreCase(jobId)) {
                            // Once the session was connected, the peer ending it shows the "ended"
                            // dialog before closing. Before that, the screen closes at once.
                            if (isSubscribing) {
                                if (player != null) {
                                    player.stop();
                                    player.release();
                                    player = null;
                                }
                                Utils.AlertAutoClose(activity, "Live session end successfully", new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        stopPublish(publishTestListener);
                                        onBackPressed();
                                    }
                                });
                            } else {
                                stopPublish(publishTestListener);
                                onBackPressed();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        String server_assest_id = intent.getStringExtra("shift_request_id");
                        Utils.appendLog("Reject Live QC MobileToMobile: shift_request_id: " + server_assest_id + ", jobId: " + jobId + " isSubscribing:" + isSubscribing);
                        if (server_assest_id.equalsIgnoreCase(jobId)) {
                            // Caller still waiting: the other side declined, so the ring stops and
                            // "not available" is shown. Connected on either side: "ended" is
                            // shown. Otherwise (callee not yet connected) stopPublish runs and the
                            // screen closes without a dialog.
                            if (getIntent().hasExtra("memberId") && !isSubscribing) {
                                Utils.appendLog("Reject Live QC MobileToMobile: caller received ");
                                if (player != null) {
                                    player.stop();
                                    player.release();
                                    player = null;
                                }
                                Utils.AlertAutoClose(activity, "Field Engineer is not available", new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        stopPublish(publishTestListener);
                                        onBackPressed();
                                    }
                                });
                            } else if (isSubscribing) {
                                if (player != null) {
                                    player.stop();
                                    player.release();
                                    player = null;
                                }
                                Utils.AlertAutoClose(activity, "Live session end successfully", new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        stopPublish(publishTestListener);
                                        onBackPressed();
                                    }
                                });
                            } else {
                                stopPublish(publishTestListener);
                                onBackPressed();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * One poll of the caller's request status. "2" means declined: the ring stops, "not available"
     * is shown, and completion is posted. "1" means answered: polling stops and the media flow
     * takes over. Any other or absent value, or a parse failure, schedules another check, as does
     * a transport error. A non-200 response shows a server error and polling stops.
     */
    private void status_qc_request(String insertedId, String withoutOrder) {
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        StoreUserData storeUserData = new StoreUserData(activity);
        Log.d("PARAM FOR START_QC_RE", "imei==" + storeUserData.getString("USER_IMEI") + "JOB ID:" + jobId + "memberId" + memberId + "Without order=" + withoutOrder + "insert id=" + insertedId);
        retrofitHelper.callApi(retrofitHelper.api().status_qc_request(storeUserData.getString("USER_IMEI"), jobId, memberId, insertedId, withoutOrder), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String responce = response.body().string();
                        Utils.appendLog("send_qc_request = > " + responce);
                        JSONObject result = new JSONObject(responce);
                        if (result.has("qc_request_status")) {
                            if (result.getString("qc_request_status").equalsIgnoreCase("2")) {
                                if (player != null) {
                                    player.stop();
                                    player.release();
                                    player = null;
                                }
                                Utils.AlertAutoClose(activity, "Field Engineer is not available", new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        complete_mob_live_qc(insertedId, withoutOrder);
                                    }
                                });
                                return;
                            } else if (result.getString("qc_request_status").equalsIgnoreCase("1")) {
                                // The answer is in, so the queued poll is dropped. No completion
                                // call is made here because the session continues.
                                handler.removeCallbacksAndMessages(null);
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached for an unknown or absent status and after a caught exception.
                    // checkStatus decides whether to poll again or time out.
                    checkStatus();
                } else {
                    Utils.serverError(activity, response.code());
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                checkStatus();
            }
        });
    }

    /**
     * Schedules the caller's next poll or declares a timeout. The first call stamps
     * screenOpenTime. For example, a call at T queues a poll for T+60000; that poll's checkStatus
     * sees an elapsed time of at least 60000, so it stops the ring, shows "not available" and
     * posts completion. Math.abs makes a backwards clock change count as elapsed time too.
     */
    private void checkStatus() {
        // Clearing the handler first means repeated calls, from onError or from unknown statuses,
        // always leave exactly one poll queued.
        if (handler == null)
            handler = new Handler();
        else
            handler.removeCallbacksAndMessages(null);
        if (screenOpenTime == 0) {
            screenOpenTime = Calendar.getInstance().getTimeInMillis();
        }
        if (Math.abs(Calendar.getInstance().getTimeInMillis() - screenOpenTime) >= WaitingTime) {
            // No dialog is shown on a finishing activity, and in that case completion is skipped
            // as well.
            if (!activity.isFinishing()) {
                Log.d("CheckConnectionStatus", "run: ");
                if (player != null) {
                    player.stop();
                    player.release();
                    player = null;
                }
                Utils.AlertAutoClose(activity, "Field Engineer is not available", new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialog.dismiss();
                        complete_mob_live_qc(insertedId, withoutOrder);
                    }
                });
            }
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    status_qc_request(insertedId, withoutOrder);
                }
            }, WaitingTime);
        }
    }

    /**
     * Swaps the camera on finger release. It returns true for every event, because a touch
     * listener that does not consume ACTION_DOWN is not sent the ACTION_UP that triggers the swap.
     */
    private boolean onPublishTouch(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mPublisher != null)
                        mPublisher.swapCamera();
                }
            });
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // The stop button records a manual stop first, so any later stopPublish call only updates
        // labels. Web calls end through stop_live_qc, and app calls through the completion
        // endpoint for this side.
        if (v.getId() == R.id.stopLiveQC) {
            Log.e("developer", "stopLiveQC withoutOrder ==> " + withoutOrder);
            Log.e("developer1", "stopLiveQC withoutOrder ==> " + isCallFromWeb);
            isStopManually = true;
            if (isCallFromWeb) {
                Log.e("developer1", "stopLiveQC withoutOrder ==> true " + isCallFromWeb);
                stop_live_qc();
            } else {
                Log.e("developer1", "stopLiveQC withoutOrder ==> false " + isCallFromWeb);
                if (memberId == null) {
                    Log.d("MEMBER ID===", "= blank" + memberId);
                    complete_app_to_app_qc(insertedId, withoutOrder);
                } else {
                    Log.d("MEMBER ID===", "=" + memberId);
                    complete_mob_live_qc(insertedId, withoutOrder);
                }
            }
        }
    }

    /**
     * Web-call accept. On a true result it builds the stream names from jobId (jobId "42" gives
     * publish "pub-42" and subscribe "sub-42"), switches to the session view and publishes. The
     * auto-reject timer is cleared as soon as a 200 body is read.
     */
    private void accept_qc_request_web() {
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }
        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        StoreUserData storeUserData = new StoreUserData(activity);
        retrofitHelper.callApi(retrofitHelper.api().accept_qc_request_web(storeUserData.getString("USER_IMEI"), jobId), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                if (response.code() == 200) {
                    try {
                        String requestResponse = response.body().string();
                        Utils.appendLog("accept_qc_request = > " + requestResponse);
                        requestHandler.removeCallbacksAndMessages(null);
                        JSONObject result = new JSONObject(requestResponse);
                        Utils.appendLog("LiveSession Mobile to Mobile Accepted: ");
                        if (result.getString("result").equalsIgnoreCase("true")) {
                            findViewById(R.id.liveQC).setVisibility(View.VISIBLE);
                            findViewById(R.id.requestScreen).setVisibility(View.GONE);
                            publisher = "pub-" + jobId;
                            subscriber = "sub-" + jobId;
                            Utils.appendLog("publish() called for acceptor: ");
                            configuration.publishName = publisher;
                            configuration.subscribeName = subscriber;
                            publish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.serverError(activity, response.code());
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Utils.dismissProgress();
            }
        });
    }

    /**
     * App-call accept. It returns at once for web calls, whose accept goes through
     * accept_qc_request_web. On a true result it takes the stream names from the response,
     * publishes, and repeats the alert cleanup.
     */
    private void accept_qc_request(String insertedId, String withoutOrder) {
        if (isCallFromWeb)
            return;
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }
        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        StoreUserData storeUserData = new StoreUserData(activity);
        Log.d("PARAM FOR ACEEPT_QC_RE", "imei==" + storeUserData.getString("USER_IMEI") + "JOB ID:" + jobId + "Without order=" + withoutOrder + "insert id=" + insertedId);
        retrofitHelper.callApi(retrofitHelper.api().accept_qc_request(storeUserData.getString("USER_IMEI"), jobId, withoutOrder, insertedId), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                if (response.code() == 200) {
                    try {
                        String requestResponse = response.body().string();
                        Utils.appendLog("accept_qc_request = > " + requestResponse);
                        requestHandler.removeCallbacksAndMessages(null);
                        JSONObject result = new JSONObject(requestResponse);
                        Utils.appendLog("LiveSession Mobile to Mobile Accepted: ");
                        if (result.getString("result").equalsIgnoreCase("true")) {
                            findViewById(R.id.liveQC).setVisibility(View.VISIBLE);
                            findViewById(R.id.requestScreen).setVisibility(View.GONE);
                            // The names are crossed on purpose: this side publishes to the stream
                            // the response calls "subscriber" and plays the one it calls
                            // "publisher", so each phone plays the other's stream.
                            publisher = result.getString("subscriber");
                            subscriber = result.getString("publisher");
                            configuration.publishName = publisher;
                            configuration.subscribeName = subscriber;
                            publish();
                            // The alarm, system dialogs and heads-up service are cleared again
                            // after the accept succeeds, in case one was raised while the request
                            // was in flight.
                            PendingIntent pendingIntent = getIntent().getParcelableExtra("pending_intent");
                            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                            alarmManager.cancel(pendingIntent);
                            Log.d(TAG, "onClick: PendingIntent->Cancelled");
                            Intent closeDialog = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                            activity.sendBroadcast(closeDialog);
                            activity.stopService(new Intent(activity, HeadsUpNotificationService.class));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.serverError(activity, response.code());
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Utils.dismissProgress();
            }
        });
    }

    /**
     * Web-call reject. The activity finishes only when the response's "result" is "true"; any
     * other result, a non-200 code or a transport error leaves the request screen up.
     */
    private void reject_qc_request_web() {
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }
        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        StoreUserData storeUserData = new StoreUserData(activity);
        retrofitHelper.callApi(retrofitHelper.api().reject_qc_request_web(storeUserData.getString("USER_IMEI")), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                if (response.code() == 200) {
                    try {
                        String requestResponse = response.body().string();
                        Utils.appendLog("reject_qc_request_web MtoM= > " + requestResponse);
                        JSONObject result = new JSONObject(requestResponse);
                        if (result.getString("result").equalsIgnoreCase("true")) {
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
            public void onError(int errorCode, String errorMessage) {
                Utils.dismissProgress();
            }
        });
    }

    /**
     * App-call reject, skipped for web calls. It sends jobId, insertedId and withoutOrder, and
     * finishes only on a true result, as the web version does.
     */
    private void reject_qc_request(String insertedId, String withoutOrder) {
        if (isCallFromWeb)
            return;
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }
        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        StoreUserData storeUserData = new StoreUserData(activity);
        Log.d("PARAM FOR REJECT_QC_RE", "imei==" + storeUserData.getString("USER_IMEI") + "JOB ID:" + jobId + "Without order=" + withoutOrder + "insert id=" + insertedId);
        retrofitHelper.callApi(retrofitHelper.api().reject_qc_request(storeUserData.getString("USER_IMEI"), jobId, insertedId, withoutOrder), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                if (response.code() == 200) {
                    try {
                        String requestResponse = response.body().string();
                        Utils.appendLog("reject_qc_request M toM= > " + requestResponse);
                        JSONObject result = new JSONObject(requestResponse);
                        if (result.getString("result").equalsIgnoreCase("true")) {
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
            public void onError(int errorCode, String errorMessage) {
                Utils.dismissProgress();
            }
        });
    }

    /**
     * Ends a web-initiated session through complete_qc_request_web. It uses a raw Retrofit enqueue
     * so transport failures can be turned into user-facing messages. The stop button stays
     * disabled while the request is in flight, and every handled outcome ends in a dialog whose
     * dismissal finishes the activity.
     */
    private void stop_live_qc() {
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
        StoreUserData storeUserData = new StoreUserData(activity);
        Log.d("append", "insertedId1" + storeUserData.getString("USER_IMEI"));
        Log.d("append", "insertedId" + insertedId);
        Call<ResponseBody> objectCall = retrofitHelper.api().complete_qc_request_web(storeUserData.getString("USER_IMEI"), insertedId);
        findViewById(R.id.stopLiveQC).setEnabled(false);
        objectCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Utils.dismissProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d(TAG, "onResponse: " + response.code());
                Utils.appendLog("LiveSession start/stop Api response Code=" + response.code());
                // A non-200 code only shows an alert with the code, and the activity stays open.
                if (response.code() != 200) {
                    Utils.showAlert(activity, "ResponseCode:" + response.code());
                    return;
                }
                try {
                    String responseString = response.body().string();
                    Utils.appendLog("LiveSession start/stop Api response =" + responseString);
                    JSONObject object = new JSONObject(responseString);
                    String status = object.getString("result");
                    Log.d(TAG, "onResponse stop: " + responseString);
                    if (status.equals("true")) {
                        findViewById(R.id.stopLiveQC).setEnabled(true);
                        String msg = object.getString("msg");
                        if (player != null) {
                            player.stop();
                            player.release();
                            player = null;
                        }
                        // If the web peer never connected, the wording says the helpdesk was
                        // unavailable rather than that the session ended; either dialog finishes
                        // the activity on dismissal.
                        if (isCallFromWeb && !isSubscribing) {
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
                        // A false result still closes the screen, and it shows the server's "msg"
                        // when present or a generic text otherwise.
                        String msg = "Error Occurred";
                        if (object.has("msg"))
                            msg = object.getString("msg");
                        Utils.AlertAutoClose(activity, "" + msg, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                try {
                    Utils.dismissProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String errorMessage;
                // Order matters, because ConnectException is also a SocketException: checking it
                // here gives a refused connection the "check your internet" text rather than the
                // timeout text. UnknownHostException is not a SocketException, so it needs its own
                // case. Throwables that are not Exceptions get an empty message.
                if (t instanceof NetworkErrorException || t instanceof SocketTimeoutException || t instanceof ConnectException) {
                    errorMessage = "Please check your internet connection and try later";
                } else if (t instanceof ParseException) {
                    errorMessage = "Parsing error! Please try again after some time!!";
                } else if (t instanceof TimeoutException || t instanceof SSLException || t instanceof SocketException) {
                    errorMessage = "Connection TimeOut! Please check your internet connection.";
                } else if (t instanceof UnknownHostException) {
                    errorMessage = "Please check your internet connection and try later";
                } else if (t instanceof Exception) {
                    errorMessage = t.getMessage();
                } else
                    errorMessage = "";
                Log.d(getClass().getSimpleName(), "onFailure: ==" + errorMessage);
                // The alert is skipped while the activity is finishing, since it could not be
                // shown; its dismissal finishes the activity.
                if (activity != null && !activity.isFinishing()) {
                    Utils.showAlert(activity, errorMessage, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                }
            }
        });
    }
}
