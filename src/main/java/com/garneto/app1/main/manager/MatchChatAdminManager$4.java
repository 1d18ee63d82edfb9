package com.garneto.app1.main.manager;

import com.garneto.app1.baselib.data.live.ChatUserInfo;
import com.garneto.app1.main.widget.MatchChatAdminDialog;

class MatchChatAdminManager$4 implements MatchChatAdminDialog.OnActionListener {
    final MatchChatAdminManager manager;

    MatchChatAdminManager$4(MatchChatAdminManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDeviceBanClick(ChatUserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        if (userInfo.isBanDevice()) {
            manager.muteViewModel.sendUnBanDevice(manager.roomParams.getChatId(), manager.roomParams.getRoomId(), userInfo.getUserId(), null);
        } else {
            manager.muteViewModel.sendBanDevice(manager.roomParams.getChatId(), manager.roomParams.getRoomId(), userInfo.getUserId(), null);
        }
    }

    @Override
    public void onIpBanClick(ChatUserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        if (userInfo.isBanIP()) {
            manager.muteViewModel.sendUnBanIP(manager.roomParams.getChatId(), manager.roomParams.getRoomId(), userInfo.getUserId(), null);
        } else {
            manager.muteViewModel.sendBanIP(manager.roomParams.getChatId(), manager.roomParams.getRoomId(), userInfo.getUserId(), null);
        }
    }
}
