/*
 * Holds one hot search name, read by Gson from the name key or built directly. getName passes the
 * stored value through DefaultV.defaultIfNullEmpty rather than returning the raw field.
 */
package com.garneto.app1.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;

public class HotSearch {

    @SerializedName("name")
    private String name;

    public HotSearch(String name) {
        this.name = name;
    }

    public String getName() {
        return DefaultV.defaultIfNullEmpty(name);
    }

    public void setName(String name) {
        this.name = name;
    }


}
