/*
 * Holds one bar entry read from JSON by Gson: a name, content text with its colors, and a percent
 * value with its label. The String getters pass the fields through DefaultV.defaultIfNullEmpty.
 * MaterialPlayBar overrides the content, name, percent and percent-name getters to choose its data
 * by type.
 */
package com.garneto.app1.material.entity;

import android.graphics.Point;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;

public class BarInfo {

    /**
     * Protected so MaterialPlayBar can read it; there, 1 selects the response data and any other
     * value selects the win data.
     */
    @SerializedName("type")
    protected int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @SerializedName("name")
    private String name;

    /**
     * Two ints held in a Point, with no SerializedName of its own; read it through
     * getContentBGColor, which never returns null.
     */
    private Point contentBGColor;

    @SerializedName("contentColor")
    private int contentColor;

    public String getContent() {
        return DefaultV.defaultIfNullEmpty(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    @SerializedName("content")
    private String content;

    @SerializedName("percentName")
    private String percentName;

    @SerializedName("percent")
    private float percent;

    public Point getContentBGColor() {
        // When the field is unset, a new (0, 0) Point is built on every call and never stored, so
        // changes to it are lost unless they are passed to setContentBGColor.
        if (contentBGColor == null) {
            return new Point(0, 0);
        }
        return contentBGColor;
    }

    public void setContentBGColor(Point contentBGColor) {
        this.contentBGColor = contentBGColor;
    }

    public int getContentColor() {
        return contentColor;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }

    public String getName() {
        return DefaultV.defaultIfNullEmpty(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public String getPercentName() {
        return DefaultV.defaultIfNullEmpty(percentName);
    }

    public void setPercentName(String percentName) {
        this.percentName = percentName;
    }
}
