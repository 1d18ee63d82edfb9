package com.dueeeke.videocontroller.component.micro.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import com.dueeeke.videocontroller.component.VodControlView;

/**
 * Stand-in for the DKPlayer fork's control bar of the short-video feed (see
 * {@link VodControlView}), with a thin progress line along its bottom.
 */
public class MicroVideoVodControlView extends VodControlView {

    private final ProgressBar bottomProgress;

    public MicroVideoVodControlView(Context context) {
        this(context, null);
    }

    public MicroVideoVodControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bottomProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(bottomProgress, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void showBottomProgress(boolean show) {
        bottomProgress.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void setProgress(int duration, int position) {
        bottomProgress.setMax(duration);
        bottomProgress.setProgress(position);
    }
}
