// Stand-in client (WebRTC's native engine and the Red5 Pro media server can't run here): no media; a subscribe to a published stream (see PublisherWebRTCClient.setPublished) reports, on the main thread, NetConnection.Connect.Success, NetConnection.ICE.TrickleCompleted, NetStream.Play.Start, at once or when the stream gets published; until then it reports nothing; stop reports NetConnection.Close.
package com.branetix.wertc.service;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.branetix.wertc.model.Red5ProConfiguration;

import org.webrtc.SurfaceViewRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the other side's stream of a live-QC call, named by init.
 */
public class SubscriberWebRTCClient {

    public interface OnRequestCallback {
        void onSubscriberError(String error);

        void onSubscriberStatus(String status);

        void onMetaDataMessage(String message, int value);
    }

    private static int lastSubscriberId = 0;
    /** The started subscribers whose stream is not published yet. */
    private static final List<SubscriberWebRTCClient> WAITING = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String streamName;
    private String subscriberId = "";
    private OnRequestCallback callback;

    public SubscriberWebRTCClient(Activity activity, SurfaceViewRenderer renderer) {
    }

    public void init(Red5ProConfiguration configuration, String streamName) {
        this.streamName = streamName;
    }

    /**
     * Each start is a new subscriber with its own id. The statuses arrive later on the main
     * thread, once the stream is published; without a stream name the subscribe fails with an
     * error instead.
     */
    public void start(OnRequestCallback callback, boolean withAudio) {
        this.callback = callback;
        subscriberId = streamName + "-" + (++lastSubscriberId);
        if (streamName == null || streamName.isEmpty()) {
            post(null, "No stream name to play");
            return;
        }
        synchronized (PublisherWebRTCClient.class) {
            if (PublisherWebRTCClient.isPublished(streamName)) {
                play();
            } else {
                WAITING.add(this);
            }
        }
    }

    /** The waiting subscribers of a stream just published start playing it. */
    static void streamPublished(String streamName) {
        synchronized (PublisherWebRTCClient.class) {
            for (SubscriberWebRTCClient subscriber : new ArrayList<>(WAITING)) {
                if (streamName.equals(subscriber.streamName)) {
                    WAITING.remove(subscriber);
                    subscriber.play();
                }
            }
        }
    }

    private void play() {
        post("NetConnection.Connect.Success", null);
        post("NetConnection.ICE.TrickleCompleted", null);
        post("NetStream.Play.Start", null);
    }

    /**
     * Stops waiting, drops the statuses not yet delivered and reports the close at once, while
     * the screen still holds this client.
     */
    public void stop() {
        synchronized (PublisherWebRTCClient.class) {
            WAITING.remove(this);
        }
        mainHandler.removeCallbacksAndMessages(null);
        if (callback != null) {
            callback.onSubscriberStatus("NetConnection.Close");
            callback = null;
        }
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    private void post(final String status, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (error != null) {
                    callback.onSubscriberError(error);
                } else {
                    callback.onSubscriberStatus(status);
                }
            }
        });
    }
}
