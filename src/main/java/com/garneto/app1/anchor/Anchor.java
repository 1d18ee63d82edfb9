/*
 * Holds one anchor's id, nickname, head image, room title and room image. Each field is a String
 * with a getter and setter and no checks, so any field the data leaves out stays null.
 */
package com.garneto.app1.anchor;

/**
 * An online anchor in the anchor strip.
 */
public class Anchor {

    private String anchorId;
    private String nickname;
    private String headImageUrl;
    private String title;
    private String roomImg;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRoomImg() {
        return roomImg;
    }

    public void setRoomImg(String roomImg) {
        this.roomImg = roomImg;
    }
}
