/*
 * Persists one int, the cache location, in a private SharedPreferences file; reads return 0 until
 * a value is set.
 */
package com.branetix.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    private static final String PREFS_FILE = "app_prefs";

    private static final String KEY_CACHE_LOCATION = "key_cache_location";

    private SharedPreferences prefs;

    public AppPreferences(Context context){
        prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }

    public void setCacheLocation(int location){
        // commit writes synchronously on the calling thread, and its success flag is ignored.
        prefs.edit().putInt(KEY_CACHE_LOCATION,location).commit();
    }

    public int getCacheLocation(){
        return prefs.getInt(KEY_CACHE_LOCATION,0);
    }
}
