/*
 * Shows football standings for the league passed in the arguments, loaded through
 * MatchLibIntegralVM. The first load and pull-to-refresh both show the loading state and request
 * the league. The observer clears loading, posts HidePageLoading and takes the stat rows of only
 * the first list entry. It then gives those rows alternating background colours and hands them to
 * the adapter. An empty or missing result shows the placeholder instead.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.api.data.FootBallRankBean;
import com.garneto.app1.baselib.api.data.HidePageLoading;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshIntervalFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.score.databinding.KBdBinding;
import com.garneto.app1.score.ui.match.score.adapter.FootballRankAdapter;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibIntegralVM;
import com.garneto.app1.utils.RouteManager;

import java.util.ArrayList;
import java.util.List;

public class FootRankFragment extends BaseRefreshIntervalFragment {

    private KBdBinding mRankBinding;
    private MatchLibIntegralVM mPresenter;
    private FootballRankAdapter integralScoreAdapter;
    /**
     * Replaced by the argument in getIntentData; getString returns null if the key is absent.
     */
    private String leagueId = "";


    public static FootRankFragment newInstance(String leagueId) {
        Bundle bundle = new Bundle();
        bundle.putString("match_foot_rank_leagueid", leagueId);
        FootRankFragment fragment = new FootRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View viewBindRootView() {
        mRankBinding=KBdBinding.inflate(getLayoutInflater());
        return mRankBinding.getRoot();
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchLibIntegralVM.class);
    }

    @Override
    protected void bindEvent() {
        mPresenter.football_ranking_list.observe(this, new Observer<LiveDataResult<FootBallRankBean>>() {
            @Override
            public void onChanged(LiveDataResult<FootBallRankBean> listLiveDataResult) {
                hidePageLoading();
                LiveEventBus.get("KEY_HIDE_LAST_PAGE_LOADING", HidePageLoading.class).post(new HidePageLoading());
                // A null result and a result without data are both shown as an empty page.
                if (listLiveDataResult == null || listLiveDataResult.getData() == null) {
                    showPageEmpty();
                    return;
                }
                FootBallRankBean listdata=listLiveDataResult.getData();
                if(listdata.getList()!=null&&listdata.getList().size()>0){
                    // Only the first group's stat rows are shown; any further groups in the list
                    // are ignored.
                    List<FootBallRankBean.ListDTO.StatDTO>data=listdata.getList().get(0).getStat();
                    if(data==null||data.size()<=0){
                        showPageEmpty();
                    }else {
                        updateScoreListUI(data);
                    }
                }else {
                    showPageEmpty();
                }
            }
        });
    }

    @Override
    protected void onRefreshData() {
        showPageLoading();
        mPresenter.getFootballRankListData(leagueId);
    }

    @Override
    protected void getIntentData() {
        if (getArguments() == null) return;
        leagueId = getArguments().getString("match_foot_rank_leagueid");
    }

    @Override
    protected void initView() {
        RouteManager.INSTANCE.inject2(this);
        mRankBinding.rcvIntegral.setLayoutManager(new LinearLayoutManager(mContext));
        integralScoreAdapter = new FootballRankAdapter(new ArrayList<>());
        mRankBinding.rcvIntegral.setAdapter(integralScoreAdapter);
        // Load-more is turned off, so only the first load and refresh fetch data.
        enableLoadMore(false);

    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.getFootballRankListData(leagueId);
    }

    private void updateScoreListUI(List<FootBallRankBean.ListDTO.StatDTO> data_stat) {
        // 奇偶行交替背景色
        for (int i=0;i<data_stat.size();i++){
            // Even rows get an empty colour and odd rows "#fbfbfb": row 0 "", row 1 "#fbfbfb", row
            // 2 "". The colour is written onto the row objects themselves before they reach the
            // adapter.
            data_stat.get(i).setBgColor(i%2==0?"":"#fbfbfb");
        }
        // setNewData replaces all of the adapter's rows with the coloured list.
        integralScoreAdapter.setNewData(data_stat);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return mRankBinding.placeholderView;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return mRankBinding.smartRefreshLayout;
    }
}
