/*
 * Shows a centred image popup for new users that opens jumpUrl when tapped and reports taps to
 * Sensors analytics. show() sets PopupViewUtils.hasShow and records that this popup was shown. The
 * dismiss listener clears hasShow, so the flag stays true from show() until any dismissal, whether
 * by tapping the image, pressing close or cancelling.
 */
package cn.com.fentara.android.browser.module.main

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.pc.framwork.utils.app.ScreenUtils
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.DialogNewUserGetPointBinding
import cn.com.fentara.android.browser.module.dialog.PopupViewUtils
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.SensorsUtil

import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class NewUserGetPointDialog(private val context: Context,
                            private val cancelable: Boolean = true,
                            private val picUrl: String = "",
                            private val jumpUrl: String = ""
) : Dialog(context, R.style.CommunityAlertDialog) {
    /**
     * Inflated when the dialog is built, so the views exist before onCreate sets them as content.
     */
    private val binding = DialogNewUserGetPointBinding.inflate(LayoutInflater.from(context))
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(cancelable)
        // The width is 80% of the screen, so 1080 px gives 864, and the height wraps the content.
        val fixWidth = (ScreenUtils.getScreenWidth(context) * 0.8F)
        window?.run {
            setGravity(Gravity.CENTER)
            setLayout(fixWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Exceptions thrown while starting the Glide load are caught, so the dialog still shows.
        kotlin.runCatching {
            Glide.with(binding.getPointIv)
                    .load(picUrl)
                    .placeholder(cn.com.fentara.android.browser.R.color.transparent)
                    .error(cn.com.fentara.android.browser.R.color.transparent)
                    .into(binding.getPointIv)
        }

        binding.root.setOnClickListener {
            // Casts the root's context to Activity, which is the context passed in, so the dialog
            // must be built with an Activity.
            AppUriJumpUtils.dispatchByUrl(binding.root.context as Activity, null, jumpUrl)
            SensorsUtil.trackDalbeLiaHomePopUpClick("", "新用户积分弹窗", "去查看")
            dismiss()
        }
        binding.cancelTv.setOnClickListener {
            SensorsUtil.trackDalbeLiaHomePopUpClick("", "新用户积分弹窗", "点击关闭")
            dismiss()
        }
        setOnDismissListener {
            PopupViewUtils.hasShow = false
        }
    }

    override fun show() {
        super.show()
        PopupViewUtils.hasShow = true
        PopupViewUtils.setHasShowNewUserGetPointDialog()
    }
}
