/*
 * Suppresses repeated taps on the same button. One shared static timestamp and button id let
 * isFastDoubleClick return true when the same id is tapped again within 1000 ms.
 */
package com.garneto.app1.common.utils;

import com.zalmebex.sncomponent.loglib.Logan;

public class ButtonUtils {
    private static long lastClickTime;
    private static long DIFF = 1000;
    private static  long lastBtnId = -1;  // 上一个对象id

    /**
     * 是否是快速点击，默认间隔为1000ms
     *
     * @return 是否是快速双击
     */
    public static boolean isFastDoubleClick(int btnId) {
        return checkFastDoubleClick(btnId, DIFF);
    }

    private static  boolean checkFastDoubleClick(int btnId, long diff) {
        long time = System.currentTimeMillis();
        long lastTime = lastClickTime;
        long lastId = lastBtnId;
        // Example: id 5 at t=0 is accepted, and t=600 returns true without moving the timestamp.
        // t=1100 returns false, and any different id is always accepted.
        if (lastId == btnId && 0 < lastTime && time - lastTime < diff) {
            Logan.v("isFastDoubleClick","isFastDoubleClick");
            return true;
        } else {
            lastClickTime = time;
            lastBtnId = btnId;
            return false;
        }
    }

}
