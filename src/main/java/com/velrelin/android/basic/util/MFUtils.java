/*
 * Reports whether this app's process is in the background by finding the running process named
 * after the package and checking its importance.
 */
package com.velrelin.android.basic.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import java.util.List;

/**
 * 应用程序工具类：用于封装一些常用的方法。
 */
public class MFUtils {

    /**
     * 判断当前应用程序处于前台还是后台，true为后台，false为前台。
     */
    public static boolean isBackground(Context context) throws Exception {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> appProcess = am.getRunningAppProcesses();
        for (RunningAppProcessInfo runningAppProcessInfo : appProcess) {
            if (runningAppProcessInfo.processName.equals(context.getPackageName())) {
                int appProcessImportance = runningAppProcessInfo.importance;
                // Larger importance values mean the process is less visible, so anything above
                // foreground counts as background.
                if (appProcessImportance > RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                } else {
                    return false;
                }
            }
        }

        // When no process matches, the app is reported as foreground.
        return false;
    }
}
