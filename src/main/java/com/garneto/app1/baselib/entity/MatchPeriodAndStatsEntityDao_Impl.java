/*
 * Runs the match_period_and_stats queries and inserts through RoomDaoSupport, passing the static
 * read and write methods as the row mappers. Each call works on the RoomDatabase given to the
 * constructor: reads build new entity objects from the cursor, and each insert call runs in one
 * transaction.
 */
package com.garneto.app1.baselib.entity;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for the match_period_and_stats table.
 */
public final class MatchPeriodAndStatsEntityDao_Impl implements MatchPeriodAndStatsEntityDao {
    private static final String TABLE = "match_period_and_stats";

    private final RoomDatabase __db;

    public MatchPeriodAndStatsEntityDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<MatchPeriodAndStatsEntity> getByMatchIds(List<?> matchIds) {
        // The number of ? marks follows the list size and toArray binds the ids in list order: for
        // ids [5, 8, 13] the SQL ends in IN (?, ?, ?) with 5, 8 and 13 bound.
        String sql = "SELECT * FROM match_period_and_stats WHERE matchId IN (" + RoomDaoSupport.placeholders(matchIds.size()) + ")";
        return RoomDaoSupport.query(__db, sql, matchIds.toArray(), MatchPeriodAndStatsEntityDao_Impl::read);
    }

    @Override
    public MatchPeriodAndStatsEntity getByMatchId(int matchId) {
        // queryFirst gives null when no row has this matchId.
        return RoomDaoSupport.queryFirst(__db, "SELECT * FROM match_period_and_stats WHERE matchId = ? LIMIT 1", new Object[]{matchId}, MatchPeriodAndStatsEntityDao_Impl::read);
    }

    @Override
    public long insert(MatchPeriodAndStatsEntity entity) {
        // Goes through the same transaction path as insertAll with a one-entity list and returns
        // that entity's row id.
        return RoomDaoSupport.insert(__db, TABLE, entity, MatchPeriodAndStatsEntityDao_Impl::write);
    }

    @Override
    public List<Long> insertAll(List<MatchPeriodAndStatsEntity> entities) {
        return RoomDaoSupport.insertAll(__db, TABLE, entities, MatchPeriodAndStatsEntityDao_Impl::write);
    }

    /**
     * Columns are found by name, so their order in the table does not matter; matchId comes back
     * as a long and is narrowed to int.
     */
    static MatchPeriodAndStatsEntity read(Cursor cursor) {
        MatchPeriodAndStatsEntity entity = new MatchPeriodAndStatsEntity();
        entity.setId(RoomDaoSupport.nullableNumber(cursor, "id"));
        entity.setMatchId((int) RoomDaoSupport.number(cursor, "matchId"));
        entity.setPeriodJson(RoomDaoSupport.string(cursor, "periodJson"));
        entity.setPenaltyJson(RoomDaoSupport.string(cursor, "penaltyJson"));
        return entity;
    }

    /**
     * Writes every field, id included; read and write use the same four column names, so renaming
     * a column means changing both methods.
     */
    static ContentValues write(MatchPeriodAndStatsEntity entity) {
        ContentValues values = new ContentValues();
        values.put("id", entity.getId());
        values.put("matchId", entity.getMatchId());
        values.put("periodJson", entity.getPeriodJson());
        values.put("penaltyJson", entity.getPenaltyJson());
        return values;
    }


    /**
     * Empty, since every column here maps to a plain number or string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return new ArrayList<>();
    }
}
