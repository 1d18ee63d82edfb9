/*
 * Filters rapid clicks: onClick forwards to onMultiClick only when at least 500 ms have passed
 * since the last forwarded click.
 */
package com.garneto.app1.common.utils;

import android.view.View;

/**
 * 防止连续点击过滤器
 *
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    //两次点击按钮之间的点击间隔不能少于500毫秒
    private static final int MIN_CLICK_DELAY_TIME = 500;
    //最后一次点击event的时间
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // lastClickTime is static, so every listener shares the window, and a tap on one view also
        // blocks taps on others. Clicks at 1000 and 1300 ms forward only the first; a click at
        // 1500 passes.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    /**
     * 过滤连续点击后的点击回调
     */
    public abstract void onMultiClick(View v);
}
