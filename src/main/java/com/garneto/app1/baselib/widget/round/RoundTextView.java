/*
 * Gives a text view its own GradientDrawable background, a pill-shaped outline whose stroke colour
 * is set later.
 */
package com.garneto.app1.baselib.widget.round;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text with a fully rounded outline whose colour can be set.
 */
public class RoundTextView extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This radius is far above half of any usual view height, so GradientDrawable clamps it
        // and the ends become full semicircles.
        background.setCornerRadius(1000f);
        setBackground(background);
    }

    public void setStrokeColor(int color) {
        // The stroke is 1dp rounded down to whole pixels, with a minimum of 1 px: density 2.75
        // gives 2 px and density 0.75 gives 1 px. There is no outline until this is called.
        background.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), color);
        invalidate();
    }
}
