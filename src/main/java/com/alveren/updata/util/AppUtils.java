package com.alveren.updata.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own version, as the reports send it.
 */
public class AppUtils {

    /**
     * The version name, or "" when the package can't be read.
     */
    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersion(Context context) {
        return getAppVersion(context);
    }
}
