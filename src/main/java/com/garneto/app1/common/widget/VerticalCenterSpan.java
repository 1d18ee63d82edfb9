/*
 * Replacement span that redraws its character range with a copy of the line's paint and shifts the
 * glyphs so they sit vertically centred in the line's top-to-bottom band. getSize measures with
 * the same paint copy, so the reserved width matches the drawn text.
 */
package com.garneto.app1.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class VerticalCenterSpan extends ReplacementSpan {
    private int textColor;
    private float textSize;

    /**
     * Works on a copy so the overrides do not leak into the surrounding text. A size of 0 or less,
     * or a color of 0, keeps the incoming paint's value.
     */
    private TextPaint createTextPaint(Paint paint) {
        TextPaint textPaint = new TextPaint(paint);
        if (textSize > 0) {
            textPaint.setTextSize(textSize);
        }
        if (textColor != 0) {
            textPaint.setColor(textColor);
        }
        return textPaint;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        text = text.subSequence(start, end);
        TextPaint paintCopy = createTextPaint(paint);
        Paint.FontMetricsInt metricsInt = paintCopy.getFontMetricsInt();
        // Glyph centre minus line centre. For example, top 0, bottom 40, baseline 30, ascent -20
        // and descent 5 give (60-15)/2 - 20 = 2, so the text is drawn at baseline 28.
        int transY = (y + y + metricsInt.descent + metricsInt.ascent) / 2 - (top + bottom) / 2;
        canvas.drawText(text.toString(), x, y - transY, paintCopy);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        text = text.subSequence(start, end);
        TextPaint paintCopy = createTextPaint(paint);
        return (int) paintCopy.measureText(text.toString());
    }

}
