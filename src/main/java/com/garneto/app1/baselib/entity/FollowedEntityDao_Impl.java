/*
 * Implements FollowedEntityDao by hand on RoomDaoSupport, keeping each SQL text equal to its
 * annotation and binding the arguments by position. Fixed queries pass their arguments in an
 * Object array. Queries that take an id list build an IN or NOT IN clause from
 * RoomDaoSupport.placeholders, sized to the list, and pass a matching array, so the number of ?
 * marks and the number of values must agree. Rows become FollowedEntity through read and go back
 * to the table through write, while single-column queries read column 0 as text.
 */
package com.garneto.app1.baselib.entity;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for the followed_entity table.
 */
public final class FollowedEntityDao_Impl implements FollowedEntityDao {
    private static final String TABLE = "followed_entity";

    private final RoomDatabase __db;

    public FollowedEntityDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public FollowedEntity getByUser(String id, String matchId, String sportType) {
        // The arguments follow the ? order: the owner id, then matchId, then sportType.
        return RoomDaoSupport.queryFirst(__db, "SELECT * FROM followed_entity WHERE userId = ? AND matchId = ? AND sportType = ? LIMIT 1",
                new Object[]{id, matchId, sportType}, FollowedEntityDao_Impl::read);
    }

    @Override
    public FollowedEntity getByDevice(String id, String matchId, String sportType) {
        return RoomDaoSupport.queryFirst(__db, "SELECT * FROM followed_entity WHERE deviceId = ? AND matchId = ? AND sportType = ? LIMIT 1",
                new Object[]{id, matchId, sportType}, FollowedEntityDao_Impl::read);
    }

    @Override
    public List<FollowedEntity> getByMatchIdListAndUserId(List<?> matchIds, String id) {
        // One placeholder per match id comes first and the owner id comes last, the same order
        // textArgs builds. For ids 101 and 202 with owner u1, the array is {"101", "202", "u1"}.
        String sql = "SELECT * FROM followed_entity WHERE matchId IN (" + RoomDaoSupport.placeholders(matchIds.size()) + ") AND userId = ?";
        return RoomDaoSupport.query(__db, sql, textArgs(matchIds, id), FollowedEntityDao_Impl::read);
    }

    @Override
    public List<FollowedEntity> getByMatchIdListAndDeviceId(List<?> matchIds, String id) {
        // Same as the user query but filtered by deviceId; textArgs serves both.
        String sql = "SELECT * FROM followed_entity WHERE matchId IN (" + RoomDaoSupport.placeholders(matchIds.size()) + ") AND deviceId = ?";
        return RoomDaoSupport.query(__db, sql, textArgs(matchIds, id), FollowedEntityDao_Impl::read);
    }

    @Override
    public List<String> getMatchIdsByUser(String id, String sportType) {
        // Only matchId is selected, so column 0 of each row is that id.
        return RoomDaoSupport.query(__db, "SELECT matchId FROM followed_entity WHERE userId = ? AND sportType = ?",
                new Object[]{id, sportType}, cursor -> cursor.getString(0));
    }

    @Override
    public List<String> getMatchIdsByDevice(String id, String sportType) {
        return RoomDaoSupport.query(__db, "SELECT matchId FROM followed_entity WHERE deviceId = ? AND sportType = ?",
                new Object[]{id, sportType}, cursor -> cursor.getString(0));
    }

    @Override
    public List<String> getMatchIdsByUserAndLeague(String id, String sportType, String leagueId) {
        return RoomDaoSupport.query(__db, "SELECT matchId FROM followed_entity WHERE userId = ? AND sportType = ? AND leagueId = ?",
                new Object[]{id, sportType, leagueId}, cursor -> cursor.getString(0));
    }

    @Override
    public List<String> getMatchIdsByDeviceAndLeague(String id, String sportType, String leagueId) {
        return RoomDaoSupport.query(__db, "SELECT matchId FROM followed_entity WHERE deviceId = ? AND sportType = ? AND leagueId = ?",
                new Object[]{id, sportType, leagueId}, cursor -> cursor.getString(0));
    }

    @Override
    public long insert(FollowedEntity entity) {
        return RoomDaoSupport.insert(__db, TABLE, entity, FollowedEntityDao_Impl::write);
    }

    @Override
    public List<Long> insertAll(List<FollowedEntity> entities) {
        // Each entity goes through the same write mapping as a single insert.
        return RoomDaoSupport.insertAll(__db, TABLE, entities, FollowedEntityDao_Impl::write);
    }

    @Override
    public void deleteByUser(String matchId, String id, String sportType) {
        // Unlike the lookups, matchId comes first here, then the owner id, then sportType, as in
        // the WHERE clause. Swapping them deletes nothing or deletes the wrong row.
        RoomDaoSupport.execute(__db, "DELETE FROM followed_entity WHERE matchId = ? AND userId = ? AND sportType = ?", matchId, id, sportType);
    }

    @Override
    public void deleteByDevice(String matchId, String id, String sportType) {
        RoomDaoSupport.execute(__db, "DELETE FROM followed_entity WHERE matchId = ? AND deviceId = ? AND sportType = ?", matchId, id, sportType);
    }

    @Override
    public void deleteAllByUser(String id, String sportType) {
        // Removes every follow of one sport for this user and leaves other sports.
        RoomDaoSupport.execute(__db, "DELETE FROM followed_entity WHERE userId = ? AND sportType = ?", id, sportType);
    }

    @Override
    public void deleteAllByDevice(String id, String sportType) {
        RoomDaoSupport.execute(__db, "DELETE FROM followed_entity WHERE deviceId = ? AND sportType = ?", id, sportType);
    }

    @Override
    public void deleteByUserExcept(String id, String sportType, List<String> keepMatchIds) {
        // NOT IN gets one placeholder per kept id, and these placeholders come after the two fixed
        // arguments.
        String sql = "DELETE FROM followed_entity WHERE userId = ? AND sportType = ? AND matchId NOT IN ("
                + RoomDaoSupport.placeholders(keepMatchIds.size()) + ")";
        // The argument order must match the SQL: the owner id, then sportType, then the kept ids.
        // With keepMatchIds ["7", "9"], the values are {id, sportType, "7", "9"}.
        List<Object> args = new ArrayList<>();
        args.add(id);
        args.add(sportType);
        args.addAll(keepMatchIds);
        RoomDaoSupport.execute(__db, sql, args.toArray());
    }

    @Override
    public void deleteByDeviceExcept(String id, String sportType, List<String> keepMatchIds) {
        // Mirrors deleteByUserExcept, with deviceId in place of userId.
        String sql = "DELETE FROM followed_entity WHERE deviceId = ? AND sportType = ? AND matchId NOT IN ("
                + RoomDaoSupport.placeholders(keepMatchIds.size()) + ")";
        List<Object> args = new ArrayList<>();
        args.add(id);
        args.add(sportType);
        args.addAll(keepMatchIds);
        RoomDaoSupport.execute(__db, sql, args.toArray());
    }

    @Override
    public void deleteByUserId(String userId) {
        // Ignores sportType and deviceId and removes every row of this user.
        RoomDaoSupport.execute(__db, "DELETE FROM followed_entity WHERE userId = ?", userId);
    }

    /**
     * The match ids as text, as the column stores them, followed by the id.
     */
    private static Object[] textArgs(List<?> matchIds, String id) {
        // One slot per match id, plus one slot at the end for the owner id.
        Object[] args = new Object[matchIds.size() + 1];
        for (int i = 0; i < matchIds.size(); i++) {
            // String.valueOf turns an Integer 101 into "101" so that it compares with the text
            // column; a null element becomes the text "null".
            args[i] = String.valueOf(matchIds.get(i));
        }
        args[matchIds.size()] = id;
        return args;
    }

    static FollowedEntity read(Cursor cursor) {
        FollowedEntity entity = new FollowedEntity();
        entity.setId(RoomDaoSupport.nullableNumber(cursor, "id"));
        entity.setUserId(RoomDaoSupport.string(cursor, "userId"));
        entity.setDeviceId(RoomDaoSupport.string(cursor, "deviceId"));
        entity.setMatchId(RoomDaoSupport.string(cursor, "matchId"));
        entity.setSportType(RoomDaoSupport.string(cursor, "sportType"));
        entity.setLeagueId(RoomDaoSupport.string(cursor, "leagueId"));
        entity.setMatchJson(RoomDaoSupport.string(cursor, "matchJson"));
        // count is read as a long and narrowed to int; followedTime below keeps the full long.
        entity.setCount((int) RoomDaoSupport.number(cursor, "count"));
        entity.setFollowedTime(RoomDaoSupport.number(cursor, "followedTime"));
        return entity;
    }

    static ContentValues write(FollowedEntity entity) {
        ContentValues values = new ContentValues();
        // Every entity field is written, so write and read must list the same nine columns.
        values.put("id", entity.getId());
        values.put("userId", entity.getUserId());
        values.put("deviceId", entity.getDeviceId());
        values.put("matchId", entity.getMatchId());
        values.put("sportType", entity.getSportType());
        values.put("leagueId", entity.getLeagueId());
        values.put("matchJson", entity.getMatchJson());
        values.put("count", entity.getCount());
        values.put("followedTime", entity.getFollowedTime());
        return values;
    }


    /**
     * Every column is text or a number, so no converter is needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return new ArrayList<>();
    }
}
