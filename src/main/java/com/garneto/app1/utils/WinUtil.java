/*
 * Reads the screen width in pixels from the context's current display metrics.
 */
package com.garneto.app1.utils;

import android.content.Context;

/**
 * Window size helpers.
 */
public class WinUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
