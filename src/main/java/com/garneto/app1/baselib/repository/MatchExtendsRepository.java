/*
 * Keeps one extension row per match in the database and one last-update time per sport in the
 * preferences. queryByMatchIds reads the rows for a list of ids in batches and returns them
 * through the callback in a map by match id. saveExtends gives each incoming entity the id of any
 * stored row for its match before inserting them all. The update time is read and written
 * synchronously under a key made of the prefix and the sport number.
 */
package com.garneto.app1.baselib.repository;

import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.entity.MatchExtendsEntity;
import com.garneto.app1.baselib.entity.MatchExtendsEntityDao;
import com.garneto.app1.common.utils.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stored extensions of matches (anchor, news, tips, live and video flags), and the time of the
 * last extension update per sport.
 */
public class MatchExtendsRepository {

    private static final int BATCH_SIZE = 500;
    /**
     * The sport number is appended, so sport 1 is stored under match_extends_update_time_1.
     */
    private static final String KEY_UPDATE_TIME = "match_extends_update_time_";

    private static MatchExtendsEntityDao dao() {
        return DatabaseManager.getInstance().getDatabase().matchExtendsEntityDao();
    }

    /**
     * The stored extensions of these matches, by match id.
     */
    public static void queryByMatchIds(List<?> matchIds, DatabaseManager.DatabaseCallback<HashMap<Integer, MatchExtendsEntity>> callback) {
        // Copied before queuing so the caller may change its list afterwards; a null list throws
        // here on the calling thread.
        List<?> ids = new ArrayList<>(matchIds);
        DatabaseManager.getInstance().execute(() -> {
            HashMap<Integer, MatchExtendsEntity> map = new HashMap<>();
            for (MatchExtendsEntity entity : dao().getByMatchIdsInBatches(ids, BATCH_SIZE)) {
                // A later row for the same match id replaces an earlier one in the map.
                map.put(entity.getMatchId(), entity);
            }
            return map;
        }, callback);
    }

    public static void getMatchExtendsByIds(List<?> matchIds, DatabaseManager.DatabaseCallback<HashMap<Integer, MatchExtendsEntity>> callback) {
        queryByMatchIds(matchIds, callback);
    }

    public static void getMatchExtends(List<?> matchIds, DatabaseManager.DatabaseCallback<HashMap<Integer, MatchExtendsEntity>> callback) {
        queryByMatchIds(matchIds, callback);
    }

    public static void getExtendsMap(List<?> matchIds, DatabaseManager.DatabaseCallback<HashMap<Integer, MatchExtendsEntity>> callback) {
        queryByMatchIds(matchIds, callback);
    }

    /**
     * Stores the extensions, one row per match: a match already stored keeps its row.
     */
    public static void saveExtends(List<MatchExtendsEntity> list) {
        // Copied before queuing. Each entity costs one lookup query on the queued task before the
        // single insertAll, and setId changes the caller's entities in place.
        List<MatchExtendsEntity> copy = new ArrayList<>(list);
        DatabaseManager.getInstance().execute(() -> {
            for (MatchExtendsEntity entity : copy) {
                MatchExtendsEntity old = dao().getByMatchId(entity.getMatchId());
                if (old != null) {
                    entity.setId(old.getId());
                }
            }
            return dao().insertAll(copy);
        }, null);
    }

    public static long getLastUpdateTime(int sportType) {
        // Gives 0 until a time has been stored for the sport.
        return SpUtil.getLong(KEY_UPDATE_TIME + sportType, 0);
    }

    public static long getUpdateTime(int sportType) {
        return getLastUpdateTime(sportType);
    }

    public static void setLastUpdateTime(int sportType, long time) {
        SpUtil.putLong(KEY_UPDATE_TIME + sportType, time);
    }

    public static void saveUpdateTime(int sportType, long time) {
        setLastUpdateTime(sportType, time);
    }
}
