package com.garneto.app1.utils;

/**
 * Height of the live room's video area, so dialogs opened below it can start under the video.
 */
public class CacheVideoHeightManager {

    private static int videoHeight;

    public static void setVideoHeight(int height) {
        videoHeight = height;
    }

    public static int getVideoHeight() {
        return videoHeight;
    }

    public static int getHeight() {
        return videoHeight;
    }
}
