/*
 * Shows the list of hot matches for one MatchLib tab, loaded through HotMatchVM, and keeps it
 * current. Each main result replaces the adapter's rows. Period/stats and odds results are then
 * merged into copies of those rows on a background task, and the visible rows are redrawn.
 * Refreshes come from pull-to-refresh, error retry, a timer event and login/logout events; the
 * bus-driven ones act only when this tab's index equals MatchHomeDataManager's current index, and
 * nothing reloads until the first result has set isInit. Live status pushes patch single rows, and
 * follow actions go through FollowedVM and come back as MatchCollectEvent. After a full load,
 * today's start row is found after a short delay and scrolled to, and scroll changes post whether
 * the today button should show.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.hotmatch;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import capture.utils.SchedulersUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.chartlib.view.utils.DensityUtil;
import com.zalmebex.sncomponent.loglib.Logan;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.base.event.TimeToRefreshScoreDataEvent;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.match.FollowedResultBean;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.entity.MatchLib;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.HomePlaceholderView;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.baseapp.BaseApplication;
import com.garneto.app1.common.im.entity.PsStatus;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.widget.WrapContentLinearLayoutManager;
import com.garneto.app1.common.widget.sticky.PowerfulStickyDecoration;
import com.garneto.app1.common.widget.sticky.listener.PowerGroupListener;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.event.MatchCollectEvent;
import com.garneto.app1.score.data.HotMatchScoreBean;
import com.garneto.app1.score.ui.match.manager.CurrMatchBean;
import com.garneto.app1.score.ui.match.manager.MatchHomeDataManager;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListOdsResponse;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;
import com.garneto.app1.score.ui.match.scorelist.vm.FollowedVM;
import com.garneto.app1.score.ui.match.scorelist.vm.HotMatchVM;
import com.garneto.app1.score.ui.match.scorelist.vm.MergeDataUtil;
import com.garneto.app1.score.ui.match.scorelist.vm.RefreshType;
import com.garneto.app1.utils.ClickQuitUtil;
import com.garneto.app1.widget.DividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * One fragment instance serves one hot-schedule tab, identified by the index argument; the adapter
 * reports star and live-button clicks back through onItemChildClick.
 */
public class HotMatchListFragment extends BaseRefreshFragment
        implements BaseQuickAdapter.OnItemChildClickListener {
    public static final String INDEX = "index";
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView recyclerView;
    private HomePlaceholderView placeholder;
    private BaseQuickAdapter<MultiItemEntity, BaseViewHolder> adapter;
    private HotMatchVM hotMatchVM;
    /**
     * Row list passed to ScoreHotMatchAdapter in initView and returned by getDataList;
     * updateStatus and loadMatchPosition read it.
     */
    private List<MultiItemEntity> mDataList = new ArrayList<>();
    private MatchLib hotSchedule;
    private LinearLayoutManager layoutManager;
    /**
     * Tab position read from the arguments; the timer, login and logout observers compare it with
     * currMatchBean.currIndex so only the current tab reloads.
     */
    protected int index = 0;
    /**
     * Stays false until the first main result arrives, whether success or failure; until then
     * refreshData drops every request.
     */
    private boolean isInit = false;
    /**
     * Row index used by scrollToday and the scroll listener; -1 means not known, as after an empty
     * result.
     */
    private int todayStartPosition = -1;
    /**
     * Created in initVM; computeTodayPostion posts nothing while it is null, so no scroll to today
     * happens.
     */
    private LifecycleHandler mHandler = null;
    /**
     * True before a full load (first load, retry or pull refresh). The next non-empty result
     * consumes it: it does a full notifyDataSetChanged and recomputes today's position. Later
     * results only notify the visible rows, unless the row count changed.
     */
    private boolean canScroll = false;
    /**
     * Last value posted on SCORE_HOT_TODAY_FLAG by the scroll listener.
     */
    private boolean isShowToadyFlag = false;
    protected ImageView ivMatchToday;
    /**
     * Starts at construction time, so the first timer refresh can pass only 20 s after the
     * fragment is created; it is reset on each timer refresh and on each successful result.
     */
    protected long lastTimeRefresh = System.currentTimeMillis();
    /**
     * Static, so the last tapped row is shared by every instance of this fragment, not just this
     * tab.
     */
    static HotMatchScoreBean bean;

    public HotMatchListFragment() {
    }

    /**
     * Writes the same "matchLib" and "index" keys that getIntentData reads back.
     */
    public static HotMatchListFragment newInstance(MatchLib hotSchedule, int index) {
        HotMatchListFragment fragment = new HotMatchListFragment();
        Bundle args = new Bundle();
        args.putParcelable("matchLib", hotSchedule);
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 首页的时间刷新
     */
    Observer<TimeToRefreshScoreDataEvent> timeRefreshObserver = bean -> {
        // A refresh needs three things: the 20 s check must pass, the current sportType must be
        // -1, and the index must match. Example: currIndex 2, this index 2, last refresh 25 s ago
        // gives a TIMER_LOADING load. The time is stored before the request so the next interval
        // counts from here.
        if (bean == null) return;
        if (checkNeedTimeRefresh()) {
            CurrMatchBean currMatchBean = MatchHomeDataManager.getInstance().getCurrMatchBean();
            if (currMatchBean.sportType != -1) {
                return;
            }
            if (index == currMatchBean.currIndex) {
                lastTimeRefresh = System.currentTimeMillis();
                refreshData(RefreshType.TIMER_LOADING);
            }
        }
    };

    /**
     * 退出登录刷新
     */
    private Observer<LogoutEvent> logoutEventBusObserver = (bean) -> {
        // Reloads without a spinner only on the current tab; refreshData still drops it if no
        // result has arrived yet.
        CurrMatchBean currMatchBean = MatchHomeDataManager.getInstance().getCurrMatchBean();
        if (index == currMatchBean.currIndex) {
            refreshData(RefreshType.NO_LOADING);
        }
    };

    /**
     * 登录成功刷新
     */
    private Observer<UserInfo> loginEventBusObserver = (bean) -> {
        CurrMatchBean currMatchBean = MatchHomeDataManager.getInstance().getCurrMatchBean();
        if (index == currMatchBean.currIndex) {
            refreshData(RefreshType.NO_LOADING);
        }
    };

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            // Bundle.getParcelable returns null when the key is absent, and hotSchedule is passed
            // on to loadHotData as it is.
            hotSchedule = getArguments().getParcelable("matchLib");
            index = getArguments().getInt("index");
        }
    }

    private Observer<PsStatus> statusObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(@Nullable PsStatus psStatus) {
            if (psStatus != null) updateStatus(psStatus);
        }
    };

    /**
     * Scans the rows for the first hot match whose id equals the pushed id, and stops there. Rows
     * that are not HotMatchScoreBean, or that have no match, are skipped.
     */
    private void updateStatus(PsStatus psStatus) {
        if (psStatus == null) {
            return;
        }

        if (getDataList() == null)
            return;

        for (int i = 0; i < getDataList().size(); i++) {
            MultiItemEntity multiItemEntity = getDataList().get(i);
            if (!(multiItemEntity instanceof HotMatchScoreBean)) {
                continue;
            }
            HotMatchScoreBean matchBean = (HotMatchScoreBean) multiItemEntity;
            if (matchBean == null || matchBean.match == null) {
                continue;
            }
            if (psStatus.getMatchId() == matchBean.match.matchId) {
                try {
                    // Fields are copied only when the push is not behind the row's played time.
                    // Example: a row at 40 and a push at 38 keep the old values, but the row is
                    // still redrawn below.
                    if (matchBean.match.timePlayed <= psStatus.getTimePlayed()) {
                        matchBean.match.timePlayed = psStatus.getTimePlayed();
                        matchBean.match.statusCode = psStatus.getStatusCode();
                        matchBean.match.statusLable = psStatus.getStatusDesc();
                        matchBean.match.status = psStatus.getStatus();
                    }
                    adapter.notifyItemChanged(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }


    /**
     * Groups rows by each row's match date for the sticky headers. A position out of range, or a
     * row that is not a hot match, gives an empty name. Headers are 30 dp tall, and with caching
     * off a header view is inflated on each call.
     */
    private PowerfulStickyDecoration buildStickyDecoration() {
        return PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                String time = "";
                if (position >= 0
                        && adapter != null
                        && position < adapter.getData().size()) {
                    try {
                        if (adapter.getData().get(position) instanceof HotMatchScoreBean) {
                            HotMatchScoreBean headerBean = (HotMatchScoreBean) adapter.getData().get(position);
                            time = headerBean.getMatchDate();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return time;
            }

            @Override
            public View getGroupView(int position) {
                // The inflated root is cast to TextView; if the layout root were another view, the
                // cast would throw inside the try and the header would show no text.
                View inflate = getLayoutInflater().inflate(R.layout.k_6x, null, false);
                if (position >= 0
                        && adapter != null
                        && position < adapter.getData().size()) {
                    try {
                        if (adapter.getData().get(position) instanceof HotMatchScoreBean) {
                            HotMatchScoreBean headerBean = (HotMatchScoreBean) adapter.getData().get(position);
                            String formatTime = headerBean.getMatchDate();
                            TextView tvHeader = (TextView) inflate;
                            tvHeader.setText(formatTime);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return inflate;
            }
        })
                .setGroupHeight(DensityUtil.dip2px(getContext(), 30))
                .setCacheEnable(false)
                .build();
    }

    @Override
    protected void initVM() {
        super.initVM();
        // Both view models and the handler are created here, before initView and observeEvent use
        // them.
        hotMatchVM = getViewModel(HotMatchVM.class);
        followedVM = getViewModel(FollowedVM.class);
        followedVM.setOwner(this);
        mHandler = new LifecycleHandler(this);
    }

    @Override
    protected void initView() {
        mSmartRefreshLayout = findView(R.id.smartRefreshLayout);
        placeholder = findView(R.id.placeholder);
        initRefreshView();
        recyclerView = findView(R.id.recyclerView);
        // Turns off change animations, so the frequent notifyItemChanged and payload range updates
        // redraw rows in place.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // The adapter is built over getDataList(). The code below reads rows through
        // adapter.getData().
        adapter = new ScoreHotMatchAdapter(getContext(), getDataList());
        adapter.setOnItemChildClickListener(this);
        layoutManager = new WrapContentLinearLayoutManager(getContext());
        recyclerView.addItemDecoration(buildStickyDecoration());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(getItemDivider());
        recyclerView.setAdapter(adapter);
        ivMatchToday = findView(R.id.ivMatchToday);
        ivMatchToday.setVisibility(View.GONE);
        if (placeholder != null) {
            placeholder.setBackgroundColor(0);
        }
        // On every scroll state change, compares the last visible row with today's start row.
        // Example: today at 5 and last visible 20 gives 15, over 10, so true is posted. With today
        // unknown (-1) and last visible 9 the gap is 10, so false is posted.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (null != layoutManager) {
                    int endPosition = layoutManager.findLastVisibleItemPosition();
                    //最后可见位置与今日起始位置相差大于10则显示今日按钮
                    isShowToadyFlag = (Math.abs(endPosition - todayStartPosition) > 10);
                    LiveEventBus.get("SCORE_HOT_TODAY_FLAG", Boolean.class).post(isShowToadyFlag);
                }
            }
        });
    }

    /**
     * Draws a 6 dp band in bg_f8faff between rows, and also before the first row and after the
     * last.
     */
    private RecyclerView.ItemDecoration getItemDivider() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                AppUtils.getColorRes(R.color.bg_f8faff), DisplayUtil.dpToPxAlias(6.0F), 0, 0, 0);
        return dividerItemDecoration.setDrawFirstDivider(true).setDrawLatDivider(true).setDrawLastItem(true);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void initData() {
        showPageLoading();
        canScroll = true;
        loadNetData(RefreshType.LOADING);
    }

    protected List<MultiItemEntity> getDataList() {
        return mDataList;
    }

    @Override
    protected void bindEvent() {
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_th;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    protected void loadNetData(RefreshType refreshType) {
        // Every load goes through here; results come back on the HotMatchVM LiveData fields
        // observed in observeEvent, not as a return value.
        hotMatchVM.loadHotData(hotSchedule, refreshType);
    }

    //当前主Tab为赛事页且距上次刷新超过20秒时才定时刷新
    protected boolean checkNeedTimeRefresh() {
        // The saved main tab (default -1) must equal the application's matchPosition; otherwise
        // timer refreshes are skipped whatever the time.
        if (SpUtil.getInt("KEY_MAIN_TBA_SELECTED", -1) !=
                BaseApplication.getApplication().matchPosition) {
            return false;
        }

        // A zero timestamp forces a refresh at once.
        if (lastTimeRefresh == 0) {
            return true;
        }

        // Strictly greater: at exactly 20000 ms the answer is false, and at 20001 it is true.
        long time = System.currentTimeMillis() - lastTimeRefresh;
        return time > 20_000;
    }

    @Override
    protected void observeEvent() {
        // These bus observers are tied to this fragment's lifecycle through observe(this); the
        // four status channels at the end are not.
        LiveEventBus.get("KEY_TimeToRefreshScoreData", TimeToRefreshScoreDataEvent.class).observe(this, timeRefreshObserver);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutEventBusObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, loginEventBusObserver);
        LiveEventBus.get("KEY_MatchCollectEvent", MatchCollectEvent.class).observe(this, matchCollectEventObserver);
        hotMatchVM.hotMatchDataResult.observe(this, new LiveDataObserver<List<HotMatchScoreBean>>() {
            @Override
            public void onFailed(int code, String msg) {
                // Marks init done even on failure, so later refreshes are no longer dropped. The
                // rows are then cleared before the error page is shown.
                super.onFailed(code, msg);
                hidePageLoading();
                setInitFinished();
                mSmartRefreshLayout.finishRefresh_2();
                adapter.getData().clear();
                showPageError(msg);
            }

            @Override
            public void onSuccess(List<HotMatchScoreBean> bean) {
                hidePageLoading();
                mSmartRefreshLayout.finishRefresh_2();
                setInitFinished();
                // A successful load counts as a refresh for the 20 s timer check.
                lastTimeRefresh = System.currentTimeMillis();
                handleHotMatchDataResult(bean);
            }
        });

        hotMatchVM.matchDataListAssistResult.observe(this, new LiveDataObserver<MatchListPeriodAndStatsResponse>() {
            @Override
            public void onSuccess(@Nullable MatchListPeriodAndStatsResponse data) {
                if (data != null) {
                    // The merge runs through RxJavaUtils off the UI callback on a copy of the rows
                    // taken here, so a refresh may replace the list meanwhile. Only the redraw
                    // happens in doInUIThread.
                    List<MultiItemEntity> rows = new ArrayList<>(adapter.getData());
                    RxJavaUtils.executeAsyncTask(new RxAsyncTask<String, Void>("") {
                        @Override
                        public Void doInThread(String s) {
                            List<HotMatchScoreBean> matchBeanList = new ArrayList<>();
                            for (MultiItemEntity entity : rows) {
                                if (entity instanceof HotMatchScoreBean) {
                                    matchBeanList.add((HotMatchScoreBean) entity);
                                }
                            }
                            // Nothing is returned. The copy holds the same row objects as the
                            // adapter, so whatever MergeDataUtil changes in those objects appears
                            // on the redraw below.
                            MergeDataUtil.mergePeriodAndStatsHotResponse(matchBeanList, data);
                            return null;
                        }

                        @Override
                        public void doInUIThread(Void aVoid) {
                            if (layoutManager != null) {
                                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                                // Falls back to a full refresh when one row or none is laid out
                                // (both positions equal, -1 included) or when the last visible row
                                // is 0. Otherwise the payload "preload" is sent to every visible
                                // row, e.g. first 3 and last 9 notify 7 rows from position 3.
                                if (firstVisibleItemPosition != lastVisibleItemPosition && lastVisibleItemPosition != 0) {
                                    adapter.notifyItemRangeChanged(
                                            firstVisibleItemPosition,
                                            lastVisibleItemPosition - firstVisibleItemPosition + 1, "preload"
                                    );
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }

            // Stats failures are ignored and the rows keep their earlier values.
            @Override
            public void onFailed(int code, @Nullable String msg) {
            }
        });

        hotMatchVM.matchDataListOdsResult.observe(this, new LiveDataObserver<MatchListOdsResponse>() {
            @Override
            public void onSuccess(@Nullable MatchListOdsResponse data) {
                // Same flow as the stats result: copy the rows, merge the odds off the UI
                // callback, then redraw the visible range with the "preload" payload.
                if (data != null && adapter.getData() != null) {
                    List<MultiItemEntity> rows = new ArrayList<>(adapter.getData());
                    RxJavaUtils.executeAsyncTask(new RxAsyncTask<String, Void>("") {
                        @Override
                        public Void doInThread(String s) {
                            List<HotMatchScoreBean> matchBeanList = new ArrayList<>();
                            for (MultiItemEntity entity : rows) {
                                if (entity instanceof HotMatchScoreBean) {
                                    matchBeanList.add((HotMatchScoreBean) entity);
                                }
                            }
                            MergeDataUtil.mergeOdsHotResponse(matchBeanList, data);
                            return null;
                        }

                        @Override
                        public void doInUIThread(Void aVoid) {
                            if (layoutManager != null) {
                                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                                // Same rule as the stats redraw: a partial update only when two or
                                // more rows are laid out and the last visible row is not 0.
                                if (firstVisibleItemPosition != lastVisibleItemPosition && lastVisibleItemPosition != 0) {
                                    adapter.notifyItemRangeChanged(
                                            firstVisibleItemPosition,
                                            lastVisibleItemPosition - firstVisibleItemPosition + 1, "preload"
                                    );
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
            }
        });

        followedVM.addFollowedResult.observe(this, new LiveDataObserver<FollowedResultBean>() {
            @Override
            public void onSuccess(FollowedResultBean data) {
                // On success an event with focus 1 is posted; matchCollectEventObserver receives
                // it and marks the row as followed.
                hideDialogLoading();
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(data.matchId, 1, data.sportType));
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                hideDialogLoading();
                showToastMsgShort("收藏失败");
                // getTag() must hold an Integer here, or the unboxing cast throws.
                int type = (Integer) getTag();
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(code, 0, type));
            }
        });
        followedVM.cancelFollowedResult.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // On success an event with focus 0 is posted for the returned id, which clears the
                // row's followed mark through the same observer.
                hideDialogLoading();
                int type = (Integer) getTag();
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(data, 0, type));
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                hideDialogLoading();
                showToastMsgShort("取消失败");
            }
        });
        // Registered with observeForever, so status pushes reach updateStatus whatever the
        // lifecycle state, until onDestroy removes them.
        LiveEventBus.get("status_football", PsStatus.class).observeForever(statusObserver);
        // Each of the four sport channels feeds the same observer; the id lookup in updateStatus
        // picks the row.
        LiveEventBus.get("status_basketball", PsStatus.class).observeForever(statusObserver);
        LiveEventBus.get("status_tennisball", PsStatus.class).observeForever(statusObserver);
        LiveEventBus.get("status_baseball", PsStatus.class).observeForever(statusObserver);
    }

    /**
     * 收藏回调
     */
    Observer<MatchCollectEvent> matchCollectEventObserver = new Observer<MatchCollectEvent>() {
        @Override
        public void onChanged(MatchCollectEvent event) {
            // Finds the row's position on a worker thread, from a copy of the list, and applies
            // the result on the main thread. The -1 that always ends the stream is ignored.
            try {
                // The subscription is held in compositeDisposable, so onDestroyView can drop
                // lookups that are still pending.
                compositeDisposable.add(loadMatchPosition(event.getMatchId())
                        .subscribeOn(SchedulersUtils.worker())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(position -> {
                            if (position >= 0) {
                                MultiItemEntity multiItemEntity = adapter.getItem(position);
                                if (multiItemEntity != null && multiItemEntity instanceof HotMatchScoreBean) {
                                    HotMatchScoreBean matchScoreBean = (HotMatchScoreBean) multiItemEntity;
                                    // The id is checked again because the position came from a
                                    // copy, and the live rows may have been replaced meanwhile.
                                    // Every matching position emitted is updated.
                                    if (matchScoreBean.getMatch().getMatchId() == event.getMatchId()) {
                                        matchScoreBean.getMatch().focus = event.getFocus();
                                        try {
                                            adapter.notifyItemChanged(position);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Log.d("HotMatchList", "e-----------:" + e.toString());
                                        }


                                    }
                                }
                            }
                        }));
            } catch (Exception e) {
                Log.d("HotMatchList", "e:" + e.toString());
            }

        }
    };

    /**
     * 查找该赛事在列表中的位置，最后总会再发出 -1
     */
    private Observable<Integer> loadMatchPosition(long matchId) {
        // The copy is taken when the method is called, so the loop inside create works on a fixed
        // list. Example: match ids [7, 9, 7] with matchId 7 emit 0, 2, then -1.
        List<MultiItemEntity> dataList = new ArrayList<>(getDataList());
        return Observable.create(emitter -> {
            for (int i = 0; i < dataList.size(); i++) {
                MultiItemEntity bean = dataList.get(i);
                if (bean instanceof HotMatchScoreBean) {
                    HotMatchScoreBean matchScoreBean = (HotMatchScoreBean) bean;
                    if (matchScoreBean.getMatch().matchId == matchId) {
                        emitter.onNext(i);
                    }
                }
            }
            emitter.onNext(-1);
        });
    }

    /**
     * Holds follow-lookup subscriptions only; it is cleared, not disposed, so it can take new ones
     * if the view is created again.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops pending lookups so their callbacks no longer touch the adapter of a
        // destroyed view.
        if (compositeDisposable != null) compositeDisposable.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These observers were added with observeForever and are not tied to the lifecycle, so
        // they must be removed by hand here.
        LiveEventBus.get("status_football", PsStatus.class).removeObserver(statusObserver);
        LiveEventBus.get("status_basketball", PsStatus.class).removeObserver(statusObserver);
        LiveEventBus.get("status_tennisball", PsStatus.class).removeObserver(statusObserver);
        LiveEventBus.get("status_baseball", PsStatus.class).removeObserver(statusObserver);
    }

    /**
     * 滚动到今天的起始位置
     */
    public boolean scrollToday() {
        // Returns false when the view or adapter is missing, the list is empty, or today's
        // position is unknown or past the end. Otherwise today's row is placed at the top with no
        // offset.
        if (recyclerView == null || adapter == null || adapter.getData().isEmpty()) {
            return false;
        }
        if (todayStartPosition < 0 || todayStartPosition >= adapter.getData().size()) {
            return false;
        }
        ((LinearLayoutManager) recyclerView.getLayoutManager())
                .scrollToPositionWithOffset(todayStartPosition, 0);
        return true;
    }

    @SuppressLint("CheckResult")
    private void handleHotMatchDataResult(List<HotMatchScoreBean> bean) {
        if (bean != null && bean.size() > 0) {
            int oldSize = adapter.getData().size();
            adapter.getData().clear();
            adapter.getData().addAll(bean);
            if (canScroll) {
                // Reset right away, so timer and bus refreshes after this one take the cheaper
                // partial path.
                canScroll = false;
                adapter.notifyDataSetChanged();
                computeTodayPostion();
            } else {
                if (null != layoutManager) {
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    if (oldSize == bean.size() && firstVisibleItemPosition != lastVisibleItemPosition && lastVisibleItemPosition != 0) {
                        adapter.notifyItemRangeChanged(
                                firstVisibleItemPosition,
                                lastVisibleItemPosition - firstVisibleItemPosition + 1, "preload"
                        );
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // Clears today's position so scrollToday refuses and the scroll listener measures from
            // -1.
            todayStartPosition = -1;
            showPageEmpty();
        }
    }

    /**
     * 延迟计算今天的起始位置并滚动过去
     */
    private void computeTodayPostion() {
        // Runs 60 ms after the full redraw and then scrolls. The first row dated today with status
        // 2 wins; failing that, the last row dated today with status 3; failing both, row 0.
        // Example: today-status-3 rows at 0 and 1 and a today-status-2 row at 4 give 4; without
        // the status-2 row, 1. Every row is cast to HotMatchScoreBean.
        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != adapter && !adapter.getData().isEmpty()) {
                        todayStartPosition = -1;
                        int position = 0;
                        int latestPosition = 0;
                        for (MultiItemEntity entity : adapter.getData()) {
                            MatchScheduleListItemBean matchBean = ((HotMatchScoreBean) entity).match;
                            if (matchBean == null) {
                                position++;
                                continue;
                            }
                            // Day equality is tested by comparing the yyyy-MM-dd strings of now
                            // and matchTime.
                            if (TimeUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
                                    .equals(TimeUtil.formatTime(matchBean.matchTime, "yyyy-MM-dd"))
                                    && matchBean.status == 3) {
                                latestPosition = position;
                            }
                            if (TimeUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
                                    .equals(TimeUtil.formatTime(matchBean.matchTime, "yyyy-MM-dd"))
                                    && matchBean.status == 2) {
                                todayStartPosition = position;
                                break;
                            }
                            position++;
                        }
                        if (todayStartPosition == -1) {
                            todayStartPosition = latestPosition;
                        }
                    }
                    scrollToday();
                }
            }, 60);
        }
    }

    /**
     * item 子view点击
     *
     * @param adapter  adapter
     * @param view     view
     * @param position 下标
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeat taps are dropped before the row is read.
        if (ClickQuitUtil.isFastClick()) {
            return;
        }
        MultiItemEntity entity = (MultiItemEntity) adapter.getItem(position);
        if (entity instanceof HotMatchScoreBean) {
            bean = (HotMatchScoreBean) entity;
            if (view.getId() == R.id.hisfrStarIv) {
                // A logged-out user is sent to login, with request code 3003 when the match is not
                // followed and 3004 when it is. A logged-in user gets a loading dialog, and the
                // add or cancel result arrives through the followedVM observers.
                if (LoginManager.getUserInfo() == null) {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity")
                            .navigation(getActivity(), bean.getMatch().getFocus() == 0 ? 3003 : 3004);
                } else {
                    showDialogLoading();
                    if (bean.getMatch().focus == 0) {
                        followedVM.addFollowed4User(bean.getMatch().matchId, bean.getMatch().sportType, String.valueOf(bean.getMatch().leagueId));
                    } else {
                        followedVM.cancelFollowed4User(bean.getMatch().matchId, bean.getMatch().sportType);
                    }
                }
                // 是否有直播
            } else if (view.getId() == R.id.end_view && !TextUtils.isEmpty(bean.getMatch().getAnchorImg())) {
                //跳直播
                RouterIntent.openMatchActivityWithTab(mContext,
                        bean.match.matchId,
                        bean.match.sportType,
                        "直播");
            }
        }
    }

    /**
     * Assigned in initVM; every follow request and follow result goes through it.
     */
    protected FollowedVM followedVM;


    @Override
    protected void onRefreshData() {
        // Pull refresh sets canScroll, so its result gets a full redraw and a new scroll to today.
        super.onRefreshData();
        Logan.d("hot--> onRefreshData");
        canScroll = true;
        loadNetData(RefreshType.PULL_LOADING);
    }

    /**
     * 刷新数据
     */
    public void refreshData(RefreshType refreshType) {
        // Requests before the first result are dropped, not queued. Only FILTER_LOADING shows the
        // page spinner; the other types load silently.
        if (!isInit) {
            return;
        }
        if (refreshType == RefreshType.FILTER_LOADING) {
            showPageLoading();
        }
        loadNetData(refreshType);
    }

    public void setInitFinished() {
        // Called from both the success and the failure path of the main result.
        isInit = true;
    }

    public int getIndex() {
        // Same tab index that the bus observers compare with currMatchBean.currIndex.
        return index;
    }

}
