/*
 * Records which colour resources a sliding tab layout's attributes point at and reapplies them
 * through the skin resolver. The owning view builds the helper after its own constructor has read
 * the attributes. It calls loadFromAttributes once, then applySkin again on every skin change.
 */
package com.github.zalsabex.flycotablayout.widget;

import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.github.zalsabex.support.widget.SkinCompatHelper;

/**
 * Keeps the colour resources a sliding tab layout got from its layout (tl_indicator_color,
 * tl_textSelectColor, tl_textUnselectColor) and sets them again for the current skin.
 */
class SkinSlidingTabHelper extends SkinCompatHelper {

    private final SlidingTabLayout view;
    private int indicatorColorResId;
    private int textSelectColorResId;
    private int textUnselectColorResId;

    SkinSlidingTabHelper(SlidingTabLayout view) {
        this.view = view;
    }

    void loadFromAttributes(AttributeSet attrs) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                // A literal colour is not a resource reference and gives 0. A framework colour
                // also becomes 0 after checkResourceId, so neither is ever reskinned.
                int resId = checkResourceId(attrs.getAttributeResourceValue(i, 0));
                // Names are compared without their namespace, and unknown attributes are ignored.
                switch (attrs.getAttributeName(i)) {
                    case "tl_indicator_color":
                        indicatorColorResId = resId;
                        break;
                    case "tl_textSelectColor":
                        textSelectColorResId = resId;
                        break;
                    case "tl_textUnselectColor":
                        textUnselectColorResId = resId;
                        break;
                    default:
                        break;
                }
            }
        }
        applySkin();
    }

    @Override
    public void applySkin() {
        // An id of 0 leaves whatever colour the tab layout already holds.
        if (indicatorColorResId != 0) {
            view.setIndicatorColor(SkinCompatResources.getColor(view.getContext(), indicatorColorResId));
        }
        if (textSelectColorResId != 0) {
            view.setTextSelectColor(SkinCompatResources.getColor(view.getContext(), textSelectColorResId));
        }
        if (textUnselectColorResId != 0) {
            view.setTextUnSelectColor(SkinCompatResources.getColor(view.getContext(), textUnselectColorResId));
        }
    }
}
