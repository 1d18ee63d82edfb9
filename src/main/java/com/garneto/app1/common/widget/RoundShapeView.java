/*
 * Draws a filled circle centred in the view, as big as fits in the smaller side, in the colour
 * from setColor; until then the paint's default black is used.
 */
package com.garneto.app1.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled circle (legend dot) in one colour.
 */
public class RoundShapeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundShapeView(Context context) {
        this(context, null);
    }

    public RoundShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Using the smaller side keeps the whole circle inside a view that is not square.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
