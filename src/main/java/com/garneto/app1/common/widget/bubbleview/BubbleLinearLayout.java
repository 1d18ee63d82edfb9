/*
 * A LinearLayout that hands its padding and drawing to a BubbleImpl. Layout passes each new size
 * to it, padding set from outside goes through it, and BubbleImpl reaches the view's real padding
 * through the BubbleCallback methods.
 */
package com.garneto.app1.common.widget.bubbleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout drawn as a bubble.
 */
public class BubbleLinearLayout extends LinearLayout implements BubbleCallback {
    private final BubbleImpl bubbleImpl = new BubbleImpl();

    public BubbleLinearLayout(Context context) {
        this(context, null);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        bubbleImpl.init(this, context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after the children are placed. r - l and b - t are the view's width and height:
        // l=10, r=110 gives 100.
        bubbleImpl.updateDrawable(r - l, b - t, true);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // During super(...) the field initializer has not run yet, so any setPadding call made
        // then finds bubbleImpl null and pads the view directly.
        if (bubbleImpl == null) {
            super.setPadding(left, top, right, bottom);
            return;
        }
        bubbleImpl.setPadding(left, top, right, bottom);
    }

    @Override
    public void setSuperPadding(int left, int top, int right, int bottom) {
        // Goes straight to LinearLayout. Calling setPadding here would loop back into bubbleImpl.
        super.setPadding(left, top, right, bottom);
    }

    @Override
    public int getSuperPaddingLeft() {
        return super.getPaddingLeft();
    }

    @Override
    public int getSuperPaddingTop() {
        return super.getPaddingTop();
    }

    @Override
    public int getSuperPaddingRight() {
        return super.getPaddingRight();
    }

    @Override
    public int getSuperPaddingBottom() {
        return super.getPaddingBottom();
    }
}
