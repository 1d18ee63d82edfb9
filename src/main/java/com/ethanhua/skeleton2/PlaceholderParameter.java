/*
 * Describes one view to cover and how to cover it, built through the nested Builder. The
 * placeholder code reads the drawable, color and animation settings when applying, and attaches a
 * PlaceholderPreStateSaver holding the view's original state so it can be put back on hide.
 */
package com.ethanhua.skeleton2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

public class PlaceholderParameter {

    private Drawable drawable;
    /**
     * Zero in the resource and color fields means unset; the shown Builder assigns only drawable
     * and view, so the rest keep their defaults.
     */
    private @DrawableRes
    int drawableRes;
    private Animation animation;
    private @ColorInt int backgroundColor;
    private @ColorRes
    int backgroundColorRes;

    private View view;
    private PlaceholderPreStateSaver preStateSaver;

    private PlaceholderParameter() {
    }

    public Animation getAnimation() {
        return animation;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBackgroundColorRes() {
        return backgroundColorRes;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    protected PlaceholderPreStateSaver getPreStateSaver() {
        return preStateSaver;
    }

    public View getView() {
        return view;
    }

    protected void setPreStateSaver(PlaceholderPreStateSaver saver) {
        this.preStateSaver = saver;
    }

    public static class Builder {

        private PlaceholderParameter parameter;

        /**
         * Returns the same instance each time, so setter calls made after build still change the
         * built parameter.
         */
        public PlaceholderParameter build() {
            return parameter;
        }

        public Builder() {
            parameter = new PlaceholderParameter();
        }

        public Builder setDrawable(Drawable drawable) {
            parameter.drawable = drawable;
            return this;
        }

        public Builder setView(View view) {
            parameter.view = view;
            return this;
        }
    }
}
