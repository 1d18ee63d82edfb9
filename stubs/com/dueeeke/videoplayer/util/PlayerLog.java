package com.dueeeke.videoplayer.util;

import android.util.Log;

/**
 * Stand-in for the DKPlayer fork's log helper.
 */
public class PlayerLog {

    private static final String TAG = "DKPlayer";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
