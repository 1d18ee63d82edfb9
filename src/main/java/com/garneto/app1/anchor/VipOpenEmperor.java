/*
 * Plain data holder for an emperor-level VIP announcement: the user and the room's anchor, as ids
 * and names. Each field has a getter and setter pair with no checks, so each stays null until set.
 */
package com.garneto.app1.anchor;

/**
 * A user became emperor-level VIP, announced in every room.
 */
public class VipOpenEmperor {

    private String anchorId;
    private String anchorName;
    private String userId;
    private String userName;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
