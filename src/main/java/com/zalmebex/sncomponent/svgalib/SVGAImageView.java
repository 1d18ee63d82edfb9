package com.zalmebex.sncomponent.svgalib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the SVGA renderer's view (the renderer is not rebuilt). An animation of its
 * one frame plays on the next main-loop turn; it repeats until stopped unless loops were
 * closed, in which case it ends and reports onFinished.
 */
public class SVGAImageView extends AppCompatImageView {

    private SVGACallback callback;
    private boolean animating;
    private boolean loopsClosed;
    private final Runnable frame = this::onFrame;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /**
     * The next animation plays once.
     */
    public void closeLoops() {
        loopsClosed = true;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) {
            return;
        }
        animating = true;
        removeCallbacks(frame);
        post(frame);
    }

    public void stopAnimation() {
        removeCallbacks(frame);
        animating = false;
    }

    private void onFrame() {
        if (callback != null) {
            callback.onStep(0, 1.0);
        }
        if (loopsClosed) {
            animating = false;
            if (callback != null) {
                callback.onFinished();
            }
        } else if (callback != null) {
            callback.onRepeat();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
