/*
 * Issues the app's shared HTTP requests and publishes their outcomes to public LiveDataWrap fields
 * that the UI observes. Most methods build an RxHttp request, usually through getRxHttp, and parse
 * the response with a ResponseParser or ResponseListParser. They run the call on
 * SchedulersUtils.io(), switch to the Android main thread, then call setData on success or
 * setError with the ErrorInfo code and message on failure. The resulting Disposable is handed to
 * onScopeStart. A request never returns its result directly, so callers read it from the matching
 * field.
 */
package com.garneto.app1.common.vm;

import android.app.Application;

import capture.utils.SchedulersUtils;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.constant.CommonHttpConstant;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.data.bean.CheckAuthRes;
import com.garneto.app1.common.data.bean.CheckRoomInfo;
import com.garneto.app1.common.data.bean.CommonAdv;
import com.garneto.app1.common.data.bean.IntegralBalance;
import com.garneto.app1.common.data.bean.Marquee;
import com.garneto.app1.common.data.bean.SensitiveInfo;
import com.garneto.app1.common.data.bean.TabConfigRes;
import com.garneto.app1.common.data.bean.ULResult;
import com.garneto.app1.common.data.bean.VersionInfo;
import com.garneto.app1.common.data.bean.WalletInfo;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.utils.ErrorUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttp;
import rxhttp.wrapper.parse.ResponseListParser;
import rxhttp.wrapper.parse.ResponseParser;

/**
 * description : 通用操作
 */
public class CommonVM extends BaseViewModel {

    public CommonVM(Application application) {
        super(application);
    }


    //获取广告
    public LiveDataWrap<List<CommonAdv>> getAdvListResult = new LiveDataWrap<>();

    /**
     * Fetches the ads for one position code. Each returned item is stamped with advPositionCode
     * before publishing, so a list fetched with "home" reaches observers with every CommonAdv's
     * advCode set to "home".
     */
    public void getAdvList(final String advPositionCode) {
        String url = BaseHttpApi.getBaseUrl() + "/cms/api/adv/list";
        Disposable disposable = getRxHttp(RxHttp.get(url))
                .add("advPositionCode", advPositionCode)
                .asParser(new ResponseListParser<CommonAdv>() {
                }).subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(advs -> {
                    // A null list is published as it is rather than treated as an error.
                    if (advs != null) {
                        for (CommonAdv adv : advs) {
                            adv.setAdvCode(advPositionCode);
                        }
                    }
                    getAdvListResult.setData(advs);
                }, (OnError) this::handleAdvListError);
        // Registering the subscription with onScopeStart ties the in-flight request to this view
        // model's scope.
        onScopeStart(disposable);

    }

    /**
     * Error path for getAdvList; only the code and message of the ErrorInfo reach observers.
     */
    private void handleAdvListError(final ErrorInfo errorInfo) {
        getAdvListResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    //聊天-敏感检测
    public LiveDataWrap<String> chatRiskResult = new LiveDataWrap<>();

    /**
     * Sends chat text for a risk check and publishes the server's reply string unchanged; the
     * content itself is not echoed into chatRiskResult.
     */
    public void getRisk(String content) {

        String url = BaseHttpApi.getBaseUrl() + "/cms/auth/live/chat/room/risk";

        Disposable disposable = getRxHttp(RxHttp.get(url))
                .add("content", content)
                .asParser(new ResponseParser<String>() {
                }).subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    SensitiveInfo sensitive = new SensitiveInfo();
                    sensitive.setContent(content);
                    chatRiskResult.setData(s);
                }, (OnError) e -> {
                    chatRiskResult.setError(e.getErrorCode(), e.getErrorMsg());
                });
        onScopeStart(disposable);
    }

    //钱包信息
    public LiveDataWrap<WalletInfo> walletInfoResult = new LiveDataWrap<>();

    /**
     * Posts to /wallet/currentAmount with no parameters and publishes the parsed WalletInfo; this
     * request is built straight from RxHttp rather than through getRxHttp.
     */
    public void walletCurrentAmount() {
        String url = BaseHttpApi.getBaseUrl() + "/wallet/currentAmount";
        Disposable disposable = RxHttp.postJson(url).asParser(new ResponseParser<WalletInfo>() {
        }).subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(walletInfo -> {
                    walletInfoResult.setData(walletInfo);

                }, (OnError) e -> {
                    walletInfoResult.setError(e.getErrorCode(), e.getErrorMsg());
                });
        onScopeStart(disposable);

    }

    //积分余额信息
    public LiveDataWrap<IntegralBalance> getBalanceResult = new LiveDataWrap<>();

    /**
     * Reads the same /wallet/currentAmount endpoint as walletCurrentAmount, but as a form post
     * parsed into IntegralBalance, and logs both outcomes under the "getBalance" tag.
     */
    public void getBalance() {
        String url = BaseHttpApi.getBaseUrl() + "/wallet/currentAmount";
        Disposable disposable = getRxHttp(RxHttp.postForm(url))
                .asParser(new ResponseParser<IntegralBalance>() {
                }).subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(balance -> {
                    Logan.w2("getBalance", balance);
                    getBalanceResult.setData(balance);
                }, (OnError) e -> {
                    Logan.w2("getBalance", e);
                    getBalanceResult.setError(e.getErrorCode(), e.getErrorMsg());
                });
        onScopeStart(disposable);
    }

    //校验用户实名认证状态
    public LiveDataWrap<CheckAuthRes> checkRealNameAuthResult = new LiveDataWrap<>();

    /**
     * Queries the real-name verification status; success is logged and published, and failure goes
     * through handleCheckRealNameAuthError.
     */
    public void checkRealNameAuth() {
        String url = BaseHttpApi.getBaseUrl() + "/uc/api/verify/status";
        Disposable disposable = getRxHttp(RxHttp.get(url)).asParser(new ResponseParser<CheckAuthRes>() {
        }).subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    Logan.w2("checkRealNameAuth", res);
                    checkRealNameAuthResult.setData(res);
                }, (OnError) this::handleCheckRealNameAuthError);
        onScopeStart(disposable);
    }

    private void handleCheckRealNameAuthError(final ErrorInfo errorInfo) {
        Logan.w2("checkRealNameAuth", errorInfo);
        checkRealNameAuthResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    public LiveDataWrap<String> setPasswordResult = new LiveDataWrap<>();

    /**
     * Reports that the app has been opened; the reply is only logged, so no LiveDataWrap field
     * changes either way.
     */
    public void commitAppStart() {
        String url = BaseHttpApi.getBaseUrl() + "/uc/api/finish/open/app";
        Disposable disposable = getRxHttp(RxHttp.get(url))
                .asParser(new ResponseParser<String>() {
                }).subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    Logan.w2("commitAppStart", s);
                }, (OnError) e -> {
                    Logan.w2("commitAppStart", e);
                });
        onScopeStart(disposable);
    }

    //上传图片
    public LiveDataWrap<ULResult> upPictrueResult = new LiveDataWrap<>();

    /**
     * Uploads the image at path as the multipart field "file", with a fixed "path" form value.
     * postion is not sent but is carried into the ULResult, so an observer can tell which slot the
     * returned URL belongs to: position 2 yields ULResult(2, imgUrl).
     */
    public void upPictrue(String path, int postion) {
        File file = new File(path);
        String url = BaseHttpApi.getBaseUrl() + CommonHttpConstant.osUpUrl;

        Disposable disposable = getRxHttp(RxHttp.postForm(url))
                .addFile("file", file)
                .add("path", "pomelo")
                .asParser(new ResponseParser<String>() {
                }).subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObjet -> {
                    // The parser yields the payload as a raw JSON string, which is parsed here to
                    // pull out imgUrl; optString does not throw on an absent key, so only text
                    // that is not a JSON object reaches the catch.
                    try {
                        JSONObject jo = new JSONObject(jsonObjet);
                        String outUrl = jo.optString("imgUrl");
                        ULResult ulResult = new ULResult(postion, outUrl);
                        upPictrueResult.setData(ulResult);
                    } catch (JSONException e) {
                        // Malformed payloads surface as error code -1 with a message from
                        // ErrorUtil, through the same field as network failures.
                        upPictrueResult.setError(-1, ErrorUtil.getErrorMsg(""));

                    }

                }, (OnError) e -> {
                    upPictrueResult.setError(e.getErrorCode(), e.getErrorMsg());
                });
        onScopeStart(disposable);
    }

    //极光推送id注册
    public void postJPushRegistrationId(final String registrationId) {
        // Registers the push registration id with jgType 1; the outcome is only logged.
        String url = BaseHttpApi.getBaseUrl() + CommonHttpConstant.jpushRegisterPath;
        // With no observeOn, both the success log and handlePostJPushError run on the thread of
        // SchedulersUtils.io(), and the Disposable is not passed to onScopeStart.
        getRxHttp(RxHttp.postJson(url))
                .add("registrationId", registrationId)
                .add("jgType", 1)
                .asParser(new ResponseParser<String>() {
                }).subscribeOn(SchedulersUtils.io())
                .subscribe(s -> {
                    Logan.w2("postJPushRegistrationId", s);
                }, (OnError) CommonVM::handlePostJPushError);

    }

    private static void handlePostJPushError(final ErrorInfo errorInfo) {
        Logan.w2("postJPushRegistrationId", errorInfo);
    }

    /**
     * 版本信息
     */
    public LiveDataWrap<VersionInfo> getVersionInfoResult = new LiveDataWrap<>();

    public LiveDataWrap<TabConfigRes> getPermissionOpenResult = new LiveDataWrap<>();

    /**
     * 获取跑马灯
     */

    public LiveDataWrap<List<Marquee>> getMarqueeResult = new LiveDataWrap<>();

    /**
     * Loads the marquee notice list and publishes it unmodified; failures go through
     * handleMarqueeError.
     */
    public void getMarquee() {

        String url = BaseHttpApi.getBaseUrl() + "/cms/api/notice/v1/lamp";

        Disposable disposable = getRxHttp(RxHttp.get(url))
                .asParser(new ResponseListParser<Marquee>() {
                }).subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(m -> {
                    getMarqueeResult.setData(m);
                }, (OnError) this::handleMarqueeError);
        onScopeStart(disposable);
    }

    private void handleMarqueeError(final ErrorInfo errorInfo) {
        getMarqueeResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }


    public LiveDataWrap<CheckRoomInfo> checkLiveRoomResult = new LiveDataWrap<>();

    /**
     * Convenience overload that supplies an empty cover URL.
     */
    public void checkLiveRoom(int type, final String liveId, String content) {
        checkLiveRoom(type, liveId, content, "");
    }

    /**
     * Posts type, liveRoomId and content to the chat filter endpoint; coverUrl is never sent and
     * is only attached to the response.
     */
    public void checkLiveRoom(int type, final String liveId, String content, String coverUrl) {

        String url = BaseHttpApi.getBaseUrl() + "/live/auth/chat/v4/filter";

        Disposable disposable = getRxHttp(RxHttp.postJson(url))
                .add("type", type)
                .add("liveRoomId", liveId)
                .add("content", content)
                .asParser(new ResponseParser<CheckRoomInfo>() {
                }).subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(m -> {
                    // liveId and coverUrl are copied onto the response so observers of
                    // checkLiveRoomResult know which room the verdict concerns; a null response is
                    // published without them.
                    if (m != null) {
                        m.setLiveId(liveId);
                        m.setAnchorCoverUrl(coverUrl);
                    }
                    checkLiveRoomResult.setData(m);
                }, (OnError) e -> {
                    checkLiveRoomResult.setError(e.getErrorCode(), e.getErrorMsg());
                });

        onScopeStart(disposable);
    }

    public void commitMatchDetailStart() {
    }
}
