// Stand-in client (WebRTC's native engine and the Red5 Pro media server can't run here): no media; a publish reports, on the main thread, NetConnection.Connect.Success, NetConnection.ICE.TrickleCompleted, NetStream.Publish.IsAvailable; stop reports NetConnection.Close.
package com.branetix.wertc.service;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.branetix.wertc.model.Red5ProConfiguration;
import com.branetix.wertc.ui.twoway.TwoWayFragment;

import org.webrtc.SurfaceViewRenderer;

/**
 * Publishes the camera and microphone of a live-QC call under the stream name given to init.
 */
public class PublisherWebRTCClient {

    public interface OnRequestCallback {
        void onPublisherError(String error);

        void onPublisherStatus(String status);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String streamName;
    private OnRequestCallback callback;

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
        post("NetConnection.Connect.Success", null);
        post("NetConnection.ICE.TrickleCompleted", null);
        post("NetStream.Publish.IsAvailable", null);
    }

    /**
     * Drops the statuses not yet delivered and reports the close at once, while the screen still
     * holds this client.
     */
    public void stop() {
        mainHandler.removeCallbacksAndMessages(null);
        if (callback != null) {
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
