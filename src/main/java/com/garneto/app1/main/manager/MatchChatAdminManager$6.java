package com.garneto.app1.main.manager;

import com.garneto.app1.common.widget.dialog.ChoiceDialog;

class MatchChatAdminManager$6 implements ChoiceDialog.SureOrCancelListener {
    ChoiceDialog choiceDialog;
    String userId;
    String reason;
    MatchChatAdminManager manager;

    @Override
    public void cancel() {
        if (this.choiceDialog != null) {
            this.choiceDialog.dismiss();
        }
    }

    @Override
    public void sure() {
        if (this.choiceDialog != null) {
            this.choiceDialog.dismiss();
        }
        this.manager.muteViewModel.sendKickOutRoom(this.manager.roomParams.getChatId(), this.manager.roomParams.getRoomId(), this.userId, this.reason);
    }
}
