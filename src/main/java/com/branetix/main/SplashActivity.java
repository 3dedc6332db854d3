package com.branetix.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.branetix.R;
import com.branetix.databinding.ActivitySplashBinding;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;

import java.util.UUID;

/**
 * Launch screen. It gives the device its id (USER_IMEI) once, then opens the activation screen
 * when the device is not activated, or the main screen when it is.
 */
public class SplashActivity extends AppCompatActivity {

    ActivitySplashBinding binding;
    Activity activity;
    StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        activity = this;
        storeUserData = new StoreUserData(this);

        // Every API call sends USER_IMEI. The Android id is used, or a random one when the device
        // has none; it is stored once and kept until the data is cleared.
        if (storeUserData.getString("USER_IMEI").isEmpty()) {
            String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
            }
            storeUserData.setString("USER_IMEI", deviceId);
        }
        Utils.appendLog("SplashActivity onCreate()");

        if (storeUserData.getBoolean("IS_ACTIVE")) {
            startActivity(new Intent(activity, MainActivity.class));
        } else {
            startActivity(new Intent(activity, ActivationActivity.class));
        }
        finish();
    }
}
