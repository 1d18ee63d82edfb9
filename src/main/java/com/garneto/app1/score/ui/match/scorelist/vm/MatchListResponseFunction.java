/*
 * Turns the raw today-schedule JSON string into a MatchScheduleTodayResponse and enriches each
 * match before the list shows it. apply parses with JsonStreamParser. It then blocks the calling
 * thread on CountDownLatches, up to three seconds per wait, while database callbacks deliver the
 * followed map and the static-info and extends maps. Each section then goes through
 * checkMatchScheduleTodayItem, which sets focus, merges stored info, runs sport-specific checks,
 * and pulls started matches out of uncoming so apply can move them to going. Static helpers save
 * finished matches and load them back by matchId.
 */
package com.garneto.app1.score.ui.match.scorelist.vm;

import android.text.TextUtils;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.data.match.ConstantStatusCode;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayResponse;
import com.garneto.app1.baselib.data.response.MathScheduleTodayResponseItem;
import com.garneto.app1.baselib.entity.FollowedEntity;
import com.garneto.app1.baselib.entity.MatchExtendsEntity;
import com.garneto.app1.baselib.entity.MatchListItemEntity;
import com.garneto.app1.baselib.entity.MatchPeriodAndStatsEntity;
import com.garneto.app1.baselib.entity.MatchStaticInfoEntity;
import com.garneto.app1.baselib.repository.FollowedRepository;
import com.garneto.app1.baselib.repository.MatchExtendsRepository;
import com.garneto.app1.baselib.repository.MatchListItemRepository;
import com.garneto.app1.baselib.repository.MatchPeriodAndStatsRepository;
import com.garneto.app1.baselib.repository.StaticInfoRepository;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.JsonUtil;
import com.garneto.app1.score.data.DispatchPushEvent;
import com.garneto.app1.score.ui.match.manager.FootballPushManager;
import com.garneto.app1.score.ui.match.parser.JsonStreamParser;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class MatchListResponseFunction implements Function<String, MatchScheduleTodayResponse> {

    /**
     * Sport whose stored rows are updated when isComplete is set. When it is 1, the football push
     * manager's first-time flag is cleared after each apply.
     */
    private int sportType;
    /**
     * Taken from the constructor's isGo. When true, apply calls
     * MatchListItemRepository.updateBySportType(sportType, true) before the sections are
     * processed, and the value is passed on to checkMatchScheduleTodayItem.
     */
    private boolean isComplete;

    public MatchListResponseFunction(boolean isGo, int sportType) {
        this.isComplete = isGo;
        this.sportType = sportType;
    }

    /**
     * Enriches each match in place and returns the matches still marked not started (status 1)
     * whose matchTime is before now. Those matches are switched to status 2 with the sport's
     * first-period status code and removed from matches, so the caller must place them elsewhere.
     * Example: ten uncoming matches with two past their start time returns those two and leaves
     * eight in the list. Null or empty input returns an empty list.
     */
    public static List<MatchScheduleListItemBean> checkMatchScheduleTodayItem(List<MatchScheduleListItemBean> matches, HashMap<Integer, FollowedEntity> followedMap, HashMap<Integer, MatchStaticInfoEntity> hashMap, HashMap<Integer, MatchExtendsEntity> extendsEntityHashMap, boolean isGo) {
        List<MatchScheduleListItemBean> finishedItemList = new ArrayList<>();
        if (matches != null && !matches.isEmpty()) {
            // Read once, so every match in this call is judged against the same instant. matchTime
            // is compared with it as epoch milliseconds.
            long nowTime = System.currentTimeMillis();
            for (MatchScheduleListItemBean match : matches) {
                getCurrentScore(match);
                //设置关注标签1为关注
                if (followedMap != null) {
                    FollowedEntity followedEntity = followedMap.get(match.getMatchId());
                    if (followedEntity != null) {
                        match.setFocus(1);
                    } else {
                        match.setFocus(0);
                    }
                }
                // 比赛时间已过且仍是未开赛，改为进行中
                if (match.getMatchTime() < nowTime && match.getStatus() == 1) {
                    match.setStatus(2);
                    match.setStatusCode(ConstantStatusCode.getFirstPeriodStatus(match.getSportType()));
                    // Collected rather than removed here, because removing from matches while the
                    // for-each loop walks it would throw ConcurrentModificationException.
                    finishedItemList.add(match);
                }

                // 合并静态信息
                if (hashMap != null) {
                    // Both lookups are keyed by matchId. A match with no stored row keeps its
                    // parsed values.
                    MatchStaticInfoEntity entity = hashMap.get(match.matchId);
                    if (entity != null) {
                        MergeDataUtil.fillStaticInfoToMatchItem(entity, match);
                    }
                }
                if (extendsEntityHashMap != null) {
                    MatchExtendsEntity matchInforLevelEntity = extendsEntityHashMap.get(match.matchId);
                    if (matchInforLevelEntity != null) {
                        MergeDataUtil.fillExtendsToMatchItem(matchInforLevelEntity, match);
                    }
                }
                if (match.getSportType() == 1) {
                    ScoreListUtil.checkFootballDataUpdate(match);
                    // Registers the match with the push manager and passes the shared isFirstTime
                    // flag, which apply clears at the end of each football run.
                    FootballPushManager.getInstance().addTask(match, FootballPushManager.getInstance().isFirstTime);
                    boolean isFinished = match.isFinished();
                    // Counts as abnormal only when both scores are 0. Such a match, or a finished
                    // one, is removed from the push manager right after being added, so only live
                    // matches stay registered.
                    boolean isMazzard = match.isAbnormal() && match.hostTeamScore == 0 && match.guestTeamScore == 0;
                    if (isFinished || isMazzard) {
                        FootballPushManager.getInstance().remove(match.matchId);
                    }
                } else if (match.getSportType() == 2) {
                    ScoreListUtil.checkBasketballDataTimeUpdate(match);
                    ScoreListUtil.checkBasketballDataUpdate(match);
                } else if (match.getSportType() == 5) {
                    ScoreListUtil.checkTennisDataUpdate(match);
                } else if (match.getSportType() == 3) {
                    ScoreListUtil.checkBaseballDataUpdate(match);
                }

                // Runs for every sport after the merges and checks above, so the dispatched bean
                // already carries the merged and updated data.
                if (DispatchPushEvent.isMatches(match.getSportType(), match.getMatchId())) {
                    DispatchPushEvent.proxyDispatchPushEvent(match);
                }
            }
            // removeAll runs once, after the loop. matches is the section's own list from the
            // response, so the caller's list shrinks.
            if (!matches.isEmpty() && !finishedItemList.isEmpty()) {
                matches.removeAll(finishedItemList);
            }
        }
        return finishedItemList;
    }

    /**
     * 获取当前实时比分
     */
    static void getCurrentScore(MatchScheduleListItemBean match) {
        // Only sport type 2 is refreshed. Each side takes the larger of its current-period score
        // and the score it already holds, so a stale period entry never lowers a displayed score.
        if (match.sportType == 2) {
            match.guestTeamScore = getScore(false, match);
            match.hostTeamScore = getScore(true, match);
        }
    }

    /**
     * Returns one side's current-period score, raised to that side's existing total if the total
     * is higher. Example: current team1 of 48 with hostTeamScore 52 gives 52 for the home side.
     * With no period or no current entry, the existing score wins. score starts at 0, so a null
     * match or a negative stored score gives 0.
     */
    static int getScore(boolean isHomeTeam, MatchScheduleListItemBean match) {
        int score = 0;
        if (match != null) {
            MatchScheduleTodayPeriodBean period = match.period;
            MatchScheduleTodayPeriodItemScoreBean current = period != null ? period.getCurrent() : null;
            if (current != null) {
                // team1 is read for the home side and team2 for the guest, matching how
                // getCurrentScore assigns the two results.
                score = isHomeTeam ? current.getTeam1() : current.getTeam2();
            }
            int hostTeamScore = isHomeTeam ? match.hostTeamScore : match.guestTeamScore;
            if (score < hostTeamScore) score = hostTeamScore;
        }
        return score;
    }

    //加载数据库中已完场的赛程数据
    public static void loadFinishMatchItem(MatchScheduleListItemBean match, boolean isGO) {
        // Fills a bean that carries only its matchId from the row stored by
        // saveMatchScheduleListItemBean. The lookup is skipped when isGO is true or when the bean
        // already has full data.
        if (match.isOnlyMatchId() && !isGO) {
            MatchListItemEntity entity = MatchListItemRepository.queryByMatchId(match.matchId);
            MergeDataUtil.fillMatchListItem(entity, match);
        }
    }

    //保存已完场的赛程数据到数据库
    public static void saveMatchScheduleListItemBean(MatchScheduleListItemBean matchScheduleListItemBean) {
        boolean isFinished = matchScheduleListItemBean.isFinished();
        // Only finished matches with full data are stored. An id-only bean is skipped, since it is
        // the kind of bean that loadFinishMatchItem fills from this row.
        if (isFinished && !matchScheduleListItemBean.isOnlyMatchId()) {
            MatchListItemEntity entity = new MatchListItemEntity();
            // copy
            entity.leagueId = matchScheduleListItemBean.leagueId;
            entity.sportType = matchScheduleListItemBean.sportType;
            entity.leagueName = matchScheduleListItemBean.leagueName;
            entity.enLeagueName = matchScheduleListItemBean.enLeagueName;
            entity.tcLeagueName = matchScheduleListItemBean.tcLeagueName;
            entity.matchId = matchScheduleListItemBean.matchId;
            entity.matchTime = matchScheduleListItemBean.matchTime;
            entity.hostTeamId = matchScheduleListItemBean.hostTeamId;
            entity.hostTeamName = matchScheduleListItemBean.hostTeamName;
            entity.tcHostTeamName = matchScheduleListItemBean.tcHostTeamName;
            entity.hostTeamFullName = matchScheduleListItemBean.hostTeamFullName;
            entity.guestTeamFullName = matchScheduleListItemBean.guestTeamFullName;
            entity.enHostTeamName = matchScheduleListItemBean.enHostTeamName;
            entity.guestTeamId = matchScheduleListItemBean.guestTeamId;
            entity.guestTeamName = matchScheduleListItemBean.guestTeamName;
            entity.tcGuestTeamName = matchScheduleListItemBean.tcGuestTeamName;
            entity.enGuestTeamName = matchScheduleListItemBean.enGuestTeamName;
            entity.hostTeamScore = matchScheduleListItemBean.hostTeamScore;
            entity.guestTeamScore = matchScheduleListItemBean.guestTeamScore;
            entity.hostHalfScore = matchScheduleListItemBean.hostHalfScore;
            entity.guestHalfScore = matchScheduleListItemBean.guestHalfScore;
            entity.seasonId = matchScheduleListItemBean.seasonId;
            entity.lmtMode = matchScheduleListItemBean.lmtMode;
            entity.hasLive = matchScheduleListItemBean.hasLive;
            entity.hasVid = matchScheduleListItemBean.hasVid;
            entity.status = matchScheduleListItemBean.status;

            entity.statusCode = matchScheduleListItemBean.statusCode;
            entity.statusLable = matchScheduleListItemBean.statusLable;
            entity.timePlayed = matchScheduleListItemBean.timePlayed;
            entity.leagueColor = matchScheduleListItemBean.leagueColor;
            entity.leagueLevelColor = matchScheduleListItemBean.leagueLevelColor;
            entity.hostTeamLogo = matchScheduleListItemBean.hostTeamLogo;
            entity.guestTeamLogo = matchScheduleListItemBean.guestTeamLogo;
            entity.hostTeamScoreEndTime = matchScheduleListItemBean.hostTeamScoreEndTime;
            entity.guestTeamScoreEndTime = matchScheduleListItemBean.guestTeamScoreEndTime;
            entity.hasTips = matchScheduleListItemBean.hasTips;
            entity.hasNews = matchScheduleListItemBean.hasNews;
            entity.hasAnchor = matchScheduleListItemBean.hasAnchor;
            entity.hasHot = matchScheduleListItemBean.hasHot;
            entity.fontColor = matchScheduleListItemBean.fontColor;
            entity.hostCurrentDisk = matchScheduleListItemBean.hostCurrentDisk;
            entity.guestCurrentDisk = matchScheduleListItemBean.guestCurrentDisk;
            entity.groupId = matchScheduleListItemBean.groupId;
            entity.gameScore = matchScheduleListItemBean.gameScore; // 网球当前局数比分
            entity.hostGameScore = matchScheduleListItemBean.hostGameScore; // 网球主队当前局比分
            entity.guestGameScore = matchScheduleListItemBean.guestGameScore; // 网球客队当前局比分
            entity.hostCorner = matchScheduleListItemBean.hostCorner; // 角球
            entity.guestCorner = matchScheduleListItemBean.guestCorner; // 角球
            entity.side = matchScheduleListItemBean.side;
            entity.peopleNum = matchScheduleListItemBean.peopleNum; // 人数
            entity.round = matchScheduleListItemBean.round;
            entity.homeTeamNormalScore = matchScheduleListItemBean.homeTeamNormalScore;
            entity.awayTeamNormalScore = matchScheduleListItemBean.awayTeamNormalScore;
            entity.hostTeamRank = matchScheduleListItemBean.hostTeamRank;
            entity.guestTeamRank = matchScheduleListItemBean.guestTeamRank;
            entity.hostTeamShow = matchScheduleListItemBean.hostTeamShow;
            entity.guestTeamShow = matchScheduleListItemBean.guestTeamShow;
            entity.asiaRate = matchScheduleListItemBean.asiaRate;
            entity.focus = matchScheduleListItemBean.focus;

            entity.level = matchScheduleListItemBean.level;
            entity.jcRound = matchScheduleListItemBean.jcRound;
            entity.anchorImg = matchScheduleListItemBean.anchorImg;
            entity.anchorId = matchScheduleListItemBean.anchorId;

            // save
            MatchListItemRepository.insert(entity);

            // Period and penalty go to a separate table as JSON, keyed by the same matchId and in
            // the same form that MatchListPeriodAndStatsResponseFunction writes them.
            MatchPeriodAndStatsEntity periodAndStatsEntity = new MatchPeriodAndStatsEntity();
            periodAndStatsEntity.matchId = matchScheduleListItemBean.matchId;
            periodAndStatsEntity.penaltyJson = JsonUtil.toJson(matchScheduleListItemBean.penalty);
            periodAndStatsEntity.periodJson = JsonUtil.toJson(matchScheduleListItemBean.period);
            MatchPeriodAndStatsRepository.insert(periodAndStatsEntity);
        }
    }

    /**
     * Fetches followed entries for matchIds synchronously. Logged-in users are looked up by uid
     * and everyone else by device id, and the calling thread waits up to three seconds for the
     * callback. Returns null when the query fails, finds nothing, times out or is interrupted.
     */
    private HashMap<Integer, FollowedEntity> getFollowedMap(ArrayList<Integer> matchIds) {
        String uidStr = null;
        String deviceId = null;
        if (LoginManager.getUserInfo() != null) {
            uidStr = BaseHttpApi.getUidStr();
        } else {
            deviceId = BaseHttpApi.getDeviceId();
        }
        // 使用数组包装，使其在线程中可变
        final HashMap[] resultHashMap = {null};
        final CountDownLatch latch = new CountDownLatch(1); // 只等待一个任务
        // An empty uid also falls through to the device-id branch, even for a logged-in user.
        // deviceId was only read for logged-out users, so it is null in that case.
        if (!TextUtils.isEmpty(uidStr)) {
            FollowedRepository.queryByUid(matchIds, uidStr, new DatabaseManager.DatabaseCallback<HashMap<Integer, FollowedEntity>>() {
                @Override
                public void onSuccess(HashMap<Integer, FollowedEntity> data) {
                    if (data != null && data.size() > 0) {
                        resultHashMap[0] = data;
                    }
                    latch.countDown(); // 任务完成，计数器减一
                }

                @Override
                public void onError(Exception e) {
                    latch.countDown(); // 发生错误也要减一，防止主线程永久阻塞
                }
            });
        } else {
            FollowedRepository.queryByDeviceId(matchIds, deviceId, new DatabaseManager.DatabaseCallback<HashMap<Integer, FollowedEntity>>() {
                @Override
                public void onSuccess(HashMap<Integer, FollowedEntity> data) {
                    if (data != null && data.size() > 0) {
                        resultHashMap[0] = data;
                    }
                    latch.countDown(); // 任务完成，计数器减一
                }

                @Override
                public void onError(Exception e) {
                    latch.countDown(); // 发生错误也要减一，防止主线程永久阻塞
                }
            });
        }
        try {
            // The boolean result is ignored. On timeout, resultHashMap[0] is returned as it
            // stands.
            latch.await(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return resultHashMap[0];
    }

    @Override
    public MatchScheduleTodayResponse apply(String data) throws Exception {
        MatchScheduleTodayResponse response = null;
        Logan.d("scorelist--> MatchScheduleTodayResponse, apply start");
        try {
            // A null or empty string skips parsing and leaves response null, so the code after the
            // try builds an empty response.
            if (!TextUtils.isEmpty(data)) {
                JsonStreamParser parser = new JsonStreamParser(data);
                response = parser.startParse();
            }
            if (response != null) {
                // 查询关注状态
                HashMap<Integer, FollowedEntity> followedMap = getFollowedMap(response.matchIds);

                //批量查询静态信息
                HashMap[] staticInfoHashMap = new HashMap[1];
                HashMap[] extendsHashMap = new HashMap[1];
                // The count of 2 covers the two queries below. Each callback counts down on
                // success or error, so await returns as soon as both have finished.
                final CountDownLatch latch = new CountDownLatch(2);

                // --- 静态信息请求 ---
                StaticInfoRepository.queryByMatchIds(response.matchIds, new DatabaseManager.DatabaseCallback<HashMap<Integer, MatchStaticInfoEntity>>() {
                    @Override
                    public void onSuccess(HashMap<Integer, MatchStaticInfoEntity> staticInfo) {
                        staticInfoHashMap[0] = staticInfo;
                        latch.countDown(); // 完成时减一
                    }

                    @Override
                    public void onError(Exception e) {
                        latch.countDown(); // 错误时也要减一
                    }
                });
                MatchExtendsRepository.queryByMatchIds(response.matchIds, new DatabaseManager.DatabaseCallback<HashMap<Integer, MatchExtendsEntity>>() {
                    @Override
                    public void onSuccess(HashMap<Integer, MatchExtendsEntity> staticInfo) {
                        extendsHashMap[0] = staticInfo;
                        latch.countDown(); // 完成时减一
                    }

                    @Override
                    public void onError(Exception e) {
                        latch.countDown(); // 错误时也要减一
                    }
                });
                // A timeout is only logged and processing continues. Any map that has not arrived
                // stays null, so that merge is skipped for every match.
                if (!latch.await(3, TimeUnit.SECONDS)) {
                    Logan.w("scorelist--> Timeout while waiting for async data.");
                }
                Logan.d("scorelist--> MatchScheduleTodayResponse, apply query");
                if (isComplete) {
                    MatchListItemRepository.updateBySportType(sportType, true);
                }
                // 已完场
                if (response.getFinished() != null) {
                    checkMatchScheduleTodayItem(response.getFinished().getMatches(), followedMap, staticInfoHashMap[0], extendsHashMap[0], isComplete);
                }

                List<MatchScheduleListItemBean> uncomingItemList = null;
                // 未开赛
                MathScheduleTodayResponseItem uncoming = response.getUncoming();
                if (uncoming != null) {
                    // Must run before going is processed. The matches moved out of uncoming are
                    // appended to going only after going's own pass, so they are not checked
                    // twice.
                    uncomingItemList = checkMatchScheduleTodayItem(uncoming.getMatches(), followedMap, staticInfoHashMap[0], extendsHashMap[0], isComplete);
                    int count = uncoming.getCount();
                    // Example: an uncoming count of 10 with 2 matches now started becomes 8, and
                    // going's count below rises by the same 2.
                    uncoming.setCount(count - uncomingItemList.size());//减去已开赛的比赛
                }
                //进行中
                MathScheduleTodayResponseItem going = response.getGoing();
                if (going != null) {
                    checkMatchScheduleTodayItem(going.getMatches(), followedMap, staticInfoHashMap[0], extendsHashMap[0], isComplete);
                    if (uncomingItemList != null) {
                        int count = going.getCount();
                        going.setCount(count + uncomingItemList.size());//加上已开赛的比赛
                        // These matches were already enriched during the uncoming pass, so they
                        // are appended as they are.
                        going.getMatches().addAll(uncomingItemList);
                    }
                }
                MathScheduleTodayResponseItem unknown = response.getUnknown();
                if (unknown != null) {
                    checkMatchScheduleTodayItem(unknown.getMatches(), followedMap, staticInfoHashMap[0], extendsHashMap[0], isComplete);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            Logan.d("scorelist--> MatchListResponseFunction, e=" + e);
        } finally {
            // In finally, so the football first-time flag is cleared at the end of each football
            // apply, even when parsing or a lookup throws.
            if (1 == sportType) FootballPushManager.getInstance().isFirstTime = false;
        }
        // A failed or skipped parse still yields a response flagged empty, so the chain never
        // receives null.
        if (response == null) {
            response = new MatchScheduleTodayResponse();
            response.setEmpty(true);
        }
        // A parsed response that reports no data is flagged empty as well, so the UI handles it
        // the same way as a failed parse.
        if (!response.hasData()) {
            response.setEmpty(true);
        }
        Logan.d("scorelist--> MatchScheduleTodayResponse, apply end ");

        return response;
    }
}
