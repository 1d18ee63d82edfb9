/*
 * Carries one anchor id as an int, read-only here.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class AnchorDetailEntity {
    private int anchorId;

    public int getAnchorId() {
        return anchorId;
    }
}
