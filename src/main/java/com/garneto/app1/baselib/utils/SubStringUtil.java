package com.garneto.app1.baselib.utils;

/**
 * Safe cuts of display text: a null text gives "", and ends past the text are clamped.
 */
public class SubStringUtil {

    /**
     * The first maxLength characters, with "..." added when the text was longer.
     */
    public static String truncate(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        return text.length() > maxLength ? text.substring(0, Math.max(0, maxLength)) + "..." : text;
    }

    public static String truncate(Object text, int maxLength) {
        return truncate(text == null ? null : String.valueOf(text), maxLength);
    }

    /**
     * The characters from start to end.
     */
    public static String substring(String text, int start, int end) {
        if (text == null) {
            return "";
        }
        int from = Math.max(0, Math.min(start, text.length()));
        int to = Math.max(from, Math.min(end, text.length()));
        return text.substring(from, to);
    }

    /**
     * The first length characters, without a mark when cut.
     */
    public static String substring(String text, int length) {
        return substring(text, 0, length);
    }

    public static String subString(String text, int length) {
        return substring(text, 0, length);
    }

    public static String cutString(String text, int length) {
        return substring(text, 0, length);
    }

    /**
     * The text before the given index, such as the text before a cursor.
     */
    public static String substringBefore(String text, int index) {
        return substring(text, 0, index);
    }

    public static String subStringBefore(String text, int index) {
        return substring(text, 0, index);
    }
}
