/*
 * Thin wrapper over a SharedPreferences that subclasses assign. Every method checks for null
 * first, so an unset store reads as "" and ignores writes. Writes use commit, which blocks until
 * written; clear returns commit's result, or false when there is no store.
 */
package com.garneto.app1.config.api;

import android.content.SharedPreferences;

public class SharedPUtil {

    protected String currentFileName = "";
    protected SharedPreferences preferences;

    public boolean clear() {
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.clear();
            return edit.commit();
        }
        return false;
    }

    public String getString(String key) {
        String res = "";
        if (preferences != null) {
            res = preferences.getString(key, "");
        }
        return res;
    }

    public void putString(String key, String value) {
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString(key, value);
            edit.commit();
        }
    }
}
