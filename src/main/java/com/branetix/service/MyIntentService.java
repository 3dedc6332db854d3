package com.branetix.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

/**
 * Started by MyReceiver.onReceive. No caller passes data or reads a result, so handling an intent
 * only records that the service ran.
 */
public class MyIntentService extends IntentService {

    public MyIntentService() {
        super("MyIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d("MyIntentService", "onHandleIntent");
    }
}
