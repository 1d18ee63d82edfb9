/*
 * Collects shape, per-corner radii, fill and stroke in fields. Each build call makes a new
 * GradientDrawable from their current values, so one builder can make several drawables and can be
 * changed between builds.
 */
package com.garneto.app1.common.widget;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Builds a GradientDrawable step by step: shape, the radius of each corner, fill and stroke. The
 * unprefixed methods are the same as the set* ones.
 */
public class ShapeBuilder {

    /**
     * Default shape, used unless setShape is called.
     */
    private int shape = GradientDrawable.RECTANGLE;
    private float topLeft;
    private float topRight;
    private float bottomRight;
    private float bottomLeft;
    /**
     * Defaults to 0, which is a fully transparent fill.
     */
    private int solidColor;
    /**
     * A stroke is added only when this is positive.
     */
    private int strokeWidth;
    private int strokeColor;

    public ShapeBuilder setShape(int shape) {
        this.shape = shape;
        return this;
    }

    public ShapeBuilder shape(int shape) {
        return setShape(shape);
    }

    public ShapeBuilder setTopLeftRadius(float r) {
        topLeft = r;
        return this;
    }

    public ShapeBuilder topLeftRadius(float r) {
        return setTopLeftRadius(r);
    }

    public ShapeBuilder setTopRightRadius(float r) {
        topRight = r;
        return this;
    }

    public ShapeBuilder topRightRadius(float r) {
        return setTopRightRadius(r);
    }

    public ShapeBuilder setBottomRightRadius(float r) {
        bottomRight = r;
        return this;
    }

    public ShapeBuilder bottomRightRadius(float r) {
        return setBottomRightRadius(r);
    }

    public ShapeBuilder setBottomLeftRadius(float r) {
        bottomLeft = r;
        return this;
    }

    public ShapeBuilder bottomLeftRadius(float r) {
        return setBottomLeftRadius(r);
    }

    public ShapeBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeBuilder solidColor(int color) {
        return setSolidColor(color);
    }

    public ShapeBuilder setStroke(int width, int color) {
        strokeWidth = width;
        strokeColor = color;
        return this;
    }

    public GradientDrawable build() {
        GradientDrawable d = new GradientDrawable();
        d.setShape(shape);
        // setCornerRadii takes x,y pairs clockwise from the top-left. Using the same value for x
        // and y makes each corner circular.
        d.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        d.setColor(solidColor);
        // With a width of 0 the stroke colour is ignored.
        if (strokeWidth > 0) {
            d.setStroke(strokeWidth, strokeColor);
        }
        return d;
    }

    /**
     * Makes the drawable the view's background.
     */
    public void into(View view) {
        // A null view is ignored. Each call builds a new drawable, so views never share one
        // background.
        if (view != null) {
            view.setBackground(build());
        }
    }
}
