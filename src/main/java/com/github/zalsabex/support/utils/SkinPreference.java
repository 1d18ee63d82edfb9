/*
 * Stores the chosen skin name in the private "meta-data" preferences under one key, fetched anew
 * on each call through the application context.
 */
package com.github.zalsabex.support.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garneto.app1.common.baseapp.AppContext;

/**
 * The saved skin name; empty for the default skin.
 */
public class SkinPreference {

    private static final String KEY_SKIN_NAME = "skin-name";
    private static final SkinPreference INSTANCE = new SkinPreference();

    public static SkinPreference getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return AppContext.getContext().getSharedPreferences("meta-data", Context.MODE_PRIVATE);
    }

    public void setSkinName(String skinName) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after already sees the new name.
        preferences().edit().putString(KEY_SKIN_NAME, skinName).apply();
    }

    /**
     * The saved skin name.
     */
    public String getSkinName() {
        return preferences().getString(KEY_SKIN_NAME, "");
    }
}
