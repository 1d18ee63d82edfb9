/*
 * Detects soft keyboard show and hide for an Activity or Dialog by watching global layout passes
 * on its content view. On each pass it compares the screen height with the bottom of the window's
 * visible frame. Only changes of the shown state are reported to the listener. Create it with
 * forActivity and set a listener. Call unregisterLayoutListener when done, since the view tree
 * observer keeps a reference to this object.
 */
package com.garneto.app1.user.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

/**
 * 键盘状态检测工具类
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * contentView and window stay null when the constructor gets null or an unsupported type; then
     * no listener is registered and onGlobalLayout returns early.
     */
    private View contentView;
    private Window window;
    /**
     * Last reported state; it starts false, so no callback fires until the keyboard is first seen
     * as shown.
     */
    private boolean keyboardShown = false;
    private KeyboardListener keyboardListener;

    // 键盘监听回调
    public interface KeyboardListener {
        // showing 是否显示键盘，height 键盘高度
        void onKeyboardChange(boolean showing, int height);
    }

    /**
     * 传实际 Activity 或 Dialog 上下文
     */
    private KeyboardChangeListener(Object dialogOrActivityContext) {
        if (null == dialogOrActivityContext) {
            return;
        }
        // Only Activity and Dialog are recognized; any other object leaves both fields null.
        if (dialogOrActivityContext instanceof Activity) {
            Activity activity = (Activity) dialogOrActivityContext;
            contentView = findActivityContent(activity);
            window = activity.getWindow();
        } else if (dialogOrActivityContext instanceof Dialog) {
            Dialog dialog = (Dialog) dialogOrActivityContext;
            contentView = findDialogContent(dialog);
            window = dialog.getWindow();
        }
        // Both are needed because onGlobalLayout reads the content height and the window's decor
        // view.
        if (null != contentView && null != window) {
            registerLayoutListener();
        }
    }

    /**
     * 注册视图观察者
     */
    private void registerLayoutListener() {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * 为 Activity 创建键盘监听器
     */
    public static KeyboardChangeListener forActivity(Activity activity) {
        return new KeyboardChangeListener(activity);
    }

    @Override
    public void onGlobalLayout() {
        if (contentView == null || window == null) {
            return;
        }

        // A zero height means the content has not been laid out yet, so no measurement is taken.
        if (contentView.getHeight() == 0) {
            return;
        }

        Rect visibleRect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(visibleRect);

        // 屏幕高度与可见区域底部之差超过 300 时视为键盘显示
        int keyboardHeight = getScreenHeight() - visibleRect.bottom;
        // For a screen 2340 px tall, a visible bottom at 1500 gives 840 and counts as shown; a
        // bottom at 2250 gives 90 and counts as hidden. The 300 threshold is in raw pixels, not
        // dp.
        boolean show = keyboardHeight > 300;

        // Fires only when the state flips, so height changes while the keyboard stays open are not
        // reported. With no listener set, keyboardShown is not updated, so the first flip after
        // setting one is still reported.
        if (null != keyboardListener && keyboardShown != show) {
            keyboardShown = show;
            keyboardListener.onKeyboardChange(keyboardShown, keyboardHeight);
        }
    }

    /**
     * 得到Activity拥有的实际的内容界面
     */
    private View findActivityContent(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * 得到Dialog拥有的界面
     */
    private View findDialogContent(Dialog dialog) {
        return dialog.findViewById(android.R.id.content);
    }

    /**
     * 获取屏幕高度
     */
    private int getScreenHeight() {
        // Display.getSize gives the usable display size, which can exclude system decorations such
        // as a navigation bar, and this affects the computed keyboard height.
        Display display = window.getWindowManager().getDefaultDisplay();
        Point screenPoint = new Point();
        display.getSize(screenPoint);
        return screenPoint.y;
    }

    /**
     * 注销视图观察者
     */
    public void unregisterLayoutListener() {
        // Does nothing when no content view was found.
        if (null != contentView)
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    /**
     * 设置键盘状态变化监听者
     */
    public void setKeyboardListener(KeyboardListener listener) {
        keyboardListener = listener;
    }
}
