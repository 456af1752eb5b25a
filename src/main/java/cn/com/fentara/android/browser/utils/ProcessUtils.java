/*
 * Finds the name of the running process and compares it with a fixed package-style identifier to
 * tell whether the code runs in the app's main process. getProcessName picks its route by API
 * level. On 28 and above it asks Application directly. Below that it first tries a reflective
 * ActivityThread call, then scans ActivityManager's running processes for the current pid.
 */
package cn.com.fentara.android.browser.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.List;

/**
 * app启动时获取进程信息
 *
 */
public final class ProcessUtils {

    /**
     * Matched by exact string equality, so a process name with a colon suffix, as Android gives
     * secondary processes, never equals it.
     */
    private static String APPLICATION_ID = "cn.com.dalbelia.android.browser";

    /**
     * 是否是app 主进程
     *
     * @param context
     * @return
     */
    public static boolean isAppMainProcess(final Context context) {
        String processName = getProcessName(context);
        Log.d("ProcessUtils", "processName: --->" + processName);
        // Calling equals on the constant means a null process name yields false instead of
        // throwing.
        return APPLICATION_ID.equals(processName);
    }

    public static String getProcessName(Context context) {
        final int Ver = Build.VERSION.SDK_INT;
        // API 28 is Android 9, the first level where the static Application.getProcessName exists.
        if (Ver >= 28) {
            Log.d("ProcessUtils", "Application.getProcessName()----->android 28以上");
            return Application.getProcessName();
        } else {
            String currentProcessName = getCurrentProcessNameByActivityThread();
            // isEmpty covers both the null left by a failed reflective lookup and an empty name;
            // either falls through to the pid scan.
            if (!TextUtils.isEmpty(currentProcessName)) {
                Log.d("ProcessUtils", "Application.getProcessName()----->android 28以下");
                return currentProcessName;
            }
            int pid = android.os.Process.myPid();
            Log.d("ProcessUtils", "getAppNameByPID----->pid:" + pid);
            String processName = getAppNameByPID(context, pid);
            return processName;
        }

    }

    /**
     * 通过反射获取进程名称
     *
     * @return
     */
    public static String getCurrentProcessNameByActivityThread() {
        String processName = null;
        Method declaredMethod = null;
        try {
            // The false flag loads the class without initializing it; any failure here, including
            // a missing method or denied access, is swallowed and leaves processName null.
            declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader())
                    .getDeclaredMethod("currentProcessName");
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            // instanceof also rejects a null result, so only a real String is kept.
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
        }
        return processName;
    }

    /**
     * 低于 android 9.0（api28）的方式获取进程名称
     *
     * @return
     */
    public static String getAppNameByPID(Context context, int pid) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
            if (processInfoList != null) {
                // Returns the first entry whose pid matches; when the service, the list or a match
                // is absent the method returns "" rather than null.
                for (ActivityManager.RunningAppProcessInfo app : processInfoList) {
                    if (app.pid == pid) {
                        return app.processName;
                    }
                }
            }
        }
        return "";

    }
}
