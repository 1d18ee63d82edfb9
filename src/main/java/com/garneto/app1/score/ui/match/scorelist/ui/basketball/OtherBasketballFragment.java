/*
 * Shows a basketball match list for a chosen date, either upcoming (match list type 2) or finished
 * (type 3), with a FilterHeaderView date strip and a date picker above it. Picking a date clears
 * the stored filter config and the adapter, pushes the date to MatchHomeDataManager and reloads
 * from the network. handlerNetResult builds the list on an io thread. Type 2 uses the uncoming
 * entries followed by the unknown ones, and type 3 uses the finished entries, waiting on a
 * database callback. The list is then shown on the main thread. Cached data is used only when this
 * fragment's filter config matches the shared basketball config and the shared data is newer than
 * the last load. currentDate, currentDatePosition and matchFilterConfig are shared between the
 * click handlers and the loading code.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.basketball;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.MainThread;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayResponse;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.baselib.utils.Utils;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.widget.FilterHeaderView;
import com.garneto.app1.score.common.MatchFilterConstants;
import com.garneto.app1.score.ui.match.manager.BasketballDataManager;
import com.garneto.app1.score.ui.match.manager.MatchHomeDataManager;
import com.garneto.app1.score.ui.match.manager.ScoreDataManager;
import com.garneto.app1.score.ui.match.scorelist.vm.RefreshType;
import com.garneto.app1.score.ui.match.scorelist.vm.ScoreListUtil;
import com.garneto.app1.utils.ClickQuitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class OtherBasketballFragment extends BaseBasketballFragment {
    /**
     * Created on first call to getFilterHeaderView and reused afterwards.
     */
    private FilterHeaderView filterHeaderView;
    /**
     * Compared with equals against dates from the strip or the picker, so it must use the same
     * string form those produce.
     */
    private String currentDate;//当前日期
    /**
     * Index of the selected date in the strip: 0 for type 2, ScoreListUtil.date_Count - 1 for type
     * 3, then whatever position the user taps.
     */
    private int currentDatePosition = 0;
    /**
     * Lets loadCacheData request cache data on every call but attach the LiveData observer only
     * once.
     */
    private boolean cacheObserverRegistered = false;

    public static OtherBasketballFragment newInstance(int index, int leagueId) {
        OtherBasketballFragment fragment = new OtherBasketballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        fragment.setArguments(bundle);
        fragment.index = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    public static OtherBasketballFragment newInstance(int index, boolean isNeedLeagueFilter) {
        OtherBasketballFragment fragment = new OtherBasketballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static OtherBasketballFragment newInstance(int index) {
        OtherBasketballFragment fragment = new OtherBasketballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        // Clears the stored filter config for this sport and status and resets the floating icon
        // before the new date is stored.
        MatchFilterConstants.deleteConfig(getSportType(), getStatus());
        setFloatIcon2(1);
        this.currentDate = currentDate;
    }

    @Override
    public int getStatus() {
        // Maps list type 2 to status 1 and type 3 to status 3; any other type also gives 1.
        return getMatchListType() == 2 ?
                1 : (getMatchListType() == 3 ?
                3 : 1);
    }


    @Override
    protected boolean useCache() {
        // The cache is used only when ScoreListUtil judges the shared all-basketball config and
        // this fragment's config to be the same.
        return ScoreListUtil.compareMatchFilterConfig(MatchHomeDataManager.getInstance().getBasketAllFilterConfig(), getFilterConfig());
    }

    @Override
    protected void loadCacheData() {
        scoreListVM.getMatchCacheData(getSportType(), getMatchListType());
        if (!cacheObserverRegistered) {
            cacheObserverRegistered = true;
            scoreListVM.matchCacheDataResult.observe(this, new LiveDataObserver<List<MultiItemEntity>>() {
                @Override
                public void onSuccess(List<MultiItemEntity> result) {
                    getSmartRefreshLayout().finishRefresh();
                    handlerCacheResult(result);
                }
            });
        }
    }

    /**
     * An empty or null result falls back to a LOADING network request; otherwise the cached items
     * are appended to the adapter's current data.
     */
    protected void handlerCacheResult(List<MultiItemEntity> result) {
        if (result == null || result.size() == 0) {
            //请求网络
            showPageLoading();
            loadNetData(RefreshType.LOADING);
        } else {
            getAdapter().getData().addAll(result);
            getAdapter().notifyDataSetChanged();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void handlerNetResult(MatchScheduleTodayResponse response, RefreshType refreshType) {
        //处理数据
        Observable.just(response)
                .map(new Function<MatchScheduleTodayResponse, List<MultiItemEntity>>() {
                    @Override
                    public List<MultiItemEntity> apply(MatchScheduleTodayResponse unknownResponse) throws Exception {
                        // A one-element array lets the anonymous database callback assign the
                        // result from inside its body.
                        List[] list = {null};
                        if (getMatchListType() == 2) {
                            // For type 2, the unknown entries are appended after the uncoming
                            // ones; if the uncoming list is null, the unknown entries are skipped
                            // and the result ends up empty.
                            list[0] = ScoreDataManager.buildUncomingDataList(response.uncoming);
                            if (list[0] != null) {
                                List<MultiItemEntity> unknownDataList = ScoreDataManager.buildUnknownDataList(unknownResponse.unknown);
                                if (unknownDataList != null) {
                                    list[0].addAll(unknownDataList);
                                }
                            }
                        } else if (getMatchListType() == 3) {
                            // Blocks this io thread until the finished-list callback fires, on
                            // success or error, or until three seconds pass.
                            CountDownLatch latch = new CountDownLatch(1);
                            ScoreDataManager.buildFinishedDataList(response.finished, new DatabaseManager.DatabaseCallback<List<MultiItemEntity>>() {
                                @Override
                                public void onSuccess(List<MultiItemEntity> result) {
                                    list[0] = result;
                                    latch.countDown();
                                }

                                @Override
                                public void onError(Exception e) {
                                    // 处理错误，返回空列表
                                    latch.countDown();
                                }
                            });

                            // 等待异步操作完成
                            try {
                                // If the wait times out before the callback, list[0] is usually
                                // still null and an empty list is returned.
                                latch.await(3, TimeUnit.SECONDS);
                            } catch (InterruptedException e) {
                                // Restores the interrupt flag, which catching InterruptedException
                                // clears.
                                Thread.currentThread().interrupt();
                            }
                        }
                        // Ensures showDataList gets a list, not null; any list type other than 2
                        // or 3 also ends up here with an empty list.
                        if (list[0] == null) {
                            list[0] = new ArrayList<>();
                        }
                        return list[0];
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MultiItemEntity>>() {
                    @Override
                    public void accept(List<MultiItemEntity> list) throws Exception {
                        // Runs on the main thread because of observeOn.
                        hidePageLoading();
                        showDataList(list, refreshType);
                    }
                });
    }

    @MainThread
    @Override
    protected void showDataList(List<MultiItemEntity> allData, RefreshType refreshType) {
        super.showDataList(allData, refreshType);
    }

    @Override
    protected void initView() {
        super.initView();
        // The date is set to today before the strip is built, so getCurrentDate can pick the
        // initial selection in setDateData.
        currentDate = TimeUtils.getTodayDate();
        if (getFilterHeaderView() != null) {
            getFilterHeaderView().setVisibility(View.VISIBLE);
            if (getMatchListType() == 2) {
                currentDatePosition = 0;
            } else if (getMatchListType() == 3) {
                currentDatePosition = ScoreListUtil.date_Count - 1;
            }
            // Builds date_Count dates for this list type and marks the one equal to currentDate as
            // selected.
            getFilterHeaderView().setDateData(ScoreListUtil.buildDateList(getMatchListType(), ScoreListUtil.date_Count), getCurrentDate());
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        if (getFilterHeaderView() != null) {
            if (getSmartRefreshLayout() != null) {
                // Zeroes the refresh layout's padding whenever a header view is present.
                getSmartRefreshLayout().setPadding(0, 0, 0, 0);
            }
            getFilterHeaderView().setOnDateItemClickListener(new FilterHeaderView.OnDateItemClickListener() {
                @Override
                public void onItemClick(final FilterHeaderView.MatchDateBean contentBean, int position) {
                    // Tapping a date records its position and formats the date into the same form
                    // as currentDate.
                    currentDatePosition = position;
                    String newDate = TimeUtils.formatDate(contentBean.getDate());
                    // The fragment's filter config is dropped only when the tapped date differs
                    // from the current one.
                    if (!currentDate.equals(newDate)) {
                        if (matchFilterConfig != null) {
                            matchFilterConfig = null;
                        }
                    }
                    currentDate = newDate;
                    MatchFilterConstants.deleteConfig(getSportType(), getStatus());
                    //重置悬浮按钮
                    setFloatIcon2(1);
                    // Publishes the chosen date to MatchHomeDataManager before the reload.
                    MatchHomeDataManager.getInstance().setMatchDate(currentDate);
                    if (getMatchListType() != 2) {
                        getMatchListType();
                    }
                    //开赛和结束时间清空数据
                    getAdapter().getData().clear();
                    // Clears the rows at once so the old date's matches are not shown while the
                    // new request loads.
                    getAdapter().notifyDataSetChanged();
                    //打开页面loading缓冲框
                    showPageLoading();
                    // The reload uses LOADING under the page loading view.
                    loadNetData(RefreshType.LOADING);
                }
            });
            getFilterHeaderView().setSelectDateListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeat taps are ignored, so only one picker opens.
                    if (ClickQuitUtil.isFastClick()) {
                        return;
                    }
                    final boolean isUncoming;
                    if (getMatchListType() == 2) {
                        isUncoming = true;
                    } else {
                        getMatchListType();
                        isUncoming = false;
                    }
                    // The picker is opened in upcoming mode only for list type 2.
                    ScoreListUtil.showDateSet(getActivity(), isUncoming, new Utils.Callback<String>() {
                        @Override
                        public void onCall(final String data) {
                            final String oldDate = getCurrentDate();
                            // setCurrentDate runs only when the picked date differs, but
                            // postSelectedDateData receives both the old and new dates in either
                            // case.
                            if (!getCurrentDate().equals(data)) {
                                //改变日期
                                setCurrentDate(data);
                            }
                            ScoreListUtil.postSelectedDateData(getMatchListType(), OtherBasketballFragment.this, data, oldDate);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void showFilterHeader(boolean showFilterHeader) {
        filterHeaderView.setVisibility(View.VISIBLE);
        // Binds the current matchFilterConfig and this fragment into the helper before it shows or
        // hides the header.
        filterHandlerHelper.bindData(this, matchFilterConfig, getFilterHeaderView());
        filterHandlerHelper.showFilterHeader4Other(showFilterHeader);
    }

    @Override
    public FilterHeaderView getFilterHeaderView() {
        // Creates and sets up the header only once; later calls return the same view.
        if (filterHeaderView == null) {
            filterHeaderView = new FilterHeaderView(getContext());
            filterHeaderView.setup();
        }
        return filterHeaderView;
    }

    @Override
    public void refreshData(RefreshType refreshType) {
        // Cache data is loaded only if the shared basketball update time is newer than
        // BasketballDataManager's last load time. For example, 1000 against 900 loads the cache,
        // while 900 against 1000 falls through to the base refresh.
        if (useCache() && isInitFinished() && refreshType != RefreshType.TIMER_LOADING) {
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
