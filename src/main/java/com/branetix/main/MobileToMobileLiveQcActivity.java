/*
 * Runs a two-way live audio or video session between two phones, each publishing one R5 stream and
 * playing the other's. The "memberId" extra picks the role. With it, the requester publishes on
 * resume and polls the server until the peer answers or a 60-second wait runs out. Without it, the
 * acceptor shows an accept/reject screen that rejects itself after the same wait, and an accepted
 * reply supplies the stream names and starts publish(). Once the outgoing stream reaches
 * START_STREAMING, sendRemoteCall() and R5GetLiveStreams() keep asking for the live stream list
 * until the peer's name appears, and then onSubscribeReady() plays it. Stop clicks, the
 * "com.reject.liveqc" broadcast and onDestroy all reach stopPublish(), where isStopManually makes
 * sure the session is completed or finished only once.
 */
package com.branetix.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.red5pro.streaming.R5Connection;
import com.red5pro.streaming.R5Stream;
import com.red5pro.streaming.R5StreamProtocol;
import com.red5pro.streaming.config.R5Configuration;
import com.red5pro.streaming.event.R5ConnectionEvent;
import com.red5pro.streaming.event.R5ConnectionListener;
import com.red5pro.streaming.event.R5RemoteCallContainer;
import com.red5pro.streaming.media.R5AudioController;
import com.red5pro.streaming.source.R5AdaptiveBitrateController;
import com.red5pro.streaming.source.R5Camera;
import com.red5pro.streaming.source.R5Microphone;
import com.red5pro.streaming.view.R5VideoView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;

/**
 * Serves as the connection listener for the outgoing stream (the anonymous listener in publish()
 * forwards each event here) and as the click listener, which handles only the stop button.
 */
@SuppressLint("CheckResult")
public class MobileToMobileLiveQcActivity extends AppCompatActivity implements R5ConnectionListener, View.OnClickListener {
    private final String TAG = getClass().getSimpleName();
    protected R5VideoView preview;
    protected R5VideoView display;
    protected R5Camera camera;
    protected Camera cam;
    /**
     * Degrees from 0 to 359: the open camera's sensor orientation plus the display rotation, set
     * while a camera is opened and used for the preview and stream orientation.
     */
    protected int camOrientation;
    protected R5AdaptiveBitrateController adaptor;
    /**
     * 1 while the front camera is open, 0 for the back one; switchCamera() reads it to choose
     * which camera to open next.
     */
    private int currentCamMode = 0;
    protected R5Stream publish;
    protected R5Stream subscribe;
    /**
     * Set true by the outgoing stream's START_STREAMING; the publish watchdog reads it 15 seconds
     * after CONNECTED to decide whether to republish.
     */
    protected boolean isPublishing = false;
    /**
     * Set true in onSubscribeReady() and on the incoming stream's START_STREAMING, and cleared
     * when the incoming stream is torn down; it also picks which alert the reject broadcast shows.
     */
    protected boolean isSubscribing = false;
    /**
     * Holds only the most recent stream-discovery thread; sendRemoteCall() and R5GetLiveStreams()
     * overwrite it on each step of the polling cycle, and killListThread() interrupts whatever is
     * current.
     */
    protected Thread listThread;
    protected Thread subscriberConnectionThread;
    protected Thread publisherConnectionThread;
    /**
     * For the requester it comes from the "jobId" extra, for the acceptor from "shift_request_id";
     * the reject broadcast compares its incoming id against this value.
     */
    private String jobId;
    private String memberId;
    /**
     * Name of the outgoing stream, while subscriber names the incoming one; the two phones hold
     * the same pair with the roles swapped.
     */
    private String publisher;
    private String subscriber;
    private boolean isCallFromWeb = false;
    private String insertedId;
    private String withoutOrder;
    /**
     * Milliseconds, used as the acceptor's auto-reject delay, as the delay before each status poll
     * and as the limit on the requester's total wait.
     */
    private long WaitingTime = 60000;
    protected PublishTestListener publishTestListener;
    /**
     * True when the "call_type" extra is 0 or missing; any other value makes the call audio-only,
     * with no camera and the logo shown instead of video.
     */
    private boolean canPublishVideo = true;
    private Activity activity;
    private Handler handler;
    private boolean isScreenOpen = false;
    /**
     * Time of the first checkStatus() call; 0 means polling has not begun yet.
     */
    private long screenOpenTime = 0;
    private RejectLiveQCBroadcast liveQCBroadcast = new RejectLiveQCBroadcast();
    StoreUserData storeUserData;
    private String subscriberName;
    private String publisherName;
    private CTextView labelSubscriber;
    private CTextView labelPublisher;
    ImageView img_speaker_on, img_speaker_off;
    /**
     * Acceptor-only timer that clicks reject after WaitingTime; it stays null for the requester,
     * which is why onDestroy checks it.
     */
    private Handler requestHandler;
    /**
     * Set by the stop button and by complete_mob_live_qc(); while true, stopPublish() neither
     * completes the session nor finishes the activity.
     */
    boolean isStopManually = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogTag.d("LiveQcActivity");
        LogTag.d("LiveQcActivity m2m");
        Utils.appendLog("LiveSession Mobile to Mobile started");
        WakeUp.init(this);
        StayWoke.init(getApplication(), MobileToMobileLiveQcActivity.class);
        activity = this;
        setContentView(R.layout.activity_live_qc_new);
        ((MainApplication) getApplication()).startLiveQC();
        MainApplication.setLiveQCActivity(this);
        preview = findViewById(R.id.videoPreview);
        display = findViewById(R.id.videoView);
        // Hidden here and shown again in publish() only on the video path, so the camera-switch
        // touch can only reach switchCamera() while a camera source is attached.
        findViewById(R.id.swipeCamera).setVisibility(View.GONE);
        labelSubscriber = findViewById(R.id.lblSubscriber);
        labelPublisher = findViewById(R.id.lblPublisher);

        img_speaker_on = findViewById(R.id.img_speaker_on);
        img_speaker_off = findViewById(R.id.img_speaker_off);

        // The speaker icons stay hidden until streaming starts and are only shown for audio-only
        // calls. Their click handlers do nothing while subscribe is null.
        img_speaker_on.setVisibility(View.INVISIBLE);
        img_speaker_off.setVisibility(View.INVISIBLE);
        // While incoming audio plays, the "on" icon shows; tapping it mutes playback by setting
        // volume 0 and swaps in the "off" icon.
        img_speaker_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (subscribe == null) {
                    return;
                }
                img_speaker_on.setVisibility(View.INVISIBLE);
                img_speaker_off.setVisibility(View.VISIBLE);
                subscribe.audioController.setVolume(0f);
            }
        });
        // Restores full volume (1.0) and swaps the icons back.
        img_speaker_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (subscribe == null) {
                    return;
                }
                img_speaker_on.setVisibility(View.VISIBLE);
                img_speaker_off.setVisibility(View.INVISIBLE);
                subscribe.audioController.setVolume(1.0f);
            }
        });
        labelSubscriber.setText("");
        labelPublisher.setText("");
        storeUserData = new StoreUserData(this);
        // These extras are read for both roles; insertedId and withoutOrder are passed along to
        // the accept, reject, status and completion requests.
        insertedId = getIntent().getStringExtra("inserted_id");
        withoutOrder = getIntent().getStringExtra("withoutOrder");
        isCallFromWeb = getIntent().getBooleanExtra("callFromWeb", false);
        subscriberName = getIntent().getStringExtra("subscriberName");
        publisherName = getIntent().getStringExtra("publisherName");
        labelSubscriber.setText(subscriberName);
        labelPublisher.setText(publisherName);
        // Touches on the camera-switch view go to onPublishTouch(), which reacts only to
        // ACTION_UP.
        findViewById(R.id.swipeCamera).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onPublishTouch(event);
            }
        });
        // The memberId extra marks the requester, which goes straight to the session view; without
        // it this phone is the acceptor and shows the request screen first.
        if (getIntent().hasExtra("memberId")) {
            findViewById(R.id.liveQC).setVisibility(View.VISIBLE);
            findViewById(R.id.requestScreen).setVisibility(View.GONE);

            subscriber = getIntent().getStringExtra("subscriber");
            publisher = getIntent().getStringExtra("publisher");

            // Loaded before onResume sets the stream1 and stream2 properties and before publish()
            // reads host, port and the other stream properties through TestContent.
            TestContent.LoadTests(getResources().openRawResource(R.raw.live_qc));
            findViewById(R.id.stopLiveQC).setOnClickListener(this);
            // Both "jobId" and "memberId" extras are required here; a missing one makes trim()
            // throw a NullPointerException during onCreate.
            jobId = getIntent().getStringExtra("jobId").trim();
            memberId = getIntent().getStringExtra("memberId").trim();
            canPublishVideo = getIntent().getIntExtra("call_type", 0) == 0;

            Utils.appendLog("LiveSession Mobile to Mobile requester");
            // Starts the server poll that either finds the peer has answered or gives up after
            // WaitingTime.
            checkStatus();

        } else {

            isCallFromWeb = getIntent().getBooleanExtra("callFromWeb", false);
            canPublishVideo = getIntent().getIntExtra("call_type", 0) == 0;

            findViewById(R.id.liveQC).setVisibility(View.GONE);
            findViewById(R.id.stopLiveQC).setVisibility(View.GONE);
            findViewById(R.id.requestScreen).setVisibility(View.VISIBLE);

            Utils.appendLog("LiveSession Mobile to Mobile acceptor");
            ((TextView) findViewById(R.id.description)).setText(Html.fromHtml(getIntent().getStringExtra("Description")));
            // "shift_request_id" is required for the acceptor and becomes jobId, which the reject
            // broadcast later matches.
            jobId = getIntent().getStringExtra("shift_request_id").trim();
            Log.d("SHIFT REQ. ID==", jobId);


            // Both buttons first cancel the alarm held in the "pending_intent" extra, close system
            // dialogs and stop the heads-up notification service, so the incoming-call alerts end
            // whichever way the user answers.
            findViewById(R.id.accept).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PendingIntent pendingIntent = getIntent().getParcelableExtra("pending_intent");
                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    alarmManager.cancel(pendingIntent);
                    Log.d(TAG, "onClick: PendingIntent->Cancelled");
                    Intent closeDialog = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                    activity.sendBroadcast(closeDialog);
                    activity.stopService(new Intent(activity, HeadsUpNotificationService.class));

                    // accept_qc_request() itself returns early for web calls, so exactly one of
                    // these requests is sent.
                    if (isCallFromWeb)
                        accept_qc_request_web();
                    else
                        accept_qc_request(insertedId, withoutOrder);
                }
            });
            findViewById(R.id.reject).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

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

            //Call will disconnect if not accepted in 60 seconds
            requestHandler = new Handler();
            // Rejecting by clicking the button reuses the same cleanup as a manual reject; a 200
            // reply to either accept request removes this callback, and onDestroy clears it too.
            requestHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.reject).performClick();
                }
            }, WaitingTime);
        }

        // Registered for both roles and unregistered in onDestroy; RECEIVER_NOT_EXPORTED stops
        // broadcasts from other apps from reaching it.
        registerReceiver(liveQCBroadcast, new IntentFilter("com.reject.liveqc"), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super.onKeyDown; during a session it acts as the stop button, and on
        // the request screen it does nothing here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (findViewById(R.id.stopLiveQC).isShown())
                findViewById(R.id.stopLiveQC).performClick();
            return false; // not handled
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Without camera and microphone permission, this requests them and returns. The permission
     * dialog pauses the activity, so this check reruns on the next resume. The sender publishes on
     * a resume while it has no stream. The receiver performs a notification action (accept or
     * reject) carried in the intent once. Below API 23 none of this runs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Utils.hasPermission(CAMERA, this) || !Utils.hasPermission(RECORD_AUDIO, this)) {
                requestPermissions(new String[]{CAMERA, RECORD_AUDIO}, 333);
                return;
            } else {
                if (getIntent().hasExtra("memberId")) {

                    // The requester maps stream1 to its own outgoing name and stream2 to the
                    // peer's; the accept handlers set the same pair the other way round on the
                    // acceptor.
                    TestContent.SetPropertyString("stream1", publisher);
                    TestContent.SetPropertyString("stream2", subscriber);

                    // Without this check each resume would start another outgoing stream; publish
                    // stays non-null until stopPublish() clears it.
                    if (publish == null) {
                        Utils.appendLog("publish() from resume");
                        publish();
                    }
                } else {
                    String action = getIntent().getStringExtra("CALL_RESPONSE_ACTION_KEY");
                    // The extra is removed before it is acted on, so a later resume cannot repeat
                    // the accept or reject.
                    getIntent().removeExtra("CALL_RESPONSE_ACTION_KEY");
                    if (action != null) {
                        Utils.appendLog("LiveQC Performing action->" + action, "LiveQC");
                        //Do the action
                        if (action.equals("CALL_RECEIVE_ACTION")) {
                            findViewById(R.id.accept).performClick();
                        } else if (action.equals("CALL_CANCEL_ACTION")) {
                            findViewById(R.id.reject).performClick();
                        }
                    }
                }
            }
        }
        // Reached only when permissions are held or the device is below API 23, because the
        // permission branch returns first.
        isScreenOpen = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isScreenOpen = false;
    }

    @Override
    public void onBackPressed() {
        Log.e("developer", "onBackPressed");
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        ((MainApplication) getApplication()).closeLiveQC();

        Log.e("developer", "onDestroy");
        // Both calls share one try block, so an exception from unregisterReceiver skips
        // stopPublish. Here stopPublish also completes or finishes the session unless the stop
        // button was used or completion was already sent.
        try {
            unregisterReceiver(liveQCBroadcast);
            stopPublish(publishTestListener);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Drops any pending status poll, so status_qc_request() cannot run after the activity is
        // gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (requestHandler != null) {
            requestHandler.removeCallbacksAndMessages(null);
        }
        try {
            // Interrupting the discovery thread stops its sleep, so it makes no more remote calls
            // on a stopped stream; exceptions are caught and printed.
            if (listThread != null) {
                listThread.interrupt();
                listThread.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // Builds a per-day cache folder named with the "dd_MM" day and month, then has logcat
            // dump its current buffer into one text file there; exec() starts the process and does
            // not wait for it to end.
            String appFolder = "Futurity_LOGS/";
            String dateStr = new SimpleDateFormat("dd_MM", Locale.getDefault()).format(new Date());
            new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
            appFolder = appFolder + dateStr;
            File dirLog = new File(getCacheDir().getAbsolutePath() + "/" + appFolder);
            if (!dirLog.exists()) {
                dirLog.mkdirs();
            }
            File file = new File(dirLog, "MobileToMobile_logcat.txt");
            file.createNewFile();
            String cmd = "logcat -d -f " + file.getAbsolutePath();
            Runtime.getRuntime().exec(cmd);
        } catch (IOException e) {
            e.printStackTrace();
        }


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


        // From API 26 the upload service must be started as a foreground service; on either path
        // it starts only if no instance exists yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!LogFileUploadService.isInstanceCreated()) {
                Intent serviceIntent = new Intent(this, LogFileUploadService.class);
                startForegroundService(serviceIntent);
            }
        } else {
            if (!LogFileUploadService.isInstanceCreated()) {
                Intent serviceIntent = new Intent(this, LogFileUploadService.class);
                startService(serviceIntent);
            }
        }
        super.onDestroy();
    }

    protected void publish() {
        // A republish from the watchdog comes through here, so the previous watchdog is stopped
        // before a new connection can create another.
        stopPublisherConnectionThread();
        Utils.appendLog("LiveSession Mobile to Mobile publish() ");


        // RTSP configuration built from the loaded properties, using publish_buffer_time;
        // onSubscribeReady() builds the same configuration with subscribe_buffer_time.
        R5Configuration config = new R5Configuration(R5StreamProtocol.RTSP, TestContent.GetPropertyString("host"), TestContent.GetPropertyInt("port"), TestContent.GetPropertyString("context"), TestContent.GetPropertyFloat("publish_buffer_time"));
        config.setLicenseKey(TestContent.GetPropertyString("license_key"));
        config.setBundleID(getPackageName());
        R5Connection connection = new R5Connection(config);
        // create a stream using the 'connection'
        publish = new R5Stream(connection);
        publish.audioController.sampleRate = TestContent.GetPropertyInt("sample_rate");
        // The anonymous listener set after publishing starts forwards each event back to this
        // activity's onConnectionEvent().
        publish.setListener(this);


        publish.setLogLevel(R5Stream.LOG_LEVEL_DEBUG);
        R5Camera camera = null;
        // The front camera opens first and currentCamMode becomes 1; its display orientation is
        // offset by 180, so a camOrientation of 270 gives (270 + 180) % 360 = 90.
        if (canPublishVideo) {
            cam = openFrontFacingCameraGingerbread();
            currentCamMode = 1;
            cam.setDisplayOrientation((camOrientation + 180) % 360);

            int width = TestContent.GetPropertyInt("camera_width");
            int height = TestContent.GetPropertyInt("camera_height");

            camera = new R5Camera(cam, width, height);
            camera.setBitrate(TestContent.GetPropertyInt("bitrate"));
            camera.setFramerate(TestContent.GetPropertyInt("fps"));
            camera.setOrientation(camOrientation);
            // Places the small preview surface above the full-screen incoming video surface.
            preview.setZOrderMediaOverlay(true);
        }
        // Setup the adaptive bitrate controller
        adaptor = new R5AdaptiveBitrateController();
        adaptor.AttachStream(publish);
        adaptor.requiresVideo = false;
        // A microphone is attached only when the "audio_on" property is true, and this applies to
        // video and audio-only calls alike.
        if (TestContent.GetPropertyBool("audio_on")) {
            R5Microphone mic = new R5Microphone();
            publish.attachMic(mic);
        }
        Log.d("TAG", "canPublishVideo: " + canPublishVideo);
        // Video calls show both video views and hide the logo; audio-only calls hide both views
        // and show the logo instead.
        if (canPublishVideo) {
            preview = findViewById(R.id.videoPreview);
            findViewById(R.id.swipeCamera).setVisibility(View.VISIBLE);
            preview.attachStream(publish);
            publish.attachCamera(camera);
            preview.showDebugView(TestContent.GetPropertyBool("debug_view"));
            findViewById(R.id.videoPreview).setVisibility(View.VISIBLE);
            findViewById(R.id.videoView).setVisibility(View.VISIBLE);
            findViewById(R.id.logo).setVisibility(View.GONE);

        } else {
            findViewById(R.id.videoPreview).setVisibility(View.GONE);
            findViewById(R.id.videoView).setVisibility(View.GONE);
            findViewById(R.id.logo).setVisibility(View.VISIBLE);

        }
        Log.d(getClass().getSimpleName(), "LiveQC publisher: " + publisher + ", subscriber: " + subscriber);
        // Publishes and records under this phone's outgoing name; the peer finds it by this name
        // in its stream list.
        publish.publish(publisher, R5Stream.RecordType.Record);

        if (canPublishVideo) {
            // The camera preview starts only after the stream is published with the camera
            // attached.
            cam.startPreview();
        }
        // Setting the client lets the server's reply to the stream-list call reach
        // R5GetLiveStreams() on this activity.
        publish.client = this;

        // Holds a reference to the activity so the anonymous listener can pass each event to its
        // onConnectionEvent() first.
        MobileToMobileLiveQcActivity additionalListener = this;
        publish.setListener(new R5ConnectionListener() {
            @Override
            public void onConnectionEvent(R5ConnectionEvent event) {

                Log.e("developer", ":onConnectionEvent " + event.name() + " - " + event.message);
                additionalListener.onConnectionEvent(event);
                Utils.appendLog("LiveSession M to M publisher msg:" + event.message + ", name: " + event.name() + ", val:" + event.value());
                TextView tvPublisherStatus = findViewById(R.id.tvPublisherStatus);


                if (event == R5ConnectionEvent.CONNECTED) {
                    // This is a watchdog. 15 seconds after CONNECTED, if START_STREAMING has not
                    // set isPublishing, publish() is run again on the UI thread. An interrupt
                    // during the sleep ends the watchdog without the flag check.
                    publisherConnectionThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvPublisherStatus.setText("Connecting");
                                    tvPublisherStatus.setTextColor(getResources().getColor(R.color.yellow));
                                }
                            });
                            try {
                                Thread.sleep(15 * 1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                return;
                            }
                            Log.d("append", "publisher: " + isPublishing);
                            if (!isPublishing) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvPublisherStatus.setText("Re-connecting");
                                        tvPublisherStatus.setTextColor(getResources().getColor(R.color.yellow));
                                        Utils.appendLog("publish() called for publisher Re-connect");
                                        publish();
                                    }
                                });
                            }
                        }
                    });
                    publisherConnectionThread.start();
                }

                // isPublishing is set before the watchdog is stopped, so a watchdog that wakes at
                // the same moment sees the flag and does not republish; sendRemoteCall() then
                // starts looking for the peer's stream.
                if (event == R5ConnectionEvent.START_STREAMING) {
                    isPublishing = true;
                    sendRemoteCall();
                    stopPublisherConnectionThread();
                    runOnUiThread(new Runnable() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void run() {
                            tvPublisherStatus.setText("Connected");
                            tvPublisherStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
                            // On audio-only calls the speaker-on icon appears once publishing
                            // starts, letting the acceptor mute the incoming audio.
                            if (!canPublishVideo) {
                                ((ImageView) findViewById(R.id.img_speaker_on)).setVisibility(View.VISIBLE);
                                ((ImageView) findViewById(R.id.img_speaker_off)).setVisibility(View.INVISIBLE);
                            }
                            ((TextView) findViewById(R.id.tvSubscribeStatus)).setText("Connecting");
                            ((TextView) findViewById(R.id.tvSubscribeStatus)).setTextColor(getResources().getColor(R.color.yellow));
                        }
                    });


                } else if (event == R5ConnectionEvent.BUFFER_FLUSH_START) {
                    // onConnectionEvent() has already run for this event, so for
                    // BUFFER_FLUSH_EMPTY and DISCONNECTED the listener was cleared there and this
                    // block finds it null.
                    if (publishTestListener != null) {
                        publishTestListener.onPublishFlushBufferStart();
                    }
                } else if (event == R5ConnectionEvent.BUFFER_FLUSH_EMPTY || event == R5ConnectionEvent.DISCONNECTED) {
                    if (publishTestListener != null) {
                        publishTestListener.onPublishFlushBufferComplete();
                        publishTestListener = null;
                    }
                }



                // Losing the outgoing connection also stops the incoming stream, but only while
                // isSubscribing is set; disconnect() itself only writes a log line.
                if (event == R5ConnectionEvent.DISCONNECTED) {
                    Log.e("developer", "isSubscribing: " + isSubscribing);
                    if (isSubscribing) {
                        isSubscribing = false;
                        subscribe.stop();
                        subscribe = null;
                        runOnUiThread(new Runnable() {
                            public void run() {
                                disconnect();
                            }
                        });
                    }
                }



            }
        });

    }

    /**
     * Opens the first front-facing camera that opens without a RuntimeException, records its
     * sensor orientation and adds the display rotation through applyDeviceRotation().
     */
    protected Camera openFrontFacingCameraGingerbread() {
        int cameraCount = 0;
        Camera cam = null;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        cameraCount = Camera.getNumberOfCameras();

        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    cam = Camera.open(camIdx);
                    camOrientation = cameraInfo.orientation;
                    applyDeviceRotation();
                    break;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        // With no front camera opened, it tries camera id 1 and then the default camera;
        // camOrientation then keeps whatever value it already held.
        if (cam == null) {

            Utils.appendLog("Camera Front is null -- " + Camera.getNumberOfCameras());

            cam = Camera.open(1);
            if (cam == null) {
                Utils.appendLog("Front Camera is null");
                cam = Camera.open();
            }
        }
        return cam;
    }

    /**
     * Turns the display rotation into degrees (90 becomes 270 and 270 becomes 90), adds 180 when
     * the screen shape does not match that rotation, and adds the result to the sensor orientation
     * in camOrientation.
     */
    protected void applyDeviceRotation() {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 270;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 90;
                break;
        }

        Rect surfaceDimensions = new Rect();
        activity.getWindowManager().getDefaultDisplay().getRectSize(surfaceDimensions);

        // The width-to-height ratio of the current display size; above 1 means landscape.
        float screenAspectRatio = surfaceDimensions.width() * 1.0f / surfaceDimensions.height() * 1.0f;
        int additionalRotation = 0;
        // Example: a sensor orientation of 270 with ROTATION_0 on a portrait screen (ratio below
        // 1) adds nothing and stays 270; the same rotation on a landscape screen adds 180, giving
        // (270 + 0 + 180) % 360 = 90.
        if ((screenAspectRatio > 1.0f && degrees % 180 == 0) || (screenAspectRatio < 1.0f && degrees % 180 > 0)) {
            additionalRotation += 180;
        }
        camOrientation += degrees + additionalRotation;
        camOrientation %= 360;

    }

    /**
     * Stops the outgoing stream and releases the camera held by its video source. Then, unless the
     * user pressed stop or completion was already sent, it ends the session: it completes the session on the server when the stop
     * button is on screen, and otherwise just finishes. Exceptions while stopping are logged, and
     * the ending step still runs.
     */
    public void stopPublish(PublishTestListener listener) {
        Utils.appendLog("stopPublish()");
        stopPublisherConnectionThread();
        try {
            // Stored before stopping so the stopping stream's buffer-flush events can call it
            // back; the flush handlers clear it once they have.
            publishTestListener = listener;
            if (publish != null) {
                publish.stop();
                Utils.appendLog("stopPublish() publish.stop()");
                // release the camera and preview
                if (publish.getVideoSource() != null) {

                    Camera camera = ((R5Camera) publish.getVideoSource()).getCamera();
                    camera.stopPreview();
                    camera.release();
                    Utils.appendLog("stopPublish() Camera released");
                }


                // Clearing publish lets onPublishTouch() skip camera switches, and lets onResume
                // start a new stream if the requester resumes.
                publish = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("developer", "Error:stopPublish " + ex.getMessage());
            Utils.appendLog("stopPublish() --> " + ex);
        }
        // isStopManually is set by the stop button and once completion is sent, so the session
        // is ended only once; with the flag set this step is skipped.
        if (!isStopManually) {
            if (findViewById(R.id.stopLiveQC).isShown()) {
                complete_mob_live_qc(insertedId, withoutOrder);
            } else {
                finish();
            }
        }

    }


    private void complete_mob_live_qc(String insertedId, String withoutOrderOuter) {
        // When offline it only shows an alert and returns without setting isStopManually, so a
        // later stopPublish() will try to complete again.
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }

        // Set before the request, so any stopPublish() triggered by the alert below or by
        // onDestroy skips completion and no second request is sent.
        isStopManually = true;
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
        Log.d("PARAM FOR COMPLETE==", "imei==" + storeUserData.getString("USER_IMEI") + "JOB ID:" + jobId + "memberId" + memberId + "Without order=" + withoutOrderOuter + "insert id=" + insertedId);


        retrofitHelper.callApi(retrofitHelper.api().complete_mob_live_qc(storeUserData.getString("USER_IMEI"), jobId, memberId, insertedId, withoutOrderOuter),
                new RetrofitHelper.ConnectionCallBack() {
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
                                //Live session end successfully
                                if (isSubscribing) {
                                    Utils.showAlert(activity, "Live session end successfully", new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialogInterface) {
                                            stopPublish(publishTestListener);
                                            onBackPressed();
                                        }
                                    });
                                }
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A non-200 reply leaves the activity open with isStopManually already
                            // set, so the stop paths will not send completion again.
                            Utils.serverError(activity, response.code());
                        }
                    }


                    @Override
                    public void onError(int statusCode, String error) {
                        try {
                            Utils.dismissProgress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }


    private void status_qc_request(String insertedId, String withoutOrderOuter) {
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }

        RetrofitHelper retrofitHelper = new RetrofitHelper();
        StoreUserData storeUserData = new StoreUserData(activity);
        Log.d("PARAM FOR START_QC_RE", "imei==" + storeUserData.getString("USER_IMEI") + "JOB ID:" + jobId + "memberId" + memberId + "Without order=" + withoutOrderOuter + "insert id=" + insertedId);

        retrofitHelper.callApi(retrofitHelper.api().status_qc_request(storeUserData.getString("USER_IMEI"), jobId, memberId, insertedId, withoutOrderOuter), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                if (response.code() != 200) {
                    Utils.serverError(activity, response.code());
                    return;
                }
                try {
                    String str = response.body().string();
                    Utils.appendLog("send_qc_request = > " + str);
                    JSONObject jsonObject = new JSONObject(str);
                    // A qc_request_status of "2" means the peer will not answer: discovery stops
                    // and the session is completed once the alert is dismissed.
                    if (jsonObject.has("qc_request_status")) {
                        if (jsonObject.getString("qc_request_status").equalsIgnoreCase("2")) {
                            try {
                                if (listThread != null) {
                                    listThread.interrupt();
                                    listThread.stop();
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            Utils.showAlert(activity, "Field Engineer is not available", new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    complete_mob_live_qc(insertedId, withoutOrderOuter);
                                }
                            });

                            return;
                        } else if (jsonObject.getString("qc_request_status").equalsIgnoreCase("1")) {
                            handler.removeCallbacksAndMessages(null);
                            return;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A missing or different status, or a reply that fails to parse, schedules the
                // next poll through checkStatus(), which applies the overall wait limit.
                checkStatus();


            }

            @Override
            public void onError(int statusCode, String error) {
                // Network errors also go back to checkStatus(), so they count against the same
                // 60-second limit.
                checkStatus();
            }
        });
    }

    private void checkStatus() {
        // Clearing pending callbacks keeps a single poll scheduled however often checkStatus() is
        // called.
        if (handler == null) {
            handler = new Handler();
        } else {
            handler.removeCallbacksAndMessages(null);
        }
        if (screenOpenTime == 0) {
            screenOpenTime = Calendar.getInstance().getTimeInMillis();
        }
        // Example: the first call at t=0 records the time and schedules a poll for t=60000 ms; if
        // that poll returns neither "1" nor "2", the next checkStatus() finds at least 60000 ms
        // gone and shows the not-available alert. Math.abs also covers a clock that moves
        // backwards.
        if (Math.abs(Calendar.getInstance().getTimeInMillis() - screenOpenTime) >= WaitingTime) {
            // No alert appears while the activity is finishing, and then completion is not sent
            // from here.
            if (!activity.isFinishing()) {
                Log.d("CheckConnectionStatus", "run: ");
                Utils.showAlert(activity, "Field Engineer is not available", new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                        try {
                            if (listThread != null) {
                                listThread.interrupt();
                                listThread.stop();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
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
     * Always returns true to take the whole gesture, but switches only on ACTION_UP and only while
     * an outgoing stream exists.
     */
    private boolean onPublishTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (publish != null)
                switchCamera();
        }
        return true;
    }

    /**
     * Releases the current camera before opening the other one; currentCamMode changes only if the
     * new camera opened, and the front camera gets the same 180-degree display offset as in
     * publish().
     */
    private void switchCamera() {
        R5Camera source = (R5Camera) publish.getVideoSource();
        source.getCamera().stopPreview();
        source.getCamera().release();
        Camera cam = null;
        int degrees = 0;
        if (currentCamMode == 1) {
            cam = openBackFacingCameraGingerbread();
            if (cam != null)
                currentCamMode = 0;
        } else {
            cam = openFrontFacingCameraGingerbread();
            degrees = 180;
            if (cam != null)
                currentCamMode = 1;
        }
        if (cam != null) {
            cam.setDisplayOrientation((camOrientation + degrees) % 360);
            source.setCamera(cam);
            source.setOrientation(camOrientation);
            cam.startPreview();
        }
    }

    /**
     * Opens the first back-facing camera that opens without a RuntimeException and applies the
     * display rotation without the aspect correction that the front camera uses.
     */
    protected Camera openBackFacingCameraGingerbread() {
        int cameraCount = 0;
        Camera cam = null;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        cameraCount = Camera.getNumberOfCameras();
        System.out.println("Number of cameras: " + cameraCount);
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                try {
                    cam = Camera.open(camIdx);
                    camOrientation = cameraInfo.orientation;
                    applyInverseDeviceRotation();
                    break;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }

        // With no back camera opened, it tries camera id 0 and then the default camera.
        if (cam == null) {
            Utils.appendLog("Camera Back is null -- " + Camera.getNumberOfCameras());

            cam = Camera.open(0);
            if (cam == null) {
                Utils.appendLog("Back Camera is null");
                cam = Camera.open();
            }
        }
        return cam;
    }

    /**
     * Example: a back sensor at 90 with ROTATION_90 adds 270, so camOrientation becomes (90 + 270)
     * % 360 = 0.
     */
    protected void applyInverseDeviceRotation() {
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 270;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 90;
                break;
        }
        camOrientation += degrees;
        camOrientation %= 360;
    }

    @Override
    public void onConnectionEvent(R5ConnectionEvent event) {
        Log.d("Publisher", ":onConnectionEvent " + event.name());
        Utils.appendLog("LiveSession M to M R5ConnectionEvent msg:" + event.message + ", name: " + event.name() + ", val:" + event.value() + ",msg: " + event.message);


        // Stream events can arrive off the main thread, so the license alert is built on a handler
        // bound to the main looper.
        if (event.name() == R5ConnectionEvent.LICENSE_ERROR.name()) {
            Utils.appendLog("License is Invalid");

            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(activity);


                    AlertDialog alertDialog = builder.create();
                    alertDialog.setTitle("Error");
                    alertDialog.setMessage("License is Invalid");
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            });
        }
        // getBitRateLevel() may be negative, and only a level of 0 or more is used to index the
        // bitrate table.
        if (event.name() == R5ConnectionEvent.ABR_LEVEL_CHANGED.name()) {
            int adative_level = adaptor.getBitRateLevel();
            Utils.appendLog("Bitrate :- " + adative_level);
            if (adative_level >= 0) {
                Log.d("Publisher", "ABR Level Change: level(" + adative_level + "), bitrate(" + adaptor.getBitrateLevelValues()[adative_level] + ")");
            }
        }

        // START_STREAMING needs nothing here; the anonymous listener in publish() handles it.
        if (event.name() == R5ConnectionEvent.START_STREAMING.name()) {
        } else if (event.name() == R5ConnectionEvent.BUFFER_FLUSH_START.name()) {
            if (publishTestListener != null) {
                publishTestListener.onPublishFlushBufferStart();
            }
        } else if (event.name() == R5ConnectionEvent.BUFFER_FLUSH_EMPTY.name() || event.name() == R5ConnectionEvent.DISCONNECTED.name()) {
            // The listener is cleared after its completion callback, so each stored listener
            // receives at most one completion from this method.
            if (publishTestListener != null) {
                publishTestListener.onPublishFlushBufferComplete();
                publishTestListener = null;
            }
        }



    }

    @Override
    public void onClick(View v) {
        // Web calls just finish, and onDestroy's stopPublish() then skips completion because the
        // flag is set; mobile calls complete the session on the server first.
        if (v.getId() == R.id.stopLiveQC) {
            Log.e("developer", "stopLiveQC withoutOrder ==> " + withoutOrder);
            isStopManually = true;
            if (isCallFromWeb) {
                finish();
            } else {
                complete_mob_live_qc(insertedId, withoutOrder);
            }
        }
    }


    /**
     * Interrupting wakes the subscriber watchdog from its 15-second sleep, and it returns on
     * InterruptedException without tearing down the stream; exceptions here are caught and
     * printed.
     */
    private void stopSubscriberConnectionThread() {
        try {
            if (subscriberConnectionThread != null) {
                subscriberConnectionThread.interrupt();
                subscriberConnectionThread.stop();
            }
        } catch (Exception e) {e.printStackTrace();
        }
    }

    /**
     * Same as the subscriber version, for the publish watchdog, which returns without republishing
     * when interrupted.
     */
    private void stopPublisherConnectionThread() {
        try {
            if (publisherConnectionThread != null) {
                publisherConnectionThread.interrupt();
                publisherConnectionThread.stop();
            }
        } catch (Exception e) {e.printStackTrace();
        }
    }

    /**
     * Each call makes a new discovery thread that waits 2.5 seconds and then asks the server for
     * live streams over the outgoing connection, unless it was interrupted in between.
     */
    private void sendRemoteCall() {
        listThread = new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(2500);
                    if (!Thread.interrupted()) {
                        // ask the server for the live streams; the result comes back in R5GetLiveStreams
                        publish.connection.call(new R5RemoteCallContainer("streams.getLiveStreams", "R5GetLiveStreams", null));
                    }
                } catch (Exception e) {
                    // An interrupt during the sleep, or a failed call such as one made after
                    // publish was cleared, ends up here and sends no request.
                    if (e.toString().contains("InterruptedException")) {
                        e.printStackTrace();
                    }
                    System.out.println("failed to get new streams");
                }
            }
        });
        listThread.start();
    }

    // Invoked by name through publish.client as the response of sendRemoteCall()
    public void R5GetLiveStreams(String json) {
        System.out.println("Got the streams: " + json);
        JSONArray names;

        try {
            // A reply that is not a JSON array ends discovery without scheduling a retry.
            names = new JSONArray(json);
        } catch (Exception e) {
            System.out.println("Failed to parse streams to JSONArray");
            return;
        }

        for (int i = 0; i < names.length(); i++) {
            try {
                Log.d(getClass().getSimpleName(), "R5GetLiveStreams: stream2 " + TestContent.GetPropertyString("stream2"));
                // is there a broadcast with the subscribe stream name?
                if (subscriber.equals(names.getString(i))) {
                    listThread = new Thread(new Runnable() {
                        public void run() {
                            try {
                                Thread.sleep(2500);
                                if (!Thread.interrupted()) {
                                    onSubscribeReady();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    listThread.start();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("Item at index " + i + " cannot be retrieved as a String");
            }
        }
        // With no match the list is requested again after 1.5 seconds, plus the 2.5-second wait
        // inside sendRemoteCall(), about one request every 4 seconds until the peer appears.
        listThread = new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(1500);
                    sendRemoteCall();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        listThread.start();
    }

    private void onSubscribeReady() {
        // A stream that is already playing blocks a second subscription when discovery and the
        // watchdog both reach this method.
        if (subscribe != null) {
            return;
        }

        stopSubscriberConnectionThread();
        // Set before the stream connects, on the calling thread, while the stream itself is built
        // on the main thread because it is attached to a view.
        isSubscribing = true;

        System.out.println("bitrate - subscribe start");
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                System.out.println("Subscribing");
                R5Configuration config = new R5Configuration(R5StreamProtocol.RTSP, TestContent.GetPropertyString("host"), TestContent.GetPropertyInt("port"), TestContent.GetPropertyString("context"), TestContent.GetPropertyFloat("subscribe_buffer_time"));
                config.setLicenseKey(TestContent.GetPropertyString("license_key"));
                config.setBundleID(getPackageName());
                R5Connection connection = new R5Connection(config);
                subscribe = new R5Stream(connection);

                subscribe.setLogLevel(R5Stream.LOG_LEVEL_DEBUG);

                display.attachStream(subscribe);
                display.showDebugView(TestContent.GetPropertyBool("debug_view"));


                TextView tvSubscribeStatus = findViewById(R.id.tvSubscribeStatus);

                R5ConnectionListener r5l = new R5ConnectionListener() {

                    @Override
                    public void onConnectionEvent(R5ConnectionEvent event) {
                        Utils.appendLog("LiveSession M to M Subscriber msg:" + event.message + ", name: " + event.name() + ", val:" + event.value());
                        Log.d("Subscriber", "== :onConnectionEvent " + event.name() + event.value() + " " + event.message);
                        Log.d(TAG, "onConnectionEvent: ==== Subscriber status == " + R5ConnectionEvent.getEventFromCode(event.value()));


                        if (event == R5ConnectionEvent.CONNECTED) {

                            // Watchdog for the incoming stream: after 15 seconds it checks
                            // isSubscribing and, if the flag is clear, drops the stream and
                            // restarts discovery.
                            subscriberConnectionThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvSubscribeStatus.setText("Waiting for streaming");
                                            tvSubscribeStatus.setTextColor(getResources().getColor(R.color.yellow));
                                        }
                                    });

                                    try {
                                        Thread.sleep(15 * 1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                        return;
                                    }
                                    Log.d("Subscriber", "run: " + isSubscribing);
                                    if (!isSubscribing) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                tvSubscribeStatus.setText("Re-connecting");
                                                tvSubscribeStatus.setTextColor(getResources().getColor(R.color.yellow));
                                            }
                                        });
                                        subscribe.stop();
                                        subscribe = null;
                                        isSubscribing = false;
                                        sendRemoteCall();
                                    }
                                }
                            });
                            subscriberConnectionThread.start();
                        }


                        if (event == R5ConnectionEvent.START_STREAMING) {
                            isSubscribing = true;


                            stopSubscriberConnectionThread();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvSubscribeStatus.setText("Connected");
                                    tvSubscribeStatus.setTextColor(getResources().getColor(R.color.colorPrimary));

                                    Log.i("canPublishVideo", "" + canPublishVideo);

                                    // Only the requester shows the speaker icons here; the
                                    // acceptor shows them when its own outgoing stream starts.
                                    if (getIntent().hasExtra("memberId") && !canPublishVideo) {
                                        ((ImageView) findViewById(R.id.img_speaker_on)).setVisibility(View.VISIBLE);
                                        ((ImageView) findViewById(R.id.img_speaker_off)).setVisibility(View.INVISIBLE);
                                    }
                                }
                            });


                        }
                        // && binds tighter than ||, so the unpublish message is checked only for
                        // NET_STATUS; ERROR and STOP_STREAMING tear down whatever the message.
                        if (event == R5ConnectionEvent.ERROR || event == R5ConnectionEvent.STOP_STREAMING || event == R5ConnectionEvent.NET_STATUS && event.message.equalsIgnoreCase("NetStream.Play.UnpublishNotify")) {
                            Utils.appendLog("Subscriber Event --> ERROR " + event.value() + ", " + event.message);
                            stopSubscriberConnectionThread();

                            try {
                                subscribe.stop();
                                subscribe = null;
                                isSubscribing = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The peer may publish again, so after teardown discovery restarts and
                            // onSubscribeReady() can subscribe afresh.
                            sendRemoteCall();
                        }
                        if (event == R5ConnectionEvent.DISCONNECTED) {
                            Utils.appendLog("Subscriber Event --> Disconnected");
                            stopSubscriberConnectionThread();
                            // The flag is cleared before stop() so that other events arriving
                            // later see the stream as gone.
                            if (isSubscribing) {
                                try {
                                    isSubscribing = false;
                                    subscribe.stop();
                                    subscribe = null;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        disconnect();
                                    }
                                });
                            }
                        }


                    }
                };

                subscribe.setListener(r5l);


                Log.d(getClass().getSimpleName(), "run: " + subscriber);

                Log.d("Subscriber", ": + TestContent.GetPropertyString(\"stream2\") " + TestContent.GetPropertyString("stream2"));

                subscribe.play(subscriber);

                // Interrupts the discovery thread once play() has been called, so no further list
                // requests are sent while the peer's stream plays.
                killListThread();
            }
        });
    }

    /**
     * Only logs; each teardown path has already stopped and cleared the stream before posting
     * this.
     */
    private void disconnect() {
        Utils.appendLog("disconnect()");
    }


    /**
     * Interrupting ends a pending sleep or remote call in that thread; clearing the field makes a
     * repeat call do nothing.
     */
    protected void killListThread() {
        if (listThread != null) {
            listThread.interrupt();
            listThread = null;
        }
    }

    /////////////////////////////////////////////////// SUBSCRIBE

    public void Subscribe() {
        Utils.dismissProgress();

        // Marks the call as audio-only, then plays the stream named by the stream2 property with
        // its own audio controller and sample rate.
        canPublishVideo = false;

        R5Configuration config = new R5Configuration(R5StreamProtocol.RTSP, TestContent.GetPropertyString("host"), TestContent.GetPropertyInt("port"), TestContent.GetPropertyString("context"), TestContent.GetPropertyFloat("subscribe_buffer_time"));
        config.setLicenseKey(TestContent.GetPropertyString("license_key"));
        config.setBundleID(activity.getPackageName());

        R5Connection connection = new R5Connection(config);
        subscribe = new R5Stream(connection);
        subscribe.audioController = new R5AudioController();
        subscribe.audioController.sampleRate = TestContent.GetPropertyInt("sample_rate");
        subscribe.client = this;
        subscribe.setListener(this);

        subscribe.setLogLevel(R5Stream.LOG_LEVEL_DEBUG);

        display.setZOrderOnTop(true);
        display.attachStream(subscribe);
        display.showDebugView(TestContent.GetPropertyBool("debug_view"));
        subscribe.play(TestContent.GetPropertyString("stream2"));

        TextView tvSubscribeStatus = findViewById(R.id.tvSubscribeStatus);

        R5ConnectionListener r5l = new R5ConnectionListener() {

            @Override
            public void onConnectionEvent(R5ConnectionEvent event) {
                Utils.dismissProgress();
                Utils.appendLog("LiveSession M to M R5ConnectionEvent msg:" + event.message + ", name: " + event.name() + ", val:" + event.value());
                Log.d("Subscriber1", "== :onConnectionEvent " + event.name() + event.value() + " " + event.message);
                Log.d(TAG, "onConnectionEvent: ==== Subscriber status == " + R5ConnectionEvent.getEventFromCode(event.value()));
                Utils.appendLog("onConnectionEvent: ==== Subscriber status == " + R5ConnectionEvent.getEventFromCode(event.value()));


                if (event == R5ConnectionEvent.START_STREAMING) {
                    isSubscribing = true;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvSubscribeStatus.setText("Connected");
                            tvSubscribeStatus.setTextColor(getResources().getColor(R.color.colorPrimary));

                        }
                    });
                }
                // Any NET_STATUS event, not only an unpublish notice, tears down the stream while
                // it exists; unlike onSubscribeReady(), no rediscovery follows.
                if (event == R5ConnectionEvent.ERROR || (event == R5ConnectionEvent.NET_STATUS && subscribe != null)) {
                    Utils.appendLog("Subscriber ===> Event ERROR " + event.message + " == " + event.value());
                    subscribe.stop();
                    subscribe = null;
                    isSubscribing = false;
                    runOnUiThread(new Runnable() {
                        public void run() {
                            disconnect();
                        }
                    });
                }
                if (event == R5ConnectionEvent.DISCONNECTED) {
                    Utils.appendLog("Subscriber ===> Event DISCONNECTED ");
                    if (isSubscribing) {
                        isSubscribing = false;
                        subscribe.stop();
                        subscribe = null;
                        runOnUiThread(new Runnable() {
                            public void run() {
                                disconnect();
                            }
                        });
                    }
                }


            }
        };

        subscribe.setListener(r5l);

    }

    @SuppressLint("CheckResult")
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
                        String str = response.body().string();
                        Utils.appendLog("accept_qc_request = > " + str);
                        // The timer is cleared as soon as a 200 body is read, even when result is
                        // not "true", so the request screen then stays open without auto-reject.
                        requestHandler.removeCallbacksAndMessages(null);
                        JSONObject jsonObject = new JSONObject(str);
                        Utils.appendLog("LiveSession Mobile to Mobile Accepted: ");
                        if (jsonObject.getString("result").equalsIgnoreCase("true")) {

                            findViewById(R.id.liveQC).setVisibility(View.VISIBLE);
                            findViewById(R.id.requestScreen).setVisibility(View.GONE);

                            // Example: jobId "42" gives publisher "pub-42" and subscriber
                            // "sub-42"; stream1 and stream2 are then set the other way round from
                            // the requester's order.
                            publisher = "pub-" + jobId;
                            subscriber = "sub-" + jobId;

                            TestContent.LoadTests(getResources().openRawResource(R.raw.live_qc));
                            TestContent.SetPropertyString("stream1", subscriber);
                            TestContent.SetPropertyString("stream2", publisher);

                            Utils.appendLog("publish() called for acceptor: ");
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
            public void onError(int statusCode, String error) {
                Utils.dismissProgress();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void accept_qc_request(String insertedId, String withoutOrderOuter) {
        // Web calls use accept_qc_request_web() instead, so this returns before any request.
        if (isCallFromWeb) {
            return;
        }
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);

            return;
        }


        Utils.showProgress(activity);

        RetrofitHelper retrofitHelper = new RetrofitHelper();
        StoreUserData storeUserData = new StoreUserData(activity);
        Log.d("PARAM FOR ACEEPT_QC_RE", "imei==" + storeUserData.getString("USER_IMEI") + "JOB ID:" + jobId + "Without order=" + withoutOrderOuter + "insert id=" + insertedId);

        retrofitHelper.callApi(retrofitHelper.api().accept_qc_request(storeUserData.getString("USER_IMEI"), jobId, withoutOrderOuter, insertedId), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                if (response.code() == 200) {
                    try {
                        String str = response.body().string();
                        Utils.appendLog("accept_qc_request = > " + str);
                        requestHandler.removeCallbacksAndMessages(null);
                        JSONObject jsonObject = new JSONObject(str);
                        Utils.appendLog("LiveSession Mobile to Mobile Accepted: ");
                        if (jsonObject.getString("result").equalsIgnoreCase("true")) {

                            findViewById(R.id.liveQC).setVisibility(View.VISIBLE);
                            findViewById(R.id.requestScreen).setVisibility(View.GONE);

                            // The reply's fields are swapped: this phone publishes under the name
                            // the requester plays and plays the name the requester publishes.
                            publisher = jsonObject.getString("subscriber");
                            subscriber = jsonObject.getString("publisher");

                            TestContent.LoadTests(getResources().openRawResource(R.raw.live_qc));
                            TestContent.SetPropertyString("stream1", subscriber);
                            TestContent.SetPropertyString("stream2", publisher);

                            Utils.appendLog("publish() called for acceptor: ");
                            publish();


                            // Repeats the alarm, dialog and notification cleanup done on click,
                            // once the server confirms the accept.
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
            public void onError(int statusCode, String error) {
                Utils.dismissProgress();
            }
        });
    }

    @SuppressLint("CheckResult")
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
                        String str = response.body().string();
                        Utils.appendLog("reject_qc_request_web MtoM= > " + str);

                        JSONObject jsonObject = new JSONObject(str);
                        // The activity closes only when result is "true"; any other reply, a parse
                        // failure or a network error leaves the request screen open.
                        if (jsonObject.getString("result").equalsIgnoreCase("true")) {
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
            public void onError(int statusCode, String error) {
                Utils.dismissProgress();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void reject_qc_request(String insertedId, String withoutOrderOuter) {
        if (isCallFromWeb) {
            return;
        }
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);

            return;
        }


        Utils.showProgress(activity);

        RetrofitHelper retrofitHelper = new RetrofitHelper();
        StoreUserData storeUserData = new StoreUserData(activity);
        Log.d("PARAM FOR REJECT_QC_RE", "imei==" + storeUserData.getString("USER_IMEI") + "JOB ID:" + jobId + "Without order=" + withoutOrderOuter + "insert id=" + insertedId);
        retrofitHelper.callApi(retrofitHelper.api().reject_qc_request(storeUserData.getString("USER_IMEI"), jobId, insertedId, withoutOrderOuter), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                if (response.code() == 200) {
                    try {
                        String str = response.body().string();
                        Utils.appendLog("reject_qc_request M toM= > " + str);


                        JSONObject jsonObject = new JSONObject(str);
                        // As with the web reject, only a result of "true" finishes the activity.
                        if (jsonObject.getString("result").equalsIgnoreCase("true")) {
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
            public void onError(int statusCode, String error) {
                Utils.dismissProgress();
            }
        });
    }

    /**
     * Ends the session when the peer signals it, matching the broadcast against jobId so
     * broadcasts for other requests are ignored; both stop paths run stopPublish() and then go
     * back.
     */
    public class RejectLiveQCBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("com.reject.liveqc")) {
                if (isCallFromWeb) {
                    try {
                        // Web calls carry the id in "assest_id"; a missing extra throws inside the
                        // try and is printed, so that broadcast is ignored.
                        String assestID = intent.getStringExtra("assest_id");
                        String senderName = intent.getStringExtra("sender_name");

                        Utils.appendLog("Reject Live QC MobileToMobile: assest_id: " + assestID + ", jobId: " + jobId);

                        if (assestID.equalsIgnoreCase(jobId)) {
                            if (isSubscribing) {
                                Utils.showAlert(activity, "Live session end successfully", new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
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
                        String action = intent.getStringExtra("shift_request_id");


                        Utils.appendLog("Reject Live QC MobileToMobile: shift_request_id: " + action + ", jobId: " + jobId + " isSubscribing:" + isSubscribing);

                        if (action.equalsIgnoreCase(jobId)) {
                            // A requester whose peer's stream never started gets the not-available
                            // alert; the plain end-of-session alert below is shown only while a
                            // stream is playing.
                            if (getIntent().hasExtra("memberId") && !isSubscribing) {
                                Utils.appendLog("Reject Live QC MobileToMobile: caller received ");

                                Utils.showAlert(activity, "Field Engineer is not available", new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        stopPublish(publishTestListener);
                                        onBackPressed();
                                    }
                                });
                                return;
                            }

                            if (isSubscribing) {
                                Utils.showAlert(activity, "Live session end successfully", new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        stopPublish(publishTestListener);
                                        onBackPressed();
                                    }
                                });
                            } else {
                                // With no peer stream playing, the session is stopped straight
                                // away without an alert.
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
}
