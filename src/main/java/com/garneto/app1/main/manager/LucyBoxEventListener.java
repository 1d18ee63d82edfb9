/*
 * Callbacks the box manager uses: whether boxes may be shown, open outcomes, and availability
 * changes.
 */
package com.garneto.app1.main.manager;

public interface LucyBoxEventListener {

    /**
     * 是否能够显示
     */
    boolean canShow();


    /**
     * 开宝箱结果 
     */
    void onOpenResult(boolean result, String msg);

    /**
     *
     * @param enable 通知开宝箱是否可用
     */
    void onBoxStateChanged(boolean enable);
}
