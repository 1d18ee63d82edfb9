/*
 * Gson model of one menu entry: an id and an isView flag string, where MenuConfigHelper treats
 * only "1" as shown. The getters return "" instead of null.
 */
package com.garneto.app1.config.api;

import com.google.gson.annotations.SerializedName;

public class Menu {

    @SerializedName("id")
    private String id;
    @SerializedName("isView")
    private String isView;

    public String getId() {
        return nullToEmpty(this.id);
    }

    public void setId(String str) {
        this.id = str;
    }

    public String getIsView() {
        return nullToEmpty(this.isView);
    }

    public void setIsView(String str) {
        this.isView = str;
    }

    private String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
