/*
 * Reports whether the device's active network is connected, and whether it is Wi-Fi, from
 * ConnectivityManager's active network info. The alias methods forward to isNetworkAvailable or
 * negate it; only the Wi-Fi check reads the network info itself.
 */
package com.garneto.app1.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garneto.app1.common.baseapp.AppContext;

/**
 * Network state of the device. The forms without a context use the application's.
 */
public class NetWorkUtils {

    /**
     * A null context, or a missing connectivity service, yields null, which both callers read as
     * not connected.
     */
    private static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(AppContext.getContext());
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    public static boolean isConnected() {
        return isNetworkAvailable();
    }

    public static boolean isNetConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkUnavailable(Context context) {
        return !isNetworkAvailable(context);
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = activeInfo(AppContext.getContext());
        // Needs both a connected state and the Wi-Fi type, so mobile data or a Wi-Fi network still
        // connecting gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
