/*
 * Normalizes possibly blank string values. null, empty and the literal text "null" are replaced by
 * a fixed default, while any other value passes through unchanged.
 */
package com.garneto.app1.common.utils;

import android.text.TextUtils;

public class DefaultV {


    public static String defaultZero(String str) {
        if (TextUtils.isEmpty(str)) {
            return "0";
        } else if ("null".equals(str)) {
            return "0";
        }
        return str;
    }



    public static String defaultOneDecimal(String str) {
        if (TextUtils.isEmpty(str)) {
            return "0.0";
        } else if ("null".equals(str) || "0".equals(str)) {
            return "0.0";
        }
        return str;
    }

    public static String defaultTwoDecimals(String str) {
        if (TextUtils.isEmpty(str)) {
            return "0.00";
        } else if ("null".equals(str) || "0".equals(str)) {
            return "0.00";
        }
        return str;
    }


    public static String defaultEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        } else if ("null".equals(str)) {
            return "";
        }
        return str;
    }
    

    public static String defaultIfEmpty(String str, String defaultValue) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        } else if ("null".equals(str)) {
            return defaultValue;
        }
        return str;
    }




}
