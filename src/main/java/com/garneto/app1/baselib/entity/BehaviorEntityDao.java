package com.garneto.app1.baselib.entity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface BehaviorEntityDao {

    /**
     * The record of one user's behaviour of one type and content, or null.
     */
    @Query("SELECT * FROM behavior_entity WHERE userId = :userId AND uploadContent = :uploadContent AND behaviorType = :behaviorType LIMIT 1")
    BehaviorEntity find(String userId, String uploadContent, int behaviorType);

    /**
     * REPLACE rewrites the row with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(BehaviorEntity entity);
}
