/*
 * Holds an image URL and a news id mapped by Gson from JSON, with plain getters and setters;
 * either one reads as null when its key is absent.
 */
package com.garneto.app1.information.data;

import com.google.gson.annotations.SerializedName;

public class JumpData {
    @SerializedName("imgUrl")
    private String imgUrl;

    @SerializedName("newsId")
    private String newsId;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
