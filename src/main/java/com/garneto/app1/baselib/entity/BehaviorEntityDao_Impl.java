/*
 * Implements BehaviorEntityDao by hand on top of RoomDaoSupport: find runs the same query text as
 * the annotation with positional arguments, and insert writes one row into behavior_entity. read
 * and write are the two halves of the column mapping and must name the same columns. param is in
 * neither of them, so it never reaches the table.
 */
package com.garneto.app1.baselib.entity;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for the behavior_entity table.
 */
public final class BehaviorEntityDao_Impl implements BehaviorEntityDao {
    private static final String TABLE = "behavior_entity";

    private final RoomDatabase __db;

    public BehaviorEntityDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public BehaviorEntity find(String userId, String uploadContent, int behaviorType) {
        // The three arguments follow the order of the ? marks: userId, uploadContent,
        // behaviorType.
        return RoomDaoSupport.queryFirst(__db, "SELECT * FROM behavior_entity WHERE userId = ? AND uploadContent = ? AND behaviorType = ? LIMIT 1",
                new Object[]{userId, uploadContent, behaviorType}, BehaviorEntityDao_Impl::read);
    }

    @Override
    public long insert(BehaviorEntity entity) {
        return RoomDaoSupport.insert(__db, TABLE, entity, BehaviorEntityDao_Impl::write);
    }

    static BehaviorEntity read(Cursor cursor) {
        BehaviorEntity entity = new BehaviorEntity();
        entity.setId(RoomDaoSupport.nullableNumber(cursor, "id"));
        entity.setUserId(RoomDaoSupport.string(cursor, "userId"));
        // Columns come back as long and are narrowed to int here, and the cast keeps the low 32
        // bits.
        entity.setUploadTimes((int) RoomDaoSupport.number(cursor, "uploadTimes"));
        entity.setEntryDate(RoomDaoSupport.string(cursor, "entryDate"));
        entity.setBehaviorType((int) RoomDaoSupport.number(cursor, "behaviorType"));
        entity.setUploadContent(RoomDaoSupport.string(cursor, "uploadContent"));
        // Any non-zero value counts as uploaded, which matches the 1 or 0 that write stores.
        entity.setIsUploadSuccess(RoomDaoSupport.number(cursor, "isUploadSuccess") != 0);
        entity.setReservedField1(RoomDaoSupport.string(cursor, "reservedField1"));
        entity.setReservedField2(RoomDaoSupport.string(cursor, "reservedField2"));
        entity.setReservedField3(RoomDaoSupport.string(cursor, "reservedField3"));
        entity.setReservedField4(RoomDaoSupport.string(cursor, "reservedField4"));
        return entity;
    }

    static ContentValues write(BehaviorEntity entity) {
        ContentValues values = new ContentValues();
        // The id is put even when it is null, as a null column value.
        values.put("id", entity.getId());
        values.put("userId", entity.getUserId());
        values.put("uploadTimes", entity.getUploadTimes());
        values.put("entryDate", entity.getEntryDate());
        values.put("behaviorType", entity.getBehaviorType());
        values.put("uploadContent", entity.getUploadContent());
        values.put("isUploadSuccess", entity.getIsUploadSuccess() ? 1 : 0);
        values.put("reservedField1", entity.getReservedField1());
        values.put("reservedField2", entity.getReservedField2());
        values.put("reservedField3", entity.getReservedField3());
        values.put("reservedField4", entity.getReservedField4());
        return values;
    }


    /**
     * No type converter is needed, since every column is a number or text.
     */
    public static List<Class<?>> getRequiredConverters() {
        return new ArrayList<>();
    }
}
