/*
 * Declares the Room lookups and upserts for the match_extends table, keyed by matchId, plus a
 * default method that hands batched id lookups to MatchExtendsEntityBatches.
 * MatchExtendsEntityDao_Impl supplies the concrete SQL and the row mapping.
 */
package com.garneto.app1.baselib.entity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface MatchExtendsEntityDao {

    @Query("SELECT * FROM match_extends WHERE matchId IN (:matchIds)")
    List<MatchExtendsEntity> getByMatchIds(List<?> matchIds);

    /**
     * LIMIT 1 keeps only the first row when several rows share the matchId.
     */
    @Query("SELECT * FROM match_extends WHERE matchId = :matchId LIMIT 1")
    MatchExtendsEntity getByMatchId(int matchId);

    /**
     * With REPLACE, a row that clashes with an existing row on a constraint overwrites it instead
     * of failing, and the returned long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MatchExtendsEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<MatchExtendsEntity> entities);

    default List<MatchExtendsEntity> getByMatchIdsInBatches(List<?> matchIds, int batchSize) {
        return MatchExtendsEntityBatches.queryByMatchIdsInBatches(this, matchIds, batchSize);
    }
}
