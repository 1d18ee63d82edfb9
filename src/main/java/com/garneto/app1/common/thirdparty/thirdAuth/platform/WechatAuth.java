/*
 * Runs WeChat login through the WeChat open SDK. The constructor creates and registers an IWXAPI
 * with the app id from ShareManager. login checks that WeChat is installed and sends a SendAuth
 * request tagged with LOGIN_STATE. The intent WeChat later delivers must be passed to
 * handleIntent, whose onResp turns the response into a listener call. Every failure is reported
 * with error code 100 for platform type 7.
 */
package com.garneto.app1.common.thirdparty.thirdAuth.platform;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zalmebex.sncomponent.loglib.Logan;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.sharesdk.ShareManager;
import com.garneto.app1.common.thirdparty.thirdAuth.AuthInfo;
import com.garneto.app1.common.thirdparty.thirdAuth.AuthListener;

public class WechatAuth implements IAuth {
    /**
     * Sent as the request state in login and compared in onResp, so a response whose state differs
     * is rejected as an error.
     */
    private static final String LOGIN_STATE = "wx_login";

    private AuthListener listener;

    private IWXAPI api;

    public WechatAuth(Activity activity, AuthListener listener) {
        this.listener = listener;
        api = WXAPIFactory.createWXAPI(activity, ShareManager.instance.getWxAppId(), false);
        api.registerApp(ShareManager.instance.getWxAppId());
    }

    @Override
    public void handleIntent(Intent intent) {
        // With no listener there is nobody to report to, so the intent is not handed to the SDK at
        // all.
        if (null == listener) {
            return;
        }
        if (null == intent) { //intent为空就认为是获取失败
            listener.onError(getPlatformType(), 100, "授权失败");
            return;
        }
        api.handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
                if (null == baseReq || !(baseReq instanceof SendAuth.Req)) {
                    return;
                }
                Logan.i("0xAuth/wechat", "type=" + baseReq.getType());
            }

            @Override
            public void onResp(BaseResp baseResp) {
                // Only SendAuth responses are login results; any other response kind is reported
                // as an auth failure.
                if (null == baseResp || !(baseResp instanceof SendAuth.Resp)) {
                    listener.onError(getPlatformType(), 100, "授权失败");
                    return;
                }

                int type = baseResp.getType();
                int errcode = baseResp.errCode;
                String msg = DefaultV.orEmpty(baseResp.errStr);
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                String state = DefaultV.orEmpty(resp.state);
                Logan.i("0xAuth/wechat", "type=" + type + "errcode=" + errcode + "/msg=" + msg + "/state=" + state);

                // 类型 1 为登录授权
                if (baseResp.getType() == 1 && baseResp.errCode == 0) {
                    // Example: type 1, errCode 0, state wx_login and code abc give an AuthInfo
                    // with authCode and token abc, then onSuccess(7, info); the same response with
                    // another state or an empty code gives onError(7, 100, ...).
                    String code2 = resp.code;
                    if (!LOGIN_STATE.equals(state) || TextUtils.isEmpty(code2)) {
                        listener.onError(getPlatformType(), 100, "授权失败");
                    } else {
                        AuthInfo authInfo = new AuthInfo();
                        authInfo.setType(getPlatformType());
                        authInfo.setAuthCode(code2);
                        authInfo.setToken(code2);
                        listener.onSuccess(getPlatformType(), authInfo);
                    }
                } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    // A user cancel is reported apart from errors, but only after the success test
                    // above fails; any other code lands in onError.
                    listener.onCancel(getPlatformType());
                } else {
                    listener.onError(getPlatformType(), 100, "授权失败");
                }
            }
        });
    }

    @Override
    public int getPlatformType() {
        return 7;
    }

    @Override
    public void login() {
        if (null != api) {
            // Installation is checked before building the request so the caller gets a distinct
            // not-installed message, still with code 100.
            boolean wxInstalled = api.isWXAppInstalled();
            if (!wxInstalled) {
                if (null != listener) {
                    listener.onError(getPlatformType(), 100, "微信未安装");
                }
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            // 授权读取用户信息
            req.scope = "snsapi_userinfo";

            // wx_login 标记本次请求为登录
            req.state = LOGIN_STATE;

            // 向微信发送请求
            api.sendReq(req);
        } else {
            if (null != listener) {
                listener.onError(getPlatformType(), 100, "授权失败");
            }
        }
    }

}
