/*
 * Sets a view's layout height to the given pixel height, such as a status-bar spacer's, and does
 * nothing when the view is null or has no layout params yet.
 */
package com.garneto.app1.baselib.utils.utils.softkey;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes a spacer view to the status bar.
 */
public class StatusBarHeightUtil {

    public static void setStatusBarHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }
}
