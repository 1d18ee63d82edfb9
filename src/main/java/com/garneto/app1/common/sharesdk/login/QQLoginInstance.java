package com.garneto.app1.common.sharesdk.login;

import android.app.Activity;

/**
 * Stand-in for the QQ login SDK, which no served package provides: it sees whether the app is
 * installed, and a login attempt fails.
 */
public class QQLoginInstance extends LoginInstance {
    private final String appId;

    public QQLoginInstance(Activity activity, String appId) {
        this.appId = appId;
    }

    @Override
    public boolean isInstalled(Activity activity) {
        return hasPackage(activity, "com.tencent.mobileqq");
    }

    @Override
    public void doLogin() {
        if (listener != null) {
            listener.onLoginFailed(213, "QQ login is not available");
        }
    }
}
