/*
 * Gives the DAO classes in this package one way to run SQL against a RoomDatabase. Reads build the
 * statement with SimpleSQLiteQuery and map each cursor row through a RowReader. Each write begins
 * a transaction, gets the writable database, and marks the transaction successful only after the
 * statement returns. The column helpers at the end look columns up by name for the readers.
 */
package com.garneto.app1.baselib.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * What the DAO implementations share: running a query with bound values and mapping its rows,
 * and writing rows inside a transaction, as Room's generated code does.
 */
final class RoomDaoSupport {

    /**
     * Maps the cursor's current row to one object; query calls it once per row, so moving the
     * cursor inside it would make query's loop skip rows.
     */
    interface RowReader<T> {
        T read(Cursor cursor);
    }

    /**
     * Turns an entity into column values, used for both insert and update.
     */
    interface RowWriter<T> {
        ContentValues write(T entity);
    }

    /**
     * No instances; every member is static.
     */
    private RoomDaoSupport() {
    }

    static <T> List<T> query(RoomDatabase db, String sql, Object[] args, RowReader<T> reader) {
        // The same guard Room's own DAO code runs before a blocking query.
        db.assertNotSuspendingTransaction();
        List<T> result = new ArrayList<>();
        // try-with-resources closes the cursor even when the reader throws.
        try (Cursor cursor = db.query(new SimpleSQLiteQuery(sql, args))) {
            while (cursor.moveToNext()) {
                result.add(reader.read(cursor));
            }
        }
        return result;
    }

    static <T> T queryFirst(RoomDatabase db, String sql, Object[] args, RowReader<T> reader) {
        // Reads every matching row before taking the first, which is why callers add LIMIT 1; an
        // empty result gives null.
        List<T> rows = query(db, sql, args, reader);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * "?, ?, ?" for a list of n values, for an IN clause.
     */
    static String placeholders(int n) {
        StringBuilder builder = new StringBuilder();
        // For n = 3 the loop appends ?, then , ?, then , ? to give ?, ?, ?; n = 0 gives an empty
        // string.
        for (int i = 0; i < n; i++) {
            builder.append(i == 0 ? "?" : ", ?");
        }
        return builder.toString();
    }

    static int execute(RoomDatabase db, String sql, Object... args) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            SupportSQLiteDatabase write = db.getOpenHelper().getWritableDatabase();
            write.execSQL(sql, args);
            // Reached only if execSQL returned; an exception skips it, so endTransaction rolls the
            // statement back.
            db.setTransactionSuccessful();
            // The result is always 0, not a count of changed rows.
            return 0;
        } finally {
            db.endTransaction();
        }
    }

    static <T> List<Long> insertAll(RoomDatabase db, String table, List<T> entities, RowWriter<T> writer) {
        db.assertNotSuspendingTransaction();
        List<Long> ids = new ArrayList<>();
        db.beginTransaction();
        try {
            SupportSQLiteDatabase write = db.getOpenHelper().getWritableDatabase();
            for (T entity : entities) {
                // The writer runs for each entity inside the transaction, and each id lands at the
                // same index as its entity.
                ids.add(write.insert(table, SQLiteDatabase.CONFLICT_REPLACE, writer.write(entity)));
            }
            db.setTransactionSuccessful();
            return ids;
        } finally {
            db.endTransaction();
        }
    }

    static <T> long insert(RoomDatabase db, String table, T entity, RowWriter<T> writer) {
        List<T> one = new ArrayList<>();
        one.add(entity);
        // get(0) always finds an element, because the list holds exactly one entity and insertAll
        // adds one id per entity.
        return insertAll(db, table, one, writer).get(0);
    }

    static <T> int update(RoomDatabase db, String table, T entity, RowWriter<T> writer, String keyColumn, Object key) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Backticks quote the key column name and the key is bound; the count is the number of
            // rows changed, 0 when no row has that key.
            int count = db.getOpenHelper().getWritableDatabase().update(table, SQLiteDatabase.CONFLICT_ABORT,
                    writer.write(entity), "`" + keyColumn + "` = ?", new Object[]{key});
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        // SQL NULL stays null instead of going through getString.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    static long number(Cursor cursor, String column) {
        // No NULL check here; use nullableNumber where a NULL must stay apart from a number.
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    static Long nullableNumber(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    static double real(Cursor cursor, String column) {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(column));
    }
}
