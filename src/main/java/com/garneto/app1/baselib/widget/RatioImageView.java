/*
 * ImageView that can fix its height from its width and darkens its image while touched. A non-zero
 * ratio makes onMeasure replace the height spec with an exact height of width / ratio. Touch down
 * sets a grey multiply filter on the drawable, and up or cancel clears it.
 */
package com.garneto.app1.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.garneto.app1.baselib.R;

public class RatioImageView extends ImageView {
    /**
     * Width divided by height, where 0 turns this sizing off; only the two-argument constructor
     * reads it from XML.
     */
    private float ratio = 0.0f;

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        ratio = a.getFloat(R.styleable.RatioImageView_ratio, 0.0f);
        a.recycle();
    }

    public RatioImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (ratio != 0.0f) {
            // Example: width 300 and ratio 1.5 give an exact height of 200; the width spec is
            // passed on unchanged.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Drawable dr = getDrawable();
                if (dr != null) {
                    // mutate() gives this view its own drawable state, so the filter does not
                    // reach other users of the same drawable.
                    dr.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Drawable dr2 = getDrawable();
                if (dr2 != null) {
                    dr2.mutate().clearColorFilter();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setRatio(float ratio) {
        // No remeasure is requested, so the new ratio applies at the next measure pass.
        this.ratio = ratio;
    }
}
