/*
 * Makes a LinearLayout as tall as it is wide, so calendar cells stay square whatever height the
 * parent offers.
 */
package com.garneto.app1.score.component.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarSquareLayout extends LinearLayout {
    public CalendarSquareLayout(Context context) {
        super(context);
    }

    // Forces a square layout: the measured width is used for both dimensions
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the size from the parent's spec, which gives the available width,
        // or 0 when the width is unspecified.
        this.setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec), View.getDefaultSize(0, heightMeasureSpec));
        int measuredWidth = this.getMeasuredWidth();
        this.getMeasuredHeight();
        int squareSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY);
        // Both specs are EXACTLY that width, so the children are laid out in a width-by-width box;
        // for example, a spec 120 pixels wide yields a 120 by 120 layout.
        super.onMeasure(squareSpec, squareSpec);
    }

    public CalendarSquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarSquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
