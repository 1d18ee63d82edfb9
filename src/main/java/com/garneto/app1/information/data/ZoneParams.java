/*
 * Serializable parameter bundle of an index, a parent hash code and a user id; each setter returns
 * this so calls chain, as in new ZoneParams().setIndex(2).setUserId(id).
 */
package com.garneto.app1.information.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZoneParams implements Serializable {
    @SerializedName("index")
    protected int index;

    @SerializedName("parentHashCode")
    protected int parentHashCode;

    /**
     * 用户Id
     */
    @SerializedName("userId")
    protected String userId;

    public int getIndex() {
        return index;
    }

    public int getParentHashCode() {
        return parentHashCode;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns this instead of void to allow chaining, as the other two setters do.
     */
    public ZoneParams setIndex(int index) {
        this.index = index;
        return this;
    }

    public ZoneParams setParentHashCode(int parentHashCode) {
        this.parentHashCode = parentHashCode;
        return this;
    }

    public ZoneParams setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Returns "" for null and the value otherwise; getUserId returns the raw field without it.
     */
    protected String defaultValue(String value) {
        if (null == value) return "";
        return value;
    }

}
