/*
 * A sliding tab layout that hands its indicator and text colour resources to a helper. The helper
 * is built after super, applies the layout's colours at once and reapplies them on each skin
 * change.
 */
package com.github.zalsabex.flycotablayout.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.zalsabex.support.widget.SkinCompatSupportable;

/**
 * SlidingTabLayout whose colours follow the skin.
 */
public class SkinSlidingTabLayout extends SlidingTabLayout implements SkinCompatSupportable {

    private final SkinSlidingTabHelper helper;

    public SkinSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new SkinSlidingTabHelper(this);
        helper.loadFromAttributes(attrs);
    }

    @Override
    public void applySkin() {
        helper.applySkin();
    }
}
