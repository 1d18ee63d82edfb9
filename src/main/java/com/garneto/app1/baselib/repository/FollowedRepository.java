/*
 * Reads and writes the device's followed-match rows through the DAO, keyed by user id when one is
 * given and by device id otherwise. Single-match and id-list lookups hand their result to a
 * DatabaseCallback. The id-list lookups turn rows into a map from numeric match id to row through
 * byMatchId. isFollowed and getFollowedMatchIds query on the calling thread. Every write is
 * wrapped by async, and a single save first copies the id of any stored row for the same owner,
 * match and sport so that row is reused. Many public methods are aliases that only forward to
 * another.
 */
package com.garneto.app1.baselib.repository;

import android.text.TextUtils;

import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.entity.FollowedEntity;
import com.garneto.app1.baselib.entity.FollowedEntityDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The followed matches kept on the device: by user id for a logged-in user, by device id
 * otherwise. Lookups with a callback and all writes run on the database worker; the others answer
 * at once.
 */
public class FollowedRepository {

    /**
     * Ids per IN query, below SQLite's limit of bound values.
     */
    private static final int BATCH_SIZE = 500;

    /**
     * Fetched anew on each call from the DatabaseManager singleton, so no DAO is held in a field.
     */
    private static FollowedEntityDao dao() {
        return DatabaseManager.getInstance().getDatabase().followedEntityDao();
    }

    /**
     * Adapts a Runnable to execute, which takes a task that returns a value. The lambda returns
     * null and no callback is passed, so nothing comes back to the caller, not even when the write
     * ends.
     */
    private static void async(Runnable task) {
        DatabaseManager.getInstance().execute(() -> {
            task.run();
            return null;
        }, null);
    }

    /**
     * Keys each row by its match id parsed as an int, e.g. "1024" becomes 1024. When two rows
     * share a match id, the later one in the list replaces the earlier. An empty list gives an
     * empty map.
     */
    private static HashMap<Integer, FollowedEntity> byMatchId(List<FollowedEntity> list) {
        HashMap<Integer, FollowedEntity> map = new HashMap<>();
        for (FollowedEntity entity : list) {
            try {
                // Integer.valueOf throws NumberFormatException for a null, empty or non-numeric id
                // such as "m12", and that row is left out of the map.
                map.put(Integer.valueOf(entity.getMatchId()), entity);
            } catch (NumberFormatException ignored) {
                // a row without a numeric match id is not a match of the lists
            }
        }
        return map;
    }

    // ---- one match ----

    public static void queryFollowedByUser(int matchId, int sportType, String userId, DatabaseManager.DatabaseCallback<FollowedEntity> callback) {
        // Match and sport are passed as strings because the DAO takes them that way; the row it
        // finds goes to the callback.
        DatabaseManager.getInstance().execute(() -> dao().getByUser(userId, String.valueOf(matchId), String.valueOf(sportType)), callback);
    }

    public static void queryFollowedByDevice(int matchId, int sportType, String deviceId, DatabaseManager.DatabaseCallback<FollowedEntity> callback) {
        DatabaseManager.getInstance().execute(() -> dao().getByDevice(deviceId, String.valueOf(matchId), String.valueOf(sportType)), callback);
    }

    /**
     * This and the next three methods only forward to the user or device lookup above under other
     * names.
     */
    public static void queryFollowed4User(int matchId, int sportType, String userId, DatabaseManager.DatabaseCallback<FollowedEntity> callback) {
        queryFollowedByUser(matchId, sportType, userId, callback);
    }

    public static void queryFollowed4Device(int matchId, int sportType, String deviceId, DatabaseManager.DatabaseCallback<FollowedEntity> callback) {
        queryFollowedByDevice(matchId, sportType, deviceId, callback);
    }

    public static void queryByUserId(int matchId, int sportType, String userId, DatabaseManager.DatabaseCallback<FollowedEntity> callback) {
        queryFollowedByUser(matchId, sportType, userId, callback);
    }

    public static void queryByDeviceId(int matchId, int sportType, String deviceId, DatabaseManager.DatabaseCallback<FollowedEntity> callback) {
        queryFollowedByDevice(matchId, sportType, deviceId, callback);
    }

    /**
     * Whether the match is followed: by the user when userId is given, else by the device.
     */
    public static boolean isFollowed(String userId, String deviceId, String matchId, int sportType) {
        // A non-empty userId decides alone: the device row is not consulted even when the user has
        // none, so userId "u1" with only a device follow gives false.
        String sport = String.valueOf(sportType);
        if (!TextUtils.isEmpty(userId)) {
            return dao().getByUser(userId, matchId, sport) != null;
        }
        // With no userId and no deviceId the answer is false without touching the database.
        return !TextUtils.isEmpty(deviceId) && dao().getByDevice(deviceId, matchId, sport) != null;
    }

    public static boolean isFollowed(int matchId, int sportType, String userId, String deviceId) {
        // Same check with the int match id turned into a string; the argument order differs from
        // the overload above.
        return isFollowed(userId, deviceId, String.valueOf(matchId), sportType);
    }

    // ---- several matches, keyed by match id ----

    public static void queryFollowedByUid(List<?> matchIds, String userId, DatabaseManager.DatabaseCallback<HashMap<Integer, FollowedEntity>> callback) {
        // The DAO is given BATCH_SIZE so a long id list is queried in chunks, e.g. 1200 ids in
        // three queries of 500, 500 and 200. The rows are then keyed by match id.
        DatabaseManager.getInstance().execute(() -> byMatchId(dao().queryByUserIdInBatches(matchIds, userId, BATCH_SIZE)), callback);
    }

    public static void queryFollowedByDeviceId(List<?> matchIds, String deviceId, DatabaseManager.DatabaseCallback<HashMap<Integer, FollowedEntity>> callback) {
        DatabaseManager.getInstance().execute(() -> byMatchId(dao().queryByDeviceIdInBatches(matchIds, deviceId, BATCH_SIZE)), callback);
    }

    /**
     * This and the following aliases forward unchanged to queryFollowedByUid or
     * queryFollowedByDeviceId.
     */
    public static void queryFollowedByUserMatchIds(List<?> matchIds, String userId, DatabaseManager.DatabaseCallback<HashMap<Integer, FollowedEntity>> callback) {
        queryFollowedByUid(matchIds, userId, callback);
    }

    public static void queryFollowedByDeviceMatchIds(List<?> matchIds, String deviceId, DatabaseManager.DatabaseCallback<HashMap<Integer, FollowedEntity>> callback) {
        queryFollowedByDeviceId(matchIds, deviceId, callback);
    }

    public static void queryByUid(List<?> matchIds, String userId, DatabaseManager.DatabaseCallback<HashMap<Integer, FollowedEntity>> callback) {
        queryFollowedByUid(matchIds, userId, callback);
    }

    public static void queryByDeviceId(List<?> matchIds, String deviceId, DatabaseManager.DatabaseCallback<HashMap<Integer, FollowedEntity>> callback) {
        queryFollowedByDeviceId(matchIds, deviceId, callback);
    }

    public static void getFollowedMapByUid(List<?> matchIds, String userId, DatabaseManager.DatabaseCallback<HashMap<Integer, FollowedEntity>> callback) {
        queryFollowedByUid(matchIds, userId, callback);
    }

    public static void getFollowedMapByDeviceId(List<?> matchIds, String deviceId, DatabaseManager.DatabaseCallback<HashMap<Integer, FollowedEntity>> callback) {
        queryFollowedByDeviceId(matchIds, deviceId, callback);
    }

    /**
     * The followed match ids of this sport: the user's when userId is given, else the device's.
     */
    public static List<String> getFollowedMatchIds(String userId, String deviceId, int sportType) {
        String sport = String.valueOf(sportType);
        if (!TextUtils.isEmpty(userId)) {
            // A non-empty userId always goes to the DAO; the empty-list fallback below applies
            // only when there is no userId and no deviceId.
            return dao().getMatchIdsByUser(userId, sport);
        }
        return TextUtils.isEmpty(deviceId) ? new ArrayList<>() : dao().getMatchIdsByDevice(deviceId, sport);
    }

    /**
     * As getFollowedMatchIds, for the matches of one league.
     */
    public static List<String> getFollowedMatchIds(String userId, String deviceId, int sportType, int leagueId) {
        String sport = String.valueOf(sportType);
        // The league is compared as a string, like the sport.
        String league = String.valueOf(leagueId);
        if (!TextUtils.isEmpty(userId)) {
            return dao().getMatchIdsByUserAndLeague(userId, sport, league);
        }
        return TextUtils.isEmpty(deviceId) ? new ArrayList<>() : dao().getMatchIdsByDeviceAndLeague(deviceId, sport, league);
    }

    // ---- writes ----

    public static void saveFollowed4User(FollowedEntity entity, String userId) {
        async(() -> {
            // Lookup and insert run in the same queued task, so the id copied here is read just
            // before the write. setId changes the caller's entity in place.
            FollowedEntity old = dao().getByUser(userId, entity.getMatchId(), entity.getSportType());
            if (old != null) {
                entity.setId(old.getId());
            }
            // With no stored row the entity keeps whatever id it came with.
            dao().insert(entity);
        });
    }

    public static void saveFollowed4Device(FollowedEntity entity, String deviceId) {
        async(() -> {
            // Same as the user save, matching the stored row by device id instead.
            FollowedEntity old = dao().getByDevice(deviceId, entity.getMatchId(), entity.getSportType());
            if (old != null) {
                entity.setId(old.getId());
            }
            dao().insert(entity);
        });
    }

    public static void saveFollowedEntities(List<FollowedEntity> entities) {
        // A null or empty list queues nothing.
        if (entities == null || entities.isEmpty()) {
            return;
        }
        // Copied on the calling thread, so changes the caller makes to its list afterwards do not
        // reach the insert; the entities themselves are shared.
        List<FollowedEntity> copy = new ArrayList<>(entities);
        // Unlike the single saves, no stored id is looked up, so each entity is inserted with the
        // id it carries.
        async(() -> dao().insertAll(copy));
    }

    public static void insertFollowedList(List<FollowedEntity> entities) {
        saveFollowedEntities(entities);
    }

    public static void deleteFollowed4User(int matchId, String userId, int sportType) {
        // The DAO takes match, then user, then sport, not this method's match, user, sport order
        // of parameters.
        async(() -> dao().deleteByUser(String.valueOf(matchId), userId, String.valueOf(sportType)));
    }

    public static void deleteFollowed4Device(int matchId, String deviceId, int sportType) {
        async(() -> dao().deleteByDevice(String.valueOf(matchId), deviceId, String.valueOf(sportType)));
    }

    /**
     * Forgets every follow of this sport: the server holds none for the user.
     */
    public static void deleteFollowedByUser(String userId, int sportType) {
        // userId is not checked for emptiness here, unlike in deleteByUid.
        async(() -> dao().deleteAllByUser(userId, String.valueOf(sportType)));
    }

    public static void deleteFollowedByDevice(String deviceId, int sportType) {
        async(() -> dao().deleteAllByDevice(deviceId, String.valueOf(sportType)));
    }

    public static void updateFollowed4User(String userId, int sportType) {
        // Only deletes, exactly as deleteFollowedByUser does.
        deleteFollowedByUser(userId, sportType);
    }

    public static void updateFollowed4Device(String deviceId, int sportType) {
        deleteFollowedByDevice(deviceId, sportType);
    }

    /**
     * Keeps only the follows of this sport that the server listed: the user's when userId is
     * given, else the device's.
     */
    public static void updateFollowedMatches(String userId, String deviceId, int sportType, List<String> matchIds) {
        // The list is copied before the task is queued. A null list becomes an empty one, which
        // keeps none of the sport's follows.
        List<String> keep = matchIds == null ? new ArrayList<>() : new ArrayList<>(matchIds);
        String sport = String.valueOf(sportType);
        async(() -> {
            // userId takes precedence over deviceId, as in the reads; with both empty the queued
            // task does nothing.
            if (!TextUtils.isEmpty(userId)) {
                dao().deleteByUserExcept(userId, sport, keep);
            } else if (!TextUtils.isEmpty(deviceId)) {
                dao().deleteByDeviceExcept(deviceId, sport, keep);
            }
        });
    }

    public static void updateFollowedMatchIds(String userId, String deviceId, int sportType, List<String> matchIds) {
        updateFollowedMatches(userId, deviceId, sportType, matchIds);
    }

    /**
     * Forgets all the follows of a user, of every sport.
     */
    public static void deleteByUid(String userId) {
        // An empty or null userId queues nothing.
        if (!TextUtils.isEmpty(userId)) {
            async(() -> dao().deleteByUserId(userId));
        }
    }

    public static void clear(String userId) {
        // This and the three methods below only forward to deleteByUid.
        deleteByUid(userId);
    }

    public static void clearByUid(String userId) {
        deleteByUid(userId);
    }

    public static void clearFollowed(String userId) {
        deleteByUid(userId);
    }

    public static void onUserLogout(String userId) {
        deleteByUid(userId);
    }
}
