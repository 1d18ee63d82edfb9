/*
 * Sends chat-message content checks and IM credential requests through RxHttp and passes each
 * result back to a caller's callback. Each request method picks an endpoint path, adds its fields,
 * parses the body with asResponse, and subscribes with a success lambda plus an OnError handler
 * object from this package. Those handlers call the public static forward*Failed methods, which
 * pass the ErrorInfo code and message to the callback's onFailed. Whether LoginManager returns a
 * user decides which content-check endpoint is used. getApiMap maps some of the endpoint paths to
 * readable labels.
 */
package com.garneto.app1.common.im;

import com.rxjava.rxlife.RxLife;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.OnUICallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.im.entity.MsgCheckResult;
import com.garneto.app1.common.manager.LoginManager;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import rxhttp.RxHttp;

public class ImHttpApi extends BaseHttpApi {

    // 聊天室敏感词检测(已登录)
    private static final String commonFilterUrl = StringChartEncrypt.url_qiu + "-news/app/chat/commonFilter";
    // 聊天室敏感词检测(未登录)
    private static final String visitorCommonFilterUrl = StringChartEncrypt.url_qiu + "-news/app/chat/visitor/commonFilter";

    // 聊天室敏感词检测(已登录)
    public static void forwardFilterFailed(OnUICallback callback, ErrorInfo errorInfo) {
        // Public because UiFilterErrorHandler, a separate class, calls it on request failure; the
        // private notifyFilterFailed it delegates to cannot be reached from there.
        notifyFilterFailed(callback, errorInfo);
    }

    // 聊天室敏感词检测(已登录)
    private static void notifyFilterFailed(OnUICallback callback, ErrorInfo errorInfo) {
        // The ErrorInfo is reduced to its code and message; a null callback here throws
        // NullPointerException inside the error path.
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    // 聊天室敏感词检测(未登录)
    public static void forwardVisitorFilterFailed(OnUICallback callback, ErrorInfo errorInfo) {
        notifyVisitorFilterFailed(callback, errorInfo);
    }

    // 聊天室敏感词检测(未登录)
    private static void notifyVisitorFilterFailed(OnUICallback callback, ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    // 检查消息敏感词
    @Deprecated
    public void checkMsgContent(String msg, OnUICallback<String> onUICallback, String enumItem) {
        // Only a non-null user picks the logged-in endpoint, which is sent as a JSON POST carrying
        // the user id; otherwise the visitor endpoint is used.
        UserInfo userInfos = LoginManager.getUserInfo();
        if (userInfos != null) {
            String uid = userInfos.getUid().toString();
            // No lifecycle binding is applied and the returned Disposable is not kept, so the
            // response is delivered on whatever thread RxHttp uses.
            getApi(RxHttp.postJson(getBaseUrl() + commonFilterUrl))
                    .add("content", msg)
                    .add("userId", uid)
                    .add("enumItem", enumItem)
                    .asResponse(String.class)
                    .subscribe(s -> notifySuccessString(onUICallback, s), new UiFilterErrorHandler(onUICallback));
        } else {
            // The visitor check is a GET with content and enumItem as query parameters and no
            // userId.
            getApi(RxHttp.get(getBaseUrl() + visitorCommonFilterUrl))
                    .add("content", msg)
                    .add("enumItem", enumItem)
                    .asResponse(String.class)
                    .subscribe(s -> notifyVisitorSuccessString(onUICallback, s), new UiVisitorFilterErrorHandler(onUICallback));
        }
    }

    // 检查消息
    public void checkMsgContentScoped(String msg, int length, ScopeCallback<MsgCheckResult> onUICallback, String enumItem) {
        // A user object whose uid is null is treated like a visitor here, so the logged-in branch
        // always has a usable id.
        UserInfo userInfo = LoginManager.getUserInfo();
        // 已登录 未登录
        if (userInfo != null && userInfo.getUid() != null) {
            // String concatenation turns the non-null uid into text, e.g. a uid of 1024 becomes
            // "1024".
            String uid = userInfo.getUid() + "";
            // Besides the fields sent by checkMsgContent, this adds length, and RxLife.asOnMain
            // binds the request to the callback owner's lifecycle and delivers results on the main
            // thread.
            getApi(RxHttp.postJson(getBaseUrl() + commonFilterUrl))
                    .add("content", msg)
                    .add("length", length)
                    .add("userId", uid)
                    .add("enumItem", enumItem)
                    .asResponse(MsgCheckResult.class)
                    .as(RxLife.asOnMain(onUICallback.getOwner()))
                    .subscribe(s -> notifyScopeResult(onUICallback, s), new ScopeFilterErrorHandler(onUICallback));
        } else {
            // 未登录
            getApi(RxHttp.get(getBaseUrl() + visitorCommonFilterUrl))
                    .add("content", msg)
                    .add("length", length)
                    .add("enumItem", enumItem)
                    .asResponse(MsgCheckResult.class)
                    .as(RxLife.asOnMain(onUICallback.getOwner()))
                    .subscribe(s -> notifyVisitorScopeResult(onUICallback, s), new ScopeVisitorFilterErrorHandler(onUICallback));
        }
    }

    // 聊天室敏感词检测(已登录)
    private static void notifyScopeResult(ScopeCallback ScopeCallback, MsgCheckResult s) {
        // Hands the parsed MsgCheckResult to the callback unchanged; only the logged-in
        // subscription in checkMsgContentScoped calls it.
        ScopeCallback.onSuccess(s);
    }

    // 聊天室敏感词检测(已登录)
    public static void forwardScopeFailed(ScopeCallback ScopeCallback, ErrorInfo errorInfo) {
        // Public entry used by ScopeFilterErrorHandler to report a failed logged-in scoped check.
        notifyScopeFailed(ScopeCallback, errorInfo);
    }

    // 聊天室敏感词检测(已登录)
    private static void notifyScopeFailed(ScopeCallback ScopeCallback, ErrorInfo errorInfo) {
        ScopeCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    // 聊天室敏感词检测(未登录)
    private static void notifyVisitorScopeResult(ScopeCallback ScopeCallback, MsgCheckResult s) {
        // Same body as notifyScopeResult; only the visitor subscription in checkMsgContentScoped
        // calls it.
        ScopeCallback.onSuccess(s);
    }

    // 聊天室敏感词检测(未登录)
    private static void notifyVisitorScopeFailed(ScopeCallback ScopeCallback, ErrorInfo errorInfo) {
        ScopeCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    // 聊天室敏感词检测(未登录)
    public static void forwardVisitorScopeFailed(ScopeCallback ScopeCallback, ErrorInfo errorInfo) {
        // Public entry used by ScopeVisitorFilterErrorHandler to report a failed visitor scoped
        // check.
        notifyVisitorScopeFailed(ScopeCallback, errorInfo);
    }

    /**
     * Passes the raw String body from the logged-in branch of checkMsgContent to the callback.
     */
    private static void notifySuccessString(OnUICallback onUICallback, String s) {
        onUICallback.onSuccess(s);
    }

    private static void notifyVisitorSuccessString(OnUICallback onUICallback, String s) {
        onUICallback.onSuccess(s);
    }

    /**
     * Built from StringChartEncrypt.qq rather than the url_qiu prefix used by the other paths.
     */
    private static final String getAllRoomIdUrl = StringChartEncrypt.qq + "-support/rong/getAllRoomId"; // 获取所有融云聊天室ID

    private static final String rongCloudTokenUrl = StringChartEncrypt.url_qiu + "-usercenter/getRongCloud/token"; // 获取融云Token
    private static final String registerJgUrl = StringChartEncrypt.url_qiu + "-usercenter/registerJg"; // 获取Token
    private static final String nimAccidUrl = StringChartEncrypt.url_qiu + "-usercenter/getNim/accid"; // 获取云信Token
    private static final String jpushRegistrationUrl = StringChartEncrypt.url_qiu + "-score/jpush/registration"; // 上报极光推送唯一ID

    private static void notifyAccidSuccess(OnUICallback onUICallback, String s) {
        onUICallback.onSuccess(s);
    }

    /**
     * Public so UiNimAccidErrorHandler can report a failed fetchNimAccid request.
     */
    public static void forwardAccidFailed(OnUICallback onUICallback, ErrorInfo errorInfo) {
        notifyAccidFailed(onUICallback, errorInfo);
    }

    private static void notifyAccidFailed(OnUICallback onUICallback, ErrorInfo errorInfo) {
        onUICallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }


    private static void notifyTokenSuccess(OnUICallback onUICallback, String s) {
        onUICallback.onSuccess(s);
    }

    /**
     * Public so UiTokenErrorHandler can report a failed fetchRongToken request.
     */
    public static void forwardTokenFailed(OnUICallback onUICallback, ErrorInfo errorInfo) {
        notifyTokenFailed(onUICallback, errorInfo);
    }

    private static void notifyTokenFailed(OnUICallback onUICallback, ErrorInfo errorInfo) {
        onUICallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * 获取融云Token
     *
     * @param userId      userId
     * @param isLogin     isLogin
     * @param onUICallback onUICallback
     */
    public Disposable fetchRongToken(String userId, int isLogin, OnUICallback<String> onUICallback) {
        // Form POST with userId, isLogin and a fixed source of "android"; the returned Disposable
        // lets the caller cancel the request, and errors go through UiTokenErrorHandler to
        // forwardTokenFailed.
        return getApi(RxHttp.postForm(getBaseUrl() + rongCloudTokenUrl))
                .add("userId", userId)
                .add("isLogin", isLogin)
                .add("source", "android")
                .asResponse(String.class)
                .subscribe(s -> notifyTokenSuccess(onUICallback, s), new UiTokenErrorHandler(onUICallback));
    }

    /**
     * 获取云信Accid
     *
     * @param deviceId    deviceId
     * @param isLogin     isLogin
     * @param onUICallback onUICallback
     */
    public Disposable fetchNimAccid(String deviceId, int isLogin, OnUICallback<String> onUICallback) {
        // Same shape as fetchRongToken but keyed by deviceId and sent to nimAccidUrl; errors go
        // through UiNimAccidErrorHandler to forwardAccidFailed.
        return getApi(RxHttp.postForm(getBaseUrl() + nimAccidUrl))
                .add("deviceId", deviceId)
                .add("isLogin", isLogin)
                .add("source", "android")
                .asResponse(String.class)
                .subscribe(s -> notifyAccidSuccess(onUICallback, s), new UiNimAccidErrorHandler(onUICallback));
    }

    /**
     * Builds a new map on each call, keyed by endpoint path without getBaseUrl(); it holds eight
     * entries and leaves out the visitor filter, room-id and ban, mute and notify paths.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(rongCloudTokenUrl, "获取融云Token");
        map.put(registerJgUrl, "获取Token");
        map.put(nimAccidUrl, "获取云信Token");
        map.put(commonFilterUrl, "聊天室敏感词检测");
        // inspectionUrl, userAuthUrl and sendMessageUrl are declared further down; this works
        // because the method can only run once class initialization has set every static field.
        map.put(inspectionUrl, "检查敏感词");

        map.put(jpushRegistrationUrl, "上报推送ID");
        map.put(userAuthUrl, "mqtt用户授权");
        map.put(sendMessageUrl, "mqtt发送消息");
        return map;
    }

    // 聊天室敏感词检查
    private static final String inspectionUrl = StringChartEncrypt.url_qiu + "-news/app/chat/inspection";

    //mqtt用户授权地址
    private static final String userAuthUrl = StringChartEncrypt.url_qiu + "-support/im/message/userAuth";

    //发送数据地址
    private static final String sendMessageUrl = StringChartEncrypt.url_qiu + "-support/im/message/sendMessage";

    //永久不发言接口地址
    private static final String globalBannedUrl = StringChartEncrypt.url_qiu + "-support/im/message/globalBanned";

    //移除永久不发言接口地址
    private static final String globalUnBannedUrl = StringChartEncrypt.url_qiu + "-support/im/message/globalUnBanned";

    //全局禁言接口地址
    private static final String globalMutedUrl = StringChartEncrypt.url_qiu + "-support/im/message/globalMuted";

    //移除全局禁言接口地址
    private static final String globalUnMutedUrl = StringChartEncrypt.url_qiu + "-support/im/message/globalUnMuted";

    //全局通知接口地址
    private static final String globalNotifyUrl = StringChartEncrypt.url_qiu + "-support/im/message/globalNotify";

    //房间通知接口地址
    private static final String roomNotifyUrl = StringChartEncrypt.url_qiu + "-support/im/message/roomNotify";

    //房间永久不发言接口地址
    private static final String roomBannedUrl = StringChartEncrypt.url_qiu + "-support/im/message/roomBanned";

    //移除房间永久禁言用户接口地址
    private static final String roomUnBannedUrl = StringChartEncrypt.url_qiu + "-support/im/message/roomUnBanned";

    //房间禁言接口地址
    private static final String roomMutedUrl = StringChartEncrypt.url_qiu + "-support/im/message/roomMuted";

    //移除房间禁言接口地址
    private static final String roomUnMutedUrl = StringChartEncrypt.url_qiu + "-support/im/message/roomUnMuted";
}
