/*
 * Read-only pair of a qz string and a receiver flag, which is false when unset.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class LuckyPkgResult {
    private String qz;
    private boolean receiver;

    public String getQz() {
        return qz;
    }

    public boolean isReceiver() {
        return receiver;
    }
}
