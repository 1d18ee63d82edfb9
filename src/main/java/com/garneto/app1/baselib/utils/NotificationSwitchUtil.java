/*
 * Sends the user to the system notification settings, naming this app's package so that the page
 * opens for it.
 */
package com.garneto.app1.baselib.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system page of this app's notification settings.
 */
public class NotificationSwitchUtil {

    public static void openNotificationSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }
}
