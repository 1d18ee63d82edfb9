/*
 * Describes one VIP seat holder by nickname, avatar URL and badge URL, all read-only strings.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class AnchorVipSeat {
    private String badgeUrl;
    private String headImgUrl;
    private String nickname;

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickname() {
        return nickname;
    }
}
