/*
 * A plain Gson-mapped bean for one image entry, holding its text content, image URL and owning
 * news id. The getters return the stored values unchanged, so any key missing from the JSON reads
 * back as null.
 */
package com.garneto.app1.information.data;

import com.google.gson.annotations.SerializedName;

public class ImageBean {
    /**
     * content : 内容
     * imgUrl : 图片路径
     * newsId : 资讯id
     */

    @SerializedName("content")
    private String content;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("newsId")
    private String newsId;

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
