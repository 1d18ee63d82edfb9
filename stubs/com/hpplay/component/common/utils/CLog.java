package com.hpplay.component.common.utils;

import android.util.Log;

/**
 * Stand-in for the cast SDK's component log, onto the Android log.
 */
public class CLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
