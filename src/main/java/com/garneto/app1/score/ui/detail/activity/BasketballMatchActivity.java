/*
 * Shows the header of a basketball match detail screen and keeps it current from three sources:
 * matchDetailVM's one-shot, periodic and refresh loads; LiveEventBus pushes of status, score,
 * quarter scores and dispatch events; and a per-match clock stream from BasketballTimeManager.
 * Each source writes into the shared matchItemBean and then redraws views through handlerSuccess,
 * updateScore, updateStatus, updateHalfBallScore or refreshTimeByPolLing1S. Pushed data is
 * filtered by match id, kick-off time, update timestamp and status-code order, so late or
 * out-of-order events do not overwrite newer values. addLiveEventBusObserve scopes the parser and
 * clock key to matchId and registers the polling callback that onDestroy removes. The class also
 * builds the tab pages from configuration flags, picks a default tab, and starts animation or
 * video playback from the header buttons.
 */
package com.garneto.app1.score.ui.detail.activity;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.match.ConstantStatusCode;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.CommonFragmentLeakStateAdapter;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.im.ImPsParser;
import com.garneto.app1.common.im.entity.BasketballScore;
import com.garneto.app1.common.im.entity.EventBean;
import com.garneto.app1.common.im.entity.PsScore;
import com.garneto.app1.common.im.entity.PsStatus;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.webview.MatchWebView;
import com.garneto.app1.config.match.MatchBasketballConfig;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.Utils;
import com.garneto.app1.score.data.DispatchMatchBean;
import com.garneto.app1.score.data.IndexParams;
import com.garneto.app1.score.data.MatchItemBean;
import com.garneto.app1.score.ui.detail.fragment.AnchorThisFragment;
import com.garneto.app1.score.ui.detail.fragment.BasketballAnalysisFragment;
import com.garneto.app1.score.ui.detail.fragment.IndexFragment;
import com.garneto.app1.score.ui.detail.fragment.MatchLiveChatFragment;
import com.garneto.app1.score.ui.detail.fragment.basketball.BasketballMatchBattleArrayFragment;
import com.garneto.app1.score.ui.detail.fragment.basketball.BasketballMatchOutsLiveFragment;
import com.garneto.app1.score.ui.match.manager.BasketballTimeManager;
import com.garneto.app1.score.utils.StringUtils;
import com.garneto.app1.utils.PollingCall;
import com.garneto.app1.utils.PollingTimeHelper;

import java.util.Date;

/**
 * 篮球详情界面
 */
public class BasketballMatchActivity extends BaseMatchActivity {

    private TextView tvMatchLeagueName;
    private TextView matchDateTv;
    private TextView matchStatusTv;
    private TextView tvHostName;
    private TextView tvGuestName;
    private TextView tvHostRank;
    private TextView tvGuestRank;
    private TextView tvMatchHostScore;//比分
    private TextView tvMatchGuestScore;
    /**
     * Set to "-" on every handlerSuccess call, and hidden while the kick-off countdown is showing.
     */
    private TextView tvSepLine02;

    private ConstraintLayout matchInfoContainer;
    private LinearLayout liveOrAnimBtnLayout;
    private FrameLayout btnAnimLive;
    private FrameLayout btnVideoLive;
    private ImageView ivHostLogo;//球队logo
    private ImageView ivGuestLogo;
    private LinearLayout llRight;
    private LinearLayout tvMatchScoreLayout;
    private TextView tvPointsDif;
    private TextView tvTotalScore;
    public TextView tvMatchHalfScore;
    /**
     * Prefix added to the log lines written by this screen, so its entries can be picked out of
     * the log.
     */
    String tagCeshi = "=======XXXXXXXXXX=========";

    private PollingTimeHelper pollingTimeHelper;

    /**
     * Receives clock updates for this match, published under the key that
     * BasketballTimeManager.addDetailCall returns for matchId. Null values are dropped and the
     * rest go to refreshTimeByPolLing1S.
     */
    private Observer<PsStatus> timeObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(PsStatus status) {
            if (status==null){
                return;
            }
            refreshTimeByPolLing1S(status);
        }
    };

    @Override
    protected void addLiveEventBusObserve(){
        super.addLiveEventBusObserve();
        Logan.d(tagCeshi + " 当前赛事id " + matchId);
        // Passes the sport type 2, the same value getSportType returns, together with the current
        // match id.
        ImPsParser.setRange(2,matchId);
        LiveEventBus.get("status_basketball_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("score_basketball_single", PsScore.class).observe(this, scoreObserver);
        LiveEventBus.get("matchScoreBasketball_single", BasketballScore.class).observe(this, ballScoreObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this, dispatchMatchObserver);
        // The event key comes from addDetailCall(matchId), so this observer only receives clock
        // updates published for this match.
        LiveEventBus.get(BasketballTimeManager.INSTANCE.addDetailCall(matchId), PsStatus.class).observe(this, timeObserver);

        // This registration lasts until onDestroy unregisters pollingCall and clears the field.
        PollingTimeHelper.INSTANCE.register(pollingCall);
    }

    /**
     * On each tick it reloads match info through loadMatchInfoAuto, passing the latest
     * running-clock value. The result arrives on the getDataAuto observer in initData, which
     * stores the bean and redraws the header through handlerSuccess. getRateValue reports 10 to
     * PollingTimeHelper, and the helper decides how that rate maps to an interval.
     */
    private PollingCall pollingCall = new PollingCall() {
        @Override
        public void callBack(long pollingTime) {
            matchDetailVM.loadMatchInfoAuto(matchId, getTimeRunning());
        }

        @Override
        public int getRateValue() {
            return 10;
        }
    };

    /**
     * Reads the last PsStatus that BasketballTimeManager holds under this match's key. It returns
     * 0 until a status has been stored, so the first automatic reload can go out before any clock
     * data exists.
     */
    private int getTimeRunning() {
        final String key = BasketballTimeManager.INSTANCE.getKey(matchId);
        PsStatus value = BasketballTimeManager.INSTANCE.getValue(key);
        if (value != null) {
            return value.getTimeRunning();
        }
        return 0;
    }

    /**
     * Quarter-score pushes: updateHalfBallScore filters them by match and timestamp, and then the
     * base-class callbacks run for every non-null push.
     */
    private Observer<BasketballScore> ballScoreObserver = new Observer<BasketballScore>() {
        @Override
        public void onChanged(BasketballScore basketballScore) {
            if (basketballScore != null) {
                updateHalfBallScore(basketballScore);
                updateMatchDataCallback();
                updateTitleValue();
            }
        }
    };
    private Observer<PsScore> scoreObserver = new Observer<PsScore>() {
        @Override
        public void onChanged(PsScore score) {
            // Pushes for any match reach this point. updateScore itself drops other matches,
            // future kick-offs and older timestamps.
            if (score != null) {
                updateScore(score);
                updateMatchDataCallback();
                updateTitleValue();
            }
            if(matchId==score.matchId){
                Logan.d(tagCeshi+score);
            }
        }
    };
    private Observer<PsStatus> statusObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(PsStatus status) {
            if (status != null) {
                // Copies the pushed remaining time into timePlayed before the status is applied.
                // That is why canUpdateStatus treats a smaller time under the same status code as
                // the newer value.
                status.setTimePlayed(status.getTimeRemaining());
                updateStatus(status);
                updateMatchDataCallback();
                updateTitleValue();
                Logan.e(tagCeshi + " 推送数据 " + status.getTimePlayed() + "  " + status.getTimeRunning());
            }
        }
    };

    /**
     * Full match snapshots pushed for many matches. updateDispatchMatch splits each one into a
     * status update and a score update for this match.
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

    /**
     * True only when a bean is loaded and the match is live or finished, or when it is canceled
     * and bz is true. updateMatchScoreText passes whether the total score is above zero, so a
     * canceled match shows a score only if points were scored. For example, canceled at 0-0 gives
     * false and the score views stay as they were.
     */
    private boolean isShowScore(boolean bz) {
        return matchItemBean != null && (matchItemBean.isMatchLiving()
                || matchItemBean.isMatchFinished()
                || (matchItemBean.isMatchCanceled() && bz));
    }

    private void refreshTimeByPolLing1S(PsStatus psStatus) {
        // Skips the redraw when the status is unchanged and both the pushed and stored clocks are
        // at 0, which avoids recomputing the same description on every tick.
        if (matchItemBean != null && psStatus.getStatus() == matchItemBean.getMatchStatus() && psStatus.getTimePlayed() == 0 && matchItemBean.getTimePlayed() == 0) {
            return;
        }
        if (matchItemBean != null) {
            matchItemBean.setMatchStatus(psStatus.getStatus());
            matchItemBean.setMatchStatusCode(psStatus.getStatusCode());
            matchItemBean.setTimePlayed(psStatus.getTimePlayed());

            // The description is rebuilt from kick-off time, status, status code and played time,
            // with 2 as the sport type. The played time is cast to int.
            String matchStatusDesc = ConstantStatusCode.getSCString(matchItemBean.getMatchTime(), matchItemBean.getMatchStatus(),matchItemBean.getMatchStatusCode(), (int) matchItemBean.getTimePlayed(), 2);
            matchItemBean.setMatchStatusDesc(matchStatusDesc);
            Logan.d("xxxxxoooooooxxxxx "+matchItemBean.getMatchStatus()+"   "+matchItemBean.getMatchStatusCode()+"      "+matchItemBean.getTimePlayed()+"   ");
            setStatusValue();
        }
    }

    /**
     * 赛事推送数据 处理
     */
    private void updateDispatchMatch(DispatchMatchBean dispatchMatch) {
        // Dispatch events carry other matches too, and they are ignored here.
        if (dispatchMatch.getMatchId() != matchId) {
            return;
        }
        long matchTime = dispatchMatch.getMatchTime();
        long currentTimeMillis = System.currentTimeMillis();
        // A scheduled kick-off later than now means the snapshot describes a match that has not
        // begun, so no status or score is applied.
        if (matchTime > currentTimeMillis) return;
        //进行处理刷新
        PsStatus item = new PsStatus(dispatchMatch.getMatchId(),
                dispatchMatch.getSportId(),
                dispatchMatch.getMatchStatus(),
                dispatchMatch.getMatchStatusCode(),
                dispatchMatch.getMatchStatusDesc(),
                dispatchMatch.getTimePlayed());
        // Copying the update timestamp lets updateScore apply its stale-data check to the
        // dispatched score exactly as it does to a direct score push.
        item.setUpdateTimestamp(dispatchMatch.getUpdateTimestamp());
        updateStatus(item);
        // The PsScore constructor takes the guest score first and the host score second.
        PsScore psScore = new PsScore(dispatchMatch.getGuestTeamScore(),
                dispatchMatch.getHostTeamScore(),
                dispatchMatch.getMatchId(),
                dispatchMatch.getSportId(),
                dispatchMatch.getTimePlayed(),
                dispatchMatch.getMatchTime());
        psScore.setUpdateTimestamp(dispatchMatch.getUpdateTimestamp());
        updateScore(psScore);
    }

    /**
     * Writes the score as host-away, for example 48 and 52 become "48-52". When isShow is false
     * the view is set to GONE.
     */
    private void updateMatchHalfScoreText(Integer homeScore, Integer awayScore, boolean isShow) {
        if (isShow) {
            String scoreStr = homeScore + "-" + awayScore;
            setText(tvMatchHalfScore, scoreStr);
            tvMatchHalfScore.setVisibility(View.VISIBLE);
        } else {
            tvMatchHalfScore.setVisibility(View.GONE);
        }
    }

    private void updateMatchScoreText(Integer homeScore, Integer awayScore, boolean isShow) {
        // While the kick-off countdown is active, every score change is ignored, including the
        // hide path, so the countdown layout is not covered.
        if(isStartCountDown){
            return;
        }
        if (isShow) {
            // Null scores count as 0 for the show check and for the difference and total.
            int homeScore1 = homeScore == null ? 0 : homeScore;
            int awayScore1 = awayScore == null ? 0 : awayScore;
            // Example: host 102 and guest 98 show "分差4" and "总分200". If the guest leads 101 to 95,
            // the difference is written as "分差-6".
            if (isShowScore(homeScore1 + awayScore1 > 0)) {
                setText(tvMatchHostScore, String.valueOf(homeScore == null ? 0 : homeScore));
                setText(tvMatchGuestScore, String.valueOf(awayScore == null ? 0 : awayScore));
                setVisibility(getView(R.id.vsMatch), false);
                tvMatchScoreLayout.setVisibility(View.VISIBLE);

                setVisibility(llRight, true);
                setText(tvPointsDif, "分差" + (homeScore1 - awayScore1));
                setText(tvTotalScore, "总分" + (homeScore1 + awayScore1));
            }
        } else {
            // Hiding sets the score layout to INVISIBLE rather than GONE, so it keeps its space
            // while the vs marker shows.
            setVisibility(llRight, false);
            setVisibility(getView(R.id.vsMatch), true);
            tvMatchScoreLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void updateMatchStatusView(int statusCode, String descText) {
        // For status 1, both the full and half score views are hidden. The full-score hide still
        // does nothing during a countdown, because updateMatchScoreText returns early then.
        if (statusCode == 1) {
            //状态为1时隐藏比分和半场比分
            updateMatchScoreText(0, 0, false);
            updateMatchHalfScoreText(0, 0, false);
        }
        setStatusValue();
    }

    private void updateOtherMatchRedcard(EventBean event) {
        // Passes the event to scoreAnimationHelper with false as the second argument.
        scoreAnimationHelper.yellowAndRedNotifyNoView(event, false);
    }

    private void updateScore(PsScore psScore) {
        long matchTime = psScore.getMatchTime();
        long currentTimeMillis = System.currentTimeMillis();
        // The match-time guard is the same one updateDispatchMatch applies, so a future kick-off
        // never changes the score.
        if (matchTime > currentTimeMillis) return;
        if (psScore.getMatchId() == matchId) {
            // Only strictly older timestamps are rejected, so a push with the same timestamp as
            // the stored bean is still applied.
            if(matchItemBean != null && psScore.updateTimestamp<matchItemBean.getUpdateTimestamp()){
                return;
            }
            if (matchItemBean != null) {
                matchItemBean.setHostTeamScore(psScore.getHostTeamScore());
                matchItemBean.setGuestTeamScore(psScore.getGuestTeamScore());
                // Storing the timestamp makes it the threshold that later score pushes and
                // quarter-score pushes must reach.
                matchItemBean.setUpdateTimestamp(psScore.getUpdateTimestamp());

                updateMatchScoreText(psScore.getHostTeamScore(), psScore.getGuestTeamScore(), true);
            }
        }
    }

    private void updateStatus(PsStatus status) {
        if (matchItemBean != null) {
            long oldPlayTime = matchItemBean.getTimePlayed();
            if (status.getMatchId() == matchId) {
                // Absolute clock values are compared, and the status codes are ordered by
                // canUpdateStatus, so out-of-order pushes are dropped.
                if (canUpdateStatus(matchItemBean.getMatchStatusCode(), status.getStatusCode(),
                        Math.abs(oldPlayTime), Math.abs(status.getTimePlayed()))) {

                    matchItemBean.setTimePlayed(Math.abs(status.getTimePlayed()));
                    // The stored status is derived from the status code, while the description and
                    // the status view below use the status field carried by the push.
                    matchItemBean.setMatchStatus(ConstantStatusCode.getMatchStatus(status.getStatusCode()));
                    matchItemBean.setMatchStatusCode(status.getStatusCode());

                    String matchStatusDesc = ConstantStatusCode.getSCString(matchItemBean.getMatchTime(), status.getStatus(), status.getStatusCode(), (int) status.getTimePlayed(), 2);
                    // Video availability follows the new description, so it changes whenever a
                    // status update is accepted.
                    isCanPlay = ConstantStatusCode.isCanPlayVideo(matchStatusDesc);
                    updateMatchStatusView(status.getStatus(), matchStatusDesc);
                }
            }
        }
    }

    @Override
    public void showCountDown(long matchTime) {
        if(isStartCountDown){
            return;
        }
        isStartCountDown = true;
        this.mMatchTime = matchTime;
        getView(R.id.vsMatch).setVisibility(View.INVISIBLE);
        getView(R.id.tvMatchHalfScore).setVisibility(View.INVISIBLE);
        (getView(R.id.coutDownLayout)).setVisibility(View.VISIBLE);
        if(getView(R.id.tvSepLine02)!=null) {
            getView(R.id.tvSepLine02).setVisibility(View.INVISIBLE);
        }

        handler = new LifecycleHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // If the countdown text view is gone, the polling call is cancelled and the flag
                // is cleared so a later call can start a new countdown.
                if(getView(R.id.txtTime)==null){
                    cancelPollTimeCall();
                    isStartCountDown = false;
                    return;
                }
                // Message 1 writes msg.obj into the countdown text. Message 2 hides the countdown
                // and restores the views hidden above.
                if (msg.what == 1) {
                    ((TextView) getView(R.id.txtTime)).setText(msg.obj.toString());
                } else if (msg.what == 2) {
                    (getView(R.id.coutDownLayout)).setVisibility(View.INVISIBLE);
                    getView(R.id.tvMatchHalfScore).setVisibility(View.VISIBLE);
                    getView(R.id.vsMatch).setVisibility(View.VISIBLE);
                    if(getView(R.id.tvSepLine02)!=null) {
                        getView(R.id.tvSepLine02).setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        // Registers the base class's oncePollingCall with the shared polling helper. The handler
        // above only reacts to messages whose what is 1 or 2.
        PollingTimeHelper.INSTANCE.register(oncePollingCall);
    }

    @Override
    public int getSportType() {
        // The same value 2 is passed to ImPsParser, to getSCString, as the IndexParams match type
        // and as the router sportId.
        return 2;
    }


    @Override
    protected void initData() {
        // The three LiveData streams are the first load, the periodic automatic reload and a
        // refresh. Each one replaces matchItemBean before the header is redrawn.
        super.initData();
        matchDetailVM.getData().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onFailed(int err, String msg) {
                showMatchInfoFail(err, msg);
            }

            @Override
            public void onSuccess(MatchItemBean itemBean) {
                matchItemBean = itemBean;
                // Only the first load goes through loadDataFinish, which also runs the base-class
                // setup and handlerSuccessEnd.
                loadDataFinish();
            }
        });
        matchDetailVM.getDataAuto().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onFailed(int err, String msg) {
                showMatchInfoFail(err, msg);
            }

            @Override
            public void onSuccess(MatchItemBean itemBean) {
                matchItemBean = itemBean;
                handlerSuccess(itemBean);
            }
        });
        matchDetailVM.getDataRefresh().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onFailed(int err, String msg) {
            }

            @Override
            public void onSuccess(MatchItemBean itemBean) {
                matchItemBean = itemBean;
                try {
                    handlerSuccess(itemBean);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    private void handlerSuccess(MatchItemBean matchItemBean) {
        this.matchItemBean = matchItemBean;
        tvSepLine02.setText("-");

        if (matchItemBean != null) {
            // Before kick-off the played time is preset to 715 when the league nickname matches
            // either of the two checked names, ignoring case, and to 595 otherwise. This value
            // feeds the status description built below.
            if (matchItemBean.isMatchUnStarted()){
                if (!"NBA".equalsIgnoreCase(matchItemBean.getLeagueNick())&&!"CBA".equalsIgnoreCase(matchItemBean.getLeagueNick())) {
                    matchItemBean.setTimePlayed(595);

                } else {
                    matchItemBean.setTimePlayed(715);
                }
            }

            focus = matchItemBean.getFocus();
            setFollowed(focus);

            if (TextUtils.isEmpty(matchItemBean.getLeagueNick())) {
                tvMatchLeagueName.setText(getString(R.string.default_league_name));
            } else {
                // The group name is appended directly to the league nickname, with no separator.
                StringBuilder leagueName = new StringBuilder(matchItemBean.getLeagueNick()).append(matchItemBean.getGroupName());
                tvMatchLeagueName.setText(leagueName.toString());
            }

            String matchStatusDesc = ConstantStatusCode.getSCString(matchItemBean.getMatchTime(),
                    matchItemBean.getMatchStatus(), matchItemBean.getMatchStatusCode(),
                    (int) matchItemBean.getTimePlayed(), 2);

            isCanPlay = ConstantStatusCode.isCanPlayVideo(matchStatusDesc);
            matchItemBean.setMatchStatusDesc(matchStatusDesc);
            String matchDate1 = TimeUtil.formatDate(matchItemBean.getMatchTime(), "yyyy-MM-dd HH:mm");
            matchDateTv.setText(DefaultV.defaultIfNullEmpty(matchDate1));
            setText(tvHostName, matchItemBean.getHostTeamFullName());
            setText(tvGuestName, matchItemBean.getGuestTeamFullName());
            // Ranks are written only when at least one side has a rank. Both views are then set
            // through String.valueOf.
            if (!TextUtils.isEmpty(matchItemBean.getHostRank()) || !TextUtils.isEmpty(matchItemBean.getGuestRank())) {
                tvGuestRank.setText(Utils.getRankStr("", String.valueOf(matchItemBean.getGuestRank()), ""));
                tvHostRank.setText(Utils.getRankStr("", String.valueOf(matchItemBean.getHostRank()), ""));
            }

            ImgLoadUtil.loadImageWithMipmapPlaceholder(this,matchItemBean.getHostTeamLogo(), ivHostLogo);//主队logo
            ImgLoadUtil.loadImageWithMipmapPlaceholder(this,matchItemBean.getGuestTeamLogo(), ivGuestLogo);//客队logo


            // The total scores are used only when both are above 0. Otherwise the normal scores
            // are shown. For example, 0-12 takes the normal-score path.
            if(matchItemBean.getHostTeamScore()>0&&matchItemBean.getGuestTeamScore()>0){
                updateMatchScoreText(matchItemBean.getHostTeamScore(), matchItemBean.getGuestTeamScore(), true);
            }else {
                updateMatchScoreText(matchItemBean.getHostTeamNormalScore(),
                        matchItemBean.getGuestTeamNormalScore(), true);
            }
            Logan.d(tagCeshi + " 半场 数据 定时刷接口 " + matchItemBean.getHostHalfScore() + "  " + matchItemBean.getGuestHalfScore());
            updateMatchHalfScoreText(matchItemBean.getHostHalfScore(), matchItemBean.getGuestHalfScore(), true);
            // The animation button needs configuration flag 3 and an animation feed. The video
            // button needs the league enabled for the user and a video feed.
            showLiveAndAnim(MatchBasketballConfig.isBasketballFlag3()&&matchItemBean.isHasAnimLive(), MatchBasketballConfig.isBasketballEnabledForUser(matchItemBean.leagueId) && matchItemBean.isHasVideoLive());
            Logan.d("直播地址:", "flv格式:" + matchItemBean.getLiveFlvUrl() + "===\n  M3u8格式:" + matchItemBean.getLiveM3u8Url());
            setStatusValue();

            if (matchItemBean.isMatchUnStarted()) {
                long diff = matchItemBean.getMatchTime() - new Date().getTime();
                // The countdown starts only when kick-off is in the future and less than
                // 86,400,000 ms away. For example, 3 hours ahead gives a diff of 10,800,000, which
                // is in range. Otherwise the status view is drawn directly.
                if (diff > 0 && diff < 1000 * 60 * 60 * 24) {//24小时内开赛时显示倒计时
                    showCountDown(matchItemBean.getMatchTime());
                } else {
                    updateMatchStatusView(matchItemBean.getMatchStatus(),matchStatusDesc);
                }
            }

        }
    }


    @Override
    public int getHeaderLayoutId() {
        return R.layout.layout_basketball_match_header;
    }

    /**
     * Only the first showLiveAndAnim call decides isShowLiveOrAnim. After that, setPlayerModel and
     * exitPlayerModel switch it.
     */
    protected boolean isFirst=true;
    protected void showLiveAndAnim(boolean animLiveEnabled, boolean videoLiveEnabled) {

        if (isFirst) {
            isFirst = false;
            isShowLiveOrAnim = animLiveEnabled || videoLiveEnabled;
        }
        setVisibility(btnAnimLive, animLiveEnabled);
        // A match status above 2 turns the video button off, whatever the caller passed in.
        if (matchItemBean != null && matchItemBean.getMatchStatus() > 2) {
            videoLiveEnabled = false;
        }
        setVisibility(btnVideoLive, videoLiveEnabled);
        // The divider appears only when both buttons are visible.
        setVisibility(getView(R.id.lineLiveOrAnim), animLiveEnabled && videoLiveEnabled);
        //显示赛事动画和视频的时候才能显示  直播的layout
        setVisibility(liveOrAnimBtnLayout, (animLiveEnabled || videoLiveEnabled) && isShowLiveOrAnim);
    }

    @Override
    protected void initTabPages() {
        titles.clear();
        viewPagerAdapter = new CommonFragmentLeakStateAdapter(getSupportFragmentManager(), titles);

        if (MatchBasketballConfig.isBasketballFlag14()) {
            titles.add(AppUtils.getString(R.string.tab_outs_live));
            viewPagerAdapter.addFragment(BasketballMatchOutsLiveFragment.newInstance(matchItemBean));
        }

        if (MatchBasketballConfig.isBasketballChatEnabled()) {
            titles.add("聊球");
            viewPagerAdapter.addFragment(MatchLiveChatFragment.newInstance(String.valueOf(getMatchId()),liveRoomParams));
        }

        if (MatchBasketballConfig.isBasketballFlag2()) {
            titles.add("直播");
            viewPagerAdapter.addFragment(AnchorThisFragment.newInstance(getMatchId(),""));
        }

        // With flag 4 on, matchItemBean must already be loaded, because it is dereferenced here
        // without a null check.
        if (MatchBasketballConfig.isBasketballFlag4() && "1".equals(matchItemBean.getHasPlayerStat())) {
            titles.add(AppUtils.getString(R.string.tab_battle_array));
            viewPagerAdapter.addFragment(BasketballMatchBattleArrayFragment.newInstance(matchItemBean));
        }

        if (MatchBasketballConfig.isBasketballFlag6()) {
            titles.add(StringChartEncrypt.zh_sh);
            IndexParams indexParams = new IndexParams();
            indexParams.setMatchId(matchId + "");
            indexParams.setMatchType(2);
            if (matchItemBean != null) {
                indexParams.setMatchTime(matchItemBean.matchTime);
            }
            viewPagerAdapter.addFragment(IndexFragment.newInstance(indexParams, matchItemBean));
        }

        if (MatchBasketballConfig.isBasketballFlag1()) {
            titles.add(AppUtils.getString(R.string.tab_analysis));
            viewPagerAdapter.addFragment(BasketballAnalysisFragment.newInstance(matchItemBean));
        }

    }

    @Override
    protected int getDefaultPage() {
        String intentTabName = getIntent().getStringExtra("tabName");
        if (!TextUtils.isEmpty(intentTabName) && titles.contains(intentTabName)) {
            return titles.indexOf(intentTabName);
        }
        return (matchItemBean != null && (matchItemBean.getMatchStatusCode() == 0
                || matchItemBean.getMatchStatusCode() == 40
                || matchItemBean.getMatchStatusCode() == 41
                || matchItemBean.getMatchStatusCode() == 43
                || matchItemBean.getMatchStatusCode() == 42))
                && titles.contains(AppUtils.getString(R.string.tab_analysis)) ? titles.indexOf(AppUtils.getString(R.string.tab_analysis)) : 0;//以上状态且有分析页时默认选中分析页
    }

    @Override
    protected void setPlayerModel() {
        super.setPlayerModel();
        isShowLiveOrAnim = false;
        matchInfoContainer.setVisibility(View.GONE);
        liveOrAnimBtnLayout.setVisibility(View.GONE);
    }

    @Override
    protected DKVideoView getDKPlayer() {
        return dkVideoView;
    }

    @Override
    protected void exitPlayerModel() {
        super.exitPlayerModel();
        isShowLiveOrAnim = true;
        matchInfoContainer.setVisibility(View.VISIBLE);
        liveOrAnimBtnLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public View getMatchInfoContainer() {
        return matchInfoContainer;
    }

    @Override
    public View getLiveOrAnimBtnLayout() {
        return liveOrAnimBtnLayout;
    }

    @Override
    protected void initView() {
        super.initView();
        initVoteView();
        tvMatchScoreLayout = getView(R.id.tvMatchScoreLayout);
        videoContainer = getView(R.id.fl_match_video_container);
        animationContainer = getView(R.id.fl_match_animation_container);
        tvMatchHostScore = getView(R.id.tvMatchHostScore);
        tvMatchGuestScore = getView(R.id.tvMatchGuestScore);
        tvMatchHalfScore = getView(R.id.tvMatchHalfScore);
        matchStatusTv = getView(R.id.matchStatusTv);
        ivHostLogo = getView(R.id.ivHostLogo);
        ivGuestLogo = getView(R.id.ivGuestLogo);
        matchInfoContainer = getView(R.id.matchInfoContainer);
        tvHostName = getView(R.id.tvHostName);
        tvGuestName = getView(R.id.tvGuestName);
        tvHostRank = getView(R.id.tvHostRank);
        tvGuestRank = getView(R.id.tvGuestRank);
        liveOrAnimBtnLayout = getView(R.id.liveOrAnimBtnLayout);
        btnAnimLive = getView(R.id.btnAnimLive);//动画
        btnVideoLive = getView(R.id.btnVideoLive);//视频直播
        tvSepLine02 = getView(R.id.tvSepLine02);
        tvMatchLeagueName = getView(R.id.tvMatchLeagueName);
        matchDateTv = getView(R.id.matchDateTv);
        llRight = getView(R.id.ll_right);
        tvPointsDif = getView(R.id.tv_points_dif);
        tvTotalScore = getView(R.id.tv_total_score);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        btnAnimLive.setOnClickListener(this);
        btnVideoLive.setOnClickListener(this);
        ivHostLogo.setOnClickListener(v -> {//主队
            if (matchItemBean != null)
                ARouter.getInstance()
                        .build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", 2)
                        .withSerializable("teamId", Integer.parseInt(matchItemBean.hostTeamId))
                        .navigation(mContext);
        });
        ivGuestLogo.setOnClickListener(v -> {//客队
            if (matchItemBean != null)
                ARouter.getInstance()
                        .build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", 2)
                        .withSerializable("teamId", Integer.parseInt(matchItemBean.guestTeamId))
                        .navigation(mContext);
        });
    }


    @Override
    protected void loadData() {
        matchDetailVM.loadMatchInfo(matchId);
    }

    @Override
    protected void loadDataFinish() {
        super.loadDataFinish();
        // Exceptions from drawing the header are printed and swallowed, so a malformed bean does
        // not crash the first load.
        try {
            handlerSuccess(matchItemBean);
            handlerSuccessEnd();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void processClick(View view) {
        super.processClick(view);
        if (view.getId() == R.id.btnAnimLive) {//动画
            // When both animation URLs are present, the user chooses one in a dialog. Otherwise
            // the plain URL is used if it is non-empty, and the oblique one in every other case.
            if (checkTextStatus()) {
                if (!StringUtils.checkNull(matchItemBean.getAnimUrl()).equals("")
                        && !StringUtils.checkNull(matchItemBean.getObliqueAnimUrl()).equals("")) {
                    showAnimDialog();
                } else {
                    String url = "";
                    if (!StringUtils.checkNull(matchItemBean.getAnimUrl()).equals("")) {
                        url = matchItemBean.getAnimUrl();
                    } else {
                        url = matchItemBean.getObliqueAnimUrl();
                    }
                    startAnimLive(url,matchItemBean.is45AnimUrl());
                }
                initBandwidthReport(true);
            }
        } else if (view.getId() == R.id.btnVideoLive) {//视频
            if (checkTextStatus()) {
                if (checkLiveStatus(matchItemBean)) {
                    if (matchItemBean.getVideoSources() > 1) {//多路视频选择
                        videoChange(false);
                    } else {
                        int showTxId = matchItemBean.whichOneVideoSource();
                        if (showTxId == 0) {
                            mVideoLine = 0;
                            startVideoLive();
                        } else if (showTxId == 1) {
                            mVideoLine = 1;
                            if (!TextUtils.isEmpty(matchItemBean.getVid())) {
                                matchDetailVM.getVideoPlayUrl(matchItemBean.getVid(), matchItemBean.getM3u8Uri());
                            } else {
                                showToastMsgShort(AppUtils.getString(R.string.no_video_source));
                            }
                        } else {
                            showToastMsgShort(AppUtils.getString(R.string.no_video_source));
                        }
                    }
                }
            }


        }
    }

    protected boolean checkTextStatus() {
        // Compares the displayed status text with the finished and not-started strings, and with
        // the single characters "完" and "未". A match shows a toast and returns false. With no
        // status view the check passes.
        if (matchStatusTv != null) {
            String s = matchStatusTv.getText().toString();
            if (AppUtils.getString(R.string.match_status_finished).equals(s)) {
                showToastMsgShort(getString(R.string.toast_match_finished));
                return false;
            }
            if (AppUtils.getString(R.string.match_status_not_started).equals(s)) {
                showToastMsgShort(getString(R.string.toast_match_not_started));
                return false;
            }
            if ("完".equals(matchStatusTv.getText().toString())) {
                showToastMsgShort(getString(R.string.toast_match_finished));
                return false;
            }

            if (!"未".equals(matchStatusTv.getText().toString())) {

            } else {
                showToastMsgShort(getString(R.string.toast_match_not_started));
                return false;
            }
        }
        return true;

    }

    @Override
    protected void manualUpdateMatchState() {
        super.manualUpdateMatchState();
    }

    private boolean checkBack() {
        // Returns whether a back action was handled. In full screen it only leaves full screen;
        // otherwise it releases and hides the player, or hides the web view, and leaves player
        // mode.
        ViewUtils viewUtils = ViewUtils.INSTANCE;
        if (viewUtils.isVisible(dkVideoView)) {
            if (isFullScreen()) {
                setFullScreen(false);
                dkVideoView.stopFullScreen();
                return true;
            }
            dkVideoView.release();
            setVisibility(dkVideoView, false);
            exitPlayerModel();
            return true;
        } else if (viewUtils.isVisible(matchWebView)) {
            setVisibility(matchWebView, false);
            exitPlayerModel();
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field after unregistering makes the null check skip any second unregister.
        if (pollingCall != null) {
            PollingTimeHelper.INSTANCE.unregister(pollingCall);
            pollingCall = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //赛事状态文字，取空格前的部分
    @Override
    protected String getMatchStatus() {
        String matchStatusStr = matchStatusTv.getText().toString();
        try {
            // Example: a status text "A B" returns "A". Text without a space, or empty text, is
            // returned as it is.
            if (!TextUtils.isEmpty(matchStatusStr) && matchStatusStr.contains(" ")) {
                matchStatusStr = matchStatusStr.split(" ")[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return matchStatusStr;
    }

    @Override
    protected String getCenterMatchScore() {
        // While live or finished, the guest score comes first, for example "98 - 102". Otherwise
        // the base class supplies the text.
        if (matchItemBean != null && (matchItemBean.isMatchLiving() ||
                matchItemBean.isMatchFinished())) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(String.valueOf(matchItemBean.getGuestTeamScore()))
                    .append(" - ").append(String.valueOf(matchItemBean.getHostTeamScore()));
            return buffer.toString();
        }
        return super.getCenterMatchScore();
    }//客队比分

    @Override
    protected String getGuestScore() {
        // While live or finished, the text is read from the view currently shown in
        // tvMatchHostScore rather than from the bean.
        if (matchItemBean != null && (matchItemBean.isMatchLiving() ||
                matchItemBean.isMatchFinished())) {
            return tvMatchHostScore.getText().toString();
        }
        return super.getGuestScore();
    }//主队比分

    @Override
    protected String getHostScore() {
        if (matchItemBean != null && (matchItemBean.isMatchLiving() ||
                matchItemBean.isMatchFinished())) {
            return tvMatchGuestScore.getText().toString();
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
    protected String getRightTeamName() {
        if (matchItemBean != null) {
            return matchItemBean.getGuestTeamFullName();
        }
        return super.getRightTeamName();
    }

    @Override
    protected RelativeLayout getMatchTopLayout() {
        // The view is looked up by id on every call rather than cached.
        return (RelativeLayout) findViewById(R.id.rl_top_layout);
    }

    @Override
    protected MatchWebView getMatchWebView() {
        return matchWebView;
    }

    @Override
    protected int getMatchBackGround() {
        return R.mipmap.bg_basketball_match;
    }

    private boolean canUpdateStatus(int oldCode, int newCode, long oldPlayTime, long newPlayTime) {
        // Code 10 is ranked the same as 0 before comparing. An update is accepted when the code
        // increases, or when the code is unchanged and the clock is smaller. For example, old 13
        // at 300 and new 13 at 280 is accepted, new 13 at 300 is rejected, and new 14 is accepted
        // at any time.
        if (oldCode == 10) {
            oldCode = 0;
        }
        if (newCode == 10) {
            newCode = 0;
        }
        return (oldCode == newCode && newPlayTime < oldPlayTime) || newCode > oldCode;
    }


    protected void updateHalfBallScore(BasketballScore halfBallScore) {
        if (halfBallScore.getMatchId() == matchId) {
            // Quarter scores are dropped for other matches, before a bean is loaded, or when their
            // timestamp is older than the stored one.
            if(matchItemBean == null || halfBallScore.updateTimestamp<matchItemBean.getUpdateTimestamp()){
                return;
            }
            MatchScheduleTodayPeriodItemBean period1 = halfBallScore.getPeriod1();
            MatchScheduleTodayPeriodItemBean period2 = halfBallScore.getPeriod2();

            // Scores start at 0, so a missing first period shows 0-0 plus any second period.
            int homeScore = 0;
            int awayScore = 0;
            if (period1 != null) {
                homeScore = period1.getTeam1();
                awayScore = period1.getTeam2();
            }
            Logan.d(tagCeshi + " 半场1 数据 推送 " + homeScore + "  " + awayScore + "   \n" + halfBallScore.toString());
            //当比赛不在半场阶段，累加第二节比分
            if (!ConstantStatusCode.isHalfPlayType(matchItemBean.matchStatusCode)) {
                // Example: period 1 at 25-22 and period 2 at 28-30 gives 53-52, which is shown
                // only outside the half-play status.
                if (period2 != null) {
                    homeScore = homeScore + period2.getTeam1();
                    awayScore = awayScore + period2.getTeam2();
                }
            }
            Logan.d(tagCeshi + " 半场2 数据 推送 " + homeScore + "  " + awayScore + "   \n" + halfBallScore.toString());
            updateMatchHalfScoreText(homeScore, awayScore, true);
        }
    }

    //详情不展示时间
    @Override
    protected boolean isShowTimeTag() {
        return false;
    }
}
