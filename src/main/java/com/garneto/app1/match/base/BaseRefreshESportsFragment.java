/*
 * Gives fragments the same paged-list flow as the activity base. initRefreshLayout routes pull and
 * load-more gestures to onRefreshData and onLoadMoreData, and processPageSuccess or
 * processPageFailed closes indicators, updates the adapter and toggles load-more. The page counter
 * and load-more flag are protected, so subclasses can also set them directly. getItemDivider
 * supplies a list divider decoration.
 */
package com.garneto.app1.match.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garneto.app1.baselib.data.PageResponse;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.widget.DividerItemDecoration;

import java.util.List;

public abstract class BaseRefreshESportsFragment extends BaseESportsFragment {

    /**
     * Reset to 1 by getRefreshPage; it rises by one on each success whose pageNum isn't 1.
     */
    protected int mainCurrentPage = 1;

    /**
     * True from getLoadMorePage until getRefreshPage. A page-1 failure shows the error page only
     * while this is false.
     */
    protected boolean mainLoadingMore = false;

    /**
     * Returns without wiring anything when the layout is null. A header or footer is set only when
     * its hook returns one.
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
                BaseRefreshESportsFragment.this.onRefreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener_2(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                BaseRefreshESportsFragment.this.onLoadMoreData();
            }
        });
    }

    /**
     * 获取刷新组件
     */
    protected abstract SmartRefreshLayout getRefreshLayout();

    /**
     * Returning null leaves the layout's existing footer in place, since initRefreshLayout skips
     * null footers.
     */
    @Override
    protected RefreshFooter getRefreshFooter() {
        return null;
    }

    /**
     * 继承类型加载回调
     */
    @Override
    protected void onLoadMoreData() {
    }

    /**
     * 继承类型ui刷新回调
     */
    @Override
    protected void onRefreshData() {
    }


    /**
     * These four toggles are public and do nothing while getRefreshLayout returns null.
     */
    @Override
    public void enableRefresh(boolean enableRefresh) {
        if (getRefreshLayout() == null) {
            return;
        }
        getRefreshLayout().setEnableRefresh_2(enableRefresh);
    }

    @Override
    public void enableLoadMore(boolean enableLoadMore) {
        if (getRefreshLayout() == null) {
            return;
        }
        getRefreshLayout().setEnableLoadMore_2(enableLoadMore);
    }

    @Override
    public void stopRefresh() {
        if (getRefreshLayout() == null) {
            return;
        }
        getRefreshLayout().finishRefresh_2();
    }

    @Override
    public void stopLoadMore() {
        if (getRefreshLayout() == null) {
            return;
        }
        getRefreshLayout().finishLoadMore_2();
    }

    /**
     * Only clears dataList on page 1 and shows the empty view based on the raw response. It adds
     * no items and closes no indicators.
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

    /**
     * 普通普通刷新和加载处理
     */
    protected <T> void processPageSuccess(PageResponse<T> pageResponse, BaseQuickAdapter<T, BaseViewHolder> adapter) {
        stopRefresh();
        stopLoadMore();
        hidePageLoading();
        hideDialogLoading();
        if (pageResponse == null || adapter == null) {
            showPageEmpty();
            return;
        }
        if (pageResponse.getPageNum() == 1) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        } else {
            mainCurrentPage++;
        }
        if (pageResponse.getList() != null) {
            adapter.addData(pageResponse.getList());
        }
        // Tests the adapter, not the response, so an empty page 2 after 20 loaded items shows no
        // empty view.
        if (adapter.getData().isEmpty()) {
            showPageEmpty();
        }
        // pageNum 1 with totalPage 1 disables load-more, and so does totalPage 0, since 1 >= 0.
        enableLoadMore(pageResponse.getPageNum() >= pageResponse.getTotalPage() ? false : true);
    }

    /**
     * 列表加载错误
     */
    protected <T> void processPageFailed(String message, BaseQuickAdapter<T, BaseViewHolder> adapter) {
        stopRefresh();
        stopLoadMore();
        hidePageLoading();
        hideDialogLoading();
        // A failed refresh (counter 1, flag false) shows the error page and clears the adapter. A
        // failed first load-more (flag true) keeps the list, and since the counter stays 1, the
        // retry asks for page 2.
        if (getCurrentPage() == 1 && !mainLoadingMore) {
            showPageError(message);
            if (adapter == null) return;
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    protected int getCurrentPage() {
        return mainCurrentPage;
    }

    /**
     * The counter is not moved here, so repeated calls without a success in between return the
     * same page.
     */
    protected int getLoadMorePage() {
        mainLoadingMore = true;
        return mainCurrentPage + 1;
    }

    protected int getRefreshPage() {
        mainLoadingMore = false;
        mainCurrentPage = 1;
        return mainCurrentPage;
    }

    /**
     * 列表分割线
     */
    public RecyclerView.ItemDecoration getItemDivider() {
        // Builds a new decoration on each call, passing 12 dp through DisplayUtil.dpToPxAlias.
        // RecyclerView keeps every decoration it is given, so add this once per list.
        return new DividerItemDecoration(0, DisplayUtil.dpToPxAlias(12f), 0, 0, 0)
                .setDrawFirstDivider(true)
                .setDrawLatDivider(true)
                .setDrawLastItem(true);
    }
}
