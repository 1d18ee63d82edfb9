/*
 * Plain Gson data holder for one bullet block entry. Each field is filled from the JSON key named
 * in its SerializedName annotation, and the getters and setters only read or replace that stored
 * value, with no checks or conversion.
 */
package com.garneto.app1.information.ui.home.bean.hot;

import com.google.gson.annotations.SerializedName;

public class BulletBlocks {

    @SerializedName("id")
    private String id;
    @SerializedName("sportId")
    private String sportId;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("jumpType")
    private int jumpType;
    @SerializedName("jumpId")
    private String jumpId;
    @SerializedName("jumpUrl")
    private String jumpUrl;

    public String getId() {
        return id;
    }

    public String getSportId() {
        return sportId;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpId() {
        return jumpId;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpId(String jumpId) {
        this.jumpId = jumpId;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
