package com.dueeeke.videocontroller.constant;

/**
 * Stand-in for the DKPlayer fork's texts of its controls.
 */
public class PlayerConstant {

    public static final String Attention = "关注";
    public static final String Had_Attention = "已关注";
    public static final String Had_Open_DanMu = "弹幕已开启";
    public static final String Had_Open_Simple_DanMu = "已开启简洁弹幕";
    public static final String Had_Close_DanMu = "弹幕已关闭";
}
