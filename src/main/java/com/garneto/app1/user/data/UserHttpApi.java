/*
 * Builds each request on an RxHttp builder wrapped by getApi, sends form, JSON or query
 * parameters, and parses the server envelope into a typed result, a list, a page or raw text.
 * Three private deliver overloads then pick threading and lifecycle binding from the callback
 * type, and most calls hand back the Disposable so the caller can cancel. Failures go through an
 * OnError object built per call, or for ScopeCallback straight to onFailed, while the two report
 * calls only log. Route strings are fixed at class load by joining the StringChartEncrypt.url_qiu
 * prefix with service and path segments, and the class declares no instance fields of its own.
 */
package com.garneto.app1.user.data;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import capture.utils.SchedulersUtils;

import com.google.gson.JsonObject;
import com.rxjava.rxlife.RxLife;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.base.user.bean.AttentionResult;
import com.garneto.app1.baselib.data.ConfigData;
import com.garneto.app1.baselib.data.UserAnchor;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.UserWealth;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.data.bean.ResponseListBean;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.config.api.CommonApi;
import com.garneto.app1.information.data.LoginParams;
import com.garneto.app1.information.data.PersonalInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.parse.ResponseParser;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * User centre requests: sign-in and registration, profile, messages, follows, wallet, recharge,
 * withdraw and invite. ApiCallback requests deliver on the main thread, LifecycleCallback and
 * ScopeCallback ones follow their owner; every failure ends in the callback's onFailed with the
 * envelope's code and msg.
 */
@SuppressLint("CheckResult")
public class UserHttpApi extends BaseHttpApi {

    /**
     * Log tag for the Logan lines written by postChannelNum, upAgentCode and notifyError.
     */
    private static final String TAG = "UserHttpApi";

    /**
     * Service bases; each route below is one of these plus a path, e.g. LOGIN_PASSWORD_URL is
     * url_qiu + "-passport/app" + "/v2/login/password", so changing a base moves every route built
     * on it.
     */
    private static final String PASSPORT = StringChartEncrypt.url_qiu + "-passport/app";
    private static final String USERCENTER = StringChartEncrypt.url_qiu + "-usercenter";
    private static final String WALLET = StringChartEncrypt.url_qiu + "-integral/cash/wallet";

    /**
     * Passport routes; SET_PASSWORD_TK_URL and its v2 twin are separate paths, chosen by which
     * getter the caller uses.
     */
    private static final String LOGIN_PASSWORD_URL = PASSPORT + "/v2/login/password";
    private static final String LOGIN_CODE_URL = PASSPORT + "/v2/login/code";
    private static final String LOGOUT_URL = PASSPORT + "/logout";
    private static final String REGISTER_CHECK_URL = PASSPORT + "/register/check";
    private static final String REGISTER_URL = PASSPORT + "/register";
    private static final String FIND_PASSWORD_CHECK_URL = PASSPORT + "/password/find/check";
    private static final String FIND_PASSWORD_URL = PASSPORT + "/password/find";
    private static final String SET_PASSWORD_TK_URL = PASSPORT + "/password/set/tk";
    private static final String SET_PASSWORD_TK_V2_URL = PASSPORT + "/v2/password/set/tk";
    private static final String SET_PASSWORD_URL = PASSPORT + "/password/set";
    private static final String THIRD_CHECK_URL = PASSPORT + "/third/check";
    private static final String THIRD_BIND_URL = PASSPORT + "/third/bind";
    private static final String UNREGISTER_URL = PASSPORT + "/unregister";
    /**
     * The SMS route is built on url_qiu directly, outside PASSPORT.
     */
    private static final String SMS_SEND_CODE = StringChartEncrypt.url_qiu + "-sms/sms/send/code";

    /**
     * The {userId} segment is a template slot: userInfoRequest hands this template, the key
     * "userId" and the uid to fillQuery instead of adding a query parameter.
     */
    private static final String USER_INFO_URL = USERCENTER + "/v1/user/info/{userId}";
    private static final String USER_UPDATE_URL = USERCENTER + "/v1/user/update";
    private static final String USER_MOBILE_UPDATE_URL = USERCENTER + "/v1/user/mobile/update";
    private static final String USER_NICKNAME_STATUS_URL = USERCENTER + "/v1/user/nickname/status";
    private static final String USER_HEAD_LIST_URL = USERCENTER + "/v1/user/head/list";
    private static final String USER_ADDRESS_URL = USERCENTER + "/v1/user/address";
    private static final String USER_ANCHOR_URL = USERCENTER + "/v1/user/anchor";
    private static final String USER_WEALTH_URL = USERCENTER + "/v1/user/wealth";
    private static final String USER_AMOUNT_URL = USERCENTER + "/v1/user/amount";
    private static final String USER_FREEZE_URL = USERCENTER + "/v1/user/freeze";
    private static final String USER_HOMEPAGE_URL = USERCENTER + "/v1/user/homepage";
    private static final String USER_IDENTITY_URL = USERCENTER + "/v1/user/identity";
    private static final String USER_ATTENTION_LIST_URL = USERCENTER + "/v1/user/attention/list";
    private static final String USER_FANS_LIST_URL = USERCENTER + "/v1/user/fans/list";
    private static final String USER_FOLLOW_LIST_URL = USERCENTER + "/v1/user/follow/list";
    /**
     * Channel and agent reports go to the support service and are sent by postChannelNum and
     * upAgentCode without a caller callback.
     */
    private static final String USER_CHANNEL_URL = StringChartEncrypt.url_qiu + "-support/v1/app/channel/num/report";
    private static final String AGENT_CODE_URL = StringChartEncrypt.url_qiu + "-support/v1/app/agent/code/report";
    private static final String ANCHOR_NOTICE_URL = USERCENTER + "/v1/anchor/notice/update";
    /**
     * These two paths carry no url_qiu prefix and are passed to RxHttp as they stand.
     */
    private static final String LIVE_DETAIL_V2_URL = "/live-product/anonymous/v2/live/detail";
    private static final String ANCHOR_DETAIL_LIST_URL = "/live-product/anonymous/v1/anchor/detail/list";
    private static final String CONFIG_LIST_URL = StringChartEncrypt.url_qiu + "-support/config/list";
    /**
     * %s is the author id, put in by String.format: authorId "42" gives .../attention/42 and
     * .../attention/42/cancel.
     */
    private static final String ATTENTION_URL = StringChartEncrypt.url_qiu + "-news/app/post/attention/%s";
    private static final String ATTENTION_CANCEL_URL = StringChartEncrypt.url_qiu + "-news/app/post/attention/%s/cancel";

    /**
     * Message routes under USERCENTER; the like, at and comment routes below sit on the news
     * service instead.
     */
    private static final String MESSAGE_UNREAD_COUNT_URL = USERCENTER + "/v1/message/unread/count";
    private static final String MESSAGE_READ_ALL_URL = USERCENTER + "/v1/message/read/all";
    private static final String MESSAGE_READ_URL = USERCENTER + "/v1/message/read";
    private static final String MESSAGE_DELETE_URL = USERCENTER + "/v1/message/delete";
    private static final String MESSAGE_TYPE_LIST_URL = USERCENTER + "/v1/message/type/list";
    private static final String MESSAGE_LIST_URL = USERCENTER + "/v1/message/list";
    private static final String MESSAGE_SYSTEM_LIST_URL = USERCENTER + "/v1/message/system/list";
    private static final String MESSAGE_SYSTEM_PAGE_URL = USERCENTER + "/v1/message/system/page";
    private static final String LIKE_ME_URL = StringChartEncrypt.url_qiu + "-news/app/message/like/me";
    private static final String AT_ME_URL = StringChartEncrypt.url_qiu + "-news/app/message/at/me";
    private static final String COMMENT_ME_URL = StringChartEncrypt.url_qiu + "-news/app/message/comment/me";
    /**
     * Feedback routes: the catalog feeds the form's type choices, save takes a SendReportBean as
     * JSON, and the problem list feeds the help page.
     */
    private static final String REPORT_CATALOG_URL = StringChartEncrypt.url_qiu + "-support/feedback/catalog/list";
    private static final String REPORT_SAVE_URL = StringChartEncrypt.url_qiu + "-support/feedback/save";
    private static final String PROBLEM_LIST_URL = StringChartEncrypt.url_qiu + "-support/feedback/problem/list";

    /**
     * Recharge and order routes: recharge places an order, and queryOrder, payingOrder and
     * closeOrder act on one by payOrderId.
     */
    private static final String RECHARGE_CHANNEL_URL = USERCENTER + "/v1/recharge/channel/list";
    private static final String RECHARGE_ORDER_URL = USERCENTER + "/v1/recharge/order";
    private static final String RECHARGE_RECORD_URL = USERCENTER + "/v1/recharge/record";
    private static final String ORDER_QUERY_URL = USERCENTER + "/v1/recharge/order/query";
    private static final String ORDER_PAYING_URL = USERCENTER + "/v1/recharge/order/paying";
    private static final String ORDER_CLOSE_URL = USERCENTER + "/v1/recharge/order/close";
    private static final String WITHDRAW_URL = USERCENTER + "/v1/withdraw";
    private static final String WITHDRAW_RECORD_URL = USERCENTER + "/v1/withdraw/record";
    private static final String INVITE_ACCOUNT_URL = USERCENTER + "/v1/invite/account";
    private static final String INVITE_RECORD_URL = USERCENTER + "/v1/invite/record";

    /**
     * Wallet routes share WALLET; PURSE_WITHDRAW_URL here is used by wdData, while WITHDRAW_URL
     * above is used by postDrawMoney.
     */
    private static final String WALLET_FLOW_URL = WALLET + "/v1/flow";
    private static final String WALLET_FLOW_MONTH_URL = WALLET + "/v1/flow/month";
    private static final String WALLET_DETAIL_URL = WALLET + "/v1/detail";
    private static final String PURSE_URL = WALLET + "/v1/purse";
    private static final String PURSE_WITHDRAW_URL = WALLET + "/v1/withdraw";
    private static final String PAY_PASSWORD_URL = WALLET + "/v1/password/set";
    private static final String WD_ACCOUNT_LIST_URL = WALLET + "/v1/account/list";
    private static final String WD_ACCOUNT_BIND_URL = WALLET + "/v1/account/bind";
    private static final String WD_ACCOUNT_UNBIND_URL = WALLET + "/v1/account/unbind";
    private static final String BANK_LIST_URL = WALLET + "/v1/bank/list";

    // ------------------------------------------------------------------ delivery

    private <T> Disposable deliver(Observable<T> observable, ApiCallback<T> callback, OnError onError) {
        // Runs the request on SchedulersUtils.io() and hands result and error to the main thread;
        // nothing is bound to a lifecycle, so the returned Disposable is the caller's only way to
        // stop it.
        return observable.subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, onError);
    }

    /**
     * RxLife.asOnMain ties the subscription to callback.getOwner(), so results reach the main
     * thread and the request is disposed when the owner's lifecycle ends; no subscribeOn is set
     * here.
     */
    private <T> Disposable deliver(Observable<T> observable, LifecycleCallback<T> callback, OnError onError) {
        return observable.as(RxLife.asOnMain(callback.getOwner())).subscribe(callback::onSuccess, onError);
    }

    /**
     * Same lifecycle binding, but no OnError is taken: the lambda is typed as OnError, whose
     * argument supplies getErrorCode and getErrorMsg for onFailed.
     */
    private <T> Disposable deliver(Observable<T> observable, ScopeCallback<T> callback) {
        return observable.as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * ParameterizedTypeImpl rebuilds ResponseListBean<T> as a runtime type, which an erased
     * Class<T> alone cannot express, so Gson fills the items as T; e.g. pageOf(Follow.class)
     * parses into ResponseListBean<Follow>.
     */
    private static <T> ResponseParser<ResponseListBean<T>> pageOf(Class<T> type) {
        return new ResponseParser<>(ParameterizedTypeImpl.get(ResponseListBean.class, type));
    }

    // ------------------------------------------------------------------ sign-in and registration

    /**
     * 密码登录
     */
    public Disposable appLogin(String username, String password, String areaNo, boolean isBind, ApiCallback<UserInfo> callback) {
        // Form post; deviceId comes from getDeviceId() on every password login, and errors go
        // through ApiErrorRelay1, which getContractQq and wdData also use.
        return deliver(getApi(RxHttp.postForm(LOGIN_PASSWORD_URL))
                .add("mobile", username)
                .add("password", password)
                .add("areaNo", areaNo)
                .add("isBind", isBind)
                .add("deviceId", getDeviceId())
                .asResponse(UserInfo.class), callback, new ApiErrorRelay1(callback));
    }

    /**
     * 验证码登录; an empty invite code is left out, login params add the entry anchor and channel.
     */
    public Disposable appAuthCodeLogin(String phone, String authCode, String areaNo, LoginParams loginParams,
                                       boolean isBind, String inviteCode, ApiCallback<UserInfo> callback) {
        // The three-argument add includes inviteCode only when the flag is true, so null and ""
        // both leave the field out; e.g. inviteCode "" sends just mobile, code, areaNo, isBind and
        // deviceId.
        RxHttp http = getApi(RxHttp.postForm(LOGIN_CODE_URL))
                .add("mobile", phone)
                .add("code", authCode)
                .add("areaNo", areaNo)
                .add("isBind", isBind)
                .add("deviceId", getDeviceId())
                .add("inviteCode", inviteCode, !TextUtils.isEmpty(inviteCode));
        // loginParams is optional: null sends no anchorId or channelType. add mutates the same
        // builder, so its return value need not be kept.
        if (loginParams != null) {
            http.add("anchorId", loginParams.getAnchorId()).add("channelType", loginParams.getChannelType());
        }
        // Only here is the request parsed into an Observable; nothing is sent until deliver
        // subscribes.
        return deliver(http.asResponse(UserInfo.class), callback, new ApiErrorRelay2(callback));
    }

    /**
     * The three logout variants hit one route and differ in callback type and in how the answer is
     * parsed (UserInfo here).
     */
    public Disposable appLoginOut(ApiCallback<UserInfo> callback) {
        return deliver(getApi(RxHttp.postForm(LOGOUT_URL)).asResponse(UserInfo.class), callback, new ApiErrorRelay3(callback));
    }

    public Disposable appLoginOut(LifecycleCallback<UserInfo> callback) {
        return deliver(getApi(RxHttp.postForm(LOGOUT_URL)).asResponse(UserInfo.class), callback, new LifecycleErrorRelay1(callback));
    }

    /**
     * Parses the data part as a String, for callers that need no user object.
     */
    public Disposable appLoginOut1(LifecycleCallback<String> callback) {
        return deliver(getApi(RxHttp.postForm(LOGOUT_URL)).asResponse(String.class), callback, new LifecycleErrorRelay2(callback));
    }

    /**
     * Checks the registration code and answers the tk that appRegistDone needs.
     */
    public Disposable appRegisterTk(String phone, String code, String areaNo, ApiCallback<UserTk> callback) {
        // Sends mobile, code and areaNo as form fields; errors go through ApiErrorRelay4, shared
        // with getUnreadMessageCount and postWdAccountBind.
        return deliver(getApi(RxHttp.postForm(REGISTER_CHECK_URL))
                .add("mobile", phone)
                .add("code", code)
                .add("areaNo", areaNo)
                .asResponse(UserTk.class), callback, new ApiErrorRelay4(callback));
    }

    public Disposable appRegistDone(String phone, String password, String registTk, String nickName, ApiCallback<UserInfo> callback) {
        // registTk is sent under the key "tk", next to the phone, password and nickName form
        // fields.
        return deliver(getApi(RxHttp.postForm(REGISTER_URL))
                .add("mobile", phone)
                .add("password", password)
                .add("tk", registTk)
                .add("nickName", nickName)
                .asResponse(UserInfo.class), callback, new ApiErrorRelay5(callback));
    }

    /**
     * Posts the SMS code to the find-password check route; the parsed UserInfo is handed to the
     * caller as is.
     */
    public Disposable checkAuthCode(String phone, String authCode, String areaNo, ApiCallback<UserInfo> callback) {
        return deliver(getApi(RxHttp.postForm(FIND_PASSWORD_CHECK_URL))
                .add("mobile", phone)
                .add("code", authCode)
                .add("areaNo", areaNo)
                .asResponse(UserInfo.class), callback, new ApiErrorRelay6(callback));
    }

    public Disposable appFindPassword(String phone, String password, String areaNo, String tk, ApiCallback<UserInfo> callback) {
        // Second find-password call: tk goes with the new password, phone and areaNo as form
        // fields.
        return deliver(getApi(RxHttp.postForm(FIND_PASSWORD_URL))
                .add("mobile", phone)
                .add("password", password)
                .add("areaNo", areaNo)
                .add("tk", tk)
                .asResponse(UserInfo.class), callback, new ApiErrorRelay7(callback));
    }

    /**
     * Both tk getters are parameterless GETs parsed as UserInfo; they differ only in route and
     * error relay.
     */
    public Disposable getSetPasswordTk(LifecycleCallback<UserInfo> callback) {
        return deliver(getApi(RxHttp.get(SET_PASSWORD_TK_URL)).asResponse(UserInfo.class), callback, new LifecycleErrorRelay3(callback));
    }

    public Disposable getSetPasswordTkV2(LifecycleCallback<UserInfo> callback) {
        return deliver(getApi(RxHttp.get(SET_PASSWORD_TK_V2_URL)).asResponse(UserInfo.class), callback, new LifecycleErrorRelay4(callback));
    }

    /**
     * Three-field form of the set-password call; the overload below adds code on the same route.
     */
    public Disposable appSetPassword(String mobile, String password, String tk, LifecycleCallback<String> callback) {
        return deliver(getApi(RxHttp.postForm(SET_PASSWORD_URL))
                .add("mobile", mobile)
                .add("password", password)
                .add("tk", tk)
                .asResponse(String.class), callback, new LifecycleErrorRelay5(callback));
    }

    /**
     * Adds code to the fields of the overload above; both report errors through
     * LifecycleErrorRelay5.
     */
    public Disposable appSetPassword(String mobile, String password, String tk, String code, LifecycleCallback<String> callback) {
        return deliver(getApi(RxHttp.postForm(SET_PASSWORD_URL))
                .add("mobile", mobile)
                .add("password", password)
                .add("tk", tk)
                .add("code", code)
                .asResponse(String.class), callback, new LifecycleErrorRelay5(callback));
    }

    /**
     * Exchanges a third-party authorisation for the account it is bound to, if any.
     */
    public Disposable checkThirdCode(String authCode, String token, String thirdType, ApiCallback<ThirdLoginData> callback) {
        // Form fields authCode, token and thirdType; the answer is parsed into ThirdLoginData, the
        // type bindThirdAccount later takes.
        return deliver(getApi(RxHttp.postForm(THIRD_CHECK_URL))
                .add("authCode", authCode)
                .add("token", token)
                .add("thirdType", thirdType)
                .asResponse(ThirdLoginData.class), callback, new ApiErrorRelay8(callback));
    }

    /**
     * Sends the third-party data with the phone, code and area number it is to be bound to.
     */
    public Disposable bindThirdAccount(String phone, String code, String areaNo, ThirdLoginData thirdLoginData, ApiCallback<UserInfo> callback) {
        // A null thirdLoginData gives an empty body; otherwise Gson turns each field into a
        // property named after it, e.g. platform 2 becomes "platform":2.
        JsonObject body = thirdLoginData == null ? new JsonObject()
                : GsonUtil.gson().toJsonTree(thirdLoginData).getAsJsonObject();
        // addProperty replaces a property of the same name, so these three values win over any
        // serialized field of that name.
        body.addProperty("mobile", phone);
        body.addProperty("code", code);
        body.addProperty("areaNo", areaNo);
        // setJsonParams sends the prepared text as the whole JSON body, instead of the add calls
        // used elsewhere.
        return deliver(getApi(RxHttp.postJson(THIRD_BIND_URL)).setJsonParams(body.toString()).asResponse(UserInfo.class),
                callback, new ApiErrorRelay9(callback));
    }

    /**
     * type tells the SMS purpose: 1 login/register, 2 find password, 3 phone or password change,
     * 6 unregister, 7 wallet.
     */
    public Disposable getAuthCode(String phone, String areaNo, String type, ApiCallback<String> callback) {
        // Both getAuthCode overloads share authCodeRequest, so the body is identical; only
        // delivery and error relay differ.
        return deliver(authCodeRequest(phone, areaNo, type), callback, new ApiErrorRelay10(callback));
    }

    public Disposable getAuthCode(String phone, String areaNo, String type, LifecycleCallback<String> callback) {
        return deliver(authCodeRequest(phone, areaNo, type), callback, new LifecycleErrorRelay6(callback));
    }

    /**
     * postJson with add puts phone, type and areaNo into one JSON object body; type stays a
     * String.
     */
    private Observable<String> authCodeRequest(String phone, String areaNo, String type) {
        return getApi(RxHttp.postJson(SMS_SEND_CODE))
                .add("phone", phone)
                .add("type", type)
                .add("areaNo", areaNo)
                .asResponse(String.class);
    }

    public Disposable unregister(String authCode, String type, ApiCallback<String> callback) {
        // Form post of the SMS code and type; the result is parsed as a String.
        return deliver(getApi(RxHttp.postForm(UNREGISTER_URL))
                .add("code", authCode)
                .add("type", type)
                .asResponse(String.class), callback, new ApiErrorRelay11(callback));
    }

    public Disposable postChannelNum(String channelNum, String uid, String deviceId) {
        // No callback and no observeOn: success is only logged with TAG and failures go to
        // ErrorRelay, so the caller learns nothing of the outcome.
        return getApi(RxHttp.postJson(USER_CHANNEL_URL))
                .add("channelNum", channelNum)
                .add("uid", uid)
                .add("deviceId", deviceId)
                .asResponse(String.class)
                .subscribe(r -> Logan.d(TAG, "postChannelNum:" + r), new ErrorRelay());
    }

    public Disposable upAgentCode() {
        // Reports getAppChannelValue() with the stored uid; like postChannelNum it only logs the
        // result.
        return getApi(RxHttp.postJson(AGENT_CODE_URL))
                .add("channel", getAppChannelValue())
                .add("uid", LoginManager.getUid2())
                .asResponse(String.class)
                .subscribe(r -> Logan.d(TAG, "upAgentCode:" + r), new ErrorRelay());
    }

    // ------------------------------------------------------------------ profile

    public Disposable getUserInfo(ApiCallback<UserInfo> callback) {
        // Always asks for the uid from LoginManager.getUid2(), unlike getUserInfoByUid, which
        // takes any uid.
        return deliver(userInfoRequest(LoginManager.getUid2()), callback, new ApiErrorRelay12(callback));
    }

    public Disposable getUserInfo(LifecycleCallback<UserInfo> callback) {
        return deliver(userInfoRequest(LoginManager.getUid2()), callback, new LifecycleErrorRelay7(callback));
    }

    public Disposable getUserInfoByUid(long uid, LifecycleCallback<UserInfo> callback) {
        // Any uid, not only the signed-in one; shares LifecycleErrorRelay7 with the lifecycle
        // getUserInfo.
        return deliver(userInfoRequest(uid), callback, new LifecycleErrorRelay7(callback));
    }

    private Observable<UserInfo> userInfoRequest(long uid) {
        // Shared by the three getters above and updateUserInfo, so a change here affects all four.
        return getApi(RxHttp.get(fillQuery(USER_INFO_URL, "userId", uid))).asResponse(UserInfo.class);
    }

    /**
     * Refreshes the stored user at start; does nothing when nobody is signed in.
     */
    public void updateUserInfo() {
        // Returning early means no request and no change to the user stored in LoginManager.
        if (!LoginManager.isLogin()) {
            return;
        }
        // The fresh UserInfo replaces the stored one on the main thread; the Disposable is
        // dropped, so the call cannot be cancelled.
        userInfoRequest(LoginManager.getUid2())
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoginManager::setUserInfo, new ErrorRelay());
    }

    public Disposable updateUserData(Map<String, String> params, LifecycleCallback<String> callback) {
        // Each map entry becomes one JSON field, so the caller chooses which profile fields go,
        // e.g. {"nickName": "x"} sends only that one.
        return deliver(getApi(RxHttp.postJson(USER_UPDATE_URL)).addAll(params).asResponse(String.class), callback, new LifecycleErrorRelay8(callback));
    }

    public Disposable updateUserDataNew(String mobile, String code, String areaNo, LifecycleCallback<String> callback) {
        // Changes the bound phone; unlike updateUserData the fields are fixed: mobile, code and
        // areaNo.
        return deliver(getApi(RxHttp.postJson(USER_MOBILE_UPDATE_URL))
                .add("mobile", mobile)
                .add("code", code)
                .add("areaNo", areaNo)
                .asResponse(String.class), callback, new LifecycleErrorRelay8(callback));
    }

    public Disposable getUserNameStatus(LifecycleCallback<UserNameAlterData> callback) {
        // Parsed as UserNameAlterData; shares LifecycleErrorRelay9 with getUserIconList and
        // userMessageTypeList.
        return deliver(getApi(RxHttp.get(USER_NICKNAME_STATUS_URL)).asResponse(UserNameAlterData.class), callback, new LifecycleErrorRelay9(callback));
    }

    public Disposable getUserIconList(LifecycleCallback<List<String>> callback) {
        // asResponseList parses the data part as a List<String>.
        return deliver(getApi(RxHttp.get(USER_HEAD_LIST_URL)).asResponseList(String.class), callback, new LifecycleErrorRelay9(callback));
    }

    /**
     * Answers "true" when the user may upload an own avatar.
     */
    public Disposable getUserAddress(LifecycleCallback<String> callback) {
        // Parsed as a String, so the caller compares text such as "true" rather than a Boolean.
        return deliver(getApi(RxHttp.get(USER_ADDRESS_URL)).asResponse(String.class), callback, new LifecycleErrorRelay10(callback));
    }

    /**
     * Uploads one file; type is the upload kind, e.g. "1" for an avatar.
     */
    public Disposable upFile(File file, String type, LifecycleCallback<FileDataBean> callback) {
        // Uses getUpApi and getUpBaseUrl instead of getApi, so uploads have their own base; the
        // _tt query of the current millis makes every upload URL differ. addFile makes the form
        // multipart, with uid and type as extra parts.
        return deliver(getUpApi(RxHttp.postForm(getUpBaseUrl() + "?_tt=" + System.currentTimeMillis()))
                .addFile("file", file)
                .add("uid", LoginManager.getUid2())
                .add("type", type)
                .asResponse(FileDataBean.class), callback, new LifecycleErrorRelay10(callback));
    }

    public Disposable getUserAnchor(LifecycleCallback<UserAnchor> callback) {
        // Anchor and wealth getters are plain GETs sharing LifecycleErrorRelay11 with the
        // lifecycle getCurAmount.
        return deliver(getApi(RxHttp.get(USER_ANCHOR_URL)).asResponse(UserAnchor.class), callback, new LifecycleErrorRelay11(callback));
    }

    public Disposable getUserWealth(LifecycleCallback<UserWealth> callback) {
        return deliver(getApi(RxHttp.get(USER_WEALTH_URL)).asResponse(UserWealth.class), callback, new LifecycleErrorRelay11(callback));
    }

    public Disposable getCurAmount(ApiCallback<Amount> callback) {
        // The two getCurAmount overloads hit one route and parse Amount; the callback type picks
        // the delivery.
        return deliver(getApi(RxHttp.get(USER_AMOUNT_URL)).asResponse(Amount.class), callback, new ApiErrorRelay13(callback));
    }

    public Disposable getCurAmount(LifecycleCallback<Amount> callback) {
        return deliver(getApi(RxHttp.get(USER_AMOUNT_URL)).asResponse(Amount.class), callback, new LifecycleErrorRelay11(callback));
    }

    public Disposable judgeUserFreeze(LifecycleCallback<Boolean> callback) {
        // Parsed as a Boolean; reuses LifecycleErrorRelay1, the relay of the UserInfo logout.
        return deliver(getApi(RxHttp.get(USER_FREEZE_URL)).asResponse(Boolean.class), callback, new LifecycleErrorRelay1(callback));
    }

    public Disposable getHomePagePersonalPersonInfo(String userId, ApiCallback<PersonalInfo> callback) {
        // userId is a String here and a long in getUserIdentity; both go as the query parameter
        // userId and parse as PersonalInfo.
        return deliver(getApi(RxHttp.get(USER_HOMEPAGE_URL)).add("userId", userId).asResponse(PersonalInfo.class),
                callback, new ApiErrorRelay14(callback));
    }

    public Disposable getUserIdentity(long userId, ApiCallback<PersonalInfo> callback) {
        return deliver(getApi(RxHttp.get(USER_IDENTITY_URL)).add("userId", userId).asResponse(PersonalInfo.class),
                callback, new ApiErrorRelay14(callback));
    }

    public Disposable updateAnthorNotice(String notice, LifecycleCallback<String> callback) {
        // Posts the notice text as a single JSON field.
        return deliver(getApi(RxHttp.postJson(ANCHOR_NOTICE_URL)).add("notice", notice).asResponse(String.class),
                callback, new LifecycleErrorRelay8(callback));
    }

    public Disposable getLiveDetailV2(String anchorId, long uid, LifecycleCallback<LiveDetailEntityV2> callback) {
        // Uses the unprefixed live detail path; anchorId and the uid go as query parameters.
        return deliver(getApi(RxHttp.get(LIVE_DETAIL_V2_URL))
                .add("anchorId", anchorId)
                .add("userId", uid)
                .asResponse(LiveDetailEntityV2.class), callback, new LifecycleErrorRelay3(callback));
    }

    /**
     * Answers the whole envelope as text; the caller reads its code and data.
     */
    public Disposable getAnchorDetaiLlist(List<String> userIds, LifecycleCallback<String> callback) {
        // The id list goes into the JSON body as an array under userIds; asString leaves the
        // envelope unparsed.
        return deliver(getApi(RxHttp.postJson(ANCHOR_DETAIL_LIST_URL)).add("userIds", userIds).asString(),
                callback, new LifecycleErrorRelay4(callback));
    }

    /**
     * Config entries of one kind, e.g. 1 the live contact, 3 customer service, 17 the about page.
     */
    public Disposable getContractQq(int type, ApiCallback<List<ConfigData>> callback) {
        // Both getContractQq overloads send type as a query parameter and parse a list of
        // ConfigData.
        return deliver(getApi(RxHttp.get(CONFIG_LIST_URL)).add("type", type).asResponseList(ConfigData.class), callback, new ApiErrorRelay1(callback));
    }

    public Disposable getContractQq(int type, LifecycleCallback<List<ConfigData>> callback) {
        return deliver(getApi(RxHttp.get(CONFIG_LIST_URL)).add("type", type).asResponseList(ConfigData.class), callback, new LifecycleErrorRelay2(callback));
    }

    public Disposable getUserActiveList(Map<String, String> params, ApiCallback<List<CommonBannerInfo>> callback) {
        // params is copied into the query; the ScopeCallback overload below takes no OnError, its
        // failures mapped inside deliver.
        return deliver(getApi(RxHttp.get(CommonApi.bannerUrl)).addAll(params).asResponseList(CommonBannerInfo.class), callback, new ApiErrorRelay2(callback));
    }

    public Disposable getUserActiveList(Map<String, String> params, ScopeCallback<List<CommonBannerInfo>> callback) {
        return deliver(getApi(RxHttp.get(CommonApi.bannerUrl)).addAll(params).asResponseList(CommonBannerInfo.class), callback);
    }

    // ------------------------------------------------------------------ follows

    /**
     * Follows a user; the answer tells the follow state that now holds.
     */
    public Disposable attentionAuthor(String authorId, ApiCallback<AttentionResult> callback) {
        // Follow and unfollow differ only by route; this pair parses AttentionResult, the H5 pair
        // a String.
        return deliver(getApi(RxHttp.postForm(String.format(ATTENTION_URL, authorId))).asResponse(AttentionResult.class), callback, new ApiErrorRelay3(callback));
    }

    public Disposable attentionAuthorCancel(String authorId, ApiCallback<AttentionResult> callback) {
        return deliver(getApi(RxHttp.postForm(String.format(ATTENTION_CANCEL_URL, authorId))).asResponse(AttentionResult.class), callback, new ApiErrorRelay3(callback));
    }

    /**
     * Lifecycle variants with a String answer; they share LifecycleErrorRelay6 with the lifecycle
     * getAuthCode and getRemittanceRecord.
     */
    public Disposable follow4H5(String authorId, LifecycleCallback<String> callback) {
        return deliver(getApi(RxHttp.postForm(String.format(ATTENTION_URL, authorId))).asResponse(String.class), callback, new LifecycleErrorRelay6(callback));
    }

    public Disposable unFollow4H5(String authorId, LifecycleCallback<String> callback) {
        return deliver(getApi(RxHttp.postForm(String.format(ATTENTION_CANCEL_URL, authorId))).asResponse(String.class), callback, new LifecycleErrorRelay6(callback));
    }

    public Disposable getUserAttentionList(Map<String, String> params, ScopeCallback<ResponseListBean<AttentionItemData>> callback) {
        // params carries the paging; the page is parsed through pageOf into
        // ResponseListBean<AttentionItemData>.
        return deliver(getApi(RxHttp.get(USER_ATTENTION_LIST_URL)).addAll(params).asParser(pageOf(AttentionItemData.class)), callback);
    }

    /**
     * One page of focusUserId's fans, or of the users they follow.
     */
    public Disposable getFollowList(String focusUserId, boolean fans, int pageNum, int pageSize, ScopeCallback<ResponseListBean<Follow>> callback) {
        // fans true takes the fans route, false the follow route; paging goes as pageNum and
        // pageSize query parameters.
        return deliver(getApi(RxHttp.get(fans ? USER_FANS_LIST_URL : USER_FOLLOW_LIST_URL))
                .add("focusUserId", focusUserId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asParser(pageOf(Follow.class)), callback);
    }

    // ------------------------------------------------------------------ messages

    public Disposable getUnreadMessageCount(ApiCallback<Integer> callback) {
        // Unread count, parsed as an Integer.
        return deliver(getApi(RxHttp.get(MESSAGE_UNREAD_COUNT_URL)).asResponse(Integer.class), callback, new ApiErrorRelay4(callback));
    }

    public Disposable updateMessageRead(ApiCallback<String> callback) {
        // Form post to the read-all route with no parameters.
        return deliver(getApi(RxHttp.postForm(MESSAGE_READ_ALL_URL)).asResponse(String.class), callback, new ApiErrorRelay5(callback));
    }

    /**
     * Message kinds with their latest entry; answers the whole envelope as text.
     */
    public Disposable getUserMessageList(long userId, LifecycleCallback<String> callback) {
        // asString keeps the full envelope, so the caller gets code, msg and data as one JSON
        // text.
        return deliver(getApi(RxHttp.get(MESSAGE_TYPE_LIST_URL)).add("userId", userId).asString(), callback, new LifecycleErrorRelay7(callback));
    }

    /**
     * The messages of one kind; answers the envelope's data (a list) as text.
     */
    public Disposable userMessageTypeList(int messageType, long userId, LifecycleCallback<String> callback) {
        // asResponse(String.class) unwraps the envelope and gives only the data as text, unlike
        // the asString calls around it.
        return deliver(getApi(RxHttp.get(MESSAGE_LIST_URL))
                .add("type", messageType)
                .add("userId", userId)
                .asResponse(String.class), callback, new LifecycleErrorRelay9(callback));
    }

    /**
     * Answers the whole envelope as text; the caller reads its code.
     */
    public Disposable userMessageDelete(int id, LifecycleCallback<String> callback) {
        // The int id goes as a form field; delete and read differ only in route.
        return deliver(getApi(RxHttp.postForm(MESSAGE_DELETE_URL)).add("id", id).asString(), callback, new LifecycleErrorRelay10(callback));
    }

    /**
     * Answers the whole envelope as text; the caller reads its code.
     */
    public Disposable userMessageRead(int id, LifecycleCallback<String> callback) {
        return deliver(getApi(RxHttp.postForm(MESSAGE_READ_URL)).add("id", id).asString(), callback, new LifecycleErrorRelay10(callback));
    }

    /**
     * Answers the whole envelope as text; the caller reads its data list.
     */
    public Disposable getMySystemMessageList(LifecycleCallback<String> callback) {
        // No paging here; getSystemMessageList below takes a page number as current.
        return deliver(getApi(RxHttp.get(MESSAGE_SYSTEM_LIST_URL)).asString(), callback, new LifecycleErrorRelay1(callback));
    }

    public Disposable getSystemMessageList(int current, LifecycleCallback<UserMessagerBean> callback) {
        // current is sent as a query parameter and the page is parsed as UserMessagerBean.
        return deliver(getApi(RxHttp.get(MESSAGE_SYSTEM_PAGE_URL)).add("current", current).asResponse(UserMessagerBean.class),
                callback, new LifecycleErrorRelay2(callback));
    }

    /**
     * isLike picks the likes received; otherwise the mentions.
     */
    public Disposable getLikeMe(Map<String, String> params, boolean isLike, ScopeCallback<ResponseListBean<MessageInfo.MessageBean>> callback) {
        // params supplies paging; both routes parse into
        // ResponseListBean<MessageInfo.MessageBean>.
        return deliver(getApi(RxHttp.get(isLike ? LIKE_ME_URL : AT_ME_URL)).addAll(params).asParser(pageOf(MessageInfo.MessageBean.class)), callback);
    }

    public Disposable getUserHomeComment(Map<String, String> params, ScopeCallback<ResponseListBean<MessageInfo.MessageBean>> callback) {
        // Comment route, parsed into the same page type as getLikeMe.
        return deliver(getApi(RxHttp.get(COMMENT_ME_URL)).addAll(params).asParser(pageOf(MessageInfo.MessageBean.class)), callback);
    }

    // ------------------------------------------------------------------ feedback

    public Disposable getCatalogList(LifecycleCallback<CatalogListBean> callback) {
        // Report types for the feedback form, parsed as CatalogListBean.
        return deliver(getApi(RxHttp.get(REPORT_CATALOG_URL)).asResponse(CatalogListBean.class), callback, new LifecycleErrorRelay3(callback));
    }

    public Disposable sendReportDetails(SendReportBean reportBean, LifecycleCallback<String> callback) {
        // Gson writes the bean's fields as the body, e.g. userId 7, catalogIds [1,3], content "x",
        // images [] give {"userId":7,"catalogIds":[1,3],"content":"x","images":[]}.
        return deliver(getApi(RxHttp.postJson(REPORT_SAVE_URL)).setJsonParams(GsonUtil.gson().toJson(reportBean)).asResponse(String.class),
                callback, new LifecycleErrorRelay4(callback));
    }

    /**
     * The help page's question groups.
     */
    public Disposable getProblemList(LifecycleCallback<List<ProblemData>> callback) {
        // Parsed into a List<ProblemData>.
        return deliver(getApi(RxHttp.get(PROBLEM_LIST_URL)).asResponseList(ProblemData.class), callback, new LifecycleErrorRelay4(callback));
    }

    // ------------------------------------------------------------------ wallet and recharge

    public Disposable getPaySwichInfo(ApiCallback<Boolean> callback) {
        // Pay switch, read as a Boolean.
        return deliver(getApi(RxHttp.get(APP_GET_PAY_SWITH_INFO)).asResponse(Boolean.class), callback, new ApiErrorRelay6(callback));
    }

    public Disposable getWalletList(ApiCallback<List<WalletTabList>> callback) {
        // Recharge channels, as a list of WalletTabList.
        return deliver(getApi(RxHttp.get(RECHARGE_CHANNEL_URL)).asResponseList(WalletTabList.class), callback, new ApiErrorRelay7(callback));
    }

    /**
     * Places a recharge order on a pay channel ("KJ_H5", "WX_APP", ...); amount is in yuan as
     * entered.
     */
    public Disposable recharge(String channelId, int amount, String payChlmodeCode, String cardNumber, ApiCallback<RechargeEntity> callback) {
        // JSON body; cardNumber is added only when not null or empty, e.g. cardNumber "" sends
        // channelId, amount and payChlmodeCode only.
        return deliver(getApi(RxHttp.postJson(RECHARGE_ORDER_URL))
                .add("channelId", channelId)
                .add("amount", amount)
                .add("payChlmodeCode", payChlmodeCode)
                .add("cardNumber", cardNumber, !TextUtils.isEmpty(cardNumber))
                .asResponse(RechargeEntity.class), callback, new ApiErrorRelay8(callback));
    }

    public Disposable getWallRecharge(Map<String, String> params, ApiCallback<WallRechargeData> callback) {
        // Recharge records; params goes into the query.
        return deliver(getApi(RxHttp.get(RECHARGE_RECORD_URL)).addAll(params).asResponse(WallRechargeData.class), callback, new ApiErrorRelay9(callback));
    }

    public Disposable getWalletFlow(Map<String, String> params, ScopeCallback<ResponseListBean<WallSpendData.WallSpendListData>> callback) {
        // Paged flow through pageOf; the overload below asks by year and month instead.
        return deliver(getApi(RxHttp.get(WALLET_FLOW_URL)).addAll(params).asParser(pageOf(WallSpendData.WallSpendListData.class)), callback);
    }

    public Disposable getWalletFlow(int year, int month, String pageNum, String pageSize, ApiCallback<WalletFlowV1> callback) {
        // year and month go as numbers, pageNum and pageSize as the strings given; parsed as
        // WalletFlowV1.
        return deliver(getApi(RxHttp.get(WALLET_FLOW_MONTH_URL))
                .add("year", year)
                .add("month", month)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asResponse(WalletFlowV1.class), callback, new ApiErrorRelay10(callback));
    }

    public Disposable getWalletDetail(long id, ApiCallback<WalletRecordDetail> callback) {
        // One wallet record looked up by its id.
        return deliver(getApi(RxHttp.get(WALLET_DETAIL_URL)).add("id", id).asResponse(WalletRecordDetail.class), callback, new ApiErrorRelay11(callback));
    }

    public Disposable queryOrder(String payOrderId, ApiCallback<OrderEntity> callback) {
        // Queries an order by payOrderId; payingOrder and closeOrder post the same id and share
        // ApiErrorRelay13 and the OrderCloseEntity answer.
        return deliver(getApi(RxHttp.get(ORDER_QUERY_URL)).add("payOrderId", payOrderId).asResponse(OrderEntity.class), callback, new ApiErrorRelay12(callback));
    }

    public Disposable payingOrder(String payOrderId, ApiCallback<OrderCloseEntity> callback) {
        return deliver(getApi(RxHttp.postForm(ORDER_PAYING_URL)).add("payOrderId", payOrderId).asResponse(OrderCloseEntity.class), callback, new ApiErrorRelay13(callback));
    }

    public Disposable closeOrder(String payOrderId, ApiCallback<OrderCloseEntity> callback) {
        return deliver(getApi(RxHttp.postForm(ORDER_CLOSE_URL)).add("payOrderId", payOrderId).asResponse(OrderCloseEntity.class), callback, new ApiErrorRelay13(callback));
    }

    // ------------------------------------------------------------------ withdraw

    public Disposable getConsumerPurseData(ApiCallback<PurseData> callback) {
        // Purse data, parsed as PurseData.
        return deliver(getApi(RxHttp.get(PURSE_URL)).asResponse(PurseData.class), callback, new ApiErrorRelay14(callback));
    }

    /**
     * Withdraws amount from the purse to the bound account; password is the encrypted pay
     * password and code the SMS code, when one was asked for.
     */
    public Disposable wdData(int wdType, String password, String amount, String account, String code, ApiCallback<WdData> callback) {
        // wdType goes as a number and the other four as the strings given, all in one JSON body.
        return deliver(getApi(RxHttp.postJson(PURSE_WITHDRAW_URL))
                .add("wdType", wdType)
                .add("password", password)
                .add("amount", amount)
                .add("account", account)
                .add("code", code)
                .asResponse(WdData.class), callback, new ApiErrorRelay1(callback));
    }

    public Disposable setPayPassword(String password, String authCode, ApiCallback<String> callback) {
        // The pay password and the SMS code, the latter under the key code.
        return deliver(getApi(RxHttp.postJson(PAY_PASSWORD_URL))
                .add("password", password)
                .add("code", authCode)
                .asResponse(String.class), callback, new ApiErrorRelay2(callback));
    }

    /**
     * type is the account kind, e.g. 1 Alipay, 2 bank card.
     */
    public Disposable getWdAccountList(int type, ApiCallback<List<WdAccount>> callback) {
        // The kind goes under the key bankType, the same key getRankCardList sends.
        return deliver(getApi(RxHttp.get(WD_ACCOUNT_LIST_URL)).add("bankType", type).asResponseList(WdAccount.class), callback, new ApiErrorRelay3(callback));
    }

    public Disposable postWdAccountBind(WdAccountReqBody body, ApiCallback<String> callback) {
        // Bind and unbind send the whole request body as Gson JSON; they differ only in route and
        // error relay.
        return deliver(getApi(RxHttp.postJson(WD_ACCOUNT_BIND_URL)).setJsonParams(GsonUtil.gson().toJson(body)).asResponse(String.class), callback, new ApiErrorRelay4(callback));
    }

    public Disposable postWdAccountUnbind(WdAccountReqBody body, ApiCallback<String> callback) {
        return deliver(getApi(RxHttp.postJson(WD_ACCOUNT_UNBIND_URL)).setJsonParams(GsonUtil.gson().toJson(body)).asResponse(String.class), callback, new ApiErrorRelay5(callback));
    }

    public Disposable getRankCardList(int bankType, ApiCallback<List<String>> callback) {
        // bankType as a query parameter; the answer is a List<String>.
        return deliver(getApi(RxHttp.get(BANK_LIST_URL)).add("bankType", bankType).asResponseList(String.class), callback, new ApiErrorRelay6(callback));
    }

    /**
     * money is in cents.
     */
    public Disposable postDrawMoney(String account, String money, int wdWay, LifecycleCallback<String> callback) {
        // money is a String of cents, e.g. "1000" for ten yuan; wdWay goes as a number.
        return deliver(getApi(RxHttp.postJson(WITHDRAW_URL))
                .add("account", account)
                .add("money", money)
                .add("wdWay", wdWay)
                .asResponse(String.class), callback, new LifecycleErrorRelay5(callback));
    }

    public Disposable getRemittanceRecord(int pageSize, int current, LifecycleCallback<RemittanceRecord> callback) {
        // pageSize goes out as size and current as current; getInviteRecord uses the same pair.
        return deliver(getApi(RxHttp.get(WITHDRAW_RECORD_URL))
                .add("size", pageSize)
                .add("current", current)
                .asResponse(RemittanceRecord.class), callback, new LifecycleErrorRelay6(callback));
    }

    // ------------------------------------------------------------------ invite

    public Disposable getAccount(ApiCallback<InviteBean> callback) {
        // Invite account summary; two overloads picked by callback type.
        return deliver(getApi(RxHttp.get(INVITE_ACCOUNT_URL)).asResponse(InviteBean.class), callback, new ApiErrorRelay7(callback));
    }

    public Disposable getAccount(LifecycleCallback<InviteBean> callback) {
        return deliver(getApi(RxHttp.get(INVITE_ACCOUNT_URL)).asResponse(InviteBean.class), callback, new LifecycleErrorRelay7(callback));
    }

    public Disposable getInviteRecord(int pageSize, int current, ApiCallback<VisitorRecord> callback) {
        // Paged by size and current like getRemittanceRecord; parsed as VisitorRecord.
        return deliver(getApi(RxHttp.get(INVITE_RECORD_URL))
                .add("size", pageSize)
                .add("current", current)
                .asResponse(VisitorRecord.class), callback, new ApiErrorRelay8(callback));
    }

    // ------------------------------------------------------------------ error relays

    private static void fail(ApiCallback callback, ErrorInfo errorInfo) {
        // Every relay method below ends here: the ErrorInfo's code and message become the onFailed
        // arguments.
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    public static void notifyApiError1(ApiCallback callback, ErrorInfo errorInfo) {
        // notifyApiError1 to notifyApiError14 each forward to fail unchanged; the number does not
        // change the behaviour.
        fail(callback, errorInfo);
    }

    public static void notifyApiError2(ApiCallback callback, ErrorInfo errorInfo) {
        fail(callback, errorInfo);
    }

    public static void notifyApiError3(ApiCallback callback, ErrorInfo errorInfo) {
        fail(callback, errorInfo);
    }

    public static void notifyApiError4(ApiCallback callback, ErrorInfo errorInfo) {
        fail(callback, errorInfo);
    }

    public static void notifyApiError5(ApiCallback callback, ErrorInfo errorInfo) {
        fail(callback, errorInfo);
    }

    public static void notifyApiError6(ApiCallback callback, ErrorInfo errorInfo) {
        fail(callback, errorInfo);
    }

    public static void notifyApiError7(ApiCallback callback, ErrorInfo errorInfo) {
        fail(callback, errorInfo);
    }

    public static void notifyApiError8(ApiCallback callback, ErrorInfo errorInfo) {
        fail(callback, errorInfo);
    }

    public static void notifyApiError9(ApiCallback callback, ErrorInfo errorInfo) {
        fail(callback, errorInfo);
    }

    public static void notifyApiError10(ApiCallback callback, ErrorInfo errorInfo) {
        fail(callback, errorInfo);
    }

    public static void notifyApiError11(ApiCallback callback, ErrorInfo errorInfo) {
        fail(callback, errorInfo);
    }

    public static void notifyApiError12(ApiCallback callback, ErrorInfo errorInfo) {
        fail(callback, errorInfo);
    }

    public static void notifyApiError13(ApiCallback callback, ErrorInfo errorInfo) {
        fail(callback, errorInfo);
    }

    public static void notifyApiError14(ApiCallback callback, ErrorInfo errorInfo) {
        fail(callback, errorInfo);
    }

    public static void notifyLifecycleError1(LifecycleCallback callback, ErrorInfo errorInfo) {
        // The lifecycle forms pass a LifecycleCallback where fail takes an ApiCallback, so both
        // kinds end in the same onFailed(code, msg).
        fail(callback, errorInfo);
    }

    public static void notifyLifecycleError2(LifecycleCallback callback, ErrorInfo errorInfo) {
        fail(callback, errorInfo);
    }

    public static void notifyLifecycleError3(LifecycleCallback callback, ErrorInfo errorInfo) {
        fail(callback, errorInfo);
    }

    public static void notifyLifecycleError4(LifecycleCallback callback, ErrorInfo errorInfo) {
        fail(callback, errorInfo);
    }

    public static void notifyLifecycleError5(LifecycleCallback callback, ErrorInfo errorInfo) {
        fail(callback, errorInfo);
    }

    public static void notifyLifecycleError6(LifecycleCallback callback, ErrorInfo errorInfo) {
        fail(callback, errorInfo);
    }

    public static void notifyLifecycleError7(LifecycleCallback callback, ErrorInfo errorInfo) {
        fail(callback, errorInfo);
    }

    public static void notifyLifecycleError8(LifecycleCallback callback, ErrorInfo errorInfo) {
        fail(callback, errorInfo);
    }

    public static void notifyLifecycleError9(LifecycleCallback callback, ErrorInfo errorInfo) {
        fail(callback, errorInfo);
    }

    public static void notifyLifecycleError10(LifecycleCallback callback, ErrorInfo errorInfo) {
        fail(callback, errorInfo);
    }

    public static void notifyLifecycleError11(LifecycleCallback callback, ErrorInfo errorInfo) {
        fail(callback, errorInfo);
    }

    /**
     * Requests nobody waits for only log their failure.
     */
    public static void notifyError(ErrorInfo errorInfo) {
        // Writes one debug line, e.g. code 401 and msg "x" give "ErrorCode:401, ErrorMsg:x";
        // nothing reaches the UI.
        Logan.d(TAG, "ErrorCode:" + errorInfo.getErrorCode() + ", ErrorMsg:" + errorInfo.getErrorMsg());
    }
}
