/*
 * Self-update against the update server. check only reports the result to a listener, while
 * autoUpdate goes on to offer, download and install a newer package. Both build the query with
 * getCheckUrl and fetch the offer through MFUpdateUtils on a new thread. A version code above the
 * installed one counts as newer. A declined version is kept under ignoreUpdate/version in
 * preferences and skipped unless the caller asks otherwise. download streams into a .tmp file,
 * shows progress in a low-importance notification, renames the file, checks its MD5 and opens the
 * installer through a FileProvider URI. A volatile downloading flag makes both entry points return
 * early while a download is in progress.
 */
package com.velrelin.android.basic.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.velrelin.android.basic.MFStatInfo;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.basic.notification.MFPreferencesUtils;
import com.velrelin.android.basic.util.MD5Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * App self-update: asks the update server whether a newer package exists (check), and
 * autoUpdate: on a newer package asks the user (unless the dialog mode is
 * {@link #IGNORE_UPDATEDIALOG}), downloads it with a progress notification, checks its MD5 and
 * opens the installer.
 */
public class MFUpdateService {

    private static final String TAG = "MFUpdateService";
    private static final String CHECK_URL = "https://m.appvendor.example/online_update/?";
    private static final String CHANNEL_ID = "velrelin_update";
    /**
     * One id for both the progress and the failure notice, so each update replaces the previous
     * one.
     */
    private static final int NOTIFICATION_ID = 0x5570;

    /** Show the update dialog before downloading. */
    public static final int SHOW_UPDATEDIALOG = 0;
    /** Download without asking (the caller already asked). */
    public static final int IGNORE_UPDATEDIALOG = 1;

    /** Directory the package is downloaded into; the app cache when null. */
    public static String filePath;

    /**
     * Global for the class: autoUpdate reads it when an offer arrives, so setUpdateDialogMode
     * affects every later call.
     */
    private static int updateDialogMode = SHOW_UPDATEDIALOG;
    /**
     * Volatile so the worker threads and the UI thread see the flag as soon as download sets or
     * clears it.
     */
    private static volatile boolean downloading = false;

    public static void setUpdateDialogMode(int mode) {
        updateDialogMode = mode;
    }

    /**
     * Returns null when the app key is empty. The device id comes from MFStatInfo and is empty
     * when it is not set.
     */
    static String getCheckUrl(Context context, MFAPPInfo appInfo) {
        String appKey = Mofang.getAppKey(context);
        if (!TextUtils.isEmpty(appKey)) {
            return CHECK_URL + "app_key=" + appKey + "&ver=" + appInfo.getVersionCode()
                    + "&devid=" + MFStatInfo.getString("dev_id", "");
        }
        return null;
    }

    /**
     * Checks for a newer version and tells listener (from a worker thread). With wifiOnly the
     * check runs only on Wi-Fi; isCheck (a check the user asked for) also reports versions the
     * user chose to skip.
     */
    public static void check(final Activity activity, final MFUpdateListener listener, final boolean isCheck,
                             final boolean wifiOnly) {
        // Returns without any callback, not even onFinish.
        if (activity == null || listener == null) {
            return;
        }
        // This test runs on the caller's thread, so onWifiOff and onFinish arrive there, unlike
        // the other outcomes, which arrive on the worker thread.
        if (wifiOnly && MFNetworkUtils.getNetworkState(activity) != ConnectivityManager.TYPE_WIFI) {
            listener.onWifiOff(activity);
            listener.onFinish();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                MFAPPInfo appInfo = MFUpdateUtils.getVersionInfo(activity);
                MFUpdateAPKInfo apk = MFUpdateUtils.checkNewVersion2(getCheckUrl(activity, appInfo));
                // A null offer or a negative version code is reported as onFailed.
                if (apk == null || apk.getVersionCode() < 0) {
                    listener.onFailed(activity);
                } else if (apk.getVersionCode() > appInfo.getVersionCode()
                        && (isCheck || !isIgnored(activity, apk))) {
                    listener.onDetectedNewVersion(activity, apk.getVersionCode(), apk.getVersionName(),
                            apk.getDescription(), apk.getApkPath());
                } else {
                    listener.onDetectedNothing(activity);
                }
                // On the worker path, onFinish always follows exactly one of the three result
                // callbacks.
                listener.onFinish();
            }
        }).start();
    }

    private static boolean isIgnored(Context context, MFUpdateAPKInfo apk) {
        // 0 is the default when nothing is stored. The test is equality, so declining 13 does not
        // hide a later 14.
        return MFPreferencesUtils.getPreference(context, "ignoreUpdate", "version", 0) == apk.getVersionCode();
    }

    public static void autoUpdate(Activity activity, int appNameRes, int iconRes) {
        // Declined versions are skipped by default.
        autoUpdate(activity, appNameRes, iconRes, true);
    }

    /**
     * Checks for a newer version and updates to it. With respectIgnored a version the user chose
     * to skip is not offered again.
     */
    public static void autoUpdate(final Activity activity, final int appNameRes, final int iconRes,
                                  final boolean respectIgnored) {
        // Returns at once while a download is running; failures later in this method are not
        // reported to anyone.
        if (activity == null || downloading) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                MFAPPInfo appInfo = MFUpdateUtils.getVersionInfo(activity);
                final MFUpdateAPKInfo apk = MFUpdateUtils.checkNewVersion2(getCheckUrl(activity, appInfo));
                if (apk == null || apk.getVersionCode() <= appInfo.getVersionCode()
                        || TextUtils.isEmpty(apk.getApkPath())
                        || (respectIgnored && isIgnored(activity, apk))) {
                    return;
                }
                // Downloads directly on this worker thread, with the application context so no
                // Activity is held during the transfer.
                if (updateDialogMode == IGNORE_UPDATEDIALOG) {
                    download(activity.getApplicationContext(), apk, appNameRes, iconRes);
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may have closed during the network wait; a dialog is not
                        // shown on a finishing activity.
                        if (activity.isFinishing()) {
                            return;
                        }
                        new AlertDialog.Builder(activity)
                                .setTitle("发现新版本 " + apk.getVersionName())
                                .setMessage(apk.getDescription())
                                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The click arrives on the UI thread, so the blocking
                                        // download gets its own thread and only the application
                                        // context.
                                        final Context app = activity.getApplicationContext();
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                download(app, apk, appNameRes, iconRes);
                                            }
                                        }).start();
                                    }
                                })
                                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Declining stores this version code; later autoUpdate
                                        // calls with respectIgnored, and check calls without
                                        // isCheck, skip it.
                                        MFPreferencesUtils.setPreferences(activity, "ignoreUpdate", "version",
                                                apk.getVersionCode());
                                    }
                                })
                                .show();
                    }
                });
            }
        }).start();
    }

    private static File apkFile(Context context, MFUpdateAPKInfo apk) {
        // Uses filePath when set, otherwise an "update" folder in the app cache; the folder is
        // created when missing.
        File dir = filePath != null ? new File(filePath) : new File(context.getCacheDir(), "update");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Example: package com.example.app at version 13 gives com.example.app_13.apk.
        return new File(dir, context.getPackageName() + "_" + apk.getVersionCode() + ".apk");
    }

    /** Downloads the package (worker thread) with a progress notification, then installs it. */
    static void download(Context context, MFUpdateAPKInfo apk, int appNameRes, int iconRes) {
        if (downloading) {
            return;
        }
        downloading = true;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from API 26 on. Creating a channel that already exists does
        // not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && nm != null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "更新", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconRes)
                .setContentTitle(context.getString(appNameRes))
                .setContentText("正在下载新版本")
                .setOnlyAlertOnce(true);
        File file = apkFile(context, apk);
        // Bytes go to a side file first, so a partial download never sits under the final name.
        File tmp = new File(file.getAbsolutePath() + ".tmp");
        Response response = null;
        boolean ok = false;
        try {
            response = MFUpdateUtils.client().newCall(new Request.Builder().url(apk.getApkPath()).build()).execute();
            ResponseBody body = response.body();
            if (response.isSuccessful() && body != null) {
                // contentLength is -1 when the server sends no length.
                long total = body.contentLength();
                InputStream in = body.byteStream();
                OutputStream out = new FileOutputStream(tmp);
                try {
                    byte[] buffer = new byte[16 * 1024];
                    long done = 0;
                    int lastPercent = -1;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        // Example: 8 MiB done of 16 MiB gives 50. An unknown total gives 0 and an
                        // indeterminate bar. The notification is updated only when the percent
                        // changes, so at most about 101 times.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent && nm != null) {
                            lastPercent = percent;
                            nm.notify(NOTIFICATION_ID, builder.setProgress(100, percent, total <= 0).build());
                        }
                    }
                } finally {
                    out.close();
                }
                // Success needs both the rename and, when an MD5 is given, a match against the
                // renamed file.
                ok = tmp.renameTo(file)
                        && (TextUtils.isEmpty(apk.getMd5()) || apk.getMd5().equalsIgnoreCase(MD5Util.getFileMD5String(file)));
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "download failed: " + e);
        } finally {
            if (response != null) {
                response.close();
            }
            // Removes a leftover partial file after a failure; after a successful rename the file
            // is already gone.
            tmp.delete();
            // Cleared on every path, before the failure notice or the install, so a new download
            // can start.
            downloading = false;
        }
        if (!ok) {
            // Also removes a renamed file whose MD5 did not match.
            file.delete();
            if (nm != null) {
                // Progress (0, 0, false) removes the bar and leaves only the failure text.
                nm.notify(NOTIFICATION_ID, builder.setProgress(0, 0, false).setContentText("下载失败").build());
            }
            return;
        }
        if (nm != null) {
            nm.cancel(NOTIFICATION_ID);
        }
        install(context, file);
    }

    static void install(Context context, File apkFile) {
        // The authority is the package name plus ".provider", and the file's folder must lie
        // within that provider's configured paths, otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FLAG_ACTIVITY_NEW_TASK is needed because the context here is usually the application
        // context, not an Activity.
        context.startActivity(intent);
    }
}
