/*
 * Static helpers used by the floating window: dp-to-pixel conversion, WindowManager lookup and the
 * system status bar height.
 */
package com.garneto.app1.window;

import android.content.Context;
import android.util.TypedValue;
import android.view.WindowManager;

import com.chad.library.adapter.base.constant.BaseCommonConstant;

public class WindowUtil {

    public static int dpToPx(Context context, float dp) {
        // The result is truncated; for example, 1 dp at density 2.75 gives 2 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Looks up the system dimension by name, type and package, and returns 0 when getIdentifier
     * finds no such resource.
     */
    public static double getStatusBarHeight(Context context) {
        double statusBarHeight = 0;
        int resourceId = context.getResources()
                .getIdentifier(BaseCommonConstant.STATUS_BAR_HEIGHT, BaseCommonConstant.RES_TYPE_DIMEN, BaseCommonConstant.RES_PACKAGE_ANDROID);
        if (resourceId > 0) {
            statusBarHeight = context.getResources()
                    .getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
}
