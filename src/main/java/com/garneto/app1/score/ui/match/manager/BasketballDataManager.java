/*
 * Keeps the basketball score list in step with live pushes. onCreate registers forever-observers
 * on five LiveEventBus channels. Each observer hands its message to MatchPsThreadPool, where an
 * update method looks the match up in the inherited matchId map of soft references, patches the
 * cached list bean and calls sendEvent. Score changes also go through scoreAnimationHelper to
 * decide whether to play an alert, gated by preferences read through SpUtil. onDestroy must pair
 * each onCreate, since observers added with observeForever stay attached until removed.
 */
package com.garneto.app1.score.ui.match.manager;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.match.MatchOdsBean;
import com.garneto.app1.baselib.data.match.MatchOdsItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.garneto.app1.common.baseapp.BaseApplication;
import com.garneto.app1.common.im.entity.BasketballScore;
import com.garneto.app1.common.im.entity.FootballScore;
import com.garneto.app1.common.im.entity.OdsBean;
import com.garneto.app1.common.im.entity.PsScore;
import com.garneto.app1.common.im.entity.PsScoreBasketball;
import com.garneto.app1.common.im.entity.PsStatus;
import com.garneto.app1.common.im.entity.QttName;
import com.garneto.app1.common.im.entity.SingleNodeBean;
import com.garneto.app1.common.threadpool.MatchPsThreadPool;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.component.manager.ScoreAnimationHelper;
import com.garneto.app1.score.ui.match.scorelist.vm.ScoreListUtil;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BasketballDataManager extends ScoreDataManager {
    /**
     * Lazily built singleton using double-checked locking; volatile makes the fully constructed
     * instance visible to other threads.
     */
    private static volatile BasketballDataManager instance;
    /**
     * Checked first in canshowVoice; starts true.
     */
    private boolean showPush1 = true;
    /**
     * Latest push per match, keyed by a type prefix plus matchId. updateScore and updateSingleNode
     * both use the "PushScore_" prefix, so whichever ran last for a match holds that entry.
     */
    private HashMap<String, Object> pushDataCache = new HashMap();
    public static BasketballDataManager getInstance() {
        if (instance == null){
            synchronized (FootballDataManager.class){
                if (instance == null){
                    instance = new BasketballDataManager();
                }
            }
        }
        return instance;
    }

    private BasketballDataManager() {
    }

    @Override
    public int getSportType() {
        // Every update method drops pushes whose sportId differs from this value.
        return 2;
    }

    public void onCreate() {
        // Nothing in the list updates from pushes until this has run.
        addLiveEventBusObserve();
    }

    /**
     * Detaches the observers and drops all cached beans and the four status lists, so a later
     * onCreate starts from empty data.
     */
    public void onDestroy() {
        // 删除观察
        removeLiveEventBusObserve();
        // 清空数据
        if (getMapData() != null) getMapData().clear();
        if (getMapGoingData() != null) getMapGoingData().clear();
        going = null;
        uncoming = null;
        finished = null;
        unknown = null;
    }

    /**
     * The score handlers and pushSingleNodeEvent call this without a null check, so it must be set
     * before pushes for a listed match arrive.
     */
    protected ScoreAnimationHelper scoreAnimationHelper;

    public ScoreAnimationHelper getScoreAnimationHelper() {
        return scoreAnimationHelper;
    }

    public void setScoreAnimationHelper(ScoreAnimationHelper scoreAnimationHelper) {
        this.scoreAnimationHelper = scoreAnimationHelper;
    }

    /**
     * Each observer is held in a field so the same instance can be passed to removeObserver later.
     */
    private void addLiveEventBusObserve() {
        LiveEventBus.get("status_basketball", PsStatus.class).observeForever(statusObserver);
        LiveEventBus.get("score_basketball", PsScore.class).observeForever(scoreObserver);
        LiveEventBus.get("matchScoreBasketball", FootballScore.class).observeForever(ballScoreObserver);
        LiveEventBus.get(QttName.ODS_COMPAREODS, OdsBean.class).observeForever(odsObserver);
        LiveEventBus.get("statusCode", SingleNodeBean.class).observeForever(singleNodeObserver);
    }

    private void removeLiveEventBusObserve() {
        LiveEventBus.get("status_basketball", PsStatus.class).removeObserver(statusObserver);
        LiveEventBus.get("score_basketball", PsScore.class).removeObserver(scoreObserver);
        LiveEventBus.get("matchScoreBasketball", FootballScore.class).removeObserver(ballScoreObserver);
        LiveEventBus.get(QttName.ODS_COMPAREODS, FootballScore.class).removeObserver(odsObserver);
        LiveEventBus.get("statusCode", SingleNodeBean.class).removeObserver(singleNodeObserver);
    }

    /**
     * Work moves off the posting thread onto MatchPsThreadPool. Any exception is printed and
     * swallowed, so one bad push does not stop later ones. uiShowTime is stamped only after the
     * update returns normally.
     */
    private Observer statusObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(PsStatus pushStatus) {
            MatchPsThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (pushStatus != null) {
                            updateStatus(pushStatus);
                            pushStatus.uiShowTime = sdf.format(new Date());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    private Observer scoreObserver = new Observer<PsScore>() {
        @Override
        public void onChanged(PsScore pushScore) {
            MatchPsThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (pushScore != null) {
                            updateScore(pushScore);
                            pushScore.uiShowTime = sdf.format(new Date());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Carries the per-period breakdown, routed to updateBallScore.
     */
    private Observer ballScoreObserver = new Observer<BasketballScore>() {
        @Override
        public void onChanged(BasketballScore it) {
            MatchPsThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (it != null) {
                            updateBallScore(it);
                            it.uiShowTime = sdf.format(new Date());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

   private Observer odsObserver = new Observer<OdsBean>() {//监听赔率变化
        @Override
        public void onChanged(OdsBean it) {
            MatchPsThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Only odds from the book id saved in preferences are applied; 31 is used
                        // when none is saved.
                        int oddsCompanyId = SpUtil.getInt("f_odd_company_id", 31);
                        if (it != null && it.getBookId() == oddsCompanyId) {
                            updateOds(it);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    private Observer singleNodeObserver = new Observer<SingleNodeBean>() {
        @Override
        public void onChanged(SingleNodeBean singleNodeBean) {
            MatchPsThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.d("justin3","比赛单节状态推送...................篮球.............");
                        // The chapter hint preference defaults to on; when it is off, quarter
                        // notices are dropped before updateSingleNode.
                        boolean pua = SpUtil.getBoolean("BASKETBALL_MATCH_CHAPTER_HINT_basket", true);
                        if (singleNodeBean != null && pua) {
                            updateSingleNode(singleNodeBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Pattern for the uiShowTime stamps, formatted in the default locale.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd HH:mm:ss");

    /**
     * Copies one odds push into the item for its type, building a new item when none exists.
     * ovalueNum is the parsed ovalue: "1.5" gives 1.5f, while an empty or unparsable value leaves
     * 0 because the parse error is ignored. A non-null item is updated in place and returned;
     * otherwise the caller must store the new one.
     */
    private MatchOdsItemBean odsHandle(MatchOdsItemBean item, OdsBean curBn) {
        float ovalueNum = 0;
        try {
            ovalueNum = Float.parseFloat(curBn.getOvalue());
        } catch (Exception e) {
        }
        if (item == null)
            item = new MatchOdsItemBean(curBn.getOvalue(), null,
                    curBn.getValueForType1(), null, curBn.getValueForType2(),
                    null,
                    TextUtils.isEmpty(curBn.getOvalue()) ? 0 : ovalueNum,
                    curBn.getTypeId(), 0);
        else {
            item.ovalue = curBn.getOvalue();
            item.valueForType1 = curBn.getValueForType1();
            item.valueForType2 = curBn.getValueForType2();
            item.ovalueNum = TextUtils.isEmpty(curBn.getOvalue()) ? 0 : ovalueNum;
        }
        return item;
    }


    /**
     * Merges a per-period score push into the bean's period block, then uses the Current entry as
     * the new running totals. The push is cached before the lookup, so it is kept even when the
     * match is not in the map.
     */
    private void updateBallScore(BasketballScore pushScore) {
        if (pushScore.sportId != getSportType()) return;
        if (getMapData()==null)  return;
        getPushDataCache().put("BasketballScore_"+pushScore.matchId,pushScore);
        SoftReference<MatchScheduleListItemBean> reference = getMapData().get(pushScore.getMatchId());
        if (reference != null) {
            MatchScheduleListItemBean bean = reference.get();
            // A cleared soft reference means the bean was reclaimed, so the push is dropped.
            if (bean==null)  return;
            if (bean.matchId == pushScore.matchId) {
                MatchScheduleTodayPeriodBean period = bean.period;
                if (period == null) period = new MatchScheduleTodayPeriodBean();
                // All eight slots, Overtime and Current included, go through
                // createPeriodOrSetValue on every push.
                period.Overtime = ScoreListUtil.createPeriodOrSetValue(period.Overtime, pushScore.getOvertime());
                period.Current = ScoreListUtil.createPeriodOrSetValue(period.Current, pushScore.getCurrent());
                period.Period1 = ScoreListUtil.createPeriodOrSetValue(period.Period1, pushScore.getPeriod1());
                period.Period2 = ScoreListUtil.createPeriodOrSetValue(period.Period2, pushScore.getPeriod2());
                period.Period3 = ScoreListUtil.createPeriodOrSetValue(period.Period3, pushScore.getPeriod3());
                period.Period4 = ScoreListUtil.createPeriodOrSetValue(period.Period4, pushScore.getPeriod4());
                period.Period5 = ScoreListUtil.createPeriodOrSetValue(period.Period5, pushScore.getPeriod5());
                period.Period6 = ScoreListUtil.createPeriodOrSetValue(period.Period6, pushScore.getPeriod6());
                MatchScheduleTodayPeriodItemScoreBean period1Score = period.Current;
                if (period1Score != null) {
                    // Current's team1 and team2 are compared with the bean's existing host and
                    // guest scores to work out who scored.
                    int oldHostScore = ScoreListUtil.getScore(true, bean);
                    int newSetHostScore = period1Score.team1;
                    int oldGuestScore = ScoreListUtil.getScore(false, bean);
                    int newSetGuestScore = period1Score.team2;
                    // idScore holds the host score at index 0 and the guest score at index 1.
                    // Index 2 picks the branch: above 0, the new scores are written into the bean,
                    // and a value of 1 is passed to PsScore as the host flag.
                    List<Integer> idScore = ScoreListUtil.computeWhoScoreBasketball(oldHostScore, newSetHostScore, oldGuestScore, newSetGuestScore);
                    int result = idScore.get(2);
                    if (result > 0) {
                        bean.guestTeamScore = idScore.get(1);
                        bean.hostTeamScore = idScore.get(0);
                        // PsScore takes the guest score before the host score, then the sum as the
                        // total.
                        PsScore psScore = new PsScore(idScore.get(1), idScore.get(0), bean.matchId, result == 1, idScore.get(1) + idScore.get(0));
                        // No alert for status 3 or status code 100; pushSingleNodeEvent labels
                        // code 100 as the end of the match.
                        if (bean.status != 3 && bean.statusCode != 100) {
                            boolean isOverPush = scoreAnimationHelper.judgeTotalScoreRecord(psScore.totalScore, bean.matchId, getSportType(), false);
                            if (isOverPush && canshowVoice()) {
                                bean.isScorePush = true;
                                showVoice(psScore, bean);
                            }
                        }
                    } else {
                        // With no change detected, the host and guest scores are still checked by
                        // judgeTotalScoreRecord against its record for this match. A result above
                        // 0 raises an alert, with 1 again meaning the host scored.
                        int totalScore = scoreAnimationHelper.judgeTotalScoreRecord(idScore.get(0), idScore.get(1), bean.matchId, getSportType(), false);
                        if (totalScore > 0 && bean.status != 3 && bean.statusCode != 100) {
                            PsScore psScore = new PsScore(idScore.get(1), idScore.get(0), bean.matchId, totalScore == 1, idScore.get(1) + idScore.get(0));
                            if (canshowVoice()) {
                                bean.isScorePush = true;
                                showVoice(psScore, bean);
                            }
                        }
                    }
                }
                // The period block is written back and published even when no score changed.
                bean.period = period;
                sendEvent(bean,false);
            }
        }

    }

    /**
     * Applies an odds push to the slot for its type id. Only types 1, 2, 3, 121, 122 and 128 have
     * slots. Any other type leaves the odds unchanged, but sendEvent still fires for the match.
     */
    private void updateOds(OdsBean pushOds) {
        if (pushOds.sportId != getSportType()) return;
        if (getMapData()==null)  return;
        SoftReference<MatchScheduleListItemBean> reference = getMapData().get(pushOds.getMatchId());
        if (reference != null) {
            MatchScheduleListItemBean matchBean = reference.get();
            if (matchBean==null)  return;
            if (matchBean.matchId == pushOds.matchId) {
                MatchOdsBean matchOds = matchBean.adO;
                if (matchOds == null)
                    matchOds = new MatchOdsBean(null, null, null, null, null, null, null, null);
                switch (pushOds.getTypeId()) {
                    case 1:
                        matchOds._1 = odsHandle(matchOds._1, pushOds);
                        break;
                    case 2:
                        matchOds._2 = odsHandle(matchOds._2, pushOds);
                        break;
                    case 3:
                        matchOds._3 = odsHandle(matchOds._3, pushOds);
                        break;
                    case 121:
                        matchOds._121 = odsHandle(matchOds._121, pushOds);
                        break;
                    case 122:
                        matchOds._122 = odsHandle(matchOds._122, pushOds);
                        break;
                    case 128:
                        matchOds._128 = odsHandle(matchOds._128, pushOds);
                        break;
                }
                sendEvent(matchBean,false);
            }
        }
    }


    /**
     * Turns a quarter status notice into a banner. The code picks a label: 11 to 14 give first to
     * fourth quarter, 20 overtime, 100 match end, and anything else an empty label. Names, scores
     * and logos are then posted as PsScoreBasketball on
     * KEY_LIVE_DETAIL_ORIENTATION_CHANGED_BASKETBALL and handed to scoreAnimationHelper with the
     * flag true.
     */
    public void pushSingleNodeEvent(SingleNodeBean singleNodeBean) {
        String nodeName = "";
        PsScoreBasketball psBasketball;
        SingleNodeBean.SingleNodeStatusCode statusCode = singleNodeBean.statusCode;
        if (statusCode != null) {
            switch (statusCode.code) {
                case 11:
                    nodeName = "第一节";
                    break;
                case 12:
                    nodeName = "第二节";
                    break;
                case 13:
                    nodeName = "第三节";
                    break;
                case 14:
                    nodeName = "第四节";
                    break;
                case 20:
                    nodeName = " 加时";
                    break;
                case 100:
                    nodeName = "比赛结束";
                    break;
                default:
                    nodeName = "";
                    break;
            }
        }
        // Without a status code nothing is posted; the label switch above is skipped for the same
        // case.
        if (statusCode == null) return;
        // Guest fields come before host fields in this constructor.
        PsScore psScore = new PsScore(statusCode.guestTeamName, statusCode.hostTeamName, statusCode.guestTeamScore, statusCode.hostTeamScore, singleNodeBean.matchId);
        psScore.hostTeamLogo=statusCode.hostTeamLogo;
        psScore.guestTeamLogo=statusCode.guestTeamLogo;
        psBasketball = new PsScoreBasketball(psScore, nodeName);
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_BASKETBALL", PsScoreBasketball.class).post(psBasketball);

        scoreAnimationHelper.basketballScore(psScore, true);
    }

    /**
     * Quarter notices pass only while the main tab preference equals the application's
     * matchPosition and the score sub-tab preference is 2. Otherwise they are dropped before being
     * cached.
     */
    private void updateSingleNode(SingleNodeBean pushBasketScore) {
        if (pushBasketScore.sportId != getSportType()) return;
        if (getMapData() == null) return;
        boolean isExchangeSwitch = SpUtil.getInt("KEY_MAIN_TBA_SELECTED", -1) == BaseApplication.getApplication().matchPosition && SpUtil.getInt("KEY_MAIN_SCORE_TBA_SELECTED", 0) == 2;
        if(!isExchangeSwitch)return;
        // Shares the PushScore_ key with updateScore, so it replaces a cached score push for the
        // same match.
        getPushDataCache().put("PushScore_"+pushBasketScore.matchId,pushBasketScore);
        SoftReference<MatchScheduleListItemBean> reference = getMapData().get(pushBasketScore.matchId);
        if (reference != null) {
            MatchScheduleListItemBean matchBean = reference.get();
            if (matchBean==null)  return;
            // Remind type 1 limits notices to matches with focus 1. Type 0 shows them for every
            // listed match, and any other value shows none.
            int value = SpUtil.getInt("BASKETBALL_MATCH_REMIND_TYPE_basket", 0);
            if(value==1) {
                if (matchBean.focus == 1)
                    pushSingleNodeEvent(pushBasketScore);
            }
            if(value==0)
                pushSingleNodeEvent(pushBasketScore);
        }
    }

    /**
     * Compares a running-score push with the bean's scores. On a change it writes the new scores
     * into the bean and, unless the match has status 3 or code 100, asks judgeTotalScore whether
     * the new total warrants an alert. The pushed object itself becomes the alert payload, after
     * receiving the bean's matchTime and the host flag.
     */
    private void updateScore(PsScore pushScore) {
        if (pushScore.sportId != getSportType()) return;
        if (getMapData() == null) return;
        getPushDataCache().put("PushScore_"+pushScore.matchId,pushScore);
        SoftReference<MatchScheduleListItemBean> reference = getMapData().get(pushScore.getMatchId());
        if (reference != null) {
            MatchScheduleListItemBean bean = reference.get();
            if (bean==null)  return;
            if (bean.matchId == pushScore.getMatchId()) {
                List<Integer> idScore = ScoreListUtil.computeWhoScoreBasketball(bean.hostTeamScore, pushScore.hostTeamScore, bean.guestTeamScore, pushScore.guestTeamScore);
                int result = idScore.get(2);
                if (result > 0) {
                    pushScore.matchTime = bean.matchTime;
                    pushScore.setHostScore(result == 1);
                    bean.hostTeamScore = idScore.get(0);
                    bean.guestTeamScore = idScore.get(1);
                    if (bean.status != 3&&bean.statusCode != 100) {
                        boolean isOverPush = scoreAnimationHelper.judgeTotalScore(idScore.get(0)+idScore.get(1), bean.matchId, getSportType(), false);
                        if (isOverPush && canshowVoice()) {
                            bean.isScorePush = true;
                            showVoice(pushScore, bean);
                        }
                    }
                } else {
                    // Same fallback as in updateBallScore: judgeTotalScoreRecord can still raise
                    // an alert when the compared scores show no change.
                    int totalScore = scoreAnimationHelper.judgeTotalScoreRecord(idScore.get(0), idScore.get(1), bean.matchId, getSportType(), false);
                    if (totalScore > 0&&bean.status != 3&&bean.statusCode != 100) {
                        PsScore psScore = new PsScore(idScore.get(1), idScore.get(0), bean.matchId, totalScore == 1, idScore.get(1) + idScore.get(0));
                        if (canshowVoice()) {
                            bean.isScorePush = true;
                            showVoice(psScore, bean);
                        }
                    }
                }

                // Runs for every push that reaches a listed match, whether or not the score
                // changed.
                sendEvent(bean,false);
            }
        }

    }

    /**
     * Alerts play only while showPush1 is set, the home manager's sport type equals this one and
     * isClickScore is true.
     */
    private boolean canshowVoice() {
        return showPush1 && MatchHomeDataManager.getInstance().getSportType() == getSportType() && MatchHomeDataManager.getInstance().isClickScore();
    }

    /**
     * Remind type 1 passes true for focused matches and false for the rest. Type 0 always passes
     * true, and any other value plays nothing.
     */
    private void showVoice(PsScore pushScore, MatchScheduleListItemBean bean) {
        int position = SpUtil.getInt("BASKETBALL_MATCH_REMIND_TYPE_basket", 0);
        if(position==1) {
            if (bean.getFocus() == 1)
                scoreAnimationHelper.basketballScore(pushScore, true);
            else scoreAnimationHelper.basketballScore(pushScore, false);//播报篮球数据
        }else if(position==0) {
            scoreAnimationHelper.basketballScore(pushScore, true);
        }
    }

    /**
     * A status push is accepted only on a higher status code, or on the same code with a smaller
     * absolute time played. For example, with the bean at code 12 and 300, a push of 12 with 250
     * is taken, while 12 with 400 or code 11 is ignored. A push of 13 is taken whatever its time.
     * Accepted pushes store the absolute time and call sendEvent(bean,true).
     */
    private void updateStatus(PsStatus pushStatus) {
        if (pushStatus.sportId != getSportType()) return;
        if (getMapData() == null)  return;
        SoftReference<MatchScheduleListItemBean> reference = getMapData().get(pushStatus.getMatchId());
        if (reference != null) {
            MatchScheduleListItemBean bean = reference.get();
            if (bean==null)  return;
            if (bean.matchId == pushStatus.getMatchId()) {
                if (
                        (bean.statusCode == pushStatus.getStatusCode()
                                && Math.abs(pushStatus.getTimePlayed()) < Math.abs(bean.timePlayed))//状态相同则比较时间
                                || pushStatus.getStatusCode() > bean.statusCode//新状态大于老状态数值
                        ) {
                    bean.timePlayed = Math.abs(pushStatus.getTimePlayed());
                    bean.statusCode = pushStatus.getStatusCode();
                    bean.statusLable = pushStatus.getStatusDesc();
                    bean.status = pushStatus.getStatus();
                    sendEvent(bean,true);
                }
            }
        }
    }

    /**
     * Returns the live map itself, so callers see and share later writes.
     */
    public HashMap<String, Object> getPushDataCache() {
        return pushDataCache;
    }
}
