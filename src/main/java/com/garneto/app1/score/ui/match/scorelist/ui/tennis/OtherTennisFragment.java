/*
 * Shows one date's tennis matches for list type 2 or list type 3, as returned by getMatchListType.
 * initView puts a FilterHeaderView date strip above the list with today's date selected. Tapping a
 * strip date changes currentDate, resets the stored filter config, clears the list and reloads it
 * from the network; picking a date in the date dialog changes currentDate and hands both dates to
 * ScoreListUtil. handlerNetResult turns a response into list items on a new thread and delivers
 * them on the main thread. Each of those subscriptions is tracked in netResultDisposables, which
 * onDestroyView clears.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.tennis;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;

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
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class OtherTennisFragment extends BaseTennisFragment {


    /**
     * Holds the selected date string. It is set to today in initView and replaced by strip taps
     * and the date dialog; string equality against it decides whether a date counts as changed.
     */
    private String currentDate;
    /**
     * Index of the selected entry in the date strip: 0 for type 2 and the last entry, date_Count -
     * 1, for type 3 (with seven dates that is 6). Taps on the strip overwrite it.
     */
    private int currentDatePosition = 0;
    /**
     * Collects every pending network-result conversion so onDestroyView can cancel them. Because
     * clear is used rather than dispose, the container still accepts subscriptions from a later
     * view of the same fragment.
     */
    private final CompositeDisposable netResultDisposables = new CompositeDisposable();

    public static OtherTennisFragment newInstance(int index) {
        OtherTennisFragment fragment = new OtherTennisFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * As with the in-progress list, this factory assigns index and leagueId directly as well as
     * storing them in the Bundle.
     */
    public static OtherTennisFragment newInstance(int index, int leagueId) {
        OtherTennisFragment fragment = new OtherTennisFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("league_id", leagueId);
        fragment.setArguments(args);
        fragment.index = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    /**
     * Used on the date-dialog path. It deletes the saved filter config for this sport and status,
     * resets the second float icon to 1 and stores the date, but starts no reload itself.
     */
    public void setCurrentDate(String currentDate) {
        MatchFilterConstants.deleteConfig(this.getSportType(), this.getStatus());
        setFloatIcon2(1);
        this.currentDate = currentDate;
    }

    @Override
    public String getCurrentDate() {
        return currentDate;
    }

    /**
     * Maps list type 3 to status 3 and every other type, type 2 included, to 1. Together with the
     * sport type, this status keys MatchFilterConstants.deleteConfig.
     */
    @Override
    public int getStatus() {
        int matchListType = getMatchListType();
        if (matchListType == 2) {
            return 1;
        } else if (matchListType == 3) {
            return 3;
        } else {
            return 1;
        }
    }

    private FilterHeaderView filterHeaderView;

    /**
     * Created lazily on the first call and initialised once, so later calls return the same view.
     * getContext must be available at that first call.
     */
    @Override
    public FilterHeaderView getFilterHeaderView() {
        if (filterHeaderView == null) {
            filterHeaderView = new FilterHeaderView(getContext());
            filterHeaderView.init();
        }
        return filterHeaderView;
    }

    /**
     * After the base view setup, this selects today and fills the date strip from
     * ScoreListUtil.buildDateList, with the current date marked. getFilterHeaderView cannot return
     * null in this class, so the branch always runs.
     */
    @Override
    protected void initView() {
        super.initView();

        currentDate = TimeUtils.getTodayDate();

        if (getFilterHeaderView() != null) {
            getFilterHeaderView().setVisibility(View.VISIBLE);

            if (getMatchListType() == 2) {
                currentDatePosition = 0;
            } else if (getMatchListType() == 3) {
                currentDatePosition = ScoreListUtil.date_Count - 1;
            }
            getFilterHeaderView().setDateList(ScoreListUtil.buildDateList(getMatchListType(), ScoreListUtil.date_Count), getCurrentDate());
        }
    }

    @CallSuper
    @Override
    protected void bindEvent() {
        super.bindEvent();

        if (getFilterHeaderView() == null) {
            return;
        }

        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().setPadding(0, 0, 0, 0);
        }

        getFilterHeaderView().setOnDateItemClickListener(new FilterHeaderView.OnDateItemClickListener() {
            @Override
            public void onItemClick(FilterHeaderView.MatchDateBean matchDateBean, int position) {
                currentDatePosition = position;
                String matchDate = TimeUtils.formatDate(matchDateBean.getDate());
                if (!currentDate.equals(matchDate)) {
                    // A config that already exists is replaced, only when the date really changed,
                    // by an all-tennis config for the new date with an empty list. A null config
                    // stays null.
                    if (matchFilterConfig != null) {
                        matchFilterConfig = new MatchFilterConfig(true, "",
                                matchDate, 0, "网球-全部", new ArrayList<String>());
                        matchFilterConfig.setName("网球-全部");
                    }
                }
                currentDate = matchDate;

                // Unlike the config replacement above, the saved config is deleted, the float icon
                // reset and the shared MatchHomeDataManager date updated on every tap, even when
                // the same date is tapped again.
                MatchFilterConstants.deleteConfig(OtherTennisFragment.this.getSportType(), OtherTennisFragment.this.getStatus());
                OtherTennisFragment.this.setFloatIcon2(1);

                MatchHomeDataManager.getInstance().setMatchDate(currentDate);
                if (getMatchListType() == 2) {
                } else if (getMatchListType() == 3) {
                }
                //清空列表
                getAdapter().getData().clear();
                getAdapter().notifyDataSetChanged();

                // The list is emptied before the spinner and the LOADING fetch, so the previous
                // date's matches are not left on screen while the new date loads.
                showPageLoading();
                loadNetData(RefreshType.LOADING);
            }
        });

        getFilterHeaderView().setSelectDateListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date dialog is told isToday is true only for list type 2.
                boolean isToday;
                if (getMatchListType() == 2) {
                    isToday = true;
                } else if (getMatchListType() == 3) {
                    isToday = false;
                } else {
                    isToday = false;
                }
                ScoreListUtil.showDateSet(getActivity(), isToday, new Utils.Callback<String>() {
                    @Override
                    public void onCall(String data) {
                        // The old date is read before setCurrentDate so that postSelectedDateData
                        // receives both the picked date and the previous one. setCurrentDate runs
                        // only when the picked date differs.
                        String nowDate = getCurrentDate();
                        if (!getCurrentDate().equals(data)) {
                            setCurrentDate(data);
                        }
                        ScoreListUtil.postSelectedDateData(getMatchListType(), OtherTennisFragment.this, data, nowDate);
                    }
                });
            }
        });
    }

    /**
     * Null or empty input goes straight to a network load. Otherwise the items are appended to
     * whatever the adapter already holds, and the list is redrawn.
     */
    protected void handlerCacheResult(List<MultiItemEntity> datas) {
        if (datas == null || datas.size() == 0) {
            showPageLoading();
            loadNetData(RefreshType.LOADING);
            return;
        }
        getAdapter().getData().addAll(datas);
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void loadCacheData() {
        scoreListVM.getMatchCacheData(getSportType(), getMatchListType());
        // Unlike the in-progress list, this observer neither marks initialisation finished nor
        // filters out empty results. An empty cache therefore reaches handlerCacheResult and
        // triggers the network load.
        scoreListVM.matchCacheDataResult.observe(this, new LiveDataObserver<List<MultiItemEntity>>() {
            @Override
            public void onSuccess(List<MultiItemEntity> data) {
                getSmartRefreshLayout().finishRefresh_2();
                handlerCacheResult(data);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        isResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();

        isResume = false;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView so that a conversion finishing later does not deliver
        // its result to a view that is being torn down.
        netResultDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void refreshData(RefreshType refreshType) {
        // With useCache false, every refresh goes to super.refreshData.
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
    @SuppressLint("CheckResult")
    protected void handlerNetResult(MatchScheduleTodayResponse data, RefreshType refreshType) {
        netResultDisposables.add(Observable.just(data)
                .map(new Function<MatchScheduleTodayResponse, List<MultiItemEntity>>() {
                    @Override
                    public List<MultiItemEntity> apply(MatchScheduleTodayResponse data) {
                        // A one-element array lets the anonymous database callback assign the
                        // result, because a captured local variable must be effectively final.
                        final List[] result = {null};

                        if (getMatchListType() == 2) {
                            // For type 2, the list built from the unknown part is appended only
                            // when the base list built from the uncoming part is non-null.
                            result[0] = ScoreDataManager.buildUncomingDataList(data.uncoming);

                            if (result[0] != null) {
                                // 追加
                                List datas2 = ScoreDataManager.buildUnknownDataList(data.unknown);
                                if (datas2 != null) {
                                    result[0].addAll(datas2);
                                }
                            }

                        } else if (getMatchListType() == 3) {
                            // For type 3, the finished list arrives through a callback. The worker
                            // thread blocks on the latch until success or error counts it down or
                            // three seconds pass; this wait runs on the newThread scheduler, not
                            // the main thread.
                            CountDownLatch latch = new CountDownLatch(1);
                            ScoreDataManager.buildFinishedDataList(data.finished, new DatabaseManager.DatabaseCallback<List<MultiItemEntity>>() {
                                @Override
                                public void onSuccess(List<MultiItemEntity> data) {
                                    if (data != null) {
                                        result[0] = data;
                                    }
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
                                e.printStackTrace();
                            }
                        }

                        // A null result becomes an empty list, so the subscriber always receives a
                        // list. This covers a type other than 2 or 3, a null base list, or a
                        // failed or timed-out lookup.
                        if (result[0] == null) {
                            result[0] = new ArrayList();
                        }

                        return result[0];
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MultiItemEntity>>() {
                    @Override
                    public void accept(List<MultiItemEntity> result) {
                        hidePageLoading();
                        showDataList(result, refreshType);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed conversion only hides the spinner and logs the error; the
                        // adapter keeps its current rows.
                        hidePageLoading();
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    protected boolean useCache() {
        return false;
    }
}
