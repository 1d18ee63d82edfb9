/*
 * Shows one paged list of a league's team matches, choosing between two sets by the isRecentMatch
 * argument. Arguments are read into fields before the adapter and view models are built. Pages are
 * requested through CompetitionTeamVM, and each PageResponse is flattened into group header rows,
 * each followed by its match rows. Only when isRecentMatch is false does the fragment also create
 * CommonMatchVM and let a tap on a row's iv_expand view follow or unfollow that match. On success
 * the result updates the tapped match, posts a change event and redraws the list.
 */
package com.garneto.app1.match.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralnoria.util.ToastUtils;
import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.PageResponse;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.vm.CommonMatchVM;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseRecyclerViewFragment;
import com.garneto.app1.match.model.CompetetionRecentMatchBean;
import com.garneto.app1.match.ui.adapter.CompetetionRecentMatchAdapter;
import com.garneto.app1.match.vm.CompetitionTeamVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 联赛的战队的赛事： 本 ->用于展示最新赛事和最近赛事，用isRecentMatch区分是哪一个
 */
public class CompetetionTeamRecentMatchFragment extends BaseRecyclerViewFragment {

    public CompetetionRecentMatchAdapter adapter = null;
    private int leagueId,sportId;
    private CommonMatchVM commonMatchVM;
    private CompetitionTeamVM matchVM;
    private boolean isRecentMatch = true;
    /**
     * The match whose follow state is being changed. It is set on each tap and read by both
     * collection observers, so a result applies to the most recently tapped match.
     */
    private CompetetionRecentMatchBean.MatchMainInfo collectItem;

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Uses isRecentMatch and sportId, so getIntentData must already have run; otherwise the
        // adapter gets the field defaults, true and 0.
        adapter=new CompetetionRecentMatchAdapter(isRecentMatch,sportId);
        return adapter;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        leagueId = getArguments().getInt("leagueId");
        sportId = getArguments().getInt("sportId");
        isRecentMatch = getArguments().getBoolean("isRecentMatch");
    }

    @Override
    protected void initData() {
        matchVM.getCompetetionRecentMatch(sportId, leagueId, getCurrentPage(), isRecentMatch);
    }

    @Override
    protected void initView() {
        super.initView();
        enableLoadMore(true);
        // Pull-to-refresh is off and refreshData is empty, so new data only comes through
        // load-more or the error retry.
        enableRefresh(false);
    }

    @Override
    protected void initVM() {
        matchVM = getViewModel(CompetitionTeamVM.class);
        // commonMatchVM stays null for the recent list; its observers and collectionEvent are only
        // reached under the same isRecentMatch check.
        if(!isRecentMatch){
            commonMatchVM = getViewModel(CommonMatchVM.class);
        }
    }

    @Override
    protected void loadMoreData() {
        matchVM.getCompetetionRecentMatch(sportId, leagueId, getLoadMorePage(), isRecentMatch);
    }

    @Override
    protected void onPageErrorRetry() {
        matchVM.getCompetetionRecentMatch(sportId, leagueId, getRefreshPage(), isRecentMatch);
    }

    @Override
    protected void setListener() {
        matchVM.competetionTeamRecentMatchDataResult.observe(this, new LiveDataObserver<PageResponse<CompetetionRecentMatchBean>>() {
            @Override
            public void onSuccess(PageResponse<CompetetionRecentMatchBean> info) {
                // All loading indicators are stopped first, whatever the response holds.
                stopRefresh();
                stopLoadMore();
                hidePageLoading();
                hideDialogLoading();

                if (info == null || adapter == null) {
                    showPageEmpty();
                    return;
                }

                // Page 1 replaces the list, so a first load or a retry never duplicates rows. Any
                // later page is appended and advances the inherited mainCurrentPage.
                if(info.getPageNum()==1){
                    adapter.getData().clear();
                }else {
                    mainCurrentPage++;
                }

                if(info.getList()!=null){
                    // Raw list because it mixes header objects with MatchMainInfo rows. For
                    // example, two groups with 3 and 2 matches become 7 rows: header, 3 matches,
                    // header, 2 matches.
                    List items = new ArrayList<>();
                    for(int i = 0; i < info.getList().size() ; ++i){
                        CompetetionRecentMatchBean hist = info.getList().get(i);
                        items.add(hist.getHeadTitle());          //组头部信息
                        items.addAll(hist.getMatchMainInfoList());
                    }
                    adapter.addData(items);
                }
                // Also reached when a page has no list, so an empty first page ends in the empty
                // state.
                if (adapter.getData().isEmpty()) {
                    showPageEmpty();
                }
                // Load-more stays on only while pages remain: on page 3 of 3, 3 < 3 is false and
                // it is turned off.
                enableLoadMore(info.getPageNum() < info.getTotalPage());
            }

            @Override
            public void onFailed(int errorcode, @Nullable String error) {
                processPageFailed(error, adapter);
            }
        });

        if(!isRecentMatch){
            commonMatchVM.addCollectionResult.observe(this, new LiveDataObserver<String>() {
                @Override
                public void onFailed(int errorCode, @Nullable String error) {
                    ToastUtils.show(error);
                }

                @Override
                public void onSuccess(String info) {
                    ToastUtils.show("收藏成功");
                    // Changes the cached row in place, posts true on MATCH_COLLECTION_ADD_CHANGE
                    // for any subscriber, and redraws every row.
                    collectItem.hasFollow = 1;
                    LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE",Boolean.class).post(true);
                    adapter.notifyDataSetChanged();
                }
            });

            commonMatchVM.cancelCollectionResult.observe(this, new LiveDataObserver<String>() {
                @Override
                public void onFailed(int errorCode, @Nullable String error) {
                    ToastUtils.show(error);
                }

                @Override
                public void onSuccess(String info) {
                    ToastUtils.show("取消成功");
                    // The cancel path mirrors the add path, setting hasFollow back to 0 and
                    // posting the same event.
                    collectItem.hasFollow = 0;
                    LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE",Boolean.class).post(true);
                    adapter.notifyDataSetChanged();
                }
            });

            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                if (view.getId() == R.id.iv_expand) {       /*  hasFollow: 0 未关注  1已关注 */
                    collectItem = (CompetetionRecentMatchBean.MatchMainInfo) adapter1.getItem(position);
                    collectionEvent();
                }
            });
        }
    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void refreshData() {
    }

    private void collectionEvent(){
        // A logged-out user is sent to login and no request is made.
        if(!LoginManager.isLogin()){
            RouterIntent.openLoginRegister(getBaseActivity());  //跳转到登录
            return;
        }
        // hasFollow 0 means not followed and triggers an add; any other value triggers a cancel.
        if(collectItem.hasFollow==0){
            commonMatchVM.addCollection(sportId, collectItem.matchId);
        }else {
            commonMatchVM.cancelCollection(sportId, collectItem.matchId);
        }
    }


    public static CompetetionTeamRecentMatchFragment newInstance(int leagueId, int sportId,boolean isRecentMatch) {
        Bundle bundle = new Bundle();
        bundle.putInt("leagueId", leagueId);
        bundle.putInt("sportId", sportId);
        bundle.putBoolean("isRecentMatch", isRecentMatch);
        CompetetionTeamRecentMatchFragment fragment = new CompetetionTeamRecentMatchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
