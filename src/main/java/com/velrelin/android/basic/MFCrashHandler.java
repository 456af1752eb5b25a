/*
 * Records uncaught exceptions as "crash" events in the database given to init, then passes each
 * one on to the handler that was the process default before this one was installed. init creates
 * and installs only one instance, so later calls keep the first database manager. Each crash
 * record is JSON holding the exception text, its stack trace and the stored "user_activities"
 * value.
 */
package com.velrelin.android.basic;

import android.util.Log;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class MFCrashHandler implements Thread.UncaughtExceptionHandler {
    
    private static final String LOG_TAG = "MFCrashHandler";
    private Thread.UncaughtExceptionHandler mDefaultExceptionHandler;
    private static MFCrashHandler self;
    private MFDatabaseManager dbManager;
    
    private MFCrashHandler(MFDatabaseManager dbManager) {
        this.dbManager = dbManager;
        // The previous default is read here, before init replaces it, so that it can still be
        // chained to after a crash is recorded.
        mDefaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    }
    
    static synchronized void init(MFDatabaseManager dbManager) {
        if (self == null) {
            self = new MFCrashHandler(dbManager);
            Thread.setDefaultUncaughtExceptionHandler(self);
        }
    }
    
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(LOG_TAG, "[uncaughtException]Find uncaught exception");
        ex.printStackTrace();
        
        JSONObject crashJson = new JSONObject();
        try {
            crashJson.put("name", ex.toString());
            crashJson.put("stack", Log.getStackTraceString(ex));
            crashJson.put("path", MFStatInfo.getString("user_activities", null));
            
            Date date = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            // Pattern "H" gives the hour from 0 to 23 without padding, so it parses cleanly as an
            // integer.
            SimpleDateFormat hourFormat = new SimpleDateFormat("H");
            // Network failures are not recorded as crashes
            if (!(ex instanceof IOException)
                    && !ex.getClass().getName().contains("ConnectException")
                    && !ex.getClass().getName().contains("HttpException")) {
                MFStatEvent.addEvent(dbManager, "crash", 
                        Integer.parseInt(dateFormat.format(date)), 
                        Integer.parseInt(hourFormat.format(date)), 
                        crashJson.toString());
            }
            
            // With no earlier handler to chain to, the process is killed so that it does not keep
            // running after the crash.
            if (mDefaultExceptionHandler != null) {
                mDefaultExceptionHandler.uncaughtException(thread, ex);
            } else {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        } catch (JSONException e) {
        }
    }

}
