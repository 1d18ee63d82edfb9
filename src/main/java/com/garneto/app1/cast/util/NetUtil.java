/*
 * Reports whether any network, or Wi-Fi in particular, is available, using the application
 * context's ConnectivityManager. Both methods return false for a null context or a missing
 * service.
 */
package com.garneto.app1.cast.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }

        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null active network info means no network is active, so the result is false.
        if (info != null && info.isAvailable()) {
            return true;
        }
        return false;
    }
    public static boolean isWifiAvailable(Context context) {
        if (context == null) {
            return false;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }

        // Asks for Wi-Fi by type, so this can report true even when another network is the active
        // one.
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info != null) {
            return info.isAvailable();
        }

        return false;
    }
}
