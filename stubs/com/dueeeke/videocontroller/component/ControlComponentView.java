package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.DKVideoView;

/**
 * Part of the stand-in of the DKPlayer fork's control components: what the components here share.
 * A component keeps the wrapper it is attached to; an overlay (the default) shows itself in the
 * play states it covers, a bar ({@link #isBar()}) also follows the controller showing and hiding
 * its controls. Its child views are built in code, with plain placeholder looks.
 */
public abstract class ControlComponentView extends FrameLayout implements IControlComponent {

    protected ControlWrapper mControlWrapper;
    private int playState = DKVideoView.STATE_IDLE;

    public ControlComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /**
     * Whether this component is shown in the given play state.
     */
    protected abstract boolean isShownIn(int playState);

    /** A bar is shown only while the controller shows its controls. */
    protected boolean isBar() {
        return false;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void adjustView(int orientation, int cutoutHeight) {
    }

    @Override
    public void show(Animation anim) {
        if (isBar() && getVisibility() != VISIBLE && isShownIn(playState)) {
            setVisibility(VISIBLE);
            if (anim != null) {
                startAnimation(anim);
            }
        }
    }

    @Override
    public void hide(Animation anim) {
        if (isBar() && getVisibility() == VISIBLE) {
            setVisibility(GONE);
            if (anim != null) {
                startAnimation(anim);
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        this.playState = playState;
        boolean shown = isShownIn(playState) && (!isBar() || mControlWrapper == null || mControlWrapper.isShowing());
        setVisibility(shown ? VISIBLE : GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    protected ImageView addImage(int gravity, int color, OnClickListener listener) {
        ImageView image = new ImageView(getContext());
        image.setBackgroundColor(color);
        image.setOnClickListener(listener);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        addView(image, new LayoutParams(size, size, gravity));
        return image;
    }

    protected TextView addText(int gravity, String text) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return textView;
    }
}
