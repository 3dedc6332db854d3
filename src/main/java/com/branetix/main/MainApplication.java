package com.branetix.main;

import android.app.Activity;
import android.app.Application;

import com.activeandroid.ActiveAndroid;

/**
 * Application class. It opens the local database and tracks whether a live QC call is running, so
 * an incoming call request can be turned down while the user is busy in another one.
 */
public class MainApplication extends Application {

    /** The live-QC call screen that is running, kept until the call closes. */
    private static Activity liveQCActivity;
    private boolean isLiveQCStarted = false;

    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);
    }

    /** Called by a live-QC screen when its call starts. */
    public void startLiveQC() {
        isLiveQCStarted = true;
    }

    /** Called when a live-QC screen closes, and by the job detail screen on resume. */
    public void closeLiveQC() {
        isLiveQCStarted = false;
        liveQCActivity = null;
    }

    public boolean isLiveQCStarted() {
        return isLiveQCStarted;
    }

    public static void setLiveQCActivity(Activity activity) {
        liveQCActivity = activity;
    }
}
