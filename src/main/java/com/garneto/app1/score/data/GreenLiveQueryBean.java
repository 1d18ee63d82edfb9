/*
 * Holds three integer flags that Gson reads from the keys notGreenLive, isShielded and listType,
 * and is Serializable, so it can be stored or passed as a whole.
 */
package com.garneto.app1.score.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GreenLiveQueryBean implements Serializable {
    @SerializedName("notGreenLive")
    public int notGreenLive;
    @SerializedName("isShielded")
    public int isShielded;
    /**
     * Unlike the two public fields, listType is private and can only be reached through its getter
     * and setter.
     */
    @SerializedName("listType")
    private int listType;

    public int getIsShielded() {
        return isShielded;
    }

    public int getListType() {
        return listType;
    }

    public int getNotGreenLive() {
        return notGreenLive;
    }

    public void setIsShielded(int isShielded) {
        this.isShielded = isShielded;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setNotGreenLive(int notGreenLive) {
        this.notGreenLive = notGreenLive;
    }
}
