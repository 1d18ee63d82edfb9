/*
 * A lazily created singleton that holds a thread-safe map from match id to the latest
 * MatchEventBean, using double-checked locking on a volatile field.
 */
package com.garneto.app1.score.ui.match.manager;

import com.garneto.app1.baselib.data.match.MatchEventBean;

import java.util.concurrent.ConcurrentHashMap;

public class MatchEventDataManager {

    private ConcurrentHashMap<Integer, MatchEventBean> cacheMap = new ConcurrentHashMap<>();

    private static volatile MatchEventDataManager instance;

    private MatchEventDataManager() {
    }


    public static MatchEventDataManager getInstance() {
        if (instance == null) {
            synchronized (MatchEventDataManager.class) {
                if (instance == null) {
                    instance = new MatchEventDataManager();
                }
            }
        }
        return instance;
    }

    public MatchEventBean get(int matchId) {
        return cacheMap.get(matchId);
    }

    /**
     * A null bean is ignored, and a bean whose matchId is already present replaces the earlier
     * entry.
     */
    public void put(MatchEventBean bean) {
        if (bean == null) {
            return;
        }
        cacheMap.put(bean.matchId, bean);
    }
}
