/*
 * Shows a centered upgrade dialog from an UpdateConfigModel cached in the companion object, and
 * needShowUpgradePopup decides beforehand whether the dialog should appear at all. On confirm, the
 * dialog either passes an already downloaded and verified APK to DeviceUtils.install or starts a
 * download. For a non-forced update, the download is handed to UpgradeService, and the dialog
 * polls that service's shared status and progress fields through a main-thread Handler. For a
 * forced update, the download runs through IOkHttps and reports progress straight to the dialog.
 * Show count and show day are persisted through SerializeUtils for frequency limiting, and the
 * showing flags in UpgradeService and PopupViewUtils are set on show and cleared on dismiss.
 */
package cn.com.fentara.android.browser.module.upgrade

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.databinding.DalbeliaAppUpgradePopupBinding
import cn.com.fentara.android.browser.model.UpdateConfigModel
import cn.com.fentara.android.browser.module.dialog.PopupViewUtils
import cn.com.fentara.android.browser.utils.AppUtils
import cn.com.fentara.android.browser.utils.getActivity
import cn.com.fentara.android.browser.utils.DateUtils
import cn.com.fentara.android.browser.utils.DeviceUtils
import cn.com.fentara.android.browser.utils.InitUtils
import cn.com.fentara.android.browser.utils.MD5
import cn.com.fentara.android.browser.utils.SensorsUtil
import cn.com.fentara.android.browser.utils.SerializeUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.common.androidktx.invisible
import cn.com.fentara.android.common.androidktx.visible

import com.aliyun.svideo.common.utils.pcutils.ToastUtil
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.pc.utils.http.DownloadHttpHandler
import com.pc.utils.http.IOkHttps
import com.pc.utils.json.JsonUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.io.File
import java.util.Locale

import kotlin.jvm.JvmStatic
import kotlin.math.min

/**
 * customerData is optional; when it is null, only the config-driven title, content and default
 * buttons are used.
 */
class UpgradePopupView(context: Context, private val customerData: UpgradePopupData? = null) :
    CenterPopupView(context), View.OnClickListener {


    /**
     * Bound from popupImplView in onCreate; the polling runnable and setCancelBtnVisible rely on
     * it being bound, so they must not run before onCreate.
     */
    private lateinit var binding: DalbeliaAppUpgradePopupBinding

    /**
     * Set in initView from isForced(); it decides analytics labels and whether the close button is
     * shown.
     */
    private var isForcedUpdate = false

    /**
     * Bound to the main looper so the polling runnable can touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val updateProgressRunnable = object : Runnable {
        override fun run() {
            // Status -1 does nothing, 0 shows live progress with the confirm button hidden, and
            // any other value restores the confirm button and, for non-forced updates, the close
            // button.
            when (UpgradeService.status) {
                -1 -> {
                }

                0 -> {
                    binding.betaConfirmButton.invisible()
                    binding.progressBarHealthy.progress = UpgradeService.progress
                    binding.progressBarText.text = "${UpgradeService.progress}%"
                }

                else -> {
                    binding.betaConfirmButton.visible()
                    if (!isForced()) {
                        setCancelBtnVisible(VISIBLE)
                    }
                }
            }
            // Reposts itself in every branch, so polling continues once a second until onDismiss
            // removes the callback.
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate() {
        // Set before binding so other code already sees the dialog as showing while it
        // initializes.
        UpgradeService.showingDialog = true
        binding = DalbeliaAppUpgradePopupBinding.bind(popupImplView)
        AppUtils.checkTheme4View(binding.root)
        initView()
        // initView has already run at this point, so isForcedUpdate reflects the config.
        if (!isForcedUpdate) {
            SensorsUtil.trackDalbeLiaHomePopUpExposure(null, "更新")
            //如果已经正在下载了，需要显示进度
            if (UpgradeService.status == 0) {
                // Polling resumes here only when a download is already running; otherwise it is
                // started by the confirm click.
                handler.post(updateProgressRunnable)
            }
        } else {
            SensorsUtil.trackDalbeLiaHomePopUpExposure(null, "强制更新")
        }
    }

    private fun initView() {
        binding.betaCancel2Button.setOnClickListener(this)
        binding.betaCancelButton.setOnClickListener(this)
        binding.betaConfirmButton.setOnClickListener(this)
        try {
            // A null config dismisses and returns early, skipping the customerData overrides
            // below.
            getUpdateConfigModel()?.let { configModel ->
                Log.d("升级判断", "1-initView: ---> $configModel")

                // Empty config text falls back to built-in defaults for the title and content.
                binding.betaTitle.text = if (TextUtils.isEmpty(configModel.updateTitle)) "太平洋汽车更新啦" else configModel.updateTitle
                val updateContent = if (TextUtils.isEmpty(configModel.updateContent)) "修复线上已知问题" else configModel.updateContent
                binding.betaUpgradeFeature.text = updateContent
                isForcedUpdate = isForced()
                // Forced updates use GONE, so the close button takes no layout space.
                setCancelBtnVisible(if (isForcedUpdate) GONE else VISIBLE)
                // Counted on every initialization with a valid config; needShowUpgradePopup later
                // compares this count with the configured limit.
                saveCount()
                Log.d("UpgradePopupView", "initData called")
            } ?: run {
                dismiss()
                return
            }
        } catch (e: Exception) {
            // After an exception, execution still continues to the customerData overrides.
            dismiss()
        }
        // Overrides run after the config values, so non-empty customerData fields win.
        if (customerData != null) {
            // A custom close text switches to the alternative close button and hides the default
            // one; setCancelBtnVisible applies the same rule.
            if (!customerData?.closeText.isNullOrEmpty()) {
                binding.betaCancel2Button.text = customerData?.closeText
                binding.betaCancelButton.visibility = GONE
            }
            if (!customerData?.updateText.isNullOrEmpty()) {
                binding.betaConfirmButton.text = customerData?.updateText
            }
            if (!customerData?.topIcon.isNullOrEmpty()) {
                // Clears the previous image so it is not shown while Glide loads the new one.
                binding.topIcon.setImageBitmap(null)
                Glide
                    .with(binding.topIcon)
                    .load(customerData?.topIcon)
                    .into(binding.topIcon)
            }
            if (!customerData?.topBg.isNullOrEmpty()) {
                // The local rounded background is shown until the remote image arrives.
                binding.topBg.setImageResource(R.drawable.app_8dp_round_top_bg)
                Glide
                    .with(binding.topBg)
                    .load(customerData?.topBg)
                    .into(binding.topBg)
            }
            if (!customerData?.title.isNullOrEmpty()) {
                binding.betaTitle.text = customerData?.title
            }
            if (!customerData?.updateContent.isNullOrEmpty()) {
                binding.betaUpgradeFeature.text = customerData?.updateContent
            }
        }
    }

    /*
        这里控制关闭按钮是否可见
     */
    fun setCancelBtnVisible(visibility: Int) {
        (if (!customerData?.closeText.isNullOrEmpty()) {
            // Uses the same closeText rule as initView, so visibility changes reach the close
            // button actually in use.
            binding.betaCancel2Button
        } else binding.betaCancelButton).visibility = visibility
    }

    override fun onDismiss() {
        super.onDismiss()
        UpgradeService.showingDialog = false
        // Cancels requests tied to this instance, matching the getNewIns(this) call made for
        // forced downloads.
        IOkHttps.cancel(this)
        // Stops the once-a-second polling loop that otherwise reposts itself forever.
        handler.removeCallbacks(updateProgressRunnable)
        if (customerData?.closePageWhenClose == true) {
            // The host activity is finished only when the caller asked for it and getActivity
            // finds one.
            context.getActivity()?.finish()
        }
    }

    /**
     * Resets or increments the per-day show counter. If the stored day is not today, the count
     * becomes 1; if it is today and the stored count is 2, it becomes 3.
     */
    private fun saveCount() {
        val lastDay = SerializeUtils.globalGetString("UPGRADE_CONFIG_SHOW_DAY_KEY", "")
        if (!DateUtils.isToday(lastDay)) {
            Log.d("升级弹窗", "initView:非同一天 $lastDay")
            SerializeUtils.globalPut("UPGRADE_CONFIG_SHOW_COUNT_KEY", 1)
        } else {
            val count = SerializeUtils.globalGetInt("UPGRADE_CONFIG_SHOW_COUNT_KEY", 0)
            Log.d("升级弹窗", "initView:同一天 $count")
            SerializeUtils.globalPut("UPGRADE_CONFIG_SHOW_COUNT_KEY", count + 1)
        }
        // The day stamp is rewritten on every call, so the next call compares against the current
        // show.
        SerializeUtils.globalPut("UPGRADE_CONFIG_SHOW_DAY_KEY", DateUtils.getNowTime())
    }

    override fun onClick(v: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        when (v?.id) {
            // Both close buttons behave the same; only the analytics label differs between forced
            // and normal updates.
            R.id.beta_cancel2_button, R.id.beta_cancel_button -> {
                if (isForcedUpdate) {
                    SensorsUtil.trackDalbeLiaHomePopUpClick(null, "强制更新", "点击关闭")
                } else {
                    SensorsUtil.trackDalbeLiaHomePopUpClick(null, "更新", "点击关闭")
                }
                dismiss()
            }

            R.id.beta_confirm_button -> {
                /**
                 * 1.检查手机存储空间是否充足，至少300M。
                 */
                try {
                    // The download is blocked only when both data and external storage have under
                    // 300 MB (314572800 bytes) usable. If either one has enough space, it
                    // proceeds; if reading them throws, the check is skipped.
                    val internalSize = Environment.getDataDirectory().usableSpace
                    val externalSize = Environment.getExternalStorageDirectory().usableSpace
                    if (internalSize < 300 * 1024 * 1024 && externalSize < 300 * 1024 * 1024) {
                        ToastUtil.show("手机空间不足!")
                        return
                    }
                } catch (e: Exception) {
                }
                if (isForcedUpdate) {
                    SensorsUtil.trackDalbeLiaHomePopUpClick(null, "强制更新", "立即升级")
                } else {
                    SensorsUtil.trackDalbeLiaHomePopUpClick(null, "更新", "立即升级")
                }
                // With no config, the click records analytics and does nothing else.
                val configModel = getUpdateConfigModel()
                configModel?.apply {
                    // The target file is named by versionCode inside the IOkHttps download
                    // directory, so a finished earlier download can be found again.
                    val appApk = File(IOkHttps.getDownFilePath(), "$versionCode")
                    //非强制更新
                    if (!isForced()) {
                        //文件已下载 覆盖
                        if (appApk.checkApkFile(md5, ignoreMd5Check)) {
                            // A previously downloaded file that passes checkApkFile is installed
                            // at once, skipping any new download.
                            DeviceUtils.install(context, appApk)
                            return
                        }
                        //隐藏立即升级按钮
                        binding.betaConfirmButton.visibility = GONE
                        // The service receives only the download URL; its progress comes back
                        // through UpgradeService.status and progress.
                        val intent = Intent(context, UpgradeService::class.java).apply {
                            // 添加传递给 Service 的数据
                            putExtra("url", downloadUrl)
                        }
                        // 根据API 版本，启动Service，8.0较为特殊需要启动前台服务

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // From API 26, a service started from the background must be started
                            // as a foreground service.
                            context.startForegroundService(intent)
                        } else {
                            context.startService(intent)
                        }
                        // Polling starts after 100 ms, so the service has a moment to update its
                        // status first.
                        handler.postDelayed(updateProgressRunnable, 100)
                        // Non-forced updates close the dialog right away; the download continues
                        // in the service.
                        dismiss()
                        return
                    }
                    //版本号不为0且文件已下载时，直接安装
                    if (this.versionCode != 0 && appApk.checkApkFile(
                            md5,
                            ignoreMd5Check
                        )
                    ) {
                        // Forced path: when versionCode is 0, an existing file is never reused.
                        DeviceUtils.install(context, appApk)
                        return
                    }
                    //隐藏立即升级按钮
                    binding.betaConfirmButton.visibility = GONE
                    // Passed to getDownload as the file name; it stays null when versionCode is 0.
                    var versionName: String? = null
                    if (versionCode != 0)
                        versionName = versionCode.toString()
                    // With a null downloadUrl, the confirm button stays hidden and nothing is
                    // downloaded.
                    downloadUrl?.let { downloadUrl ->
                        //封装防盗链
                        val uri: Uri = Uri.parse(downloadUrl)
                        // The expiry is 600 seconds after now, in Unix seconds; for example,
                        // 1_000_000_000 ms gives 1_000_000 + 600 = 1_000_600.
                        val time = System.currentTimeMillis() / 1000 + 600
                        val secret = "YOUR_SECURE_LINK_SECRET"
                        val path = uri.path
                        // The hash is computed from the secret, the URL path and the expiry, then
                        // appended as the md5 and expires query parameters.
                        val secureMd5 = SecureLinkMD5.generateSecureLinkMD5(secret, path, time)
                        val url =
                            UrlBuilder.url(downloadUrl).param("md5", secureMd5).param("expires", time)
                                .build()
                        // The last argument is the current length of the target file, which
                        // File.length reports as 0 when the file does not exist.
                        IOkHttps.getNewIns(this@UpgradePopupView).getDownload(
                            url, versionName,
                            object : DownloadHttpHandler() {
                                override fun onProgress(
                                    total: Long,
                                    current: Long,
                                    progress: Float
                                ) {
                                    // The fraction is scaled to a percent and capped at 100; for
                                    // example, 0.456 becomes 45, and 1.02 becomes 100.
                                    val curProgress = min((progress * 100).toInt(), 100)
                                    binding.progressBarHealthy.progress = curProgress
                                    binding.progressBarText.text = "${curProgress}%"
                                }

                                // Restores the confirm button, and the close button for non-forced
                                // updates, so the user can retry or leave.
                                override fun onError(status: Int) {
                                    ToastUtil.show("下载失败,请重新下载 ")
                                    Log.d("更新弹窗", "onError: ---> downloadUrl:$downloadUrl")
                                    //显示立即升级按钮
                                    binding.betaConfirmButton.visible()
                                    if (!isForced()) {
                                        setCancelBtnVisible(VISIBLE)
                                    }
                                    //删除文件
                                    appApk.deleteOnExit()
                                }

                                override fun onFinish(
                                    file: File?,
                                    status: Int
                                ) {
                                    /**
                                     * 1.下载成功 准备安装
                                     */
                                    if (status == 5) {
                                        // Only status 5 leads to verification and install; any
                                        // other status leaves the dialog unchanged.
                                        file?.let {
                                            if (it.isFile) {
                                                // A file that fails verification is deleted, so the
                                                // next click downloads it again instead of reusing
                                                // it.
                                                if (file.checkApkFile(md5, ignoreMd5Check)) {
                                                    DeviceUtils.install(context, file)
                                                } else {
                                                    file.delete()
                                                }
                                                //显示立即升级按钮
                                                binding.betaConfirmButton.visible()
                                                if (!isForced()) {
                                                    setCancelBtnVisible(VISIBLE)
                                                }
                                            }
                                        }
                                    }
                                }
                            },
                            appApk.length()
                        )
                    }
                }
            }
        }
    }

    /**
     * Provides the layout that onCreate binds through popupImplView.
     */
    override fun getImplLayoutId(): Int = R.layout.dalbelia_app_upgrade_popup

    /**
     * 检查apk文件，通过校验updateConfig中的md5来判断。
     */
    fun File?.checkApkFile(md5: String?, ignoreMd5Check: Boolean = false): Boolean {
        // A null receiver or non-file returns false. When ignoreMd5Check is true, any existing
        // file passes. Otherwise, a blank configured md5 always fails, so only a matching hash
        // allows reuse.
        if (this != null && this.isFile) {
            //ignoreMd5Check为true时跳过MD5校验
            if (ignoreMd5Check) return true
            val fileMd5 = MD5.getFileMD5(this)
            Log.d(
                "upgradePopupView",
                "filePath = ${this.absolutePath},,,fileMd5 = $fileMd5  ,,,configMd5 = $md5"
            )
            return !md5.isNullOrBlank() && TextUtils.equals(
                fileMd5,
                md5
            )
        }
        return false
    }

    companion object {
        /**
         * Shared across all dialogs; once a non-null model is loaded, it is kept until
         * setUpdateInfo replaces it.
         */
        var mUpdateConfigModel: UpdateConfigModel? = null

        @JvmStatic
        fun getUpdateConfigModel(): UpdateConfigModel? {
            // A null parse result is not cached, so the next call reads and parses the config
            // again.
            if (null == mUpdateConfigModel) {
                val upgradeModel = InitUtils.getConfigStr("dalbelia_update_config_android");
                val model: UpdateConfigModel? =
                    JsonUtil.toBean<UpdateConfigModel>(upgradeModel, UpdateConfigModel::class.java)
                mUpdateConfigModel = model;
            }

            return mUpdateConfigModel
        }

        @JvmStatic
        fun setUpdateInfo(configInfo: UpdateConfigModel) {
            // Replaces the cached model, so later calls skip the InitUtils lookup entirely.
            mUpdateConfigModel = configInfo
        }

        /**
         * 是否强制更新
         */
        @JvmStatic
        fun isForced(): Boolean {
            // Only the value 1 counts as forced; a missing config counts as not forced.
            return getUpdateConfigModel()?.isForced == 1
        }

        /**
         * 显示弹窗
         *
         * @param activity 上下文
         */
        @JvmStatic
        fun showPopup(activity: Activity, customerData: UpgradePopupData? = null) {
            //activity已销毁的状态下,不再弹出下载窗口
            if (!activity.isFinishing && !activity.isDestroyed) {
                // The finishing and destroyed check runs on the caller's thread; building and
                // showing the popup happen on the UI thread.
                activity.runOnUiThread {
                    // Outside taps and dragging are disabled, so only the dialog's buttons can
                    // close it; the view is destroyed on dismiss, and a new one is created for
                    // each call.
                    val show = XPopup.Builder(activity)
                        .hasShadowBg(true)
                        .hasBlurBg(false)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(false)
                        .autoFocusEditText(false)
                        .borderRadius(0f)
                        .enableDrag(false)
                        .setPopupCallback(object : SimpleCallback() {
                            override fun onDismiss(popupView: BasePopupView) {
                                super.onDismiss(popupView)
                                Log.d("更新弹窗", "onDismiss: ---> ")
                                // Cleared on dismiss, mirroring the flag set in onShow.
                                PopupViewUtils.isShowUpdate = false
                            }

                            override fun onShow(popupView: BasePopupView?) {
                                super.onShow(popupView)
                                Log.d("更新弹窗", "onShow: ---> ")
                                PopupViewUtils.isShowUpdate = true
                            }

                        })
                        .asCustom(UpgradePopupView(activity, customerData))

                    show.show()
                }
            }
        }

        @JvmStatic
        fun isNewVersion(): Boolean {
            val result: Boolean? = getUpdateConfigModel()?.let {
                // The running version is taken from a fixed version string converted by
                // AppUtils.getVersionToLong.
                val versionToInt = AppUtils.getVersionToLong("8.5.25")
                Log.d("升级最新", "isNewVersion-versionToInt: $versionToInt")
                // The return inside let exits isNewVersion directly, so the fallback below is
                // reached only when the config is null. Equal versions count as new only when the
                // config versionCode is above 26090416.
                return it.newVersionInt > versionToInt || ((it.newVersionInt == versionToInt) && (it.versionCode > 26090416))
            }
            return result ?: false
        }

        /**
         * 控制弹窗出现频率
         * 是否需要弹出更新窗口
         */
        @JvmStatic
        fun needShowUpgradePopup(): Boolean {

            // Any exception during the checks ends with false.
            try {
                val updateConfigModel = getUpdateConfigModel()
                Log.e("升级判断", "needShowUpgradePopup  ---> $updateConfigModel")
                // First gate: the config must exist, isUpdate must be 1, and downloadUrl must be
                // non-empty.
                when {
                    //1.检查更新模型是否为空，升级开关、和下载地址是否能为空
                    null == updateConfigModel || 1 != updateConfigModel.isUpdate ||
                            TextUtils.isEmpty(updateConfigModel.downloadUrl)
                    -> {
                        Log.e("升级判断", "1-参数问题-拦截 updateConfigModel  ---> ")
                        return false
                    }
                }

                /**
                 * 2.检查到底升级的更新模型和区间
                 */
                val versionToLong = AppUtils.getVersionToLong("8.5.25")
                Log.d("升级判断", "needShowUpgradePopup-versionToInt: $versionToLong")
                // The current version must be strictly above lowestVersionInt and no higher than
                // highestVersionInt, and 0 means conversion failed. With a lowest of 100 and a
                // highest of 200, 150 passes, while 100 and 201 are blocked.
                when {
                    (0L == versionToLong ||
                            updateConfigModel.lowestVersionInt >= versionToLong ||
                            versionToLong > updateConfigModel.highestVersionInt)
                    -> {
                        // 0 就是出错
                        Log.e("升级判断", "2-版本问题-拦截 updateConfigModel  ---> ")
                        return false
                    }
                    // 属于升级范围内，正好等于自己版本，需要继续检查版本号
                    (versionToLong == updateConfigModel.highestVersionInt) -> {
                        when {
                            // At the top of the range, the config versionCode must be above
                            // 26090416, or the popup is blocked.
                            26090416 >= updateConfigModel.versionCode -> {
                                // 不小于线上最新，不需要升级
                                Log.e("升级判断", "3-版本号对应-拦截 updateConfigModel  ---> ")
                                return false
                            }
                        }
                    }
                }

                /**
                 * 3.检查是否是强制更新，如果是则不管展示次数，如果不是则判断限制次数
                 */
                val showCount =
                    SerializeUtils.globalGetInt("UPGRADE_CONFIG_SHOW_COUNT_KEY", 0)
                Log.d("升级判断", "needShowUpgradePopup-showCount:  $showCount")

                when {
                    (updateConfigModel.isForced != 1 && showCount >= updateConfigModel.showCount) -> {
                        Log.e("升级判断", "4-次数-拦截 updateConfigModel  ---> ")
                        return false
                    }
                }

                /**
                 * 4.先根据手机不同，判断手机品牌，要不要升级。
                 */
                // 获取手机品牌信息
                val deviceBrand = Build.BRAND.lowercase(Locale.ROOT)

                // 输出手机品牌信息
                Log.d("升级判断", "needShowUpgradePopup-BRAND:  $deviceBrand")

                // An empty brand allows every device. Otherwise, the lowercased device brand must
                // appear as a substring of the config text; for example, "abc,xyz" matches "xyz".
                if (!TextUtils.isEmpty(updateConfigModel.brand) &&
                    !updateConfigModel.brand.lowercase(Locale.ROOT)
                        .trim().contains(Build.BRAND.lowercase(Locale.ROOT))
                ) {
                    Log.e("升级判断", "5-品牌-拦截 updateConfigModel  ---> ")
                    return false
                }

                // Reached only after every gate has passed.
                return true
            } catch (e: Exception) {
                Log.e("升级判断", "Exception happens when needShowUpgradePopup $e")
            }
            return false
        }
    }
}
