/*
 * Holds one int unread count, which reads 0 when unset.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class NotificationCount {
    private int unreadCount;

    public int getUnreadCount() {
        return unreadCount;
    }
}
