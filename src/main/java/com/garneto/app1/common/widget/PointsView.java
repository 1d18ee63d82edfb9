/*
 * Lays out one horizontal comparison row with seven children in a fixed order, left to right: left
 * streak, home value, home bar, name, away bar, away value, right streak. The two streak texts
 * start hidden. The two bars have zero width and weight 1, so they split the space left over by
 * the texts equally. The row holds no data of its own; callers fill and show the children through
 * the getters.
 */
package com.garneto.app1.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One comparison row: home streak, home value and bar, the item's name, away bar and value,
 * away streak.
 */
public class PointsView extends LinearLayout {

    /**
     * Starts GONE, like tvDuplicateSeqRight; a caller has to make it visible.
     */
    private final TextView tvDuplicateSeqLeft;
    private final TextView tvHome;
    private final RateBarView homeRateBar;
    private final TextView tvName;
    private final RateBarView awayRateBar;
    private final TextView tvAway;
    private final TextView tvDuplicateSeqRight;

    public PointsView(Context context) {
        this(context, null);
    }

    public PointsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 6dp in pixels, truncated to an int, used as the height of both bars.
        int barHeight = (int) (6 * getResources().getDisplayMetrics().density);
        tvDuplicateSeqLeft = text(context, GONE);
        addView(tvDuplicateSeqLeft);
        tvHome = text(context, VISIBLE);
        addView(tvHome);
        homeRateBar = new RateBarView(context);
        // The home bar grows from its right edge toward the name in the middle, mirroring the away
        // bar, which grows from its left edge.
        homeRateBar.setAlignEnd(true);
        // Width 0 with weight 1 lets the bar take half of the space the text views leave.
        addView(homeRateBar, new LayoutParams(0, barHeight, 1));
        tvName = text(context, VISIBLE);
        addView(tvName);
        awayRateBar = new RateBarView(context);
        addView(awayRateBar, new LayoutParams(0, barHeight, 1));
        tvAway = text(context, VISIBLE);
        addView(tvAway);
        tvDuplicateSeqRight = text(context, GONE);
        addView(tvDuplicateSeqRight);
    }

    /**
     * Gives every text view the same style: 12sp, dark grey, 6dp padding on the left and right,
     * and the given visibility. addView without params gives them wrap-content size.
     */
    private TextView text(Context context, int visibility) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(Color.parseColor("#333333"));
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        tv.setVisibility(visibility);
        return tv;
    }

    /**
     * The getters return the child views themselves, so callers set text and visibility on them
     * directly.
     */
    public TextView getTvDuplicateSeqLeft() {
        return tvDuplicateSeqLeft;
    }

    public TextView getTvHome() {
        return tvHome;
    }

    public RateBarView getHomeRateBar() {
        return homeRateBar;
    }

    public TextView getTvName() {
        return tvName;
    }

    public RateBarView getAwayRateBar() {
        return awayRateBar;
    }

    public TextView getTvAway() {
        return tvAway;
    }

    public TextView getTvDuplicateSeqRight() {
        return tvDuplicateSeqRight;
    }
}
