/*
 * Shows a small popup with a copy button just above an anchor view and centred on it. show stores
 * the text and places the window in screen coordinates. Tapping the button copies that stored text
 * to the clipboard and shows a toast only when the copy reports success. Empty text is never
 * copied, but the tap still dismisses the popup.
 */
package cn.com.fentara.android.ai.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import cn.com.dalbelia.android.browser.databinding.PopupWindowCopyBinding
import cn.com.fentara.android.browser.utils.ClipboardUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.ToastUtils

class CopyPopupWindow(context: Context) : PopupWindow(context) {
    private val binding: PopupWindowCopyBinding = PopupWindowCopyBinding.inflate(LayoutInflater.from(context))
    private var copyStr: String = ""

    init {
        contentView = binding.root
        binding.triangleView.setType(0)

        binding.copyTv.setOnClickListener {
            runCatching {
                if (!TextUtils.isEmpty(copyStr) && ClipboardUtils.copyToClipboard(context, copyStr)) {
                    ToastUtils.showCenterTextColorWhite("复制成功", 0)
                }
                dismiss()
            }
        }

        isFocusable = true
        setBackgroundDrawable(ColorDrawable())
    }

    fun show(anchorView: View, copyStr: String) {
        this.copyStr = copyStr

        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)

        val yOffset = location[1] - Res.dp2px(22f)
        // Centres an 80dp-wide popup on the anchor: with anchor x 100, width 300 and 80dp as
        // 240px, x is 100 + 30 = 130.
        val xOffset = location[0] + (anchorView.measuredWidth - Res.dp2px(80f)) / 2f

        showAtLocation(anchorView, Gravity.TOP or Gravity.START, xOffset.toInt(), yOffset)
    }
}
