/*
 * Gson model for a live-stream listing. Several flags arrive as Strings rather than booleans, and
 * three fields accept an alternate JSON key, so two response shapes fill the same object.
 */
package com.garneto.app1.score.data;

import com.google.gson.annotations.SerializedName;

public class ZhiBoData {

    @SerializedName("anchorHot")
    public String anchorHot;

    @SerializedName("anchorId")
    public String anchorId;//主播id

    /**
     * Gson fills this from either "headImageUrl" or "liveHeadImage"; nickName and title below work
     * the same way.
     */
    @SerializedName(value="headImageUrl",alternate = {"liveHeadImage"})
    public String headImageUrl;

    @SerializedName("isEnvelope")
    public String isEnvelope;//是否有红包

    @SerializedName("isHide")
    public String isHide;

    @SerializedName("isGreenLive")
    public int isGreenLive;

    @SerializedName("isRobot")
    public String isRobot;

    @SerializedName("leagueId")
    public String leagueId;

    @SerializedName("liveType")
    public int liveType;

    @SerializedName("mark")
    public String mark;

    @SerializedName(value="nickName",alternate = {"nickname"})
    public String nickName;//主播昵称

    @SerializedName("roomImg")
    public String roomImg;//主播封面

    @SerializedName(value="title",alternate = {"liveTitle"})
    public String title;//主播标题

}
