/*
 * Holds a private static list of five device model strings and declares no methods.
 */
package com.garneto.app1.common.utils;

public class DeviceCompatibleUtil {

    private static String[] knownModels = {
            "AL10",
            "PBEM00",
            "X21A",
            "AL00",
            "GM1900",
    };

}
