/*
 * Samples the app's received-byte counter on the main thread: start records a baseline and
 * schedules a tick, each tick turns the byte and time difference since the previous sample into a
 * rate, reports it and reschedules itself while running, and stop ends the chain.
 */
package com.garneto.app1.baselib.utils;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

/**
 * Measures the download speed once a second, from the bytes this app received, and hands it to
 * the callback in bytes per second.
 */
public class NetSpeedTimer {

    public interface NetSpeedCallback {
        void onSpeed(long speed);
    }

    private static final long PERIOD_MILLIS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private NetSpeedCallback callback;
    private long lastBytes;
    private long lastTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long bytes = receivedBytes();
            long now = System.currentTimeMillis();
            // At least 1 ms so the division never hits zero; 250,000 new bytes over 1,250 ms give
            // 250000 * 1000 / 1250 = 200,000 bytes per second.
            long elapsed = Math.max(1, now - lastTime);
            long speed = (bytes - lastBytes) * 1000 / elapsed;
            lastBytes = bytes;
            lastTime = now;
            if (callback != null) {
                callback.onSpeed(speed);
            }
            if (running) {
                handler.postDelayed(this, PERIOD_MILLIS);
            }
        }
    };

    private static long receivedBytes() {
        long bytes = TrafficStats.getUidRxBytes(android.os.Process.myUid());
        return bytes == TrafficStats.UNSUPPORTED ? 0 : bytes;
    }

    public void setCallback(NetSpeedCallback callback) {
        this.callback = callback;
    }

    public void start() {
        // A second start would post a second tick chain and report twice per period.
        if (running) {
            return;
        }
        running = true;
        lastBytes = receivedBytes();
        lastTime = System.currentTimeMillis();
        handler.postDelayed(tick, PERIOD_MILLIS);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
