/*
 * Builds a vertical stack: a tip text that starts hidden, then a home row and an away row. Each
 * row is a square logo followed by a MatchOutcomeChart that fills the rest of the width.
 * setChartLogo sets the same key-to-drawable mapping on both charts, so a result key gets the same
 * icon in both rows.
 */
package com.garneto.app1.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garneto.app1.widget.MatchOutcomeChart;

/**
 * Recent results of both teams: a tip line (hidden until showTip), then for home and away a team
 * logo followed by a row of result icons.
 */
public class RecordDetails extends LinearLayout {

    private final TextView tipView;
    private final ImageView homeLogo;
    private final ImageView awayLogo;
    /**
     * Both charts are created in code with null attributes.
     */
    private final MatchOutcomeChart homeChat;
    private final MatchOutcomeChart awayChat;

    public RecordDetails(Context context) {
        this(context, null);
    }

    public RecordDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tipView = new TextView(context);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tipView.setTextColor(Color.parseColor("#999999"));
        tipView.setVisibility(GONE);
        addView(tipView);
        // 20dp in pixels, used for the logo's width and height and for the chart's height.
        int logoSize = (int) (20 * getResources().getDisplayMetrics().density);
        homeLogo = new ImageView(context);
        homeChat = new MatchOutcomeChart(context, null);
        addView(row(context, homeLogo, homeChat, logoSize));
        awayLogo = new ImageView(context);
        awayChat = new MatchOutcomeChart(context, null);
        addView(row(context, awayLogo, awayChat, logoSize));
    }

    private LinearLayout row(Context context, ImageView logo, MatchOutcomeChart chart, int logoSize) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(logo, new LayoutParams(logoSize, logoSize));
        // Width 0 with weight 1 gives the chart all the width left after the logo.
        row.addView(chart, new LayoutParams(0, logoSize, 1));
        return row;
    }

    /**
     * No method here hides the tip again.
     */
    public void showTip() {
        tipView.setVisibility(VISIBLE);
    }

    /**
     * The text can be set while the tip is hidden; it appears once showTip is called.
     */
    public void setTipText(String text) {
        tipView.setText(text);
    }

    /**
     * The icon both charts draw for a result key (e.g. 1 win, 0 draw, -1 loss).
     */
    public void setChartLogo(int key, int drawableRes) {
        homeChat.setIconDrawable(key, drawableRes);
        awayChat.setIconDrawable(key, drawableRes);
    }

    /**
     * The getters return the child views so callers can load logos and feed the charts.
     */
    public ImageView getHomeLogo() {
        return homeLogo;
    }

    public ImageView getAwayLogo() {
        return awayLogo;
    }

    public MatchOutcomeChart getHomeChat() {
        return homeChat;
    }

    public MatchOutcomeChart getAwayChat() {
        return awayChat;
    }
}
