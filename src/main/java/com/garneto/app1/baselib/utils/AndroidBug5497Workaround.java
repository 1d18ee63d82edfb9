package com.garneto.app1.baselib.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * In a full-screen window the content does not shrink when the keyboard opens (Android issue
 * 5497). This resizes the activity's content to the part of the window left visible.
 */
public class AndroidBug5497Workaround {

    private final View child;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        child = content.getChildAt(0);
        if (child != null) {
            child.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
        }
    }

    private void resize() {
        Rect rect = new Rect();
        child.getWindowVisibleDisplayFrame(rect);
        int usableHeight = rect.bottom - rect.top;
        if (usableHeight == usableHeightPrevious) {
            return;
        }
        int fullHeight = child.getRootView().getHeight();
        ViewGroup.LayoutParams params = child.getLayoutParams();
        params.height = fullHeight - usableHeight > fullHeight / 4 ? usableHeight : fullHeight;
        child.requestLayout();
        usableHeightPrevious = usableHeight;
    }
}
