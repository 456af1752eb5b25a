/*
 * Lazily created singleton for the Driver table. insert writes one row from an entry, select reads
 * every row back including its id, and delete removes the given entries by that id through a batch
 * handed to WelneRioDao with a callback. Each method is synchronized on the singleton and logs
 * instead of throwing.
 */
package com.welnerio.DBHelper;

import com.welnerio.Entry.DriverUserEntry;
import com.welnerio.callback.ICallBack1MWithObject;
import com.welnerio.others.DriverUtils;

import java.util.LinkedList;

import net.sqlcipher.Cursor;

public class DriverUserHelper {
    private static DriverUserHelper baseHelper = null;

    public static synchronized DriverUserHelper getInstance() {
        if (baseHelper == null) {
            baseHelper = new DriverUserHelper();

            DriverUtils.saveEntryType(DriverUserEntry.class);
        }
        return baseHelper;
    }

    public synchronized void insert(DriverUserEntry driverUserEntry) {
        try {
            // Every value sits in single quotes, including numeric ones such as timestamp, so the
            // arguments go through escapeArgs first.
            String sql = "insert into Driver(userId, installationId, applicationId, attributes, groupId, timestamp, driverId, deviceInfo) values('%1$s', '%2$s', '%3$s', '%4$s', '%5$s', '%6$s', '%7$s', '%8$s')";
            Object[] bindArgs = new Object[]{
                    driverUserEntry.getUserId(),
                    driverUserEntry.getInstallationId(),
                    driverUserEntry.getApplicationId(),
                    driverUserEntry.getAttributes(),
                    driverUserEntry.getGroupId(),
                    driverUserEntry.getTimestamp(),
                    driverUserEntry.getDriverId(),
                    driverUserEntry.getDeviceInfo()
            };
            WelneRioDao.getInstance().execSQL(sql, escapeArgs(bindArgs));
        } catch (Exception e) {
            DriverUtils.saveDriverLog("Driver插入失败：" + e.getMessage());
        }
    }

    /**
     * Doubles single quotes in String arguments in place, so it's becomes it''s and cannot end its
     * quoted slot early; non-strings are untouched.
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
     * Builds one delete statement per entry, using the id that select filled in. An empty list
     * yields an empty batch, which is still passed on with the callback.
     */
    public synchronized void delete(LinkedList<DriverUserEntry> driverUserEntries, ICallBack1MWithObject callBack) {
        try {
            String sql = "delete from Driver where id = '%1$s'";
            LinkedList<String> sqls = new LinkedList<>();

            for (DriverUserEntry driverUserEntry : driverUserEntries) {
                sqls.add(String.format(sql, driverUserEntry.getId()));
            }
            WelneRioDao.getInstance().execSQL(sqls, callBack);
        } catch (Exception e) {
            DriverUtils.saveDriverLog("Driver删除失败：" + e.getMessage());
        }
    }

    /**
     * Reads all rows of the Driver table. An exception stops the loop, but the entries read so far
     * are still returned, and the cursor is closed in finally.
     */
    public synchronized LinkedList<DriverUserEntry> select() {
        LinkedList<DriverUserEntry> driverUserEntries = new LinkedList<>();
        Cursor cursor = null;

        try {
            cursor = WelneRioDao.getInstance().select("Driver");
            while (cursor.moveToNext()) {
                DriverUserEntry driverUserEntry = new DriverUserEntry();
                driverUserEntry.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
                driverUserEntry.setInstallationId(cursor.getString(cursor.getColumnIndex("installationId")));
                driverUserEntry.setApplicationId((cursor.getString(cursor.getColumnIndex("applicationId"))));
                driverUserEntry.setAttributes(cursor.getString(cursor.getColumnIndex("attributes")));
                driverUserEntry.setGroupId(cursor.getString(cursor.getColumnIndex("groupId")));
                // Written quoted on insert, it is read back as a number with getLong.
                driverUserEntry.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
                driverUserEntry.setDriverId(cursor.getString(cursor.getColumnIndex("driverId")));
                driverUserEntry.setDeviceInfo(cursor.getString(cursor.getColumnIndex("deviceInfo")));
                // Kept so that delete can target this row.
                driverUserEntry.setId(cursor.getInt(cursor.getColumnIndex("id")));

                driverUserEntries.add(driverUserEntry);
            }
        } catch (Exception e) {
            DriverUtils.saveDriverLog("Driver查询失败：" + e.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return driverUserEntries;
    }
}
