/*
 * List page that inflates a fixed layout holding a refresh layout, a recycler view and a
 * placeholder, and drives it through abstract loading methods. initData shows the page loader and
 * calls refreshData. Pull-to-refresh goes to refreshData and load-more to loadMoreData, which
 * starts disabled. Subclasses call onDataLoadComplete when a load ends, to hide the loader and
 * stop both refresh indicators.
 */
package com.garneto.app1.common.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;

public abstract class BaseRcvFragment extends BaseRefreshFragment {
    protected LinearLayout llRoot;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout smartRefreshLayout;
    protected PlaceholderView placeholderView;
    protected BaseQuickAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.n_b;
    }

    @Override
    protected void initView() {
        // The views are looked up first because getSmartRefreshLayout() and getPlaceholderView()
        // return these fields, which are null until now.
        llRoot = findView(R.id.llRoot);
        recyclerView = findView(R.id.recyclerView);
        placeholderView = findView(R.id.placeholder);
        smartRefreshLayout = findView(R.id.smartRefreshLayout);
        initRefreshView();
        enableLoadMore(false);
        enableRefresh(true);
        // getAdapter() is called once here and must not return null, since bindEvent attaches
        // listeners to the result.
        adapter = getAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindEvent() {
        // A retry from the error page shows the loader again and repeats the first-page load.
        placeholderView.setPageErrorRetryListener(view -> {
            showPageLoading();
            refreshData();
        });
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    protected void initData() {
        showPageLoading();
        refreshData();
    }

    @Override
    protected void onRefreshData() {
        refreshData();
    }

    @Override
    protected void onLoadMoreData() {
        loadMoreData();
    }

    protected abstract BaseQuickAdapter getAdapter();

    protected abstract void refreshData();

    protected abstract void loadMoreData();

    protected abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    protected abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);


    protected void onDataLoadComplete() {
        hidePageLoading();
        stopLoadMore();
        stopRefresh();
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
