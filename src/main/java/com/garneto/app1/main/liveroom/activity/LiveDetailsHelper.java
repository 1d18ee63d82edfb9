/*
 * Opens the login/register route through ARouter for a result, using the given activity and
 * request code 3000.
 */
package com.garneto.app1.main.liveroom.activity;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

public class LiveDetailsHelper {
    public static void navigateToLogin(Activity context) {
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(context, 3000);
    }
}
