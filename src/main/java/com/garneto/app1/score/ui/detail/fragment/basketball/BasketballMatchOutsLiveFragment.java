/*
 * Shows a basketball match's live tab. The header holds a per-period score table, scoring
 * comparison bars and an optional trend web page, and below it a list switches between live text
 * commentary and team statistics. initData reads the match fields from the arguments and starts
 * three view-model loads. The LiveData observers in bindEvent store the results in shared fields
 * (list, showList, statisticList, hasTextLive, hasStatics) and call showEvent, which picks what
 * the adapter shows from the checked radio button. Later reloads come from pull-to-refresh, a
 * 10-second event-bus tick and push events. initView must run before bindEvent and initData,
 * because the header and footer views they use are created there.
 */
package com.garneto.app1.score.ui.detail.fragment.basketball;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.base.event.TimeToRefreshScoreDataEvent;
import com.garneto.app1.baselib.api.data.BasketballMatchStatistics;
import com.garneto.app1.baselib.api.data.MatchPhraseBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.im.ImPsParser;
import com.garneto.app1.common.im.entity.BasketballScore;
import com.garneto.app1.common.im.entity.BasketballStatic;
import com.garneto.app1.common.im.entity.EventPhraseBean;
import com.garneto.app1.common.im.entity.PsScore;
import com.garneto.app1.common.im.entity.PsStatus;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.common.widget.StyleString;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.DispatchMatchBean;
import com.garneto.app1.score.data.MatchItemBean;
import com.garneto.app1.score.ui.detail.activity.BasketballMatchActivity;
import com.garneto.app1.score.ui.detail.adapter.BasketballMatchPhraseAdapter;
import com.garneto.app1.score.ui.detail.vm.BasketballMatchOutsVM;
import com.garneto.app1.score.ui.detail.widget.FootballMatchArcView;
import com.garneto.app1.score.ui.detail.widget.LeftRightProgressView;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Fragment whose adapter shows either commentary or statistics in one RecyclerView, with the
 * header and footer kept as adapter header and footer views.
 */
public class BasketballMatchOutsLiveFragment extends BaseRefreshFragment {
    private View layoutEmpty;
    private RadioGroup rgEventSwitch;
    FootballMatchArcView arcThrow;
    FootballMatchArcView arcThrPnt;
    FootballMatchArcView arcPnlTy;
    private PlaceholderView placeholder;
    /**
     * Becomes true when initData sees a non-zero status code or a status push of 2 or 3 arrives.
     * It gates the 10-second intervalLoad calls and stops matchStatusChanged from reloading more
     * than once.
     */
    private boolean gameStarted = false;
    /**
     * Full commentary list as delivered by the view model or merged by increaseMatchPhraseData.
     * New increments are prepended, and intervalLoad reads the first non-header entry as the
     * increment cursor. It may be null after a null response.
     */
    private List<MatchPhraseBean> list = new ArrayList<>();
    /**
     * Commentary filtered to selectPeriod, with a period-selector item of type 1 at index 0.
     * getShowDataFromList rebuilds it as a new list each time.
     */
    private List<MultiItemEntity> showList = new ArrayList<>();//显示的列表
    private int selectPeriod = 0;
    private int matchStatusCode;
    private int mMatchId;
    private String mHostTeamLogo;
    private String mGuestTeamLogo;
    private String mHostTeamName;
    private String mGuestTeamName;
    private String trendAnimUrl;
    /**
     * Only read to hide the web view when it equals 1. It is only set on the parcelable path, so
     * it stays 0 otherwise.
     */
    private int mMatchStatus;
    private View footerView;
    private boolean isLive = false;
    private BasketballMatchOutsVM basketballMatchOutsVM;
    private TextView tvHostContrastName;
    private TextView tvGuestContrastName;
    private View headerView;
    private MultTextView mtHeaderContrast;
    private MultTextView mtHostContrast;
    private MultTextView mtGuestContrast;
    private List<MultiItemEntity> statisticList = new ArrayList<>();
    private BasketballMatchPhraseAdapter mMatchPhraseAdapter;
    private RecyclerView rvLiveMsg;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Defaults to the commentary tab, so showEvent renders commentary before the user touches the
     * switch.
     */
    private int mCurrentCheckedId = R.id.rbTextLive;
    private WebView matchWebView;
    private View layoutListTitle;
    /**
     * Together with loadFinished this limits the web view to at most two retries, and retries stop
     * once any page has finished loading.
     */
    private int loadCount = 0;
    private boolean loadFinished = false;
    private LifecycleHandler mHandler = null;
    /**
     * In this file both flags are only ever set to true, so after one non-empty response the list
     * title stays visible.
     */
    private boolean hasStatics, hasTextLive; //用于判断是否需要展示空状态
    /**
     * Only the first page of 20 entries is requested. Later entries arrive through
     * loadMatchPhraseIncrease.
     */
    private static final int matchPhrasePage = 1;
    private static final int matchPhrasePageSize = 20;


    //防抖
    long lastTime = 0L;
    /**
     * Minimum gap in milliseconds between score requests made through getBasketballContrast.
     * Because lastTime starts at 0, the first call always passes.
     */
    long TIME_CAN = 2000;

    /**
     * Stores plain fields without a "matchItem" key, so initData takes its else branch.
     * trendAnimUrl stays null, so no web page is loaded, and mMatchStatus stays 0.
     */
    public static BasketballMatchOutsLiveFragment newInstance(int matchId, int matchStatusCode, String hostTeamLogo, String guestTeamLogo, String hostTeamName, String guestTeamName) {
        BasketballMatchOutsLiveFragment fragment = new BasketballMatchOutsLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("matchId", matchId);
        bundle.putInt("matchStatusCode", matchStatusCode);
        bundle.putString("hostTeamLogo", hostTeamLogo);
        bundle.putString("guestTeamLogo", guestTeamLogo);
        bundle.putString("hostTeamName", hostTeamName);
        bundle.putString("guestTeamName", guestTeamName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passes the whole item, which also carries the trend URL and match status that the other
     * factory cannot supply.
     */
    public static BasketballMatchOutsLiveFragment newInstance(MatchItemBean data) {
        BasketballMatchOutsLiveFragment fragment = new BasketballMatchOutsLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("matchItem", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_qw;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void initVM() {
        // The handler is created here so the WebView retry callbacks can post delayed reloads that
        // are bound to this fragment's lifecycle.
        mHandler = new LifecycleHandler(this);
        basketballMatchOutsVM = getViewModel(BasketballMatchOutsVM.class);
    }

    @Override
    protected void initView() {
        rvLiveMsg = findView(R.id.rv_live_msg);
        placeholder = findView(R.id.placeholder);
        smartRefreshLayout = findView(R.id.smart_refresh_layout);
        // initRefreshView comes after smartRefreshLayout is assigned, since getSmartRefreshLayout
        // returns that field.
        initRefreshView();
        enableRefresh(true);
        enableLoadMore(false);
        // The adapter starts empty; showEvent and the click menu supply data through setNewData.
        mMatchPhraseAdapter = new BasketballMatchPhraseAdapter(new LinkedList<>());
        rvLiveMsg.setAdapter(mMatchPhraseAdapter);
        // Receives the period picked in the selector item, rebuilds showList for it and pushes the
        // result straight to the adapter. The Function1 result is null.
        mMatchPhraseAdapter.setClickMenu(new Function1<Integer, Integer>() {
            @Override
            public Integer invoke(Integer integer) {
                getShowDataFromList(integer);
                mMatchPhraseAdapter.setNewData(showList);
                return null;
            }
        });
        // Creating the header and footer here assigns rgEventSwitch, layoutEmpty and
        // layoutListTitle, which bindEvent, loadTrenAnimUrl and showEvent dereference later.
        setHeader(rvLiveMsg);
        setFooter(rvLiveMsg);
    }

    @Override
    protected void initData() {
        // The loading state stays until one of the observers calls hidePageLoading.
        placeholder.showLoading();
        Bundle arguments = getArguments();
        if (null != arguments) {
            // The parcelable item takes precedence. If it is absent, getParcelable returns null
            // and the plain keys are read, where a missing int reads as 0.
            MatchItemBean data = arguments.getParcelable("matchItem");
            if (null != data) {
                mMatchId = data.getMatchId();
                matchStatusCode = data.getMatchStatusCode();
                mHostTeamName = data.getHostTeamName();
                mGuestTeamName = data.getGuestTeamName();
                mHostTeamLogo = data.getHostTeamLogo();
                mGuestTeamLogo = data.getGuestTeamLogo();
                trendAnimUrl = data.getTrendAnim();
                mMatchStatus = data.getMatchStatus();
                Logan.d(" 进入详情页面传入数据 ==>> " + data.toString());
            } else {
                mMatchId = arguments.getInt("matchId");
                matchStatusCode = arguments.getInt("matchStatusCode");
                mHostTeamLogo = arguments.getString("hostTeamLogo");
                mGuestTeamLogo = arguments.getString("guestTeamLogo");
                mHostTeamName = arguments.getString("hostTeamName");
                mGuestTeamName = arguments.getString("guestTeamName");
            }
        }
        // A code of 0 triggers a single load. Any other code marks the game as started and also
        // calls intervalLoad, whose score request passes the debounce on this first call, so the
        // score is requested twice.
        if (matchStatusCode == 0) {
            loadData();
        } else {
            gameStarted = true;
            loadData();
            intervalLoad();
            // isLive is left false only for the listed codes.
            if (matchStatusCode != 100 && matchStatusCode != 40 && matchStatusCode != 41 && matchStatusCode != 42 && matchStatusCode != 43) {
                isLive = true;
            }
        }
        // This runs after mMatchId is read, because ImPsParser.setRange receives it.
        addLiveEventBusObserve();
        loadTrenAnimUrl();
    }

    /**
     * The three requests report back through separate LiveData observers. Each observer hides the
     * loading state and re-renders, so the order in which they arrive does not matter.
     */
    private void loadData() {
        //实时比分
        basketballMatchOutsVM.loadBasketballContrast(mMatchId);
        //主播文字
        basketballMatchOutsVM.loadMatchPhrase(mMatchId, matchPhrasePage, matchPhrasePageSize);
        //统计数据
        basketballMatchOutsVM.loadBasketballTeamStat(mMatchId);

    }

    @Override
    protected void bindEvent() {
        // The retry button repeats all three loads, not only the one that failed.
        placeholder.setPageErrorRetryListener(v -> {
            showPageLoading();
            loadData();
        });
        // Only a failed score request shows the page error; the other failures only hide the
        // loading state.
        basketballMatchOutsVM.getContrast().observe(this, new LiveDataObserver<BasketballScore>() {
            @Override
            public void onFailed(int code, String msg) {
                hidePageLoading();
                showPageError("");
            }

            @Override
            public void onSuccess(BasketballScore basketballScore) {
                hidePageLoading();
                if (basketballScore != null) {
                    updateMatchScore(basketballScore);
                }
                showEvent();
            }
        });
        basketballMatchOutsVM.getMatchPhrase().observe(this, new LiveDataObserver<List<MatchPhraseBean>>() {
            @Override
            public void onFailed(int code, String msg) {
                hidePageLoading();
            }

            @Override
            public void onSuccess(List<MatchPhraseBean> matchPhraseBeans) {
                hidePageLoading();
                // The field is replaced by the response, which may be null; showEvent and the
                // increment observer check for null.
                list = matchPhraseBeans;
                if (null != list && list.size() > 0) {
                    hasTextLive = true;
                    // Selects the period of the entry at index 0, so the first page opens on that
                    // entry's period.
                    selectPeriod = list.get(0).getPeriod();
                    getShowDataFromList(selectPeriod);
                }
                // Skips rendering while the host activity is finishing.
                if (null != getActivity() && !getActivity().isFinishing())
                    showEvent();
            }
        });
        basketballMatchOutsVM.matchPhraseIncrease.observe(this, new LiveDataObserver<List<MatchPhraseBean>>() {
            @Override
            public void onSuccess(List<MatchPhraseBean> matchPhraseBeans) {
                // Ignores empty increments and any increment that arrives while list is null.
                if (matchPhraseBeans != null && !matchPhraseBeans.isEmpty() && list != null) {
                    increaseMatchPhraseData(matchPhraseBeans);
                    if (null != getActivity() && !getActivity().isFinishing())
                        showEvent();
                }
            }
        });
        basketballMatchOutsVM.staticsData.observe(this, new LiveDataObserver<List<BasketballMatchStatistics>>() {
            @Override
            public void onFailed(int code, String msg) {
                hidePageLoading();
            }

            @Override
            public void onSuccess(List<BasketballMatchStatistics> basketballMatchStatistics) {
                hidePageLoading();
                if (null != basketballMatchStatistics && !basketballMatchStatistics.isEmpty()) {
                    hasStatics = true;
                    // The contents are replaced in place, so the adapter keeps using the same list
                    // object. An empty or null response keeps the previous statistics.
                    if (null != statisticList && !statisticList.isEmpty())
                        statisticList.clear();
                    statisticList.addAll(basketballMatchStatistics);
                }
                showEvent();
            }
        });
        basketballMatchOutsVM.getTeamStat().observe(this, new LiveDataObserver<BasketballStatic>() {
            @Override
            public void onFailed(int code, String msg) {
                hidePageLoading();
            }

            @Override
            public void onSuccess(BasketballStatic basketballStatic) {
                hidePageLoading();
                if (basketballStatic != null) {
                    showTop3CompareData(basketballStatic);
                }
                showEvent();
            }
        });
        // Switching tabs only records the checked id and re-renders; no new request is made.
        rgEventSwitch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mCurrentCheckedId = checkedId;
                showEvent();
            }
        });
    }

    /**
     * Loads trendAnimUrl into the header web view. It returns before the view is looked up when
     * the URL is empty, which leaves matchWebView null.
     */
    void loadTrenAnimUrl() {
        if (TextUtils.isEmpty(trendAnimUrl)) return;
        matchWebView = headerView.findViewById(R.id.matchEventWebView);
        WebSettings webSettings = matchWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        // The transparent background is set first, and the dark color below overrides it only
        // while the default skin is active.
        matchWebView.setBackgroundColor(0);
        webSettings.setUseWideViewPort(true);
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            if (matchWebView != null) {
                matchWebView.setBackgroundColor(Color.parseColor("#2D2E30"));
            }
        }
        // The client hides the view on main-frame or SSL errors, retries after 500 ms within the
        // loadCount and loadFinished limits, and repaints the page for the default skin when
        // loading finishes.
        matchWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (null != matchWebView && null != getActivity() && !getActivity().isFinishing())
                    matchWebView.setVisibility(mMatchStatus == 1 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures hide the view and retry; errors in sub-resources are
                // ignored.
                if (request.isForMainFrame() && null != matchWebView && null != getActivity() && !getActivity().isFinishing()) {
                    matchWebView.setVisibility(View.GONE);
                    // Trace of the limit: after the first error loadCount is 0, so a retry runs
                    // and sets it to 1. The second error retries and sets it to 2. A third error
                    // schedules nothing.
                    if (mHandler != null && !loadFinished && loadCount < 2)
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadCount++;
                                matchWebView.loadUrl(trendAnimUrl);
                            }
                        }, 500);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The SSL error aborts the load instead of proceeding, then follows the same
                // hide-and-retry path as a main-frame error.
                handler.cancel();
                if (null != matchWebView && null != getActivity() && !getActivity().isFinishing()) {
                    matchWebView.setVisibility(View.GONE);
                    if (mHandler != null && !loadFinished && loadCount < 2)
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadCount++;
                                matchWebView.loadUrl(trendAnimUrl);
                            }
                        }, 500);
                }
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Marks the page as loaded so later errors no longer schedule retries.
                loadFinished = true;
                // With the default skin, the script sets the page body and every element of class
                // "box" to the same dark background and white text. The callback ignores the
                // script's result.
                if (SkinUpdateManager.getInstance().isDefaultSkinActive() && null != view)
                    view.evaluateJavascript("javascript:document.body.style.background='#2D2E30';" +
                            "document.body.style.color='#FFFFFF';" +
                            "var boxs = document.getElementsByClassName('box');" +
                            "for(var i=0;i<boxs.length;i++){ boxs[i].style.background='#2D2E30';" +
                            "boxs[i].style.color='#FFFFFF';}", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
            }
        });
        // Uses the same visibility rule as onPageStarted, so the view is hidden from the start
        // when mMatchStatus is 1.
        matchWebView.setVisibility(mMatchStatus == 1 ? View.GONE : View.VISIBLE);
        matchWebView.loadUrl(trendAnimUrl);
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();
        // Two observers share this key. The first reloads the score directly, which neither checks
        // nor updates lastTime. The second runs intervalLoad once the game has started, whose
        // score request still goes through the debounce.
        LiveEventBus.get("KEY_REFRESH_RATE_10S", TimeToRefreshScoreDataEvent.class)
                .observe(this, event -> {
                    if (basketballMatchOutsVM != null)
                        basketballMatchOutsVM.loadBasketballContrast(mMatchId);
                });
        LiveEventBus.get("KEY_REFRESH_RATE_10S", TimeToRefreshScoreDataEvent.class)
                .observe(this, event -> {
                    if (gameStarted) intervalLoad();
                });
    }

    @Override
    protected void onRefreshData() {
        loadData();
    }

    /**
     * Debounce trace: with lastTime 10000, a call at 11500 sees a gap of 1500 and is skipped. A
     * call at 12000 sees 2000, passes and sets lastTime to 12000.
     */
    private void getBasketballContrast() {
        if (System.currentTimeMillis() - lastTime >= TIME_CAN){
            lastTime = System.currentTimeMillis();
            basketballMatchOutsVM.loadBasketballContrast(mMatchId);
        }
    }

    private void addLiveEventBusObserve() {
        // Gives ImPsParser this match's id before the push observers below are registered.
        ImPsParser.setRange(2, mMatchId);
        // All three push observers are bound to this fragment's lifecycle.
        LiveEventBus.get("status_basketball_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this, dispatchMatchObserver);
        LiveEventBus.get("score_basketball_single", PsScore.class).observe(this, scoreObserver);
    }

    /**
     * The payload only filters by match id. Its scores are not used; a matching push triggers a
     * debounced reload of the full score.
     */
    private final Observer scoreObserver = (Observer<PsScore>) psScore -> {
        if (psScore != null) {
            if (psScore.getMatchId() == mMatchId) {
                getBasketballContrast();
            }
        }
    };
    /**
     * Converts the dispatch event into a PsStatus so both push sources share matchStatusChanged.
     */
    private final Observer<DispatchMatchBean> dispatchMatchObserver = (Observer<DispatchMatchBean>) dispatchMatchBean -> {
        if (null != dispatchMatchBean) {
            PsStatus ps = new PsStatus();
            ps.setStatus(dispatchMatchBean.getMatchStatus());
            ps.setMatchId(dispatchMatchBean.getMatchId());
            matchStatusChanged(ps);
        }
    };
    private final Observer<PsStatus> statusObserver = status -> {
        if (status != null) {
            matchStatusChanged(status);
        }
    };

    /**
     * Pushes for other matches and other status values are ignored. Status 4 clears isLive. Status
     * 2 or 3 starts periodic loading the first time, then leaves isLive true for 2 and false for
     * 3.
     */
    private void matchStatusChanged(PsStatus status) {
        if (mMatchId == status.getMatchId() && status.getStatus() == 4) {//完赛
            isLive = false;
        } else if (mMatchId == status.getMatchId() && (status.getStatus() == 2 || status.getStatus() == 3)) { //走地
            isLive = false;
            // Prevents a repeated status push from reloading again once the game is already marked
            // as started.
            if (!gameStarted) {
                gameStarted = true;
                loadData();
                intervalLoad();
            }
            if (2 == status.getStatus()) {//进行中
                isLive = true;
            }
        }
    }

    /**
     * Reloads the team statistics, requests the score through the debounce, and asks for
     * commentary newer than the first entry of list that is not a type-1 selector item. Nothing is
     * done before initVM has created the view model.
     */
    private void intervalLoad() {
        if (null == basketballMatchOutsVM) return;
        basketballMatchOutsVM.loadBasketballTeamStat(mMatchId);
        getBasketballContrast();
        if (null != list && !list.isEmpty()) {
            for (MultiItemEntity m : list) {
                if (m instanceof MatchPhraseBean) {
                    MatchPhraseBean mp = (MatchPhraseBean) m;
                    if (mp.getItemType() != 1) {
                        // That entry's id is the cursor for the increment. The loop stops at the
                        // first match, so only one increment request is made.
                        int timestamp = mp.getId();
                        basketballMatchOutsVM.loadMatchPhraseIncrease(mMatchId, timestamp);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Inflates the k_8m header, registers it with the adapter and caches its child views in
     * fields. The cached views stay valid only while this header instance is in use.
     */
    private void setHeader(RecyclerView rvLiveMsg) {
        if (null != headerView) {
            rvLiveMsg.removeView(headerView);
        }
        // It is inflated with attachToRoot false because the adapter attaches it as its header
        // view.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.k_8m, rvLiveMsg, false);
        if (null != headerView)
            mMatchPhraseAdapter.removeHeaderView(headerView);
        mMatchPhraseAdapter.setHeaderView(headerView);
        tvHostContrastName = headerView.findViewById(R.id.tv_host_contrast_name);
        tvGuestContrastName = headerView.findViewById(R.id.tv_guest_contrast_name);
        mtHeaderContrast = headerView.findViewById(R.id.mt_header_contrast);
        mtHostContrast = headerView.findViewById(R.id.mt_host_contrast);
        mtGuestContrast = headerView.findViewById(R.id.mt_guest_contrast);
        rgEventSwitch = headerView.findViewById(R.id.rgEventSwitch);
        arcThrow = headerView.findViewById(R.id.arc_throw);
        arcThrPnt = headerView.findViewById(R.id.arc_thr_pnt);
        arcPnlTy = headerView.findViewById(R.id.arc_pnl_ty);
        layoutListTitle = headerView.findViewById(R.id.layout_list_title);
    }

    /**
     * Inflates the k_8w footer, whose layoutEmpty view is toggled by showEvent as the empty state.
     */
    private void setFooter(RecyclerView rvLiveMsg) {
        if (null != footerView) {
            rvLiveMsg.removeView(footerView);
        }
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.k_8w, rvLiveMsg, false);
        if (null != footerView)
            mMatchPhraseAdapter.removeFooterView(footerView);
        mMatchPhraseAdapter.setFooterView(footerView);
        layoutEmpty = footerView.findViewById(R.id.layout_empty);
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    // The host-side views show the guest team; the home team is marked with "[主]"
    private final void updateMatchScore(List<String> teams1, List<String> teams2, String hostTeamName, String guestTeamName) {
        // The list size picks the column headers. Trace from the score-building method: periods 1
        // and 2 and the total are always added, periods 3 and 4 only when periodType is 4, and
        // overtime only when present, giving 3, 4, 5 or 6 entries. The second argument is 2 for
        // four-period layouts and 1 for two-period layouts.
        List<StyleString> style1 = getStyleStrings(teams1);
        List<StyleString> style2 = getStyleStrings(teams2);
        if (teams1.size() == 6) {
            mtHeaderContrast.setTexts(AppUtils.getString2(R.string.b_i), AppUtils.getString2(R.string.t_y), AppUtils.getString2(R.string.t_w), AppUtils.getString2(R.string.t_m), AppUtils.getString2(R.string.t_n), AppUtils.getString2(R.string.t_e));
            SetTopHalfScoerTVVisibility(teams1, 2);
        } else if (teams1.size() == 5) {
            mtHeaderContrast.setTexts(AppUtils.getString2(R.string.b_i), AppUtils.getString2(R.string.t_y), AppUtils.getString2(R.string.t_w), AppUtils.getString2(R.string.t_m), AppUtils.getString2(R.string.t_e));
            SetTopHalfScoerTVVisibility(teams1, 2);
        } else if (teams1.size() == 4) {
            mtHeaderContrast.setTexts(AppUtils.getString2(R.string.t_z), AppUtils.getString2(R.string.t_1), AppUtils.getString2(R.string.t_n), AppUtils.getString2(R.string.t_e));
            SetTopHalfScoerTVVisibility(teams1, 1);
        } else {
            mtHeaderContrast.setTexts(AppUtils.getString2(R.string.t_z), AppUtils.getString2(R.string.t_1), AppUtils.getString2(R.string.t_e));
            SetTopHalfScoerTVVisibility(teams1, 1);
        }
        // The host row receives the second list and the guest row the first, matching the swapped
        // names set below.
        mtHostContrast.setTexts(style2);
        mtGuestContrast.setTexts(style1);
        tvHostContrastName.setText(guestTeamName);
        tvGuestContrastName.setText(hostTeamName + "[主]");
    }

    /**
     * Colors each cell: the last entry, which is the total, is red; "-" placeholders and numbers
     * get two different skin colors. An empty list gives an empty result.
     */
    @NotNull
    private List<StyleString> getStyleStrings(List<String> teams) {
        List<StyleString> styles = new ArrayList<>();
        int size = teams.size();
        for (int i = 0; i < size; i++) {
            String s = teams.get(i);
            if (i == size - 1) { //总比分
                styles.add(new StyleString(s, getResources().getColor(R.color.color_ff4343)));
            } else {
                if ("-".equals(s)) {
                    styles.add(new StyleString(s, SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_959db0_66ffffff)));
                } else {
                    styles.add(new StyleString(s, SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_333333_e6ffffff)));
                }
            }
        }
        return styles;
    }

    /**
     * Builds two parallel lists, with team1 values in hostTeams and team2 values in guestTeams,
     * using "-" for a missing period. Example: periodType 4, no overtime, current 80:75 gives five
     * entries per side ending in "80" and "75".
     */
    private void updateMatchScore(BasketballScore basketballScore) {
        List<String> hostTeams = new ArrayList<>();
        List<String> guestTeams = new ArrayList<>();
        MatchScheduleTodayPeriodItemBean s1 = basketballScore.getPeriod1();
        if (s1 != null) {
            String t1 = s1.getTeam1() + "";
            String t2 = s1.getTeam2() + "";
            hostTeams.add(t1);
            guestTeams.add(t2);
        } else {
            hostTeams.add("-");
            guestTeams.add("-");
        }
        MatchScheduleTodayPeriodItemBean s2 = basketballScore.getPeriod2();
        if (s2 != null) {
            String t1 = s2.getTeam1() + "";
            String t2 = s2.getTeam2() + "";
            hostTeams.add(t1);
            guestTeams.add(t2);
        } else {
            hostTeams.add("-");
            guestTeams.add("-");
        }
        if (4 == basketballScore.getPeriodType()) {
            MatchScheduleTodayPeriodItemBean s3 = basketballScore.getPeriod3();
            if (s3 != null) {
                String t1 = s3.getTeam1() + "";
                String t2 = s3.getTeam2() + "";
                hostTeams.add(t1);
                guestTeams.add(t2);
            } else {
                hostTeams.add("-");
                guestTeams.add("-");
            }
            MatchScheduleTodayPeriodItemBean s4 = basketballScore.getPeriod4();
            if (s4 != null) {
                String t1 = s4.getTeam1() + "";
                String t2 = s4.getTeam2() + "";
                hostTeams.add(t1);
                guestTeams.add(t2);
            } else {
                hostTeams.add("-");
                guestTeams.add("-");
            }
        }
        MatchScheduleTodayPeriodItemScoreBean overTime = basketballScore.getOvertime();
        if (overTime != null) {
            String t1 = overTime.getTeam1() + "";
            String t2 = overTime.getTeam2() + "";
            hostTeams.add(t1);
            guestTeams.add(t2);
        }
        MatchScheduleTodayPeriodItemScoreBean total = basketballScore.getCurrent();
        if (total != null) {
            String t1 = total.getTeam1() + "";
            String t2 = total.getTeam2() + "";
            hostTeams.add(t1);
            guestTeams.add(t2);
        } else {
            hostTeams.add("-");
            guestTeams.add("-");
        }
        if (hostTeams.size() > 0 || guestTeams.size() > 0) {
            updateMatchScore(hostTeams, guestTeams, mHostTeamName, mGuestTeamName);
        }
    }

    /**
     * 更新前几局的比分是否显示
     *
     * @param list
     */
    void SetTopHalfScoerTVVisibility(List<String> list, int QwCount) {
        // temp counts 1 plus the leading entries that are not "-", and the activity's half-score
        // view is shown when temp is greater than QwCount. Example: ["20","18","-","-","38"] with
        // QwCount 2 gives temp 3, so it is shown; ["-","-","0"] with QwCount 1 gives temp 1, so it
        // is hidden.
        int temp = 1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals("-")) {
                break;
            }
            temp++;
        }
        boolean needShow = temp > QwCount;
        if (getActivity() instanceof BasketballMatchActivity) {
            ((BasketballMatchActivity) getActivity()).tvMatchHalfScore.setVisibility(needShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 显示三不分统计信息
     *
     * @param basketballStatic
     */
    private void showTop3CompareData(BasketballStatic basketballStatic) {
        // Null foul or pause values are shown as "-". An exception thrown partway leaves the
        // remaining views unchanged.
        try {
            ((TextView) findView(R.id.tv_host_score)).setText(basketballStatic.getHostThisFoul() == null ? "-" : basketballStatic.getHostThisFoul() + "");
            ((TextView) findView(R.id.tv_guest_score)).setText(basketballStatic.getGuestThisFoul() == null ? "-" : basketballStatic.getGuestThisFoul() + "");
            ((TextView) findView(R.id.tv_host_pause)).setText(basketballStatic.getHostRemainingPause() == null ? "-" : basketballStatic.getHostRemainingPause() + "");
            ((TextView) findView(R.id.tv_guest_pause)).setText(basketballStatic.getGuestRemainingPause() == null ? "-" : basketballStatic.getGuestRemainingPause() + "");
            // The width of pro1 is used for all four bars; it reads 0 if the view has not been
            // laid out yet.
            int maxWidth = findView(R.id.pro1).getWidth();
            ((LeftRightProgressView) findView(R.id.pro1)).initViews(maxWidth, "3分得分", basketballStatic.getHostThrPntMade() * 3, basketballStatic.getGuestThrPntMade() * 3);
            ((LeftRightProgressView) findView(R.id.pro2)).initViews(maxWidth, "2分得分", basketballStatic.getHostTwoPointMade() * 2, basketballStatic.getGuestTwoPointMade() * 2);
            ((LeftRightProgressView) findView(R.id.pro3)).initViews(maxWidth, "罚球得分", basketballStatic.getHostPnltyPoint(), basketballStatic.getGuestPnltyPoint());
            // When both divisors are 0 the percentage bar is drawn at zero without text labels.
            if (basketballStatic.getGuestPnlty() == 0 && basketballStatic.getHostPnlty() == 0) {
                ((LeftRightProgressView) findView(R.id.pro4)).initViews(maxWidth, "罚球命中%", 0, 0);
            } else {
                // Integer per-mille rates. Example: getHostPnltyPoint() 7 and getHostPnlty() 9
                // give 1000*7/9 = 777, labelled "77.7". A zero divisor gives 0 for that side.
                int hostPnltyPer = basketballStatic.getHostPnlty() == 0 ? 0 : 1000 * basketballStatic.getHostPnltyPoint() / basketballStatic.getHostPnlty();
                int guestPnltyPer = basketballStatic.getGuestPnlty() == 0 ? 0 : 1000 * basketballStatic.getGuestPnltyPoint() / basketballStatic.getGuestPnlty();
                ((LeftRightProgressView) findView(R.id.pro4)).initViews(maxWidth, "罚球命中%", hostPnltyPer, guestPnltyPer, String.valueOf(hostPnltyPer / 10.0f), String.valueOf(guestPnltyPer / 10.0f));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Keeps the entries of the given period and collects distinct periods in first-seen order,
     * then reverses them. Example: periods [4,4,3,2,1] give selector items [1,2,3,4], and position
     * 3 gives a selector item followed by the period-3 entries. When nothing matches, showList
     * stays empty and no selector item is added. list must not be null here.
     */
    Integer getShowDataFromList(Integer position) {
        selectPeriod = position;
        showList = new LinkedList<>();
        List<Integer> item = new LinkedList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPeriod() == position) {
                showList.add(list.get(i));
            }
            if (!item.contains(list.get(i).getPeriod())) {
                item.add(list.get(i).getPeriod());
            }
        }
        Collections.reverse(item);
        if (showList.size() > 0) {
            MatchPhraseBean matchPhraseBean = new MatchPhraseBean();
            matchPhraseBean.setSelectIndex(position);
            matchPhraseBean.setSelectItems(item);
            matchPhraseBean.setItemType(1);
            // The selector item of type 1 carries the chosen period and the available periods, and
            // is placed first.
            showList.add(0, matchPhraseBean);
        }
        return null;
    }

    //显示主播文字列表
    private void increaseMatchPhraseData(List<MatchPhraseBean> data) {
        // Walks list backwards, keeping entries that are not type 1 and removing type-1 items from
        // the old list, then reverses temp to restore the order and prepends the increment.
        // Example: [a,b,c] plus [x,y] becomes [x,y,a,b,c]. Duplicate entries are not filtered.
        List<MatchPhraseBean> temp = new ArrayList<>();
        for (int k = list.size() - 1; k >= 0; k--) {
            MultiItemEntity m = list.get(k);
            if (m instanceof MatchPhraseBean) {
                MatchPhraseBean mp = (MatchPhraseBean) m;
                if (mp.getItemType() != 1) {
                    temp.add(mp);
                } else {
                    list.remove(k);
                }

            }
        }
        Collections.reverse(temp);
        temp.addAll(0, data);
        list = temp;
        // Rebuilds the view for the period the user is on instead of jumping to the newest period.
        getShowDataFromList(selectPeriod);
        showEvent();
    }

    /**
     * Inserts a type-4 team item with names and logos as the first statistics row.
     */
    private void addStatisticsHeader(List<MultiItemEntity> list) {
        EventPhraseBean eventPhraseBean = new EventPhraseBean();
        eventPhraseBean.setItemType(4);
        eventPhraseBean.setHostTeamName(mHostTeamName);
        eventPhraseBean.setHostTeamLogo(mHostTeamLogo);
        eventPhraseBean.setGuestTeamName(mGuestTeamName);
        eventPhraseBean.setGuestTeamLogo(mGuestTeamLogo);
        list.add(0, eventPhraseBean);
    }

    /**
     * Removes the first item only when it is that type-4 EventPhraseBean, so calling this together
     * with addStatisticsHeader on each render keeps a single team header.
     */
    private void removeStatisticsHeader(List<MultiItemEntity> list) {
        if (!list.isEmpty()) {
            MultiItemEntity item = list.get(0);
            if (item instanceof EventPhraseBean) {
                if (4 == ((EventPhraseBean) item).getItemType()) {
                    list.remove(0);
                }
            }
        }
    }

    /**
     * Returns before the footer exists. Otherwise it renders the tab chosen by mCurrentCheckedId,
     * then hides the list title and forces the empty view when neither commentary nor statistics
     * have arrived.
     */
    private void showEvent() {
        if (null == layoutEmpty) return;
        if (R.id.rbTextLive == mCurrentCheckedId) {//文字直播
            // Emptiness is judged on the full list, not on the filtered showList.
            layoutEmpty.setVisibility(null == list || list.isEmpty() ? View.VISIBLE : View.GONE);
            mMatchPhraseAdapter.setNewData(showList);
        } else if (R.id.rbStatistic == mCurrentCheckedId) { //统计
            // After the first render statisticList also holds the team header, so it is never
            // empty again once data has been shown.
            layoutEmpty.setVisibility(statisticList.isEmpty() ? View.VISIBLE : View.GONE);
            if (!statisticList.isEmpty()) {
                //1.先判断header, 有移除，没有添加
                removeStatisticsHeader(statisticList);
                addStatisticsHeader(statisticList);
            }

            mMatchPhraseAdapter.setNewData(statisticList);
        }
        layoutListTitle.setVisibility(hasTextLive || hasStatics ? View.VISIBLE : View.GONE);
        if (layoutListTitle.getVisibility() == View.GONE) {
            layoutEmpty.setVisibility(View.VISIBLE);
        }
    }


}
