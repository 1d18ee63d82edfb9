/*
 * Keeps the selected hot-schedule leagues in a static list that is backed by JSON stored through
 * SpUtil under "SCORE_HOT_SCHEDULE_SELECT". getSelectCacheList fills the list from storage on
 * demand; saveSelectCache replaces the list and writes it on the caller's thread.
 * saveAllHotSchedule writes a full list to a separate key on SingleThreadPool. getSelectCacheIds
 * maps the cached list to tournament IDs as strings.
 */
package com.garneto.app1.baselib.api;

import android.text.TextUtils;

import com.garneto.app1.baselib.entity.MatchLib;
import com.garneto.app1.common.threadpool.SingleThreadPool;
import com.garneto.app1.common.utils.JsonUtil;
import com.garneto.app1.common.utils.SpUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HotScheduleManager {
    /**
     * Shared static list that getSelectCacheList hands back itself, so a caller that edits the
     * returned list edits the cache.
     */
    private static List<MatchLib> dataListCache = new ArrayList<>();

    public static List<String> getSelectCacheIds() {
        List<MatchLib> data = getSelectCacheList();
        List<String> mIds = new ArrayList<>();
        if (data != null) {
            Iterator<MatchLib> iterator = data.iterator();

            while(iterator.hasNext()) {
                MatchLib matchLib = iterator.next();
                mIds.add(String.valueOf(matchLib.getTournamentId()));
            }
        }

        return mIds;
    }

    public static List<MatchLib> getSelectCacheList() {
        // An empty cache counts as not loaded, so storage is read again on each call while nothing
        // is cached.
        if (dataListCache != null && dataListCache.size() > 0) {
            return dataListCache;
        } else {
            if (dataListCache == null) {
                dataListCache = new ArrayList<>();
            }

            String cacheStr = SpUtil.getString("SCORE_HOT_SCHEDULE_SELECT");
            System.out.println("cacheStr--get:" + cacheStr);
            if (TextUtils.isEmpty(cacheStr)) {
                return dataListCache;
            } else {
                try {
                    // If parsing throws, the exception is printed and the list is returned
                    // unchanged.
                    dataListCache.addAll(JsonUtil.parseList(cacheStr, MatchLib.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return dataListCache;
            }
        }
    }

    /**
     * Null or empty input is ignored, so this never overwrites the stored full list with nothing.
     */
    public static synchronized void saveAllHotSchedule(final List<MatchLib> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            SingleThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        SpUtil.putString("SCORE_HOT_SCHEDULE_SELECT_ALL", JsonUtil.toJson(dataList));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    public static synchronized void saveSelectCache(List<MatchLib> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            // Copies the input, so later changes to the caller's list affect neither the cache nor
            // the JSON written here; empty input leaves both untouched.
            CopyOnWriteArrayList<MatchLib> datas = new CopyOnWriteArrayList<>(dataList);
            dataListCache.clear();
            dataListCache.addAll(datas);

            try {
                SpUtil.putString("SCORE_HOT_SCHEDULE_SELECT", JsonUtil.toJson(datas));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
