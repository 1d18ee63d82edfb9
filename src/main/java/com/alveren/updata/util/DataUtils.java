/*
 * Formats a Date as a year-month-day string in the default time zone, building a new formatter on
 * each call.
 */
package com.alveren.updata.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataUtils {
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
