package cn.com.fentara.android.browser.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.util.List;

import cn.com.fentara.android.browser.arch.ContextHelper;

/**
 * App-level helpers: installed apps, app metadata, the grey (mourning) theme and switches the
 * remote config sets.
 */
public final class AppUtils {

    private static final String TAG = "AppUtils";

    /** Grey mode: 1 turns it on, anything else off. Set from the remote config. */
    public static int isShowGrayModel = 0;
    /** Where grey mode applies: 3 means the whole app; any other value only the main tabs. */
    public static int showGrayModelRange = 0;
    /** Whether the IM (private chat) entry is open; set from the remote config. */
    public static boolean canIMOpen = false;
    /** Whether community users may publish videos; set from the remote config. */
    public static boolean canPublishCommunityVideo = false;

    private static final int RANGE_ALL = 3;

    private static final String FIRST_IN_FILE = "app_first_in";
    private static final String FIRST_IN_VERSION_KEY = "first_in_version";
    private static Boolean firstIn;

    private AppUtils() {
    }

    // ---------------------------------------------------------------- grey theme

    private static Paint grayPaint() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        return paint;
    }

    private static void grayView(View view) {
        if (view == null) {
            return;
        }
        try {
            view.setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint());
        } catch (Exception e) {
            Log.e(TAG, "grayView", e);
        }
    }

    /** Greys the whole window of the activity when grey mode is on for the whole app. */
    public static void checkTheme(Activity activity) {
        if (isShowGrayModel != 1 || showGrayModelRange != RANGE_ALL) {
            return;
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        grayView(activity.getWindow().getDecorView());
    }

    /** Greys a view (e.g. a popup's root) when grey mode is on for the whole app. */
    public static void checkTheme4View(View view) {
        if (isShowGrayModel == 1 && showGrayModelRange == RANGE_ALL) {
            grayView(view);
        }
    }

    /** Greys a view shown on the main tabs: grey mode on, in any range. */
    public static void checkThemeRangeAll(View view) {
        if (isShowGrayModel == 1) {
            grayView(view);
        }
    }

    /** Whether the app runs in store-review mode (saved from the config). */
    public static boolean checkReviewConfig() {
        return SerializeUtils.globalGetBoolean(Finals.GlobalFinals.REVIEW_CONFIG_KEY, false);
    }

    // ---------------------------------------------------------------- metadata

    private static String metaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get(name);
                return value == null ? "" : String.valueOf(value);
            }
        } catch (Exception e) {
            Log.e(TAG, "metaData " + name, e);
        }
        return "";
    }

    /** The app key from the manifest (MOFANG_APPKEY). */
    public static String getAppKey(Context context) {
        return metaData(context, "MOFANG_APPKEY");
    }

    /** The distribution channel from the manifest (MOFANG_CHANNEL). */
    public static String getAppChannel(Context context) {
        return metaData(context, "MOFANG_CHANNEL");
    }

    /** The SIM operator code (MCC + MNC), "" without a SIM. */
    public static String getCarrierNo(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String op = tm.getSimOperator();
                return op == null ? "" : op;
            }
        } catch (Exception e) {
            Log.e(TAG, "getCarrierNo", e);
        }
        return "";
    }

    /**
     * A version name as a number that orders like the version: each part takes three digits,
     * e.g. "6.5.1" gives 6005001 and "6.10.0" gives 6010000.
     */
    public static long getVersionToLong(String version) {
        if (TextUtils.isEmpty(version)) {
            return 0;
        }
        String[] parts = version.trim().split("\\.");
        long result = 0;
        int count = 3;
        for (int i = 0; i < count; i++) {
            long part = 0;
            if (i < parts.length) {
                String digits = parts[i].replaceAll("[^0-9]", "");
                if (!digits.isEmpty()) {
                    try {
                        part = Long.parseLong(digits);
                    } catch (NumberFormatException ignored) {
                        part = 0;
                    }
                }
            }
            result = result * 1000 + Math.min(part, 999);
        }
        return result;
    }

    /**
     * Whether this is the first start after install or an update. Worked out once per process
     * (the current version is then saved), so every caller in the same run gets the same answer.
     */
    public static synchronized boolean isFirstIn(Context context) {
        if (firstIn != null) {
            return firstIn;
        }
        String current = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            current = pi.versionName == null ? "" : pi.versionName;
        } catch (Exception e) {
            Log.e(TAG, "isFirstIn", e);
        }
        String saved = PreferencesUtil.getPreference(context, FIRST_IN_FILE, FIRST_IN_VERSION_KEY, "");
        firstIn = !current.equals(saved);
        if (firstIn) {
            PreferencesUtil.setPreferences(context, FIRST_IN_FILE, FIRST_IN_VERSION_KEY, current);
        }
        return firstIn;
    }

    // ---------------------------------------------------------------- other apps

    public static boolean isInstalledApp(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isExistApp(Context context, String packageName) {
        return isInstalledApp(context, packageName);
    }

    public static boolean isWXAppInstalled(Context context) {
        return isInstalledApp(context, "com.tencent.mm");
    }

    public static boolean isQQInstalled(Context context) {
        return isInstalledApp(context, "com.tencent.mobileqq")
                || isInstalledApp(context, "com.tencent.tim");
    }

    public static boolean isCurrentAppPackage(Context context, String packageName) {
        return context != null && context.getPackageName().equals(packageName);
    }

    /** Opens another app at its launcher screen; false when it can't be started. */
    public static boolean startApp(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "startApp " + packageName, e);
            return false;
        }
    }

    // ---------------------------------------------------------------- this app's state

    /** Whether the app has a live activity (it is running in the foreground or back stack). */
    public static boolean isRunning(Context context) {
        if (ContextHelper.INSTANCE.getTopActivity() != null) {
            return true;
        }
        ActivityManager am = context == null ? null
                : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        return tasks != null && !tasks.isEmpty();
    }

    /** Class name of the activity on top, "" when there is none. */
    public static String getTopActivity(Context context) {
        Activity top = ContextHelper.INSTANCE.currentActivity();
        if (top != null) {
            return top.getClass().getName();
        }
        ActivityManager am = context == null ? null
                : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            try {
                List<ActivityManager.AppTask> tasks = am.getAppTasks();
                if (tasks != null && !tasks.isEmpty() && tasks.get(0).getTaskInfo().topActivity != null) {
                    return tasks.get(0).getTaskInfo().topActivity.getClassName();
                }
            } catch (Exception e) {
                Log.e(TAG, "getTopActivity", e);
            }
        }
        return "";
    }
}
