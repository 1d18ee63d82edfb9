/*
 * Draws a horizontal percent bar, with the background in bgColor and the progress in startColor.
 * The filled length is percent times (width minus height). Style 1 rounds the left end and grows
 * the fill from a fixed right end. Style 2 rounds the right end and grows the fill from the left.
 * The setters store a value and call invalidate(), so onDraw repaints with it.
 */
package com.garneto.app1.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.garneto.app1.baselib.R;

/**
 * 功能：可设置进度和颜色、可设置方向、可设置背景色 的 横向百分比进度条，
 * xml设置：style
 */
public class PercentLineView extends View {
    /**
     * 背景画笔
     */
    private Paint bgPaint = new Paint();
    /**
     * 进度画笔
     */
    private Paint progressPaint = new Paint();

    /**
     * 样式：
     * 1、左端圆角背景，进度靠右
     * 2、右端圆角背景，进度靠左
     */
    private int lineStyle = 1;

    /**
     * A fraction used directly as a multiplier: 1 fills the track and 0.5 fills half.
     */
    private float percent = 0;

    private int bgColor = Color.parseColor("#f2f4f9");

    private int startColor = Color.parseColor("#ff5d5d");

    public PercentLineView(Context context) {
        super(context, null);
    }

    public PercentLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PercentLineView);
        if (typedArray != null) {
            // A style other than 1 or 2 draws nothing, because onDraw tests only those two values.
            lineStyle = typedArray.getInt(R.styleable.PercentLineView_style, 1);
            typedArray.recycle();
        }

        initPaints();
    }

    private void drawBgLeftRounded(Canvas canvas) {
        // getHeight() / 2 is integer division, so a height of 21 gives a cap radius of 10.
        canvas.drawCircle(getHeight() / 2, getHeight() / 2, getHeight() / 2, bgPaint);
        canvas.drawRect(new RectF(getHeight() / 2, 0, getWidth() - getHeight(), getHeight()), bgPaint);
    }

    private void drawBgRightRounded(Canvas canvas) {
        canvas.drawRect(new RectF(0, 0, getWidth() - getHeight(), getHeight()), bgPaint);
        canvas.drawCircle(getWidth() - getHeight(), getHeight() / 2, getHeight() / 2, bgPaint);
    }

    private void drawProgressRightAligned(Canvas canvas) {
        // initX shifts the bar right by the unfilled part, so it always ends at width minus
        // height. Example: width 200, height 20, percent 0.25 give initX 135 and a rectangle from
        // 145 to 180.
        float initX = (1 - percent) * (getWidth() - getHeight());

        canvas.drawRect(new RectF(getHeight() / 2 + initX, 0, (getWidth() - getHeight()) * percent + initX, getHeight()), progressPaint);
        // Start angle 90 with a 180 sweep draws the left half-circle, here spanning 135 to 155.
        canvas.drawArc(new RectF(initX, 0, getHeight() + initX, getHeight()), 90, 180, true, progressPaint);

    }

    private void drawProgressLeftAligned(Canvas canvas) {
        canvas.drawRect(new RectF(0, 0, (getWidth() - getHeight()) * percent, getHeight()), progressPaint);
        // A right half-circle (-90 through 90 degrees) is centred on the fill's end; at percent 0
        // only that half-circle shows.
        canvas.drawArc(new RectF((getWidth() - getHeight()) * percent - getHeight() / 2, 0, (getWidth() - getHeight()) * percent + getHeight() / 2, getHeight()), -90, 180, true, progressPaint);
    }

    private void initPaints() {
        // Anti-aliasing smooths the curved ends; bgPaint keeps the default settings.
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Colours are applied on every draw, so the setters only need to store a value and
        // invalidate.
        bgPaint.setColor(bgColor);

        if (lineStyle == 1) {
            //绘制圆角矩形背景，矩形高度为控件高度，半径为控件高度的一半
            drawBgLeftRounded(canvas);
        } else if (lineStyle == 2) {
            drawBgRightRounded(canvas);
        }


        progressPaint.setColor(startColor);
        if (lineStyle == 1) {
            //绘制进度
            drawProgressRightAligned(canvas);
        } else if (lineStyle == 2) {
            drawProgressLeftAligned(canvas);
        }
    }

    public void setBgColor(@ColorInt int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }


    /**
     * 设置当前进度百分比
     *
     * @param percent 百分比
     */
    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }


    public void setStartColor(@ColorInt int startColor) {
        this.startColor = startColor;
        invalidate();
    }
}
