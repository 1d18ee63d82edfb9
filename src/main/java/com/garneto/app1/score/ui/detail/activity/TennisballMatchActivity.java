/*
 * Drives the detail screen for one match of sport type 5, a contest scored in team totals,
 * per-game points and current-set values, with a serve-side marker. initData observes the view
 * model, loadData asks it for the match, and a successful load runs loadDataFinish and then
 * handlerSuccess, which fills the header and builds the tabs. Three LiveEventBus streams (status,
 * score and dispatch pushes) each update the shared matchItemBean through updateStatus and/or
 * updateBallScore, then refresh through the base class callbacks. The animation and video buttons
 * start the players, and back presses close a visible player before leaving the screen.
 */
package com.garneto.app1.score.ui.detail.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.match.ConstantStatusCode;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.CommonFragmentLeakStateAdapter;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.im.ImPsParser;
import com.garneto.app1.common.im.entity.BaseballScore;
import com.garneto.app1.common.im.entity.PsScore;
import com.garneto.app1.common.im.entity.PsStatus;
import com.garneto.app1.common.im.entity.TennisballScore;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.webview.MatchWebView;
import com.garneto.app1.config.match.MatchTennisballConfig;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.DispatchMatchBean;
import com.garneto.app1.score.data.IndexParams;
import com.garneto.app1.score.data.MatchItemBean;
import com.garneto.app1.score.ui.detail.fragment.AnchorThisFragment;
import com.garneto.app1.score.ui.detail.fragment.IndexFragment;
import com.garneto.app1.score.ui.detail.fragment.MatchLiveChatFragment;
import com.garneto.app1.score.ui.detail.fragment.TennisMatchOutsFragment;
import com.garneto.app1.score.ui.detail.fragment.TennisMatchStatisticsFragment;
import com.garneto.app1.score.utils.Constants;
import com.garneto.app1.score.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @class intro: 网球类比赛
 */
public class TennisballMatchActivity extends BaseMatchActivity {

    private TextView vsMatch;
    private TextView matchDateTv;
    private ConstraintLayout matchInfoContainer;
    private TextView matchStatusTv;
    private TextView tvHostName1;
    private TextView tvHostName2;
    private ImageView ivHostLogo1;
    private ImageView ivHostLogo2;
    private TextView tvGuestName1;
    private TextView tvGuestName2;
    private ImageView ivGuestLogo1;
    private ImageView ivGuestLogo2;
    private LinearLayout tvMatchGameLayout;
    private TextView tvMatchLeagueName;
    private TextView tvMatchGameHostScore;
    private TextView tvMatchGameGuestScore;
    private LinearLayout currentRoundLayout;
    private TextView currentRoundLine;
    private TextView currentRoundHostPoint;
    private TextView currentRoundGuestPoint;
    private ImageView currentRoundHostIndicator;
    private ImageView currentRoundGuestIndicator;
    private LinearLayout liveOrAnimBtnLayout;
    private FrameLayout btnAnimLive;
    private FrameLayout btnVideoLive;
    /**
     * Status codes that isUnComing treats as not yet under way, alongside status 1; initData fills
     * it, so it is empty until initData runs.
     */
    private List<Integer> list = new ArrayList<>();

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.layout_tennisball_match_header;
    }

    @Override
    protected int getMatchBackGround() {
        return R.mipmap.bg_tennisball_match;
    }

    @Override
    public int getSportType() {
        // The value is fixed at 5, the same sport number this class passes to getSCString,
        // IndexParams.setMatchType and ImPsParser.subscribeMatch.
        Constants.SportType.Companion companion = Constants.SportType.Companion;
        return 5;
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        // Runs the base setup and the vote view first, so the shared containers and base views
        // exist before the header views below are looked up.
        super.initView();
        initVoteView();

        videoContainer = findView(R.id.fl_match_video_container);
        animationContainer = findView(R.id.fl_match_animation_container);

        vsMatch = findView(R.id.vsMatch);
        matchInfoContainer = findView(R.id.matchInfoContainer);
        matchStatusTv = findView(R.id.matchStatusTv);
        // The second host and guest name fields are bound to the layout's rank views;
        // handlerSuccess shows them only when a second player name is present and fills them with
        // that name.
        tvHostName1 = findView(R.id.tvHostName);
        tvHostName2 = findView(R.id.tvHostRank);
        tvGuestName1 = findView(R.id.tvGuestName);
        tvGuestName2 = findView(R.id.tvGuestRank);
        ivHostLogo1 = findView(R.id.ivHostLogo);
        ivHostLogo2 = findView(R.id.ivHostLogo2);
        ivGuestLogo1 = findView(R.id.ivGuestLogo);
        ivGuestLogo2 = findView(R.id.ivGuestLogo2);
        tvMatchGameLayout = findView(R.id.tvMatchScoreLayout);
        currentRoundLayout = findView(R.id.currentRoundLayout);
        liveOrAnimBtnLayout = findView(R.id.liveOrAnimBtnLayout);
        btnAnimLive = findView(R.id.btnAnimLive);
        btnVideoLive = findView(R.id.btnVideoLive);
        tvMatchLeagueName = findView(R.id.tvMatchLeagueName);
        matchDateTv = findView(R.id.matchDateTv);
        tvMatchGameHostScore = findView(R.id.tvMatchHostScore);
        tvMatchGameGuestScore = findView(R.id.tvMatchGuestScore);
        currentRoundLine = findView(R.id.currentRoundLine);
        currentRoundHostPoint = findView(R.id.currentRoundHostPoint);
        currentRoundGuestPoint = findView(R.id.currentRoundGuestPoint);
        currentRoundHostIndicator = findView(R.id.currentRoundHostIndicator);
        currentRoundGuestIndicator = findView(R.id.currentRoundGuestIndicator);

        // This header variant shows the ivHostLogo images, so the text logo view stays hidden.
        findView(R.id.tvHostLogo).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        // These codes are added before the observer is registered, so isUnComing sees the full
        // list by the time handlerSuccess runs.
        list.add(0);
        list.add(404);
        list.add(42);
        list.add(41);
        list.add(40);
        // The observer is bound to this activity's lifecycle: a success stores the bean and
        // triggers the whole header and tab setup, and a failure hands code and message to the
        // base failure view.
        matchDetailVM.getData().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onFailed(int code, String msg) {
                showMatchInfoFail(code, msg);
            }

            @Override
            public void onSuccess(MatchItemBean data) {
                matchItemBean = data;
                loadDataFinish();
            }
        });

    }

    @Override
    protected void loadData() {
        // The result arrives through the observer registered in initData, so that registration has
        // to happen before this request is made.
        matchDetailVM.loadMatchInfo(matchId);
    }

    @Override
    protected void initTabPages() {
        // 初始化顶部tab page
        titles.clear();
        // The adapter is built around the titles list, and each title below is added together with
        // its fragment so that tab positions and pages stay aligned.
        viewPagerAdapter = new CommonFragmentLeakStateAdapter(getSupportFragmentManager(), titles);

        if (MatchTennisballConfig.isOutsTabEnabled()) {
            titles.add(AppUtils.getString(R.string.tab_match_outs));
            viewPagerAdapter.addFragment(TennisMatchOutsFragment.newInstance(matchItemBean));
        }

        if (MatchTennisballConfig.isChatTabEnabled()) {
            titles.add(AppUtils.getString(R.string.tab_live_chat));
            viewPagerAdapter.addFragment(MatchLiveChatFragment.newInstance(String.valueOf(getMatchId()), liveRoomParams));
        }
        if (MatchTennisballConfig.isAnchorTabEnabled()) {
            titles.add("直播");
            viewPagerAdapter.addFragment(AnchorThisFragment.newInstance(getMatchId(), ""));
        }

        // The statistics tab is the only tab added without a config check, so the pager always has
        // at least one page.
        titles.add(AppUtils.getString(R.string.tab_statistics));
        viewPagerAdapter.addFragment(TennisMatchStatisticsFragment.newInstance(matchItemBean));

        if (MatchTennisballConfig.isIndexTabEnabled()) {
            titles.add(StringChartEncrypt.zh_sh);
            IndexParams params = new IndexParams();
            params.setMatchId("" + matchId);
            params.setMatchType(5);
            // matchItemBean may still be null here; the index tab then gets no match time, and the
            // fragments receive the null bean as it is.
            if (matchItemBean != null) {
                params.setMatchTime(matchItemBean.getMatchTime());
            }
            viewPagerAdapter.addFragment(IndexFragment.newInstance(params, matchItemBean));
        }
    }

    @Override
    protected String getLeftTeamName() {
        if (matchItemBean != null)
            return matchItemBean.getHostTeamFullName();
        return super.getLeftTeamName();
    }

    @Override
    protected String getRightTeamName() {
        if (matchItemBean != null)
            return matchItemBean.getGuestTeamFullName();
        return super.getRightTeamName();
    }

    @Override
    protected String getHostScore() {
        // While the match is live or finished, the score is read back from the header text that
        // handlerSuccess and updateBallScore write, so it matches what the screen shows; in other
        // states the base value is used.
        if (matchItemBean != null && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished())){
            return tvMatchGameHostScore.getText().toString();
        }
        return super.getHostScore();
    }

    @Override
    protected String getGuestScore() {
        if (matchItemBean != null && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished())){
            return tvMatchGameGuestScore.getText().toString();
        }
        return super.getGuestScore();
    }

    /**
     * This is built from the bean, whose team scores updateBallScore takes from each push.
     */
    @Override
    protected String getCenterMatchScore() {
        if (matchItemBean != null && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished())){
            // Builds text such as "2 - 1" from host and guest team scores of 2 and 1.
            StringBuffer sb = new StringBuffer(String.valueOf(matchItemBean.getHostTeamScore()))
                    .append(" - ")
                    .append(String.valueOf(matchItemBean.getGuestTeamScore()));
            return sb.toString();
        }
        return super.getCenterMatchScore();
    }

    @Override
    protected DKVideoView getDKPlayer() {
        return dkVideoView;
    }

    @Override
    protected RelativeLayout getMatchTopLayout() {
        return findViewById(R.id.rl_top_layout);
    }

    @Override
    protected MatchWebView getMatchWebView() {
        return matchWebView;
    }

    @Override
    protected void loadDataFinish() {
        super.loadDataFinish();
        // Any exception thrown while the header is filled is printed and swallowed, so the screen
        // stays open but the header can be left half filled.
        try {
            handlerSuccess(matchItemBean);
            handlerSuccessEnd();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lets a pending point push through only when its game-point total is higher than the last one
     * stored, and raises the stored total as it goes. With a stored total of 30, an index of 45
     * sets it to 45 and returns true, while an index of 30 returns false. With no pending score it
     * returns true.
     */
    private boolean canShow(int index) {
        if (tempPushScore != null) {
            int oldScore = tempPushScore.getTotalScore();
            if (oldScore < index) {
                tempPushScore.setTotalScore(index);
                return true;
            }
            return false;
        }
        return true;
    }
    /**
     * Returns a list of [host points, guest points, who scored]; who scored is 0 for nobody, 1 for
     * host and 2 for guest. Current 15-0 with next 30-0 gives [30, 0, 1]. When either side goes
     * down, for example 40-15 to 0-0, the current values come back unchanged with 0.
     */
    private List<Integer> computeWhoScore(int currentHostGameCore, int nextHostGameCore, int currentGuestGameCore, int nextGuestGameCore) {
        // 分数回退时无人得分；主队局内分增加为主队得分(1)，客队局内分增加为客队得分(2)
        int whoScore = 0;
        if (nextHostGameCore < currentHostGameCore || nextGuestGameCore < currentGuestGameCore) {
            whoScore = 0;
        } else if (nextHostGameCore > currentHostGameCore) {
            whoScore = 1;
            currentHostGameCore = nextHostGameCore;
            currentGuestGameCore = nextGuestGameCore;
        } else if (nextGuestGameCore > currentGuestGameCore) {
            whoScore = 2;
            currentHostGameCore = nextHostGameCore;
            currentGuestGameCore = nextGuestGameCore;
        } else {
            // Reached only when both values are unchanged; for a repeated 30-30 push this returns
            // host (1) because the host value is above zero, and for 0-0 it returns nobody.
            if (nextHostGameCore > 0) {
                whoScore = 1;
            } else if (nextGuestGameCore > 0) {
                whoScore = 2;
            } else {
                whoScore = 0;
            }
        }

        // A new local list; the field of the same name is not touched here.
        List<Integer> list = new ArrayList<>();
        list.add(currentHostGameCore);
        list.add(currentGuestGameCore);
        list.add(whoScore);
        return list;
    }

    /**
     * Turns a point string into a number for comparison: "15" gives 15, any string containing "A"
     * gives 50, and null or empty gives 0. Any other non-numeric text makes Integer.parseInt throw
     * NumberFormatException.
     */
    private int getTennisGameCore(String score) {
        if (!TextUtils.isEmpty(score)) {
            if (score.contains("A")) return 50;
            else {
                return Integer.parseInt(score);
            }
        }
        return 0;
    }

    /**
     * Runs only for non-null pushes: it applies the status, then lets the base class refresh
     * shared match data and the title bar, in that order.
     */
    private Observer<PsStatus> statusObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(PsStatus psStatus) {
            if (psStatus != null) {
                updateStatus(psStatus);
                updateMatchDataCallback();
                updateTitleValue();
            }
        }
    };

    /**
     * The last score queued for a push. canShow and updateBallScore share it so that the point
     * total only moves upward.
     */
    private PsScore tempPushScore = null;
    /**
     * Status code 100, status 3 or status code 43 each count as complete; updateStatus tests this
     * before isUnComing, so a completed code wins when both match.
     */
    private boolean isComplete(int statusCode, int status) {
        return statusCode == 100 || status == 3 || statusCode == 43;
    }

    /**
     * Status 1, or any code held in the list field, counts as not yet under way.
     */
    private boolean isUnComing(int statusCode, int status) {
        return status == 1 || list.contains(statusCode);
    }
    private void updateStatus(PsStatus status) {
        // Pushes for other matches, or pushes that arrive before the bean has loaded, are dropped.
        if (status.getMatchId() != matchId || matchItemBean == null) return;
        matchItemBean.setMatchStatus(ConstantStatusCode.getMatchStatus(status.getStatusCode()));
        matchItemBean.setMatchStatusCode(status.getStatusCode());
        matchItemBean.setTimePlayed(status.getTimePlayed());
        // The status text is built with 0 as the elapsed time, unlike updateBallScore and
        // handlerSuccess, which pass the bean's time played; the video-play flag is derived from
        // that same text.
        String statusStr = ConstantStatusCode.getSCString(matchItemBean.getMatchTime(), matchItemBean.getMatchStatus(), matchItemBean.getMatchStatusCode(), 0, 5);
        isCanPlay = ConstantStatusCode.isCanPlayVideo(statusStr);
        matchItemBean.setMatchStatusDesc(statusStr);

        setStatusValue();
        // Complete shows the score and hides the current-game row, not started shows the "vs"
        // view, and anything else shows both the score and the row.
        if (isComplete(status.getStatusCode(), status.getStatus())) {
            updateMatchScoreText(true);
            setVisibility(currentRoundLayout, View.INVISIBLE);
        } else if (isUnComing(status.getStatusCode(), status.getStatus())) {
            updateMatchScoreText(false);
            currentRoundLayout.setVisibility(View.INVISIBLE);
        } else {
            updateMatchScoreText(true);
            setVisibility(currentRoundLayout, true);
        }
    }

    /**
     * Same sequence as the status observer: apply the score, then refresh shared data and the
     * title.
     */
    private Observer<TennisballScore> ballScoreObserver = new Observer<TennisballScore>() {
        @Override
        public void onChanged(TennisballScore tennisballScore) {
            if (tennisballScore != null) {
                updateBallScore(tennisballScore);
                updateMatchDataCallback();
                updateTitleValue();
            }
        }
    };
    private void updateBallScore(TennisballScore score) {
        // Score pushes are ignored during the pre-match countdown, while the bean is null, and for
        // other matches.
        if (matchItemBean == null || isStartCountDown) return;
        if (matchItemBean.getMatchId() != score.getMatchId()) return;
        List<Integer> list = computeWhoScore(getTennisGameCore(matchItemBean.getHostGameScore()), getTennisGameCore(score.getHostGameScore()),
                getTennisGameCore(matchItemBean.getGuestGameScore()), getTennisGameCore(score.getGuestGameScore()));
        int whoScored = list.get(2);
        int currentHostGameCore = list.get(0);
        int currentGuestGameCore = list.get(1);

        //有一方得分时更新比分，并记录待推送的比分
        matchItemBean.setHostTeamScore(score.getHostTeamScore());
        matchItemBean.setGuestTeamScore(score.getGuestTeamScore());
        if (whoScored > 0) {
            // A point is queued only when the match is not at status 3 or code 100 and its point
            // total beats the pending one. PsScore takes the guest value first, then the host
            // value, the match id, whether the host scored, and the total; for example 30-15 won
            // by the host gives (15, 30, id, true, 45).
            if (matchItemBean.getMatchStatus() != 3 && matchItemBean.getMatchStatusCode() != 100 && canShow(currentHostGameCore + currentGuestGameCore)) {
                tempPushScore = new PsScore(currentGuestGameCore, currentHostGameCore, matchItemBean.getMatchId(), whoScored == 1,
                        currentHostGameCore + currentGuestGameCore);
            }
        }
        updateScore(score);
        // The push's points, serve side and set values become the baseline for the next push's
        // comparison.
        matchItemBean.setGuestGameScore(score.getGuestGameScore());
        matchItemBean.setHostGameScore(score.getHostGameScore());
        matchItemBean.setSide(score.getSide());
        matchItemBean.setGuestCurrentDisk(String.valueOf(score.getGuestCurrentDisk()));
        matchItemBean.setHostCurrentDisk(String.valueOf(score.getHostCurrentDisk()));

        setText(currentRoundGuestPoint, score.getGuestGameScore());
        setText(currentRoundHostPoint, score.getHostGameScore());

        // Uses the bean's time played, which is set only by status pushes and the initial load,
        // since score pushes do not carry it.
        long timePlayed = matchItemBean.getTimePlayed();
        String statusStr = ConstantStatusCode.getSCString(matchItemBean.getMatchTime(), matchItemBean.getMatchStatus(), matchItemBean.getMatchStatusCode(), (int) timePlayed, 5);
        isCanPlay = ConstantStatusCode.isCanPlayVideo(statusStr);
        matchItemBean.setMatchStatusDesc(statusStr);

        setStatusValue();

        // Side 1 marks the host as serving and side 2 the guest; for any other value both markers
        // are hidden and the row stays visible only while the match is live.
        if (score.getSide() == 1) { //主队发球
            setVisibility(currentRoundLayout, View.VISIBLE);
            setVisibility(currentRoundHostIndicator, View.VISIBLE);
            setVisibility(currentRoundGuestIndicator, View.INVISIBLE);
            setVisibility(currentRoundLine, View.VISIBLE);
        } else if (score.getSide() == 2) { //客队发球
            setVisibility(currentRoundLayout, View.VISIBLE);
            setVisibility(currentRoundHostIndicator, View.INVISIBLE);
            setVisibility(currentRoundGuestIndicator, View.VISIBLE);
            setVisibility(currentRoundLine, View.VISIBLE);
        } else {
            setVisibility(currentRoundHostIndicator, View.INVISIBLE);
            setVisibility(currentRoundGuestIndicator, View.INVISIBLE);
            if (matchItemBean.isMatchLiving()) {
                setVisibility(currentRoundLine, View.VISIBLE);
                setVisibility(currentRoundLayout, View.VISIBLE);
            } else {
                setVisibility(currentRoundLine, View.INVISIBLE);
                setVisibility(currentRoundLayout, View.INVISIBLE);
            }
        }
        // The header score text comes from the push's own team scores.
        if (Integer.valueOf(matchItemBean.getHostTeamScore()) != null) {
            tvMatchGameLayout.setVisibility(View.VISIBLE);
            setText(tvMatchGameHostScore, score.getHostTeamScore() + "");
            setText(tvMatchGameGuestScore, score.getGuestTeamScore() + "");
        }

        // Runs last so that a finished match hides the current-game row even when a serve side was
        // just shown.
        if (score.getStatusCode() == 100 || matchItemBean.isMatchFinished()){
            setVisibility(currentRoundLayout, View.INVISIBLE);
        }
    }
    /**
     * Ignores the score argument and only switches the header into score mode.
     */
    private void updateScore(TennisballScore score) {
        updateMatchScoreText(true);
    }

    /**
     * Does nothing during the countdown. With true, the score replaces "vs" only if the match is
     * live or finished, and otherwise leaves the views as they are; with false, it shows "vs" and
     * hides the score and the current-game row.
     */
    private void updateMatchScoreText(boolean isLiving) {
        if (isStartCountDown) return;
        if (isLiving) {
            if (isShowScore()) {
                vsMatch.setVisibility(View.GONE);
                tvMatchGameLayout.setVisibility(View.VISIBLE);
            }
        } else {
            vsMatch.setVisibility(View.VISIBLE);
            tvMatchGameLayout.setVisibility(View.INVISIBLE);
            currentRoundLayout.setVisibility(View.INVISIBLE);
        }
    }
    private boolean isShowScore() {
        return matchItemBean != null && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished());
    }


    /**
     * A dispatch push carries both status and score, so it goes through both update paths before
     * the shared refresh.
     */
    private Observer<DispatchMatchBean> dispatchMatchObserver = new Observer<DispatchMatchBean>() {
        @Override
        public void onChanged(DispatchMatchBean dispatchMatchBean) {
            if (dispatchMatchBean != null) {
                updateDispatchMatch(dispatchMatchBean);
                updateMatchDataCallback();
                updateTitleValue();
            }
        }
    };

    private void updateDispatchMatch(DispatchMatchBean dispatchMatchBean) {
        if (dispatchMatchBean.getMatchId() == matchId) {
            // The status is applied first so that the score step's checks on match status and code
            // 100 see the new values.
            PsStatus psStatus = new PsStatus(dispatchMatchBean.getMatchId(), dispatchMatchBean.getSportId(), dispatchMatchBean.getMatchStatus(),
                    dispatchMatchBean.getMatchStatusCode(), dispatchMatchBean.getMatchStatusDesc(), dispatchMatchBean.getTimePlayed());
            updateStatus(psStatus);
            // A BaseballScore is built from the dispatch fields and handed to updateBallScore as a
            // TennisballScore.
            TennisballScore score = new BaseballScore(dispatchMatchBean.getHostTeamScore(), dispatchMatchBean.getGuestTeamScore(),
                    dispatchMatchBean.getHostCurrentDisk(), dispatchMatchBean.getGuestCurrentDisk(), dispatchMatchBean.getHostGameScore(),
                    dispatchMatchBean.getGuestGameScore(), dispatchMatchBean.getMatchId(), dispatchMatchBean.getSide(), dispatchMatchBean.getMatchStatusCode());
            updateBallScore(score);
        }
    }

    @Override
    protected void addLiveEventBusObserve() {
        super.addLiveEventBusObserve();
        // Subscribes to pushes for this match with sport type 5 before observing the keyed
        // streams; the observers stop when this activity's lifecycle ends.
        ImPsParser.subscribeMatch(5, matchId);
        LiveEventBus.get("status_tennisball_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("score_tennisball_single", TennisballScore.class).observe(this, ballScoreObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this, dispatchMatchObserver);
    }

    /**
     * Fills the header from a loaded bean and does nothing when it is null. The status text and
     * video flag are set before the view is refreshed, a second player and logo appear only when
     * the second name is present, and the score is shown once the status code is above 0.
     */
    private void handlerSuccess(MatchItemBean mMatcItemhInfoBean) {
        matchItemBean = mMatcItemhInfoBean;

        if (matchItemBean != null) {
             focus = matchItemBean.getFocus();
            setFollowed(focus);
            if (TextUtils.isEmpty(matchItemBean.getLeagueNick())) {
                tvMatchLeagueName.setText(getString(R.string.league_name_default));
            } else {
                setText(tvMatchLeagueName, matchItemBean.getLeagueNick());
            }

            long timePlayed = matchItemBean.getTimePlayed();
            String statusStr = ConstantStatusCode.getSCString(matchItemBean.getMatchTime(), matchItemBean.getMatchStatus(), matchItemBean.getMatchStatusCode(), (int) timePlayed, 5);
            isCanPlay = ConstantStatusCode.isCanPlayVideo(statusStr);
            matchItemBean.setMatchStatusDesc(statusStr);
            setStatusValue();

            String defaultTime = TimeUtil.formatTime(matchItemBean.getMatchTime(), "yyyy-MM-dd HH:mm");
            matchDateTv.setText(DefaultV.defaultString(defaultTime));
            //主队
            openMarquee(tvHostName1, matchItemBean.getHostTeamName());
            setText(tvHostName1, matchItemBean.getHostTeamName());
            // The returned pixel value is not used.
            ViewUtils.INSTANCE.dp2px(24.0F);
            ImgLoadUtil.loadTeamLogo(this, matchItemBean.getHostTeamLogo(), ivHostLogo1);
            boolean hasHostTeamName2 = !TextUtils.isEmpty(matchItemBean.getHostTeamName2());
            setVisibility(tvHostName2, hasHostTeamName2);
            setVisibility(ivHostLogo2, hasHostTeamName2);
            if (hasHostTeamName2) {
                openMarquee(tvHostName2, matchItemBean.getHostTeamName2());
                setText(tvHostName2, matchItemBean.getHostTeamName2());
                ImgLoadUtil.loadTeamLogo(this, matchItemBean.getHostTeamLogo2(), ivHostLogo2);
            }

            //客队
            openMarquee(tvGuestName1, matchItemBean.getGuestTeamName());
            setText(tvGuestName1, matchItemBean.getGuestTeamName());
            ImgLoadUtil.loadTeamLogo(this, matchItemBean.getGuestTeamLogo(), ivGuestLogo1);
            boolean hasGuestTeamName2 = !TextUtils.isEmpty(matchItemBean.getGuestTeamName2());
            setVisibility(tvGuestName2, hasGuestTeamName2);
            setVisibility(ivGuestLogo2, hasGuestTeamName2);
            if (hasGuestTeamName2) {
                openMarquee(tvGuestName2, matchItemBean.getGuestTeamName2());
                setText(tvGuestName2, matchItemBean.getGuestTeamName2());
                ImgLoadUtil.loadTeamLogo(this, matchItemBean.getGuestTeamLogo2(), ivGuestLogo2);
            }
            if (matchItemBean.getMatchStatusCode() > 0) {
                tvMatchGameLayout.setVisibility(View.VISIBLE);
                setText(tvMatchGameHostScore, String.valueOf(matchItemBean.getHostTeamScore()));
                setText(tvMatchGameGuestScore, String.valueOf(matchItemBean.getGuestTeamScore()));
            }
            // A complete or not-yet-started match hides the current-game row; the current point
            // texts are still written so that later pushes start from the stored values.
            if (isComplete(matchItemBean.getMatchStatusCode(), matchItemBean.getMatchStatus())
                    || isUnComing(matchItemBean.getMatchStatusCode(), matchItemBean.getMatchStatus())) {
                setVisibility(currentRoundLayout, View.INVISIBLE);
            }
            setText(currentRoundGuestPoint, matchItemBean.getGuestGameScore());
            setText(currentRoundHostPoint, matchItemBean.getHostGameScore());

            // Switches to score mode only if the match is live or finished; the countdown branch
            // below can set it back to "vs".
            updateMatchScoreText(true);

            // Only a live match shows the serve marker and the current-game row, with side 1 for
            // the host and side 2 for the guest.
            if (matchItemBean.isMatchLiving()) {
                if (matchItemBean.getSide() == 1) {
                    setVisibility(currentRoundHostIndicator, View.VISIBLE);
                    setVisibility(currentRoundGuestIndicator, View.INVISIBLE);
                } else if (matchItemBean.getSide() == 2) {
                    setVisibility(currentRoundHostIndicator, View.INVISIBLE);
                    setVisibility(currentRoundGuestIndicator, View.VISIBLE);
                } else {
                    setVisibility(currentRoundHostIndicator, View.INVISIBLE);
                    setVisibility(currentRoundGuestIndicator, View.INVISIBLE);
                }
                setVisibility(currentRoundLine, View.VISIBLE);
                setVisibility(currentRoundLayout, View.VISIBLE);
            }

            // Each button needs both its config switch and the bean's flag; video is also checked
            // per league id.
            showLiveAndAnim(MatchTennisballConfig.isAnimLiveEnabled() && matchItemBean.isHasAnimLive(),
                    MatchTennisballConfig.isVideoLiveEnabled(matchItemBean.leagueId) && matchItemBean.isHasVideoLive());
            Logan.d("直播地址:", "flv格式:" + mMatcItemhInfoBean.getLiveFlvUrl() + "===\n  M3u8格式:" + mMatcItemhInfoBean.getLiveM3u8Url());

            setStatusValue();
            // The countdown is shown only for an unstarted match that starts within the next 24
            // hours (86,400,000 ms). A start 3 hours away (10,800,000 ms) shows it; a start
            // already passed, or more than a day away, shows "vs" instead.
            if (matchItemBean.isMatchUnStarted() || isUnComing(matchItemBean.getMatchStatusCode(), matchItemBean.getMatchStatus())) {
                if (matchItemBean.isMatchUnStarted()) {
                    long disMatchTime = matchItemBean.getMatchTime() - new Date().getTime();
                    if (disMatchTime > 0 && disMatchTime < 24 * 60 * 60 * 1000) {
                        showCountDown(matchItemBean.getMatchTime());
                    } else {
                        updateMatchScoreText(false);
                    }
                }
            }
            // For a live match, the stored status text is applied once more as the last step so
            // that it replaces what the earlier setStatusValue calls showed.
            if (matchItemBean.isMatchLiving()) {
                if (!TextUtils.isEmpty(matchItemBean.getMatchStatusDesc())) {
                    setStatusValue(matchItemBean.getMatchStatusDesc());
                }
            }
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Both buttons send clicks to this activity, so they are handled in processClick after the
        // base handling.
        btnAnimLive.setOnClickListener(this);
        btnVideoLive.setOnClickListener(this);
    }

    @Override
    protected void processClick(View v) {
        super.processClick(v);
        // Each tap creates a new MatchWebView with the application context and adds it to the
        // animation container, which is why the container is made visible first.
        if (v.getId() == R.id.btnAnimLive) {
            if (!checkTextStatus()) return;

            animationContainer.setVisibility(View.VISIBLE);
            matchWebView = new MatchWebView(AppContext.getAppContext());
            addView(animationContainer, matchWebView);
            // If one animation URL is empty, the other is played, for example an empty main URL
            // with an oblique URL plays the oblique one; when both are present, a dialog lets the
            // user choose.
            if (StringUtils.checkNull(matchItemBean.getAnimUrl()).equals("") || StringUtils.checkNull(matchItemBean.getObliqueAnimUrl()).equals("")) {
                startAnimLive(StringUtils.checkNull(matchItemBean.getAnimUrl()).equals("") ? matchItemBean.getObliqueAnimUrl() : matchItemBean.getAnimUrl(), matchItemBean.is45AnimUrl());
            } else {
                showAnimDialog();
            }
            initBandwidthReport(true);
        } else if (v.getId() == R.id.btnVideoLive) {
            if (!checkTextStatus()) return;
            // Both checks read matchItemBean, so it must be loaded before these buttons can be
            // handled.
            if (!checkLiveStatus(matchItemBean)) return;
            // With more than one video source, the tap opens the line switch and nothing else.
            if (matchItemBean.getVideoSources() > 1) { //多个视频源时切换线路
                videoChange(false);
                return;
            }
            int type = matchItemBean.whichOneVideoSource();
            if (type == 0) {
                mVideoLine = 0;
                startVideoLive();
            } else if (type == 1) {
                mVideoLine = 1;
                if (!TextUtils.isEmpty(matchItemBean.getVid()))
                    matchDetailVM.getVideoPlayUrl(matchItemBean.getVid(), matchItemBean.getM3u8Uri());
                else showToastMsgShort(AppUtils.getString(R.string.no_video_source));
            } else {
                showToastMsgShort(AppUtils.getString(R.string.no_video_source));
            }
        }
    }

    /**
     * Blocks playback for status above 3 and for status 1, each with its own message; statuses 2
     * and 3 pass.
     */
    protected boolean checkTextStatus() {
        if (matchItemBean.getMatchStatus() > 3) {
            showToastMsgShort(getString(R.string.match_not_available));
            return false;
        }
        if(matchItemBean.getMatchStatus() == 1) {
            showToastMsgShort(getString(R.string.match_not_started));
            return false;
        }
        return true;
    }

    /**
     * Returns true when the back press was used up. A visible video player is handled first: it
     * leaves full screen if it is full screen, or else is released and hidden. Otherwise a visible
     * animation view is hidden. Both of those hiding paths restore the header.
     */
    private boolean checkBack() {
        if (ViewUtils.INSTANCE.isVisible(dkVideoView)) {
            if (isFullScreen()) {
                setFullScreen(false);
                dkVideoView.stopFullScreen();
            } else {
                dkVideoView.release();
                setVisibility(dkVideoView, false);
                exitPlayerModel();
            }
            return true;
        }
        if (ViewUtils.INSTANCE.isVisible(matchWebView)) {
            setVisibility(matchWebView, false);
            exitPlayerModel();
            return true;
        }
        return false;
    }
    @Override
    public void onBackPressed() {
        // The activity closes only when no player view took the press.
        if (checkBack()) return;
        super.onBackPressed();
    }

    @Override
    protected void setPlayerModel() {
        super.setPlayerModel();
        // Player mode hides the match info and the buttons, and exitPlayerModel shows them again.
        matchInfoContainer.setVisibility(View.GONE);
        liveOrAnimBtnLayout.setVisibility(View.GONE);
    }

    @Override
    protected void exitPlayerModel() {
        super.exitPlayerModel();
        matchInfoContainer.setVisibility(View.VISIBLE);
        liveOrAnimBtnLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public View getLiveOrAnimBtnLayout() {
        return liveOrAnimBtnLayout;
    }

    @Override
    public View getMatchInfoContainer() {
        return matchInfoContainer;
    }

    protected  void showLiveAndAnim(boolean hasAnim,boolean hasLive) {
        setVisibility(btnAnimLive, hasAnim);
        // Status above 2 always hides the video button, whatever was passed in.
        if (matchItemBean != null && matchItemBean.getMatchStatus() > 2) {
            hasLive = false;
        }
        setVisibility(btnVideoLive, hasLive);
        // The divider needs both buttons and the row needs at least one. With anim and live both
        // true at status 3, only the anim button and the row stay visible.
        setVisibility(findView(R.id.lineLiveOrAnim), (hasAnim && hasLive));
        setVisibility(liveOrAnimBtnLayout, (hasAnim || hasLive));
    }

    @Override
    protected boolean isShowTimeTag() {
        // This screen never shows the time tag.
        return false;
    }
}
