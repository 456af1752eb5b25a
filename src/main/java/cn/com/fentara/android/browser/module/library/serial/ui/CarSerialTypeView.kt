/*
 * Draws a small rounded tag that shows a type label with an arrow icon on its right. The init
 * block fixes the horizontal, vertically centred layout and the rounded background with a 4dp
 * radius. bindData sets the text and the icon on each call.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewCarSerialTypeBinding
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.helper.DrawableUtil

class CarSerialTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewCarSerialTypeBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        background = DrawableUtil.getGradientDrawable(Color.parseColor("#E6FFFFFF"), Res.dp2px(4f))
    }

    fun bindData(type: String) {
        binding.typeTv.text = type
        val drawable = Res.getDrawable(R.drawable.img_car_serial_bottom_tab_arrow_1)
        // setCompoundDrawables draws the drawable with its own bounds, so they are set first to
        // 4dp by 6dp; without them the arrow would not show.
        drawable.setBounds(0, 0, Res.dp2px(4f), Res.dp2px(6f))
        binding.typeTv.setCompoundDrawables(null, null, drawable, null)
    }
}
