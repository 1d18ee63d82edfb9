/*
 * Shows ObriBex entries in a two-column staggered grid that is fed by the refreshData and
 * loadMoreData LiveData of ObriBexHomeVM. A refresh result replaces the adapter's list, and a
 * load-more result appends to it. Either result ends the SmartRefreshLayout animations and
 * switches the placeholder between loading, empty and error states. A click stores the current
 * list in ObriBexParams and opens ObriBexActivity with the paging state and the clicked position.
 * Tab-switch events scroll to the top and refresh, but only while isVisible is true. initVM must
 * run before initView, and initView before bindEvent.
 */
package com.garneto.app1.micro_video.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.widget.StaggeredDividerItemDecoration;
import com.garneto.app1.information.R;
import com.garneto.app1.micro_video.activity.ObriBexActivity;
import com.garneto.app1.micro_video.adapter.ObriBexHomeAapter;
import com.garneto.app1.micro_video.bean.ObriBex;
import com.garneto.app1.micro_video.presenter.ObriBexHomeVM;
import com.garneto.app1.micro_video.util.ObriBexParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 微视
 */
public class ObriBexHomeFragment extends BaseRefreshFragment {

    private RecyclerView recyclerView;
    private SmartRefreshLayout mLayout;
    private PlaceholderView placeholderView;
    private ObriBexHomeAapter adapter;
    private ObriBexHomeVM obriBexHomeVM;
    /**
     * Set true in onResume, false in onPause, and to the hint passed to setUserVisibleHint; the
     * tab-event observers use it to ignore events while the fragment is not shown.
     */
    private boolean isVisible;


    public static ObriBexHomeFragment newInstance() {
        return new ObriBexHomeFragment();
    }

    @Override
    protected void bindEvent() {
        //页面错误重试
        placeholderView.setPageErrorRetryListener(v -> {
            // A retry shows the loading state again and asks the view model for the first page
            // once more.
            showPageLoading();
            initData();
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                // Glide image requests are paused while the grid is dragged or flinging and
                // resumed once it is idle. The destroyed-activity check is there because
                // Glide.with rejects a destroyed activity.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //恢复Glide加载图片
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        Glide.with(ObriBexHomeFragment.this.getActivity()).resumeRequests();
                    }
                } else {
                    //禁止Glide加载图片
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        Glide.with(ObriBexHomeFragment.this.getActivity()).pauseRequests();
                    }
                }
            }
        });
        obriBexHomeVM.refreshData.observe(this, new Observer<LiveDataResult<List<ObriBex>>>() {
            @Override
            public void onChanged(LiveDataResult<List<ObriBex>> microVideos) {
                // Both finish calls run whatever the outcome, so neither spinner is left running.
                // resetNoMoreData clears an earlier end-of-list footer, because a new first page
                // may have more pages after it.
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore_2();
                getSmartRefreshLayout().finishRefresh_2();
                getSmartRefreshLayout().resetNoMoreData();
                if (microVideos == null) {
                    return;
                }
                if (microVideos.isSucceeded()) {
                    //设置数据
                    List<ObriBex> list1;
                    if (adapter.getData() != null) {
                        //从顶部开始，重新加载第一页
                        recyclerView.scrollToPosition(0);
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (adapter.getData() == null) {
                        list1 = new ArrayList<>();
                    } else {
                        // When the adapter already has a list, list1 is that same list, so addAll
                        // changes what the adapter shows and is followed by a plain
                        // notifyDataSetChanged.
                        list1 = adapter.getData();
                    }
                    list1.addAll(microVideos.getData());
                    if (list1.isEmpty()) {
                        // An empty first page shows the empty placeholder instead of an empty
                        // grid.
                        showPageEmpty(AppUtils.getString2(R.string.m_y));
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // Load more is turned on only when the first page returned items.
                    getSmartRefreshLayout().setEnableLoadMore_2(!list1.isEmpty());
                } else {
                    // On failure the grid is emptied and load more is turned off before the error
                    // page appears, so the retry listener starts again from the first page.
                    adapter.setNewData(new ArrayList<>());
                    getSmartRefreshLayout().setEnableLoadMore_2(false);
                    //请求失败
                    showPageError(AppUtils.getString2(R.string.q_e));
                }
            }
        });

        //获取上拉加载数据
        obriBexHomeVM.loadMoreData.observe(this, new Observer<LiveDataResult<List<ObriBex>>>() {
            @Override
            public void onChanged(LiveDataResult<List<ObriBex>> listLiveDataResult) {
                // Unlike the refresh observer, this one does not reset the no-more-data state, so
                // an end-of-list footer stays until the next refresh.
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore_2();
                getSmartRefreshLayout().finishRefresh_2();

                if (listLiveDataResult == null) {
                    return;
                }
                if (listLiveDataResult.isSucceeded()) {
                    if (adapter.getData() == null) {
                        adapter.setNewData(listLiveDataResult.getData());
                    } else {
                        // Only the new rows are reported. For example, with 20 shown and 10 added,
                        // notifyItemRangeInserted(20, 10) is called.
                        int oldSize = adapter.getData().size();
                        int addSize = listLiveDataResult.getData().size();
                        adapter.getData().addAll(listLiveDataResult.getData());
                        adapter.notifyItemRangeInserted(oldSize, addSize);
                    }
                } else {
                    // An error code of Integer.MAX_VALUE is treated as the end of the list and
                    // switches the footer to no-more-data. Any other failure only stops the load
                    // animation, so load more stays enabled.
                    if (listLiveDataResult.getErrorCode() == Integer.MAX_VALUE) {
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData_2();
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The list is stored in ObriBexParams before launching, and the paging values
                    // are passed as strings: page number, page size, load-more flag, reset flag
                    // and the clicked position. Any exception is printed and the click is
                    // otherwise dropped.
                    ObriBexParams.setCachedList(adapter.getData());
                    Map<String, String> params = ObriBexParams.buildParams("1", "", "", obriBexHomeVM.getPageNum() + "", obriBexHomeVM.getPageSize() + "", obriBexHomeVM.isEnableLoadMore() + "", obriBexHomeVM.isReset() + "", position + "");
                    ObriBexActivity.lunch(ObriBexHomeFragment.this, params, 10000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //监听用户登录的事件
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {

            @Override
            public void onChanged(UserInfo userInfo) {

            }
        });

        //监听用户退出登录的事件
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {

            @Override
            public void onChanged(LogoutEvent logoutEvent) {

            }
        });


        //监听主页tab切换的事件
        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Hidden tabs skip the event, so only the fragment on screen scrolls and
                // refreshes.
                if (!isVisible) {
                    return;
                }
                try {
                    if (recyclerView != null) {
                        // The grid jumps to the top only when it can still scroll upward, that is
                        // when it is not already at the first row; autoRefresh then starts a
                        // refresh through mLayout.
                        if (recyclerView.canScrollVertically(-1)) {
                            recyclerView.scrollToPosition(0);
                        }
                        //切换到当前Tab刷新数据
                        getSmartRefreshLayout().autoRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //监听tab栏切换的事件
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer tabBarLocation) {
                // Handled the same way as the home-tab event, but this one calls mLayout directly
                // instead of going through getSmartRefreshLayout.
                if (!isVisible) {
                    return;
                }
                if (recyclerView != null) {
                    try {
                        if (recyclerView.canScrollVertically(-1)) {
                            recyclerView.scrollToPosition(0);
                        }
                        mLayout.autoRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.t_a;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mLayout;
    }

    @Override
    protected void initData() {
        // A refresh always reloads the first page through the view model; onRefreshData and the
        // retry listener both come here.
        obriBexHomeVM.refresh();
    }

    @Override
    protected void initVM() {
        super.initVM();
        // The view model has to exist before initView passes it the RecyclerView and before
        // bindEvent observes its LiveData.
        obriBexHomeVM = getViewModel(ObriBexHomeVM.class);
    }

    @Override
    protected void initView() {
        recyclerView = findView(R.id.recyclerView);
        // obriBexHomeVM must already have been set by initVM when this runs.
        this.obriBexHomeVM.setRecyclerView(this.recyclerView);
        mLayout = findView(R.id.smartRefreshLayout);
        placeholderView = findView(R.id.placeholder);
        // Two columns that scroll vertically, with each item keeping its own height.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);// STAGGERED_GRID列表布局
        recyclerView.setLayoutManager(layoutManager);
        // getDimension returns a float, and the cast to int truncates the gap used between items.
        RecyclerView.ItemDecoration decoration = new StaggeredDividerItemDecoration(getContext(), (int) getResources().getDimension(R.dimen.dp_6));
        recyclerView.addItemDecoration(decoration);
        // The adapter starts with an empty list, so getData is non-null when the first results
        // arrive.
        adapter = new ObriBexHomeAapter(new ArrayList<ObriBex>(), getActivity());
        recyclerView.setAdapter(adapter);
        initRefreshView();
        enableRefresh(true);
        // Load more stays off until a successful refresh with items turns it on.
        enableLoadMore(false);
        setFooterNoMoreDataMsg(AppUtils.getString2(R.string.p_z));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onLoadMoreData() {
        // The view model is asked for the next page, and the result arrives in the loadMoreData
        // observer.
        obriBexHomeVM.loadMore();
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    protected void onRefreshData() {
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visible flag is also updated here for pager-hosted use, where onResume can run while
        // the tab is not shown.
        isVisible = isVisibleToUser;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public boolean enableLazyData() {
        return true;
    }


}
