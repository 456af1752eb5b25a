package cn.com.fentara.android.browser.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;

import cn.com.fentara.android.browser.FentaraBrowser;

/**
 * Device facts: performance class, emulator / HarmonyOS detection, storage sizes, ids, and
 * installing a downloaded apk.
 */
public final class DeviceUtils {

    private static final String TAG = "DeviceUtils";
    /** Lowest Android version the app treats as supported. */
    private static final int MIN_SDK = Build.VERSION_CODES.M;
    private static final long GB = 1024L * 1024L * 1024L;

    private static Boolean highPerformance;
    private static Boolean lowEnd;

    private DeviceUtils() {
    }

    private static Context context() {
        return FentaraBrowser.context;
    }

    private static long totalRam() {
        Context ctx = context();
        if (ctx == null) {
            return 0;
        }
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return 0;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.totalMem;
    }

    /** 6 GB of memory or more and at least 8 cores. */
    public static boolean isHighPerformanceDevice() {
        if (highPerformance == null) {
            highPerformance = totalRam() >= 6 * GB && Runtime.getRuntime().availableProcessors() >= 8;
        }
        return highPerformance;
    }

    /** The system's low-RAM flag, less than 3 GB of memory, or fewer than 4 cores. */
    public static boolean isLowEndDevice() {
        if (lowEnd == null) {
            boolean lowRam = false;
            Context ctx = context();
            if (ctx != null) {
                ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
                lowRam = am != null && am.isLowRamDevice();
            }
            long ram = totalRam();
            lowEnd = lowRam || (ram > 0 && ram < 3 * GB) || Runtime.getRuntime().availableProcessors() < 4;
        }
        return lowEnd;
    }

    /** Whether the system is HarmonyOS (it reports its brand through the os.Build class). */
    public static boolean isHarmonyOS() {
        try {
            Class<?> clz = Class.forName("com.huawei.system.BuildEx");
            Object brand = clz.getMethod("getOsBrand").invoke(clz);
            return brand != null && "harmony".equalsIgnoreCase(brand.toString());
        } catch (Throwable t) {
            return false;
        }
    }

    /** Whether the Android version is one the app supports. */
    public static boolean isPassMinVersion() {
        return Build.VERSION.SDK_INT >= MIN_SDK;
    }

    /** Whether the app runs in an emulator (judged from the build properties). */
    public static boolean isEmulator() {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        String product = Build.PRODUCT == null ? "" : Build.PRODUCT;
        String hardware = Build.HARDWARE == null ? "" : Build.HARDWARE;
        return fingerprint.startsWith("generic")
                || fingerprint.contains("emulator")
                || model.contains("google_sdk")
                || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || (Build.BRAND != null && Build.BRAND.startsWith("generic")
                && Build.DEVICE != null && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(product)
                || product.contains("sdk_gphone")
                || hardware.contains("goldfish")
                || hardware.contains("ranchu");
    }

    private static long totalBytes(File dir) {
        try {
            StatFs stat = new StatFs(dir.getPath());
            return stat.getBlockCountLong() * stat.getBlockSizeLong();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Size of the internal data storage in bytes. */
    public static long getTotalInternalMemorySize() {
        return totalBytes(Environment.getDataDirectory());
    }

    /** Size of the external (shared) storage in bytes; 0 when it is not mounted. */
    public static long getTotalExternalMemorySize() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return 0;
        }
        return totalBytes(Environment.getExternalStorageDirectory());
    }

    /** The IMEI when the system still gives it (phone permission, before Android 10); else "". */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei() {
        Context ctx = context();
        if (ctx == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null
                    : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /** A device id: the IMEI when available, else the Android id. */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String imei = getImei();
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        Context ctx = context != null ? context : context();
        if (ctx == null) {
            return "";
        }
        String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Opens the system installer for the apk. */
    public static void install(Context context, File apk) {
        if (context == null || apk == null || !apk.isFile()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "install failed", e);
        }
    }
}
