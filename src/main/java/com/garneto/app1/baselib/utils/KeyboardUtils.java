package com.garneto.app1.baselib.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Keyboard state seen from an activity's window.
 */
public class KeyboardUtils {

    /**
     * True when more than a fifth of the window is covered at its bottom, as by a soft keyboard.
     */
    public static boolean isSoftInputVisible(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int height = decor.getRootView().getHeight();
        return height > 0 && height - visible.bottom > height / 5;
    }
}
