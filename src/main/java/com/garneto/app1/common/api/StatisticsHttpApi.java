/*
 * Sends three statistics requests through BaseHttpApi's getApi and getBaseUrl: a time report, a
 * share record and an integral look report. Results go to an ApiCallback. Successes reach
 * onSuccess, and the invoke* wrappers turn an ErrorInfo into onFailed with its code and message.
 * getApiMap lists the time and look paths with their API names; the share path is not in it.
 */
package com.garneto.app1.common.api;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.ApiCallback;

import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.Response;

public class StatisticsHttpApi extends BaseHttpApi {

    private static final String TIME_URL = StringChartEncrypt.url_qiu + "-support/app/time";
    public static final String INTEGRAL_LOOK_URL = StringChartEncrypt.url_qiu + "-news/integral/app/look";

    /**
     * 分享
     */
    private static final String SHARE_ADD_URL = StringChartEncrypt.url_qiu + "-news/share/add";


    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(TIME_URL, BaseCommonConstant.API_NAME_TIME);
        map.put(INTEGRAL_LOOK_URL, BaseCommonConstant.API_NAME_INTEGRAL_LOOK);
        return map;
    }

    /**
     * The id is sent twice: as the "time" query parameter and as the "time" form field. The whole
     * Response object is forwarded to the callback without being unwrapped.
     */
    public Disposable requestServerTime(int id, ApiCallback<Response<String>> apiCallback) {
        return getApi(RxHttp.postForm(getBaseUrl() + TIME_URL + "?time=" + id))
                .add("time", id)
                .asObject(Response.class)
                .subscribe(
                        result -> notifySuccess(apiCallback, result),
                        new ApiCallbackStatisticsTimeErrorAdapter(apiCallback)
                );
    }

    private static void notifyTimeFailed(ApiCallback apiCallback, ErrorInfo errorInfo) throws Exception {
        apiCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * The user id goes into the x-user-header JSON as {"uid": ...} and also into the path. newsId
     * is joined into the path unencoded and newsTitle percent-encoded. If the JSON cannot be built, the header is
     * sent empty.
     */
    public Disposable addShare(String newsId, String newsTitle, ApiCallback<String> apiCallback) {
        String userHeader = "";
        try {
            JSONObject object = new JSONObject();
            object.put("uid", loadUserId());
            userHeader = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // loadUserId is called again for the path, separately from the header call.
        return getApi(RxHttp.postForm(getBaseUrl() + SHARE_ADD_URL + "/" + loadUserId() + "/" + newsId + "/" + encodePathSegment(newsTitle)))
                .addHeader("x-user-header", userHeader)
                .asObject(String.class)
                .subscribe(
                        apiCallback::onSuccess,
                        new ApiCallbackStatisticsErrorAdapter(apiCallback)
                );
    }

    private static void notifyShareFailed(ApiCallback apiCallback, ErrorInfo errorInfo) throws Exception {
        apiCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * URLEncoder uses form encoding, which turns spaces into "+". A literal "+" in the input has
     * already become "%2B", so the replace only affects spaces. For example, "a b+c" becomes
     * "a%20b%2Bc". String.valueOf turns null into "null". UTF-8 is always supported, so the catch
     * only satisfies the checked exception.
     */
    private static String encodePathSegment(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * Unlike addShare, this is a GET. The ids and values are added as request parameters and
     * passed through as given, with the same x-user-header JSON.
     */
    public Disposable reportIntegralLook(String newsId, String ciphertext, String timestamp, ApiCallback<String> apiCallback) {
        String userHeader = "";
        try {
            JSONObject object = new JSONObject();
            object.put("uid", loadUserId());
            userHeader = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getApi(RxHttp.get(getBaseUrl() + INTEGRAL_LOOK_URL))
                .addHeader("x-user-header", userHeader)
                .add("newsId", newsId)
                .add("ciphertext", ciphertext)
                .add("timestamp", timestamp)
                .asObject(String.class)
                .subscribe(
                        apiCallback::onSuccess,
                        new ApiCallbackStatisticsSummaryErrorAdapter(apiCallback)
                );
    }

    private static void notifyLookFailed(ApiCallback apiCallback, ErrorInfo errorInfo) throws Exception {
        apiCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Uses a raw ApiCallback, so the Response reaches onSuccess without a generic type check.
     */
    private static void notifySuccess(ApiCallback apiCallback, Response response) throws Exception {
        apiCallback.onSuccess(response);
    }

    /**
     * Same wrapper pattern as in ResourceConfigApi: private handlers become public static methods,
     * and checked exceptions are rethrown unwrapped.
     */
    public static void invokeNotifyTimeFailed(ApiCallback apiCallback, ErrorInfo errorInfo) {
        try {
            notifyTimeFailed(apiCallback, errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void invokeNotifyShareFailed(ApiCallback apiCallback, ErrorInfo errorInfo) {
        try {
            notifyShareFailed(apiCallback, errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void invokeNotifyLookFailed(ApiCallback apiCallback, ErrorInfo errorInfo) {
        try {
            notifyLookFailed(apiCallback, errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
