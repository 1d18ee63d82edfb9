/*
 * Each parser sends its input through text(), which stringifies and trims it and maps blank or
 * "null" to null, so a null check and a caught parse error are how the number and colour parsers
 * fall back to their default. The named aliases add nothing but a default of zero and funnel into
 * parseDouble(Object, double) and parseLong(Object, long); parseInt and parseFloat narrow those
 * results. parseTimestamp reads digits as epoch values and other text through the date patterns in
 * order.
 */
package com.garneto.app1.baselib.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.garneto.app1.common.utils.MD5Utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Lenient number, time and colour parsing of backend values. Null, empty, the literal "null" and
 * unreadable text give the default (0 unless one is passed); a decimal where a whole number is
 * wanted is cut to its whole part.
 */
public class StringParser {

    /**
     * Longest first: SimpleDateFormat.parse reads only a leading part of the text, so trying
     * "yyyy-MM-dd" first would accept a full date-time and drop its time.
     */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private static String text(Object value) {
        if (value == null) {
            return null;
        }
        // String.valueOf makes numbers and other objects readable, so an Integer 5 becomes "5";
        // trim lets " 12 " parse.
        String str = String.valueOf(value).trim();
        return str.isEmpty() || "null".equals(str) ? null : str;
    }

    public static double parseDouble(Object value, double defaultValue) {
        String str = text(value);
        if (str == null) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long parseLong(Object value, long defaultValue) {
        String str = text(value);
        if (str == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException e) {
            // Long.parseLong rejects decimals and exponents, so these go through parseDouble and
            // are cut toward zero: "12.7" gives 12, "-3.9" gives -3, "1e3" gives 1000.
            double number = parseDouble(str, Double.NaN);
            return Double.isNaN(number) ? defaultValue : (long) number;
        }
    }

    public static int parseInt(Object value, int defaultValue) {
        // The int default resolves to the parseLong(Object, int) overload, which widens it and
        // comes back through parseLong(Object, long); the long result is then cast to int.
        return (int) parseLong(value, defaultValue);
    }

    public static float parseFloat(Object value, float defaultValue) {
        // The float default widens to double and the double result narrows back to float.
        return (float) parseDouble(value, defaultValue);
    }

    public static int parseInt(String value) {
        return parseInt(value, 0);
    }

    public static int parseInt(Object value) {
        return parseInt(value, 0);
    }

    public static int parseInt(String value, int defaultValue) {
        return parseInt((Object) value, defaultValue);
    }

    public static int toInt(String value) {
        return parseInt(value, 0);
    }

    public static int toInt(Object value) {
        return parseInt(value, 0);
    }

    public static int toInt(String value, int defaultValue) {
        return parseInt(value, defaultValue);
    }

    public static int toIntOrDefault(String value, int defaultValue) {
        return parseInt(value, defaultValue);
    }

    public static int parseIntOrDefault(String value, int defaultValue) {
        return parseInt(value, defaultValue);
    }

    public static int parseIntOrZero(String value) {
        return parseInt(value, 0);
    }

    public static int parseIntSafe(String value) {
        return parseInt(value, 0);
    }

    public static int parseIntValue(Object value) {
        return parseInt(value, 0);
    }

    public static int parseNumber(String value) {
        return parseInt(value, 0);
    }

    public static int parseCount(String value) {
        return parseInt(value, 0);
    }

    public static long parseLong(String value) {
        return parseLong(value, 0L);
    }

    public static long parseLong(Object value) {
        return parseLong(value, 0L);
    }

    public static long parseLong(Object value, int defaultValue) {
        return parseLong(value, (long) defaultValue);
    }

    public static long toLong(String value) {
        return parseLong(value, 0L);
    }

    public static long toLong(Object value) {
        return parseLong(value, 0L);
    }

    public static long parseLongValue(Object value) {
        return parseLong(value, 0L);
    }

    public static long parseLongSafe(String value) {
        return parseLong(value, 0L);
    }

    public static float parseFloat(String value) {
        return parseFloat(value, 0f);
    }

    public static float parseFloat(Object value) {
        return parseFloat(value, 0f);
    }

    public static float parseFloat(String value, float defaultValue) {
        return parseFloat((Object) value, defaultValue);
    }

    public static float toFloat(String value) {
        return parseFloat(value, 0f);
    }

    public static float toFloat(Object value) {
        return parseFloat(value, 0f);
    }

    public static float parseFloatValue(String value) {
        return parseFloat(value, 0f);
    }

    public static float parse(String value) {
        return parseFloat(value, 0f);
    }

    public static double parseDouble(String value) {
        return parseDouble(value, 0d);
    }

    public static double parseDouble(Object value) {
        return parseDouble(value, 0d);
    }

    public static double toDouble(String value) {
        return parseDouble(value, 0d);
    }

    public static double toDouble(Object value) {
        return parseDouble(value, 0d);
    }

    /**
     * A balance in the smallest unit, as a number.
     */
    public static double parseBalance(String value) {
        return parseDouble(value, 0d);
    }

    /**
     * "1" and "true" (any case) are true.
     */
    public static boolean parseBoolean(String value) {
        String str = text(value);
        // Anything else, such as "yes", "2" or "0", is false, as are null and empty text.
        return str != null && ("1".equals(str) || "true".equalsIgnoreCase(str));
    }

    /**
     * A colour written as "#RRGGBB", "#AARRGGBB" or a colour name; defaultColor otherwise.
     */
    public static int parseColor(Object value, int defaultColor) {
        String str = text(value);
        if (str == null) {
            return defaultColor;
        }
        try {
            // A bare six or eight digit hex value gets its "#" added, so "ff0000" reads as
            // "#ff0000"; text with "#" or that is not hex, such as a colour name, goes to
            // Color.parseColor as it is, which throws IllegalArgumentException for anything it
            // does not know.
            return Color.parseColor(str.startsWith("#") || !str.matches("[0-9a-fA-F]{6}|[0-9a-fA-F]{8}") ? str : "#" + str);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    /**
     * Up to two decimals, trailing zeros dropped: 65.0 gives "65", 1.456 gives "1.46"; null gives
     * "0".
     */
    public static String format(Float value) {
        return format(value == null ? 0f : value.floatValue());
    }

    public static String format(float value) {
        // The pattern gives at most two fraction digits and no trailing zeros; DecimalFormat uses
        // the default locale's decimal sign.
        return new DecimalFormat("0.##").format(value);
    }

    public static String formatCount(String value) {
        // Normalises a count through parseInt: "12.9" gives "12", unreadable text gives "0".
        return String.valueOf(parseInt(value, 0));
    }

    public static String toStr(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Milliseconds of a time given as milliseconds, seconds (ten digits) or a date text such as
     * "2024-05-01 20:00:00"; 0 when unreadable.
     */
    public static long parseTimestamp(String value) {
        String str = text(value);
        if (str == null) {
            return 0L;
        }
        if (str.matches("\\d+")) {
            long number = parseLong(str, 0L);
            // Ten digits or fewer count as seconds: "12345" gives 12345000, while a thirteen digit
            // value is taken as milliseconds already.
            return str.length() <= 10 ? number * 1000L : number;
        }
        for (String pattern : DATE_PATTERNS) {
            try {
                // The first pattern that reads a leading part of the text wins; each is read in
                // the default time zone.
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(str).getTime();
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return 0L;
    }

    public static long parseTime(String value) {
        return parseTimestamp(value);
    }

    public static long toMillis(String value) {
        return parseTimestamp(value);
    }

    public static Date formatMatchTime(String value) {
        // Unreadable text gives 0, which becomes the epoch instant rather than null.
        return new Date(parseTimestamp(value));
    }

    /**
     * The password as sent to the server: its MD5 digest.
     */
    public static String encrypt(String password) {
        return MD5Utils.md5(password);
    }
}
