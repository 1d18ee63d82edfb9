/*
 * Material list hosted inside a MaterialHomeFragment, which owns the filter selection. Loading
 * always goes through refreshNewData: it reads the parent's SelectorFilter, hands it to
 * MaterialListVM and refreshes. If the filter is not ready yet, it retries once after a delay. The
 * fragment talks to its surroundings over LiveEventBus keys: it listens for refresh-start and
 * scroll-to-top requests, and posts start and end signals around its own load-more and refresh.
 * Pull-to-refresh is disabled, and the refresh handling is reimplemented so the adapter's display
 * type follows the result tag.
 */
package com.garneto.app1.material.view.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.MaterialParams;
import com.garneto.app1.material.model.entity.MaterialData;
import com.garneto.app1.material.model.entity.SelectorFilter;
import com.garneto.app1.material.model.vm.MaterialListVM;
import com.garneto.app1.material.view.ui.adapter.MaterialAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 素材列表
 */
public class MaterialListFragment extends BaseMaterialListFragment {
    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;


    private MaterialListVM mPresenter;

    public static MaterialListFragment newInstance(MaterialParams params) {
        MaterialListFragment fragment = new MaterialListFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 绑定事件
     */
    @Override
    protected void bindEvent() {
        super.bindEvent();
        placeholder.setPageErrorRetryListener(view -> {
            initData();
        });

        // Only a posted value of 0 starts a reload; any other value is ignored.
        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer outTime) {
                if (outTime == 0) {
                    refreshNewData();
                }
            }
        });

        LiveEventBus.get("KEY_MATERIAL_List_SCROLL_TOP_xx", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                try {
                    if (recyclerView != null) {
                        // Any exception while scrolling is caught and printed, not rethrown.
                        recyclerView.scrollToPosition(0);
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }
        });
    }

    /**
     * Never cleared in the shown code, so the delayed retry in refreshNewData can happen at most
     * once per fragment instance.
     */
    private boolean isReload = false;

    private void refreshNewData() {
        Fragment fragment = getParentFragment();
        // Without a MaterialHomeFragment parent, params or presenter, nothing is requested at all.
        if (fragment != null && fragment instanceof MaterialHomeFragment && params != null && mPresenter != null) {
            MaterialHomeFragment homeFragment = (MaterialHomeFragment) fragment;
            SelectorFilter filter = homeFragment.getSelectFilter();
            if (filter != null) {
                mPresenter.setFilter(filter);
                mPresenter.refresh();
                // The dialog is hidden again in handleRefresh once the result arrives.
                showDialogLoading();
            } else {
                if (!isReload) {
                    isReload = true;//筛选值尚未就绪时延迟重试一次
                    if (recyclerView != null) {
                        // The retry is posted on the RecyclerView; if that view does not exist
                        // yet, no retry is scheduled.
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshNewData();
                            }
                        }, 1000);
                    }
                }
            }
        }
    }

    /**
     * @return 布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.t_f;
    }


    /**
     * @return PlaceholderView
     */
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    /**
     * @return LoadMoreVM;
     */
    @Override
    public LoadMoreVM<MaterialData> getPresenter() {
        return mPresenter;
    }

    /**
     * @return SmartRefreshLayout
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void handleLoadMore(LiveDataResult<List<MaterialData>> listLiveDataResult) {
        //发通知，加载更多结束
        LiveEventBus.get("KEY_LOADMORE_EVENT_END_XX", Integer.class).post(1);
        super.handleLoadMore(listLiveDataResult);
    }

    @Override
    protected void handleRefresh(LiveDataResult<List<MaterialData>> listLiveDataResult) {
        //发通知，刷新结束
        LiveEventBus.get("KEY_REFRESH_EVENT_END_XX", Integer.class).post(1);
        hidePageLoading();
        hideDialogLoading();
        getSmartRefreshLayout().finishLoadMore_2();
        getSmartRefreshLayout().finishRefresh_2();
        getSmartRefreshLayout().resetNoMoreData();
        if (listLiveDataResult != null && adapter != null) {
            if (listLiveDataResult.isSucceeded()) {
                // The result tag picks the adapter's display type through getType before the items
                // are replaced.
                adapter.setType(getType(listLiveDataResult.getTag()));
                List<MaterialData> mData = adapter.getData();
                if (mData != null) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                } else {
                    mData = new ArrayList<>();
                }

                mData.addAll(listLiveDataResult.getData());
                if (!mData.isEmpty()) {
                    adapter.notifyDataSetChanged();
                } else {
                    showPageEmpty(getEmptyMsg());
                }
                getSmartRefreshLayout().setEnableLoadMore_2(!mData.isEmpty());
            } else {
                // Unlike the base class, both failure branches show the empty page, with different
                // messages; no error page is shown here.
                adapter.setNewData(new ArrayList<MaterialData>());
                getSmartRefreshLayout().setEnableLoadMore_2(false);
                if (listLiveDataResult.getErrorCode() == Integer.MIN_VALUE) {
                    // 没有数据
                    showPageEmpty(getEmptyMsg());
                } else {
                    // 请求失败
                    showPageEmpty(getString(R.string.m_w));
                }

            }
        }
    }

    /**
     * 请求数据;
     */
    @Override
    protected void initData() {
        // No page loading is shown; refreshNewData shows a loading dialog only once a request is
        // actually sent.
        refreshNewData();
    }

    /**
     * 初始化 ViewModel
     */
    @Override
    public void initVM() {
        super.initVM();
        mPresenter = getViewModel(MaterialListVM.class);
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        placeholder = (PlaceholderView) findView(R.id.placeholder);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MaterialAdapter();
        recyclerView.setAdapter(adapter);
        initRefreshView();
        //默认关闭下拉刷新
        enableRefresh(false);
        enableLoadMore(false);
        setFooterNoMoreDataMsg("暂无更多内容");
    }

    @Override
    protected void onLoadMoreData() {
        // Announces the start of load-more before the presenter is asked for the next page.
        LiveEventBus.get("KEY_LOADMORE_EVENT_START_XX", Integer.class).post(1);
        super.onLoadMoreData();
    }

    @Override
    protected void onRefreshData() {

    }

    /**
     * Maps the result tag to an adapter type: the String "2" gives 1, and anything else, including
     * null or a non-String tag, gives 0.
     */
    private int getType(Object tag) {
        int type = 0;
        if (tag != null && tag instanceof String) {
            String str = (String) tag;
            if (str.equals("2")) {
                type = 1;
            }
        }
        return type;
    }

    @Override
    protected void onEventRefresh(String proId, int index) {
        // Both bus events reload with the parent's current filter, and proId and index are
        // ignored.
        refreshNewData();
    }
}
