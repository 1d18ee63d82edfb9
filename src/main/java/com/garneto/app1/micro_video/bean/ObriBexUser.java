package com.garneto.app1.micro_video.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * ObriBex holds this object, so it must stay Serializable for ObriBex to serialize.
 */
public class ObriBexUser implements Serializable {

    @SerializedName("attentionStatus")
    private boolean attentionStatus;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    /**
     * This is a numeric id, unlike ObriBex's string ids, and it is 0 when the JSON omits it.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("nickname")
    private String nickname;

    /**
     * Returns "" instead of null.
     */
    public String getHeadImgUrl() {
        return defaultValue(headImgUrl);
    }

    public long getId() {
        return id;
    }

    public String getNickname() {
        return defaultValue(nickname);
    }

    public boolean isAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(boolean attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    private String defaultValue(String str) {
        return str == null ? "" : str;
    }

}
