/*
 * Groups matches under one time string from the JSON keys time and matchs. getMatchs returns a new
 * empty ArrayList when the list is null and never stores it, so additions to that list are lost.
 * getTime passes the value through DefaultV.
 */
package com.garneto.app1.material.entity;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;

import java.util.ArrayList;
import java.util.List;

public class MaterialMatchGroup {

    @SerializedName("time")
    private String time;

    @SerializedName("matchs")
    private List<MaterialMatch> matchs;

    public List<MaterialMatch> getMatchs() {
        return matchs == null ? new ArrayList<>() : matchs;
    }

    public void setMatchs(List<MaterialMatch> matchs) {
        this.matchs = matchs;
    }

    public String getTime() {
        return DefaultV.defaultIfNullEmpty(time);
    }

    public void setTime(String time) {
        this.time = time;
    }

}
