package com.garneto.app.xmsport.httpapi;

import app.main.errors.MainApiErrorHandler;
import app.main.errors.MainErrorHandler;
import app.main.errors.MainHttpAltErrorHandler;
import app.main.errors.MainHttpErrorHandler;
import app.main.errors.MainHttpLogErrorHandler;
import app.main.errors.MainScopeErrorHandler;

import com.rxjava.rxlife.RxLife;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.bean.MatchTabBean;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.utils.SpUtil;

import io.reactivex.disposables.Disposable;

import rxhttp.RxHttp;

/**
 * Requests of the main screen: the start, attribution, channel and shake reports, the traffic
 * config and the match tab list. Reports without a callback only log their failures.
 */
public class MainHttpApi extends BaseHttpApi {

    private static final String TAG = "MainHttpApi";

    private static final String OPEN_APP_URL = StringChartEncrypt.url_qiu + "-support/v1/app/open/report";
    private static final String AGENT_CODE_URL = StringChartEncrypt.url_qiu + "-support/v1/app/agent/code/report";
    private static final String CHANNEL_NUM_URL = StringChartEncrypt.url_qiu + "-support/v1/app/channel/num/report";
    private static final String ACTIVATION_ACCESS_LOG_URL = StringChartEncrypt.url_qiu + "-support/v1/app/activation/access/log";
    private static final String FLOW_CONFIG_URL = StringChartEncrypt.url_qiu + "-support/v1/app/flow/config";
    private static final String MATCH_TAB_LIST_URL = StringChartEncrypt.url_qiu + "-score/match/tab/list";

    /**
     * The traffic config is kept as the raw JSON of the envelope's data.
     */
    private static final String KEY_FLOW_CONFIG = "KEY_FLOW_CONFIG";

    /**
     * Sent only once READ_PHONE_STATE is granted, so the device's imei goes with it.
     */
    public Disposable postOpenApp() {
        return getApi(RxHttp.postJson(getBaseUrl() + OPEN_APP_URL))
                .add("imei", AppUtils.getImei(0))
                .asResponse(String.class)
                .subscribe(r -> Logan.d(TAG, "postOpenApp:" + r), new MainHttpErrorHandler());
    }

    public Disposable upAgentCode(String channel) {
        return getApi(RxHttp.postJson(getBaseUrl() + AGENT_CODE_URL))
                .add("channel", channel)
                .asResponse(String.class)
                .subscribe(r -> Logan.d(TAG, "upAgentCode:" + r), new MainHttpAltErrorHandler());
    }

    /**
     * Success is remembered under SP_LAUNCH_POST_CHANNEL_SUCCESS, which stops the main screen
     * posting the install channel again on each return to the foreground.
     */
    public Disposable postChannelNum(String channelNum) {
        return getApi(RxHttp.postJson(getBaseUrl() + CHANNEL_NUM_URL))
                .add("channelNum", channelNum)
                .asResponse(String.class)
                .subscribe(r -> SpUtil.putBoolean("SP_LAUNCH_POST_CHANNEL_SUCCESS", true), new MainErrorHandler());
    }

    /**
     * type 1 reports a shake, 0 that shake detection was stopped.
     */
    public Disposable postActivationAccessLog(int type, ScopeCallback<String> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + ACTIVATION_ACCESS_LOG_URL))
                .add("type", type)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new MainScopeErrorHandler(callback));
    }

    public Disposable getFlowConfig() {
        return getApi(RxHttp.get(getBaseUrl() + FLOW_CONFIG_URL))
                .asResponse(String.class)
                .subscribe(config -> SpUtil.putString(KEY_FLOW_CONFIG, config), new MainHttpLogErrorHandler());
    }

    /**
     * The tabs are set per channel, as the pushed tab changes are.
     */
    public Disposable getMatchTabList(ApiCallback<MatchTabBean> callback) {
        return getApi(RxHttp.get(getBaseUrl() + MATCH_TAB_LIST_URL))
                .add("channelCode", AppUtils.getChannel())
                .add("clientType", 1)
                .asResponse(MatchTabBean.class)
                .subscribe(callback::onSuccess, new MainApiErrorHandler(callback));
    }

    /**
     * Entry points of the error handlers in app.main.errors: callbacks get the code and message
     * unchanged, the reports without one only log them.
     */
    public static void onApiRequestError(ApiCallback callback, ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    public static void onApiRetryRequestError(ApiCallback callback, ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    public static void onApiCallbackRequestError(ApiCallback callback, ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    public static void onScopeRequestError(ScopeCallback callback, ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    public static void onRequestError(ErrorInfo errorInfo) {
        logError("postChannelNum", errorInfo);
    }

    public static void onHttpRequestError(ErrorInfo errorInfo) {
        logError("postOpenApp", errorInfo);
    }

    public static void onHttpAltRequestError(ErrorInfo errorInfo) {
        logError("upAgentCode", errorInfo);
    }

    public static void onHttpLogRequestError(ErrorInfo errorInfo) {
        logError("getFlowConfig", errorInfo);
    }

    private static void logError(String request, ErrorInfo errorInfo) {
        Logan.d(TAG, request + " ErrorCode:" + errorInfo.getErrorCode() + ", ErrorMsg:" + errorInfo.getErrorMsg());
    }
}
