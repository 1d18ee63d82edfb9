/*
 * Pairs a tab title with an int tabType. It is built through the constructor or read by Gson from
 * the title and tabType keys.
 */
package com.garneto.app1.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class IntegralTab {

    public IntegralTab(String title, int tabType) {
        this.title = title;
        this.tabType = tabType;
    }

    @SerializedName("title")
    private String title;
    /**
     * An int code stored as given; this class attaches no meaning to its values.
     */
    @SerializedName("tabType")
    private int tabType;

    public int getTabType() {
        return tabType;
    }

    public String getTitle() {
        return title;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
