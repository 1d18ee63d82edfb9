package com.garneto.app1.common.manager.levitation.rom;

import android.content.Context;

/**
 * Overlay permission on Miui phones: the system's overlay grant.
 */
public class MiuiUtils {

    public static boolean checkFloatWindowPermission(Context context) {
        return RomUtils.canDrawOverlays(context);
    }

    public static void applyPermission(Context context) {
        RomUtils.openOverlaySettings(context);
    }
}
