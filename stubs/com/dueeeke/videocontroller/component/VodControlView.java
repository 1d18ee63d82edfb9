package com.dueeeke.videocontroller.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

/**
 * Stand-in for the DKPlayer fork's on-demand control bar: play/pause and full screen, shown with
 * the other controls while the video plays.
 */
public class VodControlView extends ControlComponentView {

    /**
     * This stub has no seek bar or time labels and keeps the inherited setProgress that does
     * nothing, unlike DKPlayer's VodControlView, which updates them as playback advances.
     */
    protected final ImageView playButton;
    protected final ImageView fullScreen;

    public VodControlView(Context context) {
        this(context, null);
    }

    public VodControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playButton = addImage(Gravity.BOTTOM | Gravity.START, Color.rgb(46, 160, 67), v -> {
            if (mControlWrapper != null) {
                mControlWrapper.togglePlay();
            }
        });
        fullScreen = addImage(Gravity.BOTTOM | Gravity.END, Color.GRAY, v -> {
            if (mControlWrapper != null) {
                mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
            }
        });
    }

    @Override
    protected boolean isBar() {
        return true;
    }

    @Override
    protected boolean isShownIn(int playState) {
        return playState == DKVideoView.STATE_PLAYING || playState == DKVideoView.STATE_PAUSED;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        playButton.setSelected(playState == DKVideoView.STATE_PLAYING);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        fullScreen.setSelected(playerState == DKVideoView.PLAYER_FULL_SCREEN);
    }
}
