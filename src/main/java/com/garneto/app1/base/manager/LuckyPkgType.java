/*
 * Two static labels for package kinds, each a fixed prefix joined with a shared suffix constant.
 */
package com.garneto.app1.base.manager;

import com.garneto.app1.common.api.encrypt.StringChartEncrypt;

public class LuckyPkgType {
    public static String roomTypeName = "直播间" + StringChartEncrypt.hb;
    public static String fansTypeName = "粉丝" + StringChartEncrypt.hb;

}
