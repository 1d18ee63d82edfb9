package com.garneto.app1.utils;

import android.content.Context;
import android.net.TrafficStats;

/**
 * Network traffic received by this app.
 */
public class TraficcUtil {

    /**
     * Kilobytes received by the app's uid since boot, or 0 when the device does not count them.
     */
    public static long getTotalRxKilobytes(Context context) {
        long bytes = TrafficStats.getUidRxBytes(context.getApplicationInfo().uid);
        return bytes == TrafficStats.UNSUPPORTED ? 0 : bytes / 1024;
    }
}
