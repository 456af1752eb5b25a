/*
 * Lazily created singleton that inserts call-history rows. insert fills a quoted SQL template's
 * values from an entry, escapes the string values and hands both to WelneRioDao; failures are only
 * logged.
 */
package com.welnerio.DBHelper;

import com.welnerio.Entry.CallHistoryEntry;
import com.welnerio.others.DriverUtils;

public class CallHistoryHelper {
    private static CallHistoryHelper baseHelper = null;

    public static synchronized CallHistoryHelper getInstance() {
        if (baseHelper == null) {
            baseHelper = new CallHistoryHelper();

            // Registers the entry class with DriverUtils once, on first creation only.
            DriverUtils.saveEntryType(CallHistoryEntry.class);
        }
        return baseHelper;
    }

    public synchronized void insert(CallHistoryEntry callHistoryEntey) {
        try {
            String sql = "insert into CallHistory(driverId, applicationId, tripId, disconnected, connected, incoming, dialing) values('%1$s', '%2$s', '%3$s', '%4$s', '%5$s', '%6$s', '%7$s')";
            Object[] bindArgs = new Object[]{
                    callHistoryEntey.getDriverId(),
                    callHistoryEntey.getApplicationId(),
                    callHistoryEntey.getTripId(),
                    callHistoryEntey.getDisconnected(),
                    callHistoryEntey.getConnected(),
                    callHistoryEntey.getIncoming(),
                    callHistoryEntey.getDialing()
            };
            WelneRioDao.getInstance().execSQL(sql, escapeArgs(bindArgs));
        } catch (Exception e) {
            DriverUtils.saveDriverLog("CallHistory插入失败：" + e.getMessage());
        }
    }

    /**
     * Doubles each single quote in String arguments, so it's becomes it''s and stays inside its
     * quoted slot. Other types pass unchanged, and the given array is modified and returned.
     */
    private static Object[] escapeArgs(Object[] args) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof String) {
                args[i] = ((String) args[i]).replace("'", "''");
            }
        }
        return args;
    }
}
