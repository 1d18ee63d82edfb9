/*
 * Forwards the match float view's control clicks to FloatWindowManagerMatch and its player. All
 * three fields must be set before any click arrives, since each handler dereferences them.
 */
package com.garneto.app1.common.manager.levitation;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dueeeke.videoplayer.player.DKVideoView;

class FloatWindowManagerMatchControlListener implements VideoFloatViewMatch.OnControlClickListener{

    DKVideoView videoView;
    FloatWindowManagerMatch manager;
    Context context;

    @Override
    public void onLoginClick() {
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(context);
    }

    @Override
    public void onMuteClick() {
        // The icon's selected state is the mute state; the player is set to match it after each
        // toggle.
        ImageView muteIv = manager.floatView.getMuteIv();
        if (muteIv != null) {
            muteIv.setSelected(!muteIv.isSelected());
            videoView.setMute(muteIv.isSelected());
        }
    }

    @Override
    public void onCloseClick() {
        manager.hide();
    }

    @Override
    public void onFullScreenClick() {
        manager.jumpToLiveDetail(true);
    }

    @Override
    public void onClick() {
        manager.jumpToLiveDetail(false);
    }
}
