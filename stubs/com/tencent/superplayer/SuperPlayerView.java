package com.tencent.superplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.DKVideoView;

/**
 * Stand-in for the live player view of the Tencent super-player kit, which the app uses through
 * the DKPlayer fork's calls: a {@link DKVideoView} (no renderer is rebuilt).
 */
public class SuperPlayerView extends DKVideoView<Object> {

    public SuperPlayerView(Context context) {
        super(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
