package com.hpplay.sdk.source.utils;

import android.os.Build;

/**
 * Stand-in for the cast SDK's checks of the phone it runs on.
 */
public class Feature {

    public static boolean isNubia() {
        return "nubia".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Whether USB mirroring is limited to the SDK's own receivers. No such limit is configured.
     */
    public static boolean isUsbSinkRestricted() {
        return false;
    }
}
