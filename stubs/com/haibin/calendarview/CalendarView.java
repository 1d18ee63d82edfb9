/*
 * Stand-in for CalendarView (com.haibin.calendarview): a week bar over one month at a time, drawn
 * by a MonthView. The month view's class comes from the layout's month_view attribute (a class
 * name), else a plain built-in one. Days outside the range or blocked by the intercept listener
 * cannot be selected; moving to another month selects its first selectable day.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Months change only through the scroll calls, setRange or a click on a day outside the shown
 * month; unlike the library, there is no month pager to swipe.
 */
public class CalendarView extends LinearLayout {

    private final LinearLayout weekBar;
    private final MonthView monthView;
    private final List<Calendar> items = new ArrayList<>();

    private int year;
    private int month;
    private Calendar selected;
    private int minKey = 19000101;
    private int maxKey = 20991231;

    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        weekBar = new LinearLayout(context);
        String[] names = {"日", "一", "二", "三", "四", "五", "六"};
        for (String name : names) {
            TextView text = new TextView(context);
            text.setText(name);
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, 16, 0, 16);
            weekBar.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthView = createMonthView(context, attrs);
        monthView.mCalendarView = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        java.util.Calendar today = java.util.Calendar.getInstance();
        showMonth(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1);
    }

    private static MonthView createMonthView(Context context, AttributeSet attrs) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (!"month_view".equals(attrs.getAttributeName(i))) continue;
            try {
                return (MonthView) Class.forName(attrs.getAttributeValue(i)).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalArgumentException("month_view " + attrs.getAttributeValue(i), e);
            }
        }
        return new PlainMonthView(context);
    }

    // ---- what the month view draws ----

    List<Calendar> monthItems() {
        return items;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    boolean isIntercepted(Calendar calendar) {
        return interceptListener != null && interceptListener.onCalendarIntercept(calendar);
    }

    private boolean inRange(Calendar calendar) {
        return calendar.key() >= minKey && calendar.key() <= maxKey;
    }

    /** Fills the grid: the weeks from the Sunday before the 1st to the Saturday after the last day. */
    private void showMonth(int year, int month) {
        this.year = year;
        this.month = month;
        items.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        do {
            for (int i = 0; i < 7; i++) {
                int y = c.get(java.util.Calendar.YEAR);
                int m = c.get(java.util.Calendar.MONTH) + 1;
                items.add(new Calendar(y, m, c.get(java.util.Calendar.DAY_OF_MONTH), y == year && m == month));
                c.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        } while (c.get(java.util.Calendar.YEAR) * 100 + c.get(java.util.Calendar.MONTH) + 1 <= year * 100 + month);
        monthView.requestLayout();
        monthView.invalidate();
    }

    /** Shows another month, selects its first selectable day (today in today's month) and reports both. */
    private void moveTo(int year, int month) {
        if (year * 100 + month < minKey / 100 || year * 100 + month > maxKey / 100) return;
        showMonth(year, month);
        Calendar pick = null;
        for (Calendar day : items) {
            if (day.isCurrentMonth() && inRange(day) && !isIntercepted(day) && (pick == null || day.isCurrentDay())) pick = day;
            if (pick != null && pick.isCurrentDay()) break;
        }
        if (pick != null) select(pick, false);
        if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        monthView.invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(calendar, isClick);
    }

    void onDayClick(Calendar calendar) {
        if (isIntercepted(calendar)) {
            if (interceptListener != null) interceptListener.onCalendarInterceptClick(calendar, true);
        } else if (!inRange(calendar)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(calendar);
        } else {
            if (!calendar.isCurrentMonth()) {
                showMonth(calendar.getYear(), calendar.getMonth());
                if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
                calendar = new Calendar(calendar.getYear(), calendar.getMonth(), calendar.getDay(), true);
            }
            select(calendar, true);
        }
    }

    // ---- what the callers use ----

    public void scrollToCurrent() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        moveTo(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1);
    }

    /**
     * smoothScroll is ignored and the new month is swapped in at once, while the library scrolls
     * its month pager, animated when smoothScroll is true.
     */
    public void scrollToPre(boolean smoothScroll) {
        moveTo(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    public void scrollToNext(boolean smoothScroll) {
        moveTo(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    /** Days before the first or after the second date cannot be selected; months outside cannot be shown. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        minKey = minYear * 10000 + minYearMonth * 100 + minYearDay;
        maxKey = maxYear * 10000 + maxYearMonth * 100 + maxYearDay;
        int shown = year * 100 + month;
        if (shown < minKey / 100) moveTo(minYear, minYearMonth);
        else if (shown > maxKey / 100) moveTo(maxYear, maxYearMonth);
    }

    /**
     * selectedLunarTextColor is ignored because this stub draws no lunar text; the library applies
     * it to the selected day's lunar line.
     */
    public void setSelectedColor(int selectedThemeColor, int selectedTextColor, int selectedLunarTextColor) {
        monthView.mSelectedPaint.setColor(selectedThemeColor);
        monthView.mSelectTextPaint.setColor(selectedTextColor);
        monthView.invalidate();
    }

    public void setWeeColor(int weekBackground, int weekTextColor) {
        weekBar.setBackgroundColor(weekBackground);
        for (int i = 0; i < weekBar.getChildCount(); i++) ((TextView) weekBar.getChildAt(i)).setTextColor(weekTextColor);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
        monthView.invalidate();
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    /** Month view used when the layout names none: a filled circle behind the selected day. */
    private static final class PlainMonthView extends MonthView {

        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine + y,
                    isSelected ? mSelectTextPaint : onCalendarIntercept(calendar) || !calendar.isCurrentMonth() ? mOtherMonthTextPaint
                            : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }
}
