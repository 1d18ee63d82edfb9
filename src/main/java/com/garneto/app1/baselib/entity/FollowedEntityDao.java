/*
 * Declares the queries on followed_entity in matched pairs, one filtered by userId and one by
 * deviceId, so each caller picks the pair for the current owner. Lookups return one follow, the
 * rows for a list of match ids, or only the match ids of a sport, optionally within one league.
 * Inserts replace on conflict. Deletes remove one follow, all follows of a sport, all but a kept
 * list, or everything of a user. The two default methods hand large id lists to
 * FollowedEntityBatches.
 */
package com.garneto.app1.baselib.entity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Followed matches, kept per user id when logged in and per device id otherwise.
 */
@Dao
public interface FollowedEntityDao {

    /**
     * LIMIT 1 returns one row even when several match, and the result is null when none does.
     */
    @Query("SELECT * FROM followed_entity WHERE userId = :userId AND matchId = :matchId AND sportType = :sportType LIMIT 1")
    FollowedEntity getByUser(String userId, String matchId, String sportType);

    @Query("SELECT * FROM followed_entity WHERE deviceId = :deviceId AND matchId = :matchId AND sportType = :sportType LIMIT 1")
    FollowedEntity getByDevice(String deviceId, String matchId, String sportType);

    /**
     * List<?> lets callers pass ids of any type, and the implementation binds them as text.
     */
    @Query("SELECT * FROM followed_entity WHERE matchId IN (:matchIds) AND userId = :userId")
    List<FollowedEntity> getByMatchIdListAndUserId(List<?> matchIds, String userId);

    @Query("SELECT * FROM followed_entity WHERE matchId IN (:matchIds) AND deviceId = :deviceId")
    List<FollowedEntity> getByMatchIdListAndDeviceId(List<?> matchIds, String deviceId);

    @Query("SELECT matchId FROM followed_entity WHERE userId = :userId AND sportType = :sportType")
    List<String> getMatchIdsByUser(String userId, String sportType);

    @Query("SELECT matchId FROM followed_entity WHERE deviceId = :deviceId AND sportType = :sportType")
    List<String> getMatchIdsByDevice(String deviceId, String sportType);

    @Query("SELECT matchId FROM followed_entity WHERE userId = :userId AND sportType = :sportType AND leagueId = :leagueId")
    List<String> getMatchIdsByUserAndLeague(String userId, String sportType, String leagueId);

    @Query("SELECT matchId FROM followed_entity WHERE deviceId = :deviceId AND sportType = :sportType AND leagueId = :leagueId")
    List<String> getMatchIdsByDeviceAndLeague(String deviceId, String sportType, String leagueId);

    /**
     * REPLACE puts the new row in place of the old one on a key conflict, and the returned long is
     * the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(FollowedEntity entity);

    /**
     * Returns one row id for each entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<FollowedEntity> entities);

    @Query("DELETE FROM followed_entity WHERE matchId = :matchId AND userId = :userId AND sportType = :sportType")
    void deleteByUser(String matchId, String userId, String sportType);

    @Query("DELETE FROM followed_entity WHERE matchId = :matchId AND deviceId = :deviceId AND sportType = :sportType")
    void deleteByDevice(String matchId, String deviceId, String sportType);

    /**
     * Clears one sport only; deleteByUserId below clears every sport of the user.
     */
    @Query("DELETE FROM followed_entity WHERE userId = :userId AND sportType = :sportType")
    void deleteAllByUser(String userId, String sportType);

    @Query("DELETE FROM followed_entity WHERE deviceId = :deviceId AND sportType = :sportType")
    void deleteAllByDevice(String deviceId, String sportType);

    /**
     * Drops the user's follows of this sport that are not among keepMatchIds.
     */
    @Query("DELETE FROM followed_entity WHERE userId = :userId AND sportType = :sportType AND matchId NOT IN (:keepMatchIds)")
    void deleteByUserExcept(String userId, String sportType, List<String> keepMatchIds);

    @Query("DELETE FROM followed_entity WHERE deviceId = :deviceId AND sportType = :sportType AND matchId NOT IN (:keepMatchIds)")
    void deleteByDeviceExcept(String deviceId, String sportType, List<String> keepMatchIds);

    /**
     * Matches on userId alone, so rows kept under a deviceId stay.
     */
    @Query("DELETE FROM followed_entity WHERE userId = :userId")
    void deleteByUserId(String userId);

    /**
     * Passes this DAO and its arguments to FollowedEntityBatches, which does the batching.
     */
    default List<FollowedEntity> queryByUserIdInBatches(List<?> matchIds, String userId, int batchSize) {
        return FollowedEntityBatches.queryByUserIdInBatches(this, matchIds, userId, batchSize);
    }

    default List<FollowedEntity> queryByDeviceIdInBatches(List<?> matchIds, String deviceId, int batchSize) {
        return FollowedEntityBatches.queryByDeviceIdInBatches(this, matchIds, deviceId, batchSize);
    }
}
