package com.github.zalsabex.supportappcompat.widget;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.github.zalsabex.support.widget.SkinCompatHelper;

/**
 * Keeps a view's background resource and sets it again for the current skin.
 */
public class SkinCompatBackgroundHelper extends SkinCompatHelper {

    private static final int[] ATTRS = {android.R.attr.background};

    private final View view;
    private int backgroundResId = INVALID_ID;

    public SkinCompatBackgroundHelper(View view) {
        this.view = view;
    }

    /**
     * Reads android:background from the layout attributes and applies it.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        try {
            backgroundResId = checkResourceId(a.getResourceId(0, INVALID_ID));
        } finally {
            a.recycle();
        }
        applySkin();
    }

    /**
     * Called when the view's background resource is set in code.
     */
    public void onSetBackgroundResource(int resId) {
        backgroundResId = checkResourceId(resId);
        applySkin();
    }

    /**
     * Sets the background for the current skin, keeping the view's padding.
     */
    @Override
    public void applySkin() {
        if (backgroundResId == INVALID_ID) {
            return;
        }
        Drawable drawable = SkinCompatResources.getDrawable(view.getContext(), backgroundResId);
        if (drawable != null) {
            int left = view.getPaddingLeft();
            int top = view.getPaddingTop();
            int right = view.getPaddingRight();
            int bottom = view.getPaddingBottom();
            view.setBackground(drawable);
            view.setPadding(left, top, right, bottom);
        }
    }
}
