package com.garneto.app1.utils;

import android.content.Context;

/**
 * Installs the app's process-wide hooks at start-up and drops them at the end.
 */
public class HookUtils {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        HookGetAndroidID.hook(appContext);
    }

    public static void release() {
        HookGetAndroidID.release();
        appContext = null;
    }
}
