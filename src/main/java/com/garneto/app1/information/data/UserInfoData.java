/*
 * Author details for a post: id, nickname, avatar URL and post date, all kept as strings, mapped
 * by Gson and filled either by the constructor or by separate setters.
 */
package com.garneto.app1.information.data;

import com.google.gson.annotations.SerializedName;

public class UserInfoData {

    @SerializedName("id")
    private String id;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("headImgUrl")
    private String headImgUrl;

    /**
     * Kept as the raw JSON string; no parsing or formatting happens here.
     */
    @SerializedName("postDate")
    private String postDate;

    /**
     * Any argument may be null, and the getters return the fields unchanged, so callers handle
     * null themselves.
     */
    public UserInfoData(String id, String nickname, String headImgUrl, String postDate) {
        this.id = id;
        this.nickname = nickname;
        this.headImgUrl = headImgUrl;
        this.postDate = postDate;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPostDate() {
        return postDate;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }
}
