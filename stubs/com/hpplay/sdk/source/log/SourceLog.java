package com.hpplay.sdk.source.log;

import android.util.Log;

/**
 * Stand-in for the cast SDK's log, onto the Android log.
 */
public class SourceLog {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }

    public static void logException(String tag, Throwable e) {
        error(tag, e);
    }
}
