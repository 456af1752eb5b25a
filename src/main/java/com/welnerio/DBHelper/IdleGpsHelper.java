/*
 * Moves idle GPS fixes between IdleGPSEntry objects and the IdleGpsPoint table by way of
 * WelneRioDao. insert turns one entry into a formatted INSERT. select reads back at most the 4000
 * rows WelneRioDao.getLimit allows for this table. delete removes a batch by id in one
 * transaction. Each method catches its own failure and writes it to the driver log instead of
 * throwing, so callers only ever see a short or empty list, or a row that was never written.
 */
package com.welnerio.DBHelper;

import com.welnerio.Entry.IdleGPSEntry;
import com.welnerio.callback.ICallBack1MWithObject;
import com.welnerio.others.DriverUtils;

import java.util.LinkedList;

import net.sqlcipher.Cursor;

/**
 * Stores idle GPS fixes in the IdleGpsPoint table through the shared WelneRioDao. Every method is
 * synchronized on this one instance, so inserts, deletes and reads from different threads run one
 * at a time.
 */
public class IdleGpsHelper {

    /**
     * Created lazily by getInstance and then shared by every caller for as long as the class stays
     * loaded.
     */
    private static IdleGpsHelper baseHelper;

    /**
     * IdleGPSEntry is registered with DriverUtils only on the call that creates the instance;
     * later calls just return it.
     */
    public static synchronized IdleGpsHelper getInstance(){
        if (baseHelper == null){
            baseHelper = new IdleGpsHelper();
            DriverUtils.saveEntryType(IdleGPSEntry.class);
        }
        return baseHelper;
    }

    public synchronized void insert(IdleGPSEntry data){
        try {
            // Each value fills a quoted literal by position. WelneRioDao.execSQL doubles single
            // quotes in String arguments, so a provider of a'b is written as 'a''b'. Other values
            // are written through their toString form.
            String sql = "insert into IdleGpsPoint(longitude, " +
                    "provider, " +
                    "latitude, " +
                    "rawSpeed, " +
                    "course, " +
                    "accuracy, " +
                    "altitude, " +
                    "timestamp, " +
                    "driverId, " +
                    "satellites)" +
                    " values('%1$s', '%2$s', '%3$s', '%4$s', '%5$s', '%6$s', '%7$s', '%8$s', '%9$s', '%10$s')";

            // The order must match the %1$s to %10$s placeholders above. The id column is not set
            // here; select reads it back so delete can target exact rows.
            Object args[] = { data.getLongitude(),
                    data.getProvider(),
                    data.getLatitude(),
                    data.getRawSpeed(),
                    data.getCourse(),
                    data.getAccuracy(),
                    data.getAltitude(),
                    data.getTimestamp(),
                    data.getDriverId(),
                    data.getSatellites()
            };

            WelneRioDao.getInstance().execSQL(sql, args);
        } catch (Exception e) {
            DriverUtils.saveDriverLog("IdleGpsPoint插入失败：" + e.getMessage());
        }
    }

    /**
     * Builds one DELETE per entry and runs them all in a single transaction. The callback fires
     * when that transaction ends, whether it committed or rolled back, and also for an empty list,
     * which begins and ends a transaction with no statements.
     */
    public synchronized void delete(LinkedList<IdleGPSEntry> datas, ICallBack1MWithObject callBack){
        try {
            String sql = "delete from IdleGpsPoint where id = '%1$s'";
            LinkedList<String> new_sqls = new LinkedList<>();
            for (IdleGPSEntry data: datas) {
                new_sqls.add(String.format(sql, data.getId()));
            }

            WelneRioDao.getInstance().execSQL(new_sqls, callBack);
        } catch (Exception e) {
            DriverUtils.saveDriverLog("IdleGpsPoint删除失败：" + e.getMessage());
        }
    }

    public synchronized LinkedList<IdleGPSEntry> select(){
        LinkedList<IdleGPSEntry> datas = new LinkedList<>();
        Cursor cursor = null;
        try {
            // Only rows with a timestamp of 0 or more come back, at most 4000 per call. Emptying a
            // larger table therefore takes repeated rounds of select and delete.
            cursor = WelneRioDao.getInstance().select("IdleGpsPoint");
            while (cursor.moveToNext()){
                IdleGPSEntry data = new IdleGPSEntry();
                data.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                data.setProvider(cursor.getString(cursor.getColumnIndex("provider")));
                data.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
                data.setRawSpeed(cursor.getFloat(cursor.getColumnIndex("rawSpeed")));
                data.setCourse(cursor.getFloat(cursor.getColumnIndex("course")));
                data.setAccuracy(cursor.getFloat(cursor.getColumnIndex("accuracy")));
                data.setAltitude(cursor.getDouble(cursor.getColumnIndex("altitude")));
                data.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
                data.setDriverId(cursor.getString(cursor.getColumnIndex("driverId")));
                // The row id is kept on the entry because delete matches rows by this value alone.
                data.setId(cursor.getInt(cursor.getColumnIndex("id")));
                data.setSatellites(cursor.getShort(cursor.getColumnIndex("satellites")));
                datas.add(data);
            }
        } catch (Exception e) {
            // A failure partway through the cursor still returns the entries read before it, and
            // finally always closes the cursor.
            DriverUtils.saveDriverLog("IdleGpsPoint查询失败：" + e.getMessage());
        } finally {
            if (cursor != null){
                cursor.close();
            }
        }
        return datas;
    }
}
