package com.garneto.app1.user.data;

import java.util.Map;

/**
 * One message kind of the message centre with its latest message and unread count; map carries
 * the latest message's jump target.
 */
public class UserMessageListBeen {
    public long senderUserId;
    public Map<String, String> map;
    private int id;
    private int type;
    private String title;
    private String content;
    private String differText;
    private int unreadCount;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDifferText() {
        return differText;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * The badge text: counts above 99 show as "99+".
     */
    public String getUnReadNumText() {
        return unreadCount > 99 ? "99+" : String.valueOf(unreadCount);
    }
}
