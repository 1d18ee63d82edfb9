/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshInternal: what a header or footer is told by the
 * SmartRefreshLayout that shows it.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshInternal {

    /** The view the layout shows above (header) or below (footer) its content. */
    @NonNull
    View getView();

    /** The pull moved: percent is offset / height (1 or more means far enough to let go). */
    default void onMoving(boolean isDragging, float percent, int offset, int height) {
    }

    /** Refreshing or loading started. */
    default void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height) {
    }

    /** Refreshing or loading ended. */
    default void onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
    }
}
