/*
 * Implements ChatBlackBeanDao through RoomDaoSupport, with read and write mapping the four columns
 * of chat_black_bean both ways. Only countBlack can be reached through the interface.
 */
package com.garneto.app1.baselib.entity;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for the chat_black_bean table.
 */
public final class ChatBlackBeanDao_Impl implements ChatBlackBeanDao {
    private static final String TABLE = "chat_black_bean";

    private final RoomDatabase __db;

    public ChatBlackBeanDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public int countBlack(String userId, String otherId) {
        // COUNT(*) yields one row whose first column is the count, read here as a long.
        Long count = RoomDaoSupport.queryFirst(__db, "SELECT COUNT(*) FROM chat_black_bean WHERE userId = ? AND otherId = ?",
                new Object[]{userId, otherId}, cursor -> cursor.getLong(0));
        // A null result from queryFirst is turned into 0, so callers always get a count and can
        // test it against 0.
        return count == null ? 0 : count.intValue();
    }

    static ChatBlackBean read(Cursor cursor) {
        ChatBlackBean entity = new ChatBlackBean();
        entity.setId(RoomDaoSupport.nullableNumber(cursor, "id"));
        entity.setUserId(RoomDaoSupport.string(cursor, "userId"));
        entity.setOtherId(RoomDaoSupport.string(cursor, "otherId"));
        entity.setRoomId(RoomDaoSupport.string(cursor, "roomId"));
        return entity;
    }

    /**
     * Puts the id even when it is null, next to the three text columns.
     */
    static ContentValues write(ChatBlackBean entity) {
        ContentValues values = new ContentValues();
        values.put("id", entity.getId());
        values.put("userId", entity.getUserId());
        values.put("otherId", entity.getOtherId());
        values.put("roomId", entity.getRoomId());
        return values;
    }


    public static List<Class<?>> getRequiredConverters() {
        return new ArrayList<>();
    }
}
