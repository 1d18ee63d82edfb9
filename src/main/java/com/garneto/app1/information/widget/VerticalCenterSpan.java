/*
 * Replaces a run of text with the same characters drawn by a copy of the line's paint at its own
 * size and optional colour. getSize reports the width at that size and leaves the font metrics
 * alone, so the line keeps its height; draw shifts the baseline so the run's middle meets the
 * line's middle.
 */
package com.garneto.app1.information.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * Draws its characters at a smaller size, centred on the line; used for the "top" tag before a
 * title. Without a colour the text keeps the line's paint colour.
 */
public class VerticalCenterSpan extends ReplacementSpan {
    private final float textSize;
    private final Integer textColor;

    public VerticalCenterSpan(float textSize) {
        this.textSize = textSize;
        this.textColor = null;
    }

    public VerticalCenterSpan(float textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
    }

    private TextPaint createTextPaint(Paint paint) {
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(textSize);
        if (textColor != null) {
            textPaint.setColor(textColor);
        }
        return textPaint;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) createTextPaint(paint).measureText(text.subSequence(start, end).toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint paintCopy = createTextPaint(paint);
        Paint.FontMetricsInt metrics = paintCopy.getFontMetricsInt();
        // Text middle minus line middle. Example: top 0, bottom 40, baseline 30, ascent -20,
        // descent 5 give (60-15)/2 = 22, minus 20 is 2, so the text is drawn at 28.
        int transY = (y + y + metrics.descent + metrics.ascent) / 2 - (top + bottom) / 2;
        canvas.drawText(text.subSequence(start, end).toString(), x, y - transY, paintCopy);
    }
}
