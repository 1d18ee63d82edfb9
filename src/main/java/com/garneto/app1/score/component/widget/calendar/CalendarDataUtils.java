package com.garneto.app1.score.component.widget.calendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the month grid. Dates travel as yyyy-MM-dd text. A month starts on a Sunday column,
 * with empty cells before its first day; building it notes the grid position of today (or -1).
 */
public class CalendarDataUtils {

    private static final String DAY_PATTERN = "yyyy-MM-dd";
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static int selectPosition = -1;

    public static int getSelectPosition() {
        return selectPosition;
    }

    public static void setSelectPosition(int position) {
        selectPosition = position;
    }

    public static String getCurrDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    private static Calendar parse(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(DAY_PATTERN, Locale.getDefault()).parse(date));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * The yyyy-MM-dd date in another pattern, such as yyyy-MM for the month title.
     */
    public static String formatDate(String date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(parse(date).getTime());
    }

    /**
     * The same day of the month offset by the given number of months (clamped to the month's
     * end), as yyyy-MM-dd.
     */
    public static String getSomeMonthDay(String date, int months) {
        Calendar calendar = parse(date);
        calendar.add(Calendar.MONTH, months);
        return new SimpleDateFormat(DAY_PATTERN, Locale.getDefault()).format(calendar.getTime());
    }

    public static ArrayList<CalendarDateEntity> getMonth(String date) {
        SimpleDateFormat format = new SimpleDateFormat(DAY_PATTERN, Locale.getDefault());
        String today = format.format(new Date());
        Calendar calendar = parse(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        ArrayList<CalendarDateEntity> cells = new ArrayList<>();
        for (int i = Calendar.SUNDAY; i < calendar.get(Calendar.DAY_OF_WEEK); i++) {
            cells.add(new CalendarDateEntity());
        }
        selectPosition = -1;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            calendar.set(Calendar.DAY_OF_MONTH, day);
            CalendarDateEntity cell = new CalendarDateEntity();
            cell.million = calendar.getTimeInMillis();
            cell.weekNum = calendar.get(Calendar.DAY_OF_WEEK);
            cell.weekName = WEEK_NAMES[cell.weekNum - 1];
            cell.date = format.format(calendar.getTime());
            cell.day = String.valueOf(day);
            cell.isToday = today.equals(cell.date);
            if (cell.isToday) {
                selectPosition = cells.size();
            }
            cells.add(cell);
        }
        return cells;
    }
}
