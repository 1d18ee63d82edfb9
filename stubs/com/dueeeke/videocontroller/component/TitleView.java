package com.dueeeke.videocontroller.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

/**
 * Stand-in for the DKPlayer fork's title bar: a back button and the title, shown with the other
 * controls while the video plays. Back leaves full screen.
 */
public class TitleView extends ControlComponentView {

    protected final ImageView back;
    protected final TextView title;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        back = addImage(Gravity.TOP | Gravity.START, Color.DKGRAY, v -> onBackClicked());
        title = addText(Gravity.TOP | Gravity.CENTER_HORIZONTAL, "");
    }

    protected void onBackClicked() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            mControlWrapper.toggleFullScreen(activity);
        }
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    @Override
    protected boolean isBar() {
        return true;
    }

    @Override
    protected boolean isShownIn(int playState) {
        return playState == DKVideoView.STATE_PLAYING || playState == DKVideoView.STATE_PAUSED;
    }
}
