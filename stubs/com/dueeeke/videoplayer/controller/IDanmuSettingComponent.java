package com.dueeeke.videoplayer.controller;

/**
 * Stand-in for the DKPlayer fork's danmaku-settings component: a control component that the
 * controller also tells when the danmaku settings open or close and when the danmaku mode changes.
 */
public interface IDanmuSettingComponent {

    void showSetting(boolean show);

    /** 0 danmaku on (two lines), 1 danmaku on (no line limit), 2 danmaku off. */
    void onDanmuStateChange(int state);
}
