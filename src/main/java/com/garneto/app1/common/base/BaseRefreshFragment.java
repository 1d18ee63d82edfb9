/*
 * Wires an optional SmartRefreshLayout, returned by the subclass, to pull-to-refresh and load-more
 * hooks. Each control method fetches the layout again through getSmartRefreshLayout and does
 * nothing when it is null, so a fragment without one can call them freely. initRefreshView
 * installs the header and footer, starts with load-more off and auto load-more on, and routes both
 * gestures to onRefreshData and onLoadMoreData. If the layout is still null when initRefreshView
 * runs, no listeners are attached and those hooks never fire.
 */
package com.garneto.app1.common.base;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garneto.app1.baselib.base.recycler.header.CommonRefreshHeader;
import com.garneto.app1.common.smartrefresh.CustomClassicsFooter;

/**
 * 带 smartrefresh 刷新和加载 布局基类
 */
public abstract class BaseRefreshFragment extends BaseFragment {

    /**
     * 由子类返回自定义业务的 SmartRefreshLayout，默认没有
     */
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    public void autoLoadData() {
        // Once initRefreshView has attached its listener, autoRefresh plays the header animation
        // and also calls onRefreshData.
        if (getSmartRefreshLayout() != null) getSmartRefreshLayout().autoRefresh();
    }

    /**
     * 刷新上拉加载 显示 结束完成状态
     */
    public void stopLoadMore() {
        // The footer stays in its loading state until this is called after onLoadMoreData's data
        // has been handled.
        if (getSmartRefreshLayout() != null) getSmartRefreshLayout().finishLoadMore();
    }

    /**
     * 刷新下拉刷新 显示 结束完成状态
     */
    public void stopRefresh() {
        if (getSmartRefreshLayout() != null) getSmartRefreshLayout().finishRefresh();
    }

    /**
     * 开启或禁用 加载更多
     */
    public void enableLoadMore(boolean enable) {
        if (getSmartRefreshLayout() != null) getSmartRefreshLayout().setEnableLoadMore(enable);
    }

    public void enableAutoLoadMore(boolean enable) {
        // Auto load-more starts loading when the list reaches its bottom, and only takes effect
        // while load-more itself is enabled.
        if (getSmartRefreshLayout() != null) getSmartRefreshLayout().setEnableAutoLoadMore(enable);
    }

    /**
     * 开启或禁用 下拉刷新
     */
    public void enableRefresh(boolean enable) {
        if (getSmartRefreshLayout() != null) getSmartRefreshLayout().setEnableRefresh(enable);
    }

    /**
     * 获取自定义 下拉刷新组件
     */
    protected RefreshHeader getRefreshHeader() {
        // Builds a new header on every call, and initRefreshView calls it once per setup.
        return new CommonRefreshHeader(getActivity());
    }

    protected RefreshFooter getRefreshFooter() {
        // setFooterNoMoreDataMsg only works if an override still returns a CustomClassicsFooter.
        return new CustomClassicsFooter(getActivity());
    }

    /**
     * 处理下拉刷新、上拉加载回调 在SmartRefreshLayout -> setOnRefreshListener/setOnLoadMoreListener 回调
     */
    /**
     * Loads the page's data again, e.g. after its screen changed a filter such as the season.
     */
    public void initDataExt() {
        // Only delegates to the base class's initData and adds no refresh-state handling.
        initData();
    }

    protected void onRefreshData() {
        //请重写这个 处理下拉刷新
    }

    protected void onLoadMoreData() {
        //请重写这个处理 上拉加载更多
    }

    /**
     * 初始化下拉刷新、上拉加载
     */
    protected void initRefreshView() {
        // The header and footer are set before the listeners, and load-more starts disabled until
        // a subclass enables it.
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().setRefreshHeader(getRefreshHeader());
            getSmartRefreshLayout().setRefreshFooter(getRefreshFooter());
            //初始化设置禁用加载更多
            enableLoadMore(false);
            //是否在列表滚动到底部时自动加载更多
            enableAutoLoadMore(true);
            // The listeners only call the overridable hooks, so the default empty hooks leave the
            // layout spinning until stopRefresh or stopLoadMore runs.
            getSmartRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    onRefreshData();
                }
            });
            getSmartRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    onLoadMoreData();
                }
            });
        }
    }

    public void setFooterNoMoreDataMsg(String footerMsg) {
        // A null message is ignored, and the footer is read back from the layout rather than from
        // getRefreshFooter, which would build a new one.
        if (getSmartRefreshLayout() != null && footerMsg != null) {
            RefreshFooter footer = getSmartRefreshLayout().getRefreshFooter();
            // Any other footer type keeps its own no-more-data text without an error.
            if (footer != null && footer instanceof CustomClassicsFooter) {
                ((CustomClassicsFooter) footer).setTextNothing(footerMsg);
            }
        }
    }

}
