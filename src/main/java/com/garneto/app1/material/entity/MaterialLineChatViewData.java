/*
 * Carries data for a line chart view, read from JSON: a list of date strings, a list of response
 * values and a list of win values, all as strings, plus a type string. Unlike most entities here,
 * the getters return the lists exactly as stored, so any list is null when the JSON left it out.
 */
package com.garneto.app1.material.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MaterialLineChatViewData {

    /**
     * Show-type string values, "win" and "RES".
     */
    public static final String SHOW_TYPE_WIN = "win";
    public static final String SHOW_TYPE_RESPONSE = "RES";


    @SerializedName("dateList")
    private List<String> dateList;
    @SerializedName("responseList")
    private List<String> responseList;
    @SerializedName("type")
    private String type;
    @SerializedName("winList")
    private List<String> winList;

    /**
     * No null fallback here, so callers must check before iterating.
     */
    public List<String> getDateList() {
        return dateList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public List<String> getResponseList() {
        return responseList;
    }

    public void setResponseList(List<String> responseList) {
        this.responseList = responseList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getWinList() {
        return winList;
    }

    public void setWinList(List<String> winList) {
        this.winList = winList;
    }

}
