/*
 * Stores and reads one periods-and-statistics row per match through the DAO. Both inserts call
 * keepRow first, so an entity for an already stored match takes that row's id. The single-match
 * query hands its row to the callback.
 */
package com.garneto.app1.baselib.repository;

import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.entity.MatchPeriodAndStatsEntity;
import com.garneto.app1.baselib.entity.MatchPeriodAndStatsEntityDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored periods and statistics of matches, one row per match.
 */
public class MatchPeriodAndStatsRepository {

    private static MatchPeriodAndStatsEntityDao dao() {
        return DatabaseManager.getInstance().getDatabase().matchPeriodAndStatsEntityDao();
    }

    /**
     * Runs inside the same queued task as the insert that follows, and changes the given entity in
     * place.
     */
    private static void keepRow(MatchPeriodAndStatsEntity entity) {
        MatchPeriodAndStatsEntity old = dao().getByMatchId(entity.getMatchId());
        if (old != null) {
            entity.setId(old.getId());
        }
    }

    public static void insert(MatchPeriodAndStatsEntity entity) {
        DatabaseManager.getInstance().execute(() -> {
            keepRow(entity);
            return dao().insert(entity);
        }, null);
    }

    public static void insertAll(List<MatchPeriodAndStatsEntity> entities) {
        // Copied before queuing; each entity costs one lookup query before the single insertAll.
        List<MatchPeriodAndStatsEntity> copy = new ArrayList<>(entities);
        DatabaseManager.getInstance().execute(() -> {
            for (MatchPeriodAndStatsEntity entity : copy) {
                keepRow(entity);
            }
            return dao().insertAll(copy);
        }, null);
    }

    public static void queryByMatchId(int matchId, DatabaseManager.DatabaseCallback<MatchPeriodAndStatsEntity> callback) {
        DatabaseManager.getInstance().execute(() -> dao().getByMatchId(matchId), callback);
    }
}
