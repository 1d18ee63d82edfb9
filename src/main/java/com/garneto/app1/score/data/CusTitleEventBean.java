/*
 * Serializable holder for two counts, filled by Gson from moreCompNum and myCusTitleNum or through
 * the setters; both stay 0 when the key is absent.
 */
package com.garneto.app1.score.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CusTitleEventBean implements Serializable {
    @SerializedName("moreCompNum")
    private int moreCompNum;
    @SerializedName("myCusTitleNum")
    private int myCusTitleNum;

    public CusTitleEventBean() {
    }

    public int getMoreCompNum() {
        return moreCompNum;
    }

    public int getMyCusTitleNum() {
        return myCusTitleNum;
    }

    public void setMoreCompNum(int moreCompNum) {
        this.moreCompNum = moreCompNum;
    }

    public void setMyCusTitleNum(int myCusTitleNum) {
        this.myCusTitleNum = myCusTitleNum;
    }
}
