/*
 * Shows the basketball match list that BasketballDataManager keeps as its going data, and reports
 * status 2 to the base fragment. The base fragment delivers each network response to
 * handlerNetResult. An RxAsyncTask then merges the response into BasketballDataManager on a worker
 * thread and reads back the going list. When a league id is set, the list is narrowed to that
 * league, and the UI thread hides the page loading and shows the list. Because useCache returns
 * false, refreshData passes every refresh to the base class.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.basketball;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.MainThread;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.data.match.MatchFilterConfig;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayResponse;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;
import com.garneto.app1.score.data.MatchScheduleScoreBean;
import com.garneto.app1.score.ui.match.manager.BasketballDataManager;
import com.garneto.app1.score.ui.match.manager.MatchHomeDataManager;
import com.garneto.app1.score.ui.match.scorelist.vm.RefreshType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoingBasketballFragment extends BaseBasketballFragment {

    /**
     * Writes the index and league id into the arguments bundle and also straight onto the fields,
     * so getLeagueId has the value before the arguments are read.
     */
    public static GoingBasketballFragment newInstance(int index, int leagueId) {
        GoingBasketballFragment fragment = new GoingBasketballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        fragment.setArguments(bundle);
        fragment.index = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    /**
     * Leaves the league id field at whatever default the base class gives it, so the list is not
     * narrowed by league unless that default differs from -1.
     */
    public static GoingBasketballFragment newInstance(int index, boolean isNeedLeagueFilter) {
        GoingBasketballFragment fragment = new GoingBasketballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static GoingBasketballFragment newInstance(int index) {
        GoingBasketballFragment fragment = new GoingBasketballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getStatus() {
        // Status code handed to the base fragment for this list; the other basketball fragment
        // uses 1 or 3.
        return 2;
    }

    @Override
    public MatchFilterConfig getFilterConfig() {
        // Reads the shared all-basketball filter config from MatchHomeDataManager instead of
        // keeping a per-fragment copy.
        return MatchHomeDataManager.getInstance().getBasketAllFilterConfig();
    }

    @Override
    protected Map<String, Object> getParamMap() {
        // Takes the base request parameters and drops the "filterType" key, so requests for this
        // list go out without a filter type; a null map is returned as is.
        Map<String, Object> paramMap = super.getParamMap();
        if (paramMap != null) {
            if (paramMap.containsKey("filterType")) paramMap.remove("filterType");
        }
        return paramMap;
    }

    @Override
    protected boolean useCache() {
        return false;
    }

    /**
     * An empty or null cache result falls back to a network load with RefreshType.LOADING under
     * the page loading view; otherwise the adapter's data is replaced wholesale before the adapter
     * is notified.
     */
    protected void handlerCacheResult(List<MultiItemEntity> result) {
        if (result == null || result.size() == 0) {
            //请求网络
            showPageLoading();
            loadNetData(RefreshType.LOADING);
        } else {
            getAdapter().getData().clear();
            getAdapter().getData().addAll(result);
            getAdapter().notifyDataSetChanged();
            showDataEmpty();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void handlerNetResult(MatchScheduleTodayResponse response, RefreshType refreshType) {
        RxAsyncTask<MatchScheduleTodayResponse, List<MultiItemEntity>> task = new RxAsyncTask<MatchScheduleTodayResponse, List<MultiItemEntity>>(response) {
            @Override
            public List<MultiItemEntity> doInThread(MatchScheduleTodayResponse data) {
                // Runs on the worker thread, and it must run before getGoingDataList so the list
                // read back already holds this response, combined according to refreshType.
                BasketballDataManager.getInstance().updateGoingData(data, refreshType);
                List<MultiItemEntity> list = BasketballDataManager.getInstance().getGoingDataList();
                List<MultiItemEntity> realList = new ArrayList<>();
                // Filters only when a league id other than -1 is set and the list is not null; a
                // null list is returned unchanged. Only MatchScheduleScoreBean items whose match
                // league equals the id are kept, so other item types drop out. For example, with
                // league 5 and the list [header, match in league 5, match in league 7], the result
                // is [match in league 5].
                if (list != null && getLeagueId() != -1) {
                    for (MultiItemEntity itemEntity : list) {
                        if (itemEntity instanceof MatchScheduleScoreBean) {
                            MatchScheduleScoreBean scheduleScoreBean = (MatchScheduleScoreBean) itemEntity;
                            if (scheduleScoreBean != null && scheduleScoreBean.match != null && getLeagueId() == scheduleScoreBean.match.getLeagueId()) {
                                realList.add(itemEntity);
                            }
                        }
                    }
                    return realList;
                }
                return list;
            }

            @Override
            public void doInUIThread(List<MultiItemEntity> list) {
                // Runs on the UI thread once the worker step has returned.
                hidePageLoading();
                showDataList(list, refreshType);
            }
        };
        RxJavaUtils.executeAsyncTask(task);
    }

    @Override
    protected void loadCacheData() {
        // Asks the view model for cached data for this sport and list type; the result arrives
        // through matchCacheDataResult.
        scoreListVM.getMatchCacheData(getSportType(), getMatchListType());
        scoreListVM.matchCacheDataResult.observe(this, new LiveDataObserver<List<MultiItemEntity>>() {
            @Override
            public void onSuccess(List<MultiItemEntity> result) {
                // Marks init finished and stops the pull-to-refresh spinner before the result is
                // handled, whether or not the cache held any items.
                setInitFinished();
                getSmartRefreshLayout().finishRefresh();
                if (result != null && result.size() > 0) {
                    handlerCacheResult(result);
                } else {
                    showDataEmpty();
                }
            }
        });
    }

    @MainThread
    @Override
    protected void showDataList(List<MultiItemEntity> allData, RefreshType refreshType) {
        super.showDataList(allData, refreshType);
    }

    @Override
    public void refreshData(RefreshType refreshType) {
        // The cache branch needs useCache, a finished init and a refresh type other than
        // TIMER_LOADING.
        if (useCache() && isInitFinished() && refreshType != RefreshType.TIMER_LOADING) {
            loadCacheData();
            long basketAllLastUpdateTime = MatchHomeDataManager.getInstance().getBasketAllLastUpdateTime();
            long timeLast = BasketballDataManager.getInstance().getLoadLastTime();
            if (basketAllLastUpdateTime > timeLast) {
                loadCacheData();
            } else {
                super.refreshData(refreshType);
            }
        } else {
            super.refreshData(refreshType);
        }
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
}
