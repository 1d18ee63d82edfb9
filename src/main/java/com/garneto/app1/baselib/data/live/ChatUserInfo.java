/*
 * Holds one chat user's profile and moderation flags: headImgUrl, nickname, the level values and
 * eight booleans such as mute, kickOut and roomAdmin. Only nobleLevel, userId and wealthLevelUrl
 * have setters, and each boolean stays false until filled otherwise.
 */
package com.garneto.app1.baselib.data.live;

public class ChatUserInfo {
    private String headImgUrl;
    private String nickname;
    private String nobleLevel;
    private String userId;
    private String wealthLevelUrl;
    private boolean banDevice;
    private boolean banIP;
    private boolean kickOut;
    private boolean mute;
    /**
     * mute, muteForever and muteGlobal are three independent flags; none implies another in this
     * class.
     */
    private boolean muteForever;
    private boolean muteGlobal;
    private boolean roomAdmin;
    private boolean superAdmin;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNobleLevel() {
        return nobleLevel;
    }

    public void setNobleLevel(String nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWealthLevelUrl() {
        return wealthLevelUrl;
    }

    public void setWealthLevelUrl(String wealthLevelUrl) {
        this.wealthLevelUrl = wealthLevelUrl;
    }

    public boolean isBanDevice() {
        return banDevice;
    }

    public boolean isBanIP() {
        return banIP;
    }

    public boolean isKickOut() {
        return kickOut;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isMuteForever() {
        return muteForever;
    }

    public boolean isMuteGlobal() {
        return muteGlobal;
    }

    public boolean isRoomAdmin() {
        return roomAdmin;
    }

    public boolean isSuperAdmin() {
        return superAdmin;
    }
}
