package com.dueeeke.videoplayer.util;

/**
 * Stand-in for the DKPlayer fork's measure of the black bars beside a video in landscape. With no
 * renderer the video has no size, so it fills the width and the bars are 0 pixels wide.
 */
public class SideBlackBarManager {

    private static final SideBlackBarManager INSTANCE = new SideBlackBarManager();

    private int sideBlackBarWidth;

    public static SideBlackBarManager getInstance() {
        return INSTANCE;
    }

    /**
     * Works out the bar width, then runs the callback.
     */
    public void calculateBlackBarsForVideo(Runnable callback) {
        sideBlackBarWidth = 0;
        if (callback != null) {
            callback.run();
        }
    }

    public int getSideBlackBarWidth() {
        return sideBlackBarWidth;
    }

    public void clear() {
        sideBlackBarWidth = 0;
    }
}
