/*
 * Centered popup that shows an activity cover image with the topic name and its time span. Blank
 * parts are dropped. The close icon dismisses it, and showActDialog builds and shows it through
 * XPopup.
 */
package cn.com.fentara.android.personal.sign.widget.dialog

import android.content.Context
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.DialogActBinding
import cn.com.fentara.android.common.gilde.GlideUtils
import cn.com.fentara.android.community.bean.TodayTalkModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * 今日话题活动弹窗：活动图 + 话题名称与活动时间，右上角关闭。
 */
class ActDialog(
    context: Context,
    private val model: TodayTalkModel
) : CenterPopupView(context) {

    private lateinit var binding: DialogActBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_act
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is inflated from getImplLayoutId, so binding can only happen here in
        // onCreate.
        binding = DialogActBinding.bind(popupImplView)
        GlideUtils.loadImage(model.cover, binding.actIv, 0)
        // Blank begin or end times are dropped. With only a begin time, the text is that time
        // alone, and with both blank it is empty.
        val time = listOf(model.timeBegin, model.timeEnd).filter { it.isNotBlank() }.joinToString(" - ")
        // Name and time go on separate lines. An empty time string is skipped, so no trailing
        // newline appears.
        binding.actTv.text = listOf(model.name, time).filter { it.isNotBlank() }.joinToString("\n")
        binding.closeIv.setOnClickListener {
            dismiss()
        }
    }

    companion object {

        @JvmStatic
        fun showActDialog(context: Context?, model: TodayTalkModel) {
            // A null context shows nothing.
            context ?: return
            // The popup is destroyed on dismiss and closes when touched outside.
            XPopup.Builder(context)
                .hasShadowBg(true)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .autoFocusEditText(false)
                .asCustom(ActDialog(context, model))
                .show()
        }
    }
}
