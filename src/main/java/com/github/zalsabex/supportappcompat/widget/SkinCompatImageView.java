/*
 * An image view whose background and image resources follow the skin. The background goes through
 * the shared helper. The android:src id is kept in srcResId, and applySrc resolves it through the
 * skin resolver whenever the image is set in code or the skin changes.
 */
package com.github.zalsabex.supportappcompat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.github.zalsabex.support.widget.SkinCompatHelper;
import com.github.zalsabex.support.widget.SkinCompatSupportable;

/**
 * An image view that sets its resources again when the skin changes.
 */
public class SkinCompatImageView extends AppCompatImageView implements SkinCompatSupportable {

    private SkinCompatBackgroundHelper backgroundHelper;
    private int srcResId;

    public SkinCompatImageView(Context context) {
        this(context, null);
    }

    public SkinCompatImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundHelper = new SkinCompatBackgroundHelper(this);
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src}, defStyleAttr, 0);
        // A framework image id is stored as 0. The image that the super constructor already set
        // stays as it is.
        srcResId = SkinCompatHelper.checkResourceId(a.getResourceId(0, 0));
        a.recycle();
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // Called by the super constructor before the helper exists.
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void setImageResource(int resId) {
        srcResId = SkinCompatHelper.checkResourceId(resId);
        // Only framework ids, and 0 itself, go to the platform setter. Other ids are resolved by
        // applySrc instead, so the platform never loads them first.
        if (srcResId == 0) {
            super.setImageResource(resId);
        }
        applySrc();
    }

    private void applySrc() {
        // With an id of 0 nothing is set, which leaves the platform's image in place.
        if (srcResId != 0) {
            setImageDrawable(SkinCompatResources.getDrawable(getContext(), srcResId));
        }
    }

    @Override
    public void applySkin() {
        if (backgroundHelper != null) {
            backgroundHelper.applySkin();
        }
        applySrc();
    }
}
