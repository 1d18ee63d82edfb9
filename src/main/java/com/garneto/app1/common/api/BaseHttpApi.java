/*
 * Builds and sends the app's HTTP requests through RxHttp, adding a common set of headers and
 * turning failures into callback calls. Each request method first passes its RxHttp builder
 * through getApi, which adds the login token, channel, version, uid and device id; getUpApi is a
 * lighter variant. Base addresses come from DomainCacheManager, so they follow whatever domain was
 * last saved there. Results go to LifecycleCallback or ScopeCallback owners via RxLife.asOnMain,
 * to plain ApiCallbacks on the main thread, or back as Observables from queryEntity and
 * queryEntityList; errors are wrapped in ErrorInfo and passed to onFailed(code, msg).
 */
package com.garneto.app1.common.api;

import android.text.TextUtils;

import capture.utils.SchedulersUtils;

import com.rxjava.rxlife.RxLife;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.bean.NewLableBean;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.JsonUtil;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.mission.LineServiceData;
import com.garneto.app1.mission.LineServiceData2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttp;

public class BaseHttpApi {
    /**
     * Path suffixes appended to getBaseUrl(): the first and third are prefixed with
     * StringChartEncrypt.url_qiu, while USER_E_CHAT_URL2 is a literal path.
     */
    public static final String USER_E_CHAT_URL = StringChartEncrypt.url_qiu + "-support/get/echat/url";
    public static final String USER_E_CHAT_URL2 = "/live-product/anonymous/v1/get/channel/info";
    public static final String APP_GET_PAY_SWITH_INFO = StringChartEncrypt.url_qiu + "-usercenter/get/user/recharge/open";
    /**
     * getDeviceId() returns this value when it is non-empty; otherwise it asks AppUtils on every
     * call.
     */
    private static String deviceId = "";


    /**
     * 获取androidId
     *
     * @return
     */
    private static String getAndroidId() {

        return AppUtils.getAndroidId();
    }


    public static String getAppChannelValue() {
        // "F0" is returned only if AppUtils.getChannel() throws; a null or empty result from it is
        // passed through unchanged.
        String appChannel = "F0";
        try {
            appChannel = AppUtils.getChannel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appChannel;
    }
    public static String getBaseUrl() {
        // Resolved on each call, so a domain saved later through DomainCacheManager.saveDomain
        // applies to the next request.
        DomainCacheManager cacheManager = DomainCacheManager.getInstance();
      return cacheManager.getApiUrl();
    }

    public static String getCDNDomain() {
        // Read from shared preferences, with an empty string as the default when nothing has been
        // stored.
        return SpUtil.getString("cdnDomain", "");

    }

    public static String getDeviceId() {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        return AppUtils.getDeviceId32();
    }

    public static String getH5url() {
        DomainCacheManager cacheManager = DomainCacheManager.getInstance();
        return cacheManager.getH5Url();

    }

    private static String getClientTag() {
        return "dq17";
    }

    /**
     * Builds the same headers as getApi, but as a plain Map for callers that don't use an RxHttp
     * builder; unlike getApi it also includes androidId.
     */
    public static Map<String, String> getHeadMap() {


        Map<String, String> header = new HashMap<>();

        // Token lookup checks LoginManager.getToken() first, then the token on the stored
        // UserInfo; if both are empty, a fixed Basic credential is sent instead of a Bearer token.
        String token = LoginManager.getToken();
        if (TextUtils.isEmpty(token)) {
            UserInfo baseUserInfo = LoginManager.getUserInfo();
            if (baseUserInfo != null) {
                token = baseUserInfo.getToken();
            }
        }
        if (token != null && !token.isEmpty()) {
            header.put("Authorization", "Bearer " + token);

        } else {
            header.put("Authorization", "Basic YXBwOmFwcA==");

        }

        // channel and channelApp carry the same value here.
        header.put("channel", getAppChannelValue());
        header.put("channelApp", getAppChannelValue());
        header.put("version", AppUtils.getVersionName());
        header.put("client-type", "android");
        header.put("client-tag", getClientTag());
        String uidStr = "";
        // The uid is sent as a JSON object, e.g. uid 1234 gives {"uid":1234}; a uid of 0 still
        // produces {"uid":0}.
        long uid = LoginManager.getUid2();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            uidStr = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String androidId = getAndroidId();
        // Null ids become empty strings, so the map never holds a null header value.
        androidId = TextUtils.isEmpty(androidId) ? "" : androidId;
        String deviceId = getDeviceId();
        deviceId = TextUtils.isEmpty(deviceId) ? "" : deviceId;
        header.put("androidId", androidId);
        header.put("deviceId", deviceId);
        header.put("x-user-header", uidStr);
        return header;
    }

    public static String getLiveBaseUrl() {
        DomainCacheManager cacheManager = DomainCacheManager.getInstance();
        return cacheManager.getLiveUrl();
    }

    public static String getLogUpUrl() {
        DomainCacheManager cacheManager = DomainCacheManager.getInstance();
        return cacheManager.getLogUpUrl();
    }

    public static String getOSSDomain() {

        return SpUtil.getString("ossDomain", "");

    }

    public static String getShareAnchorRoomUrl() {
        DomainCacheManager cacheManager = DomainCacheManager.getInstance();
        return cacheManager.getShareAnchorRoomUrl();
    }


    /**
     * 获取uid
     *
     * @return
     */
    public static Long getUid() {
        // A uid of 0 counts as no user and becomes null, which loadUserId checks before unboxing.
        Long uid = LoginManager.getUid2();
        return uid == 0L ? null : uid;
    }

    /**
     * Same JSON shape as the x-user-header sent by getApi, e.g. uid 42 gives {"uid":42}.
     */
    public static String getUidJson() {
        long uid = LoginManager.getUid2();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static String getUidStr() {
        Long uid = LoginManager.getUid2();
        // Gives an empty string rather than "0" when the uid is 0.
        return uid == 0L ? "" : String.valueOf(uid);
    }
    public static String getUpBaseUrl() {
        DomainCacheManager cacheManager = DomainCacheManager.getInstance();
        return cacheManager.getUpBaseUrl();
    }

    public static String getUpdateUrl() {
        DomainCacheManager cacheManager = DomainCacheManager.getInstance();
        return cacheManager.getUpdateUrl();
    }


    /**
     * 获取uid
     *
     * @return
     */
    public static String loadUserId() {

        // Falls back to AppUtils.getImei(0) when there is no positive uid; the null test comes
        // first, so uid <= 0 never unboxes null. Example: uid 0 makes getUid() return null, so
        // userId becomes the IMEI value.
        Long uid = getUid();
        String userId = String.valueOf(uid);
        if (uid == null || uid <= 0) {
            userId = AppUtils.getImei(0);
        }
        return userId;
    }


    /**
     * Replaces every {key} placeholder in a URL template, e.g. fillQuery("/user/{id}", "id", "7")
     * gives "/user/7"; if the placeholder is absent, the URL comes back unchanged.
     */
    public String fillQuery(String url, String key, String value) {
        return url.replace("{" + key + "}", value);
    }


    /**
     * Adds the common headers to the builder and returns the same builder, so it has to run before
     * asResponse or asString converts the request; the token lookup and Basic fallback match
     * getHeadMap.
     */
    public RxHttp getApi(RxHttp httpSender) {

        String token = LoginManager.getToken();
        if (TextUtils.isEmpty(token)) {
            UserInfo baseUserInfo = LoginManager.getUserInfo();
            if (baseUserInfo != null) {
                token = baseUserInfo.getToken();
            }
        }

        if (token != null && !token.isEmpty()) {
            httpSender.addHeader("Authorization", "Bearer " + token);
        } else {
            httpSender.addHeader("Authorization", "Basic YXBwOmFwcA==");
        }

        httpSender.addHeader("channel", getAppChannelValue());

        String versionName = AppUtils.getVersionName();
        httpSender.addHeader("version", versionName);
        httpSender.addHeader("client-type", "android");
        httpSender.addHeader("client-tag", getClientTag());

        String appChannel = getAppChannelValue();
        if (TextUtils.isEmpty(appChannel)) {
            appChannel = getAppChannelValue();
        }
        // channelApp uses setHeader, which replaces any value already on the builder, while the
        // other headers are added with addHeader.
        httpSender.setHeader("channelApp", appChannel);

        String uidStr = "";
        long uid = LoginManager.getUid2();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            uidStr = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        getAndroidId();


        // A missing device id is sent as an empty string; getApi sends no androidId header, while
        // getHeadMap and getUpApi do.
        String deviceId = getDeviceId();
        deviceId = TextUtils.isEmpty(deviceId) ? "" : deviceId;
        httpSender.addHeader("deviceId", deviceId);
        httpSender.addHeader("x-user-header", uidStr);
        return httpSender;
    }

    /**
     * 获取客服链接
     *
     * @param callback
     * @return
     */

    public Disposable getEchatUrl(LifecycleCallback<LineServiceData> callback) {
        // Fetches the support chat URL; RxLife.asOnMain delivers on the main thread and ties the
        // subscription to callback.getOwner().
        return this.getApi(RxHttp.get(getBaseUrl() + BaseHttpApi.USER_E_CHAT_URL))
                .asResponse(LineServiceData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(r -> callback.onSuccess(r), throwable -> dispatchEchatUrlLifecycleError(callback, new ErrorInfo(throwable)));
    }


    /**
     * Passes the ErrorInfo code and message to onFailed; the other dispatch methods below do the
     * same for their callback types.
     */
    public static void dispatchEchatUrlLifecycleError(LifecycleCallback<LineServiceData> callback, ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * 获取客服链接
     *
     * @param callback
     * @return
     */

    public Disposable getEchatUrl2(LifecycleCallback<LineServiceData2> callback) {
        // Posts a form to the channel-info path and parses the raw string itself: the object under
        // "data" becomes LineServiceData2, and if that step throws, onFailed(-1, ...) receives the
        // response's "msg" field.
        return this.getApi(RxHttp.postForm(getBaseUrl() + USER_E_CHAT_URL2))
                .asString()
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(r -> {
                    // Created before the try, so the -1 fallback applies only to a body that is
                    // valid JSON; a missing "data" object or a failed bean parse lands in the
                    // catch.
                    JSONObject jsonObject = new JSONObject(r);
                    try {
                        LineServiceData2 lineServiceData2 = JsonUtil.parseObject(jsonObject.getJSONObject("data").toString(), LineServiceData2.class);
                        callback.onSuccess(lineServiceData2);
                    } catch (Exception e) {
                        callback.onFailed(-1, jsonObject.getString("msg"));
                    }
                }, throwable -> dispatchEchatUrl2LifecycleError(callback, new ErrorInfo(throwable)));
    }


    public static void dispatchEchatUrl2LifecycleError(LifecycleCallback<LineServiceData2> callback, ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }


    /**
     * 获取新闻标签列表
     */
    public void getNewLableList(ApiCallback<List<NewLableBean>> callback) {
        // Unlike the other callback methods, this one binds to no lifecycle owner, sets no
        // schedulers and returns no Disposable.
        this.getApi(RxHttp.get(getBaseUrl() + StringChartEncrypt.url_qiu + "-news/app/new/news/newLableList"))
                .asResponseList(NewLableBean.class)
                .subscribe(r -> callback.onSuccess(r), throwable -> dispatchNewLableApiError(callback, new ErrorInfo(throwable)));
    }

    public static void dispatchNewLableApiError(ApiCallback<List<NewLableBean>> callback, ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }


    /**
     * These overloads format the value with String.valueOf, so a null Long or Integer inserts the
     * text "null".
     */
    public String fillQuery(String url, String key, Long value) {
        return url.replace("{" + key + "}", String.valueOf(value));
    }


    public String fillQuery(String url, String key, Integer value) {
        return url.replace("{" + key + "}", String.valueOf(value));
    }

    /**
     * 获取客服链接
     *
     * @param callback
     * @return
     */

    public Disposable getEchatUrl(ApiCallback<LineServiceData> callback) {
        // ApiCallback variant: there is no lifecycle owner, so the request runs on
        // SchedulersUtils.io() and switches to the main thread explicitly, and the returned
        // Disposable is the only way to cancel it.
        return this.getApi(RxHttp.get(getBaseUrl() + BaseHttpApi.USER_E_CHAT_URL))
                .asResponse(LineServiceData.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> callback.onSuccess(r), throwable -> dispatchEchatUrlApiError(callback, new ErrorInfo(throwable)));
    }


    public static void dispatchEchatUrlApiError(ApiCallback<LineServiceData> callback, ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * 获取客服链接
     *
     * @param callback
     * @return
     */

    public Disposable getEchatUrl2(ApiCallback<LineServiceData2> callback) {
        // Same parsing as the LifecycleCallback version of getEchatUrl2, with explicit io and
        // main-thread scheduling instead of RxLife.
        return this.getApi(RxHttp.postForm(getBaseUrl() + USER_E_CHAT_URL2))
                .asString()
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    JSONObject jsonObject = new JSONObject(r);
                    try {
                        LineServiceData2 lineServiceData2 = JsonUtil.parseObject(jsonObject.getJSONObject("data").toString(), LineServiceData2.class);
                                callback.onSuccess(lineServiceData2);
                    } catch (Exception e) {
                        callback.onFailed(-1, jsonObject.getString("msg"));
                    }
                }, throwable -> dispatchEchatUrl2ApiError(callback, new ErrorInfo(throwable)));
    }

    public static void dispatchEchatUrl2ApiError(ApiCallback<LineServiceData2> callback, ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Generic GET: a null param becomes an empty map, the entries are added to the request through
     * addAll, and the response is parsed into clazz with asResponse.
     */
    public <T> Disposable getRequest(String url, Map<String, ?> param, Class<T> clazz, LifecycleCallback<T> callback) {
        if (param == null) {
            param = new HashMap<>();
        }
        return this.getApi(RxHttp.get(url))
                .addAll(param)
                .asResponse(clazz)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, throwable -> dispatchRequestLifecycleError(callback, new ErrorInfo(throwable)));
    }

    /**
     * Takes a raw LifecycleCallback so that one handler serves every T.
     */
    public static void dispatchRequestLifecycleError(LifecycleCallback callback, ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Same as the LifecycleCallback overload, but bound to the owner through RxLife.asOnMain.
     */
    public <T> Disposable getRequest(String url, Map<String, String> param, Class<T> clazz, ScopeCallback<T> callback) {
        if (param == null) {
            param = new HashMap<>();
        }
        return this.getApi(RxHttp.get(url))
                .addAll(param)
                .asResponse(clazz)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, throwable -> dispatchRequestScopeError(callback, new ErrorInfo(throwable)));
    }

    public static void dispatchRequestScopeError(ScopeCallback callback, ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * List version of getRequest; asResponseList parses the payload into List<T>.
     */
    public <T> Disposable getRequestList(String url, Map<String, String> param, Class<T> clazz, ScopeCallback<List<T>> callback) {
        if (param == null) {
            param = new HashMap<>();
        }
        return this.getApi(RxHttp.get(url))
                .addAll(param)
                .asResponseList(clazz)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, throwable -> dispatchRequestListScopeError(callback, new ErrorInfo(throwable)));
    }

    public static void dispatchRequestListScopeError(ScopeCallback callback, ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Headers for upload requests: the Bearer token is added only when LoginManager.getToken() is
     * non-empty, with no UserInfo or Basic fallback; device and android ids are sent unmodified,
     * and client-tag and x-user-header are left out.
     */
    public RxHttp getUpApi(RxHttp httpSender) {

        String token = LoginManager.getToken();
        if (token != null && !token.isEmpty()) {
            httpSender.addHeader("Authorization", "Bearer " + token);
        }
        httpSender.addHeader("deviceId", getDeviceId());
        httpSender.addHeader("androidId", getAndroidId());
        httpSender.addHeader("channel", getAppChannelValue());

        String appChanel = "";
        if (TextUtils.isEmpty(appChanel)) {
            appChanel = getAppChannelValue();
        }
        httpSender.addHeader("channelApp", appChanel);

        String versionName = AppUtils.getVersionName();
        httpSender.addHeader("version", versionName);
        httpSender.addHeader("client-type", "android");
        return httpSender;
    }

    /**
     * get picks RxHttp.get or RxHttp.postJson. Both are prefixed with getBaseUrl() and go through getApi().
     * Unlike getRequest(), a null param is not replaced.
     */
    public <T> Observable<T> queryEntity(boolean get, Map<String, Object> param, String url, Class<T> tClass) {

        RxHttp httpSender;
        if (get) {
            httpSender = getApi(RxHttp.get(getBaseUrl() + url));
        } else {
            httpSender = getApi(RxHttp.postJson(getBaseUrl() + url));
        }

        // param is passed to addAll as given; the chain runs on io and is observed on the main
        // thread, and the caller subscribes and owns the Disposable.
        return httpSender.addAll(param)
                .asResponse(tClass)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * List counterpart of queryEntity, parsing the response with asResponseList.
     */
    public <T> Observable<List<T>> queryEntityList(boolean get, Map<String, Object> param, String url, Class<T> tClass) {
        RxHttp httpSender;

        if (get) {
            httpSender = getApi(RxHttp.get(getBaseUrl() + url));
        } else {
            httpSender = getApi(RxHttp.postJson(getBaseUrl() + url));
        }

        return httpSender.addAll(param)
                .asResponseList(tClass)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
