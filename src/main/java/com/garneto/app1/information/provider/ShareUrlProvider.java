/*
 * Fetches a short share URL for a piece of content and the system share configuration through
 * RxHttp GET requests wrapped by the inherited getApi. Each request parses its response and
 * reports to the caller's callback: success goes to onSuccess, and an ErrorInfo's code and message
 * go to onFailed. The returned Disposable lets the caller cancel a request that is still running.
 */
package com.garneto.app1.information.provider;

import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.OnUICallback;
import com.garneto.app1.information.data.ShareUrlData;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import rxhttp.RxHttp;

public class ShareUrlProvider extends BaseHttpApi {

    /**
     * The type fills the first %s and infoId the second. Type "news" and infoId "42" give the base
     * plus "-news/shorturl/news/42".
     */
    private static final String shortUrlFormat = StringChartEncrypt.url_qiu + "-news/shorturl/%s/%s";
    private static final String shareConfigUrl = StringChartEncrypt.url_qiu + "-support/cms/config/find/share/system";

    /**
     * Maps the short-URL path prefix, without type or id, to a text label. A new map is built on
     * each call.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(StringChartEncrypt.url_qiu + "-news/shorturl/", "分享链接获取");
        return map;
    }

    public Disposable getShareUrl(String type, final String infoId, final OnUICallback<ShareUrlData> callback) {
        // Casting the lambda to OnError makes the error handler take an ErrorInfo rather than a
        // raw Throwable.
        return getApi(RxHttp.get(String.format(shortUrlFormat, type, infoId)))
                .asResponse(ShareUrlData.class)
                .subscribe(callback::onSuccess,
                        (OnError) (ErrorInfo info) -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    public Disposable getShareConfig(final ApiCallback<String> callback){
        // The body is parsed as a plain String and handed to the callback unchanged.
        return getApi(RxHttp.get(shareConfigUrl))
                .asResponse(String.class)
                .subscribe(callback::onSuccess,
                        (OnError) (ErrorInfo info) -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /** Used by share.ShareUiErrorHandler: passes the ErrorInfo code and message to onFailed. */
    public static void onUiCallbackError(OnUICallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /** Used by share.ShareApiErrorHandler: passes the ErrorInfo code and message to onFailed. */
    public static void onApiCallbackError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
