package com.garneto.app1.baselib.utils;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Dates of the match lists: days are written "yyyy-MM-dd", kick-off times "HH:mm". Times in
 * milliseconds unless a parameter says seconds. INSTANCE and Companion name the same object for
 * callers that reach the static methods through it.
 */
public class TimeUtils {

    public static final TimeUtils INSTANCE = new TimeUtils();
    public static final TimeUtils Companion = INSTANCE;

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private static final String DAY = "yyyy-MM-dd";
    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static String pattern(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatMillis(long millis, SimpleDateFormat format) {
        synchronized (format) {
            return format.format(new Date(millis));
        }
    }

    public static String format(long millis, SimpleDateFormat format) {
        return formatMillis(millis, format);
    }

    /**
     * A time given in seconds.
     */
    public static String format(int seconds, SimpleDateFormat format) {
        return formatMillis(seconds * 1000L, format);
    }

    public static String formatDate(Date date) {
        return pattern(DAY, date.getTime());
    }

    public static String format(Date date) {
        return formatDate(date);
    }

    public static String formatDate(Long millis) {
        return pattern(DAY, millis == null ? 0L : millis);
    }

    /**
     * The kick-off time, "HH:mm".
     */
    public static String formatTime(Long millis) {
        return pattern("HH:mm", millis == null ? 0L : millis);
    }

    public static String formatTime(Long millis, SimpleDateFormat format) {
        return formatMillis(millis == null ? 0L : millis, format);
    }

    public static String formatMatchTime(long millis) {
        return pattern("MM-dd HH:mm", millis);
    }

    /**
     * The weekday of a time given in milliseconds, such as "周三".
     */
    public static String formatDayLabel(long millis) {
        return getWeekday(millis);
    }

    public static String getWeekday(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getCurrentDate() {
        return pattern(DAY, System.currentTimeMillis());
    }

    public static String getToday() {
        return getCurrentDate();
    }

    public static String getTodayDate() {
        return getCurrentDate();
    }

    public static String today() {
        return getCurrentDate();
    }

    public static String getCurrentTime() {
        return getCurrentDate();
    }

    /**
     * "yyyy-MM-dd" to a date; null when the text is not such a day.
     */
    public static Date parseDate(String day) {
        try {
            return new SimpleDateFormat(DAY, Locale.getDefault()).parse(day);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * The milliseconds of a time text (a number or a date), as StringParser reads it.
     */
    public static long parseTime(String time) {
        return StringParser.parseTimestamp(time);
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static Date offsetDays(Date date, int days) {
        return addDays(date, days);
    }

    public static String getOffsetDate(Date date, int days) {
        return formatDate(addDays(date, days));
    }

    private static List<String> days(long millis, int from, int to) {
        List<String> list = new ArrayList<>();
        Date date = new Date(millis);
        for (int i = from; i <= to; i++) {
            list.add(getOffsetDate(date, i));
        }
        return list;
    }

    /**
     * The day of the time and the count days after it.
     */
    public static List<String> getNextDays(long millis, long count) {
        return days(millis, 0, (int) count);
    }

    /**
     * The count days before the time's day, and that day.
     */
    public static List<String> getPreviousDays(long millis, long count) {
        return days(millis, -(int) count, 0);
    }

    /**
     * The count days on each side of the time's day.
     */
    public static List<String> getTimeSpan(long millis, long count) {
        return days(millis, -(int) count, (int) count);
    }
    /**
     * The month and day, such as "05-01".
     */
    public static String getDateText(long millis) {
        return pattern("MM-dd", millis);
    }

    /**
     * "今天" for today, else the weekday.
     */
    public static String getWeekText(long millis) {
        return DateUtils.isToday(millis) ? "今天" : getWeekday(millis);
    }

    /**
     * Whole days from the first date's day to the second's; negative when the second is earlier.
     */
    public static int getDayDiff(Date from, Date to) {
        return (int) Math.round((startOfDay(to) - startOfDay(from)) / 86400000d);
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
