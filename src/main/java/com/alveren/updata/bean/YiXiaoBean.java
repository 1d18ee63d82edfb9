/*
 * Holds a conversion type and a header map that starts empty, with Gson pinning the map's JSON
 * key.
 */
package com.alveren.updata.bean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class YiXiaoBean {

    public String convType;
    @SerializedName("headMap")
    public Map<String, String> headMap = new HashMap<>();

}
