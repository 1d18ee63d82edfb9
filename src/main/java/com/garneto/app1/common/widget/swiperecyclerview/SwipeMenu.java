package com.garneto.app1.common.widget.swiperecyclerview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons on one side of a row's swipe menu.
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }

    public boolean hasMenuItems() {
        return !items.isEmpty();
    }

    /** Total width of the buttons. */
    int getWidth() {
        int width = 0;
        for (SwipeMenuItem item : items) {
            width += item.getWidth();
        }
        return width;
    }
}
