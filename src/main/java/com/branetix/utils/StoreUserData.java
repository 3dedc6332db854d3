package com.branetix.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value store for the user's session and settings, kept in one private SharedPreferences
 * file. Missing keys read as "", false, 0 and 0.0.
 */
public class StoreUserData {

    private static final String PREFS_FILE = "user_data";

    private SharedPreferences prefs;

    public StoreUserData(Context context) {
        prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        // Utils.appendLog has no Context of its own, so it takes the application context from here.
        Utils.appContext = context.getApplicationContext();
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void setString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    // Doubles are stored as String via setString (e.g. setString("CURRENT_LATITUTE", "" + lat)); an empty value reads as 0.
    public double getDouble(String key) {
        String value = getString(key);
        if (value.trim().isEmpty()) {
            return 0;
        }
        return Double.parseDouble(value.trim());
    }

    /**
     * Removes every stored key, USER_IMEI included, so the next start begins as a new device.
     */
    public void clearData(Context context) {
        context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
