package com.garneto.app1.main.manager;

import android.view.View;

import com.garneto.app1.baselib.entity.StringWheel;
import com.garneto.app1.baselib.widget.ColumnWheelDialog;

class MatchChatAdminManager$7 implements ColumnWheelDialog.OnClickCallBack<StringWheel> {
    ColumnWheelDialog wheelDialog;

    @Override
    public boolean onClick(View page, StringWheel data) {
        if (this.wheelDialog != null) {
            this.wheelDialog.dismiss();
        }
        return false;
    }
}
