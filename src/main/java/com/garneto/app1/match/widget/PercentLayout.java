/*
 * Draws a rounded horizontal bar whose track is split between two non-negative values in
 * proportion to their sum. setPercents parses both strings and lifts negatives to 0, and each
 * setter asks for a redraw. onDraw paints the track first, then the left part from the left edge
 * to the split point and the right part from there to the right edge. Both parts reuse one RectF
 * and one Paint, and the Paint's shader is replaced for each part.
 */
package com.garneto.app1.match.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garneto.app1.baselib.utils.StringParser;

/**
 * A bar split by the share of two numeric strings: the left part grows from the left edge, the
 * right part from the right edge, each with its own gradient. Two zeros draw only the track.
 */
public class PercentLayout extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * These are the default gradients. The left one runs from its start colour at the left edge to
     * its end colour at the split. The right one runs from the split to the right edge.
     */
    private int leftStartColor = 0xFF6CABFF;
    private int leftEndColor = 0xFF387FD2;
    private int rightStartColor = 0xFFF64D4D;
    private int rightEndColor = 0xFFFB8484;
    private float leftValue;
    private float rightValue;

    public PercentLayout(Context context) {
        this(context, null);
    }

    public PercentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFE7F0FC);
    }

    public void setLeftColors(int startColor, int endColor) {
        leftStartColor = startColor;
        leftEndColor = endColor;
        invalidate();
    }

    public void setRightColors(int startColor, int endColor) {
        rightStartColor = startColor;
        rightEndColor = endColor;
        invalidate();
    }

    public void setPercents(String left, String right) {
        leftValue = Math.max(0f, StringParser.parseFloat(left));
        rightValue = Math.max(0f, StringParser.parseFloat(right));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // Half the inner height, so each end of the track and of each part is a full semicircle.
        float radius = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float sum = leftValue + rightValue;
        // When both values are 0 there is nothing to split, and dividing by the sum would give
        // NaN. Negatives cannot get here because setPercents clamps them.
        if (sum <= 0) {
            return;
        }
        // Example: values 3 and 1 on a 400 px bar without padding give a sum of 4 and a split of 0
        // + 400 * 3 / 4 = 300. The left part is then 300 px and the right part 100 px.
        float split = left + (right - left) * leftValue / sum;
        // A zero side is skipped, so the other side fills the whole track alone. Each part is
        // rounded at both of its ends, so the join at the split is rounded on both sides.
        if (leftValue > 0) {
            rect.set(left, top, split, bottom);
            // A new gradient is made on every draw and spans only this part, so its full colour
            // range shows however short the part is.
            barPaint.setShader(new LinearGradient(left, 0, split, 0, leftStartColor, leftEndColor, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(rect, radius, radius, barPaint);
        }
        if (rightValue > 0) {
            rect.set(split, top, right, bottom);
            barPaint.setShader(new LinearGradient(split, 0, right, 0, rightStartColor, rightEndColor, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(rect, radius, radius, barPaint);
        }
    }
}
