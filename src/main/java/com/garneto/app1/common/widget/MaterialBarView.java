/*
 * Keeps the non-null BarInfo entries given to setData and draws them in onDraw as equal-height
 * rows across the padded height. Each row reserves 22% of the full width for the name and 22% for
 * the right-aligned label, and the bar fills a share of what remains. Nothing is drawn until
 * setData supplies at least one entry.
 */
package com.garneto.app1.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.garneto.app1.material.entity.BarInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal bars, one row per BarInfo: the name on the left, a bar as long as the percentage
 * (0 to 100), coloured from contentBGColor.x to contentBGColor.y (or blue when unset), and the
 * percentage label and content at the right.
 */
public class MaterialBarView extends View {

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final List<BarInfo> items = new ArrayList<>();

    public MaterialBarView(Context context) {
        this(context, null);
    }

    public MaterialBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // scaledDensity makes the 12 sp text follow the user's font size setting.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<? extends BarInfo> data) {
        items.clear();
        if (data != null) {
            for (BarInfo b : data) {
                if (b != null) {
                    items.add(b);
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float rowH = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) items.size();
        float nameW = getWidth() * 0.22f;
        float labelW = getWidth() * 0.22f;
        // With width 1000 and no padding, the bar gets 1000 - 220 - 220 = 560 px, so 50 percent
        // draws 280 px.
        float barMax = getWidth() - getPaddingLeft() - getPaddingRight() - nameW - labelW;
        // The bar is half the row height, capped at 12dp, so crowded rows get thinner bars.
        float barH = Math.min(rowH * 0.5f, 12 * density);
        for (int i = 0; i < items.size(); i++) {
            BarInfo b = items.get(i);
            float cy = getPaddingTop() + rowH * i + rowH / 2;
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Ascent is negative, so this moves the baseline down to centre the glyphs on cy:
            // ascent -28 and descent 8 give cy + 10.
            float baseline = cy - (fm.ascent + fm.descent) / 2;
            textPaint.setColor(Color.parseColor("#666666"));
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(b.getName(), getPaddingLeft(), baseline, textPaint);
            float left = getPaddingLeft() + nameW;
            float len = barMax * Math.max(0, Math.min(100, b.getPercent())) / 100f;
            Point colors = b.getContentBGColor();
            // A colour of 0 is read as unset, so fully transparent black cannot be chosen; with no
            // end colour the bar is a solid fill in the start colour.
            int start = colors.x != 0 ? colors.x : Color.parseColor("#4185FF");
            int end = colors.y != 0 ? colors.y : start;
            // The gradient spans only the bar's own length, so even a short bar shows the whole
            // colour range. The 1 px floor keeps the two end points apart when the percentage is
            // 0.
            barPaint.setShader(new LinearGradient(left, 0, left + Math.max(len, 1), 0, start, end, Shader.TileMode.CLAMP));
            rect.set(left, cy - barH / 2, left + len, cy + barH / 2);
            canvas.drawRoundRect(rect, barH / 2, barH / 2, barPaint);
            textPaint.setColor(b.getContentColor() != 0 ? b.getContentColor() : Color.parseColor("#333333"));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            String label = b.getPercentName() + " " + b.getContent();
            // Trimming drops the joining space when either part is empty, keeping the text flush
            // with the right padding.
            canvas.drawText(label.trim(), getWidth() - getPaddingRight(), baseline, textPaint);
        }
    }
}
