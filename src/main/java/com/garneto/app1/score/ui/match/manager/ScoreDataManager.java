/*
 * Keeps one sport's match schedule in four buckets (going, uncoming, finished, unknown) and turns
 * them into flat row lists for a multi-type list adapter, optionally inserting MatchTimeBean date
 * headers. The update methods replace the buckets, and the build or get methods read them. Two
 * static maps, keyed by sport type, hold soft references to the match beans by matchId, so
 * follow-state changes can reach the beans shown on screen. The going builder and getAllDataList
 * rebuild those maps each time they run. The finished bucket is built through a callback because
 * it first merges extension records queried by matchId, and getAllDataList blocks for up to three
 * seconds waiting for that result.
 */
package com.garneto.app1.score.ui.match.manager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.api.data.NotifyItemChangedEvent;
import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayResponse;
import com.garneto.app1.baselib.data.response.MathScheduleTodayResponseItem;
import com.garneto.app1.baselib.entity.MatchExtendsEntity;
import com.garneto.app1.baselib.repository.FollowedRepository;
import com.garneto.app1.baselib.repository.MatchExtendsRepository;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.ListUtil;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.score.data.MatchScheduleScoreBean;
import com.garneto.app1.score.data.MatchTimeBean;
import com.garneto.app1.score.ui.match.scorelist.vm.MergeDataUtil;
import com.garneto.app1.score.ui.match.scorelist.vm.RefreshType;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each concrete subclass supplies getSportType, which selects its entry in the shared static maps.
 * The bucket fields and throttle time are per instance.
 */
public abstract class ScoreDataManager {

    public long getDetailMatchId() {
        return detailMatchId;
    }

    public void setDetailMatchId(long detailMatchId) {
        this.detailMatchId = detailMatchId;
    }

    /**
     * Formats match times as yyyy-MM-dd day keys in the default time zone; checkDifferentDate
     * compares these keys to decide where date headers go.
     */
    static SimpleDateFormat formatMonthDayDefault = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    static SimpleDateFormat sdf  = new SimpleDateFormat("yyyy_MM_dd HH:mm:ss");

    /**
     * Set to the current time in millis by every update method, including calls that leave the
     * buckets unchanged.
     */
    protected long loadLastTime;

    public long getLoadLastTime() {
        return loadLastTime;
    }

    // 今天所有的赛事Map
    public static Map<Integer, Map<Integer, SoftReference<MatchScheduleListItemBean>>> mapAllData = new HashMap<>();

    // 正在进行的赛事MAP
    public static Map<Integer, Map<Integer, SoftReference<MatchScheduleListItemBean>>> mapGoingAllData = new HashMap<>();

    /**
     * Used as the key into mapAllData and mapGoingAllData; only keys 1, 2, 3 and 5 are seeded, so
     * any other value makes getMapData and getMapGoingData return null.
     */
    public abstract int getSportType();

    static {
        // Seeds an empty inner map per sport type so the map getters return a non-null map for
        // these four keys.
        mapAllData.put(1, new HashMap<>());
        mapAllData.put(2, new HashMap<>());
        mapAllData.put(5, new HashMap<>());
        mapAllData.put(3, new HashMap<>());

        mapGoingAllData.put(1, new HashMap<>());
        mapGoingAllData.put(2, new HashMap<>());
        mapGoingAllData.put(5, new HashMap<>());
        mapGoingAllData.put(3, new HashMap<>());

    }

    /**
     * Buckets replaced by the update methods; null means no data for that bucket, and every
     * builder returns an empty list for it.
     */
    protected MathScheduleTodayResponseItem going;
    protected MathScheduleTodayResponseItem uncoming;
    protected MathScheduleTodayResponseItem finished;

    protected MathScheduleTodayResponseItem unknown;

    private static String getString(int resId) {
        return AppUtils.getContext().getString(resId);
    }

    /**
     * Returns the subclass singleton for a sport type; any value outside 1, 2, 3 and 5 falls back
     * to the football manager, so 4 gives FootballDataManager.
     */
    public static ScoreDataManager getScoreDataManager(int sportType) {

        switch (sportType) {
            case 1:
                return FootballDataManager.getInstance();
            case 2:
                return BasketballDataManager.getInstance();
            case 5:
                return TennisDataManager.getInstance();
            case 3:
                return BaseballDataManager.getInstance();
        }

        return FootballDataManager.getInstance();
    }
    /**
     *  注意，这里操作了Map<Integer, SoftReference<MatchScheduleListItemBean>> mapGoing
     */
    public List<MultiItemEntity> buildGoingDataList(int sportType, MathScheduleTodayResponseItem going, boolean isAddTime) {
        // Builds the going rows and resets both caches. It first notes cached beans with status 2,
        // then wraps each going match, records a soft reference to it and marks followed matches.
        // Finally it replaces the going cache and leaves the all-data cache holding only the going
        // matches.
        List<MultiItemEntity> goingList = new ArrayList<>();

        List<Integer > needRemoveList = new ArrayList<>();
        // Reads the cache for the sportType argument, which need not equal getSportType(); the
        // updateMap calls below always use getSportType().
        Map<Integer, SoftReference<MatchScheduleListItemBean>> mapCache = getMapData(sportType);
        for (Map.Entry<Integer, SoftReference<MatchScheduleListItemBean>> item : mapCache.entrySet()) {

            // Soft references can be cleared by the garbage collector under memory pressure, so
            // cleared or missing entries are skipped rather than treated as errors.
            if (item == null || item.getValue() == null) {
                continue;
            }
            SoftReference<MatchScheduleListItemBean> softReference = item.getValue();

            if (softReference == null) {
                continue;
            }
            MatchScheduleListItemBean matchScheduleListItemBean = softReference.get();

            if (matchScheduleListItemBean == null) {
                continue;
            }
            if (matchScheduleListItemBean.status == 2) {
                needRemoveList.add(matchScheduleListItemBean.matchId);
            }
        }

        // Holds the day key of the last header emitted and stays null while matches fall on today;
        // see checkDifferentDate.
        String lastDate = null;
        Map<Integer, SoftReference<MatchScheduleListItemBean>> mapGoingPara = new HashMap<>();
        if (going != null && going.getMatches() != null) {
            // The user id is read once per call, while the device id is read again for each match
            // inside the loop.
            String loginUserId = BaseHttpApi.getUidStr();
            for (MatchScheduleListItemBean bean : going.getMatches()) {
                String month = formatMonthDayDefault.format(bean.matchTime);

                if (checkDifferentDate(bean, lastDate, month)) {
                    MatchTimeBean topItem  = createTimeItemData(bean, month);
                    lastDate = month;
                    if (isAddTime) {
                        goingList.add(topItem);
                    }
                }

                MatchScheduleScoreBean listScoreBean;
                // Status 1 wraps as (2, 1); every other status in the going bucket wraps as (1,
                // 2).
                if (bean.status == 1) {
                    listScoreBean = new MatchScheduleScoreBean(bean, 2, 1);
                } else {
                    listScoreBean = new MatchScheduleScoreBean(bean, 1, 2);
                }

                goingList.add(listScoreBean);

                // Keyed by matchId, so a later match with the same id replaces the earlier entry
                // in the new cache.
                mapGoingPara.put(listScoreBean.match.matchId, new SoftReference<MatchScheduleListItemBean>(listScoreBean.match));

                String deviceId = BaseHttpApi.getDeviceId();
                // Only ever sets focus to 1; a bean already marked focused is never cleared here.
                if (FollowedRepository.isFollowed(loginUserId, deviceId,
                        String.valueOf(listScoreBean.match.matchId), sportType)) {
                    listScoreBean.match.setFocus(1) ;
                }
            }
        }
        // The going cache is replaced first. Then the noted status-2 ids are removed, and the
        // all-data cache is cleared and refilled with the same going-only map.
        updateMapGoingData(mapGoingPara);
        for(Integer matchId:needRemoveList){
            getMapData(sportType).remove(matchId);
        }
        updateMapData(mapGoingPara);
        return goingList;
    }

    public static void buildFinishedDataList(MathScheduleTodayResponseItem finished, DatabaseManager.DatabaseCallback<List<MultiItemEntity>> callback) {
        // This overload defaults isAddTime to true, unlike the one-argument uncoming and unknown
        // builders, which default to false.
        buildFinishedDataList(finished, true, callback);
    }

    /**
     * The bean argument is not read. For the first match (lastDate null), a header is due only if
     * its day differs from today. After that, a header is due whenever the day differs from the
     * last header's day. Example: matches on today, today, tomorrow give no header, no header,
     * then a header, because lastDate stays null until the first header is made.
     */
    static boolean checkDifferentDate(MatchScheduleListItemBean bean, String lastDate, String month) {
        String today = formatMonthDayDefault.format(System.currentTimeMillis());
        if (lastDate == null) {
            if (!month.equals(today)) {
                return true;
            }
        } else if (!lastDate.equals(month)) {
            return true;
        }

        return false;
    }

    /**
     * The label is the day key, four spaces, then the time from TimeUtils; the header also carries
     * the match time and status of the match that opens the group.
     */
    static MatchTimeBean createTimeItemData(MatchScheduleListItemBean bean, String month) {
        String time = TimeUtils.formatTime(bean.matchTime) ;
        return new MatchTimeBean(month + "    " + time, bean.matchTime, bean.status);
    }

    /**
     * 这里需要判断状态的逻辑
     * @param match
     * @return
     */
    public static MatchScheduleScoreBean buildMultiItemEntity(MatchScheduleListItemBean match){
        // Status codes 40 to 43 overwrite the bean's own status with 4 before wrapping, so callers
        // see the changed status afterwards. Any status outside 1 to 4 is wrapped the same way as
        // 4.
        if (match.statusCode == 40 || match.statusCode == 41 || match.statusCode == 42 || match.statusCode == 43) {
            match.status = 4;
            return new MatchScheduleScoreBean(match, 2, 4);

        } else {

            switch (match.status) {
                case 1:
                    return new MatchScheduleScoreBean(match, 2, 1);
                case 2:
                    return new MatchScheduleScoreBean(match, 1, 2);
                case 3:
                    return new MatchScheduleScoreBean(match, 1, 3);
                case 4:
                    return new MatchScheduleScoreBean(match, 2, 4);
                default:
                    return new MatchScheduleScoreBean(match, 2, 4);
            }

        }
    }

    /**
     * A null bucket calls onSuccess with an empty list right away. Otherwise the list is built
     * inside the repository callback, after extension records for all finished matchIds are
     * collected. A query error is passed to onError and no list is delivered.
     */
    public static void buildFinishedDataList(MathScheduleTodayResponseItem finished, boolean isAddTime, DatabaseManager.DatabaseCallback<List<MultiItemEntity>> callback) {
        List<MultiItemEntity> finishedList = new ArrayList<>();
        HashMap<Integer, MatchExtendsEntity> extendsMap = new HashMap<>();
        if (finished == null) {
            callback.onSuccess(finishedList);
            return;
        }
        // 获取扩展信息
        MatchExtendsRepository.queryByMatchIds(finished.getMatchIds(), new DatabaseManager.DatabaseCallback<HashMap<Integer, MatchExtendsEntity>>() {
            @Override
            public void onSuccess(HashMap<Integer, MatchExtendsEntity> map) {
                if (map != null && !map.isEmpty()) {
                    extendsMap.putAll(map);
                }
                processFinishedData();
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            private void processFinishedData() {
                String lastDate = null;
                // A bucket whose count is 0 skips the loop, so the callback receives an empty
                // list.
                if (finished != null && finished.getMatches() != null && finished.getCount() != 0 ) {
                    for (MatchScheduleListItemBean bean : finished.getMatches()) {
                        String month = formatMonthDayDefault.format(bean.matchTime);
                        if (checkDifferentDate(bean, lastDate, month)) {
                            MatchTimeBean topItem = createTimeItemData(bean, month);
                            lastDate = month;
                            if (isAddTime) {
                                finishedList.add(topItem);
                            }
                        }
                        // 合并扩展信息
                        MatchExtendsEntity extendsEntity = extendsMap.get(bean.matchId);
                        if (extendsEntity != null) {
                            MergeDataUtil.fillExtendsToMatchItem(extendsEntity, bean);
                        }
                        // Every finished match is wrapped as (1, 3), whatever its own status is.
                        MatchScheduleScoreBean listScoreBean = new MatchScheduleScoreBean(bean, 1, 3);
                        finishedList.add(listScoreBean);

                    }
                }
                // Reached once per successful query, with header rows present only when isAddTime
                // is true.
                callback.onSuccess(finishedList);
            }
        });
    }

    /**
     * Passes this manager's current finished and unknown buckets to the static version.
     */
    public void getFinishedAndUnknownDataList(DatabaseManager.DatabaseCallback<List<MultiItemEntity>> callback) {
        getFinishedAndUnknownDataList(finished, unknown, callback);
    }

    /**
     * Unknown rows are built and appended only inside the finished success callback, so the result
     * is always the finished rows followed by the unknown rows. On error, only onError is called.
     */
    public static void getFinishedAndUnknownDataList(MathScheduleTodayResponseItem finished, MathScheduleTodayResponseItem unknown, DatabaseManager.DatabaseCallback<List<MultiItemEntity>> callback) {
        List<MultiItemEntity> list = new ArrayList<>();
        buildFinishedDataList(finished, new DatabaseManager.DatabaseCallback<List<MultiItemEntity>>() {
            @Override
            public void onSuccess(List<MultiItemEntity> list1) {
                if (list1 != null) {
                    list.addAll(list1);
                }
                List<MultiItemEntity> unknownList = buildUnknownDataList(unknown);
                if (unknownList != null) {
                    list.addAll(unknownList);
                }
                callback.onSuccess(list);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    public static List<MultiItemEntity> buildUncomingDataList(MathScheduleTodayResponseItem uncoming) {
        return buildUncomingDataList(uncoming, false);
    }

    /**
     * Returns an empty list for a null bucket, a null match list or a count of 0. Status 3 or 2
     * wraps as (1, 1); any other status wraps as (2, 1).
     */
    public static List<MultiItemEntity> buildUncomingDataList(MathScheduleTodayResponseItem uncoming, boolean isAddTime) {
        List<MultiItemEntity> uncomingList = new ArrayList<>();

        String lastDate = null;

        if (uncoming == null || uncoming.getMatches() == null || uncoming.getCount() == 0) {
            return uncomingList;
        }

        for (MatchScheduleListItemBean bean : uncoming.getMatches()) {

            String month = formatMonthDayDefault.format(bean.matchTime);
            if (checkDifferentDate(bean, lastDate, month)) {
                MatchTimeBean topItem  = createTimeItemData(bean, month);
                lastDate = month;
                if (isAddTime) {
                    uncomingList.add(topItem);
                }
            }

            if (bean.status == 3||bean.status==2) {
                MatchScheduleScoreBean listScoreBean = new MatchScheduleScoreBean(bean, 1, 1);
                uncomingList.add(listScoreBean);
            }else {

                MatchScheduleScoreBean listScoreBean = new MatchScheduleScoreBean(bean, 2, 1);
                uncomingList.add(listScoreBean);

            }
        }

        return uncomingList;
    }

    public List<MultiItemEntity> buildGoingDataList(int sportType, MathScheduleTodayResponseItem going) {
        return buildGoingDataList(sportType, going, false);
    }

    /**
     * Same empty-input rules as the uncoming builder; every unknown match is wrapped as (1, 4),
     * with a header per day change only when isAddTime is true.
     */
    public static List<MultiItemEntity> buildUnknownDataList(MathScheduleTodayResponseItem unknown, boolean isAddTime) {
        List<MultiItemEntity> unknownList = new ArrayList<>();

        String lastDate = null;

        if (unknown == null || unknown.getMatches() == null || unknown.getCount() == 0) {
            return unknownList;
        }

        for (MatchScheduleListItemBean bean : unknown.getMatches()) {
            String month = formatMonthDayDefault.format(bean.matchTime);

            if (checkDifferentDate(bean, lastDate, month)) {
                MatchTimeBean topItem  = createTimeItemData(bean, month);
                lastDate = month;

                if (isAddTime) {
                    unknownList.add(topItem);
                }

            }
            MatchScheduleScoreBean listScoreBean = new MatchScheduleScoreBean(bean, 1, 4);
            unknownList.add(listScoreBean);


        }

        return unknownList;
    }

    /**
     * Builds the going rows without headers and therefore also resets both caches as a side
     * effect; synchronized on this manager.
     */
    public synchronized List<MultiItemEntity> getGoingDataList() {
        List<MultiItemEntity> goingTemp =  buildGoingDataList(getSportType(), going);
        if (goingTemp != null) {
            for (MultiItemEntity one : goingTemp) {
                if (one instanceof MatchScheduleScoreBean) {
                    MatchScheduleScoreBean temp = (MatchScheduleScoreBean) one;
                }
            }
        }
        return goingTemp;
    }

    public List<MultiItemEntity> getFinishedDataList() {
        return null;
    }

    public static List<MultiItemEntity> buildUnknownDataList(MathScheduleTodayResponseItem unknown) {
       return buildUnknownDataList(unknown, false) ;
    }

    /**
     * No date headers, because the one-argument overload passes isAddTime false.
     */
    public List<MultiItemEntity> getUncomingDataList() {
        return buildUncomingDataList(uncoming);
    }

    public List<MultiItemEntity> getUncomingAndUnknownDataList() {
        return getUncomingAndUnknownDataList(uncoming, unknown);
    }

    /**
     * Concatenates the uncoming rows, then the unknown rows, both without headers; neither builder
     * returns null, so the null checks only guard.
     */
    public static List<MultiItemEntity> getUncomingAndUnknownDataList(MathScheduleTodayResponseItem uncoming, MathScheduleTodayResponseItem unknown) {
        List<MultiItemEntity> list = new ArrayList<>();
        List<MultiItemEntity> uncomingList = buildUncomingDataList(uncoming);
        if (uncomingList != null) {
            list.addAll(uncomingList);
        }
        List<MultiItemEntity> unknownList = buildUnknownDataList(unknown);
        if (unknownList != null) {
            list.addAll(unknownList);
        }
        return list;

    }

    /**
     * True when any one of the four buckets has at least one match; the caches are not consulted.
     */
    public boolean hasData() {
        if (going != null && going.getMatches() != null && going.getMatches().size() > 0) {
            return true;
        }
        if (uncoming != null && uncoming.getMatches() != null && uncoming.getMatches().size() > 0) {
            return true;
        }
        if (finished != null && finished.getMatches() != null && finished.getMatches().size() > 0) {
            return true;
        }

        if (unknown != null && unknown.getMatches() != null && unknown.getMatches().size() > 0) {
            return true;
        }

        return false;
    }

    // 是否已经更新最新关注列表
    protected boolean followedChanged = false;

    /**
     * Read and written through getDetailMatchId and setDetailMatchId.
     */
    protected long detailMatchId = 0;

    public long detailMatchIdForBasketBall = 0;

    /**
     * Sets the focus flag on the cached bean in both the all-data cache and the going cache,
     * because a match can sit in either. Cleared or missing references are skipped, and any
     * exception is printed and swallowed.
     */
    public void updateFollowed(long matchId, int focus) {
        try {
            Map<Integer, SoftReference<MatchScheduleListItemBean>> mapCache = getMapData();
            // 缓存的key是Integer，需要转换后查找
            SoftReference<MatchScheduleListItemBean> softReference = mapCache.get((int) matchId);
            if (softReference != null) {
                MatchScheduleListItemBean bean = softReference.get();
                if (bean != null) {
                    bean.setFocus(focus);
                }
            }
            Map<Integer, SoftReference<MatchScheduleListItemBean>> mapGoingCache = getMapGoingData();
            softReference = mapGoingCache.get((int) matchId);
            if (softReference != null) {
                MatchScheduleListItemBean bean = softReference.get();
                if (bean != null) {
                    bean.setFocus(focus);
                }
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    public boolean isFollowedChanged() {
        return followedChanged;
    }

    public void setFollowedChanged(boolean followedChanged) {
        this.followedChanged = followedChanged;
    }

    /**
     * Time in millis of the last event actually posted; 0 means none has been sent yet.
     */
    protected long lastSendTime = 0;
    public void sendEvent(MatchScheduleListItemBean bean, boolean focus) {

        // Events within 400 ms of the last posted one are dropped, not queued. With a send at t, a
        // call at t+300 is dropped and one at t+450 is posted, since only posted events move
        // lastSendTime.
        if (lastSendTime != 0 && System.currentTimeMillis() - lastSendTime < 400) {
            return;
        }
        lastSendTime = System.currentTimeMillis();

        NotifyItemChangedEvent event = new NotifyItemChangedEvent(bean, ScoreDataManager.this.getSportType());
        event.setStatus(focus);

        // Posted under the "key_notifyItemChanged" key with this manager's sport type and the
        // focus flag stored through setStatus.
        LiveEventBus
                .get("key_notifyItemChanged")
                .post(event);
    }

    /**
     * A non-null response replaces all four buckets, and a bucket missing from the response
     * becomes null. A null response clears them, except for RefreshType.CACHE, which keeps the
     * previous buckets.
     */
    public synchronized void updateAllData(MatchScheduleTodayResponse todayResponse, RefreshType type) {
        this.loadLastTime = System.currentTimeMillis();
        if (todayResponse != null) {

            going = todayResponse.going;
            uncoming = todayResponse.uncoming;
            finished = todayResponse.finished;
            unknown = todayResponse.unknown;

        } else  {
            if (!RefreshType.CACHE.equals(type)) {
                going = null;
                uncoming = null;
                finished = null;
                unknown = null;
            }

        }
    }

    /**
     * Same rule as updateAllData but for the going bucket only. In this class, unknown changes
     * only through updateAllData.
     */
    public synchronized void updateGoingData(MatchScheduleTodayResponse todayResponse, RefreshType type) {
        this.loadLastTime = System.currentTimeMillis();
        if (todayResponse != null) {
            going = todayResponse.going;
        } else  {
            if (!RefreshType.CACHE.equals(type)) {
                going = null;
            }
        }
    }

    /**
     * Replaces only the uncoming bucket; a null response clears it unless the refresh type is
     * CACHE.
     */
    public synchronized void updateUncomingData(MatchScheduleTodayResponse todayResponse, RefreshType type) {
        this.loadLastTime = System.currentTimeMillis();
        if (todayResponse != null) {
            uncoming = todayResponse.uncoming;
        } else  {
            if (!RefreshType.CACHE.equals(type)) {
                uncoming = null;
            }
        }
    }

    /**
     * Replaces only the finished bucket; a null response clears it unless the refresh type is
     * CACHE.
     */
    public synchronized void updateFinishedData(MatchScheduleTodayResponse todayResponse, RefreshType type) {
        this.loadLastTime = System.currentTimeMillis();
        if (todayResponse != null) {
            finished = todayResponse.finished;
        } else  {
            if (!RefreshType.CACHE.equals(type)) {
                finished = null;
            }
        }
    }

    public synchronized Map<Integer, SoftReference<MatchScheduleListItemBean>> getMapData() {
        return getMapData(getSportType());
    }

    public synchronized static Map<Integer, SoftReference<MatchScheduleListItemBean>> getMapData(int sportType) {
        return mapAllData.get(sportType);
    }

    public synchronized static Map<Integer, SoftReference<MatchScheduleListItemBean>> getMapGoingData(int sportType) {
        return mapGoingAllData.get(sportType);
    }

    public synchronized Map<Integer, SoftReference<MatchScheduleListItemBean>> getMapGoingData() {
        return getMapGoingData(getSportType());
    }

    /**
     * Clears and refills the existing inner map instead of replacing it, so maps returned earlier
     * by getMapData see the new contents. A null argument leaves it empty.
     */
    public synchronized void updateMapData(Map<Integer, SoftReference<MatchScheduleListItemBean>> mapCache) {
        getMapData(getSportType()).clear();
        if (mapCache != null) {
            getMapData(getSportType()).putAll(mapCache);
        }
    }

    /**
     * Same clear-and-refill rule as updateMapData, applied to the going cache for getSportType().
     */
    public synchronized void updateMapGoingData(Map<Integer, SoftReference<MatchScheduleListItemBean>> mapCache) {
        getMapGoingData(getSportType()).clear();
        if (mapCache != null) {
            getMapGoingData(getSportType()).putAll(mapCache);
        }
    }

    /**
     * Only the uncoming part can get date headers, and only on position 0 with needTime false;
     * going, finished and unknown are always built without headers.
     */
    public synchronized List<MultiItemEntity> getAllDataList(int current_position, boolean needTime) {
        boolean isGoingAddTime = false;
        boolean isShowUncomingDate = current_position == 0 && !needTime;
        boolean isFinishedAddTime = false;
        boolean isUnknownAddTime = false;
        List<MultiItemEntity> all = getAllDataList(isGoingAddTime, isShowUncomingDate, isFinishedAddTime, isUnknownAddTime);
        return all;
    }

    /**
     * The final order is going, uncoming, an optional separator, finished, then unknown.
     * Afterwards the all-data cache is rebuilt from every score row in that result, replacing the
     * going-only cache that buildGoingDataList left.
     */
    private synchronized List<MultiItemEntity> getAllDataList(boolean isGoingAddTime, boolean isShowUncomingDate, boolean isFinishedAddTime, boolean isUnknownAddTime) {
        List<MultiItemEntity> all = new ArrayList<>();
        List<MultiItemEntity> goingDataList = buildGoingDataList(getSportType(), going, isGoingAddTime);
        if (goingDataList != null && goingDataList.size() > 0) {
            // Drops a leading header from the going rows; with isGoingAddTime false none is
            // produced, so this applies only if that flag is turned on.
            if (goingDataList.get(0) instanceof MatchTimeBean) {
                goingDataList.remove(0);
            }
            all.addAll(goingDataList);
        };

        List<MultiItemEntity> uncomingDataList = buildUncomingDataList(uncoming, isShowUncomingDate);
        if (uncomingDataList != null) {
            all.addAll(uncomingDataList);
        }
        // The latch turns the callback-based finished build into a blocking wait. Success stores
        // the list and counts down, and error counts down with nothing stored. After 3 seconds or
        // an interrupt, finished rows are left out of the result.
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<List<MultiItemEntity>> finishedRef = new AtomicReference<>();
        buildFinishedDataList(finished, isFinishedAddTime,new DatabaseManager.DatabaseCallback<List<MultiItemEntity>>() {
            @Override
            public void onSuccess(List<MultiItemEntity> list) {
                finishedRef.set(list);
                latch.countDown();
            }

            @Override
            public void onError(Exception e) {
                latch.countDown();
            }
        });
        boolean finishedReady = false;
        try {
            finishedReady = latch.await(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        List<MultiItemEntity> finishedDataList = finishedReady ? finishedRef.get() : null;
        if (finishedDataList != null && !finishedDataList.isEmpty()) {
            // 添加时间分隔
            if (isShowUncomingDate && !ListUtil.isEmpty(all)) {
                // The separator row carries the current time and status 3.
                MatchTimeBean tagItem = new MatchTimeBean("\u5df2\u7ed3\u675f", System.currentTimeMillis(), 3);
                all.add(tagItem);
            }

            all.addAll(finishedDataList);
        }
        List<MultiItemEntity> unknownDataList = buildUnknownDataList(unknown, isUnknownAddTime);
        if (unknownDataList != null) {
            all.addAll(unknownDataList);
        }

        Logan.d("scorelist--> getAllDataList");

        // The cache built here covers going, uncoming, finished and unknown rows, so
        // updateFollowed can reach every bean that this result displays.
        Map<Integer, SoftReference<MatchScheduleListItemBean>> mapCache = new HashMap<>();
        String loginUserId = BaseHttpApi.getUidStr();
        for (MultiItemEntity item : all) {
            if (item instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean temp = (MatchScheduleScoreBean) item;
                if (temp != null && temp.match != null) {
                    mapCache.put(temp.match.matchId, new SoftReference<>(temp.match));
                }

                String deviceId = "";
                if (FollowedRepository.isFollowed(loginUserId, deviceId,
                        String.valueOf(temp.match.matchId), getSportType())) {
                    // As in the going builder, focus is only set to 1 and never cleared.
                    temp.match.setFocus(1) ;
                }
            }
        }
        updateMapData(mapCache);
        return all;
    }
}
