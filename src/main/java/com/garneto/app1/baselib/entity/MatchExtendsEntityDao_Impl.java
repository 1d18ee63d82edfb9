/*
 * Maps match_extends rows to MatchExtendsEntity and back by hand, sending every query and insert
 * through RoomDaoSupport with the static read and write methods as per-row converters. read
 * fetches each column by name from a Cursor into a fresh entity through its setters. write puts
 * each field into ContentValues under the same column names. The two methods must list the same
 * columns, or a field is dropped when saved or left at its default when loaded.
 */
package com.garneto.app1.baselib.entity;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for the match_extends table.
 */
public final class MatchExtendsEntityDao_Impl implements MatchExtendsEntityDao {
    /**
     * Passed to the insert helpers, while the SELECT strings spell the table name out separately,
     * so both must change together.
     */
    private static final String TABLE = "match_extends";

    private final RoomDatabase __db;

    public MatchExtendsEntityDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<MatchExtendsEntity> getByMatchIds(List<?> matchIds) {
        // The IN list is sized from the id count, and the ids are bound separately from toArray in
        // list order; a null list throws NullPointerException at size().
        String sql = "SELECT * FROM match_extends WHERE matchId IN (" + RoomDaoSupport.placeholders(matchIds.size()) + ")";
        return RoomDaoSupport.query(__db, sql, matchIds.toArray(), MatchExtendsEntityDao_Impl::read);
    }

    @Override
    public MatchExtendsEntity getByMatchId(int matchId) {
        // The int is boxed into the bind array, and LIMIT 1 keeps only the first row when several
        // share the matchId.
        return RoomDaoSupport.queryFirst(__db, "SELECT * FROM match_extends WHERE matchId = ? LIMIT 1", new Object[]{matchId}, MatchExtendsEntityDao_Impl::read);
    }

    @Override
    public long insert(MatchExtendsEntity entity) {
        return RoomDaoSupport.insert(__db, TABLE, entity, MatchExtendsEntityDao_Impl::write);
    }

    @Override
    public List<Long> insertAll(List<MatchExtendsEntity> entities) {
        return RoomDaoSupport.insertAll(__db, TABLE, entities, MatchExtendsEntityDao_Impl::write);
    }

    /**
     * Columns read as wide integers are narrowed with (int) wherever the setter takes an int,
     * while lastTime is passed on without a cast.
     */
    static MatchExtendsEntity read(Cursor cursor) {
        MatchExtendsEntity entity = new MatchExtendsEntity();
        entity.setId(RoomDaoSupport.nullableNumber(cursor, "id"));
        entity.setMatchId((int) RoomDaoSupport.number(cursor, "matchId"));
        entity.setHasAnchor((int) RoomDaoSupport.number(cursor, "hasAnchor"));
        entity.setAnchorId(RoomDaoSupport.string(cursor, "anchorId"));
        entity.setAnchorImg(RoomDaoSupport.string(cursor, "anchorImg"));
        entity.setHasNews((int) RoomDaoSupport.number(cursor, "hasNews"));
        entity.setHasTips((int) RoomDaoSupport.number(cursor, "hasTips"));
        entity.setHasHot((int) RoomDaoSupport.number(cursor, "hasHot"));
        entity.setHasLive((int) RoomDaoSupport.number(cursor, "hasLive"));
        entity.setHasVid((int) RoomDaoSupport.number(cursor, "hasVid"));
        entity.setJcRound(RoomDaoSupport.string(cursor, "jcRound"));
        entity.setLastTime(RoomDaoSupport.number(cursor, "lastTime"));
        entity.setHotValue((int) RoomDaoSupport.number(cursor, "hotValue"));
        return entity;
    }

    /**
     * Puts every column the read method fetches, id included, so the stored row carries whatever
     * key the entity holds.
     */
    static ContentValues write(MatchExtendsEntity entity) {
        ContentValues values = new ContentValues();
        values.put("id", entity.getId());
        values.put("matchId", entity.getMatchId());
        values.put("hasAnchor", entity.getHasAnchor());
        values.put("anchorId", entity.getAnchorId());
        values.put("anchorImg", entity.getAnchorImg());
        values.put("hasNews", entity.getHasNews());
        values.put("hasTips", entity.getHasTips());
        values.put("hasHot", entity.getHasHot());
        values.put("hasLive", entity.getHasLive());
        values.put("hasVid", entity.getHasVid());
        values.put("jcRound", entity.getJcRound());
        values.put("lastTime", entity.getLastTime());
        values.put("hotValue", entity.getHotValue());
        return values;
    }


    /**
     * Returns a new empty list on each call, because the column mapping above uses no type
     * converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return new ArrayList<>();
    }
}
