package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import com.dueeeke.videoplayer.player.DKVideoView;

import cn.jzvd.R;

/**
 * Stand-in for the DKPlayer fork's preparing screen: the cover image (id thumb) with a start
 * button, shown until the video plays; the button starts it.
 */
public class PrepareView extends ControlComponentView {

    protected final ImageView thumb;
    protected final ImageView startPlay;

    public PrepareView(Context context) {
        this(context, null);
    }

    public PrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(VISIBLE);
        thumb = new ImageView(context);
        thumb.setId(R.id.thumb);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startPlay = addImage(Gravity.CENTER, Color.rgb(46, 160, 67), v -> onStartClicked());
    }

    protected void onStartClicked() {
        if (mControlWrapper != null) {
            mControlWrapper.start();
        }
    }

    @Override
    protected boolean isShownIn(int playState) {
        return playState == DKVideoView.STATE_IDLE || playState == DKVideoView.STATE_PREPARING;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // In the preparing state this stub only hides the start button, while DKPlayer's
        // PrepareView also shows a loading indicator, which this stub does not have.
        startPlay.setVisibility(playState == DKVideoView.STATE_IDLE ? VISIBLE : GONE);
    }
}
