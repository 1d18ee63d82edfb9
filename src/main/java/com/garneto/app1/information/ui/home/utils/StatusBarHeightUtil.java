/*
 * Sets a view's layout height to a given pixel value and applies it with setLayoutParams. A null
 * view is ignored.
 */
package com.garneto.app1.information.ui.home.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes a placeholder view to the status bar height.
 */
public class StatusBarHeightUtil {

    public static void setHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // With no layout params yet, new ones are made at full width. Otherwise only the
            // height changes and the existing width stays.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
