package com.garneto.app1.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * How long ago a message came, as message lists show it.
 */
public class TimeUtils {

    /**
     * Under a minute "刚刚", under an hour "N分钟前", earlier today "HH:mm", earlier this year
     * "MM-dd HH:mm", else "yyyy-MM-dd". A time of 0 or less gives "".
     */
    public static String formatTime(long millis) {
        if (millis <= 0) {
            return "";
        }
        long now = System.currentTimeMillis();
        long diff = now - millis;
        if (diff >= 0 && diff < 60_000L) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 3_600_000L) {
            return (diff / 60_000L) + "分钟前";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        String pattern;
        if (then.get(Calendar.YEAR) != today.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (then.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
