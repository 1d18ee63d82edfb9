package com.garneto.app1.baselib.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Null-safe defaults for values read from the backend. The String defaults of
 * {@link com.garneto.app1.common.utils.DefaultV} are reachable through this class too.
 */
public class DefaultV extends com.garneto.app1.common.utils.DefaultV {

    /**
     * An empty string for null; any other value, the literal "null" included, is kept.
     */
    public static String defaultIfNullEmpty(String str) {
        return str == null ? "" : str;
    }

    public static String orEmpty(String str) {
        return defaultIfNullEmpty(str);
    }

    public static String notNull(String str) {
        return defaultIfNullEmpty(str);
    }

    public static String nonNull(String str) {
        return defaultIfNullEmpty(str);
    }

    public static String defaultString(String str) {
        return defaultIfNullEmpty(str);
    }

    public static String orDefault(String str) {
        return defaultIfNullEmpty(str);
    }

    /**
     * The key under which a setting is stored; null gives the empty key.
     */
    public static String getSpKey(String key) {
        return defaultIfNullEmpty(key);
    }

    /**
     * Empty or the literal text "null" give an empty string.
     */
    public static String defaultIfEmpty(String str) {
        return defaultEmpty(str);
    }

    /**
     * defaultValue when str is empty.
     */
    public static String orDefault(String str, String defaultValue) {
        return TextUtils.isEmpty(str) ? defaultValue : str;
    }

    public static String defaultIfNull(String str, String defaultValue) {
        return orDefault(str, defaultValue);
    }

    /**
     * A new empty list for null, else the same list.
     */
    public static <T> List<T> defaultIfNullList(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Drops the zeros after a decimal point, and the point itself when nothing is left after it:
     * "12.50" gives "12.5" and "3.0" gives "3". Text without a point is kept.
     */
    public static String trimTrailingZeros(String number) {
        if (TextUtils.isEmpty(number) || number.indexOf('.') < 0) {
            return defaultIfNullEmpty(number);
        }
        return number.replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}
