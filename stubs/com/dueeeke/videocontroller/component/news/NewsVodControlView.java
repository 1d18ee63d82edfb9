package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.VodControlView;

/**
 * Stand-in for the DKPlayer fork's control bar of a news video (see {@link VodControlView}), with
 * a mute button; the choice is kept in {@link NewsVideoController#isMute} for the next video.
 */
public class NewsVodControlView extends VodControlView {

    private final ImageView muteButton;

    public NewsVodControlView(Context context) {
        this(context, null);
    }

    public NewsVodControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        muteButton = addImage(Gravity.TOP | Gravity.END, Color.rgb(241, 196, 15), v -> setMute(!v.isSelected()));
    }

    public void setMute(boolean mute) {
        muteButton.setSelected(mute);
        NewsVideoController.isMute = mute;
        if (mControlWrapper != null) {
            mControlWrapper.setMute(mute);
        }
    }

    public void setmMuteButtonVisible(boolean visible) {
        muteButton.setVisibility(visible ? VISIBLE : GONE);
    }
}
