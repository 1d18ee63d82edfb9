package com.tencent.superplayer;

/**
 * Stand-in for the Tencent super-player kit's global settings. renderMode is how the picture fills
 * the view (0 fill, 1 fit); with no renderer it is only kept.
 */
public class SuperPlayerGlobalConfig {

    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();

    public int renderMode;

    public static SuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }
}
