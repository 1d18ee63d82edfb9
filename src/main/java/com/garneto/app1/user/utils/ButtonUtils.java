/*
 * Debounces clicks through one shared static record of the last view id and the last accepted
 * time. A click counts as a repeat only if it hits the same view within one second of the last
 * accepted click.
 */
package com.garneto.app1.user.utils;

public class ButtonUtils {

    private static long lastClickTime;
    private static long intervalMillis = 1000;
    private static long lastViewId = -1;

    public static boolean isFastClick(int viewId) {
        return isRepeatClick(viewId, intervalMillis);
    }

    /**
     * The same check as isFastClick.
     */
    public static boolean isFastDoubleClick(int viewId) {
        return isRepeatClick(viewId, intervalMillis);
    }

    /**
     * 判断两次点击的间隔
     */
    private static boolean isRepeatClick(int viewId, long intervalMillis) {
        long currentTime = System.currentTimeMillis();
        long lastClickTime = ButtonUtils.lastClickTime;
        long lastViewId = ButtonUtils.lastViewId;
        // The view id is updated on every call, but the time only for accepted clicks: clicks on A
        // at 0 ms and 600 ms make the second a repeat, while a click on B in between lets it
        // through.
        ButtonUtils.lastViewId = viewId;
        if (lastViewId == viewId && lastClickTime > 0 && currentTime - lastClickTime < intervalMillis) {
            return true;
        } else {
            ButtonUtils.lastClickTime = currentTime;
            return false;
        }
    }

}
