/*
 * Base list activity built on a fixed layout holding a title bar, placeholder, refresh layout and
 * RecyclerView. initView finds the views and installs the subclass adapter with refresh on and
 * load-more off. setListener then wires back navigation, retry and item clicks to abstract hooks,
 * so it depends on initView having run first. Paging keeps a page number starting at 1, which
 * refresh resets and load-more advances before the subclass fetches.
 */
package com.garneto.app1.match.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.match.R;

public abstract class BaseRecyclerViewActivity extends BaseRefreshESportsActivity {
    //当前页码
    private int mainCurrentPage = 1;
    protected LinearLayout llRoot;
    protected CommonTitleBar titleView;
    protected RecyclerView recyclerView;
    protected PlaceholderView placeholderView;
    protected BaseQuickAdapter adapter;
    protected SmartRefreshLayout smartRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_recycler_view;
    }

    protected abstract String getCenterTitle();

    protected abstract BaseQuickAdapter getAdapter();

    protected abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    protected abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    protected abstract void onPageErrorRetry();

    protected abstract void refreshData();

    protected abstract void loadMoreData();

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initData() {
        //初始化默认值信息
        showPageLoading();
        // The first load reuses refreshData after the page loader is shown; onDataLoadComplete
        // hides it again.
        refreshData();
    }

    @Override
    protected void initView() {
        titleView = findView(R.id.title_view);
        titleView.setCenterTitle(getCenterTitle());

        llRoot = findView(R.id.llRoot);
        recyclerView = findView(R.id.rv_item_contents);
        placeholderView = findView(R.id.placeholder);
        smartRefreshLayout = findView(R.id.smartRefreshLayout);

        initRefreshLayout();
        // Only pull-to-refresh is enabled at first; load-more stays off until enableLoadMore(true)
        // is called.
        enableLoadMore(false);
        enableRefresh(true);

        recyclerView.setLayoutManager(getLayoutManager());
        // The adapter is fetched once and kept in the adapter field, which setListener uses for
        // the click callbacks.
        adapter = getAdapter();
        recyclerView.setAdapter(adapter);
    }

    protected RecyclerView.LayoutManager getLayoutManager(){
        return new LinearLayoutManager(getBaseContext());
    }

    @Override
    protected void setListener() {
        titleView.setListener(((view, action, content) -> {
            // Title-bar action 2 finishes the activity; other actions are ignored.
            if (action == 2) {
                backAction();
            }
        }));
        placeholderView.setPageErrorRetryListener(view -> onPageErrorRetry());
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void backAction() {
        getBaseActivity().finish();
    }

    @Override
    public void onBackPressed() {
        backAction();
        super.onBackPressed();
    }

    /**
     * Call this when a request ends, whether it succeeded or not, to stop both refresh indicators
     * and the page loader.
     */
    protected void onDataLoadComplete() {
        stopRefresh();
        stopLoadMore();
        hidePageLoading();
    }

    @Override
    protected void onRefreshData() {
        mainCurrentPage = 1;
        refreshData();
    }

    @Override
    protected void onLoadMoreData() {
        // Incremented before loadMoreData, so after a refresh (page 1) the first load-more
        // requests page 2.
        mainCurrentPage++;
        loadMoreData();
    }

    @Override
    protected int getCurrentPage() {
        return mainCurrentPage;
    }

    @Override
    protected void resetCurrentPage() {
        mainCurrentPage = 1;
    }
}
