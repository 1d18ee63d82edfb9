/*
 * Abstract base fragment for a scrollable list of matches. It reads its page index, league id and
 * a league-filter flag from the arguments, then sets up a RecyclerView with an adapter that each
 * subclass builds. It requests the main match list through ScoreListVM, and each result type is
 * passed to a handler that subclasses can override. Follow and unfollow taps go through
 * FollowedVM, and the outcome is broadcast as a MatchCollectEvent. LiveEventBus events (timer
 * tick, login, logout, app foreground, sort change) trigger reloads, each with its own
 * RefreshType. bindEvent uses views found in initView, and observeEvent uses the view models
 * created in initVM, so those two must run first.
 */
package com.garneto.app1.score.ui.match.scorelist.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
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
import com.zalmebex.sncomponent.loglib.Logan;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.base.event.TimeToRefreshScoreDataEvent;
import com.garneto.app1.baselib.api.data.NotifyItemChangedEvent;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.match.FollowedResultBean;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayResponse;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.utils.ListUtil;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.baselib.widget.placeholder.HomePlaceholderView;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.UpdateDataCallback;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.baseapp.AppFrontBack;
import com.garneto.app1.common.baseapp.BaseApplication;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.AnimUtil;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.FilterHeaderView;
import com.garneto.app1.common.widget.refresh.RecyclerViewNoBugLinearLayoutManager;
import com.garneto.app1.common.widget.shinebutton.ShineButton;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.MatchFilterConstants;
import com.garneto.app1.score.common.event.MatchCollectEvent;
import com.garneto.app1.score.data.MatchEventFilterLeagueConfig;
import com.garneto.app1.score.data.MatchScheduleScoreBean;
import com.garneto.app1.score.ui.match.manager.CurrMatchBean;
import com.garneto.app1.score.ui.match.manager.MatchHomeDataManager;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchEventListResponse;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListExtendsResponse;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListOdsResponse;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListStaticInfoResponse;
import com.garneto.app1.score.ui.match.scorelist.vm.FollowedVM;
import com.garneto.app1.score.ui.match.scorelist.vm.RefreshType;
import com.garneto.app1.score.ui.match.scorelist.vm.ScoreListUtil;
import com.garneto.app1.score.ui.match.scorelist.vm.ScoreListVM;
import com.garneto.app1.score.ui.match.widget.MatchBasketFootBallTab;
import com.garneto.app1.utils.ClickQuitUtil;
import com.garneto.app1.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.utils.LogUtil;

/**
 * Subclasses must supply the adapter, the sport type and the default status. The remaining hooks
 * (filter switch, cache loading, header view, attention page, filter ids) default to doing
 * nothing, returning null, or false.
 */
public abstract class BaseScoreListFragment extends BaseRefreshFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /** 位置 */
    public static final String INDEX = "index";
    /** 联赛ID */
    public static final String LEAGUE_ID = "league_id";
    /** 是否需要筛选 */
    public static final String NEED_LEAGUE_FILTER = "isNeedLeagueFilter";
    private RecyclerView recyclerView;
    private BaseQuickAdapter<MultiItemEntity, BaseViewHolder> adapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private HomePlaceholderView placeholder;
    protected ScoreListVM scoreListVM;
    protected FollowedVM followedVM;
    protected MatchBasketFootBallTab basketFootmatchTab;
    protected ImageView ivMatchScrollHot;
    protected LifecycleHandler lifecycleHandler;
    /**
     * Page position taken from the arguments. The timer, login and logout observers compare it
     * with the current index in MatchHomeDataManager, so only the page on screen reloads.
     */
    protected int index = 0;
    /**
     * Stays -1 when no league is given. Any other value hides the floating icon in initView.
     */
    protected int leagueId = -1;
    /** 是否需要筛选 */
    protected boolean isNeedLeagueFilter = false;
    private LinearLayoutManager layoutManager;
    protected int screenHeight = 0;
    /**
     * Set once the first main-list response arrives, whether it succeeds or fails. Until then
     * refreshData drops every request.
     */
    private boolean isInit = false;
    /**
     * Kept apart from the adapter's own list. getVisibleItemList and handlerNotifyItemData read
     * this list, not the adapter data, so subclasses must keep the two in step.
     */
    private List<MultiItemEntity> mDataList = new ArrayList<>();
    /**
     * Refresh type of the last successful main-list response, or LOADING when the observer's tag
     * is not a RefreshType.
     */
    private RefreshType currentRefreshType = null;
    /**
     * Updated on every scroll from the layout manager's first visible row.
     */
    protected int visibleTopPosition = 0;
    /**
     * Exclusive end of the visible range: the last visible row plus one, so it can be passed
     * straight to subList. It stays at 10 until the first scroll.
     */
    protected int visibleBottomPosition = 10;
    private long lastTime = 0L;
    /**
     * If no user is logged in, opens the login screen with request code 3003 (to follow) or 3004
     * (to unfollow). It also stores the match in AppContext so that loginEventBusObserver can
     * follow it after login. Otherwise it shows a blocking dialog and calls the view model; the
     * result observers in observeEvent hide the dialog again.
     */
    private void execFollowed(MatchScheduleListItemBean matchScheduleListItemBean) {
        if (LoginManager.getUserInfo() == null) {
            ARouter.getInstance().build("/USER/LoginRegisterActivity")
                    .navigation(getActivity(),
                            matchScheduleListItemBean.getFocus() == 0 ? 3003 : 3004);
            AppContext.setMatchSchedule(matchScheduleListItemBean);
            return;
        }
        showDialogLoading();
        // focus 0 means not followed yet, so a tap follows; any other value unfollows.
        if (matchScheduleListItemBean.focus == 0) {
            followedVM.addFollowed4User(matchScheduleListItemBean.matchId, matchScheduleListItemBean.sportType, String.valueOf(matchScheduleListItemBean.leagueId));
        } else {
            followedVM.cancelFollowed4User(matchScheduleListItemBean.matchId, matchScheduleListItemBean.sportType);
        }
    }
    /**
     * 筛选类型切换回调，由子类实现
     */
    protected void onSwitchFilterType(int type) {

    }
    /**
     * Runs after the tab has been on screen for a while. It slides the sport tab out over 400 ms
     * and brings the floating icon back.
     */
    private final Runnable animationRun = new Runnable() {
        @Override
        public void run() {
            AnimUtil.hideWithAnim(basketFootmatchTab, 400L, getSportType());
            setSuspendVisibility(true);
        }
    };
    /**
     * Swaps the floating icon for the tab and restarts the auto-hide timer. Removing the pending
     * run first means each tap pushes the hide back by the full delay instead of stacking several
     * hides.
     */
    private void showBasketFootTypeTab() {
        setSuspendVisibility(false);
        AnimUtil.showWithAnim(basketFootmatchTab, 400L);
        lifecycleHandler.removeCallbacks(animationRun);
        lifecycleHandler.postDelayed(animationRun, ScoreListUtil.delay_Milli);
    }
    private void showTennisBaseTypeTab() {
        // Only the page at index 0 with sport type 5 or 3 posts the bar animation event; every
        // other page does nothing here.
        if (index == 0) {
            int sportType = getSportType();
            if (sportType == 5 || sportType == 3) {
                LiveEventBus.get("KEY_BAR_ANIMATION_START").post(true);
            }
        }
    }
    /**
     * Updates the tab state and, when the icon view exists, the icon too. setFloatIcon2 sets the
     * tab state again with the same type.
     */
    public void showFilterSwitch(int printFilterType) {
        LogUtil.log("printFilterType:" + printFilterType);
        initTabBarState(printFilterType);
        if (ivMatchScrollHot != null) {
            setFloatIcon2(printFilterType);
        }
    }

    /**
     * Holds the last icon choice: 1 or 2 as passed in, and 3 for any other filter type.
     */
    public int floatingType = 1;

    /**
     * 按筛选类型切换右下角浮标图标
     * @param printFilterType
     */
    public void setFloatIcon2(int printFilterType) {
        // Example: a filter type of 0 or 4 falls to the last branch, giving floatingType 3 and the
        // third icon.
        if (printFilterType == 1) {
            floatingType = 1;
            ivMatchScrollHot.setImageResource(R.drawable.nli_live_icon_a);
        } else if (printFilterType == 2) {
            floatingType = 2;
            ivMatchScrollHot.setImageResource(R.drawable.nli_live_icon_sonj);
        } else {
            floatingType = 3;
            ivMatchScrollHot.setImageResource(R.drawable.nli_live_icon_fireo);
        }
        initTabBarState(printFilterType);
    }

    /**
     * Static, so it is shared by every instance of every subclass. It holds the match behind the
     * last star tap.
     */
    static MatchScheduleScoreBean bean;
    /**
     * Static as well; it holds the last tapped star button across all instances.
     */
    static ShineButton shineButton;
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickQuitUtil.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.hisfrStarIv) {
            if (view instanceof ShineButton) {
                shineButton = (ShineButton) view;
            }
            MultiItemEntity entity = getAdapter().getItem(position);
            if (entity instanceof MatchScheduleScoreBean) {
                bean = (MatchScheduleScoreBean) entity;
                if (view.getId() == R.id.hisfrStarIv) {
                    MatchScheduleListItemBean matchBean = bean.getMatch();
                    execFollowed(matchBean);
                }
            }
        } else if (view.getId() == R.id.adapterRoot) { // 点击整个item跳转详情
            if (adapter.getItem(position) instanceof MatchScheduleScoreBean) {
                // This local bean shadows the static field, so opening the detail does not change
                // the stored star-tap match.
                MatchScheduleScoreBean bean = (MatchScheduleScoreBean) adapter.getItem(position);
                RouterIntent.openMatchActivity(mContext, bean.match.matchId, getSportType());
                if (getSportType() == 1) {
                    MatchAdapterHelper.putCornerKicks(bean.match);
                }
            }
        }
    }
    public int getLeagueId() {
        return leagueId;
    }
    /**
     * Delegates to LeagueSortHelper and passes this fragment so the helper can read its state.
     */
    protected List<MultiItemEntity> sortByLeague(List<MultiItemEntity> mList) {
        return leagueSortHelper.sortByLeague(this, mList);
    }
    /**
     * True from onResume until onStop.
     */
    private boolean isOnResume;
    private LinearLayout llHeaderView;
    /**
     * Comes from getFilterHeaderView. When it is null, the header container keeps its layout
     * content.
     */
    private FilterHeaderView filterHeaderView = null;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_score_list;
    }

    @Override
    protected void getIntentData() {
        // With no arguments, the field defaults stay: index 0, leagueId -1 and no league filter.
        Bundle args = getArguments();
        if (args != null) {
            index = args.getInt(INDEX);
            leagueId = args.getInt(LEAGUE_ID, -1);
            isNeedLeagueFilter = args.getBoolean(NEED_LEAGUE_FILTER, false);
        }
    }

    @Override
    @CallSuper
    protected void initVM() {
        // The handler is created here, and the auto-hide runnable and the delayed follow after
        // login are posted to it. onDestroy drains it.
        lifecycleHandler = new LifecycleHandler(this);
        scoreListVM = getViewModel(ScoreListVM.class);
        followedVM = getViewModel(FollowedVM.class);
        scoreListVM.setOwner(this);
        followedVM.setOwner(this);
    }

    @Override
    @CallSuper
    protected void initView() {
        screenHeight = DisplayUtil.getScreenHeight(getContext());
        llHeaderView = findView(R.id.llHeaderView);
        mSmartRefreshLayout = findView(R.id.smartRefreshLayout);
        placeholder = findView(R.id.placeholder);

        //顶部筛选菜单
        filterHeaderView = getFilterHeaderView();
        if (filterHeaderView != null) {
            try {
                llHeaderView.removeAllViews();
                llHeaderView.addView(filterHeaderView);
            } catch (Exception e) {
            }
        }

        initRefreshView();

        // 列表配置
        recyclerView = findView(R.id.recyclerView);
        // Turning off change animations makes rows refreshed by notifyItemChanged (as in
        // handlerNotifyItemData) rebind in place, without the default cross-fade.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // The adapter is built by the subclass and must exist before the click listener and the
        // RecyclerView use it.
        adapter = buildAdapter();
        adapter.setOnItemChildClickListener(this);
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(true); // 滚动条
        recyclerView.setHasFixedSize(true); // 列表尺寸不随内容变化
        recyclerView.addItemDecoration(getItemDivider());
        recyclerView.setAdapter(adapter);


        ivMatchScrollHot = findView(R.id.ivMatchScrollHot);
        basketFootmatchTab = findView(R.id.basketFootmatchTypeTab);
        basketFootmatchTab.setSportType(getSportType());


        // The placeholder is made transparent, so the list behind it can show through unless it is
        // hidden.
        if (placeholder != null) {
            placeholder.setBackgroundColor(Color.TRANSPARENT);
        }


        // The floating icon is hidden for index 5, 1 or 4, and for any sport other than 1 or 2.
        // Otherwise it shows only with no league id. Example: index 0, sport 1, leagueId -1 and no
        // filter shows it; leagueId 7 hides it. optivMatchScrollHotVisibility also hides it when
        // isNeedLeagueFilter is set.
        if ((index == 5 || index == 1 || index == 4) ||
                (getSportType() != 1 && getSportType() != 2)) {
            optivMatchScrollHotVisibility(false);
        } else {
            if (leagueId == -1) {
                optivMatchScrollHotVisibility(true);
            } else {
                optivMatchScrollHotVisibility(false);
            }
        }

    }
    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
    /**
     * Reports whether the first main-list response has arrived.
     */
    public boolean isInitFinished() {
        return isInit;
    }
    public void setInitFinished() {
        isInit = true;
    }
    @Override
    protected final void initData() {
        if (!useCache()) {
            showPageLoading();
            loadNetData(RefreshType.LOADING);
        } else {
            loadCacheData();
        }
    }
    protected void loadCacheData() {
    }
    protected boolean useCache() {
        return false;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void showPageError(@Nullable String msg) {
        // The list is hidden first because the placeholder is transparent, so old rows would
        // otherwise show through the error view. The success observer makes it visible again.
        recyclerView.setVisibility(View.INVISIBLE);
        super.showPageError(msg);
    }

    public void showAttentionEmpty(boolean isLogin){

    }

    @Override
    public void showPageEmpty(@Nullable String msg) {
        super.showPageEmpty(msg);
    }
    /**
     * Returns a new empty map on each call. Subclasses override it to add request parameters, and
     * loadNetOtherData calls it once per request.
     */
    protected Map<String, Object> getParamMap() {
        return new HashMap<>();
    }
    @Override
    protected void onRefreshData() {
        loadNetData(RefreshType.PULL_LOADING);
    }

    protected abstract BaseQuickAdapter<MultiItemEntity, BaseViewHolder> buildAdapter();

    public abstract int getSportType();

    /**
     * 获取默认赛事状态
     */
    public abstract int getStatus();

    /**
     * True for sport types 1, 2, 5 and 3.
     */
    private boolean isFBTB() {
        return (getSportType() == 1) || (getSportType() == 2)
                || (getSportType() == 5) || (getSportType() == 3);
    }
    /**
     * True only for sport types 1 and 2.
     */
    private boolean isFootOrBasketType() {
        return (getSportType() == 1) || (getSportType() == 2);
    }
    @Override
    public void onResume() {
        super.onResume();
        isOnResume = true;
    }
    @Override
    public void onScreenOn() {
        super.onScreenOn();
    }
    @Override
    public void onStop() {
        super.onStop();
        isOnResume = false;
    }
    @Override
    protected void onLazyLoadBefore() {
        // Looks up the placeholder by the base library id and shows its loading state on a
        // transparent background before lazy loading starts.
        View v = findViewById(com.garneto.app1.baselib.R.id.placeholder);
        if (v != null && v instanceof PlaceholderView) {
            v.setBackgroundColor(Color.TRANSPARENT);
            ((PlaceholderView) v).showLoading();
        }
    }
    @Override
    protected void onLazyLoadAfter() {
        // Hides the placeholder here only on the cache path. On the network path the response
        // handlers hide it instead.
        if (useCache()) {
            View v = findViewById(com.garneto.app1.baselib.R.id.placeholder);
            if (v != null && v instanceof PlaceholderView) {
                ((PlaceholderView) v).stopAndHide();
            }
        }
    }
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public void userPresent() {
        // Reloads without any loader, so the current rows stay on screen while the request runs.
        super.userPresent();
        loadNetData(RefreshType.NO_LOADING);
    }
    @CallSuper
    public void refreshData(RefreshType refreshType) {
        if (isInit) {
            if (refreshType == RefreshType.FILTER_LOADING) {
                showPageLoading();
                loadNetData(refreshType);
            } else {
                loadNetData(refreshType);
            }
        }
    }
    /**
     * Full reload with the page loader; the placeholder retry button calls it.
     */
    public void reloadData() {
        showPageLoading();
        loadNetData(RefreshType.LOADING);
    }
    protected void loadNetData() {
        loadNetData(RefreshType.NO_LOADING);
    }
    /**
     * Single entry point for the main list. The request carries the refresh type, and the
     * matchDataListResult observer reads it back to decide how to show success or failure.
     * Parameters come from getParamMap and the status from getStatus.
     */
    protected void loadNetData(RefreshType refreshType) {
        if (refreshType == RefreshType.FILTER_LOADING) {
            showPageLoading();
        }
        lastTime = System.currentTimeMillis();
        Logan.d("scorelist--> loadNetData, leagueId:" + leagueId +
                ", refreshType:" + refreshType +
                ", isInit:" + isInit);

        scoreListVM.getMatchDataList(getParamMap(), refreshType, getStatus());

    }
    /**
     * Requests period and odds data. Each reply goes to its own observer in observeEvent and then
     * to the matching handlerNetResult overload.
     */
    protected void loadNetOtherData(RefreshType refreshType) {
        scoreListVM.getMatchDataListPeriod(getParamMap(), refreshType);
        scoreListVM.getMatchDataListOds(getParamMap(), refreshType);
    }
    protected boolean isAttentionPage(){
        return false;
    }
    /**
     * Only an attention page that is currently on screen reloads on logout; other pages keep their
     * data.
     */
    private Observer<LogoutEvent> logoutEventBusObserver = event -> {
        CurrMatchBean currMatchBean = MatchHomeDataManager.getInstance().getCurrMatchBean();
        if (isAttentionPage() && index == currMatchBean.currIndex) {
            refreshData(RefreshType.NO_LOADING);
        }
    };
    /**
     * Refreshes the attention page on screen like the logout observer does. After 1500 ms it
     * follows any match that execFollowed stored before sending the user to login, then clears it
     * so the follow is not repeated.
     */
    private Observer<UserInfo> loginEventBusObserver = (UserInfo userInfo) -> {
        CurrMatchBean currMatchBean = MatchHomeDataManager.getInstance().getCurrMatchBean();
        if (isAttentionPage() && index == currMatchBean.currIndex) {
            refreshData(RefreshType.NO_LOADING);
        }
        lifecycleHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MatchScheduleListItemBean matchScheduleListItemBean = AppContext.getMatchSchedule();
                if (matchScheduleListItemBean != null) {
                    followedVM.addFollowed4User(matchScheduleListItemBean.matchId, matchScheduleListItemBean.sportType, String.valueOf(matchScheduleListItemBean.leagueId));
                    AppContext.setMatchSchedule(null);
                }
            }
        }, 1500);
    };
    @Override
    protected void bindEvent() {
        // On a tab pick, the saved flag for this sport and status is reset to an empty string, and
        // the auto-hide timer restarts with the second delay. The subclass hook then gets the new
        // filter type.
        basketFootmatchTab.setOnMatchTabSelectedListener((tabText, newFilterType) -> {
            MatchFilterConstants.saveFullFlag(getSportType(), getStatus(), "");
            lifecycleHandler.removeCallbacks(animationRun);
            lifecycleHandler.postDelayed(animationRun, ScoreListUtil.delay_Milli2);
            onSwitchFilterType(newFilterType);
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The returned distance is not kept. The visible range below is what later code
                // reads.
                getScrollYDistance();
                visibleTopPosition = layoutManager.findFirstVisibleItemPosition();
                visibleBottomPosition = layoutManager.findLastVisibleItemPosition() + 1;

            }
        });
        // Ends the pull-refresh animation when another component posts the exact string
        // "overRefresh".
        LiveEventBus.get("overRefresh", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                if (data.equals("overRefresh")){
                    mSmartRefreshLayout.finishRefresh();
                }
            }
        });
        // The retry button on the error page does a full reload with the loader.
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData();
            }
        });
        if (ivMatchScrollHot != null) {
            ivMatchScrollHot.setOnClickListener(view -> {
                showBasketFootTypeTab();
            });
            // Hands both the icon and the tab to VibratorManager.
            VibratorManager.INSTANCE.hookViews(ivMatchScrollHot, basketFootmatchTab);
        }
    }

    // 是否超过阈值，开始轮询
    protected boolean checkNeedTimeRefresh() {
        int tabPosition = SpUtil.getInt("KEY_MAIN_TBA_SELECTED", -1);
        if (tabPosition != BaseApplication.getApplication().matchPosition) {
            return false;
        }
        if (lastTimeRefresh == 0) {
            return true;
        }
        return System.currentTimeMillis() - lastTimeRefresh > 15 * 1000;
    }
    /**
     * Starts at construction time, so the first timer refresh waits 15 s. Each successful
     * main-list response resets it.
     */
    protected long lastTimeRefresh = System.currentTimeMillis();
    /**
     * A timer tick must pass four checks in order: the tab and 15 s gate, a matching sport type,
     * and this page being the current index. Only then is the time stamped and a TIMER_LOADING
     * refresh started.
     */
    Observer<TimeToRefreshScoreDataEvent> timeRefreshObserver = new Observer<TimeToRefreshScoreDataEvent>() {
        @Override
        public void onChanged(TimeToRefreshScoreDataEvent timeToRefreshScoreDataEvent) {
            if (timeToRefreshScoreDataEvent != null) {
                if (!checkNeedTimeRefresh()) {
                    return;
                }
                CurrMatchBean currMatchBean = MatchHomeDataManager.getInstance().getCurrMatchBean();
                if (currMatchBean.sportType != getSportType()) {
                    return;
                }
                // 这里要判断是不是当前显示的页面，非当前页面不刷新
                if (index != currMatchBean.currIndex) {
                    return;
                }
                lastTimeRefresh = System.currentTimeMillis();
                refreshData(RefreshType.TIMER_LOADING);
            }
        }
    };
    /**
     * 监听筛选状态
     */
    public void onSelectedEventFilterIds(MatchEventFilterLeagueConfig config, boolean isOds) {
    }

    /**
     * Public so outside code can register it. It forwards non-null configs with isOds false.
     */
    public Observer<MatchEventFilterLeagueConfig> matchEventFilterLeagueConfigObserver = new Observer<MatchEventFilterLeagueConfig>() {
        @Override
        public void onChanged(MatchEventFilterLeagueConfig config) {
            if (config != null) {
                onSelectedEventFilterIds(config, false);
            }
        }
    };

    /**
     * Registered in observeEvent on the odds filter key; it forwards non-null configs with isOds
     * true.
     */
    Observer<MatchEventFilterLeagueConfig> matchEventFilterLeagueConfigOdsObserver = new Observer<MatchEventFilterLeagueConfig>() {
        @Override
        public void onChanged(MatchEventFilterLeagueConfig config) {
            if (config != null) {
                onSelectedEventFilterIds(config, true);
            }
        }
    };

    /**
     * Builds the divider with a 12 dp value in pixels as its second argument, and turns on drawing
     * of the first divider, the last divider and the last item.
     */
    private RecyclerView.ItemDecoration getItemDivider() {
        return new DividerItemDecoration(
                0, DisplayUtil.dpToPxAlias(12.0F), 0, 0, 0)
                .setDrawFirstDivider(true)
                .setDrawLatDivider(true)
                .setDrawLastItem(true);
    }
    /**
     * Every observer is tied to this fragment's lifecycle, so each one is removed when the
     * fragment is destroyed. The collect observer comes from matchCollectHelper, which is created
     * when the field is initialised.
     */
    @CallSuper
    @Override
    protected void observeEvent() {
        // 刷新时间
        LiveEventBus.get("KEY_TimeToRefreshScoreData", TimeToRefreshScoreDataEvent.class).observe(this, timeRefreshObserver);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutEventBusObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, loginEventBusObserver);
        LiveEventBus.get("KEY_MatchCollectEvent", MatchCollectEvent.class).observe(this, matchCollectHelper.builldObserver());
        LiveEventBus.get("key_MatchEventFilterLeagueConfigOds", MatchEventFilterLeagueConfig.class)
                .observe(this, matchEventFilterLeagueConfigOdsObserver);
        LiveEventBus.get("key_app_front_or_back", AppFrontBack.class).observe(this, new Observer<AppFrontBack>() {
            @Override
            public void onChanged(AppFrontBack appFrontBack) {
                // Coming back to the foreground reloads quietly, without any loader.
                if (appFrontBack.isFront()) {
                    loadNetData(RefreshType.NO_LOADING);
                }
            }
        });

        LiveEventBus.get("key_home_sort_event", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isReCreate) {
                // The sort event reloads with the filter loader, but only on sport type 1 pages.
                if (getSportType() == 1) {
                    loadNetData(RefreshType.FILTER_LOADING);
                }
            }
        });

        // Both branches mark init finished and stop the pull-refresh. Failure recovers the refresh
        // type from getTag(), using LOADING when it is not a RefreshType, and passes it to
        // handlerNetError. Success also restamps lastTimeRefresh and makes the list visible again
        // after any earlier error.
        scoreListVM.matchDataListResult.observe(this, new LiveDataObserver<MatchScheduleTodayResponse>() {
            @Override
            public void onFailed(int errCode, @Nullable String errorMsg) {
                hidePageLoading();
                getSmartRefreshLayout().finishRefresh();
                setInitFinished();
                RefreshType refreshType = ((getTag() != null && getTag() instanceof RefreshType) ? (RefreshType) getTag() : RefreshType.LOADING);
                handlerNetError(errorMsg, refreshType);
            }
            @Override
            public void onSuccess(MatchScheduleTodayResponse matchScheduleTodayResponse) {
                getSmartRefreshLayout().finishRefresh();
                setInitFinished();
                lastTimeRefresh = System.currentTimeMillis();
                recyclerView.setVisibility(View.VISIBLE);
                if (getTag().toString().equals(RefreshType.PULL_LOADING.toString())) { // 下拉刷新
                } else if (getTag().toString().equals(RefreshType.FILTER_LOADING.toString())) { // 筛选下拉刷新
                }
                if (getTag() != null && getTag() instanceof RefreshType) {
                    currentRefreshType = (RefreshType) getTag();
                } else {
                    currentRefreshType = RefreshType.LOADING;
                }
                handlerNetResult(matchScheduleTodayResponse, currentRefreshType);
            }
        });
        // Follow success broadcasts a MatchCollectEvent with 1 and the result's sport type. The
        // collect observer registered above, and any other page listening on the key, update their
        // stars from it.
        followedVM.addFollowedResult.observe(this, new LiveDataObserver<FollowedResultBean>() {

            @Override
            public void onFailed(int errCode, @Nullable String errorMsg) {
                hideDialogLoading();
                showToastMsgShort("收藏失败");
            }

            @Override
            public void onSuccess(FollowedResultBean followedResultBean) {
                hideDialogLoading();
                LiveEventBus.get("KEY_MatchCollectEvent")
                        .post(new MatchCollectEvent(followedResultBean.matchId, 1
                                ,followedResultBean.sportType));
            }
        });
        // Unfollow success broadcasts 0 with this fragment's sport type, because the result
        // carries only the match id.
        followedVM.cancelFollowedResult.observe(this, new LiveDataObserver<Integer>() {

            @Override
            public void onFailed(int errCode, @Nullable String errorMsg) {
                hideDialogLoading();
                showToastMsgShort("取消失败");
            }

            @Override
            public void onSuccess(Integer matchId) {
                hideDialogLoading();
                LiveEventBus.get("KEY_MatchCollectEvent")
                        .post(new MatchCollectEvent(matchId, 0,getSportType()));
            }
        });
        // Failures of the extra data feeds are ignored, so the main list stays as it is. Success
        // goes to HandlerNetResultHelper through the overloads below.
        scoreListVM.matchDataListStaticInfoResult.observe(this, new LiveDataObserver<MatchListStaticInfoResponse>() {
            @Override
            public void onFailed(int errCode, @Nullable String errorMsg) {

            }

            @Override
            public void onSuccess(MatchListStaticInfoResponse matchListStaticInfoResponse) {
                handlerNetResult(matchListStaticInfoResponse);
            }
        });
        scoreListVM.matchDataListAssistResult.observe(this, new LiveDataObserver<MatchListPeriodAndStatsResponse>() {
            @Override
            public void onFailed(int errCode, @Nullable String errorMsg) {

            }

            @Override
            public void onSuccess(MatchListPeriodAndStatsResponse matchListPeriodAndStatsResponse) {
                handlerNetResult(matchListPeriodAndStatsResponse);
            }
        });
        scoreListVM.matchDataListOdsResult.observe(this, new LiveDataObserver<MatchListOdsResponse>() {
            @Override
            public void onFailed(int errCode, @Nullable String errorMsg) {

            }

            @Override
            public void onSuccess(MatchListOdsResponse matchScheduleTodayResponse) {
                handlerNetResult(matchScheduleTodayResponse);
            }
        });
        scoreListVM.matchDataListExtendsResult.observe(this, new LiveDataObserver<MatchListExtendsResponse>() {
            @Override
            public void onFailed(int errCode, @Nullable String errorMsg) {

            }

            @Override
            public void onSuccess(MatchListExtendsResponse matchListExtendsResponse) {
                handlerNetResult(matchListExtendsResponse);
            }
        });
        scoreListVM.matchEventListResult.observe(this, new LiveDataObserver<MatchEventListResponse>() {
            @Override
            public void onFailed(int errCode, @Nullable String errorMsg) {

            }

            // The event list is not used directly. It only triggers a redraw, and only when the
            // adapter already has rows.
            @Override
            public void onSuccess(MatchEventListResponse matchEventListResponse) {
                if (getAdapter() != null) {
                    if (getAdapter().getData().size() > 0) {
                        adapterNotifyDataSetChanged();
                    }
                }
            }
        });
    }
    /**
     * The base version only hides the loader. Subclasses override it to build the list, usually
     * through showDataList.
     */
    protected void handlerNetResult(MatchScheduleTodayResponse matchScheduleTodayResponse, RefreshType refreshType) {
        hidePageLoading();
    }
    protected void handlerNetResult(MatchListStaticInfoResponse matchListStaticInfoResponse) {
        HandlerNetResultHelper.handlerNetResult(this, matchListStaticInfoResponse);
    }
    protected void handlerNetResult(MatchListPeriodAndStatsResponse matchListPeriodAndStatsResponse) {
        HandlerNetResultHelper.handlerNetResult(this, matchListPeriodAndStatsResponse);
    }
    protected void handlerNetResult(MatchListOdsResponse matchListOdsResponse) {
        HandlerNetResultHelper.handlerNetResult(this, matchListOdsResponse);
    }
    protected void handlerNetResult(MatchListExtendsResponse matchListExtendsResponse) {
        HandlerNetResultHelper.handlerNetResult(this, matchListExtendsResponse);
    }
    /**
     * FILTER_LOADING, LOADING and PULL_LOADING always show the error page; both PULL_LOADING
     * branches do the same. TIMER_LOADING and NO_LOADING show it only when the list is empty and
     * the placeholder is already in error. Example: a silent timer failure with 20 rows on screen
     * leaves those rows in place.
     */
    protected void handlerNetError(String errorMsg, RefreshType refreshType) {
        Logan.d("scorelist--> errorMsg=" + errorMsg + ", refreshType=" + refreshType);
        if (refreshType == RefreshType.FILTER_LOADING) {
            showPageError(errorMsg);
        } else if (refreshType == RefreshType.LOADING) {
            showPageError(errorMsg);
        } else if (refreshType == RefreshType.PULL_LOADING) {
            if (getAdapter().getData().isEmpty() && getPlaceholderView().isErrorState()) {
                showPageError(errorMsg);
            } else {
                showPageError(errorMsg);
            }
        } else if (refreshType == RefreshType.TIMER_LOADING) {
            if (getAdapter().getData().isEmpty() && getPlaceholderView().isErrorState()) {
                showPageError(errorMsg);
            }
        } else if (refreshType == RefreshType.NO_LOADING) {
            if (getAdapter().getData().isEmpty() && getPlaceholderView().isErrorState()) {
                showPageError(errorMsg);
            }
        }
    }
    @MainThread
    protected void showDataList(List<MultiItemEntity> dataList, RefreshType currentRefreshType) {
        getAdapter().getData().clear();
        if (dataList != null) {
            getAdapter().getData().addAll(dataList);
        }
        adapterNotifyDataSetChanged();
        showDataEmpty();
    }
    /**
     * Always hides the loader, and shows the empty message only when the adapter has no rows.
     */
    protected void showDataEmpty() {
        hidePageLoading();
        if (getAdapter().getData().isEmpty()) {
            showPageEmpty("暂无赛事，请您查看其他频道");
        }
    }

    /**
     * Every branch makes a full notifyDataSetChanged. The layout manager is null only before
     * initView runs.
     */
    protected void adapterNotifyDataSetChanged() {
        if (layoutManager != null) {
            int firstItemPosition = layoutManager.findFirstVisibleItemPosition();//屏幕第一个
            int lastItemPosition = layoutManager.findLastVisibleItemPosition(); //屏幕最后一个
            if (firstItemPosition != lastItemPosition) {
                getAdapter().notifyDataSetChanged();
            } else {
                if (lastItemPosition == 0) {
                    getAdapter().notifyDataSetChanged();
                } else {
                    getAdapter().notifyDataSetChanged();
                }
            }
        } else {
            getAdapter().notifyDataSetChanged();
        }
    }
    @SuppressLint("CheckResult")
    protected void handlerCollectionResultData(List<MatchScheduleListItemBean> dataList) {
        matchCollectHelper.handlerCollectionResultData(this, dataList);
    }
    /**
     * 优化处理显示/隐藏右下角IV
     */
    private void optivMatchScrollHotVisibility(boolean isShow) {
        if (isShow && !isNeedLeagueFilter) {
            setivMatchScrollHotVisibility(true);
        } else {
            setivMatchScrollHotVisibility(false);
        }

    }
    /**
     * Returning early when the icon is already in the target state keeps the slide animation from
     * replaying. Showing goes through optivMatchScrollHotVisibility, so the icon can still stay
     * hidden on filtered pages.
     */
    private void setSuspendVisibility(boolean show) {
        if (show) {
            if (ivMatchScrollHot.getVisibility() == View.VISIBLE) {
                return;
            }
            // Slides in from the right.
            Animation anim = AnimationUtils.makeInAnimation(mContext, false);
            ivMatchScrollHot.setAnimation(anim);
            optivMatchScrollHotVisibility(true);
        } else {
            if (ivMatchScrollHot.getVisibility() == View.GONE) {
                return;
            }
            optivMatchScrollHotVisibility(false);
            // Slides out to the right.
            Animation anim = AnimationUtils.makeOutAnimation(mContext, true);
            ivMatchScrollHot.setAnimation(anim);
        }

    }
    /**
     * 右下角IV
     */
    private void setivMatchScrollHotVisibility(boolean isFirstVisibleRow) {
        if (isFirstVisibleRow) {
            ivMatchScrollHot.setVisibility(View.VISIBLE);
        } else {
            ivMatchScrollHot.setVisibility(View.GONE);
        }
    }
    public LinearLayout getLlHeaderView() {
        return llHeaderView;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending runnable, including the tab hide and the delayed follow after login,
        // so none of them run against a destroyed fragment.
        if (lifecycleHandler != null) {
            lifecycleHandler.removeCallbacksAndMessages(null);
        }
    }
    /**
     * Returns the list itself, not a copy; callers change it in place.
     */
    protected List<MultiItemEntity> getDataList() {
        return mDataList;
    }
    protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> getAdapter() {
        return adapter;
    }
    /**
     * Estimates the scroll offset as if every row were as tall as the first visible one. Example:
     * position 3, height 200, top -50 gives 3*200+50 = 650. It returns 0 when that row has no view
     * yet.
     */
    protected int getScrollYDistance() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
        if (firstVisiableChildView != null) {
            return position * firstVisiableChildView.getHeight() - firstVisiableChildView.getTop();
        }
        return 0;
    }
    @Override
    public void onDestroyView() {
        // Clears the collect helper's pending Rx work when the view goes away, so no result
        // touches a dead view.
        super.onDestroyView();
        if (matchCollectHelper != null) {
            if (matchCollectHelper.getCompositeDisposable() != null) {
                matchCollectHelper.getCompositeDisposable().clear();
            }
        }
    }
    /**
     * Built at field initialisation with this fragment, so it exists before observeEvent registers
     * its observer.
     */
    private MatchCollectHelper matchCollectHelper = new MatchCollectHelper(this);
    private LeagueSortHelper leagueSortHelper = new LeagueSortHelper();
    /**
     * Header hook; null keeps the layout's own header.
     */
    public FilterHeaderView getFilterHeaderView(){
        return null;
    }

    /**
     * Default sort type for subclasses to override.
     */
    public int getSortType() {
        return 0;
    }
    public void initTabBarState(int filterType){
        // Null-checked because the filter switch can be called before initView has found the tab.
        if(basketFootmatchTab!=null){
            basketFootmatchTab.setViewState(filterType);
        }
    }

    /**
     * 获取当前日期
     */
    public String getCurrentDate() {
        return TimeUtils.getCurrentDate();
    }

    /**
     * Returns the rows around the viewport, starting one row above the first visible one. Example:
     * top 5, bottom 12, 20 rows gives subList(4, 12). When the list has no more rows than
     * visibleBottomPosition, the end is clamped to size.
     */
    protected List<MultiItemEntity> getVisibleItemList() {
        if (ListUtil.isEmpty(getDataList())) {
            return new ArrayList<>();
        }
        // Starts one row above the first visible row, to include a row partly scrolled off the
        // top; 0 stays 0.
        int currVisibleTopPosition = visibleTopPosition;
        if (currVisibleTopPosition > 0) {
            currVisibleTopPosition = currVisibleTopPosition - 1;
        } else {
            currVisibleTopPosition = 0;
        }
        int currVisibleBottomPosition = visibleBottomPosition;
        // The end is clamped to the list size, so subList never goes out of range on a short list.
        if (ListUtil.isEmpty(getDataList()) || getDataList().size() > visibleBottomPosition) {
            currVisibleBottomPosition = visibleBottomPosition;
        } else {
            currVisibleBottomPosition = getDataList().size();
        }

        // subList gives a view backed by getDataList, so changing the data list's size afterwards
        // invalidates it.
        List<MultiItemEntity> currVisibleDataList = getDataList().subList(currVisibleTopPosition, currVisibleBottomPosition);
        return currVisibleDataList;
    }

    /**
     * Scans getDataList on a worker thread for rows whose match id matches the event, not the
     * dataBeans passed in. For each one it lets the callback update the bean at its index, then
     * notifies those positions on the main thread. A row whose callback throws is logged and left
     * out of the notified positions.
     */
    public void handlerNotifyItemData(List<MultiItemEntity> dataBeans, NotifyItemChangedEvent itemChangedEvent, UpdateDataCallback<MatchScheduleScoreBean,
            NotifyItemChangedEvent> dataCallback) {
        RxJavaUtils.executeAsyncTask(new RxAsyncTask<List<MultiItemEntity>, List<Integer>>(dataBeans) {
            @Override
            public List<Integer> doInThread(List<MultiItemEntity> multiItemEntities) {
                List<Integer> notifyPositions = new ArrayList<>();
                for (int i = 0; i < getDataList().size(); i++) {
                    MultiItemEntity multi = getDataList().get(i);
                    if (!(multi instanceof MatchScheduleScoreBean)) {
                        continue;
                    }
                    MatchScheduleScoreBean bean = (MatchScheduleScoreBean) multi;
                    // Rows without a match, or with a different match id, are skipped. Several
                    // rows with the same id are all updated.
                    if (bean == null || bean.match == null || itemChangedEvent.getMatchId() != bean.match.matchId) {
                        continue;
                    }
                    try {
                        if (dataCallback != null) {
                            dataCallback.updateData(bean, itemChangedEvent, i);
                        }
                        notifyPositions.add(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                return notifyPositions;
            }

            @Override
            public void doInUIThread(List<Integer> result) {
                // Each matched position gets its own notifyItemChanged, so only those rows rebind.
                if (getAdapter() != null) {
                    for (Integer position : result) {
                        getAdapter().notifyItemChanged(position);
                    }
                }

            }
        });

    }

    /**
     * Animated scroll to the given adapter position.
     */
    protected void scrollToPosition(int position) {
        recyclerView.smoothScrollToPosition(position);
    }
}
