package com.branetix.live_qc;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Live QC stream settings, loaded from res/raw/live_qc (a java.util.Properties file). A missing
 * key reads as "", 0, 0f or false.
 */
public class TestContent {
    private static Properties properties = new Properties();

    /**
     * Replaces the settings with those of the stream; values set before are dropped.
     */
    public static void LoadTests(InputStream stream) {
        Properties loaded = new Properties();
        try {
            loaded.load(stream);
        } catch (IOException e) {
            Log.e("TestContent", "LoadTests", e);
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
        properties = loaded;
    }

    public static String GetPropertyString(String key) {
        return properties.getProperty(key, "").trim();
    }

    public static int GetPropertyInt(String key) {
        String value = GetPropertyString(key);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    public static float GetPropertyFloat(String key) {
        String value = GetPropertyString(key);
        return value.isEmpty() ? 0f : Float.parseFloat(value);
    }

    public static boolean GetPropertyBool(String key) {
        return Boolean.parseBoolean(GetPropertyString(key));
    }

    public static void SetPropertyString(String key, String value) {
        properties.setProperty(key, value);
    }
}
