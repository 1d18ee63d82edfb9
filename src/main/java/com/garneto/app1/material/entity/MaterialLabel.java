/*
 * Holds a label's text, a drawable resource for its background and a resolved color int.
 * MaterialLabelCreator builds these, and Gson can also fill them from the keys name, bgResId and
 * color.
 */
package com.garneto.app1.material.entity;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;

public class MaterialLabel {

    public MaterialLabel(String name, @DrawableRes int bgResId, @ColorInt int color) {
        this.name = name;
        this.bgResId = bgResId;
        this.color = color;
    }

    @SerializedName("name")
    private String name;
    @SerializedName("bgResId")
    private int bgResId;
    @SerializedName("color")
    private int color;

    public int getBgResId() {
        return bgResId;
    }

    public void setBgResId(int bgResId) {
        this.bgResId = bgResId;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * The only getter with a fallback; the two int getters return their fields as stored.
     */
    public String getName() {
        return DefaultV.defaultIfNullEmpty(name);
    }

    public void setName(String name) {
        this.name = name;
    }
}
