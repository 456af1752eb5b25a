/*
 * Lazily created singleton for the GpsPoint table. insert writes one escaped row through
 * WelneRioDao, and select reads every row into GPSEntry objects. delete removes rows by the ids
 * select filled in, passing the batch and callback to the DAO. Failures are logged rather than
 * thrown.
 */
package com.welnerio.DBHelper;

import com.welnerio.Entry.GPSEntry;
import com.welnerio.callback.ICallBack1MWithObject;
import com.welnerio.others.DriverUtils;

import java.util.LinkedList;

import net.sqlcipher.Cursor;

public class GpsHelper {
    private static GpsHelper baseHelper = null;

    public static synchronized GpsHelper getInstance() {
        if (baseHelper == null) {
            baseHelper = new GpsHelper();

            DriverUtils.saveEntryType(GPSEntry.class);
        }
        return baseHelper;
    }

    public synchronized void insert(GPSEntry gpsEntry) {
        try {
            // Eleven positional slots; two-digit indexes like %10$s and %11$s are distinct from
            // %1$s. accStd and positionStd are not written, so they stay NULL for rows inserted
            // here.
            String sql = "insert into GpsPoint(tripId, longitude, provider, latitude, rawSpeed, course, accuracy, altitude, timestamp, driverId, satellites) values('%1$s', '%2$s', '%3$s', '%4$s', '%5$s', '%6$s', '%7$s', '%8$s', '%9$s', '%10$s', '%11$s')";
            Object[] bindArgs = new Object[]{
                    gpsEntry.getTripId(),
                    gpsEntry.getLongitude(),
                    gpsEntry.getProvider(),
                    gpsEntry.getLatitude(),
                    gpsEntry.getRawSpeed(),
                    gpsEntry.getCourse(),
                    gpsEntry.getAccuracy(),
                    gpsEntry.getAltitude(),
                    gpsEntry.getTimestamp(),
                    gpsEntry.getDriverId(),
                    gpsEntry.getSatellites()
            };
            WelneRioDao.getInstance().execSQL(sql, escapeArgs(bindArgs));
        } catch (Exception e) {
            DriverUtils.saveDriverLog("GpsPoint插入失败：" + e.getMessage());
        }
    }

    /**
     * Doubles single quotes only in String arguments, changing the array in place; numbers pass
     * through unchanged.
     */
    private static Object[] escapeArgs(Object[] args) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof String) {
                args[i] = ((String) args[i]).replace("'", "''");
            }
        }
        return args;
    }

    /**
     * One delete statement per entry, keyed on its id. An empty list still produces an empty
     * batch, which is handed to the DAO with the callback.
     */
    public synchronized void delete(LinkedList<GPSEntry> gpsEntries, ICallBack1MWithObject callBack) {
        try {
            String sql = "delete from GpsPoint where id = '%1$s'";
            LinkedList<String> sqls = new LinkedList<>();

            for (GPSEntry gpsEntry : gpsEntries) {
                sqls.add(String.format(sql, gpsEntry.getId()));
            }
            WelneRioDao.getInstance().execSQL(sqls, callBack);
        } catch (Exception e) {
            DriverUtils.saveDriverLog("GpsPoint删除失败：" + e.getMessage());
        }
    }

    /**
     * Reads every row of GpsPoint. Any exception ends the loop and returns only the entries read
     * before it; the cursor is closed in finally either way.
     */
    public synchronized LinkedList<GPSEntry> select() {
        LinkedList<GPSEntry> gpsEntries = new LinkedList<>();
        Cursor cursor = null;

        try {
            cursor = WelneRioDao.getInstance().select("GpsPoint");
            while (cursor.moveToNext()) {
                GPSEntry gpsEntry = new GPSEntry();
                gpsEntry.setTripId(cursor.getLong(cursor.getColumnIndex("tripId")));
                gpsEntry.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                gpsEntry.setProvider(cursor.getString(cursor.getColumnIndex("provider")));
                gpsEntry.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
                gpsEntry.setRawSpeed(cursor.getFloat(cursor.getColumnIndex("rawSpeed")));
                gpsEntry.setCourse(cursor.getFloat(cursor.getColumnIndex("course")));
                gpsEntry.setAccuracy(cursor.getFloat(cursor.getColumnIndex("accuracy")));
                gpsEntry.setAltitude(cursor.getDouble(cursor.getColumnIndex("altitude")));
                gpsEntry.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
                gpsEntry.setDriverId(cursor.getString(cursor.getColumnIndex("driverId")));
                gpsEntry.setId(cursor.getInt(cursor.getColumnIndex("id")));
                // satellites, accStd and positionStd come from columns that onUpgrade adds on
                // older databases; there, satellites defaults to 0.
                gpsEntry.setSatellites(cursor.getShort(cursor.getColumnIndex("satellites")));
                gpsEntry.setAccStd(cursor.getDouble(cursor.getColumnIndex("accStd")));
                gpsEntry.setPositionStd(cursor.getDouble(cursor.getColumnIndex("positionStd")));

                gpsEntries.add(gpsEntry);
            }
        } catch (Exception e) {
            DriverUtils.saveDriverLog("GpsPoint查询失败：" + e.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return gpsEntries;
    }
}
