/*
 * Makes BasePopupView put its content in a SmartDragLayout stretched across the bottom of the
 * screen and as tall as its content.
 */
package com.garneto.app1.common.widget.xpopup;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garneto.app1.common.widget.xpopup.core.BasePopupView;

/**
 * A popup along the bottom of the screen, full width.
 */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    /**
     * Runs from BasePopupView's constructor, before this class's fields exist, so it uses only
     * getContext.
     */
    @Override
    protected FrameLayout createContainer() {
        return new SmartDragLayout(getContext());
    }

    @Override
    protected LayoutParams getContainerParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }
}
