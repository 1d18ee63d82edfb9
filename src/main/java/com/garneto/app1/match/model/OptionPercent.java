/*
 * Carries one named option with two percentage strings, A and B, as read by Gson from JSON. The
 * getters soften missing data for display: the name goes through DefaultV.defaultEmpty, and each
 * percentage falls back to "0".
 */
package com.garneto.app1.match.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.common.utils.DefaultV;

/**
 * 选项占比
 */
public class OptionPercent {

    @SerializedName("name")
    private String name;
    @SerializedName("percentA")
    private String percentA;
    @SerializedName("percentB")
    private String percentB;

    public String getName() {
        return DefaultV.defaultEmpty(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Treats null, empty and the literal text "null" alike and returns "0"; any other text, even a
     * non-number, is passed back unchanged.
     */
    public String getPercentA() {
        if (TextUtils.isEmpty(percentA) || "null".equals(percentA)) {
            return "0";
        }
        return percentA;
    }

    public void setPercentA(String percentA) {
        this.percentA = percentA;
    }

    public String getPercentB() {
        if (TextUtils.isEmpty(percentB) || "null".equals(percentB)) {
            return "0";
        }
        return percentB;
    }

    public void setPercentB(String percentB) {
        this.percentB = percentB;
    }

    @Override
    public String toString() {
        return "OptionPercent{" +
                "name='" + name + '\'' +
                ", percentA='" + percentA + '\'' +
                ", percentB='" + percentB + '\'' +
                '}';
    }

    public OptionPercent() {
    }

    public OptionPercent(String name, String percentA, String percentB) {
        this.name = name;
        this.percentA = percentA;
        this.percentB = percentB;
    }
}
