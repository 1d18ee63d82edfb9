/*
 * Describes one chat message and its sender's display data, stored as a row of the Room table
 * chat_msg_body whose id Room can generate on insert. Fields are plain data read and written
 * through getters and setters. The 18-argument constructor sets only the fields a locally built
 * message needs and leaves the rest null, zero or false. Several fields differ only by case or one
 * word, such as userLevel and userlevel, mute and isMute, and fontColor and frontColor. Each of
 * these pairs holds two separate values.
 */
package com.garneto.app1.baselib.data.live;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "chat_msg_body")
public class ChatMsgBody {
    private String animationUrl;
    private String centerUrl;
    private String colorBarrageBotColor;
    private String colorBarrageLogoUrl;
    private String content;
    private String contentColor;
    private String continuityStatus;
    private String count;
    private String envelopeType;
    private String fromAccount;
    private String headUrl;
    /**
     * Boxed Long with autoGenerate, so Room treats a null id as unset on insert and assigns the
     * next key.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String identity;
    private int indexPos;
    private String isLink;
    private String leftUrl;
    private String link;
    private String linkNickName;
    private String linkUserId;
    private String mountName;
    private String mountUrl;
    private int msgType;
    private String msgUid;
    private String multiple;
    private String nickName;
    private String nobleLevel;
    private String preLink;
    private String pushTime;
    private String qz;
    private String qzNum;
    private String rightUrl;
    private String roomRecordId;
    private String roomShowType;
    /**
     * sendTime, tempTime and creatTime are three independent longs; of these, the constructor sets
     * only creatTime.
     */
    private long sendTime;
    private String sessionId;
    private String sign;
    private int status;
    private String sufLink;
    @Ignore
    private Object tag;
    private long tempTime;
    private String userId;
    private String wealthImgUrl;
    private String wealthLevel;
    private boolean historyMsg;
    /**
     * Read by isMute() and written by setMute(); it is unrelated to the isMute field below.
     */
    private boolean mute;
    private String fontColor;
    private String userLevel;
    private String userType;
    private String avatar;
    /**
     * Separate from userLevel above: the constructor fills this one, and getUserlevel() reads it.
     */
    private String userlevel;
    /**
     * Set by the constructor; fontColor is a different field with its own getter and setter.
     */
    private String frontColor;
    private long creatTime;
    /**
     * Set by the constructor and read by getIsMute(), not by isMute(). For example, new
     * ChatMsgBody(..., true, extra) makes getIsMute() true while isMute() stays false.
     */
    private boolean isMute;
    private String extra;

    /**
     * Leaves id null, so inserting the message without setId lets Room generate its key.
     */
    public ChatMsgBody() {
    }

    /**
     * Fills eighteen fields from its parameters; every other field keeps its default. So headUrl
     * and animationUrl are null, indexPos and sendTime are zero, and mute and historyMsg are false
     * until set. Passing id null leaves the key for Room to generate.
     */
    public ChatMsgBody(Long id, String sessionId, String userId, String nickName, String avatar, int msgType, String content, String userType, String userlevel, String frontColor, int status, String fromAccount, String count, long creatTime, String linkUserId, String linkNickName, boolean isMute, String extra) {
        this.id = id;
        this.sessionId = sessionId;
        this.userId = userId;
        this.nickName = nickName;
        this.avatar = avatar;
        this.msgType = msgType;
        this.content = content;
        this.userType = userType;
        this.userlevel = userlevel;
        this.frontColor = frontColor;
        this.status = status;
        this.fromAccount = fromAccount;
        this.count = count;
        this.creatTime = creatTime;
        this.linkUserId = linkUserId;
        this.linkNickName = linkNickName;
        this.isMute = isMute;
        this.extra = extra;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public String getCenterUrl() {
        return centerUrl;
    }

    public void setCenterUrl(String centerUrl) {
        this.centerUrl = centerUrl;
    }

    public String getColorBarrageBotColor() {
        return colorBarrageBotColor;
    }

    public void setColorBarrageBotColor(String colorBarrageBotColor) {
        this.colorBarrageBotColor = colorBarrageBotColor;
    }

    public String getColorBarrageLogoUrl() {
        return colorBarrageLogoUrl;
    }

    public void setColorBarrageLogoUrl(String colorBarrageLogoUrl) {
        this.colorBarrageLogoUrl = colorBarrageLogoUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentColor() {
        return contentColor;
    }

    public void setContentColor(String contentColor) {
        this.contentColor = contentColor;
    }

    public String getContinuityStatus() {
        return continuityStatus;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getEnvelopeType() {
        return envelopeType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public Long getId() {
        return id;
    }

    /**
     * A non-null id set before insert makes Room write that exact key instead of generating one;
     * leave it null for a new message.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getIndexPos() {
        return indexPos;
    }

    public void setIndexPos(int indexPos) {
        this.indexPos = indexPos;
    }

    public String getIsLink() {
        return isLink;
    }

    public void setIsLink(String isLink) {
        this.isLink = isLink;
    }

    public String getLeftUrl() {
        return leftUrl;
    }

    public void setLeftUrl(String leftUrl) {
        this.leftUrl = leftUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLinkNickName() {
        return linkNickName;
    }

    public void setLinkNickName(String linkNickName) {
        this.linkNickName = linkNickName;
    }

    public String getLinkUserId() {
        return linkUserId;
    }

    public void setLinkUserId(String linkUserId) {
        this.linkUserId = linkUserId;
    }

    public String getMountName() {
        return mountName;
    }

    public void setMountName(String mountName) {
        this.mountName = mountName;
    }

    public String getMountUrl() {
        return mountUrl;
    }

    public void setMountUrl(String mountUrl) {
        this.mountUrl = mountUrl;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getMsgUid() {
        return msgUid;
    }

    public void setMsgUid(String msgUid) {
        this.msgUid = msgUid;
    }

    public String getMultiple() {
        return multiple;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNobleLevel() {
        return nobleLevel;
    }

    public void setNobleLevel(String nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public String getPreLink() {
        return preLink;
    }

    public void setPreLink(String preLink) {
        this.preLink = preLink;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getQz() {
        return qz;
    }

    public String getQzNum() {
        return qzNum;
    }

    public String getRightUrl() {
        return rightUrl;
    }

    public void setRightUrl(String rightUrl) {
        this.rightUrl = rightUrl;
    }

    public String getRoomRecordId() {
        return roomRecordId;
    }

    public String getRoomShowType() {
        return roomShowType;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSufLink() {
        return sufLink;
    }

    public void setSufLink(String sufLink) {
        this.sufLink = sufLink;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public long getTempTime() {
        return tempTime;
    }

    public void setTempTime(long tempTime) {
        this.tempTime = tempTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWealthImgUrl() {
        return wealthImgUrl;
    }

    public void setWealthImgUrl(String wealthImgUrl) {
        this.wealthImgUrl = wealthImgUrl;
    }

    public String getWealthLevel() {
        return wealthLevel;
    }

    public boolean isHistoryMsg() {
        return historyMsg;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserlevel() {
        return userlevel;
    }

    public void setUserlevel(String userlevel) {
        this.userlevel = userlevel;
    }

    public String getFrontColor() {
        return frontColor;
    }

    public void setFrontColor(String frontColor) {
        this.frontColor = frontColor;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    /**
     * Named getIsMute because isMute() already returns the mute field, so the two flags need
     * different accessor names.
     */
    public boolean getIsMute() {
        return isMute;
    }

    public void setIsMute(boolean isMute) {
        this.isMute = isMute;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
