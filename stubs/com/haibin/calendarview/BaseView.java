/*
 * Stand-in for CalendarView's BaseView (com.haibin.calendarview): the cell size and paints a
 * MonthView or WeekView subclass draws its days with.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public abstract class BaseView extends View {

    protected final Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected final Paint mOtherMonthTextPaint = textPaint(0xFFCCCCCC);
    protected final Paint mCurDayTextPaint = textPaint(0xFFF24947);
    protected final Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected final Paint mSchemeTextPaint = textPaint(0xFF333333);
    protected final Paint mSelectedPaint = fillPaint(0xFF2F7DF6);
    protected final Paint mSchemePaint = fillPaint(0xFFE1EFFE);

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    CalendarView mCalendarView;

    public BaseView(Context context) {
        super(context);
    }

    private Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        paint.setFakeBoldText(true);
        return paint;
    }

    private static Paint fillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        return paint;
    }

    /** Sets the cell size and text baseline, then lets the subclass adjust its paints. */
    void prepare(int itemWidth, int itemHeight) {
        mItemWidth = itemWidth;
        mItemHeight = itemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = itemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
    }

    /** Called before each drawing pass, once the cell size is known. */
    protected void onPreviewHook() {
    }

    /** Whether the CalendarView's intercept listener blocks this day. */
    protected final boolean onCalendarIntercept(Calendar calendar) {
        return mCalendarView != null && mCalendarView.isIntercepted(calendar);
    }
}
