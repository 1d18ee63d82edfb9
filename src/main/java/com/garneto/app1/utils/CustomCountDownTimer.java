/*
 * Counts down on the main looper by posting one runnable that reschedules itself; subclasses
 * override onTick and onFinish. Remaining time is measured against an end point on the
 * elapsed-realtime clock, fixed at start, so late messages don't stretch the total. Calling start
 * again restarts from the full duration.
 */
package com.garneto.app1.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown that can be set up after construction and reused. getState is 0 while idle
 * (never started, cancelled or finished) and 1 while counting.
 */
public class CustomCountDownTimer {

    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long millisInFuture;
    private long countDownInterval = 1000;
    private long endRealtime;
    private int state = STATE_IDLE;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // For example, with a 3000 ms duration and a 1000 ms interval, ticks come at about
            // 3000, 2000 and 1000 ms left, then onFinish.
            long left = endRealtime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                state = STATE_IDLE;
                onFinish();
                return;
            }
            onTick(left);
            // Waits the shorter of the interval and the remaining time, so the last wait ends at
            // the deadline: 2500 left with interval 1000 waits 1000, and 500 left waits 500.
            handler.postDelayed(this, Math.min(countDownInterval, left));
        }
    };

    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public void setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
    }

    public int getState() {
        return state;
    }

    public synchronized void start() {
        // Drops any pending tick so a restart never runs two chains at once.
        handler.removeCallbacks(tick);
        endRealtime = SystemClock.elapsedRealtime() + millisInFuture;
        state = STATE_RUNNING;
        handler.post(tick);
    }

    public synchronized void cancel() {
        handler.removeCallbacks(tick);
        state = STATE_IDLE;
    }

    protected void onTick(long millisUntilFinished) {
    }

    protected void onFinish() {
    }
}
