/*
 * Keeps the database handle and the table name but runs no query on them, since ChatMsgBodyDao
 * declares no method.
 */
package com.garneto.app1.baselib.entity;

import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for the chat_msg_body table.
 */
public final class ChatMsgBodyDao_Impl implements ChatMsgBodyDao {
    private static final String TABLE = "chat_msg_body";

    private final RoomDatabase __db;

    public ChatMsgBodyDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return new ArrayList<>();
    }
}
