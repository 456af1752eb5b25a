/*
 * Saves and reads MotionExtract rows, each holding a trip id, a timestamp, a driver id and an
 * integer motionExtract value, through WelneRioDao. insert formats one row into an INSERT, and
 * select maps up to 4000 rows back into MotionExtractEntry objects. delete removes a list of
 * entries by id inside one transaction and then calls back. Failures go to the driver log and are
 * not rethrown.
 */
package com.welnerio.DBHelper;

import com.welnerio.Entry.MotionExtractEntry;
import com.welnerio.callback.ICallBack1MWithObject;
import com.welnerio.others.DriverUtils;

import java.util.LinkedList;

import net.sqlcipher.Cursor;

/**
 * Stores MotionExtract rows through WelneRioDao, following the same pattern as the other helpers.
 * All methods are synchronized on the single instance.
 */
public class MotionExtractHelper {

    private static MotionExtractHelper baseHelper;

    public static synchronized MotionExtractHelper getInstance(){
        if (baseHelper == null){
            baseHelper = new MotionExtractHelper();
            // Runs only when the singleton is first created, so the entry type is registered at
            // most once per instance.
            DriverUtils.saveEntryType(MotionExtractEntry.class);
        }
        return baseHelper;
    }

    public synchronized void insert(MotionExtractEntry data){
        try {
            // The id column is left out of this insert. select reads it back, and delete depends
            // on it.
            String sql = "insert into MotionExtract(tripId, " +
                    "timestamp, " +
                    "driverId, " +
                    "motionExtract)" +
                    " values('%1$s', '%2$s', '%3$s', '%4$s')";

            Object args[] = { data.getTripId(),
                    data.getTimestamp(),
                    data.getDriverId(),
                    data.getMotionExtract()
            };

            WelneRioDao.getInstance().execSQL(sql, args);
        } catch (Exception e) {
            DriverUtils.saveDriverLog("MotionExtract插入失败：" + e.getMessage());
        }
    }

    public synchronized void delete(LinkedList<MotionExtractEntry> datas, ICallBack1MWithObject callBack){
        try {
            String sql = "delete from MotionExtract where id = '%1$s'";
            LinkedList<String> new_sqls = new LinkedList<>();
            for (MotionExtractEntry data: datas) {
                // The id goes into a quoted literal; for example, id 12 gives: delete from
                // MotionExtract where id = '12'.
                new_sqls.add(String.format(sql, data.getId()));
            }

            WelneRioDao.getInstance().execSQL(new_sqls, callBack);
        } catch (Exception e) {
            DriverUtils.saveDriverLog("MotionExtract删除失败：" + e.getMessage());
        }
    }

    public synchronized LinkedList<MotionExtractEntry> select(){
        LinkedList<MotionExtractEntry> datas = new LinkedList<>();
        Cursor cursor = null;
        try {
            // WelneRioDao skips rows with a negative timestamp and caps the result at 4000 rows.
            cursor = WelneRioDao.getInstance().select("MotionExtract");
            while (cursor.moveToNext()){
                MotionExtractEntry data = new MotionExtractEntry();
                data.setId(cursor.getInt(cursor.getColumnIndex("id")));
                data.setTripId(cursor.getLong(cursor.getColumnIndex("tripId")));
                data.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
                data.setDriverId(cursor.getString(cursor.getColumnIndex("driverId")));
                data.setMotionExtract(cursor.getInt(cursor.getColumnIndex("motionExtract")));
                datas.add(data);
            }
        } catch (Exception e) {
            // Entries already read are still returned after a failure, and the cursor is closed in
            // finally either way.
            DriverUtils.saveDriverLog("MotionExtract查询失败：" + e.getMessage());
        } finally {
            if (cursor != null){
                cursor.close();
            }
        }
        return datas;
    }
}
