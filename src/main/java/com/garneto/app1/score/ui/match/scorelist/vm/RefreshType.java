package com.garneto.app1.score.ui.match.scorelist.vm;

/**
 * 刷新类型，根据类型来显示不同的loading效果
 */

public enum RefreshType {
    LOADING,/*默认 全屏的加载*/
    FILTER_LOADING, /*点击筛选的加载*/
    PULL_LOADING, /*下拉刷新*/
    NO_LOADING, /*后台无感知静默刷新的背景，不要任何动画*/
    TIMER_LOADING, /*定时器刷新*/
    CACHE,/*缓存*/
    TAB_LOADING /*点击tab*/

}
