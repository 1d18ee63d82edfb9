/*
 * Stand-in for NewbieGuide's RelativeGuide (com.app.hubert.guide): a layout shown on one side
 * (Gravity.TOP, BOTTOM, LEFT or RIGHT) of a highlight, padding pixels away.
 */
package com.app.hubert.guide.model;

import androidx.annotation.LayoutRes;

public class RelativeGuide {

    @LayoutRes
    public final int layout;
    public final int gravity;
    public final int padding;

    public RelativeGuide(@LayoutRes int layout, int gravity) {
        this(layout, gravity, 0);
    }

    public RelativeGuide(@LayoutRes int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }
}
