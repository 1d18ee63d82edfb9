/*
 * Stand-in for CalendarView's Calendar (com.haibin.calendarview): one day shown by a CalendarView.
 */
package com.haibin.calendarview;

import java.util.Objects;

public final class Calendar {

    private final int year;
    private final int month;
    private final int day;
    private final int week;
    private final boolean currentDay;
    private final boolean currentMonth;

    /**
     * Package-private and immutable here; the library's Calendar is a public bean filled through
     * setters, and it also carries lunar and scheme data.
     */
    Calendar(int year, int month, int day, boolean currentMonth) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        this.year = year;
        this.month = month;
        this.day = day;
        this.week = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        java.util.Calendar today = java.util.Calendar.getInstance();
        this.currentDay = year == today.get(java.util.Calendar.YEAR) && month == today.get(java.util.Calendar.MONTH) + 1
                && day == today.get(java.util.Calendar.DAY_OF_MONTH);
        this.currentMonth = currentMonth;
    }

    public int getYear() {
        return year;
    }

    /** 1 to 12. */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Day of the week, 0 (Sunday) to 6. */
    public int getWeek() {
        return week;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    /** Whether the day belongs to the month on display. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /** yyyymmdd, for comparing days. */
    int key() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).key() == key();
    }

    @Override
    public int hashCode() {
        return Objects.hash(year, month, day);
    }
}
