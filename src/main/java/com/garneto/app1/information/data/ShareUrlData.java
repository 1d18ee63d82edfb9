/*
 * Gson holder for a share link in short and full form, whose getters return an empty string in
 * place of a missing value.
 */
package com.garneto.app1.information.data;

import com.google.gson.annotations.SerializedName;

public class ShareUrlData {


    @SerializedName("shortUrl")
    private String shortUrl;

    @SerializedName("url")
    private String url;


    public String getShortUrl() {
        return defaultValue(shortUrl);

    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public String getUrl() {
        return defaultValue(url);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Maps null to "" and passes any other value through, so neither getter returns null.
     */
    private String defaultValue(String value) {
        if (value == null) return "";
        return value;
    }
}
