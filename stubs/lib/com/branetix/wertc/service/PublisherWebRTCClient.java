// Stand-in client (WebRTC's native engine and the Red5 Pro media server can't run here): no media; a publish registers its stream name as published (setPublished, which a run also calls for the other side of a call) and reports, on the main thread, NetConnection.Connect.Success, NetConnection.ICE.TrickleCompleted, NetStream.Publish.IsAvailable; stop unregisters it and reports NetConnection.Close.
package com.branetix.wertc.service;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.branetix.wertc.model.Red5ProConfiguration;
import com.branetix.wertc.ui.twoway.TwoWayFragment;

import org.webrtc.SurfaceViewRenderer;

import java.util.HashSet;
import java.util.Set;

/**
 * Publishes the camera and microphone of a live-QC call under the stream name given to init.
 */
public class PublisherWebRTCClient {

    public interface OnRequestCallback {
        void onPublisherError(String error);

        void onPublisherStatus(String status);
    }

    /** The stream names being published now, as the media server would know them. */
    private static final Set<String> PUBLISHED = new HashSet<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String streamName;
    private OnRequestCallback callback;

    /**
     * Registers a stream as published (or, with false, no longer published). This app's clients
     * call it while they publish; the other side of a call (the help desk's web page, or the
     * other technician's device) is played by a run calling it with that side's stream name.
     * Subscribers waiting for the stream then start playing.
     */
    public static synchronized void setPublished(String streamName, boolean published) {
        if (!published) {
            PUBLISHED.remove(streamName);
        } else if (PUBLISHED.add(streamName)) {
            SubscriberWebRTCClient.streamPublished(streamName);
        }
    }

    static synchronized boolean isPublished(String streamName) {
        return PUBLISHED.contains(streamName);
    }

    public PublisherWebRTCClient(Activity activity, SurfaceViewRenderer renderer) {
    }

    public void init(Red5ProConfiguration configuration, String streamName, boolean audioOnly) {
        this.streamName = streamName;
    }

    public void setNotifier(TwoWayFragment.OnNotification notifier) {
    }

    /**
     * The statuses arrive later on the main thread, as the engine reports them after start has
     * returned. Without a stream name the publish fails with an error instead.
     */
    public void start(OnRequestCallback callback) {
        this.callback = callback;
        if (streamName == null || streamName.isEmpty()) {
            post(null, "No stream name to publish");
            return;
        }
        setPublished(streamName, true);
        post("NetConnection.Connect.Success", null);
        post("NetConnection.ICE.TrickleCompleted", null);
        post("NetStream.Publish.IsAvailable", null);
    }

    /**
     * Unpublishes the stream, drops the statuses not yet delivered and reports the close at once,
     * while the screen still holds this client.
     */
    public void stop() {
        mainHandler.removeCallbacksAndMessages(null);
        if (callback != null) {
            setPublished(streamName, false);
            callback.onPublisherStatus("NetConnection.Close");
            callback = null;
        }
    }

    /**
     * No camera is attached here, so there is nothing to swap.
     */
    public void swapCamera() {
    }

    private void post(final String status, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (error != null) {
                    callback.onPublisherError(error);
                } else {
                    callback.onPublisherStatus(status);
                }
            }
        });
    }
}
