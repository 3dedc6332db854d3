package com.branetix.wertc.ui.twoway;

/**
 * Holds the notifier type that the WebRTC clients report their status messages through.
 */
public class TwoWayFragment {

    /**
     * Receives status messages of a WebRTC client.
     */
    public interface OnNotification {
        void ShowMessage(String message);
    }
}
