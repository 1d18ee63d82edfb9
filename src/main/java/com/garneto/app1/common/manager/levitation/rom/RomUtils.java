package com.garneto.app1.common.manager.levitation.rom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Which vendor system the phone runs, from its maker, and the overlay permission checks the
 * vendor utilities share.
 */
public class RomUtils {

    private static boolean isMaker(String... names) {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        for (String name : names) {
            if (maker.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMiuiRom() {
        return isMaker("xiaomi");
    }

    public static boolean isMeizuRom() {
        return isMaker("meizu");
    }

    public static boolean isHuaweiRom() {
        return isMaker("huawei", "honor");
    }

    public static boolean isQikuRom() {
        return isMaker("qiku", "360");
    }

    public static boolean isOppoRom() {
        return isMaker("oppo");
    }

    /**
     * Whether the app may draw over other apps.
     */
    static boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system screen where the user grants drawing over other apps to this app.
     */
    static void openOverlaySettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
            settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(settings);
        }
    }
}
