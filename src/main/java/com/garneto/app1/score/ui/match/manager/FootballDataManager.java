/*
 * Keeps football match-list entries current from live push messages. Three event-bus observers
 * hand each pushed status, score or statistics message to a shared match-push thread pool. The
 * pool thread then calls updateStatus, updateScore or updateBallScore. Each update looks the match
 * up by id in the inherited map of soft references, only ever raises stored numbers, and calls
 * sendEvent when something changed. onCreate attaches the observers and onDestroy detaches them
 * and clears the inherited match collections; all three updates return early until
 * setScoreAnimationHelper has supplied a helper.
 */
package com.garneto.app1.score.ui.match.manager;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.match.ConstantStatusCode;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.garneto.app1.common.im.entity.EventBean;
import com.garneto.app1.common.im.entity.FootballScore;
import com.garneto.app1.common.im.entity.PsScore;
import com.garneto.app1.common.im.entity.PsStatus;
import com.garneto.app1.common.threadpool.MatchPsThreadPool;
import com.garneto.app1.score.ui.match.scorelist.ui.anima.ScoreAnimationHelperFoot;
import com.garneto.app1.score.ui.match.scorelist.vm.ScoreListUtil;

import java.lang.ref.SoftReference;
import java.util.Date;
import java.util.HashMap;

/**
 * Lazily created singleton. Its sport type, 1, filters incoming status and score pushes by sport
 * id and is compared with MatchHomeDataManager's sport type when deciding how to show card
 * notifications.
 */
public class FootballDataManager extends ScoreDataManager {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile FootballDataManager instance = null;
    /**
     * Latest raw push per match, keyed "FootballScore_" plus match id or "PushScore_" plus match
     * id; a newer message replaces the older one under the same key. onDestroy does not clear it.
     */
    private HashMap<String, Object> pushDataCache = new HashMap<>();
    /**
     * Must be set before any push is applied; with it null, every update method returns
     * immediately.
     */
    protected ScoreAnimationHelperFoot scoreAnimationHelper;
    private boolean isSending;

    private FootballDataManager() {

    }

    private static final String TAG = "test_push";

    /**
     * Runs the update on the match-push pool rather than on the thread that delivers the bus
     * message. Any exception is caught so one bad message does not end the pool task.
     */
    Observer<PsStatus> statusObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(final PsStatus pushStatus) {
            MatchPsThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (pushStatus != null) {
                            updateStatus(pushStatus);
                            // The display timestamp is written only after updateStatus returns
                            // normally, using the inherited date formatter.
                            pushStatus.uiShowTime = sdf.format(new Date());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    };
    Observer<PsScore> scoreObserver = new Observer<PsScore>() {
        @Override
        public void onChanged(final PsScore pushScore) {
            MatchPsThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (pushScore != null) {
                            Log.e("test_push", "updateScore: " + pushScore.getHostTeamName());
                            updateScore(pushScore);
                            // Stamped after updateScore, so a message whose update threw keeps its
                            // previous uiShowTime.
                            pushScore.uiShowTime = sdf.format(new Date());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    };
    Observer<FootballScore> ballScoreObserver = new Observer<FootballScore>() {
        @Override
        public void onChanged(final FootballScore footballScore) {

            MatchPsThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (footballScore != null) {
                            // The outer instance is named explicitly because the call sits inside
                            // an anonymous Runnable nested in an anonymous Observer.
                            FootballDataManager.this.updateBallScore(footballScore);
                            footballScore.uiShowTime = sdf.format(new Date());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    private void addLiveEventBusObserve() {
        // Detaching first means calling onCreate again leaves one registration per channel instead
        // of stacking duplicates.
        removeLiveEventBusObserve();
        // observeForever has no lifecycle owner, so these registrations last until
        // removeLiveEventBusObserve runs from onDestroy.
        LiveEventBus.get("status_football", PsStatus.class).observeForever(statusObserver);
        LiveEventBus.get("score_football", PsScore.class).observeForever(scoreObserver);
        LiveEventBus.get("soccerScoreStatic", FootballScore.class).observeForever(ballScoreObserver);
    }

    private void removeLiveEventBusObserve() {
        LiveEventBus.get("status_football", PsStatus.class).removeObserver(statusObserver);
        LiveEventBus.get("score_football", PsScore.class).removeObserver(scoreObserver);
        LiveEventBus.get("statisticsSoccer", FootballScore.class).removeObserver(ballScoreObserver);
        LiveEventBus.get("soccerScoreStatic", FootballScore.class).removeObserver(ballScoreObserver);
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two racing threads from both constructing one.
     */
    public static FootballDataManager getInstance() {
        if (instance == null) {
            synchronized (FootballDataManager.class) {
                if (instance == null) {
                    instance = new FootballDataManager();
                }
            }
        }
        return instance;
    }

    public HashMap<String, Object> getPushDataCache() {
        return pushDataCache;
    }

    public ScoreAnimationHelperFoot getScoreAnimationHelper() {
        return scoreAnimationHelper;
    }


    @Override
    public int getSportType() {
        return 1;
    }

    /**
     * Must be called before pushes are expected; until then no observer is registered and nothing
     * reaches the update methods.
     */
    public void onCreate() {
        addLiveEventBusObserve();
    }

    /**
     * Detaches the bus observers before clearing data, so pool tasks started afterwards find an
     * empty map and return early. The four inherited lists are set to null, not cleared.
     */
    public void onDestroy() {
        removeLiveEventBusObserve();
        if (getMapData() != null) {
            getMapData().clear();
        }
        if (getMapGoingData() != null) {
            getMapGoingData().clear();
        }
        going = null;
        uncoming = null;
        finished = null;
        unknown = null;
    }

    public void setScoreAnimationHelper(ScoreAnimationHelperFoot scoreAnimationHelper) {
        this.scoreAnimationHelper = scoreAnimationHelper;
    }

    public void setSending(boolean sending) {
        isSending = sending;
    }

    /**
     * Merges a statistics push (half-time score, corners, yellow and red cards, overtime and
     * penalty scores) into the matching list entry. Each value only moves upward. One sendEvent is
     * sent if any field changed, then red-card notification and push cleanup run in finally.
     */
    public void updateBallScore(FootballScore footballScore) {
        if (scoreAnimationHelper == null) {
            return;
        }
        MatchScheduleListItemBean tempMatch = null;
        try {
            boolean dataChange = false;
            // The push is cached before the match lookup, so it is kept even when the match is not
            // in the current list.
            getInstance().getPushDataCache().put("FootballScore_" + footballScore.matchId, footballScore);

            if (getMapData() == null) {
                return;
            }
            SoftReference<MatchScheduleListItemBean> softReference = getMapData().get(footballScore.getMatchId());
            if (softReference == null) {
                return;
            }
            tempMatch = softReference.get();
            if (tempMatch == null) {
                return;
            }
            // Guards against a map entry that does not belong to this push's match id.
            if (tempMatch.matchId != footballScore.getMatchId()) {
                return;
            }

            footballScore.hostTeamName = tempMatch.hostTeamName;
            footballScore.guestTeamName = tempMatch.guestTeamName;
            // Half-time goals only move up. With a stored host value of 1, a push of 0 is ignored
            // and a push of 2 writes 2 and marks the entry changed.
            if (footballScore.getHalfScore() != null) {
                if (footballScore.getHalfScore().getTeam1() > tempMatch.hostHalfScore) {
                    tempMatch.hostHalfScore = footballScore.getHalfScore().getTeam1();
                    dataChange = true;
                }
                if (footballScore.getHalfScore().getTeam2() > tempMatch.guestHalfScore) {
                    tempMatch.guestHalfScore = footballScore.getHalfScore().getTeam2();
                    dataChange = true;
                }
            }
            if (footballScore.getCornerKicks() != null) {

                // Corners, yellow cards and red cards share one stats object. If the entry has
                // none, it starts as a zero-filled object for this match and is attached to the
                // entry even when no count rose.
                MatchScheduleTodayStatsResponseItemBean penalty = tempMatch.penalty;
                if (penalty == null) {
                    penalty = new MatchScheduleTodayStatsResponseItemBean(footballScore.getMatchId(), 0, 0, 0, 0, 0, 0);
                }
                if (footballScore.getCornerKicks().getTeam1() > penalty.getHostCorner()) {
                    penalty.setHostCorner(footballScore.getCornerKicks().getTeam1());
                    dataChange = true;
                }
                if (footballScore.getCornerKicks().getTeam2() > penalty.getGuestCorner()) {
                    penalty.setGuestCorner(footballScore.getCornerKicks().getTeam2());
                    dataChange = true;
                }

                tempMatch.penalty = penalty;
            }
            if (footballScore.getYellowCards() != null) {
                MatchScheduleTodayStatsResponseItemBean penalty = tempMatch.penalty;
                if (penalty == null) {
                    penalty = new MatchScheduleTodayStatsResponseItemBean(footballScore.getMatchId(), 0, 0, 0, 0, 0, 0);
                }
                if (footballScore.getYellowCards().getTeam1() > penalty.getHostYellow()) {
                    penalty.setHostYellow(footballScore.getYellowCards().getTeam1());
                    dataChange = true;
                }
                if (footballScore.getYellowCards().getTeam2() > penalty.getGuestYellow()) {
                    penalty.setGuestYellow(footballScore.getYellowCards().getTeam2());
                    dataChange = true;
                }
                tempMatch.penalty = penalty;
            }
            if (footballScore.getRedCards() != null) {
                MatchScheduleTodayStatsResponseItemBean penalty = tempMatch.penalty;
                if (penalty == null) {
                    penalty = new MatchScheduleTodayStatsResponseItemBean(footballScore.getMatchId(), 0, 0, 0, 0, 0, 0);
                }
                // The four-argument computeWhoScore compares stored and pushed red counts for both
                // sides. A positive third element gates writing the first two elements back as the
                // new host and guest red counts.
                int[] ints = ScoreListUtil.computeWhoScore(penalty.getHostRed(), footballScore.getRedCards().getTeam1(),
                        penalty.getGuestRed(), footballScore.getRedCards().getTeam2());
                if (ints[2] > 0) {
                    penalty.setHostRed(ints[0]);
                    penalty.setGuestRed(ints[1]);
                    dataChange = true;
                }
                tempMatch.penalty = penalty;
            }
            // The period breakdown is built when the stored status code means penalties or
            // overtime, or when the push itself carries overtime or penalty scores.
            if (ConstantStatusCode.isPenalties(tempMatch.statusCode) || ConstantStatusCode.isOverTime(getSportType(), tempMatch.statusCode) || (footballScore.getOvertime() != null) || (footballScore.getPenalties() != null)) {
                MatchScheduleTodayPeriodBean period = tempMatch.period;
                if (period == null) {
                    period = new MatchScheduleTodayPeriodBean();
                    dataChange = true;
                }
                // Normal time is seeded from the entry's current score and afterwards only raised.
                // Creating any missing bucket counts as a change, so the first such push always
                // triggers sendEvent.
                MatchScheduleTodayPeriodItemScoreBean normalTime = period.Normaltime;
                if (normalTime == null) {
                    normalTime = new MatchScheduleTodayPeriodItemScoreBean(tempMatch.hostTeamScore, tempMatch.guestTeamScore);
                    dataChange = true;
                } else {
                    if (normalTime.getTeam1() < tempMatch.hostTeamScore) {
                        normalTime.setTeam1(tempMatch.hostTeamScore);
                        dataChange = true;
                    }
                    if (normalTime.getTeam2() < tempMatch.guestTeamScore) {
                        normalTime.setTeam2(tempMatch.guestTeamScore);
                        dataChange = true;
                    }
                }
                period.Normaltime = normalTime;
                // Overtime and penalties buckets start at 0:0 and take pushed values only where
                // they are higher. Example: a stored 1:0 with a pushed 0:1 becomes 1:1.
                MatchScheduleTodayPeriodItemScoreBean overtime = period.Overtime;
                if (overtime == null) {
                    overtime = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                    dataChange = true;
                }
                if (footballScore.getOvertime() != null) {
                    if (overtime.getTeam1() < footballScore.getOvertime().getTeam1()) {
                        overtime.setTeam1(footballScore.getOvertime().getTeam1());
                        dataChange = true;
                    }
                    if (overtime.getTeam2() < footballScore.getOvertime().getTeam2()) {
                        overtime.setTeam2(footballScore.getOvertime().getTeam2());
                        dataChange = true;
                    }
                }
                period.Overtime = overtime;

                MatchScheduleTodayPeriodItemScoreBean penalties = period.Penalties;
                if (penalties == null) {
                    penalties = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                    dataChange = true;

                }
                if (footballScore.getPenalties() != null) {
                    if (penalties.getTeam1() < footballScore.getPenalties().getTeam1()) {
                        penalties.setTeam1(footballScore.getPenalties().getTeam1());
                        dataChange = true;
                    }
                    if (penalties.getTeam2() < footballScore.getPenalties().getTeam2()) {
                        penalties.setTeam2(footballScore.getPenalties().getTeam2());
                        dataChange = true;
                    }
                }
                period.Penalties = penalties;
                tempMatch.period = period;
            }
            if (dataChange) {
                // Marks the entry as changed by a push before it is sent. Statistics updates pass
                // false to sendEvent, while status updates pass true.
                tempMatch.isScorePush = true;
                sendEvent(tempMatch, false);
            }

        } catch (Exception e) {
            Log.e("test_push", "updateBallScore: ", e);
        } finally {
            // finally runs even after the early returns above, for example when the match is not
            // in the map. The red-card notification and cleanup are still considered then, with
            // tempMatch possibly null.
            if (footballScore.getRedCards() != null) {

                int time = footballScore.getRedCards().getTime();
                // The helper is given the total red cards of both sides and decides whether to
                // notify. Only then is an event built, with the card time taken from the push.
                if (scoreAnimationHelper.judgeTotalScore(footballScore.getRedCards().getTeam1() + footballScore.getRedCards().getTeam2(), footballScore.matchId, getSportType(), true)) {
                    try {
                        // Used only when no list entry was found. Its team names and match time
                        // then fill the notification instead.
                        EventBean tempBean = FootballPushManager.getInstance().getRedCards(footballScore.matchId);
                        EventBean saveEventBean = new EventBean();
                        saveEventBean.occurTime = time;
                        saveEventBean.matchId = footballScore.matchId;
                        saveEventBean.homeNum = footballScore.getRedCards().getTeam1();
                        saveEventBean.awayNum = footballScore.getRedCards().getTeam2();
                        saveEventBean.totalNum = saveEventBean.homeNum + saveEventBean.awayNum;
                        if (tempMatch != null) {
                            saveEventBean.homeTeamName = tempMatch.hostTeamName;
                            saveEventBean.enHomeTeamName = tempMatch.enHostTeamName;
                            saveEventBean.awayTeamName = tempMatch.guestTeamName;
                            saveEventBean.enAwayTeamName = tempMatch.enGuestTeamName;
                            saveEventBean.matchTime = tempMatch.matchTime;
                            saveEventBean.tcHostTeamName = tempMatch.getTcHostTeamName();
                            saveEventBean.tcAwayTeamName = tempMatch.getTcGuestTeamName();

                        } else {
                            saveEventBean.homeTeamName = tempBean.homeTeamName;
                            saveEventBean.enHomeTeamName = tempBean.enHomeTeamName;
                            saveEventBean.awayTeamName = tempBean.awayTeamName;
                            saveEventBean.enAwayTeamName = tempBean.enAwayTeamName;
                            saveEventBean.matchTime = tempBean.matchTime;
                            saveEventBean.tcHostTeamName = tempBean.tcHostTeamName;
                            saveEventBean.tcAwayTeamName = tempBean.tcAwayTeamName;
                        }
                        // The second argument is true when the home screen's current sport type
                        // equals football's.
                        scoreAnimationHelper.yellowAndRedNotifyNoView(saveEventBean, MatchHomeDataManager.getInstance().getSportType() == getSportType());
                    } catch (Exception e) {
                        Log.e("test_push", "updateBallScore: ", e);

                    }
                }
            }
            if (tempMatch != null) {
                // The push record is dropped once the match has finished, or when it is flagged
                // abnormal with both normal scores at zero.
                boolean scoreReset = tempMatch.isAbnormal() && tempMatch.awayTeamNormalScore == 0 && tempMatch.homeTeamNormalScore == 0;
                if (tempMatch.isFinished() || scoreReset) {
                    FootballPushManager.getInstance().remove(tempMatch.matchId);
                }
            }
        }
    }


    /**
     * Applies a goal push to the list entry and always hands the push to the animation helper in
     * finally. Pushes for another sport, or arriving with no helper set, are ignored entirely: no
     * caching, no animation.
     */
    public void updateScore(PsScore data) {
        if (data.sportId != getSportType()) {
            return;
        }
        MatchScheduleListItemBean tempMatch = null;
        if (scoreAnimationHelper == null) {
            return;
        }
        try {
            // Cached before the lookup, as in updateBallScore, so the latest score push per match
            // is kept even for matches not in the list.
            getInstance().getPushDataCache().put("PushScore_" + data.matchId, data);
            if (getMapData() == null) {
                return;
            }

            SoftReference<MatchScheduleListItemBean> softReference = getMapData().get(data.getMatchId());
            if (softReference == null) {
                return;
            }
            tempMatch = softReference.get();
            if (tempMatch == null) {
                return;
            }
            if (tempMatch.matchId != data.matchId) {
                return;
            }
            data.enHostTeamName = tempMatch.enHostTeamName;
            data.enGuestTeamName = tempMatch.enGuestTeamName;
            data.hostTeamName = tempMatch.hostTeamName;
            data.guestTeamName = tempMatch.guestTeamName;
            data.matchTime = tempMatch.matchTime;
            // The six-argument computeWhoScore compares stored and pushed normal-time scores
            // together with time played. A third element of 1 means the host scored, and any other
            // positive value is treated as a guest goal.
            int[] ints = ScoreListUtil.computeWhoScore(tempMatch.hostTeamScore,
                    data.hostTeamNormalTimeScore,
                    tempMatch.guestTeamScore,
                    data.guestTeamNormalTimeScore,
                    tempMatch.timePlayed,
                    data.timePlayed);
            Logan.d("footballScore", "tempMatch.timePlayed=" + tempMatch.timePlayed + ", " +
                    "data.timePlayed=" + data.timePlayed + ", " +
                    "tempMatch.hostTeamScore=" + tempMatch.hostTeamScore + ", " +
                    "data.hostTeamNormalTimeScore=" + data.hostTeamNormalTimeScore + ", " +
                    "data.hostTeamScore=" + data.hostTeamScore + ", " +
                    "tempMatch.guestTeamScore=" + tempMatch.guestTeamScore + ", " +
                    "data.guestTeamNormalTimeScore=" + data.guestTeamNormalTimeScore + ", " +
                    "data.guestTeamScore=" + data.guestTeamScore);
            boolean isHostScore = ints[2] == 1;
            if (ints[2] > 0) {
                data.matchTime = tempMatch.matchTime;
                data.setHostScore(isHostScore);
                // The first two result elements are assigned here and then replaced two statements
                // later. The stored score therefore ends equal to the push's normal-time score
                // whenever a goal is detected.
                tempMatch.hostTeamScore = ints[0];
                tempMatch.guestTeamScore = ints[1];
                tempMatch.isScorePush = true;
                tempMatch.hostTeamScore = data.hostTeamNormalTimeScore;
                tempMatch.guestTeamScore = data.guestTeamNormalTimeScore;
                // Score pushes send with false, like statistics pushes, and only when a goal was
                // detected.
                sendEvent(tempMatch, false);
            }
        } catch (Exception e) {
            Log.e("test_push", "updateScore: ", e);
        } finally {
            // Fetched before the branch, but read only when no list entry was found, to fill team
            // names and match time on the push.
            PsScore tempBean = FootballPushManager.getInstance().getPushScore(data.matchId);
            if (tempMatch != null) {
                data.hostTeamName = tempMatch.hostTeamName;
                data.enHostTeamName = tempMatch.enHostTeamName;
                data.guestTeamName = tempMatch.guestTeamName;
                data.enGuestTeamName = tempMatch.enGuestTeamName;
                data.matchTime = tempMatch.matchTime;
                data.tcHostTeamName = tempMatch.getTcHostTeamName();
                data.tcGuestTeamName = tempMatch.getTcGuestTeamName();
            } else {
                data.hostTeamName = tempBean.hostTeamName;
                data.enHostTeamName = tempBean.enHostTeamName;
                data.guestTeamName = tempBean.guestTeamName;
                data.enGuestTeamName = tempBean.enGuestTeamName;
                data.matchTime = tempBean.matchTime;
                data.tcHostTeamName = tempBean.getTcHostTeamName();
                data.tcGuestTeamName = tempBean.getTcGuestTeamName();
            }
            // Called for every push that passed the sport and helper checks, whether or not a goal
            // was detected. The host flag is whatever setHostScore last left on the message.
            scoreAnimationHelper.footballScore(data, data.isHostScore(), true);
            if (tempMatch != null) {
                boolean scoreReset = tempMatch.isAbnormal() && tempMatch.awayTeamNormalScore == 0 && tempMatch.homeTeamNormalScore == 0;
                if (tempMatch.isFinished() || scoreReset) {
                    FootballPushManager.getInstance().remove(tempMatch.matchId);
                }
            }
        }
    }


    /**
     * Applies a status push to the list entry without caching it and without its own exception
     * handling; exceptions reach the observer's catch. Status fields, and the period buckets for
     * overtime or penalties, change only when the push is not behind the stored time played.
     */
    public void updateStatus(PsStatus status) {
        if (status.getSportId() != getSportType()) {
            return;
        }
        if (scoreAnimationHelper == null) {
            return;
        }
        if (getMapData() == null) {
            return;
        }
        SoftReference<MatchScheduleListItemBean> softMatch = getMapData().get(status.getMatchId());
        if (softMatch == null) {
            return;
        }
        MatchScheduleListItemBean tempMatch = softMatch.get();
        if (tempMatch == null) {
            return;
        }
        // Equal time is accepted so that a status change within the same minute still applies.
        // Example: with 60 stored, a push at 58 is ignored, while pushes at 60 or 61 are applied.
        if (tempMatch.timePlayed <= status.getTimePlayed()) {
            tempMatch.timePlayed = status.getTimePlayed();
            tempMatch.statusCode = status.getStatusCode();
            tempMatch.statusLable = status.getStatusDesc();
            tempMatch.status = status.getStatus();
            // Overtime and penalty statuses need the period breakdown. Normal time is frozen from
            // the current score, and overtime starts at 0:0 if missing.
            if (ConstantStatusCode.isPenalties(status.getStatusCode()) || ConstantStatusCode.isOverTime(getSportType(), status.getStatusCode())) {
                MatchScheduleTodayPeriodBean period = tempMatch.period;
                if (period == null) {
                    period = new MatchScheduleTodayPeriodBean();
                    tempMatch.period = period;
                }
                if (period.Normaltime == null) {
                    period.Normaltime = new MatchScheduleTodayPeriodItemScoreBean(tempMatch.hostTeamScore, tempMatch.guestTeamScore);
                }
                if (period.Overtime == null) {
                    period.Overtime = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                }
                // The penalties bucket is created only for penalty status codes, not for overtime.
                if (ConstantStatusCode.isPenalties(status.getStatusCode())) {
                    if (period.Penalties == null) {
                        period.Penalties = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                    }
                }
            }
            // Sent on every accepted status push, even if no field value actually differs, with
            // true as the second argument.
            sendEvent(tempMatch, true);
        }
        // Since status was just copied when the time check passed, this condition can only hold
        // when that check rejected the push and the statuses differ.
        if (tempMatch.status != status.getStatus() && !isSending) {
            isSending = true;
        }
    }
}
