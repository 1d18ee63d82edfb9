/*
 * Describes one audience member: nickname, an int identity code, and anchor level, noble and
 * wealth badge image URLs, all read-only.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class Audience {
    private String anchorLevelImg;
    private int identity;
    private String nickname;
    private String nobleImg;
    private String wealthImg;

    public String getAnchorLevelImg() {
        return anchorLevelImg;
    }

    public int getIdentity() {
        return identity;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNobleImg() {
        return nobleImg;
    }

    public String getWealthImg() {
        return wealthImg;
    }
}
