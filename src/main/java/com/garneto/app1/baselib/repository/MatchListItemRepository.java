package com.garneto.app1.baselib.repository;

import android.text.TextUtils;

import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.entity.MatchListItemEntity;
import com.garneto.app1.baselib.entity.MatchListItemEntityDao;
import com.garneto.app1.common.utils.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stored rows of the match lists, one per match, and per sport whether the complete list has
 * been fetched once.
 */
public class MatchListItemRepository {

    private static final int BATCH_SIZE = 500;
    private static final String KEY_COMPLETE = "match_list_complete_";

    private static MatchListItemEntityDao dao() {
        return DatabaseManager.getInstance().getDatabase().matchListItemEntityDao();
    }

    public static void insert(MatchListItemEntity entity) {
        DatabaseManager.getInstance().execute(() -> {
            MatchListItemEntity old = dao().getByMatchId(entity.getMatchId());
            if (old != null) {
                entity.setId(old.getId());
            }
            return dao().insert(entity);
        }, null);
    }

    public static MatchListItemEntity queryByMatchId(int matchId) {
        return dao().getByMatchId(matchId);
    }

    public static void queryMatchListItemsByIds(List<Integer> matchIds, DatabaseManager.DatabaseCallback<HashMap<Integer, MatchListItemEntity>> callback) {
        List<Integer> ids = new ArrayList<>(matchIds);
        DatabaseManager.getInstance().execute(() -> {
            HashMap<Integer, MatchListItemEntity> map = new HashMap<>();
            for (MatchListItemEntity entity : dao().getByMatchIdsInBatches(ids, BATCH_SIZE)) {
                map.put(entity.getMatchId(), entity);
            }
            return map;
        }, callback);
    }

    /**
     * Records whether the complete list of the sport has been fetched.
     */
    public static void updateBySportType(int sportType, boolean complete) {
        SpUtil.putBoolean(KEY_COMPLETE + sportType, complete);
    }

    /**
     * Whether the complete list of the sport was fetched and rows of it are stored.
     */
    public static boolean hasCachedMatches(int sportType) {
        return SpUtil.getBoolean(KEY_COMPLETE + sportType, false) && !dao().getMatchIdsBySportType(sportType).isEmpty();
    }

    /**
     * The stored match ids of the sport, comma separated.
     */
    public static String getCachedMatchIds(int sportType) {
        return TextUtils.join(",", dao().getMatchIdsBySportType(sportType));
    }
}
