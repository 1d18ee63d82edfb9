/*
 * A linear layout whose background resource is kept by a helper and reapplied through the skin
 * resolver. The helper is built after the super constructor and reads android:background with the
 * given style attribute. It sets the skin's drawable at once and keeps the padding.
 */
package com.github.zalsabex.supportappcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.zalsabex.support.widget.SkinCompatSupportable;

/**
 * A LinearLayout that sets its resources again when the skin changes.
 */
public class SkinCompatLinearLayout extends LinearLayout implements SkinCompatSupportable {

    private SkinCompatBackgroundHelper backgroundHelper;

    public SkinCompatLinearLayout(Context context) {
        this(context, null);
    }

    public SkinCompatLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundHelper = new SkinCompatBackgroundHelper(this);
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // Called by the super constructor before the helper exists.
        if (backgroundHelper != null) {
            // Records the new id so that each later skin change resolves it again. Framework ids
            // become 0 and stay as set.
            backgroundHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void applySkin() {
        if (backgroundHelper != null) {
            backgroundHelper.applySkin();
        }
    }
}
