package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import com.dueeeke.videoplayer.player.DKVideoView;

/**
 * Stand-in for the DKPlayer fork's error screen: shown when playback fails, with a retry button.
 */
public class ErrorView extends ControlComponentView {

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        addText(Gravity.CENTER_HORIZONTAL | Gravity.TOP, "视频加载失败");
        addImage(Gravity.CENTER, Color.rgb(230, 126, 34), v -> replay());
    }

    /** Plays the video again from where it was. */
    public void replay() {
        if (mControlWrapper != null) {
            setVisibility(GONE);
            mControlWrapper.replay(false);
        }
    }

    @Override
    protected boolean isShownIn(int playState) {
        return playState == DKVideoView.STATE_ERROR;
    }
}
