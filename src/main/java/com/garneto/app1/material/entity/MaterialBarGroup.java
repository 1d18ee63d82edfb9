/*
 * Holds two lists of BarInfo from the JSON keys returnList and winList. Both getters pass the
 * stored list through DefaultV.defaultIfNullList and do not return the field directly.
 */
package com.garneto.app1.material.entity;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;

import java.util.List;

public class MaterialBarGroup {

    @SerializedName("returnList")
    private List<BarInfo> returnList;

    @SerializedName("winList")
    private List<BarInfo> winList;

    public List<BarInfo> getReturnList() {
        return DefaultV.defaultIfNullList(returnList);
    }

    public void setReturnList(List<BarInfo> returnList) {
        this.returnList = returnList;
    }

    public List<BarInfo> getWinList() {
        return DefaultV.defaultIfNullList(winList);
    }

    public void setWinList(List<BarInfo> winList) {
        this.winList = winList;
    }

}
