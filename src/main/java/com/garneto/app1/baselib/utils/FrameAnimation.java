package com.garneto.app1.baselib.utils;

import android.widget.ImageView;

/**
 * Plays images one after another in an ImageView: each frame for duration milliseconds, and
 * again after delay milliseconds once the last one was shown. Starts when made.
 */
public class FrameAnimation {

    private final ImageView imageView;
    private final int[] frames;
    private final int duration;
    private final int delay;
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            imageView.setImageResource(frames[index]);
            boolean last = index == frames.length - 1;
            index = last ? 0 : index + 1;
            imageView.postDelayed(this, last ? duration + delay : duration);
        }
    };

    public FrameAnimation(ImageView imageView, int[] frames, int duration, int delay) {
        this.imageView = imageView;
        this.frames = frames;
        this.duration = duration;
        this.delay = delay;
        if (frames != null && frames.length > 0) {
            imageView.post(next);
        }
    }
}
