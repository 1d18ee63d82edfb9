package com.hpplay.logwriter;

/**
 * The type Log utils.
 */
public class LogUtils {
    /**
     * Log error.
     *
     * @param tag the tag
     * @param e   the e
     */
    public static void logError(String tag, Exception e) {
    }
}
