/*
 * Reads the display's width and height in pixels from the context's resources; both values come
 * from that context's DisplayMetrics.
 */
package com.garneto.app1.common.widget.xpopup.util;

import android.content.Context;

/**
 * Sizes popups are laid out against.
 */
public class XPopupUtils {

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
