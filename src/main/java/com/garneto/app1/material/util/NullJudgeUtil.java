/*
 * Turns null or empty input into an empty string and returns any other string unchanged.
 */
package com.garneto.app1.material.util;

import android.text.TextUtils;

public class NullJudgeUtil {

    public static String nullToEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str;
    }

}
