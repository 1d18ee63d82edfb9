/*
 * Drives a football match detail screen: it fills the header with teams, logos, ranks, league and
 * kickoff time, builds the tab pages, and keeps score and status live from push events. Match data
 * arrives first from a preloader or the view model, passing through loadDataFinish and
 * handlerSuccess. Later, four LiveEventBus observers feed updateStatus, updateScore,
 * updateBallScore and updateDispatchMatch, which mutate the shared matchItemBean and refresh the
 * header. Each observer then runs the same tail of title refresh and end-of-match check. Corner
 * counts are tracked in the penalty field and compared on every push to trigger corner
 * notifications through FootballDataManager's animation helper.
 */
package com.garneto.app1.score.ui.detail.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.lib.preloader.Preloader;
import com.ralnoria.lib.preloader.entity.PreloaderResult;
import com.ralnoria.lib.preloader.listener.DataListener;
import com.ralnoria.util.ToastUtils;
import com.dueeeke.videocontroller.AnchorVideoController;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.match.ConstantStatusCode;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.widget.FlickerClock;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.CommonFragmentLeakStateAdapter;
import com.garneto.app1.common.im.ImPsParser;
import com.garneto.app1.common.im.entity.EventBean;
import com.garneto.app1.common.im.entity.FootballScore;
import com.garneto.app1.common.im.entity.PsScore;
import com.garneto.app1.common.im.entity.PsStatus;
import com.garneto.app1.common.im.entity.ScoreBean;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.manager.levitation.PIPManager;
import com.garneto.app1.common.utils.AppendFile;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.webview.MatchWebView;
import com.garneto.app1.config.match.MatchFootballConfig;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.Utils;
import com.garneto.app1.score.data.DispatchMatchBean;
import com.garneto.app1.score.data.IndexParams;
import com.garneto.app1.score.data.MatchItemBean;
import com.garneto.app1.score.ui.detail.fragment.AnchorThisFragment;
import com.garneto.app1.score.ui.detail.fragment.FootballAnalysisFragment;
import com.garneto.app1.score.ui.detail.fragment.FootballMatchBattleArrayFragment;
import com.garneto.app1.score.ui.detail.fragment.FootballMatchOutsFragment;
import com.garneto.app1.score.ui.detail.fragment.IndexFragment;
import com.garneto.app1.score.ui.detail.fragment.MatchLiveChatFragment;
import com.garneto.app1.score.ui.detail.fragment.MatchTipsFragment;
import com.garneto.app1.score.ui.match.manager.FootballDataManager;
import com.garneto.app1.score.ui.match.widget.FootBallEventView;
import com.garneto.app1.score.utils.StringUtils;

import java.util.Date;
import java.util.regex.Pattern;

public class JytyFbActivity extends BaseMatchActivity {

    private static final String TAG = JytyFbActivity.class.getSimpleName();
    /**
     * Matches a status description that is a plain minute count: one to three digits with an
     * optional trailing plus. For example "45" and "90+" match, while a word status or "1000" does
     * not; a match turns the flickering time tag on.
     */
    private static String REGEX_TIME = "^\\d{1,3}\\+?$";
    private static Pattern pattern = Pattern.compile(REGEX_TIME);

    /**
     * Filters nothing itself; updateScore drops pushes for other sports or matches.
     */
    private Observer<PsScore> scoreObserver = score -> {
        if (score != null) {
            updateScore(score);
        }
    };

    /**
     * 分发推送的比赛数据
     */
    private Observer<DispatchMatchBean> dispatchMatchObserver = bean -> {
        try {
            if (bean != null && matchItemBean != null) {
                updateDispatchMatch(bean);
                updateMatchDataCallback();
                updateTitleValue();
                handlerMatchEnd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * Same tail as the dispatch observer, but without a try/catch around it.
     */
    private Observer<FootballScore> ballScoreObserver = score -> {
        if (score != null) {
            updateBallScore(score);
            updateMatchDataCallback();
            updateTitleValue();
            handlerMatchEnd();
        }
    };

    /**
     * updateStatus only changes status and time, so the title and end check run after it to
     * reflect the new state.
     */
    private Observer<PsStatus> statusObserver = status -> {
        if (status != null) {
            updateStatus(status);
            updateMatchDataCallback();
            updateTitleValue();
            handlerMatchEnd();
        }
    };

    private TextView matchStatusTv;
    private ImageView ivGuestLogo;
    private ImageView ivHostLogo;
    private ConstraintLayout matchInfoContainer;
    private TextView tvHostName;
    private TextView tvGuestName;
    private TextView tvHostRank;
    private TextView tvGuestRank;
    private TextView tvMatchHostScore;
    private TextView tvMatchGuestScore;
    private TextView tvMatchDQScore;// 加时/点球
    private TextView tvMatchHalfScore;// 半场
    private LinearLayout tvMatchScoreLayout;

    private TextView tvSepLine02;
    private TextView matchDateTv;
    private TextView weatherTv;

    /**
     * Flickering minute tag; its visibility is what isShowTimeTag reports.
     */
    private FlickerClock tvScoreTag;

    private LinearLayout liveOrAnimBtnLayout;
    /**
     * 动画直播
     */
    private FrameLayout btnAnimLive;
    private FrameLayout btnVideoLive;
    private FootBallEventView footBallEventView;

    /**
     * Last known corner counts, seeded from the animation helper's cache in initView and replaced
     * by promptPop whenever a pushed count differs.
     */
    private ScoreBean penalty;

    /**
     * Both fields start at 0, so the first handlerMatchEnd call skips the forced full-time check
     * and only records a baseline.
     */
    private long lastTime = 0;// 记录上次的已比赛时长
    private long lastMatchTime = 0;// 记录上次的比赛时间

    @Override
    protected void addLiveEventBusObserve() {
        // Registers the detail match id before subscribing, so pushed data is scoped to this
        // match; finish resets it to 0. Observers are bound to this activity's lifecycle and are
        // removed when it is destroyed.
        super.addLiveEventBusObserve();
        ImPsParser.setRange(1, matchId);
        FootballDataManager.getInstance().setDetailMatchId(matchId);
        LiveEventBus.get("status_football_single", PsStatus.class).observe(this, this.statusObserver);
        LiveEventBus.get("score_football_single", PsScore.class).observe(this, this.scoreObserver);
        LiveEventBus.get("soccerScoreStatic_single", FootballScore.class).observe(this, this.ballScoreObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this, this.dispatchMatchObserver);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        btnAnimLive.setOnClickListener(this);
        btnVideoLive.setOnClickListener(this);
        // The kick-out channel is keyed per live room UUID; any value received on it, true or
        // false, ends the screen.
        String key = "KEY_LIVE_KICKKOUT_ROOM__" + liveRoomParams.getLiveUUID();
        LiveEventBus.get(key, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                showToastMsgShort("您已被踢出房间");
                // Set before finish so the base class can tell a forced exit from a normal one.
                isKickout = true;
                finish();
            }
        });
        ivHostLogo.setOnClickListener(view -> {
        });
        // This second listener replaces the empty one set just above. The team id must be a
        // numeric string, because Integer.parseInt throws on anything else.
        ivHostLogo.setOnClickListener(view -> {
            if (matchItemBean != null) {
                ARouter.getInstance()
                        .build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", 1)
                        .withSerializable("teamId", Integer.parseInt(matchItemBean.hostTeamId))
                        .navigation(mContext);
            }
        });

        ivGuestLogo.setOnClickListener(view -> {
            if (matchItemBean != null) {
                ARouter.getInstance()
                        .build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", 1)
                        .withSerializable("teamId", Integer.parseInt(matchItemBean.guestTeamId))
                        .navigation(mContext);
            }
        });
    }

    /**
     * Checks the text currently shown in the status view, not the bean, and accepts both the full
     * and the one-character forms. It returns false after a toast when the match is finished or
     * not yet started, which blocks the live buttons in processClick.
     */
    protected boolean checkTextStatus() {
        if ("完场".equals(matchStatusTv.getText().toString()) || "完".equals(matchStatusTv.getText().toString())) {
            showToastMsgShort(getString(R.string.match_finished_tip));
            return false;
        } else if ("未开".equals(matchStatusTv.getText().toString()) || "未".equals(matchStatusTv.getText().toString())) {
            showToastMsgShort(getString(R.string.match_not_started_tip));
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void exitPlayerModel() {
        super.exitPlayerModel();
        matchInfoContainer.setVisibility(View.VISIBLE);
        liveOrAnimBtnLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        // Clears the detail match id and this match's cached corners, pairing with
        // addLiveEventBusObserve and initView.
        super.finish();
        FootballDataManager.getInstance().setDetailMatchId(0);
        if (FootballDataManager.getInstance().getScoreAnimationHelper() != null) {
            FootballDataManager.getInstance().getScoreAnimationHelper().removeCorners(matchId);
        }
    }

    @Override
    protected String getCenterMatchScore() {
        // Produces "host - guest" from the bean, for example "2 - 1", but only while the match is
        // live or finished; otherwise the base value is used.
        if (matchItemBean != null && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished())) {
            return new StringBuffer(String.valueOf(matchItemBean.getHostTeamScore())).append(" - ")
                    .append(String.valueOf(matchItemBean.getGuestTeamScore())).toString();
        }
        return super.getCenterMatchScore();
    }

    @Override
    protected DKVideoView getDKPlayer() {
        return dkVideoView;
    }


    /**
     * 直接跳转到指定名称的页面；如果不存在该名称的Tab，未开赛等状态跳转到分析页，否则为第一个tab
     */
    @Override
    protected int getDefaultPage() {
        // A tab name passed in the intent wins when it exists among the built titles. Next,
        // matches in status codes 0 or 40 to 43 open on the analysis tab if that tab was built.
        // Otherwise the first tab opens. This works because initTabPages adds titles and fragments
        // in matching order.
        String tabName = getIntent().getStringExtra("tabName");
        if (!TextUtils.isEmpty(tabName) && titles.contains(tabName)) {
            return titles.indexOf(tabName);
        }
        if (matchItemBean != null && (matchItemBean.getMatchStatusCode() == 0 || matchItemBean.getMatchStatusCode() == 40
                || matchItemBean.getMatchStatusCode() == 41 || matchItemBean.getMatchStatusCode() == 43 || matchItemBean.getMatchStatusCode() == 42) && titles.contains(AppUtils.getString2(R.string.tab_analysis))) {
            return titles.indexOf(AppUtils.getString2(R.string.tab_analysis));
        }
        return 0;
    }


    @Override
    protected String getGuestScore() {
        // Reads the displayed score text rather than the bean, so it returns whatever the last
        // updateMatchScoreText call wrote.
        if (matchItemBean != null && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished())) {
            return tvMatchGuestScore.getText().toString();
        }
        return super.getGuestScore();
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.layout_football_match_header;
    }

    @Override
    protected String getHostScore() {
        if (matchItemBean != null && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished())) {
            return tvMatchHostScore.getText().toString();
        }
        return super.getHostScore();
    }

    @Override
    protected String getLeftTeamName() {
        if (matchItemBean != null) {
            return matchItemBean.getHostTeamFullName();

        }
        return super.getLeftTeamName();
    }

    @Override
    public View getLiveOrAnimBtnLayout() {
        return liveOrAnimBtnLayout;
    }

    @Override
    protected int getMatchBackGround() {
        return R.mipmap.bg_football_match;
    }

    @Override
    public int getMatchId() {
        return matchId;
    }

    @Override
    public View getMatchInfoContainer() {
        return matchInfoContainer;
    }

    @Override
    protected String getMatchStatus() {
        return matchStatusTv.getText().toString();
    }

    @Override
    protected RelativeLayout getMatchTopLayout() {
        return (RelativeLayout) findViewById(R.id.rl_top_layout);
    }

    @Override
    protected MatchWebView getMatchWebView() {
        return matchWebView;
    }

    @Override
    protected String getRightTeamName() {
        if (matchItemBean != null) {
            return matchItemBean.getGuestTeamFullName();
        }
        return super.getRightTeamName();
    }

    @Override
    public int getSportType() {
        // Football sport id, the same value the push filters in updateScore and updateStatus
        // compare against.
        return 1;
    }

    @Override
    protected void initData() {
        super.initData();
        // First load: storing the bean and then calling loadDataFinish builds the whole page,
        // including tabs via the base class.
        matchDetailVM.getData().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onFailed(int code, String s) {
                Logan.d(TAG, "errCode:" + "" + ", errMsg:" + s);
                showMatchInfoFail(code, s);
            }

            @Override
            public void onSuccess(MatchItemBean matchItemBean) {
                JytyFbActivity.this.matchItemBean = matchItemBean;
                loadDataFinish();
            }
        });
        // Refresh only repaints the header through handlerSuccess; tabs and handlerSuccessEnd are
        // not rerun.
        matchDetailVM.getDataRefresh().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onFailed(int code, String s) {
                Logan.d(TAG, "errCode:" + ", errMsg:" + s);
            }

            @Override
            public void onSuccess(MatchItemBean bean) {
                matchItemBean = bean;
                try {
                    handlerSuccess(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initTabPages() {
        // Titles and fragments are appended in pairs, so a title's index equals its fragment's
        // page index. The tab order here is the order the pages appear, each gated by its own
        // config flag.
        titles.clear();
        viewPagerAdapter = new CommonFragmentLeakStateAdapter(
                getSupportFragmentManager(), titles);
        Logan.e("===>>>>  initTabPages");
        if (MatchFootballConfig.isFootballFlag18()) {
            titles.add(AppUtils.getString2(R.string.tab_match_outs));
            viewPagerAdapter.addFragment(FootballMatchOutsFragment
                    .newInstance(matchItemBean));
        }

        if (MatchFootballConfig.isFootballFlag6()) {
            titles.add(AppUtils.getString2(R.string.tab_chat));
            viewPagerAdapter.addFragment(MatchLiveChatFragment.newInstance(String
                    .valueOf(getMatchId()), liveRoomParams));
        }

        if (MatchFootballConfig.isFootballFlag3()) {
            titles.add("直播");
            viewPagerAdapter
                    .addFragment(AnchorThisFragment.newInstance(getMatchId(), ""));
        }

        if (MatchFootballConfig.isFootballFlag5()) {
            // The lineup tab is added only when hasLineup is "1" or "2". This branch and the tips
            // branch dereference matchItemBean, so this method expects the bean to be loaded
            // before it runs.
            if ("1".equals(matchItemBean.getHasLineup())
                    || "2".equals(matchItemBean.getHasLineup())) {
                titles.add(AppUtils.getString2(R.string.tab_lineup));
                viewPagerAdapter.addFragment(FootballMatchBattleArrayFragment
                        .newInstance(matchItemBean, 1));
            }
        }

        if (MatchFootballConfig.isFootballFlag7()) {
            titles.add(StringChartEncrypt.zh_sh);
            IndexParams params = new IndexParams();
            params.setMatchId("" + matchId);
            // The index page is told this is football (type 1); kickoff time is passed only when
            // the bean is present.
            params.setMatchType(1);//1足球
            if (matchItemBean != null) {
                params.setMatchTime(matchItemBean.getMatchTime());
            }
            viewPagerAdapter.addFragment(IndexFragment.newInstance(params, matchItemBean));
        }

        if (MatchFootballConfig.isFootballFlag2()) {
            titles.add(AppUtils.getString2(R.string.tab_analysis));
            viewPagerAdapter.addFragment(FootballAnalysisFragment
                    .newInstance(matchItemBean));
        }

        if (MatchFootballConfig.isFootballFlag19()) {
            if (hasMatchTip()) {
                titles.add(AppUtils.getString2(R.string.tab_tips));
                viewPagerAdapter.addFragment(MatchTipsFragment.newInstance(
                        getMatchId(), matchItemBean.getHostTeamName(),
                        matchItemBean.getGuestTeamName()));
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        super.initView();

        if (FootballDataManager.getInstance().getScoreAnimationHelper() != null) {
            // Seeds the corner baseline so the first pushed corner count is compared against the
            // cached value instead of being treated as new.
            penalty = FootballDataManager.getInstance().getScoreAnimationHelper().getCorners(matchId);
        }


        initVoteView();
        tvMatchScoreLayout = getView(R.id.tvMatchScoreLayout);
        videoContainer = getView(R.id.fl_match_video_container);
        animationContainer = getView(R.id.fl_match_animation_container);

        tvMatchHostScore = getView(R.id.tvMatchHostScore);
        tvMatchGuestScore = getView(R.id.tvMatchGuestScore);
        tvMatchHalfScore = getView(R.id.tvMatchHalfScore);
        tvMatchDQScore = getView(R.id.tvMatchDQScore);

        matchStatusTv = getView(R.id.matchStatusTv);

        ivHostLogo = getView(R.id.ivHostLogo);
        ivGuestLogo = getView(R.id.ivGuestLogo);
        matchInfoContainer = getView(R.id.matchInfoContainer);

        tvHostName = getView(R.id.tvHostName);
        tvGuestName = getView(R.id.tvGuestName);
        tvHostRank = getView(R.id.tvHostRank);
        tvGuestRank = getView(R.id.tvGuestRank);

        liveOrAnimBtnLayout = getView(R.id.liveOrAnimBtnLayout);
        btnAnimLive = getView(R.id.btnAnimLive);
        btnVideoLive = getView(R.id.btnVideoLive);

        tvSepLine02 = getView(R.id.tvSepLine02);
        matchDateTv = getView(R.id.matchDateTv);
        tvScoreTag = getView(R.id.tvScoreTag);
        footBallEventView = getView(R.id.footBallEventView);
        // The event view is made visible here regardless of match state.
        footBallEventView.setVisibility(View.VISIBLE);
        rlMatchVoteContainer = getView(R.id.voteView);
        initVideoController();
        // Launch parameters can request opening straight into the video player, which happens only
        // after the controller has been created above.
        if (params != null && params.isOpenFullScreen()) {
            startVideoLive();
        }
    }

    @Override
    protected boolean isShowTimeTag() {
        // Reports the tag's actual visibility, which handlerSuccess, updateDispatchMatch and
        // updateMatchStatusView set from isTime.
        return tvScoreTag.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void loadData() {
        // A positive preloader id means the data request was already started before this screen
        // opened, so the screen waits on it; 0 or a missing extra falls back to a direct
        // view-model request. The event view loads in both cases.
        int pid = getIntent().getIntExtra("preloader_id", 0);
        if (pid > 0) {
            Preloader.listenData(pid, dataListener);
        } else {
            matchDetailVM.getMatchItemWithTip(matchId);
        }
        footBallEventView.loadData(this, matchId);
    }

    @Override
    protected void loadDataFinish() {
        super.loadDataFinish();
        // Writes the finished or cancelled text for status 3 or 4 before handlerSuccess; header
        // exceptions are swallowed so the page still shows.
        setMatchEnd(matchItemBean.getMatchStatus());
        try {
            handlerSuccess(matchItemBean);
            handlerSuccessEnd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On preloader success the tip data is applied and the match info is loaded separately; on
     * failure or a null result the combined match-plus-tip request is issued instead, so one of
     * the two paths always supplies the bean.
     */
    DataListener dataListener = new DataListener<PreloaderResult<Integer>>() {
        @Override
        public void onDataArrived(PreloaderResult<Integer> result) {
            if (result != null && result.isSuccess()) {
                onMatchTipSuccess(result.getData());
                matchDetailVM.loadMatchInfo(matchId);
            } else {
                matchDetailVM.getMatchItemWithTip(matchId);
            }
        }
    };

    /**
     * A finished match leaves player mode unless video is still playing. For an unfinished match,
     * once two samples exist, a status text showing stoppage time or penalties combined with a
     * timePlayed jump of at least 1800 since the last call is treated as full time. For example,
     * last 5400 and now 7300 gives a difference of 1900, so it is forced. The samples are recorded
     * at the end so each call compares against the previous one.
     */
    private void handlerMatchEnd() {
        if (matchItemBean != null && matchItemBean.isMatchFinished()) {
            if (!getDKPlayer().isPlaying()) {
                exitPlayerModel();
            }
        } else if (matchItemBean != null && !matchItemBean.isMatchFinished()) {
            if (matchStatusTv != null && lastTime > 0 && lastMatchTime > 0) {
                String statusText = matchStatusTv.getText().toString();
                // 补时或点球阶段，已比赛时长与上次相差较大时按完场处理
                if (!TextUtils.isEmpty(statusText) && (statusText.contains("90+") || statusText.contains("点球"))
                        && !matchItemBean.isMatchFinished()
                        && Math.abs(matchItemBean.timePlayed - lastTime) >= 1800) {
                    matchStatusTv.setText("完场");
                    isMatchFinished = true;
                    if (!getDKPlayer().isPlaying()) {
                        exitPlayerModel();
                    }
                }
            }
        }
        if (matchItemBean != null) {
            lastTime = matchItemBean.timePlayed;
            lastMatchTime = matchItemBean.matchTime;
            Logan.d("KKKKKK======>>>>> hanldend  " + matchItemBean.getMatchStatus() + "   "
                    + matchItemBean.getMatchStatusCode());
        }
    }

    private void handlerSuccess(MatchItemBean bean) {
        // Also used by the refresh path, so each write below must be repeatable.
        matchItemBean = bean;
        tvSepLine02.setText("-");
        if (matchItemBean != null) {

            focus = matchItemBean.getFocus();
            setFollowed(focus);

            if (TextUtils.isEmpty(matchItemBean.getLeagueNick())) {
                tvMatchLeagueName.setText(getString(R.string.default_league_name));
            } else {
                // The nickname and round are joined with no separator.
                String leagueName =
                        matchItemBean.getLeagueNick() + matchItemBean.getRound();
                tvMatchLeagueName.setText(leagueName);
            }

            String str = TimeUtil.formatTime(bean
                    .getMatchTime(), "yyyy-MM-dd HH:mm");
            matchDateTv.setText(DefaultV.defaultIfEmpty(str));

            String guestTeamName = matchItemBean.getGuestTeamFullName();
            tvGuestName.setText(guestTeamName);
            tvGuestRank.setText(Utils.getRankStr("", String
                    .valueOf(matchItemBean.getGuestRank()), ""));
            tvGuestRank.setVisibility(View.VISIBLE);

            String hostTeamName = matchItemBean.getHostTeamFullName();
            tvHostName.setText(hostTeamName);
            tvHostRank.setText(Utils.getRankStr("", String.valueOf(matchItemBean
                    .getHostRank()), ""));
            tvHostRank.setVisibility(View.VISIBLE);

            ImgLoadUtil.loadImageWithMipmapPlaceholder(this, matchItemBean
                    .getGuestTeamLogo(), ivGuestLogo);
            ImgLoadUtil.loadImageWithMipmapPlaceholder(this, matchItemBean
                    .getHostTeamLogo(), ivHostLogo);

            // The status description is computed with sport id 1 and stored on the bean; it
            // decides both whether video may play and, through isTime, whether the minute tag
            // shows.
            String scString =
                    ConstantStatusCode.getSCString(matchItemBean.getMatchTime(),
                            matchItemBean.getMatchStatus(), matchItemBean
                                    .getMatchStatusCode(), (int) matchItemBean
                                    .getTimePlayed(), 1);
            isCanPlay = ConstantStatusCode.isCanPlayVideo(scString);
            matchItemBean.setMatchStatusDesc(scString);

            setStatusValue();

            boolean isTime = isTime(scString);
            setVisibility(tvScoreTag, isTime);
            tvScoreTag.show(isTime);

            // Status 1 or 4 hides the score. A countdown replaces it only for status 1 with
            // kickoff still ahead and within 24 hours (86400000 ms); for example, 3 hours ahead
            // starts the countdown, while 30 hours ahead just shows the placeholder. All other
            // statuses show the normal-time score, plus the half score when canShowMid allows it.
            if (matchItemBean.getMatchStatus() == 1 || matchItemBean.getMatchStatus() == 4) {
                long time = matchItemBean.getMatchTime() - (new Date().getTime());
                if (matchItemBean.getMatchStatus() == 1 && time > 0 && time < 86400000) {
                    showCountDown(matchItemBean.getMatchTime());
                } else {
                    updateMatchScoreText(0, 0, false);
                    updateMatchHalfScoreText(0, 0, false);
                }
            } else {
                updateMatchScoreText(matchItemBean.getHostTeamNormalScore(), matchItemBean.getGuestTeamNormalScore(), true);
                if (canShowMid(matchItemBean.getMatchStatus(), matchItemBean.matchStatusCode)) {
                    updateMatchHalfScoreText(matchItemBean.getHostHalfScore(), matchItemBean.getGuestHalfScore(), true);
                }
            }
            // Animation needs config flag 4 plus an animation feed; video needs the league to be
            // enabled for this user plus a video feed.
            showLiveAndAnim(MatchFootballConfig.isFootballFlag4() && matchItemBean
                    .isHasAnimLive(), MatchFootballConfig.isFootballEnabledForUser(matchItemBean.leagueId) && matchItemBean
                    .isHasVideoLive());
            Logan.d("直播地址:", "flv格式:" + bean.getLiveFlvUrl() + "===\n " +
                    " M3u8格式:" + bean.getLiveM3u8Url());
            vid = liveRoomParams.getAnchorId() + liveRoomParams.getRoomRecordId();
        }

    }

    /**
     * Half-time score is shown for status 3, for status code 100, or for status 2 unless the code
     * is 0, 1 or 10. For example, status 2 with code 1 gives false, and status 2 with code 5 gives
     * true.
     */
    private boolean canShowMid(int matchStatus, int statusCode) {
        return matchStatus == 3 || statusCode == 100 || (matchStatus == 2 && (statusCode != 1 && statusCode != 0 && statusCode != 10));
    }

    /**
     * 控制 动画直播 视频直播 显示
     */
    protected void showLiveAndAnim(boolean isAnim, boolean isVideo) {
        // Video is forced off once the status is above 2, whatever the caller passed. The divider
        // shows only when both buttons show, and the row shows when either does. For example,
        // status 3 with both true leaves only the animation button with no divider.
        setVisibility(btnAnimLive, isAnim);
        if (matchItemBean != null && matchItemBean.getMatchStatus() > 2) {
            isVideo = false;
        }
        setVisibility(btnVideoLive, isVideo);
        setVisibility(getView(R.id.lineLiveOrAnim), isAnim &&
                isVideo);
        setVisibility(liveOrAnimBtnLayout, isAnim || isVideo);
        initBandwidthReport(isAnim);
    }

    private void initVideoController() {
        // A new controller is created each time, with rotation and seeking disabled, and the
        // picture-in-picture manager is reset so no earlier floating player carries over.
        standardVideoController = new AnchorVideoController(this);
        standardVideoController.setEnableOrientation(false);
        standardVideoController.setAdaptCutout(true);
        standardVideoController.setCanChangePosition(false);
        PIPManager.getInstance().reset();
    }

    @Override
    protected void manualUpdateMatchState() {
        super.manualUpdateMatchState();
        
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void processClick(View v) {
        super.processClick(v);
        if (v.getId() == R.id.btnAnimLive) { //动画直播
            if (!checkTextStatus()) {
                return;
            }
            // With both animation URLs present the user chooses in a dialog. Otherwise the normal
            // URL is used, falling back to the oblique one when the normal URL is empty.
            if (!StringUtils.checkNull(matchItemBean.getAnimUrl()).equals("")
                    && !StringUtils.checkNull(matchItemBean
                    .getObliqueAnimUrl()).equals("")) {
                showAnimDialog();
            } else {
                startAnimLive(StringUtils.checkNull(matchItemBean.getAnimUrl())
                        .equals("") ? matchItemBean.getObliqueAnimUrl()
                        : matchItemBean.getAnimUrl(), matchItemBean.is45AnimUrl());
            }
            // Runs after either animation path, including the dialog path before any choice is
            // made.
            initBandwidthReport(true);
        } else if (v.getId() == R.id.btnVideoLive) {//视频直播
            if (!checkTextStatus()) {
                return;
            }
            if (matchItemBean.isHasVideoLive()) {
                if (checkLiveStatus(matchItemBean)) {
                    if (matchItemBean.getVideoSources() > 1) {
                        videoChange(false);

                    } else {
                        int video = matchItemBean.whichOneVideoSource();

                        if (video == 0) {
                            mVideoLine = 0;
                            startVideoLive();
                        } else if (video == 1) {
                            mVideoLine = 1;
                            if (!TextUtils.isEmpty(matchItemBean.getVid())) {
                                // 请求直播源地址
                                matchDetailVM.getVideoPlayUrl(matchItemBean.getVid(), matchItemBean.getM3u8Uri());
                            } else {
                                showToastMsgShort(AppUtils.getString2(R.string.no_video_source_tip));
                            }
                        } else {
                            showToastMsgShort(AppUtils.getString2(R.string.no_video_source_tip));
                        }
                    }
                }
            } else {
                ToastUtils.showShort(AppUtils.getString2(R.string.no_video_live_tip));
            }
        }
    }

    /**
     * Only statuses 3 (finished text) and 4 (cancelled text) change the label; other statuses
     * leave it as is.
     */
    void setMatchEnd(int matchStatus) {
        if (matchStatus == 3 || matchStatus == 4) {
            matchStatusTv.setText(matchStatus == 3 ? "完场" : "比赛取消");
        }
    }

    @Override
    protected void setPlayerModel() {
        super.setPlayerModel();
        matchInfoContainer.setVisibility(View.GONE);
        liveOrAnimBtnLayout.setVisibility(View.GONE);
    }

    /**
     * The score shows for live or finished matches, and for a cancelled match only if a goal was
     * scored. For example, a cancelled 0-0 stays hidden, while a cancelled 1-0 is shown.
     */
    private boolean isShowScore(boolean isHasScore) {
        return matchItemBean != null && (matchItemBean.isMatchLiving() ||
                matchItemBean.isMatchFinished() || (matchItemBean
                .isMatchCanceled() && isHasScore));
    }

    private boolean isTime(String time) {
        return pattern.matcher(time).matches();
    }

    protected void updateBallScore(FootballScore bean) {
        // Ignores pushes during the countdown, before the bean loads, or for other matches.
        if (matchItemBean == null || isStartCountDown || matchItemBean.getMatchId() != bean.getMatchId()) {
            return;
        }

        boolean isShouldUpdate = false;
        if (bean.getHalfScore() != null) {
            // Scores here only ever rise: a pushed value lower than or equal to the stored one is
            // ignored. For example, stored 2 and pushed 1 keeps 2. The text is redrawn only if
            // something increased.
            if (bean.getHalfScore().getTeam1() > matchItemBean.getHostHalfScore()) {
                matchItemBean.setHostHalfScore(bean.getHalfScore().getTeam1());
                isShouldUpdate = true;
            }

            if (bean.getHalfScore().getTeam2() > matchItemBean.getGuestHalfScore()) {
                matchItemBean.setGuestHalfScore(bean.getHalfScore().getTeam2());
                isShouldUpdate = true;
            }

            if (isShouldUpdate) {
                updateMatchHalfScoreText(matchItemBean.getHostHalfScore(), matchItemBean.getGuestHalfScore(), canShowMid(matchItemBean.getMatchStatus(), matchItemBean.getMatchStatusCode()));
            }
        }

        isShouldUpdate = false;
        if (bean.getCurrentScore() != null) {
            if (bean.getCurrentScore().getTeam1() > matchItemBean.getHostTeamScore()) {
                matchItemBean.setHostTeamScore(bean.getCurrentScore().getTeam1());
                isShouldUpdate = true;
            }
            if (bean.getCurrentScore().getTeam2() > matchItemBean.getGuestTeamScore()) {
                matchItemBean.setGuestTeamScore(bean.getCurrentScore().getTeam2());
                isShouldUpdate = true;
            }

            if (isShouldUpdate) {
                updateMatchScoreText(matchItemBean.getHostTeamScore(), matchItemBean.getGuestTeamScore(), true);
            }
        }

        // The corner check runs on every accepted push, even when no score changed.
        promptPop(penalty, bean.getCornerKicks());
    }

    /**
     * Compares the stored corners (bean) with the new ones (penalty); a null new value does
     * nothing. With a stored value, type 1 marks a host increase and type 2 a guest increase, and
     * type is forced to 2 whenever the new host count is 0. For example, stored 3-1 to new 4-1
     * gives type 1 and an animated notify, and stored 0-1 to 0-2 gives type 2. An unchanged or
     * lower count leaves the stored value as it was. With no stored value, it stores the new value
     * and notifies with type 0 and no animation.
     */
    private void promptPop(ScoreBean bean, ScoreBean penalty) {
        if (penalty == null) {
            return;
        }
        // The event time comes from the corner data when positive, else from the bean's
        // timePlayed.
        long time = penalty.getTime() > 0 ? penalty.getTime() : matchItemBean.getTimePlayed();
        if (bean != null) {

            int type = 0;
            if (bean.getTeam1() < penalty.getTeam1()) {
                type = 1;
            } else if (bean.getTeam2() < penalty.getTeam2()) {
                type = 2;
            }
            if (penalty.getTeam1() == 0) {

                type = 2;
            }
            if (type > 0) {
                if (bean.getTeam1() != penalty.getTeam1() || bean.getTeam2() != penalty.getTeam2()) {
                    this.penalty = penalty;
                    if (matchItemBean != null) {
                        EventBean eventBean = new EventBean(matchId, type,
                                matchItemBean.getHostTeamName(),
                                matchItemBean.getTcHostTeamName(),
                                matchItemBean.getEnHostTeamName(),
                                matchItemBean.getGuestTeamName(),
                                matchItemBean.getTcGuestTeamName(),
                                matchItemBean.getEnGuestTeamName()
                                , penalty.getTeam1(), penalty.getTeam2(), time, matchItemBean.getMatchTime());

                        eventBean.setEventType(30);
                        if (FootballDataManager.getInstance().getScoreAnimationHelper() != null) {
                            FootballDataManager.getInstance().getScoreAnimationHelper().cornersNotify(eventBean, true);
                        }
                    }
                } else {
                    this.penalty = penalty;
                }
            }
        } else {

            this.penalty = penalty;

            EventBean eventBean = new EventBean(matchId, 0,
                    matchItemBean.getHostTeamName(),
                    matchItemBean.getTcHostTeamName(),
                    matchItemBean.getEnHostTeamName(),
                    matchItemBean.getGuestTeamName(),
                    matchItemBean.getTcGuestTeamName(), matchItemBean
                    .getEnGuestTeamName(), penalty.getTeam1(), penalty.getTeam2(), time, matchItemBean.getMatchTime());
            eventBean.setEventType(30);

            if (FootballDataManager.getInstance().getScoreAnimationHelper() != null) {
                FootballDataManager.getInstance().getScoreAnimationHelper().cornersNotify(eventBean, false);
            }
        }
    }


    private void updateDispatchMatch(DispatchMatchBean dispatchMatch) {
        if (matchItemBean == null) {
            return;
        }
        // Drops pushes older than the data already held, compared by updateTimestamp.
        if (dispatchMatch != null && dispatchMatch.updateTimestamp < matchItemBean.getUpdateTimestamp()) {
            return;
        }

        long timePlayed = matchItemBean.getTimePlayed();
        // Accepts only this match, and only when the time has not gone backwards or the status
        // code changed, so a status change is applied even with an older clock. Unlike
        // updateBallScore, this copies all scores as given, so they may go down.
        if (dispatchMatch.getMatchId() == matchId &&
                (dispatchMatch.getTimePlayed() >= timePlayed || dispatchMatch.getMatchStatusCode() != matchItemBean.getMatchStatusCode())) {

            matchItemBean.setTimePlayed(getNormalTimePlayed(timePlayed, dispatchMatch.getTimePlayed()));
            matchItemBean.setMatchStatus(dispatchMatch.getMatchStatus());
            matchItemBean.setMatchStatusCode(dispatchMatch.getMatchStatusCode());
            matchItemBean.setHostHalfScore(dispatchMatch.getHostHalfScore());
            matchItemBean.setGuestHalfScore(dispatchMatch.getGuestHalfScore());
            matchItemBean.setGuestTeamScore(dispatchMatch.getGuestTeamScore());
            matchItemBean.setHostTeamScore(dispatchMatch.getHostTeamScore());

            if (AppendFile.enabled) {
                AppendFile.append("updateDispatchMatch:" + new Gson().toJson(dispatchMatch));
            }

            // Uses the pushed timePlayed rather than the merged value stored just above.
            String scString =
                    ConstantStatusCode.getSCString(matchItemBean.getMatchTime(),
                            matchItemBean.getMatchStatus(), matchItemBean.getMatchStatusCode(), (int) dispatchMatch.getTimePlayed(), 1);
            isCanPlay = ConstantStatusCode.isCanPlayVideo(scString);

            if (AppendFile.enabled) {
                AppendFile.append("updateDispatchMatch, scString:" + scString);
            }
            matchItemBean.setMatchStatusDesc(scString);
            scString = matchItemBean.getMatchStatusDesc();
            setStatusValue();
            Logan.d("KKKKKK======>>>>> 足球列表  " + matchItemBean.getMatchStatus() + "   " + matchItemBean.getMatchStatusCode());
            // Same score and countdown branching as handlerSuccess, but the minute tag is only
            // refreshed in the non-countdown branch.
            if (matchItemBean.getMatchStatus() == 1 || matchItemBean.getMatchStatus() == 4) {
                long time = matchItemBean.getMatchTime() - (new Date().getTime());
                if (matchItemBean.getMatchStatus() == 1 && time > 0 && time < 86400000) {
                    showCountDown(matchItemBean.getMatchTime());
                } else {
                    updateMatchScoreText(0, 0, false);
                    updateMatchHalfScoreText(0, 0, false);
                }
            } else {
                boolean is = isTime(matchItemBean.getMatchStatusDesc());
                setVisibility(tvScoreTag, is);
                tvScoreTag.show(is);
                updateMatchScoreText(matchItemBean.getHostTeamScore(), matchItemBean.getGuestTeamScore(), true);
                if (canShowMid(matchItemBean.getMatchStatus(), matchItemBean.matchStatusCode)) {
                    updateMatchHalfScoreText(matchItemBean.getHostHalfScore(), matchItemBean.getGuestHalfScore(), true);
                }
            }
            isShowFollowed();

            promptPop(penalty, dispatchMatch.getCornerKicks());
        }
    }

    /**
     * Returns the larger of the two absolute values, keeping the local value on a tie. For
     * example, local 3000 and network -3600 become 3000 and 3600, so 3600 is returned.
     */
    private long getNormalTimePlayed(long mLocalPlay, long mNetPlay) {
        mLocalPlay = Math.abs(mLocalPlay);
        mNetPlay = Math.abs(mNetPlay);
        if (mLocalPlay >= 0 && mNetPlay >= 0) {
            if (mNetPlay > mLocalPlay) {
                return mNetPlay;
            }
        }
        return mLocalPlay;
    }

    private void isShowFollowed() {
        if (matchItemBean != null && !ConstantStatusCode.isFinish(matchItemBean.getMatchStatus(), matchItemBean.getMatchStatusCode())) {
            showCollectView();
        }
    }

    /**
     * The overtime part subtracts the current team score from the overtime total. For example,
     * host overtime 3 with host score 2 gives host 1. Penalties are appended after a comma when
     * overtime text exists. With neither part, the extra line is hidden.
     */
    private void updateMatchHalfScoreText(Integer herfHostScore, Integer herfGuestScore, boolean isShow) {

        if (isShow) {
            String txt = "半场" + herfHostScore + "-" + herfGuestScore;
            setText(tvMatchHalfScore, txt);
            tvMatchHalfScore.setVisibility(View.VISIBLE);
            String jiashi = "";
            String comma = "";
            if (matchItemBean.getFootballOvertime()) {
                jiashi = "加时" + (matchItemBean.getHostOvertime() - matchItemBean.getHostTeamScore()) + "-" + (matchItemBean.getGuestOvertime() - matchItemBean.getGuestTeamScore());
            }
            if (matchItemBean.getFootballPenalties()) {
                if (jiashi.equals("") == false) {
                    comma = ",";
                }
                jiashi += comma + "点球" + matchItemBean.getHostPenalty() + "-" + matchItemBean.getGuestPenalty();
            }
            if (jiashi.equals("")) {
                tvMatchDQScore.setVisibility(View.GONE);
            } else {
                tvMatchDQScore.setText(jiashi);
                tvMatchDQScore.setVisibility(View.VISIBLE);
            }

        } else {
            tvMatchHalfScore.setVisibility(View.GONE);
            tvMatchDQScore.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing during the countdown. Null scores count as 0. When hiding, the layout is made
     * INVISIBLE rather than GONE, so its space is kept while the placeholder shows.
     */
    private void updateMatchScoreText(Integer hostTeamScore, Integer guestTeamScore, boolean show) {
        if (isStartCountDown) {
            return;
        }
        if (show) {
            if (null == hostTeamScore) {
                hostTeamScore = 0;
            }
            if (null == guestTeamScore) {
                guestTeamScore = 0;
            }
            boolean h = hostTeamScore + guestTeamScore > 0;// 是否已有进球
            if (isShowScore(h)) {
                setText(tvMatchHostScore, String.valueOf(hostTeamScore));
                setText(tvMatchGuestScore, String.valueOf(guestTeamScore));
                setVisibility(getView(R.id.vsMatch), false);
                tvMatchScoreLayout.setVisibility(View.VISIBLE);
            }
        } else {
            setVisibility(getView(R.id.vsMatch), true);
            tvMatchScoreLayout.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Used by status pushes: it hides the score for status 1 or 4 and otherwise refreshes only the
     * half score. The main score is left to the score pushes.
     */
    private void updateMatchStatusView(int matchStatus, String scString) {
        if (matchStatus == 1 || matchStatus == 4) {
            updateMatchScoreText(0, 0, false);
            updateMatchHalfScoreText(0, 0, false);
        } else {
            if (canShowMid(matchItemBean.getMatchStatus(), matchItemBean.matchStatusCode)) {
                updateMatchHalfScoreText(matchItemBean.getHostHalfScore(), matchItemBean.getGuestHalfScore(), true);
            }
        }
        setStatusValue();
        boolean is = isTime(scString);
        setVisibility(tvScoreTag, is);
        tvScoreTag.show(is);
    }


    private void updateOtherMatchRedcard(EventBean eventBean) {
        scoreAnimationHelper.yellowAndRedNotifyNoView(eventBean, false);
    }

    private void updateScore(PsScore bean) {
        // Only football pushes for this match pass. Unlike updateBallScore, the normal-time scores
        // overwrite the stored ones even if lower.
        if (bean.getSportId() != 1 || bean.getMatchId() != matchId) {
            return;
        }
        if (matchItemBean != null) {
            matchItemBean.setHostTeamScore(bean.getHostTeamNormalTimeScore());
            matchItemBean.setGuestTeamScore(bean.getGuestTeamNormalTimeScore());
            updateMatchScoreText(bean.getHostTeamNormalTimeScore(), bean.getGuestTeamNormalTimeScore(), true);
            updateTitleValue();
        }
    }


    /**
     * Linear scan for the first outs fragment among the pages; null when the adapter is missing,
     * empty or has none.
     */
    private FootballMatchOutsFragment getFootBallOutsFragment() {
        FootballMatchOutsFragment fragment = null;
        if (viewPagerAdapter != null && viewPagerAdapter.getCount() > 0) {
            for (int i = 0; i < viewPagerAdapter.getCount(); i++) {
                Fragment f = viewPagerAdapter.getItem(i);
                if (f instanceof FootballMatchOutsFragment) {
                    fragment = (FootballMatchOutsFragment) f;
                    break;
                }
            }
        }

        return fragment;
    }

    private void updateStatus(PsStatus ob) {
        if (matchItemBean == null) {
            return;
        }
        long timePlayed = matchItemBean.getTimePlayed();
        // The same acceptance rule as updateDispatchMatch, limited to football. Only time and
        // status change here; scores are untouched.
        if (ob.getSportId() == 1
                && ob.getMatchId() == matchId && (ob.getTimePlayed() >= timePlayed || ob.getStatusCode() != matchItemBean.getMatchStatusCode())) {
            matchItemBean.setTimePlayed(getNormalTimePlayed(timePlayed, ob.getTimePlayed()));
            matchItemBean.setMatchStatus(ob.getStatus());
            matchItemBean.setMatchStatusCode(ob.getStatusCode());

            String scString =
                    ConstantStatusCode.getSCString(matchItemBean.getMatchTime(),
                            ob.getStatus(), ob.getStatusCode(), (int) ob.getTimePlayed(), 1);
            isCanPlay = ConstantStatusCode.isCanPlayVideo(scString);
            matchItemBean.setMatchStatusDesc(scString);
            updateMatchStatusView(ob.getStatus(), scString);
            Logan.d("KKKKKK======>>>>> 足球推送  " + matchItemBean.getMatchStatus() + "   " + matchItemBean.getMatchStatusCode());

            // Forwards the new status to the outs page's event list if that page and its adapter
            // exist.
            if (getFootBallOutsFragment() != null && getFootBallOutsFragment().mMatchEventAdapter != null) {
                getFootBallOutsFragment().mMatchEventAdapter.upDateMatchStatusValue(matchItemBean.getMatchStatusCode(),
                        matchItemBean.getMatchStatus());
            }
        }
    }
}
