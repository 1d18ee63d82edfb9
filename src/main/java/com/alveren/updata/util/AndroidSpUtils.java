/*
 * Wraps one private SharedPreferences file behind static helpers. init must run before any put or
 * get, because prefs stays null until then and every other method dereferences it.
 */
package com.alveren.updata.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AndroidSpUtils {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("AndroidSpUtils_NEW", 0);
    }

    public static void putValue(String str, Object obj) {
        SharedPreferences.Editor edit = prefs.edit();
        if (obj == null) {
            edit.putString(str, "null");
            return;
        }
        // Dispatch is on the runtime class's simple name, so only String, Integer, Boolean, Float
        // and Long are written; any other type reaches apply() with nothing staged.
        String simpleName = obj.getClass().getSimpleName();
        if ("String".equals(simpleName)) {
            edit.putString(str, (String) obj);
        } else if ("Integer".equals(simpleName)) {
            edit.putInt(str, ((Integer) obj).intValue());
        } else if ("Boolean".equals(simpleName)) {
            edit.putBoolean(str, ((Boolean) obj).booleanValue());
        } else if ("Float".equals(simpleName)) {
            edit.putFloat(str, ((Float) obj).floatValue());
        } else if ("Long".equals(simpleName)) {
            edit.putLong(str, ((Long) obj).longValue());
        }
        // apply() persists asynchronously, so a read straight after sees the new in-memory value
        // before the disk write finishes.
        edit.apply();
    }

    public static String getString(String str, String str2) {
        return prefs.getString(str, str2);
    }

    public static Boolean getBoolean(String str, Boolean bool) {
        // The default is unboxed, so passing a null Boolean throws NullPointerException.
        return Boolean.valueOf(prefs.getBoolean(str, bool.booleanValue()));
    }
}
