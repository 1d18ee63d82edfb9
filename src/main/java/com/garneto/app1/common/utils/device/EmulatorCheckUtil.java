package com.garneto.app1.common.utils.device;

import android.content.Context;
import android.os.Build;

/**
 * Guesses from build properties whether the app runs on an emulator.
 */
public class EmulatorCheckUtil {

    public interface EmulatorCheckCallback {
        void findEmulator(String emulatorInfo);
    }

    /**
     * True when a build property looks like an emulator's; the callback gets the property that
     * gave it away.
     */
    public static boolean readSysProperty(Context context, EmulatorCheckCallback callback) {
        String[][] checks = {
                {"FINGERPRINT", Build.FINGERPRINT, "generic"},
                {"MODEL", Build.MODEL, "Emulator"},
                {"MODEL", Build.MODEL, "Android SDK built for"},
                {"HARDWARE", Build.HARDWARE, "goldfish"},
                {"HARDWARE", Build.HARDWARE, "ranchu"},
                {"PRODUCT", Build.PRODUCT, "sdk_gphone"},
                {"MANUFACTURER", Build.MANUFACTURER, "Genymotion"},
        };
        for (String[] check : checks) {
            if (check[1] != null && check[1].contains(check[2])) {
                if (callback != null) {
                    callback.findEmulator(check[0] + "=" + check[1]);
                }
                return true;
            }
        }
        return false;
    }
}
