/*
 * Reports the soft keyboard opening and closing by comparing the visible height of an activity's
 * window on each global layout pass. The constructor registers the layout listener at once, and
 * setListener can come later. Changes before that still update the baseline but are not reported.
 */
package com.garneto.app1.micro_video.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoardListener {
    private OnSoftKeyBoardChangeListener listener;
    private View decorView;
    /**
     * Baseline height, 0 until the first pass. Changes of 200 or less leave it as it is, so small
     * steps add up against the same baseline.
     */
    int lastHeight;

    public SoftKeyBoardListener(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                //获取当前界面可视部分
                decorView.getWindowVisibleDisplayFrame(rect);
                //获取可视区域的高度
                int screenHeight = rect.height();

                // The first pass only records the height, so a keyboard that is already open at
                // that point is never reported as shown.
                if (lastHeight == 0) {
                    lastHeight = screenHeight;
                    return;
                }
                if (lastHeight == screenHeight) {
                    return;
                }

                // Example: 1800 to 1100 reports shown with 700; 1800 to 1700 reports nothing and
                // keeps 1800.
                if (lastHeight - screenHeight > 200) {
                    if (listener != null) {
                        //高度减少超过200，视为软键盘弹出
                        listener.onKeyboardShown(lastHeight - screenHeight);  //回调
                    }
                    lastHeight = screenHeight;
                } else if (screenHeight - lastHeight > 200) {
                    /**
                     *高度增加超过200，视为软键盘收起
                     */
                    if (listener != null) {
                        listener.onKeyboardHidden(screenHeight - lastHeight);
                    }
                    lastHeight = screenHeight;
                }
            }
        });
    }

    /**
     * 设置监听
     */
    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Passing null stops reports while height tracking goes on.
     */
    public void setListener(OnSoftKeyBoardChangeListener listener) {
        setOnSoftKeyBoardChangeListener(listener);
    }

    /**
     * 软件盘弹起后所占高度
     * 软件键盘弹出回调
     * 软件键盘关闭回调
     */
    public interface OnSoftKeyBoardChangeListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }
}
