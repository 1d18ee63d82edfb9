package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import com.dueeeke.videocontroller.component.ControlComponentView;
import com.dueeeke.videoplayer.player.DKVideoView;

/**
 * Stand-in for the DKPlayer fork's watermark over a live player: an image in the top corner,
 * shown while the video plays.
 */
public class WatermarkView extends ControlComponentView {

    protected final ImageView watermark;

    public WatermarkView(Context context) {
        this(context, null);
    }

    public WatermarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        watermark = new ImageView(context);
        addView(watermark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    @Override
    protected boolean isShownIn(int playState) {
        return playState == DKVideoView.STATE_PLAYING || playState == DKVideoView.STATE_PAUSED;
    }
}
