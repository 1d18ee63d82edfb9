/*
 * Handles connectivity broadcasts only on API levels below 23. There it reads the active network
 * from ConnectivityManager and pushes one available or unavailable flag to the NetworkManager
 * singleton. On newer levels every broadcast is ignored.
 */
package com.garneto.app1.manager.broadcast;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.manager.NetworkManager;

@SuppressLint("MissingPermission")
public class NetworkStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT < 23) {
            boolean hasNetwork;
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            try {
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                // A missing active network counts as no network; otherwise the network's
                // availability decides the flag, so an existing but unavailable network also
                // reports false.
                hasNetwork = networkInfo != null && networkInfo.isAvailable();
                Logan.w2("hasNetwork",hasNetwork);
                NetworkManager.getInstance().notifyNetworkChanged(hasNetwork);
            } catch (Exception e) {
               // Any exception while querying or notifying is printed, and no notification is sent
               // for that broadcast.
               e.printStackTrace();
            }
        }
    }
}
