/*
 * An edit text whose background and text colour resources are kept by two helpers and reapplied
 * through the skin resolver. Both helpers read the layout attributes after the super constructor
 * and apply them at once. applySkin later reapplies both.
 */
package com.github.zalsabex.supportappcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.github.zalsabex.support.widget.SkinCompatSupportable;

/**
 * An edit text that sets its resources again when the skin changes.
 */
public class SkinCompatEditText extends AppCompatEditText implements SkinCompatSupportable {

    private SkinCompatBackgroundHelper backgroundHelper;
    private SkinCompatTextHelper textHelper;

    public SkinCompatEditText(Context context) {
        this(context, null);
    }

    public SkinCompatEditText(Context context, AttributeSet attrs) {
        // Without a style attribute, the platform's edit text style supplies defaults, and the
        // helpers read those too.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SkinCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundHelper = new SkinCompatBackgroundHelper(this);
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr);
        textHelper = new SkinCompatTextHelper(this);
        textHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // Called by the super constructor before the helper exists.
        if (backgroundHelper != null) {
            // The helper resolves the same id for the current skin and replaces the background
            // just set, restoring the view's padding.
            backgroundHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void applySkin() {
        if (backgroundHelper != null) {
            backgroundHelper.applySkin();
        }
        if (textHelper != null) {
            textHelper.applySkin();
        }
    }
}
