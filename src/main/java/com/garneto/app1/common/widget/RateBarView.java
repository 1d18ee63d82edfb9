package com.garneto.app1.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A bar filled to a rate (0 to 1) of its width with a drawable; setHigh picks the drawable. With
 * alignEnd the bar grows from the right edge (the home side of a comparison).
 */
public class RateBarView extends View {

    private Drawable drawable;
    private float rate;
    private boolean alignEnd;

    public RateBarView(Context context) {
        this(context, null);
    }

    public RateBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHigh(int drawableRes) {
        drawable = ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
    }

    public void setRate(float rate) {
        this.rate = Math.max(0f, Math.min(1f, rate));
        invalidate();
    }

    public float getRate() {
        return rate;
    }

    public void setAlignEnd(boolean alignEnd) {
        this.alignEnd = alignEnd;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        int w = (int) (getWidth() * rate);
        if (alignEnd) {
            drawable.setBounds(getWidth() - w, 0, getWidth(), getHeight());
        } else {
            drawable.setBounds(0, 0, w, getHeight());
        }
        drawable.draw(canvas);
    }
}
