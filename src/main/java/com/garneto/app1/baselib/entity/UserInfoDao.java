/*
 * Room data-access interface for the user_info table keyed by uid: read all or one user, delete
 * one or all, insert with replacement, update, and delete by entity.
 */
package com.garneto.app1.baselib.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garneto.app1.baselib.data.UserInfo;

import java.util.List;

@Dao
public interface UserInfoDao {
    @Query("SELECT * FROM user_info")
    List<UserInfo> getAll();

    /**
     * Returns null when no row has this uid.
     */
    @Query("SELECT * FROM user_info WHERE uid = :userId")
    UserInfo getById(String userId);

    @Query("DELETE FROM user_info WHERE uid = :userId")
    void deleteById(String userId);

    @Query("DELETE FROM user_info")
    void deleteAll();

    /**
     * REPLACE overwrites a row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(UserInfo user);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<UserInfo> users);

    @Update
    void update(UserInfo user);

    @Delete
    void delete(UserInfo user);
}
