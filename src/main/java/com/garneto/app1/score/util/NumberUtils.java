package com.garneto.app1.score.util;

/**
 * Numbers written out in Chinese, for labels such as "第三盘".
 */
public class NumberUtils {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * Covers 0 to 99: 3 gives "三", 10 "十", 12 "十二", 25 "二十五". Larger numbers stay digits.
     */
    public static String numberToChinese(int number) {
        if (number < 0 || number > 99) {
            return String.valueOf(number);
        }
        if (number < 10) {
            return DIGITS[number];
        }
        int tens = number / 10;
        int ones = number % 10;
        return (tens == 1 ? "" : DIGITS[tens]) + "十" + (ones == 0 ? "" : DIGITS[ones]);
    }
}
