/*
 * Draws each day cell of a month grid for the calendar library. Selected days and days with a
 * scheme get a rounded square centred in the cell, and the day number's paint is chosen by its
 * state. onPreviewHook sizes that square and turns off fake bold on four text paints before cells
 * are drawn.
 */
package com.garneto.app1.common.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.garneto.app1.common.utils.DisplayUtil;

public class SimpleMonthView extends MonthView {

    private int schemeRadius;

    public SimpleMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Integer math divides before multiplying: with a 100×84 cell, 84 / 5 = 16 and 16 × 2 =
        // 32, so the square spans 32 pixels each side of centre.
        schemeRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemeTextPaint.setFakeBoldText(false);
        mCurDayTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Cell centre; y is the top of this cell's row in the grid.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawRoundRect(new RectF(cx - schemeRadius, cy - schemeRadius, cx + schemeRadius, cy + schemeRadius), DisplayUtil.dpToPx(2.0F), DisplayUtil.dpToPx(2.0F), mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawRoundRect(new RectF(cx - schemeRadius, cy - schemeRadius, cx + schemeRadius, cy + schemeRadius), DisplayUtil.dpToPx(2.0F), DisplayUtil.dpToPx(2.0F), mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            // Today's paint wins, then the scheme paint for days in the shown month, and the
            // other-month paint for days spilling in from neighbouring months.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            // Days the intercept check rejects, such as days outside CalendarDialog's range, use
            // the other-month paint even when they fall in the shown month.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, onCalendarIntercept(calendar) ? mOtherMonthTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * Left empty, so nothing is prepared before the cells are drawn.
     */
    @Override
    protected void onLoopStart(int x, int y) {
    }
}
