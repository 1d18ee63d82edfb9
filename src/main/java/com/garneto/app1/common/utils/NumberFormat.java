/*
 * Formats counts for display: values below 10000 stay as digits, and larger ones are shown in
 * units of 万.
 */
package com.garneto.app1.common.utils;

/**
 * 数字格式化工具类
 *
 */
public class NumberFormat {

    /**
     * 数值达到一万时转为xx.x万
     */
    public static String formatCount(int num) {
        if(num < 10000){
            return String.valueOf(num);
        }else {
            // 12345 becomes 1.2345 and prints as "1.2万"; negative numbers are below 10000 and
            // print as plain digits.
            return String.format("%.1f", num*1.0f/10000) + "万";
        }
    }

    /**
     * 数值达到一万时转为xx.xx万
     */
    public static String formatLongCount(long num) {
        if(num < 10000){
            return String.valueOf(num);
        }else {
            // The division is in float, so 123456 becomes 12.3456 and prints as "12.35万".
            return String.format("%.2f", num*1.0f/10000) + "万";
        }
    }

    public static String format(int num) {
        return formatCount(num);
    }
}
