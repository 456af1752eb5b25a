/*
 * Creates and upgrades the encrypted database through SQLCipher's open helper. onCreate builds
 * eight tables whose columns come from the entry classes' declared fields by reflection. onUpgrade
 * adds later columns and tables, logging most failed steps instead of aborting.
 */
package com.welnerio.DBHelper;

import android.content.Context;

import com.welnerio.Entry.CallHistoryEntry;
import com.welnerio.Entry.DriverUserEntry;
import com.welnerio.Entry.GPSEntry;
import com.welnerio.Entry.IdleGPSEntry;
import com.welnerio.Entry.MotionEntry;
import com.welnerio.Entry.MotionExtractEntry;
import com.welnerio.Entry.TripEntry;
import com.welnerio.Entry.UseMobileEntry;
import com.welnerio.others.DriverUtils;

import java.lang.reflect.Field;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "welnerio.db";
    /**
     * Raising this makes the helper run onUpgrade on existing databases, passing the old and new
     * numbers.
     */
    private static final int DB_VERSION = 3;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTable(DriverUserEntry.class, "Driver"));
        db.execSQL(createTable(IdleGPSEntry.class, "IdleGpsPoint"));
        db.execSQL(createTable(GPSEntry.class, "GpsPoint"));
        db.execSQL(createTable(TripEntry.class, "Trip"));
        db.execSQL(createTable(MotionExtractEntry.class, "MotionExtract"));
        db.execSQL(createTable(MotionEntry.class, "Motion"));
        db.execSQL(createTable(CallHistoryEntry.class, "CallHistory"));
        db.execSQL(createTable(UseMobileEntry.class, "UseMobile"));
    }

    /**
     * Example: a class with fields long tripId, String provider and float accuracy yields create
     * table if not exists X(id integer not null primary key autoincrement,tripId integer,provider
     * text,accuracy real); column order follows getDeclaredFields, which guarantees no order.
     */
    private <T> String createTable(Class<T> mClass, String tableName) {
        StringBuilder sb = new StringBuilder();

        sb.append("create table if not exists " + tableName + "(id integer not null primary key autoincrement,");
        try {
            Field[] fields = Class.forName(mClass.getName()).getDeclaredFields();

            for (Field field : fields) {
                // id is skipped because the primary key column is already written above; the other
                // two names are skipped as well.
                if (field.getName().equals("id") || field.getName().equals("$change") || field.getName().equals("serialVersionUID")) {
                    continue;
                }
                // Only primitive long, short, int, float and double map to numeric types; boxed
                // types, boolean and anything else become text.
                switch (field.getType().getSimpleName()) {
                    case "long":
                    case "short":
                    case "int":
                        sb.append(field.getName() + " integer,");
                        break;
                    case "float":
                    case "double":
                        sb.append(field.getName() + " real,");
                        break;
                    case "String":
                    default:
                        sb.append(field.getName() + " text,");
                        break;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Drops the trailing comma left by the last column, or by the id column when no field was
        // added.
        sb.deleteCharAt(sb.length() - 1);
        sb.append(");");

        return sb.toString();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DriverUtils.saveDriverLog("-----更新数据库操作(" + oldVersion + ")(" + newVersion + ")-----");

        // The satellites columns are attempted on every upgrade. Each add sits in its own try, so
        // an existing column only logs and the next step still runs.
        try {
            db.execSQL("alter table GpsPoint add column satellites short default 0");
        } catch (SQLiteException sqlex) {
            DriverUtils.saveDriverLog("GpsPoint添加satellites字段失败：" + sqlex.getMessage());
        }

        try {
            db.execSQL("alter table IdleGpsPoint add column satellites short default 0");
        } catch (SQLiteException sqlex) {
            DriverUtils.saveDriverLog("IdleGpsPoint添加satellites字段失败：" + sqlex.getMessage());
        }

        // Only an upgrade ending at version 3 adds the std columns and the two newer tables.
        switch (newVersion) {
            case 3:
                try {
                    db.execSQL("alter table GpsPoint add column accStd real");
                } catch (SQLiteException sqlex) {
                    DriverUtils.saveDriverLog("GpsPoint添加accStd字段失败：" + sqlex.getMessage());
                }

                try {
                    db.execSQL("alter table GpsPoint add column positionStd real");
                } catch (SQLiteException sqlex) {
                    DriverUtils.saveDriverLog("GpsPoint添加positionStd字段失败：" + sqlex.getMessage());
                }

                // These two are outside any try, so a failure here leaves onUpgrade with an
                // exception; if not exists makes them harmless when the tables already exist.
                db.execSQL(createTable(CallHistoryEntry.class, "CallHistory"));
                db.execSQL(createTable(UseMobileEntry.class, "UseMobile"));
                break;
        }
    }
}
