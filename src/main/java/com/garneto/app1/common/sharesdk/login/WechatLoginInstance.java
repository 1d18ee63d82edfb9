/*
 * The WeChat API is created and registered once in the constructor, then reused for both the
 * install check and the auth request.
 */
package com.garneto.app1.common.sharesdk.login;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login: sends an auth request; WeChat answers through the app's result intent.
 */
public class WechatLoginInstance extends LoginInstance {
    private final IWXAPI api;

    public WechatLoginInstance(Activity activity, String appId) {
        api = WXAPIFactory.createWXAPI(activity, appId, true);
        api.registerApp(appId);
    }

    @Override
    public boolean isInstalled(Activity activity) {
        return api.isWXAppInstalled();
    }

    @Override
    public void doLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        // Only a refused send is reported here, with code 213. A request that was sent gets no
        // callback from this class, and a missing listener means the refusal goes unreported.
        if (!api.sendReq(req) && listener != null) {
            listener.onLoginFailed(213, "WeChat refused the login");
        }
    }
}
