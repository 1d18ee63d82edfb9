/*
 * Request parameters for loading a user's published items: user id, media type and review status,
 * all as strings. The constructor sets all three at once, and the setters can change them
 * afterwards. When Gson serializes this with default settings, the keys match the field names and
 * null values are left out.
 */
package com.garneto.app1.information.ui.personal.bean.info;

import com.google.gson.annotations.SerializedName;

/**
 * 请求我的发布列表的请求参数
 */
public class InfoPublishLoadParams {

    @SerializedName("userId")
    private String userId;
    @SerializedName("mediaType")
    private String mediaType;
    @SerializedName("reviewStatus")
    private String reviewStatus;


    public InfoPublishLoadParams(String userId, String mediaType, String reviewStatus) {
        this.userId = userId;
        this.mediaType = mediaType;
        this.reviewStatus = reviewStatus;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
