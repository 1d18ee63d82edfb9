/*
 * Bundles the values for a live chat room, filled by Gson or by the setters and able to go through
 * Java serialization since the class is Serializable. Every String getter passes its field through
 * DefaultV.defaultIfNullEmpty instead of returning it raw, while liveUUID and isFromFloatWindow
 * come back unchanged. Setters store what they are given, so any substitution happens only on read
 * and the fields themselves can still hold null.
 */
package com.garneto.app1.information.data;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;

import java.io.Serializable;

public class LiveChatParams implements Serializable {

    @SerializedName("anchorId")
    private String anchorId;

    @SerializedName("anchorLevelUrl")
    private String anchorLevelUrl;

    @SerializedName("anchorName")
    private String anchorName;

    @SerializedName("anchorUserId")
    private String anchorUserId;

    @SerializedName("chatId")
    private String chatId;

    /**
     * Reads false when neither the JSON nor setFromFloatWindow sets it.
     */
    @SerializedName("isFromFloatWindow")
    private boolean isFromFloatWindow;

    /**
     * An int, unlike the other ids here which are strings, so it gets no DefaultV pass and reads 0
     * when unset.
     */
    @SerializedName("liveUUID")
    private int liveUUID;

    @SerializedName("matchId")
    private String matchId;

    @SerializedName("roomId")
    private String roomId;

    @SerializedName("roomNotice")
    private String roomNotice;

    @SerializedName("roomRecordId")
    private String roomRecordId;

    @SerializedName("sportId")
    private String sportId;

    public String getAnchorId() {
        // Routes through DefaultV like the other String getters, so callers see that helper's
        // result rather than the raw field.
        return DefaultV.defaultIfNullEmpty(anchorId);
    }

    public String getAnchorLevelUrl() {
        return DefaultV.defaultIfNullEmpty(anchorLevelUrl);
    }

    public String getAnchorName() {
        return DefaultV.defaultIfNullEmpty(anchorName);
    }

    public String getAnchorUserId() {
        return DefaultV.defaultIfNullEmpty(anchorUserId);
    }

    public String getChatId() {
        return DefaultV.defaultIfNullEmpty(chatId);
    }

    public int getLiveUUID() {
        return liveUUID;
    }

    public String getMatchId() {
        return DefaultV.defaultIfNullEmpty(matchId);
    }

    public String getRoomId() {
        return DefaultV.defaultIfNullEmpty(roomId);
    }

    public String getRoomNotice() {
        return DefaultV.defaultIfNullEmpty(roomNotice);
    }

    public String getRoomRecordId() {
        return DefaultV.defaultIfNullEmpty(roomRecordId);
    }

    public String getSportId() {
        return DefaultV.defaultIfNullEmpty(sportId);
    }

    /**
     * Bean-style is-getter for the isFromFloatWindow field; its setter is setFromFloatWindow.
     */
    public boolean isFromFloatWindow() {
        return isFromFloatWindow;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorLevelUrl(String anchorLevelUrl) {
        this.anchorLevelUrl = anchorLevelUrl;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    /**
     * Stores the flag directly; named without the is prefix to pair with isFromFloatWindow().
     */
    public void setFromFloatWindow(boolean fromFloatWindow) {
        isFromFloatWindow = fromFloatWindow;
    }

    public void setLiveUUID(int liveUUID) {
        this.liveUUID = liveUUID;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomNotice(String roomNotice) {
        this.roomNotice = roomNotice;
    }

    public void setRoomRecordId(String roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }
}
