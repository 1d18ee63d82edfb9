/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshFooter: the view shown while loading more.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Whether all data is loaded; returns true when the footer shows that state. */
    default boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
