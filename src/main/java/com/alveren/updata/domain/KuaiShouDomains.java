/*
 * Reports activation and retention through the TurboAgent SDK instead of HTTP. init must run
 * first: it configures the SDK and keeps appName and appId. reportActivate uses those fields as a
 * guard, so it does nothing when init failed or never ran. First-launch and retention state sits
 * in the preference keys shared with the other ReportDomains classes here.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.zalmebex.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

public class KuaiShouDomains implements ReportDomains {

    private static String logTag = "上传数据 数据回传  快手sdk TurboAgent ";
    /**
     * Null until init succeeds, and set back to null when init finds a required value empty.
     */
    private String appName;
    private String appId;

    @Override
    public void reportActivate(Context context, String callback, Map<String, String> paramsHead, String customJsonData) {
        // Returning here leaves every flag untouched, so once init succeeds a later call still
        // reports first launch.
        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appId)) {
            Logan.e(logTag, " 因为必传字段为空中断请求: , appId_pls='" + appId
                    + "', appName='" + appName + "'");
            return;
        }
        if (isFirstLaunch()) {
            Logan.d(logTag, " 第一次激活 ");
            // The flags are written before the SDK call, so the activation counts as done even if
            // onAppActive throws.
            AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST", false);
            AndroidSpUtils.putValue("SP_IS_OPEN_TODAY", DataUtils.formatDate(new Date()));

            TurboAgent.onAppActive();
        } else {
            String todayString = DataUtils.formatDate(new Date());
            String dateString = AndroidSpUtils.getString("SP_IS_OPEN_TODAY", "");
            Logan.d(logTag + " 已经上报激活  ");
            // Any date other than the stored first-launch date passes, not only the next calendar
            // day.
            if (!dateString.equals(todayString)) {
                boolean cacheReport = AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logan.d(logTag + " 开始上报留存 需要判断 留存有没有上报过  " + cacheReport);
                if (!cacheReport) {
                    Logan.d(logTag, " 次留上报  ");
                    TurboAgent.onNextDayStay();
                    AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST2", true);
                }
            }
        }
    }

    @Override
    public void reportOther(Context context, String callback, Map<String, String> paramsHead, String customJsonData) {
    }

    @Override
    public void reportRegister(Context context, String callback, Map<String, String> paramsHead, String customJsonData) {

    }

    @Override
    public void init(Application application, Map<String, String> initConfig) {
        //在这里进行sdk的初始化
        String channel = initConfig.get("channel");
        // appName and appId are kept for the check in reportActivate, and cleared below when the
        // SDK is not initialized; channel is needed only for the SDK config below.
        appName = initConfig.get("kuaishou_appname");
        appId = initConfig.get("kuaishou_appId_pls");
        // All three values must be non-empty; otherwise the SDK is never initialized and the
        // fields are cleared.
        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(channel)) {
            Logan.e(logTag, " 因为必传字段为空中断请求:channel=" + channel
                    + ",appName=" + appName + ",appId=" + appId);
            appName = null;
            appId = null;
        } else {
            Logan.e(logTag, " 初始化:channel=" + channel
                    + ",appName=" + appName + ",appId=" + appId);
            // The SDK is built with debug enabled, from the application context and the three
            // config values.
            TurboConfig.TurboConfigBuilder builder = TurboConfig.TurboConfigBuilder.create(application);
            TurboConfig config = builder.setAppId(appId)
                    .setAppName(appName)
                    .setAppChannel(channel)
                    .setEnableDebug(true)
                    .build();
            TurboAgent.init(config);
        }
    }

    /**
     * 是否第一次激活
     */
    protected boolean isFirstLaunch() {
        return AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }
}
