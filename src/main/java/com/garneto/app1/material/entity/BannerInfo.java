/*
 * Abstract base for banner items: each subclass decides where its image URL lives, while the base
 * holds a default drawable resource id read from the JSON key defaultResId.
 */
package com.garneto.app1.material.entity;

import com.google.gson.annotations.SerializedName;

public abstract class BannerInfo {

    @SerializedName("defaultResId")
    protected int defaultResId;

    public abstract String getImgUrl();

    public abstract void setImgUrl(String imgUrl);

    public int getDefaultResId() {
        return defaultResId;
    }

    public void setDefaultResId(int defaultResId) {
        this.defaultResId = defaultResId;
    }
}
