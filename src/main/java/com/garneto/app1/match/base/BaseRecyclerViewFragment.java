/*
 * Fragment version of the list activity, without a title bar or page counter. initView looks up
 * the placeholder, refresh layout and RecyclerView and installs the subclass adapter with refresh
 * on and load-more off. setListener routes retry and item clicks to abstract hooks. The refresh
 * and load-more callbacks forward straight to refreshData and loadMoreData, so subclasses track
 * paging themselves.
 */
package com.garneto.app1.match.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.match.R;

public abstract class BaseRecyclerViewFragment extends BaseRefreshESportsFragment {

    protected LinearLayout llRoot;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout smartRefreshLayout;
    protected PlaceholderView placeholderView;
    protected BaseQuickAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_recycler_view;
    }

    protected abstract BaseQuickAdapter getAdapter();

    protected abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    protected abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    protected abstract void onPageErrorRetry();

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initData() {
        //初始化默认值信息
        showPageLoading();
        // The initial load goes through refreshData after the page loader is shown;
        // onDataLoadComplete hides it.
        refreshData();
    }

    @Override
    protected void initView() {
        llRoot = findView(R.id.llRoot);
        recyclerView = findView(R.id.rv_item_contents);
        placeholderView = findView(R.id.placeholder);
        smartRefreshLayout = findView(R.id.smartRefreshLayout);

        initRefreshLayout();
        // Only refresh is enabled at first; load-more stays off until enableLoadMore(true) is
        // called.
        enableLoadMore(false);
        enableRefresh(true);

        recyclerView.setLayoutManager(getLayoutManager());
        // The adapter is fetched once and stored for setListener, which needs initView to have run
        // first.
        adapter = getAdapter();
        recyclerView.setAdapter(adapter);
    }

    protected RecyclerView.LayoutManager getLayoutManager(){
        // Override to change the list layout; the default is a vertical linear list using the
        // fragment's context.
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void setListener() {
        placeholderView.setPageErrorRetryListener(view -> onPageErrorRetry());
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    /**
     * Stops both refresh indicators and the page loader; call it when any request finishes.
     */
    protected void onDataLoadComplete() {
        stopRefresh();
        stopLoadMore();
        hidePageLoading();
    }

    @Override
    protected void onRefreshData() {
        refreshData();
    }

    @Override
    protected void onLoadMoreData() {
        loadMoreData();
    }

    protected abstract void loadMoreData();

    protected abstract void refreshData();


}
