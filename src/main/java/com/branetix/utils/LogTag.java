package com.branetix.utils;

import android.util.Log;

/**
 * Debug log lines of the live QC screens and the job detail screen, all under one tag.
 */
public class LogTag {
    private static final String TAG = "LogTag";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
