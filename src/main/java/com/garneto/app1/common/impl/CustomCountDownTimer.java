/*
 * Counts down to a deadline on SystemClock.elapsedRealtime by having a Handler repost message 1 to
 * itself. start fixes endRealtime and queues the first message. Each handled message recomputes
 * the remaining time, rounded to whole seconds, and then does one of three things: calls onTick
 * and reschedules one interval later, waits out a remainder shorter than the interval, or calls
 * onFinish. The handler reaches the timer only through a WeakReference, and the four state flags
 * are written by start, cancel and the handler.
 */
package com.garneto.app1.common.impl;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

public class CustomCountDownTimer {
    private final long countDownInterval;
    /**
     * Built by the field initializer through Handler's no-argument constructor, so it binds to the
     * Looper of the thread constructing the timer; that thread must have one, and every tick runs
     * there.
     */
    private CountDownHandler handler = new CountDownHandler(new WeakReference<>(this));
    private boolean isCancelled = false;
    private boolean isFinished = false;
    private boolean isRunning = false;
    private boolean isTicking = false;
    private long millisInFuture;
    private long endRealtime;

    protected CustomCountDownTimer(final long millisInFuture, final long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Divides through BigDecimal rounding half up to scale places: 9500 by 1000 at scale 0 gives
     * "10", 9499 gives "9", -300 gives "0". Any exception, such as division by zero or a
     * non-numeric string, is printed and becomes "0"; only a negative scale throws.
     */
    private static String divide2(final Object num1, final Object num2, final int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero"
            );
        }
        String string;
        try {
            BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(num1));
            BigDecimal bigDecimal1 = new BigDecimal(String.valueOf(num2));
            string = bigDecimal2.divide(bigDecimal1, scale, BigDecimal.ROUND_HALF_UP).toString();
        } catch (final Exception e) {
            e.printStackTrace();
            string = "0";
        }
        return string;
    }

    private static String multiply2(final Object a, final Object b) {
        String result;
        try {
            BigDecimal a1 = new BigDecimal(String.valueOf(a));
            BigDecimal b1 = new BigDecimal(String.valueOf(b));
            result = a1.multiply(b1).toString();
        } catch (final Exception ex) {
            ex.printStackTrace();
            result = "0";
        }
        return result;
    }

    public final void cancel() {
        this.handler.removeMessages(1);
        this.isRunning = false;
        this.isTicking = false;
        this.isFinished = false;
        this.isCancelled = true;
    }

    public boolean isCancelled() {
        return this.isCancelled;
    }

    public boolean isFinished() {
        return this.isFinished;
    }

    public boolean isRunning() {
        return this.isRunning;
    }

    public boolean isTicking() {
        return this.isTicking;
    }

    protected void onFinish() {
    }

    protected void onTick(final long millisUntilFinished) {
    }

    /**
     * Takes effect only while cancelled or finished; a timer that was never started has both flags
     * false, so the call is ignored.
     */
    public void setMillisInFuture(final long millisInFuture) {
        if (this.isCancelled || this.isFinished) {
            this.millisInFuture = millisInFuture;
        }
    }

    /**
     * A non-positive duration calls onFinish at once and leaves the flags and handler untouched;
     * otherwise each start counts the full duration again from now.
     */
    public final synchronized CustomCountDownTimer start() {
        if (this.millisInFuture <= 0L) {
            this.onFinish();
            return this;
        }
        this.endRealtime = SystemClock.elapsedRealtime() + this.millisInFuture;
        final CountDownHandler handler = this.handler;
        // Clears messages from an earlier start so a restart keeps a single tick chain.
        handler.removeMessages(1);
        handler.sendMessage(handler.obtainMessage(1));
        this.isRunning = true;
        this.isTicking = false;
        this.isFinished = false;
        this.isCancelled = false;
        return this;
    }

    private static class CountDownHandler extends Handler {
        WeakReference<CustomCountDownTimer> timerRef;

        @Override
        public void handleMessage(final Message msg) {
            synchronized (this) {
                if (CountDownHandler.this.timerRef.get() == null) {
                    return;
                }
                try {
                    // remaining time rounded to whole seconds, then back to milliseconds
                    final String endRealtime = CustomCountDownTimer.divide2(CountDownHandler.this.timerRef.get().endRealtime - SystemClock.elapsedRealtime(), 1000, 0);
                    // With 9400 ms really left this gives 9000, with 9500 it gives 10000; a true
                    // remainder under 500 ms counts as 0.
                    final long millisLeft = Long.parseLong(
                            CustomCountDownTimer.multiply2(
                                    endRealtime,
                                    "1000"
                            )
                    );
                    if (millisLeft <= 0L) {
                        CountDownHandler.this.timerRef.get().onFinish();
                        CountDownHandler.this.timerRef.get().isRunning = false;
                        CountDownHandler.this.timerRef.get().isTicking = false;
                        CountDownHandler.this.timerRef.get().isFinished = true;
                        CountDownHandler.this.timerRef.get().isCancelled = false;
                    } else if (millisLeft < CountDownHandler.this.timerRef.get().countDownInterval) {
                        // No onTick here: with a 10000 ms interval and 4000 left it just waits
                        // 4000 ms, after which the rounded remainder is at most zero and the
                        // finish branch runs.
                        CountDownHandler.this.sendMessageDelayed(CountDownHandler.this.obtainMessage(1), millisLeft);
                    } else {
                        final long lastTickStart = SystemClock.elapsedRealtime();
                        CountDownHandler.this.timerRef.get().onTick(millisLeft);
                        CountDownHandler.this.timerRef.get().isRunning = true;
                        CountDownHandler.this.timerRef.get().isTicking = true;
                        CountDownHandler.this.timerRef.get().isFinished = false;
                        CountDownHandler.this.timerRef.get().isCancelled = false;
                        long delay;
                        // The delay is the interval minus the time spent since lastTickStart, and
                        // whole intervals are added while it is negative, skipping missed ticks.
                        // For example, with a 1000 ms interval and onTick taking 2300 ms, it goes
                        // -1300, then -300, then 700.
                        for (delay = lastTickStart + CountDownHandler.this.timerRef.get().countDownInterval - SystemClock.elapsedRealtime(); delay < 0L; delay += CountDownHandler.this.timerRef.get().countDownInterval) {
                        }
                        // onTick may have called cancel, which ends the chain here.
                        if (!CountDownHandler.this.timerRef.get().isCancelled) {
                            CountDownHandler.this.sendMessageDelayed(CountDownHandler.this.obtainMessage(1), delay);
                        }
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }

        private CountDownHandler(final WeakReference<CustomCountDownTimer> weakReference) {
            this.timerRef = weakReference;
        }
    }
}
