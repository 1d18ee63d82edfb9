package com.garneto.app1.baselib.utils;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting and parsing with a given pattern, and day boundaries.
 */
public class DateUtil {

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    /**
     * The text's time in milliseconds, 0 when it does not match the pattern.
     */
    public static long parseTime(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }

    public static long parse(String text, String pattern) {
        return parseTime(text, pattern);
    }

    /**
     * A span of seconds as days and hours, such as "2天5小时".
     */
    public static String formatDuration(long seconds) {
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        return days + "天" + hours + "小时";
    }

    /**
     * Midnight at the start of the month after the date's.
     */
    public static Date getNextMonthStart(Date date) {
        Calendar calendar = startOfDay(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTime();
    }

    /**
     * Midnight at the end of the date's week, the Monday after it.
     */
    public static Date getWeekEnd(Date date) {
        Calendar calendar = startOfDay(date);
        int daysToMonday = (Calendar.MONDAY - calendar.get(Calendar.DAY_OF_WEEK) + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, daysToMonday == 0 ? 7 : daysToMonday);
        return calendar.getTime();
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static boolean isToday(long millis) {
        return DateUtils.isToday(millis);
    }

    public static boolean isFuture(long millis) {
        return millis > System.currentTimeMillis();
    }

    public static boolean isPast(long millis) {
        return millis < System.currentTimeMillis();
    }
}
