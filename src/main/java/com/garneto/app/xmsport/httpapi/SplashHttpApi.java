package com.garneto.app.xmsport.httpapi;

import app.main.errors.SplashErrorHandler;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.SpUtil;

import io.reactivex.disposables.Disposable;

import rxhttp.RxHttp;

/**
 * The permission switch fetched at start: whether this channel and version may ask for the
 * device permissions. The answer is kept in preferences, so the main screen reads it offline.
 */
public class SplashHttpApi extends BaseHttpApi {

    private static final String PERMISSION_SWITCH_URL = StringChartEncrypt.url_qiu + "-support/v1/app/permission/switch";
    private static final String KEY_PERMISSION_SWITCH = "KEY_PERMISSION_SWITCH";

    /**
     * Cleared once the user has answered the permission dialog.
     */
    private static boolean needPermissionDialog = true;

    public Disposable getPermissionSwitch() {
        return getApi(RxHttp.get(getBaseUrl() + PERMISSION_SWITCH_URL))
                .add("channelCode", AppUtils.getChannel())
                .add("version", AppUtils.getVersionName())
                .asResponse(Boolean.class)
                .subscribe(open -> SpUtil.putBoolean(KEY_PERMISSION_SWITCH, open), new SplashErrorHandler());
    }

    /**
     * False until a fetch has answered true; a failed fetch keeps the last answer.
     */
    public static boolean getPermissionSwitchCache() {
        return SpUtil.getBoolean(KEY_PERMISSION_SWITCH, false);
    }

    public static void setNeedPermissionDialog(boolean need) {
        needPermissionDialog = need;
    }

    public static void onSplashRequestError(ErrorInfo errorInfo) {
        Logan.d("SplashHttpApi", "getPermissionSwitch ErrorCode:" + errorInfo.getErrorCode() + ", ErrorMsg:" + errorInfo.getErrorMsg());
    }
}
