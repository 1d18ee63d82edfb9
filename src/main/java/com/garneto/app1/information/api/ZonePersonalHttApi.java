/*
 * Loads a user's profile data from two GET endpoints. Each request passes the user id as the
 * userId query parameter and parses the response into PersonalInfo. Results reach
 * callback.onSuccess through RxLife.asOnMain, tied to callback.getOwner(). Failures go to a
 * personal-package error object that wraps the same callback, and that object relies on one of the
 * two static helpers below to report to onFailed.
 */
package com.garneto.app1.information.api;

import com.rxjava.rxlife.RxLife;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.information.data.PersonalInfo;

import personal.LifecycleErrorHandler;
import personal.LifecycleErrorReporter;
import rxhttp.RxHttp;

/**
 * 当前用户的个人空间资料：作者资料（含社区管理员标志）与主播资料（是否主播）。
 */
public class ZonePersonalHttApi extends BaseHttpApi {
    /**
     * Both URLs are built once at class load from StringChartEncrypt.url_qiu plus a fixed path, so
     * a change to that base needs a restart to take effect.
     */
    private static final String personalInfoUrl = StringChartEncrypt.url_qiu + "-news/app/author/info";
    private static final String anchorInfoUrl = StringChartEncrypt.url_qiu + "-news/app/author/anchor/info";

    public void getPersonalInfo(String userId, LifecycleCallback<PersonalInfo> callback) {
        // The request goes through BaseHttpApi.getApi before the userId parameter is added. Errors
        // go to a LifecycleErrorHandler holding the callback.
        getApi(RxHttp.get(personalInfoUrl))
                .add("userId", userId)
                .asResponse(PersonalInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new LifecycleErrorHandler(callback));
    }

    public void getAnchorInfo(String userId, LifecycleCallback<PersonalInfo> callback) {
        // Same request shape as getPersonalInfo, but errors go to a LifecycleErrorReporter
        // instead.
        getApi(RxHttp.get(anchorInfoUrl))
                .add("userId", userId)
                .asResponse(PersonalInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new LifecycleErrorReporter(callback));
    }

    /** Used by personal.LifecycleErrorHandler: forwards the ErrorInfo code and message. **/
    public static void handleLifecycleError(LifecycleCallback callback, ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /** Used by personal.LifecycleErrorReporter: forwards the ErrorInfo code and message. **/
    public static void reportLifecycleError(LifecycleCallback callback, ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }
}
