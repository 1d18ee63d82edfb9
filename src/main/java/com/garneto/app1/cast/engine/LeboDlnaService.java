/*
 * Relays system volume and Wi-Fi broadcasts to the DlnaManager singleton for as long as the
 * service is alive. onCreate registers two receivers and onDestroy unregisters them. Music-stream
 * volume changes are pushed on only while DlnaManager reports that it is playing. A Wi-Fi disable
 * or disconnect stops the device search once per connection. It does so through the shared
 * wifiConnected flag, which the network receiver reads and writes through its back-reference to
 * the service.
 */
package com.garneto.app1.cast.engine;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.zalmebex.sncomponent.loglib.Logan;

public class LeboDlnaService extends Service {
    /**
     * Starts true so the first loss event stops the search. It becomes false on loss and true
     * again only on a CONNECTED network state, so repeated loss events call stopSearchAsync once.
     */
    boolean wifiConnected = true;
    static private class VolumeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.media.VOLUME_CHANGED_ACTION".equalsIgnoreCase(intent.getAction())) {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager == null) {
                    return;
                }
                // Volume changes while nothing is playing are ignored.
                if (!DlnaManager.getInstance().isPlaying()) {
                    return;
                }
                // Sends the absolute music-stream index, not the step change, in the range
                // AudioManager reports for that stream.
                int val = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                DlnaManager.getInstance().setVolume(val);
            }
        }
    }

    private VolumeReceiver volumeReceiver;
    private void registerVolumeReceiver() {
        if (null != volumeReceiver) {
            return;
        }
        volumeReceiver = new VolumeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(volumeReceiver, filter);
    }
    private void unregisterVolumeReceiver() {
        if (volumeReceiver == null) {
            return;
        }
        unregisterReceiver(volumeReceiver);
    }


    private BroadcastReceiver networkReceiver;
    private void registerNetworkReceiver() {
        // The service reference is set before registration because onReceive uses it without a
        // null check.
        NetworkReceiver receiver = new NetworkReceiver();
        receiver.service = this;
        networkReceiver = receiver;
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    private void unregisterNetworkReceiver() {
        if (null == networkReceiver) {
            return;
        }
        unregisterReceiver(networkReceiver);
        // Cleared so a second call returns early instead of unregistering again, which Android
        // rejects with IllegalArgumentException.
        networkReceiver = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        registerNetworkReceiver();
        registerVolumeReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterNetworkReceiver();
        unregisterVolumeReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service only runs when started.
        return null;
    }

    static class NetworkReceiver extends BroadcastReceiver {
        LeboDlnaService service;
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent) {
                return;
            }
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                // A missing extra reads as disabled, so that broadcast is treated as Wi-Fi loss.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED);

                if(wifiState == WifiManager.WIFI_STATE_DISABLED) {
                    Logan.i("0xDLNA/search0", "wifi=WIFI_STATE_DISABLED" );
                    if (service.wifiConnected) {
                        DlnaManager.getInstance().stopSearchAsync();
                    }
                    service.wifiConnected = false;
                } else if(wifiState == WifiManager.WIFI_STATE_ENABLED) {
                    // Enabling Wi-Fi only logs; the flag waits for a CONNECTED network state.
                    Logan.i("0xDLNA/search0", "wifi=WIFI_STATE_ENABLED" );
                }
            }
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (networkInfo == null) {
                    return;
                }
                // Intermediate states such as CONNECTING leave the flag unchanged; only the two
                // end states update it.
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
}
