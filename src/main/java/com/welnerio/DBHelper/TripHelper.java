/*
 * Stores trip records in the Trip table and reads them back as TripEntry objects. Insert and
 * update hand WelneRioDao a quoted-placeholder template plus an argument array, while delete
 * formats one statement per entry and sends them as a list. The id column is never written here;
 * oldSelect reads it back, and update and delete match rows on it. Every public method but
 * getInstance catches any exception and only logs it, so callers see no failure.
 */
package com.welnerio.DBHelper;

import com.welnerio.Entry.TripEntry;
import com.welnerio.callback.ICallBack1MWithObject;
import com.welnerio.others.DriverUtils;

import java.util.LinkedList;

import net.sqlcipher.Cursor;

/**
 * Builds SQL text for the Trip table by formatting values into quoted literals, then hands the
 * statements to WelneRioDao. Every public method is synchronized on the one shared instance, so
 * calls made through getInstance run one at a time.
 */
public class TripHelper {

    private static TripHelper baseHelper;

    /**
     * Static synchronized, so two threads cannot both see null and build two instances; the entry
     * type is registered only on that first creation.
     */
    public static synchronized TripHelper getInstance() {
        if (baseHelper == null){
            baseHelper = new TripHelper();
            DriverUtils.saveEntryType(TripEntry.class);
        }
        return baseHelper;
    }

    /**
     * Argument index 0 fills %1$s and index 18 fills %19$s, so the column list, the placeholders
     * and the array must stay in the same order.
     */
    public synchronized void insert(TripEntry tripEntry, ICallBack1MWithObject iCallBack){
        try {
            // Every value, numbers included, sits inside single quotes, so a string argument needs
            // its own quotes doubled or it would end the literal early.
            String sql = "insert into Trip(accelerometerFrequency, stoped, deviceVersion, timestampEnd, trackingId, maxIdleTimeSeconds, deviceType, tripType, minDriveSpeedMPS, buildNumber, deviceMode, sessionId, driveTime, averageSpeed, distance, timezone, autoStart, timestamp, driverId) values('%1$s', '%2$s', '%3$s', '%4$s', '%5$s', '%6$s', '%7$s', '%8$s', '%9$s', '%10$s', '%11$s', '%12$s', '%13$s', '%14$s', '%15$s', '%16$s', '%17$s', '%18$s', '%19$s')";
            Object[] objects = new Object[]{tripEntry.getAccelerometerFrequency(), tripEntry.getStoped(), escapeLiteral(tripEntry.getDeviceVersion()), tripEntry.getTimestampEnd(), escapeLiteral(tripEntry.getTrackingId()), tripEntry.getMaxIdleTimeSeconds(), escapeLiteral(tripEntry.getDeviceType()), escapeLiteral(tripEntry.getTripType()), tripEntry.getMinDriveSpeedMPS(), escapeLiteral(tripEntry.getBuildNumber()), escapeLiteral(tripEntry.getDeviceMode()), escapeLiteral(tripEntry.getSessionId()), tripEntry.getDriveTime(), tripEntry.getAverageSpeed(), tripEntry.getDistance(), escapeLiteral(tripEntry.getTimezone()), tripEntry.getAutoStart(), tripEntry.getTimestamp(), escapeLiteral(tripEntry.getDriverId())};

            WelneRioDao.getInstance().insertTrip(sql, objects, iCallBack);
        } catch (Exception e) {
            DriverUtils.saveDriverLog("Trip插入失败：" + e.getMessage());
        }
    }

    /**
     * Doubles each single quote, the SQL way to write one inside a quoted literal: it's becomes
     * it''s. Null is returned as null.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * An empty list still reaches the DAO as an empty batch; a null list throws inside the try and
     * is only logged.
     */
    public synchronized void delete(LinkedList<TripEntry> tripEntries, ICallBack1MWithObject callBack){
        try {
            String sql = "delete from Trip where id = '%1$s'";

            LinkedList<String> sqlList = new LinkedList<>();
            for (TripEntry tripEntry:tripEntries) {
                // An entry with id 42 yields delete from Trip where id = '42'.
                String string = String.format(sql, tripEntry.getId());
                sqlList.add(string);
            }

            WelneRioDao.getInstance().execSQL(sqlList, callBack);
        } catch (Exception e) {
            DriverUtils.saveDriverLog("Trip删除失败：" + e.getMessage());
        }
    }

    /**
     * Only the five end-of-trip columns change; the row is chosen by id and no callback is given.
     */
    public synchronized void update(TripEntry tripEntry){
        try {
            // Each piece begins with a space to keep the words apart, and the last set clause has
            // no comma because where follows it.
            StringBuilder sql = new StringBuilder();
            sql.append("update ");
            sql.append("Trip");
            sql.append(" set");
            sql.append(" timestampEnd = '%1$s',");
            sql.append(" driveTime = '%2$s',");
            sql.append(" distance = '%3$s',");
            sql.append(" averageSpeed = '%4$s',");
            sql.append(" stoped = '%5$s'");
            sql.append(" where");
            sql.append(" id = '%6$s'");

            // The id goes last because the where clause uses %6$s.
            Object[] objects = new Object[]{tripEntry.getTimestampEnd(), tripEntry.getDriveTime(), tripEntry.getDistance(), tripEntry.getAverageSpeed(), tripEntry.getStoped(), tripEntry.getId()};
            WelneRioDao.getInstance().execSQL(sql.toString(), objects);
        } catch (Exception e) {
            DriverUtils.saveDriverLog("Trip更新失败：" + e.getMessage());
        }
    }

    /**
     * Sets stoped to 1 on open trips whose timestampEnd is more than 600000 ms before now. With
     * now at 1000000, a row ending at 300000 is 700000 old and flips to 1; one ending at 500000 is
     * 500000 old and stays 0.
     */
    public synchronized void updateUnStoped(){
        try {
            // The current time is read once and pasted into the text, so every row is judged
            // against the same instant, and null is passed for the arguments since no placeholders
            // remain.
            String sql = "update Trip set stoped = 1 where stoped = 0 and (" + System.currentTimeMillis() + " - timestampEnd) > 600000";
            WelneRioDao.getInstance().execSQL(sql, null);
        } catch (Exception e) {
            DriverUtils.saveDriverLog("Trip更新失败：" + e.getMessage());
        }
    }

    /**
     * The returned list is never null: it is empty for an empty table, and if a read fails partway
     * it holds the rows built before the failure.
     */
    public synchronized LinkedList<TripEntry> oldSelect(){
        LinkedList<TripEntry> tripEntries = new LinkedList<>();
        Cursor cursor = null;
        try {
            cursor = WelneRioDao.getInstance().select("Trip");

            while (cursor.moveToNext()) {
                TripEntry tripEntry = new TripEntry();

                // Columns are looked up by name on each row, so their order in the table does not
                // matter, but each name must exist.
                tripEntry.setAccelerometerFrequency(cursor.getInt(cursor.getColumnIndex("accelerometerFrequency")));
                tripEntry.setStoped(cursor.getInt(cursor.getColumnIndex("stoped")));
                tripEntry.setDeviceVersion(cursor.getString(cursor.getColumnIndex("deviceVersion")));
                tripEntry.setTimestampEnd(cursor.getLong(cursor.getColumnIndex("timestampEnd")));
                tripEntry.setTrackingId(cursor.getString(cursor.getColumnIndex("trackingId")));
                tripEntry.setMaxIdleTimeSeconds(cursor.getInt(cursor.getColumnIndex("maxIdleTimeSeconds")));
                tripEntry.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                tripEntry.setTripType(cursor.getString(cursor.getColumnIndex("tripType")));
                tripEntry.setMinDriveSpeedMPS(cursor.getInt(cursor.getColumnIndex("minDriveSpeedMPS")));
                tripEntry.setBuildNumber(cursor.getString(cursor.getColumnIndex("buildNumber")));
                tripEntry.setDeviceMode(cursor.getString(cursor.getColumnIndex("deviceMode")));
                tripEntry.setSessionId(cursor.getString(cursor.getColumnIndex("sessionId")));
                tripEntry.setDriveTime(cursor.getDouble(cursor.getColumnIndex("driveTime")));
                tripEntry.setAverageSpeed(cursor.getDouble(cursor.getColumnIndex("averageSpeed")));
                tripEntry.setDistance(cursor.getDouble(cursor.getColumnIndex("distance")));
                tripEntry.setTimezone(cursor.getString(cursor.getColumnIndex("timezone")));
                tripEntry.setAutoStart(cursor.getInt(cursor.getColumnIndex("autoStart")));
                tripEntry.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
                tripEntry.setDriverId(cursor.getString(cursor.getColumnIndex("driverId")));

                tripEntry.setId(cursor.getInt(cursor.getColumnIndex("id")));

                tripEntries.add(tripEntry);
            }
        } catch (Exception e) {
            DriverUtils.saveDriverLog("Trip查询失败：" + e.getMessage());
        }finally {
            // The null check covers select throwing before the cursor was assigned.
            if (cursor != null){
                cursor.close();
            }
        }

        return tripEntries;
    }

}
