package com.garneto.app1.baselib.constant;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.baseapp.AppContext;

/**
 * Settings of the video live service: its address and the key its requests are signed with (the
 * VID_LIVE_APP_KEY meta-data of the manifest).
 */
public class BaseAppConfig {

    public static final String appKey = metaData("VID_LIVE_APP_KEY");

    private static String metaData(String key) {
        Context context = AppContext.getContext();
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            Object value = data == null ? null : data.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The address that hands out a live room's play url.
     */
    public static String getLiveUrl() {
        return BaseHttpApi.getLiveBaseUrl() + "/vid/live/url";
    }
}
