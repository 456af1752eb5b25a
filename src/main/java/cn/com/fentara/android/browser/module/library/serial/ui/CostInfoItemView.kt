/*
 * Binds one cost row: a percent label, a name, and a value. The percent label's background is
 * built from a color string and a 7dp pixel value passed to DrawableUtil.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.databinding.ViewCostInfoItemBinding
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.helper.DrawableUtil

class CostInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding = ViewCostInfoItemBinding.inflate(LayoutInflater.from(context), this)

    fun bindData(percentStr: String, color: String, name: String, value: String) {
        binding.apply {
            percentTv.text = percentStr
            percentTv.background = DrawableUtil.getGradientDrawable(
                Color.parseColor(color), Res.dp2px(7f)
            )
            nameTv.text = name
            valueTv.text = value
        }
    }
}
