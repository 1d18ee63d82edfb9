/*
 * Shows a basketball standings table for one league, loaded through MatchLibIntegralVM. The league
 * id comes from the arguments, with "580" as the default. Only for "580" is a two-tab selector
 * shown, with West first and East second; subIndex tracks the selected tab. Each response is split
 * by category name into west, east and other lists. The list for the current tab, or the other
 * list for any other league, goes to the adapter, and an empty list shows the placeholder instead.
 * Tab taps switch between cached lists, while the first load and pull-to-refresh both request the
 * league again.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.api.BasketRankingTabAdapter;
import com.garneto.app1.baselib.api.data.BasketBallRankBean;
import com.garneto.app1.baselib.api.data.HidePageLoading;
import com.garneto.app1.baselib.api.data.IntegralBasketballUseData;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshIntervalFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.widget.TabSelector;
import com.garneto.app1.score.databinding.KBbBinding;
import com.garneto.app1.score.ui.match.score.adapter.BasketRankingAdapter;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibIntegralVM;

import java.util.ArrayList;
import java.util.List;

public class BaseketballRankFragment extends BaseRefreshIntervalFragment {

    private KBbBinding mRankBinding;
    private MatchLibIntegralVM mPresenter;
    private BasketRankingAdapter integralScoreAdapter;
    /**
     * Used only when there are no arguments. If arguments exist but lack the key, getString
     * returns null and replaces this default.
     */
    private String leagueId = "580";

    private BasketRankingTabAdapter mBasketRankingTabAdapter;

    /**
     * Per-category caches, each replaced only when a response contains that category. They start
     * empty, so tapping a tab before the first response shows the empty page.
     */
    private List eastListdata=new ArrayList();
    private List westListdata=new ArrayList();
    private List CBAListdata=new ArrayList();

    /**
     * Selected tab: 0 is West and 1 is East, matching the order built in createGameTypeTab.
     */
    private int subIndex=0;

    /**
     * The position order matters: index 0 is West and starts selected, index 1 is East. subIndex
     * and the tab handler both rely on these positions.
     */
    private List<BasketRankingTabAdapter.TabBean> createGameTypeTab() {
        List<BasketRankingTabAdapter.TabBean> titles = new ArrayList<>();
        titles.add(new BasketRankingTabAdapter.TabBean("西部联盟",true));
        titles.add(new BasketRankingTabAdapter.TabBean("东部联盟",false));
        return titles;
    }

    /**
     * The league id goes under the same key that getIntentData reads back.
     */
    public static BaseketballRankFragment newInstance(String leagueId) {
        Bundle bundle = new Bundle();
        bundle.putString("match_foot_rank_leagueid", leagueId);
        BaseketballRankFragment fragment = new BaseketballRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Returns 0 because the view comes from the binding inflated in viewBindRootView.
        return 0;
    }

    @Override
    public View viewBindRootView() {
        mRankBinding=KBbBinding.inflate(getLayoutInflater());
        return mRankBinding.getRoot();
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchLibIntegralVM.class);
    }

    @Override
    protected void bindEvent() {
        mPresenter.basketball_ranking_list.observe(this, new Observer<LiveDataResult<BasketBallRankBean>>() {
            @Override
            public void onChanged(LiveDataResult<BasketBallRankBean> listLiveDataResult) {
                // The loading state is cleared and HidePageLoading is posted on every response,
                // including null or empty ones, before any checks.
                hidePageLoading();
                LiveEventBus.get("KEY_HIDE_LAST_PAGE_LOADING", HidePageLoading.class).post(new HidePageLoading());
                if (listLiveDataResult == null || listLiveDataResult.getData() == null) {
                    showPageEmpty();
                    return;
                }
                BasketBallRankBean listdata=listLiveDataResult.getData();
                if(listdata.getList()!=null&&listdata.getList().size()>0){
                    // Any item named neither East nor West goes into CBAListdata, so if several
                    // such items arrive, the last one wins. A category missing from this response
                    // keeps its previous list.
                    for (BasketBallRankBean.ListDTO item:listdata.getList()){
                        if("东部联盟".equals(item.getCategoryName())){
                            eastListdata=item.replaceIntegralBean(item,1);
                        }else if("西部联盟".equals(item.getCategoryName())){
                            westListdata=item.replaceIntegralBean(item,1);
                        }else {
                            CBAListdata=item.replaceIntegralBean(item,1);
                        }
                    }

                    // League "580" shows the list of the currently selected tab.
                    if("580".equals(leagueId)){
                        // This follows the tab the user picked. For example, with East selected
                        // (subIndex 1), a refresh shows the new east list.
                        List shown = subIndex==0 ? westListdata : eastListdata;
                        if(shown==null||shown.size()<=0){
                            showPageEmpty();
                        }else {
                            updateScoreListUI(shown);
                        }
                    }else {
                        // Other leagues ignore the tabs and only show the list gathered from items
                        // that are neither East nor West.
                        if(CBAListdata==null||CBAListdata.size()<=0){
                            showPageEmpty();
                        }else {
                            updateScoreListUI(CBAListdata);
                        }
                    }
                }else {
                    showPageEmpty();
                }
            }
        });

        mRankBinding.tabBasketbal.setOnItemClickListener(new TabSelector.OnItemClickListener() {
            @Override
            public void onItem(Object tabItem, int index) {
                // The tab highlight is updated first, then subIndex is stored so later responses
                // use the same tab.
                mBasketRankingTabAdapter.selected(index);


                subIndex = index;
                // The table is redrawn from the cached lists with no new request.
                if(subIndex==0){
                    if(westListdata==null||westListdata.size()<=0){
                        showPageEmpty();
                    }else {
                        updateScoreListUI(westListdata);
                    }
                }else {
                    if(eastListdata==null||eastListdata.size()<=0){
                        showPageEmpty();
                    }else {
                        updateScoreListUI(eastListdata);
                    }
                }
            }
        });
    }

    @Override
    protected void onRefreshData() {
        showPageLoading();
        // Refresh and the first load both show the loading state; the response observer clears it.
        mPresenter.getBasketBallRankListData(leagueId);
    }

    @Override
    protected void getIntentData() {
        if (getArguments() == null) return;
        leagueId = getArguments().getString("match_foot_rank_leagueid");
    }

    @Override
    protected void initView() {

        // Tabs are shown only for "580", so subIndex stays 0 for every other league.
        mRankBinding.tabBasketbal.setVisibility("580".equals(leagueId) ? View.VISIBLE : View.GONE);
        mRankBinding.rcvIntegral.setLayoutManager(new LinearLayoutManager(mContext));
        integralScoreAdapter = new BasketRankingAdapter(new ArrayList<>(),getContext());
        mRankBinding.rcvIntegral.setAdapter(integralScoreAdapter);
        mBasketRankingTabAdapter=new BasketRankingTabAdapter();
        mBasketRankingTabAdapter.setData(createGameTypeTab());
        mRankBinding.tabBasketbal.setAdapter(mBasketRankingTabAdapter);
        // Load-more is turned off; new requests come only from the first load and from refresh.
        enableLoadMore(false);

    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.getBasketBallRankListData(leagueId);
    }

    /**
     * setNewData replaces all of the adapter's rows. Callers pass raw Lists, so element types are
     * not checked here.
     */
    private void updateScoreListUI(List<IntegralBasketballUseData.IntegralBean> data_stat) {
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
