/*
 * Shows the matches of one tournament in a pull-to-refresh list and lets a logged-in user follow
 * or unfollow each match. onRefreshData requests the list through MatchDataVM, and the observer in
 * observeEvent replaces the adapter contents with each result. Tapping the collect icon calls
 * CommonMatchVM. Its add or cancel result observers then call changeCollection, which flips the
 * matching row's hasFollow and posts a change event. Paging is disabled, so every refresh reloads
 * the whole list.
 */
package com.garneto.app1.match.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoria.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.vm.CommonMatchVM;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseRefreshESportsFragment;
import com.garneto.app1.match.model.TournamentMatchListBean;
import com.garneto.app1.match.ui.adapter.TournamentMatchListAdapter;
import com.garneto.app1.match.vm.MatchDataVM;

import java.util.List;

/**
 * 赛事比赛列表界面
 */
public class TournamentMatchListFragment extends BaseRefreshESportsFragment {
    
    private CommonMatchVM commonMatchVM;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private TournamentMatchListAdapter matchListAdapter;
    private MatchDataVM dataListVM;
    /**
     * Used as the sport type when no arguments were supplied.
     */
    private int matchType = MatchEnum.DOTA.code;
    private String tournamentId;


    /**
     * Looks up the first row whose id equals the returned id, sets hasFollow to 1 for follow or 0
     * for unfollow, and redraws that row. An empty id matches no row. Either way it posts true on
     * the MATCH_COLLECTION_ADD_CHANGE channel for other subscribers.
     */
    private void changeCollection(String id, boolean isAdd) {
        if (matchListAdapter == null) {
            return;
        }
        int i, position = -1;
        for (i = 0, position = -1; i < matchListAdapter.getData().size(); i++) {
            TournamentMatchListBean item = matchListAdapter.getData().get(i);
            if (!TextUtils.isEmpty(id) && id.equals(item.id)) {
                position = i;
                item.hasFollow = isAdd ? 1 : 0;
                break;
            }
        }
        matchListAdapter.notifyItemChanged(position);
        LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(true);
    }


    private void initRecyclerView() {
        matchListAdapter = new TournamentMatchListAdapter(getBaseActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(matchListAdapter);
        matchListAdapter.setOnItemClickListener((adapter, view, position) -> {
            TournamentMatchListBean bean = (TournamentMatchListBean) adapter.getItem(position);
            if (bean == null) {
                return;
            }
            // Rows without an id are ignored, since the detail screen is opened by id.
            if (TextUtils.isEmpty(bean.id)) {
                return;
            }
            // hasLive is stored as an int; only 1 counts as live for the detail screen.
            RouterIntent.openGameDetail(getBaseActivity(), bean.sportId, bean.id, "", bean.hasLive == 1);
        });
        matchListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_collect) {
                TournamentMatchListBean bean = matchListAdapter.getData().get(position);
                if (bean == null) {
                    return;
                }
                // Logged-out users are sent to login instead of making the request.
                if (!LoginManager.isLogin()) {
                    RouterIntent.openLoginRegister(getBaseActivity());
                    return;
                }
                // The request only starts here. The row is not changed until a result observer
                // calls changeCollection with the returned id.
                if (bean.hasFollow == 0) {
                    commonMatchVM.addCollection(bean.sportId, bean.id);
                } else {
                    commonMatchVM.cancelCollection(bean.sportId, bean.id);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Glide image loads are paused while the list moves and resumed once it settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getBaseActivity()).resumeRequests();
                } else {
                    Glide.with(getBaseActivity()).pauseRequests();
                }
            }

        });
    }

    public static TournamentMatchListFragment newInstance(int matchType, String tournamentId) {
        Bundle args = new Bundle();
        args.putInt("matchType", matchType);
        // The tournament id is stored under "id", the key getIntentData reads back.
        args.putString("id", tournamentId);
        TournamentMatchListFragment fragment = new TournamentMatchListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If arguments exist but lack "matchType", getInt returns 0 and replaces the DOTA
            // default.
            matchType = arguments.getInt("matchType");
            tournamentId = arguments.getString("id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tournament_match_list;
    }

    @Override
    protected void initData() {
        onRefreshData();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initVM() {
        dataListVM = getViewModel(MatchDataVM.class);
        commonMatchVM = getViewModel(CommonMatchVM.class);
    }

    @Override
    protected void initView() {
        refreshLayout = findView(R.id.srl_refresh);
        recyclerView = findView(R.id.rcv_recycler);
        placeholderView = findView(R.id.pv_placeholder);
        // 0 is a fully transparent color, so the list shows the background behind it.
        recyclerView.setBackgroundColor(0);
        initRefreshLayout();
        initRecyclerView();
        // The whole tournament list arrives in one response, so only pull-to-refresh is offered.
        enableLoadMore(false);
    }

    @Override
    protected void observeEvent() {
        dataListVM.getTournamentMatchDataListResult.observe(this, new LiveDataObserver<List<TournamentMatchListBean>>() {
            @Override
            public void onFailed(int code, String error) {
                super.onFailed(code, error);
                stopRefresh();
                hidePageLoading();
                showPageEmpty("暂无数据");
            }

            @Override
            public void onSuccess(List<TournamentMatchListBean> list) {
                stopRefresh();
                hidePageLoading();
                // A null list shows the empty page and keeps earlier rows. A non-null list
                // replaces all rows, so an empty one leaves an empty list.
                if (list == null) {
                    showPageEmpty();
                } else {
                    matchListAdapter.getData().clear();
                    matchListAdapter.addData(list);
                }
            }
        });
        commonMatchVM.addCollectionResult.observe(this, new LiveDataObserver<String>() {

            @Override
            public void onFailed(int code, @Nullable String message) {
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(String data) {
                ToastUtils.show("收藏成功");
                changeCollection(data, true);
            }
        });
        commonMatchVM.cancelCollectionResult.observe(this, new LiveDataObserver<String>() {

            @Override
            public void onFailed(int code, @Nullable String message) {
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(String data) {
                ToastUtils.show("取消成功");
                changeCollection(data, false);
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onRefreshData() {
        // The user id is turned into a String by concatenation. initData calls this for the first
        // load.
        dataListVM.getMatchDataList(matchType, tournamentId,"" + LoginManager.getUid2());
    }
}
