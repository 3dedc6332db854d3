/*
 * Runs one live quality-check video session. On resume, once camera and microphone permission are
 * held, it asks the server to start the session; a successful reply stores the server-assigned
 * stream names and starts publishing the local microphone, and the camera in video mode, over
 * RTSP. When the published stream starts, background threads keep polling the server's live-stream
 * list until the expected subscriber stream appears, then play it in the main video view. A
 * one-minute timer, the stop button, the back key, a reject broadcast and the disconnect paths all
 * go through stopPublish, which tears down the publisher and asks the server to stop the session.
 * Flags such as isPublishing, isSubscribing and isSubscribed are written from stream-event threads
 * and read by the timer and retry threads.
 */
package com.branetix.main;

import android.Manifest;
import android.accounts.NetworkErrorException;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * LiveQcActivity
 * this activity used for show realtime video
 * OnResume of this activity the live session is started on the server and Red5 starts broadcasting to the helpdesk;
 * if no helpdesk subscribes within the waiting time the session is stopped
 * */

public class LiveQcActivity extends AppCompatActivity implements R5ConnectionListener, View.OnClickListener {

    protected R5Camera camera;
    /**
     * Adaptive bitrate controller for the current publish stream; publish() replaces it each time
     * it builds a new stream, including on a republish.
     */
    protected R5AdaptiveBitrateController adaptor;
    /**
     * display shows the remote subscribed stream; preview shows the local camera stream being
     * published.
     */
    protected R5VideoView display, preview;
    private final String TAG = getClass().getSimpleName();
    //camera
    protected Camera cam;
    /**
     * 1 while the front camera is the video source and 0 for the back one; switchCamera reads it
     * to decide which camera to open next.
     */
    private int currentCamMode = 0;
    /**
     * Set only after a successful start reply. onResume checks it so that coming back from a
     * dialog or the background does not start a second session.
     */
    private boolean liveQcStarted = false;
    /**
     * Holds the latest helper thread of the stream-list polling chain. Each step replaces it, so
     * only the most recent thread can be interrupted through this field.
     */
    protected Thread listThread;
    /**
     * Set when the publisher reaches START_STREAMING; the 15-second watchdog reads it to decide
     * whether to republish.
     */
    protected boolean isPublishing = false;
    /**
     * True from the subscriber's START_STREAMING until its ERROR or DISCONNECTED; a publisher
     * disconnect reads it to decide whether to also tear down the subscriber.
     */
    protected boolean isSubscribing = false;
    /**
     * Marks that this side is ending the session (stop button, back, timeout, reject broadcast);
     * together with isSubscribed it chooses which message the stop reply shows.
     */
    private boolean isCompleteFromWeb = false;
    /**
     * Set as soon as the subscriber stream is found in the server's list, before playback starts;
     * the one-minute timer reads it to decide whether to end an unanswered session.
     */
    private boolean isSubscribed = false;
    /**
     * Default stream names; a start reply that carries "publisher" or "subscriber" keys overwrites
     * them, and those values are what publish() and onSubscribeReady use.
     */
    private String publisher = "webandroid";
    private String subscriber = "android";

    /**
     * Id returned by the start reply; it is sent back with the stop request only when withoutOrder
     * is "1", otherwise an empty string goes instead.
     */
    private String inserted_id = "";
    /**
     * Watchdog started on publisher CONNECTED that republishes after 15 seconds unless streaming
     * has begun by then.
     */
    protected Thread publisherConnectionThread;
    /**
     * Optional listener told when the publisher's buffer flush starts and completes; it is cleared
     * after completion, so each listener hears completion at most once.
     */
    protected PublishTestListener publishTestListener;
    protected R5Stream publish;
    /**
     * True when the "call_type" extra is 0 or missing, meaning camera video is published; any
     * other value gives an audio-only session with a logo in place of the video views.
     */
    private boolean canPublishVideo = false;
    /**
     * Job id from the intent; it goes into the start and stop requests and is matched against the
     * id carried by the reject broadcast.
     */
    private String jobId;
    private String userId = "";
    /**
     * Read from the "option" extra and passed as the type argument of the start request.
     */
    private String qcType;

    private CTextView labelSubscriberName, labelPublisherName;
    /**
     * "1" or any other value from the intent; it chooses the last start argument and the form of
     * the stop request. It must be present, since callStartQCapi calls equalsIgnoreCase on it.
     */
    private String withoutOrder;
    private boolean isCallFromWeb = false;
    protected R5Stream subscribe;
    /**
     * This activity, kept as the context for dialogs, progress, network checks and display queries
     * made from callbacks and helper methods.
     */
    private Activity activity;
    /**
     * Main-thread handler holding the one-minute no-subscriber timer; onDestroy clears it so the
     * timer cannot fire after teardown.
     */
    private Handler requestHandler;
    /**
     * 1000 * 60 = 60,000 ms, the one minute the session waits for the helpdesk stream to appear.
     */
    private long WaitingTime = 1000 * 60;
    private String publisherName, subscriberName;
    /**
     * Degrees in 0..359: the opened camera's sensor orientation plus the display rotation, wrapped
     * at 360. The open-camera methods set it, and it drives both the preview rotation and the
     * orientation of the encoded frames.
     */
    protected int camOrientation;
    StoreUserData storeUserData;
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
     */
    private RejectLiveQCBroadcast liveQCBroadcast = new RejectLiveQCBroadcast();
    /**
     * Speaker toggle pair: at most one is visible at a time, and both stay hidden until a stream
     * starts in audio-only mode.
     */
    ImageView img_speaker_on, img_speaker_off;

    //set up the layout, read the intent extras, load the stream settings
    //stop the session if nobody subscribes within the waiting time
    //register the broadcast to reject the session
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogTag.d("LiveQcActivity");
        Utils.appendLog("LiveSession Help Desk Activity started");
        LogTag.d("LiveQcActivity livqc");
        setContentView(R.layout.activity_live_qc);
        (getWindow()).addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        (getWindow()).setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        labelSubscriberName = (CTextView) findViewById(R.id.labelSubscriber);
        labelPublisherName = (CTextView) findViewById(R.id.labelPublisher);

        isCallFromWeb = getIntent().getBooleanExtra("callFromWeb", false);
        subscriberName = getIntent().getStringExtra("subscriberName");
        publisherName = getIntent().getStringExtra("publisherName");
        withoutOrder = getIntent().getStringExtra("withoutOrder");
        storeUserData = new StoreUserData(this);

        // The local user's name goes on the publisher label; the subscriber label is filled at the
        // end of onCreate.
        labelPublisherName.setText(publisherName);

        // Create our preview and subscriber video displays
        preview = (R5VideoView) findViewById(R.id.videoPreview);
        display = (R5VideoView) findViewById(R.id.videoView);
        img_speaker_on = (ImageView) findViewById(R.id.img_speaker_on);
        img_speaker_off = (ImageView) findViewById(R.id.img_speaker_off);

        // Both icons start hidden; they become visible only in audio-only sessions, when the
        // publisher or subscriber reaches START_STREAMING.
        img_speaker_on.setVisibility(View.INVISIBLE);
        img_speaker_off.setVisibility(View.INVISIBLE);

        // Tapping the visible "on" icon mutes the remote audio by setting its volume to 0.0 and
        // shows the "off" icon in its place. The null check covers taps made before any subscriber
        // exists.
        img_speaker_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_speaker_on.setVisibility(View.INVISIBLE);
                img_speaker_off.setVisibility(View.VISIBLE);
                if (subscribe != null) {
                    subscribe.audioController.setVolume(0.0f);
                }
            }
        });

        // The reverse of the handler above: restores the remote volume to 1.0 and shows the "on"
        // icon again.
        img_speaker_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_speaker_on.setVisibility(View.VISIBLE);
                img_speaker_off.setVisibility(View.INVISIBLE);
                if (subscribe != null) {
                    subscribe.audioController.setVolume(1.0f);
                }
            }
        });


        // Must be set before onResume runs callStartQCapi and before any camera is opened, because
        // those paths use it as their context.
        activity = this;


        ((MainApplication) getApplication()).startLiveQC();
        WakeUp.init(this);
        StayWoke.init(getApplication(), MobileToMobileLiveQcActivity.class);


        // The live view is shown at once; the request screen stays hidden and the camera-switch
        // control stays hidden until publish() knows whether video is published.
        findViewById(R.id.liveQC).setVisibility(View.VISIBLE);
        findViewById(R.id.requestScreen).setVisibility(View.GONE);
        findViewById(R.id.swipeCamera).setVisibility(View.GONE);

        jobId = getIntent().getStringExtra("jobId");
        qcType = getIntent().getStringExtra("option");
        userId = getIntent().getStringExtra("user_id");

        // Worked cases: call_type missing or 0 gives video (the start request then sends "0" as
        // its audio-only argument); call_type 1 gives audio only and sends "1".
        canPublishVideo = getIntent().getIntExtra("call_type", 0) == 0;
        // publish(), onSubscribeReady and Subscribe() read host, port, context, license key,
        // camera size, bitrate and similar values through TestContent, so this load has to happen
        // before any of them run.
        TestContent.LoadTests(getResources().openRawResource(R.raw.live_qc));

        Log.i("canPublishVideo", "-" + canPublishVideo);

        // Touches on the swipe control switch between front and back camera; onPublishTouch acts
        // only on finger lift.
        findViewById(R.id.swipeCamera).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return LiveQcActivity.this.onPublishTouch(event);
            }
        });

        // The stop button ends the session through onClick.
        findViewById(R.id.stopLiveQC).setOnClickListener(this);

        // One-minute timer started at creation. If no subscriber stream has been found by then,
        // the session is ended as unanswered; if one has, it only logs.
        requestHandler = new Handler();
        requestHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("TAG", "run: " + ((TextView) findViewById(R.id.tvSubscribeStatus)).getText());
                if (!isSubscribed) {
                    isCompleteFromWeb = true;
                    // performClick goes through onClick, which also sets isCompleteFromWeb and
                    // calls stopPublish. Because isSubscribed is still false, the stop reply then
                    // shows "Helpdesk is not available".
                    findViewById(R.id.stopLiveQC).performClick();
                } else {
                    Utils.appendLog("Already subscribed isSubscribed: " + isSubscribed);
                }
            }
        }, WaitingTime);

        // Listens for the reject action while the activity exists; onDestroy removes the
        // registration.
        registerReceiver(liveQCBroadcast, new IntentFilter("com.reject.liveqc"));

        labelSubscriberName.setText(subscriberName);

    }

    /**
     * The back key is handled here: it tears down publishing and requests the session stop,
     * returning false without calling the superclass handler for that key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopPublish(publishTestListener);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The whole start path is gated on API 23 or later, where runtime permissions exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Utils.hasPermission(Manifest.permission.CAMERA, this) &&
                    Utils.hasPermission(Manifest.permission.RECORD_AUDIO, this)) {
                // The permission dialog pauses this activity, so closing it brings onResume back
                // and the check runs again. A start request is sent only until the session has
                // started.
                if (!liveQcStarted) {
                    callStartQCapi(true);
                }
            } else {
                // When either permission is missing, both are requested together under code 333;
                // the check below reruns on the next resume.
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 333);
            }
        }
    }

    //stop pending work, dump the logcat to the cache folder and start the log upload service
    @Override
    protected void onDestroy() {
        // Teardown order: cancel the timer, drop the receiver, stop the polling thread, dump
        // logcat, request garbage collection, then start the log upload service.
        super.onDestroy();

        // Removes the pending one-minute timer so it cannot click stop on a destroyed activity.
        if (requestHandler != null) {
            requestHandler.removeCallbacksAndMessages(null);
        }
        Log.e("developer", "onDestroy");
        // Pairs with registerReceiver in onCreate; unregistering a receiver that is not registered
        // throws, so this must run exactly once per registration.
        unregisterReceiver(liveQCBroadcast);
        ((MainApplication) getApplication()).closeLiveQC();

        try {
            // Stops the stream-list polling thread; any exception raised while doing so is printed
            // and teardown continues.
            if (listThread != null) {
                listThread.interrupt();
                listThread.stop();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The log folder is named by day and month, so every session on the same day writes to
            // the same folder; for example, 5 March gives "05_03" under the cache directory.
            String currentTime = new SimpleDateFormat("dd_MM", Locale.getDefault())
                    .format(new Date());
            new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());

            String fileName = "Futurity_LOGS/" + currentTime;
            File logDirectory = new File(getCacheDir() + "/" + fileName);


            if (!logDirectory.exists()) {
                logDirectory.mkdirs();
            }
            // create app folder
            File file = new File(logDirectory, "HelpDesk" + "_logcat.txt");
            // createNewFile does nothing when the file already exists, so a later session on the
            // same day reuses HelpDesk_logcat.txt.
            file.createNewFile();
            // logcat -d dumps the current log buffer and exits, and -f writes it to the given
            // file. exec starts it as a separate process, and this method does not wait for it to
            // finish.
            String cmd = "logcat -d -f " + file.getAbsolutePath();
            Runtime.getRuntime().exec(cmd);

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Asks the runtime to run finalizers and collect garbage, logging before and after; these
        // calls are only requests to the runtime.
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

        // From API 26 the service is started with startForegroundService, and below that with
        // startService. In both cases it is started only when it reports no live instance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!LogFileUploadService.isInstanceCreated()) {
                Intent intent2 = new Intent(this, LogFileUploadService.class);
                startForegroundService(intent2);
            }
        } else {
            if (!LogFileUploadService.isInstanceCreated()) {
                Intent intent1 = new Intent(this, LogFileUploadService.class);
                startService(intent1);
            }
        }
    }

    /**
     * Ends the republish watchdog once the publisher streams. isPublishing is set before this is
     * called, so a watchdog woken from its sleep by the interrupt finds it true and skips the
     * republish.
     */
    private void stopPublisherConnectionThread() {
        try {
            if (publisherConnectionThread != null) {
                publisherConnectionThread.interrupt();
                publisherConnectionThread.stop();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //initialize the R5 connection for publishing, attach camera and microphone
    //then start publishing and listen for connection events
    @SuppressWarnings("deprecation")
    protected void publish() {
        // Build the publish configuration
        R5Configuration config = new R5Configuration(R5StreamProtocol.RTSP,
                TestContent.GetPropertyString("host"),
                TestContent.GetPropertyInt("port"),
                TestContent.GetPropertyString("context"),
                TestContent.GetPropertyFloat("publish_buffer_time"));
        // License key and bundle id (this app's package name) go on the RTSP configuration built
        // above from host, port, context and publish_buffer_time.
        config.setLicenseKey(TestContent.GetPropertyString("license_key"));
        config.setBundleID(getPackageName());

        // Create R5 connection and stream for publishing
        R5Connection connection = new R5Connection(config);
        // Every call creates a new connection and stream and overwrites publish; callers that
        // republish stop the old stream and release its camera first.
        publish = new R5Stream(connection);

        Utils.appendLog("LiveSession publish() called");

        // Create video source to stream from camera (front camera preferred) and associate with publisher
        R5Camera camera = null;
        R5Microphone mic;

        // Publish audio sample rate from settings.
        publish.audioController.sampleRate = TestContent.GetPropertyInt("sample_rate");
        publish.setLogLevel(R5Stream.LOG_LEVEL_DEBUG); // Set to appropriate level after debugging enabled.
        Log.d("TAG", "publish: " + canPublishVideo);
        // Video mode always starts on the front camera, so currentCamMode becomes 1. The local
        // R5Camera declared above stays null in audio-only mode. The preview is rotated by
        // camOrientation + 180, wrapped at 360, while the encoded frames use camOrientation
        // itself: a camOrientation of 270 gives a preview rotation of 90 and frames at 270.
        if (canPublishVideo) {
            cam = openFrontFacingCameraGingerbread();
            currentCamMode = 1;
            cam.setDisplayOrientation((camOrientation + 180) % 360);
            camera = new R5Camera(cam,
                    TestContent.GetPropertyInt("camera_width"),
                    TestContent.GetPropertyInt("camera_height"));
            // Encoder bitrate and frame rate come from the loaded settings.
            camera.setBitrate(TestContent.GetPropertyInt("bitrate"));
            camera.setFramerate(TestContent.GetPropertyInt("fps"));

            camera.setOrientation(camOrientation);

            // Both video views are surfaces; this puts the preview surface above the remote
            // display surface in the window.
            preview.setZOrderMediaOverlay(true);
            findViewById(R.id.swipeCamera).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.swipeCamera).setVisibility(View.GONE);
        }

        // Attach the adaptive bitrate controller to the publisher
        adaptor = new R5AdaptiveBitrateController();
        // A new controller is attached to each new publish stream.
        adaptor.AttachStream(publish);
        adaptor.requiresVideo = false;

        // Source for streaming from mic.
        if (TestContent.GetPropertyBool("audio_on")) {
            // The microphone is attached only when the audio_on setting is true; otherwise the
            // stream carries no audio.
            mic = new R5Microphone();
            publish.attachMic(mic);

        }

        // Stream to a preview to the user
        if (canPublishVideo) {
            // In video mode the preview shows the publish stream and the camera is attached before
            // the stream is published below. In audio-only mode both video views are hidden and
            // the logo is shown.
            preview = (R5VideoView) findViewById(R.id.videoPreview);
            preview.attachStream(publish);
            publish.attachCamera(camera);
            findViewById(R.id.videoPreview).setVisibility(View.VISIBLE);
            findViewById(R.id.videoView).setVisibility(View.VISIBLE);
            findViewById(R.id.logo).setVisibility(View.GONE);
            preview.showDebugView(TestContent.GetPropertyBool("debug_view"));
        } else {
            findViewById(R.id.videoPreview).setVisibility(View.GONE);
            findViewById(R.id.videoView).setVisibility(View.GONE);
            findViewById(R.id.logo).setVisibility(View.VISIBLE);
        }
        // Publish stream in record mode
        Log.d(getClass().getSimpleName(), "publish: " + publisher);
        // Publishes under the server-assigned name, or "webandroid" when the start reply carried
        // none, with RecordType.Record.
        publish.publish(publisher, R5Stream.RecordType.Record);
        if (canPublishVideo) {
            // Preview starts only in video mode, where cam was opened above.
            cam.startPreview();
        }
        // Makes this activity the stream's client. The remote call in sendRemoteCall names
        // R5GetLiveStreams as its result method, and that method is declared public on this class.
        publish.client = this;
        // Handle to the activity for the anonymous listener below, which forwards every event to
        // onConnectionEvent first; that method handles license errors and buffer-flush callbacks.
        LiveQcActivity additionalListener = this;

        // Publisher event handler; its UI changes go through runOnUiThread.
        publish.setListener(new R5ConnectionListener() {
            @Override
            public void onConnectionEvent(R5ConnectionEvent r5ConnectionEvent) {
                Utils.appendLog("LiveSession publish R5ConnectionListener-> called " + R5ConnectionEvent.getEventFromCode(r5ConnectionEvent.value()));
                additionalListener.onConnectionEvent(r5ConnectionEvent);
                Log.d(TAG, "onConnectionEvent: ==== publish status == " + R5ConnectionEvent.getEventFromCode(r5ConnectionEvent.value()));
                TextView tvPublisherStatus = (TextView) findViewById(R.id.tvPublisherStatus);
                // On CONNECTED a watchdog thread shows "Connecting" and sleeps 15 seconds. If
                // START_STREAMING has not set isPublishing by then, on the main thread it stops
                // the stream, releases its camera and calls publish() again, which builds a new
                // connection and can start another watchdog.
                if (r5ConnectionEvent == R5ConnectionEvent.CONNECTED) {
                    // republish if streaming has not started within 15 seconds
                    publisherConnectionThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.appendLog("Publisher status -> Connecting", "LiveQC");
                                    tvPublisherStatus.setText("Connecting");
                                    tvPublisherStatus.setTextColor(getResources().getColor(R.color.yellow));
                                }
                            });
                            try {
                                Thread.sleep(15 * 1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (!isPublishing) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Utils.appendLog("Publisher status -> Re-connecting", "LiveQC");
                                        tvPublisherStatus.setText("Re-connecting");
                                        tvPublisherStatus.setTextColor(getResources().getColor(R.color.yellow));
                                        if (publish != null) {
                                            publish.stop();
                                            // In audio-only mode there is no video source, so only
                                            // the stream is stopped.
                                            if (publish.getVideoSource() != null) {
                                                Camera oldCam = ((R5Camera) publish.getVideoSource()).getCamera();
                                                oldCam.stopPreview();
                                                oldCam.release();
                                            }
                                        }
                                        publish();
                                    }
                                });
                            }
                        }
                    });
                    publisherConnectionThread.start();

                } else if (r5ConnectionEvent == R5ConnectionEvent.START_STREAMING) {
                    // Streaming has begun: mark it, start polling for the subscriber stream, end
                    // the watchdog, show the publisher as Connected and the subscriber as
                    // Connecting.
                    isPublishing = true;
                    sendRemoteCall();
                    stopPublisherConnectionThread();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            tvPublisherStatus.setText("Connected");
                            tvPublisherStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
                            // In audio-only mode the speaker toggle appears in its unmuted state
                            // once publishing starts.
                            if (!canPublishVideo) {
                                img_speaker_on.setVisibility(View.VISIBLE);
                                img_speaker_off.setVisibility(View.INVISIBLE);
                            }
                            ((TextView) findViewById(R.id.tvSubscribeStatus))
                                    .setText("Connecting");
                            ((TextView) findViewById(R.id.tvSubscribeStatus))
                                    .setTextColor(getResources().getColor(R.color.yellow));
                        }
                    });


                } else if (r5ConnectionEvent == R5ConnectionEvent.BUFFER_FLUSH_START) {


                    if (publishTestListener != null) {


                        publishTestListener.onPublishFlushBufferStart();
                    }


                } else if (r5ConnectionEvent == R5ConnectionEvent.BUFFER_FLUSH_START) {


                    if (publishTestListener != null) {


                        publishTestListener.onPublishFlushBufferStart();
                    }
                } else if (r5ConnectionEvent == R5ConnectionEvent.BUFFER_FLUSH_EMPTY
                        || r5ConnectionEvent == R5ConnectionEvent.DISCONNECTED) {
                    if (publishTestListener != null) {
                        publishTestListener.onPublishFlushBufferComplete();
                        publishTestListener = null;
                    }
                } else if (r5ConnectionEvent == R5ConnectionEvent.DISCONNECTED) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utils.appendLog("Publisher Error status -> Connecting", "LiveQC");
                            tvPublisherStatus.setText("Connecting");
                            tvPublisherStatus.setTextColor(getResources().getColor(R.color.yellow));
                            Utils.appendLog("Publisher Error status -> call_refresh_update()", "LiveQC");
                        }
                    });
                    try {
                        Thread.sleep(15 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (!isPublishing) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Utils.appendLog("Publisher status -> Re-connecting", "LiveQC");
                                tvPublisherStatus.setText("Re-connecting");
                                tvPublisherStatus.setTextColor(getResources().getColor(R.color.yellow));
                                publish();
                            }
                        });
                    }
                }

                // Separate from the chain above, so it runs whichever branch matched. A publisher
                // disconnect while a subscription is playing stops and drops the subscriber, then
                // disconnect() on the main thread ends the whole session.
                if (r5ConnectionEvent == R5ConnectionEvent.DISCONNECTED) {
                    if (isSubscribing) {
                        isSubscribing = false;
                        subscribe.stop();
                        subscribe = null;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Utils.appendLog("Publisher status -> disconnect()", "LiveQC");
                                disconnect();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Stream-drop teardown, with the same effect as the stop button but without setting
     * isCompleteFromWeb.
     */
    private void disconnect() {
        Log.d("TAG", "disconnect()");
        stopPublish(publishTestListener);
    }

    /**
     * Scans cameras by index and opens the first front-facing one that opens without a
     * RuntimeException, recording its sensor orientation and then adding the display rotation. If
     * none opens, it falls back to opening the front-facing constant used as a camera index, then
     * the default camera; on those fallbacks camOrientation keeps its previous value.
     */
    @SuppressLint("InlinedApi")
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
        // Reached when no camera reports front-facing or every front-facing open threw.
        if (cam == null) {
            Utils.appendLog("Camera Front is null -- " + Camera.getNumberOfCameras());
            cam = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            if (cam == null) {
                Utils.appendLog("Front Camera is null");
                cam = Camera.open();
            }
        }
        return cam;
    }

    /**
     * Adds the display rotation to camOrientation. The rotation is mapped in reverse (ROTATION_90
     * to 270, ROTATION_270 to 90), and 180 more is added when the screen's shape does not match
     * that rotation. For example, sensor 270 on a portrait phone at ROTATION_0 stays 270, while a
     * landscape-shaped screen at ROTATION_0 gives 270 + 180 = 450, which wraps to 90.
     */
    protected void applyDeviceRotation() {
        // Uses the activity field, so it must be set (in onCreate) before any camera is opened.
        Display display = activity.getWindowManager().getDefaultDisplay();
        int displayRotation = 0;
        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                displayRotation = 0;
                break;
            case Surface.ROTATION_90:
                displayRotation = 270;
                break;
            case Surface.ROTATION_180:
                displayRotation = 180;
                break;
            case Surface.ROTATION_270:
                displayRotation = 90;
                break;
        }
        // Rotate video frames to match device orientation
        Rect size = new Rect();
        // A width/height ratio above 1 means a landscape-shaped screen. The flip applies to a
        // landscape shape at 0 or 180 degrees, or a portrait shape at 90 or 270 degrees.
        activity.getWindowManager().getDefaultDisplay().getRectSize(size);
        float aspectRatio = size.width() * 1.0f / (size.height() * 1.0f);
        if ((aspectRatio > 1.0f && displayRotation % 180 == 0)
                || (aspectRatio < 1.0f && displayRotation % 180 > 0)) {
            displayRotation += 180;
        }
        camOrientation += displayRotation;
        camOrientation = camOrientation % 360;
    }

    // Teardown publishing and stop the live session on the server.
    @SuppressWarnings("deprecation")
    public void stopPublish(PublishTestListener listener) {
        // Stores the given listener so flush callbacks during teardown reach it, stops the publish
        // stream, releases its camera in video mode and clears publish. The stop request below is
        // sent even when there was no stream to stop.
        Utils.appendLog("LiveSession stopPublish() called ");

        try {
            publishTestListener = listener;

            // Any exception in this teardown is logged and does not prevent the stop request.
            if (publish != null) {
                publish.stop();
                Utils.appendLog("LiveSession  publish.stop() called ");
                if (publish.getVideoSource() != null) {
                    Camera camera = ((R5Camera) publish.getVideoSource()).getCamera();
                    camera.stopPreview();
                    camera.release();
                    Utils.appendLog("LiveSession Camera Released");
                }
                publish = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Utils.appendLog("LiveSession " + e);
        }
        callStartQCapi(false);
    }

    //start or stop the live session on the server
    private void callStartQCapi(final boolean isStartQC) {
        // Offline: only an alert is shown, no request is made and nothing finishes the activity;
        // for a start, liveQcStarted stays false, so the next resume tries again.
        if (!Utils.isOnline(activity)) {
            Utils.showAlert(activity, "Please check your internet connection and try again later.");
            return;
        }
        try {
            Utils.showProgress(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each call builds its own Retrofit helper and reads the stored device id under
        // "USER_IMEI" for the request.
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        StoreUserData storeUserData = new StoreUserData(activity);
        Log.d("append", "start_live_qc job_id:" + jobId);
        Call<ResponseBody> call = null;
        // Start arguments are device id, job id, option, user id, the audio-only flag and
        // withoutOrder as "1" or "0". Example: withoutOrder "1" with video gives ... "0", "1".
        if (isStartQC) {
            if (withoutOrder.equalsIgnoreCase("1")) {
                call = retrofitHelper.api().start_live_qc(storeUserData.getString("USER_IMEI"), jobId, qcType, userId, canPublishVideo ? "0" : "1", "1");
            } else {
                call = retrofitHelper.api().start_live_qc(storeUserData.getString("USER_IMEI"), jobId, qcType, userId, canPublishVideo ? "0" : "1", "0");
            }
        } else if (withoutOrder.equalsIgnoreCase("1")) {
            // Stop with withoutOrder "1" sends "1" plus inserted_id from the start reply;
            // otherwise it sends "0" and an empty id.
            call = retrofitHelper.api().stop_live_qc(storeUserData.getString("USER_IMEI"), jobId, "1", inserted_id);
            // The stop button stays disabled until a successful reply re-enables it, so the button
            // cannot send a second stop while this one is pending.
            findViewById(R.id.stopLiveQC).setEnabled(false);
        } else {
            call = retrofitHelper.api().stop_live_qc(storeUserData.getString("USER_IMEI"), jobId, "0", "");
            findViewById(R.id.stopLiveQC).setEnabled(false);
        }


        // On Android, Retrofit delivers these callbacks on the main thread, so the UI and dialog
        // work below runs directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                try {
                    Utils.dismissProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.d(TAG, "onResponse: " + response.code());
                Utils.appendLog("LiveSession start/stop Api response Code=" + response.code());
                // Only HTTP 200 is parsed; any other code shows an alert with the code and leaves
                // the activity open. A parse failure or a missing "result" or "msg" key is only
                // printed.
                if (response.code() == 200) {
                    try {
                        String strResponse = response.body().string();
                        Utils.appendLog("LiveSession start/stop Api response =" + strResponse);
                        JSONObject jsonObject = new JSONObject(strResponse);

                        String result = jsonObject.getString("result");
                        Log.d(TAG, "onResponse: " + strResponse);
                        // JSONObject.getString coerces non-string values, so both "result":"true"
                        // and "result":true pass this check.
                        if (result.equals("true")) {
                            findViewById(R.id.stopLiveQC).setEnabled(true);
                            String message = jsonObject.getString("msg");

                            if (isStartQC) {
                                // The start reply may rename both streams; the new names are kept
                                // in the fields and in TestContent as stream1 and stream2.
                                inserted_id = jsonObject.optString("inserted_id", "");
                                if (jsonObject.has("publisher")) {
                                    publisher = jsonObject.getString("publisher");
                                    TestContent.SetPropertyString("stream1", publisher);
                                }

                                if (jsonObject.has("subscriber")) {
                                    subscriber = jsonObject.getString("subscriber");
                                    TestContent.SetPropertyString("stream2", subscriber);
                                }

                                Log.d(getClass().getSimpleName(), "onResponse: qc response msg " + message);

                            }

                            if (!isStartQC) {
                                // The stop message depends on how the session ended: ended locally
                                // with no subscriber found gives "Helpdesk is not available", and
                                // any other case the success text. Dismissing either finishes the
                                // activity.
                                if (isCompleteFromWeb && !isSubscribed) {
                                    Utils.showAlert(activity, "Helpdesk is not available", new Dialog.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {

                                            finish();
                                        }
                                    });
                                } else {
                                    Utils.showAlert(activity, "Live session end successfully", new Dialog.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {

                                            finish();
                                        }
                                    });
                                }
                            } else {
                                // Start success: mark the session started, so later resumes skip
                                // the start request, then begin publishing.
                                if (isStartQC) {
                                    liveQcStarted = true;
                                    publish();
                                }
                            }
                        } else {
                            // result is not "true": after a successful start the server's msg is
                            // shown and the flag cleared; otherwise msg or "Error Occurred" is
                            // shown. Dismissing either dialog finishes the activity.
                            if (liveQcStarted) {
                                liveQcStarted = false;
                                Utils.showAlert(activity, jsonObject.getString("msg"), new Dialog.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        finish();
                                    }
                                });
                            } else {
                                String message = jsonObject.has("msg") ? jsonObject.getString("msg") : "Error Occurred";
                                Utils.showAlert(activity, message, new Dialog.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        finish();
                                    }
                                });
                            }
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.showAlert(activity, "ResponseCode:" + response.code());
                }
            }


            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {

                t.printStackTrace();
                try {
                    Utils.dismissProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Maps the failure type to a message, checked in order. ConnectException is also a
                // SocketException, but the first test catches it, so it gets the internet message
                // rather than the timeout one.
                String msg = "Please check your internet connection and try later";
                if (t instanceof NetworkErrorException
                        || t instanceof SocketTimeoutException
                        || t instanceof ConnectException) {
                    msg = "Please check your internet connection and try later";
                } else if (t instanceof ParseException) {
                    msg = "Parsing error! Please try again after some time!!";
                } else if (t instanceof TimeoutException
                        || t instanceof SSLException
                        || t instanceof SocketException) {
                    msg = "Connection TimeOut! Please check your internet connection.";
                } else if (t instanceof UnknownHostException) {
                    msg = "Please check your internet connection and try later";
                } else if (t instanceof Exception) {
                    // Any other Exception shows its own message, which may be null; a throwable
                    // that is not an Exception gets an empty message.
                    msg = t.getMessage();
                } else {
                    msg = "";
                }
                Log.d(getClass().getSimpleName(), "onFailure: ==" + msg);
                // The alert is skipped when the activity is already finishing; dismissing it
                // finishes the activity.
                if (activity != null && !activity.isFinishing()) {
                    Utils.showAlert(activity, msg, new Dialog.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * Acts only on finger lift and always returns true, so the control keeps receiving the rest of
     * the gesture. It switches only while a publish stream exists.
     */
    private boolean onPublishTouch(MotionEvent event) {
        if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
            // switch camera
            if (publish != null)
                switchCamera();
        }
        return true;
    }

    private void switchCamera() {
        // Assumes the publish stream has an R5Camera video source, which holds in video mode, the
        // only mode where the swipe control is shown.
        R5Camera videoSource = (R5Camera) publish.getVideoSource();

        // The current camera is stopped and released before the other one is opened.
        videoSource.getCamera().stopPreview();
        videoSource.getCamera().release();

        Camera newCam;
        // Front to back: preview rotation is camOrientation itself. Back to front: camOrientation
        // + 180, as in publish(). currentCamMode flips only when a camera was returned.
        if (currentCamMode == 1) {

            newCam = openBackFacingCameraGingerbread();
            if (newCam != null) {
                currentCamMode = 0;
                newCam.setDisplayOrientation((camOrientation + 0) % 360);
                videoSource.setCamera(newCam);
                videoSource.setOrientation(camOrientation);
                newCam.startPreview();
            }
        } else {
            newCam = openFrontFacingCameraGingerbread();
            if (newCam != null) {
                currentCamMode = 1;
                newCam.setDisplayOrientation((camOrientation + 180) % 360);
                videoSource.setCamera(newCam);
                videoSource.setOrientation(camOrientation);
                newCam.startPreview();
            }
        }
    }

    /**
     * Same scan as the front-camera method, but for back-facing cameras and with
     * applyInverseDeviceRotation, which has no screen-shape flip. The fallback opens the
     * back-facing constant used as a camera index, then the default camera.
     */
    @SuppressLint("InlinedApi")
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
        if (cam == null) {
            Utils.appendLog("Camera Back is null -- " + Camera.getNumberOfCameras());
            cam = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
            if (cam == null) {
                Utils.appendLog("Back Camera is null");
                cam = Camera.open();
            }
        }
        return cam;
    }

    /**
     * Adds the display rotation to camOrientation using the same reverse mapping, without the
     * screen-shape check. Example: sensor 90 at ROTATION_90 gives 90 + 270 = 360, which wraps to
     * 0.
     */
    protected void applyInverseDeviceRotation() {
        Display display = getWindowManager().getDefaultDisplay();
        int displayRotation = 0;
        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                displayRotation = 0;
                break;
            case Surface.ROTATION_90:
                displayRotation = 270;
                break;
            case Surface.ROTATION_180:
                displayRotation = 180;
                break;
            case Surface.ROTATION_270:
                displayRotation = 90;
                break;
        }
        // Rotate video frames to match device orientation
        camOrientation += displayRotation;
        // Keeps the value in 0..359, so it can be passed straight to the camera and the encoder.
        camOrientation = camOrientation % 360;
    }

    /**
     * Receives publisher events forwarded by publish()'s listener, and subscriber events while
     * Subscribe() has this activity set as listener.
     */
    @Override
    public void onConnectionEvent(final R5ConnectionEvent event) {
        Log.d("Publisher", ":onConnectionEvent " + event.name());
        Utils.appendLog("ConnectionEvent = " + "name:" + event.name() + ", msg:" + event.message + ", val:" + event.value());
        // A license error shows an "Error" dialog on the main looper; its OK button only closes
        // the dialog.
        if (event.name() == R5ConnectionEvent.LICENSE_ERROR.name()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                    alertDialog.setTitle("Error");
                    alertDialog.setMessage("License is Invalid");
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                }
            });
        }

        if (event.name() == R5ConnectionEvent.START_STREAMING.name()) {
        } else if (event.name() == R5ConnectionEvent.BUFFER_FLUSH_START.name()) {
            if (publishTestListener != null) {
                publishTestListener.onPublishFlushBufferStart();
            }
        } else if (event.name() == R5ConnectionEvent.BUFFER_FLUSH_EMPTY.name()
                || event.name() == R5ConnectionEvent.DISCONNECTED.name()) {
            // Buffer empty or disconnect reports completion and clears the listener, so a later
            // event finds it null.
            if (publishTestListener != null) {
                publishTestListener.onPublishFlushBufferComplete();
                publishTestListener = null;
            }
        }

    }

    /**
     * Only the stop button is handled: it marks the end as local and runs the full teardown and
     * stop request.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.stopLiveQC) {
            isCompleteFromWeb = true;
            stopPublish(publishTestListener);
        }
    }

    /**
     * Asks the server for the list of live streams; the result arrives in R5GetLiveStreams.
     */
    private void sendRemoteCall() {
        // Set up a runnable to get the list of streams on the server
        listThread = new Thread(new Runnable() {
            public void run() {
                try {
                    // Waits 2.5 s, then, unless interrupted, calls streams.getLiveStreams on the
                    // server with R5GetLiveStreams named as the result method. An interrupt during
                    // the sleep lands in the catch, so no call is made.
                    Thread.sleep(2500);
                    // If the publisher was torn down meanwhile, the call fails inside the try and
                    // is only logged.
                    if (!Thread.interrupted())
                        publish.connection.call(new R5RemoteCallContainer("streams.getLiveStreams", "R5GetLiveStreams", null));
                } catch (Exception e) {
                    if (e.toString().contains("InterruptedException"))
                        e.printStackTrace();
                    System.out.println("failed to get new streams");
                }
            }
        });
        // start the runnable
        listThread.start();
    }

    /**
     * Remote call result with the list of live streams on the server.
     */

    @SuppressWarnings("unused")
    public void R5GetLiveStreams(String streams) {

        // Once a subscriber exists, later list results are ignored.
        if (subscribe != null) {
            return;
        }
        System.out.println("Got the streams: " + streams);

        // Wrap the streams and parse into a JSONArray
        JSONArray parsed = null;
        try {
            // The reply must be a JSON array of stream names; if it does not parse, the method
            // returns without rescheduling, which ends the polling chain.
            parsed = new JSONArray(streams);
        } catch (Exception e) {
            System.out.println("Failed to parse streams to JSONArray");
            return;
        }

        for (int idx = 0; idx < parsed.length(); idx++) {
            try {
                Log.d(getClass().getSimpleName(), "R5GetLiveStreams: stream2 " + TestContent.GetPropertyString("stream2"));
                // Exact name match. Example: with subscriber "android", the list
                // ["webandroid","android"] matches at index 1, and after 2.5 s onSubscribeReady
                // runs.
                if (subscriber.equals(parsed.getString(idx))) {
                    // Runs onSubscribeReady after a 2.5 s pause on its own thread, unless
                    // interrupted first.
                    listThread = new Thread(new Runnable() {
                        public void run() {
                            try {
                                Thread.sleep(2500);
                                if (!Thread.interrupted())
                                    onSubscribeReady();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // start the runnable
                    listThread.start();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An entry that cannot be read as a string is logged and the scan continues.
                System.out.println("Item at index " + idx + " cannot be retrieved as a String");
            }
        }
        // If we didn't find the stream, keep trying
        listThread = new Thread(new Runnable() {
            public void run() {
                try {
                    // Not found: after 1.5 s sendRemoteCall waits another 2.5 s, so each poll
                    // round takes about 4 s.
                    Thread.sleep(1500);
                    sendRemoteCall();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // start the runnable
        listThread.start();
    }

    private void onSubscribeReady() {


        Utils.appendLog("onSubscribeReady()");
        // Only the first caller builds a subscriber; a later call returns here.
        if (subscribe != null) {
            return;
        }
        System.out.println("bitrate - subscribe start");
        // Set here, before playback starts, so the one-minute timer counts the helpdesk as found
        // once its stream is listed.
        isSubscribed = true;

        // Create the subscription
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            // The subscriber is built on the main looper: RTSP configuration with
            // subscribe_buffer_time, attached to the display view, then played.
            public void run() {
                System.out.println("Subscribing");
                R5Configuration config = new R5Configuration(R5StreamProtocol.RTSP,
                        TestContent.GetPropertyString("host"),
                        TestContent.GetPropertyInt("port"),
                        TestContent.GetPropertyString("context"),
                        TestContent.GetPropertyFloat("subscribe_buffer_time"));
                config.setLicenseKey(TestContent.GetPropertyString("license_key"));
                config.setBundleID(getPackageName());
                R5Connection connection = new R5Connection(config);
                subscribe = new R5Stream(connection);
                subscribe.setLogLevel(R5Stream.LOG_LEVEL_DEBUG);
                display.attachStream(subscribe);
                display.showDebugView(TestContent.GetPropertyBool("debug_view"));
                TextView tvSubscribeStatus = (TextView) findViewById(R.id.tvSubscribeStatus);
                R5ConnectionListener listener = new R5ConnectionListener() {
                    @Override
                    public void onConnectionEvent(R5ConnectionEvent r5ConnectionEvent) {
                        Utils.appendLog(" Subscriber listener msg:" + r5ConnectionEvent.message + ", name: " + r5ConnectionEvent.name() + ", val:" + r5ConnectionEvent.value());
                        Log.d("Subscriber", "== :onConnectionEvent " + r5ConnectionEvent.name() +
                                r5ConnectionEvent.value() + " " + r5ConnectionEvent.message);
                        Log.d(TAG, "onConnectionEvent: ==== Subscriber status == " + R5ConnectionEvent.getEventFromCode(r5ConnectionEvent.value()));

                        // Playback started: mark subscribing, show Connected, and in audio-only
                        // mode show the unmuted speaker toggle.
                        if (r5ConnectionEvent == R5ConnectionEvent.START_STREAMING) {
                            // Set the flag so that it is set back to pre-publish state when we disconnect.
                            isSubscribing = true;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    tvSubscribeStatus.setText("Connected");
                                    tvSubscribeStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
                                    if (!canPublishVideo) {
                                        img_speaker_on.setVisibility(View.VISIBLE);
                                        img_speaker_off.setVisibility(View.INVISIBLE);
                                    }
                                }
                            });

                        }
                        // A subscriber error stops and drops the stream, restarts list polling,
                        // shows Disconnected and then ends the whole session through disconnect().
                        if (r5ConnectionEvent == R5ConnectionEvent.ERROR) {
                            subscribe.stop();
                            subscribe = null;
                            isSubscribing = false;
                            sendRemoteCall();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvSubscribeStatus.setText("Disconnected");
                                    tvSubscribeStatus.setTextColor(getResources().getColor(R.color.colorRed));
                                    disconnect();
                                }
                            });
                        }

                        // When subscribe ends, go back to pre-publish state.
                        if (r5ConnectionEvent == R5ConnectionEvent.DISCONNECTED) {
                            // A disconnect counts only after playback had started; it drops the
                            // subscriber and ends the session.
                            if (isSubscribing) {
                                isSubscribing = false;
                                subscribe.stop();
                                subscribe = null;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvSubscribeStatus.setText("Disconnected");
                                        tvSubscribeStatus.setTextColor(getResources().getColor(R.color.colorRed));
                                        stopPublish(publishTestListener);
                                    }
                                });
                            }
                        }
                    }
                };
                // Plays under the server-assigned subscriber name, or "android" by default, then
                // interrupts and clears the polling thread field.
                subscribe.setListener(listener);
                subscribe.play(subscriber);
                killListThread();
            }
        });
    }

    /**
     * Interrupting makes a sleeping polling thread skip its pending step; clearing the field stops
     * later calls from touching that thread.
     */
    protected void killListThread() {
        if (listThread != null) {
            listThread.interrupt();
            listThread = null;
        }
    }

    // Start subscribing to the second stream.
    @SuppressWarnings("deprecation")
    public void Subscribe() {

        // Subscriber setup that plays the "stream2" setting with its own audio controller and
        // forces canPublishVideo to false. this is set as listener first; the anonymous listener
        // below replaces it after play has been called.
        Utils.appendLog("LiveSession Subscribe() called ");
        Utils.dismissProgress();
        canPublishVideo = false;

        R5Configuration config = new R5Configuration(R5StreamProtocol.RTSP,
                TestContent.GetPropertyString("host"),
                TestContent.GetPropertyInt("port"),
                TestContent.GetPropertyString("context"),
                TestContent.GetPropertyFloat("subscribe_buffer_time"));
        config.setLicenseKey(TestContent.GetPropertyString("license_key"));
        config.setBundleID(activity.getPackageName());
        R5Connection connection = new R5Connection(config);
        // The new stream is assigned to subscribe, so the speaker toggles and the disconnect paths
        // act on it.
        subscribe = new R5Stream(connection);
        subscribe.audioController = new R5AudioController();
        subscribe.audioController.sampleRate = TestContent.GetPropertyInt("sample_rate");
        subscribe.client = this;
        subscribe.setListener(this);
        subscribe.setLogLevel(R5Stream.LOG_LEVEL_DEBUG);

        display.attachStream(subscribe);

        display.showDebugView(TestContent.GetPropertyBool("debug_view"));

        subscribe.play(TestContent.GetPropertyString("stream2"));
        TextView tvSubscribeStatus = (TextView) findViewById(R.id.tvSubscribeStatus);
        R5ConnectionListener listener = new R5ConnectionListener() {
            @Override
            public void onConnectionEvent(R5ConnectionEvent r5ConnectionEvent) {

                Utils.dismissProgress();
                Utils.appendLog("LiveSession Subscribe -> R5ConnectionEvent called " + R5ConnectionEvent.getEventFromCode(r5ConnectionEvent.value()));
                Utils.appendLog("LiveSession Subscribe -> R5ConnectionEvent called " + "msg:" + r5ConnectionEvent.message + ", name:" + r5ConnectionEvent.name());

                Log.d("Subscriber1", "== :onConnectionEvent " + r5ConnectionEvent.name() +
                        r5ConnectionEvent.value() + " " + r5ConnectionEvent.message);
                Log.d(TAG, "onConnectionEvent: ==== Subscriber status == " + R5ConnectionEvent.getEventFromCode(r5ConnectionEvent.value()));

                if (r5ConnectionEvent == R5ConnectionEvent.START_STREAMING) {
                    // Set the flag so that it is set back to pre-publish state when we disconnect.
                    isSubscribing = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvSubscribeStatus.setText("Connected");
                            tvSubscribeStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
                        }
                    });
                }
                // An error, or any NET_STATUS while the stream exists, stops and drops the
                // subscriber, restarts polling and then ends the session on the main thread.
                if (r5ConnectionEvent == R5ConnectionEvent.ERROR || (r5ConnectionEvent == R5ConnectionEvent.NET_STATUS && subscribe != null)) {
                    subscribe.stop();
                    subscribe = null;
                    isSubscribing = false;
                    sendRemoteCall();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvSubscribeStatus.setText("Disconnected");
                            tvSubscribeStatus.setTextColor(getResources().getColor(R.color.colorRed));
                            stopPublish(publishTestListener);
                            callStartQCapi(false);
                        }
                    });
                }

                // When subscribe ends, go back to pre-publish state.
                if (r5ConnectionEvent == R5ConnectionEvent.DISCONNECTED) {
                    // As in onSubscribeReady, a disconnect counts only after playback had started.
                    if (isSubscribing) {
                        isSubscribing = false;
                        subscribe.stop();
                        subscribe = null;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvSubscribeStatus.setText("Disconnected");
                                tvSubscribeStatus.setTextColor(getResources().getColor(R.color.colorRed));
                                stopPublish(publishTestListener);
                            }
                        });
                    }
                }
            }
        };
        subscribe.setListener(listener);
    }


    @Override
    public void onBackPressed() {
        // super runs first, so the default back handling happens before the teardown and stop
        // request.
        super.onBackPressed();
        Log.e("developer", "onBackPressed");
        isCompleteFromWeb = true;
        stopPublish(publishTestListener);
    }

    /**
     * Handles the "com.reject.liveqc" broadcast: when its shift_request_id extra equals this
     * session's jobId, it marks the end as local and runs stopPublish, whether or not a subscriber
     * was found. The extra must be present, since equalsIgnoreCase is called on it.
     */
    public class RejectLiveQCBroadcast extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("append", "onReceive: " + intent.getAction());
            if (intent.getAction().equalsIgnoreCase("com.reject.liveqc")) {
                String request_id = intent.getStringExtra("shift_request_id");
                intent.getStringExtra("sender_name");
                Utils.appendLog("Reject Live QC Shift Request ID: " + request_id + ", jobId: " + jobId);
                isCompleteFromWeb = true;

                // Broadcasts for other jobs leave this session running, though isCompleteFromWeb
                // has already been set above.
                if (request_id.equalsIgnoreCase(jobId)) {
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
