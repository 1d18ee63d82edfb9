/*
 * Draws the image clipped to the largest circle centred in the view, then optionally strokes a
 * ring just inside that circle.
 */
package com.garneto.app1.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

/**
 * An image clipped to a circle, with an optional ring around it.
 */
public class STCircleImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;

    public STCircleImageView(Context context) {
        this(context, null);
    }

    public STCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centre-crop scaling fills the whole circle and does not leave empty corners.
        setScaleType(ScaleType.CENTER_CROP);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        // If no width is set yet, setting a colour gives a 1dp ring so the colour shows. A later
        // setBorderWidth(0) removes the ring.
        if (borderWidth == 0) {
            borderWidth = (int) getResources().getDisplayMetrics().density;
        }
        invalidate();
    }

    public void setBorderColorRes(int colorRes) {
        setBorderColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setBorderWidth(int px) {
        borderWidth = px;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        clip.reset();
        clip.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        // The clip is applied only around the image draw and is undone by restore, so it does not
        // affect later drawing on the canvas.
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            // Pulling the radius in by half the stroke keeps the ring inside the circle. For r 50
            // and width 4 the ring is centred at 48 and spans 46 to 50.
            canvas.drawCircle(cx, cy, r - borderWidth / 2f, borderPaint);
        }
    }
}
