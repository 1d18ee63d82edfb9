/*
 * Runs a match detail screen with a collapsing header, tabbed pages, a support vote bar and
 * optional live video or match animation playback. Subclasses supply the sport-specific header,
 * background, tab pages and team or score text. Match data comes either from a preloader id in the
 * intent or from MatchDetailVM observers, and loadDataFinish then builds the tabs, joins the chat
 * room and preloads the animation. Playing video or animation puts the screen into player mode,
 * which hides the vote view and header and pins the app bar; onBackPressed, recoverView and
 * exitPlayerModel undo this. On pause, playback can move into a float window, and onResume takes
 * it back. Fields such as matchItemBean, mVideoLine, mVidM3u8Url, mPosition, moveToLeft and
 * expanded are shared by touch handling, app bar callbacks, observers and playback.
 */
package com.garneto.app1.score.ui.detail.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.lib.preloader.Preloader;
import com.ralnoria.lib.preloader.entity.PreloaderResult;
import com.ralnoria.lib.preloader.listener.DataListener;
import com.ralnoria.util.ToastUtils;
import com.dueeeke.videocontroller.LivePIPController;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.match.MatchErrorView;
import com.dueeeke.videocontroller.component.match.MatchGestureView;
import com.dueeeke.videocontroller.component.match.MatchLiveControlView;
import com.dueeeke.videocontroller.component.match.MatchPrepareView;
import com.dueeeke.videocontroller.component.match.MatchTitleView;
import com.dueeeke.videocontroller.component.match.MatchWatermarkView;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.svgalib.SVGADrawable;
import com.zalmebex.sncomponent.svgalib.SVGAImageView;
import com.zalmebex.sncomponent.svgalib.SVGAParser;
import com.zalmebex.sncomponent.svgalib.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.garneto.app1.base.ScreenUtils;
import com.garneto.app1.base.event.TimeToRefreshScoreDataEvent;
import com.garneto.app1.base.manager.PCLiveAnimationFragment;
import com.garneto.app1.baselib.data.MatchSurvey;
import com.garneto.app1.baselib.data.match.FollowedResultBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.baselib.widget.FlickerClock;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.cast.engine.DeviceListDialog;
import com.garneto.app1.cast.engine.DlnaManager;
import com.garneto.app1.common.api.DomainCacheManager;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseDialogFragment;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.base.CommonFragmentLeakStateAdapter;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.dialog.CommonTipSingleDialog;
import com.garneto.app1.common.dialog.PromptDialog;
import com.garneto.app1.common.im.GrayImHelper;
import com.garneto.app1.common.im.iminterface.PsUtils;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.manager.VideoPlayManager;
import com.garneto.app1.common.manager.levitation.FloatWindowManager;
import com.garneto.app1.common.manager.levitation.FloatWindowManagerMatch;
import com.garneto.app1.common.manager.levitation.LivePIPViewMatch;
import com.garneto.app1.common.manager.levitation.PIPManagerMatch;
import com.garneto.app1.common.manager.levitation.suspension.SuspensionData;
import com.garneto.app1.common.manager.levitation.suspension.SuspensionManager;
import com.garneto.app1.common.manager.levitation.suspension.SuspensionWindow;
import com.garneto.app1.common.thirdparty.umeng.UmengUtil;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.NavigationUtils;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.vm.CommonMatchVM;
import com.garneto.app1.common.webview.MatchWebView;
import com.garneto.app1.common.widget.AppBarLayoutWrapper;
import com.garneto.app1.common.widget.CustomBehavior;
import com.garneto.app1.common.widget.bubble.EasyPopup;
import com.garneto.app1.common.widget.dialog.ChoiceDialog;
import com.garneto.app1.common.widget.dialog.VideoDialog;
import com.garneto.app1.config.api.CommonApi;
import com.garneto.app1.launcher.LiveLauncher;
import com.garneto.app1.launcher.ParamsUtil;
import com.garneto.app1.launcher.entity.LiveRoomParams;
import com.garneto.app1.launcher.entity.MatchLiveParams;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.routerApi.IReportProvider;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.event.MatchCollectEvent;
import com.garneto.app1.score.common.utils.MatchDetailUtils;
import com.garneto.app1.score.component.manager.ScoreAnimationHelper;
import com.garneto.app1.score.data.MatchItemBean;
import com.garneto.app1.score.ui.detail.fragment.MatchLiveChatFragment;
import com.garneto.app1.score.ui.detail.vm.MatchDetailVM;
import com.garneto.app1.score.ui.match.dialog.MatchRelateActivityDialog;
import com.garneto.app1.score.ui.match.manager.BasketballDataManager;
import com.garneto.app1.score.ui.match.scorelist.vm.FollowedVM;
import com.garneto.app1.score.util.WaterMarkMatchManager;
import com.garneto.app1.score.util.WeatherBgUtil;
import com.garneto.app1.score.utils.StringUtils;
import com.garneto.app1.utils.DpUtil;
import com.garneto.app1.utils.PollingCall;
import com.garneto.app1.utils.PollingTimeHelper;
import com.garneto.app1.utils.TempDataHolder;
import com.garneto.app1.utils.TraficcUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cybergarage.upnp.Device;
import org.jetbrains.annotations.NotNull;

/**
 * bindEvent sets listeners on the vote views and the league name, so initVoteView has to run
 * before it. animationContainer and videoContainer are not assigned anywhere in this class, so a
 * subclass has to set them before any play or start method runs. initTabPages has to fill titles
 * and viewPagerAdapter, because loadDataFinish uses both right after calling it.
 */
public abstract class BaseMatchActivity extends BaseRefreshActivity {

    protected View statusView, statusView0,statusView2;
    protected RelativeLayout ivBackLayout2, ivCollectLayout2;
    protected AppBarLayoutWrapper appBarLayoutWrapper;
    protected CommonApi commonApi;
    private RelativeLayout rlScrollTopLayout;
    protected ImageView vtBackIv2, ivCollect;
    protected FrameLayout animationContainer;
    private MatchTitleView titleView;
    private MatchLiveControlView liveControlView;
    private MatchWatermarkView watermarkView;
    protected ImageView ivMatchBackGround;
    protected SVGAImageView ivWealthBg;
    protected FrameLayout frameLayout, videoContainer;
    protected CoordinatorLayout coordinatorLayout;
    protected CollapsingToolbarLayout collapsingToolbarLayout;
    protected LinearLayout headerLayout;
    protected TextView tvTitle2Host;
    protected TextView tvTitle2Guest;
    private TextView tvHeaderHostScore;
    private TextView tvHeaderGuestScore;
    private TextView tvHeaderStatus;
    private FlickerClock tvHeaderStatusTag;
    protected ViewPager viewPager;
    protected SlidingTabLayout tabLayout;
    protected CommonFragmentLeakStateAdapter viewPagerAdapter;
    protected RelativeLayout rlDetailLayout, rlMatchVoteContainer;
    protected TextView txLeftSupport;
    protected TextView txRightSupport;
    protected TextView tvMatchLeagueName;
    protected ProgressBar progressBarSupport;
    /**
     * Static, so every instance shares it. onBeforeCreate and onNewIntent set it, and onNewIntent
     * ignores any new intent that arrives within 1300 ms of the last value.
     */
    protected static long lastOnCreateTime = 0;
    protected boolean isMatchFinished;
    protected MatchDetailVM matchDetailVM;
    protected LiveRoomParams liveRoomParams;
    protected List<String> titles = new ArrayList<>();
    private CommonMatchVM commonMatchVM;
    protected String vid;
    private FollowedVM followedVM;
    private MatchSurvey matchSurvey;
    protected PlaceholderView placeholderView;
    protected LifecycleHandler handler;
    /**
     * Read from the intent extra first and from params only when the extra is 0. loadDataFinish
     * then overwrites it with the loaded bean's id.
     */
    protected int matchId = 0;
    /**
     * setFollowed and the collect view treat 1 as followed. collectChange sets it to 1 or 0, and
     * onCollectMatch uses it to choose between follow and unfollow.
     */
    protected int focus = 0;
    protected MatchItemBean matchItemBean = null;
    /**
     * hasMatchTip treats only the value 1 as having a tip.
     */
    protected int matchTip = 0;
    /**
     * Filled by setVideoPlayUrlComplete from the fetched play URL. initDKPlayer plays it when
     * mVideoLine is 1, and uses it as the cast URL fallback on the other lines.
     */
    protected String mVidM3u8Url = null;
    protected int mVideoLine = 0;
    protected boolean isPlayer = false;

    protected ScoreAnimationHelper scoreAnimationHelper;
    protected long onStartTime;
    private String jsonMatchListString;
    private View voteView;
    /**
     * oldHeight and newHeight hold the last ViewPager height that was applied, so the app bar
     * offset callback only relayouts when the computed height actually changes.
     */
    private int oldHeight = 0;
    private int newHeight = 0;
    private int viewPagerHeight = 0;
    private ImageView ivCollectView;
    /**
     * The current tab index. Page selection, tab clicks and pending swipes (moveToLeft) update it,
     * and loadDataFinish restores it after the tabs are rebuilt.
     */
    private int mPosition = 0;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int statusHeight = 0;
    private String leagueName;
    private String leagueLogo;
    private String leagueId;
    private int seasonId;
    private EasyPopup menuPopup;
    private ViewGroup menu_bubble;
    boolean isShowPIP;
    private StandardVideoController controller;
    protected StandardVideoController standardVideoController;
    /**
     * The last animation URL that was actually loaded. onResume uses it to restart the animation,
     * and showMatchAnimation passes it to the float window.
     */
    private String hadStartAnimUrl;
    /**
     * playUrl and map hold the last URL and headers given to the player. onPause hands them to the
     * float window so the stream can restart there.
     */
    private String playUrl;
    private Map<String, String> map;
    /**
     * Starts at -1. onScreenOff sets it to 0, onScreenOn to 1 and userPresent to 2. userPresent
     * reloads only when the value is already 2.
     */
    protected int isScreenOnLoad = -1;
    /**
     * Counts chat room join retries, capped at 3 in the join failure observer. The play state
     * listener also reads it against a limit of 15.
     */
    private int count = 0;

    protected abstract int getMatchBackGround();

    //判断大小球Activity头部是否展开
    private boolean expanded = true;


    /**
     * The matchId extra takes priority. params falls back to an empty MatchLiveParams, so it is
     * non-null after this method runs.
     */
    @Override
    protected void getIntentData() {
        matchId = getIntent().getIntExtra("matchId", 0);
        focus = getIntent().getIntExtra("focus", 0);

        params = getIntentParams(getIntent());
        if (params != null) {
            if (matchId == 0) {
                matchId = params.getMatchId();
            }
        }
    }

    /**
     * Marked final so every subclass shares the one base layout. Sport-specific content goes in
     * getHeaderLayoutId instead.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.k_1o;
    }

    protected abstract int getHeaderLayoutId();

    /**
     * These default texts are what updateTitleValue shows unless a subclass overrides the getters.
     */
    protected String getLeftTeamName() {
        return "0";
    }

    protected String getRightTeamName() {
        return "0";
    }

    protected String getHostScore() {
        return "-";
    }

    protected String getGuestScore() {
        return "-";
    }

    protected String getCenterMatchScore() {
        return "VS";
    }

    protected String getMatchStatus() {
        return "";
    }

    /**
     * checkLiveStatus runs first and may show a toast for a finished, cancelled or unstarted
     * match. As a result, this check, and enableFloatWindow which calls it, can produce a visible
     * message.
     */
    private boolean isPlaying() {
        return (checkLiveStatus(matchItemBean) && getDKPlayer() != null && getDKPlayer().isPlaying());
    }

    /**
     * Binds the shared views, applies the optional background and header, connects casting, sizes
     * the pager and installs the app bar behaviour. Scrolling stays disabled until loadDataFinish
     * has content to show.
     */
    @Override
    protected void initView() {
        scoreAnimationHelper = new ScoreAnimationHelper(this);
        statusHeight = getStatusHeight();
        frameLayout = getView(R.id.frameLayout);
        collapsingToolbarLayout = getView(R.id.collapsingToolbarLayout);
        coordinatorLayout = (CoordinatorLayout) getView(R.id.coordinatorLayout);
        appBarLayoutWrapper = getView(R.id.appBarLayoutWrapper);
        rlScrollTopLayout = getView(R.id.rl_scroll_top_layout);
        ivBackLayout2 = getView(R.id.ivBackLayout2);
        ivCollectLayout2 = getView(R.id.ivCollectLayout2);
        ivCollect = getView(R.id.ivCollect);
        ivReport1 = getView(R.id.iv_report_icon_top_1);
        statusView = getView(R.id.statusView);
        statusView0 = getView(R.id.statusView0);
        statusView2 = getView(R.id.statusView2);
        tvTitle2Host = getView(R.id.tvTitle2Host);
        tvTitle2Guest = getView(R.id.tvTitle2Guest);
        tvHeaderHostScore = getView(R.id.tv_header_host_score);
        tvHeaderGuestScore = getView(R.id.tv_header_guest_score);
        tvHeaderStatus = getView(R.id.tv_header_status);
        tvHeaderStatusTag = getView(R.id.tv_header_status_tag);
        vtBackIv2 = getView(R.id.vtBackIv2);
        headerLayout = findViewById(R.id.headerLayout);
        ivMatchBackGround = findViewById(R.id.ivMatchBackGround);
        ivWealthBg = findViewById(R.id.ivWealthBg);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        placeholderView = findViewById(R.id.placeholder);
        rlDetailLayout = getView(R.id.rlDetailLayout);
        // Only a positive resource id is applied, so a subclass returns 0 or less to keep the
        // layout's own background.
        if (getMatchBackGround() > 0) {
            ivMatchBackGround.setImageResource(getMatchBackGround());
        }
        setFollowed(focus);
        // The header is inflated without a parent and then added to headerLayout. A value of 0 or
        // less means the subclass has no header.
        if (getHeaderLayoutId() > 0) {
            View view = getLayouInflater().inflate(getHeaderLayoutId(), null);
            headerLayout.addView(view);
        }
        if (getPlaceholderView() != null)
            getPlaceholderView().setPageErrorRetryListener(view -> loadData());

        // The connect listener selects the share-screen button only when the reported state is 2.
        DlnaManager.getInstance().initControlPoint();
        DlnaManager.getInstance().addOnConnectListener(onConnectListener);
        // Measures the ViewPager height after layout. See setChildHeaderHeight.
        setChildHeaderHeight();

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayoutWrapper.getLayoutParams();
        layoutParams.setBehavior(new CustomBehavior());
        appBarLayoutWrapper.setLayoutParams(layoutParams);
        appBarLayoutWrapper.setAppBarStateChangeListener(new AppBarLayoutWrapper.AppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                super.onOffsetChanged(appBarLayout, verticalOffset);
                if (isFinishing()) {
                    return;
                }
                // Fades the large header out and the compact top bar in as the app bar collapses.
                // For example, with a totalScrollRange of 300 and a verticalOffset of -150, both
                // alpha values are 0.5. At -300, the header alpha is 0 and the top bar alpha is 1.
                final int totalScrollRange = appBarLayout.getTotalScrollRange();
                float alpha = 1;
                float alpha1 = 0;
                if (verticalOffset != 0) {
                    alpha = ((float) (verticalOffset + totalScrollRange)) / ((float) totalScrollRange);
                    alpha1 = 1 - alpha;
                }
                frameLayout.setAlpha(alpha);
                rlScrollTopLayout.setAlpha(alpha1);
                // Grows the ViewPager by the collapsed amount so it keeps filling the screen. For
                // example, with viewPagerHeight 1000 and offset -120, the height becomes 1120.
                // Once the app bar is fully collapsed, the height is viewPagerHeight plus the
                // whole range. At offset 0, it returns to viewPagerHeight.
                if (verticalOffset == 0 && newHeight != oldHeight) {
                    newHeight = viewPagerHeight;
                    setDetailLayoutHeight(viewPagerHeight);
                    oldHeight = newHeight;
                } else if ((Math.abs(verticalOffset)) >= totalScrollRange) {
                    newHeight = viewPagerHeight + totalScrollRange;
                    if (newHeight != oldHeight) {
                        setDetailLayoutHeight(newHeight);
                        oldHeight = newHeight;
                    }
                } else {
                    newHeight = viewPagerHeight - verticalOffset;
                    if (Math.abs(newHeight - oldHeight) > 0) {
                        setDetailLayoutHeight(newHeight);
                        oldHeight = newHeight;
                    }
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // When the app bar collapses or goes idle, the title is refreshed and any pending
                // swipe from dispatchTouchEvent is applied. A value of 1 moves one tab left and 2
                // moves one tab right, and both stay within the tab range.
                if (state == State.EXPANDED) {
                    expanded = true;
                } else if (state == State.COLLAPSED || state == State.IDLE) {
                    expanded = false;
                    updateTitleValue();
                    runOnUiThread(() -> {
                        if (moveToLeft == 1) {
                            if (mPosition > 0)
                                mPosition--;
                        } else if (moveToLeft == 2) {
                            if (titles != null && mPosition < titles.size() - 1)
                                mPosition++;
                        }
                        // setCurrentTab is wrapped because the tabs may not be built yet when this
                        // fires, and an exception here is only logged.
                        try {
                            tabLayout.setCurrentTab(mPosition);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            }
        });
        // The header stays fixed until loadDataFinish calls setAppBarLayoutScrollEnable.
        setAppBarLayoutScrollDisable();


        // Publishes the current match id on the shared basketball manager singleton.
        BasketballDataManager.getInstance().detailMatchIdForBasketBall = getMatchId();
    }

    /**
     * Registers the click handlers and the event bus observers. liveRoomParams is read here, so
     * initVM has to have created it first.
     */
    @Override
    protected void bindEvent() {
        txLeftSupport.setOnClickListener(this);
        txRightSupport.setOnClickListener(this);
        ivBackLayout2.setOnClickListener(this);
        ivCollectLayout2.setOnClickListener(this);
        rlScrollTopLayout.setOnClickListener(this);
        ivCollect.setOnClickListener(this);
        ivReport1.setOnClickListener(this);
        // Keeps the related match list JSON locally and in TempDataHolder. The top bar stays
        // clickable, and the league name shows the u_m icon, only when the list is non-empty and
        // not "[]".
        matchDetailVM.relateLiveData.observe(this, result -> {
            if (result.isSuccess()) {
                jsonMatchListString = result.getData();
                TempDataHolder.setPendingData(jsonMatchListString);
                if (!TextUtils.isEmpty(jsonMatchListString) && !"[]".equals(jsonMatchListString)) {
                    rlScrollTopLayout.setEnabled(true);
                    tvMatchLeagueName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.u_m, 0);
                } else {
                    tvMatchLeagueName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    rlScrollTopLayout.setEnabled(false);
                }
            } else {
                ToastUtils.show(result.getMsg());
            }
        });
        // The key includes liveUUID, which initVM sets to this activity's hashCode, so only this
        // instance reacts. Setting isKickout also stops the float window from being offered in
        // onPause.
        LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + liveRoomParams.getLiveUUID(), Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean kicked) {
                showToastMsgShort("您已被踢出房间");
                isKickout = true;
                finish();
            }
        });
        // Mirrors the cast connection state onto the share-screen button, if the player's title
        // view exists.
        LiveEventBus.get("key_cast_connect_state", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean connected) {
                if (titleView != null && titleView.getShareSreenView() != null) {
                    titleView.getShareSreenView().setSelected(connected);
                }
            }
        });
        // Finds the tab whose title equals StringChartEncrypt.pt and shows or hides its dot. If no
        // tab has that title (-1), nothing changes. ptResultStatus in observeEvent posts the
        // inverted value.
        LiveEventBus.get("KEY_MATCH_AI_STATUS", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showDot) {
                int index = titles.indexOf(StringChartEncrypt.pt);
                if (index != -1) {
                    if (showDot) {
                        tabLayout.showDot(index);
                        tabLayout.setMsgMargin(index, 10f, 0f);
                    } else {
                        tabLayout.hideMsg(index);
                    }
                }
            }
        });
    }

    /**
     * Posted to the UI thread because the app bar callback may run during layout. The new height
     * is applied only when the ViewPager sits in a LinearLayout; otherwise the call does nothing.
     */
    private void setDetailLayoutHeight(int h) {
        runOnUiThread(() -> {
            if (viewPager.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                layoutParams1.height = h;
                viewPager.setLayoutParams(layoutParams1);
            }
        });
    }

    /**
     * Posted so the heights are read after the first layout. The ViewPager gets whatever content
     * height is left after the header frame (counted only when a header exists) and the tab bar.
     * For example, 2000 - 600 - 120 gives 1280.
     */
    private void setChildHeaderHeight() {
        tabLayout.post(() -> {
            int tabLayoutHeight = tabLayout.getHeight();
            int headViewHeight = 0;
            if (getHeaderLayoutId() > 0)
                headViewHeight = frameLayout.getHeight();
            int totalHeightGap = findViewById(android.R.id.content).getHeight();
            int viewPagerH = totalHeightGap - headViewHeight - tabLayoutHeight;
            viewPagerHeight = viewPagerH;
            oldHeight = viewPagerHeight;
            newHeight = viewPagerHeight;
            setDetailLayoutHeight(viewPagerHeight);
        });
    }

    /**
     * Must run before bindEvent, which attaches click listeners to these views. The league name
     * icon starts empty until the related match list arrives.
     */
    protected void initVoteView() {
        txLeftSupport = getView(R.id.tx_left_support);
        txRightSupport = getView(R.id.tx_right_support);
        progressBarSupport = getView(R.id.progress_bar_support);
        tvMatchLeagueName = getView(R.id.tvMatchLeagueName);
        tvMatchLeagueName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        voteView = getView(R.id.voteView);
    }

    protected abstract void initTabPages();

    /**
     * With a positive preloader_id, the data preloaded for that id is used directly. If the
     * preloader result is missing or failed, the code falls back to a network load through
     * MatchDetailVM. Without an id, it goes straight to the network load.
     */
    protected void loadData() {
        int preloaderId = getIntent().getIntExtra("preloader_id", 0);
        if (preloaderId > 0) {
            Preloader.listenData(preloaderId, new DataListener<PreloaderResult<MatchItemBean>>() {
                @Override
                public void onDataArrived(@Nullable PreloaderResult<MatchItemBean> result) {
                    if (result != null && result.isSuccess()) {
                        matchItemBean = result.getData();
                        loadDataFinish();
                    } else {
                        matchDetailVM.loadMatchInfo(matchId);
                    }
                }
            });
        } else
            matchDetailVM.loadMatchInfo(matchId);
    }

    /**
     * matchItemBean is dereferenced right away, so this is only reached after a bean has been
     * stored, either by the preloader or by onMatchItemAndTipComplete. It may run again on a
     * reload, so every listener it adds is replaced rather than stacked.
     */
    protected void loadDataFinish() {
        // Only sport types 1 and 2 ask for the status that drives the tab dot.
        if (getSportType() == 1 || getSportType() == 2) {
            commonMatchVM.getOpenAiPtStatus(String.valueOf(matchId));

        }
        // Clears any pending swipe so the rebuilt tabs do not shift when the app bar next changes
        // state.
        moveToLeft = 0;
        if (matchItemBean.isTest())
            GrayImHelper.getInstance().register(String.valueOf(getMatchId()), matchItemBean.getShowImType());
        initTabPages();
        tabLayout.setSnapOnTabClick(true);
        viewPager.setAdapter(viewPagerAdapter);
        // Keeps every page alive. For example, 5 tabs give a limit of 4. ViewPager raises values
        // below 1 to its default of 1.
        viewPager.setOffscreenPageLimit(viewPagerAdapter.getCount() - 1);
        viewPagerAdapter.setTitleArr(titles);

        // Removes the previous listener so a reload does not attach a second one.
        if (pageChangeListener != null)
            viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                sendClickEvent(position);
                // Runs the click event before the bounds check. The animation container is visible
                // only on the tab with the chat title, and a chat fragment enters its room when
                // its page is selected.
                if (position >= viewPagerAdapter.getCount()) return;
                if (titles != null && position < titles.size())
                    findView(R.id.fl_match_live_animation).setVisibility(titles.get(position).equals("聊球") ? View.VISIBLE : View.GONE);
                Fragment fragment = viewPagerAdapter.getItem(position);
                if (fragment instanceof MatchLiveChatFragment) {
                    ((MatchLiveChatFragment) fragment).enterChatRoom();
                }
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);

        // The tab callback only records the position and vibrates. The page switch itself comes
        // from setViewPager.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mPosition = position;
                VibratorManager.INSTANCE.vibrate();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        tabLayout.setViewPager(viewPager, titles);
        // From here on, matchId follows the loaded bean rather than the intent.
        if (matchItemBean != null)
            matchId = matchItemBean.getMatchId();
        setAppBarLayoutScrollEnable();
        // Each team name gets half of the screen width left after 120dp. For example, a 1080 px
        // screen at density 3 gives (1080 - 360) / 2 = 360 px.
        int widths = (com.garneto.app1.common.utils.ScreenUtils.getScreenWidth(this) - DensityUtil.dp2px(120f)) / 2;
        RelativeLayout.LayoutParams paramsTitle2Host = (RelativeLayout.LayoutParams) tvTitle2Host.getLayoutParams();
        paramsTitle2Host.width = widths;
        RelativeLayout.LayoutParams paramsTitle2Guest = (RelativeLayout.LayoutParams) tvTitle2Guest.getLayoutParams();
        paramsTitle2Guest.width = widths;

        updateTitleValue();
        hidePageLoading();
        joinChatRoom();
        // A remembered tab is restored only when it is above 0 and still in range. Otherwise the
        // tab named by the intent's tabName extra is used, or tab 0.
        runOnUiThread(() -> {
            if (mPosition < titles.size() && mPosition > 0)
                tabLayout.setCurrentTab(mPosition);
            else
                tabLayout.setCurrentTab(getDefaultPage());

        });
        // Delayed 100 ms, and only while the web view exists but is hidden. The URL gets a fresh
        // cache-busting parameter from getAnimUrl.
        mHandler.postDelayed(() -> {
            if (matchItemBean != null && matchItemBean.getAnimUrl() != null && !matchItemBean.getAnimUrl().isEmpty()) {
                if (getMatchWebView() != null && getMatchWebView().getVisibility() != View.VISIBLE) {
                    getMatchWebView().preload(getAnimUrl(matchItemBean.getAnimUrl()), getSportType(), false);
                }
            }
        }, 100);
        // A plain string concatenation of anchor id and room record id. The float window manager
        // uses it as the window key.
        vid = liveRoomParams.getAnchorId() + liveRoomParams.getRoomRecordId();
    }

    /**
     * Returns the index of the tab named by the intent's tabName extra, or 0 when that extra is
     * empty or matches no title.
     */
    protected int getDefaultPage() {
        String str = getIntent().getStringExtra("tabName");
        if (!TextUtils.isEmpty(str) && titles.contains(str))
            return titles.indexOf(str);
        return 0;
    }

    /**
     * Scroll flags of 0 pin the collapsing toolbar, so the header can neither collapse nor snap.
     */
    protected void setAppBarLayoutScrollDisable() {
        AppBarLayout.LayoutParams param = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        param.setScrollFlags(0);
        collapsingToolbarLayout.setLayoutParams(param);
    }

    /**
     * Scroll, exit-until-collapsed and snap together let the header collapse fully, and it snaps
     * to either end when released partway.
     */
    protected void setAppBarLayoutScrollEnable() {
        AppBarLayout.LayoutParams param = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        param.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        collapsingToolbarLayout.setLayoutParams(param);
    }

    protected DKVideoView getDKPlayer() {
        return dkVideoView;
    }

    protected MatchWebView getMatchWebView() {
        return matchWebView;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }


    /**
     * Subclasses must call super, because this method sizes the top views, registers the shared
     * observers, applies status bar heights and starts the first load.
     */
    @CallSuper
    @Override
    protected void initData() {
        mathTopViewHeight();
        addLiveEventBusObserve();
        setNotchScreen();
        loadData();
        // The report provider is looked up through the router path and attached only when one is
        // registered. showBubble and onDestroy check it for null.
        reportProvider = (IReportProvider) ARouter.getInstance().build("/INFORMATION/ireport_provider").navigation();
        if (reportProvider != null) {
            reportProvider.attach(this);
        }
        // The survey result arrives in matchSurveyLiveData in observeEvent and fills the vote bar.
        commonMatchVM.getMatchSurvey(String.valueOf(matchId));


    }


    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).navigationBarColor(getNavigationBarColor()).init();
    }


    /**
     * Creates the view models and the room parameters. anchorId takes matchId as it stands when
     * this runs, and liveUUID is this activity's hashCode, which keys the kick-out event in
     * bindEvent.
     */
    @Override
    protected void initVM() {
        super.initVM();
        matchDetailVM = getViewModel(MatchDetailVM.class);
        followedVM = getViewModel(FollowedVM.class);
        followedVM.setOwner(this);

        commonMatchVM = getViewModel(CommonMatchVM.class);

        liveRoomParams = new LiveRoomParams();
        liveRoomParams.setAnchorId(matchId + "");
        liveRoomParams.setLiveUUID(hashCode());
        int randomId = matchDetailVM.getRandomId();
        liveRoomParams.setRandomUserId(randomId);
        liveRoomParams.setScreenWidth(ScreenUtils.getScreenWidth(this));
        commonApi = new CommonApi();
    }

    /**
     * Sends the selected tab's title, together with matchId and sport type, as a detail click
     * event.
     */
    private void sendClickEvent(int postion) {
        if (titles.size() < postion) return;
        String label = titles.get(postion);
        MatchDetailUtils.sendDetailClickEvent(mContext, label, matchId, getSportType());
    }

    /**
     * Never returns null. When the intent has no params, an empty MatchLiveParams is used.
     */
    private MatchLiveParams getIntentParams(Intent intent) {
        MatchLiveParams p = ParamsUtil.getParams(intent, MatchLiveParams.class);
        if (p == null)
            p = new MatchLiveParams();
        return p;
    }

    /**
     * Intent launch parameters. handlerSuccessEnd consumes them once, 500 ms after resume, and
     * then clears them. initDKPlayer uses them to replace the URL and headers for a play type 1
     * relaunch.
     */
    protected MatchLiveParams params;

    /**
     * Casting state 2 selects the share-screen button, and any other state deselects it.
     */
    private DlnaManager.OnConnectListener onConnectListener = new DlnaManager.OnConnectListener() {
        @Override
        public void onConnect(Device device, int state) {
            if (titleView != null && titleView.getShareSreenView() != null) {
                titleView.getShareSreenView().setSelected(state == 2);
            }
        }
    };


    /**
     * Does nothing without a collect view. Otherwise it stores the status and selects the view
     * only for status 1.
     */
    protected void setFollowed(int status) {
        if (getCollect2View() == null) return;
        focus = status;

        getCollect2View().setSelected(status == 1);
        if (matchItemBean == null || matchItemBean.getMatchStatus() < 3) {
            if (matchItemBean == null) {
                return;
            }
            if ((getMatchWebView() != null && getMatchWebView().getVisibility() == View.VISIBLE) || (getMatchWebView() != null) && getDKPlayer().getVisibility() == View.VISIBLE) {
                return;
            }
            if (getDKPlayer() != null && getDKPlayer().isPlaying()) {
            }
        }
    }

    protected ImageView getCollect2View() {
        return ivCollect;
    }

    private boolean isSdVideo() {
        return mVideoLine == 0 || mVideoLine == 2;
    }

    /**
     * Click dispatcher. Handles back, the menu bubble, follow, the float entry toggle, the related
     * match header and the two vote buttons.
     */
    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.ivBackLayout2) {
            // Calls the parent's back handling directly, which skips this class's 600 ms guard,
            // full-screen exit and float permission prompt.
            super.onBackPressed();
        } else if (v.getId() == R.id.ivCollectLayout2) {
            showBubble(v);
        } else if (v.getId() == R.id.ivCollect) {
            if (matchItemBean == null) return;
            onCollectMatch();
        } else if (v.getId() == R.id.iv_report_icon_top_1) {
            // Toggles this match's float entry. An existing entry is removed. A new entry needs
            // overlay permission and fewer than 5 stored entries. After saving, the activity
            // finishes.
            if (!SuspensionWindow.checkPermissionOrTip(this)) return;
            if (matchItemBean == null) return;
            if (SuspensionManager.getInstance().hasData(String.valueOf(matchItemBean.matchId))) {// 重复数据，可直接取消监听
                SuspensionManager.getInstance().removeData(String.valueOf(matchItemBean.matchId));
                ivReport1.setImageResource(R.drawable.n_zf);
                return;
            }
            // Caps the float entries at 5. Confirming the dialog opens the detail list of existing
            // entries instead of adding a new one.
            if (SuspensionManager.getInstance().getCount() >= 5) {
                CommonTipSingleDialog dialog = new CommonTipSingleDialog(this, "浮窗已满，清理后继续新增");
                dialog.setOnCloseListener(new CommonTipSingleDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {//打开全部浮窗
                        SuspensionWindow.getInstance().openDetail();
                    }
                });
                dialog.show();
                return;
            }
            String logoUrl = matchItemBean.getHostTeamLogo();
            int type = getSuspensionType();
            String desTitle = matchItemBean.getHostTeamFullName() + " VS " + matchItemBean.getGuestTeamFullName();
            // The timestamp records when the entry was added. getSuspensionType supplies the sport
            // type code from the concrete subclass.
            SuspensionData suspensionData = new SuspensionData(String.valueOf(matchItemBean.matchId), logoUrl, desTitle, type, System.currentTimeMillis());
            SuspensionManager.getInstance().saveData(suspensionData);
            ivReport1.setImageResource(R.drawable.n_zo);
            finish();//关闭一个Activity
        } else if (v.getId() == R.id.rl_scroll_top_layout) {
            // While the header is expanded, opens the related match dialog with the league info
            // stored by the getData observer. While it is collapsed, the same tap expands the
            // header.
            if (expanded) {
                if (TextUtils.isEmpty(jsonMatchListString) && !"[]".equals(jsonMatchListString)) {
                    return;
                }
                tvMatchLeagueName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.u_e, 0);
                Intent intent = new Intent(this, MatchRelateActivityDialog.class);
                intent.putExtra("leagueId", leagueId);
                intent.putExtra("leagueLogo", leagueLogo);
                intent.putExtra("leagueName", leagueName);
                intent.putExtra("seasonId", seasonId);
                intent.putExtra("sportType", getSportType());
                startActivity(intent);
            } else {
                unlockAppBarOpen();
            }
        } else if (v.getId() == R.id.tx_left_support) {
            // Voting needs a login, a match status of 1 and no earlier vote. Code 1 votes for the
            // host and 2 for the guest. A success reloads the survey in voteLiveData.
            if (LoginManager.isLogin()) {
                if (matchItemBean != null && matchItemBean.getMatchStatus() != 1) {
                    showMatchToast(matchItemBean.getMatchStatus());
                    return;
                }

                if (isVoted()) {
                    ToastUtils.show("你已经投过票啦");
                    return;
                }
                showDialogLoading("主队投票中...");
                commonMatchVM.vote(String.valueOf(matchId), 1);
            } else {
                NavigationUtils.navigateToLogin(this);
            }
        } else if (v.getId() == R.id.tx_right_support) {
            if (LoginManager.isLogin()) {
                if (matchItemBean != null && matchItemBean.getMatchStatus() != 1) {
                    showMatchToast(matchItemBean.getMatchStatus());
                    return;
                }
                if (isVoted()) {
                    ToastUtils.show("你已经投过票啦");
                    return;
                }
                showDialogLoading("客队投票中...");
                commonMatchVM.vote(String.valueOf(matchId), 2);
            } else {
                NavigationUtils.navigateToLogin(this);
            }
        }

    }

    /**
     * Statuses 2, 3 and 4 each get their own toast. Any other status shows nothing.
     */
    private void showMatchToast(int matchStatus) {
        if (matchStatus == 2) {
            ToastUtils.show("比赛已经开始啦");
        } else if (matchStatus == 3) {
            ToastUtils.show("比赛已经结束啦");
        } else if (matchStatus == 4) {
            ToastUtils.show("比赛已经取消啦");
        }
    }

    /**
     * Stops any match float window first, because the animation is about to load in this screen.
     * The first item loads the flat animation URL and the second loads the oblique one with the
     * flag set to true. animIndex marks the current choice.
     */
    protected void showAnimDialog() {
        if (PIPManagerMatch.getInstance().isShowing()) {
            PIPManagerMatch.getInstance().stopFloatWindow();
        }
        VideoDialog dialog = new VideoDialog(this);
        dialog.setDialogTitle("请选择动画直播间");
        dialog.setSelectedIndex(animIndex);
        dialog.setFirstItem("平面视角", () -> {
            animIndex = 0;
            startAnimLive(matchItemBean.getAnimUrl(), false);
            dialog.dismiss();
        });
        dialog.setSecondItem("看台视角", () -> {
            animIndex = 1;
            startAnimLive(matchItemBean.getObliqueAnimUrl(), true);
            dialog.dismiss();
        });
        dialog.setCancelItem(AppUtils.getString2(R.string.e_1), new VideoDialog.onOnclickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Only 1 maps to c_e. Every other value, including 2, maps to c_n.
     */
    public String getSignalName(int signalType) {
        if (signalType == 0) {
            return getString(R.string.c_n);
        } else if (signalType == 1) {
            return getString(R.string.c_e);
        }
        return getString(R.string.c_n);
    }

    protected void videoChange(boolean isCheck) {
        if (isCheck) {
            mVideoLine = mVideoLine == 0 ? 1 : 0;
        } else {
            mVideoLine = 0;
        }
        if (matchItemBean != null && matchItemBean.getVideoSources() > 1) {
            if (mVideoLine == 1) {
                if (!TextUtils.isEmpty(mVidM3u8Url)) {
                    startVideoLive();
                } else {
                    if (matchItemBean != null) {
                        matchDetailVM.getVideoPlayUrl(matchItemBean.getVid(), matchItemBean.getM3u8Uri());
                    }
                }
            } else {
                startVideoLive();
            }
        }

        if (liveControlView != null) {
            if (matchItemBean != null && matchItemBean.getVideoSources() > 1) {
                liveControlView.setDefinitionTxt(getSignalName(mVideoLine));
            }
        }
    }


    /**
     * A float window is offered only while live video plays, and never for an instance that is
     * replacing itself or was kicked out, or when float windows are disabled.
     */
    protected boolean enableFloatWindow() {
        return isPlaying() && !isCloneSelf && !isKickout && FloatWindowManagerMatch.getInstance().isFloatWindowEnabled(getBaseContext());
    }

    /**
     * A value of -1 means no choice has been made yet, so the dialogs start with nothing selected.
     */
    private int videoIndex = -1;
    private int animIndex = -1;

    protected void showVideoDialog() {
        VideoDialog dialog = new VideoDialog(this);
        dialog.setDialogTitle(getString(R.string.s_n));
        dialog.setSelectedIndex(videoIndex);
        dialog.setFirstItem(getString(R.string.c_e), () -> {
            videoIndex = 0;
            mVideoLine = 1;
            if (!TextUtils.isEmpty(mVidM3u8Url)) {
                startVideoLive();
            } else {
                if (matchItemBean != null) {
                    matchDetailVM.getVideoPlayUrl(matchItemBean.getVid(), matchItemBean.getM3u8Uri());
                }
            }
            dialog.dismiss();
        });
        dialog.setSecondItem(getString(R.string.c_n), () -> {
            videoIndex = 1;
            mVideoLine = 0;
            startVideoLive();
            dialog.dismiss();
        });
        dialog.setCancelItem(AppUtils.getString2(R.string.e_1), new VideoDialog.onOnclickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Called when the score refresh event arrives. Empty here, so subclasses fill it.
     */
    protected void manualUpdateMatchState() {
    }

    /**
     * The first userPresent only sets the state to 2. A reload happens only when a second
     * userPresent arrives without a screen off or on callback in between, since those reset the
     * state to 0 or 1.
     */
    @Override
    public void userPresent() {
        super.userPresent();
        if (isScreenOnLoad == 2) {
            loadData();
        }
        isScreenOnLoad = 2;
    }

    @Override
    public void onScreenOff() {
        super.onScreenOff();
        isScreenOnLoad = 0;
    }

    @Override
    public void onScreenOn() {
        super.onScreenOn();
        isScreenOnLoad = 1;
    }

    /**
     * 关注或取消关注
     **/
    protected void onCollectMatch() {
        // Without a logged-in user, opens login with request code 3003 when the match is not
        // followed and 3004 when it is. Otherwise follows with sport and league id, or unfollows
        // with sport id. The results arrive in collectChange.
        if (matchItemBean == null) return;
        if (LoginManager.getUserInfo() == null) {
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(this, focus == 0 ? 3003 : 3004);
            return;
        }
        if (focus == 0) {
            followedVM.addFollowed4User(getMatchId(), matchItemBean.getSportId(), matchItemBean.leagueId);
        } else {
            followedVM.cancelFollowed4User(getMatchId(), matchItemBean.getSportId());
        }
    }

    /**
     * Only stores the bean and refreshes the status label. The tabs are built later, when
     * reqAllComplete fires onMatchItemAndTipComplete.
     */
    public void onMatchItemSuccess(MatchItemBean matchItem) {
        matchItemBean = matchItem;
        setStatusValue();
    }


    public void onMatchItemError(String msg) {
        showMatchInfoFail(-1, msg);
    }

    public void onMatchTipSuccess(Integer matchTip) {
        this.matchTip = matchTip;
    }

    /**
     * A failed bean load leaves matchItemBean unchanged, so on a first load nothing is built and
     * the error page from onMatchItemError stays.
     */
    public void onMatchItemAndTipComplete() {
        if (matchItemBean != null) {
            loadDataFinish();
        }
    }

    /**
     * The message is shown only for codes 200 and 100200. Other codes show an empty error.
     * onMatchItemError always passes -1.
     */
    protected void showMatchInfoFail(int cod, String msg) {
        if (cod == 200 || cod == 100200) {
            showPageError(msg);
        } else {
            showPageError("");
        }
    }

    /**
     * Uses the overridable getters, so the subclass decides the text. The clock tag is shown and
     * animated only when isShowTimeTag returns true.
     */
    protected void updateTitleValue() {
        tvTitle2Host.setText(getLeftTeamName());
        tvTitle2Guest.setText(getRightTeamName());
        tvHeaderHostScore.setText(getHostScore());
        tvHeaderGuestScore.setText(getGuestScore());
        setStatusValue();
        tvHeaderStatusTag.setVisibility(isShowTimeTag() ? View.VISIBLE : View.GONE);
        tvHeaderStatusTag.show(isShowTimeTag());
    }

    /**
     * Does nothing while either the player or the animation is on screen.
     */
    protected void updateMatchDataCallback() {
        if (getDKPlayer() == null) {
            return;
        }
        if (getDKPlayer() != null && getDKPlayer().getVisibility() == View.VISIBLE) {
            return;
        }
        if (getMatchWebView() != null && getMatchWebView().getVisibility() == View.VISIBLE) {
            return;
        }
        showCollectView();
    }

    /**
     * 关注成功回调
     */
    public void collectChange(int code, boolean followed) {
        // Only code 200 changes anything. The failure observers pass their own code, so a failed
        // request leaves focus and the icon as they were. matchItemBean must be set when code 200
        // arrives.
        if (code == 200) {
            if (followed) {
                focus = 1;
                ToastUtils.show("关注成功");
            } else {
                focus = 0;
                ToastUtils.show("取消关注");
            }
            // The collect event reaches other screens only when this screen has a collect view.
            matchItemBean.setFocus(focus);
            if (getCollect2View() != null) {
                getCollect2View().setSelected(followed);
                // 发送赛事关注状态更新
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(matchId, matchItemBean.getFocus(), matchItemBean.sportId));
            }
        }
    }

    /**
     * Any fragment already under the tag is removed in its own transaction before the new one is
     * added, so repeated resumes keep a single instance. Both commits allow state loss, so the
     * call still works after state is saved, and failures are only logged.
     */
    private void addFragment(Fragment fragment, int layoutId, String tag) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            Fragment fmAdd = fm.findFragmentByTag(tag);
            FragmentTransaction ft = fm.beginTransaction();
            if (fmAdd != null) {
                fm.beginTransaction().remove(fmAdd).commitAllowingStateLoss();
            }
            ft.add(layoutId, fragment, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * onBackPressed ignores back presses within 600 ms of this time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        onStartTime = System.currentTimeMillis();
    }

    /**
     * Set once an animation starts. It lets onPause move the animation web view into a float
     * window and lets exitPlayerModel leave through back handling.
     */
    private boolean animIsCanFloat = false;

    /**
     * Full screen is left before deciding, and the player keeps running only when it can float. In
     * that case, the float controller gets match info, play type 1, the URL and the headers so the
     * float window can reopen this match.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (getDKPlayer() != null) {
            if (ViewUtils.INSTANCE.isVisible(getDKPlayer())) {
                if (getDKPlayer().isFullScreen()) {
                    if (controller != null) {
                        controller.toggleFullScreen(this);
                    }
                }
                if (!enableFloatWindow() || getDKPlayer().isFullScreen()) {
                    getDKPlayer().pause();
                }
            }
            // A new controller replaces the screen's controller here. onResume clears it and
            // resumes the player in place.
            if (enableFloatWindow() && getDKPlayer() != null && !getDKPlayer().isFullScreen()) {
                BaseVideoController controller = new LivePIPController(AppUtils.getApp());
                controller.disableOrientation();
                LivePIPViewMatch pipView = new LivePIPViewMatch(AppUtils.getApp());
                pipView.setMatchInfo(getMatchId(), getSportType());
                pipView.setPlayType(1);
                pipView.setMap(map);
                pipView.setPlayUrl(playUrl);
                controller.addControlComponent(pipView);
                getDKPlayer().setVideoController(controller);
                PIPManagerMatch.getInstance().startVideoFloatWindow(vid, getDKPlayer());
                isShowPIP = true;
                ivBackLayout2.setVisibility(View.GONE);
            }
        } else if (getMatchWebView() != null && animIsCanFloat && FloatWindowManagerMatch.getInstance().isFloatWindowEnabled(getBaseContext())) {
            // This branch runs only when no player exists. The animation then floats through
            // showMatchAnimation.
            getMatchWebView().setVisibility(View.VISIBLE);
            showMatchAnimation();
        }
        // Tells onResume that it has to take the playback back from the float window and restore
        // player mode.
        mPause = true;
    }

    /**
     * The header shows the full status text. The small status label keeps that text except for
     * statuses 1, 3 and 4, which get short fixed labels.
     */
    void setStatusValue() {
        if (matchItemBean != null) {
            setStatusValue(matchItemBean.getMatchStatusDesc());
            setText(tvHeaderStatus, matchItemBean.getMatchStatusDesc());
            if (matchItemBean.matchStatus == 1) {
                setStatusValue("未");
            } else if (matchItemBean.matchStatus == 3) {
                setStatusValue("完");
            } else if (matchItemBean.matchStatus == 4) {
                setStatusValue("取消");
            }
        }
    }

    void setStatusValue(String status) {
        setText((TextView) findView(R.id.matchStatusTv), status);
    }

    /**
     * Runs only once until it is reset. Hides the VS mark and the score and shows the countdown.
     * The handler updates the clock on message 1 and restores the score views on message 2.
     */
    public void showCountDown(long matchTime) {
        if (isStartCountDown) {
            return;
        }
        isStartCountDown = true;
        getView(R.id.vsMatch).setVisibility(View.INVISIBLE);
        getView(R.id.coutDownLayout).setVisibility(View.VISIBLE);
        getView(R.id.coutDownLayout).setVisibility(View.VISIBLE);
        if (getView(R.id.tvMatchScoreLayout) != null) {
            getView(R.id.tvMatchScoreLayout).setVisibility(View.INVISIBLE);
        }
        mMatchTime = matchTime;
        handler = new LifecycleHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // Messages can arrive after the activity closes, so late ticks are dropped.
                if (isFinishing() || isDestroyed()) return;
                // If the clock view is gone, the polling stops and the flag resets, so a later
                // call can start again.
                if (getView(R.id.txtTime) == null) {
                    cancelPollTimeCall();
                    isStartCountDown = false;
                    return;
                }
                if (msg.what == 1) {
                    ((TextView) getView(R.id.txtTime)).setText(msg.obj.toString());
                } else if (msg.what == 2) {
                    if (getView(R.id.coutDownLayout) != null) {
                        getView(R.id.coutDownLayout).setVisibility(View.INVISIBLE);
                    }
                    if (getView(R.id.tvMatchScoreLayout) != null) {
                        getView(R.id.tvMatchScoreLayout).setVisibility(View.VISIBLE);
                    }
                    if (getView(R.id.vsMatch) != null) {
                        getView(R.id.vsMatch).setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        PollingTimeHelper.instance.register(oncePollingCall);
    }

    /**
     * Registered with PollingTimeHelper at rate value 1. Each tick posts the remaining time to the
     * handler as formatted text.
     */
    PollingCall oncePollingCall = new PollingCall() {
        @Override
        public int getRateValue() {
            return 1;
        }


        @Override
        public void callBack(long tick) {
            long time = new Date().getTime();
            // Remaining whole seconds, truncated toward zero. For example, 3,725,400 ms gives 3725
            // s, so hour is 1, minutes (3725 - 3600) / 60 = 2 and seconds 5, shown as 01:02:05. A
            // remainder of -500 ms still gives 0, so 00:00:00 shows until a full second has
            // passed. Hours of 100 or more print three digits.
            long t = (mMatchTime - time);
            t = t / 1000;
            if (t >= 0) {
                long hour = t / 3600;
                String strHour = "";
                if (hour < 10) {
                    strHour = "0" + hour;
                } else {
                    strHour = String.valueOf(hour);
                }

                long minutes = (t - hour * 60 * 60) / 60;
                String strMinutes = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
                long seconds = t - hour * 60 * 60 - minutes * 60;
                String strSeconds = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
                handler.sendMessage(handler.obtainMessage(1, strHour + ":" + strMinutes + ":" + strSeconds));
            } else {
                // Once the match time has passed, polling stops, the flag resets and message 2
                // switches the header back to the score.
                cancelPollTimeCall();
                isStartCountDown = false;
                handler.sendMessage(handler.obtainMessage(2, null));
            }
        }
    };

    /**
     * Safe to call when nothing is registered. onDestroy calls it unconditionally.
     */
    protected void cancelPollTimeCall() {
        PollingTimeHelper.instance.unregister(oncePollingCall);
    }

    /**
     * All three status spacers take the status bar height read in initView. Their layout params
     * must be LinearLayout ones.
     */
    protected void setNotchScreen() {
        setStatusViewHeight(statusView);
        setStatusViewHeight(statusView0);
        setStatusViewHeight(statusView2);
    }

    protected void setStatusViewHeight(View view) {
        int statusBarHeight = statusHeight;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.height = statusBarHeight;
        view.setLayoutParams(params);
    }

    /**
     * Subclasses must call super. Player mode darkens the status bar strip, hides the header row
     * and pins the app bar so the player cannot scroll away.
     */
    @CallSuper
    protected void setPlayerModel() {
        statusView.setBackgroundColor(getResources().getColor(R.color.color_ff141B1D));
        setBackBTVisibility(false);
        setAppBarLayoutScrollDisable();
    }

    /**
     * Reverses player mode: shows the vote view, clears the status strip, shows the header and
     * re-enables scrolling. A visible player is hidden, taken out of full screen and released.
     * With only an animation shown, it goes through onBackPressed when the animation may float.
     */
    @CallSuper
    protected void exitPlayerModel(){
        voteView.setVisibility(View.VISIBLE);
        statusView.setBackgroundColor(getResources().getColor(R.color.transparent));
        setStatusView(false);
        setBackBTVisibility(true);
        showCollectView();
        setAppBarLayoutScrollEnable();
        VideoPlayManager.getInstance().setPlayerMode(false);
        if (getDKPlayer() != null) {
            if (getDKPlayer().getVisibility() == View.VISIBLE) {
                getDKPlayer().setVisibility(View.GONE);
                setStatusView(false);
            }
            try {
                if (getDKPlayer().isFullScreen()) {
                    if (controller != null) {
                        controller.toggleFullScreen(this);
                    }

                }
                controller.setEnableOrientation(false);
                getDKPlayer().release();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (getMatchWebView() != null) {
            if (animIsCanFloat) {
                onBackPressed();
            }
        }
    }

    /**
     * Registers the shared observers. Subclasses must call super so the related list, refresh,
     * play URL, vote and chat room results still arrive.
     */
    @CallSuper
    protected void addLiveEventBusObserve() {
        // The related match dialog hands back its list when it closes, and the league name icon
        // returns to u_m.
        LiveEventBus.get("KEY_KEY_MATCH_DIALOG_DISMISS", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String json) {
                jsonMatchListString = json;
                TempDataHolder.setPendingData(jsonMatchListString);
                tvMatchLeagueName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.u_m, 0);
            }
        });
        LiveEventBus.get("KEY_TimeToRefreshScoreData", TimeToRefreshScoreDataEvent.class).observe(this, new Observer<TimeToRefreshScoreDataEvent>() {
            @Override
            public void onChanged(TimeToRefreshScoreDataEvent event) {
                manualUpdateMatchState();
            }
        });
        matchDetailVM.videoUrlData.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String s) {
                setVideoPlayUrlComplete(s);
            }
        });
        // A successful vote reloads the survey, which refreshes the percentages and marks the vote
        // as cast.
        commonMatchVM.voteLiveData.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                hideDialogLoading();
                commonMatchVM.getMatchSurvey(String.valueOf(matchId));
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                showToastMsgShort(msg);
            }

        });
        // After a successful join, the room is reported as joined with its numeric room id.
        // Failures other than code 415 retry the join, up to 3 times in total, counted by count.
        matchDetailVM.mRoomJoinLiveData.observe(this, new LiveDataObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean mBoolean) {
                try {
                    PsUtils.getInstance().notifyDetailRoomJoined(matchDetailVM.getRoomId(matchItemBean).intValue(), matchItemBean.matchId, matchItemBean.sportId, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                try {
                    if (isFinishing()) {
                        return;
                    }
                    if (code == 415) {
                    } else if (count < 3) {
                        count++;
                        joinChatRoom();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * A view can have only one parent, so it is detached from any current parent first; adding it
     * while attached would throw.
     */
    protected void addView(ViewGroup group, View view) {
        if (group == null || view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        group.addView(view);
    }

    /**
     * Only leaves full screen. Playback keeps running.
     */
    private void stopFullScreen() {
        if (getDKPlayer() != null) {
            try {
                if (controller != null && getDKPlayer().isFullScreen()) {
                    controller.toggleFullScreen(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The watermark is loaded from the URL only when it should be shown. In both cases x_w is the
     * placeholder or reset image.
     */
    public void checkWaterMarkView(boolean isShow, String url) {
        if (watermarkView == null) {
            return;
        }
        if (isShow) {
            ImgLoadUtil.loadImageWithPlaceholderResource(getContext(), url, watermarkView.getWatermarkIv(), R.drawable.x_w);
        } else {
            watermarkView.getWatermarkIv().setImageResource(R.drawable.x_w);
        }
    }

    /**
     * VideoPlayManager is refreshed on every resume. Playback is taken back from the float window
     * only after a pause, and the float controllers are detached by setting a null controller.
     */
    @Override
    protected void onResume() {
        super.onResume();
        VideoPlayManager.getInstance().refreshState();
        if(mPause) {
            if (PIPManagerMatch.getInstance().isShowing()) {
                PIPManagerMatch.getInstance().stopFloatWindow();
            }
            // Restarts the animation with the stored URL and perspective flag, because the web
            // view was handed to the float window.
            if (getMatchWebView() != null && ViewUtils.INSTANCE.isVisible(getMatchWebView()) && isAnimShowing) {
                getMatchWebView().setVideoController(null);
                startAnimLive(hadStartAnimUrl, is45);
            }
            if (getDKPlayer() != null && ViewUtils.INSTANCE.isVisible(getDKPlayer()) && isLiving) {
                getDKPlayer().setVideoController(null);
                getDKPlayer().resume();
            }
            // Restores player mode for whatever is on screen and applies any pending launch
            // parameters.
            handlerSuccessEnd();
            mPause = false;
        }
        initSuspensionView();
    }

    protected void handlerSuccessEnd() {
        if (getMatchWebView() != null && getMatchWebView().getVisibility() == View.VISIBLE) {
            if (matchItemBean != null && matchItemBean.isMatchFinished()) {
                if (getDKPlayer() != null && !getDKPlayer().isPlaying()) {
                    exitPlayerModel();
                }
            } else {
                setPlayerModel();
            }
        }
        if (getDKPlayer() != null && getDKPlayer().getVisibility() == View.VISIBLE) {
            if (matchItemBean != null && matchItemBean.isMatchFinished() && !getDKPlayer().isPlaying()) {
                exitPlayerModel();
                getDKPlayer().setVisibility(View.GONE);
                setStatusView(false);
                try {
                    getDKPlayer().release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                setPlayerModel();
                if (mVideoLine == 0) {
                    startVideoLive();
                } else if (!TextUtils.isEmpty(mVidM3u8Url)) {
                    startVideoLive();
                } else if (matchItemBean != null) {
                    matchDetailVM.getVideoPlayUrl(matchItemBean.getVid(), matchItemBean.getM3u8Uri());
                }
            }
        }
        addFragment(PCLiveAnimationFragment.newInstance(liveRoomParams), R.id.fl_match_live_animation, PCLiveAnimationFragment.class.getName());
        // Applied once, 500 ms later, and only when the params name this match: play type 1
        // restarts video with the passed URL and headers, and type 2 restarts the animation.
        // Clearing params afterwards keeps later resumes from replaying them.
        if (params != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (params != null && params.getPlayType() == 1 && params.getMatchId() == getMatchId()) {
                        PIPManagerMatch.getInstance().stopFloatWindow();
                        playVideoLive(params.getPlayUrl(), params.getMap());
                    } else if (params != null && params.getPlayType() == 2 && params.getMatchId() == getMatchId()) {
                        PIPManagerMatch.getInstance().stopFloatWindow();
                        playAnimLive(params.getStartAnimUrl(), params.isIs45());
                    }
                    params = null;
                }
            }, 500);
        }
        initSuspensionView();
    }

    boolean mPause = false;

    /**
     * Instead of reusing this screen, it finishes and relaunches with the new params. For example,
     * created at 10,000 ms and given a new intent at 10,900 ms, the 900 ms gap is under 1300 ms,
     * so the intent is ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MatchLiveParams newParams = getIntentParams(intent);
        long cutime = System.currentTimeMillis();
        if (cutime > lastOnCreateTime && cutime - lastOnCreateTime < 1300L) {
            return;
        }
        lastOnCreateTime = cutime;
        // Marks this instance as being replaced, so enableFloatWindow refuses during the pause
        // that follows.
        isCloneSelf = true;
        finish();
        LiveLauncher.startMatchLive(this, newParams);
    }

    @Override
    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        lastOnCreateTime = System.currentTimeMillis();
        // Returns false after recording the creation time that onNewIntent uses for its debounce.
        return false;
    }

    /**
     * Back presses are ignored within 600 ms of onStart, and the first one in full screen only
     * leaves full screen. Without overlay permission, a one-time prompt is shown and a preference
     * records that it appeared. After that, playback is torn down. In player mode (vote view
     * hidden), the detail view is restored. Otherwise the activity finishes.
     */
    @Override
    public void onBackPressed() {
        long cutime = System.currentTimeMillis();
        if (cutime > onStartTime && cutime - onStartTime < 600L) {
            return;
        }
        if (getDKPlayer() != null && getDKPlayer().isFullScreen()) {
            stopFullScreen();
            return;
        }

        // The preference is written when the prompt is dismissed, so the prompt appears at most
        // once.
        if (!SpUtil.getBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT") && !FloatWindowManager.getInstance().checkFloatPermission(this)) {
            BaseDialogFragment dialog = new PromptDialog()
                    .setTitle("开启悬浮窗权限可使用\n小屏播放功能")
                    .setConfirmText("去设置")
                    .setCancelText("我知道了")
                    .setConfirmClickListener(() -> {
                        FloatWindowManager.getInstance().requestFloatPermission(getContext());
                        setBackBTVisibility(false);
                    });
            dialog.setOnDismissListener(() -> {
                SpUtil.putBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT", true);
                setBackBTVisibility(false);
            });
            dialog.showDialog(getSupportFragmentManager());
            return;
        }
        setBackBTVisibility(true);
        if (getMatchWebView() != null) {
            getMatchWebView().setVisibility(View.GONE);
        }
        if (getDKPlayer() != null) {
            if (getDKPlayer().getVisibility() == View.VISIBLE) {
                getDKPlayer().setVisibility(View.GONE);
                setStatusView(false);
            }
            try {
                if (getDKPlayer().isFullScreen()) {
                    if (controller != null) {
                        controller.toggleFullScreen(this);
                    }

                }
                controller.setEnableOrientation(false);
                getDKPlayer().release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (voteView.getVisibility() == View.VISIBLE) {
                finish();
            } else {
                recoverView();
            }
        } else if (getMatchWebView() != null) {//直接关闭
            getMatchWebView().setVisibility(View.GONE);
            if (voteView.getVisibility() == View.VISIBLE) {
                finish();
            } else {
                recoverView();
            }
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Acts only when the vote view is hidden, which the play and start methods do on entering
     * player mode. It then brings back the detail header, the info container and the live or
     * animation buttons.
     */
    private void recoverView() {
        if (voteView.getVisibility() == View.GONE) {
            voteView.setVisibility(View.VISIBLE);
            statusView.setBackgroundColor(getResources().getColor(R.color.transparent));
            setStatusView(false);
            setBackBTVisibility(true);
            showCollectView();
            setAppBarLayoutScrollEnable();
            VideoPlayManager.getInstance().setPlayerMode(false);
            if (getMatchInfoContainer() != null)
                getMatchInfoContainer().setVisibility(View.VISIBLE);
            if (getLiveOrAnimBtnLayout() != null) {
                getLiveOrAnimBtnLayout().setVisibility(View.VISIBLE);
                isShowLiveOrAnim = true;
            }

        }
    }

    private void setStatusView(boolean isWhite) {
        if (statusView != null) {
            statusView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Returns null here. Subclasses return the view that recoverView shows again, and recoverView
     * checks for null.
     */
    public View getMatchInfoContainer() {
        return null;
    }

    /**
     * Collapses the header without animation. dispatchTouchEvent calls this on an upward swipe so
     * the tabs take the screen.
     */
    public void lockAppBarClosed() {
        appBarLayoutWrapper.setExpanded(false, false);
        appBarLayoutWrapper.setActivated(false);
        expanded = false;
    }

    /**
     * Expands the header without animation. The collapsed top bar calls this when tapped.
     */
    public void unlockAppBarOpen() {
        appBarLayoutWrapper.setExpanded(true, false);
        appBarLayoutWrapper.setActivated(true);
        expanded = true;

    }

    public View getLiveOrAnimBtnLayout() {
        return null;
    }

    /**
     * isLiving and isAnimShowing are mutually exclusive. onResume uses them to decide whether to
     * resume video or restart the animation after a pause.
     */
    protected boolean isLiving = false;
    protected boolean isAnimShowing = false;
    protected boolean isShowLiveOrAnim = false;

    /**
     * Used for relaunches from a float window with the stored URL. An empty URL does nothing. The
     * single web view is reused: it is detached and reset before being added again, so its old
     * content and listeners do not carry over.
     */
    protected void playAnimLive(String animUrl, boolean is) {
        if (TextUtils.isEmpty(animUrl)) {
            return;
        }
        voteView.setVisibility(View.GONE);
        animationContainer.setVisibility(View.VISIBLE);


        if (matchWebView == null) {
            matchWebView = new MatchWebView(this);
        }
        animationContainer.removeView(matchWebView);
        matchWebView.reset();
        matchWebView.showSwitchView(true);
        matchWebView.setSignalName(is ? "看台视角" : "平面视角");
        // The switch opens the perspective dialog only when the bean has both a flat and an
        // oblique animation URL.
        matchWebView.setOnSwitchListener(new MatchWebView.OnSwitchListener() {
            @Override
            public void onSwitch(TextView textView) {
                if (matchItemBean == null) return;
                if (!StringUtils.checkNull(matchItemBean.getAnimUrl()).equals("") && !StringUtils.checkNull(matchItemBean.getObliqueAnimUrl()).equals("")) {
                    showAnimDialog();
                }
            }
        });
        matchWebView.bindActivity(true, this);
        addView(animationContainer, matchWebView);


        if (getMatchWebView() == null)
            return;
        setPlayerModel();
        setBackBTVisibility(false);
        getMatchWebView().setVisibility(View.VISIBLE);
        setStatusView(true);
        // The URL gets a fresh timestamp parameter both here and on each retry, so every load
        // bypasses caches.
        if (!TextUtils.isEmpty(getAnimUrl(animUrl))) {
            animIsCanFloat = true;
            getMatchWebView().setBackListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            getMatchWebView().setPageErrorRetryListener(view -> {
                if (matchWebView != null) {
                    getMatchWebView().loadAnimUrl(getAnimUrl(animUrl), getSportType(), is);
                }
            });
            is45 = is;
            hadStartAnimUrl=animUrl;
            getMatchWebView().loadAnimUrl(getAnimUrl(animUrl), getSportType(), is);
        }
        animIsCanFloat = true;
        isAnimShowing = true;
        isLiving = false;
    }

    /**
     * Adds a _tt timestamp, using ? or & depending on whether the URL already has a query. For
     * example, /anim becomes /anim?_tt=<millis>, and /anim?id=7 becomes /anim?id=7&_tt=<millis>.
     * An empty input returns an empty string. A URL that URI.create cannot parse throws.
     */
    private String getAnimUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (TextUtils.isEmpty(URI.create(url).getQuery())) {
            url += "?_tt="+System.currentTimeMillis();
        } else {
            url += "&_tt="+System.currentTimeMillis();
        }
        return url;
    }


    /**
     * Resets bandwidth reporting and hides the vote view before checking the match, so both happen
     * even when playback does not start. The single player view is created with the application
     * context and reattached each time.
     */
    protected void startVideoLive() {
        initBandwidthReport(false);
        voteView.setVisibility(View.GONE);

        if (matchItemBean == null || !checkLiveStatus(matchItemBean)) {
            return;
        }
        if (rlMatchVoteContainer != null) {
            rlMatchVoteContainer.setVisibility(View.GONE);
        }
        videoContainer.setVisibility(View.VISIBLE);

        if (dkVideoView == null) {
            dkVideoView = new DKVideoView<>(AppContext.getContext());
        }
        videoContainer.removeView(dkVideoView);
        addView(videoContainer, dkVideoView);

        if (getDKPlayer() == null)
            return;

        boolean isCheckUrlInvalid = false;
        if (mVideoLine == 0) {
            try {
                isCheckUrlInvalid = matchItemBean.isHasVideoLiveUrl();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mVideoLine == 1) {
            isCheckUrlInvalid = matchItemBean.isHasVideoVidUrl();
        }
        if (isCheckUrlInvalid) {
            isPlayer = true;
            setPlayerModel();
            setVisibility(getDKPlayer(), true);
            setBackBTVisibility(false);
            initDKPlayer();
            isLiving = true;
            isAnimShowing = false;
        } else {
            showToastMsgShort(getString(R.string.s_z));
        }
    }

    /**
     * True only when matchTip is 1.
     */
    protected boolean hasMatchTip() {
        return 1 == matchTip;
    }


    /**
     * Used for relaunches from a float window. The URL and headers are stored first, because
     * initDKPlayer replaces its own choice with them when params request play type 1. The bean's
     * URL availability check is skipped.
     */
    protected void playVideoLive(String playUrl, Map<String, String> map) {
        this.playUrl = playUrl;
        this.map = map;
        voteView.setVisibility(View.GONE);

        if (matchItemBean == null || !checkLiveStatus(matchItemBean)) {
            return;
        }

        if (rlMatchVoteContainer != null) {
            rlMatchVoteContainer.setVisibility(View.GONE);
        }

        videoContainer.setVisibility(View.VISIBLE);

        if (dkVideoView == null) {
            dkVideoView = new DKVideoView<>(AppContext.getContext());

        }
        videoContainer.removeView(dkVideoView);
        addView(videoContainer, dkVideoView);

        if (getDKPlayer() == null)
            return;

        isPlayer = true;
        setPlayerModel();
        setVisibility(getDKPlayer(), true);
        setBackBTVisibility(false);
        initDKPlayer();
        isLiving = true;
        isAnimShowing = false;

    }

    /**
     * Shows or hides the header row that contains the back button. It does nothing when the layout
     * lacks that row.
     */
    private void setBackBTVisibility(boolean visibility) {
        if (findViewById(R.id.ll_match_header_layout) != null) {
            findViewById(R.id.ll_match_header_layout).setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The controller and its components are built once, on the first call. Every call then
     * refreshes the definition label, picks the URL for the current line, releases the player when
     * the URL changes, chooses the decoder factory, sets the Referer header and starts playback.
     */
    protected void initDKPlayer() {
        if (getDKPlayer() != null) {
            if (controller == null) {
                controller = new StandardVideoController(this);
                controller.setEnableOrientation(true);
                controller.setAdaptCutout(true);
                controller.setCanChangePosition(false);
                MatchPrepareView matchPrepareView = new MatchPrepareView(this);
                MatchErrorView matchErrorView = new MatchErrorView(this);
                liveControlView = new MatchLiveControlView(this);
                titleView = new MatchTitleView(this);
                titleView.setOnBackListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
                CompleteView completeView = new CompleteView(this);
                MatchGestureView matchGestureView = new MatchGestureView(this);
                watermarkView = new MatchWatermarkView(this);
                // The watermark follows WaterMarkMatchManager. onDestroy removes this listener.
                WaterMarkMatchManager.INSTANCE.addListener(new WaterMarkMatchManager.StatusChance() {
                    @Override
                    public void call(boolean isShow, @Nullable String url) {
                        checkWaterMarkView(isShow, url);
                    }
                });
                controller.addControlComponent(watermarkView, matchPrepareView, matchErrorView, liveControlView, titleView, completeView, matchGestureView);
                getDKPlayer().setVideoController(controller);
                getDKPlayer().setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                    // Makes sure only one delayed exit is posted while a finished match keeps
                    // reporting states 6 or 1.
                    private boolean hasAddRunnable = false;

                    @Override
                    public void onPlayerStateChanged(int playerState) {
                        //监听VideoViewManager中Player的状态
                        if (11 == playerState) {
                            // Player state 11 hides the float entry window, and every other state
                            // shows it again, each only where permitted.
                            VideoPlayManager.getInstance().refreshState();
                            SuspensionWindow.getInstance().hideIfPermitted(BaseMatchActivity.this);
                        } else {
                            SuspensionWindow.getInstance().showIfPermitted(BaseMatchActivity.this);
                        }
                    }

                    @Override
                    public void onPlayStateChanged(int playState) {
                        //监听Player的状态
                        WaterMarkMatchManager.INSTANCE.setLiving(getDKPlayer().isPlaying());
                        if (playState == 5) {
                            if (matchItemBean != null && !matchItemBean.isMatchFinished() && (mVideoLine == 1) && count < 15) {//切换新的播放地址播放
                                if (!TextUtils.isEmpty(matchItemBean.getVid())) {
                                    matchDetailVM.getVideoPlayUrl(matchItemBean.getVid(), matchItemBean.getM3u8Uri());
                                    mHandler.removeCallbacks(reportRunable);
                                }
                            }
                        }
                        // For a finished match, states 5 and -1 leave player mode at once. States
                        // 6 and 1 post the exit runnable once with a 30 s delay. Any other state
                        // cancels the pending exit and bandwidth report.
                        if ((matchItemBean != null && matchItemBean.isMatchFinished()) || isMatchFinished) {
                            if (playState == 5 || playState == -1) {
                                if (mHandler != null && runnable != null) {
                                    mHandler.removeCallbacks(runnable);
                                    mHandler.removeCallbacks(reportRunable);
                                    hasAddRunnable = false;
                                }
                                exitPlayerModel();
                            } else if (playState == 6 || playState == 1) {
                                if (mHandler != null && runnable != null && !hasAddRunnable) {
                                    mHandler.postDelayed(runnable, 30000L);
                                    hasAddRunnable = true;
                                }
                            } else {
                                if (mHandler != null && runnable != null) {
                                    mHandler.removeCallbacks(runnable);
                                    mHandler.removeCallbacks(reportRunable);
                                    hasAddRunnable = false;
                                }
                            }
                        }
                    }
                });
                if (titleView != null) {
                    if (matchItemBean != null && !TextUtils.isEmpty(matchItemBean.getLeagueName())) {
                        titleView.setTitle(matchItemBean.getLeagueName());
                    }
                }
                setShareScreen();
            }
            if (titleView != null) {
                if (matchItemBean != null && matchItemBean.getVideoSources() > 1) {
                    titleView.showSignalNameView(false);
                } else {
                    titleView.showSignalNameView(false);
                }
                if (liveControlView != null) {
                    if (matchItemBean != null && matchItemBean.getVideoSources() > 1) {
                        liveControlView.setDefinitionTxt(getSignalName(mVideoLine));
                    }
                }
                liveControlView.setSelectDefinitionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        videoChange(true);
                    }
                });
                titleView.setOnSwitchListener(new MatchTitleView.OnSwitchListener() {
                    @Override
                    public void onSwitch(TextView tv) {
                        videoChange(true);
                    }
                });
            }
            // Orientation following is re-enabled on every start, because exitPlayerModel and
            // onBackPressed turn it off.
            controller.setEnableOrientation(true);
            if (getDKPlayer().getVideoController() == null) {
                getDKPlayer().setVideoController(controller);
            }
            String url = "";
            if (mVideoLine == 0 || mVideoLine == 2) {
                if (!TextUtils.isEmpty(matchItemBean.getVideoUrl())) {
                    url = matchItemBean.getVideoUrl();
                    sharePlayUrl =  matchItemBean.getRtmpUrl();
                    if (TextUtils.isEmpty(sharePlayUrl))
                        sharePlayUrl = mVidM3u8Url;
                }
            } else if (mVideoLine == 1) {
                if (!TextUtils.isEmpty(mVidM3u8Url)) {
                    url = mVidM3u8Url;
                    sharePlayUrl = url;
                    if (TextUtils.isEmpty(sharePlayUrl)) {
                        if (matchItemBean != null)
                            sharePlayUrl = matchItemBean.getRtmpUrl();
                    }
                }
            }
            // The player is released only when its current URL is empty or differs, so restarting
            // with the same URL skips the release.
            String urlPlaying = getDKPlayer().getmUrl();
            if (null == urlPlaying) {
                urlPlaying = "";
            }
            if (TextUtils.isEmpty(urlPlaying) || !urlPlaying.equals(url)) {
                getDKPlayer().release();
            }




            // The Referer comes from getVideoPlayUrl, which subclasses can override.
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", getVideoPlayUrl());
            if (!TextUtils.isEmpty(url) && mVideoLine == 1) {
                getDKPlayer().setPlayerFactory(ExoMediaPlayerFactory.create());
            } else if (!TextUtils.isEmpty(matchItemBean.getLiveFlvUrl())) {
                getDKPlayer().setPlayerFactory(IjkPlayerFactory.create());
            } else {
                if (!TextUtils.isEmpty(matchItemBean.getRtmpUrl())) {
                    getDKPlayer().setPlayerFactory(ExoMediaPlayerFactory.create());
                } else {
                    getDKPlayer().setPlayerFactory(IjkPlayerFactory.create());
                }
            }

            // A relaunch from a float window plays exactly the URL and headers it was given. They
            // replace the ones chosen above, but only for play type 1 on this match.
            if (params != null) {
                if (params.getPlayType() == 1 && params.getMatchId() == getMatchId()) {
                    url = this.playUrl;
                    headers = this.map;
                }
            }
            // Stored so onPause can hand the same stream to the float window.
            this.playUrl = url;
            this.map = headers;
            getDKPlayer().setUrl(url, headers);
            getDKPlayer().start();
            // Registers the player with VideoPlayManager in player mode and reports that playback
            // started.
            VideoPlayManager.getInstance().bind(this, getSupportFragmentManager(), getDKPlayer(), false);
            VideoPlayManager.getInstance().setPlayerMode(true);
            VideoPlayManager.getInstance().onPlayStart();
        }
    }

    /**
     * The default Referer is the secondary domain from DomainCacheManager.
     */
    protected String getVideoPlayUrl() {
        return DomainCacheManager.getInstance().getSecondaryUrl();
    }

    /**
     * The share button starts selected only when casting is playing this match's tag. Each tap
     * within 800 ms of the previous one is ignored, using the time field inside this listener.
     */
    private void setShareScreen() {
        if (titleView != null) {
            if (titleView.getShareSreenView() == null) {
                return;
            }
            titleView.getShareSreenView().setSelected(DlnaManager.getInstance().isPlaying() && DlnaManager.getInstance().isSameTag(matchId + ""));
                    titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {

                        long time = 0;

                        @Override
                        public void onClick(View v) {
                            if (System.currentTimeMillis() - time < 800) {
                                return;
                            }
                            time = System.currentTimeMillis();
                            stopFullScreen();
                            // A selected button means casting is active, so the tap asks before
                            // stopping. Otherwise the tap opens the device list with sharePlayUrl,
                            // or shows a toast when no URL is known yet.
                            if (titleView.getShareSreenView().isSelected()) {

                                ChoiceDialog dialog = new ChoiceDialog(BaseMatchActivity.this, "关闭投屏?");
                                dialog.setListener(new ChoiceDialog.SureOrCancelListener() {
                                    @Override
                                    public void cancel() {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void sure() {
                                        dialog.dismiss();
                                        DlnaManager.getInstance().stopPlayback();
                                    }
                                });
                                dialog.show();
                            } else {
                                if (TextUtils.isEmpty(sharePlayUrl)) {
                                    ToastUtils.show(R.string.i_x);
                                    return;
                                }
                                new DeviceListDialog().setVideoUrl(sharePlayUrl, matchId + "")
                                        .showDialog(getSupportFragmentManager());
                            }
                        }
                    });
        }
    }

    /**
     * The rank maps to an SVGA asset name, and an empty name means no animation. The decoded
     * animation plays in ivWealthBg, and decode errors are ignored.
     */
    public void startWealthAnimation(int rank) {
        String animationName = WeatherBgUtil.INSTANCE.getWealth(rank);
        if (TextUtils.isEmpty(animationName))
            return;
        SVGAParser svgaParser = SVGAParser.Companion.shareParser();
        SVGAParser.Companion.shareParser().init(AppContext.getContext());
        svgaParser.decodeFromAssets(animationName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                ivWealthBg.setImageDrawable(drawable);
                ivWealthBg.startAnimation();
            }

            @Override
            public void onError() {

            }
        });

    }

    /**
     * Unregisters the gray IM room, reports the detail exit, clears every pending handler task,
     * leaves the chat room and releases the video, casting and watermark resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GrayImHelper.getInstance().unregister(String.valueOf(getMatchId()));
        if (matchItemBean != null) {
            UmengUtil.onDetailExit(mContext, matchItemBean.getMatchId() + "", matchItemBean.sportId, "match");
        }
        if (mHandler != null && runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
        // Passing null removes every callback and message, including reportRunable and the delayed
        // tasks from loadDataFinish and handlerSuccessEnd.
        mHandler.removeCallbacksAndMessages(null);
        leaveChatRoom();
        VideoPlayManager.getInstance().release();
        DlnaManager.getInstance().release();
        WaterMarkMatchManager.INSTANCE.removeListener();
        // Destroys the data preloaded for this screen's preloader_id, if it had one.
        int preloaderId = getIntent().getIntExtra("preloader_id", 0);
        if (preloaderId > 0) {
            Preloader.destroy(preloaderId);
        }
        cancelPollTimeCall();
        if (reportProvider != null) {
            reportProvider.onDestroy();
        }
    }

    /**
     * Subclasses can override this. The float entry, IM and PIP calls all read the id through it.
     */
    protected int getMatchId() {
        return matchId;
    }

    protected void showCollectView() {
        if (matchItemBean == null || !matchItemBean.isMatchLiving()) {
            return;
        }
        if (getMatchWebView() != null && getMatchWebView().getVisibility() == View.VISIBLE) {
            return;
        }
        if (getDKPlayer() != null && getDKPlayer().getVisibility() == View.VISIBLE) {
            return;
        }
    }

    public abstract int getSportType();

    // 0 无, 1 向右滑动, 2 向左滑动
    private int moveToLeft = 0;
    /**
     * Where the last touch went down. They are read on the following ACTION_UP.
     */
    private float x1 = 0;
    private float y1 = 0;

    /**
     * On ACTION_UP, an upward move that starts below the header area (status bar plus 246dp) while
     * the header is expanded is checked. A horizontal move over 30dp sets a pending tab swipe.
     * Vertical-dominant moves are consumed: under 6dp nothing else happens, and a longer one
     * collapses the header. A consumed event never reaches the child views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                x1 = event.getX();
                y1 = event.getY();

                break;
            }
            case MotionEvent.ACTION_UP: {
                float x2 = event.getX();
                float y2 = event.getY();
                int y1hasMiniHight = DensityUtil.dp2px(246);
                // For example, at density 3 with a 72 px status bar, the gesture must start below
                // y = 72 + 738 = 810. A move from y 1200 to 1100 with a 20 px horizontal drift is
                // vertical-dominant and longer than 18 px, so the header collapses.
                if (y1 > y2 && expanded && y1 > (statusHeight + y1hasMiniHight)) {
                    if ((x2 - x1) > DensityUtil.dp2px(30)) {
                        moveToLeft = 1;
                    } else if ((x1 - x2) > DensityUtil.dp2px(30)) {
                        moveToLeft = 2;
                    } else {
                        moveToLeft = 0;
                    }
                    if ((y1 - y2 < DensityUtil.dp2px(6)) && Math.abs(x2 - x1) < Math.abs(y1 - y2)) {
                        return true;
                    } else if ((y1 - y2 > DensityUtil.dp2px(6)) && Math.abs(x2 - x1) < Math.abs(y1 - y2)) {
                        lockAppBarClosed();
                        return true;
                    }
                } else {
                    moveToLeft = 0;
                }
                break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * True only when the bean reports an anchor flag of 1.
     */
    public boolean hasAnchor() {
        return matchItemBean != null && matchItemBean.getHasAnchor() == 1;
    }

    /**
     * The top layout, player and web view each get a 16:9 height from the screen width. A missing
     * view or non-RelativeLayout params only logs inside setViewHeight.
     */
    private void mathTopViewHeight() {

        try {
            setViewHeight(getMatchTopLayout());
            setViewHeight(getDKPlayer());
            setViewHeight(getMatchWebView());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setViewHeight(View view) {
        try {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            // Integer division happens before multiplying. For example, a width of 1080 gives 1080
            // / 16 = 67, and 67 * 9 = 603, slightly below the exact 607.5.
            params.height = (DisplayUtil.getScreenWidth(mContext) / 16) * 9;
            view.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract RelativeLayout getMatchTopLayout();

    /**
     * Keeps showCountDown from registering the countdown twice. The countdown clears it when time
     * runs out or the clock view disappears.
     */
    boolean isStartCountDown = false;
    /**
     * Set only by onNewIntent. It keeps the outgoing instance from opening a float window while it
     * finishes.
     */
    protected boolean isCloneSelf = false;
    protected boolean isKickout = false;

    /**
     * The match start in epoch milliseconds, compared against Date.getTime in the countdown.
     */
    long mMatchTime = 0;

    /**
     * The popup is built once and reused, but its click listeners and the follow icon are reset on
     * each show so they match the current bean. The report item opens the report provider with
     * type 7.
     */
    private void showBubble(View v) {
        if (menuPopup == null) {
            menuPopup = EasyPopup.create()
                    .setContentView(this, R.layout.k_6)
                    //设置动画
                    .setAnimationStyle(R.style.AnimationArrowRight)
                    //是否允许点击PopupWindow之外的地方消失
                    .setFocusAndOutsideEnable(true)
                    //创建EasyPopup
                    .apply();
            menu_bubble = menuPopup.getContentView().findViewById(R.id.menu_bubble);
        }
        ivCollectView = menu_bubble.findViewById(R.id.ivCollect);
        ivCollectView.setOnClickListener(v12 -> {
            if (matchItemBean == null) return;
            onCollectMatch();
        });
        if (matchItemBean != null&&matchItemBean.focus ==1) {
            ivCollectView.setSelected(true);
        }else {
            ivCollectView.setSelected(false);
        }
        menu_bubble.findViewById(R.id.iv_report).setOnClickListener(v1 -> {
            if (reportProvider != null) {
                reportProvider.showReport(matchId + "", 7);
            }
        });
        // Places the bubble relative to the anchor. For example, at density 3 with a 120 px wide,
        // 90 px tall anchor, offsetX = 54 - 60 = -6 and offsetRightY = (105 - 90) / 2 = 7.
        int offsetX = DpUtil.dp2px(18) - (v.getWidth() / 2);
        int offsetRightY = (DpUtil.dp2px(35) - v.getHeight()) / 2;
        menuPopup.showAtAnchorView(v, 2, 4, offsetX, offsetRightY);
    }

    /**
     * Only sport type 1 shortens the text, using SubStringUtil with length 3. If shortening
     * throws, the original text is returned.
     */
    public String getTextLen3(String text) {
        if (getSportType() != 1) {
            return text;
        }
        try {
            text = SubStringUtil.subString(text, 3);
        } catch (Exception e) {

        }
        return text;
    }

    /**
     * Created with the looper of the thread that constructs the activity. The delayed exit,
     * bandwidth reports and relaunch tasks all run on it.
     */
    protected Handler mHandler = new Handler();
    /**
     * 比赛结束后退出播放模式
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (BaseMatchActivity.this == null || BaseMatchActivity.this.isFinishing()) {
                    return;
                }
                // Posted 30 s after a finished match reports state 6 or 1. Player mode is left
                // only if the match still counts as finished when the task runs.
                if ((matchItemBean != null && matchItemBean.isMatchFinished()) || isMatchFinished) {
                    exitPlayerModel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * A restored connection rejoins the chat room, using the same checks as joinChatRoom.
     */
    @Override
    public void onNetworkChanger(boolean isAvailable) {
        if (isAvailable && !isFinishing()) {
            joinChatRoom();
        }
    }

    /**
     * Wires the view model results to this screen. The bean, tip and completion results together
     * drive the first build, and the others handle follow, play URL, related list, survey and the
     * status that controls the tab dot.
     */
    @Override
    protected void observeEvent() {
        super.observeEvent();
        matchDetailVM.matchItemSuccess.observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean bean) {
                onMatchItemSuccess(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                onMatchItemError(msg);
            }
        });
        matchDetailVM.matchTipSuccess.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer tip) {
                onMatchTipSuccess(tip);
            }
        });
        matchDetailVM.reqAllComplete.observe(this, new LiveDataObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean complete) {
                onMatchItemAndTipComplete();
            }
        });
        // Both success and failure pass through collectChange. Failures carry their own code,
        // which collectChange ignores unless it is 200.
        followedVM.addFollowedResult.observe(this, new LiveDataObserver<FollowedResultBean>() {
            @Override
            public void onSuccess(FollowedResultBean bean) {
                collectChange(200, true);
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                collectChange(code, true);
            }
        });
        followedVM.cancelFollowedResult.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                collectChange(200, false);
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                collectChange(code, false);
            }
        });
        matchDetailVM.getVideoUrlData().observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String url) {
                setVideoPlayUrlComplete(url);
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                setVideoPlayUrlComplete(null);
            }
        });
        // Starts the related match request and stores the league info that the header tap sends to
        // the related match dialog.
        matchDetailVM.getData().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean bean) {
                matchDetailVM.getRelateMatchDataList(bean.getLeagueId(), matchId, getSportType());
                leagueId = bean.leagueId;
                seasonId = bean.seasonId;
                leagueLogo = bean.getLeagueLogo();
                leagueName = bean.getLeagueName();
            }
        });
        commonMatchVM.matchSurveyLiveData.observe(this, result -> {
            if (result.isSuccess()) {
                matchSurvey = result.getData();
                // The two values are shown as percentages, and the progress bar uses the host
                // value. For example, 62 and 38 show 62% and 38% with progress 62. The secondary
                // progress is fixed at 100, so the remainder of the bar stands for the guest side.
                int leftSupport = matchSurvey.getHomeTeam();
                int rightSupport = matchSurvey.getAwayTeam();

                txLeftSupport.setText(leftSupport + "%");
                txRightSupport.setText(rightSupport + "%");

                progressBarSupport.setProgress(leftSupport);
                progressBarSupport.setSecondaryProgress(100);

                // Type 1 or 2 together with a flag of 1 marks the side already chosen with its own
                // icon; any other pair gets the default icons. isVoted checks the same pair.
                int position = matchSurvey.getType();
                int iniside = matchSurvey.getIsHight();
                if (position == 1 && iniside == 1) {
                    txLeftSupport.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.n_0, 0, 0, 0);
                    txRightSupport.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.n_5, 0);
                } else if (position == 2 && iniside == 1) {
                    txRightSupport.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.n_h, 0);
                    txLeftSupport.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.n_l, 0, 0, 0);
                } else {
                    txLeftSupport.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.n_l, 0, 0, 0);
                    txRightSupport.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.n_5, 0);
                }
            } else {
                ToastUtils.show(result.getMsg());
            }
        });
        // Posts the inverted status on the bus key that bindEvent observes to show or hide the tab
        // dot.
        commonMatchVM.ptResultStatus.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> result) {
                LiveEventBus.get("KEY_MATCH_AI_STATUS", Boolean.class).post(!result.getData());
            }
        });
    }

    /**
     * isCanPlay skips every check. A bean that is not live returns false with a toast only for
     * finished, cancelled or unstarted matches. A null bean, a live match or any other state
     * returns true, and so does a thrown exception, which is only logged.
     */
    protected boolean checkLiveStatus(MatchItemBean matchItemBean) {
        if (isCanPlay) {
            return true;
        }
        /*未开始的比赛不能看*/
        int toast = 0;
        try {
            if (matchItemBean != null && !matchItemBean.isMatchLiving()) {
                if (matchItemBean.isMatchFinished()) {
                    toast = R.string.l_i;
                } else if (matchItemBean.isMatchCanceled()) {
                    toast = R.string.u_w;
                } else if (matchItemBean.isMatchUnStarted()) {
                    toast = R.string.u_y;
                }
                if (toast != 0) {
                    showToastMsgShort(getString(toast));
                    return false;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * When true, checkLiveStatus allows playback whatever the match state.
     */
    public boolean isCanPlay = false;

    /**
     * True once the survey marks a side (type 1 or 2) with flag 1. Both vote buttons then refuse
     * with a toast.
     */
    private boolean isVoted() {
        return matchSurvey != null && matchSurvey.getIsHight() == 1 && (matchSurvey.getType() == 1 || matchSurvey.getType() == 2);
    }

    private ImageView ivReport1;

    /**
     * 悬浮窗按钮显示状态
     */
    private void initSuspensionView() {
        // Syncs the bubble's follow icon with the bean. The float button uses n_zo when this match
        // is stored, n_z4 when 5 entries are already stored, and n_zf otherwise.
        if (ivCollectView != null) {
            if (matchItemBean != null && matchItemBean.focus == 1) {
                ivCollectView.setSelected(true);
            } else {
                ivCollectView.setSelected(false);
            }
        }
        if (matchItemBean != null && SuspensionManager.getInstance().hasData(String.valueOf(matchItemBean.matchId))) {
            ivReport1.setImageResource(R.drawable.n_zo);
        } else {
            if (SuspensionManager.getInstance().getCount() >= 5) {
                ivReport1.setImageResource(R.drawable.n_z4);
            } else {
                ivReport1.setImageResource(R.drawable.n_zf);
            }
        }
    }

    /**
     * The float entry type comes from the concrete screen: 3, 2 or 1 for the three named
     * activities and 0 for any other.
     */
    private int getSuspensionType() {
        int type;
        if (this instanceof BaseballMatchActivity) {
            type = 3;
        } else if (this instanceof TennisballMatchActivity) {
            type = 2;
        } else if (this instanceof BasketballMatchActivity) {
            type = 1;
        } else {
            type = 0;
        }
        return type;
    }

    /**
     * Joins only when a bean with a room id exists and the chat service is enabled. The result
     * arrives in mRoomJoinLiveData.
     */
    private void joinChatRoom() {
        if (matchItemBean != null && PsUtils.getInstance().isEnabled() && !TextUtils.isEmpty(matchItemBean.getRoomId())) {
            matchDetailVM.joinChatRoom(matchItemBean);
        }
    }

    /**
     * Uses the same checks as joinChatRoom, then leaves the room and reports it as no longer
     * joined.
     */
    private void leaveChatRoom() {
        if (matchItemBean != null && PsUtils.getInstance().isEnabled() && !TextUtils.isEmpty(matchItemBean.getRoomId())) {
            PsUtils.getInstance().leaveRoom(String.valueOf(matchItemBean.getRoomId()), null);
            PsUtils.getInstance().notifyDetailRoomJoined(matchDetailVM.getRoomId(matchItemBean).intValue(), matchItemBean.matchId, matchItemBean.sportId, false);
        }
    }

    /**
     * Play type 2, the start URL and the perspective flag let the float window reopen this match's
     * animation later.
     */
    private void showMatchAnimation() {
        BaseVideoController controller = new LivePIPController(AppUtils.getApp());
        controller.disableOrientation();
        LivePIPViewMatch pipView = new LivePIPViewMatch(AppUtils.getApp());
        pipView.setMatchInfo(getMatchId(), getSportType());
        pipView.setPlayType(2);
        pipView.setStartAnimUrl(hadStartAnimUrl);
        pipView.setIs45(is45);
        controller.addControlComponent(pipView);
        getMatchWebView().setVideoController(controller);
        PIPManagerMatch.getInstance().startAnimFloatWindow(vid, getMatchWebView());
    }

    /**
     * Returns false here. Subclasses return true to show the animated clock tag in the header.
     */
    protected boolean isShowTimeTag() {
        return false;
    }

    /**
     * The perspective of the last animation that was loaded. onResume and the float window reuse
     * it.
     */
    private boolean is45 = false;
    /**
     * Set in initDKPlayer for the current line. The share button casts it.
     */
    private String sharePlayUrl;

    /**
     * Posted to the UI thread because it may be called from a request callback. A non-empty URL is
     * cached as mVidM3u8Url and playback starts. Null or empty shows the no-source toast.
     */
    public void setVideoPlayUrlComplete(String url) {
        runOnUiThread(() -> {
            if (!TextUtils.isEmpty(url)) {
                mVidM3u8Url = url;
                startVideoLive();
            } else {
                showToastMsgShort(getString(R.string.s_z));
            }
        });
    }

    /**
     * The single animation web view, created on first use and reattached each time an animation
     * plays.
     */
    protected MatchWebView matchWebView;

    /**
     * The single player view. It is created with the application context on first play and reused
     * afterwards.
     */
    protected DKVideoView dkVideoView;

    /**
     * Uses a stored bean, which it dereferences directly. The switch button appears, and opens the
     * perspective dialog, only when both animation URLs are present.
     */
    protected void startAnimLive(String animUrl, boolean is) {
        voteView.setVisibility(View.GONE);
        animationContainer.setVisibility(View.VISIBLE);


        if (matchWebView == null) {
            matchWebView = new MatchWebView(this);
        }
        animationContainer.removeView(matchWebView);
        matchWebView.reset();
        boolean hasOneMore = !StringUtils.checkNull(matchItemBean.getAnimUrl()).equals("") && !StringUtils.checkNull(matchItemBean.getObliqueAnimUrl()).equals("");
        if (hasOneMore) {
            matchWebView.showSwitchView(true);
        } else {
            matchWebView.showSwitchView(false);
        }
        matchWebView.setSignalName(is ? "看台视角" : "平面视角");
        matchWebView.setOnSwitchListener(new MatchWebView.OnSwitchListener() {
            @Override
            public void onSwitch(TextView textView) {
                if (matchItemBean == null) return;
                if (hasOneMore) {
                    showAnimDialog();
                }
            }
        });
        matchWebView.bindActivity(true, this);
        addView(animationContainer, matchWebView);


        if (getMatchWebView() == null)
            return;
        setPlayerModel();
        setBackBTVisibility(false);
        getMatchWebView().setVisibility(View.VISIBLE);
        setStatusView(true);
        if (!TextUtils.isEmpty(getAnimUrl(animUrl))) {
            animIsCanFloat = true;
            getMatchWebView().setBackListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            getMatchWebView().setPageErrorRetryListener(view -> {
                if (matchWebView != null) {
                    getMatchWebView().loadAnimUrl(getAnimUrl(animUrl), getSportType(), is);
                }
            });
            is45 = is;
            hadStartAnimUrl = animUrl;
            getMatchWebView().loadAnimUrl(getAnimUrl(animUrl), getSportType(), is);
        }
        // Marks the animation as current, so onResume restarts it after a pause and does not
        // resume the video.
        isAnimShowing = true;
        isLiving = false;
    }

    private IReportProvider reportProvider;


    /**
     * 带宽上报
     **/
    private long lastBandwidth;

    public void initBandwidthReport(boolean isClear) {
        if (isClear || !isSdVideo() || !isBanwidthSwitchOpen() || getBanwidthSwitchIntervals() == 0) {
            mHandler.removeCallbacks(reportRunable);
            return;
        }
        mHandler.removeCallbacks(reportRunable);
        lastBandwidth = TraficcUtil.getTotalRxKilobytes(this);
        mHandler.postDelayed(reportRunable, getBanwidthSwitchIntervals());
    }

    /**
     * 上报间隔
     **/
    private int getBanwidthSwitchIntervals() {
        // Read from preferences in milliseconds. A default of 0 turns reporting off.
        return SpUtil.getInt("flow_config_up_Intervals", 0);
    }

    /**
     * Reposts itself first, so reporting continues at the same interval until removed. It needs
     * matchItemBean to be set.
     */
    private Runnable reportRunable = new Runnable() {

        @Override
        public void run() {
            mHandler.postDelayed(reportRunable, getBanwidthSwitchIntervals());
            long now = TraficcUtil.getTotalRxKilobytes(BaseMatchActivity.this);
            // Reports the kilobytes received since the last report. For example, readings of
            // 52,000 and then 55,500 report 3,500, and the new reading becomes the baseline.
            long tmp = now - lastBandwidth;
            commonApi.reportBandwidth(1, 0, matchItemBean.getMatchId(),
                    matchItemBean.getLeagueId(), tmp);
            lastBandwidth = now;
        }
    };

    /**
     * The reporting switch comes from preferences and defaults to off.
     */
    private boolean isBanwidthSwitchOpen() {
        return SpUtil.getBoolean("flow_config_switch", false);
    }

}
