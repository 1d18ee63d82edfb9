/*
 * Shows the baseball list for list type 2 or 3, picked by day from a date header strip. The header
 * is built lazily, and initView gives it a date list and a starting position for the list type.
 * Picking a date resets the stored filter, records the date in the shared MatchHomeDataManager,
 * clears the list and reloads from the network. Each response is turned into rows on a new thread:
 * uncoming plus unknown matches for type 2, and finished matches for type 3, which are fetched
 * through a callback that is waited on. The rows are then shown on the main thread. Pending work
 * is dropped in onDestroyView.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.baseball;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.data.match.MatchFilterConfig;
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class OtherBaseballFragment extends BaseBaseballFragment {

    /**
     * Selected day as text, built by TimeUtils; initView sets it to today and it is compared with
     * each newly picked date.
     */
    private String currentDate;
    private int currentDatePosition = 0;
    /**
     * Holds the subscriptions from handlerNetResult so onDestroyView can drop any still pending.
     */
    private final CompositeDisposable netResultDisposables = new CompositeDisposable();
    private FilterHeaderView filterHeaderView;

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // getFilterHeaderView creates the header if needed, so this check passes and the listeners
        // are always attached.
        if (getFilterHeaderView() != null) {
            if (getSmartRefreshLayout() != null) {
                getSmartRefreshLayout().setPadding(0, 0, 0, 0);
            }
            getFilterHeaderView().setOnDateItemClickListener(new FilterHeaderView.OnDateItemClickListener() {
                @Override
                public void onItemClick(FilterHeaderView.MatchDateBean bean, int position) {
                    currentDatePosition = position;
                    String matchDate = TimeUtils.format(bean.getDate());
                    // The filter config is rebuilt for the new date only when the day actually
                    // changes and a config already exists. Tapping the current day keeps the
                    // config.
                    if (!currentDate.equals(matchDate)) {
                        if (matchFilterConfig != null) {
                            matchFilterConfig = new MatchFilterConfig(true, "", matchDate, 0,
                                    "\u68d2\u7403-\u5168\u90e8", new ArrayList<>());
                            matchFilterConfig.setName("\u68d2\u7403-\u5168\u90e8");
                        }
                    }
                    currentDate = matchDate;
                    // The stored filter for this sport and status is cleared and the float icon is
                    // reset, the same steps setCurrentDate takes.
                    MatchFilterConstants.deleteConfig(getSportType(), getStatus());
                    setFloatIcon2(1);
                    MatchHomeDataManager.getInstance().setMatchDate(currentDate);
                    if (getMatchListType() != 2) {
                        getMatchListType();
                    }
                    // The old day's rows are cleared first so they do not show while the new day
                    // loads.
                    getAdapter().getData().clear();
                    getAdapter().notifyDataSetChanged();
                    showPageLoading();
                    loadNetData(RefreshType.LOADING);
                }
            });
            getFilterHeaderView().setSelectDateListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // List type 2 opens the picker in calendar mode; type 3 and any other type use
                    // the non-calendar mode.
                    boolean isCalendar = false;
                    if (getMatchListType() == 2) {
                        isCalendar = true;
                    } else if (getMatchListType() == 3) {
                        isCalendar = false;
                    }
                    ScoreListUtil.showDateSet(getActivity(), isCalendar, new Utils.Callback<String>() {
                        @Override
                        public void onCall(String newDate) {
                            // The old date is captured before setCurrentDate changes it, so
                            // postSelectedDateData receives both the new and the previous day.
                            String preDate = getCurrentDate();
                            if (!getCurrentDate().equals(newDate)) {
                                setCurrentDate(newDate);
                            }
                            ScoreListUtil.postSelectedDateData(getMatchListType(), OtherBaseballFragment.this, newDate, preDate);
                        }
                    });
                }
            });
        }
    }

    @Override
    protected boolean useCache() {
        return false;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void handlerNetResult(MatchScheduleTodayResponse entity, RefreshType fromType) {
        netResultDisposables.add(Observable.just(entity).map(response -> {
            // 1. uncoming 或 finished or other数据
            List<MultiItemEntity> listdatas = null;
            if (getMatchListType() == 2) {
                listdatas = ScoreDataManager.buildUncomingDataList(entity.uncoming);
                if (listdatas != null) {
                    // 2. 获取unknown状态
                    List<MultiItemEntity> unkonwnDatas = ScoreDataManager.buildUnknownDataList(response.unknown);
                    if (unkonwnDatas != null) {
                        listdatas.addAll(unkonwnDatas);
                    }
                }
            } else if (getMatchListType() == 3) {
                // The map step runs on a new thread (see subscribeOn), so blocking here waits for
                // the callback without freezing the UI.
                CountDownLatch latch = new CountDownLatch(1);
                // A one-element array lets the anonymous callback store its result, since it
                // cannot assign the local variable.
                final List<MultiItemEntity>[] finalListdatas = new List[]{listdatas};
                ScoreDataManager.buildFinishedDataList(entity.finished, new DatabaseManager.DatabaseCallback<List<MultiItemEntity>>() {
                    @Override
                    public void onSuccess(List<MultiItemEntity> data) {
                        finalListdatas[0] = data;
                        latch.countDown();
                    }

                    @Override
                    public void onError(Exception e) {
                        latch.countDown();
                    }
                });
                try {
                    // The wait ends at the callback's countDown or after 3 seconds. If the time
                    // runs out or onError fires, the slot is still null and the list becomes empty
                    // below.
                    latch.await(3, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Re-sets the interrupt flag that catching the exception cleared.
                    Thread.currentThread().interrupt();
                }
                listdatas = finalListdatas[0];
            }
            // List types other than 2 and 3, and null builder results, end up as an empty list, so
            // showDataList always gets a non-null list.
            if (listdatas == null) {
                listdatas = new ArrayList<>();
            }
            return listdatas;
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            hidePageLoading();
            showDataList(result, fromType);
        }, throwable -> {
            hidePageLoading();
            throwable.printStackTrace();
        }));
    }

    @Override
    public void onDestroyView() {
        // Clearing before super drops results still in flight, so none are delivered to a view
        // being torn down.
        netResultDisposables.clear();
        super.onDestroyView();
    }

    @Override
    protected void loadCacheData() {
        scoreListVM.getMatchCacheData(getSportType(), getMatchListType());
        scoreListVM.matchCacheDataResult.observe(this, new LiveDataObserver<List<MultiItemEntity>>() {
            @Override
            public void onSuccess(List<MultiItemEntity> response) {
                getSmartRefreshLayout().finishRefresh_2();
                handlerCacheResult(response);
            }
        });
    }

    protected void handlerCacheResult(List<MultiItemEntity> datalist) {
        if (datalist == null || datalist.size() == 0) {
            showPageLoading();
            loadNetData(RefreshType.LOADING);
            return;
        }
        // Rows are appended to what the adapter already holds; this method never clears the list
        // first.
        getAdapter().getData().addAll(datalist);
        getAdapter().notifyDataSetChanged();
    }

    public static OtherBaseballFragment newInstance(int matchListType) {
        OtherBaseballFragment matchListFragment = new OtherBaseballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", matchListType);
        matchListFragment.setArguments(bundle);
        return matchListFragment;
    }

    public static OtherBaseballFragment newInstance(int matchListType, int leagueId) {
        OtherBaseballFragment BaseballFragment = new OtherBaseballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", matchListType);
        bundle.putInt("league_id", leagueId);
        BaseballFragment.setArguments(bundle);
        BaseballFragment.index = matchListType;
        BaseballFragment.leagueId = leagueId;
        return BaseballFragment;
    }

    @Override
    public int getStatus() {
        // List type 2 maps to status 1, type 3 to status 3, and any other type falls back to 1.
        if (getMatchListType() == 2) {
            return 1;
        } else if (getMatchListType() == 3) {
            return 3;
        } else {
            return 1;
        }
    }

    @Override
    protected void initView() {
        super.initView();

        currentDate = TimeUtils.today();
        if (getFilterHeaderView() != null) {
            getFilterHeaderView().setVisibility(View.VISIBLE);
            // List type 2 starts at the first date and type 3 at the last. For example, if
            // date_Count is 7, type 3 starts at position 6.
            if (getMatchListType() == 2) {
                currentDatePosition = 0;
            } else if (getMatchListType() == 3) {
                currentDatePosition = ScoreListUtil.date_Count - 1;
            }
            getFilterHeaderView().setDates(ScoreListUtil.buildDateList(getMatchListType(), ScoreListUtil.date_Count), getCurrentDate());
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

    @Override
    public String getCurrentDate() {
        return currentDate;
    }

    @Override
    public FilterHeaderView getFilterHeaderView() {
        // Built and initialised once on first use, then reused, so every caller shares one header.
        if (filterHeaderView == null) {
            filterHeaderView = new FilterHeaderView(getContext());
            filterHeaderView.init();
        }
        return filterHeaderView;
    }

    public void setCurrentDate(String currentDate) {
        // The stored filter for this sport and status is dropped before the new date is stored, so
        // a filter from the old day is not reused.
        MatchFilterConstants.deleteConfig(getSportType(), getStatus());
        setFloatIcon2(1);

        this.currentDate = currentDate;
    }

}
