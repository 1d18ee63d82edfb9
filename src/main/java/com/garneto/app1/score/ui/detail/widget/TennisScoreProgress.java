/*
 * Draws a horizontal two-sided progress bar around a small centre ring. Grey track lines run left
 * and right from the ring, and accent-coloured lines grow from the ring by the host fraction on
 * the left and the guest fraction on the right. setProgress stores both fractions and invalidates,
 * and onDraw recomputes the track length from the current view width on every pass. When neither
 * fraction is positive, only the grey track and a grey ring are drawn.
 */
package com.garneto.app1.score.ui.detail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garneto.app1.score.R;

public class TennisScoreProgress extends View {
    private RectF rectF;
    /**
     * Half-length of each track in pixels; it is reassigned at the start of every onDraw before
     * any line uses it.
     */
    private int width = 110;
    private static final int paintWidth = 3;
    private static final int circleRadios = 5;
    private Paint paintColor;
    private Paint paintGray;
    private float hostProgress;
    private float guestProgress;


    /**
     * The 0.5 rounding bias is added but the float is returned untruncated, so density 3 and 5 dp
     * gives 15.5 px.
     */
    private float dp2px(float dpVal) {
        return getResources().getDisplayMetrics().density * dpVal + 0.5f;
    }


    public TennisScoreProgress(Context context) {
        this(context, null);
    }

    public TennisScoreProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TennisScoreProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paintColor = new Paint();
        paintColor.setAntiAlias(true);
        paintColor.setColor(getResources().getColor(R.color.color_ff6b00));
        paintColor.setStyle(Paint.Style.STROKE);
        paintColor.setStrokeCap(Paint.Cap.ROUND);
        paintColor.setStrokeWidth(dp2px(paintWidth));

        paintGray = new Paint();
        paintGray.setAntiAlias(true);
        paintGray.setColor(getResources().getColor(R.color.color_e9eaeb));
        paintGray.setStyle(Paint.Style.STROKE);
        paintGray.setStrokeCap(Paint.Cap.ROUND);
        paintGray.setStrokeWidth(dp2px(paintWidth));

        // This square has its centre at the origin, which only lines up with the view centre
        // because onDraw translates the canvas first.
        rectF = new RectF(-dp2px(circleRadios), -dp2px(circleRadios), dp2px(circleRadios), dp2px(circleRadios));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Once the origin is at the centre, negative x is the host side and positive x is the
        // guest side.
        canvas.translate(getWidth() / 2, getHeight() / 2);
        // Half the width less a 6 dp margin, truncated to int: a 300 px view at density 2 gives
        // 150 − 12.5 = 137.
        width = (int) ((getWidth() / 2) - dp2px(6));
        canvas.drawLine(-dp2px(circleRadios), 0, -width, 0, paintGray);
        canvas.drawLine(dp2px(circleRadios), 0, width, 0, paintGray);
        // With no positive progress on either side, the ring stays grey and no coloured line is
        // drawn.
        if (!(hostProgress > 0 || guestProgress > 0)) {
            canvas.drawArc(rectF, 0, 360, false, paintGray);
            return;
        }
        if (hostProgress > 0) {
            // The line ends at width × fraction, so hostProgress 0.5 with width 137 ends at x =
            // −68.5.
            canvas.drawLine(-dp2px(circleRadios), 0, -width * hostProgress, 0, paintColor);
        }
        if (guestProgress > 0) {
            canvas.drawLine(dp2px(circleRadios), 0, width * guestProgress, 0, paintColor);
        }

        canvas.drawArc(rectF, 0, 360, false, paintColor);
    }


    public void setProgress(float hostProgress, float guestProgress) {
        this.hostProgress = hostProgress;
        this.guestProgress = guestProgress;
        invalidate();
    }
}
