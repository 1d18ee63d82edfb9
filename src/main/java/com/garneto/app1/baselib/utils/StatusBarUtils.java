package com.garneto.app1.baselib.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Status bar helpers. INSTANCE names the same object for callers that reach the static methods
 * through it.
 */
public class StatusBarUtils {

    public static final StatusBarUtils INSTANCE = new StatusBarUtils();

    /**
     * Makes the view as tall as the status bar, as a spacer under it.
     */
    public static void setStatusBarHeight(View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = ViewUtils.getStatusBarHeight();
            view.setLayoutParams(params);
        }
    }

    /**
     * Lets the content draw under a transparent status bar, with dark icons when darkIcons is set.
     */
    public static void setStatusBarTransparent(Activity activity, boolean darkIcons) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
