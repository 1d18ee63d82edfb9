package com.hpplay.sdk.source.browse.api;

/**
 * Stand-in for the cast SDK's switches of mirroring options.
 */
public class OptionCentral {
    public static boolean enableMirrorOption = true;
    public static boolean enableMirrorExtraOption = true;
}
