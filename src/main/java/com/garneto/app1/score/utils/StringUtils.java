package com.garneto.app1.score.utils;

/**
 * Null-safe text checks of the score screens.
 */
public class StringUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * The text itself, or "" for null.
     */
    public static String checkNull(String value) {
        return value == null ? "" : value;
    }
}
