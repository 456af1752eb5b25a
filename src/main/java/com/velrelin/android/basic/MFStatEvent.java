package com.velrelin.android.basic;

import android.content.ContentValues;

/**
 * One row of the velrelin_event table: a plain event (page, event, crash, notification) with
 * the day and hour it happened and its data as JSON text.
 */
public class MFStatEvent {

    static final String TABLE = "velrelin_event";
    static final String FIELD_ID = "_id";
    static final String FIELD_TYPE = "type";
    static final String FIELD_DATE = "date";
    static final String FIELD_HOUR = "hour";
    static final String FIELD_DATA = "data";
    static final String FIELD_TIME = "time";

    static final String DELETE_SQL = "DROP TABLE IF EXISTS " + TABLE;

    static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
            + FIELD_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + FIELD_TYPE + " TEXT NOT NULL, "
            + FIELD_DATE + " INTEGER NOT NULL, "
            + FIELD_HOUR + " INTEGER NOT NULL, "
            + FIELD_TIME + " INTEGER NOT NULL, "
            + FIELD_DATA + " TEXT);";

    /**
     * Stores one event; failures are logged and the event is dropped.
     */
    public static long addEvent(MFDatabaseManager db, String type, int date, int hour, String data) {
        if (db == null || type == null) {
            return -1;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(FIELD_TYPE, type);
            values.put(FIELD_DATE, date);
            values.put(FIELD_HOUR, hour);
            values.put(FIELD_TIME, System.currentTimeMillis());
            values.put(FIELD_DATA, data);
            return db.getWritableDatabase().insert(TABLE, null, values);
        } catch (Exception e) {
            LogUtils.e("MFStatEvent", "addEvent failed: " + e);
            return -1;
        }
    }
}
