/*
 * Formats numbers as display strings: it trims trailing decimals from whole values, rounds others
 * to two places, and shortens counts of ten thousand or more into a 万 unit.
 */
package com.garneto.app1.baselib.utils.utils;

import android.text.TextUtils;

import com.garneto.app1.common.utils.ArithUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MainStrUtil {
    /**
     * For example, "12.0" gives "12" and "3.456" gives "3.46"; empty input or a parse failure
     * gives "0".
     */
    public  static String formatNumber(String num) {
        if (TextUtils.isEmpty(num))
            return "0";
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            double n = Double.parseDouble(num);
            long n0 = (long) n;
            if (n == n0) {
                return "" + n0;
            }
            num = df.format(n);
            if (TextUtils.isEmpty(num))
                num = "0";
        } catch (Exception e) {
            e.printStackTrace();
            num = "0";
        }
        return num;
    }


    public static String formatCount(long count) {
        // The quotient goes through formatNumber, so a whole result drops its decimals; for
        // example, 20000 gives "2万".
        if (count >= 10000) {
            String format = formatNumber(ArithUtil.divide(count, 10000, 2))
                    + "万";
            return format;
        }
        return String.valueOf(count);
    }

    /**
     * 【大于等于一万转换成以万为单位】
     */
    public static String formatWan(String str) {
        if (TextUtils.isEmpty(str)) return "";
        long data = 0;
        try {
            data = Long.parseLong(str);
        }catch (Exception e){
            e.printStackTrace();
        }
        // For example, 12345 becomes 1.2345, rounds half-up to 1.2 and yields "1.2万", while 10000
        // gives "1.0万"; unparseable input leaves data at 0, so the original string is returned.
        if (data > 9999) return BigDecimal.valueOf(data).movePointLeft(4).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue() + "万";
        return str;
    }
}
