/*
 * Converts dp values to pixels by delegating to ViewUtils, and cannot be instantiated.
 */
package com.garneto.app1.information.utils;

import com.garneto.app1.baselib.utils.ViewUtils;

/**
 * 屏幕相关辅助类
 */

public class SizeUtils {
    /**
     * Throws so that the class is only used through its static method.
     */
    private SizeUtils() {
        /* cannot be instantiated */
        throw new IllegalStateException("you can't instantiate me!");
    }

    /**
     * 根据dip或dp的值, 转换为px
     */
    public static float dpToPx(float dimenInDp) {
        return ViewUtils.Companion.dpToPx(dimenInDp);
    }
}
