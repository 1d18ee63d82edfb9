/*
 * Shows a centred progress spinner as the refresh header of a SmartRefreshLayout list. The spinner
 * starts hidden, appears once the user drags or the refresh animation starts, and hides again when
 * the refresh finishes.
 */
package com.garneto.app1.baselib.base.recycler.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The pull-to-refresh header of the app's lists: a spinner that shows while the list refreshes.
 */
public class CommonRefreshHeader extends FrameLayout implements RefreshHeader {

    private final ProgressBar progressBar;

    public CommonRefreshHeader(Context context) {
        this(context, null);
    }

    public CommonRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        // Converts 28 dp to pixels, truncated. At density 3 this gives an 84 px spinner with 42 px
        // of padding above and below.
        int size = (int) (28 * context.getResources().getDisplayMetrics().density);
        int padding = size / 2;
        setPadding(0, padding, 0, padding);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
        // Starting hidden keeps the spinner out of sight until the first drag or refresh.
        progressBar.setVisibility(INVISIBLE);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height) {
        // Moves that are not drags, such as the header springing back, leave the spinner as it is.
        if (isDragging) {
            progressBar.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height) {
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        progressBar.setVisibility(INVISIBLE);
    }
}
