/*
 * Keeps the text and hint colour resource ids of a text view and sets them as colour state lists
 * from the skin resolver. loadFromAttributes reads both from the layout and applies them once.
 * applySkin repeats that on each skin change.
 */
package com.github.zalsabex.supportappcompat.widget;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.github.zalsabex.support.widget.SkinCompatHelper;

/**
 * Keeps a text view's text and hint colour resources and sets them again for the current skin.
 */
public class SkinCompatTextHelper extends SkinCompatHelper {

    /**
     * The order matters: index 0 below is the text colour and index 1 is the hint colour.
     */
    private static final int[] ATTRS = {android.R.attr.textColor, android.R.attr.textColorHint};

    private final TextView view;
    private int textColorResId = INVALID_ID;
    private int textColorHintResId = INVALID_ID;

    public SkinCompatTextHelper(TextView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        try {
            textColorResId = checkResourceId(a.getResourceId(0, INVALID_ID));
            textColorHintResId = checkResourceId(a.getResourceId(1, INVALID_ID));
        } finally {
            // Recycling in finally returns the typed array even if reading fails.
            a.recycle();
        }
        applySkin();
    }

    @Override
    public void applySkin() {
        // A literal or framework colour leaves the id at 0, and the view's own colour stays
        // untouched.
        if (textColorResId != INVALID_ID) {
            view.setTextColor(SkinCompatResources.getColorStateList(view.getContext(), textColorResId));
        }
        if (textColorHintResId != INVALID_ID) {
            view.setHintTextColor(SkinCompatResources.getColorStateList(view.getContext(), textColorHintResId));
        }
    }
}
