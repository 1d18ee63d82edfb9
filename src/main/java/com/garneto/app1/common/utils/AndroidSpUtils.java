/*
 * Wraps one SharedPreferences file held in a static field that only init sets. Every read and
 * write goes through that field, so calling any other method before init throws a
 * NullPointerException. Writes go through put, which picks the typed setter from the value's
 * runtime type and commits with apply.
 */
package com.garneto.app1.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept in the platform SharedPreferences, opened by init from the Application.
 */
public class AndroidSpUtils {

    private static final String FILE = "AndroidSpUtils";
    private static final String KEY_INIT_THIRD_SDK = "init_thirdsdk_key";
    private static final String KEY_SONIC = "KEY_SONIC_ENABLED";
    /**
     * Opened from the application context, so the stored reference does not hold an Activity.
     */
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * True once the third-party SDK start-up has been recorded (InitDataManager.setInitThirdsdkKey).
     */
    public static boolean isInitDone() {
        // Reads the flag stored under KEY_INIT_THIRD_SDK, and is false until something puts true
        // under that key.
        return getBoolean(KEY_INIT_THIRD_SDK, false);
    }

    public static boolean isSonicEnabled() {
        return getBoolean(KEY_SONIC, false);
    }

    public static void putValue(String key, Object value) {
        put(key, value);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor edit = prefs.edit();
        // A null value deletes the key instead of storing anything.
        if (value == null) {
            edit.remove(key);
        } else if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            edit.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            edit.putLong(key, (Long) value);
        } else {
            // Other types are stored as their toString text; for example, a Double 1.5 becomes the
            // string "1.5" and must be read back with getString.
            edit.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, without
        // reporting failure.
        edit.apply();
    }

    /**
     * The primitives are autoboxed, so each of these lands in the matching typed branch of put.
     */
    public static void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static void putLong(String key, long value) {
        put(key, value);
    }

    public static void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public static Boolean getBoolean(String key, Boolean def) {
        // A null default is treated as false.
        return prefs.getBoolean(key, def != null && def);
    }

    public static String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    /**
     * The platform throws ClassCastException when the key holds a value of another type, for
     * example a String written by put's fallback branch.
     */
    public static int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }
}
