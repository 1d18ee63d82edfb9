/*
 * Draws a flat rectangular bar divided into three coloured segments whose widths follow three
 * non-negative values. setValues parses and clamps the strings and requests a redraw. onDraw fills
 * the track and then lays the segments out from left to right, each one starting where the
 * previous one ended.
 */
package com.garneto.app1.match.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garneto.app1.baselib.utils.StringParser;

/**
 * A bar split into three parts by the share of three numeric strings, such as kills, deaths and
 * assists. All zeros draw only the track.
 */
public class PercentThreeColorLayout extends View {

    /**
     * One colour per entry of values, matched by index. The loop in onDraw relies on both arrays
     * having three entries.
     */
    private static final int[] COLORS = {0xFFF6B32D, 0xFF477ED8, 0xFF36B556};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] values = new float[3];

    public PercentThreeColorLayout(Context context) {
        this(context, null);
    }

    public PercentThreeColorLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValues(String first, String second, String third) {
        values[0] = Math.max(0f, StringParser.parseFloat(first));
        values[1] = Math.max(0f, StringParser.parseFloat(second));
        values[2] = Math.max(0f, StringParser.parseFloat(third));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // The colour is reset on every draw because the segment loop leaves the paint set to the
        // last segment's colour.
        paint.setColor(0xFFE7F0FC);
        canvas.drawRect(left, top, right, bottom, paint);
        float sum = values[0] + values[1] + values[2];
        // With all zeros the division below would fail. Negatives cannot raise the sum because
        // setValues clamps them.
        if (sum <= 0) {
            return;
        }
        float start = left;
        for (int i = 0; i < values.length; i++) {
            // Example: values 5, 2 and 3 on a 200 px bar give segments of 100, 40 and 60 px, and a
            // zero value gives an empty segment. Carrying end into start leaves no gaps, and the
            // last end meets right up to float rounding.
            float end = start + (right - left) * values[i] / sum;
            paint.setColor(COLORS[i]);
            canvas.drawRect(start, top, end, bottom, paint);
            start = end;
        }
    }
}
