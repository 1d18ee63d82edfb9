package com.hpplay.logwriter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the cast SDK's time stamps in log file names.
 */
public class TimestampUtils {

    /** The time now, as yyyyMMdd_HHmmss_SSS. */
    public static String currentTimestamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }
}
