package com.hpplay.sdk.source.api;

/**
 * Stand-in for the cast SDK's screen-mirroring settings and frame callback: the encoder settings a
 * mirror runs with.
 */
public class MirrorDataCallbackListener {
    public int bitRate;
    public int frameRate;
    public int format;
    public String mimeType;
    public int width;
    public int height;
}
