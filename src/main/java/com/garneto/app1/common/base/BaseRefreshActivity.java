/*
 * Activity base that wires a SmartRefreshLayout, supplied by overriding getSmartRefreshLayout(),
 * to refresh and load-more hooks. initRefreshView installs the header and footer from the factory
 * methods and routes the layout's callbacks to onRefreshData and onLoadMoreData. The public
 * helpers start, stop, enable or disable those gestures. They do nothing while
 * getSmartRefreshLayout() returns null, which is the default.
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

public abstract class BaseRefreshActivity extends SystemBarActivity {

    protected void initRefreshView() {
        // Must run once the layout is available; when the layout is null the whole setup is
        // skipped, and nothing here retries it.
        if (getSmartRefreshLayout() == null) return;
        RefreshHeader refreshHeader = getRefreshHeader();
        // A null header or footer from an override leaves whatever the layout already has.
        if (refreshHeader != null) {
            getSmartRefreshLayout().setRefreshHeader(refreshHeader);
        }
        RefreshFooter refreshFooter = getRefreshFooter();
        if (refreshFooter != null) {
            getSmartRefreshLayout().setRefreshFooter(refreshFooter);
        }
        //属性下拉刷新
        getSmartRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onRefreshData();
            }
        });
        //触发加载更多
        getSmartRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onLoadMoreData();
            }
        });
    }

    /**
     * 加载更多的底部样式,子类可重写
     */
    protected RefreshFooter getRefreshFooter() {
        // Creates a new footer on each call; initRefreshView calls it once.
        return new CustomClassicsFooter(this);
    }

    /**
     * 下拉刷新的头部样式,子类可重写
     */
    protected RefreshHeader getRefreshHeader() {
        return new CommonRefreshHeader(this);
    }

    //====================================RefreshAndLoadMore region 滚动刷新加载更多区域 ==============================>>>>>>>>>>>>>>>>>>

    //api=====================
    public void stopLoadMore() {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().finishLoadMore();
        }
    }

    public void stopRefresh() {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().finishRefresh();
        }
    }

    /**
     * The flag is forwarded to finishRefresh as the outcome of the refresh.
     */
    public void stopRefresh(boolean success) {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().finishRefresh(success);
        }
    }

    public void enableRefresh(boolean enable) {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().setEnableRefresh(enable);
        }
    }

    public void enableLoadMore(boolean enable) {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().setEnableLoadMore(enable);
        }
    }

    public void autoLoadData() {
        if (getSmartRefreshLayout() != null) {
            // autoRefresh fires the refresh listener set in initRefreshView, which ends in
            // onRefreshData.
            getSmartRefreshLayout().autoRefresh();
        }
    }

    public void autoLoadMore() {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().autoLoadMore();
        }
    }

    //方法区=====================
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    /**
     * 加载更多回调
     */
    protected void onLoadMoreData() {
    }

    /**
     * 下拉刷新回调
     */
    protected void onRefreshData() {
    }

    public void setFooterNoMoreDataMsg(String msg) {
        if (getSmartRefreshLayout() == null) return;
        // Null text, a missing layout or footer, or a footer other than CustomClassicsFooter all
        // leave the footer unchanged.
        if (msg == null) return;
        RefreshFooter refreshFooter = getSmartRefreshLayout().getRefreshFooter();
        if (refreshFooter == null) return;
        if (refreshFooter instanceof CustomClassicsFooter) {
            ((CustomClassicsFooter) refreshFooter).setTextNothing(msg);
        }
    }
    //====================================RefreshAndLoadMore region 滚动刷新加载更多区域 ==============================<<<<<<<<<<<<<<<<<<<<<<<<<<<<
}
