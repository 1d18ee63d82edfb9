/*
 * Turns the raw hot-match JSON string into a HotMatchResponse, blocking the thread that calls
 * apply until the lookups finish. It parses the text with JsonStreamParser and then runs three
 * local lookups keyed by the parsed match ids, in a fixed order: follow records, static info and
 * extends data. Each lookup is asynchronous, and its own CountDownLatch makes it synchronous. The
 * three resulting maps are passed to MatchListResponseFunction.checkMatchScheduleTodayItem for
 * each status group. Each group's matches are then converted with buildHotMatchScoreBean into one
 * flat list, ordered finished, upcoming, going, unknown.
 */
package com.garneto.app1.score.ui.match.scorelist.vm;

import android.text.TextUtils;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.response.HotMatchResponse;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayResponse;
import com.garneto.app1.baselib.data.response.MathScheduleTodayResponseItem;
import com.garneto.app1.baselib.entity.FollowedEntity;
import com.garneto.app1.baselib.entity.MatchExtendsEntity;
import com.garneto.app1.baselib.entity.MatchStaticInfoEntity;
import com.garneto.app1.baselib.repository.FollowedRepository;
import com.garneto.app1.baselib.repository.MatchExtendsRepository;
import com.garneto.app1.baselib.repository.StaticInfoRepository;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.score.ui.match.parser.JsonStreamParser;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Holds no fields, so nothing carries over between calls; HotMatchVM creates a new instance for
 * each load.
 */
public class HotMatchResponseFunction implements Function<String, HotMatchResponse> {

    @Override
    public HotMatchResponse apply(@NonNull String str) throws Exception {

        Logan.d("hot-->" + " response--apply HotMatchResponse start");

        // matchList stays null for a null or empty body, which leads to the early return below.
        MatchScheduleTodayResponse matchList = null;
        if (!TextUtils.isEmpty(str)) {
            matchList =  new JsonStreamParser(str).startParse();
        }
        Logan.d("hot-->" + " response--apply HotMatchResponse json");

        HotMatchResponse matchScheduleListItemBeans = new HotMatchResponse();
        // A skipped or failed parse still yields a non-null, empty matches list with no matchIds,
        // so callers can iterate without a null check.
        if (matchList == null) {
            matchScheduleListItemBeans.matches = new ArrayList<>();
            return matchScheduleListItemBeans;
        }

        matchScheduleListItemBeans.matchIds = matchList.matchIds;

        matchScheduleListItemBeans.matches = new ArrayList<>();
        matchScheduleListItemBeans.matchIds = matchList.matchIds;

        // Only one of these is set: uid when user info exists, otherwise the device id in userId.
        String userId = null;
        String uid = null;
        if (LoginManager.getUserInfo() != null) {
            uid = BaseHttpApi.getUidStr();
        } else {
            userId = BaseHttpApi.getDeviceId();
        }

        // One-element arrays let the anonymous callbacks write results back into this method; the
        // follow map stays null when the query fails or finds no rows.
        final HashMap<Integer, FollowedEntity>[] followedEntityHashMap = new HashMap[]{null};
        CountDownLatch followDownLatch = new CountDownLatch(1);

        //获取一个比赛id的关注列表,若未登陆使用游客登陆工具
        if (!TextUtils.isEmpty(uid)) {
            // This branch needs a non-empty uid; any other case falls through to the device-id
            // query with userId.
            FollowedRepository.getFollowedMapByUid(matchList.matchIds, uid, new DatabaseManager.DatabaseCallback<HashMap<Integer, FollowedEntity>>() {
                @Override
                public void onSuccess(HashMap<Integer, FollowedEntity> data) {
                    if (data != null && data.size() > 0) {
                        followedEntityHashMap[0] = data;
                    }
                    // Both callbacks count down, so a failed query still releases the wait below.
                    followDownLatch.countDown();
                }

                @Override
                public void onError(Exception e) {
                    followDownLatch.countDown();
                }
            });

        } else {
            FollowedRepository.getFollowedMapByDeviceId(matchList.matchIds, userId, new DatabaseManager.DatabaseCallback<HashMap<Integer, FollowedEntity>>() {
                @Override
                public void onSuccess(HashMap<Integer, FollowedEntity> data) {
                    if (data != null && data.size() > 0) {
                        followedEntityHashMap[0] = data;
                    }
                    followDownLatch.countDown();
                }

                @Override
                public void onError(Exception e) {
                    followDownLatch.countDown();
                }
            });
        }
        // Waits with no timeout until a callback fires, which is why this function has to run off
        // the main thread; HotMatchVM maps on its background scheduler.
        followDownLatch.await();

        // Unlike the follow map, this one starts as an empty map and is reset to empty on error,
        // so the checks below get a non-null static-info map.
        final HashMap<Integer, MatchStaticInfoEntity>[] matchStaticInfoEntityHashMap = new HashMap[]{new HashMap<>()};
        CountDownLatch staticInfoDownLatch = new CountDownLatch(1);

        StaticInfoRepository.getStaticInfoMap(matchList.matchIds, new DatabaseManager.DatabaseCallback<HashMap<Integer, MatchStaticInfoEntity>>() {
            @Override
            public void onError(Exception e) {
                matchStaticInfoEntityHashMap[0] = new HashMap<>();
                staticInfoDownLatch.countDown();
            }

            @Override
            public void onSuccess(HashMap<Integer, MatchStaticInfoEntity> data) {
                if (data != null && data.isEmpty() == false) {

                    matchStaticInfoEntityHashMap[0] = data;
                }
                staticInfoDownLatch.countDown();
            }
        });

        staticInfoDownLatch.await();



        final HashMap<Integer, MatchExtendsEntity>[] matchExtendsEntityHashMap = new HashMap[]{null};
        CountDownLatch extendDownLatch = new CountDownLatch(1);
        MatchExtendsRepository.getExtendsMap(matchList.matchIds, new DatabaseManager.DatabaseCallback<HashMap<Integer, MatchExtendsEntity>>() {
            @Override
            public void onSuccess(HashMap<Integer, MatchExtendsEntity> data) {
                matchExtendsEntityHashMap[0] = data;
                extendDownLatch.countDown();
            }

            @Override
            public void onError(Exception e) {
                extendDownLatch.countDown();
            }
        });
        // Waits at most 2 seconds; on timeout or error the extends map stays null and is passed as
        // null to every check below.
        extendDownLatch.await(2, TimeUnit.SECONDS);

        // Finished matches go through the check even when their list is null; only the copy loop
        // guards against null.
        MathScheduleTodayResponseItem finished = matchList.getFinished();
        if (finished != null) {
            //检查状态
            MatchListResponseFunction.checkMatchScheduleTodayItem(finished.getMatches(), followedEntityHashMap[0], matchStaticInfoEntityHashMap[0], matchExtendsEntityHashMap[0], true);
            if (finished.matches != null) {
                for (MatchScheduleListItemBean one : finished.matches) {
                    matchScheduleListItemBeans.matches.add(matchScheduleListItemBeans.buildHotMatchScoreBean(one));
                }
            }
        }

        List<MatchScheduleListItemBean> uncomingMatches = null;

        MathScheduleTodayResponseItem uncoming = matchList.getUncoming();
        if (uncoming != null) {
            List<MatchScheduleListItemBean> matches = uncoming.matches;
            if (matches != null && matches.size() > 0) {
                // The size of the returned list is moved from the upcoming count to the going
                // count, and the same items are appended to going's list. Example: upcoming count
                // 10 with 3 items returned gives upcoming 7 and going plus 3.
                uncomingMatches = MatchListResponseFunction.checkMatchScheduleTodayItem(uncoming.getMatches(), followedEntityHashMap[0], matchStaticInfoEntityHashMap[0], matchExtendsEntityHashMap[0], true);

                uncoming.setCount(uncoming.getCount() - uncomingMatches.size());
                // Copies the whole upcoming list, not only the returned items.
                for (MatchScheduleListItemBean one : uncoming.matches) {
                    matchScheduleListItemBeans.matches.add(matchScheduleListItemBeans.buildHotMatchScoreBean(one));
                }
            }
        }

        MathScheduleTodayResponseItem going = matchList.getGoing();
        if (going != null) {
            List<MatchScheduleListItemBean> matches = going.matches;
            if (matches != null && matches.size() > 0) {
                MatchListResponseFunction.checkMatchScheduleTodayItem(going.getMatches(), followedEntityHashMap[0], matchStaticInfoEntityHashMap[0], matchExtendsEntityHashMap[0], true);

                // If going is null or has no matches, the items returned for the upcoming group
                // are not appended and going's count stays unchanged.
                if (uncomingMatches != null) {
                    going.setCount(going.getCount() + uncomingMatches.size());
                    going.getMatches().addAll(uncomingMatches);
                }
                // Going's list now ends with any appended upcoming items, so they are emitted
                // after going's own matches.
                for (MatchScheduleListItemBean one : going.matches) {
                    matchScheduleListItemBeans.matches.add(matchScheduleListItemBeans.buildHotMatchScoreBean(one));
                }
            }
        }


        // Unknown-status matches come last in the flat list.
        MathScheduleTodayResponseItem unknown = matchList.getUnknown();
        if (unknown != null) {
            List<MatchScheduleListItemBean> matches = unknown.matches;
            if (matches != null && matches.size() > 0) {
                MatchListResponseFunction.checkMatchScheduleTodayItem(unknown.getMatches(), followedEntityHashMap[0], matchStaticInfoEntityHashMap[0], matchExtendsEntityHashMap[0], true);

                for (MatchScheduleListItemBean one : unknown.matches) {
                    matchScheduleListItemBeans.matches.add(matchScheduleListItemBeans.buildHotMatchScoreBean(one));
                }
            }
        }

        Logan.d("hot-->" + " response--apply HotMatchResponse end");

        return matchScheduleListItemBeans;
    }
}
