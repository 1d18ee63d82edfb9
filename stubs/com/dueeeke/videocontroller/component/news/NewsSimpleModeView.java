package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videocontroller.component.ControlComponentView;
import com.dueeeke.videoplayer.player.DKVideoView;

/**
 * Stand-in for the DKPlayer fork's cover of a news list's small player in simple mode: it lies
 * over the playing video and takes its taps (the app sets the click listener).
 */
public class NewsSimpleModeView extends ControlComponentView {

    private boolean simpleMode;
    private boolean fullScreen;

    public NewsSimpleModeView(Context context) {
        this(context, null);
    }

    public NewsSimpleModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Set by the news controller. */
    public void setSimpleMode(boolean simpleMode) {
        this.simpleMode = simpleMode;
    }

    @Override
    protected boolean isShownIn(int playState) {
        return simpleMode && !fullScreen && playState != DKVideoView.STATE_IDLE && playState != DKVideoView.STATE_ERROR;
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        fullScreen = playerState == DKVideoView.PLAYER_FULL_SCREEN;
        if (fullScreen) {
            setVisibility(GONE);
        }
    }
}
