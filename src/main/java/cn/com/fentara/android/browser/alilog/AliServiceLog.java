package cn.com.fentara.android.browser.alilog;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.common.config.Env;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * The app's service log (network errors, crashes, live IM failures). Each record gets the common
 * fields (time, app version, device) and goes to logcat, to an in-memory list of the latest records
 * and to the log file "alilog/service_log.txt" in the app's cache directory.
 */
public class AliServiceLog {
    private static final String TAG = "AliServiceLog";
    private static final int MAX_RECENT = 200;
    private static final long MAX_FILE_SIZE = 512 * 1024;
    /** The same record (same url and error) is sent at most once in this window. */
    private static final long REPEAT_WINDOW = 60 * 1000;

    private static final LinkedList<JSONObject> recent = new LinkedList<>();
    private static final Map<String, Long> lastSent = new HashMap<>();

    /**
     * True when the record should not be sent: null or empty records, and records equal in type,
     * url and error to one sent in the last minute.
     */
    public static synchronized boolean needFilter(JSONObject log) {
        if (log == null || log.length() == 0) {
            return true;
        }
        String key = log.optString("logType") + "|" + log.optString("url") + "|" + log.optString("error")
                + "|" + log.optString("responseCode") + "|" + log.optString("event");
        long now = System.currentTimeMillis();
        Long last = lastSent.get(key);
        if (last != null && now - last < REPEAT_WINDOW) {
            return true;
        }
        lastSent.put(key, now);
        if (lastSent.size() > MAX_RECENT) {
            Iterator<Map.Entry<String, Long>> it = lastSent.entrySet().iterator();
            while (it.hasNext()) {
                if (now - it.next().getValue() >= REPEAT_WINDOW) {
                    it.remove();
                }
            }
        }
        return false;
    }

    /**
     * Sends one record.
     */
    public static void sendLog(JSONObject log) {
        if (log == null) {
            return;
        }
        JSONObject record;
        try {
            record = new JSONObject(log.toString());
            record.put("logTime", AliLogUtils.getDateMilliSecondFromStamp(System.currentTimeMillis()));
            record.put("appVersion", Env.versionName == null ? "" : Env.versionName);
            record.put("osVersion", Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE);
            record.put("deviceModel", Build.MODEL == null ? "" : Build.MODEL);
        } catch (JSONException e) {
            record = log;
        }
        String line = record.toString();
        Log.d(TAG, line);
        synchronized (AliServiceLog.class) {
            recent.addLast(record);
            while (recent.size() > MAX_RECENT) {
                recent.removeFirst();
            }
            writeToFile(line);
        }
    }

    /**
     * Reports an uncaught crash with its stack.
     */
    public static void sendCrashLog(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        JSONObject log = new JSONObject();
        try {
            log.put("logType", "crash");
            log.put("event", "app crash event");
            log.put("error", String.valueOf(throwable));
            log.put("data", stackOf(throwable));
        } catch (JSONException e) {
            Log.e(TAG, "sendCrashLog " + e);
        }
        sendLog(log);
    }

    /**
     * Reports an out-of-memory crash with the full stack text.
     */
    public static void sendOOMCrashLog(String exceptionStack) {
        JSONObject log = new JSONObject();
        try {
            log.put("logType", "oom");
            log.put("event", "app out of memory event");
            log.put("data", exceptionStack == null ? "" : exceptionStack);
        } catch (JSONException e) {
            Log.e(TAG, "sendOOMCrashLog " + e);
        }
        sendLog(log);
    }

    /**
     * Reports a failed connection of the live room's IM.
     */
    public static void sendLiveImConnectErr(String userId, String phone, String roomId, int retryCount, String msg) {
        JSONObject log = new JSONObject();
        try {
            log.put("logType", "liveIm");
            log.put("event", "live im connect error");
            log.put("userId", userId == null ? "" : userId);
            log.put("phone", phone == null ? "" : phone);
            log.put("roomId", roomId == null ? "" : roomId);
            log.put("retryCount", retryCount);
            log.put("error", msg == null ? "" : msg);
        } catch (JSONException e) {
            Log.e(TAG, "sendLiveImConnectErr " + e);
        }
        if (!needFilter(log)) {
            sendLog(log);
        }
    }

    /**
     * The latest records, oldest first.
     */
    public static synchronized JSONObject[] getRecentLogs() {
        return recent.toArray(new JSONObject[0]);
    }

    private static String stackOf(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    private static void writeToFile(String line) {
        File dir = logDir();
        if (dir == null) {
            return;
        }
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            File file = new File(dir, "service_log.txt");
            if (file.exists() && file.length() > MAX_FILE_SIZE) {
                File old = new File(dir, "service_log.old.txt");
                old.delete();
                file.renameTo(old);
            }
            FileWriter fileWriter = new FileWriter(file, true);
            try {
                fileWriter.write(line);
                fileWriter.write("\n");
            } finally {
                fileWriter.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "writeToFile " + e);
        }
    }

    private static File logDir() {
        try {
            Application application = ContextHelper.INSTANCE.getApplication();
            File cache = application.getCacheDir();
            return TextUtils.isEmpty(cache.getAbsolutePath()) ? null : new File(cache, "alilog");
        } catch (Throwable e) {
            // the application is not set yet (lateinit) before ContextHelper.init
            return null;
        }
    }
}
