/*
 * Shows the in-progress tennis match list. A network response is merged into the shared
 * TennisDataManager singleton on a worker thread, and the manager's current in-progress list is
 * then shown on the UI thread. A cache path through the view model's LiveData is also present, but
 * useCache returns false here, so refreshData hands every call to the base class refresh.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.tennis;

import android.os.Bundle;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayResponse;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;
import com.garneto.app1.score.ui.match.manager.TennisDataManager;
import com.garneto.app1.score.ui.match.scorelist.vm.RefreshType;

import java.util.List;

public class GoingTennisFragment extends BaseTennisFragment {

    public static GoingTennisFragment newInstance(int index) {
        GoingTennisFragment fragment = new GoingTennisFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Besides storing the index and league id in the arguments Bundle, this factory also assigns
     * the inherited index and leagueId fields directly, which the one-argument factory does not
     * do.
     */
    public static GoingTennisFragment newInstance(int index, int leagueId) {
        GoingTennisFragment fragment = new GoingTennisFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("league_id", leagueId);
        fragment.setArguments(args);
        fragment.index = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    @Override
    public int getStatus() {
        return 2;
    }

    /**
     * A null or empty list falls back to a full network load behind the page spinner. Otherwise
     * the adapter's rows are replaced rather than appended, and notifyDataSetChanged redraws the
     * whole list before showDataEmpty is called.
     */
    protected void handlerCacheResult(List<MultiItemEntity> datas) {
        if (datas == null || datas.size() == 0) {
            showPageLoading();
            loadNetData(RefreshType.LOADING);
            return;
        }
        getAdapter().getData().clear();
        getAdapter().getData().addAll(datas);
        getAdapter().notifyDataSetChanged();
        showDataEmpty();
    }

    @Override
    protected void loadCacheData() {
        scoreListVM.getMatchCacheData(getSportType(), getMatchListType());
        // The observer is bound to this fragment's lifecycle. On success it marks initialisation
        // finished and stops the pull-to-refresh indicator before handling data. It sends an empty
        // result straight to showDataEmpty, so the network fallback in handlerCacheResult is not
        // reached from this path.
        scoreListVM.matchCacheDataResult.observe(this, new LiveDataObserver<List<MultiItemEntity>>() {
            @Override
            public void onSuccess(List<MultiItemEntity> data) {
                setInitFinished();
                getSmartRefreshLayout().finishRefresh_2();
                if (data != null && data.size() > 0) {
                    handlerCacheResult(data);
                } else {
                    showDataEmpty();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Keeps the inherited isResume flag in step with the lifecycle; onPause below clears it
        // again.
        isResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();

        isResume = false;
    }

    @Override
    public void refreshData(RefreshType refreshType) {
        // Only a non-timer refresh after initialisation could be served from cache. With useCache
        // false here, every call goes to super.refreshData.
        if (useCache() && isInitFinished()) {
            //定时刷新不走本地缓存
            if (refreshType != RefreshType.TIMER_LOADING) {
                loadCacheData();
                return;
            }
        }
        super.refreshData(refreshType);
    }

    @Override
    protected void handlerNetResult(MatchScheduleTodayResponse data, RefreshType refreshType) {
        // updateGoingData has to run before getGoingDataList so that the returned list reflects
        // this response, and both calls run on the worker thread. Only the UI-thread step hides
        // the spinner and renders, passing refreshType on to showDataList.
        RxJavaUtils.execute(new RxAsyncTask<MatchScheduleTodayResponse, List<MultiItemEntity>>(data) {
            @Override
            public List<MultiItemEntity> doInThread(MatchScheduleTodayResponse data) {
                TennisDataManager.getInstance().updateGoingData(data, refreshType);
                return TennisDataManager.getInstance().getGoingDataList();
            }

            @Override
            public void doInUIThread(List<MultiItemEntity> result) {
                hidePageLoading();
                showDataList(result, refreshType);
            }
        });
    }

    /**
     * 不使用缓存
     */
    @Override
    protected boolean useCache() {
        return false;
    }
}
