/*
 * A horizontal, vertically centred tab row whose text, divider line and trailing arrow icon are
 * all set by bindData, with one of two colour styles chosen by a flag. The layout is inflated once
 * at construction. bindData can then be called any number of times, because each call sets the
 * text, arrow and colours again.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewCarSerialHeaderBottomTabBinding
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.label.TagAndSpanHelper
import cn.com.fentara.android.common.label.common.DalbeLiaSpanTag

class CarSerialHeaderBottomTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Passing this as the parent attaches the inflated children directly to this LinearLayout.
     */
    private val binding =
        ViewCarSerialHeaderBottomTabBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * With showLine false the line is INVISIBLE rather than GONE, so it still takes its space and
     * the text keeps its position.
     */
    fun bindData(text: String, showLine: Boolean = true, isBlackStyle: Boolean = true) {
        binding.tabTv.text = TagAndSpanHelper.getContentWithCustomTag(text, listOf(DalbeLiaSpanTag()))
        binding.tabLine.visibility = if (showLine) VISIBLE else INVISIBLE

        val tvArrowRes =
            if (isBlackStyle) R.drawable.img_car_serial_bottom_tab_arrow_1 else R.drawable.img_car_serial_bottom_tab_arrow_2
        // setCompoundDrawables uses the drawable's current bounds, so they are set by hand to 4dp
        // by 6dp whatever the image's own size is.
        val tvArrowDrawable = Res.getDrawable(tvArrowRes)
            .also { it.setBounds(0, 0, Res.dp2px(4F), Res.dp2px(6F)) }

        binding.tabTv.setCompoundDrawables(null, null, tvArrowDrawable, null)

        // Both branches set the text colour and the line colour, so switching style on a reused
        // view replaces every colour from the earlier call.
        if (isBlackStyle) {
            binding.tabTv.setTextColor(Color.parseColor("#2D313E"))
            binding.tabLine.setBackgroundColor(Color.parseColor("#C8CBD8"))
        } else {
            binding.tabTv.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tabLine.setBackgroundColor(Color.parseColor("#80FFFFFF"))
        }
    }
}
