package com.garneto.app1.xweb.util;

import android.util.Log;

import com.garneto.app1.baselib.utils.DebugUtils;

/**
 * Log of the web cache, written in debug builds only.
 */
public class XWebLog {
    private static final String TAG = "XWeb";

    public static void log(String msg) {
        if (!DebugUtils.isRelease()) {
            Log.d(TAG, msg);
        }
    }
}
