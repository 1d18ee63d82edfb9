package com.garneto.app1.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on numbers or numeric strings; results are plain strings. Anything
 * that cannot be computed (bad text, division by zero) gives "0".
 */
public class ArithUtil {

    private static BigDecimal num(Object value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        String s = String.valueOf(value).trim();
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    /**
     * a / b rounded half up to scale decimals.
     */
    public static String div(Object a, Object b, int scale) {
        try {
            return num(a).divide(num(b), scale, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

    public static String divide(Object a, Object b, int scale) {
        return div(a, b, scale);
    }

    /**
     * a * b rounded half up to scale decimals.
     */
    public static String mul(Object a, Object b, int scale) {
        try {
            return num(a).multiply(num(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * a * b, exact.
     */
    public static String multiply(Object a, Object b) {
        try {
            return num(a).multiply(num(b)).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

    public static String sub(Object a, Object b) {
        try {
            return num(a).subtract(num(b)).toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

    public static String round(Object value, int scale) {
        try {
            return num(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

    public static String formatDecimal(Object value, int scale) {
        return round(value, scale);
    }

    public static String formatRate(Object value, int scale) {
        return round(value, scale);
    }
}
