package com.garneto.app1.cast.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.zalmebex.sncomponent.loglib.Logan;

/**
 * Handles both Wi-Fi state and network-state broadcasts. Both paths share the service's
 * wifiConnected flag, so a drop reported by both stops the search only once.
 */
class LeboDlnaService$1 extends BroadcastReceiver {
    LeboDlnaService service;
    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == intent) {
            return;
        }
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // A missing extra reads as disabled and is handled like Wi-Fi being switched off.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED);

            if(wifiState == WifiManager.WIFI_STATE_DISABLED) {
                Logan.i("0xDLNA/search0", "wifi=WIFI_STATE_DISABLED" );
                if (service.wifiConnected) {
                    DlnaManager.getInstance().stopSearchAsync();
                }
                service.wifiConnected = false;
            } else if(wifiState == WifiManager.WIFI_STATE_ENABLED) {
                // Enabling Wi-Fi only logs. wifiConnected stays false until a CONNECTED network
                // state arrives.
                Logan.i("0xDLNA/search0", "wifi=WIFI_STATE_ENABLED" );
            }
        }
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (networkInfo == null) {
                // Without NetworkInfo the state is unknown, so the flag is left unchanged.
                return;
            }
            if (NetworkInfo.State.DISCONNECTED.equals(networkInfo.getState())) {
                Logan.i("0xDLNA/search0", "wifi=DISCONNECTED");
                if (service.wifiConnected) {
                    DlnaManager.getInstance().stopSearchAsync();
                }
                service.wifiConnected = false;
            } else if (NetworkInfo.State.CONNECTED.equals(networkInfo.getState())) {
                Logan.i("0xDLNA/search0", "wifi=CONNECTED" );
                service.wifiConnected = true;
            }
        }
    }
}
