/*
 * Load-more footer for SmartRefresh, built in code as a spinner and a grey label in a centred row.
 * The noMoreData flag picks between two looks. While it is false, each load animation resets the
 * footer to the spinner and loading text. Once it is true, the spinner is hidden and the nothing
 * text and colour show until setNoMoreData(false). The nothing-text and colour setters update the
 * screen at once only while that state is showing.
 */
package com.garneto.app1.common.smartrefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The lists' load-more footer: a spinner with "加载中..." while loading, and a "no more data" text
 * (settable text and colour) once everything is loaded.
 */
public class CustomClassicsFooter extends LinearLayout implements RefreshFooter {

    private final ProgressBar progressBar;
    private final TextView textView;
    private String textLoading = "加载中...";
    private String textNothing = "没有更多数据了";
    /**
     * Used only in the no-more-data state; showLoading always resets the label to #999999.
     */
    private int textNothingColor = Color.parseColor("#999999");
    private boolean noMoreData;

    public CustomClassicsFooter(Context context) {
        this(context, null);
    }

    public CustomClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12dp of vertical padding; at density 3.0 that is 36px, and half of it (18px) separates
        // the label from the spinner.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        progressBar = new ProgressBar(context);
        // The spinner is 18dp square, for example 54px at density 3.0.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(size, size));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setPadding(pad / 2, 0, 0, 0);
        addView(textView);
        showLoading();
    }

    public CustomClassicsFooter setTextNothing(String text) {
        textNothing = text;
        if (noMoreData) {
            textView.setText(text);
        }
        return this;
    }

    public CustomClassicsFooter setTextNothingColor(int color) {
        textNothingColor = color;
        if (noMoreData) {
            textView.setTextColor(color);
        }
        return this;
    }

    public CustomClassicsFooter setTextLoading(String text) {
        // Takes effect on the next showLoading call, not on a loading label already on screen.
        textLoading = text;
        return this;
    }

    private void showLoading() {
        progressBar.setVisibility(VISIBLE);
        textView.setText(textLoading);
        textView.setTextColor(Color.parseColor("#999999"));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height) {
        // Skipped once everything is loaded, so the no-more-data text stays visible during later
        // animations.
        if (!noMoreData) {
            showLoading();
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData) {
            progressBar.setVisibility(GONE);
            textView.setText(textNothing);
            textView.setTextColor(textNothingColor);
        } else {
            showLoading();
        }
        // Returning true tells the refresh layout that this footer shows the no-more-data state
        // itself.
        return true;
    }
}
