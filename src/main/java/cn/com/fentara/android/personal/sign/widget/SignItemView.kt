/*
 * Draws one day cell of the sign-in week. bindLayout sizes the coin box and its square icon from
 * pixel values the caller passes in. bindData sets the text, image, colors, background and
 * selection marker from a SignDayModel and a selected flag. It overwrites each of these on every
 * call, so a cell can be rebound to another day.
 */
package cn.com.fentara.android.personal.sign.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewSignItemBinding
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.personal.sign.data.SignDayModel

/**
 * 签到周
 */
class SignItemView
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0,
) : ConstraintLayout(
    context, attrs, defStyleAttr, defStyleRes
) {


    private val binding: ViewSignItemBinding =
        ViewSignItemBinding.inflate(LayoutInflater.from(context), this)


    fun bindLayout(width: Int, height: Int, marginTop: Int) {
        // The cast throws unless signCoinLl sits in a parent that uses margin layout params.
        val layoutParams = binding.signCoinLl.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = width
        layoutParams.height = height
        layoutParams.topMargin = marginTop
        binding.signCoinLl.layoutParams = layoutParams

        val iconLayoutParams = binding.signCoinIv.layoutParams
        // The icon is square and 4dp narrower than the box. For example, if Res.dp2px(4f) returns
        // 8, a width of 120 gives a 112 by 112 icon.
        iconLayoutParams.width = width - Res.dp2px(4f)
        iconLayoutParams.height = iconLayoutParams.width

        binding.signCoinIv.layoutParams = iconLayoutParams
    }

    /**
     * 第几天
     * @param model 签到日数据
     * @param selected 是否选中
     */
    fun bindData(model: SignDayModel, selected: Boolean) {
        // A non-empty carComponentUrl switches the cell to the component's name and a remote
        // image. Otherwise the cell shows the coin count and a local drawable chosen by hasGot.
        if (model.carComponentUrl.isNotEmpty()) {
            binding.signCoinTv.text = model.carComponent
            GlideUtils.loadImage(model.carComponentUrl, binding.signCoinIv)
        } else {
            binding.signCoinTv.text = model.coinNum
            binding.signCoinIv.setImageResource(if (model.hasGot) R.drawable.img_sign_coin_has_got else R.drawable.img_sign_coin)
        }

        binding.signCoinTv.setTextColor(Color.parseColor(if (model.hasGot) "#FFFFFF" else "#2D313E"))
        binding.dateOrStatusTv.text = if (model.hasGot) "已领取" else model.day.toString()

        // The two flags pick one of four backgrounds, and the combined one wins when both are
        // true. For example, selected=true with hasGot=false gives shape_sign_default_select_bg.
        binding.signCoinLl.setBackgroundResource(
            if (selected && model.hasGot) R.drawable.shape_sign_got_and_select_bg
            else if (selected) R.drawable.shape_sign_default_select_bg
            else if (model.hasGot) R.drawable.shape_sign_got_bg
            else R.drawable.shape_sign_default_bg
        )

        binding.selectStatusIv.visibility = if (selected) View.VISIBLE else View.GONE
    }
}
