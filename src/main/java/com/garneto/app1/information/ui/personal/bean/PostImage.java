/*
 * Gson-mapped pair of an image URL and the news id it belongs to. Both fields are package-private
 * and stay null when the JSON omits them.
 */
package com.garneto.app1.information.ui.personal.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 发布时，时评图片，newId,img
 */

public class PostImage {
    @SerializedName("imgUrl")
    String imgUrl;
    @SerializedName("newsId")
    String newsId;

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
