/*
 * Holds the settings of one swipe menu button, set through chained setters that each return the
 * same item. SwipeRecyclerView reads the colours and text to paint the button, and the width to
 * size it and to hit-test taps on the open menu.
 */
package com.garneto.app1.common.widget.swiperecyclerview;

import android.content.Context;

/**
 * One button of a row's swipe menu: its colours, text and size in pixels.
 */
public class SwipeMenuItem {
    private final Context context;
    /**
     * Colours are ARGB ints, in the form Paint.setColor takes.
     */
    private int backgroundColor;
    private int textColor;
    private String text;
    /**
     * Width in pixels defaults to 0, which gives the button no drawn area and no tappable span.
     */
    private int width;
    private int height;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getText() {
        return text;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
