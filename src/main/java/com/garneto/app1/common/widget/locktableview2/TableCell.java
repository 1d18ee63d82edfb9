package com.garneto.app1.common.widget.locktableview2;

import android.view.Gravity;

/**
 * One cell of a table: its text (with an optional second part, such as a number before a name),
 * background colour resource, gravity and width in pixels (0: the column's width).
 */
public class TableCell {
    private final String text;
    private String subText;
    private int backgroundColorRes;
    private int gravity = Gravity.CENTER;
    private float width;

    public TableCell(String text) {
        this.text = text;
    }

    public TableCell(String text, String subText) {
        this.text = text;
        this.subText = subText;
    }

    public TableCell(String text, int backgroundColorRes) {
        this.text = text;
        this.backgroundColorRes = backgroundColorRes;
    }

    public String getText() {
        return text;
    }

    public String getSubText() {
        return subText;
    }

    /**
     * Both parts, separated by a space.
     */
    public String getDisplayText() {
        if (subText == null || subText.isEmpty()) {
            return text;
        }
        return (text == null ? "" : text) + " " + subText;
    }

    public int getBackgroundColorRes() {
        return backgroundColorRes;
    }

    public void setBackgroundColorRes(int backgroundColorRes) {
        this.backgroundColorRes = backgroundColorRes;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
