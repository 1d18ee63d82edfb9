/*
 * Keeps one row per url in an SQLite table: get reads it back, or null when absent, and put
 * replaces any earlier row of the same url, since url is unique.
 */
package com.danikula.cache.sourcestorage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.danikula.cache.SourceInfo;

/**
 * Part of the video proxy cache (the rest of the package is in src/main/java): a
 * {@link SourceInfoStorage} kept in an SQLite database of the app.
 */
class DatabaseSourceInfoStorage extends SQLiteOpenHelper implements SourceInfoStorage {

    private static final String TABLE = "SourceInfo";
    private static final String COLUMN_URL = "url";
    private static final String COLUMN_LENGTH = "length";
    private static final String COLUMN_MIME = "mime";

    DatabaseSourceInfoStorage(Context context) {
        super(context, "VideoProxyCache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_URL + " TEXT NOT NULL UNIQUE, " + COLUMN_MIME + " TEXT, "
                + COLUMN_LENGTH + " INTEGER);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public SourceInfo get(String url) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{COLUMN_URL, COLUMN_LENGTH, COLUMN_MIME},
                COLUMN_URL + "=?", new String[]{url}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new SourceInfo(cursor.getString(0), cursor.getLong(1), cursor.getString(2));
        }
    }

    @Override
    public void put(String url, SourceInfo sourceInfo) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_URL, url);
        values.put(COLUMN_LENGTH, sourceInfo.length);
        values.put(COLUMN_MIME, sourceInfo.mime);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
