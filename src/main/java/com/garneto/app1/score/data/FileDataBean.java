/*
 * Holds an image URL and path pair for Gson; the constructor takes the URL first, the reverse of
 * the field order.
 */
package com.garneto.app1.score.data;

import com.google.gson.annotations.SerializedName;

public class FileDataBean {
    @SerializedName("imgPath")
    public String imgPath;
    @SerializedName("imgUrl")
    public String imgUrl;

    public FileDataBean(String imgUrl, String imgPath) {
        this.imgUrl = imgUrl;
        this.imgPath = imgPath;
    }
}
