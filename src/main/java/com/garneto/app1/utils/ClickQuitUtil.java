package com.garneto.app1.utils;

/**
 * Guards against double taps.
 */
public class ClickQuitUtil {

    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * True when called again within 500 ms of the last accepted click.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
