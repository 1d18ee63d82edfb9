/*
 * Shows a date-based football match list on top of BaseFootballFragment, with a FilterHeaderView
 * that offers a row of dates and a date picker. initView sets today's date and the date row.
 * bindEvent wires date taps and the picker to clear filter state and reload. loadCacheData or
 * loadNetData then feed the adapter. Network results are turned into list items on a worker thread
 * according to getMatchListType, sorted by league and shown on the main thread, while currentDate
 * is shared by these paths and pushed to MatchHomeDataManager on date taps.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.football;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.MainThread;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayResponse;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.baselib.utils.Utils;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.widget.FilterHeaderView;
import com.garneto.app1.score.common.MatchFilterConstants;
import com.garneto.app1.score.ui.match.manager.MatchHomeDataManager;
import com.garneto.app1.score.ui.match.manager.ScoreDataManager;
import com.garneto.app1.score.ui.match.scorelist.vm.RefreshType;
import com.garneto.app1.score.ui.match.scorelist.vm.ScoreListUtil;
import com.garneto.app1.utils.ClickQuitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 赛程
 * 足球
 */
public class OtherFootballFragment extends BaseFootballFragment {

    /**
     * Set to today in initView, so the date-click handler's equals check relies on initView having
     * run first.
     */
    private String currentDate;
    private FilterHeaderView filterHeaderView;
    /**
     * Index of the selected entry in the date row: 0 for type 2 and the last entry for type 3 at
     * start, then whatever entry was last tapped.
     */
    private int currentDatePosition = 0;

    /**
     * Puts only the index into the arguments; the other factories also add a league filter flag or
     * a league id.
     */
    public static OtherFootballFragment newInstance(int index) {
        OtherFootballFragment fragment = new OtherFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showFilterHeader(boolean isAtNight) {
        // Binds the current filter config to the lazily created header before asking the helper to
        // render the other-list variant.
        filterHeaderView.setVisibility(View.VISIBLE);
        filterHandlerHelper.bindData(this, matchFilterConfig, getFilterHeaderView());
        filterHandlerHelper.showFilterHeader4Other(isAtNight);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();

        // Observed with this fragment as lifecycle owner, and the null check skips skin refresh if
        // no header exists yet.
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this, (String s) -> {
            if (filterHeaderView != null) {
                filterHeaderView.refreshSkin();
            }
        });

        if (getFilterHeaderView() != null) {
            if (getSmartRefreshLayout() != null) {
                getSmartRefreshLayout().setPadding(0, 0, 0, 0);
            }
            getFilterHeaderView().setOnDateItemClickListener((FilterHeaderView.MatchDateBean date, int position) -> {
                // A different date discards the in-memory filter config. Either way, the stored
                // config for this sport and status is deleted, the float icon is reset and the
                // date is pushed to MatchHomeDataManager before reloading.
                currentDatePosition = position;
                String sourceDate = TimeUtils.formatDate(date.getDate());
                if (!currentDate.equals(sourceDate)) {
                    if (matchFilterConfig != null) {
                        matchFilterConfig = null;
                    }
                }
                currentDate = sourceDate;
                MatchFilterConstants.deleteConfig(getSportType(), getStatus());
                setFloatIcon2(1);
                MatchHomeDataManager.getInstance().setMatchDate(currentDate);
                if (getMatchListType() != 2) {
                    getMatchListType();
                }

                // 清空原来的数据
                getAdapter().getData().clear();
                getAdapter().notifyDataSetChanged();

                showPageLoading();
                loadNetData(RefreshType.LOADING);

            });

            getFilterHeaderView().setSelectDateListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated taps that ClickQuitUtil reports as fast are ignored, so only one
                    // picker opens.
                    if (ClickQuitUtil.isFastClick()) {
                        return;
                    }
                    boolean isHistory = getMatchListType() == 2;
                    ScoreListUtil.showDateSet(getActivity(), isHistory, new Utils.Callback<String>() {
                        @Override
                        public void onCall(String s) {
                            // The previous date is captured before setCurrentDate so
                            // postSelectedDateData receives both old and new values. An unchanged
                            // pick skips setCurrentDate but still posts.
                            String lastDate = getCurrentDate();
                            if (!getCurrentDate().equals(s)) {
                                setCurrentDate(s);
                            }
                            ScoreListUtil.postSelectedDateData(getMatchListType(), OtherFootballFragment.this, s, lastDate);
                        }
                    });
                }
            });
        }

    }

    @Override
    public String getCurrentDate() {
        return currentDate;
    }

    @Override
    public FilterHeaderView getFilterHeaderView() {
        // Created and initialised on the first call and reused afterwards, so every caller gets
        // the same header.
        if (filterHeaderView == null) {
            filterHeaderView = new FilterHeaderView(getContext());
            filterHeaderView.init();
        }
        return filterHeaderView;
    }

    @Override
    public int getStatus() {
        // Type 3 maps to status 3; type 2 and any other type map to 1.
        return getMatchListType() == 2 ? 1
                : getMatchListType() == 3 ? 3 : 1;
    }


    @Override
    protected void loadCacheData() {
        // Issues the cache request, then observes its result; an empty result falls back to a
        // network load in handlerCacheResult.
        scoreListVM.getMatchCacheData(getSportType(), getMatchListType());
        scoreListVM.matchCacheDataResult.observe(this, new LiveDataObserver<List<MultiItemEntity>>() {
            @Override
            public void onSuccess(List<MultiItemEntity> data) {
                getSmartRefreshLayout().finishRefresh_2();
                handlerCacheResult(data);
            }
        });
    }

    /**
     * A null or empty cache shows the page spinner and fetches LOADING data instead. Otherwise
     * cached items are sorted by league and appended after what the adapter already holds.
     */
    protected void handlerCacheResult(List<MultiItemEntity> data) {
        if (data == null || data.size() == 0) {
            // 没有缓存的话就拉新的
            showPageLoading();
            loadNetData(RefreshType.LOADING);
            return;
        }
        getAdapter().getData().addAll(sortByLeague(data));
        getAdapter().notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void handlerNetResult(MatchScheduleTodayResponse dataResult, RefreshType type) {
        // The mapping runs on a new thread and its result is consumed on the main thread. Any
        // error only hides the spinner, leaving the list as it was.
        Observable.just(dataResult)
                .map(result -> {
                    // 数组包装，以便在回调中赋值
                    List<MultiItemEntity>[] footballList = new List[]{null};
                    // 不同的Type， 显示不同状态下的数据。
                    if (getMatchListType() == 2) {
                        // Type 2 combines result.uncoming items followed by result.unknown items.
                        footballList[0] = ScoreDataManager.buildUncomingDataList(result.uncoming);

                        List<MultiItemEntity> unknownList = ScoreDataManager.buildUnknownDataList(result.unknown);
                        footballList[0].addAll(unknownList);

                    } else if (getMatchListType() == 3) {
                        // The finished list arrives through a callback, so the worker thread waits
                        // on the latch for up to 3 seconds. On error, timeout or interrupt the
                        // slot stays null.
                        final CountDownLatch latch = new CountDownLatch(1);
                        ScoreDataManager.buildFinishedDataList(result.finished, new DatabaseManager.DatabaseCallback<List<MultiItemEntity>>() {
                            @Override
                            public void onSuccess(List<MultiItemEntity> f) {
                                footballList[0] = f;
                                latch.countDown();
                            }

                            @Override
                            public void onError(Exception e) {
                                latch.countDown();
                            }
                        });
                        try {
                            latch.await(3, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt(); // 恢复中断状态
                        }
                    }
                    // A null slot, from a timeout, an error or a type other than 2 or 3, becomes
                    // an empty list, so sortByLeague and showDataList never get null.
                    footballList[0] = footballList[0]==null ? new ArrayList<>() : footballList[0];
                    // 需要根据联赛排序
                    return sortByLeague(footballList[0]);
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()) // 消费事件在UI线程

                .subscribe(list -> {
                    hidePageLoading();
                    showDataList(list, type);
                }, throwable -> hidePageLoading());

    }

    @Override
    @MainThread
    protected void showDataList(List<MultiItemEntity> datas, RefreshType requestType) {
        // Delegates to the base class; the observeOn above ensures it is reached on the main
        // thread.
        super.showDataList(datas, requestType);
    }

    public void setCurrentDate(String currentDate) {
        // Clears the stored filter config for this sport and status and resets the float icon,
        // then records the date; it does not reload data by itself.
        MatchFilterConstants.deleteConfig(getSportType(), getStatus());
        setFloatIcon2(1);
        this.currentDate = currentDate;
    }

    @Override
    protected void initView() {
        super.initView();
        // Today's date is set before the header is built so setDateList receives it as the
        // selected date.
        currentDate = TimeUtils.getTodayDate();
        if (getFilterHeaderView() != null) {
            getFilterHeaderView().setVisibility(View.VISIBLE);
            if (getMatchListType() == 2) {
                currentDatePosition = 0;
            } else if (getMatchListType() == 3) {
                // Type 3 starts at the last entry of the date row; for example, with date_Count 7
                // the position is 6.
                currentDatePosition = ScoreListUtil.date_Count - 1;
            }
            getFilterHeaderView().setDateList(ScoreListUtil.buildDateList(getMatchListType(), ScoreListUtil.date_Count), getCurrentDate());
        }
    }

    @Override
    protected boolean useCache() {
        // Cached data is used only when ScoreListUtil.compareMatchFilterConfig accepts the stored
        // football-wide config against this list's filter config.
        return ScoreListUtil.compareMatchFilterConfig(MatchHomeDataManager.getInstance().getFootAllFilterConfig(), getFilterConfig());
    }

    @Override
    public void onResume() {
        super.onResume();
        // isResume mirrors the resumed state: it is set after super.onResume and cleared after
        // super.onPause.
        isResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    public static OtherFootballFragment newInstance(int index, boolean isNeedLeagueFilter) {
        OtherFootballFragment fragment = new OtherFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Besides the arguments, this factory also assigns index and leagueId directly on the new
     * instance.
     */
    public static OtherFootballFragment newInstance(int index, int leagueId) {
        OtherFootballFragment fragment = new OtherFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        fragment.setArguments(bundle);
        fragment.index = index;
        fragment.leagueId = leagueId;
        return fragment;
    }
}
