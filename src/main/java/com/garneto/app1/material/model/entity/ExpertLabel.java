/*
 * Maps an int level code from 0 to 3 onto a display name, an icon resource and a color resource.
 */
package com.garneto.app1.material.model.entity;

import androidx.annotation.DrawableRes;

import com.garneto.app1.information.R;

public enum ExpertLabel {
    PRIMARY(0, "初级专家", R.drawable.n_m, R.color.color_999999),

    INTERMEDIATE(1, "中级专家", R.drawable.n_w, R.color.color_4dacc8),

    ADVANCED(2, "高级专家", R.drawable.n_y, R.color.color_8087ff),
    SENIOR(3, "资深专家", R.drawable.n_e, R.color.color_9461b5);

    /**
     * Scans values() in declaration order and returns the first constant whose type matches, so if
     * setType ever gives two constants the same code, the one declared first wins.
     */
    public static ExpertLabel getLevel(int type) {
        for (ExpertLabel level : values()) {
            if (level.getType() == type) {
                return level;
            }
        }
        // Unknown codes such as -1 or 7 resolve to PRIMARY rather than null, so callers need no
        // null check.
        return PRIMARY;
    }

    private int type;

    private String name;
    @DrawableRes
    private int icon;
    @DrawableRes
    private int textColor;

    ExpertLabel(int type, String name, int icon, int textColor) {
        this.type = type;
        this.name = name;
        this.icon = icon;
        this.textColor = textColor;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * The setters mutate the shared enum constant itself, so a change is visible to every user of
     * that constant for the rest of the process.
     */
    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
