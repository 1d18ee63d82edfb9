/*
 * Callbacks for chat admin results: changes to the all-member mute state, and the ids of deleted
 * messages.
 */
package com.garneto.app1.base.event;

import java.util.List;

public interface LiveChatAdminEventListener {
    //全员禁言状态修改事件
    //全员禁言状态修改成功，禁言或解除禁言
    void onMuteStateChanged(boolean isMute);

    void onDeleteSuccess(List<String> msgIds);
}
