/*
 * Adds year, month and day wheels to the shared wheel dialog and keeps them between a start date
 * and an end date. limit works out the month range from the year, and the day range from the year
 * and month. It runs whenever the year or month wheel turns, and between the steps of
 * updateSelectedDate. The buttons read the wheels through picked, which builds a date at midnight,
 * using day 1 when the day wheel is hidden.
 */
package com.garneto.app1.baselib.widget.wheel;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A bottom dialog picking a date between two dates: year and month in show mode 1, year, month
 * and day otherwise. Its buttons report the picked date, at the start of that month or day.
 */
public class DateTimeWheelDialog extends WheelDialogs {

    /**
     * Any other mode shows the day wheel.
     */
    public static final int SHOW_YEAR_MONTH = 1;

    public interface OnClickCallBack {
        boolean onClick(View view, Date date);
    }

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    /**
     * Until setDateArea is called, the area runs from 1 January 1970 to the moment the dialog was
     * made.
     */
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();

    public DateTimeWheelDialog(Context context) {
        super(context);
        // Empty text arrays leave the wheels showing plain numbers. Their ranges are set later by
        // setDateArea and limit.
        yearWheel = addWheel(new String[0]);
        monthWheel = addWheel(new String[0]);
        dayWheel = addWheel(new String[0]);
        // Only a year or month change can alter the month length or reach an edge of the area, so
        // the day wheel needs no listener.
        NumberPicker.OnValueChangeListener relimit = (picker, oldVal, newVal) -> limit();
        yearWheel.setOnValueChangedListener(relimit);
        monthWheel.setOnValueChangedListener(relimit);
        start.set(1970, Calendar.JANUARY, 1);
    }

    public void setShowMode(int mode) {
        dayWheel.setVisibility(mode == SHOW_YEAR_MONTH ? View.GONE : View.VISIBLE);
    }

    public void configShowUI(int mode) {
        setShowMode(mode);
    }

    /**
     * The first and last dates that can be picked; the picked date moves inside them.
     */
    public void setDateArea(Date from, Date to, boolean moveToEnd) {
        start.setTime(from);
        end.setTime(to);
        // The year range is set directly; the month and day ranges follow from it in limit.
        yearWheel.setMinValue(start.get(Calendar.YEAR));
        yearWheel.setMaxValue(end.get(Calendar.YEAR));
        // With moveToEnd the wheels start on the last date of the area, otherwise on the first.
        updateSelectedDate(moveToEnd ? to : from);
    }

    public void updateSelectedDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The steps must run in this order because each wheel's range depends on the wheel set
        // before it. Example: area 15 Mar 2020 to 10 Feb 2021 and date 20 Mar 2020. Setting year
        // 2020 limits the months to 3..12, then month 3 limits the days to 15..31, then day 20 is
        // set. A date outside the area is pulled to the nearest end of each range by the picker.
        yearWheel.setValue(calendar.get(Calendar.YEAR));
        limit();
        monthWheel.setValue(calendar.get(Calendar.MONTH) + 1);
        limit();
        dayWheel.setValue(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Keeps the month and day wheels inside the area and the month's length.
     */
    private void limit() {
        int year = yearWheel.getValue();
        // Calendar counts months from 0 and the wheel from 1, hence the +1. Only the first and
        // last years of the area have fewer than 12 months.
        int minMonth = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        monthWheel.setMinValue(minMonth);
        // Math.max keeps the top of the range no lower than the bottom when the end date lies
        // before the start date.
        monthWheel.setMaxValue(Math.max(minMonth, maxMonth));
        // Starts from a cleared calendar set to day 1 of the wheel's month, so getActualMaximum
        // gives that month's length: 29 for February 2024, 28 for February 2023.
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(year, monthWheel.getValue() - 1, 1);
        int monthValue = monthWheel.getValue();
        boolean atStart = year == start.get(Calendar.YEAR) && monthValue == start.get(Calendar.MONTH) + 1;
        boolean atEnd = year == end.get(Calendar.YEAR) && monthValue == end.get(Calendar.MONTH) + 1;
        // Days are cut short only in the first and last months of the area; in every other month
        // they run from 1 to the month's length.
        int minDay = atStart ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = atEnd ? end.get(Calendar.DAY_OF_MONTH) : month.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.setMinValue(minDay);
        dayWheel.setMaxValue(Math.max(minDay, maxDay));
    }

    private Date picked() {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes the time fields, so the date is midnight in the default time zone.
        calendar.clear();
        // In year-month mode the day is 1, so the result is the first day of the month.
        int day = dayWheel.getVisibility() == View.VISIBLE ? dayWheel.getValue() : 1;
        calendar.set(yearWheel.getValue(), monthWheel.getValue() - 1, day);
        return calendar.getTime();
    }

    public void setCancelButton(CharSequence text, OnClickCallBack callBack) {
        // The date is read from the wheels when the button is clicked, not when the callback is
        // set.
        setButton(cancelView, text, v -> callBack.onClick(v, picked()));
    }

    public void setOkButton(CharSequence text, OnClickCallBack callBack) {
        setButton(okView, text, v -> callBack.onClick(v, picked()));
    }

    /**
     * Another name for setOkButton.
     */
    public void setOKButton(CharSequence text, OnClickCallBack callBack) {
        setOkButton(text, callBack);
    }
}
