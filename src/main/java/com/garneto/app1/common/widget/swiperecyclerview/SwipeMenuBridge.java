package com.garneto.app1.common.widget.swiperecyclerview;

/**
 * The tapped swipe menu button: its side (1 left, -1 right) and index, and a way to close the
 * menu.
 */
public class SwipeMenuBridge {
    private final int direction;
    private final int position;
    private final Runnable closer;

    SwipeMenuBridge(int direction, int position, Runnable closer) {
        this.direction = direction;
        this.position = position;
        this.closer = closer;
    }

    public int getDirection() {
        return direction;
    }

    public int getPosition() {
        return position;
    }

    public void closeMenu() {
        closer.run();
    }
}
