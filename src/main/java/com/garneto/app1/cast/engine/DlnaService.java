/*
 * Runs as a started, unbound Android service that watches Wi-Fi and media-volume broadcasts for as
 * long as it lives. On create it registers two receivers. The network receiver keeps wifiAvailable
 * up to date and asks DlnaManager to stop searching when Wi-Fi goes from usable to off or
 * disconnected. The volume receiver forwards music-stream volume changes to DlnaManager while
 * something is playing. Each start command searches for devices only while wifiAvailable is true,
 * and on destroy both receivers are removed and DlnaManager's playing state is reset.
 */
package com.garneto.app1.cast.engine;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.zalmebex.sncomponent.loglib.Logan;

public class DlnaService extends Service {
    private VolumeReceiver volumeReceiver;
    private BroadcastReceiver networkReceiver;
    /**
     * Starts true, so the first start command searches before any Wi-Fi broadcast has arrived;
     * only the network receiver changes it.
     */
    private boolean wifiAvailable = true;

    private void registerVolumeReceiver() {
        // The null guard makes registration idempotent, so a second call cannot register a second
        // receiver.
        if (volumeReceiver != null) {
            return;
        }
        volumeReceiver = new VolumeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(volumeReceiver, intentFilter);
    }

    private void registerNetworkReceiver() {
        if (networkReceiver != null) {
            return;
        }
        // The two Wi-Fi actions are handled in separate branches. CONNECTIVITY_CHANGE is also in
        // the filter but matches neither branch, so those broadcasts arrive and are ignored.
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                if ("android.net.wifi.WIFI_STATE_CHANGED".equals(intent.getAction())) {
                    // The default of 1 means a broadcast with no state extra is handled the same
                    // as the disabled state logged below.
                    int wifiState = intent.getIntExtra("wifi_state", 1);
                    if (wifiState == 1) {
                        Logan.i("0xDLNA/search0", "wifi=WIFI_STATE_DISABLED");
                        // A stop is requested only on the change from available to unavailable, so
                        // repeated disabled broadcasts do not call stopSearchAsync again.
                        if (wifiAvailable) {
                            DlnaManager.getInstance().stopSearchAsync();
                        }
                        wifiAvailable = false;
                    } else if (wifiState == 3) {
                        // Turning the radio on only logs; wifiAvailable becomes true again only
                        // through a CONNECTED network state below.
                        Logan.i("0xDLNA/search0", "wifi=WIFI_STATE_ENABLED");
                    }
                }
                if ("android.net.wifi.STATE_CHANGE".equals(intent.getAction())) {
                    NetworkInfo networkInfo = intent.getParcelableExtra("networkInfo");
                    // With no NetworkInfo extra the broadcast is dropped, and neither state branch
                    // runs.
                    if (networkInfo == null) {
                        return;
                    }
                    if (NetworkInfo.State.DISCONNECTED.equals(networkInfo.getState())) {
                        Logan.i("0xDLNA/search0", "wifi=DISCONNECTED");
                        if (wifiAvailable) {
                            //网络不可用
                            DlnaManager.getInstance().stopSearchAsync();
                        }
                        wifiAvailable = false;
                    } else if (NetworkInfo.State.CONNECTED.equals(networkInfo.getState())) {
                        Logan.i("0xDLNA/search0", "wifi=CONNECTED");
                        // Marking Wi-Fi available does not start a search; the next onStartCommand
                        // does.
                        wifiAvailable = true;
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, intentFilter);
    }

    private void unregisterVolumeReceiver() {
        if (volumeReceiver == null) {
            return;
        }
        unregisterReceiver(volumeReceiver);
    }

    private void unregisterNetworkReceiver() {
        if (networkReceiver == null) {
            return;
        }
        unregisterReceiver(networkReceiver);
        // Clearing the field lets a later registerNetworkReceiver register a new receiver.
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
        // The receivers are removed before the playing state is reset, so no volume broadcast
        // reaches DlnaManager after the reset.
        DlnaManager.getInstance().resetPlaying();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each startService call lands here, so every start repeats the search. While Wi-Fi is
        // marked unavailable the call returns without searching.
        if (wifiAvailable) {
            DlnaManager.getInstance().searchDevices();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it is used only through startService.
        return null;
    }

    private static class VolumeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A null action fails this check, so such intents return here.
            if (!"android.media.VOLUME_CHANGED_ACTION".equalsIgnoreCase(action)) {
                return;
            }
            // The default of -1 never equals STREAM_MUSIC, so broadcasts with no stream type are
            // ignored.
            int streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1);
            if (AudioManager.STREAM_MUSIC != streamType) {
                return;
            }
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The new level is read from AudioManager, not from the intent, and is forwarded only
            // during playback. For example, pressing volume up to level 8 while casting calls
            // setVolume(8).
            if (audioManager != null && DlnaManager.getInstance().isPlaying()) {
                int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                DlnaManager.getInstance().setVolume(current);
            }
        }
    }
}
