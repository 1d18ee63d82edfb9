package com.garneto.app1.common.widget;

import android.graphics.Paint;

/**
 * One column of a MultTextView: its text and how it is drawn. A width of 0 shares the remaining
 * width equally with the other zero-width columns; a colour or text size of 0 uses the view's
 * default. The setters return this so they chain; width is a short form of setWidth.
 */
public class StyleString {

    private String text;
    private int color;
    private int width;
    private float textSize;
    private int paddingLeft;
    private int paddingRight;
    private int backgroundColor;
    private Paint.Align align = Paint.Align.CENTER;

    public StyleString(String text) {
        this.text = text;
    }

    public StyleString(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public StyleString setText(String text) {
        this.text = text;
        return this;
    }

    public int getColor() {
        return color;
    }

    public StyleString setColor(int color) {
        this.color = color;
        return this;
    }

    public StyleString textSize(int textSize) {
        return setTextSize(textSize);
    }

    public StyleString textColor(int color) {
        return setColor(color);
    }

    public int getWidth() {
        return width;
    }

    public StyleString setWidth(int width) {
        this.width = width;
        return this;
    }

    public StyleString width(int width) {
        return setWidth(width);
    }

    public float getTextSize() {
        return textSize;
    }

    public StyleString setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public StyleString setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
        return this;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public StyleString setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
        return this;
    }

    /**
     * The same padding on both sides.
     */
    public StyleString setPadding(int padding) {
        this.paddingLeft = padding;
        this.paddingRight = padding;
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public StyleString setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public Paint.Align getAlign() {
        return align;
    }

    public StyleString setAlign(Paint.Align align) {
        this.align = align;
        return this;
    }

    @Override
    public String toString() {
        return getText();
    }
}
