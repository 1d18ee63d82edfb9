/*
 * Shows one month as a seven-column grid with a year-month header, arrow buttons and horizontal
 * swipes to change month, and tap selection of a day. The field date acts as the cursor: init, the
 * arrows, swipes, taps and setSelectedTodayData all move it, and month lists are built from it by
 * CalendarDataUtils. Month changes do not reload the grid themselves; they hand the new list to
 * OnDataChangeListener, and setData puts a list into the adapter. Selection is tracked in three
 * places that setUnSelect clears together: selectPosition here, the adapter's highlight and a
 * position held by CalendarDataUtils.
 */
package com.garneto.app1.score.component.widget.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.common.utils.RecyclerViewLayoutManagerUtil;
import com.garneto.app1.score.R;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends LinearLayout implements View.OnClickListener {

    /**
     * The current day as a yyyy-MM-dd string; the header shows its yyyy-MM part.
     */
    public String date;
    private TextView currentDateTv;
    private RecyclerView rlView;
    private ImageView ivFrontMonth;
    private ImageView ivNextMonth;
    private GestureDetector gestureDetector;
    /**
     * Swipe directions for doResult: RIGHT steps back one month and LEFT steps forward one month.
     */
    final int RIGHT = 0;
    final int LEFT = 1;
    private CalendarMonthAdapter mAdapter;
    /**
     * The last cell position reported to onItemClickListener, used to ignore a repeat tap on the
     * same cell; -1 means none.
     */
    private int selectPosition = -1;
    public OnItemClickListener onItemClickListener;
    private Context mContext;


    public CalendarView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.k_31, this);
        rlView = rootView.findViewById(R.id.rlView);
        ivFrontMonth = rootView.findViewById(R.id.iv_front_month);
        ivFrontMonth.setOnClickListener(this);
        ivNextMonth = rootView.findViewById(R.id.iv_next_month);
        ivNextMonth.setOnClickListener(this);
        gestureDetector = new GestureDetector(mContext, onGestureListener);
        currentDateTv = rootView.findViewById(R.id.now_month);
        // No constructor assigns date before calling init, so it is still null here and the view
        // always opens on today's month.
        if (TextUtils.isEmpty(date)) {
            date = CalendarDataUtils.getCurrDate("yyyy-MM-dd");
        }
        currentDateTv.setText(CalendarDataUtils.formatDate(date, "yyyy-MM"));
        // A seven-column grid, so each row of the month list holds seven cells.
        rlView.setLayoutManager(RecyclerViewLayoutManagerUtil.createGridLayoutManager(mContext, 7));
        mAdapter = new CalendarMonthAdapter();
        mAdapter.addData(CalendarDataUtils.getMonth(date));
        rlView.setAdapter(mAdapter);
        // Touches on the grid go to the gesture detector so that a horizontal fling changes month;
        // the detector's return value decides whether the touch is consumed.
        rlView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectPosition == position) return;
                CalendarDateEntity item = (CalendarDateEntity) adapter.getItem(position);
                // Cells with no date, or marked disabled, cannot be selected; the highlight, date,
                // header and listener change only for a selectable cell.
                if (item != null && !TextUtils.isEmpty(item.date) && !item.isDisEnable) {
                    mAdapter.setSelectedPosition(position);
                    mAdapter.setSelectedPosition(position);
                    date = item.date;
                    currentDateTv.setText(CalendarDataUtils.formatDate(date, "yyyy-MM"));
                    // selectPosition is stored only when a listener is set, so without one the
                    // repeat-tap check above never matches.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(date);
                        selectPosition = position;
                    }
                }
            }
        });
    }

    /**
     * Both directions go through performClick on the arrow views, so a swipe gets the same month
     * change, listener call and selection reset as an arrow tap in onClick.
     */
    public void doResult(int towhere) {
        switch (towhere) {
            // 上一月份
            case RIGHT:
                ivFrontMonth.performClick();
                break;
            // 下一月份
            case LEFT:
                ivNextMonth.performClick();
                break;
            default:
                break;
        }
    }

    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling whose horizontal travel exceeds 100 pixels in either direction changes
            // month; for example, down at x=300 and up at x=150 gives -150, which is LEFT and
            // moves to the next month. Smaller travel changes nothing, yet the fling is still
            // reported as handled.
            if (e2 != null && e1 != null) {
                float x = e2.getX() - e1.getX();
                if (x > 100) {
                    doResult(RIGHT);
                } else if (x < -100) {
                    doResult(LEFT);
                }
            }
            return true;
        }
    };

    public CalendarMonthAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Builds the list from the current date through CalendarDataUtils rather than reading the
     * adapter, so it follows date even when the grid holds other data.
     */
    public List<CalendarDateEntity> getSelectedMonth() {
        return CalendarDataUtils.getMonth(date);
    }

    /**
     * Each arrow moves date by one month with getSomeMonthDay and updates the header; the adapter
     * is left as it is, and the new month list goes only to onDataChangeListener.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ivFrontMonth.getId()) {// 上个月
            date = CalendarDataUtils.getSomeMonthDay(date, -1);
            currentDateTv.setText(CalendarDataUtils.formatDate(date, "yyyy-MM"));
            if (onDataChangeListener != null) {
                onDataChangeListener.onDateChange(CalendarDataUtils.getMonth(date));
            }
        } else if (id == ivNextMonth.getId()) {// 下个月
            date = CalendarDataUtils.getSomeMonthDay(date, 1);
            currentDateTv.setText(CalendarDataUtils.formatDate(date, "yyyy-MM"));
            if (onDataChangeListener != null) {
                onDataChangeListener.onDateChange(CalendarDataUtils.getMonth(date));
            }
        }
        // Every click clears the tap record, so the first tap in the new month is not ignored as a
        // repeat.
        selectPosition = -1;
        this.invalidate();
    }

    public void setData(List<CalendarDateEntity> data) {
        // rlView is assigned in init during construction, so this guard holds for any constructed
        // view.
        if (rlView != null) {
            mAdapter.setNewData(data);
        }
    }

    private OnDataChangeListener onDataChangeListener;

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.onDataChangeListener = onDataChangeListener;
    }

    public interface OnDataChangeListener {
        void onDateChange(ArrayList<CalendarDateEntity> list);
    }

    /**
     * Moves the date back to today and highlights the position stored in CalendarDataUtils,
     * without reloading the grid's list.
     */
    public void setSelectedTodayData() {
        date = CalendarDataUtils.getCurrDate("yyyy-MM-dd");
        currentDateTv.setText(CalendarDataUtils.formatDate(date, "yyyy-MM"));
        setSelectedTodayPosition();
    }

    public void setSelectedTodayPosition() {
        mAdapter.setSelectedPosition(CalendarDataUtils.getSelectPosition());
    }

    public void setUnSelect() {
        CalendarDataUtils.setSelectPosition(-1);
        mAdapter.setSelectedPosition(-1);
        selectPosition = -1;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the date string of a tapped selectable cell, which has also become the view's date.
     */
    public interface OnItemClickListener {
        void onItemClick(String date);
    }
}
