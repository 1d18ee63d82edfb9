/*
 * Stand-in for CalendarView's MonthView (com.haibin.calendarview): draws a month as a grid of
 * weeks (Sunday first) through the subclass's onDraw* methods, and hands a tapped day to its
 * CalendarView. This stand-in marks no scheme days, so onDrawScheme is not called.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.List;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Called before each cell is drawn. */
    protected void onLoopStart(int x, int y) {
    }

    private int rows() {
        return mCalendarView == null ? 0 : mCalendarView.monthItems().size() / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, resolveSize(cell * Math.max(rows(), 1), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCalendarView == null || rows() == 0) return;
        prepare(getWidth() / 7, getHeight() / rows());
        List<Calendar> items = mCalendarView.monthItems();
        Calendar selected = mCalendarView.getSelectedCalendar();
        for (int i = 0; i < items.size(); i++) {
            Calendar calendar = items.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            boolean isSelected = calendar.equals(selected);
            // hasScheme is always false in this stub, while CalendarView passes true for a day
            // that has a scheme.
            if (isSelected) onDrawSelected(canvas, calendar, x, y, false);
            onDrawText(canvas, calendar, x, y, false, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCalendarView == null || mItemWidth == 0 || mItemHeight == 0) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = (int) (event.getY() / mItemHeight) * 7 + Math.min((int) (event.getX() / mItemWidth), 6);
            List<Calendar> items = mCalendarView.monthItems();
            if (index >= 0 && index < items.size()) mCalendarView.onDayClick(items.get(index));
        }
        return true;
    }
}
