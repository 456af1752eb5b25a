package com.velrelin.android.basic;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local store of the Mofang statistics: one database holding the plain events
 * ({@link MFStatEvent}) and the extended events ({@link MFExtEventInfo}).
 */
public class MFDatabaseManager extends SQLiteOpenHelper {

    static final String DB_NAME = "velrelin_mofang.db";
    static final int DB_VERSION = 1;

    private static MFDatabaseManager instance;
    private final Context appContext;

    public MFDatabaseManager(Context context) {
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
        this.appContext = context.getApplicationContext();
    }

    /** One manager per application; a new application (context) gets a new one. */
    public static synchronized MFDatabaseManager getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new MFDatabaseManager(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(MFStatEvent.CREATE_TABLE);
        db.execSQL(MFExtEventInfo.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(MFStatEvent.DELETE_SQL);
        db.execSQL(MFExtEventInfo.DELETE_SQL);
        onCreate(db);
    }
}
