/*
 * Shows and keeps current the header of one baseball match screen, with teams, league, time,
 * score, current inning and serving side, plus the tabs and the live-video and animation buttons.
 * The initial data comes from matchDetailVM: its observer stores matchItemBean and calls
 * loadDataFinish, which fills every header view through handlerSuccess. Pushed status, score and
 * dispatch events then change matchItemBean in place and refresh the same views, each followed by
 * updateMatchDataCallback and updateTitleValue. A dispatch push is split into a status object and
 * a score object, which are replayed through updateStatus and then updateBallScore in that order.
 * tempPushScore and the inherited isStartCountDown flag are shared state that limit when score
 * animations play and when score text may change.
 */
package com.garneto.app1.score.ui.detail.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.match.ConstantStatusCode;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.CommonFragmentLeakStateAdapter;
import com.garneto.app1.common.im.ImPsParser;
import com.garneto.app1.common.im.entity.BaseballScore;
import com.garneto.app1.common.im.entity.PsScore;
import com.garneto.app1.common.im.entity.PsStatus;
import com.garneto.app1.common.im.entity.TennisballScore;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.config.match.MatchBaseballConfig;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.Utils;
import com.garneto.app1.score.data.DispatchMatchBean;
import com.garneto.app1.score.data.IndexParams;
import com.garneto.app1.score.data.MatchItemBean;
import com.garneto.app1.score.ui.detail.fragment.AnchorThisFragment;
import com.garneto.app1.score.ui.detail.fragment.BaseballMatchOutsFragment;
import com.garneto.app1.score.ui.detail.fragment.IndexFragment;
import com.garneto.app1.score.ui.detail.fragment.MatchLiveChatFragment;
import com.garneto.app1.score.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The sport type 3 is used the same way throughout: in getSportType, in the push registration, in
 * every status string computed with getSCString and in the index tab parameters.
 */
public class BaseballMatchActivity extends BaseMatchActivity {

    private LinearLayout tvMatchGameLayout;  //比分布局
    private LinearLayout liveOrAnimBtnLayout;
    private LinearLayout currentRoundLayout;
    private ConstraintLayout matchInfoContainer;
    private TextView vsMatch;
    private FrameLayout btnAnimLive;
    private FrameLayout btnVideoLive;
    private TextView tvHostRank; //主队排名
    private TextView tvGuestRank; //客队排名
    private TextView tvHostName1; //主队名称
    private TextView tvGuestName1; //客队名称
    private ImageView ivHostLogo1;   //主队徽标
    private ImageView ivGuestLogo1; //客队徽标
    private TextView matchStatusTv; //比赛状态
    private TextView tvMatchLeagueName; //联赛名称
    private TextView matchDateTv; //比赛时间
    private TextView tvMatchGameHostScore;  //主队分数
    private TextView tvMatchGameGuestScore; //客队分数
    private TextView currentRoundLine;
    private TextView currentRoundHostPoint; //主队局数
    private TextView currentRoundGuestPoint; //客队局数
    private ImageView currentRoundHostIndicator;//主队发球指示器
    private ImageView currentRoundGuestIndicator;//客队发球指示器

    /**
     * Status codes that isUnComing treats as not started. The list stays empty until initData
     * fills it, so before then only matchStatusCodeType decides.
     */
    private List<Integer> list = new ArrayList<Integer>();

    @Override
    protected boolean isShowTimeTag() {
        return false;
    }

    /**
     * The last score handed to the score animation. canShow compares new game totals against it so
     * one point is animated only once. updateBallScore clears it when the game total falls, so a
     * new game can animate again.
     */
    private PsScore tempPushScore = null;
    @Override
    protected void initData() {
        // The base setup runs before the status codes are added and before the match data observer
        // is attached.
        super.initData();
        //视为未开赛的状态码
        list.add(0);
        // A second call to initData would add these codes again; contains still gives the same
        // answer.
        list.add(404);
        list.add(42);
        list.add(41);
        list.add(40);
        // The server result reaches the screen only through this observer, so it must be attached
        // before loadData asks for the match.
        matchDetailVM.getData().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onFailed(int code, String msg) {
                showMatchInfoFail(code, msg);
            }

            @Override
            public void onSuccess(MatchItemBean data) {
                // The bean must be stored before loadDataFinish runs, because handlerSuccess reads
                // it from there.
                matchItemBean = data;
                loadDataFinish();
            }
        });
    }

    @Override
    protected void loadData() {
        // Only starts the request; the result arrives through the observer set up in initData.
        matchDetailVM.loadMatchInfo(matchId);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // The activity listens to both live buttons, and processClick tells them apart by view id.
        btnAnimLive.setOnClickListener(this);
        btnVideoLive.setOnClickListener(this);
    }

    @Override
    protected void addLiveEventBusObserve() {
        super.addLiveEventBusObserve();
        // Registers this match id under sport 3 with the push parser before the three channels
        // below are observed.
        ImPsParser.registerMatch(3,matchId);
        //使用LiveEventBus 为MatchId添加状态订阅
        LiveEventBus.get("status_baseball_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("score_baseball_single", BaseballScore.class).observe(this, ballScoreObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this,dispatchMatchObserver);
    }

    @Override
    public int getSportType() {
        return 3;
    }

    /**
     * Handles pushed status changes. Null events are ignored, and any exception is printed and
     * swallowed so that a malformed push cannot end the activity. The header callback and title
     * refresh run only after the status has been applied.
     */
    private Observer<PsStatus> statusObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(@Nullable PsStatus score) {
            Logan.d("pushStatus:"+score);
            if (score != null){
                try {
                        updateStatus(score);
                        updateMatchDataCallback();
                        updateTitleValue();
                }catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    };
    /**
     * Handles pushed baseball scores in the same way as the status observer: ignore null, apply
     * the score, refresh the shared header data and title, and swallow failures.
     */
    private Observer<BaseballScore> ballScoreObserver = new Observer<BaseballScore>() {
        @Override
        public void onChanged(@Nullable BaseballScore score) {
            if (score != null){
                try {
                    updateBallScore(score);
                    updateMatchDataCallback();
                    updateTitleValue();
                }catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    };


    /**
     * 判断是否是完成比赛的状态
     *
     * @param status              赛况code
     * @param matchStatusCodeType 比赛状态
     * @return
     */
    private boolean isComplete(int status, int matchStatusCodeType) {
        // A match counts as finished when the status code is 100 or 43, or when the status type is
        // 3.
        return status == 100
                || matchStatusCodeType == 3
                || status==43;
    }

    /**
     * 判断是否是未开赛的状态
     *
     * @param status              赛况code
     * @param matchStatusCodeType 比赛状态
     * @return
     */
    private boolean isUnComing(int status, int matchStatusCodeType) {
        // A match counts as not started when the status type is 1, or when the code appears in the
        // list filled by initData.
        return matchStatusCodeType == 1
                || list.contains(status);
    }


    /**
     * Returns a list of [host game score, guest game score, who scored], where 1 means host and 2
     * means guest. Example: old 15-0 and new 30-0 gives [30, 0, 1]. If either side's new value is
     * below its old one, the old values are returned with 0. When neither side changed, any
     * nonzero host value wins, so an unchanged 15-0 still gives 1. If both sides rose, the host is
     * reported.
     */
    private List<Integer> computeWhoScore(int homeGameScore, int homeCurrentScore, int guestGameScore, int guestCurrentScore){
        //比分更新处理,判断是哪边得分哪边没有
        int who2Score = 0;//0: 无得分方,1:主队得分,2: 客队得分
        int tempHS = homeGameScore,tempGS = guestGameScore;
        if(homeCurrentScore < homeGameScore || guestCurrentScore < guestGameScore){
            //这种情况服务器可能会有问题吧，不能处理
        }else{
            if(homeCurrentScore > homeGameScore){
                tempHS = homeCurrentScore;
                tempGS = guestCurrentScore;
                who2Score = 1;
            }else if(guestCurrentScore > guestGameScore){
                tempHS = homeCurrentScore;
                tempGS = guestCurrentScore;
                who2Score = 2;
            }else{
                if(homeCurrentScore > 0){
                    who2Score = 1;
                }else if(guestCurrentScore > 0){
                    who2Score = 2;
                }
            }
        }
        List<Integer> result = new ArrayList<>();
        result.add(tempHS);
        result.add(tempGS);
        result.add(who2Score);
        return result;
    }

    /**
     * Applies a pushed baseball score to matchItemBean and the header. It does nothing while the
     * countdown runs or before the match data has loaded.
     */
    private void updateBallScore(BaseballScore score) {
        if (matchItemBean == null || isStartCountDown) {
            return;
        }
        if(matchItemBean.getMatchId() == score.getMatchId()){
            // The who-scored check needs the old game scores, so it must run before the setters
            // below overwrite them in the bean.
            List<Integer> info = computeWhoScore(getTennisGameCore(matchItemBean.getHostGameScore()),
                    getTennisGameCore(score.getHostGameScore()),
                    getTennisGameCore(matchItemBean.getGuestGameScore()),
                    getTennisGameCore(score.getGuestGameScore()));


            //通知动画刷新
            int who2Score = info.get(2);
            // Example: the old game is 40-30 and the push is 0-0. The returned values stay at 40
            // and 30, the new total of 0 is below 70, so tempPushScore is cleared and the first
            // point of the next game can animate.
            if (getTennisGameCore(score.getHostGameScore()) + getTennisGameCore(score.getGuestGameScore()) < info.get(0) + info.get(1)) {
                tempPushScore = null;
            }
            matchItemBean.setHostGameScore(score.getHostGameScore());
            matchItemBean.setGuestGameScore(score.getGuestGameScore());
            matchItemBean.setHostTeamScore(score.getHostTeamScore());
            matchItemBean.setGuestTeamScore(score.getGuestTeamScore());
            if(who2Score > 0){
                // Animation is skipped once the match status is 3 or the code is 100. canShow also
                // blocks a total that is not higher than the last animated one.
                if(matchItemBean.getMatchStatus() != 3 && matchItemBean.getMatchStatusCode()!=100
                        && canShow(info.get(0) + info.get(1))) {
                    PsScore tScore = new PsScore(info.get(1),
                            info.get(0),
                            matchItemBean.getMatchId(), who2Score == 1,
                            info.get(0)+info.get(1));
                    // Remembers the animated score, so canShow compares later pushes against this
                    // total.
                    tempPushScore = tScore;
                    scoreAnimationHelper.baseballScore(tScore, false);
                }
            }

            // Shows the score block in place of VS, but only if the match is live or finished.
            updateScore(score);
            matchItemBean.setSide(score.getSide());
            matchItemBean.setGuestCurrentDisk(String.valueOf(score.getGuestCurrentDisk()));
            matchItemBean.setHostCurrentDisk(String.valueOf(score.getHostCurrentDisk()));

            setText(currentRoundGuestPoint, String.valueOf(score.getGuestCurrentDisk()));
            setText(currentRoundHostPoint, String.valueOf(score.getHostCurrentDisk()));

            long tempTime = matchItemBean.getTimePlayed();
            // Rebuilds the status description from the match time, status, code and played time.
            // isCanPlay is derived from that same string, so the two always agree.
            String strTime = ConstantStatusCode.getSCString(
                    matchItemBean.getMatchTime()
                    ,matchItemBean.getMatchStatus()
                    ,matchItemBean.getMatchStatusCode()
                    ,(int)tempTime
                    , 3);
            isCanPlay = ConstantStatusCode.isCanPlayVideo(strTime);

            matchItemBean.setMatchStatusDesc(strTime);

            // The visibility values 0 and 4 are View.VISIBLE and View.INVISIBLE. INVISIBLE keeps
            // the layout's space, so the header does not jump.
            if (matchItemBean.isMatchLiving()) {
                setVisibility(currentRoundLine, 0);
                setVisibility(currentRoundLayout, 0);
                // Only the serving side's indicator is shown: side 1 lights the host indicator,
                // and any other value lights the guest's.
                if (score.getSide() == 1) { //服务方 1：主队，2：客队
                    setVisibility(currentRoundHostIndicator, 0);
                    setVisibility(currentRoundGuestIndicator, 4);
                } else {
                    setVisibility(currentRoundHostIndicator, 4);
                    setVisibility(currentRoundGuestIndicator, 0);
                }
            } else {
                setVisibility(currentRoundHostIndicator, 4);
                setVisibility(currentRoundGuestIndicator, 4);
                setVisibility(currentRoundLine, 4);
                setVisibility(currentRoundLayout, 4);
            }

            if(Integer.valueOf(matchItemBean.getHostTeamScore()) != null){
                tvMatchGameLayout.setVisibility(View.VISIBLE);
                // Team scores from the push go into these texts, which getHostScore and
                // getGuestScore later read back for the title.
                setText(tvMatchGameHostScore, score.getHostTeamScore()+ "");
                setText(tvMatchGameGuestScore, score.getGuestTeamScore() + "");
            }else{
                tvMatchGameLayout.setVisibility(View.INVISIBLE);
            }

            // This runs after the live branch above, so a finished match hides the current-round
            // block even if that branch has just shown it.
            if (score.getStatusCode() == 100
                    || matchItemBean.isMatchFinished()) {
                setVisibility(currentRoundLayout, 4);
            }
        }
    }


    /**
     * Applies a pushed status to the bean when the ids match. The status type is derived from the
     * code, and the played time is passed as 0, not taken from the bean as in the score path.
     */
    private void updateStatus(PsStatus score) {
        try {
            if (score.getMatchId() == matchId && matchItemBean != null) {
                matchItemBean.setMatchStatus(ConstantStatusCode.getMatchStatus(score.getStatusCode()));
                matchItemBean.setMatchStatusCode(score.getStatusCode());
                long tempTime = 0;
                String strTime = ConstantStatusCode.getSCString(matchItemBean.getMatchTime(),
                        matchItemBean.getMatchStatus(), matchItemBean.getMatchStatusCode(), (int) tempTime, 3);
                isCanPlay = ConstantStatusCode.isCanPlayVideo(strTime);
                matchItemBean.setMatchStatusDesc(strTime);
                setStatusValue();
                // The finished check comes first, so a code that is both finished and in the
                // not-started list is treated as finished. The status type passed here comes from
                // the push, not from the bean.
                if (isComplete(score.getStatusCode(),score.getStatus())) {
                    updateMatchScoreText(true);
                    setVisibility(currentRoundLayout, false);
                }else if (isUnComing(score.getStatusCode(),score.getStatus())) {
                    updateMatchScoreText(false);

                    // Hidden directly as well as inside updateMatchScoreText, because that method
                    // returns early during a countdown.
                    currentRoundLayout.setVisibility(View.INVISIBLE);
                }else{
                    updateMatchScoreText(true);
                    setVisibility(currentRoundLayout, true);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when nothing has been animated yet. Otherwise it returns true only if the new
     * total is strictly higher, and then stores it. Example: stored 30 and incoming 45 returns
     * true and stores 45; a repeated 45 returns false.
     */
    private boolean canShow(int tempScore){
        if(tempPushScore != null){
            if(tempPushScore.getTotalScore() < tempScore){
                tempPushScore.setTotalScore(tempScore);
                return true;
            }else{
                return false;
            }
        }
        return true;
    }


    /**
     * 更新比分和赛半时VS的显示,处理逻辑比赛还没开始VS显示，但是倒计时显示了就会影响影响显示比分
     *
     * @param isShow
     */
    private void updateMatchScoreText(boolean isShow) {
        // While the countdown runs, this method never changes the VS or score views.
        if (isStartCountDown) {//如果正在倒计时那么就不处理
            return;
        }
        if (isShow) {
            // Showing the score also needs isShowScore; otherwise the call leaves every view as it
            // is.
            if (isShowScore()) {
                vsMatch.setVisibility(View.GONE);
                tvMatchGameLayout.setVisibility(View.VISIBLE);
            }
        } else {
            vsMatch.setVisibility(View.VISIBLE);
            tvMatchGameLayout.setVisibility(View.INVISIBLE);
            // The current-round block is hidden together with the score, so a not-started match
            // shows only VS.
            currentRoundLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void updateScore(TennisballScore score) {
        // Whatever score is passed, the score block appears only if isShowScore holds.
        updateMatchScoreText(true);
    }


    /**
     * 根据比赛状态判断是否首先显示比分 没开赛状态则显示VS
     *
     * @return
     */
    private boolean isShowScore() {
        return matchItemBean != null && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished());
    }

    /**
     * Handles a full match update pushed through the dispatch channel. Afterwards it refreshes the
     * shared header data and title like the other observers, but it has no exception guard.
     */
    private Observer<DispatchMatchBean> dispatchMatchObserver = new Observer<DispatchMatchBean>() {
        @Override
        public void onChanged(@Nullable DispatchMatchBean dispatchMatchBean) {
            if (dispatchMatchBean != null){
                updateDispatchMatch(dispatchMatchBean);
                updateMatchDataCallback();
                updateTitleValue();
            }
        }
    };

    private void updateDispatchMatch(DispatchMatchBean bean){
        if(bean.getMatchId() !=  matchId){
            return;
        }
        // The status is applied first, because updateBallScore reads the bean's status and
        // isMatchLiving to choose animations and visibility.
        PsStatus t = new PsStatus(bean.getMatchId(),
                bean.getSportId(),
                bean.getMatchStatus(),
                bean.getMatchStatusCode(),
                bean.getMatchStatusDesc(),
                bean.getTimePlayed());
        updateStatus(t);
        // The status code is passed along so that updateBallScore's finished-code check at 100 can
        // hide the current-round block.
        BaseballScore d = new BaseballScore(bean.getHostTeamScore(),
                bean.getGuestTeamScore(),
                bean.getHostCurrentDisk(),
                bean.getGuestCurrentDisk(),
                bean.getHostGameScore(),
                bean.getGuestGameScore(),
                bean.getMatchId(),
                bean.getSide(),
                bean.getMatchStatusCode()
        );
        updateBallScore(d);
    }

    /**
     * A null bean leaves every view untouched. When the league nick is empty, the fallback name is
     * shown.
     */
    private void handlerSuccess(MatchItemBean t) {
        matchItemBean = t;
        if (matchItemBean != null) {
            // Stores the focus flag before passing it to setFollowed, so the follow state matches
            // the loaded bean.
            focus = matchItemBean.getFocus();
            setFollowed(focus);
            if (TextUtils.isEmpty(matchItemBean.getLeagueNick())) {
                tvMatchLeagueName.setText(getString(R.string.u_m));
            } else {
                setText(tvMatchLeagueName, matchItemBean.getLeagueNick());
            }
            // Computes the status description once here, and isCanPlay from the same string,
            // before any view uses the bean.
            long tempTime = t.getTimePlayed();
            String strTime = ConstantStatusCode.getSCString(t.getMatchTime(),
                    t.getMatchStatus(), t.getMatchStatusCode(), (int) tempTime, 3);
            isCanPlay = ConstantStatusCode.isCanPlayVideo(strTime);
            matchItemBean.setMatchStatusDesc(strTime);

            //比赛时间

            String sTime = TimeUtil.formatTime(t.getMatchTime(), "yyyy-MM-dd HH:mm");
            matchDateTv.setText(DefaultV.defaultString(sTime));
            setText(tvHostName1, matchItemBean.getHostTeamFullName());
            setText(tvGuestName1, matchItemBean.getGuestTeamFullName());

            //主队排名
            setText(tvHostRank, Utils.getRankStr("", String.valueOf(matchItemBean.getHostRank()), matchItemBean.getHostRankName()));
            setVisibility(tvHostRank, true);
            ImgLoadUtil.loadImage(this, matchItemBean.getHostTeamLogo(), ivHostLogo1);

            //客队排名
            setText(tvGuestRank, Utils.getRankStr(matchItemBean.getGuestRankName(), String.valueOf(matchItemBean.getGuestRank()), ""));
            setVisibility(tvGuestRank, true);
            ImgLoadUtil.loadImage(this, matchItemBean.getGuestTeamLogo(), ivGuestLogo1);

            //比赛比分
            if(matchItemBean.getMatchStatusCode() > 0){
                tvMatchGameLayout.setVisibility(View.VISIBLE);
                setText(tvMatchGameHostScore, String.valueOf(matchItemBean.getHostTeamScore()));
                setText(tvMatchGameGuestScore, String.valueOf(matchItemBean.getGuestTeamScore()));
            }

            //比赛完成或者未开赛则隐藏当前局-提示区
            if (isComplete(matchItemBean.getMatchStatusCode(),matchItemBean.getMatchStatus())
                    || isUnComing(matchItemBean.getMatchStatusCode(),matchItemBean.getMatchStatus())) {
                setVisibility(currentRoundLayout, false);
                setVisibility(currentRoundHostIndicator, View.INVISIBLE);
                setVisibility(currentRoundGuestIndicator, View.INVISIBLE);
            }

            // Called for every match that is not finished, including matches that have not
            // started.
            if (!isComplete(matchItemBean.getMatchStatusCode(),matchItemBean.getMatchStatus())) {
                showCollectView();
            }

            setText(currentRoundGuestPoint, matchItemBean.getGuestCurrentDisk());
            setText(currentRoundHostPoint, matchItemBean.getHostCurrentDisk());

            //比赛处理数据
            updateMatchScoreText(true);
            if (matchItemBean.isMatchLiving()) {
                setVisibility(currentRoundLine, View.VISIBLE);
                setVisibility(currentRoundLayout, View.VISIBLE);
                if (matchItemBean.getSide() == 1) {
                    setVisibility(currentRoundHostIndicator, View.VISIBLE);
                    setVisibility(currentRoundGuestIndicator, View.INVISIBLE);
                } else {
                    setVisibility(currentRoundHostIndicator, View.INVISIBLE);
                    setVisibility(currentRoundGuestIndicator, View.VISIBLE);
                }
            } else {
                setVisibility(currentRoundHostIndicator, View.INVISIBLE);
                setVisibility(currentRoundGuestIndicator, View.INVISIBLE);
                setVisibility(currentRoundLine, View.INVISIBLE);
                setVisibility(currentRoundLayout, View.INVISIBLE);
            }

            // Each button needs both the config switch and the bean's own flag. The video switch
            // also depends on the league id.
            showLiveAndAnim(MatchBaseballConfig.isAnimLiveEnabled() && matchItemBean.isHasAnimLive(),
                    MatchBaseballConfig.isVideoLiveEnabled(matchItemBean.leagueId) && matchItemBean.isHasVideoLive());

            Logan.e("直播地址:", "flv格式:" + t.getLiveFlvUrl() + "===\n " +
                            " M3u8格式:" + t.getLiveM3u8Url());
            setStatusValue();
            // A countdown is shown only when kickoff is in the future and less than 24 * 3600 *
            // 1000 = 86,400,000 ms away. Example: two hours ahead starts the countdown, while 30
            // hours ahead or an overdue match shows VS.
            if (matchItemBean.isMatchUnStarted()) {
                long time = matchItemBean.getMatchTime() - new Date().getTime();
                if (time > 0 && time < 24 * 3600 * 1000) {
                    showCountDown(matchItemBean.getMatchTime());
                } else {
                    updateMatchScoreText(false);
                }
            }
            // A live match with a description shows that text in place of the default status text
            // set just above.
            if (matchItemBean.isMatchLiving() && !TextUtils.isEmpty(matchItemBean.getMatchStatusDesc())) {
                setStatusValue(matchItemBean.getMatchStatusDesc());
            }
        }
    }

    @Override
    protected void initView() {
        // The base views are set up before these lookups, and every field here must be bound
        // before the observers or handlerSuccess touch it.
        super.initView();
        initVoteView();
        videoContainer = findView(R.id.fl_match_video_container);
        animationContainer = findView(R.id.fl_match_animation_container);
        vsMatch = findView(R.id.vsMatch);
        matchInfoContainer = findView(R.id.matchInfoContainer);
        matchStatusTv = findView(R.id.matchStatusTv);
        tvHostName1 = findView(R.id.tvHostName);
        tvGuestName1 = findView(R.id.tvGuestName);
        tvHostRank = findView(R.id.tvHostRank);
        tvGuestRank = findView(R.id.tvGuestRank);
        ivHostLogo1 = findView(R.id.ivHostLogo);
        ivGuestLogo1 = findView(R.id.ivGuestLogo);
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
        // Both indicators use the same image; only their visibility shows which side serves.
        currentRoundHostIndicator.setImageResource(R.mipmap.e_e);
        currentRoundGuestIndicator.setImageResource(R.mipmap.e_e);
    }

    @Override
    protected void loadDataFinish() {
        super.loadDataFinish();
        try {
            // Errors while filling the header are printed and swallowed, and handlerSuccessEnd is
            // then skipped.
            handlerSuccess(matchItemBean);
            handlerSuccessEnd();
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Video is hidden whenever the bean's status is above 2, even if enabled. The divider appears
     * only when both buttons show, and the button row appears when at least one does.
     */
    protected void showLiveAndAnim(boolean visibleAnim, boolean visibleVideo) {
        setVisibility(btnAnimLive, visibleAnim);
        if(matchItemBean != null && matchItemBean.getMatchStatus() > 2){
            visibleVideo = false;
        }
        setVisibility(btnVideoLive, visibleVideo);
        setVisibility(findView(R.id.lineLiveOrAnim), visibleAnim && visibleVideo);
        setVisibility(liveOrAnimBtnLayout,  visibleAnim || visibleVideo );
    }

    @Override
    protected void initTabPages() {
        // Titles and fragments are added in matching pairs, so the tab order follows the order of
        // these checks. matchItemBean may still be null here, and the fragments receive it as it
        // is.
        titles.clear();
        viewPagerAdapter = new CommonFragmentLeakStateAdapter(getSupportFragmentManager(), titles);
        if (MatchBaseballConfig.isOutsTabEnabled()) {
            titles.add(getString(R.string.w_s));
            BaseballMatchOutsFragment noticeFragment = BaseballMatchOutsFragment.newInstance(matchItemBean);
            viewPagerAdapter.addFragment(noticeFragment);
        }
        if (MatchBaseballConfig.isChatTabEnabled()) {
            titles.add(getString(R.string.w_d));
            MatchLiveChatFragment liveFragment = MatchLiveChatFragment.newInstance(String.valueOf(getMatchId()),liveRoomParams);
            viewPagerAdapter.addFragment(liveFragment);
        }
        if (MatchBaseballConfig.isAnchorTabEnabled()) {
            titles.add("直播");
            AnchorThisFragment anchorFragment = AnchorThisFragment.newInstance(getMatchId(), "");
            viewPagerAdapter.addFragment(anchorFragment);
        }
        if (MatchBaseballConfig.isIndexTabEnabled()) {
            titles.add(StringChartEncrypt.zh_sh);
            IndexParams indexParams = new IndexParams();
            indexParams.setMatchId(matchId + "");
            indexParams.setMatchType(3);
            // Without a bean, the index tab gets no match time.
            if(matchItemBean != null){
                indexParams.setMatchTime(matchItemBean.matchTime);
            }
            IndexFragment fragment = IndexFragment.newInstance(indexParams,matchItemBean);
            viewPagerAdapter.addFragment(fragment);
        }
    }

    /**
     * 校验比赛状态是否允许观看直播或动画
     *
     * @return
     */
    protected boolean checkTextStatus() {
        // Expects a non-null bean; both callers check for null before calling. Status 1 and
        // statuses above 3 show a message and return false, while 2 and 3 pass.
        if (matchItemBean.getMatchStatus() > 3) {
            showToastMsgShort(getString(R.string.l_i));
            return false;
        }
        if (matchItemBean.getMatchStatus() == 1) {
            showToastMsgShort(getString(R.string.u_y));
            return false;
        }
        return true;
    }

    @Override
    protected void processClick(View view) {
        super.processClick(view);
        if (view.getId() == R.id.btnAnimLive) {
            if(matchItemBean == null || !checkTextStatus()){
                return;
            }
            // When both animation URLs are non-empty after StringUtils.checkNull, the user chooses
            // in a dialog. Otherwise the non-empty direct URL is used, falling back to the oblique
            // one.
            if (!StringUtils.checkNull(matchItemBean
                    .getAnimUrl()).equals("")
                    && !StringUtils.checkNull(
                    matchItemBean
                            .getObliqueAnimUrl()).equals("")) {
                showAnimDialog();
            } else {
                startAnimLive(
                        !StringUtils.checkNull(
                                matchItemBean
                                        .getAnimUrl()).equals("") ? matchItemBean
                                .getAnimUrl()
                                : matchItemBean
                                .getObliqueAnimUrl(),
                        matchItemBean.is45AnimUrl());
            }
        } else if (view.getId() == R.id.btnVideoLive) {
            if (matchItemBean == null || !checkTextStatus() || !checkLiveStatus(matchItemBean)) {
                return;
            }
            if (matchItemBean.getVideoSources() > 1) {
                mVideoLine = 0;
                videoChange(false);
            }else {
                int lineType = matchItemBean.whichOneVideoSource();
                // Source 0 plays directly. Source 1 needs a vid to request the play URL from the
                // view model. Any other value shows the unavailable message.
                if (lineType == 0) {
                    mVideoLine = 0;
                    startVideoLive();
                }else if (lineType == 1) {
                    mVideoLine = 1;
                    if (!TextUtils.isEmpty(matchItemBean.getVid())) {
                        matchDetailVM.getVideoPlayUrl(matchItemBean.getVid(), matchItemBean.getM3u8Uri());
                    }
                    else {
                        showToastMsgShort(getString(R.string.w_l));
                    }
                }else {
                    showToastMsgShort(getString(R.string.w_l));
                }
            }
        }
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.k_14;
    }

    @Override
    public void onBackPressed() {
        if (checkBack()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 返回时考虑播放器模式等
     *
     * @return
     */
    private boolean checkBack() {
        // Back first leaves full screen if the video is full screen. Otherwise it releases and
        // hides the player, or hides the web view. Returning true stops onBackPressed from closing
        // the screen.
        if (ViewUtils.INSTANCE.isVisible(dkVideoView)) {
            if (isFullScreen()) {
                setFullScreen(false);
                dkVideoView.stopFullScreen();
                return true;
            } else { //竖屏
                dkVideoView.release();
                setVisibility(dkVideoView, false);
                exitPlayerModel();
                return true;
            }
        } else if (ViewUtils.INSTANCE.isVisible(matchWebView)) {
            setVisibility(matchWebView, false);
            exitPlayerModel();
            return true;
        }
        return false;
    }


    /**
     * Converts a game score string to a number: empty gives 0, any value containing "A" gives 50,
     * and anything else is parsed. Example: "30" gives 30. A non-numeric string without "A" throws
     * NumberFormatException, which the push observers catch.
     */
    private int getTennisGameCore(String gameScore){
        if(!TextUtils.isEmpty(gameScore)){
            //AD情况
            if(gameScore.contains("A")){
                return 50;
            }else {
                return Integer.parseInt(gameScore);
            }
        }else{
            return 0;
        }
    }


    @Override
    protected String getLeftTeamName() {
        if(matchItemBean != null){
            return matchItemBean.getHostTeamFullName();
        }
        return super.getLeftTeamName();
    }

    @Override
    protected String getRightTeamName() {
        if(matchItemBean != null){
            return matchItemBean.getGuestTeamFullName();
        }
        return super.getRightTeamName();
    }

    @Override
    protected String getHostScore() {
        // The score is read back from the header text, so it reflects the last value written by a
        // load or a push.
        if(matchItemBean != null && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished())){
            return tvMatchGameHostScore.getText().toString();
        }else{
            return super.getHostScore();
        }
    }

    @Override
    protected String getGuestScore() {
        if(matchItemBean != null && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished())){
            return tvMatchGameGuestScore.getText().toString();
        }else{
            return super.getGuestScore();
        }
    }

    @Override
    protected String getCenterMatchScore() {
        if(matchItemBean != null && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished())){
            // Joins the two team scores, for example 5 and 3 become "5 - 3". Before the match is
            // live or finished, the base text is used.
            return  new StringBuffer(String.valueOf(matchItemBean.getHostTeamScore())).append(" - ").append(String.valueOf(matchItemBean.getGuestTeamScore())).toString();
        }else{
            return super.getCenterMatchScore();
        }
    }

    @Override
    public View getLiveOrAnimBtnLayout() {
        return liveOrAnimBtnLayout;
    }

    @Override
    public View getMatchInfoContainer() {
        return matchInfoContainer;
    }

    @Override
    protected RelativeLayout getMatchTopLayout() {
        return (RelativeLayout) findViewById(R.id.rl_top_layout);
    }

    @Override
    protected void showCollectView() {
        // Returns early when there is no bean, when the match is finished and not live, or when
        // the web view or the player is visible.
        if(matchItemBean == null) {
            return;
        }
        if(matchItemBean.isMatchLiving() || !matchItemBean.isMatchFinished()){
        }else{
            return;
        }
        if(getMatchWebView() != null && getMatchWebView().getVisibility() == View.VISIBLE) {
            return;
        }
        if(getDKPlayer() != null && getDKPlayer().getVisibility() == View.VISIBLE) {
            return;
        }
    }

    @Override
    protected void setPlayerModel() {
        super.setPlayerModel();
        // The player takes the info and button area. exitPlayerModel makes both visible again.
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
    protected int getMatchBackGround() {
        return R.mipmap.d;
    }
}
