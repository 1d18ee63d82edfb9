/*
 * Delegates to StatusBarUtils.getStatusBarHeight, so both classes return the same pixel height.
 */
package com.garneto.app1.common.statusbar;

import android.content.Context;

/**
 * Status bar height (see StatusBarUtils).
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }
}
