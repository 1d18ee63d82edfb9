package com.garneto.app1.baselib.entity;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface ChatBlackBeanDao {

    /**
     * How many rows say that userId has blocked otherId.
     */
    @Query("SELECT COUNT(*) FROM chat_black_bean WHERE userId = :userId AND otherId = :otherId")
    int countBlack(String userId, String otherId);
}
