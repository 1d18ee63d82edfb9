package com.garneto.app1.cast.engine;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.IBinder;

import androidx.annotation.Nullable;

/**
 * Background service that pushes the phone's music volume to DLNA playback. It offers no binding.
 */
public class LeboDlnaService extends Service {
    /**
     * Starts true, so the first drop the network receiver sees stops the search. Later drops skip
     * the stop until a connect sets it true again.
     */
    boolean wifiConnected = true;
    static private class VolumeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared case-insensitively, as a literal string.
            if ("android.media.VOLUME_CHANGED_ACTION".equalsIgnoreCase(intent.getAction())) {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager == null) {
                    return;
                }
                // Volume is only forwarded while DlnaManager reports playback. Changing volume
                // with nothing casting sends nothing.
                if (!DlnaManager.getInstance().isPlaying()) {
                    return;
                }
                // The raw music-stream step is forwarded, so the value uses the phone's own volume
                // scale, not a percentage.
                int val = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                DlnaManager.getInstance().setVolume(val);
            }
        }
    }

    private VolumeReceiver volumeReceiver;
    private void registerVolumeReceiver() {
        // This guard stops a second call from registering another receiver instance.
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

    private void unregisterNetworkReceiver() {
        if (null == networkReceiver) {
            return;
        }
        unregisterReceiver(networkReceiver);
        networkReceiver = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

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
        // Returning null gives bindService callers no interface, so the service is only usable by
        // starting it.
        return null;
    }
}
