/*
 * Builds a header once, when first needed: a hidden hint line, then a row holding a horizontally
 * scrolling strip of date cells and a fixed calendar button. Callers pass MatchDateBean lists
 * whose selected flags the view rewrites, and each change of data or selection rebuilds every cell
 * in render. Tapping a cell moves the selection to that bean, redraws, then reports the bean and
 * its index. The calendar button forwards to whatever select-date listener is set at tap time.
 * Each method that touches the views calls init first, so no setup call is needed beforehand.
 */
package com.garneto.app1.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Header of the score lists: a hint of the active filter, and a strip of dates (weekday and
 * MM-dd) with a calendar button. Tapping a date selects it and tells the OnDateItemClickListener;
 * the calendar button calls the select-date listener.
 */
public class FilterHeaderView extends LinearLayout {

    public interface OnDateItemClickListener {
        void onItemClick(MatchDateBean bean, int position);
    }

    /**
     * One date of the strip.
     */
    public static class MatchDateBean {
        private Date date;
        private boolean selected;

        public MatchDateBean(Date date, boolean selected) {
            this.date = date;
            this.selected = selected;
        }

        public Date getDate() {
            return date;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    private static final int SELECTED_COLOR = Color.parseColor("#4185FF");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    private TextView filterHintView;
    private LinearLayout dateStrip;
    private TextView calendarButton;
    private final List<MatchDateBean> dates = new ArrayList<>();
    private OnDateItemClickListener dateItemClickListener;
    private View.OnClickListener selectDateListener;

    public FilterHeaderView(Context context) {
        this(context, null);
    }

    public FilterHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Builds the header's views; later calls do nothing.
     */
    public void init() {
        // The hint view acts as the built flag: once it exists the rest of the hierarchy exists
        // too, so init, initView and setup can be called any number of times.
        if (filterHintView != null) {
            return;
        }
        Context context = getContext();
        filterHintView = new TextView(context);
        filterHintView.setGravity(Gravity.CENTER);
        filterHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        filterHintView.setTextColor(SELECTED_COLOR);
        filterHintView.setVisibility(GONE);
        addView(filterHintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        dateStrip = new LinearLayout(context);
        dateStrip.setOrientation(HORIZONTAL);
        scroll.addView(dateStrip);
        // Zero width with weight 1 gives the scrolling strip all the space the calendar button
        // leaves, so the button stays visible at the right however many dates there are.
        row.addView(scroll, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        calendarButton = new TextView(context);
        calendarButton.setText("日历");
        calendarButton.setTextColor(NORMAL_COLOR);
        int pad = dp(10);
        calendarButton.setPadding(pad, pad, pad, pad);
        // The listener is read at tap time, not at build time, so setSelectDateListener works
        // whether it is called before or after init.
        calendarButton.setOnClickListener(v -> {
            if (selectDateListener != null) {
                selectDateListener.onClick(v);
            }
        });
        row.addView(calendarButton);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void initView() {
        init();
    }

    public void setup() {
        init();
    }

    private int dp(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Shows text as the filter hint.
     */
    public void setFilterHint(String text) {
        init();
        // The hint stays GONE, as init left it, until a caller changes its visibility, for example
        // through getFilterHintView.
        filterHintView.setText(text);
    }

    public TextView getFilterHintView() {
        init();
        return filterHintView;
    }

    public void setOnDateItemClickListener(OnDateItemClickListener listener) {
        this.dateItemClickListener = listener;
    }

    public void setSelectDateListener(View.OnClickListener listener) {
        this.selectDateListener = listener;
    }

    /**
     * Shows the dates; the one equal to currentDate ("yyyy-MM-dd") is selected, or the list's own
     * selection when none is.
     */
    public void setDateList(List<MatchDateBean> list, String currentDate) {
        dates.clear();
        if (list != null) {
            // Only the references are copied, so the selection changes made here and on taps show
            // up in the caller's bean objects too.
            dates.addAll(list);
        }
        // The first pass only checks for a match. If currentDate is empty or not in the list, the
        // beans keep the selection flags they arrived with instead of all being cleared.
        if (!TextUtils.isEmpty(currentDate)) {
            boolean found = false;
            for (MatchDateBean bean : dates) {
                found |= currentDate.equals(format(bean.getDate()));
            }
            if (found) {
                for (MatchDateBean bean : dates) {
                    bean.setSelected(currentDate.equals(format(bean.getDate())));
                }
            }
        }
        render();
    }

    public void setDateData(List<MatchDateBean> list, String currentDate) {
        setDateList(list, currentDate);
    }

    public void setDates(List<MatchDateBean> list, String currentDate) {
        setDateList(list, currentDate);
    }

    /**
     * Selects the strip's entry on that day; a day not on the strip clears the selection.
     */
    public void setSelectedDate(Date date) {
        // Days are compared as yyyy-MM-dd strings, so the time of day is ignored.
        String day = format(date);
        for (MatchDateBean bean : dates) {
            bean.setSelected(day.equals(format(bean.getDate())));
        }
        render();
    }

    public void updateSelectDate(Date date) {
        setSelectedDate(date);
    }

    public void refreshSkin() {
        render();
    }

    private static String format(Date date) {
        // Creates a new formatter on each call, with the China locale and the device's default
        // time zone.
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    private void render() {
        init();
        // Cells are recreated rather than updated, so each one's click listener captures the
        // current bean and index.
        dateStrip.removeAllViews();
        // Computed once per render and compared by day string, so the today label moves only when
        // render runs again.
        String today = format(new Date());
        for (int i = 0; i < dates.size(); i++) {
            final int position = i;
            final MatchDateBean bean = dates.get(i);
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            item.setPadding(dp(12), dp(6), dp(12), dp(6));
            Calendar c = Calendar.getInstance();
            // An entry with no date leaves the calendar at the current moment, so its cell shows
            // this moment's weekday and MM-dd.
            if (bean.getDate() != null) {
                c.setTime(bean.getDate());
            }
            String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes the
            // Sunday-first array; a Wednesday gives 4 - 1 = 3.
            String week = today.equals(format(bean.getDate())) ? "今天" : weeks[c.get(Calendar.DAY_OF_WEEK) - 1];
            item.setText(week + "\n" + new SimpleDateFormat("MM-dd", Locale.CHINA).format(c.getTime()));
            item.setTextColor(bean.isSelected() ? SELECTED_COLOR : NORMAL_COLOR);
            item.setSelected(bean.isSelected());
            item.setOnClickListener(v -> {
                // Comparing by identity selects exactly the tapped bean, even when another entry
                // holds an equal date.
                for (MatchDateBean b : dates) {
                    b.setSelected(b == bean);
                }
                // Redrawing before the callback lets the listener see the new selection already;
                // if it calls setDateList or setSelectedDate, the strip is rebuilt again.
                render();
                if (dateItemClickListener != null) {
                    dateItemClickListener.onItemClick(bean, position);
                }
            });
            dateStrip.addView(item);
        }
    }
}
