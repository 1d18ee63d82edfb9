/*
 * Hides the match floating window when a video view other than videoView starts playing; manager
 * must be set first.
 */
package com.garneto.app1.common.manager.levitation;

import android.view.View;

import com.dueeeke.videoplayer.observable.VideoObserver;
import com.dueeeke.videoplayer.player.DKVideoView;

class FloatWindowManagerMatchVideoObserver extends VideoObserver<View> {

    FloatWindowManagerMatch manager;
    DKVideoView videoView;

    @Override
    public void onStart(View v) {
        super.onStart(v);
        if (v == videoView) return;
        manager.hide();
    }
}
