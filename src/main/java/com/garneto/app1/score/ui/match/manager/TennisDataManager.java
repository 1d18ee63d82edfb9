/*
 * Singleton that, while registered, listens on four LiveEventBus channels of tennis pushes and
 * applies them to the match rows in the inherited map of match ids to soft references. Each
 * handler first drops pushes whose sport id is not 5, or whose row is absent or already collected.
 * It then either merges the pushed values into the row and calls sendEvent, or posts a labelled
 * score on another channel. Ball-score pushes are compared with the row's old values through
 * ScoreAnimationHelper to decide which side scored and whether to animate, gated by a stored
 * remind setting. onCreate must run before pushes are expected, and onDestroy unregisters and
 * drops the held rows.
 */
package com.garneto.app1.score.ui.match.manager;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.common.im.entity.PsScore;
import com.garneto.app1.common.im.entity.PsScoreTennis;
import com.garneto.app1.common.im.entity.PsStatus;
import com.garneto.app1.common.im.entity.SingleNodeBean;
import com.garneto.app1.common.im.entity.TennisMatchScore;
import com.garneto.app1.common.im.entity.TennisballScore;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.component.manager.ScoreAnimationHelper;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 功能模块 :比分数据处理
 */

public class TennisDataManager extends ScoreDataManager {

    /**
     * volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile TennisDataManager instance;
    /**
     * Must be set through setScoreAnimationHelper before a ball-score push passes the filters,
     * because updateBallScore calls it without a null check.
     */
    protected ScoreAnimationHelper scoreAnimationHelper;

    private boolean showPush1 = true;
    /**
     * Holds the latest raw push per match, keyed by a type prefix plus the match id, so a newer
     * push for the same match replaces the older one.
     */
    private HashMap<String, Object> pushDataCache = new HashMap<>();
    private Observer<PsStatus> statusObserver = status -> {
        if (status != null) {
            updateStatus(status);
        }
    };

    private Observer<TennisballScore> ballScoreObserver = score -> {
        if (score != null) {

            updateBallScore(score);

        }
    };

    /**
     * Scores whose first period is missing or still 0:0 are dropped before updateMatchSore.
     */
    private Observer<TennisMatchScore> tennisMatchScoreObserver = score -> {
        if (score != null) {
            if (isInvalidSores(score)) {
                return;
            }

            updateMatchSore(score);
        }
    };

    /**
     * The preference is read on every push with a default of true, so turning it off stops the
     * posts at once without re-registering.
     */
    private Observer singleNodeObserver = new Observer<SingleNodeBean>() {
        @Override
        public void onChanged(SingleNodeBean singleNodeBean) {
            boolean pushTennisMatch = SpUtil.getBoolean("TENNIS_MATCH_PAN_SCORE" + "_tenis", true);
            if (singleNodeBean != null && pushTennisMatch) {
                updateSingleNode(singleNodeBean);
            }
        }
    };

    private boolean isSending;

    /**
     * Private; the single instance comes from getInstance.
     */
    private TennisDataManager() {
        isSending = false;
    }

    /**
     * observeForever ignores lifecycle, so these observers stay registered until
     * removeLiveEventBusObserve runs from onDestroy.
     */
    private void addLiveEventBusObserve() {
        LiveEventBus.get("status_tennisball", PsStatus.class).observeForever(statusObserver);
        LiveEventBus.get("tennisScore", TennisballScore.class).observeForever(ballScoreObserver);
        LiveEventBus.get("matchScoreTennis", TennisMatchScore.class).observeForever(tennisMatchScoreObserver);
        LiveEventBus.get("statusCode", SingleNodeBean.class).observeForever(singleNodeObserver);
    }

    /**
     * Locks on FootballDataManager.class rather than this class, so it shares that monitor with
     * any code that synchronizes on it.
     */
    public static TennisDataManager getInstance() {
        if (instance == null) {
            synchronized (FootballDataManager.class) {
                if (instance == null) {
                    instance = new TennisDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * For example, a first period of 0:0 is treated as invalid and dropped, while 6:4 or 0:1
     * passes. A missing first period is also invalid.
     */
    private boolean isInvalidSores(TennisMatchScore score) {
        TennisMatchScore.PeriodBean period1 = score.getPeriod1();
        if (period1 == null) {
            return true;
        }
        int team = period1.getTeam1();
        int team2 = period1.getTeam2();
        return team == 0 && team2 == 0;
    }

    /**
     * Maps code 100 to the finished label and 501 to 507 to the first through seventh set. Code 0
     * or any other code gives an empty label. A push without statusCode is not posted because the
     * team fields are read from it. Guest values are passed before host values.
     */
    private void postSingleNodeEvent(SingleNodeBean latestData) {
        String state = "";

        if (latestData.statusCode != null && latestData.statusCode.code != 0) {
            switch (latestData.statusCode.code) {
                case 100:
                    state = "比赛结束";
                    break;
                case 501:
                    state = "第一盘";
                    break;
                case 502:
                    state = "第二盘";
                    break;
                case 503:
                    state = "第三盘";
                    break;
                case 504:
                    state = "第四盘";
                    break;
                case 505:
                    state = "第五盘";
                    break;
                case 506:
                    state = "第六盘";
                    break;
                case 507:
                    state = "第七盘";
                    break;
                default:
                    state = "";
                    break;
            }
        }

        if (latestData.statusCode == null) {
            return;
        }
        PsScore psScore = new PsScore(latestData.statusCode.guestTeamName
                , latestData.statusCode.hostTeamName
                , latestData.statusCode.guestTeamScore
                , latestData.statusCode.hostTeamScore,
                latestData.matchId);
        PsScoreTennis psScoreTennis = new PsScoreTennis(psScore, state);
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_TENNIS", PsScoreTennis.class).post(psScoreTennis);
    }

    private void removeLiveEventBusObserve() {
        LiveEventBus.get("status_tennisball", PsStatus.class).removeObserver(statusObserver);
        LiveEventBus.get("tennisScore", TennisballScore.class).removeObserver(ballScoreObserver);
        LiveEventBus.get("matchScoreTennis", TennisMatchScore.class).removeObserver(tennisMatchScoreObserver);
        LiveEventBus.get("statusCode", SingleNodeBean.class).removeObserver(singleNodeObserver);
    }

    /**
     * Caches the push, finds the row, and reduces old and new values per side to one number. It
     * then decides who scored, maybe animates, and copies the push into the row when the change is
     * accepted.
     */
    private void updateBallScore(TennisballScore score) {
        if (score == null || getMapData() == null) {
            return;
        }
        // getSportType returns 5, so only pushes with sport id 5 get through.
        if (score.getSportId() != getSportType()) {
            return;
        }
        HashMap<String, Object> cache = getPushDataCache();
        // Cached before the row lookup, so pushes for matches not in the map are still kept.
        cache.put("TennisballScore_" + score.getMatchId(), score);

        // Rows are held softly; an unknown match or a collected row ends the update.
        SoftReference<MatchScheduleListItemBean> itemReference = getMapData().get(score.getMatchId());
        if (itemReference == null) {
            return;
        }
        MatchScheduleListItemBean item = itemReference.get();
        if (item == null) {
            return;
        }
        if (item.matchId == score.getMatchId()) {
            // Each side becomes one comparable number built from its game score, current set and
            // team score. Scores 1 and 3 are the row's old host and guest values; 2 and 4 are the
            // pushed ones.
            int gameSocore1 = ScoreAnimationHelper.tennisScoreCovert(item.hostGameScore, item.hostCurrentDisk, item.hostTeamScore);
            int gameSocore2 = ScoreAnimationHelper.tennisScoreCovert(score.getHostGameScore(), score.getHostCurrentDisk(), score.getHostTeamScore());
            int gameSocore3 = ScoreAnimationHelper.tennisScoreCovert(item.guestGameScore, item.guestCurrentDisk, item.guestTeamScore);
            int gameSocore4 = ScoreAnimationHelper.tennisScoreCovert(score.getGuestGameScore(), score.getGuestCurrentDisk(), score.getGuestTeamScore());

            // scores[0] and scores[1] are the host and guest values chosen by computeWhoScore, and
            // scores[2] is the side that scored.
            int[] scores = computeWhoScore(gameSocore1, gameSocore2, gameSocore3, gameSocore4);
            int type = scores[2];
            boolean result = false;
            if (type > 0) {

                // status 3 or statusCode 100 skips the animation, but result is still set to true
                // below, so the row is updated anyway.
                if (item.status != 3 && item.statusCode != 100) {
                    if (scoreAnimationHelper.judgeTotalScore(scores[0] + scores[1], item.matchId, getSportType(), false)) {
                        // The guest value goes first and the host value second. The flag is true
                        // when the host side scored, and the last argument is the sum.
                        PsScore psScore = new PsScore(scores[1], scores[0], item.matchId, type == 1, scores[0] + scores[1]);
                        // Remind type 1 passes the row's follow state (focus 1), and type 0 passes
                        // true. Any other stored value skips tennisScore.
                        int value = SpUtil.getInt("TENNIS_MATCH_REMIND_TYPE" + "_tenis", 0);
                        if (value == 1) {
                            scoreAnimationHelper.tennisScore(psScore, item.focus == 1);
                        }
                        if (value == 0) {
                            scoreAnimationHelper.tennisScore(psScore, true);
                        }
                    }
                }
                result = true;
            } else {
                // When no side is judged to have scored, the helper decides from the two values
                // and returns a side code or 0. The row is updated only when the code is positive
                // and the match is not finished.
                int ret = scoreAnimationHelper.judgeTotalScoreRecord(scores[0], scores[1], item.matchId, getSportType(), false);
                if (ret > 0) {
                    if (item.status != 3 && item.statusCode != 100) {
                        PsScore psScore = new PsScore(scores[1], scores[0], item.matchId, ret == 1, scores[0] + scores[1]);
                        int value = SpUtil.getInt("TENNIS_MATCH_REMIND_TYPE" + "_tenis", 0);
                        if (value == 1) {
                            scoreAnimationHelper.tennisScore(psScore, item.focus == 1);
                        }
                        if (value == 0) {
                            scoreAnimationHelper.tennisScore(psScore, true);
                        }
                        result = true;
                    }
                }
            }


            // Every pushed field overwrites the row, so the next push is compared against these
            // values.
            if (result) {
                item.hostTeamScore = score.getHostTeamScore();
                item.guestTeamScore = score.getGuestTeamScore();
                item.gameScore = score.getHostGameScore() + ":" + score.getGuestGameScore();
                item.hostGameScore = score.getHostGameScore();
                item.guestGameScore = score.getGuestGameScore();
                item.isScorePush = true;
                item.guestCurrentDisk = score.getGuestCurrentDisk();
                item.hostCurrentDisk = score.getHostCurrentDisk();
                item.side = score.getSide();
                item.statusCode = score.getStatusCode();

                sendEvent(item, false);
            }
        }
    }

    private void updateMatchSore(TennisMatchScore score) {
        if (score == null || getMapData() == null) {
            return;
        }
        if (score.getSportId() != getSportType()) {
            return;
        }
    }

    /**
     * Only called with a non-null push, which the observer checks.
     */
    private void updateSingleNode(SingleNodeBean latestData) {
        if (latestData.sportId != getSportType()) {
            return;
        }
        if (getMapData() == null) {
            return;
        }
        // Cached before the row lookup, so pushes for unknown matches are still kept.
        HashMap<String, Object> cache = getPushDataCache();
        cache.put("PushScore_" + latestData.matchId, latestData);
        SoftReference<MatchScheduleListItemBean> itemReference = getMapData().get(latestData.matchId);
        if (itemReference == null) {
            return;
        }
        MatchScheduleListItemBean item = itemReference.get();
        if (item == null) {
            return;
        }
        // Remind type 1 posts only for followed rows (focus 1), and type 0 posts for every row.
        // Any other value posts nothing.
        int value = SpUtil.getInt("TENNIS_MATCH_REMIND_TYPE" + "_tenis", 0);
        if (value == 1) {
            if (item.focus == 1) {
                postSingleNodeEvent(latestData);
            }
        }
        if (value == 0) {
            postSingleNodeEvent(latestData);
        }
    }

    private void updateStatus(PsStatus items) {
        if (items == null || getMapData() == null) {
            return;
        }
        if (items.getSportId() != getSportType()) {
            return;
        }
        SoftReference<MatchScheduleListItemBean> itemReference = getMapData().get(items.getMatchId());
        if (itemReference == null) {
            return;
        }
        MatchScheduleListItemBean item = itemReference.get();
        if (item == null) {
            return;
        }
        if (item.matchId == items.getMatchId()) {
            // Older pushes are skipped. With timePlayed 30 on the row, a push with 25 changes
            // nothing, while 30 or more overwrites the status fields and calls sendEvent with
            // true.
            if (item.timePlayed <= items.getTimePlayed()) {
                item.timePlayed = items.getTimePlayed();
                item.statusCode = items.getStatusCode();
                item.statusLable = items.getStatusDesc();
                item.status = items.getStatus();
                sendEvent(item, true);
            }

            // The applied branch copies the status, so this is true only when the push was skipped
            // as older and carries a different status. It then raises isSending, which only
            // setSending lowers.
            if (item.status != items.getStatus()) {
                if (!isSending) {
                    isSending = true;
                }
            }
        }
    }

    public HashMap<String, Object> getPushDataCache() {
        return pushDataCache;
    }

    public ScoreAnimationHelper getScoreAnimationHelper() {
        return scoreAnimationHelper;
    }

    /**
     * Used to filter every push by sport id and passed to the animation helper.
     */
    @Override
    public int getSportType() {
        return 5;
    }

    /**
     * No push is received until this runs.
     */
    public void onCreate() {
        addLiveEventBusObserve();
    }

    /**
     * Unregisters all four observers, empties the row maps and drops the four inherited groups;
     * pushDataCache and the helper are kept.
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

    public void setScoreAnimationHelper(ScoreAnimationHelper scoreAnimationHelper) {
        this.scoreAnimationHelper = scoreAnimationHelper;
    }

    public void setSending(boolean sending) {
        isSending = sending;
    }

    /**
     * Trace: old host 10 to new 11 with guest 5 to 5 returns {11, 5, 1}. If nothing changes at 10
     * and 5, it returns {10, 5, 1}, because an equal nonzero host counts as the host. If either
     * side goes down, for example host 10 to 9, the old values come back with type 0: {10, 5, 0}.
     */
    private int[] computeWhoScore(int gameScore1, int gameScore2, int gameScore3, int gameScore4) {
        // 返回 {主队分, 客队分, 得分方(0 无, 1 主队, 2 客队)}
        int type;
        if (gameScore2 >= gameScore1 && gameScore4 >= gameScore3) {
            if (gameScore2 > gameScore1) {
                gameScore1 = gameScore2;
                gameScore3 = gameScore4;
                type = 1;
            } else if (gameScore4 > gameScore3) {
                gameScore1 = gameScore2;
                gameScore3 = gameScore4;
                type = 2;
            } else if (gameScore2 > 0) {
                type = 1;
            } else if (gameScore4 > 0) {
                type = 2;
            } else {
                type = 0;
            }
        } else {
            type = 0;
        }
        return new int[]{gameScore1, gameScore3, type};
    }
}
