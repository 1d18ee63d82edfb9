package com.garneto.app1.main.manager;

import com.garneto.app1.common.widget.dialog.ChoiceDialog;

class MatchChatAdminManager$11 implements ChoiceDialog.SureOrCancelListener {
    ChoiceDialog choiceDialog;
    String userId;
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
        this.manager.muteViewModel.sendUnmuteUser(this.manager.roomParams.getChatId(), this.manager.roomParams.getRoomId(), this.userId);
    }
}
