package com.garneto.app1.baselib.utils.utils.softkey;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.garneto.app1.common.utils.SpUtil;

/**
 * The soft keyboard's height, measured while it is open and remembered for the panel that takes
 * its place when it closes.
 */
public class KeyboardUtil {

    private static final String KEY_HEIGHT = "soft_keyboard_height";
    private static final int DEFAULT_HEIGHT_DP = 250;

    /**
     * The height of the open keyboard: the part of the window it covers; the last measured height
     * when none covers it now.
     */
    public static int getKeyboardHeight(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int covered = decor.getRootView().getHeight() - visible.bottom;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && decor.getRootWindowInsets() != null) {
            covered -= decor.getRootWindowInsets().getStableInsetBottom();
        }
        if (covered > 0) {
            SpUtil.putInt(KEY_HEIGHT, covered);
            return covered;
        }
        int saved = SpUtil.getInt(KEY_HEIGHT, 0);
        return saved > 0 ? saved : (int) (DEFAULT_HEIGHT_DP * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Gives the panel the keyboard's height, so it fills the same space.
     */
    public static void updatePanelHeight(Activity activity, View panel) {
        int height = getKeyboardHeight(activity);
        ViewGroup.LayoutParams params = panel.getLayoutParams();
        if (params != null && params.height != height) {
            params.height = height;
            panel.setLayoutParams(params);
        }
    }
}
