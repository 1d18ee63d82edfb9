/*
 * String codes for share categories: user invite, news, community post, anchor update, short video
 * and anchor invite, numbered "0" to "5" in that order.
 */
package com.garneto.app1.information.data;

public class ShareUrlType {
    /**
     * 新用户注册、普通用户的分享
     */
    public final static String USER_INVITE = "0";
    /**
     * 新闻
     */
    public final static String INFO_NEWS = "1";
    /**
     * 社区
     */
    public final static String COMMUNITY_POST = "2";
    /**
     * 主播动态
     */
    public final static String ANCHOR_DYNAMIC = "3";
    /**
     * 微视
     */
    public final static String MICRO_VIDEO = "4";
    /**
     * 主播邀新
     */
    public final static String ANCHOR_INVITE="5";

}
