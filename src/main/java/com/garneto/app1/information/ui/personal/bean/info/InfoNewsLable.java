/*
 * Gson-mapped label attached to a news item: an id, the label text, the news id, a picture URL, a
 * refer id and a type. Every field, type included, is a String, so Gson reads numeric JSON values
 * as text and leaves absent keys null. The accessors return and store the fields without any
 * conversion.
 */
package com.garneto.app1.information.ui.personal.bean.info;

import com.google.gson.annotations.SerializedName;

public class InfoNewsLable {

    @SerializedName("id")
    private String id;
    @SerializedName("lable")
    private String lable;
    @SerializedName("newsId")
    private String newsId;
    @SerializedName("picUrl")
    private String picUrl;
    @SerializedName("referId")
    private String referId;
    @SerializedName("type")
    private String type;

    public String getId() {
        return id;
    }

    public String getLable() {
        return lable;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getReferId() {
        return referId;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setReferId(String referId) {
        this.referId = referId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
