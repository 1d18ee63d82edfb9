/*
 * Draws a flat track and two bars that meet at its centre, each filling part of its own half. The
 * setters parse and clamp the values or store the mode, then trigger a redraw. onDraw asks share
 * for each side's fraction, which depends on showValue, and paints each non-empty bar with a fresh
 * gradient.
 */
package com.garneto.app1.match.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garneto.app1.baselib.utils.StringParser;

/**
 * Two bars growing from the middle outwards, the left team's to the left and the right team's to
 * the right. Each value is a rate from 0 to 1 of its half; with showValue the values are plain
 * numbers (averages) and the larger one fills its half.
 */
public class RecentPercentLayout extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The left gradient starts at the bar's outer end and ends at the middle. The right gradient
     * starts at the middle and ends at its outer end.
     */
    private int leftStartColor = 0xFF387FD2;
    private int leftEndColor = 0xFF6CABFF;
    private int rightStartColor = 0xFFFB8484;
    private int rightEndColor = 0xFFF64D4D;
    private float leftValue;
    private float rightValue;
    /**
     * Chooses how share scales the values. False treats each value as a rate capped at 1; true
     * scales both against the larger one.
     */
    private boolean showValue;

    public RecentPercentLayout(Context context) {
        this(context, null);
    }

    public RecentPercentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFE7F0FC);
    }

    public void setLeftValue(String leftValue) {
        this.leftValue = Math.max(0f, StringParser.parseFloat(leftValue));
        invalidate();
    }

    public void setRightValue(String rightValue) {
        this.rightValue = Math.max(0f, StringParser.parseFloat(rightValue));
        invalidate();
    }

    public void setShowValue(boolean showValue) {
        this.showValue = showValue;
        invalidate();
    }

    public void setGradientColors(int lStart, int lEnd, int rStart, int rEnd) {
        leftStartColor = lStart;
        leftEndColor = lEnd;
        rightStartColor = rStart;
        rightEndColor = rEnd;
        invalidate();
    }

    /**
     * The part of a half that a value fills, from 0 to 1.
     */
    private float share(float value) {
        // This mode reads both fields, so each bar's length changes whenever either value is set.
        // Example: left 12 and right 8 give shares of 1 and 0.667. Two zeros give 0 instead of
        // dividing by zero.
        if (showValue) {
            float max = Math.max(leftValue, rightValue);
            return max <= 0 ? 0 : value / max;
        }
        // Example: 0.6 fills 60% of the half, and 1.4 is capped to a full half.
        return Math.min(value, 1f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // The two halves are equal, so a full share on both sides covers the whole track.
        float middle = (left + right) / 2f;
        canvas.drawRect(left, top, right, bottom, trackPaint);
        float leftEnd = middle - (middle - left) * share(leftValue);
        // This skips a zero-length bar, so no gradient is built over no width.
        if (leftEnd < middle) {
            barPaint.setShader(new LinearGradient(leftEnd, 0, middle, 0, leftStartColor, leftEndColor, Shader.TileMode.CLAMP));
            canvas.drawRect(leftEnd, top, middle, bottom, barPaint);
        }
        // Example: a 300 px track without padding has its middle at 150. A right share of 0.5 ends
        // the bar at 150 + 150 * 0.5 = 225.
        float rightEnd = middle + (right - middle) * share(rightValue);
        if (rightEnd > middle) {
            barPaint.setShader(new LinearGradient(middle, 0, rightEnd, 0, rightStartColor, rightEndColor, Shader.TileMode.CLAMP));
            canvas.drawRect(middle, top, rightEnd, bottom, barPaint);
        }
    }
}
