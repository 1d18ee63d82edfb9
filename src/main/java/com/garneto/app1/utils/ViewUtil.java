package com.garneto.app1.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * View helpers: double-tap guards and detaching a view from its parent.
 */
public class ViewUtil {

    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;
    private static int lastClickId;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * True when the same id is clicked again within interval ms; a different id always passes.
     */
    public static synchronized boolean isFastClickWithId(int id, int interval) {
        long now = System.currentTimeMillis();
        if (id == lastClickId && now - lastClickTime < interval) {
            return true;
        }
        lastClickId = id;
        lastClickTime = now;
        return false;
    }

    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
