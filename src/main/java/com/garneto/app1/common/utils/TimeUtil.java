package com.garneto.app1.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time text. Times come as epoch numbers (seconds or milliseconds; values below 10^11
 * are read as seconds), as digit strings, or as date text such as "yyyy-MM-dd HH:mm:ss".
 * Unreadable input formats as "".
 */
public class TimeUtil {

    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String PATTERN_DATE = "yyyy-MM-dd";
    public static final String timeFormat = "yyyy-MM-dd";

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd"};
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static SimpleDateFormat sdf(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * Milliseconds for a number, digit string or date text; 0 when it cannot be read.
     */
    public static long parseTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        String s = time.trim();
        if (s.matches("\\d+")) {
            return fromNumber(Long.parseLong(s));
        }
        for (String p : PATTERNS) {
            try {
                return sdf(p).parse(s).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    private static long fromNumber(long value) {
        return value < 100000000000L ? value * 1000 : value;
    }

    private static long toMillis(Object time) {
        if (time == null) {
            return 0;
        }
        if (time instanceof Date) {
            return ((Date) time).getTime();
        }
        if (time instanceof Number) {
            return fromNumber(((Number) time).longValue());
        }
        return parseTime(String.valueOf(time));
    }

    public static long parseTimeMillis(String time) {
        return parseTime(time);
    }

    public static long parseToMillis(String time) {
        return parseTime(time);
    }

    /**
     * Milliseconds of text in the given pattern; 0 when it does not match.
     */
    public static long parseToMillis(String pattern, String time) {
        Date date = parseDate(pattern, time);
        return date == null ? 0 : date.getTime();
    }

    public static Date parseDate(String pattern, String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            return sdf(pattern).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String time) {
        long millis = parseTime(time);
        return millis == 0 ? null : new Date(millis);
    }

    /**
     * The time in the pattern; "" when the time cannot be read.
     */
    public static String formatTime(Object time, String pattern) {
        long millis = toMillis(time);
        return millis == 0 ? "" : sdf(pattern).format(new Date(millis));
    }

    public static String formatTime(long time, String pattern) {
        return formatTime(Long.valueOf(time), pattern);
    }

    public static String formatMillis(long time, String pattern) {
        return formatTime(time, pattern);
    }

    public static String format(long time, String pattern) {
        return formatTime(time, pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : sdf(pattern).format(date);
    }

    public static String formatDate(long time, String pattern) {
        return formatTime(time, pattern);
    }

    /**
     * A date written in the pattern, as its day label (see getDateLabel).
     */
    public static String formatDate(String date, String pattern) {
        return getDateLabel(date, pattern);
    }

    public static String formatNow(String pattern) {
        return sdf(pattern).format(new Date());
    }

    public static String getCurrentTime(String pattern) {
        return formatNow(pattern);
    }

    public static String getCurrentDate(String pattern) {
        return formatNow(pattern);
    }

    /**
     * The clock time ("HH:mm") of text written in inputPattern.
     */
    public static String formatTimeString(String time, String inputPattern) {
        Date date = parseDate(inputPattern, time);
        return date == null ? "" : sdf("HH:mm").format(date);
    }

    /**
     * How long ago: "刚刚" under a minute, "N分钟前", "N小时前" the same day, "昨天 HH:mm", then
     * "MM-dd" this year and "yyyy-MM-dd" before.
     */
    public static String formatTime(String time) {
        long millis = parseTime(time);
        if (millis == 0) {
            return time == null ? "" : time;
        }
        long now = System.currentTimeMillis();
        long diff = now - millis;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        Calendar today = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        if (diff < DAY && sameDay(today, then)) {
            return diff / HOUR + "小时前";
        }
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(today, then)) {
            return "昨天 " + sdf("HH:mm").format(new Date(millis));
        }
        if (Calendar.getInstance().get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return sdf("MM-dd").format(new Date(millis));
        }
        return sdf("yyyy-MM-dd").format(new Date(millis));
    }

    public static String formatPostDate(String time) {
        return formatTime(time);
    }

    public static String formatPostTime(String time) {
        return formatTime(time);
    }

    public static String formatPublishTime(String time) {
        return formatTime(time);
    }

    public static String formatDisplayTime(String time) {
        return formatTime(time);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * "HH:mm:ss" for a number of seconds, with "N天 " in front from one day on.
     */
    public static String formatCountdown(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long days = seconds / 86400;
        long rest = seconds % 86400;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", rest / 3600, rest % 3600 / 60, rest % 60);
        return days > 0 ? days + "天 " + hms : hms;
    }

    /**
     * Weekday name for 0 (Sunday) to 6 (Saturday).
     */
    public static String getWeekText(int week) {
        String[] names = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        return names[((week % 7) + 7) % 7];
    }

    /**
     * "今天", "明天" or "昨天" for those days, otherwise the weekday name.
     */
    public static String getDateLabel(String date, String pattern) {
        Date d = parseDate(pattern, date);
        if (d == null) {
            return "";
        }
        Calendar then = Calendar.getInstance();
        then.setTime(d);
        Calendar day = Calendar.getInstance();
        if (sameDay(day, then)) {
            return "今天";
        }
        day.add(Calendar.DAY_OF_YEAR, 1);
        if (sameDay(day, then)) {
            return "明天";
        }
        day.add(Calendar.DAY_OF_YEAR, -2);
        if (sameDay(day, then)) {
            return "昨天";
        }
        return getWeekText(then.get(Calendar.DAY_OF_WEEK) - 1);
    }

    /**
     * A match's kick-off as "MM-dd HH:mm".
     */
    public static String formatMatchTime(String time) {
        return formatTime(time, "MM-dd HH:mm");
    }
}
