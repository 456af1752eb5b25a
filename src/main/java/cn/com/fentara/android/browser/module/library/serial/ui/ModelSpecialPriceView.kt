/*
 * Shows a price, plus a tips view that is visible only when there is toast text, which a tap on
 * the view then displays.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cn.com.dalbelia.android.browser.databinding.ItemModelSpecialPriceViewBinding
import cn.com.fentara.android.browser.utils.ToastUtils

class ModelSpecialPriceView : LinearLayout {
    private val binding: ItemModelSpecialPriceViewBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding =
            ItemModelSpecialPriceViewBinding.inflate(
                LayoutInflater.from(context),
                this, true
            )
    }

    fun setData(text: String, toast: String?) {
        binding.price.text = text
        val hasToastText: Boolean = !toast.isNullOrBlank()
        binding.tips.visibility = if (hasToastText) View.VISIBLE else View.GONE
        // Each setData call replaces the listener, so only the latest toast text is shown. With
        // blank text the view stays clickable, but taps do nothing.
        binding.root.setOnClickListener {
            if (!hasToastText) return@setOnClickListener
            ToastUtils.show(toast)
        }
    }
}
