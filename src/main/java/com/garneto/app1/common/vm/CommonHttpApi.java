/*
 * Sends a user-authorization request and a payment request with RxHttp and reports their outcomes
 * to an ApiCallback. fetchUserAuth sends a GET carrying the device ID, parses the body into
 * UserAuth on a background scheduler, and calls the callback on the Android main thread.
 * submitPayment returns its Disposable so the caller can cancel it. Failures go to error-handler
 * objects built around the callback, and public static helpers unwrap an ErrorInfo into the
 * callback's onFailed(code, message).
 */
package com.garneto.app1.common.vm;

import capture.utils.SchedulersUtils;

import com.garneto.app1.baselib.constant.CommonHttpConstant;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.data.bean.UserAuth;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import rxhttp.RxHttp;
import rxhttp.wrapper.parse.ResponseParser;

public class CommonHttpApi extends BaseHttpApi {

    /**
     * 根据设备ID获取用户授权信息
     */
    public static void fetchUserAuth(String deviceId, ApiCallback<UserAuth> callback) {
        // The subscription is not returned, so the caller cannot dispose this request; observeOn
        // is why onSuccess runs on the main thread.
        RxHttp.get(getBaseUrl() + "/api/improxy/connection")
                .add("deviceId", deviceId)
                .asParser(new ResponseParser<UserAuth>() {
                })
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(auth -> notifyAuthSuccess(callback, auth), new ApiCallbackQErrorHandler(callback));
    }

    private static void notifyAuthSuccess(ApiCallback callback, UserAuth auth) {
        callback.onSuccess(auth);
    }

    /**
     * Unwraps the ErrorInfo into the code and message pair that ApiCallback.onFailed takes.
     */
    public static void notifyAuthFailed(ApiCallback callback, ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void notifyBooleanSuccess(ApiCallback callback, Boolean result) {
        callback.onSuccess(result);
    }

    public static void notifyBooleanFailed(ApiCallback callback, ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Submits the dmType and the price; the price is sent multiplied by 100.
     */
    public Disposable submitPayment(int i, int i2, ApiCallback<Boolean> callback) {
        // Example: i2 = 5 sends price=500. This method sets no subscribeOn or observeOn, unlike
        // fetchUserAuth, and the callback receives the parsed Boolean as it is.
        return getApi(RxHttp.get(getBaseUrl() + CommonHttpConstant.SUBMIT_PAYMENT))
                .add("dmType", i)
                .add("price", i2 * 100)
                .asResponse(Boolean.class)
                .subscribe(aBoolean -> notifyBooleanSuccess(callback, aBoolean), new ApiCallbackTErrorHandler(callback));
    }

    /**
     * Public static entry points that only forward to the notify helpers, so code outside this
     * class can report a failure through the same path.
     */
    public static void invokeAuthFailed(ApiCallback callback, ErrorInfo errorInfo) {
        notifyAuthFailed(callback, errorInfo);
    }

    public static void invokeBooleanFailed(ApiCallback callback, ErrorInfo errorInfo) {
        notifyBooleanFailed(callback, errorInfo);
    }
}
