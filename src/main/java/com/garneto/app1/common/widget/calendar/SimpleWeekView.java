/*
 * Week-row counterpart of SimpleMonthView, using the same square size and rounded-square drawing.
 * All cells sit in one row, so the vertical centre and baseline take no row offset. Only the
 * scheme text paint has fake bold turned off here, and applySkin leaves skin changes to the
 * inherited paints.
 */
package com.garneto.app1.common.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.zalsabex.support.widget.SkinCompatSupportable;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.garneto.app1.common.utils.DisplayUtil;

public class SimpleWeekView extends WeekView implements SkinCompatSupportable {

    private int schemeRadius;

    public SimpleWeekView(Context context) {
        super(context);
    }

    @Override
    public void applySkin() {

    }

    @Override
    protected void onPreviewHook() {
        // Same truncating math as the month view: the smaller cell side divided by 5, then
        // doubled, gives the half-side.
        schemeRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemeTextPaint.setFakeBoldText(false);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // There is only one row, so the centre is half the item height with no y offset.
        int cy = mItemHeight / 2;
        canvas.drawRoundRect(new RectF(cx - schemeRadius, cy - schemeRadius, cx + schemeRadius, cy + schemeRadius), DisplayUtil.dpToPx(2.0F), DisplayUtil.dpToPx(2.0F), mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        canvas.drawRoundRect(new RectF(cx - schemeRadius, cy - schemeRadius, cx + schemeRadius, cy + schemeRadius), DisplayUtil.dpToPx(2.0F), DisplayUtil.dpToPx(2.0F), mSchemePaint);

    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // The baseline is used as-is because every cell shares the single row.
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            // Scheme days use either today's paint or the scheme paint; there is no other-month
            // case in a week row.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    mSchemeTextPaint);
        } else {
            // Unlike the month view, days here get no intercept check, so out-of-range days are
            // drawn with the normal paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    mCurMonthTextPaint);
        }
    }
}
