/*
 * Exposes page JavaScript callbacks that forward to RegisterInfoWebActivity, registered under a
 * router path. attachWebView must run first because init is where the activity is stored: if the
 * context is not that activity, the failed cast is caught, activity stays null, and every
 * forwarding method does nothing. Each forwarding method also does nothing when the activity is
 * finishing. The token getter reads only LoginManager and never uses the activity.
 */
package com.garneto.app1.main.manager;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.web.provider.RegisterActivitiesJsProvider;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.main.ui.activity.RegisterInfoWebActivity;

/**
 * app 注册活动 h5 回调 API
 */

@Route(path = "/LIVE/RegisterActivitiesJsInterface")
public class RegisterActivitiesJsInterface implements RegisterActivitiesJsProvider {

    private RegisterInfoWebActivity activity;
    private WebView webView;

    @Override
    public void attachWebView(Context context, WebView webView) {
        init(context);
        this.webView = webView;
    }

    @Override
    public void init(Context context) {
        try {
            // A non-matching context throws ClassCastException here, caught below, leaving
            // activity unchanged.
            activity = (RegisterInfoWebActivity) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void saveImageBase64(String source) {
        // Empty strings are ignored, as is a null activity.
        if (!TextUtils.isEmpty(source) && activity != null && !activity.isFinishing()) {
            activity.saveImageBase64(source);
        }
    }

    @JavascriptInterface
    @Override
    public void toCanWebGoBack(int status) {
        // Only status 0 acts: it posts true on the KEY_H5_ACTIVITIES_RESULT bus channel, then
        // finishes the page; other values are ignored.
        if (status == 0 && activity != null && !activity.isFinishing()) {
            LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class)
                    .post(true);
            activity.finish();
        }
    }

    @JavascriptInterface
    @Override
    public String toGetAppToken() {
        // Falls back to the token stored in user info only when LoginManager has none; if both are
        // missing or an exception is thrown, whatever was obtained so far is returned, starting
        // from "".
        String custom = "";
        try {
            custom = LoginManager.getToken();
            UserInfo userInfo = LoginManager.getUserInfo();
            if (userInfo != null && TextUtils.isEmpty(custom)) {
                custom = userInfo.getToken();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return custom;
    }

    @JavascriptInterface
    @Override
    public void toLiveDetailsActivityOnChat(String params) {
        if (activity != null && !activity.isFinishing()) {
            activity.toLiveDetailsActivityOnChat(params);
        }
    }

    @JavascriptInterface
    @Override
    public void toLiveDetailsActivityOnLive(String params) {
        if (activity != null && !activity.isFinishing()) {
            activity.toLiveDetailsActivityOnLive(params);
        }
    }

    @JavascriptInterface
    @Override
    public void toShareString(String image) {
        if (activity != null && !activity.isFinishing()) {
            activity.toShareString(image);
        }
    }

    @Override
    public String getName() {
        // Fixed name reported for this bridge by getName.
        return "android_Js";
    }
}
