/*
 * Stand-in for NewbieGuide's HighLight (com.app.hubert.guide): a place a guide page leaves clear,
 * given as a rectangle in window coordinates or as a view, with a shape and an optional text
 * layout placed beside it.
 */
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public final class HighLight {

    public enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    final RectF rect;
    final View view;
    final Shape shape;
    final int round;
    final RelativeGuide relativeGuide;

    HighLight(RectF rect, View view, Shape shape, int round, RelativeGuide relativeGuide) {
        this.rect = rect;
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.relativeGuide = relativeGuide;
    }

    /** The place in window coordinates. */
    public RectF getRectF() {
        if (view == null) return rect;
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    public RelativeGuide getRelativeGuide() {
        return relativeGuide;
    }
}
