package com.garneto.app1.baselib.utils.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date conversions for the membership expiry.
 */
public class DataUtils {

    /**
     * The text as a date of the pattern, or null when it does not match.
     */
    public static Date parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    public static long toMillis(Date date) {
        return date == null ? 0L : date.getTime();
    }
}
