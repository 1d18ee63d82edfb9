package com.garneto.app1.common.data.bean;

/**
 * A closed range [x, y] of longs.
 */
public class RangeL {

    public final long x;
    public final long y;

    public RangeL(long x, long y) {
        this.x = x;
        this.y = y;
    }
}
