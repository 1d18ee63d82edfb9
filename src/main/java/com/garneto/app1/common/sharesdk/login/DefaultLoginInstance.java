package com.garneto.app1.common.sharesdk.login;

import android.app.Activity;

/**
 * Stands for a login type with no platform: never installed.
 */
public class DefaultLoginInstance extends LoginInstance {

    @Override
    public boolean isInstalled(Activity activity) {
        return false;
    }

    @Override
    public void doLogin() {
        if (listener != null) {
            listener.onLoginFailed(213, "unsupported login type");
        }
    }
}
