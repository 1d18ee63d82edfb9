/*
 * Keeps the static facts of matches in the database and a last-update time per sport in the
 * preferences. Unlike the other match repositories, insert deletes every stored row of the match
 * before inserting, rather than reusing an id. Reads are queued with a callback: one match gives
 * its first row or null, and a list of ids gives a map by match id.
 */
package com.garneto.app1.baselib.repository;

import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.entity.MatchStaticInfoEntity;
import com.garneto.app1.baselib.entity.MatchStaticInfoEntityDao;
import com.garneto.app1.common.utils.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stored static facts of matches (league, teams, logos), and the time of the last static-info
 * update per sport.
 */
public class StaticInfoRepository {

    private static final int BATCH_SIZE = 500;
    /**
     * The sport number is appended, e.g. static_info_update_time_2 for sport 2.
     */
    private static final String KEY_UPDATE_TIME = "static_info_update_time_";

    private static MatchStaticInfoEntityDao dao() {
        return DatabaseManager.getInstance().getDatabase().matchStaticInfoEntityDao();
    }

    /**
     * Stores the entity as the one row of its match.
     */
    public static void insert(MatchStaticInfoEntity entity) {
        DatabaseManager.getInstance().execute(() -> {
            // Deleting first leaves only the new row even if several were stored for the match;
            // both steps run in the same queued task.
            dao().deleteByMatchId(entity.getMatchId());
            return dao().insert(entity);
        }, null);
    }

    public static void queryStaticInfo(long matchId, DatabaseManager.DatabaseCallback<MatchStaticInfoEntity> callback) {
        DatabaseManager.getInstance().execute(() -> {
            List<MatchStaticInfoEntity> rows = dao().getByMatchId(matchId);
            // getByMatchId returns a list, so when several rows exist only the first is passed on;
            // an empty list gives null.
            return rows.isEmpty() ? null : rows.get(0);
        }, callback);
    }

    /**
     * The stored static facts of these matches, by match id.
     */
    public static void queryByMatchIds(List<Integer> matchIds, DatabaseManager.DatabaseCallback<HashMap<Integer, MatchStaticInfoEntity>> callback) {
        // Copied before queuing; a later row with the same match id replaces an earlier one in the
        // map.
        List<Integer> ids = new ArrayList<>(matchIds);
        DatabaseManager.getInstance().execute(() -> {
            HashMap<Integer, MatchStaticInfoEntity> map = new HashMap<>();
            for (MatchStaticInfoEntity entity : dao().getByMatchIdListInBatches(ids, BATCH_SIZE)) {
                map.put(entity.getMatchId(), entity);
            }
            return map;
        }, callback);
    }

    public static void queryStaticInfoMap(List<Integer> matchIds, DatabaseManager.DatabaseCallback<HashMap<Integer, MatchStaticInfoEntity>> callback) {
        queryByMatchIds(matchIds, callback);
    }

    public static void getStaticInfoMap(List<Integer> matchIds, DatabaseManager.DatabaseCallback<HashMap<Integer, MatchStaticInfoEntity>> callback) {
        queryByMatchIds(matchIds, callback);
    }

    public static long getLastUpdateTime(int sportType) {
        // Gives 0 until setLastUpdateTime has stored a time for the sport.
        return SpUtil.getLong(KEY_UPDATE_TIME + sportType, 0);
    }

    public static void setLastUpdateTime(int sportType, long time) {
        SpUtil.putLong(KEY_UPDATE_TIME + sportType, time);
    }
}
