/*
 * A single bonus row with a title, a price, an optional description and a get-discount button. The
 * parent card supplies the button's click listener through setGetDiscountClick and fills the texts
 * through bind.
 */
package cn.com.fentara.android.ai.widget.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewAiCarBrandBonusItemBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.community.util.UiUtils

class AiCarBrandBonusItem
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding =
        ViewAiCarBrandBonusItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.shape_ai_discount_bg)

        binding.ivBg.run {
            // 设置顶部圆角
            UiUtils.topCorner(this, 8f)
        }
    }

    // The listener goes on the button only, not on the whole row, and AiHelper.buildInterceptTouch
    // is then applied to that same button.
    fun setGetDiscountClick(clickListener: OnClickListener) {
        binding.getDiscountBtn.setOnClickListener(clickListener)
        AiHelper.buildInterceptTouch(binding.getDiscountBtn)
    }

    // The default empty subText hides the description line. The price is shown as passed, even
    // when it is empty.
    fun bind(title: String, price: String, subText: String = "") {
        binding.discountTitleTv.text = title
        binding.discountPriceTv.text = price
        binding.discountDescTv.text = subText
        binding.discountDescTv.isVisible = subText.isNotBlank()
    }
}
