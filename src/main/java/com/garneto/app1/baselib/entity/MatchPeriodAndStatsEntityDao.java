/*
 * Declares the Room lookups on match_period_and_stats by one or many match numbers and the single
 * and list inserts, both of which replace on conflict. It also adds a batched lookup that hands
 * this DAO, the ids and the batch size to MatchPeriodAndStatsEntityBatches, and
 * MatchPeriodAndStatsEntityDao_Impl supplies the query bodies.
 */
package com.garneto.app1.baselib.entity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface MatchPeriodAndStatsEntityDao {

    @Query("SELECT * FROM match_period_and_stats WHERE matchId IN (:matchIds)")
    List<MatchPeriodAndStatsEntity> getByMatchIds(List<?> matchIds);

    /**
     * LIMIT 1 means that when several rows share a matchId only one comes back, and with no ORDER
     * BY which one is not fixed.
     */
    @Query("SELECT * FROM match_period_and_stats WHERE matchId = :matchId LIMIT 1")
    MatchPeriodAndStatsEntity getByMatchId(int matchId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MatchPeriodAndStatsEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<MatchPeriodAndStatsEntity> entities);

    default List<MatchPeriodAndStatsEntity> getByMatchIdsInBatches(List<?> matchIds, int batchSize) {
        return MatchPeriodAndStatsEntityBatches.queryByMatchIdsInBatches(this, matchIds, batchSize);
    }
}
