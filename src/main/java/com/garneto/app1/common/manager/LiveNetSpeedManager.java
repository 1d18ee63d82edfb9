/*
 * Turns the stream of speed readings from NetSpeedTimer into an occasional average for a listener.
 * Every 60th callback contributes one positive reading, and once five are collected their average
 * goes to the weakly held SpeedEvent and collection starts over.
 */
package com.garneto.app1.common.manager;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.utils.NetSpeedTimer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LiveNetSpeedManager {
    private long sampleCount;
    private List<Long> speedSamples = new ArrayList<>();
    /**
     * Held weakly so this manager does not keep the listener alive; once the listener is
     * collected, averages are dropped.
     */
    private WeakReference<SpeedEvent> speedEvent;
    private NetSpeedTimer speedTimer;
    private NetSpeedTimer.NetSpeedCallback speedCallback = new NetSpeedTimer.NetSpeedCallback() {
        @Override
        public void onSpeed(long speed) {
            sampleCount++;
            Logan.i("0xAuto/Net", "count=" + sampleCount + "/speed=" + speed);
            // 每60次回调采样一次，取5次采样的平均值
            if (sampleCount % 60 == 0) {
                // A zero or negative reading on a 60th callback is skipped and that slot does not
                // count; with all readings positive, the first average arrives at callback 300.
                if (speedSamples.size() < 5 && speed > 0) {
                    speedSamples.add(speed);
                }
                if (speedSamples.size() == 5) {
                    long avgSpeed = averageSpeed(speedSamples);
                    Logan.i("0xAuto/Net", "avgSpeed=" + avgSpeed);
                    speedSamples.clear();
                    if (speedEvent != null && speedEvent.get() != null) {
                        speedEvent.get().onAverageSpeed(avgSpeed);
                    }
                }
            }
        }
    };

    private long averageSpeed(List<Long> values) {
        long sum = 0;
        if (values == null || values.isEmpty()) {
            return sum;
        }
        for (long value : values) {
            sum += value;
        }
        // Integer division truncates, so samples summing to 151 give 30.
        return sum / values.size();
    }

    public LiveNetSpeedManager() {
        speedTimer = new NetSpeedTimer();
        speedTimer.setCallback(speedCallback);
    }

    public void setSpeedEvent(SpeedEvent speedEvent) {
        if (speedEvent == null) {
            this.speedEvent = null;
        } else {
            this.speedEvent = new WeakReference<>(speedEvent);
        }

    }

    public void startSpeedTimer() {
        speedTimer.start();
    }

    public void resetSpeedTimer() {
        speedTimer.stop();
        // Resetting the counter and samples makes the next start collect five fresh samples
        // instead of mixing old ones with new.
        sampleCount = 0;
        speedSamples.clear();
    }

    public interface SpeedEvent {
        void onAverageSpeed(long speed);
    }
}
