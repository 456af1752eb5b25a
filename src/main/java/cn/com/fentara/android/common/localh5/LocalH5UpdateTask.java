/*
 * Keeps one type and environment of a local H5 bundle up to date: it decides whether a download is
 * needed, fetches the zip with FileDownloader, checks its MD5, unzips it and then stores the new
 * config. The constructor works out the download and unzip directories from the type, the
 * environment and the new config's version. start() is the entry point. An online config is saved
 * and the matching LocalH5InitHelper instance is initialised with no download; an offline config
 * is compared with the previous MD5 and with the presence of the unzip directory. Download
 * completion flows into afterDownload, and each failure goes through retryLater, which re-posts
 * start() after two minutes at most once per instance.
 */
package cn.com.fentara.android.common.localh5;

import android.util.Log;

import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.utils.FileUtil;
import cn.com.fentara.android.browser.utils.MD5;
import cn.com.fentara.android.browser.utils.StoragePathUtil;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class LocalH5UpdateTask {

    private static final String TAG = "LocalH5UpdateTask";

    private final String mEnv;
    private final int mH5Type;
    private final LocalH5Config mNewLocalH5Config;
    private final LocalH5Config mOldLocalH5Config;
    /**
     * MD5 of the bundle packed with the app; it is consulted only when no previous config is
     * stored.
     */
    private final String mOldAssetsFileMD5;
    /**
     * Directory that receives the zip; it is wiped at the start of every download.
     */
    private final String mLocalH5DirPath;
    /**
     * Extraction target; whether it exists is part of the up-to-date test in start().
     */
    private final String mLocalH5UnZipDirPath;
    /**
     * Set once a delayed restart has been scheduled, and only the constructor sets it back to
     * false.
     */
    private boolean retried;

    public LocalH5UpdateTask(String env, int type, LocalH5Config newLocalH5Config, LocalH5Config oldLocalH5Config, String oldAssetsFileMD5) {
        this.mEnv = env;
        this.mH5Type = type;
        this.mNewLocalH5Config = newLocalH5Config;
        this.mOldLocalH5Config = oldLocalH5Config;
        this.mOldAssetsFileMD5 = oldAssetsFileMD5;

        // Both paths include the new version, so a version bump points at a fresh unzip directory
        // that does not exist yet, which forces a download.
        this.mLocalH5DirPath = StoragePathUtil.getLocalH5DownloadPath(
                ContextHelper.application,
                LocalH5Helper.getH5TypeString(mH5Type),
                mEnv,
                mNewLocalH5Config.getVersion());
        Log.d("LocalH5Helper", "mLocalH5DirPath " + mLocalH5DirPath);

        this.mLocalH5UnZipDirPath = StoragePathUtil.getLocalH5UnZipPath(
                ContextHelper.application,
                LocalH5Helper.getH5TypeString(mH5Type),
                mEnv,
                mNewLocalH5Config.getVersion());
        Log.d("LocalH5Helper", "mLocalH5UnZipDirPath " + mLocalH5UnZipDirPath);

        this.retried = false;
    }

    public void start() {
        try {
            // Online mode stores the config and points the helper at the remote host from
            // LocalH5Util instead of fetching a bundle.
            if (mNewLocalH5Config.isOnline()) {
                // online
                LocalH5Preferences.setLocalH5Config(ContextHelper.application, mEnv, mH5Type, mNewLocalH5Config);
                // Types 1 to 4 select the app H5, search, car model and activity project helpers;
                // any other value stores the config but initialises nothing.
                if (mH5Type == 1) {
                    LocalH5InitHelper.getAPPH5Instance().init(mEnv, LocalH5Util.getAPPH5Host());
                } else if (mH5Type == 2) {
                    LocalH5InitHelper.getSearchInstance().init(mEnv, LocalH5Util.getSearchHost());
                } else if (mH5Type == 3) {
                    LocalH5InitHelper.getCarModelInstance().init(mEnv, LocalH5Util.getCarModelHost());
                } else if (mH5Type == 4) {
                    LocalH5InitHelper.getActivityProjectInstance().init(mEnv, LocalH5Util.getActivityProjectHost());
                }
            } else {
                // With no stored config, the bundle MD5 is compared with the packed assets.
                // Example: the MD5s are equal but the unzip directory is absent, so a download
                // still happens.
                if (mOldLocalH5Config == null) {
                    File oldUnZipFile = new File(mLocalH5UnZipDirPath);
                    // 第一次安装，判断是否需要更新匿文件
                    if (!mNewLocalH5Config.getFileMd5().equals(mOldAssetsFileMD5) || !oldUnZipFile.exists()) {
                        Log.d("LocalH5Helper", "download version code different");
                        download(mH5Type);
                    }
                } else {
                    // Going from an online config to an offline one always downloads, whatever the
                    // MD5.
                    if (mOldLocalH5Config.isOnline()) {
                        download(mH5Type);
                    } else {
                        File oldUnZipFile = new File(mLocalH5UnZipDirPath);
                        // Offline to offline downloads only when the MD5 changed or the extracted
                        // folder is gone.
                        if (!(mOldLocalH5Config.getFileMd5().equals(mNewLocalH5Config.getFileMd5())) || !oldUnZipFile.exists()) {
                            download(mH5Type);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception happens when start update task " + e.toString());
        }
    }

    private void download(int type) {
        // delete previous download folder
        FileUtil.deleteDir(mLocalH5DirPath);

        Log.d("LocalH5Helper", "download url " + mNewLocalH5Config.getDownloadUrl());
        String fileName =  LocalH5Helper.getH5TypeString(type) + ".zip";
        FileDownloader.getImpl().create(mNewLocalH5Config.getDownloadUrl())
                .setPath(mLocalH5DirPath + fileName)
                .setAutoRetryTimes(1)
                .setForceReDownload(true)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.d("LocalH5Helper", "download pending " + soFarBytes + " " + totalBytes);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.d("LocalH5Helper", "download progress " + soFarBytes + " " + totalBytes);
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                        Log.d("LocalH5Helper", "connected tag " + etag + " " + soFarBytes + " " + totalBytes);
                    }

                    @Override
                    protected void started(BaseDownloadTask task) {
                        super.started(task);
                        Log.d("LocalH5Helper", "task started");
                    }

                    @Override
                    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
                        super.retry(task, ex, retryingTimes, soFarBytes);
                        Log.d("LocalH5Helper", "task retry retryingTimes " + retryingTimes + " soFarBytes " + soFarBytes);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        Log.d("LocalH5Helper", "download completed");
                        // The library's actual target path is passed on, so afterDownload hashes
                        // exactly the file that was written.
                        afterDownload(task.getTargetFilePath());
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.d("LocalH5Helper", "download paused " + soFarBytes + " " + totalBytes);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        Log.e("LocalH5Helper", "download error " + e.toString());
                        // A failed download reruns the whole start() decision later, not just the
                        // download.
                        retryLater();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        Log.d("LocalH5Helper", "download warn");
                    }
                }).start();

        Log.d("LocalH5Helper", "download start");
    }

    private void afterDownload(String zipPath) {
        Log.d("LocalH5Helper", "afterDownload called");
        try {
            // A null hash means the file could not be read and is treated as a mismatch; the
            // comparison ignores case, so upper and lower hex both match.
            String zipMD5 = MD5.getFileMD5(new File(zipPath));
            Log.d("LocalH5Helper", "zipPath " + zipPath + " md5 " + zipMD5 + " fileMd5 " + mNewLocalH5Config.getFileMd5());

            if (zipMD5 == null || !zipMD5.equalsIgnoreCase(mNewLocalH5Config.getFileMd5())) {
                Log.e("LocalH5Helper", "zip md5 wrong: " + zipMD5);
                retryLater();
            } else {
                // The zip is deleted whether or not the unzip succeeds, so a retry downloads it
                // again.
                boolean unzipState = LocalH5Util.unZip(zipPath, mLocalH5UnZipDirPath);
                FileUtil.deleteFile(zipPath);
                if (!unzipState) {
                    Log.e("LocalH5Helper", "unzip fail");
                    retryLater();
                } else {
                    // The config is persisted only after a successful extraction, so a later
                    // start() with the same MD5 finds the folder and skips the download.
                    LocalH5Preferences.setLocalH5Config(ContextHelper.application, mEnv, mH5Type, mNewLocalH5Config);
                    Log.i("LocalH5Helper", "update success " + mNewLocalH5Config.getVersion());

                    if (mH5Type == 1) {
                        LocalH5InitHelper.getAPPH5Instance().init(mEnv, LocalH5Util.getAPPH5Host());
                    } else if (mH5Type == 2) {
                        LocalH5InitHelper.getSearchInstance().init(mEnv, LocalH5Util.getSearchHost());
                    } else if (mH5Type == 3) {
                        LocalH5InitHelper.getCarModelInstance().init(mEnv, LocalH5Util.getCarModelHost());
                    } else if (mH5Type == 4) {
                        LocalH5InitHelper.getActivityProjectInstance().init(mEnv, LocalH5Util.getActivityProjectHost());
                    }
                }
            }
        } catch (Exception e) {
            Log.e("LocalH5Helper", "afterDownload exception " + e.toString());
            // Exceptions, including an IOException thrown while closing the zip in unZip, also
            // lead to one delayed retry.
            retryLater();
        }
    }

    /**
     * The delay is 2 * 60 * 1000 = 120000 ms. Because retried stays true, a failure during the
     * rerun logs but schedules nothing more.
     */
    private void retryLater() {
        if (!retried) {
            ContextHelper.gMainHandler.postDelayed(this::start, 2 * 60 * 1000);
            retried = true;
        }
    }
}
