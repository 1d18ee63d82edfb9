/*
 * A text view that, while enabled and attached to a window, alternates its text between empty and
 * a prime mark once per second, aligned to whole seconds of the uptime clock. show switches this
 * on or off. Attaching restarts the ticker, and detaching sets a stop flag that every tick checks
 * first.
 */
package com.garneto.app1.baselib.widget;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FlickerClock extends AppCompatTextView {

    @Override
    protected void onAttachedToWindow() {
        mTickerStopped = false;
        super.onAttachedToWindow();
        flicker();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mTickerStopped = true;
    }

    private boolean mTickerStopped = false;
    private Handler mHandler;
    private Runnable mTicker;
    private boolean flicker = false;
    private boolean isFirst = true;
    private boolean isArrowShow = false;
    public FlickerClock(Context context) {
        super(context);
    }

    public FlickerClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void flicker() {
        // Removes the previous runnable's pending tick before a new handler and runnable replace
        // it, then runs the first tick immediately.
        if (mHandler != null) mHandler.removeCallbacks(mTicker);
        mHandler = new Handler();
        mTicker = () -> {
            if (mTickerStopped) return;
            if (isArrowShow) {
                if (isFirst) {
                    long now = SystemClock.uptimeMillis();
                    long next = now + (1000 - now % 1000);
                    // Example: now = 12345 ms gives next = 13000; 13 is odd, so flicker is false
                    // and the mark is shown first.
                    flicker = next / 1000 % 2 == 0;
                    isFirst = false;
                }

                if (flicker){
                    setText("");
                } else {
                    setText("′");
                }
                invalidate();

                long now = SystemClock.uptimeMillis();
                long next = now + (1000 - now % 1000);
                // A tick reschedules itself only while isArrowShow is true. Once it is false the
                // chain ends until show(true) or reattachment calls flicker again.
                mHandler.postAtTime(mTicker, next);
                flicker = (next / 1000 % 2 == 0);
            }
        };
        mTicker.run();
    }

    public void show(boolean isShow){
        isArrowShow = isShow;
        if (!isArrowShow) setText("");
        if (isAttachedToWindow() && isArrowShow){
            flicker();
        }
    }
}
