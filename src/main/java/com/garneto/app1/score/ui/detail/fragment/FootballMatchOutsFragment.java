/*
 * Shows the in-match detail page for one football match as a single RecyclerView whose adapter
 * switches between key events, goal events, text commentary and extra statistics, framed by a
 * header (team-stat arcs, comparison view, event progress bar, tab bar) and a footer (stadium
 * text, empty view, weather). initView builds the adapter, header and footer, so it must run
 * before initData and bindEvent, which read the views it assigns. initData either waits
 * (pre-match, status code 0) or calls loadData and starts polling through intervalLoad. The
 * ViewModel results come back through the observers set up in bindEvent, which fill the shared
 * lists and call showEvent for the tab in mCurrentCheckedId. Status pushes from two LiveEventBus
 * channels go through matchStatusChanged, which can start loading and polling once the match
 * begins and which passes the live flag to the adapter.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.base.event.TimeToRefreshScoreDataEvent;
import com.garneto.app1.baselib.api.data.FootballMatchEventProgress;
import com.garneto.app1.baselib.api.data.FootballMatchEventProgressList;
import com.garneto.app1.baselib.api.data.FootballMatchStatistics;
import com.garneto.app1.baselib.api.data.MatchPhraseBean;
import com.garneto.app1.baselib.widget.MatchCompareView;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.im.ImPsParser;
import com.garneto.app1.common.im.entity.EventPhraseBean;
import com.garneto.app1.common.im.entity.FootballStatisticsSoccer;
import com.garneto.app1.common.im.entity.PsStatus;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.component.widget.MatchEventView;
import com.garneto.app1.score.data.DispatchMatchBean;
import com.garneto.app1.score.data.MatchItemBean;
import com.garneto.app1.score.data.WeatherInfoBean;
import com.garneto.app1.score.ui.detail.activity.BaseMatchActivity;
import com.garneto.app1.score.ui.detail.adapter.FootballMatchMsgAdapter;
import com.garneto.app1.score.ui.detail.vm.FootballMatchOutsVM;
import com.garneto.app1.score.ui.detail.widget.FootballMatchArcView;
import com.garneto.app1.score.ui.detail.widget.FootballMatchContrastSoccerView;
import com.garneto.app1.score.util.WeatherBgUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseRefreshFragment; pull-to-refresh runs through getSmartRefreshLayout and
 * onRefreshData, and the page loading and error states run through getPlaceholderView.
 */
public class FootballMatchOutsFragment extends BaseRefreshFragment {
    private String trendAnimUrl;
    private PlaceholderView placeholderView;
    private TextView tvField;
    private WebView matchWebView;
    /**
     * One adapter serves every tab. Its backing list is mDatas, which each show method clears and
     * refills before calling notifyDataSetChanged.
     */
    public FootballMatchMsgAdapter mMatchEventAdapter;
    /**
     * Both views come from the footer inflated in setFooter, so they are null until initView has
     * run.
     */
    private LinearLayout llRoot,llFootLogo;
    private ViewGroup layoutEmpty;
    private RelativeLayout rlMsgTitle;


    /**
     * Copied from the arguments in initView. If the arguments or the parcelable are missing, these
     * stay 0 or null, and a status code of 0 is then treated as pre-match by initData.
     */
    private int mMatchId;
    /**
     * Read only at start: initData uses it to choose between pre-match and started, and the
     * adapter receives it once at construction.
     */
    private int mMatchStatusCode;
    /**
     * Starts from the arguments but is overwritten by matchStatusChanged for pushes about this
     * match. showKeyEvent and setHeader/setFooter read it; showTextLive reads the status on
     * matchItem instead.
     */
    private int mMatchStatus;
    private String mHostTeamName, mGuestTeamName;
    private String mHostTeamLogo, mGuestTeamLogo;
    private String weatherDesc;
    private int loadCount = 0;
    private boolean loadFinished = false;

    List<FootballMatchEventProgressList> listDianQiu = new LinkedList<>();

    /**
     * Set true by updateStatisticsSoccer once any extra statistic arrives, and never reset.
     * Together with hasKey and hasEvent it decides whether the tab bar is visible.
     */
    private boolean hasStatistics;

    //对方数据

    private FootballMatchArcView mFootballGoalKicks;
    private FootballMatchArcView mFootballShootOnGoal;
    private FootballMatchArcView mFootballPossession;
    private FootballMatchContrastSoccerView mFootballContrastSoccerView;
    private SmartRefreshLayout smartRefreshLayout;

    private ImageView ivShowGoal;

    private RadioGroup rgEventSwitch;
    private RadioButton rbKey, rbAll;
    private View rgDivider1, rgDivider2;


    /**
     * The tab ids are layout ids, compared against the checked id that the RadioGroup listener or
     * the goal toggle passes to showEvent.
     */
    private static final int KEY_EVENT = R.id.rbKey;
    private static final int ALL_EVENT = R.id.rbAll;
    /**
     * Key events are the default tab, so the first event response renders through showKeyEvent.
     */
    private int mCurrentCheckedId = KEY_EVENT;

    private LifecycleHandler mHandler = null;
    private MatchItemBean matchItem = null;

    // 统计数据
    private static final String[] statisticTitles = new String[]{
            "绝佳机会", "任意球", "边线球", "犯规", "传球", "传球成功",
            "传中", "传中成功", "长传", "长传成功", "争顶成功", "解围"
    };
    /**
     * A LinkedHashMap, so iteration follows the order in which updateMoreStatisticsViews first
     * inserts the titles. Re-putting an existing key keeps its position, so the rows keep the
     * statisticTitles order on every refresh.
     */
    private Map<String, FootballStatisticsSoccer.FootballStatisticData> statisticsData;
    /**
     * Filled by updateMoreStatisticsViews with one row per non-zero statistic. showStatistic adds
     * and removes a type 4 header at index 0.
     */
    private List<MultiItemEntity> statisticList = new ArrayList<>();
    private long timePlayed = 0;
    /**
     * Becomes true when initData sees a started match or when a status 2 or 3 push arrives. It
     * keeps loadData/intervalLoad from being started twice, and while it is false the observers
     * only refresh the tab bar.
     */
    private boolean gameStarted = false;

    /**
     * The adapter's live list. It is never swapped for another instance, because the adapter holds
     * this reference.
     */
    private List<MultiItemEntity> mDatas = new ArrayList<>();

    private FrameLayout progressContainerFl;
    private MatchEventView eventProgressView;
    /**
     * Passed to the adapter through notifyLiveStatus. It is set from the status code in initData
     * and then from pushes in matchStatusChanged.
     */
    private boolean isLive = false;

    // 文字直播
    private List<MultiItemEntity> matchBeanList = new ArrayList<>();

    // 关键事件、全部事件、统计
    private boolean hasGoal = false;
    /**
     * Set true by the key-event observer after a non-empty response, and by the text-commentary
     * observers. Neither flag is reset.
     */
    private boolean hasKey = false;
    private boolean hasEvent = false;

    /**
     * Created in initVM; every load in loadData and intervalLoad goes through it.
     */
    private FootballMatchOutsVM footballMatchOutsVM;
    private View footerView;
    private RecyclerView mRvMatchEvent;
    private LinearLayout llSwitch;
    //关键事件列表
    private List<? extends MultiItemEntity> eventBeanList = new ArrayList<>();

    /**
     * Turns a dispatch push into a PsStatus carrying only status and match id, so that both push
     * channels share one handler in matchStatusChanged. Null pushes are ignored.
     */
    private Observer dispatchMatchObserver = new Observer<DispatchMatchBean>() {
        @Override
        public void onChanged(DispatchMatchBean bean) {
            if (bean != null) {
                PsStatus status = new PsStatus();
                status.setStatus(bean.getMatchStatus());
                status.setMatchId(bean.getMatchId());
                matchStatusChanged(status);
            }
        }
    };

    /**
     * Receives single-match status pushes from the status_football_single channel registered in
     * addLiveEventBusObserve.
     */
    private Observer<PsStatus> statusObserver = status -> {
        if (status != null) {
            matchStatusChanged(status);
        }
    };

    /**
     * The "matchItem" key must match the one read with getParcelable in initView, or the fragment
     * starts with default ids and status.
     */
    public static FootballMatchOutsFragment newInstance(MatchItemBean matchBean) {

        FootballMatchOutsFragment f = new FootballMatchOutsFragment();
        Bundle args = new Bundle();
        args.putParcelable("matchItem", matchBean);
        f.setArguments(args);
        return f;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_qz;
    }

    @Override
    public void initVM() {
        footballMatchOutsVM = getViewModel(FootballMatchOutsVM.class);
    }

    @Override
    protected void initView() {
        // Bound to this fragment through its constructor argument.
        mHandler = new LifecycleHandler(this);
        // A missing Bundle or parcelable leaves every match field at its default, and the rest of
        // initView still runs.
        Bundle data = getArguments();//从activity传过来的Bundle
        if (data != null) {
            matchItem = data.getParcelable("matchItem");
            if (matchItem != null) {
                mMatchId = matchItem.getMatchId();
                mMatchStatusCode = matchItem.getMatchStatusCode();
                mMatchStatus = matchItem.getMatchStatus();
                mHostTeamLogo = matchItem.getHostTeamLogo();
                mGuestTeamLogo = matchItem.getGuestTeamLogo();
                mHostTeamName = matchItem.getHostTeamName();
                mGuestTeamName = matchItem.getGuestTeamName();
                weatherDesc = matchItem.getWeatherDesc();
                timePlayed = matchItem.getTimePlayed();
                trendAnimUrl = matchItem.getTrendAnim();
            }
        }

        placeholderView = findView(R.id.placeholder);
        smartRefreshLayout = findView(R.id.smart_refresh_layout);
        initRefreshView();
        // Only pull-to-refresh is enabled; the list is never paged.
        enableLoadMore(false);
        enableRefresh(true);
        // Must come after placeholderView is found, because it installs the retry listener on that
        // view.
        initReLoadEvent();

        mRvMatchEvent = findView(R.id.rv_live_event);
        // The adapter gets the status code and status once; later status changes reach it only
        // through notifyLiveStatus.
        mMatchEventAdapter = new FootballMatchMsgAdapter(mDatas, mMatchStatusCode, mMatchStatus);
        mRvMatchEvent.setAdapter(mMatchEventAdapter);

        llSwitch = findView(R.id.llSwitch);

        ivShowGoal = findView(R.id.ivShowGoal);

        // The header is built before the footer. Both call add/remove on mMatchEventAdapter, so
        // they must follow the adapter's creation. The header also assigns rgEventSwitch,
        // rlMsgTitle and the dividers that bindEvent and showEvent use.
        setHeader(mRvMatchEvent);
        setFooter(mRvMatchEvent);

    }

    @Override
    protected void initData() {
        // Created here rather than at declaration, so updateMoreStatisticsViews can only run after
        // initData.
        statisticsData = new LinkedHashMap<>();

        // Status code 0 is the pre-match case. Only stadium info is requested, and no polling
        // starts until a status 2 or 3 push arrives through matchStatusChanged.
        if (mMatchStatusCode == 0) {
            // 赛前
            showSwitchTab(hasKey, hasEvent, hasStatistics);
            footballMatchOutsVM.loadMatchPlaceInfo("" + mMatchId);
        } else {
            gameStarted = true;
            // The page loading state is cleared by hideLoading in the first of the contrast, event
            // or commentary observers to report.
            showPageLoading();
            // 请求数据并启动轮询
            loadData();
            intervalLoad();
            // 设置是否显示直播标识
            if (mMatchStatusCode != 100
                    && mMatchStatusCode != 40
                    && mMatchStatusCode != 41
                    && mMatchStatusCode != 42
                    && mMatchStatusCode != 43) {
                isLive = true;
            }
        }

        // Registered in both branches, so a pre-match page can still learn that the match has
        // started.
        addLiveEventBusObserve();
    }

    private void addLiveEventBusObserve() {
        ImPsParser.setRange(1, mMatchId);

        // Observed with this fragment as lifecycle owner, so delivery follows the fragment's
        // lifecycle.
        LiveEventBus.get("status_football_single", PsStatus.class)
                .observe(this, statusObserver);

        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this, dispatchMatchObserver);
    }

    @Override
    protected void bindEvent() {
        // While the list is being dragged the goal toggle hides. Once scrolling goes idle it comes
        // back, but only on the key or goal tab and only if a goal event has been seen.
        mRvMatchEvent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: // 静止，没有滑动
                        if (mCurrentCheckedId == KEY_EVENT || mCurrentCheckedId == R.id.rbGoal) {
                            ivShowGoal.setVisibility(hasGoal ? View.VISIBLE : View.GONE);
                        }
                        if (hasKey || hasEvent) {
                            showIvShowEventIcon(View.VISIBLE);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING: // 拖动
                        ivShowGoal.setVisibility(View.GONE);
                        if (hasKey || hasEvent) {
                            showIvShowEventIcon(View.INVISIBLE);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING: // 惯性滑动

                        break;
                }

            }
        });

        ivShowGoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the toggle's selected state. Selected shows the goal tab through the
                // listener without checking a radio button. Deselected checks rbKey and also calls
                // the listener directly, so showEvent runs even when rbKey was already checked and
                // check() fires no change.
                ivShowGoal.setSelected(!ivShowGoal.isSelected());
                if (ivShowGoal.isSelected()) {
                    checkedChangeListener.onCheckedChanged(rgEventSwitch, R.id.rbGoal);
                } else {
                    rgEventSwitch.check(R.id.rbKey);
                    checkedChangeListener.onCheckedChanged(rgEventSwitch, R.id.rbKey);
                }


            }
        });
        VibratorManager.INSTANCE.hookViews(ivShowGoal);

        // Set after the goal toggle handler, which also calls this same listener directly.
        rgEventSwitch.setOnCheckedChangeListener(checkedChangeListener);
        // Loads the team comparison statistics. A failure replaces the page with the error view;
        // before kickoff a success only refreshes the tab bar, and after kickoff it updates the
        // header stats.
        footballMatchOutsVM.getMatchContrastSoccer().observe(this, new LiveDataObserver<FootballStatisticsSoccer>(){
            @Override
            public void onFailed(int code, String message) {
                hideLoading();
                showPageError("");
            }

            @Override
            public void onSuccess(FootballStatisticsSoccer data) {
                hideLoading();
                //对方数据
                if(!gameStarted){
                    showSwitchTab(hasKey,hasEvent,hasStatistics);
                } else {
                    if (data != null) {
                        updateStatisticsSoccer(data);
                    }
                }

            }
        });
        //关键事件数据
        footballMatchOutsVM.getLiveEvent().observe(this, new LiveDataObserver<List<EventPhraseBean>>() {
            // Any failure of the key-event load shows the page error, even if other data has
            // already loaded.
            @Override
            public void onFailed(int code, String message) {
                hideLoading();
                showPageError("");
            }

            @Override
            public void onSuccess(List<EventPhraseBean> list) {
                hideLoading();
                if(!gameStarted){
                    showSwitchTab(hasKey,hasEvent,hasStatistics);
                } else {
                    // A null or empty response leaves the previous events, tab and flags as they
                    // were.
                    if(list == null || list.size() <= 0){
                        return;
                    }
                    // A last element with typeId 0 is treated as stadium info. It is written into
                    // the footer and removed before the list is stored, so it never renders as an
                    // event.
                    EventPhraseBean eventPhraseBean = list.get(list.size() - 1);
                    if (eventPhraseBean.getTypeId() == 0){
                        String strStadiumInfo = eventPhraseBean.getContent();
                        tvField.setText(TextUtils.isEmpty(strStadiumInfo) ? "暂无球场信息" : strStadiumInfo);
                        list.remove(list.size() - 1);
                    }
                    // Keeps the response list itself. showKeyEvent then mutates it in place,
                    // adding headers and changing item types.
                    eventBeanList = list;
                    showEvent(mCurrentCheckedId);
                    //判断是否有进球事件
                    for (int i = 0, size = list.size(); i < size; i++) {
                        if (9 == list.get(i).getTypeId()) {
                            hasGoal = true;
                            break;
                        }
                    }
                    if (mCurrentCheckedId == KEY_EVENT || mCurrentCheckedId == R.id.rbGoal) {
                        ivShowGoal.setVisibility(hasGoal ? View.VISIBLE : View.GONE);
                    }
                    // Set even if the stadium row was the only element and the list is now empty.
                    hasKey = true;
                    showIvShowEventIcon(View.VISIBLE);
                    showSwitchTab(hasKey, hasEvent, hasStatistics);
                }
            }
        });
        //文字直播数据
        footballMatchOutsVM.matchPhrase.observe(this, new LiveDataObserver<List<MatchPhraseBean>>() {
            @Override
            public void onFailed(int code, String message) {
                hideLoading();
                showPageError("");
            }

            @Override
            public void onSuccess(List<MatchPhraseBean> list) {
                hideLoading();
                if(!gameStarted){
                    showSwitchTab(hasKey,hasEvent,hasStatistics);
                } else {
                    if (list != null && list.size() > 0) {
                        if (matchBeanList == null) return;
                        if (!matchBeanList.isEmpty()){
                            matchBeanList.clear();
                        }
                        matchBeanList.addAll(list);
                        showEvent(mCurrentCheckedId);
                        hasEvent = true;
                        showIvShowEventIcon(View.VISIBLE);
                        showSwitchTab(hasKey, hasEvent, hasStatistics);
                    }

                }

            }
        });
        //文字直播定时加载数据增量
        footballMatchOutsVM.matchPhraseIncrease.observe(this, new LiveDataObserver<List<MatchPhraseBean>>() {
            // The incremental response is prepended, so matchBeanList stays newest-first. The poll
            // in intervalLoad then reads index 0 as the latest id for the next request.
            @Override
            public void onSuccess(List<MatchPhraseBean> list) {
                if(!gameStarted){
                    showSwitchTab(hasKey,hasEvent,hasStatistics);
                } else {
                    if (list != null && list.size() > 0) {
                        if (matchBeanList == null) return;
                        // With the list [id 57, id 56], a response [59, 58] gives [59, 58, 57,
                        // 56], and the next poll asks for items after id 59.
                        matchBeanList.addAll(0, list);
                        showEvent(mCurrentCheckedId);
                        hasEvent = true;
                        showIvShowEventIcon(View.VISIBLE);
                        showSwitchTab(hasKey, hasEvent, hasStatistics);
                    }
                }

            }
        });
        //动画数据
        footballMatchOutsVM.matchEventProgressBar1.observe(this, new LiveDataObserver<FootballMatchEventProgress>() {
            // A failure only acts when the match is live and the progress container has been set.
            @Override
            public void onFailed(int code, String message) {
                if (isLive && progressContainerFl != null) {
                    progressContainerFl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(FootballMatchEventProgress data) {
                // A null result leaves the progress view as it was.
                if (data == null) return;
                // The progress data is stamped with the current status, which status pushes keep
                // up to date.
                data.setMatchStatus(mMatchStatus);
                if (eventProgressView != null) {
                    eventProgressView.setData(data, FootballMatchOutsFragment.this);
                }
            }
        });

        //球场数据
        footballMatchOutsVM.matchPlaceInfo.observe(this,new LiveDataObserver<MatchItemBean>(){
            // The ViewModel posts this result both pre-match and after kickoff. An empty stadium
            // string leaves the footer text unchanged.
            @Override
            public void onSuccess(MatchItemBean data) {

                if(!TextUtils.isEmpty(data.getStadiumInfo())){
                    tvField.setText(TextUtils.isEmpty(data.getStadiumInfo()) ? "暂无球场信息" :data.getStadiumInfo());
                }

            }
        });

    }

    private void showField(String strStatiumInfo) {
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Pull-to-refresh repeats the full loadData request set. It does not register another polling
     * observer.
     */
    @Override
    protected void onRefreshData() {
        loadData();
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Each success or failure path of the main loads ends both the page loading state and the
     * pull-to-refresh spinner.
     */
    private void hideLoading() {
        hidePageLoading();
        stopRefresh();
    }

    private void initReLoadEvent() {
        // Retrying from the error view runs the same full request set as a refresh.
        placeholderView.setPageErrorRetryListener(view -> {
            showPageLoading();
            loadData();
        });
    }

    /**
     * Records the chosen tab before rendering, so later data pushes re-render the tab the user is
     * on.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            mCurrentCheckedId = checkedId;
            showEvent(checkedId);
        }
    };

    // 显示关键事件/全部事件记录
    private void showEvent(int checkedId) {
        if (KEY_EVENT == checkedId) {
            // 关键事件
            showKeyEvent((List<MultiItemEntity>) eventBeanList);
            ivShowGoal.setVisibility(hasGoal ? View.VISIBLE : View.GONE);
            rgDivider1.setVisibility(View.INVISIBLE);
            rgDivider2.setVisibility(View.VISIBLE);
        } else if (R.id.rbGoal == checkedId) {
            // 进球事件
            showGoalEvent((List<MultiItemEntity>) eventBeanList);
            ivShowGoal.setVisibility(hasGoal ? View.VISIBLE : View.GONE);
            rgDivider1.setVisibility(View.INVISIBLE);
            rgDivider2.setVisibility(View.INVISIBLE);
        } else if (ALL_EVENT == checkedId) {
            // 文字直播
            showTextLive();
            ivShowGoal.setVisibility(View.GONE);
            rgDivider1.setVisibility(View.INVISIBLE);
            rgDivider2.setVisibility(View.INVISIBLE);
        } else if (R.id.rbStatistic == checkedId) {
            // 统计
            showStatistic();
            ivShowGoal.setVisibility(View.GONE);
            rgDivider1.setVisibility(View.VISIBLE);
            rgDivider2.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * 有关键事件、全部事件或统计时显示切换栏
     *
     * @param key
     * @param event
     * @param statistics
     */
    private void showSwitchTab(boolean key, boolean event, boolean statistics) {
        if (!key && !event && !statistics) {
            rlMsgTitle.setVisibility(View.GONE);
        } else {
            rlMsgTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关键事件
     *
     * @param eventBeanList
     */
    private void showKeyEvent(List<MultiItemEntity> eventBeanList) {


        removeKeyHeader(eventBeanList);

        Iterator<MultiItemEntity> iterator = eventBeanList.iterator();
        while (iterator.hasNext()) {
            // The cast fails for any element that is not an EventPhraseBean.
            EventPhraseBean bean = (EventPhraseBean) iterator.next();
            bean.setItemType(3);
            if(bean.getTypeId()==0){
                iterator.remove();
            }
        }


        if (!eventBeanList.isEmpty()) {
            EventPhraseBean header = new EventPhraseBean();
            header.setItemType(4);
            header.setHostTeamName(mHostTeamName);
            header.setHostTeamLogo(mHostTeamLogo);
            header.setGuestTeamName(mGuestTeamName);
            header.setGuestTeamLogo(mGuestTeamLogo);
            eventBeanList.add(0, header);
        }

        // For example, three events with status 2 render as header, type 8 item, and the three
        // events, 5 rows in total; with status 3 they render as 4 rows.
        if (mMatchStatus == 2 && !eventBeanList.isEmpty() && eventBeanList.size() > 0) {
            EventPhraseBean currentVideo = new EventPhraseBean();
            currentVideo.setItemType(8);
            currentVideo.setContent("直播中");
            eventBeanList.add(1, currentVideo);
        }

        mDatas.clear();
        mDatas.addAll(eventBeanList);
        mMatchEventAdapter.notifyDataSetChanged();

        // The empty view is driven by the edited list, so a response holding only typeId 0 rows
        // shows the empty state.
        layoutEmpty.setVisibility(eventBeanList.isEmpty() ? View.VISIBLE : View.GONE);
        llRoot.setVisibility(View.VISIBLE);
    }


    /**
     * 进球事件
     *
     * @param eventBeanList
     */
    private void showGoalEvent(List<MultiItemEntity> eventBeanList) {

        removeKeyHeader(eventBeanList);

        List<MultiItemEntity> multiItemEntityList = new ArrayList<>();
        for (int i = 0; i < eventBeanList.size(); i++) {
            EventPhraseBean eventPhraseBean = (EventPhraseBean) eventBeanList.get(i);
            if (eventPhraseBean.isGoalEvent()) {
                eventPhraseBean.setItemType(3);
                multiItemEntityList.add(eventPhraseBean);
            }
        }


        // The team header is added only when at least one goal exists; otherwise the footer empty
        // view shows.
        if (!multiItemEntityList.isEmpty()) {
            EventPhraseBean header = new EventPhraseBean();
            header.setItemType(4);
            header.setHostTeamName(mHostTeamName);
            header.setHostTeamLogo(mHostTeamLogo);
            header.setGuestTeamName(mGuestTeamName);
            header.setGuestTeamLogo(mGuestTeamLogo);
            multiItemEntityList.add(0, header);
        }

        mDatas.clear();
        mDatas.addAll(multiItemEntityList);
        mMatchEventAdapter.notifyDataSetChanged();

        layoutEmpty.setVisibility(multiItemEntityList.isEmpty() ? View.VISIBLE : View.GONE);
        llRoot.setBackgroundResource(R.drawable.n_qs);

        llRoot.setVisibility(View.VISIBLE);
        llFootLogo.setVisibility(View.VISIBLE);

    }


    /**
     * 统计
     */
    private void showStatistic() {

        removeKeyHeader(statisticList);

        if (!statisticList.isEmpty()) {
            EventPhraseBean header = new EventPhraseBean();
            header.setItemType(4);
            header.setHostTeamName(mHostTeamName);
            header.setHostTeamLogo(mHostTeamLogo);
            header.setGuestTeamName(mGuestTeamName);
            header.setGuestTeamLogo(mGuestTeamLogo);
            statisticList.add(0, header);
        }

        mDatas.clear();
        mDatas.addAll(statisticList);
        mMatchEventAdapter.notifyDataSetChanged();

        layoutEmpty.setVisibility(statisticList.isEmpty() ? View.VISIBLE : View.GONE);
        llRoot.setBackgroundResource(R.drawable.n_qs);
        llRoot.setVisibility(View.VISIBLE);
    }


    /**
     * 文字直播
     */
    private void showTextLive() {
        List<MatchPhraseBean> eventList = new ArrayList<>();
        List<MatchPhraseBean> list = new ArrayList<>();
        for (MultiItemEntity matchPhraseBean : matchBeanList) {
            MatchPhraseBean bean = (MatchPhraseBean) matchPhraseBean;
            eventList.add(bean);
        }
        if (eventList != null && eventList.size() > 0) {
            // For example, four phrases with status 3 give [type 12, p1..p4, type 11], 6 rows;
            // with status 1 they give 5 rows.
            if (matchItem.getMatchStatus() == 2) {
                //空白导航居中显示
                MatchPhraseBean firstBean = new MatchPhraseBean();
                firstBean.setItemType(13);
                eventList.add(0, firstBean);
            } else if (matchItem.getMatchStatus() > 2) {
                //空白导航居顶部显示
                MatchPhraseBean firstBean = new MatchPhraseBean();
                firstBean.setItemType(12);
                eventList.add(0, firstBean);
            }
            MatchPhraseBean lastBean = new MatchPhraseBean();
            lastBean.setItemType(11);
            eventList.add(lastBean);
        }

        if (!eventList.isEmpty()) {
            list.addAll(0, eventList);
        }
        mDatas.clear();
        mDatas.addAll(Arrays.asList(list.toArray(new MultiItemEntity[0])));
        mMatchEventAdapter.notifyDataSetChanged();
        // 设置直播标识
        mMatchEventAdapter.notifyLiveStatus(isLive);
        // 内容为空显示
        layoutEmpty.setVisibility(matchBeanList.isEmpty() ? View.VISIBLE : View.GONE);
        // The empty view checks matchBeanList, so with no commentary mDatas is empty and only the
        // empty view shows.
        llRoot.setVisibility(View.VISIBLE);
    }


    //去除关键事件标题
    private void removeKeyHeader(List<MultiItemEntity> eventBeanList) {
        if (!eventBeanList.isEmpty()) {
            if (eventBeanList.get(0) instanceof EventPhraseBean) {
                if (4 == ((EventPhraseBean) eventBeanList.get(0)).getItemType()) {
                    eventBeanList.remove(0);
                }
            }
        }
    }

    /**
     * The footer is inflated without attaching to the RecyclerView and handed to the adapter. It
     * supplies llRoot, llFootLogo, layoutEmpty and tvField, which the show methods and observers
     * write to.
     */
    private void setFooter(RecyclerView rv) {
        if (footerView != null) {
            rv.removeView(footerView);
        }

        footerView = LayoutInflater.from(getContext()).inflate(R.layout.k_8n, rv, false);
        llRoot = footerView.findViewById(R.id.llRoot);
        llFootLogo = footerView.findViewById(R.id.llFootLogo);
        layoutEmpty = footerView.findViewById(R.id.layout_empty);
        tvField = footerView.findViewById(R.id.tvField);

        if (footerView != null)
            mMatchEventAdapter.removeFooterView(footerView);
        mMatchEventAdapter.setFooterView(footerView);
        // Weather goes into the footer unless mMatchStatus is 1, and into the header when it is 1
        // (see setHeader). Because the check uses the status at initView time, each fragment puts
        // the weather block in exactly one place.
        if (!isBeforePlaying(mMatchStatus)) {

            setWeatherView(footerView.findViewById(R.id.clWeatherRoot));
        }
    }

    void loadTrenAnimUrl() {
    }

    View headerView = null;

    /**
     * Inflates the header with the stat arcs, comparison view, tab bar, dividers and event
     * progress view, then installs it on the adapter. Team logos are loaded into it immediately.
     */
    private void setHeader(RecyclerView rv) {
        if (headerView != null) {
            rv.removeView(headerView);
        }
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.k_8x, rv, false);
        //对方数据控件初始化
        mFootballGoalKicks = headerView.findViewById(R.id.footballGoalKicks);
        mFootballShootOnGoal = headerView.findViewById(R.id.footballShootOnGoal);
        mFootballPossession = headerView.findViewById(R.id.footballPossession);
        mFootballContrastSoccerView=headerView.findViewById(R.id.football_contrastSoccer_view);

        rlMsgTitle = headerView.findViewById(R.id.rlMsgTitle);
        rgEventSwitch = headerView.findViewById(R.id.rgEventSwitch);
        rbKey = headerView.findViewById(R.id.rbKey);
        rbAll = headerView.findViewById(R.id.rbAll);
        rgDivider1 = headerView.findViewById(R.id.rg_divider_1);
        rgDivider2 = headerView.findViewById(R.id.rg_divider_2);
        eventProgressView = headerView.findViewById(R.id.mev_football_event_progress);
        ImageView ivHostLeague = headerView.findViewById(R.id.iv_football_host_logo);
        ImageView ivGuestLeague = headerView.findViewById(R.id.iv_football_guest_logo);

        if (headerView != null)
            mMatchEventAdapter.removeHeaderView(headerView);
        mMatchEventAdapter.setHeaderView(headerView);
        ImgLoadUtil.loadImageWithMipmapPlaceholder(getContext(), mHostTeamLogo, ivHostLeague);
        ImgLoadUtil.loadImageWithMipmapPlaceholder(getContext(), mGuestTeamLogo, ivGuestLeague);
        loadTrenAnimUrl();
        if (isBeforePlaying(mMatchStatus)) {
            setWeatherView(headerView.findViewById(R.id.clWeatherRoot));
        }
    }

    /**
     * Status 1 is the only value counted as before kickoff here.
     */
    private boolean isBeforePlaying(int matchStatus) {
        return 1 == matchStatus;
    }

    private void showIvShowEventIcon(int visibility) {

    }

    /**
     * Only pushes for this match id change state; other pushes just re-send the unchanged live
     * flag to the adapter. Status 4 clears isLive. Status 2 or 3 starts loading and polling once
     * through gameStarted, and leaves isLive true only for 2. Other statuses update mMatchStatus
     * alone.
     */
    private void matchStatusChanged(PsStatus status) {
        if (mMatchId == status.getMatchId()) {
            mMatchStatus = status.getStatus();
        }
        if (mMatchId == status.getMatchId() && status.getStatus() == 4) {
            isLive = false;
        } else if (mMatchId == status.getMatchId() && (status.getStatus() == 2 || status.getStatus() == 3)) {
            isLive = false;
            if (!gameStarted) {
                gameStarted = true;
                loadData();
                intervalLoad();
            }
            if (2 == status.getStatus()) {
                isLive = true;
            }
        }
        mMatchEventAdapter.notifyLiveStatus(isLive);
    }

    /**
     * Fires five independent requests. Each result arrives in its own bindEvent observer, in no
     * fixed order.
     */
    private void loadData() {

        //请求对方
        footballMatchOutsVM.loadMatchContrastSoccer(mMatchId);
        //关键事件
        footballMatchOutsVM.loadMatchEvent(mMatchId);
        //文字直播
        footballMatchOutsVM.loadMatchPhrase(mMatchId);
        //动画
        footballMatchOutsVM.loadMatchEventProgressBar1(mMatchId);
        //球场
        footballMatchOutsVM.loadMatchPlaceInfo(mMatchId+"");
    }

    //定时加载
    private void intervalLoad() {

        LiveEventBus.get("KEY_REFRESH_RATE_60S", TimeToRefreshScoreDataEvent.class)
                .observe(this, data -> {
                    //定时加载对方文字数据
                    footballMatchOutsVM.loadMatchContrastSoccer(mMatchId);
                    //关键事件
                    footballMatchOutsVM.loadMatchEvent(mMatchId);
                    //定时加载动画
                    footballMatchOutsVM.loadMatchEventProgressBar1(mMatchId);

                    //定时加载文字直播增量
                    if (matchBeanList == null) return;
                    if (matchBeanList.isEmpty()) {
                        footballMatchOutsVM.loadMatchPhrase(mMatchId);
                        return;
                    }
                    MultiItemEntity entity = matchBeanList.get(0);
                    if (entity instanceof MatchPhraseBean) {
                        MatchPhraseBean bean = (MatchPhraseBean) entity;
                        footballMatchOutsVM.loadMatchPhraseIncrease(mMatchId, bean.getId());
                    }

                });
    }

    /**
     * Splits the data into three parts. The comparison view updates if any of the ten card, corner
     * or attack values is non-null. Each arc view updates only when both team values are present.
     * The extra statistics table is rebuilt if any of its 24 values is non-null, which also sets
     * hasStatistics. The tab bar is refreshed last in every case.
     */
    private void updateStatisticsSoccer(FootballStatisticsSoccer data) {
        Integer bigChancesA, bigChancesB;
        Integer freeKicksA, freeKicksB;
        Integer throwInsA, throwInsB;
        Integer foulsA, foulsB;
        Integer passA, passB;
        Integer accuratePassesA, accuratePassesB;
        Integer crossesA, crossesB;
        Integer crossesSuccessA, crossesSuccessB;
        Integer longBallsA, longBallsB;
        Integer longBallsSuccessA, longBallsSuccessB;
        Integer aerialsWonA, aerialsWonB;
        Integer clearancesA, clearancesB;

        Integer attackA, attackB, dangerAttackA, dangerAttackB, yellowA, yellowB, redA, redB, cornersA, cornersB;
        if (data != null) {
            FootballStatisticsSoccer.FootballStatisticData yellowCards = data.getYellowCards();
            if (yellowCards != null) {
                yellowA = yellowCards.getTeam1();
                yellowB = yellowCards.getTeam2();
            } else {
                yellowA = null;
                yellowB = null;
            }
            FootballStatisticsSoccer.FootballStatisticData redCards = data.getRedCards();
            if (redCards != null) {
                redA = redCards.getTeam1();
                redB = redCards.getTeam2();
            } else {
                redA = null;
                redB = null;
            }
            FootballStatisticsSoccer.FootballStatisticData cornerKicks = data.getCornerKicks();
            if (cornerKicks != null) {
                cornersA = cornerKicks.getTeam1();
                cornersB = cornerKicks.getTeam2();
            } else {
                cornersA = null;
                cornersB = null;
            }
            FootballStatisticsSoccer.FootballStatisticData attack = data.getAttack();
            if (attack != null) {
                attackA = attack.getTeam1();
                attackB = attack.getTeam2();
            } else {
                attackA = null;
                attackB = null;
            }
            FootballStatisticsSoccer.FootballStatisticData dangerAttack = data.getDangerAttack();
            if (dangerAttack != null) {
                dangerAttackA = dangerAttack.getTeam1();
                dangerAttackB = dangerAttack.getTeam2();
            } else {
                dangerAttackA = null;
                dangerAttackB = null;
            }
            // For example, when only yellowCards has a team1 value, the comparison view still
            // receives the whole data object.
            if (attackA != null || attackB != null || dangerAttackA != null ||
                    dangerAttackB != null || yellowA != null || yellowB != null ||
                    redA != null || redB != null || cornersA != null || cornersB != null) {
                mFootballContrastSoccerView.setContrastSoccerBean(data);
            }


            FootballStatisticsSoccer.FootballStatisticData goalKicks = data.getGoalKicks();
            if (goalKicks != null) {
                Integer goalKicksA = goalKicks.getTeam1();
                Integer goalKicksB = goalKicks.getTeam2();
                // An arc is updated only with both sides present; one missing value leaves the arc
                // at its previous numbers.
                if (goalKicksA != null && goalKicksB != null) {
                    mFootballGoalKicks.setValues(goalKicksA, goalKicksB);
                }
            }
            FootballStatisticsSoccer.FootballStatisticData shootOnGoal = data.getShootOnGoal();
            if (shootOnGoal != null) {
                Integer shootOnGoalA = shootOnGoal.getTeam1();
                Integer shootOnGoalB = shootOnGoal.getTeam2();
                if (shootOnGoalA != null && shootOnGoalB != null) {
                    mFootballShootOnGoal.setValues(shootOnGoalA, shootOnGoalB);
                }
            }
            FootballStatisticsSoccer.FootballStatisticData possession = data.getPossession();
            if (possession != null) {
                Integer possessionA = possession.getTeam1();
                Integer possessionB = possession.getTeam2();
                if (possessionA != null && possessionB != null) {
                    mFootballPossession.setValues(possessionA, possessionB);
                }
            }

            FootballStatisticsSoccer.FootballStatisticData bigChances = data.getBigChances();
            if (bigChances != null) {
                bigChancesA = bigChances.getTeam1();
                bigChancesB = bigChances.getTeam2();
            } else {
                bigChancesA = null;
                bigChancesB = null;
            }
            FootballStatisticsSoccer.FootballStatisticData freekicks = data.getFreeKicks();
            if (freekicks != null) {
                freeKicksA = freekicks.getTeam1();
                freeKicksB = freekicks.getTeam2();
            } else {
                freeKicksA = null;
                freeKicksB = null;
            }
            FootballStatisticsSoccer.FootballStatisticData throwins = data.getThrowIns();
            if (throwins != null) {
                throwInsA = throwins.getTeam1();
                throwInsB = throwins.getTeam2();
            } else {
                throwInsA = null;
                throwInsB = null;
            }
            FootballStatisticsSoccer.FootballStatisticData fouls = data.getFouls();
            if (fouls != null) {
                foulsA = fouls.getTeam1();
                foulsB = fouls.getTeam2();
            } else {
                foulsA = null;
                foulsB = null;
            }
            FootballStatisticsSoccer.FootballStatisticData pass = data.getPass();
            if (pass != null) {
                passA = pass.getTeam1();
                passB = pass.getTeam2();
            } else {
                passA = null;
                passB = null;
            }
            FootballStatisticsSoccer.FootballStatisticData accuratePasses = data.getAccuratePasses();
            if (accuratePasses != null) {
                accuratePassesA = accuratePasses.getTeam1();
                accuratePassesB = accuratePasses.getTeam2();
            } else {
                accuratePassesA = null;
                accuratePassesB = null;
            }
            FootballStatisticsSoccer.FootballStatisticData crosses = data.getCrosses();
            if (crosses != null) {
                crossesA = crosses.getTeam1();
                crossesB = crosses.getTeam2();
            } else {
                crossesA = null;
                crossesB = null;
            }
            FootballStatisticsSoccer.FootballStatisticData crossesSuccess = data.getCrossesSuccess();
            if (crossesSuccess != null) {
                crossesSuccessA = crossesSuccess.getTeam1();
                crossesSuccessB = crossesSuccess.getTeam2();
            } else {
                crossesSuccessA = null;
                crossesSuccessB = null;
            }
            FootballStatisticsSoccer.FootballStatisticData longBalls = data.getLongBalls();
            if (longBalls != null) {
                longBallsA = longBalls.getTeam1();
                longBallsB = longBalls.getTeam2();
            } else {
                longBallsA = null;
                longBallsB = null;
            }
            FootballStatisticsSoccer.FootballStatisticData longBallsSuccess = data.getLongBallsSuccess();
            if (longBallsSuccess != null) {
                longBallsSuccessA = longBallsSuccess.getTeam1();
                longBallsSuccessB = longBallsSuccess.getTeam2();
            } else {
                longBallsSuccessA = null;
                longBallsSuccessB = null;
            }
            FootballStatisticsSoccer.FootballStatisticData aerialsWon = data.getAerialsWon();
            if (aerialsWon != null) {
                aerialsWonA = aerialsWon.getTeam1();
                aerialsWonB = aerialsWon.getTeam2();
            } else {
                aerialsWonA = null;
                aerialsWonB = null;
            }
            FootballStatisticsSoccer.FootballStatisticData clearances = data.getClearances();
            if (clearances != null) {
                clearancesA = clearances.getTeam1();
                clearancesB = clearances.getTeam2();
            } else {
                clearancesA = null;
                clearancesB = null;
            }
            if (bigChancesA != null || bigChancesB != null || freeKicksA != null ||
                    freeKicksB != null || throwInsA != null || throwInsB != null ||
                    foulsA != null || foulsB != null || passA != null || passB != null ||
                    accuratePassesA != null || accuratePassesB != null || crossesA != null ||
                    crossesB != null || crossesSuccessA != null || crossesSuccessB != null ||
                    longBallsA != null || longBallsB != null || longBallsSuccessA != null ||
                    longBallsSuccessB != null || aerialsWonA != null || aerialsWonB != null ||
                    clearancesA != null || clearancesB != null) {
                updateMoreStatisticsViews(data);
                hasStatistics = true;

            }
        }
        showSwitchTab(hasKey, hasEvent, hasStatistics);
    }

    /**
     * Stores the twelve statistics under the titles from statisticTitles, then rebuilds
     * statisticList as FootballMatchStatistics rows in map order. Clearing the list also drops the
     * header that showStatistic adds, and showStatistic re-adds it.
     */
    private void updateMoreStatisticsViews(FootballStatisticsSoccer data) {
        statisticsData.put(statisticTitles[0], data.getBigChances());
        statisticsData.put(statisticTitles[1], data.getFreeKicks());
        statisticsData.put(statisticTitles[2], data.getThrowIns());
        statisticsData.put(statisticTitles[3], data.getFouls());
        statisticsData.put(statisticTitles[4], data.getPass());
        statisticsData.put(statisticTitles[5], data.getAccuratePasses());
        statisticsData.put(statisticTitles[6], data.getCrosses());
        statisticsData.put(statisticTitles[7], data.getCrossesSuccess());
        statisticsData.put(statisticTitles[8], data.getLongBalls());
        statisticsData.put(statisticTitles[9], data.getLongBallsSuccess());
        statisticsData.put(statisticTitles[10], data.getAerialsWon());
        statisticsData.put(statisticTitles[11], data.getClearances());

        if (statisticList != null && !statisticList.isEmpty()) {
            statisticList.clear();
        }

        for (String key : statisticsData.keySet()) {
            FootballStatisticsSoccer.FootballStatisticData statisticData = statisticsData.get(key);
            MatchCompareView compareView = new MatchCompareView(mContext);
            MatchCompareView.Model model = new MatchCompareView.Model();
            model.title = key;

            if (statisticData != null) {
                // Null team values become "0" and 0, so a statistic with one side missing still
                // shows as a row with 0 on that side.
                model.leftValue = statisticData.getTeam1() == null ? "0" : statisticData.getTeam1().toString();
                model.leftScore = statisticData.getTeam1() == null ? 0 : statisticData.getTeam1().intValue();
                model.rightValue = statisticData.getTeam2() == null ? "0" : statisticData.getTeam2().toString();
                model.rightScore = statisticData.getTeam2() == null ? 0 : statisticData.getTeam2().intValue();
            } else {
                model.leftValue = "0";
                model.leftScore = 0;
                model.rightValue = "0";
                model.rightScore = 0;
            }
            // Rows where both scores are zero or below are skipped. For example, fouls 12 vs 9
            // give a row showing "12" and "9", while clearances null vs 0 give no row.
            if (model.leftScore <= 0 && model.rightScore <= 0) {
                continue;
            }
            compareView.setData(model);
            FootballMatchStatistics data2 = new FootballMatchStatistics(model);
            statisticList.add(data2);
        }
    }


    /*
     * 取出天气信息
     * */
    private void setWeatherView(final ViewGroup vg) {
        if (matchItem != null && matchItem.getWeatherInfo() != null && matchItem.getWeatherInfo().type != 0) {
            WeatherInfoBean data = matchItem.getWeatherInfo();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.k_82, vg, true);
            TextView tvTLeft = view.findViewById(R.id.tvWeatherValueOne);
            String humidity = data.humidity;
            // The humidity label is added unless the value already starts with it.
            tvTLeft.setText(humidity != null && humidity.startsWith("湿度") ? data.humidity : "湿度：" + data.humidity);
            TextView tvTRight = view.findViewById(R.id.tvWeatherValueTwo);
            tvTRight.setText("温度：" + data.temperature);
            TextView tvBLeft = view.findViewById(R.id.tvWeatherValueThree);
            tvBLeft.setText("天气：" + data.sky);
            TextView tvBCenter = view.findViewById(R.id.tvWeatherValueFour);
            tvBCenter.setText("风速：" + data.windSpeed);
            TextView tvBRight = view.findViewById(R.id.tvWeatherValueFive);
            // An empty or null pressure shows "-" instead.
            tvBRight.setText("气压：" + (TextUtils.isEmpty(data.pressure) ? "-" : data.pressure));

            ImageView stvImageView = view.findViewById(R.id.stvImWeatherBg);
            stvImageView.setBackgroundResource(WeatherBgUtil.INSTANCE.getBg(data.type));

            // The weather animation starts only when the host activity is a BaseMatchActivity;
            // otherwise just the background image is set.
            if (getActivity() instanceof BaseMatchActivity) {
                ((BaseMatchActivity) getActivity()).startWealthAnimation(data.type);
            }
        }
    }
}
