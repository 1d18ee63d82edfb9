/*
 * Lists the viewers of the live room vertically and reloads them when the fragment becomes
 * visible, on pull-to-refresh and on a repeating timer. getAudienceList sends the room id and a
 * user id to LiveAudienceVM. The observer registered in observeEvent then copies the result into
 * audienceList, the same list object the adapter was built on, and notifies the adapter. The
 * timer's Handler and Runnable exist only while the fragment is visible, and both are dropped when
 * it is hidden or destroyed.
 */
package com.garneto.app1.main.liveroom.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.live.data.entity.Audience;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.launcher.ParamsUtil;
import com.garneto.app1.launcher.entity.LiveRoomParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.liveroom.vm.LiveAudienceVM;
import com.garneto.app1.main.ui.adapter.LiveAudienceRcvAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间观众Fragment
 */
public class LiveAudienceFragment extends BaseRefreshFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView containerRcv;
    private PlaceholderView placeholderView;

    private LiveRoomParams params;
    private LiveAudienceVM mPresenter;
    private LiveAudienceRcvAdapter rcvAdapter;

    /**
     * Shared by reference with rcvAdapter and mutated in place, never replaced, so the adapter
     * always reads the current rows.
     */
    private List<Audience> audienceList = new ArrayList<>();

    private Handler handler;
    private Runnable runnable;
    /**
     * Works out as 300 * 60 * 1000 = 18,000,000 ms, so timed reloads run 300 minutes apart.
     */
    private final int TIME_INTERVAL = 300 * 60 * 1000;

    public static LiveAudienceFragment newInstance(LiveRoomParams params) {
        LiveAudienceFragment fragment = new LiveAudienceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.d_t;
    }

    @Override
    protected void initView() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.srl_audience_refresh);
        containerRcv = (RecyclerView) findView(R.id.rcv_audience_container);
        placeholderView = (PlaceholderView) findView(R.id.phv_audience_placeholder);
    }

    @Override
    protected void initData() {
        // The adapter is created here, so a result that arrives before this only fills
        // audienceList, and updateRcv skips the notify while rcvAdapter is null.
        initRecyclerView();
        initRefreshView();
        enableLoadMore(false);
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();
        // A failure shows the same empty page and message as an empty result, not an error page.
        mPresenter.audienceListLiveData.observe(this, new LiveDataObserver<List<Audience>>() {
            @Override
            public void onFailed(int code, String msg) {
                hidePageLoading();
                stopRefresh();
                showPageEmpty("暂无数据");
            }

            @Override
            public void onSuccess(List<Audience> data) {
                hidePageLoading();
                stopRefresh();
                // An empty result shows the empty page but leaves audienceList and the rows
                // already shown unchanged.
                if (null == data || data.isEmpty()) {
                    showPageEmpty("暂无数据");
                } else {
                    if (null != audienceList) {
                        audienceList.clear();
                        audienceList.addAll(data);
                    }
                    updateRcv();
                }
            }
        });
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(LiveAudienceVM.class);
        params = ParamsUtil.getParams(getArguments(), LiveRoomParams.class);
        if (null == params) {
            params = new LiveRoomParams();
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onRefreshData() {
        getAudienceList(false);
    }

    /**
     * Becoming visible loads at once with the page loader and schedules the first timed reload
     * TIME_INTERVAL later. Becoming hidden cancels the pending run and discards both objects, so
     * the next show builds a new Handler and Runnable.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getAudienceList(true);
            if (null == handler) {
                handler = new Handler();
            }
            if (null == runnable) {
                // The runnable reposts itself through the fields at run time, so nulling handler
                // on hide or destroy ends the chain even if a run is already executing.
                runnable = () -> {
                    getAudienceList(false);
                    if (null != handler) {
                        handler.postDelayed(runnable, TIME_INTERVAL);
                    }
                };
            }
            handler.postDelayed(runnable, TIME_INTERVAL);

        } else {
            if (null != handler) {
                handler.removeCallbacks(runnable);
                handler = null;
                runnable = null;
            }
        }
    }

    /**
     * Cancels the pending run before destruction so the timer cannot fire after the fragment is
     * gone.
     */
    @Override
    public void onDestroy() {
        if (null != handler) {
            handler.removeCallbacks(runnable);
            handler = null;
            runnable = null;
        }
        super.onDestroy();
    }

    private void getAudienceList(boolean showLoading) {
        if (showLoading) {
            showPageLoading();
        }
        // Logged-in users are identified by uid; otherwise the room's random user id is appended
        // to the empty string, so a random id of 42 gives "42".
        UserInfo userInfo = LoginManager.getUserInfo();
        String userId = "";
        if (null != userInfo) {
            userId = String.valueOf(userInfo.getUid());
        } else {
            userId += params.getRandomUserId();
        }
        mPresenter.getAudienceList(params.getRoomId(), userId);
    }

    private void initRecyclerView() {
        rcvAdapter = new LiveAudienceRcvAdapter(getContext(), audienceList);
        containerRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        containerRcv.setAdapter(rcvAdapter);
    }

    private void updateRcv() {
        if (null != rcvAdapter) {
            rcvAdapter.notifyDataSetChanged();
        }
    }
}
