/*
 * Draws a row of equal-width filled bars whose tops move with a single percent value; each
 * setPercent call triggers a redraw. Color, count and spacing come from XML attributes, defaulting
 * to white, 3 and 5. onSizeChanged derives the bar width and the usable height that onDraw relies
 * on. Odd-indexed bars grow taller as percent rises, while even-indexed ones shrink, giving a
 * staggered level effect.
 */
package com.garneto.app1.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garneto.app1.baselib.R;

public class VoiceAnimationView extends View {

    //条形颜色
    private int barColor;
    //条形数量
    private int barCount;
    //条形间距
    private float barPadding;

    //画笔
    private Paint barPaint;

    //条形宽度
    private float barWidth;
    //容器高度
    private float contentHeight;
    //条形最大高度
    private float maxBarHeight;

    //当前值
    private float percent;

    public VoiceAnimationView(Context context) {
        this(context, null);
    }

    public VoiceAnimationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        barColor = Color.WHITE;
        barCount = 3;
        // Without attributes this is 5 raw pixels, not density-scaled.
        barPadding = 5;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VoiceAnimationView);
            barColor = ta.getColor(R.styleable.VoiceAnimationView_rectangleColor, Color.WHITE);
            barCount = ta.getInteger(R.styleable.VoiceAnimationView_rectangleNum, 3);
            barPadding = ta.getDimension(R.styleable.VoiceAnimationView_rectanglePadding, 5);
            ta.recycle();
        }

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(barColor);
        barPaint.setStyle(Paint.Style.FILL);
    }

    public float getPercent() {
        return percent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int index = 0; index < barCount; index++) {
            // Despite its name, this is the gap from the content top down to the bar's top. The
            // bar itself always extends to the content bottom.
            float barHeight;
            if ((index & 1) != 0) {
                barHeight = (contentHeight - maxBarHeight) * (1 - percent);
            } else {
                // Even bars also get an extra 5-pixel step per position from the right. Example
                // with h 90, no padding and 3 bars (content 90, max 30) at percent 0.5: index 0
                // gives 55*0.5+10 = 37.5, a 52.5-tall bar; index 2 gives 27.5, a 62.5-tall bar.
                barHeight = (contentHeight - maxBarHeight - 5) * percent + (barCount - 1 - index) * 5;
            }

            // Capping the top offset keeps every bar at least maxBarHeight tall.
            if (barHeight > contentHeight - maxBarHeight) {
                barHeight = contentHeight - maxBarHeight;
            }

            float left = getPaddingLeft() + (barWidth + barPadding) * index;
            float top = barHeight + getPaddingTop();
            float right = getPaddingLeft() + barWidth + (barWidth + barPadding) * index;
            float bottom = contentHeight + getPaddingTop();
            canvas.drawRect(left, top, right, bottom, barPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        contentHeight = h - getPaddingBottom() - getPaddingTop();
        // Uses the full height, padding included, so this is one third of h.
        maxBarHeight = h / 3.0f;
        // Splits the padded width evenly after removing the gaps. For example, w 100, no padding,
        // 3 bars and 5-pixel gaps give (100-10)/3 = 30.
        barWidth = (w - getPaddingLeft() - getPaddingRight() - (barPadding * (barCount - 1))) / barCount;
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }
}
