/*
 * Resizes a root view to the part of the window left visible when the soft keyboard is up, and
 * restores its height when the keyboard goes down. On each global layout pass, the nested listener
 * records the root's height once, while heightPending is set. It then calls
 * updateLayoutForKeyboard, which changes the layout height only when the measured visible height
 * differs from the last one. The listener reaches every field through owner, so owner, rootView
 * and heightPending must be set before it is registered.
 */
package com.garneto.app1.common.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardConflictCompat {
   // 根布局
    View rootView;
    // 需要调整的布局参数
    private android.widget.FrameLayout.LayoutParams layoutParams;
    // 上一次测得的可见高度
    private int lastVisibleHeight;
    // 布局在键盘弹出前的原始高度
    int originalHeight;
    // 是否正在等待获取原始高度
    boolean heightPending;
    // 额外的偏移量
    private int extraOffset;

    private int measureVisibleHeight() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        // This is the height of the visible window frame, which shrinks by the area the keyboard
        // covers.
        return rect.bottom - rect.top;
    }

    final void updateLayoutForKeyboard() {
        int nowVisibleHeight = measureVisibleHeight();
        if (nowVisibleHeight != lastVisibleHeight) {
            if (layoutParams == null) {
                // The params are fetched once and cast to FrameLayout.LayoutParams, so the root
                // must sit in a FrameLayout or the cast throws ClassCastException.
                layoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            }
            int originHeight = rootView.getRootView().getHeight();
            int heightDifference = originHeight - nowVisibleHeight;
            // The keyboard counts as shown when it hides more than a quarter of the window. With a
            // 2000 px window and 1200 px visible, the 800 px gap beats 500, so the height becomes
            // 1200 plus extraOffset; with 1900 px visible, the 100 px gap restores originalHeight.
            if (heightDifference > (originHeight / 4)) {
                layoutParams.height = (originHeight - heightDifference) + extraOffset;
            } else {
                layoutParams.height = originalHeight;
            }
            rootView.requestLayout();
            // requestLayout triggers another global layout pass; recording the height makes that
            // pass see no change and stop.
            lastVisibleHeight = nowVisibleHeight;
        }
    }

    static class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        KeyboardConflictCompat owner;

        @Override
        public void onGlobalLayout() {
            if (owner.heightPending) {
                // 当第一次调用该方法的时候，获取根布局的原始高度
                owner.originalHeight = owner.rootView.getHeight();
                // Clearing the flag keeps later passes, taken while the keyboard is up, from
                // overwriting the height restored when it goes down.
                owner.heightPending = false;
            }
            owner.updateLayoutForKeyboard();
        }
    }
}
