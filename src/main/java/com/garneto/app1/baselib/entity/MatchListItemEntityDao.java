/*
 * Declares Room lookups and upserts for the match_list_item table keyed by matchId, and a query
 * listing the matchIds of one sportType. A default method delegates batched lookups to
 * MatchListItemEntityBatches. MatchListItemEntityDao_Impl implements them with hand-built SQL.
 */
package com.garneto.app1.baselib.entity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface MatchListItemEntityDao {

    @Query("SELECT * FROM match_list_item WHERE matchId IN (:matchIds)")
    List<MatchListItemEntity> getByMatchIds(List<?> matchIds);

    @Query("SELECT * FROM match_list_item WHERE matchId = :matchId LIMIT 1")
    MatchListItemEntity getByMatchId(int matchId);

    /**
     * Returns one id per matching row with no DISTINCT, so a matchId stored twice appears twice.
     */
    @Query("SELECT matchId FROM match_list_item WHERE sportType = :sportType")
    List<Integer> getMatchIdsBySportType(int sportType);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MatchListItemEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<MatchListItemEntity> entities);

    /**
     * Hands this DAO, the ids and the batch size to
     * MatchListItemEntityBatches.queryByMatchIdsInBatches and returns its list.
     */
    default List<MatchListItemEntity> getByMatchIdsInBatches(List<?> matchIds, int batchSize) {
        return MatchListItemEntityBatches.queryByMatchIdsInBatches(this, matchIds, batchSize);
    }
}
