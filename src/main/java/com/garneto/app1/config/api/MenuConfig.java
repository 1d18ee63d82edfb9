/*
 * Gson model of the menu list response. Only isViewPicture and list are read, and their getters
 * turn null into "" or an empty list. MenuConfigHelper turns a non-empty isViewPicture into an
 * extra Menu entry.
 */
package com.garneto.app1.config.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MenuConfig {

    @SerializedName("appPath")
    private String appPath;
    @SerializedName("content")
    private String content;
    @SerializedName("introduction")
    private String introduction;
    @SerializedName("isViewPicture")
    private String isViewPicture;
    @SerializedName("list")
    private List<Menu> list;
    @SerializedName("version")
    private String version;

    /**
     * Returns a new list on each call when the field is null, so adding to that result does not
     * change the config.
     */
    private List<Menu> nullToEmptyList(List<Menu> list) {
        return list == null ? new ArrayList<>() : list;
    }

    public String getIsViewPicture() {
        return nullToEmpty(this.isViewPicture);
    }

    public List<Menu> getList() {
        return nullToEmptyList(this.list);
    }

    private String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
