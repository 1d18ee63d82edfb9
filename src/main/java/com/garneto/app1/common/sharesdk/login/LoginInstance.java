/*
 * Base for each login platform. It keeps the listener that subclasses use to report failures, and
 * leaves the install check and the login call to each platform.
 */
package com.garneto.app1.common.sharesdk.login;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * One login platform, created by LoginUtil for the chosen login type.
 */
public abstract class LoginInstance {
    protected LoginListener listener;

    public void setLoginListener(LoginListener listener) {
        this.listener = listener;
    }

    public abstract boolean isInstalled(Activity activity);

    public abstract void doLogin();

    /**
     * Asks the package manager for the package. NameNotFoundException means it is absent, so the
     * method returns false instead of throwing.
     */
    protected static boolean hasPackage(Activity activity, String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
