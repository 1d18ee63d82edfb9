/*
 * Gives activities shared pull-to-refresh and paged-list handling. initRefreshLayout connects the
 * SmartRefreshLayout from getRefreshLayout to the onRefreshData and onLoadMoreData hooks. Request
 * code takes its page number from getRefreshPage or getLoadMorePage, then reports the result
 * through processPageSuccess or processPageFailed. Those methods share mainCurrentPage and
 * mainLoadingMore, and every layout helper returns quietly when getRefreshLayout gives null.
 */
package com.garneto.app1.match.base;

import androidx.annotation.NonNull;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garneto.app1.baselib.data.PageResponse;

import java.util.List;

/**
 * 功能：添加刷新加载公共事件
 */
public abstract class BaseRefreshESportsActivity extends BaseESportsActivity {

    /**
     * Starts at 1 and is reset to 1 by getRefreshPage and resetCurrentPage; it rises by one only
     * on a success whose pageNum isn't 1.
     */
    private int mainCurrentPage = 1;

    /**
     * Set by getLoadMorePage and cleared by either reset, so processPageFailed can tell a failed
     * load-more from a failed first load.
     */
    private boolean mainLoadingMore = false;

    /**
     * Call after the layout view exists. The header and footer are replaced only when their hooks
     * return non-null, which the defaults here never do.
     */
    protected void initRefreshLayout() {

        SmartRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout == null) {
            return;
        }

        RefreshHeader refreshHeader = getRefreshHeader();
        if (refreshHeader != null) {
            refreshLayout.setRefreshHeader_2(refreshHeader);
        }

        RefreshFooter refreshFooter = getRefreshFooter();
        if (refreshFooter != null) {
            refreshLayout.setRefreshFooter_2(refreshFooter);
        }

        refreshLayout.setOnRefreshListener_2(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                BaseRefreshESportsActivity.this.onRefreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener_2(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                BaseRefreshESportsActivity.this.onLoadMoreData();
            }
        });
    }

    /**
     * 获取刷新组件
     */
    protected abstract SmartRefreshLayout getRefreshLayout();

    protected RefreshHeader getRefreshHeader() {
        return null;
    }

    protected RefreshFooter getRefreshFooter() {
        return null;
    }

    /**
     * 继承类型ui刷新回调
     */
    protected void onRefreshData() {
    }

    /**
     * 继承类型加载回调
     */
    protected void onLoadMoreData() {
    }

    protected void enableRefresh(boolean enableRefresh) {
        if (getRefreshLayout() == null) {
            return;
        }
        getRefreshLayout().setEnableRefresh_2(enableRefresh);
    }

    protected void enableLoadMore(boolean enableLoadMore) {
        if (getRefreshLayout() == null) {
            return;
        }
        getRefreshLayout().setEnableLoadMore_2(enableLoadMore);
    }

    protected void stopRefresh() {
        if (getRefreshLayout() == null) {
            return;
        }
        getRefreshLayout().finishRefresh_2();
    }

    protected void stopLoadMore() {
        if (getRefreshLayout() == null) {
            return;
        }
        getRefreshLayout().finishLoadMore_2();
    }

    /**
     * Clears dataList on page 1 but adds no items to it. Unlike the adapter overload, it stops no
     * indicators. dataList must be non-null when page 1 arrives.
     */
    @Deprecated
    protected <T> void processPageSuccess(PageResponse<T> pageResponse, List<T> dataList) {
        if (pageResponse == null) {
            showPageEmpty();
            return;
        }
        if (pageResponse.getPageNum() == 1) {
            dataList.clear();
            if (pageResponse.getList() == null || pageResponse.getList().isEmpty()) {
                showPageEmpty();
            }
        } else {
            mainCurrentPage++;
        }
        enableLoadMore(pageResponse.getPageNum() >= pageResponse.getTotalPage() ? false : true);
    }

    protected <T> void processPageSuccess(PageResponse<T> pageResponse, BaseQuickAdapter<T, BaseViewHolder> adapter) {
        // Indicators are closed first, so they end even when the response or adapter is null.
        stopRefresh();
        stopLoadMore();
        hidePageLoading();
        hideDialogLoading();
        if (pageResponse == null || adapter == null) {
            showPageEmpty();
            return;
        }
        // If getLoadMorePage returned 2, a pageNum 2 success lifts the counter to 2, so the next
        // load-more asks for page 3.
        if (pageResponse.getPageNum() == 1) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        } else {
            mainCurrentPage++;
        }
        if (pageResponse.getList() != null) {
            adapter.addData(pageResponse.getList());
        }
        if (adapter.getData().isEmpty()) {
            showPageEmpty();
        }
        // Load-more stays enabled only while pageNum is below totalPage: page 2 of 3 keeps it on,
        // and page 3 of 3 disables it.
        enableLoadMore(pageResponse.getPageNum() >= pageResponse.getTotalPage() ? false : true);
    }

    protected <T> void processPageFailed(String message, BaseQuickAdapter<T, BaseViewHolder> adapter) {
        stopRefresh();
        stopLoadMore();
        hidePageLoading();
        hideDialogLoading();
        // Only a failed refresh shows the error page and empties the adapter. A failed load-more
        // keeps both the list and the counter, so the next getLoadMorePage retries that page.
        if (getCurrentPage() == 1 && !mainLoadingMore) {
            showPageError(message);
            if (adapter != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取当前页码
     */
    protected int getCurrentPage() {
        return mainCurrentPage;
    }

    /**
     * 获取加载更多页数
     */
    protected int getLoadMorePage() {
        mainLoadingMore = true;
        return mainCurrentPage + 1;
    }

    /**
     * 获取当前刷新页数
     */
    protected int getRefreshPage() {
        mainLoadingMore = false;
        mainCurrentPage = 1;
        return mainCurrentPage;
    }

    @Deprecated
    protected void resetCurrentPage() {
        mainLoadingMore = false;
        mainCurrentPage = 1;
    }

}
