/*
 * Shows one match list for status 2, filled from the network. Each response is handed to the
 * sport's shared ScoreDataManager on a worker thread, which updates its going data and returns the
 * rebuilt list. The UI thread then hides loading and shows that list. A cache path also exists,
 * but useCache returns false, so refreshData always defers to the parent class.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.baseball;

import android.os.Bundle;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayResponse;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;
import com.garneto.app1.score.ui.match.manager.ScoreDataManager;
import com.garneto.app1.score.ui.match.scorelist.vm.RefreshType;

import java.util.List;

public class GoingBaseballFragment extends BaseBaseballFragment {

    public GoingBaseballFragment() {
    }

    public static GoingBaseballFragment newInstance(int matchListType) {
        GoingBaseballFragment matchListFragment = new GoingBaseballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", matchListType);
        matchListFragment.setArguments(bundle);
        return matchListFragment;
    }

    /**
     * Also puts the league id in the arguments and sets index and leagueId directly, so both are
     * valid before arguments are read.
     */
    public static GoingBaseballFragment newInstance(int matchListType, int leagueId) {
        GoingBaseballFragment BaseballFragment = new GoingBaseballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", matchListType);
        bundle.putInt("league_id", leagueId);
        BaseballFragment.setArguments(bundle);
        BaseballFragment.index = matchListType;
        BaseballFragment.leagueId = leagueId;
        return BaseballFragment;
    }

    protected void handlerCacheResult(List<MultiItemEntity> datalist) {
        // An empty cache turns into a full network load with the loading view shown. A non-empty
        // cache replaces the adapter contents and then lets showDataEmpty judge the empty state.
        if (datalist == null || datalist.size() == 0) {
            showPageLoading();
            loadNetData(RefreshType.LOADING);
            return;
        }
        getAdapter().getData().clear();
        getAdapter().getData().addAll(datalist);
        getAdapter().notifyDataSetChanged();
        showDataEmpty();
    }

    @Override
    protected void handlerNetResult(final MatchScheduleTodayResponse entity, final RefreshType fromType) {
        RxJavaUtils.execute(new RxAsyncTask<MatchScheduleTodayResponse, List<MultiItemEntity>>(entity) {
            @Override
            public List<MultiItemEntity> doInThread(MatchScheduleTodayResponse params) {
                ScoreDataManager.getScoreDataManager(getSportType()).updateGoingData(params, fromType);
                return ScoreDataManager.getScoreDataManager(getSportType()).getGoingDataList();
            }

            @Override
            public void doInUIThread(List<MultiItemEntity> result) {
                hidePageLoading();
                showDataList(result, fromType);
            }
        });
    }

    @Override
    protected boolean useCache() {
        return false;
    }

    @Override
    protected void loadCacheData() {
        scoreListVM.getMatchCacheData(getSportType(), getMatchListType());
        // A new observer is registered on each call, with the fragment as lifecycle owner.
        scoreListVM.matchCacheDataResult.observe(this, new LiveDataObserver<List<MultiItemEntity>>() {
            @Override
            public void onSuccess(List<MultiItemEntity> response) {
                setInitFinished();
                getSmartRefreshLayout().finishRefresh_2();
                if (response != null && response.size() > 0) {
                    handlerCacheResult(response);
                } else {
                    showDataEmpty();
                }
            }
        });
    }

    @Override
    public int getStatus() {
        return 2;
    }

    @Override
    public int getSportType() {
        return 3;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    public void refreshData(RefreshType refreshType) {
        // Because useCache is false, this branch is never taken. Timer refreshes are excluded even
        // when caching is on, so they always reach the network.
        if (useCache() && isInitFinished() && refreshType != RefreshType.TIMER_LOADING) {
            loadCacheData();
            return;
        }
        super.refreshData(refreshType);
    }

}
