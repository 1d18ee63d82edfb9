/*
 * Two GET requests to the support service, each tagged with the channel code, version name and
 * clientType 1. fetchMenuList feeds MenuConfigHelper's load and fetchIsToast feeds
 * ChannelApkManager. Their errors go through MenuConfigApiErrorHandler or
 * MenuConfigUiErrorHandler, which call handleError or handleUiError to pass the code and message
 * to onFailed.
 */
package com.garneto.app1.config.api;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.OnUICallback;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import rxhttp.RxHttp;

public class MenuConfigApi extends BaseHttpApi {

    private static final String isToastUrl = StringChartEncrypt.url_qiu + "-support/version/get/isToast";
    private static final String menuListUrl = StringChartEncrypt.url_qiu + "-support/v2/support/menu/list";

    /**
     * Builds a new map on each call, mapping the menu list path to a label; the isToast path is
     * not included.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> urlMap = new HashMap<>();
        urlMap.put(menuListUrl, "app更新菜单选择列表");
        return urlMap;
    }

    public Disposable fetchMenuList(final ApiCallback<String> callback) {
        return getApi(RxHttp.get(menuListUrl))
                .add("channelCode", AppUtils.getChannel())
                .add("version", AppUtils.getVersionName())
                .add("clientType", 1)
                .connectTimeout(2000L)
                .readTimeout(2000L)
                .writeTimeout(2000L)
                .asResponse(String.class)
                .subscribe(callback::onSuccess, new MenuConfigApiErrorHandler(callback));
    }

    public Disposable fetchIsToast(final OnUICallback<String> callback) {
        return getApi(RxHttp.get(isToastUrl))
                .add("channelCode", AppUtils.getChannel())
                .add("version", AppUtils.getVersionName())
                .add("clientType", 1)
                .asResponse(String.class)
                .subscribe(callback::onSuccess, new MenuConfigUiErrorHandler(callback));
    }

    /**
     * Same forwarding as handleError, for the UI callback type.
     */
    public static void handleUiError(OnUICallback callback, ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    public static void handleError(ApiCallback callback, ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

}
