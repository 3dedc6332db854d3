// Stand-in for the Red5 Pro streaming SDK (not served by any registry; no streaming engine and no licence server here): events go to the listener on the main thread; the licence is never accepted, so publish/play report LICENSE_ERROR; stop reports STOP_STREAMING, DISCONNECTED.
package com.red5pro.streaming;

import android.os.Handler;
import android.os.Looper;

import com.red5pro.streaming.event.R5ConnectionEvent;
import com.red5pro.streaming.event.R5ConnectionListener;
import com.red5pro.streaming.media.R5AudioController;
import com.red5pro.streaming.source.R5Camera;
import com.red5pro.streaming.source.R5Microphone;

public class R5Stream {

    public static final int LOG_LEVEL_DEBUG = 3;

    public enum RecordType {
        Live, Record, Append
    }

    public R5Connection connection;
    public R5AudioController audioController = new R5AudioController();
    public Object client;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private R5ConnectionListener listener;
    private R5Camera videoSource;

    public R5Stream(R5Connection connection) {
        this.connection = connection;
    }

    public void setLogLevel(int logLevel) {
    }

    public void setListener(R5ConnectionListener listener) {
        this.listener = listener;
    }

    public void attachCamera(R5Camera camera) {
        this.videoSource = camera;
    }

    public void attachMic(R5Microphone microphone) {
    }

    public R5Camera getVideoSource() {
        return videoSource;
    }

    /** The licence key can't be checked here, so it is refused. */
    public void publish(String name, RecordType type) {
        report(R5ConnectionEvent.LICENSE_ERROR);
    }

    /** The licence key can't be checked here, so it is refused. */
    public void play(String name) {
        report(R5ConnectionEvent.LICENSE_ERROR);
    }

    public void stop() {
        report(R5ConnectionEvent.STOP_STREAMING);
        report(R5ConnectionEvent.DISCONNECTED);
    }

    /**
     * Delivered later on the main thread, to the listener set by then, as the real engine reports
     * from its own thread after the call has returned.
     */
    private void report(final R5ConnectionEvent event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    event.message = "";
                    listener.onConnectionEvent(event);
                }
            }
        });
    }
}
