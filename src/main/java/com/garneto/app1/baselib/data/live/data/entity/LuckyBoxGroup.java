/*
 * Group of LuckyBox entries with the int counts enableCount and opentCount, and a separate next
 * box. Nothing here checks that next is one of the boxes.
 */
package com.garneto.app1.baselib.data.live.data.entity;

import java.util.List;

public class LuckyBoxGroup {
    private List<LuckyBox> boxes;
    private int enableCount;
    private LuckyBox next;
    private int opentCount;

    public List<LuckyBox> getBoxes() {
        return boxes;
    }

    public int getEnableCount() {
        return enableCount;
    }

    public LuckyBox getNext() {
        return next;
    }

    public int getOpentCount() {
        return opentCount;
    }
}
