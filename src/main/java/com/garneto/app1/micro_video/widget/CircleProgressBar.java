/*
 * Draws a light grey full ring with a white arc over it. The arc starts at the top and sweeps
 * clockwise by 3.6 degrees per percent. setCurrentProgress clamps the value and asks for a redraw.
 */
package com.garneto.app1.micro_video.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress (0 to 100), e.g. while a video is saved.
 */
public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int currentProgress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke is 4dp converted to pixels by screen density, so density 3 gives 12px.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setCurrentProgress(int progress) {
        // Clamps to 0..100, so -5 becomes 0 and 130 becomes 100 and the arc never passes a full
        // circle.
        currentProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = paint.getStrokeWidth();
        // Insets by a full stroke width so the stroke, drawn centred on the oval's edge, is not
        // clipped at the view bounds.
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.WHITE);
        // -90 degrees is twelve o'clock; at 25 percent the sweep is 360 * 25 / 100 = 90 degrees, a
        // quarter ring.
        canvas.drawArc(oval, -90, 360f * currentProgress / 100, false, paint);
    }
}
