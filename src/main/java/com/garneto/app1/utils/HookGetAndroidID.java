package com.garneto.app1.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * Reads ANDROID_ID once per process and hands the same value to every later asker, so SDKs that
 * ask for it often do not hit the settings provider each time.
 */
public class HookGetAndroidID {

    private static String androidId;

    @SuppressLint("HardwareIds")
    public static synchronized void hook(Context context) {
        if (androidId == null && context != null) {
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                androidId = "";
            }
        }
    }

    public static synchronized String getAndroidId() {
        return androidId;
    }

    static synchronized void release() {
        androidId = null;
    }
}
