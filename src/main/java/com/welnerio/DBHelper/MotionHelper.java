/*
 * Persists three-axis gyroscope, acceleration, magnetic and gravity readings, together with an R
 * string, a trip id, a timestamp and a driver id, in the Motion table through WelneRioDao. insert
 * writes one sample. select returns at most 2000 rows per call, the lower cap WelneRioDao.getLimit
 * gives this table. delete drops a batch by id in one transaction, then calls back. All instance
 * methods are synchronized on the single instance and log failures instead of throwing.
 */
package com.welnerio.DBHelper;

import com.welnerio.Entry.MotionEntry;
import com.welnerio.callback.ICallBack1MWithObject;
import com.welnerio.others.DriverUtils;

import java.util.LinkedList;

import net.sqlcipher.Cursor;

public class MotionHelper {

    /**
     * Lazily created singleton shared by all callers.
     */
    private static MotionHelper baseHelper;

    public static synchronized MotionHelper getInstance(){
        if (baseHelper == null){
            baseHelper = new MotionHelper();
            // Only the call that first creates the instance registers MotionEntry with
            // DriverUtils.
            DriverUtils.saveEntryType(MotionEntry.class);
        }
        return baseHelper;
    }

    public synchronized void insert(MotionEntry data){
        try {
            // insert and select use these exact column names, including gravtiyX, gravtiyY and
            // gravtiyZ as spelled. A rename in one must be matched in the other and in the table.
            String sql = "insert into Motion(tripId, " +
                    "gyroscopeX, " +
                    "gyroscopeY, " +
                    "gyroscopeZ, " +
                    "accelerationX, " +
                    "accelerationY, " +
                    "accelerationZ, " +
                    "magneticX, " +
                    "magneticY, " +
                    "magneticZ, " +
                    "gravtiyX, " +
                    "gravtiyY, " +
                    "gravtiyZ, " +
                    "R, " +
                    "timestamp, " +
                    "driverId)" +
                    " values('%1$s', '%2$s', '%3$s', '%4$s', '%5$s', '%6$s', '%7$s', '%8$s', '%9$s', '%10$s', '%11$s', '%12$s', '%13$s', '%14$s', '%15$s', '%16$s')";

            // The array order must match %1$s to %16$s. Every value is written as quoted text, so
            // a shifted entry would land in the wrong column without any error.
            Object args[] = { data.getTripId(),
                    data.getGyroscopeX(),
                    data.getGyroscopeY(),
                    data.getGyroscopeZ(),
                    data.getAccelerationX(),
                    data.getAccelerationY(),
                    data.getAccelerationZ(),
                    data.getMagneticX(),
                    data.getMagneticY(),
                    data.getMagneticZ(),
                    data.getGravtiyX(),
                    data.getGravtiyY(),
                    data.getGravtiyZ(),
                    data.getR(),
                    data.getTimestamp(),
                    data.getDriverId()
            };

            WelneRioDao.getInstance().execSQL(sql, args);
        } catch (Exception e) {
            DriverUtils.saveDriverLog("Motion插入失败：" + e.getMessage());
        }
    }

    /**
     * Each entry becomes its own DELETE by id. The whole list runs in one transaction, and the
     * callback fires after it ends, even on rollback or an empty list.
     */
    public synchronized void delete(LinkedList<MotionEntry> datas, ICallBack1MWithObject callBack){
        try {
            String sql = "delete from Motion where id = '%1$s'";
            LinkedList<String> new_sqls = new LinkedList<>();
            for (MotionEntry data: datas) {
                new_sqls.add(String.format(sql, data.getId()));
            }

            WelneRioDao.getInstance().execSQL(new_sqls, callBack);
        } catch (Exception e) {
            DriverUtils.saveDriverLog("Motion删除失败：" + e.getMessage());
        }
    }

    public synchronized LinkedList<MotionEntry> select(){
        LinkedList<MotionEntry> datas = new LinkedList<>();
        Cursor cursor = null;
        try {
            // Motion is capped at 2000 rows per select, half the cap of the other tables. Rows
            // with a negative timestamp are skipped.
            cursor = WelneRioDao.getInstance().select("Motion");
            while (cursor.moveToNext()){
                MotionEntry data = new MotionEntry();
                // Each column is found by name, so the order of these setters does not depend on
                // the table's column order.
                data.setTripId(cursor.getLong(cursor.getColumnIndex("tripId")));
                data.setGyroscopeX(cursor.getDouble(cursor.getColumnIndex("gyroscopeX")));
                data.setGyroscopeY(cursor.getDouble(cursor.getColumnIndex("gyroscopeY")));
                data.setGyroscopeZ(cursor.getDouble(cursor.getColumnIndex("gyroscopeZ")));
                data.setAccelerationX(cursor.getDouble(cursor.getColumnIndex("accelerationX")));
                data.setAccelerationY(cursor.getDouble(cursor.getColumnIndex("accelerationY")));
                data.setAccelerationZ(cursor.getDouble(cursor.getColumnIndex("accelerationZ")));
                data.setMagneticX(cursor.getDouble(cursor.getColumnIndex("magneticX")));
                data.setMagneticY(cursor.getDouble(cursor.getColumnIndex("magneticY")));
                data.setMagneticZ(cursor.getDouble(cursor.getColumnIndex("magneticZ")));
                data.setGravtiyX(cursor.getDouble(cursor.getColumnIndex("gravtiyX")));
                data.setGravtiyY(cursor.getDouble(cursor.getColumnIndex("gravtiyY")));
                data.setGravtiyZ(cursor.getDouble(cursor.getColumnIndex("gravtiyZ")));
                // R is read back as a String, unlike the numeric columns around it.
                data.setR(cursor.getString(cursor.getColumnIndex("R")));
                data.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
                data.setDriverId(cursor.getString(cursor.getColumnIndex("driverId")));
                data.setId(cursor.getInt(cursor.getColumnIndex("id")));
                datas.add(data);
            }
        } catch (Exception e) {
            // On failure, the samples read so far are returned and the cursor is still closed in
            // finally.
            DriverUtils.saveDriverLog("Motion查询失败：" + e.getMessage());
        } finally {
            if (cursor != null){
                cursor.close();
            }
        }
        return datas;
    }
}
