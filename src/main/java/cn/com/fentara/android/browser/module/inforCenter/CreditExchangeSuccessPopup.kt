/*
 * Bottom popup whose two buttons either close it or open the system notification settings for this
 * app and then close it. onCreate binds popupImplView, the view built from getImplLayoutId, and
 * routes both buttons to the one onClick.
 */
package cn.com.fentara.android.browser.module.inforCenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.CreditExchangeSuccessPopupViewBinding
import cn.com.fentara.android.browser.utils.AppUtils
import com.lxj.xpopup.core.BottomPopupView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 兑换成功后、通知未开启时弹出：提示打开推送，"开启"跳到本应用的通知设置页。
 */
class CreditExchangeSuccessPopup(context: Context) : BottomPopupView(context), View.OnClickListener {
    private lateinit var binding: CreditExchangeSuccessPopupViewBinding

    override fun onCreate() {
        binding = CreditExchangeSuccessPopupViewBinding.bind(popupImplView)
        AppUtils.checkTheme4View(binding.root)
        binding.closeButton.setOnClickListener(this)
        binding.openPush.setOnClickListener(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.credit_exchange_success_popup_view
    }

    override fun onClick(v: View?) {
        // Each tap is reported to Sensors analytics before it is handled; a null view matches no
        // branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        when (v?.id) {
            R.id.close_button -> dismiss()
            R.id.open_push -> {
                openNotificationSettings()
                dismiss()
            }
        }
    }

    private fun openNotificationSettings() {
        // From Android O there is a settings page for just this app's notifications, keyed by
        // package name. Older versions get the app details page through a package: URI.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        }
        // NEW_TASK lets startActivity work when context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A missing settings screen would throw; runCatching drops that error, so the popup still
        // closes.
        runCatching { context.startActivity(intent) }
    }
}
