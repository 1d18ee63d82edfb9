package com.garneto.app1.micro_video.widget;

import android.view.View;

/**
 * Page events of a {@link PagerLayoutManager}.
 */
public interface OnViewPagerListener {
    /** A page's view came on screen. */
    void onPageAttached(View itemView);

    /** A page left the screen; isNext is true when the list moved on past it. */
    void onPageReleased(boolean isNext, int position, View itemView);

    /** The list settled on a page; isLast is true for the last one. */
    void onPageSelected(int position, boolean isLast, View itemView);
}
