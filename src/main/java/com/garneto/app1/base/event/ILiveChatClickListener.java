/*
 * Callback for a click on a chat message, given with its list position and an int state.
 */
package com.garneto.app1.base.event;

import com.garneto.app1.baselib.data.live.ChatMsgBody;

public interface ILiveChatClickListener {
    void onClick(ChatMsgBody chatMsgBody, int position, int state);
}
