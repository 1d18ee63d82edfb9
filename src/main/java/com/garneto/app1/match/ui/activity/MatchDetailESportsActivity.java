/*
 * Hosts the detail screen for one e-sports match. It reads a match id from the intent, asks
 * CommonMatchVM for match info, and renders the header: team names, logos, scores or a countdown,
 * league and BO line. It also shows the subclass-supplied tab pages, a support-vote bar and a list
 * of related matches. Live viewing has two modes that share the 16:9 header area: a DKVideoView
 * stream whose URL is picked from the match's sources, or an animation loaded into MatchWebView.
 * Entering either mode hides the info block and pins the collapsing header; back or exitPlayModel
 * restores it. On pause a running video or animation can move into a floating PIP window, and
 * onResume closes that window and restarts whichever mode isStartVideo or isStartAnima records.
 */
package com.garneto.app1.match.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.bumptech.glide.Glide;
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
import com.garneto.app1.base.ScreenUtils;
import com.garneto.app1.base.manager.PCLiveAnimationFragment;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.data.MatchItem;
import com.garneto.app1.baselib.data.MatchSurvey;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.cast.engine.DeviceListDialog;
import com.garneto.app1.cast.engine.DlnaManager;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseDialogFragment;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.common.data.bean.TwitchBean;
import com.garneto.app1.common.dialog.CommonTipSingleDialog;
import com.garneto.app1.common.dialog.PromptDialog;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.manager.VideoPlayManager;
import com.garneto.app1.common.manager.levitation.FloatWindowManager;
import com.garneto.app1.common.manager.levitation.FloatWindowManagerMatch;
import com.garneto.app1.common.manager.levitation.LivePIPViewMatch;
import com.garneto.app1.common.manager.levitation.PIPManagerMatch;
import com.garneto.app1.common.manager.levitation.suspension.SuspensionData;
import com.garneto.app1.common.manager.levitation.suspension.SuspensionManager;
import com.garneto.app1.common.manager.levitation.suspension.SuspensionWindow;
import com.garneto.app1.common.utils.ErrorUtil;
import com.garneto.app1.common.utils.JsonUtil;
import com.garneto.app1.common.utils.NavigationUtils;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.vm.CommonMatchVM;
import com.garneto.app1.common.webview.MatchWebView;
import com.garneto.app1.common.widget.bubble.EasyPopup;
import com.garneto.app1.common.widget.dialog.ChoiceDialog;
import com.garneto.app1.common.widget.dialog.VideoDialog;
import com.garneto.app1.common.widget.dialog.VideoTwitchDialog;
import com.garneto.app1.launcher.entity.LiveRoomParams;
import com.garneto.app1.launcher.entity.MatchLiveParams;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseESportsActivity;
import com.garneto.app1.match.manager.ESportPushManager;
import com.garneto.app1.match.model.MatchStatus;
import com.garneto.app1.match.ui.adapter.CommonVpStateAdapter;
import com.garneto.app1.match.ui.dialog.ESportMatchRelateActivityDialog;
import com.garneto.app1.match.vm.MatchListVM;
import com.garneto.app1.match.widget.MatchExtHeaderLayout;
import com.garneto.app1.routerApi.IReportProvider;
import com.garneto.app1.utils.BeanUtil;
import com.garneto.app1.utils.CustomCountDownTimer;
import com.garneto.app1.utils.DpUtil;
import com.garneto.app1.utils.NumUtil;
import com.garneto.app1.utils.TempDataHolder;
import com.garneto.app1.utils.WinUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Subclasses supply getMatchEnum, showAnim, showVideo, getSportType and setFragmentList, which
 * fills titleList and fragmentList in matching order. getSuspensionType recognises four concrete
 * subclasses by instanceof, so adding a new sport subclass means extending that check as well.
 */
public abstract class MatchDetailESportsActivity extends BaseESportsActivity {

    /**
     * Bound to the thread that builds the activity. It carries the 500 ms floating-window resume,
     * the 200 ms check after the title back button and the 30 s finished-replay runnable.
     * onDestroy clears all of them in one call.
     */
    private final Handler mHandler = new Handler();

    private ConstraintLayout matchInfoCl;
    private Toolbar toolbar;

    private FrameLayout matchHeaderFl;
    private PlaceholderView placeholderView;

    private FrameLayout matchBattleFl;

    private TextView timeCountTv;
    private TextView centerBarTv;
    private TextView matchStatusTv;
    private View leftLineView;
    private View rightLineView;

    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbarLayout;

    private ImageView leftLogoIv;
    private ImageView rightLogoIv;
    private TextView leftScoreTv;
    private TextView rightScoreTv;
    private TextView leftNameTv;
    private TextView rightNameTv;
    private TextView tvMatchLeagueName;

    private ImageView ivCollectView;

    private MatchWebView matchWebView;

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private TextView title2Tv;
    private ImageView leftTitleLogoIv;
    private ImageView rightTitleLogoIv;
    private TextView leftTitleScoreTv;
    private TextView rightTitleScoreTv;
    private TextView centerTitleBarTv;

    /**
     * Holds the stream URL chosen from the TwitchBean list. While it is empty, initDKPlayer picks
     * a default stream. Once set, it survives later initDKPlayer calls, so only the definition
     * dialog changes it.
     */
    private String twichUrl = "";

    /**
     * Worked by setViewPagerHeight as initChatPageHeight minus appbarScrollY. It is applied to the
     * pager only while the chat page is selected.
     */
    private int chatPageHeight = 0;
    /**
     * Space left below the fully expanded app bar, measured after layout. It is re-measured
     * whenever the battle header is added or removed, because that changes the app bar height.
     */
    private int initChatPageHeight = 0;
    /**
     * Position of the page currently selected. onPageSelected updates it after using the old value
     * to decide whether the pager height must change.
     */
    private int mainPageIndex = 0;
    /**
     * The chat page is taken to be position 1. initViewPager resets this value on every rebuild.
     */
    private int chatPageIndex = 1;
    /**
     * Last verticalOffset reported by the app bar. It runs from 0 when expanded down to the
     * negative total scroll range when collapsed, so subtracting it makes the chat page taller as
     * the header collapses.
     */
    private int appbarScrollY = 0;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private String battleId;
    private IReportProvider reportProvider;
    /**
     * Zero means "not generated yet". getRandomId never produces zero, so the value is drawn once
     * per activity instance.
     */
    private int randomId;

    protected final List<String> titleList = new ArrayList<>();
    protected final List<Fragment> fragmentList = new ArrayList<>();

    private String vid;
    private String sharePlayUrl;

    protected DKVideoView dkVideoView;
    private StandardVideoController controller;

    private MatchInfo matchInfo;
    private MatchInfo mainMatchInfo;
    protected LiveRoomParams liveRoomParams;
    private String matchId;

    private MatchListVM matchListVM;
    private CommonMatchVM commonMatchVM;

    private MatchLiveControlView liveControlView;
    private MatchTitleView titleView;
    private ImageView ivBack;
    private ImageView ivReportIcon;
    private ImageView ivCollect;
    private ImageView shareIv;
    private ImageView collectionIv;

    private LinearLayout llLiveTypeAnim;
    private LinearLayout llLiveTypeVideo;
    private LinearLayout llMatchLiveTypeContainer;
    private View centerLineView;
    /**
     * Read from the intent only when no plain matchId extra is present. bindVM uses its play type
     * and match id to resume video (type 1) or animation (type 2) after returning from the
     * floating window.
     */
    MatchLiveParams params;
    private MatchExtHeaderLayout matchExtHeaderLayout;

    private List<MatchItem> matchItemList;
    /**
     * JSON of related matches, with the current match and items of status 3 filtered out. It is
     * handed to the related-match dialog through TempDataHolder and replaced by the JSON that
     * dialog posts when it closes.
     */
    private String matchRelateListJson;

    private EasyPopup menuPopup;
    private ViewGroup menu_bubble;

    protected TextView txLeftSupport;
    protected TextView txRightSupport;
    protected ProgressBar progressBarSupport;
    private View voteView;

    private MatchSurvey matchSurvey;

    /**
     * -1 until a line is chosen. Values 0, 1 and 2 select getPushUrl1, getPushUrl2 or getPushUrl3
     * in initDKPlayer, and they also drive the label from getSignalName and the player factory
     * choice.
     */
    protected int mVideoLine = -1;

    /**
     * A View may have only one parent, so the child is first detached from whatever holds it;
     * otherwise ViewGroup.addView would throw IllegalStateException. A null parent or child makes
     * the call a no-op.
     */
    protected void addView(ViewGroup parent, View child) {
        if (parent == null || child == null) {
            return;
        }
        ViewParent parentView = child.getParent();
        if (parentView instanceof ViewGroup) {
            ((ViewGroup) parentView).removeView(child);
        }
        parent.addView(child);
    }

    /**
     * Never returns null. When the intent carried no battleId, an empty string is cached on the
     * first call.
     */
    protected String getBattleId() {
        if (battleId == null) {
            battleId = "";
        }
        return battleId;
    }

    public String getSignalName() {
        String name;
        switch (mVideoLine) {
            case 0:
                name = "\u6807\u6e05\u76f4\u64ad";
                break;
            case 1:
                name = "\u4e2d\u6587\u9ad8\u6e05\u76f4\u64ad";
                break;
            case 2:
                name = "\u82f1\u6587\u9ad8\u6e05\u76f4\u64ad";
                break;
            default:
                name = "\u6807\u6e05\u76f4\u64ad";
                break;
        }
        return name;
    }

    protected abstract MatchEnum getMatchEnum();

    /**
     * Never returns null: on first use it creates and stores an empty MatchInfo in mainMatchInfo.
     * After that, bindVM's first result goes through the copy branch instead of plain assignment,
     * and null checks on mainMatchInfo elsewhere no longer see null.
     */
    protected MatchInfo getMatchInfo() {
        if (mainMatchInfo == null) {
            mainMatchInfo = new MatchInfo();
        }
        return mainMatchInfo;
    }

    /**
     * nextInt(899999) yields 0..899998, so adding 100000 gives 100000..999998. Zero can never come
     * out, which keeps the lazy check above stable.
     */
    public int getRandomId() {
        if (randomId == 0) {
            randomId = new Random().nextInt(899999) + 100000;
        }
        return randomId;
    }

    /**
     * Binds every header, title-bar, tab and player view and sizes the header area. It must run
     * before bindVM results, setListener or any play method touch these fields. initVoteView runs
     * first so the vote widgets exist before anything reads them.
     */
    @Override
    protected void initView() {
        initVoteView();
        ImageView matchBg = findView(R.id.iv_match_bg);
        leftLogoIv = findView(R.id.iv_match_left_logo);
        rightLogoIv = findView(R.id.iv_match_right_logo);
        ivBack = findView(R.id.iv_match_back);
        shareIv = findView(R.id.iv_match_share);
        collectionIv = findView(R.id.iv_match_collection);
        ivCollect = findView(R.id.ivCollect);
        leftScoreTv = findView(R.id.tv_match_left_score);
        rightScoreTv = findView(R.id.tv_match_right_score);
        leftNameTv = findView(R.id.tv_match_left_name);
        rightNameTv = findView(R.id.tv_match_right_name);
        tvMatchLeagueName = findView(R.id.tv_match_title1);
        tvMatchLeagueName.setCompoundDrawables(null, null, null, null);
        title2Tv = findView(R.id.tv_match_title2);
        llLiveTypeAnim = findView(R.id.ll_match_anim);
        llLiveTypeVideo = findView(R.id.ll_match_video);
        llMatchLiveTypeContainer = findView(R.id.ll_match_live);
        centerLineView = findView(R.id.view_center_line);

        tabLayout = findView(R.id.stl_match_tab);
        viewPager = findView(R.id.vp_match_view_pager);

        timeCountTv = findView(R.id.tv_match_time_count);
        centerBarTv = findView(R.id.tv_match_center_bar);
        matchStatusTv = findView(R.id.tv_match_status);
        leftLineView = findView(R.id.view_left_line);
        rightLineView = findView(R.id.view_right_line);

        leftTitleLogoIv = findView(R.id.iv_title_left_logo);
        rightTitleLogoIv = findView(R.id.iv_title_right_logo);
        leftTitleScoreTv = findView(R.id.tv_title_left_score);
        rightTitleScoreTv = findView(R.id.tv_title_right_score);
        centerTitleBarTv = findView(R.id.tv_title_center_bar);
        appBarLayout = findView(R.id.app_bar_layout);
        videoContainer = findView(R.id.fl_match_video_container);
        matchWebView = findView(R.id.matchWebView);

        matchInfoCl = findView(R.id.cl_match_info);
        toolbar = findView(R.id.toolbar);
        matchHeaderFl = findView(R.id.fl_match_header);
        placeholderView = findView(R.id.pv_placeholder);
        matchBattleFl = findView(R.id.fl_match_battle);
        collapsingToolbarLayout = findView(R.id.collapsing_toolbar_layout);
        ivReportIcon = findView(R.id.iv_report_icon);

        // Makes the status bar transparent with fitsSystemWindows off, so content draws under it.
        // That is why the toolbar margin and the header height below both add the status bar
        // height.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();

        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        int screenWidth = WinUtil.getScreenWidth(getBaseActivity());
        // Integer division happens before the multiplication. For example, a 1080 px wide screen
        // gives 1080 / 16 = 67, then 67 * 9 = 603, slightly under the exact 607.5.
        int headHeight = screenWidth / 16 * 9;

        // push the toolbar below the status bar
        CollapsingToolbarLayout.LayoutParams toolbarLayoutParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        toolbarLayoutParams.setMargins(0, statusBarHeight, 0, 0);
        toolbar.setLayoutParams(toolbarLayoutParams);

        // The header frame is the 16:9 area plus the status bar. With a 603 px area and a 72 px
        // status bar it is 675 px tall.
        CollapsingToolbarLayout.LayoutParams headerLayoutParams = (CollapsingToolbarLayout.LayoutParams) matchHeaderFl.getLayoutParams();
        headerLayoutParams.width = screenWidth;
        headerLayoutParams.height = headHeight + statusBarHeight;
        matchHeaderFl.setLayoutParams(headerLayoutParams);

        // 16:9 area for the animation web view and the video
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) matchWebView.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = headHeight;
        matchWebView.setLayoutParams(layoutParams);
        // The video container receives the very same LayoutParams object as the web view, so both
        // get identical width and height.
        videoContainer.setLayoutParams(layoutParams);

        // Picks a background per sport. Any enum value not listed, including sports without their
        // own case, uses the default drawable.
        switch (getMatchEnum()) {
            case LOL:
                matchBg.setImageResource(R.drawable.n_y2);
                break;
            case CS:
                matchBg.setImageResource(R.drawable.n_yz);
                break;
            case KOG:
                matchBg.setImageResource(R.drawable.n_yx);
                break;
            default:
                matchBg.setImageResource(R.drawable.n_y1);
                break;
        }

        // Called last so the chat page height is measured from the layout just configured above.
        initChatPageHeight();
    }

    /**
     * post defers the measurement until after layout, when the content root and the app bar report
     * real heights; measured earlier both would be 0. The difference is the room left below the
     * expanded header, for example 2000 - 800 = 1200 px.
     */
    private void initChatPageHeight() {
        appBarLayout.post(() -> {
            int height = findViewById(android.R.id.content).getHeight();
            int appBarHeight = appBarLayout.getHeight();
            initChatPageHeight = height - appBarHeight;
            setViewPagerHeight();
        });
    }

    /**
     * Protected so subclasses can bind vote widgets differently. The survey observer, the vote
     * click listeners and every play-mode switch use these fields, so they must be non-null before
     * those run.
     */
    protected void initVoteView() {
        txLeftSupport = getView(R.id.tx_left_support);
        txRightSupport = getView(R.id.tx_right_support);
        progressBarSupport = getView(R.id.progress_bar_support);
        voteView = getView(R.id.voteView);
    }

    /**
     * Wires the view-model results to the UI. The first non-null match info becomes mainMatchInfo.
     * Later results are passed to BeanUtil.copyProperties with mainMatchInfo as the target, so
     * objects already holding that reference, such as the countdown, keep seeing current data.
     */
    @Override
    protected void bindVM() {
        commonMatchVM.getMatchInfoResult.observe(this, new LiveDataObserver<MatchInfo>() {
            @Override
            public void onSuccess(MatchInfo matchInfo) {
                if (matchInfo == null) {
                    showPageEmpty();
                    return;
                }
                if (mainMatchInfo == null) {
                    mainMatchInfo = matchInfo;
                } else {
                    BeanUtil.copyProperties(matchInfo, mainMatchInfo);
                }
                // A full result rebuilds the tab pager. A result flagged as a time refresh only
                // broadcasts MATCH_TIME_REFRESH, so the pages can update without losing the
                // selected tab.
                if (!matchInfo.isTimeRefresh()) {
                    initViewPager();
                } else {
                    LiveEventBus.get("MATCH_TIME_REFRESH", Boolean.class).post(true);
                }
                // Order matters here. addExtView may change the app bar height, setCommonData
                // requests the related list and sets vid, and setMatchStatusData then chooses
                // between score and countdown.
                addExtView();
                setCommonData(matchInfo);
                setMatchStatusData(matchInfo);
                // The 500 ms delay lets the page lay out before playback is restarted. The ids are
                // compared as strings because the params value is converted with String.valueOf.
                if(params != null) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // resume playback coming back from a floating window
                            if (params != null && params.getPlayType() == 1 && String.valueOf(params.getMatchId()).equals(mainMatchInfo.getMatchId())) {
                                PIPManagerMatch.getInstance().close();
                                startVideoLive();
                            }
                            else if (params != null && params.getPlayType() == 2 && String.valueOf(params.getMatchId()).equals(mainMatchInfo.getMatchId())) {
                                PIPManagerMatch.getInstance().close();
                                playAnimLive(params.getStartAnimUrl(), params.isIs45());
                            }
                        }
                    }, 500);
                }
                // Runs on every result so the suspension icon and the bubble's collect button
                // follow the latest follow state.
                initSuspensionView();
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                showPageError(errorMsg);
            }
        });

        // On success the follow flag is updated locally instead of re-fetching, and the icon is
        // flipped. Other screens are told through MATCH_COLLECTION_ADD_CHANGE.
        commonMatchVM.addCollectionResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int code, String errorMsg) {
                ToastUtils.showText(errorMsg);
            }

            @Override
            public void onSuccess(String s) {
                ToastUtils.showText("\u6536\u85cf\u6210\u529f");
                if (mainMatchInfo != null) {
                    mainMatchInfo.setHasFollow(1);
                }
                if (ivCollect != null) {
                    ivCollect.setSelected(true);
                }
                LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(true);
            }
        });

        // Mirror of the add observer: it sets the follow flag to 0 and posts the same bus event,
        // with true as well, so listeners re-query rather than read the value.
        commonMatchVM.cancelCollectionResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int code, String errorMsg) {
                ToastUtils.showText(errorMsg);
            }

            @Override
            public void onSuccess(String s) {
                ToastUtils.showText("\u53d6\u6d88\u6210\u529f");
                if (mainMatchInfo != null) {
                    mainMatchInfo.setHasFollow(0);
                }
                if (ivCollect != null) {
                    ivCollect.setSelected(false);
                }
                LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(true);
            }
        });

        // Keeps every match of the league except the current one and any item whose status code is
        // 3. The filtered list is stored both as JSON, for the dialog, and as objects.
        matchListVM.getMatchListResult.observe(this, new LiveDataObserver<List<MatchItem>>() {
            @Override
            public void onSuccess(List<MatchItem> matchListData) {
                List<MatchItem> newList = new ArrayList<>();
                for (MatchItem bean : matchListData) {
                    if (!matchId.equals(bean.getMatchId()) && bean.getStatus() != 3) {
                        newList.add(bean);
                    }
                }

                matchRelateListJson = JsonUtil.toJson(newList);

                matchItemList = newList;

                // The arrow drawable is shown only when at least one related match remains.
                // setCommonData applies the same check to the cached list because the two requests
                // can finish in either order.
                if (matchItemList.size() > 0) {
                    tvMatchLeagueName.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.u_m, 0);
                }
            }

            @Override
            public void onFailed(int code, @Nullable String errorMsg) {

                // A failure shows the error page only when the observer's tag is Boolean false.
                // With no tag, or any other tag, the failure is silent.
                if (getTag() instanceof Boolean) {

                    if (!((Boolean) getTag())) {
                        showPageError(ErrorUtil.getErrorMsg(errorMsg));
                    }
                }
            }
        });

        // Renders the support survey. For example, homeTeam 62 and awayTeam 38 show "62%" and
        // "38%" with primary progress 62. The secondary progress is fixed at 100, so the rest of
        // the bar shows the away share.
        commonMatchVM.matchSurveyLiveData.observe(this, result -> {
            if (result.isSucceeded()) {
                matchSurvey = result.getData();
                int leftSupport = matchSurvey.getHomeTeam();

                int rightSupport = matchSurvey.getAwayTeam();
                txLeftSupport.setText(leftSupport + "%");
                txRightSupport.setText(rightSupport + "%");

                progressBarSupport.setProgress(leftSupport);
                progressBarSupport.setSecondaryProgress(100);

                int type = matchSurvey.getType();

                int isHight = matchSurvey.getIsHight();
                // Types 1 and 2 are the same values the left and right vote buttons send. With
                // isHight 1 they select the icon pair for the side voted for; any other
                // combination shows the default pair. isVoted tests the same condition.
                if (type == 1 && isHight == 1) {
                    txLeftSupport.setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.n_0, 0, 0, 0);
                    txRightSupport.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.mipmap.n_5, 0);
                } else if (type == 2 && isHight == 1) {
                    txRightSupport.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.mipmap.n_h, 0);
                    txLeftSupport.setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.n_l, 0, 0, 0);
                } else {
                    txLeftSupport.setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.n_l, 0, 0, 0);
                    txRightSupport.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.mipmap.n_5, 0);
                }
            } else {
                ToastUtils.showText(result.getErrorMsg());
            }
        });
    }

    /**
     * A match with no info yet re-requests it in full. Only unstarted or live matches are
     * refreshed on the timer; finished or cancelled matches stop polling.
     */
    @Override
    protected void observeEvent() {
        LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).observe(this, b -> {
            if (mainMatchInfo == null) {
                commonMatchVM.getMatchInfo(matchId);
                return;
            }
            if (mainMatchInfo.getStatus() == MatchStatus.UN_START.code
                    || mainMatchInfo.getStatus() == MatchStatus.MATCHING.code) {
                commonMatchVM.getMatchInfo(matchId, true);
            }
        });
        // onCreate posts this event for every new detail screen, and instances already observing
        // it finish, so opening one match closes an older detail page.
        LiveEventBus.get("MATCH_DETAIL_ACTIVITY_LAUNCH", Boolean.class).observe(this, b -> finish());
        // A successful vote re-fetches the survey, so the percentages, the icons and isVoted's
        // answer all come from the server rather than local state.
        commonMatchVM.voteLiveData.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onFailed(int code, String errorMsg) {
                hideDialogLoading();
                showToastMsgShort(errorMsg);
            }

            @Override
            public void onSuccess(Integer integer) {
                hideDialogLoading();
                commonMatchVM.getMatchSurvey(String.valueOf(matchId));
            }
        });
    }

    public abstract boolean showAnim();

    public abstract boolean showVideo();

    public abstract int getSportType();

    protected abstract void setFragmentList();

    private void setBackBTVisibility(boolean visible) {
    }

    /**
     * setFragmentList must fill titleList and fragmentList in the same order. When either is empty
     * or their sizes differ, the pager keeps whatever adapter it already had. The offscreen limit
     * equals the page count, so every page stays alive while the user switches tabs.
     */
    private void initViewPager() {
        titleList.clear();
        fragmentList.clear();
        setFragmentList();

        chatPageIndex = 1;
        if (!titleList.isEmpty() && !fragmentList.isEmpty() && titleList.size() == fragmentList.size()) {
            CommonVpStateAdapter vpAdapter =
                    new CommonVpStateAdapter(getSupportFragmentManager(), fragmentList);
            viewPager.setAdapter(vpAdapter);
            viewPager.setOffscreenPageLimit(fragmentList.size());
            tabLayout.setViewPager(viewPager, titleList);
            tabLayout.setSnapOnTabClick(true);
            tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    VibratorManager.INSTANCE.vibrate();
                }

                @Override
                public void onTabReselect(int position) {
                }
            });

            // initViewPager runs on each full refresh. The previous listener is removed first so
            // page callbacks do not pile up.
            if (pageChangeListener != null) {
                viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    // The bus carries mainPageIndex, which onPageSelected has already updated, so
                    // listeners learn the settled page only once scrolling stops.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        LiveEventBus.get("MATCH_DETAIL_PAGE_SELECT",
                                Integer.class).post(mainPageIndex);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    // the live animation is only shown on the chat page
                    findView(R.id.fl_match_live_animation).setVisibility(titleList.get(position).equals("\u804a\u5929") ? View.VISIBLE : View.GONE);

                    // Height changes only when entering or leaving the chat page. The chat page
                    // gets the computed chatPageHeight, and every other page goes back to
                    // MATCH_PARENT.
                    if (mainPageIndex == chatPageIndex || position == chatPageIndex) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
                        if (position == chatPageIndex) {
                            layoutParams.height = chatPageHeight;
                        } else {
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        }
                        viewPager.setLayoutParams(layoutParams);
                    }
                    mainPageIndex = position;
                }
            };
            viewPager.addOnPageChangeListener(pageChangeListener);

            // before the match has started or finished, open the data page
            MatchStatus status = MatchStatus.typeOfValue(mainMatchInfo.getStatus());
            if (status != MatchStatus.MATCHING && status != MatchStatus.FINISH) {
                // indexOf returns -1 when no page has that title, and Math.max clamps it to page
                // 0.
                int pos = titleList.indexOf("\u6570\u636e");
                viewPager.setCurrentItem(Math.max(pos, 0));
            }

            // Tagged by class name so that on a rebuild addFragment removes the old animation
            // fragment before adding the new one.
            addFragment(PCLiveAnimationFragment.newInstance(liveRoomParams), R.id.fl_match_live_animation, PCLiveAnimationFragment.class.getName());
        }
    }

    /**
     * Example: initChatPageHeight 1200 with appbarScrollY -300 gives 1500. The result is stored on
     * every call but applied to the pager only while the chat page is selected.
     */
    private void setViewPagerHeight() {
        chatPageHeight = initChatPageHeight - appbarScrollY;
        if (mainPageIndex == chatPageIndex) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
            layoutParams.height = chatPageHeight;
            viewPager.setLayoutParams(layoutParams);
        }
    }

    /**
     * Every call, refreshes included, requests the league's match list again. For this reason the
     * related-match arrow is re-applied here from the cached list.
     */
    private void setCommonData(MatchInfo matchInfo) {
        if (matchInfo == null) {
            return;
        }

        matchListVM.getMatchList(getMatchEnum().code, matchInfo.getLeagueId());
        this.matchInfo = matchInfo;
        tvMatchLeagueName.setText(matchInfo.getLeagueName());
        if (matchItemList != null && matchItemList.size() > 0) {
            tvMatchLeagueName.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.u_m, 0);
        }

        String timeData = "";
        // A match time of 0 or less leaves the date empty. A non-empty Bo value of "3" then
        // appends "  BO3", keeping the two leading spaces even without a date.
        if (matchInfo.getMatchTime() > 0) {
            timeData = TimeUtil.formatTime(matchInfo.getMatchTime(), "yyyy-MM-dd  HH:mm");
        }

        String title2Data = timeData;

        if (!TextUtils.isEmpty(matchInfo.getBo())) {
            title2Data += "  BO" + matchInfo.getBo();
        }
        title2Tv.setText(title2Data);

        // The same logos load twice: once into the large header views and once into the small
        // collapsed title-bar views.
        Glide.with(getBaseActivity())
                .load(matchInfo.getHostLogo())
                .into(leftLogoIv);
        Glide.with(getBaseActivity())
                .load(matchInfo.getAwayLogo())
                .into(rightLogoIv);

        leftNameTv.setText(matchInfo.getHostName());
        rightNameTv.setText(matchInfo.getAwayName());

        Glide.with(getBaseActivity())
                .load(matchInfo.getHostLogo())
                .into(leftTitleLogoIv);
        Glide.with(getBaseActivity())
                .load(matchInfo.getAwayLogo())
                .into(rightTitleLogoIv);

        if (ivCollect != null) {
            ivCollect.setSelected(matchInfo.getHasFollow() == 1);
        }

        // vid combines the live room's match id and room record id. It keys the floating window in
        // onPause.
        vid = liveRoomParams.getMatchId() + liveRoomParams.getRoomRecordId();
    }

    /**
     * showVideoAnim runs first so the live-type buttons reflect this result. Live and finished
     * matches show both scores in the header and the title bar; finished adds a status label.
     */
    private void setMatchStatusData(MatchInfo matchInfo) {
        if (matchInfo == null) {
            return;
        }

        showVideoAnim(matchInfo);

        MatchStatus status = MatchStatus.typeOfValue(matchInfo.getStatus());

        String leftScore = matchInfo.getHostScore();
        String rightScore = matchInfo.getAwayScore();

        switch (status) {
            case UN_START:
                setUnStartView(matchInfo);
                break;
            case MATCHING:
                leftLineView.setVisibility(View.INVISIBLE);
                rightLineView.setVisibility(View.INVISIBLE);
                matchStatusTv.setVisibility(View.INVISIBLE);
                timeCountTv.setVisibility(View.INVISIBLE);

                leftScoreTv.setVisibility(View.VISIBLE);
                rightScoreTv.setVisibility(View.VISIBLE);
                centerBarTv.setVisibility(View.VISIBLE);

                centerBarTv.setText("-");

                leftScoreTv.setText(leftScore);
                rightScoreTv.setText(rightScore);

                centerTitleBarTv.setText("-");
                leftTitleScoreTv.setText(leftScore);
                rightTitleScoreTv.setText(rightScore);
                break;
            case FINISH:
                leftLineView.setVisibility(View.INVISIBLE);
                rightLineView.setVisibility(View.INVISIBLE);
                matchStatusTv.setVisibility(View.VISIBLE);
                timeCountTv.setVisibility(View.INVISIBLE);

                leftScoreTv.setVisibility(View.VISIBLE);
                rightScoreTv.setVisibility(View.VISIBLE);
                centerBarTv.setVisibility(View.VISIBLE);

                centerBarTv.setText("-");

                leftScoreTv.setText(leftScore);
                rightScoreTv.setText(rightScore);

                centerTitleBarTv.setText("-");
                leftTitleScoreTv.setText(leftScore);
                rightTitleScoreTv.setText(rightScore);

                matchStatusTv.setText("\u5b8c");
                break;
            // Any status without its own case, such as a cancelled match, hides the scores and
            // shows the status description with "VS".
            default:
                leftLineView.setVisibility(View.INVISIBLE);
                rightLineView.setVisibility(View.INVISIBLE);
                matchStatusTv.setVisibility(View.VISIBLE);
                timeCountTv.setVisibility(View.INVISIBLE);

                leftScoreTv.setVisibility(View.INVISIBLE);
                rightScoreTv.setVisibility(View.INVISIBLE);
                centerBarTv.setVisibility(View.VISIBLE);

                matchStatusTv.setText(status.desc);
                centerBarTv.setText("VS");

                centerTitleBarTv.setText("VS");
                break;
        }
    }

    /**
     * Each tick and the final callback recompute everything from the wall clock in setUnStartView,
     * so the display does not rely on the timer's own accuracy. onFinish lands in the "started"
     * branch because the remaining time is then under one second.
     */
    private final CustomCountDownTimer downTimer = new CustomCountDownTimer() {
        @Override
        protected void onTick(long millisUntilFinished) {
            super.onTick(millisUntilFinished);
            setUnStartView(mainMatchInfo);
        }

        @Override
        protected void onFinish() {
            super.onFinish();
            setUnStartView(mainMatchInfo);
        }
    };

    /**
     * Match time is in milliseconds, like System.currentTimeMillis, and a 0 value means no time,
     * so nothing changes. Example: 90061 s left gives day 1, hour 3661 / 3600 = 1, minute 61 / 60
     * = 1, second 1, shown as "01:01:01" with a day label of 1.
     */
    private void setUnStartView(MatchInfo matchInfo) {
        if (matchInfo == null || matchInfo.getMatchTime() == 0) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        long time = (matchInfo.getMatchTime() - currentTime) / 1000;

        // start time reached: show the score instead of the countdown
        if (time < 1) {
            leftScoreTv.setVisibility(View.VISIBLE);
            rightScoreTv.setVisibility(View.VISIBLE);
            centerBarTv.setVisibility(View.VISIBLE);

            leftLineView.setVisibility(View.INVISIBLE);
            rightLineView.setVisibility(View.INVISIBLE);
            matchStatusTv.setVisibility(View.INVISIBLE);
            timeCountTv.setVisibility(View.INVISIBLE);

            String leftScore = matchInfo.getHostScore();
            String rightScore = matchInfo.getAwayScore();

            centerBarTv.setText("-");
            leftScoreTv.setText(leftScore);
            rightScoreTv.setText(rightScore);
        }
        else {
            leftScoreTv.setVisibility(View.INVISIBLE);
            rightScoreTv.setVisibility(View.INVISIBLE);
            centerBarTv.setVisibility(View.INVISIBLE);
            timeCountTv.setVisibility(View.VISIBLE);

            long oneDaySecond = 86400L;
            long day = time / oneDaySecond;
            long hour = time % oneDaySecond / 3600;
            long minute = time % 3600 / 60;
            long second = time % 60;

            String timeStr = NumUtil.formatTwoDigits(hour) + ":" + NumUtil.formatTwoDigits(minute) + ":" + NumUtil.formatTwoDigits(second);

            if (day > 0) {
                matchStatusTv.setVisibility(View.VISIBLE);
                leftLineView.setVisibility(View.VISIBLE);
                rightLineView.setVisibility(View.VISIBLE);
                matchStatusTv.setText(day + "\u5929");
            } else {
                matchStatusTv.setVisibility(View.INVISIBLE);
                leftLineView.setVisibility(View.INVISIBLE);
                rightLineView.setVisibility(View.INVISIBLE);
            }

            timeCountTv.setText(timeStr);

            // Time-refresh results only redraw the countdown and never start a timer.
            if (matchInfo.isTimeRefresh()) {
                return;
            }

            // The timer starts only while getState() is 0, so repeated calls never start a second
            // countdown. The milliseconds come from whole seconds, dropping the sub-second rest.
            if (downTimer.getState() == 0) {
                long millisecondTime = time * 1000;
                downTimer.setMillisInFuture(millisecondTime);
                downTimer.setCountDownInterval(1000);
                downTimer.start();
            }
        }
    }

    /**
     * Set true by onPause when the video moves to the floating window and false by onResume. The
     * title back button checks it so that video handed to PIP is not torn down.
     */
    boolean isShowPIP;
    /**
     * Bound in initView. It holds dkVideoView and shares the web view's 16:9 size.
     */
    protected FrameLayout videoContainer;

    /**
     * Requires dkVideoView, created by startVideoLive, and a non-null mainMatchInfo. The standard
     * controller and its components are built once. The stream URL and the player factory are
     * chosen again on every call, so line or definition changes simply call this method again.
     */
    protected void initDKPlayer() {
        if (dkVideoView == null) {
            return;
        }

        if (controller == null) {
            controller = new StandardVideoController(this);
            controller.setEnableOrientation(true);
            controller.setAdaptCutout(true);
            controller.setCanChangePosition(false);

            MatchPrepareView prepareView = new MatchPrepareView(this);
            MatchErrorView errorView = new MatchErrorView(this);

            liveControlView = new MatchLiveControlView(this);
            liveControlView.setSelectDefinitionListener(view -> {
                showSelectDefinitionDialog();
            });
            titleView = new MatchTitleView(this);
            // After back is handled, the 200 ms delay lets onPause decide whether the video went
            // into the floating window. Only if it did not is play mode left.
            titleView.setOnBackListener(view -> {
                onBackPressed();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isShowPIP) {
                            exitPlayModel();
                        }
                    }
                }, 200);

            });
            CompleteView completeView = new CompleteView(this);
            MatchGestureView gestureView = new MatchGestureView(this);
            MatchWatermarkView watermarkView = new MatchWatermarkView(this);
            controller.addControlComponent(watermarkView, prepareView, errorView, liveControlView, titleView, completeView, gestureView);
            dkVideoView.setVideoController(controller);
            dkVideoView.setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {

                private boolean runnableScheduled;

                @Override
                public void onPlayerStateChanged(int playerState) {
                    // 11: full screen
                    if (playerState == 11) {
                        // Going full screen stops every other registered player and hides the
                        // suspension window. Every other player state shows the suspension window
                        // again.
                        VideoPlayManager.getInstance().stopAll();

                        SuspensionWindow.getInstance().hideIfPermitted(MatchDetailESportsActivity.this);
                    } else {
                        SuspensionWindow.getInstance().showIfPermitted(MatchDetailESportsActivity.this);
                    }
                }

                @Override
                public void onPlayStateChanged(int playState) {
                    // Only finished matches, which are replays, get the auto-exit handling. Live
                    // matches ignore play-state changes here.
                    if (mainMatchInfo == null || mainMatchInfo.getStatus() != MatchStatus.FINISH.code) {
                        return;
                    }

                    switch (playState) {
                        case 3:
                        case 6:
                            // runnableScheduled keeps repeated state 3 or 6 events from posting
                            // the 30 s runnable more than once. States -1 and 5 cancel it and
                            // leave play mode at once; all other states only cancel it.
                            if (!runnableScheduled) {
                                mHandler.postDelayed(runnable, 30_000);
                                runnableScheduled = true;
                            }
                            break;
                        case -1:
                        case 5:
                            mHandler.removeCallbacks(runnable);
                            runnableScheduled = false;

                            exitPlayModel();
                            break;
                        default:
                            mHandler.removeCallbacks(runnable);
                            runnableScheduled = false;
                            break;
                    }
                }
            });

            if (mainMatchInfo != null && !TextUtils.isEmpty(mainMatchInfo.getLeagueName())) {
                titleView.setTitle(mainMatchInfo.getLeagueName());
            }

            setShareScreen();
        }

        if (titleView != null) {
            // The source-switch label appears only when the match has more than one video source,
            // and tapping it opens the line dialog under the same condition.
            if (mainMatchInfo != null && mainMatchInfo.getVideoSources() > 1) {
                titleView.showSignalNameView(true);
            } else {
                titleView.showSignalNameView(false);
            }

            titleView.setSignalName(getSignalName());
            titleView.setOnSwitchListener(new MatchTitleView.OnSwitchListener() {
                @Override
                public void onSwitch(TextView view) {
                    if (mainMatchInfo != null && mainMatchInfo.getVideoSources() > 1) {
                        showVideoDialog();
                    }
                }
            });
        }

        boolean isLandscapeFullScreen = true;
        // Re-enabled on every call because onBackPressed turns orientation off when it releases
        // the player.
        controller.setEnableOrientation(isLandscapeFullScreen);

        // onResume clears the PIP controller before calling startVideoLive; this reattaches the
        // standard controller in that case.
        if (dkVideoView.getVideoController() == null) {
            dkVideoView.setVideoController(controller);
        }

        int videoLevel = -1;
        String videoUrl = "";
        int playerType = 0;

        // Source priority: the numbered push URL picked by mVideoLine; failing that, getBliveUrl
        // when no TwitchBean streams exist, with playerType 1; otherwise a TwitchBean stream.
        boolean hasNaMiVideoLiveUrl = mainMatchInfo.isHasNaMiVideoLiveUrl();
        if (hasNaMiVideoLiveUrl) {
            if (mVideoLine == 0) {
                videoUrl = mainMatchInfo.getPushUrl1();
            } else if (mVideoLine == 1) {
                videoUrl = mainMatchInfo.getPushUrl2();
            } else if (mVideoLine == 2) {
                videoUrl = mainMatchInfo.getPushUrl3();
            }
        } else {
            boolean hasTwitchLiveUrl = mainMatchInfo.isHasTwitchLiveUrl();
            if (!hasTwitchLiveUrl) {
                playerType = 1;
                videoUrl = mainMatchInfo.getBliveUrl();
            } else {
                List<TwitchBean> list = mainMatchInfo.getTwitchLiveUrl();
                // Runs only while twichUrl is empty, so a resolution picked in the dialog survives
                // later calls. The first resolution containing "720" wins; otherwise the last list
                // entry is used. When twichUrl was already set, videoLevel stays -1.
                if (TextUtils.isEmpty(twichUrl) && list != null && !list.isEmpty()) {
                    // prefer a 720 stream, else the last one
                    for (TwitchBean bean : list) {
                        if (!TextUtils.isEmpty(bean.resolution) && bean.resolution.contains("720")) {
                            liveControlView.setDefinitionTxt(bean.resolution);
                            videoLevel = StringParser.toInt(bean.resolution);
                            twichUrl = bean.url;
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(twichUrl)) {
                        twichUrl = list.get(list.size() - 1).url;
                        String resolution = list.get(list.size() - 1).resolution;
                        liveControlView.setDefinitionTxt(resolution);
                        videoLevel = StringParser.toInt(resolution);
                    }
                }
                videoUrl = twichUrl;
            }
        }

        String curPlayUrl = dkVideoView.getmUrl();
        if (curPlayUrl == null) {
            curPlayUrl = "";
        }

        // Released only when the URL differs, or nothing is loaded, so re-entering with the same
        // stream does not force a release first.
        if (TextUtils.isEmpty(curPlayUrl) || !curPlayUrl.equals(videoUrl)) {
            dkVideoView.release();
        }

        Map<String, String> header = new HashMap<>();
        // Every stream request carries a fixed Referer built by getVideoPlayUrl.
        header.put("Referer", getVideoPlayUrl());

        if (mVideoLine != 0 && (videoLevel >= 720 || videoLevel <= 0) && playerType == 0) {
            dkVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        } else {
            dkVideoView.setPlayerFactory(IjkPlayerFactory.create());
        }
        // Kept for casting. The cast button refuses to open the device list while this is empty.
        sharePlayUrl = videoUrl;
        dkVideoView.setUrl(videoUrl, header);
        dkVideoView.start();

        // Registers the view with the shared player manager as a live stream, the manager that
        // onResume and the full-screen state use to stop other players.
        VideoPlayManager.getInstance().bindPlayer(this, getSupportFragmentManager(), dkVideoView, false);
        VideoPlayManager.getInstance().setLive(true);
        VideoPlayManager.getInstance().onPlayStart();
    }

    /**
     * The cast icon shows as selected only when DLNA is connected and casting this match. Clicks
     * within 800 ms of the last one are ignored, and full screen is exited first so the dialogs
     * show in the normal layout.
     */
    private void setShareScreen() {
        if (titleView != null && titleView.getShareSreenView() != null) {
            DlnaManager.getInstance().init();

            titleView.getShareSreenView().setSelected(DlnaManager.getInstance().isConnected() && DlnaManager.getInstance().isCastingMatch(matchId+""));
                    titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
                        private long lastClickTime;

                        @Override
                        public void onClick(View v) {

                            long nowTime = System.currentTimeMillis();
                            if ((nowTime - lastClickTime) < 800) {
                                return;
                            }
                            lastClickTime = nowTime;

                            stopFullScreen();

                            if (titleView.getShareSreenView().isSelected()) {
                                ChoiceDialog dialog = new ChoiceDialog(MatchDetailESportsActivity.this, "\u5173\u95ed\u6295\u5c4f?");

                                dialog.setListener(new ChoiceDialog.SureOrCancelListener() {
                                    @Override
                                    public void cancel() {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void sure() {
                                        dialog.dismiss();
                                        DlnaManager.getInstance().stopCast();
                                    }
                                });
                                dialog.show();
                            } else {
                                if (TextUtils.isEmpty(sharePlayUrl)) {
                                    ToastUtils.showRes(R.string.i_x);
                                    return;
                                }
                                DeviceListDialog deviceListDialog = new DeviceListDialog().setVideoUrl(sharePlayUrl, matchId+"");
                                deviceListDialog.showDialog(getSupportFragmentManager());
                            }
                        }
                    });
        }
    }

    /**
     * The highlighted entry is the index whose URL equals twichUrl, or -1 when none matches.
     * Choosing an entry stores the new URL and calls initDKPlayer, which releases the old stream
     * because the URL changed.
     */
    private void showSelectDefinitionDialog() {
        List<TwitchBean> list = mainMatchInfo.getTwitchLiveUrl();
        if (list != null && !list.isEmpty()) {
            VideoTwitchDialog dialog = new VideoTwitchDialog(this);
            dialog.setTitleText("\u8bf7\u9009\u62e9\u6e05\u6670\u5ea6");

            List<String> resList = new ArrayList<>();
            int defaultPos = -1;
            for (int i = 0, len = list.size(); i < len; i++) {
                TwitchBean bean = list.get(i);
                resList.add(bean.resolution);
                if (twichUrl.equals(bean.url)) {
                    defaultPos = i;
                }
            }

            dialog.setSelectedPosition(defaultPos);
            dialog.setItems(resList);
            dialog.setItemOnclickListener(position -> {
                twichUrl = list.get(position).url;
                liveControlView.setDefinitionTxt(list.get(position).resolution);
                initDKPlayer();
            });
            dialog.show();
        }
    }

    /**
     * The icon has three states: this match is already suspended, the list already holds 5 or more
     * items, or there is room to add. addSuspensionData uses the same limit of 5.
     */
    private void initSuspensionView() {
        if (ivCollectView != null) {
            if (mainMatchInfo != null && mainMatchInfo.getHasFollow() == 1) {
                ivCollectView.setSelected(true);
            } else {
                ivCollectView.setSelected(false);
            }
        }

        if (mainMatchInfo != null && SuspensionManager.getInstance().hasData(String.valueOf(mainMatchInfo.getMatchId()))) {
            ivReportIcon.setImageResource(R.drawable.n_zo);
        } else {
            if (SuspensionManager.getInstance().getCount() >= 5) {
                ivReportIcon.setImageResource(R.drawable.n_z4);
            } else {
                ivReportIcon.setImageResource(R.drawable.n_zf);
            }
        }
    }

    /**
     * Reads matchId, so getIntentData must have set it before this runs. The live-room params use
     * the match id for both anchor and room, and the activity's hashCode as the live UUID, so each
     * instance gets its own.
     */
    @Override
    protected void initVM() {
        commonMatchVM = getViewModel(CommonMatchVM.class);
        matchListVM = getViewModel(MatchListVM.class);

        liveRoomParams = new LiveRoomParams();
        liveRoomParams.setAnchorId(matchId + "");
        liveRoomParams.setRoomId(matchId + "");
        liveRoomParams.setLiveUUID(hashCode());

        liveRoomParams.setRandomUserId(getRandomId());
        int screenWidth = ScreenUtils.getScreenWidth(this);
        liveRoomParams.setScreenWidth(screenWidth);
    }

    /**
     * Also the retry action of the error placeholder. Match info is requested only for a non-empty
     * id, while the survey request always goes out. The report provider comes from ARouter and may
     * be null, so every use checks it.
     */
    @Override
    protected void initData() {

        if (!TextUtils.isEmpty(matchId)) {
            commonMatchVM.getMatchInfo(matchId);
        }

        IReportProvider iReportProvider = (IReportProvider) ARouter.getInstance()
                .build("/INFORMATION/ireport_provider")
                .navigation();
        reportProvider = iReportProvider;
        if (iReportProvider != null) {
            iReportProvider.attach(this);
        }
        commonMatchVM.getMatchSurvey(String.valueOf(matchId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.p_0;
    }

    /**
     * Guards run in order: the status must allow playback (with a toast), hasLive must be 1, and
     * the video-URL flag must be true; an exception while reading that flag counts as false. Only
     * then does the screen switch to video and record the mode that onResume restarts.
     */
    private void startVideoLive() {
        if (!checkLiveStatus(mainMatchInfo, true)) {
            return;
        }

        if (mainMatchInfo.getHasLive() != 1) {
            ToastUtils.showText("\u6682\u65e0\u6bd4\u8d5b\u4fe1\u606f");
            return;
        }

        boolean hasVideoLiveUrl = false;
        try {
            hasVideoLiveUrl = mainMatchInfo.isHasVideoLiveUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!hasVideoLiveUrl) {
            ToastUtils.showText(getString(R.string.s_z));
            return;
        }

        if (PIPManagerMatch.getInstance().isShowing()) {
            PIPManagerMatch.getInstance().close();
        }

        voteView.setVisibility(View.GONE);
        startPlayModel();

        if (matchWebView != null) {
            matchWebView.setVisibility(View.GONE);
        }

        videoContainer.setVisibility(View.VISIBLE);

        if (dkVideoView == null) {
            // Built on the application context so the same view can move into the floating window
            // and back.
            dkVideoView = new DKVideoView<>(AppContext.getContext());
        }
        // Removing and re-adding makes the video view the last child of the container, even when
        // it was already inside.
        this.videoContainer.removeView(dkVideoView);
        addView(videoContainer, dkVideoView);

        setVisibility(dkVideoView, true);
        setBackBTVisibility(false);

        initDKPlayer();

        isStartVideo = true;
        isStartAnima = false;
    }

    /**
     * The URL last loaded into the web view. onPause passes it to the floating animation window.
     */
    private String hadStartAnimUrl;
    private boolean isStartAnima = false;
    private boolean isStartVideo = false;

    /**
     * Uses the match's own animation URL and, unlike playAnimLive, does not check the match
     * status. The animation button calls it, and so does onResume after recreating the web view.
     */
    private void startAnimLive() {
        if (matchWebView == null) {
            return;
        }

        String animationUrl = mainMatchInfo.getAnimationUrl();
        if (TextUtils.isEmpty(animationUrl)) {
            ToastUtils.showText("\u672a\u83b7\u53d6\u5230\u52a8\u753b\u5730\u5740");
            return;
        }

        if (PIPManagerMatch.getInstance().isShowing()) {
            PIPManagerMatch.getInstance().close();
        }
        voteView.setVisibility(View.GONE);
        startPlayModel();
        matchWebView.setVisibility(View.VISIBLE);
        matchWebView.initSettings(true, this);
        videoContainer.setVisibility(View.GONE);
        matchWebView.resetContent();
        matchWebView.setFullScreen(false);
        matchWebView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitPlayModel();
            }
        });
        hadStartAnimUrl = animationUrl;
        matchWebView.loadAnimation(animationUrl, getSportType(), false);

        isStartAnima = true;
        isStartVideo = false;
    }

    /**
     * Same steps as startAnimLive, but the URL comes from the caller and the match status must
     * allow playback. bindVM uses it to resume an animation from the floating window.
     */
    protected void playAnimLive(String animUrl, boolean is45) {
        if (!checkLiveStatus(mainMatchInfo, true)) {
            return;
        }

        if (matchWebView == null) {
            return;
        }

        String animationUrl = animUrl;
        if (TextUtils.isEmpty(animationUrl)) {
            ToastUtils.showText("\u672a\u83b7\u53d6\u5230\u52a8\u753b\u5730\u5740");
            return;
        }

        if (PIPManagerMatch.getInstance().isShowing()) {
            PIPManagerMatch.getInstance().close();
        }
        voteView.setVisibility(View.GONE);
        startPlayModel();
        matchWebView.setVisibility(View.VISIBLE);
        matchWebView.initSettings(true, this);
        videoContainer.setVisibility(View.GONE);
        matchWebView.resetContent();
        matchWebView.setFullScreen(false);
        matchWebView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitPlayModel();
            }
        });
        hadStartAnimUrl = animationUrl;
        matchWebView.loadAnimation(animationUrl, getSportType(), false);

        // onResume restarts the animation while this flag is set
        isStartAnima = true;
        isStartVideo = false;
    }

    /**
     * Pins the header with scroll flags 0 so the user cannot scroll the player away while
     * watching.
     */
    private void startPlayModel() {
        matchInfoCl.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        changeExpandable(false);
    }

    /**
     * True only when video is actually playing, the base flag isCloneSelf is false and the
     * floating-window manager reports the window as enabled.
     */
    private boolean enableFloatWindow() {
        return isPlaying() && !isCloneSelf && FloatWindowManager.getInstance().isFloatWindowEnabled(getBaseContext());
    }

    /**
     * Uses matchInfo, the copy set in setCommonData, rather than mainMatchInfo. The status check
     * runs before the player is queried.
     */
    private boolean isPlaying() {
        if (checkLiveStatus(matchInfo, true)
                && dkVideoView != null
                && dkVideoView.isPlaying()) {
            return true;
        }

        return false;
    }

    // whether the match status allows live playback
    private boolean checkLiveStatus(MatchInfo matchInfo, boolean showTips) {
        if (matchInfo == null) {
            return false;
        }

        switch (MatchStatus.typeOfValue(matchInfo.getStatus())) {
            case MATCHING:
                return true;
            case CANCEL:
                if (showTips) {
                    ToastUtils.showText("\u6bd4\u8d5b\u5df2\u53d6\u6d88");
                }
                return false;
            case FINISH:
                if (showTips) {
                    ToastUtils.showText("\u6bd4\u8d5b\u5df2\u7ed3\u675f");
                }
                return true;
            default:
                if (showTips) {
                    ToastUtils.showText("\u6bd4\u8d5b\u672a\u5f00\u59cb");
                }
                return false;
        }
    }

    /**
     * The params extra is read only when no plain matchId extra is present, and then supplies the
     * match id.
     */
    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String matchIdExtra = intent.getStringExtra("matchId");
        matchId = matchIdExtra + "";
        battleId = intent.getStringExtra("battleId");
        if (TextUtils.isEmpty(matchIdExtra)) {
            params = (MatchLiveParams) intent.getSerializableExtra("params");
            if (params != null) {
                matchId = params.getMatchId() + "";
            }
        }
    }

    /**
     * Each live-type button appears only when the subclass allows that mode and the match has it:
     * an animation URL, or hasLive equal to 1. The divider needs both, and the container needs at
     * least one.
     */
    private void showVideoAnim(MatchInfo matchInfo) {
        boolean showAnim = showAnim();
        boolean isAnim = false;
        if (showAnim) {
            isAnim = !TextUtils.isEmpty(matchInfo.getAnimationUrl());
        }

        boolean showVideo = showVideo();
        boolean isVideo = showVideo && matchInfo.getHasLive() == 1;

        llLiveTypeVideo.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        llLiveTypeAnim.setVisibility(isAnim ? View.VISIBLE : View.GONE);
        llMatchLiveTypeContainer.setVisibility(isAnim || isVideo ? View.VISIBLE : View.GONE);
        centerLineView.setVisibility(isAnim && isVideo ? View.VISIBLE : View.GONE);
    }

    /**
     * Presses within 600 ms after onStartTime are ignored. The steps run in order: leave full
     * screen; show the float-permission prompt once, marked done on dismiss; release the video and
     * restore the header; close the animation; and only then finish.
     */
    @Override
    public void onBackPressed() {
        long currTime = System.currentTimeMillis();
        if (currTime > onStartTime && currTime - onStartTime < 600) {
            return;
        }

        if (dkVideoView != null && dkVideoView.isFullScreen()) {
            stopFullScreen();
            return;
        } else {
            if (!SpUtil.getBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT")
                    && !FloatWindowManager.getInstance().checkFloatPermission(this)) {
                BaseDialogFragment promptDialog =
                        new PromptDialog()
                                .setTitle("\u5f00\u542f\u60ac\u6d6e\u7a97\u6743\u9650\u53ef\u4f7f\u7528\n\u5c0f\u5c4f\u64ad\u653e\u529f\u80fd")
                                .setConfirmText("\u53bb\u8bbe\u7f6e")
                                .setCancelText("\u6211\u77e5\u9053\u4e86")
                                .setConfirmClickListener(
                                        () -> {
                                            FloatWindowManager.getInstance()
                                                    .requestFloatPermission(getContext());
                                        });
                promptDialog.setOnDismissListener(
                        () -> SpUtil.putBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT", true));
                promptDialog.showDialog(getSupportFragmentManager());
                return;
            }

            // Whenever dkVideoView exists, this branch consumes the press and never reaches
            // super.onBackPressed. The header back icon calls finish directly instead.
            if (dkVideoView != null) {
                if (dkVideoView.getVisibility() == View.VISIBLE) {
                    dkVideoView.setVisibility(View.GONE);
                }
                try {
                    if (dkVideoView.isFullScreen() && controller != null) {
                        controller.toggleFullScreen(this);
                    }
                    controller.setEnableOrientation(false);
                    dkVideoView.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                matchInfoCl.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.VISIBLE);
                voteView.setVisibility(View.VISIBLE);
                changeExpandable(true);
                return;
            }

            if (matchWebView != null && isStartAnima) {
                matchWebView.setVisibility(View.GONE);
                matchInfoCl.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.VISIBLE);
                voteView.setVisibility(View.VISIBLE);
                changeExpandable(true);

                if (matchWebView != null && isStartAnima) {
                    matchWebView.setVisibility(View.GONE);
                    isStartAnima = false;
                }
                return;
            }
        }

        super.onBackPressed();
    }


    /**
     * Posts before super.onCreate, so detail screens already listening finish as this one starts.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LiveEventBus.get("MATCH_DETAIL_ACTIVITY_LAUNCH", Boolean.class).post(true);
        super.onCreate(savedInstanceState);
    }

    /**
     * Lets onResume tell a real return from the first resume, and restart playback only in that
     * case.
     */
    boolean mPause = false;

    /**
     * Does nothing for matches whose status does not allow playback, and shows no toast. A visible
     * video first leaves full screen, then pauses unless the floating window will take it. The
     * video branch runs whenever dkVideoView exists, so the animation branch is reached only
     * before a video view was ever created.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (!checkLiveStatus(mainMatchInfo, false)) {
            return;
        }
        if (dkVideoView != null) {
            if (ViewUtils.INSTANCE.isVisible(dkVideoView)) {

                if (dkVideoView.isFullScreen()) {
                    if (controller != null) {
                        controller.toggleFullScreen(this);
                    }
                }
                if (!enableFloatWindow() || dkVideoView.isFullScreen()) {
                    dkVideoView.pause();
                }
            }

            // keep the video running in a floating window
            if (enableFloatWindow() && dkVideoView != null && !dkVideoView.isFullScreen()) {
                // Swaps in a PIP controller and hands the view to the floating-window manager
                // under vid. Play type 1 here matches the video case that bindVM resumes.
                LivePIPController pipController = new LivePIPController(AppUtils.getApplication());
                pipController.disableOrientation();

                LivePIPViewMatch livePIPView = new LivePIPViewMatch(AppUtils.getApplication());
                livePIPView.setMatchData(StringParser.toInt(matchId), getSportType());
                livePIPView.setPlayType(1);
                pipController.addControlComponent(livePIPView);
                dkVideoView.setVideoController(pipController);
                PIPManagerMatch.getInstance().showVideoWindow(vid, dkVideoView);

                isShowPIP = true;
            }
        } else if (matchWebView != null && isStartAnima && FloatWindowManagerMatch.getInstance().isFloatWindowEnabled(getBaseContext())) {
            // The animation window uses play type 2 and the last loaded URL, the values bindVM
            // reads back when the user returns from the floating window.
            ivBack.setVisibility(View.GONE);
            matchWebView.setVisibility(View.VISIBLE);
            BaseVideoController controller = new LivePIPController(AppUtils.getApplication());
            controller.disableOrientation();
            LivePIPViewMatch livePIPView = new LivePIPViewMatch(AppUtils.getApplication());
            livePIPView.setMatchData(Integer.parseInt(matchId), getSportType());
            livePIPView.setPlayType(2);
            livePIPView.setStartAnimUrl(hadStartAnimUrl);
            livePIPView.setIs45(false);
            controller.addControlComponent(livePIPView);
            matchWebView.setVideoController(controller);
            PIPManagerMatch.getInstance().showAnimWindow(vid, matchWebView);
        }

        mPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only after a pause.
        VideoPlayManager.getInstance().stopAll();

        // Closes any floating window and restarts the mode that was running, because the views may
        // have been moved into that window.
        if (mPause) {
            if (PIPManagerMatch.getInstance().isShowing()) {
                PIPManagerMatch.getInstance().close();
            }
            isShowPIP = false;

            if (matchWebView != null &&
                    ViewUtils.INSTANCE.isVisible(matchWebView)) {
                if (isStartAnima) {
                    // recreate the web view that was handed to the floating window
                    matchHeaderFl.removeView(matchWebView);
                    matchWebView = new MatchWebView(getApplicationContext());
                    matchHeaderFl.addView(matchWebView);

                    // The recreated web view gets the same 16:9 size, pinned to the bottom of the
                    // header frame, with software rendering.
                    int screenWidth = WinUtil.getScreenWidth(getBaseActivity());
                    int headHeight = screenWidth / 16 * 9;
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) matchWebView.getLayoutParams();
                    layoutParams.width = screenWidth;
                    layoutParams.height = headHeight;
                    layoutParams.gravity = Gravity.BOTTOM;
                    matchWebView.setLayoutParams(layoutParams);
                    matchWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

                    startAnimLive();
                }
            }

            // Clearing the PIP controller lets initDKPlayer, through startVideoLive, attach the
            // standard controller again.
            if (dkVideoView != null && ViewUtils.INSTANCE.isVisible(dkVideoView) && isStartVideo) {
                dkVideoView.setVideoController(null);
                startVideoLive();
            }
            mPause = false;
        }
        // Paired with the removal in onStop, so the push animation view is attached only while
        // this activity is visible.
        ESportPushManager.getInstance().attachAnimViewToActivity(this);

        initSuspensionView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ESportPushManager.getInstance().removeAnimViewFromActivity(this);
    }

    /**
     * Cancels every pending handler task and the countdown, so none of them touch views after
     * destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        downTimer.cancel();
    }

    /**
     * Registers all click, scroll and bus listeners, so the views must already be bound by
     * initView.
     */
    @Override
    protected void setListener() {
        placeholderView.setPageErrorRetryListener(view -> initData());

        ivBack.setOnClickListener(view -> finish());
        ivReportIcon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                addSuspensionData();
            }
        });

        llLiveTypeAnim.setOnClickListener(view -> {
            startAnimLive();
        });

        // With a push URL and more than one source, the user picks a line. With a single source,
        // whichOneVideoSource fixes mVideoLine before playback starts. Matches without push URLs
        // go straight to video.
        llLiveTypeVideo.setOnClickListener(view -> {

            if (mainMatchInfo.isHasNaMiVideoLiveUrl()) {
                if (mainMatchInfo.getVideoSources() > 1) {
                    showVideoDialog();
                } else {
                    int which = mainMatchInfo.whichOneVideoSource();
                    mVideoLine = which;
                    startVideoLive();
                }
            } else {
                startVideoLive();
            }
        });

        collectionIv.setOnClickListener(v -> {
            showBubble(v);
        });
        ivCollect.setOnClickListener(v -> {
            if (mainMatchInfo == null) {
                return;
            }
            onCollectMatch();
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Example: a scroll range of 400 and an offset of -200 give ratio 0.5. League and
                // date text fade to 0.5, and title-bar items to 0.25. Only when fully collapsed do
                // the title-bar items jump to full opacity.
                float scrollRange = appBarLayout.getTotalScrollRange();
                float ratio = Math.abs(verticalOffset) / scrollRange;

                tvMatchLeagueName.setAlpha(1f - ratio);
                title2Tv.setAlpha(1f - ratio);

                if (ratio != 1) {
                    // title bar items fade in up to half opacity while collapsing
                    leftTitleLogoIv.setAlpha(ratio / 2);
                    leftTitleScoreTv.setAlpha(ratio / 2);
                    centerTitleBarTv.setAlpha(ratio / 2);
                    rightTitleLogoIv.setAlpha(ratio / 2);
                    rightTitleScoreTv.setAlpha(ratio / 2);
                } else {
                    leftTitleLogoIv.setAlpha(1);
                    leftTitleScoreTv.setAlpha(1);
                    centerTitleBarTv.setAlpha(1);
                    rightTitleLogoIv.setAlpha(1);
                    rightTitleScoreTv.setAlpha(1);
                }

                // Stored so setViewPagerHeight can resize the chat page as the header scrolls.
                appbarScrollY = verticalOffset;
                setViewPagerHeight();
            }
        });

        // Requires login. Voting opens only while the status code is 1, and other statuses get
        // showMatchToast; a null mainMatchInfo still lets the vote through. The left side sends 1,
        // and the result observer re-fetches the survey.
        txLeftSupport.setOnClickListener(view -> {
            if (LoginManager.isLogin()) {
                if (mainMatchInfo != null && mainMatchInfo.getStatus() != 1) {
                    showMatchToast(mainMatchInfo.getStatus());
                } else {
                    if (isVoted()) {
                        ToastUtils.showText("\u4f60\u5df2\u7ecf\u6295\u8fc7\u7968\u5566");
                    } else {
                        showDialogLoading("\u4e3b\u961f\u6295\u7968\u4e2d...");
                        commonMatchVM.vote(String.valueOf(matchId), 1);
                    }
                }
            } else {
                NavigationUtils.navigateToLogin(this);
            }
        });
        // Same flow for the right team, which sends 2 to the vote request.
        txRightSupport.setOnClickListener(view -> {
            if (LoginManager.isLogin()) {
                if (mainMatchInfo != null && mainMatchInfo.getStatus() != 1) {
                    showMatchToast(mainMatchInfo.getStatus());
                } else {
                    boolean voted = isVoted();
                    if (voted) {
                        ToastUtils.showText("\u4f60\u5df2\u7ecf\u6295\u8fc7\u7968\u5566");
                    } else {
                        showDialogLoading("\u5ba2\u961f\u6295\u7968\u4e2d...");
                        commonMatchVM.vote(String.valueOf(matchId), 2);
                    }
                }
            } else {
                NavigationUtils.navigateToLogin(this);
            }
        });

        // Both header lines open the related-match dialog, and popMatchRelateDialog accepts the
        // tap only when fully expanded.
        tvMatchLeagueName.setOnClickListener(v -> {
            popMatchRelateDialog();
        });
        title2Tv.setOnClickListener(v -> {
            popMatchRelateDialog();
        });

        // The dialog posts the current list back when it closes, and the arrow icon returns to its
        // closed form here.
        LiveEventBus.get("KEY_KEY_MATCH_DIALOG_DISMISS", String.class).observe(this, model -> {
            matchRelateListJson = model;
            matchItemList = JsonUtil.parseList(matchRelateListJson, MatchItem.class);
            tvMatchLeagueName.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.u_m, 0);
        });
    }

    /**
     * Status codes 2, 3 and 4 each get their own toast; any other code shows nothing.
     */
    private void showMatchToast(int status) {
        switch (status) {
            case 2:
                ToastUtils.showText("\u6bd4\u8d5b\u5df2\u7ecf\u5f00\u59cb\u5566");
                break;
            case 3:
                ToastUtils.showText("\u6bd4\u8d5b\u5df2\u7ecf\u7ed3\u675f\u5566");
                break;
            case 4:
                ToastUtils.showText("\u6bd4\u8d5b\u5df2\u7ecf\u53d6\u6d88\u5566");
                break;
            default:
                break;
        }
    }

    /**
     * False until a survey has loaded. After that, true only when isHight is 1 and type is 1 or 2.
     */
    private boolean isVoted() {
        if (matchSurvey == null) {
            return false;
        }

        boolean isVoted;
        int isHight = matchSurvey.getIsHight();

        isVoted = isHight == 1 && (matchSurvey.getType() == 1 || matchSurvey.getType() == 2);
        return isVoted;
    }


    /**
     * Adds one entry for each non-empty push URL. Each entry sets mVideoLine to 0, 1 or 2 before
     * starting video, and a cancel entry is always added.
     */
    protected void showVideoDialog() {
        VideoDialog dialog = new VideoDialog(this);
        dialog.setMessageText(getString(R.string.s_n));

        if (!TextUtils.isEmpty(mainMatchInfo.getPushUrl1())) {
            dialog.addStandardLine("\u6807\u6e05\u76f4\u64ad", () -> {
                mVideoLine = 0;
                startVideoLive();
                dialog.dismiss();
            });
        }

        if (!TextUtils.isEmpty(mainMatchInfo.getPushUrl2())) {
            dialog.addChineseHdLine("\u4e2d\u6587\u9ad8\u6e05\u76f4\u64ad", () -> {
                mVideoLine = 1;
                startVideoLive();
                dialog.dismiss();
            });
        }

        if (!TextUtils.isEmpty(mainMatchInfo.getPushUrl3())) {
            dialog.addEnglishHdLine("\u82f1\u6587\u9ad8\u6e05\u76f4\u64ad", () -> {
                mVideoLine = 2;
                startVideoLive();
                dialog.dismiss();
            });
        }

        dialog.addCancel(AppUtils.getString2(R.string.e_1), () -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * An existing fragment with the same tag is removed in its own commit before the new one is
     * added. commitAllowingStateLoss avoids the exception a commit after onSaveInstanceState would
     * throw, and any failure is only printed.
     */
    private void addFragment(Fragment fragment, int containerId, String tag) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            Fragment existFragment = fm.findFragmentByTag(tag);
            FragmentTransaction ft = fm.beginTransaction();
            if (existFragment != null) {
                ft.remove(existFragment);
                ft.commitAllowingStateLoss();
                ft = fm.beginTransaction();
            }

            ft.add(containerId, fragment, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The host name is assembled from a constant in StringChartEncrypt. initDKPlayer sends the
     * result as the Referer header.
     */
    private String getVideoPlayUrl() {
        return "https://video." + StringChartEncrypt.qq + ".com";
    }

    /**
     * Restores the header, vote bar and scrolling, then releases the video, leaving full screen
     * first when needed. An animation is hidden and its flag cleared so onResume will not restart
     * it.
     */
    private void exitPlayModel() {
        matchInfoCl.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        voteView.setVisibility(View.VISIBLE);
        changeExpandable(true);

        if (dkVideoView != null) {
            try {
                if (dkVideoView.isFullScreen() && controller != null) {
                    controller.toggleFullScreen(this);
                    controller.setEnableOrientation(false);
                }
                dkVideoView.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (matchWebView != null && isStartAnima) {
            matchWebView.setVisibility(View.GONE);
            isStartAnima = false;
        }
    }

    // lets the header collapse with scrolling, or pins it while playing
    private void changeExpandable(boolean canScroll) {
        if (collapsingToolbarLayout == null) {
            return;
        }
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        if (canScroll) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        } else {
            params.setScrollFlags(0);
        }
        collapsingToolbarLayout.setLayoutParams(params);
    }

    /**
     * The battle header exists only while the match is live. Adding it or clearing it re-measures
     * the chat page, because the app bar height changes with it. Repeated live results reuse the
     * same layout and only refresh its data.
     */
    private void addExtView() {
        if (matchBattleFl == null) {
            return;
        }
        if (mainMatchInfo == null) {
            return;
        }

        if (mainMatchInfo.getStatus() != MatchStatus.MATCHING.code) {
            if (matchBattleFl.getChildCount() > 0) {
                matchBattleFl.removeAllViews();
                initChatPageHeight();
            }

            matchExtHeaderLayout = null;
        } else {
            if (matchExtHeaderLayout == null) {
                matchExtHeaderLayout = new MatchExtHeaderLayout(this);
                if (matchBattleFl.getChildCount() == 0) {
                    matchBattleFl.addView(matchExtHeaderLayout);
                    initChatPageHeight();
                }
            }
        }

        if (matchExtHeaderLayout != null) {
            matchExtHeaderLayout.setData(mainMatchInfo);
        }
    }

    private void popMatchRelateDialog() {
        // only when the header is fully expanded
        if (!TextUtils.isEmpty(matchRelateListJson) && tvMatchLeagueName.getAlpha() == 1.0F) {
            if (JsonUtil.parseList(matchRelateListJson, MatchItem.class).isEmpty()) {
                return;
            }
            // Swaps to the open-state arrow. The bus event sent when the dialog closes swaps it
            // back.
            tvMatchLeagueName.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.u_e, 0);
            Intent intent = new Intent(this, ESportMatchRelateActivityDialog.class);
            intent.putExtra("matchInfo", matchInfo);
            // The related-list JSON goes through TempDataHolder, not an intent extra; only the
            // match info travels in the intent.
            TempDataHolder.setData(matchRelateListJson);
            startActivity(intent);
        }
    }

    /**
     * Leaves full screen only when both the controller and the player exist and the player is in
     * full screen. Errors are printed, not thrown.
     */
    private void stopFullScreen() {
        try {
            if (controller != null) {
                if (dkVideoView != null && dkVideoView.isFullScreen()) {
                    controller.toggleFullScreen(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The popup is built once. Its listeners and the collect state are rebound on every show, and
     * ivCollectView is kept so initSuspensionView can update it. At density 3 with a 72 px anchor,
     * the offsets are 54 - 36 = 18 and (105 - 72) / 2 = 16.
     */
    private void showBubble(View anchor) {
        if (menuPopup == null) {
            menuPopup = EasyPopup.create()
                    .setContentView(this, R.layout.k_6)
                    .setAnimationStyle(R.style.AnimationArrowRight)
                    .setFocusAndOutsideEnable(true)
                    .apply();
            menu_bubble = menuPopup.getContentView().findViewById(R.id.menu_bubble);
        }

        ivCollectView = menu_bubble.findViewById(R.id.ivCollect);
        ivCollectView.setOnClickListener(view -> {
            if (mainMatchInfo == null) {
                return;
            }

            onCollectMatch();
        });

        if (mainMatchInfo != null && mainMatchInfo.getHasFollow() == 1) {
            ivCollectView.setSelected(true);
        } else {
            ivCollectView.setSelected(false);
        }

        menu_bubble.findViewById(R.id.iv_report).setOnClickListener(view -> {
            if (reportProvider != null) {
                reportProvider.showReportDialog(matchId + "", 7);
            }
        });

        int xOffset = DpUtil.dp2px(18) - (anchor.getWidth() / 2);
        int yOffset = (DpUtil.dp2px(35) - anchor.getHeight()) / 2;
        menuPopup.showAtAnchorView(anchor, 2, 4, xOffset, yOffset);
    }

    /**
     * Requires the float permission and loaded match info. Tapping a match already in the list
     * removes it. With 5 or more items a dialog offers the list instead. Otherwise the match is
     * saved with its id, host logo, a "host VS away" title, its sport type and the current time,
     * and the activity then finishes.
     */
    private void addSuspensionData() {
        if (!SuspensionWindow.checkPermissionOrTip(this)) {
            return;
        }

        if (mainMatchInfo == null) {
            return;
        }

        // already in the suspension list: remove it
        if (SuspensionManager.getInstance().hasData(String.valueOf(mainMatchInfo.getMatchId()))) {
            SuspensionManager.getInstance().removeData(String.valueOf(mainMatchInfo.getMatchId()));
            ivReportIcon.setImageResource(R.drawable.n_zf);
            return;
        }

        if (SuspensionManager.getInstance().getCount() >= 5) {
            CommonTipSingleDialog commonTipDialog = new CommonTipSingleDialog(this, "\u6d6e\u7a97\u5df2\u6ee1\uff0c\u6e05\u7406\u540e\u7ee7\u7eed\u65b0\u589e");
            commonTipDialog.setOnCloseListener(new CommonTipSingleDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean isButton1) {
                    SuspensionWindow.getInstance().openDetail();
                }
            });
            commonTipDialog.show();
            return;
        }

        SuspensionData suspensionData = new SuspensionData(
                String.valueOf(mainMatchInfo.getMatchId()),
                mainMatchInfo.getHostLogo(),
                mainMatchInfo.getHostName() + " VS " + mainMatchInfo.getAwayName(),
                getSuspensionType(),
                System.currentTimeMillis()
        );
        SuspensionManager.getInstance().saveData(suspensionData);
        ivReportIcon.setImageResource(R.drawable.n_zo);

        finish();
    }

    /**
     * Returns 6, 7, 8 or 9 by subclass. Any other subclass falls back to 6, the same value as the
     * CS page.
     */
    private int getSuspensionType() {
        if (this instanceof CsDetailESportsActivity) {
            return 6;
        } else if (this instanceof DotaDetailESportsActivity) {
            return 7;
        } else if (this instanceof KogDetailESportsActivity) {
            return 8;
        } else if (this instanceof LolDetailESportsActivity) {
            return 9;
        }
        return 6;
    }

    /**
     * A logged-out user is sent to login with request code 3000. Otherwise a follow flag of 0 adds
     * the match and any other value cancels it, and the results land in the observers set up in
     * bindVM.
     */
    private void onCollectMatch() {
        if (!LoginManager.isLogin()) {
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getBaseActivity(), 3000);
            return;
        }

        // 0: not followed
        if (mainMatchInfo.getHasFollow() == 0) {
            commonMatchVM.addCollection(mainMatchInfo.getMatchType(), matchId);
        } else {
            commonMatchVM.cancelCollection(mainMatchInfo.getMatchType(), matchId);
        }
    }

    /**
     * Posted by the player's state listener 30 s after state 3 or 6 on a finished match. Other
     * states and onDestroy remove it, and exceptions inside are only printed.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (isFinishing()) {
                    return;
                }
                // After the 30 s delay, play mode is left only if the page is still open and the
                // match currently has status FINISH.
                if (mainMatchInfo == null || mainMatchInfo.getStatus() != MatchStatus.FINISH.code) {
                    return;
                }

                exitPlayModel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
