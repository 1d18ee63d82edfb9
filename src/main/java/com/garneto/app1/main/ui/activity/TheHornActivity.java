/*
 * Lists horn items with pull-to-refresh, backed by HornVM. initVM must assign the view model
 * before initData and bindEvent use it. Refresh results replace the list and may show an empty or
 * error page; load-more results append or mark the end of the data. The base class's refresh and
 * load-more hooks call into the view model, and the answers come back through the two observers.
 */
package com.garneto.app1.main.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.data.live.data.itemdata.TheHornItem;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.main.R;
import com.garneto.app1.main.ui.adapter.TheHornAdapter;
import com.garneto.app1.main.vm.HornVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：喇叭页面
 */
@Route(path = "/LIVE/TheHornActivity")
public class TheHornActivity extends BaseRefreshActivity {
    private CommonTitleBar hornTitleBar;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholder;

    private RecyclerView rvHorn;
    private HornVM mPresenter;
    private TheHornAdapter hornAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.q_z;
    }

    @Override
    protected void initView() {
        hornTitleBar = findViewById(R.id.hornTitleBar);
        refreshLayout = findViewById(R.id.smart_horn_layout);
        placeholder = findViewById(R.id.placeholder);

        rvHorn = findViewById(R.id.rv_the_horn);
        rvHorn.setLayoutManager(new LinearLayoutManager(getContext()));

        hornAdapter = new TheHornAdapter(new ArrayList<>());
        rvHorn.setAdapter(hornAdapter);

        initRefreshView();
        enableRefresh(true);
        // Load-more starts disabled; the refresh observer enables it only once a refresh returns
        // items.
        enableLoadMore(false);
        setFooterNoMoreDataMsg("暂无更多内容");
    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.refresh();
    }

    @Override
    protected void initVM() {
        super.initVM();
        mPresenter = getViewModel(HornVM.class);
    }

    @Override
    protected void bindEvent() {
        // The error page's retry reruns initData, which shows the loading page and refreshes
        // again.
        placeholder.setPageErrorRetryListener(v -> {
            initData();
        });

        hornTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });

        mPresenter.refreshData.observe(this, listResult -> {
            hidePageLoading();
            // Both indicators are finished because the same observer ends whichever gesture
            // started the request.
            getSmartRefreshLayout().finishLoadMore();
            getSmartRefreshLayout().finishRefresh();
            // Clears any no-more-data footer left by an earlier load-more, so paging can resume
            // after a refresh.
            getSmartRefreshLayout().resetNoMoreData();
            if (listResult == null) {
                return;
            }
            if (listResult.isSucceeded()) {
                List<TheHornItem> data = hornAdapter.getData();
                // The existing list is cleared in place and shown empty before the new items are
                // added to it.
                if (data != null) {
                    hornAdapter.getData().clear();
                    hornAdapter.notifyDataSetChanged();
                } else {
                    data = new ArrayList<>();
                }
                data.addAll(listResult.getData());

                if (!data.isEmpty()) {
                    hornAdapter.notifyDataSetChanged();
                } else {
                    //无数据
                    showPageEmpty("暂无数据");
                }

                // A refresh that yields zero items shows the empty page and turns load-more off;
                // one or more items turns it on.
                getSmartRefreshLayout().setEnableLoadMore(!data.isEmpty());
            } else {
                hornAdapter.setNewData(new ArrayList<>());
                getSmartRefreshLayout().setEnableLoadMore(false);
                // Integer.MIN_VALUE as the error code is treated as no data; any other failure
                // shows the network error page.
                if (listResult.getErrorCode() == Integer.MIN_VALUE) {
                    //无数据
                    showPageEmpty("暂无数据");
                } else {
                    //加载错误
                    showPageError("网络出小差，连接失败～");
                }
            }
        });

        mPresenter.loadMoreData.observe(this, listResult -> {
            hidePageLoading();
            getSmartRefreshLayout().finishLoadMore();
            getSmartRefreshLayout().finishRefresh();
            if (listResult == null) {
                return;
            }
            if (listResult.isSucceeded()) {
                if (hornAdapter.getData() == null) {
                    hornAdapter.setNewData(listResult.getData());
                } else {
                    hornAdapter.getData().addAll(listResult.getData());
                    hornAdapter.notifyDataSetChanged();
                }
            }  else if (listResult.getErrorCode() == Integer.MAX_VALUE) {
                getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void onRefreshData() {
        // Pull-to-refresh goes back through the view model, and its answer arrives in the
        // refreshData observer.
        mPresenter.refresh();
    }

    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        // Returns the view found in initView; it is null until initView has run.
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return hornTitleBar;
    }
}
