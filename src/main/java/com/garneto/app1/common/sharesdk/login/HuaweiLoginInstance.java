package com.garneto.app1.common.sharesdk.login;

import android.app.Activity;

/**
 * Stand-in for the Huawei ID login SDK, which no served package provides: it sees whether the app is
 * installed, and a login attempt fails.
 */
public class HuaweiLoginInstance extends LoginInstance {
    public HuaweiLoginInstance(Activity activity) {
    }

    @Override
    public boolean isInstalled(Activity activity) {
        return hasPackage(activity, "com.huawei.hwid");
    }

    @Override
    public void doLogin() {
        if (listener != null) {
            listener.onLoginFailed(213, "Huawei ID login is not available");
        }
    }
}
