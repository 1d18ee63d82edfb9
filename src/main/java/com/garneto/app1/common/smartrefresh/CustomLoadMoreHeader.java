/*
 * Turns this vertical layout into a pull-to-refresh header with a state line on top and a time
 * line below that stays hidden until setEnableLastTime(true). While the user pulls, onMoving
 * switches the state text at the trigger point. onStartAnimator shows the refreshing text, and
 * onFinish shows the result. On a successful refresh, onFinish records lastTime and writes it
 * through timeFormat. setTimeFormat can replace the format at any time, and it redraws right away
 * once a time exists.
 */
package com.garneto.app1.common.smartrefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Pull-to-refresh header with a state line ("下拉刷新", "释放立即刷新", "正在刷新...") and, when
 * enabled, the last update time in the given format.
 */
public class CustomLoadMoreHeader extends LinearLayout implements RefreshHeader {

    private final TextView titleView;
    private final TextView timeView;
    /**
     * Letters outside A–Z and a–z are not pattern letters in SimpleDateFormat, so the leading text
     * is printed literally before the month, day and time.
     */
    private DateFormat timeFormat = new SimpleDateFormat("上次更新 MM-dd HH:mm", Locale.CHINA);
    /**
     * Stays null until the first successful refresh, so the time line has no text before then.
     */
    private Date lastTime;

    public CustomLoadMoreHeader(Context context) {
        this(context, null);
    }

    public CustomLoadMoreHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Converts 12dp of vertical padding to pixels; at density 3.0 this gives 36 px.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setTextColor(Color.parseColor("#666666"));
        titleView.setText("下拉刷新");
        addView(titleView);
        timeView = new TextView(context);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        timeView.setTextColor(Color.parseColor("#999999"));
        // The time line starts hidden, so success times are recorded and formatted but not seen
        // until setEnableLastTime(true) is called.
        timeView.setVisibility(GONE);
        addView(timeView);
    }

    public CustomLoadMoreHeader setEnableLastTime(boolean enable) {
        // Only toggles visibility and returns this so calls can be chained; text already set stays
        // as it is.
        timeView.setVisibility(enable ? VISIBLE : GONE);
        return this;
    }

    public CustomLoadMoreHeader setTimeFormat(DateFormat format) {
        timeFormat = format;
        // With no refresh yet, the new format is just stored and first used by the next successful
        // onFinish.
        if (lastTime != null) {
            timeView.setText(format.format(lastTime));
        }
        return this;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height) {
        // Text changes only while the finger drags; rebound movement after release leaves the
        // current text. A percent of 1 or more means the pull has reached the trigger distance.
        if (isDragging) {
            titleView.setText(percent >= 1f ? "释放立即刷新" : "下拉刷新");
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height) {
        titleView.setText("正在刷新...");
    }

    @Override
    public void onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // A failed refresh shows the failure text but keeps the previous lastTime and time text.
        titleView.setText(success ? "刷新完成" : "刷新失败");
        if (success) {
            lastTime = new Date();
            timeView.setText(timeFormat.format(lastTime));
        }
    }
}
