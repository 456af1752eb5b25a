package cn.com.pc.framwork.utils.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;

/**
 * Facts about the running app: version, process name, app key, foreground state. The app key and
 * the activity state come from cn.com.fentara.android.browser.utils.AppUtils.
 */
public class AppUtils {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** versionName of the app, "" when unknown. */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** versionCode of the app, -1 when unknown. */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        if (info == null) {
            return -1;
        }
        return Build.VERSION.SDK_INT >= 28 ? (int) info.getLongVersionCode() : info.versionCode;
    }

    /** The app key from the manifest (MOFANG_APPKEY). */
    public static String getAppKey(Context context) {
        return cn.com.fentara.android.browser.utils.AppUtils.getAppKey(context);
    }

    /** Whether the app with the given package is installed. */
    public static boolean isExistApp(Context context, String packageName) {
        return cn.com.fentara.android.browser.utils.AppUtils.isExistApp(context, packageName);
    }

    /** Whether the app has a live activity. */
    public static boolean isRunning(Context context) {
        return cn.com.fentara.android.browser.utils.AppUtils.isRunning(context);
    }

    /** Class name of the activity on top, "" when there is none. */
    public static String getTopActivity(Context context) {
        return cn.com.fentara.android.browser.utils.AppUtils.getTopActivity(context);
    }

    /** Name of the process with the given pid, or null when it cannot be found. */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String line = reader.readLine();
            return line == null ? null : line.trim().replace("\u0000", "");
        } catch (Exception e) {
            return null;
        }
    }
}
