package com.garneto.app1.baselib.utils;

/**
 * Build environment switches. The Application sets them once at start from its build config:
 * the log switch, the api-switch flag and the environment model (1 test, 2 pre-release, 3 online,
 * 4 stability; 0 is a developer build).
 */
public class DebugUtils {

    public static final int ENV_DEV = 0;
    public static final int ENV_TEST = 1;
    public static final int ENV_BETA = 2;
    public static final int ENV_RELEASE = 3;
    public static final int ENV_STABLE = 4;

    /**
     * Set when the device is taken for an emulator; entering a live room is then reported.
     */
    public static boolean debugForced;

    private static boolean debugEnabled;
    private static boolean envOverride;
    private static int envModel = ENV_RELEASE;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void setEnvOverride(boolean override) {
        envOverride = override;
    }

    public static void setEnvModel(int model) {
        envModel = model;
    }

    public static int getEnvModel() {
        return envModel;
    }

    /**
     * Whether the api environment may be switched at run time.
     */
    public static boolean isEnvOverride() {
        return envOverride;
    }

    /**
     * Log and debug output switch.
     */
    public static boolean isDebug() {
        return debugEnabled;
    }

    /**
     * True for every environment but the online one.
     */
    public static boolean isDebugEnv() {
        return !isRelease();
    }

    public static boolean isDev() {
        return envModel == ENV_DEV;
    }

    public static boolean isTest() {
        return envModel == ENV_TEST;
    }

    public static boolean isBeta() {
        return envModel == ENV_BETA;
    }

    public static boolean isRelease() {
        return envModel == ENV_RELEASE;
    }

    /**
     * Whether the device checks (emulator, wifi proxy) run: only in the online environment.
     */
    public static boolean isDeviceCheckEnabled() {
        return isRelease();
    }
}
