/*
 * A centred popup for picking one day from a calendar, limited to a min–max range. onInitContent
 * finds the views and connects the arrows, the buttons and the calendar listeners. A month change
 * updates the title and arrow icons, and selecting a day stores its year, month, day and week and
 * shows them. Confirm sends the stored values to the listener and closes the popup. setDateRange
 * needs calendarView, so it must run after onInitContent; its range fields are read later by the
 * intercept check and by updateArrows.
 */
package com.garneto.app1.common.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.haibin.calendarview.CalendarView;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.widget.xpopup.core.CenterPopupView;
import com.garneto.app1.common.widget.xpopup.util.XPopupUtils;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.Date;

public class CalendarDialog extends CenterPopupView implements View.OnClickListener {

    private CalendarView calendarView;
    private ImageView leftArrow;
    private ImageView rightArrow;
    private TextView yearMonthText;
    private TextView currentText;
    private TextView cancelText;
    private TextView confirmText;

    // 当前选中的日期
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    /**
     * Filled only by onCalendarSelect; until it first runs, all four fields hold 0, and confirm
     * would report those zeros.
     */
    private int selectedWeek;

    // 当前显示的年月
    private int displayedYear;
    /**
     * Written only by updateTitle so that updateArrows can compare the visible month against the
     * range ends.
     */
    private int displayedMonth;

    // 控制日期范围
    private int minYear;
    /**
     * Months here are 1-based because setDateRange adds 1 to Calendar.MONTH. All six fields stay 0
     * until setDateRange is called.
     */
    private int minMonth;
    private int minDay;
    private int maxYear;
    private int maxMonth;
    private int maxDay;

    private OnDateSelectListener listener;

    public interface OnDateSelectListener {
        void onDateSelected(int year, int month, int day, int week);
    }

    public CalendarDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        // The popup width is capped at the window width minus the dp_64 dimension.
        return XPopupUtils.getWindowWidth(getContext()) - AppUtils.getDimensionPixelOffset2(R.dimen.dp_64);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflater.inflate(R.layout.e_m, parent, false);
    }

    @Override
    protected void onInitContent(@NonNull View contentView) {
        super.onInitContent(contentView);
        calendarView = contentView.findViewById(R.id.calendarView);
        leftArrow = contentView.findViewById(R.id.iv_left);
        rightArrow = contentView.findViewById(R.id.iv_right);
        yearMonthText = contentView.findViewById(R.id.tv_year_month);
        currentText = contentView.findViewById(R.id.tv_current);
        cancelText = contentView.findViewById(R.id.tv_cancel);
        confirmText = contentView.findViewById(R.id.tv_confirm);
        // Runs before any month has been shown, so updateArrows compares displayed fields that are
        // still 0 against the range fields.
        applyTheme();
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        VibratorManager.INSTANCE.hookViews(cancelText, confirmText);
        // 月份变化监听：更新标题和箭头
        calendarView.setOnMonthChangeListener((year, month) -> {
            // Fires when the calendar pages to a new month, including pages reached through the
            // arrow clicks in onClick.
            updateTitle(year, month);
        });
        // 选择监听
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
                // Only the arrow icons are refreshed; the stored selection is left as it was.
                updateArrows();
            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                selectedDay = calendar.getDay();
                selectedMonth = calendar.getMonth();
                selectedYear = calendar.getYear();
                selectedWeek = calendar.getWeek();
                // Shown as year, 年, month, 月, day, 日, two spaces, then the week text that TimeUtil
                // derives from the week value.
                currentText.setText(selectedYear + "年" + selectedMonth + "月" + selectedDay + "日  " + TimeUtil.getWeekText(selectedWeek));
            }
        });
        calendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendar) {
                int day = calendar.getDay();
                int month = calendar.getMonth();
                int year = calendar.getYear();
                // 判断日期是否超出范围
                if (year == minYear && month == minMonth && day < minDay) {
                    return true;
                }
                return year == maxYear && month == maxMonth && day > maxDay;
            }

            @Override
            public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendar, boolean isClick) {
            }
        });
        // 滚动到当前月份
        calendarView.scrollToCurrent();
    }

    /**
     * Stores the month so updateArrows can use it, and renders the title as year, 年, month, 月.
     */
    private void updateTitle(int year, int month) {
        displayedYear = year;
        displayedMonth = month;
        yearMonthText.setText(year + "年" + month + "月");
        updateArrows();
    }

    /**
     * 更新左右箭头样式
     */
    private void updateArrows() {
        // The month on display, with its year, is compared against the range ends.
        if (displayedYear == minYear && displayedMonth == minMonth) {
            // At a range end each arrow gets a fixed resource; otherwise it gets a drawable
            // resolved through SkinCompatResources for the active skin.
            leftArrow.setImageResource(R.drawable.e_2t);
        } else {
            leftArrow.setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.e_2q));
        }
        if (displayedYear == maxYear && displayedMonth == maxMonth) {
            rightArrow.setImageResource(R.drawable.e_2f);
        } else {
            rightArrow.setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.e_2o));
        }
    }

    private void applyTheme() {
        currentText.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.e_f));
        updateArrows();
        // The first two colours come from skin resources, and the third is read through AppUtils.
        calendarView.setSelectedColor(SkinCompatResources.getColor(getContext(), R.color.skin_E1EFFE_14ffffff), SkinCompatResources.getColor(getContext(), R.color.color_theme_text_color), AppUtils.getColorRes(R.color.skin_647598_66ffffff));
        // The week-bar colours are hard-coded and chosen by whether the default skin is active.
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            calendarView.setWeeColor(Color.parseColor("#0affffff"), Color.parseColor("#66ffffff"));
        } else {
            calendarView.setWeeColor(Color.parseColor("#EFF8FF"), Color.parseColor("#74829B"));
        }
    }

    /**
     * Both bounds are split into fields using the default time zone. Calendar.MONTH is 0-based, so
     * 0 becomes 1 to match the 1-based months used by the intercept check and updateArrows.
     */
    public void setDateRange(long minTime, long maxTime) {
        java.util.Calendar min = java.util.Calendar.getInstance();
        min.setTime(new Date(minTime));
        minYear = min.get(java.util.Calendar.YEAR);
        minMonth = min.get(java.util.Calendar.MONTH) + 1;
        minDay = min.get(java.util.Calendar.DAY_OF_MONTH);

        java.util.Calendar max = java.util.Calendar.getInstance();
        max.setTime(new Date(maxTime));
        maxYear = max.get(java.util.Calendar.YEAR);
        maxMonth = max.get(java.util.Calendar.MONTH) + 1;
        maxDay = max.get(java.util.Calendar.DAY_OF_MONTH);

        // This throws if called before onInitContent has assigned calendarView.
        calendarView.setRange(minYear, minMonth, minDay, maxYear, maxMonth, maxDay);
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_confirm) {
            if (listener != null) {
                // A listener is optional; the popup closes whether or not one is set.
                listener.onDateSelected(selectedYear, selectedMonth, selectedDay, selectedWeek);
            }
            dismiss();
        } else if (v.getId() == R.id.iv_left) {
            // The animated scroll triggers the month-change listener, which then updates the title
            // and the arrows.
            calendarView.scrollToPre(true);
        } else if (v.getId() == R.id.iv_right) {
            calendarView.scrollToNext(true);
        }
    }
}
