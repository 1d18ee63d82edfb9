package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.player.DKVideoView;

/**
 * Stand-in for the DKPlayer fork's title bar of a news video (see {@link TitleView}): shown in
 * full screen, and in portrait too when setPortratHintBack asks for its back button there. Back
 * outside full screen goes to the listener.
 */
public class NewsTitleView extends TitleView {

    private boolean portraitBack;
    private boolean fullScreen;
    private OnClickListener backListener;

    public NewsTitleView(Context context) {
        this(context, null);
    }

    public NewsTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPortratHintBack(boolean portraitBack) {
        this.portraitBack = portraitBack;
    }

    public void setOnBackListener(OnClickListener listener) {
        backListener = listener;
    }

    @Override
    protected void onBackClicked() {
        if (fullScreen) {
            super.onBackClicked();
        } else if (backListener != null) {
            backListener.onClick(back);
        }
    }

    @Override
    protected boolean isShownIn(int playState) {
        return super.isShownIn(playState) && (fullScreen || portraitBack);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        fullScreen = playerState == DKVideoView.PLAYER_FULL_SCREEN;
        if (!isShownIn(DKVideoView.STATE_PLAYING)) {
            setVisibility(GONE);
        }
    }
}
