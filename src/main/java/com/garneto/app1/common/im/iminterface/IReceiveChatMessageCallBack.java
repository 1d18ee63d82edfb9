/*
 * Listener for ordinary chat messages, delivered already parsed as ChatMsgBody.
 */
package com.garneto.app1.common.im.iminterface;

import com.garneto.app1.baselib.data.live.ChatMsgBody;

public interface IReceiveChatMessageCallBack {

    /***
     * 普通的聊天消息
     * @param chatMsgBody 消息内容
     */
    void onChatMessage(ChatMsgBody chatMsgBody);

}
