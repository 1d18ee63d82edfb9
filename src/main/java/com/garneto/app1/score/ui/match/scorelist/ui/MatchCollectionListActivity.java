/*
 * Shows the matches the user follows for one sport, limited to the day chosen in a date strip,
 * with the user able to follow or unfollow a match from its row. The sport code arrives in the
 * launching intent and picks the row adapter. Each load goes through FollowedVM.getMatchAttention.
 * Its result reaches handlerNetResult, which filters the list by currentDate on a background task
 * before filling the adapter and broadcasting follow counts and ids on LiveEventBus. Picking a
 * date, pulling to refresh, a periodic timer event, and login or logout all request the list
 * again. The star button calls FollowedVM, and its results are rebroadcast as MatchCollectEvent.
 */
package com.garneto.app1.score.ui.match.scorelist.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.base.event.TimeToRefreshScoreDataEvent;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.match.FollowedResultBean;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.baselib.utils.Utils;
import com.garneto.app1.baselib.widget.placeholder.HomePlaceholderView;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.baseapp.BaseApplication;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.common.widget.FilterHeaderView;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.event.AttentionCountEvent;
import com.garneto.app1.score.common.event.AttentionMatchsEvent;
import com.garneto.app1.score.common.event.MatchCollectEvent;
import com.garneto.app1.score.data.MatchScheduleScoreBean;
import com.garneto.app1.score.ui.match.manager.MatchHomeDataManager;
import com.garneto.app1.score.ui.match.manager.ScoreDataManager;
import com.garneto.app1.score.ui.match.scorelist.ui.baseball.ScoreBaseballAdapter;
import com.garneto.app1.score.ui.match.scorelist.ui.basketball.ScoreBasketballAdapter;
import com.garneto.app1.score.ui.match.scorelist.ui.football.ScoreFootballAdapter;
import com.garneto.app1.score.ui.match.scorelist.ui.tennis.ScoreTennisballAdapter;
import com.garneto.app1.score.ui.match.scorelist.vm.CollectionDataHandlerResult;
import com.garneto.app1.score.ui.match.scorelist.vm.FollowedVM;
import com.garneto.app1.score.ui.match.scorelist.vm.RefreshType;
import com.garneto.app1.score.ui.match.scorelist.vm.ScoreListUtil;
import com.garneto.app1.score.ui.match.scorelist.vm.ScoreListVM;
import com.garneto.app1.score.utils.Constants;
import com.garneto.app1.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MatchCollectionListActivity
        extends BaseRefreshActivity
        implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Built once in initView by buildAdapter over getDataList(); every later data update clears
     * and refills adapter.getData() and then calls notifyDataSetChanged.
     */
    private BaseQuickAdapter<MultiItemEntity, BaseViewHolder> adapter;

    private CommonTitleBar commonTitleBar;
    /**
     * Sport code read from the intent, defaulting to 1. It selects the adapter and is sent with
     * every attention request and broadcast event.
     */
    private int sportType;
    private FilterHeaderView filterHeaderView;
    protected FollowedVM followedVM;

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView recyclerView;
    private HomePlaceholderView placeholder;
    /**
     * Both values go to ScoreListUtil.buildDateList to build the header's date strip, and index is
     * also passed to whichever adapter buildAdapter creates.
     */
    private int index = 4, dateCount = 7;
    private List<MultiItemEntity> mDataList = new ArrayList<>();

    protected ScoreListVM scoreListVM;
    protected LifecycleHandler lifecycleHandler;

    /**
     * Date string in TimeUtils.formatDate form, set to today in initData. Each match's formatted
     * match time must equal it for the row to be shown.
     */
    private String currentDate;

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    /**
     * Draws a 5dp divider in the page background colour between rows, above the first row and
     * below the last.
     */
    private RecyclerView.ItemDecoration getItemDivider() {
        return new DividerItemDecoration(AppUtils.getColorRes(R.color.bg_f8faff), DisplayUtil.dpToPxAlias(5.0F), 0, 0, 0)
                .setDrawFirstDivider(true)
                .setDrawLatDivider(true)
                .setDrawLastItem(true);
    }

    /**
     * Handles a date from the picker. A date after today is refused with a toast, comparing
     * against today passed through the same formatDate/parseDate pair as the picked string. Only a
     * different date reloads the data and moves the header selection.
     */
    private void postSelectedDateData(String dateStr) {
        Date date = TimeUtils.parseDate(dateStr);
        if (date.after(TimeUtils.parseDate(TimeUtils.formatDate(new Date())))) {
            showToastMsgShort("当天没有任何比赛");
            return;
        }
        // Picking the date already shown does nothing, which avoids a second identical request.
        if (!this.getCurrentDate().equals(dateStr)) {
            this.setCurrentDate(dateStr);
            TimeUtils.getTimeSpan(date.getTime(), 5L);
            this.reloadData();
            filterHeaderView.setSelectedDate(date);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_1v;
    }

    /**
     * Launch helper; the "SPORT_TYPE" key must match the one read in getIntentData.
     */
    public static void start(Context context, int sportType) {
        Intent intent = new Intent(context, MatchCollectionListActivity.class);
        intent.putExtra("SPORT_TYPE", sportType);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // A missing extra falls back to 1, which buildAdapter treats as football.
        sportType = getIntent().getIntExtra("SPORT_TYPE", 1);
    }

    @Override
    protected void initView() {
        commonTitleBar = (CommonTitleBar) findViewById(R.id.commonTitleBar);

        filterHeaderView = (FilterHeaderView) findViewById(R.id.filterHeaderView);
        filterHeaderView.setup();

        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // Turning off change animations keeps rows from cross-fading each time
        // notifyDataSetChanged redraws them.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        placeholder = (HomePlaceholderView) findViewById(R.id.placeholder);

        this.adapter = buildAdapter();
        adapter.setOnItemChildClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(true);// 是否显示滚动条
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(getItemDivider());
        recyclerView.setAdapter(this.adapter);

        // Used only by showToastDelayed, so that method needs initView to have run first.
        lifecycleHandler = new LifecycleHandler(this);
    }

    /**
     * Maps sport codes to adapters: 1 football, 2 basketball, 5 tennis and 3 baseball. Any other
     * code falls back to the football adapter.
     */
    protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> buildAdapter() {
        if (sportType == 1) {
            return new ScoreFootballAdapter(index, getDataList(), getContext());
        } else if (sportType == 2) {
            return new ScoreBasketballAdapter(index, getDataList());
        } else if (sportType == 5) {
            return new ScoreTennisballAdapter(index, getDataList());
        } else if (sportType == 3) {
            return new ScoreBaseballAdapter(index, getDataList());
        }
        return new ScoreFootballAdapter(index, getDataList(), getContext());
    }

    protected List<MultiItemEntity> getDataList() {
        return mDataList;
    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 from the title bar closes the screen; other actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
        // A tap on a strip date always reloads, without the future-date check or the same-date
        // check that postSelectedDateData applies.
        filterHeaderView.setOnDateItemClickListener(new FilterHeaderView.OnDateItemClickListener() {
            @Override
            public void onItemClick(FilterHeaderView.MatchDateBean item, int pos) {
                String date = TimeUtils.formatDate(item.getDate());
                currentDate = date;
                reloadData();
            }
        });
        filterHeaderView.setSelectDateListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker's chosen string goes through postSelectedDateData, so its checks
                // apply only to this path.
                ScoreListUtil.showDateSet(MatchCollectionListActivity.this, false, new Utils.Callback<String>() {
                    @Override
                    public void onCall(String selectedDateStr) {
                        postSelectedDateData(selectedDateStr);
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        // Needs initVM to have assigned followedVM before it runs.
        showPageLoading();
        currentDate = TimeUtils.getToday();
        // First load uses RefreshType.LOADING with today's date, matching the full-page loader
        // shown just above.
        followedVM.getMatchAttention(sportType, getSortType(), -1, RefreshType.LOADING, currentDate);
        // The strip is built with today preselected, so header and data agree on the first load.
        filterHeaderView.setDateList(ScoreListUtil.buildDateList(index, dateCount), currentDate);
    }

    @Override
    protected void initVM() {
        scoreListVM = getViewModel(ScoreListVM.class);
        followedVM = getViewModel(FollowedVM.class);
        scoreListVM.setOwner(this);
        followedVM.setOwner(this);
    }

    /**
     * Returns 1 when the match-sort setting is on and 2 otherwise. The value is passed with every
     * attention request.
     */
    protected int getSortType() {
        return Constants.ScoreSetConstant.Companion.getMatch_sort() ? 1 : 2;
    }

    /**
     * Allows a timer refresh only while the main tab stored under "KEY_MAIN_TBA_SELECTED" equals
     * the application's matchPosition. It also needs at least MAX_TIME to have passed since the
     * last refresh. For example, 25 000 ms after lastTimeRefresh, 25000 > 20000 returns true,
     * while at 15 000 ms it returns false.
     */
    protected boolean checkNeedTimeRefresh() {
        //时间到刷新
        boolean isCurrPage = false;
        int currentSelect = SpUtil.getInt("KEY_MAIN_TBA_SELECTED", -1);
        int flag = BaseApplication.getApplication().matchPosition;
        if (currentSelect == flag) {
            isCurrPage = true;
        }
        if (!isCurrPage) {
            return false;
        }
        if (lastTimeRefresh == 0L) {
            return true;
        }
        return System.currentTimeMillis() - lastTimeRefresh > MAX_TIME;
    }

    //定时刷新时间间隔
    private static final long MAX_TIME = 20 * 1000;
    /**
     * Starts at construction time, not 0, so timer events in the first 20 seconds are skipped. The
     * 0 case in checkNeedTimeRefresh applies only if a subclass resets the field to 0.
     */
    protected long lastTimeRefresh = System.currentTimeMillis();//最近一次刷新时间

    /**
     * Timer refresh also needs the sport of MatchHomeDataManager's current match bean to equal
     * this screen's sport. Stamping lastTimeRefresh before the request blocks the next event for
     * another MAX_TIME.
     */
    Observer<TimeToRefreshScoreDataEvent> timeRefreshObserver = new Observer<TimeToRefreshScoreDataEvent>() {
        @Override
        public void onChanged(@Nullable TimeToRefreshScoreDataEvent result) {
            if (result == null) {
                return;
            }
            if (!checkNeedTimeRefresh()) {
                return;
            }
            int sportType = MatchHomeDataManager.getInstance().getCurrMatchBean().sportType;
            if (sportType != MatchCollectionListActivity.this.sportType) {
                return;
            }
            lastTimeRefresh = System.currentTimeMillis();
            followedVM.getMatchAttention(MatchCollectionListActivity.this.sportType, getSortType(), -1, RefreshType.TIMER_LOADING);
        }
    };

    /**
     * Logout and login both reload quietly with NO_LOADING, because the followed list depends on
     * the signed-in user.
     */
    private Observer<LogoutEvent> logoutEventBusObserver = new Observer<LogoutEvent>() {
        @Override
        public void onChanged(@Nullable LogoutEvent result) {
            followedVM.getMatchAttention(sportType, getSortType(), -1, RefreshType.NO_LOADING);
        }
    };

    private Observer<UserInfo> loginEventBusObserver = new Observer<UserInfo>() {
        @Override
        public void onChanged(@Nullable UserInfo result) {
            followedVM.getMatchAttention(sportType, getSortType(), -1, RefreshType.NO_LOADING);
        }
    };

    @Override
    protected void observeEvent() {
        super.observeEvent();

        // These bus keys must match the ones the posting code uses, or the observers never fire.
        LiveEventBus.get("KEY_TimeToRefreshScoreData", TimeToRefreshScoreDataEvent.class).observe(this, timeRefreshObserver);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutEventBusObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, loginEventBusObserver);

        // Both branches end the pull-to-refresh animation and hide the page loader, so neither
        // state is left stuck whichever refresh type started the request.
        followedVM.attentionDataList.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            @Override
            public void onSuccess(List<MatchScheduleListItemBean> result) {
                if (getSmartRefreshLayout() != null) {
                    getSmartRefreshLayout().finishRefresh();
                }
                hidePageLoading();
                handlerNetResult(result);
            }

            @Override
            public void onFailed(int errCode, @Nullable String error) {
                if (getSmartRefreshLayout() != null) {
                    getSmartRefreshLayout().finishRefresh();
                }
                hidePageLoading();
                // The empty placeholder is shown before the error one, so the error display is
                // applied last.
                showPageEmpty();
                showPageError(error);
            }
        });

        // On a successful follow, a MatchCollectEvent with state 1 is posted, using the match id
        // and sport type from the server result.
        followedVM.addFollowedResult.observe(this, new LiveDataObserver<FollowedResultBean>() {
            @Override
            public void onSuccess(FollowedResultBean result) {
                hideDialogLoading();
                LiveEventBus
                        .get("KEY_MatchCollectEvent")
                        .post(new MatchCollectEvent(result.matchId, 1, result.sportType));
            }

            @Override
            public void onFailed(int errCode, @Nullable String error) {
                hideDialogLoading();
                showToastMsgShort("收藏失败");
            }
        });

        // On a successful unfollow, state 0 is posted with the returned id and this screen's own
        // sportType.
        followedVM.cancelFollowedResult.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                hideDialogLoading();
                LiveEventBus
                        .get("KEY_MatchCollectEvent")
                        .post(new MatchCollectEvent(data, 0, sportType));
            }

            @Override
            public void onFailed(int errCode, @Nullable String error) {
                hideDialogLoading();
                showToastMsgShort("取消失败");
            }
        });
    }

    /**
     * Null or empty data skips the background step. The list is cleared, the empty page is shown,
     * and a count of 0 is broadcast, since count is 0 on both branches of its expression.
     */
    protected void handlerNetResult(List<MatchScheduleListItemBean> data) {
        if (data == null || data.size() == 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            showPageEmpty();
            int count = (data != null ? data.size() : 0);
            LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class).post(new AttentionCountEvent(count, sportType, -1));
            return;
        }
        handlerCollectionResultData(data);
    }

    @SuppressLint("CheckResult")
    protected void handlerCollectionResultData(List<MatchScheduleListItemBean> data) {
        // ScoreListUtil.handlerCollectionDatalist builds the display list off the main thread and
        // fills matchIds as a side effect. Both travel back together in a
        // CollectionDataHandlerResult.
        RxJavaUtils.execute(new RxAsyncTask<List<MatchScheduleListItemBean>, CollectionDataHandlerResult>(data) {
            @Override
            public CollectionDataHandlerResult doInThread(List<MatchScheduleListItemBean> list) {
                ArrayList<Integer> matchIds = new ArrayList<>();
                CollectionDataHandlerResult result = new CollectionDataHandlerResult();
                result.matchIds = matchIds;
                result.datas = ScoreListUtil.handlerCollectionDatalist(list, matchIds);
                return result;
            }

            @Override
            public void doInUIThread(CollectionDataHandlerResult result) {
                // The empty page is shown first, then showDataEmpty at the end hides it again if
                // any rows survive the filter.
                showPageEmpty();
                adapter.getData().clear();
                if (result.datas != null) {
                    List<MultiItemEntity> filterResult = new ArrayList<>();
                    // Only MatchScheduleScoreBean items with a non-null match survive, and only
                    // when the match time, formatted as a date, equals currentDate, ignoring case.
                    // Any other item type in result.datas is dropped. For example, with
                    // currentDate at the selected day, a match starting that day is kept and one
                    // starting the next day is not.
                    for (MultiItemEntity item : result.datas) {
                        if (item instanceof MatchScheduleScoreBean) {
                            MatchScheduleScoreBean scoreBean = (MatchScheduleScoreBean) item;
                            if (scoreBean != null && scoreBean.match != null) {
                                String matchDateStr = TimeUtils.formatDate(new Date(scoreBean.match.matchTime));
                                if (getCurrentDate().equalsIgnoreCase(matchDateStr)) {
                                    filterResult.add(item);
                                }
                            }
                        }
                    }

                    adapter.getData().addAll(filterResult);
                    adapter.notifyDataSetChanged();
                }
                showDataEmpty();
                // Marks this sport's ScoreDataManager as having changed follows.
                ScoreDataManager.getScoreDataManager(sportType).setFollowedChanged(true);
                // Broadcasts every followed match id and a count taken from result.datas, the list
                // before the date filter. The count therefore covers all days, not just the rows
                // on screen.
                LiveEventBus.get("KEY_MatchAttDatas", AttentionMatchsEvent.class).post(new AttentionMatchsEvent(sportType, result.matchIds));
                LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class).post(new AttentionCountEvent(result.datas.size(), sportType, -1));
            }
        });
    }


    /**
     * Static, so it holds the last tapped row across every instance of this activity.
     */
    static MatchScheduleScoreBean bean;

    /**
     * Reacts only to the star icon on a match row. A signed-out user is sent to the login route
     * with request code 3003 when the match is unfollowed or 3004 when it is followed. Otherwise a
     * dialog loader is shown and focus 0 triggers a follow while any other value triggers an
     * unfollow. The dialog is hidden by the result observers.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Object data = adapter.getItem(position);
        if (data instanceof MatchScheduleScoreBean) {
            bean = (MatchScheduleScoreBean) data;
            if (view.getId() == R.id.hisfrStarIv) {
                if (LoginManager.getUserInfo() == null) {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(this, bean.getMatch().getFocus() == 0 ? 3003 : 3004);
                } else {
                    showDialogLoading();
                    if (bean.getMatch().focus == 0) {
                        followedVM.addFollowed4User(bean.getMatch().matchId, bean.getMatch().sportType, String.valueOf(bean.getMatch().leagueId));
                    } else {
                        followedVM.cancelFollowed4User(bean.getMatch().matchId, bean.getMatch().sportType);
                    }
                }
            }
        }
    }

    /**
     * Pull-to-refresh keeps the current rows visible and relies on the refresh header instead of
     * the page loader.
     */
    @Override
    protected void onRefreshData() {
        followedVM.getMatchAttention(this.sportType, getSortType(), -1, RefreshType.PULL_LOADING, currentDate);
    }

    /**
     * Used after a date change. The full-page loader is shown until the attention observer hides
     * it.
     */
    protected void reloadData() {
        showPageLoading();
        followedVM.getMatchAttention(this.sportType, getSortType(), -1, RefreshType.LOADING, currentDate);
    }

    /**
     * Chooses the final state after a load: an empty adapter shows the empty page with a blank
     * message, and otherwise the loader is hidden.
     */
    protected void showDataEmpty() {
        if (adapter.getData().isEmpty()) {
            showPageEmpty("");
        } else {
            hidePageLoading();
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    /**
     * Shows the toast 300 ms later through lifecycleHandler, so it is tied to this activity's
     * lifecycle.
     */
    public void showToastDelayed(String msgStr) {
        lifecycleHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showToastMsgShort(msgStr);
            }
        }, 300L);
    }
}
