/*
 * Custom view that plots gold and experience leads as two polylines: setDataList, reset and
 * setTeamNames update its state and call invalidate, then onDraw scales each point to the width
 * and half-height, and drawCurve joins the points in list order.
 */
package com.garneto.app1.match.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garneto.app1.match.model.dota.EconomicXp;
import com.garneto.app1.utils.DpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Economy curve of a battle: the host's gold lead (yellow) and experience lead (blue) over time,
 * around a middle line. Above the line the host leads, below it the away team; the team names sit
 * at the top and bottom edges.
 */
public class CurveView extends View {

    /**
     * The view keeps its own copy of the points, so later edits to the caller's list show only
     * after another setDataList.
     */
    private final List<EconomicXp> dataList = new ArrayList<>();
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint goldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint xpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by both curves; drawCurve resets it so the second line does not continue from the
     * first.
     */
    private final Path path = new Path();
    private String hostName = "";
    private String awayName = "";

    public CurveView(Context context) {
        this(context, null);
    }

    public CurveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        axisPaint.setColor(0xFFE7F0FC);
        axisPaint.setStrokeWidth(DpUtil.dp2px(1));
        goldPaint.setStyle(Paint.Style.STROKE);
        goldPaint.setStrokeWidth(DpUtil.dp2px(2));
        goldPaint.setColor(0xFFF6B32D);
        xpPaint.setStyle(Paint.Style.STROKE);
        xpPaint.setStrokeWidth(DpUtil.dp2px(2));
        xpPaint.setColor(0xFF477ED8);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(DpUtil.dp2px(10));
    }

    public void reset() {
        dataList.clear();
        invalidate();
    }

    /**
     * A null list clears the curve.
     */
    public void setDataList(List<EconomicXp> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        invalidate();
    }

    public void setTeamNames(String hostName, String awayName) {
        this.hostName = hostName == null ? "" : hostName;
        this.awayName = awayName == null ? "" : awayName;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float middle = height / 2f;
        canvas.drawLine(0, middle, width, middle, axisPaint);
        // A baseline one text size down keeps the host name inside the top edge; the away name's
        // baseline sits 2dp above the bottom.
        canvas.drawText(hostName, 0, textPaint.getTextSize(), textPaint);
        canvas.drawText(awayName, 0, height - DpUtil.dp2px(2), textPaint);
        // With 0 or 1 points no line can form, so only the axis and the names show.
        if (dataList.size() < 2) {
            return;
        }
        // Starting at 1 means a list whose times or leads are all 0 never divides by zero below.
        int maxTime = 1;
        int maxLead = 1;
        for (EconomicXp point : dataList) {
            maxTime = Math.max(maxTime, point.getTime());
            maxLead = Math.max(maxLead, Math.max(Math.abs(point.getGoldDiff()), Math.abs(point.getXpDiff())));
        }
        drawCurve(canvas, true, width, middle, maxTime, maxLead);
        drawCurve(canvas, false, width, middle, maxTime, maxLead);
    }

    private void drawCurve(Canvas canvas, boolean gold, float width, float middle, int maxTime, int maxLead) {
        path.reset();
        for (int i = 0; i < dataList.size(); i++) {
            EconomicXp point = dataList.get(i);
            // Example: width 400, maxTime 40 and time 20 give x 200.
            float x = width * point.getTime() / maxTime;
            // Example: height 200 gives middle 100; with maxLead 2000, a gold lead of 1000 maps to
            // y 50, above the line, and -2000 maps to y 200, the bottom edge.
            float y = middle - middle * (gold ? point.getGoldDiff() : point.getXpDiff()) / maxLead;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, gold ? goldPaint : xpPaint);
    }
}
