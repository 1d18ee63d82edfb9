/*
 * A score info tab layout with the same skin helper as the plain sliding tab layout. The helper
 * reads the colour attributes after super has finished, applies them at once and reapplies them on
 * each skin change.
 */
package com.github.zalsabex.flycotablayout.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garneto.app1.common.widget.ScoreInfoTabLayout;
import com.github.zalsabex.support.widget.SkinCompatSupportable;

/**
 * ScoreInfoTabLayout whose colours follow the skin.
 */
public class SkinSlidingTabLayout2 extends ScoreInfoTabLayout implements SkinCompatSupportable {

    private final SkinSlidingTabHelper helper;

    public SkinSlidingTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new SkinSlidingTabHelper(this);
        helper.loadFromAttributes(attrs);
    }

    @Override
    public void applySkin() {
        helper.applySkin();
    }
}
