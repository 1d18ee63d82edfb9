package com.garneto.app1.baselib.entity;

import androidx.room.Dao;

/**
 * The chat message table; no query is made on it yet.
 */
@Dao
public interface ChatMsgBodyDao {
}
