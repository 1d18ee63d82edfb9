/*
 * Formats a date for the refresh header, picking a pattern by how far the date lies from the
 * current time. The result is then inserted into the caller's template. Only the three-argument
 * format is overridden; the inherited methods still use the "HH:mm" pattern passed to super.
 */
package com.garneto.app1.common.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Refresh-header time text: the given format (e.g. "更新于 %s") filled with "HH:mm" for today,
 * "MM-dd HH:mm" this year and "yyyy-MM-dd HH:mm" before.
 */
public class DynamicTimeFormat extends SimpleDateFormat {

    private final String format;

    public DynamicTimeFormat(String format) {
        super("HH:mm", Locale.CHINA);
        this.format = format;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        // A different year gives the full date. For the same year, day-of-year decides: today
        // gives "09:05", and another day gives "03-14 09:05".
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        String time = new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        // The template must hold a %s for the time to appear; String.format ignores the extra
        // argument when there is none, and the template is shown unchanged.
        return toAppendTo.append(String.format(format, time));
    }
}
