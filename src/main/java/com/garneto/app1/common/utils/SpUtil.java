/*
 * Static accessors over one MMKV store opened by ID and used through the SharedPreferences
 * interface. Each getter returns a default when the key is absent. Objects are stored as Gson JSON
 * text, so putObject and getObject must agree on the class.
 */
package com.garneto.app1.common.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;

/**
 * App-wide key/value settings, kept in one MMKV file.
 */
public class SpUtil {

    private static final String FILE = "sp_util";
    private static final Gson GSON = new Gson();
    /** The file of the current Application (a new one is made for each test). */
    private static SharedPreferences sp() {
        // MMKV must already be initialized in the process before this lookup can succeed.
        return MMKV.mmkvWithID(FILE, 0);
    }

    public static boolean containsKey(String key) {
        return sp().contains(key);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, Boolean value) {
        // A null Boolean is written as false; it does not remove the key.
        putBoolean(key, value != null && value);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static int getIntOrDefault(String key, int def) {
        return getInt(key, def);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long def) {
        return sp().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static Set<String> getStringSet(String key) {
        // Each call supplies a new empty set as the default, so a missing key never yields null.
        return sp().getStringSet(key, new HashSet<>());
    }

    public static void putStringSet(String key, Set<String> value) {
        sp().edit().putStringSet(key, value).apply();
    }

    /**
     * Objects are kept as their JSON; a missing or unreadable entry reads as null.
     */
    public static <T> T getObject(String key, Class<T> cls) {
        // A null default lets a missing key be told apart from a stored empty string, though both
        // end up returning null here.
        String json = getString(key, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            // A JSON shape that does not fit cls, or any other Gson failure, is caught and read as
            // null.
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static void putObject(String key, Object value) {
        // Storing null deletes the key, so a later getObject returns null, the same as its
        // missing-key case.
        if (value == null) {
            remove(key);
        } else {
            putString(key, GSON.toJson(value));
        }
    }
}
