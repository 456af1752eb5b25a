package com.velrelin.android.basic;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logging of the statistics SDK. d/i/e go to logcat while debugging is on
 * ({@link Mofang#setDebugEnable(boolean)}), errors always; writeLog also appends the line to the
 * log file set by {@link #setLogFile(File)} (Mofang.init puts it in the app's files directory).
 */
public class LogUtils {

    private static final String TAG = "Mofang";
    private static boolean debug = true;
    private static File logFile;

    static void setDebug(boolean enable) {
        debug = enable;
    }

    static synchronized void setLogFile(File file) {
        logFile = file;
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static synchronized void writeLog(String msg) {
        d(TAG, msg);
        if (logFile == null) {
            return;
        }
        FileWriter writer = null;
        try {
            File dir = logFile.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            writer = new FileWriter(logFile, true);
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            writer.write(time + " " + msg + "\n");
        } catch (IOException e) {
            Log.e(TAG, "writeLog failed: " + e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
