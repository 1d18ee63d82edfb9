package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import com.dueeeke.videoplayer.player.DKVideoView;

/**
 * Stand-in for the DKPlayer fork's end screen: shown when the video has played to its end, with a
 * button that plays it again from the start.
 */
public class CompleteView extends ControlComponentView {

    public CompleteView(Context context) {
        this(context, null);
    }

    public CompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        addImage(Gravity.CENTER, Color.rgb(52, 152, 219), v -> {
            if (mControlWrapper != null) {
                mControlWrapper.replay(true);
            }
        });
    }

    @Override
    protected boolean isShownIn(int playState) {
        return playState == DKVideoView.STATE_PLAYBACK_COMPLETED;
    }
}
