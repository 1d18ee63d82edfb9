/*
 * Shows a paged list of spend records for one year and month, fed by the SpendVM view model.
 * initData seeds the current year and month and calls loadData, which passes them to the view
 * model with setParams before calling refresh. The results come back through the refreshData and
 * loadMoreData LiveData observed in bindEvent. These replace or append the adapter rows and switch
 * the placeholder between loading, empty and error. With type 1, a date label opens a month
 * picker, and its confirmed month reloads the list through setDate.
 */
package com.garneto.app1.user.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.baselib.widget.wheel.DateTimeWheelDialog;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.user.R;
import com.garneto.app1.user.adapter.SpendListAdapter;
import com.garneto.app1.user.data.WallSpendData;
import com.garneto.app1.user.ui.presenter.SpendVM;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SpendFragment extends BaseRefreshFragment {
    /**
     * Created in initView over dataList; the refresh observer later swaps its contents with
     * setNewData, and the load-more observer appends to them.
     */
    private SpendListAdapter adapter;
    private List<WallSpendData.WallSpendListData> dataList = new ArrayList<>();

    private SmartRefreshLayout smartSpend;
    private PlaceholderView placeholder;
    private SpendVM mPresenter;
    private TextView tvSelectDate;

    /**
     * Year and 1-based month sent to the view model; initData sets them, so January is 1, not
     * Calendar's 0. A value of 0 means unset, and timeSelect then preselects today's month
     * instead.
     */
    private int currentYear = 0;
    private int currentMonth = 0;

    /**
     * Filled from the "type" argument by getIntentData and read by initView to decide whether
     * tvSelectDate is shown.
     */
    private int type = 0;//1--显示日期选择 0--不显示


    /**
     * Empties the adapter's backing list in place and notifies the view. The next setNewData
     * from the refresh observer redraws it.
     */
    private void clearAdapterData() {
        BaseQuickAdapter adapter = this.adapter;
        // Clears only when there are rows, so an already empty list triggers no redraw.
        if (adapter != null && adapter.getData() != null && this.adapter.getData().size() > 0) {
            this.adapter.getData().clear();
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * setParams runs before refresh so the request uses the new year and month, and the old rows
     * are cleared first so a previous month's records are not shown while loading.
     */
    private void loadData() {
        showPageLoading();
        mPresenter.setParams(currentYear, currentMonth);
        clearAdapterData();
        mPresenter.refresh();

    }

    /**
     * The value is stored under the "type" key that getIntentData reads back; pass 1 to show the
     * month picker label.
     */
    public static SpendFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        SpendFragment fragment = new SpendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The picker spans from January 1, ten years before the current year, up to now, and
     * preselects the stored month or, if unset, the current one.
     */
    private void timeSelect() {
        Calendar now = Calendar.getInstance();
        int nowYear = now.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        Date nowDate = now.getTime();
        //最小时间10年前
        Calendar oldCalendar = Calendar.getInstance();
        oldCalendar.set(Calendar.YEAR, nowYear - 10);
        oldCalendar.set(Calendar.MONTH, Calendar.JANUARY);
        oldCalendar.set(Calendar.DAY_OF_MONTH, 1);

        oldCalendar.set(Calendar.HOUR_OF_DAY, 0);
        oldCalendar.set(Calendar.MINUTE, 0);
        Date oldDate = oldCalendar.getTime();

        DateTimeWheelDialog dateTimeWheelDialog = new DateTimeWheelDialog(getActivity());
        dateTimeWheelDialog.setItemVerticalSpace((int) getResources().getDimension(R.dimen.dp_30));
        dateTimeWheelDialog.show();
        dateTimeWheelDialog.setTitle("选择时间");

        dateTimeWheelDialog.configShowUI(1);
        dateTimeWheelDialog.setCancelButton("取消", new DateTimeWheelDialog.OnClickCallBack() {
            @Override
            public boolean onClick(View v, @NonNull Date date) {
                Dialog dialog = dateTimeWheelDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        dateTimeWheelDialog.setOKButton("确定", new DateTimeWheelDialog.OnClickCallBack() {
            @Override
            public boolean onClick(View v, @NonNull Date date) {
                Dialog dialog = dateTimeWheelDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Both dates are turned into 1-based months before comparing; oldYear and oldMonth
                // hold the current date, not the previous selection.
                Calendar calendarNow = Calendar.getInstance();
                int oldYear = calendarNow.get(Calendar.YEAR);
                int oldMonth = calendarNow.get(Calendar.MONTH) + 1;
                Calendar calendarUser = Calendar.getInstance();
                calendarUser.setTime(date);
                int newYear = calendarUser.get(Calendar.YEAR);
                int newMonth = calendarUser.get(Calendar.MONTH) + 1;
                // The label reads "本月" for the current month, just the month (e.g. "5月") within
                // the current year, or year plus month otherwise.
                if (oldMonth == newMonth && oldYear == newYear) {
                    tvSelectDate.setText("本月");
                } else if (oldYear == newYear) {
                    tvSelectDate.setText(newMonth + "月");
                } else {
                    tvSelectDate.setText(newYear + "年" + newMonth + "月");
                }
                // Stores the 1-based month and reloads the list.
                setDate(newYear, newMonth);
                return false;
            }
        });
        // Limits the wheels to the range from the ten-years-back start date to now.
        dateTimeWheelDialog.setDateArea(oldDate, nowDate, true);
        //默认选中日期
        oldCalendar.set(Calendar.YEAR, currentYear > 0 ? currentYear : nowYear);
        oldCalendar.set(Calendar.MONTH, currentMonth > 0 ? (currentMonth - 1) : nowMonth);
        oldCalendar.set(Calendar.DAY_OF_MONTH, 1);

        oldCalendar.set(Calendar.HOUR_OF_DAY, 0);
        oldCalendar.set(Calendar.MINUTE, 0);
        dateTimeWheelDialog.updateSelectedDate(oldCalendar.getTime());
        dateTimeWheelDialog.show();
    }

    @Override
    protected void bindEvent() {
        // Retry also turns load-more back on, since a failed refresh turns it off in the observer
        // below.
        placeholder.setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                placeholder.showLoading();
                clearAdapterData();
                mPresenter.refresh();
                smartSpend.setEnableLoadMore_2(true);
            }
        });
        //开始刷新
        mPresenter.refreshData.observe(this, new Observer<LiveDataResult<List<WallSpendData.WallSpendListData>>>() {
            @Override
            public void onChanged(LiveDataResult<List<WallSpendData.WallSpendListData>> listLiveDataResult) {
                // Both refresh and load-more indicators are stopped before the null check, so a
                // null result never leaves a spinner running.
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore_2();
                getSmartRefreshLayout().finishRefresh_2();
                if (listLiveDataResult == null) {
                    return;
                }
                if (listLiveDataResult.isSucceeded()) {
                    adapter.setNewData(listLiveDataResult.getData());
                    // Load-more is enabled only when the first page has rows; an empty page shows
                    // the empty state instead.
                    boolean isNotEmpty = adapter.getData() != null && adapter.getData().size() > 0;
                    getSmartRefreshLayout().setEnableLoadMore_2(isNotEmpty);
                    if (!isNotEmpty) {
                        showPageEmpty("暂无数据");
                    }
                } else {
                    // On failure the rows are reset. An error code of Integer.MIN_VALUE shows the
                    // empty state with the message, and any other code shows the error page, whose
                    // retry listener is set above.
                    adapter.setNewData(new ArrayList<>());
                    getSmartRefreshLayout().setEnableLoadMore_2(false);
                    if (listLiveDataResult.getErrorCode() == Integer.MIN_VALUE) {
                        showPageEmpty(listLiveDataResult.getErrorMsg());
                    } else {
                        showPageError(listLiveDataResult.getErrorMsg());
                    }
                }
            }
        });
        //加载更多
        mPresenter.loadMoreData.observe(this, new Observer<LiveDataResult<List<WallSpendData.WallSpendListData>>>() {
            @Override
            public void onChanged(LiveDataResult<List<WallSpendData.WallSpendListData>> listLiveDataResult) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore_2();
                getSmartRefreshLayout().finishRefresh_2();
                if (listLiveDataResult == null) {
                    return;
                }
                if (listLiveDataResult.isSucceeded()) {
                    // Appends the next page to the existing rows, or sets them if the adapter has
                    // no list yet.
                    if(adapter.getData()==null){
                        adapter.setNewData(listLiveDataResult.getData());
                    }else{
                        adapter.getData().addAll(listLiveDataResult.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else if (listLiveDataResult.getErrorCode() == Integer.MAX_VALUE) {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData_2();
                }
            }
        });
        // The label is visible only when type is 1, so the picker can only be opened in that mode.
        tvSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeSelect();
            }
        });
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Expects arguments as set by newInstance; getInt yields 0 when the key is absent, which
        // hides the date label.
        type = getArguments().getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_ls;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartSpend;
    }

    @Override
    protected void initData() {
        Calendar calendarNow = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so 1 is added to match the 1-based month used everywhere else
        // here.
        currentMonth = calendarNow.get(Calendar.MONTH) + 1;
        currentYear = calendarNow.get(Calendar.YEAR);
        loadData();
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(SpendVM.class);
    }

    @Override
    protected void initView() {
        // Assigned first; getSmartRefreshLayout returns this field.
        smartSpend = findViewById(R.id.smart_spend);
        enableRefresh(true);
        enableLoadMore(true);
        initRefreshView();
        RecyclerView rvS = findViewById(R.id.rv_spend);
        rvS.setAdapter(adapter = new SpendListAdapter(dataList));
        placeholder = findViewById(R.id.placeholder);
        tvSelectDate = findViewById(R.id.tv_select_date);
        tvSelectDate.setVisibility(type == 1 ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void onRefreshData() {
        // Re-enables load-more, which an empty or failed refresh turned off.
        clearAdapterData();
        mPresenter.refresh();
        smartSpend.setEnableLoadMore_2(true);
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * month must be 1-based, as produced by the picker's confirm callback.
     */
    public void setDate(int year, int month) {
        this.currentMonth = month;
        this.currentYear = year;
        showPageLoading();
        loadData();
    }
}
