package com.garneto.app1.main.manager;

import android.view.View;

import com.garneto.app1.baselib.data.live.ChatUserInfo;
import com.garneto.app1.baselib.entity.StringWheel;
import com.garneto.app1.baselib.widget.ColumnWheelDialog;

class MatchChatAdminManager$8 implements ColumnWheelDialog.OnClickCallBack<StringWheel> {
    ColumnWheelDialog wheelDialog;
    ChatUserInfo userInfo;
    MatchChatAdminManager manager;

    @Override
    public boolean onClick(View page, StringWheel data) {
        if (this.wheelDialog != null) {
            this.wheelDialog.dismiss();
        }
        if (data.getText() == Integer.MAX_VALUE) {
            this.manager.showPermanentMuteDialog(this.userInfo);
            return false;
        }
        this.manager.showMuteDialog(this.userInfo, data.getText());
        return false;
    }
}
