/*
 * Chat message model used as a BaseRecyclerViewAdapterHelper multi-item entity: getItemType
 * returns the type field, so setType decides which view the adapter binds. It is a plain bean with
 * a setter for every field, and subclasses add their own fields while inheriting the item type.
 * Three fields are transient and hold only local state, so they are never filled from parsed data.
 */
package com.garneto.app1.common.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.common.utils.DefaultV;

public class CommonMsgBody implements MultiItemEntity {
    /**
     * Candidate values for type, and therefore for getItemType.
     */
    public static final int TYPE_ENTER = 1;
    public static final int TYPE_NOTICE = 2;
    private String avatarUrl;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    private String content;
    private String fromAccount;
    /**
     * Primitive long, so an unset id reads 0 rather than null.
     */
    private long id;


    public String getContent() {
        return content;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Kept as a String, not a boolean, and returned exactly as stored.
     */
    private String isLink;

    public String getIsLink() {
        return isLink;
    }

    public void setIsLink(String isLink) {
        this.isLink = isLink;
    }

    @Override
    public int getItemType() {
        // Reads the same type field as getType; that field is declared further down the class.
        return type;
    }

    private String level;
    private String levelColor;
    private String levelIcon;

    public String getLevel() {
        return level;
    }

    public String getLevelColor() {
        // The levelColor, nickName and userId getters go through DefaultV.defaultEmpty, while the
        // other getters return the raw field; toString prints the raw values.
        return DefaultV.defaultEmpty(levelColor);
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    private String link;
    /**
     * localType is separate from type and does not affect getItemType.
     */
    private int localType;

    public String getLink() {
        return link;
    }

    public int getLocalType() {
        return localType;
    }

    /**
     * Transient, so it is excluded from Java serialization and, by default, from Gson; it must be
     * set locally after parsing.
     */
    private transient String msgUid;

    public String getMsgUid() {
        return msgUid;
    }

    private String nickName;

    public String getNickName() {
        return DefaultV.defaultEmpty(nickName);
    }

    private String preLink;

    public String getPreLink() {
        return preLink;
    }

    private String roomId;
    private long sendTime;

    public String getRoomId() {
        return roomId;
    }

    public long getSendTime() {
        return sendTime;
    }

    /**
     * Transient like msgUid, so a parsed message starts at status 0.
     */
    private transient int status;

    public int getStatus() {
        return status;
    }

    private String sufLink;

    public String getSufLink() {
        return sufLink;
    }

    private int type;

    public int getType() {
        return type;
    }

    private String userId;

    public String getUserId() {
        return DefaultV.defaultEmpty(userId);
    }

    public boolean isHistoryMsg() {
        return isHistoryMsg;
    }

    /**
     * Transient, so it stays false unless setHistoryMsg is called.
     */
    private transient boolean isHistoryMsg;

    public void setContent(String s) {
        this.content = s;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setHistoryMsg(boolean historyMsg) {
        isHistoryMsg = historyMsg;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelColor(String levelColor) {
        this.levelColor = levelColor;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLocalType(int localType) {
        this.localType = localType;
    }

    public void setMsgUid(String uid) {
        this.msgUid = uid;
    }

    public void setNickName(String nickname) {
        this.nickName = nickname;
    }

    public void setPreLink(String preLink) {
        this.preLink = preLink;
    }

    public void setRoomId(String room) {
        this.roomId = room;
    }

    public void setSendTime(long timestamp) {
        this.sendTime = timestamp;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSufLink(String sufLink) {
        this.sufLink = sufLink;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Includes the transient fields but leaves out isLink, link, preLink, sufLink and
        // localType.
        return "CommonMsgBody{" +
                "id=" + id +
                ", roomId='" + roomId + '\'' +
                ", userId='" + userId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", content='" + content + '\'' +
                ", level='" + level + '\'' +
                ", levelIcon='" + levelIcon + '\'' +
                ", levelColor='" + levelColor + '\'' +
                ", type=" + type +
                ", fromAccount='" + fromAccount + '\'' +
                ", status=" + status +
                ", msgUid='" + msgUid + '\'' +
                ", isHistoryMsg=" + isHistoryMsg +
                ", sendTime=" + sendTime +
                '}';
    }
}
