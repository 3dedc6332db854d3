package com.branetix.wertc.service;

import android.app.Activity;

import com.branetix.wertc.model.Red5ProConfiguration;

import org.webrtc.SurfaceViewRenderer;

/**
 * Plays the other side's stream of a live-QC call. (Skeleton: filled by the live-QC work.)
 */
public class SubscriberWebRTCClient {

    public interface OnRequestCallback {
        void onSubscriberError(String error);

        void onSubscriberStatus(String status);

        void onMetaDataMessage(String message, int value);
    }

    public SubscriberWebRTCClient(Activity activity, SurfaceViewRenderer renderer) {
    }

    public void init(Red5ProConfiguration configuration, String streamName) {
    }

    public void start(OnRequestCallback callback, boolean withAudio) {
    }

    public void stop() {
    }

    public String getSubscriberId() {
        return "";
    }
}
