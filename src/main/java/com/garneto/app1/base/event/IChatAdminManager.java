package com.garneto.app1.base.event;

import com.garneto.app1.baselib.data.live.ChatMsgBody;

import java.util.List;

/**
 * Admin actions on live chat. deleteMessage covers both kicking a user and deleting a message, per
 * its own doc.
 */
public interface IChatAdminManager {
    /**
     * 设置全员禁言
     *
     * @param isAll 是否全员禁言
     */
    void setAllMuted(boolean isAll);

    /**
     * 踢人/删除消息
     *
     * @param info 消息bean
     */
    void deleteMessage(ChatMsgBody info);

    /**
     * 删除所有消息
     */
    void clearMessages();

    /**
     * 显示房管弹出框
     *
     * @param info     消息bean
     * @param messages 消息列表
     */
    void showMessages(ChatMsgBody info, List<ChatMsgBody> messages);

    /**
     * 注销
     */
    void onDestroy();
}
