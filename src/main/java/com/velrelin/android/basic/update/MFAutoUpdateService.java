/*
 * Downloads an update APK on a background thread of an abstract Android service, resuming a
 * partial file with an HTTP Range request and checking the finished file's MD5, and reports each
 * stage to subclass hooks through a Handler. onStartCommand reads the target version, URL,
 * directory and MD5 from the intent, starts the download thread, and registers an
 * activity-lifecycle listener and a connectivity receiver. These listeners flip a shared
 * canDownload flag guarded by lock; the thread waits on that flag and checks it between reads, so
 * bytes are fetched only on Wi-Fi and, when isBack is set, only while isInvisible reports true. A
 * static check method queries the update server on its own thread and reports through
 * MFCheckCallback whether a newer package exists, is already cached, is required because the
 * installed version is too old, or was ignored.
 */
package com.velrelin.android.basic.update;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import cn.com.pc.framwork.module.http.AppHttpHost;

import com.velrelin.android.basic.MFStatInfo;
import com.velrelin.android.basic.notification.MFPreferencesUtils;
import com.velrelin.android.basic.util.MD5Util;
import com.velrelin.android.basic.util.MFActivityLifecycleCallbacks;
import com.velrelin.android.basic.util.MFNetworkUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 自动更新服务
 * @Package: com.velrelin.android.basic.update
 * @ClassName: MFAutoUpdateService
 * @Description: 服务类
 */

public abstract class MFAutoUpdateService extends Service {

    /**
     * URL of the APK, passed through AppHttpHost.rewrite before every connection; validUpdateFile
     * replaces it when the server offers a newer package after a checksum mismatch.
     */
    private String updateApkDownloadUrl;

    /**
     * Target version code; it is part of the storage file name packageName_versionCode.apk, so it
     * must be set before createAPKStorageFile runs.
     */
    private int updateApkVersionCode;

    /**
     * Set by onStartCommand so that later start commands are ignored while a download thread runs;
     * the thread's finally block clears it before stopSelf.
     */
    public boolean isUpdating = false;

    /**
     * Destination file; its current length is the resume offset, and validUpdateFile deletes it
     * when the checksum fails.
     */
    private File updateFile;

    /**
     * Message codes posted from the download thread to handler; for ON_PROCESS, arg1 and arg2
     * carry the downloaded and total byte counts.
     */
    private final static int ON_START_DOWNLOAD = 0x01; // 开始下载
    private final static int ON_COMPLETE = 0x02; // 下载完成
    private final static int ON_INVALID = 0x03; // 无效的apk文件
    private final static int ON_ERROR = 0x04; // 下载失败
    private final static int ON_PROCESS = 0x05; // 下载中
    /**
     * Bundle key under which ON_COMPLETE carries the absolute APK path.
     */
    private final static String APK_FILE = "apkFile";

    /**
     * Optional target directory from the intent; when it is null, the app-private "update"
     * directory is used and emptied first.
     */
    private String filePath;

    /**
     * Expected MD5 string; when it is null, validUpdateFile never accepts the file.
     */
    private String md5Str;

    /**
     * When true, downloading also needs isInvisible to report that no started activity is left,
     * besides needing Wi-Fi.
     */
    private boolean isBack = false;

    /**
     * Gate read and written under lock; the download thread waits while it is false and stops
     * reading at the next buffer once it turns false. It is set true, with a notify, only when
     * Wi-Fi is seen.
     */
    private boolean canDownload = false;

    /**
     * Monitor for canDownload and for the write-and-count step of the read loop.
     */
    private Object lock = new Object();

    /**
     * Version info of the installed app, loaded in onCreate; used for file names and for the
     * re-check in validUpdateFile.
     */
    private MFAPPInfo mfappInfo;

    /**
     * Interrupted in onDestroy, which ends a pending lock.wait with InterruptedException.
     */
    private Thread downloadThread;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("Test","onStartCommand");
        // Only the first start that carries an intent does any work; while isUpdating is true, a
        // repeated start is ignored and its extras are dropped.
        if(!isUpdating && intent != null){
            isUpdating = true;
            updateApkVersionCode = intent.getIntExtra("versionCode", 0);
            updateApkDownloadUrl = intent.getStringExtra("downloadUrl");
            filePath = intent.getStringExtra("filePath");
            md5Str = intent.getStringExtra("md5");
            isBack = intent.getBooleanExtra("isBack",false);
            // The no-argument variant also deletes everything already in the private update
            // directory.
            if(filePath == null){
                updateFile = createAPKStorageFile();
            } else {
                updateFile = createAPKStorageFile(filePath);
            }
            // The thread starts before the gate may be open: it posts ON_START_DOWNLOAD and then
            // blocks in lock.wait until a Wi-Fi check opens the gate.
            downloadThread = new Thread(downloadRunnable);
            downloadThread.start();
            // On any other network the gate stays closed here, and the thread waits until
            // networkReceiver reports Wi-Fi.
            if(MFNetworkUtils.getNetworkState(this) == ConnectivityManager.TYPE_WIFI){
                if(isBack){
                    try {
                        // The subclass is told the current visibility either way, but the gate
                        // opens only when every started activity has also stopped.
                        boolean isInvisible = MFUpdateActivityLifecycleCallbacks.isInvisible();
                        onBackgroundChange(isInvisible);
                        if(isInvisible){
                            synchronized (lock){
                                canDownload = true;
                                lock.notify();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    synchronized (lock){
                        canDownload = true;
                        lock.notify();
                    }
                }
            }
            // Both listeners are registered only on this path and change canDownload from then on;
            // onDestroy removes them.
            getApplication().registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(networkReceiver, intentFilter);
            return super.onStartCommand(intent, 0, startId);
        }
        return super.onStartCommand(intent, 0, startId);
    }

    /**
     * 下载
     */
    private Runnable downloadRunnable = new Runnable() {
        // Set only when the whole file passes the MD5 check; it ends both the outer loop and the
        // read loop.
        private boolean isComplete = false;
        // Stays -1 until a response reports a content length, then holds the full size: 300000
        // bytes on disk plus a Content-Length of 700000 gives 1000000. It is reset to -1 after a
        // failed check so the next request computes it again.
        private int totalSize = -1;

        @Override
        public void run() {
            // Posted before waiting, so the subclass learns of the start even while the gate is
            // closed.
            handler.sendEmptyMessage(ON_START_DOWNLOAD);
            try {
                // Each pass waits for the gate and then makes one request that resumes from the
                // file length; a pass that ends because the gate closed, the stream ended or the
                // checksum failed loops back to wait again.
                while (!isComplete) {
                    synchronized (lock){
                        while (!canDownload){
                            lock.wait();
                        }
                    }
                    downloadFile();
                }
                // Made readable by all users (ownerOnly false) so that a package installer in
                // another process can read the APK from the private directory.
                updateFile.setReadable(true, false);
                Message msg = Message.obtain();
                msg.what = ON_COMPLETE;
                Bundle bundle = new Bundle();
                bundle.putString(APK_FILE, updateFile.getAbsolutePath());
                msg.setData(bundle);
                handler.sendMessage(msg);
            } catch (Exception e) {
                Log.e("Test", e.toString());
                e.printStackTrace();
                handler.sendEmptyMessage(ON_ERROR);
            } finally {
                // The service stops itself after both success and error, so onDestroy then
                // unregisters the listeners.
                isUpdating = false;
                stopSelf();
            }

        }

        // Makes one request that appends to updateFile from its current length; it returns early
        // when the gate closes and throws on errors that happen while the gate is open.
        private void downloadFile() throws Exception {

            HttpURLConnection httpConnection = null;
            InputStream is = null;
            FileOutputStream fos = null;
            int downloadedSize = 0;
            // A new file starts at offset 0; for an existing file, the bytes available from a
            // fresh stream, which is its length, become the offset.
            if (!updateFile.exists()) {
                try {
                    updateFile.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new Exception("can't create updateFile");
                }
            } else {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(updateFile);
                    downloadedSize = fis.available();
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new Exception("can't read updateFile");
                } finally {
                    if (fis != null)
                        fis.close();
                }
            }
            try {
                // The URL is rewritten on every attempt, so a URL replaced by validUpdateFile
                // takes effect on the next pass.
                URL url = new URL(AppHttpHost.rewrite(updateApkDownloadUrl));
                httpConnection = (HttpURLConnection) url.openConnection();
            } catch (Exception e) {
                e.printStackTrace();
                throw new Exception("Cannot open connection");
            }
            httpConnection.setRequestProperty("User-Agent", "PacificHttpClient");
            // Asks for the bytes from the offset to the end, for example "bytes=300000-" when
            // 300000 bytes are on disk; the body is then appended to the file.
            if (downloadedSize > 0) {
                httpConnection
                        .setRequestProperty("RANGE", "bytes=" + downloadedSize + "-");
            }
            // A read timeout throws inside is.read and is rethrown only if the gate is still open.
            httpConnection.setConnectTimeout(10000);
            httpConnection.setReadTimeout(20000);
            // On a ranged response the content length is only the remainder, so the offset is
            // added to get the full size; this happens only while the total is unknown.
            if (totalSize == -1 && httpConnection.getContentLength() != -1)
                totalSize = downloadedSize + httpConnection.getContentLength();
            // An IOException here is recorded as code 0, and only a 404 aborts at this point;
            // other codes go on to getInputStream, which may throw.
            int responseCode = 0;
            try {
                responseCode = httpConnection.getResponseCode();
            } catch (IOException e) {
                responseCode = 0;
                e.printStackTrace();
            }
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new Exception("Cannot find remote file:" + updateApkDownloadUrl);
            }
            try {
                is = httpConnection.getInputStream();
                fos = new FileOutputStream(updateFile, true);
                byte[] buf = new byte[1024 * 4];
                int read = 0;
                while (!isComplete) {
                    // Checking the gate before each read lets a network change or an activity
                    // resume stop the transfer within one 4 KB buffer; the pass then returns and
                    // the outer loop waits.
                    synchronized (lock) {
                        if(!canDownload)
                            break;
                    }
                    read = is.read(buf);
                    // Listeners that change canDownload block until the current buffer has been
                    // written and counted.
                    synchronized (lock) {
                        if (read > 0) {
                            fos.write(buf, 0, read);
                            downloadedSize += read;
                            //通知下载进度
                            Message message = Message.obtain(handler, ON_PROCESS, downloadedSize, totalSize);
                            handler.sendMessage(message);
                            // Reaching the exact total triggers the MD5 check; on a mismatch
                            // validUpdateFile has deleted the file, so the next pass starts again
                            // from byte 0.
                            if (downloadedSize == totalSize) {
                                if (validUpdateFile()) {
                                    isComplete = true;
                                } else {
                                    totalSize = -1;
                                }
                                break;
                            }
                        } else {
                            // With an unknown total, the end of the stream is the only point at
                            // which to validate; with a known total, an early end just breaks, and
                            // the next pass resumes from the file length.
                            if (read == -1 && totalSize == -1 && validUpdateFile())
                                isComplete = true;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // An error after the gate has closed, such as a read failing once the network
                // drops, is swallowed; the pass returns and the outer loop waits for the gate
                // again.
                e.printStackTrace();
                synchronized (lock) {
                    if (canDownload)
                        throw e;
                }
            } finally {
                if (httpConnection != null)
                    httpConnection.disconnect();


                if (is != null) {
                    is.close();
                }

                if (fos != null) {
                    fos.close();
                }
            }
        }

    };

    /**
     * Compares the file's MD5 with md5Str. On a mismatch it posts ON_INVALID, deletes the file and
     * queries the server on the calling download thread; if a newer version than the installed one
     * is offered, the URL, version, MD5 and target file switch to it, otherwise the same URL is
     * fetched again from zero.
     */
    private boolean validUpdateFile() {
        boolean isValid = false;
        try {
            if (md5Str != null) {
                String md5 = MD5Util.getFileMD5String(updateFile);
                isValid = md5.equals(md5Str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isValid) {
            handler.sendEmptyMessage(ON_INVALID);
            updateFile.delete();
            MFUpdateAPKInfo mfUpdateAPKInfo = MFUpdateUtils.checkNewVersion2(getCheckUrl(this, mfappInfo));
            if (mfUpdateAPKInfo != null && mfUpdateAPKInfo.getVersionCode() > mfappInfo.getVersionCode()) {
                updateApkDownloadUrl = mfUpdateAPKInfo.getApkPath();
                updateApkVersionCode = mfUpdateAPKInfo.getVersionCode();
                md5Str = mfUpdateAPKInfo.getMd5();
                // Without a custom directory, this also clears the private update directory again.
                if (filePath == null) {
                    updateFile = createAPKStorageFile();
                } else {
                    updateFile = createAPKStorageFile(filePath);
                }
            }
        }
        return isValid;
    }

    /**
     * With isBack set, a resumed activity closes the gate and a stopped activity asks
     * setCanDownload to reopen it.
     */
    private MFActivityLifecycleCallbacks activityLifecycleCallbacks = new MFActivityLifecycleCallbacks(){
        @Override
        public void onActivityResumed(Activity activity) {
            // Reported on every resume, whether or not isBack is set.
            onBackgroundChange(false);
            if(isBack){
                synchronized (lock){
                    canDownload = false;
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if(isBack){
                // Stopping one activity does not mean all are stopped, so setCanDownload checks
                // visibility and Wi-Fi again.
                setCanDownload();
            }
        }
    };

    /**
     * The subclass gets the network type first; Wi-Fi opens the gate, subject to visibility when
     * isBack is set, and any other state closes it.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            int networkType = MFNetworkUtils.getNetworkState(context);
            onNetworkStateChange(networkType);
            if(networkType == ConnectivityManager.TYPE_WIFI){
                try{
                    synchronized (lock){
                        if(isBack){
                            canDownload = MFUpdateActivityLifecycleCallbacks.isInvisible();
                        } else {
                            canDownload = true;
                        }
                        // Notifies only when the gate opened, waking the single download thread
                        // blocked in lock.wait.
                        if(canDownload)
                            lock.notify();
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                synchronized (lock){
                    canDownload = false;
                }
            }
        }
    };

    /**
     * Created during service construction on the main thread, so every message hook runs on the
     * main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case ON_START_DOWNLOAD:
                    onStartDownload();
                    break;
                case ON_COMPLETE:
                    Bundle bundle = msg.getData();
                    String apkFile = bundle.getString(APK_FILE);
                    // The path travels as a string in the Bundle and is turned back into a File
                    // here.
                    onComplete(new File(apkFile));
                    break;
                case ON_INVALID:
                    onInvalid();
                    break;
                case ON_ERROR:
                    onError();
                    break;
                case ON_PROCESS:
                    onProgress(msg.arg1, msg.arg2);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service works only through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any onStartCommand, which needs this info for the storage file name.
        mfappInfo = MFUpdateUtils.getVersionInfo(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering a receiver that was never registered throws IllegalArgumentException,
        // which the catch below absorbs when onStartCommand did nothing.
        getApplication().unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
        try {
            unregisterReceiver(networkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Wakes a thread blocked in lock.wait, which then ends with InterruptedException and posts
        // ON_ERROR.
        if (downloadThread != null)
            downloadThread.interrupt();
        super.onDestroy();
    }

    /**
     * Posted once per download thread, before it waits for the gate.
     */
    public abstract void onStartDownload();

    /**
     * Called on every connectivity broadcast with the type from MFNetworkUtils, before the gate
     * changes.
     */
    public abstract void onNetworkStateChange(int networkType);

    /**
     * Receives true when isInvisible reports that no started activity remains visible, and false
     * on every activity resume.
     */
    public abstract void onBackgroundChange(boolean isInvisible);

    /**
     * Called once, after the MD5 check passes and the file has been made readable by all.
     */
    public abstract void onComplete(File apkFile);

    /**
     * May be called several times, once for each failed checksum.
     */
    public abstract void onInvalid();

    public abstract void onError();

    /**
     * Sizes are in bytes as int, and totalSize is -1 when the server gave no length.
     */
    public abstract void onProgress(int downloadedSize, int totalSize);

    /**
     * Only opens the gate and never closes it, so a visible app or a missing Wi-Fi connection
     * leaves the current state as it is.
     */
    private void setCanDownload(){
        try{
            boolean isInvisible = MFUpdateActivityLifecycleCallbacks.isInvisible();
            onBackgroundChange(isInvisible);
            if(isInvisible && MFNetworkUtils.getNetworkState(this) == ConnectivityManager.TYPE_WIFI){
                synchronized (lock){
                    canDownload = true;
                    lock.notify();
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Deletes every entry in the private "update" directory, then names the file
     * packageName_versionCode.apk, for example com.example.app_42.apk for version 42.
     */
    private File createAPKStorageFile() {
        File sdcard = getDir("update", Context.MODE_PRIVATE);
        if (sdcard != null && sdcard.isDirectory()) {
            File[] files = sdcard.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    MFUpdateUtils.delete(files[i]);
                }
            }
        }
        return new File(sdcard.getAbsolutePath(), File.separator + mfappInfo.getPackageName() + "_" + updateApkVersionCode + ".apk");
    }

    /**
     * Does not clear the directory, so an existing file with the same name becomes the resume
     * point.
     */
    private File createAPKStorageFile(String filePath) {
        return new File(filePath, File.separator + mfappInfo.getPackageName() + "_" + updateApkVersionCode + ".apk");
    }

    /**
     * Returns null when the app-key meta-data is missing or empty or the lookup throws; otherwise
     * it builds the query from the app key, the installed version code and the device id from
     * MFStatInfo.
     */
    private static String getCheckUrl(Context context, MFAPPInfo _mfappInfo) {
        String baseUrl = "https://m.appvendor.example/online_update/?";
        String checkUrl = null;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String appKey = (String) applicationInfo.metaData.get("MOFANG_APPKEY");
            if (appKey != null && !"".equals(appKey)) {
                checkUrl = baseUrl + "app_key=" + appKey + "&ver=" + _mfappInfo.getVersionCode() + "&devid=" + MFStatInfo.getString("dev_id", "");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return checkUrl;
    }

    /**
     * 通过检测回调
     */
    public interface MFCheckCallback {

        //有新包，并应用内缓存下载好未安装
        void onDownloaded(MFUpdateAPKInfo mfUpdateAPKInfo, Uri uri);

        //当前版本低于最低支持版本时的回调
        void onTooOld(MFUpdateAPKInfo mfUpdateAPKInfo);

        //有新包时的回调
        void onDetectSuccess(MFUpdateAPKInfo mfUpdateAPKInfo);

        //后台返回错误的回调
        void onDetectedError();

        //网络异常时的回调
        void onNetWorkError();

        //设置了忽略此次更新后的回调
        void onIgnoreVersion();

    }

    //检测当前包版本，回调显示(有忽略回调）
    public static void check(final Activity activity, final String filePath, final MFCheckCallback checkCallback){
        // With a null callback nothing runs and no thread starts.
        if(checkCallback == null)
            return;
        // The check runs off the main thread because checkNewVersion2 goes to the network; each
        // result is posted back with runOnUiThread.
        Thread thread = new Thread(){
            @Override
            public void run() {
                final MFAPPInfo mfappInfo = MFUpdateUtils.getVersionInfo(activity);
                String checkUrl = getCheckUrl(activity, mfappInfo);
                if(checkUrl == null){
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            checkCallback.onDetectedError();
                        }
                    });
                    return;
                }
                final MFUpdateAPKInfo mfUpdateAPKInfo = MFUpdateUtils.checkNewVersion2(checkUrl);
                if(mfUpdateAPKInfo != null){
                    // A result with version code -1 and three fields equal to "ERROR" marks a
                    // network failure.
                    if(mfUpdateAPKInfo.getVersionCode() == -1 && mfUpdateAPKInfo.getDescription().equals("ERROR") && mfUpdateAPKInfo.getApkPath().equals("ERROR") && mfUpdateAPKInfo.getVersionName().equals("ERROR")){
                        //网络异常
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                checkCallback.onNetWorkError();
                            }
                        });
                    } else if(isIgnoreUpdate(activity, mfUpdateAPKInfo)){
                        // The ignore test runs before the version comparison, so an ignored
                        // version suppresses even onTooOld.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                checkCallback.onIgnoreVersion();
                            }
                        });
                    } else if(mfUpdateAPKInfo.getVersionCode() > mfappInfo.getVersionCode()){
                        // Reached only for a newer version; when the server version is not newer
                        // and not ignored, the callback gets nothing. A valid cached APK takes
                        // precedence over the too-old case.
                        final Uri uri = getApkUri(activity, filePath, mfappInfo.getPackageName(), mfUpdateAPKInfo.getVersionCode(), mfUpdateAPKInfo.getMd5());
                        if(uri != null){
                            //缓存下载好，未安装
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    checkCallback.onDownloaded(mfUpdateAPKInfo, uri);
                                }
                            });
                        } else if(mfUpdateAPKInfo.getLowestVersionCode() > mfappInfo.getVersionCode()){
                            //当前版本过低
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    checkCallback.onTooOld(mfUpdateAPKInfo);
                                }
                            });
                        } else {
                            //有新包
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    checkCallback.onDetectSuccess(mfUpdateAPKInfo);
                                }
                            });
                        }
                    }
                } else {
                    //后台返回错误
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            checkCallback.onDetectedError();
                        }
                    });
                }

            }
        };
        thread.start();

    }

    /**
     * Uses the same name rule as createAPKStorageFile but clears nothing. It accepts the file only
     * if its MD5 matches and the parsed archive's versionCode is at least newVersion, with
     * newVersion above 0; rejected files are deleted, while an IOException leaves the file in
     * place and returns null.
     */
    private static Uri getApkUri(Activity activity, String filePath, String packageName, int newVersion, String md5Str) {
        File file = null;
        if(filePath == null){
            File sdcard =  activity.getDir("update", Context.MODE_PRIVATE);
            file = new File(sdcard.getAbsolutePath(), File.separator + packageName + "_" + newVersion + ".apk");
        } else {
            file = new File(filePath, File.separator + packageName + "_" + newVersion + ".apk");
        }

        if (file.exists()) {
            try {
                String currMD5 = MD5Util.getFileMD5String(file);
                if (currMD5.equals(md5Str)) {
                    PackageManager pManager = activity.getPackageManager();
                    //区分合法有效和残次
                    PackageInfo packageInfo = pManager.getPackageArchiveInfo(file.getPath(), PackageManager.GET_ACTIVITIES);
                    if (packageInfo != null && newVersion > 0 && newVersion <= packageInfo.versionCode) {
                        return Uri.fromFile(file);
                    } else {
                        file.delete();
                    }
                } else {
                    //删除非法文件
                    file.delete();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static boolean isIgnoreUpdate(Activity activity, MFUpdateAPKInfo mfUpdateAPKInfo){
        // The stored version defaults to 0; a server version code equal to it counts as ignored.
        int lastVersion = MFPreferencesUtils.getPreference(activity, "ignoreUpdate", "version", 0);
        if(mfUpdateAPKInfo != null && lastVersion == mfUpdateAPKInfo.getVersionCode()){
            return true;
        }
        return false;
    }

    /**
     * The static counters change only when an instance receives callbacks, so with none registered
     * both stay 0 and isInvisible returns true.
     */
    public static class MFUpdateActivityLifecycleCallbacks extends MFActivityLifecycleCallbacks{

        private static int started = 0;

        private static int stopped = 0;

        @Override
        public void onActivityStarted(Activity activity) {
            started++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            stopped++;
        }

        public static boolean isInvisible(){
            // Three starts and two stops give false; three and three give true. Neither counter
            // ever decreases.
            return (started <= stopped);
        }
    }
}
