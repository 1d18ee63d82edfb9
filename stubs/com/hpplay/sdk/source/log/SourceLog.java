package com.hpplay.sdk.source.log;

import android.util.Log;

/**
 * Stand-in for the cast SDK's log, onto the Android log; some calls use its shrunk names.
 */
public class SourceLog {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    /** Shrunk name of {@link #info}. */
    public static void j(String tag, String msg) {
        info(tag, msg);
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

    /** Shrunk name of {@link #error(String, Throwable)}. */
    public static void m(String tag, Throwable e) {
        error(tag, e);
    }

    public static void logException(String tag, Throwable e) {
        error(tag, e);
    }
}
