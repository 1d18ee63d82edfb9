/*
 * Keeps three role flags as strings, so a check must compare text, such as
 * "true".equals(getIsAdmin()). A flag the response lacks stays null.
 */
package com.garneto.app1.information.data;

/**
 * 聊天室身份：每个标志为字符串 "true"/"false"。
 */
public class ChatRoomIdentity {
    private String isAdmin;
    private String isAnchor;
    private String isRoomManager;

    public String getIsAdmin() {
        return isAdmin;
    }

    public String getIsAnchor() {
        return isAnchor;
    }

    public String getIsRoomManager() {
        return isRoomManager;
    }
}
