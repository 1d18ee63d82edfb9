package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Tencent MMKV, whose served AAR needs its Android-only native library. Each MMKV
 * file is kept in the app's SharedPreferences file of the same id, so values persist as they do
 * with MMKV. Only the members the app calls are here.
 */
public class MMKV implements SharedPreferences {

    private static Context appContext;

    private final SharedPreferences store;

    private MMKV(SharedPreferences store) {
        this.store = store;
    }

    /**
     * Must run before any MMKV file is opened. Returns the root directory of the files.
     */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new File(appContext.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static void onExit() {
        // Every write is already on disk; nothing stays open.
    }

    /**
     * Opens the file named mmapID. The mode (single or multi process) makes no difference here.
     */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    @Override
    public Map<String, ?> getAll() {
        return store.getAll();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return store.getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return store.getStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return store.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return store.getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return store.getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return store.getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return store.contains(key);
    }

    @Override
    public Editor edit() {
        return store.edit();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        store.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        store.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
