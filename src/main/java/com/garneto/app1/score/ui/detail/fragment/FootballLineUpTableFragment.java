/*
 * Shows one team's lineup for a match as a list under a coach header, with a switch that chooses
 * between this match's entries and the season's entries. newInstance stores the side, match, team
 * and season in the arguments. initVM obtains FootballLineupTableVM, initView binds the views,
 * initData sets up the list and starts both loads, and observeEvent waits for the player list
 * result. Pull-to-refresh, the error retry button and the periodic refresh event all call reload
 * on the same view model. The list shown always comes from the view model's getters, chosen by the
 * switch state, so toggling sends no new request.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.base.event.TimeToRefreshScoreDataEvent;
import com.garneto.app1.baselib.api.data.FootballLineupThisMatchData;
import com.garneto.app1.baselib.api.data.FootballPlayerListBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.SwitchView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.adapter.FootballLineUpThisAdapter;
import com.garneto.app1.score.ui.detail.vm.FootballLineupTableVM;

import java.util.List;

public class FootballLineUpTableFragment extends BaseRefreshFragment {

    /**
     * Must be set by initVM before initData runs, because initData calls it directly.
     */
    private FootballLineupTableVM footballLineupTableVM;

    private NestedScrollView scrollView;
    private SmartRefreshLayout mRefreshLayout;
    private PlaceholderView placeholderView;
    private ImageView mLogo;
    private TextView mName;
    private SwitchView mSwitchView;
    private RecyclerView mRecyclerList;

    private FootballLineUpThisAdapter mAdapter;

    // Reloads the lineup data on every periodic score refresh event.
    private void intervalLoad() {
        // Observing with this fragment as owner ties the subscription to its lifecycle. It is
        // registered only from initData, and only when arguments exist.
        LiveEventBus.get("KEY_REFRESH_RATE_60S", TimeToRefreshScoreDataEvent.class).observe(this, it -> {
            footballLineupTableVM.reload();
        });
    }

    /**
     * The four values are read back in initData under the same keys.
     */
    public static FootballLineUpTableFragment newInstance(boolean isHost, int matchId, String teamId, int seasonId) {
        FootballLineUpTableFragment fragment = new FootballLineUpTableFragment();
        Bundle args = new Bundle();
        args.putBoolean("isHost", isHost);
        args.putInt("matchId", matchId);
        args.putString("teamId", teamId);
        args.putInt("seasonId", seasonId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        // Toggling re-renders from data the view model already holds: checked shows the season
        // list, unchecked shows this match's list. A missing or empty list shows the empty page
        // instead.
        mSwitchView.setOnClickCheckedListener(() -> {
            List<FootballLineupThisMatchData> list;
            if (mSwitchView.isChecked()) {
                list = footballLineupTableVM.getSeasonsMatchData();
            } else {
                list = footballLineupTableVM.getThisMatchData();
            }
            if (list == null || list.isEmpty()) {
                showPageEmpty(AppUtils.getString2(R.string.u_z));
                return;
            }
            // Reverses what showPageEmpty did: the list is shown again and the scroll view stops
            // stretching its content to fill the viewport.
            hidePageLoading();
            mRecyclerList.setVisibility(View.VISIBLE);
            scrollView.setFillViewport(false);
            mAdapter.setNewData(list);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_ts;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    protected void initData() {
        // Starts unchecked, so the first render in updateData shows this match's list.
        mSwitchView.setChecked(false);
        mRecyclerList.setVisibility(View.VISIBLE);
        mAdapter = new FootballLineUpThisAdapter();
        mRecyclerList.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerList.setAdapter(mAdapter);
        mRecyclerList.setNestedScrollingEnabled(true);

        Bundle arguments = getArguments();
        // Without arguments no load starts and no periodic refresh is registered. For missing keys
        // the Bundle getters return false or 0.
        if (arguments != null) {
            boolean isHost = arguments.getBoolean("isHost");
            int matchId = arguments.getInt("matchId");
            String teamId = arguments.getString("teamId");
            int seasonId = arguments.getInt("seasonId");

            // The loading page stays up until the observer in observeEvent calls updateData or
            // setError.
            showPageLoading();
            footballLineupTableVM.setHost(isHost);
            footballLineupTableVM.loadMatchLineup(matchId);
            footballLineupTableVM.loadThisSeasonData(teamId, seasonId);
            intervalLoad();
        }
    }

    @Override
    protected void initVM() {
        super.initVM();
        footballLineupTableVM = getViewModel(FootballLineupTableVM.class);
    }

    @Override
    protected void initView() {
        scrollView = findView(R.id.scroll_line_up);
        mRefreshLayout = findView(R.id.smartRefreshLayout);
        placeholderView = findView(R.id.placeholder);
        mLogo = findView(R.id.iv_line_up_logo);
        mName = findView(R.id.tv_line_up_name);
        mSwitchView = findView(R.id.switch_line_up);
        mRecyclerList = findView(R.id.recycler_football_lineup_this);

        placeholderView.setPageErrorRetryListener(view -> footballLineupTableVM.reload());
        initRefreshView();
        // Only pull-to-refresh is used; the list is not paged.
        enableLoadMore(false);
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();
        // Results for the initial load and for every reload arrive here. On success the coach
        // header is updated as well as the list.
        footballLineupTableVM.playerListLiveData.observe(this, new LiveDataObserver<FootballPlayerListBean>() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                setError(code, msg);
            }

            @Override
            public void onSuccess(FootballPlayerListBean data) {
                updateData(data, true);
            }
        });
    }

    @Override
    protected void onRefreshData() {
        footballLineupTableVM.reload();
    }

    public void setError(int code, String msg) {
        // Clears both the loading page and the refresh spinner before showing msg on the error
        // page, whose retry button calls reload.
        hidePageLoading();
        stopRefresh();
        showPageError(msg);
    }

    @Override
    public void showPageEmpty(String msg) {
        // Besides showing the placeholder, this hides the list and makes the scroll view fill the
        // viewport, so the empty page takes the full height.
        super.showPageEmpty(msg);
        mRecyclerList.setVisibility(View.GONE);
        scrollView.setFillViewport(true);
    }

    /**
     * updateTop refreshes the coach picture and name from data. The list itself comes from the
     * view model, not from data. The only caller here passes true.
     */
    public void updateData(FootballPlayerListBean data, boolean updateTop) {
        if (updateTop) {
            hidePageLoading();
            ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, data.coachPic, mLogo);
            mName.setText(data.coachName);
        }
        stopRefresh();
        List<FootballLineupThisMatchData> list;
        if (mSwitchView.isChecked()) {
            list = footballLineupTableVM.getSeasonsMatchData();
        } else {
            list = footballLineupTableVM.getThisMatchData();
        }
        if (list == null || list.isEmpty()) {
            // Here the empty page gets no message text, unlike in the toggle handler.
            showPageEmpty("");
            return;
        }
        hidePageLoading();
        mRecyclerList.setVisibility(View.VISIBLE);
        scrollView.setFillViewport(false);
        mAdapter.setNewData(list);
    }

    @Override
    protected void processClick(View v) {

    }
}
