/*
 * Room data-access interface for the match_static_info table, covering lookups by match id, season
 * id or id list, deletes, replacing inserts, updates, and a default method that sends long id
 * lists through batched queries.
 */
package com.garneto.app1.baselib.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface MatchStaticInfoEntityDao {
    @Query("SELECT * FROM match_static_info")
    List<MatchStaticInfoEntity> getAll();

    @Query("SELECT * FROM match_static_info WHERE matchId = :matchId")
    List<MatchStaticInfoEntity> getByMatchId(long matchId);

    @Query("SELECT * FROM match_static_info WHERE seasonId = :seasonId")
    List<MatchStaticInfoEntity> findStaticInfoBySeasonId(int seasonId);

    @Query("DELETE FROM match_static_info WHERE matchId = :matchId")
    void deleteByMatchId(long matchId);

    @Query("DELETE FROM match_static_info")
    void deleteAll();

    /**
     * Room binds one parameter per element of the list; getByMatchIdListInBatches splits long
     * lists before calling this.
     */
    @Query("SELECT * FROM match_static_info WHERE matchId IN (:matchIdList)")
    List<MatchStaticInfoEntity> getByMatchIdList(List<Integer> matchIdList);

    /**
     * 按批次查询matchId列表
     */
    default List<MatchStaticInfoEntity> getByMatchIdListInBatches(List<Integer> matchIdList, int batchSize) {
        // Passes this DAO to the static helper, which calls getByMatchIdList once per slice of
        // batchSize ids.
        return MatchStaticInfoEntityBatches.queryByMatchIdListInBatches(this, matchIdList, batchSize);
    }

    /**
     * On a key conflict the old row is replaced; the returned long is the rowId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MatchStaticInfoEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<MatchStaticInfoEntity> entities);

    @Update
    void update(MatchStaticInfoEntity entity);

    @Delete
    void delete(MatchStaticInfoEntity entity);
}
