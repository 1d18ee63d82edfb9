/*
 * Gson-mapped response with a full and a short link; getCodeUrl returns the JSON "url" field.
 */
package com.garneto.app1.mission;

import com.google.gson.annotations.SerializedName;

public class MissionOtherBean {

    @SerializedName("url") private String url;

    @SerializedName("shortUrl") private String shortUrl;

    public String getShortUrl() {
        return shortUrl;
    }

    public String getCodeUrl() {
        return url;
    }
}
