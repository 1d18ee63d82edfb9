package com.garneto.app1.information.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garneto.app1.information.ui.detail.OnTimeRefreshHandler;

/**
 * Shows how long ago a time was ("3 minutes ago") and refreshes the text once a minute while it
 * is on screen. The wording comes from an {@link OnTimeRefreshListener}, by default
 * {@link OnTimeRefreshHandler}.
 */
public class TimerTextView extends AppCompatTextView {
    private static final long REFRESH_INTERVAL = 60 * 1000;
    private OnTimeRefreshListener listener = new OnTimeRefreshHandler();
    private long definiteTime = -1;
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            showTime();
            postDelayed(this, REFRESH_INTERVAL);
        }
    };

    public TimerTextView(Context context) {
        this(context, null);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefiniteTime(long time) {
        definiteTime = time;
        showTime();
    }

    private void showTime() {
        if (definiteTime >= 0 && listener != null) {
            setText(listener.formatTime(definiteTime));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(refresh);
        postDelayed(refresh, REFRESH_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(refresh);
        super.onDetachedFromWindow();
    }

    public interface OnTimeRefreshListener {
        String formatTime(long time);
    }
}
