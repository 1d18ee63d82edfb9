/*
 * Draws a pill-shaped track in the right colour, then draws the left colour over it from the left
 * edge up to the given percentage of the width.
 */
package com.garneto.app1.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A two-colour bar: the first colour fills the given percentage (0 to 100) from the left, the
 * second the rest.
 */
public class RateProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int leftColor = 0xFF4185FF;
    private int rightColor = 0xFFFAC865;
    /**
     * The setter keeps this within 0..100.
     */
    private float percent;

    public RateProgress(Context context) {
        this(context, null);
    }

    public RateProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int leftColor, int rightColor) {
        this.leftColor = leftColor;
        this.rightColor = rightColor;
        invalidate();
    }

    public void setRatePress(float percent) {
        // NaN is set to 0 first because Math.min and Math.max would pass a NaN through.
        this.percent = Float.isNaN(percent) ? 0 : Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public float getRatePress() {
        return percent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // A width of 200 at 30 percent splits at 60 pixels.
        float split = getWidth() * percent / 100f;
        paint.setColor(rightColor);
        rect.set(0, 0, getWidth(), h);
        // A corner radius of half the height gives the bar round ends.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        // At 0 percent only the right-coloured track is drawn.
        if (split > 0) {
            paint.setColor(leftColor);
            rect.set(0, 0, split, h);
            canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        }
    }
}
