package com.garneto.app1.baselib.data.live.callback;

import com.garneto.app1.baselib.data.live.ChatMsgBody;

/**
 * The stages of sending one chat message.
 */
public interface SendMsgCallback {

    void onSending(ChatMsgBody body);

    void onSuccess(ChatMsgBody body);

    void onFailed(ChatMsgBody body, int code, String msg);

    /**
     * The message is taken off the list.
     */
    void onDelete(ChatMsgBody body);
}
