/*
 * Describes one hot anchor by id, nickname and avatar URL, all read-only. Anchor.getHotAnchorList
 * holds these objects.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class AnchorHot {
    private String anchorId;
    private String headImageUrl;
    private String nickName;

    public String getAnchorId() {
        return anchorId;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getNickName() {
        return nickName;
    }
}
