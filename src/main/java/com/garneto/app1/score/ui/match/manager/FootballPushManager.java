/*
 * Keeps per-match snapshots of the score, red-card count and corner count that push handling uses.
 * Each snapshot lives in its own cache keyed by match id. A single instance registers with
 * FrontBackManager when it is built, so that each return to the foreground sets isFirstTime back
 * to true. addTask seeds all three caches from a schedule list item, the put and get methods
 * replace or read single entries, and remove drops a match from every cache.
 */
package com.garneto.app1.score.ui.match.manager;

import android.util.Log;

import com.github.zalsabex.support.annotation.Nullable;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.garneto.app1.common.im.entity.EventBean;
import com.garneto.app1.common.im.entity.PsScore;
import com.garneto.app1.common.manager.FrontBackManager;

public class FootballPushManager {
    private static final String TAG = "test_push";

    /**
     * 用于推送的比分，key为赛事id
     */
    private FIFOCache<Integer, PsScore> matchMap = new FIFOCache<>(300);
    /**
     * The red-card and corner caches use the same match-id key as matchMap, and each of the three
     * is created with 300 as its FIFOCache argument.
     */
    private FIFOCache<Integer, EventBean> matchRedcards = new FIFOCache<>(300);
    private FIFOCache<Integer, EventBean> matchCorners = new FIFOCache<>(300);

    /**
     * The foreground listener in the constructor resets this to true, but addTask tests its own
     * flag argument and not this field.
     */
    public boolean isFirstTime = true;

    /**
     * This runs once, through Holder, so the foreground listener is registered a single time.
     */
    private FootballPushManager() {
        FrontBackManager.getInstance().registerListener(new FrontBackManager.OnFrontBackListener() {
            @Override
            public void onFront() {
                Log.i("test_push", "app切回前台，重新初始化推送数据");
                isFirstTime = true;
            }

            @Override
            public void onBack() {

            }
        });
    }

    public static FootballPushManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The JVM builds INSTANCE on the first getInstance call, and class initialization makes that
     * creation thread-safe.
     */
    private static final class Holder {
        static final FootballPushManager INSTANCE = new FootballPushManager();
    }

    /**
     * The caches are seeded only when the caller's flag is true and the match is in play. bean
     * must be non-null, because it is read before the try block.
     */
    public void addTask(MatchScheduleListItemBean bean, boolean isFirstTime) {
        if (!isFirstTime) return;
        if (!bean.isPlaying()) return;
        try {
            PsScore item = new PsScore();
            item.matchId = bean.matchId;
            item.setHostTeamNormalTimeScore(bean.hostTeamScore);
            item.setGuestTeamNormalTimeScore(bean.guestTeamScore);
            item.hostTeamName = bean.hostTeamName;
            item.enHostTeamName = bean.enHostTeamName;
            item.guestTeamName = bean.guestTeamName;
            item.enGuestTeamName = bean.enGuestTeamName;
            item.matchTime = bean.matchTime;
            item.tcHostTeamName = bean.getTcHostTeamName();
            item.tcGuestTeamName = bean.getTcGuestTeamName();
            // The total is the sum of the normal-time goals just set on item: a score of 2 to 1
            // stores 3.
            item.setTotalScore(item.hostTeamNormalTimeScore + item.guestTeamNormalTimeScore);
            matchMap.put(item.matchId, item);

            // The red-card and corner counts come from the penalty field. When it is null, only
            // the score entry is written, and any earlier red-card and corner entries are left
            // unchanged.
            MatchScheduleTodayStatsResponseItemBean stats = bean.penalty;
            if (stats != null) {
                //如果有红牌、角球统计数据
                EventBean item2 = new EventBean();
                item2.matchId = bean.matchId;
                item2.homeNum = stats.hostRed;
                item2.awayNum = stats.guestRed;
                item2.homeTeamName = bean.hostTeamName;
                item2.enHomeTeamName = bean.enHostTeamName;
                item2.awayTeamName = bean.guestTeamName;
                item2.enAwayTeamName = bean.enGuestTeamName;
                item2.matchTime = bean.matchTime;
                item2.tcHostTeamName = bean.getTcHostTeamName();
                item2.tcAwayTeamName = bean.getTcGuestTeamName();
                item2.totalNum = item2.homeNum + item2.awayNum;
                matchRedcards.put(item2.matchId, item2);

                EventBean item3 = new EventBean();
                item3.matchId = bean.matchId;
                // The corner total is host plus guest: 5 and 3 give 8. This mirrors how the
                // red-card total is built above.
                item3.totalNum = stats.hostCorner + stats.guestCorner;
                item3.homeNum = stats.hostCorner;
                item3.awayNum = stats.guestCorner;
                item3.homeTeamName = bean.hostTeamName;
                item3.enHomeTeamName = bean.enHostTeamName;
                item3.awayTeamName = bean.guestTeamName;
                item3.enAwayTeamName = bean.enGuestTeamName;
                item3.matchTime = bean.matchTime;
                item3.tcHostTeamName = bean.getTcHostTeamName();
                item3.tcAwayTeamName = bean.getTcGuestTeamName();
                matchCorners.put(item3.matchId, item3);
            }
            Log.i("test_push", String.format("addTask: matchMap size is %s, matchRedcards size is %s, matchCorners size is %s",
                    matchMap.size(), matchRedcards.size(), matchCorners.size()));
        } catch (Exception e) {
            Log.e(TAG, "addTask: ", e);
        }
    }

    /**
     * The getters return null when the match id has no entry.
     */
    @Nullable
    public EventBean getCorners(int matchId) {
        return matchCorners.get(matchId);
    }

    @Nullable
    public PsScore getPushScore(int matchId) {
        return matchMap.get(matchId);
    }

    @Nullable
    public EventBean getRedCards(int matchId) {
        return matchRedcards.get(matchId);
    }

    /**
     * Unlike putPushScore, this method and putRedCards have no try block, so a null bean throws to
     * the caller.
     */
    public void putCorners(EventBean bean) {
        matchCorners.put(bean.matchId, bean);
    }

    public void putPushScore(PsScore score) {
        try {
            matchMap.put(score.matchId, score);
        } catch (Exception e) {
            Log.e(TAG, "putPushScore: ", e);
        }
    }

    public void putRedCards(EventBean bean) {
        matchRedcards.put(bean.matchId, bean);
    }

    /**
     * This drops the match from all three caches, while removeCorners below clears only the corner
     * entry.
     */
    public void remove(int matchId) {
        try {
            Log.e(TAG, "remove: " + matchId);
            matchMap.remove(matchId);
            matchRedcards.remove(matchId);
            matchCorners.remove(matchId);
        } catch (Exception e) {
            Log.e(TAG, "remove: ", e);
        }
    }

    public void removeCorners(int matchId) {
        try {
            Log.e(TAG, "removeCorners: " + matchId);
            matchCorners.remove(matchId);
        } catch (Exception e) {
            Log.e(TAG, "remove: ", e);
        }
    }

}
