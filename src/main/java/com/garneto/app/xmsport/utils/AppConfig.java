/*
 * Copies BuildConfig values into non-final static fields and maps numeric build settings to
 * ThirdImClient IM constants. getPushRoomId uses getPushType together with the application's
 * current environment model to choose a room id.
 */
package com.garneto.app.xmsport.utils;

import com.garneto.app.BuildConfig;
import com.garneto.app1.common.baseapp.BaseApplication;
import com.garneto.app1.common.im.ThirdImClient;

public class AppConfig {
    public static boolean SCORE_SWITCH = BuildConfig.ENABLE_PUSH;//比分是否开启
    public static boolean COMMUNITY_SWITCH = BuildConfig.ENABLE_LOGGING;//社区是否开启
    public static boolean INTELLIGENCE_SWITCH = BuildConfig.ENABLE_DEV_MODE;//情报是否开启
    public static boolean INFORMATION_SWITCH = BuildConfig.ENABLE_UPDATES;//咨询是否开启
    public static boolean USER_SWITCH = BuildConfig.ENABLE_BETA;//生涯是否开启
    public static boolean LIVE_SWITCH = BuildConfig.ENABLE_CACHE ;//直播是否开启
    public static int ENV_DEVELOP =   BuildConfig.ENV_DEVELOP ;//测试1 预发布2 线上3 稳定性4
    public static boolean ENV_SWITCH = BuildConfig.ENABLE_ANALYTICS;//是否启用api切换
    public static boolean ENV_LOG = BuildConfig.ENABLE_CRASH_REPORT;//是否开启调试-包括日志打印
    public static boolean TINKER_DEVICE = BuildConfig.ENABLE_SECURE_MODE;
    /**
     * 配置值 1 极光，2 融云，3 网易，其他返回 0
     */
    public static int getPushType() {
        // For example, PUSH_TYPE 2 gives ThirdImClient.RongYunIM, and any value other than 1, 2 or
        // 3 gives 0.
        return BuildConfig.PUSH_TYPE == 1 ? ThirdImClient.JPushIM : BuildConfig.PUSH_TYPE == 2 ? ThirdImClient.RongYunIM : BuildConfig.PUSH_TYPE == 3 ? ThirdImClient.NIM : 0;
    }
    /**
     * 配置值 1 极光，2 融云，3 网易，其他返回 0
     */
    public static int getIMType() {
        // Uses the same 1/2/3 mapping as getPushType, but keyed on BuildConfig.CHANNEL_ID.
        return BuildConfig.CHANNEL_ID == 1 ? ThirdImClient.JPushIM : BuildConfig.CHANNEL_ID == 2 ? ThirdImClient.RongYunIM : BuildConfig.CHANNEL_ID == 3 ? ThirdImClient.NIM : 0;
    }

    /**
     * Each environment model from 1 to 4 has one id for NIM and one for any other push type, and
     * any other model falls back to the pair used for 4. For example, model 3 with NIM gives
     * 127320740 and otherwise 23468176. Every branch assigns a value, so the result is never null.
     */
    public static Long getPushRoomId(BaseApplication instance) {
        Long roomId;
        if (instance.getCurrentEnvModel() == 1) {//测试
            roomId =  getPushType() == ThirdImClient.NIM ? 127334114L :23099246L;
        } else if (instance.getCurrentEnvModel() == 2) {//预发布
            roomId =  getPushType() == ThirdImClient.NIM ? 127334114L :23099247L;
        }  else if (instance.getCurrentEnvModel() == 3) {//线上
            roomId =  getPushType() == ThirdImClient.NIM ? 127320740L :23468176L;
        }  else if (instance.getCurrentEnvModel() == 4) {//稳定性
            roomId =  getPushType() == ThirdImClient.NIM ? 127331261L :23468269L;
        }else {
            roomId =  getPushType() == ThirdImClient.NIM ? 127331261L :23468269L;
        }
        return roomId;
    }

}
