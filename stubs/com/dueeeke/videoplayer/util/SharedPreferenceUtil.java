package com.dueeeke.videoplayer.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the DKPlayer fork's settings store: values kept in a SharedPreferences file of the
 * app. A missing value reads as 0.
 */
public class SharedPreferenceUtil {

    private static SharedPreferenceUtil instance;

    private final SharedPreferences preferences;

    private SharedPreferenceUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("dk_player", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferenceUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferenceUtil(context);
        }
        return instance;
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
