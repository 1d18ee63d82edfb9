/*
 * Draws a two-sided score bar from the centre of the view. A grey background line runs out to both
 * sides, and a coloured line grows left by leftProgress and right by rightProgress. The side with
 * the larger progress keeps full colour and the other is drawn at alpha 0x4D. sportType 2 swaps
 * which side is blue and which is red. setProgress stores the three values and invalidates, and
 * onDraw reads them on the next pass.
 */
package com.garneto.app1.score.ui.detail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 进度条
 */
public class MatchScoreProgress extends View {
    /**
     * Half-length of each bar in pixels, recomputed at the start of every onDraw, so the initial
     * value is never drawn.
     */
    private int width = 110;

    /**
     * Stroke width in dp, converted to pixels by dp2px in init.
     */
    private static final int paintWidth = 4;
    private Paint leftPaint;
    private Paint rightPaint;
    private Paint bgPaint;
    /**
     * Fractions of the half-length: 0.5 draws to the middle of its side, 1 to the end, and larger
     * values run past the grey line.
     */
    private float leftProgress = 0.5f;
    private float rightProgress = 0.5f;
    /**
     * 2 puts blue on the left and red on the right; any other value reverses that.
     */
    private int sportType = 1;

    public MatchScoreProgress(Context context) {
        this(context, null);
    }

    public MatchScoreProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchScoreProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Adds 0.5 for rounding but returns a float, e.g. 4dp at density 3 gives 12.5.
     */
    private float dp2px(float dp) {
        float scale = getResources().getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }


    /**
     * Round caps extend each line end by half the stroke width, so every bar ends about 2dp beyond
     * its coordinates.
     */
    private void init() {
        leftPaint = new Paint();
        leftPaint.setAntiAlias(true);
        leftPaint.setColor(0xFF647AEF);
        leftPaint.setStyle(Paint.Style.STROKE);
        leftPaint.setStrokeCap(Paint.Cap.ROUND);//圆角
        leftPaint.setStrokeWidth(dp2px(paintWidth));

        rightPaint = new Paint();
        rightPaint.setAntiAlias(true);
        rightPaint.setColor(0xFFFF4343);
        rightPaint.setStyle(Paint.Style.STROKE);
        rightPaint.setStrokeCap(Paint.Cap.ROUND);//圆角
        rightPaint.setStrokeWidth(dp2px(paintWidth));

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(0xFFE9EAEB);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);//圆角
        bgPaint.setStrokeWidth(dp2px(paintWidth));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moving the origin to the centre lets negative x mean the left side.
        canvas.translate((getWidth() / 2), (getHeight() / 2));
        // Leaves an 8dp inset each side, e.g. 300px wide at density 2 gives 150 − 16.5, truncated
        // to 133.
        width = (int) (getWidth() / 2 - dp2px(8));
        canvas.drawLine(0, 0, -width, 0, bgPaint);
        canvas.drawLine(0, 0, width, 0, bgPaint);
        // Equal progress shows both sides at full alpha; otherwise the trailing side's colour is
        // dimmed.
        if (sportType == 2) {
            if (leftProgress == rightProgress) {
                leftPaint.setColor(0xFF647AEF);
                rightPaint.setColor(0xFFFF4343);
            } else if (leftProgress > rightProgress) {
                leftPaint.setColor(0xFF647AEF);
                rightPaint.setColor(0x4dFF4343);
            } else {
                leftPaint.setColor(0x4D647AEF);
                rightPaint.setColor(0xFFFF4343);
            }
        } else {
            if (leftProgress == rightProgress) {
                leftPaint.setColor(0xFFFF4343);
                rightPaint.setColor(0xFF647AEF);
            } else if (leftProgress > rightProgress) {
                leftPaint.setColor(0xFFFF4343);
                rightPaint.setColor(0x4D647AEF);
            } else {
                leftPaint.setColor(0x4dFF4343);
                rightPaint.setColor(0xFF647AEF);
            }
        }
        // Zero or negative progress draws no coloured line; lines start 2dp from the centre,
        // leaving a gap between the two colours.
        if (leftProgress > 0) {
            // With width 133 and leftProgress 0.6, the line ends at about −79.8.
            canvas.drawLine(-dp2px(2), 0, (-width * leftProgress), 0, leftPaint);
        }

        if (rightProgress > 0) {
            canvas.drawLine(dp2px(2), 0, (width * rightProgress), 0, rightPaint);
        }
    }

    /**
     * invalidate makes onDraw run again with the new values and recolour both paints.
     */
    public void setProgress(int sportType, float leftProgress, float rightProgress) {
        this.sportType = sportType;
        this.leftProgress = leftProgress;
        this.rightProgress = rightProgress;
        invalidate();
    }
}
