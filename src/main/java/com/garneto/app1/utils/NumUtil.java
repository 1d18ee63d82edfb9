/*
 * Static helpers that turn integers into display strings: Chinese numerals read digit by digit,
 * minute and second text, compact thousands counts, slash-joined triples and two-digit padding. No
 * method shares state with another.
 */
package com.garneto.app1.utils;

import com.garneto.app1.common.utils.ArithUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumUtil {

    /**
     * Walks the decimal digits left to right. Each nonzero digit adds its numeral followed by the
     * unit for its place, counted from the right; each zero adds a bare 零. So 305 gives 三百, then
     * 零, then 五 with the empty ones unit, i.e. 三百零五. Zeros are not merged, so 1005 yields 一千零零五.
     */
    public static String intToChinese(int number) {
        final String[] chNum = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"}; // 基础数字
        final String[] chUnit = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千", "万亿"}; // 单位
        String ret = "";
        char[] nums = String.valueOf(number).toCharArray();
        int numLen = nums.length;
        for (int i = 0; i < numLen; i++) {
            int n = nums[i] - 48;
            if (n != 0) {
                ret = ret + chNum[n] + chUnit[numLen - 1 - i];
            } else {
                ret = ret + chNum[n];
            }
        }
        return ret;
    }

    private static String[] chineseNumerals = {"一", "二", "三", "四", "五", "六", "七", "八", "九",
            "十", "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九"};

    public static String formatArcTime(int seconds) {
        int min = seconds / 60;
        int second = seconds % 60;
        return min + "\'" + second + "\"";
    }

    /**
     * Both parts are padded to at least two digits: 125 seconds gives 02:05, and 6000 gives 100:00
     * because minutes are not capped at 59.
     */
    public static String formatClock(int totalSeconds) {
        NumberFormat numberFormat = new DecimalFormat("#00");
        int min = totalSeconds / 60;
        int sec = totalSeconds % 60;

        String minStr = numberFormat.format(min);
        String secStr = numberFormat.format(sec);
        return minStr + ":" + secStr;
    }

    /**
     * Both branches drop the sign, so -500 gives 500. Values of 1000 or more are divided by 1000
     * through ArithUtil.div, with 1 as its last argument, and suffixed with K.
     */
    public static String formatCompactCount(int count) {
        int abs = Math.abs(count);
        if (abs < 1000) {
            return String.valueOf(abs);
        }
        return ArithUtil.div(abs, 1000, 1) + "K";
    }

    public static String joinWithSlash(String left, String center, String right) {
        return left + "/" + center + "/" + right;
    }

    /**
     * DecimalFormat keeps the padding after a minus sign, so -5 gives -05, whereas formatTwoDigits
     * returns -5 unchanged.
     */
    public static String padTwoDigits(long value) {
        return new DecimalFormat("00").format(value);
    }

    /**
     * Zero-padded to at least two digits, e.g. 5 gives "05" and 123 gives "123".
     */
    public static String formatTwoDigits(long value) {
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }
}
