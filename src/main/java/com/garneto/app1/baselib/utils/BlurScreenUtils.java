package com.garneto.app1.baselib.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the blurred copy of the screen laid over a window behind a dialog, and takes it away.
 */
public class BlurScreenUtils {

    private View blurView;

    /**
     * Takes the blurred overlay off its window, if one is shown.
     */
    public void removeBlur() {
        if (blurView != null && blurView.getParent() instanceof ViewGroup) {
            ((ViewGroup) blurView.getParent()).removeView(blurView);
        }
        blurView = null;
    }
}
