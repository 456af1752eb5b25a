/*
 * Writes one usage record per insert call into the UseMobile table through a lazily created shared
 * instance, logging rather than rethrowing any failure.
 */
package com.welnerio.DBHelper;

import com.welnerio.Entry.UseMobileEntry;
import com.welnerio.others.DriverUtils;

public class UseMobileHelper {

    private static UseMobileHelper baseHelper;

    public static synchronized UseMobileHelper getInstance() {
        if (baseHelper == null){
            baseHelper = new UseMobileHelper();
            DriverUtils.saveEntryType(UseMobileEntry.class);
        }
        return baseHelper;
    }

    /**
     * Takes Object so it can wrap every argument: only Strings get their single quotes doubled,
     * while numbers and null pass through unchanged.
     */
    private static Object escapeLiteral(Object value) {
        return value instanceof String ? ((String) value).replace("'", "''") : value;
    }

    public synchronized void insert(UseMobileEntry useMobileEntry){
        try {
            String sql = "insert into UseMobile(driverId, tripId, timestamp, status) values('%1$s', '%2$s', '%3$s', '%4$s')";
            // All four values go inside quoted placeholders, in the same order as the column list.
            Object[] objects = new Object[]{escapeLiteral(useMobileEntry.getDriverId()), escapeLiteral(useMobileEntry.getTripId()), escapeLiteral(useMobileEntry.getTimestamp()), escapeLiteral(useMobileEntry.getStatus())};

            WelneRioDao.getInstance().execSQL(sql, objects);
        } catch (Exception e) {
            DriverUtils.saveDriverLog("UseMobile插入失败：" + e.getMessage());
        }
    }

}
