/*
 * A subsidy item built through view binding: the name's click handler is set once at construction
 * and reads listener at tap time, while setData can be called repeatedly to replace only the name
 * and price text.
 */
package cn.com.fentara.android.browser.module.askprice.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.data.entity.serial.subsidy.BuyCarSubsidyCouponOrSubsidy
import cn.com.dalbelia.android.browser.databinding.ViewCarSerialBuyCarSubsidyItemBinding

class BuyCarSubsidyItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    interface BuyCarSubsidyItemViewClickListener {
        fun onNameClick(context: Context)
    }

    var listener: BuyCarSubsidyItemViewClickListener? = null

    /**
     * Declared before init so the binding already exists there; passing true adds the inflated
     * content to this view.
     */
    private val binding = ViewCarSerialBuyCarSubsidyItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.subsidyName.setOnClickListener {
            listener?.onNameClick(it.context)
        }
    }

    fun setData(couponOrSubsidy: BuyCarSubsidyCouponOrSubsidy) {
        binding.subsidyName.text = couponOrSubsidy.name
        // Builds, for example, ¥500 with only the sign at 8 dp; the exclusive end keeps the
        // appended digits at normal size.
        binding.subsidyPrice.text = SpannableStringBuilder().apply {
            append(
                "¥", AbsoluteSizeSpan(8, true),
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            append(couponOrSubsidy.subsidy)
        }.let {
            SpannedString(it)
        }
    }
}
