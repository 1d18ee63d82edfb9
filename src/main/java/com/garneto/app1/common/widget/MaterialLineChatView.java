/*
 * Turns one MaterialLineChatViewData into two lists, numeric values from either the response or
 * the win series and the date labels. onDraw then plots the values as a single polyline over the
 * padded area. Points are spread evenly across the width and scaled between the smallest and
 * largest value, and labels are centred under the points that have one.
 */
package com.garneto.app1.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.garneto.app1.material.entity.MaterialLineChatViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A line chart of an expert's recent form: the win rates ("win") or returns ("RES") over the
 * dates, values read as numbers (a trailing % is ignored), with the dates under the axis.
 */
public class MaterialLineChatView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final List<Float> values = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();

    public MaterialLineChatView(Context context) {
        this(context, null);
    }

    public MaterialLineChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.parseColor("#4185FF"));
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setChartData(MaterialLineChatViewData data) {
        values.clear();
        labels.clear();
        if (data != null) {
            // The constant is compared first, so a null type falls through to the win list like
            // any other type.
            List<String> source = MaterialLineChatViewData.SHOW_TYPE_RESPONSE.equals(data.getType())
                    ? data.getResponseList() : data.getWinList();
            if (source != null) {
                for (String s : source) {
                    values.add(parse(s));
                }
            }
            if (data.getDateList() != null) {
                labels.addAll(data.getDateList());
            }
        }
        invalidate();
    }

    private static float parse(String s) {
        if (s == null) {
            return 0;
        }
        try {
            // Removes every %, so "45.5%" and " 45.5 " both give 45.5. Null, or text that is not a
            // number, plots as 0.
            return Float.parseFloat(s.replace("%", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = values.size();
        if (n == 0) {
            return;
        }
        float textH = textPaint.getTextSize() * 1.5f;
        // A band of 1.5 text heights above and below keeps the line off the edges. The labels sit
        // in the bottom band, with their baseline on the bottom padding.
        float top = getPaddingTop() + textH;
        float bottom = getHeight() - getPaddingBottom() - textH;
        // The first and last dates are centred on the chart's ends: keep room for half of each.
        float inset = textH;
        for (String label : labels) {
            inset = Math.max(inset, textPaint.measureText(label) / 2 + textPaint.getTextSize() / 2);
        }
        float left = getPaddingLeft() + inset;
        float right = getWidth() - getPaddingRight() - inset;
        // Starting both at 0 keeps zero inside the scale: values 20, 50 and 80 give range 80, so
        // 50 sits 50/80 = 62.5% of the way up, and the lowest point, 20, sits a quarter up rather
        // than on the bottom.
        float max = 0;
        float min = 0;
        for (float v : values) {
            max = Math.max(max, v);
            min = Math.min(min, v);
        }
        // Only all-zero data gives a zero range; using 1 avoids dividing by zero and puts the flat
        // line on the bottom.
        float range = max - min == 0 ? 1 : max - min;
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            // A single point has no spacing to divide by (n - 1 = 0), so it goes in the middle.
            float x = n == 1 ? (left + right) / 2 : left + (right - left) * i / (n - 1);
            float y = bottom - (bottom - top) * (values.get(i) - min) / range;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            // Labels are matched to points by index: extra labels are not drawn, and points past
            // the end of the label list get none.
            if (i < labels.size()) {
                canvas.drawText(labels.get(i), x, getHeight() - getPaddingBottom(), textPaint);
            }
        }
        canvas.drawPath(path, linePaint);
    }
}
