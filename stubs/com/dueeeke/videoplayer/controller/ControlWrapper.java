package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.dueeeke.videoplayer.observable.VideoObserver;
import com.dueeeke.videoplayer.player.DKVideoView;

/**
 * Stand-in for the DKPlayer fork's control wrapper: what a control component may ask of the
 * player it controls and of the controller that holds it.
 */
public class ControlWrapper {

    private final DKVideoView<?> player;
    private final BaseVideoController controller;

    public ControlWrapper(DKVideoView<?> player, BaseVideoController controller) {
        this.player = player;
        this.controller = controller;
    }

    public void start() {
        player.start();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void togglePlay() {
        if (player.isPlaying()) {
            player.pause();
        } else if (player.getCurrentPlayState() == DKVideoView.STATE_PAUSED) {
            player.resume();
        } else {
            player.start();
        }
    }

    public void replay(boolean resetPosition) {
        player.replay(resetPosition);
    }

    public boolean isMute() {
        return player.isMute();
    }

    public void setMute(boolean isMute) {
        player.setMute(isMute);
    }

    public boolean isFullScreen() {
        return player.isFullScreen();
    }

    /**
     * Turns the activity to landscape and the player to full screen, or back.
     */
    public void toggleFullScreen(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (player.isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            player.stopFullScreen();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            player.startFullScreen();
        }
    }

    public boolean isShowing() {
        return controller.isShowing();
    }

    public void showInner() {
        controller.show();
    }

    public void hideInner() {
        controller.hide();
    }

    public void startFadeOut() {
        controller.startFadeOut();
    }

    public void showDanmu() {
        player.showDanmu();
    }

    public void hideDanmu() {
        player.hideDanmu();
    }

    public void setDanmuMaxLines(int maxLines) {
        player.setDanmuMaxLines(maxLines);
    }

    /** Tells every danmaku-settings component of the new mode. */
    public void onDanmuStateChange(int state) {
        controller.onDanmuStateChange(state);
    }

    public void showDanmuSetting(boolean show) {
        controller.showDanmuSetting(show);
    }

    public void registerObsever(VideoObserver<View> observer) {
        controller.registerObserver(observer);
    }

    /** Hands each event on to every registered observer. */
    public VideoObserver<View> getObservable() {
        return controller.getObservable();
    }
}
