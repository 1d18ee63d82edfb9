/*
 * Turns a day's schedule response into flat lists of MultiItemEntity rows for a score list. Each
 * list has optional day-header rows (MatchTimeBean) and one MatchScheduleScoreBean per match, and
 * each group passes its own pair of constructor numbers: going 1,2, uncoming 2,1, finished 1,3 and
 * unknown 1,4. Headers come from checkDifferentDate and createTimeItemData, which share the static
 * month-day formatter. The finished group is built through a callback because it first reads
 * extension attributes from the local database. getBasketAllDataList waits on that callback with a
 * latch, joins the groups in the order going, uncoming, finished, unknown, and then marks followed
 * matches.
 */
package com.garneto.app1.score.ui.match.manager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayResponse;
import com.garneto.app1.baselib.data.response.MathScheduleTodayResponseItem;
import com.garneto.app1.baselib.entity.MatchExtendsEntity;
import com.garneto.app1.baselib.repository.FollowedRepository;
import com.garneto.app1.baselib.repository.MatchExtendsRepository;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.score.data.MatchScheduleScoreBean;
import com.garneto.app1.score.data.MatchTimeBean;
import com.garneto.app1.score.ui.match.scorelist.vm.MergeDataUtil;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 用于数据打包
 */
public class ScoreDataManagerUtils {

    /**
     * Shared by every builder and by checkDifferentDate, so header labels and the today check use
     * the same month-day text in the device locale. Two matches on the same calendar day format
     * equal whatever their clock time.
     */
    static SimpleDateFormat formatMonthDayDefault = new SimpleDateFormat("MM月dd日", Locale.getDefault());
    static SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd HH:mm:ss");

    /**
     * The result comes only through the callback and is never returned. onSuccess gets the built
     * list, and onError gets the database failure with no list. When isAddTime is false, headers
     * are still computed but not added.
     */
    public static void buildFinishedDataList(MathScheduleTodayResponseItem finishedParam, boolean isAddTime, DatabaseManager.DatabaseCallback<List<MultiItemEntity>> callback) {
        List<MultiItemEntity> list = new ArrayList<>();
         //属性数据非关键功能展示数据，用来进行进一步的业务展示
         HashMap<Integer, MatchExtendsEntity> hashMap = new HashMap<Integer, MatchExtendsEntity>();
        // A null response ends at once with an empty list, without querying the database.
        if (finishedParam == null) {
            callback.onSuccess(list);
            return;
        }
        //本地数据库查询数据扩展属性
        MatchExtendsRepository.queryByMatchIds(finishedParam.getMatchIds(), new DatabaseManager.DatabaseCallback<HashMap<Integer, MatchExtendsEntity>>() {
            @Override
            public void onSuccess(HashMap<Integer, MatchExtendsEntity> result) {

                // A null or empty query result still goes on to build the list; the matches just
                // get no extension attributes.
                if (result != null && !result.isEmpty()) {
                    Collection<MatchExtendsEntity> entitys = result.values();
                    for(MatchExtendsEntity entity : entitys) {
                        try {
                            // If two entities carry the same match id, the later one in the
                            // result's iteration order wins.
                            hashMap.put(entity.getMatchId(), entity);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
                processFinishedData();
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            private void processFinishedData() {
                // A count of zero gives an empty list even when a matches list is present.
                if (finishedParam != null && finishedParam.getMatches() != null && finishedParam.getCount() != 0) {
                    String lastDate = null;
                    for (MatchScheduleListItemBean item : finishedParam.getMatches()) {
                        String currentDate = formatMonthDayDefault.format(item.matchTime);
                        // lastDate moves only when a header is created; checkDifferentDate
                        // explains how the first day is handled.
                        if (checkDifferentDate(item, lastDate, currentDate)) {
                            MatchTimeBean newItem = createTimeItemData(item, currentDate);
                            if (isAddTime) {
                                list.add(newItem);
                            }
                            lastDate = currentDate;
                        }
                        // Extension attributes are merged into the item itself before it is
                        // wrapped, so the bean built next carries them.
                        MatchExtendsEntity entity = hashMap.get(item.matchId);
                        if (entity != null) {
                            //特色属性添加
                            MergeDataUtil.fillExtendsToMatchItem(entity, item);
                        }
                        MatchScheduleScoreBean bean = new MatchScheduleScoreBean(item, 1, 3);
                        list.add(bean);
                    }
                }
                // Also reached when nothing was built, so a successful query always ends in
                // onSuccess, possibly with an empty list.
                callback.onSuccess(list);
            }
        });
    }

    /**
     * Runs synchronously and returns the list. Unlike the other builders it does not check
     * getCount, so a non-empty matches list is used even when count is zero.
     */
    public static List<MultiItemEntity> buildGoingDataList(MathScheduleTodayResponseItem goingParm, boolean isAddTime) {
        List<MultiItemEntity> list = new ArrayList<>();
        if (goingParm != null && goingParm.getMatches() != null) {
            String lastDate = null;
            // Read once and reused for every follow check in the loop.
            String deviceId = BaseHttpApi.getUidStr();
            for (MatchScheduleListItemBean item : goingParm.getMatches()) {
                String currentDate = formatMonthDayDefault.format(item.matchTime);
                if (checkDifferentDate(item, lastDate, currentDate)) {
                    MatchTimeBean newItem = createTimeItemData(item, currentDate);
                    if (isAddTime) {
                        list.add(newItem);
                    }
                    lastDate = currentDate;
                }
                MatchScheduleScoreBean bean = new MatchScheduleScoreBean(item, 1, 2);
                list.add(bean);

                //检测关注状态
                boolean isFocus = FollowedRepository.isFollowed(deviceId, BaseHttpApi.getDeviceId(), String.valueOf(bean.match.matchId), 2);
                if (isFocus) {
                    bean.match.setFocus(1);
                }
            }
        }
        return list;
    }

    /**
     * Returns an empty list for null input, a null match list or a zero count. Otherwise it uses
     * the same header logic as the other builders.
     */
    public static List<MultiItemEntity> buildUncomingDataList(MathScheduleTodayResponseItem uncomingParm, boolean isAddTime) {
        List<MultiItemEntity> list = new ArrayList<>();
        if (uncomingParm != null && uncomingParm.getMatches() != null && uncomingParm.getCount() != 0) {
            String lastDate = null;
            for (MatchScheduleListItemBean item : uncomingParm.getMatches()) {
                String currentDate = formatMonthDayDefault.format(item.matchTime);
                if (checkDifferentDate(item, lastDate, currentDate)) {
                    MatchTimeBean newItem = createTimeItemData(item, currentDate);
                    if (isAddTime) {
                        list.add(newItem);
                    }
                    lastDate = currentDate;
                }
                MatchScheduleScoreBean bean = new MatchScheduleScoreBean(item, 2, 1);
                list.add(bean);
            }
        }
        return list;
    }

    public static List<MultiItemEntity> buildUnknownDataList(MathScheduleTodayResponseItem unKnownParm, boolean isAddTime) {
        List<MultiItemEntity> list = new ArrayList<>();
        if (unKnownParm != null && unKnownParm.getMatches() != null && unKnownParm.getCount() != 0) {
            String lastDate = null;
            for (MatchScheduleListItemBean item : unKnownParm.getMatches()) {
                String currentDate = formatMonthDayDefault.format(item.matchTime);
                if (checkDifferentDate(item, lastDate, currentDate)) {
                    MatchTimeBean newItem = createTimeItemData(item, currentDate);
                    if (isAddTime) {
                        list.add(newItem);
                    }
                    lastDate = currentDate;
                }
                list.add(new MatchScheduleScoreBean(item, 1, 4));
            }
        }
        return list;
    }

    /**
     * For the first row (lastDate null), a header is made only when the match is not on today's
     * date. For later rows, a header is made whenever the day changes. Trace: the first match is
     * today, so no header and lastDate stays null. Further matches today also give none. The first
     * match of the next day differs from today and gets a header, and lastDate becomes that day.
     */
    static boolean checkDifferentDate(MatchScheduleListItemBean item, String lastDate, String currentDate) {
        String nowDate = formatMonthDayDefault.format(System.currentTimeMillis());
        if (lastDate == null) {
            if (!currentDate.equals(nowDate)) {
                return true;
            }
        } else if (!lastDate.equals(currentDate)) {
            return true;
        }
        return false;
    }

    /**
     * The header carries the match time and status of the first match of its day.
     */
    static MatchTimeBean createTimeItemData(MatchScheduleListItemBean item, String currentDate) {
        String timeString = TimeUtils.formatTime(item.matchTime);
        // Label is the day text, four spaces, then the time from TimeUtils.formatTime.
        return new MatchTimeBean(currentDate + "    " + timeString, item.matchTime, item.status);
    }

    /**
     * Expects a non-null response, since its four groups are read directly. Every builder here
     * gets isAddTime false, so the combined list has no header rows.
     */
    public static List<MultiItemEntity> getBasketAllDataList(MatchScheduleTodayResponse matchScheduleTodayResponse) {
        List<MultiItemEntity> list = new ArrayList<>();
        //正在进行列表
        List<MultiItemEntity> goingData = buildGoingDataList(matchScheduleTodayResponse.going, false);
        if(goingData != null) {
            list.addAll(goingData);
        }
        Logan.d("scorelist--> buildGoingDataList");
        //未开赛列表
        List<MultiItemEntity> uncomingData = buildUncomingDataList(matchScheduleTodayResponse.uncoming, false);
        if(uncomingData != null) {
            list.addAll(uncomingData);
        }
        Logan.d("scorelist--> buildUncomingDataList");
        //已结束列表
        List<MultiItemEntity> finishedData = new ArrayList<>();
        // Lets this thread wait for the finished group; both callback paths count down so the wait
        // can end early.
        CountDownLatch latch = new CountDownLatch(1);
        buildFinishedDataList(matchScheduleTodayResponse.finished, false, new DatabaseManager.DatabaseCallback<List<MultiItemEntity>>() {
            @Override
            public void onSuccess(List<MultiItemEntity> result) {
                if(result != null && !result.isEmpty()) {
                    finishedData.addAll(result);
                }
                latch.countDown();
            }

            @Override
            public void onError(Exception e) {
                latch.countDown();
            }
        });
        try {
            // Waits up to three seconds. On a timeout the finished rows are left out, even if the
            // callback fills finishedData later. After onError, finishedData stays empty, so
            // nothing is added.
            if (latch.await(3, TimeUnit.SECONDS)) {
                list.addAll(finishedData);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Logan.d("scorelist--> buildFinishedDataList");
        //未知状态列表
        List<MultiItemEntity> unknownData = buildUnknownDataList(matchScheduleTodayResponse.unknown, false);
        if(unknownData != null) {
            list.addAll(unknownData);
        }
        Logan.d("scorelist--> getBasketAllDataList");

        //关注状态更新
        Map<Integer, SoftReference<MatchScheduleListItemBean>> tempMap = new HashMap<>();
        String deviceId = BaseHttpApi.getUidStr();
        // Runs over all four groups, so going matches are checked a second time, here with an
        // empty device id instead of BaseHttpApi.getDeviceId().
        for (MultiItemEntity item : list) {
            if(item instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean bean = (MatchScheduleScoreBean)item;
                if(bean != null) {
                    MatchScheduleListItemBean itemBean = bean.match;
                    if(itemBean != null) {
                        tempMap.put(itemBean.matchId, new SoftReference<>(bean.match));
                    }
                }

                //检测关注状态
                boolean isFocus = FollowedRepository.isFollowed(deviceId, "", String.valueOf(bean.match.matchId), 2);
                if (isFocus) {
                    bean.match.setFocus(1);
                }
            }
        }
        Logan.d("scorelist--> tempMap");
        return list;
    }

}
