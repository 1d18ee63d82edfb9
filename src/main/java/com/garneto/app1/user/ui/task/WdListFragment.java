/*
 * Displays withdrawal records in a pull-to-refresh list backed by WdListPresenter. The first load,
 * an error-page retry and a pull refresh each clear the adapter and ask the presenter to refresh.
 * The refreshData observer replaces the rows and picks the list, the empty page or the error page.
 * The loadMoreData observer appends pages and marks the end of data. bindEvent dereferences
 * mPresenter, so initVM must run first.
 */
package com.garneto.app1.user.ui.task;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.WdrawalListBean;

import java.util.ArrayList;
import java.util.List;

public class WdListFragment extends BaseRefreshFragment {

    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private WdListPresenter mPresenter;
    private WdListAdapter adapter;

    public WdListFragment() {
    }

    public static WdListFragment newInstance() {
        return new WdListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_hd;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initView() {
        this.placeholderView = (PlaceholderView)this.findViewById(R.id.infor_placeholder);
        this.refreshLayout = (SmartRefreshLayout)this.findView(R.id.srl_task_points_record);
        this.initRefreshView();
        this.enableRefresh(true);
        // Load-more starts disabled. It is turned on only when a refresh returns at least one row
        // or when the user pulls to refresh.
        this.enableLoadMore(false);
        RecyclerView recyclerView = (RecyclerView)this.findView(R.id.rv_task_points_record);
        // The adapter starts with an empty list so that the load-more observer has a list to
        // append to.
        adapter = new WdListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(WdListPresenter.class);
    }

    @Override
    protected void bindEvent() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        this.mPresenter.refreshData.observe(this, new Observer<LiveDataResult<List<WdrawalListBean.WdItemBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<WdrawalListBean.WdItemBean>> listLiveDataResult) {
                // All three indicators are stopped before the null check, so even a null result
                // ends any spinner.
                WdListFragment.this.hidePageLoading();
                WdListFragment.this.getSmartRefreshLayout().finishLoadMore();
                WdListFragment.this.getSmartRefreshLayout().finishRefresh();
                if (listLiveDataResult == null) {
                    return;
                }
                if (listLiveDataResult.isSucceeded()) {
                    WdListFragment.this.adapter.setNewData(listLiveDataResult.getData());
                    // Load-more is enabled only when the refresh returned rows. An empty result
                    // shows the empty page with a no-data message instead.
                    boolean b = WdListFragment.this.adapter.getData() != null && WdListFragment.this.adapter.getData().size() > 0;
                    WdListFragment.this.getSmartRefreshLayout().setEnableLoadMore(b);
                    if (!b) {
                        WdListFragment.this.showPageEmpty("暂无数据");
                    }
                } else {
                    // On failure the rows are cleared and load-more is disabled. An error code
                    // equal to Integer.MIN_VALUE shows the empty page with the returned message,
                    // and any other code shows the error page, whose retry calls loadData.
                    WdListFragment.this.adapter.setNewData(new ArrayList<>());
                    WdListFragment.this.getSmartRefreshLayout().setEnableLoadMore(false);
                    if (listLiveDataResult.getErrorCode() == -2147483648) {
                        WdListFragment.this.showPageEmpty(listLiveDataResult.getErrorMsg());
                    } else {
                        WdListFragment.this.showPageError(listLiveDataResult.getErrorMsg());
                    }
                }
            }
        });
        this.mPresenter.loadMoreData.observe(this, new Observer<LiveDataResult<List<WdrawalListBean.WdItemBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<WdrawalListBean.WdItemBean>> listLiveDataResult) {
                WdListFragment.this.hidePageLoading();
                WdListFragment.this.getSmartRefreshLayout().finishLoadMore();
                WdListFragment.this.getSmartRefreshLayout().finishRefresh();
                if (listLiveDataResult == null) {
                    return;
                }
                if (listLiveDataResult.isSucceeded()) {
                    // A successful page is appended to the existing rows and the whole list is
                    // redrawn; setNewData is used only when no list exists yet.
                    if (WdListFragment.this.adapter.getData() == null) {
                        WdListFragment.this.adapter.setNewData(listLiveDataResult.getData());
                    } else {
                        WdListFragment.this.adapter.getData().addAll(listLiveDataResult.getData());
                        WdListFragment.this.adapter.notifyDataSetChanged();
                    }
                } else if (listLiveDataResult.getErrorCode() == 2147483647) {
                    WdListFragment.this.getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Shows the full-page loader, empties the list and starts a refresh. It runs for the first
     * load and for retries from the error page.
     */
    private void loadData() {
        showPageLoading();
        clearAdapterData();
        mPresenter.refresh();
    }

    /**
     * Clears the adapter's rows and notifies it so the view matches the emptied list.
     */
    private void clearAdapterData() {
        // Skips the notify when there is nothing to clear, so an empty or missing list causes no
        // redraw.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void processClick(View view) {
    }

    @Override
    protected void onRefreshData() {
        // Clearing first leaves the list empty while the new request runs, without the full-page
        // loader that loadData shows.
        clearAdapterData();
        mPresenter.refresh();
        //手动刷新的时候将加载更多状态激活
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void onLoadMoreData() {
        // The next page arrives through the loadMoreData observer registered in bindEvent.
        mPresenter.loadMore();
    }
}
