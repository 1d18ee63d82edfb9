package com.zalmebex.sncomponent.svgalib;

/**
 * Stand-in for the SVGA renderer's parsed animation (the renderer is not rebuilt): it holds
 * the file's bytes, and plays as one frame.
 */
public class SVGAVideoEntity {

    private final byte[] data;

    public SVGAVideoEntity(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public int getFrames() {
        return 1;
    }
}
