/*
 * Plain holder for what a view showed before a placeholder replaced it: background, image, the
 * four compound drawables and text colors. It is filled when placeholders are applied and read
 * back when they are removed; a null field is restored as null.
 */
package com.ethanhua.skeleton2;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

class PlaceholderPreStateSaver {

    private Drawable background;
    private Drawable imageDrawable;
    /**
     * The four compound drawables are kept in the left, top, right, bottom order that
     * TextView.getCompoundDrawables returns at indices 0 to 3.
     */
    private Drawable leftDrawable;
    private Drawable topDrawable;
    private Drawable rightDrawable;
    private Drawable bottomDrawable;
    /**
     * The full ColorStateList, not a single color, so state-dependent text colors come back
     * intact.
     */
    private ColorStateList textColors;

    public PlaceholderPreStateSaver() {

    }

    public Drawable getBackground() {
        return background;
    }

    public Drawable getImageDrawable() {
        return imageDrawable;
    }

    protected Drawable getBottomDrawable() {
        return bottomDrawable;
    }

    protected ColorStateList getTextColors() {
        return textColors;
    }

    protected Drawable getLeftDrawable() {
        return leftDrawable;
    }

    protected Drawable getRightDrawable() {
        return rightDrawable;
    }

    protected Drawable getTopDrawable() {
        return topDrawable;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setImageDrawable(Drawable drawable) {
        this.imageDrawable = drawable;
    }

    protected void setBottomDrawable(Drawable bottomDrawable) {
        this.bottomDrawable = bottomDrawable;
    }

    protected void setTextColors(ColorStateList textColors) {
        this.textColors = textColors;
    }

    protected void setLeftDrawable(Drawable leftDrawable) {
        this.leftDrawable = leftDrawable;
    }

    protected void setRightDrawable(Drawable rightDrawable) {
        this.rightDrawable = rightDrawable;
    }

    protected void setTopDrawable(Drawable topDrawable) {
        this.topDrawable = topDrawable;
    }
}
