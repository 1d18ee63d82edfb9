/*
 * Substitutes a fixed Chinese network-failure message for a null or empty error text. The other
 * three methods only delegate to getErrorMsg.
 */
package com.garneto.app1.common.utils;

import android.text.TextUtils;

public class ErrorUtil {

    public static String getErrorMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return "网络出了小差，连接失败~";
        }
        return msg;
    }

    public static String getErrorMessage(String msg) {
        return getErrorMsg(msg);
    }

    public static String formatError(String msg) {
        return getErrorMsg(msg);
    }

    public static String toErrorMessage(String msg) {
        return getErrorMsg(msg);
    }

}
