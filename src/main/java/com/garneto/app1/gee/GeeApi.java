/*
 * Sends captcha results to the passport service for checking. validateCheckV4 posts the serialized
 * object as JSON and binds the request to the callback's lifecycle owner on the main thread.
 * Success goes to callback.onSuccess, and errors go through GeeErrorConsumer to reportError.
 */
package com.garneto.app1.gee;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.LifecycleCallback;

import io.reactivex.disposables.Disposable;

import rxhttp.RxHttp;

public class GeeApi extends BaseHttpApi {
    private static final String validateUrl = StringChartEncrypt.url_qiu + "-passport/app/v2/validate/gee";
    private static final String validateCheckUrl = StringChartEncrypt.url_qiu + "-passport/app/v2/validate/gee/check";
    private static final String validateCheckV4Url = StringChartEncrypt.url_qiu + "-passport/app/v4/validate/gee/check";

    public Disposable validateCheckV4(GeeValidateCheckV4 geeValidate, LifecycleCallback<String> callback) {
        // Returns the Disposable so a caller can cancel; the RxLife binding also ends the
        // subscription with the owner's lifecycle.
        return getApi(RxHttp.postJson(getBaseUrl() + validateCheckV4Url))
                .setJsonParams(new Gson().toJson(geeValidate))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new GeeErrorConsumer(callback));
    }

    public static void reportError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
