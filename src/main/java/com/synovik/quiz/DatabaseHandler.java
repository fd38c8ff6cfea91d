/*
 * Keeps string values under string keys in a single SQLite table, and stores integers as their
 * decimal text that is parsed back on read. Every get or put asks SQLiteOpenHelper for its
 * database, so the file is opened and onCreate builds the table on the first call. Later calls
 * reuse that open database.
 */
package com.synovik.quiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The quiz's question store: one key/value table. It is made before the activity has its
 * context, so nothing here touches the context until the database is first opened.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "questions.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_STORE = "store";
    private static final String KEY_NAME = "name";
    private static final String KEY_VALUE = "value";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // name is the primary key, so a key holds at most one row, and putString's
        // CONFLICT_REPLACE turns a second write of the same key into an overwrite rather than a
        // constraint error.
        db.execSQL("CREATE TABLE " + TABLE_STORE + " (" + KEY_NAME + " TEXT PRIMARY KEY, " + KEY_VALUE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public int getInt(String key, int defaultValue) {
        String value = getString(key);
        // A missing key comes back from getString as "" and so yields defaultValue. A stored text
        // that is not a whole number makes Integer.parseInt throw NumberFormatException.
        return value.equals("") ? defaultValue : Integer.parseInt(value);
    }

    public void putInt(String key, int value) {
        putString(key, String.valueOf(value));
    }

    // A missing key reads as "".
    public String getString(String key) {
        Cursor cursor = getReadableDatabase().query(TABLE_STORE, new String[]{KEY_VALUE},
                KEY_NAME + "=?", new String[]{key}, null, null, null);
        try {
            // At most one row can match the primary key, so the first row is the only one. The
            // finally closes the cursor even when reading throws.
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }

    public void putString(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, key);
        values.put(KEY_VALUE, value);
        // CONFLICT_REPLACE deletes the old row with the same name before inserting, so putInt("k",
        // 5) then putInt("k", 7) leaves one row reading "7".
        getWritableDatabase().insertWithOnConflict(TABLE_STORE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
