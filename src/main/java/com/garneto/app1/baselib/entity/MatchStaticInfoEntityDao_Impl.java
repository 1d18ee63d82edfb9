/*
 * Runs the match_static_info reads, inserts, updates and deletes through RoomDaoSupport, with read
 * and write as the row mappers. Lookups go by matchId, a list of matchIds or seasonId. The
 * entity-based update and delete go by the id column, while deleteByMatchId and deleteAll are
 * plain SQL statements. Every write opens its own transaction, and reads return new entity objects
 * built from the cursor.
 */
package com.garneto.app1.baselib.entity;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for the match_static_info table.
 */
public final class MatchStaticInfoEntityDao_Impl implements MatchStaticInfoEntityDao {
    private static final String TABLE = "match_static_info";

    private final RoomDatabase __db;

    public MatchStaticInfoEntityDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<MatchStaticInfoEntity> getAll() {
        // A null args array means the statement has no bound values.
        return RoomDaoSupport.query(__db, "SELECT * FROM match_static_info", null, MatchStaticInfoEntityDao_Impl::read);
    }

    @Override
    public List<MatchStaticInfoEntity> getByMatchId(long matchId) {
        // The long matchId is bound as a Long; several rows can match, and all come back in the
        // order the cursor yields them.
        return RoomDaoSupport.query(__db, "SELECT * FROM match_static_info WHERE matchId = ?", new Object[]{matchId}, MatchStaticInfoEntityDao_Impl::read);
    }

    @Override
    public List<MatchStaticInfoEntity> findStaticInfoBySeasonId(int seasonId) {
        return RoomDaoSupport.query(__db, "SELECT * FROM match_static_info WHERE seasonId = ?", new Object[]{seasonId}, MatchStaticInfoEntityDao_Impl::read);
    }

    @Override
    public void deleteByMatchId(long matchId) {
        // Removes every row with this matchId inside the transaction execute opens; execute's
        // return value is dropped.
        RoomDaoSupport.execute(__db, "DELETE FROM match_static_info WHERE matchId = ?", matchId);
    }

    @Override
    public void deleteAll() {
        RoomDaoSupport.execute(__db, "DELETE FROM match_static_info");
    }

    @Override
    public List<MatchStaticInfoEntity> getByMatchIdList(List<Integer> matchIdList) {
        // For matchIdList [3, 7] the SQL ends in IN (?, ?) with 3 and 7 bound in list order.
        String sql = "SELECT * FROM match_static_info WHERE matchId IN (" + RoomDaoSupport.placeholders(matchIdList.size()) + ")";
        return RoomDaoSupport.query(__db, sql, matchIdList.toArray(), MatchStaticInfoEntityDao_Impl::read);
    }

    @Override
    public long insert(MatchStaticInfoEntity entity) {
        // With REPLACE, a stored row that clashes on a unique column is removed before this one
        // goes in; the result is the new row id.
        return RoomDaoSupport.insert(__db, TABLE, entity, MatchStaticInfoEntityDao_Impl::write);
    }

    @Override
    public List<Long> insertAll(List<MatchStaticInfoEntity> entities) {
        // All entities go in within one transaction, and the ids come back in list order; if an
        // insert throws, the transaction is never marked successful and ends rolled back.
        return RoomDaoSupport.insertAll(__db, TABLE, entities, MatchStaticInfoEntityDao_Impl::write);
    }

    @Override
    public void update(MatchStaticInfoEntity entity) {
        // Writes all columns, id included, to the row whose id equals this entity's id, aborting
        // on conflict; the matched-row count from RoomDaoSupport is dropped, so the caller cannot
        // tell whether any row matched.
        RoomDaoSupport.update(__db, TABLE, entity, MatchStaticInfoEntityDao_Impl::write, "id", entity.getId());
    }

    @Override
    public void delete(MatchStaticInfoEntity entity) {
        // Only the id is used; the entity's other fields are not read.
        RoomDaoSupport.execute(__db, "DELETE FROM match_static_info WHERE id = ?", entity.getId());
    }

    /**
     * Every int column is read as a long and cast, and the cast keeps the low 32 bits, so a stored
     * 4294967297 would read as 1. String columns keep SQL NULL as null, and a missing column makes
     * getColumnIndexOrThrow throw.
     */
    static MatchStaticInfoEntity read(Cursor cursor) {
        MatchStaticInfoEntity entity = new MatchStaticInfoEntity();
        entity.setId(RoomDaoSupport.nullableNumber(cursor, "id"));
        entity.setMatchId((int) RoomDaoSupport.number(cursor, "matchId"));
        entity.setCountryId((int) RoomDaoSupport.number(cursor, "countryId"));
        entity.setEnLeagueName(RoomDaoSupport.string(cursor, "enLeagueName"));
        entity.setLeagueName(RoomDaoSupport.string(cursor, "leagueName"));
        entity.setTcLeagueName(RoomDaoSupport.string(cursor, "tcLeagueName"));
        entity.setLeagueLevelColor(RoomDaoSupport.string(cursor, "leagueLevelColor"));
        entity.setLeagueLogo(RoomDaoSupport.string(cursor, "leagueLogo"));
        entity.setLevel((int) RoomDaoSupport.number(cursor, "level"));
        entity.setSeasonId((int) RoomDaoSupport.number(cursor, "seasonId"));
        entity.setGroupId((int) RoomDaoSupport.number(cursor, "groupId"));
        entity.setTennisType((int) RoomDaoSupport.number(cursor, "tennisType"));
        entity.setFontColor(RoomDaoSupport.string(cursor, "fontColor"));
        entity.setHasHot((int) RoomDaoSupport.number(cursor, "hasHot"));
        entity.setEnHostTeamName(RoomDaoSupport.string(cursor, "enHostTeamName"));
        entity.setTcHostTeamName(RoomDaoSupport.string(cursor, "tcHostTeamName"));
        entity.setHostTeamLogo(RoomDaoSupport.string(cursor, "hostTeamLogo"));
        entity.setEnGuestTeamName(RoomDaoSupport.string(cursor, "enGuestTeamName"));
        entity.setTcGuestTeamName(RoomDaoSupport.string(cursor, "tcGuestTeamName"));
        entity.setGuestTeamLogo(RoomDaoSupport.string(cursor, "guestTeamLogo"));
        entity.setHostTeamRank(RoomDaoSupport.string(cursor, "hostTeamRank"));
        entity.setGuestTeamRank(RoomDaoSupport.string(cursor, "guestTeamRank"));
        entity.setAniUrl(RoomDaoSupport.string(cursor, "aniUrl"));
        entity.setAnchorImg(RoomDaoSupport.string(cursor, "anchorImg"));
        return entity;
    }

    /**
     * Puts all 24 fields, a null id going in as a null value; this map feeds both insert and
     * update, so update also rewrites id.
     */
    static ContentValues write(MatchStaticInfoEntity entity) {
        ContentValues values = new ContentValues();
        values.put("id", entity.getId());
        values.put("matchId", entity.getMatchId());
        values.put("countryId", entity.getCountryId());
        values.put("enLeagueName", entity.getEnLeagueName());
        values.put("leagueName", entity.getLeagueName());
        values.put("tcLeagueName", entity.getTcLeagueName());
        values.put("leagueLevelColor", entity.getLeagueLevelColor());
        values.put("leagueLogo", entity.getLeagueLogo());
        values.put("level", entity.getLevel());
        values.put("seasonId", entity.getSeasonId());
        values.put("groupId", entity.getGroupId());
        values.put("tennisType", entity.getTennisType());
        values.put("fontColor", entity.getFontColor());
        values.put("hasHot", entity.getHasHot());
        values.put("enHostTeamName", entity.getEnHostTeamName());
        values.put("tcHostTeamName", entity.getTcHostTeamName());
        values.put("hostTeamLogo", entity.getHostTeamLogo());
        values.put("enGuestTeamName", entity.getEnGuestTeamName());
        values.put("tcGuestTeamName", entity.getTcGuestTeamName());
        values.put("guestTeamLogo", entity.getGuestTeamLogo());
        values.put("hostTeamRank", entity.getHostTeamRank());
        values.put("guestTeamRank", entity.getGuestTeamRank());
        values.put("aniUrl", entity.getAniUrl());
        values.put("anchorImg", entity.getAnchorImg());
        return values;
    }


    /**
     * Empty, since no field needs a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return new ArrayList<>();
    }
}
