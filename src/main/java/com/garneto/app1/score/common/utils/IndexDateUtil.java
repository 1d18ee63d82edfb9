/*
 * Turns pairs of millisecond timestamps into elapsed-time values: a short label prefixed 赛中 or 赛前,
 * or a single day, hour or minute component. The integer methods format both instants to minute
 * precision and parse them back, so seconds are dropped before subtracting. TimeType holds the
 * codes that select the component returned.
 */
package com.garneto.app1.score.common.utils;

import com.garneto.app1.baselib.utils.StringParser;

import java.text.SimpleDateFormat;
import java.util.Date;

public class IndexDateUtil {
    /**
     * Codes for the type argument; timeDistance tests day and houre, timeDis(int, ...) tests only
     * houre, and both treat any other value as minutes.
     */
    interface TimeType {
        int day = 1;
        int houre = 2;
        int minite = 3;
    }

    public static String getCurrentTimeMillis(long timeMillis) {
        return String.valueOf(timeMillis);
    }

    /**
     * 相差时间描述
     *
     * @param timeMillis 当前时间
     * @param endTime    结束时间
     */
    public static String timeDis(long timeMillis, String endTime) {
        long realLastTime = StringParser.parseLong(endTime) - timeMillis;

        // 得到总共相差时间秒数
        long totalTimeSeconds = Math.abs(realLastTime) / 1000;

        // Example: endTime 5,430,000 ms after timeMillis gives 5430 s, so h = 1 and m = (5430 -
        // 3600) / 60 = 30, producing 赛中1h30'; leftover seconds are dropped.
        int h = (int) (totalTimeSeconds / 3600);
        int m = (int) ((totalTimeSeconds - (h * 3600)) / 60);

        StringBuilder hStringBuilder = new StringBuilder();
        StringBuilder mStringBuilder = new StringBuilder();

        String descStr = "";
        // A zero difference counts as 赛中, and when both h and m are 0 the result is just the
        // prefix.
        if (realLastTime >= 0) {
            descStr = "赛中";
        } else {
            descStr = "赛前";
        }

        if (h == 0) {
            hStringBuilder.append("");
        } else {
            hStringBuilder.append(Math.abs(h));
            hStringBuilder.append("h");
        }

        if (m == 0) {
            mStringBuilder.append("");
        } else {
            mStringBuilder.append(Math.abs(m));
            mStringBuilder.append("'");
        }
        return descStr + hStringBuilder.toString() + mStringBuilder.toString();
    }

    /**
     * 相差时间
     *
     * @return type:时间类型( 1天 , 2时 , 3分)
     */
    public static int timeDistance(int type, String startTime, String endTime) {
        try {
            int day;
            int houre;
            int minite;

            // The format round trip truncates each instant to its minute in the default time zone,
            // so 10:00:59 to 10:01:00 counts as one full minute.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Long.valueOf throws NumberFormatException on null or non-numeric text, and the catch
            // then makes the method return 0.
            Date d1 = new Date(Long.valueOf(startTime));
            Date d2 = new Date(Long.valueOf(endTime));
            String startTemp = sdf.format(d1);//格式化成 yyyy-MM-dd HH:mm
            String endTemp = sdf.format(d2);//格式化成 yyyy-MM-dd HH:mm


            long restTime = sdf.parse(endTemp).getTime()
                    - sdf.parse(startTemp).getTime();
            // Components are split so they add up: 1,640 minutes gives day 1, houre 27 - 24 = 3
            // and minite 1640 - 1440 - 180 = 20. An earlier endTime makes every component zero or
            // negative.
            day = (int) (restTime / (1000 * 60 * 60 * 24));
            houre = (int) (restTime / (1000 * 60 * 60));
            houre = houre - day * 24;
            minite = (int) (restTime / (1000 * 60));
            minite = minite - day * 60 * 24 - houre * 60;
            if (type == TimeType.day) {//天
                return day;
            } else if (type == TimeType.houre) {//小时
                return houre;
            } else {//分钟
                return minite;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Reached only after an exception, so a caller cannot tell a failure from a true zero
        // difference.
        return 0;
    }


    /**
     * Same minute truncation as timeDistance but without a day component, so hours are not capped
     * at 24: 26 h 5 min gives 26 for type 2 and 5 for any other type.
     */
    public static int timeDis(int type, String startTime, String endTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date d1 = new Date(Long.valueOf(startTime));
            Date d2 = new Date(Long.valueOf(endTime));
            String startTemp = sdf.format(d1);//格式化成 yyyy-MM-dd HH:mm
            String endTemp = sdf.format(d2);//格式化成 yyyy-MM-dd HH:mm

            long restTime = sdf.parse(endTemp).getTime()
                    - sdf.parse(startTemp).getTime();

            int houre = (int) (restTime / (1000 * 60 * 60));

            int minite = (int) (restTime / (1000 * 60));
            minite = minite - houre * 60;
            if (type == TimeType.houre) {//小时
                return houre;
            } else {//分钟
                return minite;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return 0;
    }


}
