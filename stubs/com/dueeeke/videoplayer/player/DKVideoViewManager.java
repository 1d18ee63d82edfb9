package com.dueeeke.videoplayer.player;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the DKPlayer fork's registry of player views kept under a tag.
 */
public class DKVideoViewManager {

    private static final DKVideoViewManager INSTANCE = new DKVideoViewManager();

    private final Map<String, DKVideoView> videoViews = new HashMap<>();

    public static DKVideoViewManager instance() {
        return INSTANCE;
    }

    public void add(DKVideoView videoView, String tag) {
        videoViews.put(tag, videoView);
    }

    public void remove(String tag) {
        videoViews.remove(tag);
    }
}
