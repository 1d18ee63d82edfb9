/*
 * Formats count strings for display, turning large numbers into units of ten thousand (万) with one
 * decimal place.
 */
package com.garneto.app1.information.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 字符串相关辅助类
 */

public class StringUtils {

    /**
     * 把数字转换为阅读量, 如传入10000, 返回“1.0万”
     */
    public static String formatCount(String numberStr) {
        // Null or empty input gives "" instead of "0".
        if (TextUtils.isEmpty(numberStr)) {
            return "";
        }

        long baseCount = 10000L;
        long count = 0;
        try {
            // If the input is not a number, count stays 0 and the string is returned unchanged.
            count = Long.parseLong(numberStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String operatedStr = numberStr;
        // Counts from 10000 upwards are scaled. For example, 12345 becomes 1.2345, which rounds
        // half up to "1.2万", while 9999 and negative values are returned as given.
        if (count > baseCount - 1) {
            operatedStr = BigDecimal.valueOf(count).divide(BigDecimal.valueOf(baseCount))
                    .setScale(1, BigDecimal.ROUND_HALF_UP).floatValue() + "万";
        }

        return operatedStr;
    }
}
