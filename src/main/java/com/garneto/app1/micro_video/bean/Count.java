package com.garneto.app1.micro_video.bean;

/**
 * A tab's new total, posted to its zone page: count is the total, type the tab index.
 */
public class Count {
    private final int count;
    private final int type;

    public Count(int count, int type) {
        this.count = count;
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }
}
