/*
 * Downloads the app's update package in a foreground service, shows its progress in a
 * notification, and installs the package once it passes an MD5 check. onCreate sets up the
 * notification and a tap target that reopens the main tab activity with an "UpgradeService" extra.
 * Each start command then runs download unless a download is running or has finished. The download
 * callbacks write the shared status and progress and refresh the notification. checkUpdate lets an
 * activity opened from that notification show UpgradePopupView.
 */
package cn.com.fentara.android.browser.module.upgrade

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentActivity

import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.model.UpdateConfigModel
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity
import cn.com.fentara.android.browser.utils.DeviceUtils
import cn.com.fentara.android.browser.utils.InitUtils
import cn.com.fentara.android.browser.utils.MD5
import cn.com.fentara.android.browser.utils.UrlBuilder

import com.pc.utils.http.DownloadHttpHandler
import com.pc.utils.http.IOkHttps
import com.pc.utils.json.JsonUtil
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.io.File

class UpgradeService : Service() {

    /**
     * Companion state lasts for the whole process, so the popup and any later service instance see
     * the same status, progress and cached config.
     */
    companion object {
        var status = -1 // -1=未开始，0=下载中，1=下载完成，2=下载失败
        var progress = 0
        var showingDialog = false
        /**
         * Shows the popup only when the intent carries the UpgradeService extra set in onCreate,
         * the activity is still alive, and no dialog is already showing.
         */
        fun checkUpdate(activity: FragmentActivity, intent: Intent?) {
            if (intent?.getBooleanExtra("UpgradeService", false) == true) {
                if (!activity.isFinishing
                    && !activity.isDestroyed
                    && !showingDialog
                ) {
                    UpgradePopupView.showPopup(activity)
                }
            }
        }

        var mUpdateConfigModel: UpdateConfigModel? = null
    }

    private val channelId = "更新服务"
    private val notificationId = 1
    private lateinit var notificationManager: NotificationManager
    private lateinit var notificationBuilder: NotificationCompat.Builder
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(NotificationManager::class.java)!!
        createNotificationChannel()

        // CLEAR_TOP with SINGLE_TOP delivers the intent to an existing main tab activity instead
        // of stacking a new one.
        val notificationIntent = Intent(this, DalbeliaMainTabActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("UpgradeService", true)
        }
        val pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        PushAutoTrackHelper.hookIntentGetActivity(this, 0, notificationIntent, pendingFlags)
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, pendingFlags)
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, this, 0, notificationIntent, pendingFlags)

        // 构建通知
        notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setContentTitle("更新服务")
            .setContentText("安装包下载中...")
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(pendingIntent)

        // Runs before onStartCommand, so the builder and the notification exist before any
        // download callback updates them.
        startForeground(notificationId, notificationBuilder.build())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // Status 0 (downloading) or 1 (done) skips this, so repeated starts never launch a second
        // download.
        if (status == -1 || status == 2) {
            download()
        }
        return START_STICKY
    }

    private fun createNotificationChannel() {
        // Channels exist only from Android O, and channelId serves as both the channel ID and its
        // visible name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun updateNotification(progress: Int, msg: String? = null) {
        // A message replaces only the text. The progress bar set by an earlier call stays on the
        // builder, and the progress argument is ignored.
        if (msg != null) {
            notificationBuilder.setContentText(msg)
        } else {
            notificationBuilder.setProgress(100, progress, false)
            notificationBuilder.setContentText("安装包下载中...")
        }
        val notification: Notification = notificationBuilder.build()
        notificationManager.notify(notificationId, notification)
        PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification)
    }

    fun getUpdateConfigModel(): UpdateConfigModel? {
        // A null parse result is not cached, so the next call parses the config string again.
        if (mUpdateConfigModel == null) {
            mUpdateConfigModel =
                JsonUtil.toBean(InitUtils.getConfigStr("dalbelia_update_config_android"), UpdateConfigModel::class.java)
        }
        return mUpdateConfigModel
    }

    fun download() {
        getUpdateConfigModel()?.let { m ->
            var version: String? = if (0 == m.versionCode) null else m.versionCode.toString()
            // The file is named after versionCode in the download directory. Its length, 0 when
            // the file does not exist, is passed as the last argument of getDownload.
            var saveFile = File(IOkHttps.getDownFilePath(), "" + m.versionCode)
            m.downloadUrl?.let { url ->
                val parsedUrl = Uri.parse(url)
                // The expiry is the current time in seconds plus 600, so a request at 1000 s
                // carries expires=1600.
                val extime = System.currentTimeMillis() / 1000 + 60 * 10

                // SecureLinkMD5 derives the md5 value from the URL path and that expiry. Both
                // values are then appended as query parameters to the original URL.
                val encryptedStr = SecureLinkMD5.generateSecureLinkMD5("SECURE_LINK_SECRET", parsedUrl.path, extime)
                val realUrl = UrlBuilder.url(url)
                    .param("md5", encryptedStr)
                    .param("expires", extime)
                    .build()
                IOkHttps.getNewIns(this)
                    .getDownload(realUrl, version, object : DownloadHttpHandler() {
                        override fun onProgress(total: Long, current: Long, fraction: Float) {
                            status = 0
                            // For example, a fraction of 0.457 gives 45, and anything above 1.0 is
                            // clamped to 100.
                            var pro = (fraction * 100).toInt()
                            if (pro > 100) {
                                pro = 100
                            }
                            progress = pro
                            updateNotification(pro)
                        }

                        override fun onError(code: Int) {
                            status = 2
                            progress = 0
                            updateNotification(0, "下载失败，点击重试")
                        }

                        override fun onFinish(file: File?, code: Int) {
                            // Only result code 5 with an existing file is handled. Other codes
                            // leave status and the notification unchanged.
                            if (code == 5 && file != null && file.isFile) {
                                if (checkApkFile(file, m.md5, m.ignoreMd5Check)) {
                                    status = 1
                                    updateNotification(0, "下载成功，点击安装")
                                    DeviceUtils.install(ContextHelper.currentActivity(), file)
                                } else {
                                    status = 2
                                    progress = 0
                                    updateNotification(0, "下载失败，点击重试")
                                    // A file that fails the check is deleted after status becomes
                                    // 2, so the next start command downloads again.
                                    file.delete()
                                }
                            }
                        }
                    }, saveFile.length())
            }
        }
    }

    /**
     * Returns true without hashing when ignoreMd5Check is set. Otherwise the file's MD5 must equal
     * the configured md5, and a null or blank configured value fails. A null or non-file path
     * fails either way.
     */
    fun checkApkFile(apkFile: File?, md5: String?, ignoreMd5Check: Boolean = false): Boolean {
        if (apkFile != null && apkFile.isFile) {
            if (ignoreMd5Check) {
                return true
            }
            val fileMd5 = MD5.getFileMD5(apkFile)
            Log.d("upgradePopupView", "filePath = " + apkFile.absolutePath + ",,," + "fileMd5 = " + fileMd5 + "  ,,,configMd5 = " + md5)
            return !md5.isNullOrBlank() && TextUtils.equals(fileMd5, md5)
        }
        return false
    }
}
