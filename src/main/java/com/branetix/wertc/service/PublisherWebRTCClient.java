package com.branetix.wertc.service;

import android.app.Activity;

import com.branetix.wertc.model.Red5ProConfiguration;
import com.branetix.wertc.ui.twoway.TwoWayFragment;

import org.webrtc.SurfaceViewRenderer;

/**
 * Publishes the camera and microphone of a live-QC call. (Skeleton: filled by the live-QC work.)
 */
public class PublisherWebRTCClient {

    public interface OnRequestCallback {
        void onPublisherError(String error);

        void onPublisherStatus(String status);
    }

    public PublisherWebRTCClient(Activity activity, SurfaceViewRenderer renderer) {
    }

    public void init(Red5ProConfiguration configuration, String streamName, boolean audioOnly) {
    }

    public void setNotifier(TwoWayFragment.OnNotification notifier) {
    }

    public void start(OnRequestCallback callback) {
    }

    public void stop() {
    }

    public void swapCamera() {
    }
}
