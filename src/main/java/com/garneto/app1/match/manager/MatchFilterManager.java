/*
 * Caches, per sport id and status key, the chosen MatchFilter list in memory and stores each
 * list's league ids through SpUtil under "MATCH_FILTER_LEAGUE_ID" + sportId + statusKey.
 * saveFilters writes both places, and getLeagueIds prefers memory and falls back to the stored
 * set. clearFiltersExcept and saveSelectDate drop other keys from memory only, so later reads for
 * those keys come from the stored ids.
 */
package com.garneto.app1.match.manager;

import androidx.annotation.Nullable;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.match.model.MatchFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 主要维护所有的过滤器数据，全局使用的过滤器集合，
 */
public class MatchFilterManager {

    /**
     * Outer key is sport id, inner key is status key, value is that combination's filters.
     */
    private Map<Integer, Map<String, List<MatchFilter>>> filterCache;

    public static MatchFilterManager instance;

    private MatchFilterManager() {
        filterCache = new HashMap<>(4);
    }

    /**
     * Double-checked lazy creation: the inner check stops a second waiting thread from building
     * another instance.
     */
    public static MatchFilterManager getInstance() {
        if (instance == null) {
            synchronized (MatchFilterManager.class) {
                if (instance == null) {
                    instance = new MatchFilterManager();
                }
            }
        }
        return instance;
    }

    /**
     * 过滤器改变后，清理其他缓存的数据
     */
    public void clearFiltersExcept(int sportId, String statusKey) {
        if (filterCache == null) {
            return;
        }
        Map<String, List<MatchFilter>> lists = filterCache.get(sportId);
        if (lists == null) {
            return;
        }
        // Removing through the key-set iterator removes the entries from the backing map. Keys
        // {"a","b"} with statusKey "b" leave only "b"; a null statusKey matches nothing, so every
        // key goes.
        Set<String> keys = lists.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().equals(statusKey)) {
                iterator.remove();
            }
        }
    }

    @Nullable
    public String[] getLeagueIds(int sportId, String statusKey) {
        // A read also creates the sport's empty inner map, so it exists for later saves.
        if (filterCache == null) {
            filterCache = new HashMap<>();
        }
        Map<String, List<MatchFilter>> mapArrayMap = filterCache.get(sportId);
        if (mapArrayMap == null) {
            mapArrayMap = new HashMap<>();
            filterCache.put(sportId, mapArrayMap);
        }
        List<MatchFilter> filterList = mapArrayMap.get(statusKey);
        String[] ids = null;
        // Only a non-empty in-memory list wins; an empty one falls through to storage. The ids
        // keep list order here, while the stored set has no set order. The result is null when
        // neither source has data.
        if (filterList != null && !filterList.isEmpty()) {
            ids = new String[filterList.size()];
            int i = 0;
            for (MatchFilter filter : filterList) {
                ids[i] = filter.getLeagueId();
                i++;
            }
        } else {
            // For example, sportId 5 and statusKey "x" read key "MATCH_FILTER_LEAGUE_ID5x".
            Set<String> idSet = SpUtil.getStringSet("MATCH_FILTER_LEAGUE_ID" + sportId + statusKey);
            if (idSet != null) {
                ids = idSet.toArray(new String[0]);
            }
        }
        return ids;
    }

    /**
     * 保存过滤状态列表
     */
    public void saveFilters(int sportId, String statusKey, List<MatchFilter> filterList) {
        // A null list changes nothing. An empty list clears the cached list and stores an empty id
        // set.
        if (filterList == null) {
            return;
        }
        if (filterCache == null) {
            filterCache = new HashMap<>();
        }
        Map<String, List<MatchFilter>> mapArrayMap = filterCache.get(sportId);
        if (mapArrayMap == null) {
            mapArrayMap = new HashMap<>();
            filterCache.put(sportId, mapArrayMap);
        }
        List<MatchFilter> dataList = mapArrayMap.get(statusKey);
        if (dataList == null) {
            dataList = new ArrayList<>();
            mapArrayMap.put(statusKey, dataList);
        }
        //清空数据源
        dataList.clear();
        dataList.addAll(filterList);
        // The set drops duplicates: two filters with the same league id store that id once.
        Set<String> idSet = new HashSet<>();
        for (int i = 0, size = dataList.size(); i < size; i++) {
            idSet.add(dataList.get(i).getLeagueId());
        }
        Logan.w2("idSet", idSet);
        // Stored under the same key getLeagueIds reads back.
        SpUtil.putStringSet("MATCH_FILTER_LEAGUE_ID" + sportId + statusKey, idSet);
    }

    /**
     * 选择日期后，只保留该日期的过滤器缓存
     */
    public void saveSelectDate(int sportId, String selectDate) {
        // The selected date is used as the status key, so only that date's cached filters survive.
        clearFiltersExcept(sportId, selectDate);
    }

}
