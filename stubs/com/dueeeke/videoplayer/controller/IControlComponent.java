package com.dueeeke.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

/**
 * Stand-in for the DKPlayer fork's control component: a view that a {@link BaseVideoController}
 * holds and tells of the player's states.
 */
public interface IControlComponent {

    void attach(ControlWrapper controlWrapper);

    View getView();

    /**
     * orientation is an ActivityInfo screen orientation (1 portrait, 0 landscape, 8 reverse
     * landscape); the second value is the cutout height in pixels.
     */
    void adjustView(int orientation, int cutoutHeight);

    void hide(Animation anim);

    void show(Animation anim);

    /** One of the DKVideoView STATE_ values. */
    void onPlayStateChanged(int playState);

    /** One of the DKVideoView PLAYER_ values. */
    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
