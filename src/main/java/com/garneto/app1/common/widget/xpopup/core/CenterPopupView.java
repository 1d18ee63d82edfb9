/*
 * Places a popup in the centre of its container and leaves the content to subclasses. The
 * overridden createContentView and initContentView only forward to onCreateContentView and
 * onInitContent, so a subclass overrides those two to inflate and fill its layout.
 */
package com.garneto.app1.common.widget.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A popup in the middle of the screen, at most getMaxWidth() wide (0: as wide as its content).
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent) {
        // Gives no view by default; a subclass that shows content returns its inflated layout
        // here.
        return null;
    }

    protected void onInitContent(View contentView) {
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return onCreateContentView(inflater, parent);
    }

    @Override
    protected void initContentView(View contentView) {
        onInitContent(contentView);
    }

    @Override
    protected LayoutParams getContainerParams() {
        // A positive max width is used as an exact pixel width, so 600 gives a width of 600. Zero
        // or a negative value falls back to WRAP_CONTENT, and the height always wraps.
        int width = getMaxWidth() > 0 ? getMaxWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        return new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
