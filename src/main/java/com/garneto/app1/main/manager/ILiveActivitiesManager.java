package com.garneto.app1.main.manager;

/**
 * 活动相关接口
 */
public interface ILiveActivitiesManager {

    /**
     * 直接展示
     */
    void show();

    /**
     * 是否需要隐藏弹框
     * @param dismiss
     */
    void dismissIf(boolean dismiss);

    /**
     * 是否需要刷新数据，或者弹出
     * @param isNeed
     */
    void refreshIf(boolean isNeed);

    /**
     * 页面销毁，在对应的页面需要调用onDestroy()
     */
    void onDestroy();
}
