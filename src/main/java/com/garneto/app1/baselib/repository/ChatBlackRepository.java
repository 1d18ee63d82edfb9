/*
 * Wraps DatabaseManager.queryIsBlackAsync for a current and a target user, forwarding the Boolean
 * result and any error unchanged to a caller callback that may be null.
 */
package com.garneto.app1.baselib.repository;

import com.garneto.app1.baselib.dao.DatabaseManager;

public class ChatBlackRepository {
    // 检查用户是否被屏蔽私聊
    public static void checkChatBlocked(String currentUserId, String targetUserId, DatabaseManager.DatabaseCallback<Boolean> callback) {
        DatabaseManager.getInstance().queryIsBlackAsync(currentUserId, targetUserId, new DatabaseManager.DatabaseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (callback != null) callback.onSuccess(result);
            }

            @Override
            public void onError(Exception e) {
                // Unlike recordBehavior, errors reach onError here.
                if (callback != null) callback.onError(e);
            }
        });
    }
}
