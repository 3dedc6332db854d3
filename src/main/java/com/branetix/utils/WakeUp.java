package com.branetix.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Lets a call screen turn the display on and show above the lock screen when it is started by an
 * incoming live QC request.
 */
public class WakeUp {

    public static void init(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(true);
            activity.setTurnScreenOn(true);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
    }
}
