/*
 * Sets up a list with sticky group headers in one call. It builds the decoration with the given
 * header height and with caching off, sets the layout manager, adds the decoration and returns it.
 * The other three static methods only forward to setup.
 */
package com.garneto.app1.common.widget.sticky;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.common.widget.sticky.listener.PowerGroupListener;

/**
 * Gives a list its layout manager and sticky group headers of the given height.
 */
public class StickyRecycleviewUtil {

    public static PowerfulStickyDecoration setup(RecyclerView recyclerView, int groupHeight, LinearLayoutManager layoutManager, PowerGroupListener listener) {
        // With caching off, the listener builds a fresh header view for each visible header on
        // every draw, so a header never shows a view kept from an earlier position.
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder.init(listener)
                .setGroupHeight(groupHeight)
                .setCacheEnable(false)
                .build();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(decoration);
        return decoration;
    }

    public static PowerfulStickyDecoration bindStickyGroup(RecyclerView recyclerView, int groupHeight, LinearLayoutManager layoutManager, PowerGroupListener listener) {
        return setup(recyclerView, groupHeight, layoutManager, listener);
    }

    public static PowerfulStickyDecoration bindStickyHeader(RecyclerView recyclerView, int groupHeight, LinearLayoutManager layoutManager, PowerGroupListener listener) {
        return setup(recyclerView, groupHeight, layoutManager, listener);
    }

    public static PowerfulStickyDecoration setupStickyGroup(RecyclerView recyclerView, int groupHeight, LinearLayoutManager layoutManager, PowerGroupListener listener) {
        return setup(recyclerView, groupHeight, layoutManager, listener);
    }
}
